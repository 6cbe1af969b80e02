/*
 * Drives the app's start and account screens under Robolectric: splash to MainActivity, the tabs,
 * the publish menu, then login, registration, password reset and WeChat or QQ sign-in. Most
 * account tests share one path. loginScreen reaches LoginActivity through the me tab. fillRegist
 * completes RegistActivity with the code that backend.Server recorded for the phone. landsLoggedIn
 * checks that the screen handed over to MainActivity with a token stored. The sign-in tests pass
 * their profile through sharesdk.* system properties, and clearSignIns removes them after every
 * test.
 */
package com.calderen.yxsh.start;

import static com.calderen.yxsh.Backend.text;
import static com.calderen.yxsh.Backend.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;

import com.calderen.yxsh.Backend;
import com.calderen.yxsh.R;
import com.calderen.yxsh.UserManager;
import com.calderen.yxsh.entity.UserEntity;
import com.calderen.yxsh.ui.find.FindFragment;
import com.calderen.yxsh.ui.home.HomeFragment;
import com.calderen.yxsh.ui.location.LocationFragment;
import com.calderen.yxsh.ui.me.MeFragment;
import com.calderen.yxsh.ui.publish.AddFishGroupActivity;
import com.calderen.yxsh.ui.publish.AddFishShopActivity;
import com.calderen.yxsh.ui.publish.AddPostActivity;
import com.calderen.yxsh.ui.publish.AddVideoActivity;
import com.calderen.yxsh.ui.start.LoginActivity;
import com.calderen.yxsh.ui.start.MainActivity;
import com.calderen.yxsh.ui.start.RegistActivity;
import com.calderen.yxsh.ui.start.SplashActivity;
import com.calderen.yxsh.wxapi.WXEntryActivity;
import com.lzy.okgo.OkGo;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import backend.Server;
import cn.sharesdk.wechat.utils.WXMediaMessage;

import okhttp3.OkHttpClient;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The start (splash, tabs, publish menu) and the account (login, register, reset, WeChat, QQ). */
@RunWith(RobolectricTestRunner.class)
public class StartAccountTest {

    /**
     * signsInThrough sets one of these properties and then presses that platform's button to log
     * in. loginRejects... presses the same WeChat button and expects it to fail, so clearing both
     * properties here keeps its result from depending on which test ran before it.
     */
    @After
    public void clearSignIns() {
        System.clearProperty("sharesdk.Wechat");
        System.clearProperty("sharesdk.QQ");
    }

    /**
     * Every click in this class first runs one Backend.waitFor pass with a condition that is
     * already true. findViewById must find the id in the activity's current layout, or
     * performClick throws a NullPointerException.
     */
    private static void click(Activity activity, int id) {
        Backend.waitFor(() -> true);
        activity.findViewById(id).performClick();
    }

    /** From the app's start: the me tab, its 点击登录, then LoginActivity. */
    private static LoginActivity loginScreen() {
        // The wait for 点击登录 on the me tab means this path expects no signed-in user; a test that
        // already holds a token cannot use it.
        MainActivity main = Backend.main();
        click(main, R.id.main_tab_me);
        Backend.waitFor(() -> text(main, R.id.me_nikename).equals("点击登录"));
        click(main, R.id.me_nikename);
        return Backend.open(main, LoginActivity.class);
    }

    /** Waits until `from` starts MainActivity, opens it, and returns the user it stored. */
    private static UserEntity landsLoggedIn(Activity from) {
        // Waits only for some activity to have been started, then asks for MainActivity. A screen
        // that opens MainActivity without finishing itself, or without storing a token, fails the
        // next two assertions.
        Backend.waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        Backend.open(from, MainActivity.class);
        assertTrue(from.isFinishing());
        assertTrue(UserManager.hasToken());
        return UserManager.getUser();
    }

