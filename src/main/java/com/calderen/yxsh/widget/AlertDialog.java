/*
 * Builds a centred dialog with an optional title, message, check-style hint toggle and up to two
 * buttons, inflated from R.layout.alert_dialog. Setters can be called before or after the dialog
 * is shown. Each stores its value in a field, and if the matching view already exists (or
 * m_bCreated is set, for buttons) it updates that view at once; otherwise onCreate replays the
 * stored values after inflating. Button clicks go through handleButtonClick, which calls the
 * registered DialogInterface listener and then cancels the dialog. The toggle's state is kept in
 * isSelectedCheck and read back through IsSelectedCheck.
 */
package com.calderen.yxsh.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.calderen.yxsh.R;

public class AlertDialog extends Dialog
{
    /**
     * Set at the end of onCreate; the button setters use it to decide whether the views exist and
     * can be updated directly.
     */
    private boolean m_bCreated = false;
    private String m_strTitle;
    private String m_strMessage;

    private View m_vContentView;
    private TextView m_tvTitle;
    private TextView m_tvMessage;
    /**
     * Tappable hint that acts as a checkbox through its selected state; it is hidden when no hint
     * text is set.
     */
    private TextView m_checkHintBtn;

    private Button btnPositive;
    private String m_strPositiveButtonText;
    private DialogInterface.OnClickListener m_positiveButtonClickListener;

    private Button btnNegative;
    private String m_strNegativeButtonText;
    private DialogInterface.OnClickListener m_negativeButtonClickListener;
    private String checkHintText;
    /**
     * Mirrors the hint's selected state; it is seeded by setShowCheck and flipped on each tap.
     */
    private boolean isSelectedCheck = false;

    /**
     * 初始化
     *
     * @param context
     */
    public AlertDialog(Context context)
    {
        // Applies the R.style.dialog theme; a touch outside the window cancels the dialog.
        super(context, R.style.dialog);
        this.setCanceledOnTouchOutside(true);
    }

    /**
     * 创建对话框时的回调
     *
     * @param savedInstanceState
     * @see Dialog#onCreate(Bundle)
     */
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        // Inflated without a parent; this view becomes the dialog content and all later view
        // lookups in onCreate go through it.
        m_vContentView = LayoutInflater.from(getContext()).inflate(R.layout.alert_dialog, null);
        setContentView(m_vContentView);
        m_tvMessage = m_vContentView.findViewById(R.id.tvMessage);
        m_tvTitle = m_vContentView.findViewById(R.id.tvTitle);

