/*
 * Changes the account's phone number in two steps: request a verification code for the entered
 * number, then submit the number with that code. onCreate sets the layout and binds views before
 * it fills in the title bar. onViewClicked checks the trimmed input and passes both requests to
 * send. send posts a JSON body and shows the server's message. The screen closes only after a
 * submit that the server accepts.
 */
package com.calderen.yxsh.ui.me;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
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
import com.calderen.yxsh.http.ApiConstants;
import com.calderen.yxsh.http.Callback;
import com.calderen.yxsh.http.HttpUtil;
import com.calderen.yxsh.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class ChangePhoneNoActivity extends BaseActivity {

    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.title_title)
    TextView titleTitle;
    @BindView(R.id.title_right)
    TextView titleRight;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;

    /**
     * Passed to HttpUtil.post as the request tag.
     */
    private String TAG = ChangePhoneNoActivity.class.getName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_phone_no);
        ButterKnife.bind(this);
        titleTitle.setText("修改手机号");
        titleRight.setText("确定");
        titleRight.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.title_back, R.id.title_right, R.id.tv_get_code})
    public void onViewClicked(View view) {
        // Read once before the switch; the back branch ignores it, and the other two branches
        // reject input that trims to empty, such as "   ".
        String phone = etPhone.getText().toString().trim();
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.tv_get_code:
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.showShort("请输入手机号");
                } else {
                    // A null code marks this as a code request.
                    send(ApiConstants.GetCodeOnChangePhoneNo, phone, null);
                }
                break;
            case R.id.title_right:
                String code = etCode.getText().toString().trim();
                if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(code)) {
                    ToastUtils.showShort("请输入手机号和验证码");
                } else {
                    send(ApiConstants.ChangePhoneNo, phone, code);
                }
                break;
        }
    }

    //code为空时获取验证码, 否则提交变更
    private void send(String url, String phone, final String code) {
        // A code request sends {"account": phone}; a submit also adds "code". A null code leaves
        // the key out rather than sending null.
        Map<String, Object> map = new HashMap<>();
        map.put("account", phone);
        if (code != null) {
            map.put("code", code);
        }
        // Called before each post in this class.
        addHttpheader();
        HttpUtil.post(this, TAG, url, new JSONObject(map).toString(), null, new Callback<String>() {
            @Override
            protected void onResponse2(String response, @Nullable String body) {
                super.onResponse2(response, body);
                Comment comment = new Gson().fromJson(response, Comment.class);
                // State 1 on a submit closes the screen. State 1 on a code request keeps it open
                // so the user can type the code. The message is shown in every case.
                if (comment.getState() == 1 && code != null) {
                    finish();
                }
                ToastUtils.showShort(comment.getMessage());
            }
        });
    }
}
