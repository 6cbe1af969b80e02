/*
 * Lets the user choose a publishing fee. The options are free, a preset amount in one of two
 * categories, or a custom amount typed into one of two fields. The choice is returned as
 * "category,amount" under the "feetype" extra with RESULT_OK. feeCategory follows the latest
 * action, while selectedCategory and selectedFeeView keep the highlighted preset. Typing in one
 * field clears the other and unhighlights the preset, and tapping a preset clears both fields. On
 * confirm, a non-empty custom field takes priority over the preset.
 */
package com.calderen.yxsh.ui.publish;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calderen.yxsh.R;
import com.calderen.yxsh.base.BaseActivity;

/**
 * 发布——费用类型选择
 */

public class FeeTypeActivity extends BaseActivity {


    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.title_title)
    TextView titleTitle;
    @BindView(R.id.title_right)
    TextView titleRight;
    @BindView(R.id.title_rgihtimg)
    ImageView titleRgihtimg;
    @BindView(R.id.tv_jintang)
    TextView tvJintang;
    @BindView(R.id.tv_tiantang)
    TextView tvTiantang;
    @BindView(R.id.tv_wild_pond)
    TextView tvWildPond;
    @BindView(R.id.tv_jin_10)
    TextView tvJin10;
    @BindView(R.id.tv_jin_12)
    TextView tvJin12;
    @BindView(R.id.tv_jin_18)
    TextView tvJin18;
    @BindView(R.id.tv_jin_20)
    TextView tvJin20;
    @BindView(R.id.tv_tian_10)
    TextView tvTian10;
    @BindView(R.id.tv_tian_12)
    TextView tvTian12;
    @BindView(R.id.tv_tian_18)
    TextView tvTian18;
    @BindView(R.id.tv_tian_20)
    TextView tvTian20;
    @BindView(R.id.et_jin)
    EditText etJin;
    @BindView(R.id.et_tian)
    EditText etTian;
    @BindView(R.id.tv_fee)
    TextView tvFee;
    /**
     * Result string built on confirm when no custom amount was typed.
     */
    String feeType;
    private String TAG = FeeTypeActivity.class.getName();
    /**
     * The preset currently shown with the pressed background. It starts as tvFee.
     */
    TextView selectedFeeView = null;
    int feeCategory = 0;     //费用类别--0免费，1收费(金塘)，2收费(天塘)
    int selectedCategory = 0;     //选中项(免费或预设费用)的费用类别

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_type_fee);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        titleTitle.setText("收费类型");
        titleRight.setText("确定");
        titleRight.setVisibility(View.VISIBLE);
        // Starting on tvFee means an untouched confirm returns "0,0元" when its text is "免费".
        selectedFeeView = tvFee;
        selectedFeeView.setBackground(getResources().getDrawable(R.drawable.shape_feetypepress));
        etJin.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Typing an amount switches to category 1, clears the other field and unhighlights
                // the preset. Emptying the field restores the highlight. Typing "15" and
                // confirming returns "1,15元".
                if (charSequence.length() > 0) {
                    feeCategory = 1;
                    // Clearing the other field leaves only one custom amount for confirm to read.
                    etTian.setText("");
                    selectedFeeView.setBackground(getResources().getDrawable(R.drawable.shape_feetype));
                } else {
                    selectedFeeView.setBackground(getResources().getDrawable(R.drawable.shape_feetypepress));
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        etTian.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                if (charSequence.length() > 0) {
                    // Same as the first field, but for category 2, and it clears etJin.
                    feeCategory = 2;
                    etJin.setText("");
                    selectedFeeView.setBackground(getResources().getDrawable(R.drawable.shape_feetype));
                } else {
                    selectedFeeView.setBackground(getResources().getDrawable(R.drawable.shape_feetypepress));
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @OnClick({R.id.title_back, R.id.tv_fee, R.id.title_right, R.id.tv_jin_10, R.id.tv_jin_12, R.id.tv_jin_18, R.id.tv_jin_20,
            R.id.tv_tiantang, R.id.et_tian, R.id.tv_tian_10, R.id.tv_tian_12, R.id.tv_tian_18, R.id.tv_tian_20})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.title_right:
                // etJin is checked before etTian, and each uses the feeCategory its watcher set.
                if (!TextUtils.isEmpty(etJin.getText())) {           //自定义金塘费用
                    returnFeeType(feeCategory + "," + etJin.getText().toString() + "元");
                } else if (!TextUtils.isEmpty(etTian.getText())) {   //自定义天塘费用
                    returnFeeType(feeCategory + "," + etTian.getText().toString() + "元");
                } else {
                    // "免费" becomes "0元", and other presets pass their text as shown. Tapping
                    // tv_tian_18 returns "2," followed by that view's text.
                    if ("免费".equals(selectedFeeView.getText())) {
                        feeType = selectedCategory + "," + "0元";
                    } else {
                        feeType = selectedCategory + "," + selectedFeeView.getText().toString();
                    }
                    returnFeeType(feeType);
                }
                break;
            case R.id.tv_fee:
                // Each preset sets feeCategory first, because textOnclick copies it into
                // selectedCategory.
                feeCategory = 0;
                textOnclick(tvFee);
                break;

            case R.id.tv_jin_10:
                feeCategory = 1;
                textOnclick(tvJin10);
                break;
            case R.id.tv_jin_12:
                feeCategory = 1;
                textOnclick(tvJin12);
                break;
            case R.id.tv_jin_18:
                feeCategory = 1;
                textOnclick(tvJin18);
                break;
            case R.id.tv_jin_20:
                feeCategory = 1;
                textOnclick(tvJin20);
                break;
            case R.id.tv_tian_10:
                feeCategory = 2;
                textOnclick(tvTian10);
                break;
            case R.id.tv_tian_12:
                feeCategory = 2;
                textOnclick(tvTian12);
                break;
            case R.id.tv_tian_18:
                feeCategory = 2;
                textOnclick(tvTian18);
                break;
            case R.id.tv_tian_20:
                feeCategory = 2;
                textOnclick(tvTian20);
                break;
        }
    }

    /**
     * Clears both custom fields and records the category, then moves the highlight. The old view
     * is reset before the reference is reassigned, so only one preset stays pressed.
     */
    private void textOnclick(TextView feeView) {
        etJin.setText("");
        etTian.setText("");
        selectedCategory = feeCategory;
        selectedFeeView.setBackground(getResources().getDrawable(R.drawable.shape_feetype));
        selectedFeeView = feeView;
        selectedFeeView.setBackground(getResources().getDrawable(R.drawable.shape_feetypepress));
    }

    /**
     * Hands the string back to the caller's onActivityResult and closes the screen.
     */
    private void returnFeeType(String feeType) {
        Intent intent = new Intent();
        intent.putExtra("feetype", feeType);
        setResult(RESULT_OK, intent);
        finish();
    }
}
