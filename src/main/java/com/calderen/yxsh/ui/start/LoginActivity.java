/*
 * Login screen that signs a user in either with phone number and password or through ShareSDK
 * authorization on the Wechat or QQ platform. All button clicks go through onViewClicked. The
 * password path validates input and calls goLogin. The social buttons check that the client is
 * installed and call authorize, which either reuses stored platform credentials or starts
 * authorization and receives the result in onComplete. Each login path ends in a POST whose JSON
 * reply is parsed as UserLogin. On state 1 the token and user are stored and MainActivity replaces
 * this screen; otherwise the server message is shown as a toast.
 */
package com.calderen.yxsh.ui.start;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.PlatformDb;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.google.gson.Gson;
import com.calderen.yxsh.R;
import com.calderen.yxsh.UserManager;
import com.calderen.yxsh.base.BaseActivity;
import com.calderen.yxsh.entity.UserLogin;
import com.calderen.yxsh.http.ApiConstants;
import com.calderen.yxsh.http.Callback;
import com.calderen.yxsh.http.HttpUtil;
import com.calderen.yxsh.utils.MD5;
import com.calderen.yxsh.utils.PhoneUtil;
import com.calderen.yxsh.utils.PreferencesUtil;
import com.calderen.yxsh.utils.ToastUtils;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * Implements PlatformActionListener so that authorize can register this activity to receive
 * ShareSDK authorization results.
 */
public class LoginActivity extends BaseActivity implements PlatformActionListener {