        m_checkHintBtn = m_vContentView.findViewById(R.id.tv_hint_check_btn);
        m_checkHintBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips from the view's current selection, so a hint shown unselected becomes
                // selected on the first tap and unselected again on the second.
                isSelectedCheck = !m_checkHintBtn.isSelected();
                m_checkHintBtn.setSelected(isSelectedCheck);
            }
        });

        btnNegative = m_vContentView.findViewById(R.id.btnNegative);
        // Applies any text stored by setNegativeButton before creation; empty or null text hides
        // the button.
        doSetNegativeButton(m_strNegativeButtonText);
        btnNegative.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                handleButtonClick(DialogInterface.BUTTON_NEGATIVE);
            }
        });

        btnPositive = m_vContentView.findViewById(R.id.btnPositive);
        doSetPositiveButton(m_strPositiveButtonText);
        btnPositive.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                handleButtonClick(DialogInterface.BUTTON_POSITIVE);
            }
        });

        // Replays values stored before creation; the view fields are non-null now, so these calls
        // update the views instead of only storing.
        setTitle(m_strTitle);
        setMessage(m_strMessage);
        setShowCheck(isSelectedCheck, checkHintText);

        //若正负按钮文字都为空则不显示底部按钮布局
        if (TextUtils.isEmpty(m_strPositiveButtonText) && TextUtils.isEmpty(m_strNegativeButtonText))
        {
            // This check runs only here, so it reflects the button texts that were set by the time
            // the dialog was created.
            m_vContentView.findViewById(R.id.llButtons).setVisibility(View.GONE);
        }

        //屏幕居中
        WindowManager.LayoutParams wmLayoutParams = getWindow().getAttributes();
        wmLayoutParams.gravity = Gravity.CENTER;
        // Pushes the changed gravity to the window so the dialog sits in the centre of the screen.
        onWindowAttributesChanged(wmLayoutParams);

        // Set last, so button setters called from now on update the views directly.
        m_bCreated = true;
    }

    /**
     * Returns the last state set by setShowCheck or by tapping the hint; false until either
     * happens.
     */
    public boolean IsSelectedCheck() {
        return isSelectedCheck;
    }


    /**
     * Before onCreate the hint view is null, so the state and text are only stored and onCreate
     * applies them later. Afterwards, empty or null hint text hides the toggle.
     */
    public void setShowCheck(boolean isSelectedCheck, String hintText) {
        this.isSelectedCheck = isSelectedCheck;
        this.checkHintText = hintText;
        if (m_checkHintBtn != null) {
            if (!TextUtils.isEmpty(checkHintText)) {
                m_checkHintBtn.setText(checkHintText);
                m_checkHintBtn.setSelected(this.isSelectedCheck);
                m_checkHintBtn.setVisibility(View.VISIBLE);
            } else {
                m_checkHintBtn.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 获取内容视图
     *
     * @return
     */
    public View getContentView()
    {
        return m_vContentView;
    }

    /**
     * 设置标题
     *
     * @param strTitle
     */
    public void setTitle(String strTitle)
    {
        // Before onCreate m_tvTitle is null and only the text is kept; afterwards, empty or null
        // text hides the title view.
        m_strTitle = strTitle;
        if (m_tvTitle != null) {
            if (!TextUtils.isEmpty(m_strTitle)) {
                m_tvTitle.setText(strTitle);
                m_tvTitle.setVisibility(View.VISIBLE);
            } else {
                m_tvTitle.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 设置内容
     *
     * @param strMessage
     */
    public void setMessage(String strMessage)
    {
        // Same pattern as setTitle: the text is stored first, and the view is updated or hidden
        // only once it exists.
        m_strMessage = strMessage;
        if (m_tvMessage != null) {
            if (!TextUtils.isEmpty(strMessage)) {
                m_tvMessage.setText(strMessage);
                m_tvMessage.setVisibility(View.VISIBLE);
            } else {
                m_tvMessage.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 设置正按钮
     *
     * @param strPositiveButtonText
     * @param listener
     */
    public void setPositiveButton(String strPositiveButtonText, DialogInterface.OnClickListener listener)
    {
        m_positiveButtonClickListener = listener;
        m_strPositiveButtonText = strPositiveButtonText;
        // Before creation the text is only stored and onCreate applies it. The listener is read at
        // click time, so it can be replaced at any point.
        if (m_bCreated)
            doSetPositiveButton(strPositiveButtonText);
    }

    private void doSetPositiveButton(String strPositiveButtonText)
    {
        // Looks the button up on demand when onCreate has not yet cached it.
        if (btnPositive == null) {
            btnPositive = findViewById(R.id.btnPositive);
        }
        if (TextUtils.isEmpty(strPositiveButtonText)) {
            btnPositive.setVisibility(View.GONE);
        } else {
            btnPositive.setText(strPositiveButtonText);
            btnPositive.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 设置负按钮
     *
     * @param strNegativeButtonText
     * @param listener
     */
    public void setNegativeButton(String strNegativeButtonText, DialogInterface.OnClickListener listener)
    {
        m_negativeButtonClickListener = listener;
        m_strNegativeButtonText = strNegativeButtonText;
        if (m_bCreated)
            doSetNegativeButton(strNegativeButtonText);
    }

    private void doSetNegativeButton(String strNegativeButtonText)
    {
        if (btnNegative == null) {
            btnNegative = findViewById(R.id.btnNegative);
        }
        if (TextUtils.isEmpty(strNegativeButtonText)) {
            btnNegative.setVisibility(View.GONE);
        } else {
            btnNegative.setText(strNegativeButtonText);
            btnNegative.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Calls the listener for the clicked button, if one is set, and then cancels the dialog, so
     * the listener runs while the dialog is still showing. Any other value of nWhich does nothing.
     */
    protected void handleButtonClick(int nWhich)
    {
        if (nWhich == DialogInterface.BUTTON_POSITIVE)
        {
            if (m_positiveButtonClickListener != null)
                m_positiveButtonClickListener.onClick(this, nWhich);
            this.cancel();
        } else if (nWhich == DialogInterface.BUTTON_NEGATIVE)
        {
            if (m_negativeButtonClickListener != null)
                m_negativeButtonClickListener.onClick(this, nWhich);
            this.cancel();
        }
    }

}