    /** Fills RegistActivity: phone, the code the stand-in sends, the password twice, then 完成. */
    private static void fillRegist(RegistActivity regist, String phone, String password) {
        type(regist, R.id.register_phoneno, phone);
        // The countdown text on the get-code button ends in 秒后可重新发送 only after the request has
        // gone through. Server.lastCode reads a map that sendCode fills with one six-digit code
        // per phone, replaced on every send, so reading it earlier could give null or an older
        // code.
        click(regist, R.id.tv_register_getcode);
        Backend.waitFor(() -> text(regist, R.id.tv_register_getcode).endsWith("秒后可重新发送"));
        type(regist, R.id.register_code, Server.lastCode(phone));
        type(regist, R.id.et_register_pwd, password);
        type(regist, R.id.et_register_surepwd, password);
        // Both password fields hold the same value here. The server's checkCode removes a code
        // once it is accepted and rejects one older than ten minutes, so each registration needs
        // its own send.
        click(regist, R.id.bu_register_complete);
        // after the reply, the screen waits a second before it logs in
        Backend.waitFor(() -> ShadowToast.getTextOfLatestToast() != null
                && ShadowToast.getTextOfLatestToast().endsWith("成功"));
        // idleFor moves the paused main looper's clock forward by that second and runs whatever
        // became due, so the caller's landsLoggedIn can see MainActivity started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void splashLeadsToMainWhoseTabsShowEachFragment() {
        MainActivity main = Backend.main();
        // tabs[i] pairs with shown[i]. After each click, every fragment in the manager is checked,
        // and only the one whose class is shown[i] may be visible.
        int[] tabs = {R.id.main_tab_find, R.id.main_tab_location, R.id.main_tab_me, R.id.main_tab_home};
        Class<?>[] shown = {FindFragment.class, LocationFragment.class, MeFragment.class, HomeFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            click(main, tabs[i]);
            Backend.waitFor(() -> true);
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                // The fragment's simple name is the failure message, so a failure names the
                // fragment whose visibility was wrong.
                assertEquals(f.getClass().getSimpleName(), f.getClass() == shown[i], f.isVisible());
            }
            if (shown[i] == LocationFragment.class) {
                // the location tab loads the weather for the city the home tab located
                Backend.waitFor(() -> text(main, R.id.location_address).equals("武汉市"));
            }
        }
    }

    @Test
    public void splashOpensMainAfterItsCountdownAndIsTheLauncher() {
        Backend.start();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Nothing has been started right after setup. Idling the main looper for four seconds is
        // what lets the countdown reach MainActivity.
        assertNull(shadowOf(splash).peekNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        Backend.started(splash, MainActivity.class);
        assertTrue(splash.isFinishing());
        // a message from WeChat brings the app up through its launcher
        WXEntryActivity wx = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        // An empty WXMediaMessage is enough, because the only check is that WXEntryActivity starts
        // SplashActivity.
        wx.onGetMessageFromWXReq(new WXMediaMessage());
        Backend.started(wx, SplashActivity.class);
    }

    @Test
    public void registersANewPhoneNumberAndLandsLoggedIn() {
        LoginActivity login = loginScreen();
        click(login, R.id.login_goregist);
        RegistActivity regist = Backend.open(login, RegistActivity.class);
        assertEquals("用户注册", text(regist, R.id.tv_title));
        // 13966600001 is 11 digits starting with 1, so it passes sendcode's phone pattern. No
        // seeded account uses it, so neither sendcode nor adduser answers 该手机号已注册.
        fillRegist(regist, "13966600001", "fish2024");
        assertEquals("13966600001", landsLoggedIn(regist).getAccount());
    }

    @Test
    public void logsInWithPhoneAndPassword() {
        LoginActivity login = loginScreen();
        type(login, R.id.login_phoneno, Backend.USER);
        type(login, R.id.login_password, Backend.PASSWORD);
        // what the app asks for, before the server setting points it at the stand-in
        OkHttpClient client = OkGo.getInstance().getOkHttpClient();
        List<String> asked = new ArrayList<>();
        OkHttpClient.Builder recording = client.newBuilder();
        // Inserting at index 0 puts this interceptor ahead of any the client already had, and
        // newBuilder keeps those. The original client is put back after the login, so requests
        // from later steps are not recorded.
        recording.interceptors().add(0, chain -> {
            asked.add(chain.request().url().toString());
            return chain.proceed(chain.request());
        });
        OkGo.getInstance().setOkHttpClient(recording.build());
        click(login, R.id.login_login);
        assertEquals(Backend.USER, landsLoggedIn(login).getAccount());
        OkGo.getInstance().setOkHttpClient(client);
        // The whole URL list is the failure message. get(0) throws if the login sent no request at
        // all.
        assertTrue(asked.toString(), asked.get(0).endsWith("/app/login") && asked.stream().allMatch(url -> url.startsWith("https://")));
    }

    @Test
    public void loginRejectsABadPhoneAnEmptyOrWrongPasswordAndAMissingWechat() {
        LoginActivity login = loginScreen();
        // 1380000 has only seven digits, so the phone check fails first. Each later step changes
        // one field so that only one rule fails at a time.
        type(login, R.id.login_phoneno, "1380000");
        type(login, R.id.login_password, Backend.PASSWORD);
        click(login, R.id.login_login);
        // Each wait compares the latest toast exactly, so consecutive expected messages must
        // differ to be told apart; all four here do.
        Backend.waitFor(() -> "请输入有效的电话号码".equals(ShadowToast.getTextOfLatestToast()));
        type(login, R.id.login_phoneno, Backend.USER);
        type(login, R.id.login_password, "");
        click(login, R.id.login_login);
        Backend.waitFor(() -> "请输入密码".equals(ShadowToast.getTextOfLatestToast()));
        type(login, R.id.login_password, "wrong-one");
        click(login, R.id.login_login);
        // The valid phone with wrong-one reaches the server's login route, which answers 账号或密码错误
        // when the stored password does not match, ignoring case.
        Backend.waitFor(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        click(login, R.id.login_wx);
        Backend.waitFor(() -> "您尚未安装微信客户端".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(login).peekNextStartedActivity());
        assertFalse(UserManager.hasToken());
    }

    @Test
    public void registRejectsATakenNumberAMissingCodeUnequalPasswordsAndAWrongCode() {
        LoginActivity login = loginScreen();
        click(login, R.id.login_goregist);
        RegistActivity regist = Backend.open(login, RegistActivity.class);
        // Backend.USER is already registered, so the register-mode sendcode refuses it with
        // 该手机号已注册.
        type(regist, R.id.register_phoneno, Backend.USER);
        click(regist, R.id.tv_register_getcode);
        Backend.waitFor(() -> "该手机号已注册".equals(ShadowToast.getTextOfLatestToast()));
        type(regist, R.id.register_phoneno, "13966600003");
        type(regist, R.id.et_register_pwd, "fish2024");
        type(regist, R.id.et_register_surepwd, "fish2025");
        // No code has been typed yet. The expected message order shows that the screen checks for
        // a code before it compares the two passwords.
        click(regist, R.id.bu_register_complete);
        Backend.waitFor(() -> "请输入验证码".equals(ShadowToast.getTextOfLatestToast()));
        type(regist, R.id.register_code, "000000");
        click(regist, R.id.bu_register_complete);
        Backend.waitFor(() -> "两次密码不一致".equals(ShadowToast.getTextOfLatestToast()));
        type(regist, R.id.et_register_surepwd, "fish2024");
        click(regist, R.id.bu_register_complete);
        // No code was ever sent for 13966600003, so the server's checkCode finds nothing stored
        // and answers 验证码错误或已过期 even for a well-formed 000000.
        Backend.waitFor(() -> "验证码错误或已过期".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(regist).peekNextStartedActivity());
        assertFalse(UserManager.hasToken());
    }

    @Test
    public void resetsThePasswordWithACodeAndLogsInWithTheNewOne() {
        String phone = "13966600002";
        // The account must exist before the reset screen asks for a code, because
        // resetpasswordsendcode refuses a number that is not registered.
        Backend.register(phone, "old-pass");
        LoginActivity login = loginScreen();
        click(login, R.id.login_fogetpassword);
        RegistActivity regist = Backend.open(login, RegistActivity.class);
        assertEquals("找回密码", text(regist, R.id.tv_title));
        // Reset mode uses the same fields as registration, so fillRegist drives it unchanged.
        fillRegist(regist, phone, "new-pass");
        assertEquals(phone, landsLoggedIn(regist).getAccount());
        // Asking the login endpoint with the old password must now fail, which shows the reset
        // replaced the stored password.
        String old = Backend.loginReply(phone, "old-pass").toString();
        assertTrue(old, old.contains("账号或密码错误"));
    }

    private static void signsInThrough(String platform, int button) {
        // The property value holds four comma-separated fields: an id, a nickname, 女 and a head
        // image URL. The nickname contains double quotes, so the assertion below fails if they are
        // dropped or left escaped anywhere on the way to the stored user.
        System.setProperty("sharesdk." + platform, platform + "-tstart,阿\"K\"钓友" + platform + ",女,http://img.example/" + platform + ".jpg");
        LoginActivity login = loginScreen();
        click(login, button);
        UserEntity user = landsLoggedIn(login);
        assertEquals("阿\"K\"钓友" + platform, user.getNickName());
        // The server's thirdLogin maps 女 to gender 2 only for QQ. A new WeChat user keeps the
        // default 0.
        assertEquals(platform.equals("QQ") ? 2 : 0, user.getGender());
        assertEquals("http://img.example/" + platform + ".jpg", user.getHeadImg());
    }

    @Test
    public void signsInThroughWechat() {
        signsInThrough("Wechat", R.id.login_wx);
    }

    @Test
    public void signsInThroughQQ() {
        signsInThrough("QQ", R.id.login_qq);
    }

    @Test
    public void publishTabOpensEachOfItsSixScreens() {
        MainActivity main = Backend.main();
        int[] items = {R.id.push_lpost, R.id.push_skill, R.id.push_moving, R.id.push_video, R.id.push_fishshop,
                R.id.push_addfishgroup};
        Class<?>[] screens = {AddPostActivity.class, AddPostActivity.class, AddPostActivity.class,
                AddVideoActivity.class, AddFishShopActivity.class, AddFishGroupActivity.class};
        // items[i] pairs with screens[i]. The first three items all open AddPostActivity and are
        // told apart only by their type extra.
        for (int i = 0; i < items.length; i++) {
            // The publish tab is clicked on every pass because choosing an item dismisses the
            // dialog, as asserted below.
            click(main, R.id.main_tab_publish);
            // getLatestDialog returns the most recently shown dialog. If this click opened none,
            // it would return an earlier, dismissed one and fail the isShowing check.
            android.app.Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            dialog.findViewById(items[i]).performClick();
            assertFalse(dialog.isShowing());
            Intent started = Backend.started(main, screens[i]);
            // i = 0 expects type 1 and i = 2 expects type 3. From i = 3 on, no type extra is
            // expected, so getIntExtra must fall back to -1.
            assertEquals(i < 3 ? i + 1 : -1, started.getIntExtra("type", -1));
        }
    }
}