    @BindView(R.id.login_back)
    ImageView loginBack;
    @BindView(R.id.login_wx)
    TextView loginWx;
    @BindView(R.id.login_qq)
    TextView loginQq;
    @BindView(R.id.login_goregist)
    TextView loginGoregist;
    @BindView(R.id.login_fogetpassword)
    TextView loginFogetpassword;
    @BindView(R.id.login_phoneno)
    EditText loginPhoneno;
    @BindView(R.id.login_password)
    EditText loginPassword;
    @BindView(R.id.login_login)
    Button loginLogin;
    /**
     * Passed as the tag to HttpUtil.post, showLoadingProgress and the Log calls.
     */
    private String TAG = LoginActivity.class.getCanonicalName();
    Platform wxPlatform;
    Platform qqPlatform;
    /**
     * Database of the platform last reported by onComplete, read there for the user id, name, icon
     * and token.
     */
    private PlatformDb platDB;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);

        initEdtext();

    }

    /**
     * Watches the phone field and makes the login button clickable once the entered text reaches
     * 11 characters.
     */
    private void initEdtext() {
        loginPhoneno.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length()>=11){
                    loginLogin.setClickable(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Single ButterKnife click handler for every button on the screen; the clicked view's id
     * selects the action.
     */
    @OnClick({R.id.login_back, R.id.login_wx, R.id.login_qq, R.id.login_goregist, R.id.login_fogetpassword, R.id.login_login})
    public void onViewClicked(View view) {
        Intent intent;
        String userName;
        String password;
        switch (view.getId()) {
            case R.id.login_back:
                finish();
                break;
            case R.id.login_wx:
                // 微信登录
                wxPlatform = ShareSDK.getPlatform(Wechat.NAME);
                // isClientValid checks that the platform client is installed; without it, no
                // authorization is attempted and a toast explains why.
                boolean validWechat = wxPlatform.isClientValid();
                if (!validWechat) {
                    ToastUtils.showShort("您尚未安装微信客户端");
                    return;
                }
                authorize(wxPlatform);
                break;
            case R.id.login_qq:
                qqPlatform = ShareSDK.getPlatform(QQ.NAME);
                boolean validQQ = qqPlatform.isClientValid();
                if (!validQQ) {
                    ToastUtils.showShort("您尚未安装QQ客户端");
                    return;
                }
                authorize(qqPlatform);
                break;
            case R.id.login_goregist:
                intent = new Intent(LoginActivity.this, RegistActivity.class);
                // RegistActivity reads isforLogin: true opens it in registration mode, and false
                // (the next case) opens it in password-recovery mode.
                intent.putExtra("isforLogin", true);
                startActivity(intent);
                break;
            case R.id.login_fogetpassword:
                intent = new Intent(LoginActivity.this, RegistActivity.class);
                intent.putExtra("isforLogin", false);
                startActivity(intent);
                break;
            case R.id.login_login:
                userName = loginPhoneno.getText().toString().trim();
                password = loginPassword.getText().toString().trim();
                // The phone number is checked with PhoneUtil.isChinaPhoneLegal and the password
                // only for emptiness. Both are trimmed first, so a password made only of spaces
                // counts as empty.
                if (!PhoneUtil.isChinaPhoneLegal(userName)) {
                    ToastUtils.showShort("请输入有效的电话号码");
                    return;
                }
                if (TextUtils.isEmpty(password)) {
                    ToastUtils.showShort("请输入密码");
                    return;
                }
                goLogin(userName, password);
                break;
        }
    }

    /**
     * 登录
     */
    private void goLogin(String userName, String password) {
        // The loading dialog stays up until this request's onResponse2 or onFinish2 dismisses it.
        showLoadingProgress(TAG, "", false, false);
        String url = "https://203.0.113.10:8080/app/login";
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("account", userName);
        // Only the MD5 digest of the trimmed password goes into the JSON request body.
        map.put("password", MD5.md5(password));
        JSONObject jsonObject = new JSONObject(map);

        HttpUtil.post(this, TAG, url, jsonObject.toString(), null, new Callback<String>() {

            @Override
            protected void onResponse2(String response, @Nullable String body) {
                super.onResponse2(response, body);
                UserLogin userLogin = new Gson().fromJson(response, UserLogin.class);
                // State 1 marks success. The token is stored in preferences under "token", then
                // the user is saved, MainActivity is started, and finish removes the login screen
                // from the back stack.
                if (userLogin.getState() == 1) {
                    // 把token保存到Preferences
                    PreferencesUtil.saveValue("token", userLogin.getData().getToken());
                    UserManager.saveUser(userLogin.getData());
                    Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                    startActivity(intent);
                    finish();
                } else {
                    ToastUtils.showShort(userLogin.getMessage());
                }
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
     * 微信授权登录
     */
    private void wxLogin(String wxId, String headimg, String nickName) {

        HashMap<String, String> map = new HashMap<String, String>();
        map.put("wxid", wxId);
        map.put("headimg", headimg);
        map.put("nickname", nickName);
        JSONObject jsonObject = new JSONObject(map);

        // JSONObject escapes forward slashes as "\/"; the replace restores plain slashes in values
        // such as the head image URL before the body is posted.
        String stringNew = jsonObject.toString().replace("\\/", "/");
        Log.e(TAG, stringNew);

        String url = "https://203.0.113.10:8080/app/user/wxlogin";
        HttpUtil.post(this, TAG, url, stringNew, null, new Callback<String>() {

            @Override
            protected void onResponse2(String response, @Nullable String body) {
                super.onResponse2(response, body);
                UserLogin userLogin = new Gson().fromJson(response, UserLogin.class);
                if (userLogin.getState() == 1) {
                    // 把token保存到Preferences
                    PreferencesUtil.saveValue("token", userLogin.getData().getToken());
                    UserManager.saveUser(userLogin.getData());
                    Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                    startActivity(intent);
                    finish();
                } else {
                    ToastUtils.showShort(userLogin.getMessage());
                }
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
     * QQ授权登录
     */
    private void qqLogin(String qqId, String headimg, String nickName, String gender) {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("qqid", qqId);
        map.put("headimg", headimg);
        map.put("nickname", nickName);
        map.put("gender", gender);
        JSONObject jsonObject = new JSONObject(map);
        // Uses the endpoint from ApiConstants.QQLOGIN and sends gender in addition to the id,
        // avatar and nickname that the Wechat login sends.
        HttpUtil.post(this, TAG, ApiConstants.QQLOGIN, jsonObject.toString(), null, new Callback<String>() {

            @Override
            protected void onResponse2(String response, @Nullable String body) {
                super.onResponse2(response, body);
                UserLogin userLogin = new Gson().fromJson(response, UserLogin.class);
                if (userLogin.getState() == 1) {
                    PreferencesUtil.saveValue("token", userLogin.getData().getToken());
                    UserManager.saveUser(userLogin.getData());
                    startActivity(new Intent(LoginActivity.this, MainActivity.class));
                    finish();
                } else {
                    ToastUtils.showShort(userLogin.getMessage());
                }
            }

            @Override
            protected void onFinish2(@Nullable String response, @Nullable Exception exception) {
                super.onFinish2(response, exception);
                dismissLoadingProgress();
            }
        });
    }


    /**
     * If the platform already holds a valid authorization with a user id, logs in directly,
     * choosing qqLogin or wxLogin by the stored platform name. Otherwise it starts a fresh
     * authorization whose result arrives in onComplete, onError or onCancel.
     */
    private void authorize(Platform plat) {
        if (plat == null)
            return;
        if (plat.isAuthValid()) {
            String token = plat.getDb().getToken();
            String userId = plat.getDb().getUserId();
            String userNname = plat.getDb().getUserName();
            String userGender = plat.getDb().getUserGender();
            String userIcon = plat.getDb().getUserIcon();
            String platformNname = plat.getDb().getPlatformNname();
            // A stored authorization without a user id falls through to the new authorization
            // below.
            if (userId != null) {
                if (platformNname.equals(QQ.NAME)) {
                    qqLogin(userId, userIcon, userNname, userGender);
                } else if (platformNname.equals(Wechat.NAME)) {
                    wxLogin(userId, userIcon, userNname);
                    Log.e(TAG, "headImageUrl=" + userIcon);
                }
                return;
            }
        }
        // The listener must be registered before authorize is called, or the authorization result
        // would not reach this activity.
        plat.SSOSetting(false);
        plat.setPlatformActionListener(this);
        plat.authorize();
    }


    @Override
    public void onComplete(Platform platform, int action, HashMap<String, Object> hashMap) {
        ToastUtils.showShort("授权成功,正在登陆，请稍后");
        // The toast shows for every completion, but only action 1 goes on to a server login.
        if (action == 1) {
            platDB = platform.getDb();
            if (platform.getName().equals(Wechat.NAME)) {
                // Wechat login uses the user id, name and icon stored in the platform database.
                String usrId = platDB.getUserId();
                String userName = platDB.getUserName();
                String platUerIcon = platDB.getUserIcon();
                //拿到数据请求服务器获取用户数据

                wxLogin(usrId, platUerIcon, userName);

            } else if (platform.getName().equals(QQ.NAME)) {

                String token = platDB.getToken();
                String userId = platDB.getUserId();
                // QQ login takes the nickname, gender and avatar from the result map under the
                // keys nickname, gender and figureurl_qq_2, and only the user id from the platform
                // database.
                String nikeNmae = hashMap.get("nickname").toString();
                String sexy = hashMap.get("gender").toString();
                String headImg_100 = hashMap.get("figureurl_qq_2").toString();
                qqLogin(userId, headImg_100, nikeNmae, sexy);
            }
        }
    }

    @Override
    public void onError(Platform platform, int action, Throwable throwable) {
        // Authorization failure and cancellation only show a toast; no login request is made.
        ToastUtils.showShort("授权失败");

    }

    @Override
    public void onCancel(Platform platform, int action) {
        ToastUtils.showShort("取消授权");
    }
}
