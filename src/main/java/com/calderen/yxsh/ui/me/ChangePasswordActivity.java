/*
 * Changes the user's password. The confirm button checks that the old and new passwords are given
 * and that the new one was typed identically twice. changePwd() then sends both as MD5.md5 results
 * in a JSON post and closes the screen when the server reports success.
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
import com.calderen.yxsh.utils.MD5;
import com.calderen.yxsh.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class ChangePasswordActivity extends BaseActivity {

    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.title_title)
    TextView titleTitle;
    @BindView(R.id.title_right)
    TextView titleRight;
    @BindView(R.id.et_old_pwd)
    EditText etOldPwd;
    @BindView(R.id.et_new_pwd)
    EditText etNewPwd;
    @BindView(R.id.et_sure_pwd)
    EditText etSurePwd;

    private String TAG = ChangePasswordActivity.class.getName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);
        ButterKnife.bind(this);
        titleTitle.setText("修改密码");
        titleRight.setText("确定");
        titleRight.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.title_back, R.id.title_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.title_right:
                // Passwords are not trimmed, so spaces count as characters: "abc" and "abc " in
                // the two new fields fail the match below.
                String oldPwd = etOldPwd.getText().toString();
                String newPwd = etNewPwd.getText().toString();
                if (TextUtils.isEmpty(oldPwd) || TextUtils.isEmpty(newPwd)) {
                    ToastUtils.showShort("请输入密码");
                } else if (!newPwd.equals(etSurePwd.getText().toString())) {
                    ToastUtils.showShort("两次输入的密码不一致");
                } else {
                    changePwd(oldPwd, newPwd);
                }
                break;
        }
    }

    private void changePwd(String oldPwd, String newPwd) {
        Map<String, Object> map = new HashMap<>();
        // Only the MD5.md5 results go into the request body, never the typed text.
        map.put("oldpassword", MD5.md5(oldPwd));
        map.put("newpassword", MD5.md5(newPwd));
        addHttpheader();
        HttpUtil.post(this, TAG, ApiConstants.ChangePwdByOld, new JSONObject(map).toString(), null, new Callback<String>() {
            @Override
            protected void onResponse2(String response, @Nullable String body) {
                super.onResponse2(response, body);
                // State 1 means success and finishes the activity. The message is shown either
                // way, so on failure the server's text appears and the form stays open for another
                // try.
                Comment comment = new Gson().fromJson(response, Comment.class);
                if (comment.getState() == 1) {
                    finish();
                }
                ToastUtils.showShort(comment.getMessage());
            }
        });
    }
}
