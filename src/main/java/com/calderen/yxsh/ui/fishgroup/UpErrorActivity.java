/*
 * Screen for reporting an error about a site whose id arrives as the intent extra "id". initView
 * fills the title bar and shows a submit button on its right. Tapping submit trims the text field,
 * stops with a toast if it is empty, and otherwise posts the site id and text as a JSON body. The
 * response is parsed into a Comment: state 1 closes the screen, and the server's message is shown
 * as a toast in every case.
 */
package com.calderen.yxsh.ui.fishgroup;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.calderen.yxsh.R;
import com.calderen.yxsh.base.BaseActivity;
import com.calderen.yxsh.entity.Comment;
import com.calderen.yxsh.http.Callback;
import com.calderen.yxsh.http.HttpUtil;
import com.calderen.yxsh.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class UpErrorActivity extends BaseActivity {

    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.title_title)
    TextView titleTitle;
    @BindView(R.id.title_right)
    TextView titleRight;
    @BindView(R.id.et_uperror)
    EditText etUperror;

    /**
     * Used both as the log tag and as the request tag passed to HttpUtil.post.
     */
    private String TAG = UpErrorActivity.class.getCanonicalName();
    /**
     * Read from the intent in initView; getStringExtra returns null when the extra is absent.
     */
    String siteId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_up_error);
        ButterKnife.bind(this);
        // ButterKnife.bind must run before initView, because initView writes to the bound title
        // views.
        initView();
    }

    private void initView() {
        siteId = getIntent().getStringExtra("id");
        titleTitle.setText("报错");
        titleRight.setText("提交");
        titleRight.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.title_back, R.id.title_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.title_right:  //提交
                // Trimming makes whitespace-only input count as empty, so it is rejected like a
                // blank field.
                String uperror = etUperror.getText().toString().trim();
                if (TextUtils.isEmpty(uperror)) {
                    ToastUtils.showShort("请输入报错内容");
                    return;
                }
                upError(uperror);
                break;
        }
    }

    private void upError(String val) {
        Map<String, String> map = new HashMap<>();
        map.put("anglingsiteid", siteId);
        map.put("errorbody", val);
        // The body is a flat JSON object with the keys anglingsiteid and errorbody, both string
        // values.
        JSONObject jsonObject = new JSONObject(map);
        Log.e(TAG, jsonObject.toString());
        HttpUtil.post(this, TAG, "https://203.0.113.10:8080/app/anglingsiteandshop/adderror", jsonObject.toString(), null, new Callback<String>() {
            @Override
            protected void onResponse2(String s, @Nullable String body) {
                Comment comment = new Gson().fromJson(s, Comment.class);
                Log.e(TAG, "ss==" + s);
                // Only state 1 closes the screen; any other state keeps the typed text so the user
                // can retry, and the toast below runs either way.
                if (comment.getState() == 1) {
                    finish();
                }
                ToastUtils.showShort(comment.getMessage());
            }
        });
    }

}
