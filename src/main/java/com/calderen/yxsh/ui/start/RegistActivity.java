/*
 * One screen serves both account registration and password reset, chosen by the isforLogin extra
 * at startup. The user first requests a verification code with getPhoneCode, which starts a
 * 60-second TimeCount countdown on success. The user then enters the code and the password twice,
 * and register posts account, code and MD5 password to the registration or reset endpoint. After a
 * successful reply it waits one second and calls goLogin, which logs in with the same credentials,
 * stores the token and user, and opens MainActivity. The countdown timer is shared between the
 * click handler, the request callbacks and onDestroy, which cancels it.
 */
package com.calderen.yxsh.ui.start;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.calderen.yxsh.R;
import com.calderen.yxsh.UserManager;
import com.calderen.yxsh.base.BaseActivity;
import com.calderen.yxsh.entity.HttpBean;
import com.calderen.yxsh.entity.UserLogin;
import com.calderen.yxsh.http.Callback;
import com.calderen.yxsh.http.HttpUtil;
import com.calderen.yxsh.utils.MD5;
import com.calderen.yxsh.utils.PreferencesUtil;
import com.calderen.yxsh.utils.ToastUtils;

import java.util.HashMap;

import org.json.JSONObject;

public class RegistActivity extends BaseActivity {
    @BindView(R.id.register_back)
    ImageView registerBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.register_code)
    EditText registerCode;
    @BindView(R.id.register_phoneno)
    EditText registerPhoneno;
    @BindView(R.id.tv_register_getcode)
    TextView tvRegisterGetcode;
    @BindView(R.id.et_register_pwd)
    EditText etRegisterPwd;
    @BindView(R.id.et_register_surepwd)
    EditText etRegisterSurepwd;
    @BindView(R.id.bu_register_complete)
    Button buRegisterComplete;
    private String TAG = RegistActivity.class.getCanonicalName();
    /**
     * Countdown that locks the send-code button; created in onCreate, then cancelled and cleared
     * in onDestroy.
     */
    private TimeCount time;
    /**
     * True in registration mode and false in password-reset mode; it selects the endpoints used by
     * getPhoneCode and register.
     */
    boolean forRegister = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_regist);
        ButterKnife.bind(this);
        // 60000 ms in total with 1000 ms ticks gives a 60-second countdown updated once per
        // second.
        time = new TimeCount(60000, 1000);
        initView();
    }

    /**
     * 初始化页面
     */
    private void initView() {
        // A missing extra defaults to false, so the screen opens in password-reset mode unless the
        // caller passes true.
        forRegister = getIntent().getBooleanExtra("isforLogin", false);
        if (forRegister) {
            tvTitle.setText("用户注册");
        } else {
            tvTitle.setText("找回密码");
        }
        // The send-code button starts disabled until the phone field holds at least 11 characters.
        tvRegisterGetcode.setClickable(false);
        registerPhoneno.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Besides enabling the button at 11 or more characters, this watcher disables it
                // again and resets its background when the text drops below 11.
                if (s.length() >= 11) {
                    tvRegisterGetcode.setClickable(true);
                    tvRegisterGetcode.setBackground(getResources().getDrawable(R.drawable.shape_registerbluebg));
                } else {
                    tvRegisterGetcode.setClickable(false);
                    tvRegisterGetcode.setBackground(getResources().getDrawable(R.drawable.shape_registerbg));
                }
            }
        });
    }

    @OnClick({R.id.register_back, R.id.tv_register_getcode, R.id.bu_register_complete})
    public void onViewClicked(View view) {
        String password;
        String sureNewPassword;
        String code;
        switch (view.getId()) {
            case R.id.register_back:
                finish();
                break;
            case R.id.bu_register_complete:
                password = etRegisterPwd.getText().toString().trim();
                sureNewPassword = etRegisterSurepwd.getText().toString().trim();
                code = registerCode.getText().toString().trim();
                // Checks run in order: code present, both passwords present, then both passwords
                // equal; only then is register called.
                if (TextUtils.isEmpty(code)) {
                    ToastUtils.showShort("请输入验证码");
                    return;
                }
                if (TextUtils.isEmpty(password) || TextUtils.isEmpty(sureNewPassword)) {
                    ToastUtils.showShort("密码不能为空");
                    return;
                } else {
                    if (password.equals(sureNewPassword)) {
                        register();
                    } else {
                        ToastUtils.showShort("两次密码不一致");
                        return;
                    }

                }
                break;
            case R.id.tv_register_getcode:
                /**
                 * 请求服务器发送验证码
                 */
                String phoneNum = registerPhoneno.getText().toString().trim();
                // The phone number is not format-checked here; only the 11-character length gate
                // in the text watcher applies.
                getPhoneCode(phoneNum);

                break;
        }
    }

    /**
     * 注册或重置密码
     */
    private void register() {
        // On success the dialog stays shown through the delayed login; it is dismissed on a
        // failure state, in onFailureCode or in onFinish2.
        showLoadingProgress(TAG, "", false, false);
        String url = "";
        if (forRegister) {
            url = "https://203.0.113.10:8080/app/user/adduser";
        } else {
            url = "https://203.0.113.10:8080/app/user/resetpassword";
        }
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("account", registerPhoneno.getText().toString());
        map.put("code", registerCode.getText().toString());
        // Hashes the confirmation field, which onViewClicked has already compared with the
        // password field.
        map.put("password", MD5.md5(etRegisterSurepwd.getText().toString()));
        JSONObject jsonObject = new JSONObject(map);
        HttpUtil.post(this, TAG, url, jsonObject.toString(), null, new Callback<String>() {

            @Override
            protected void onResponse2(String response, @Nullable String body) {
                super.onResponse2(response, body);
                HttpBean httpBean = new Gson().fromJson(response, HttpBean.class);
                if (httpBean.getState() == 1) {
                    ToastUtils.showShort(httpBean.getMessage());
                    // On success the login is posted to run 1000 ms later with the same phone
                    // number and confirmation password, so the success toast appears before the
                    // login request is sent.
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            goLogin(registerPhoneno.getText().toString(), etRegisterSurepwd.getText().toString());
                        }
                    }, 1000);

                } else {
                    ToastUtils.showShort(httpBean.getMessage());
                    dismissLoadingProgress();
                }

            }

            @Override
            protected void onFailureCode(@Nullable int code, @Nullable Exception exception) {
                super.onFailureCode(code, exception);
                ToastUtils.showShort("服务器数据异常");
                buRegisterComplete.setClickable(true);
                dismissLoadingProgress();
            }


            @Override
            protected void onFinish2(@Nullable String response, @Nullable Exception exception) {
                super.onFinish2(response, exception);
                dismissLoadingProgress();
            }
        });

    }

    /**
     * 登录
     *
     * @param userName 账号
     * @param password 密码
     */
    private void goLogin(String userName, String password) {
        String url = "https://203.0.113.10:8080/app/login";
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("account", userName);
        map.put("password", MD5.md5(password));
        JSONObject jsonObject = new JSONObject(map);
        // Unlike the other requests in this screen, the parameter map is passed as well as the
        // JSON body.
        HttpUtil.post(this, TAG, url, jsonObject.toString(), map, new Callback<String>() {

            @Override
            protected void onResponse2(String response, @Nullable String body) {
                super.onResponse2(response, body);
                UserLogin userLogin = new Gson().fromJson(response, UserLogin.class);
                if (userLogin.getState() == 1) {
                    // 把token保存到Preferences
                    PreferencesUtil.saveValue("token", userLogin.getData().getToken());
                    UserManager.saveUser(userLogin.getData());
                    Intent intent = new Intent(RegistActivity.this, MainActivity.class);
                    startActivity(intent);
                    finish();
                    ToastUtils.showShort(userLogin.getMessage());
                } else {
                    ToastUtils.showShort(userLogin.getMessage());
                    dismissLoadingProgress();
                }
            }

            @Override
            protected void onFailureCode(@Nullable int code, @Nullable Exception exception) {
                super.onFailureCode(code, exception);
                ToastUtils.showShort("服务器数据异常");
                dismissLoadingProgress();
            }


        });

    }

    /**
     * 获取验证码
     */
    private void getPhoneCode(String phoneNum) {
        // The button is disabled while the request is in flight and re-enabled in onFinish2. While
        // TimeCount runs, each onTick disables it again, so it stays locked until the countdown
        // ends.
        tvRegisterGetcode.setClickable(false);
        String url = null;

        HashMap<String, String> map = new HashMap<String, String>();
        map.put("account", phoneNum);
        JSONObject jsonObject = new JSONObject(map);
        if (forRegister) {
            url = "https://203.0.113.10:8080/app/user/sendcode";
        } else {
            url = "https://203.0.113.10:8080/app/user/resetpasswordsendcode";
        }

        HttpUtil.post(this, TAG, url, jsonObject.toString(), null, new Callback<String>() {

            @Override
            protected void onResponse2(String response, @Nullable String body) {
                super.onResponse2(response, body);
                HttpBean httpBean = new Gson().fromJson(response, HttpBean.class);
                ToastUtils.showShort(httpBean.getMessage());
                // The server message is shown whatever the state, but the countdown starts only on
                // state 1. time is null once onDestroy has run, so start is then skipped.
                if (httpBean.getState() == 1) {
                    if (time != null) {
                        time.start();
                    }
                }


            }

            @Override
            protected void onFinish2(@Nullable String response, @Nullable Exception exception) {
                super.onFinish2(response, exception);
                tvRegisterGetcode.setClickable(true);
            }
        });

    }

    /**
     * CountDownTimer that turns the send-code button into a countdown label and restores the
     * button when time runs out.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            tvRegisterGetcode.setBackground(getResources().getDrawable(R.drawable.shape_registerbluebg));
            tvRegisterGetcode.setClickable(false);
            // Integer division truncates: with 59999 ms left the label shows (59).
            tvRegisterGetcode.setText("(" + millisUntilFinished / 1000 + ") 秒后可重新发送");
        }

        @Override
        public void onFinish() {
            // Restores the button's text, clickability and default background once the 60 seconds
            // have elapsed.
            tvRegisterGetcode.setText("重新获取验证码");
            tvRegisterGetcode.setClickable(true);
            tvRegisterGetcode.setBackground(getResources().getDrawable(R.drawable.shape_registerbg));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further ticks from touching this activity's views after it is
        // destroyed. Setting time to null makes any later getPhoneCode callback skip start.
        if (time != null) {
            time.cancel();
            time = null;
        }


    }
}
