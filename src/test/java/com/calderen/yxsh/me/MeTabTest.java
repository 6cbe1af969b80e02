/*
 * Tests the me tab logged out and logged in, and the screens it opens: settings, rating, VIP
 * centre, agreement, about and share. Each test starts MainActivity with Backend.main and opens
 * the tab with Me.meTab. It taps an entry with Me.click, which idles after the tap, and takes the
 * started screen with Backend.open or Backend.started. Tests that need a session call
 * Backend.login first; the rest run logged out. Expected values come from the server or from the
 * app's preferences and UserManager, not only from what a view shows.
 */
package com.calderen.yxsh.me;

import static com.calderen.yxsh.Backend.text;
import static com.calderen.yxsh.me.Me.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.view.WindowManager;
import android.widget.RatingBar;
import android.widget.SimpleAdapter;

import com.calderen.yxsh.Backend;
import com.calderen.yxsh.R;
import com.calderen.yxsh.UserManager;
import com.calderen.yxsh.entity.MyUserInfo;
import com.calderen.yxsh.entity.UserEntity;
import com.calderen.yxsh.ui.me.AboutMeActivity;
import com.calderen.yxsh.ui.me.MySettingActivity;
import com.calderen.yxsh.ui.me.MySoreActivity;
import com.calderen.yxsh.ui.me.MyVipActivity;
import com.calderen.yxsh.ui.me.WebActivity;
import com.calderen.yxsh.ui.start.LoginActivity;
import com.calderen.yxsh.ui.start.MainActivity;
import com.calderen.yxsh.utils.PreferencesUtil;
import com.calderen.yxsh.widget.MyGridview;
import com.google.gson.Gson;

import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** The me tab itself, settings, rating, VIP centre, agreement, about and share. */
@RunWith(RobolectricTestRunner.class)
public class MeTabTest {

    @Test
    public void loggedOutTheTabAsksForLogin() {
        MainActivity main = Backend.main();
        View me = Me.meTab(main);
        assertEquals("点击登录", text(me, R.id.me_nikename));
        // Each of these entries, tapped with no session, must start LoginActivity; they are
        // checked one at a time, so the failing id is the one just clicked.
        int[] entries = {R.id.me_nikename, R.id.me_setting, R.id.me_headimg, R.id.rl_keep, R.id.rl_sore, R.id.rl_fgroup,
                R.id.rl_fshop, R.id.rl_nearby_frends, R.id.rl_aboutme, R.id.rl_code, R.id.rl_uprotocol, R.id.rl_sign_in,
                R.id.me_info, R.id.ll_fl, R.id.ll_fans, R.id.ll_note, R.id.rl_me_lv};
        for (int id : entries) {
            click(me, id);
            Backend.started(main, LoginActivity.class);
        }
    }

    @Test
    public void loggedInTheTabShowsTheUserFromTheServer() {
        Backend.login();
        // Expected values are read from the server directly, independent of the tab's own request.
        UserEntity server = new Gson().fromJson(Backend.call("/app/user/getpersonaldata", "{}"), MyUserInfo.class).getData();
        View me = Me.meTab(Backend.main());
        // The tab fills in after its own load, so the test waits on the nickname before checking
        // the other fields.
        Backend.waitFor(() -> server.getNickName().equals(text(me, R.id.me_nikename)));
        // Counts appear as plain decimal text, e.g. a follow count of 3 shows as "3".
        assertEquals("" + server.getFollowNum(), text(me, R.id.tv_fl_num));
        assertEquals("" + server.getFollowerNum(), text(me, R.id.tv_fans_num));
        assertEquals("" + server.getNoteNum(), text(me, R.id.tv_note_num));
        assertEquals("会员等级 LV" + server.getAccountlevel(), text(me, R.id.tv_me_lv));
        // The avatar is checked through the model of Glide's request, read by reflection, against
        // the server's headImg URL.
        assertEquals(server.getHeadImg(), Me.glideModel(me.findViewById(R.id.me_headimg)));
    }

    @Test
    public void settingsNightModeIsKeptAndLogoutEndsTheSession() {
        // Storage permission is granted before settings opens.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Backend.login();
        MainActivity main = Backend.main();
        View me = Me.meTab(main);
        click(me, R.id.me_setting);
        MySettingActivity settings = Backend.open(main, MySettingActivity.class);
        SwitchCompat night = settings.findViewById(R.id.swich_is_default);
        night.performClick();
        // Night mode on dims the window to 20/255, about 0.078; the delta 0.001 allows for float
        // rounding.
        assertEquals(20 / 255f, settings.getWindow().getAttributes().screenBrightness, 0.001);

        // Reopening from the tab gives a new settings activity, so a checked switch and the dim
        // brightness show the choice was kept.
        click(me, R.id.me_setting);
        MySettingActivity again = Backend.open(main, MySettingActivity.class);
        SwitchCompat kept = again.findViewById(R.id.swich_is_default);
        assertTrue(kept.isChecked());
        assertEquals(20 / 255f, again.getWindow().getAttributes().screenBrightness, 0.001);
        kept.performClick();
        // Off restores BRIGHTNESS_OVERRIDE_NONE, and getValue's default of true means the false
        // below must really have been stored under "isnight".
        assertEquals(WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE, again.getWindow().getAttributes().screenBrightness, 0.001);
        assertFalse(PreferencesUtil.getValue("isnight", true));

        // Logout asks first; only the dialog's positive button finishes settings and clears the
        // token and the user.
        click(again, R.id.bu_outlogin);
        ShadowDialog.getLatestDialog().findViewById(R.id.btnPositive).performClick();
        assertTrue(again.isFinishing());
        assertFalse(UserManager.hasToken());
        assertNull(UserManager.getUser());
        // The logged-out label appears only after main goes through pause and resume.
        Me.resume(main);
        assertEquals("点击登录", text(me, R.id.me_nikename));
    }

    @Test
    public void ratingIsSentAndEmptyTextRefused() {
        Backend.login();
        MainActivity main = Backend.main();
        click(Me.meTab(main), R.id.rl_sore);
        MySoreActivity sore = Backend.open(main, MySoreActivity.class);
        assertEquals(View.VISIBLE, sore.findViewById(R.id.title_right).getVisibility());
        assertEquals("确定", text(sore, R.id.title_right));
        // Submitting with no comment is refused with a toast.
        click(sore, R.id.title_right);
        Me.waitToast("请输入类容");
        ((RatingBar) sore.findViewById(R.id.rb_score)).setRating(4);
        Backend.type(sore, R.id.et_commet, "很好用");
        click(sore, R.id.title_right);
        Backend.waitFor(sore::isFinishing);
        Me.waitToast("感谢您的评分");
    }

    @Test
    public void vipCentreShowsTheUserAndItsGrids() {
        Backend.login();
        MainActivity main = Backend.main();
        click(Me.meTab(main), R.id.rl_me_lv);
        MyVipActivity vip = Backend.open(main, MyVipActivity.class);
        assertEquals(UserManager.getUser().getNickName(), text(vip, R.id.tv_nikename));
        // Both grids use SimpleAdapter rows keyed "text"; the counts 4 and 5 fix each grid's size,
        // and item 4 is the last gold entry.
        SimpleAdapter mine = (SimpleAdapter) ((MyGridview) vip.findViewById(R.id.vip_me)).getAdapter();
        SimpleAdapter gold = (SimpleAdapter) ((MyGridview) vip.findViewById(R.id.vip_gold)).getAdapter();
        assertEquals(4, mine.getCount());
        assertEquals("新人礼包", ((Map) mine.getItem(0)).get("text"));
        assertEquals(5, gold.getCount());
        assertEquals("季度礼包", ((Map) gold.getItem(4)).get("text"));
    }

    @Test
    public void agreementLoadsThroughTheServerSettingAndAboutOpens() {
        Backend.login();
        MainActivity main = Backend.main();
        View me = Me.meTab(main);
        click(me, R.id.rl_uprotocol);
        WebActivity web = Backend.open(main, WebActivity.class);
        // The WebView's shadow records the last URL, which must be the server base plus the
        // agreement path.
        String url = shadowOf((android.webkit.WebView) web.findViewById(R.id.web_user)).getLastLoadedUrl();
        assertEquals(Backend.start().url() + "/staticFile/userAgreement.html", url);
        // The page is also fetched directly to show the server serves it with the agreement title.
        String page = new String(Backend.get("/staticFile/userAgreement.html"), StandardCharsets.UTF_8);
        assertTrue(page.contains("用户协议"));
        click(me, R.id.rl_aboutme);
        assertEquals("关于我们", text(Backend.open(main, AboutMeActivity.class), R.id.title_title));
    }

    @Test
    public void shareTheAppFromTheTab() {
        // No login here: sharing works logged out, and the sheet carries fixed title and message
        // texts.
        MainActivity main = Backend.main();
        click(Me.meTab(main), R.id.rl_share);
        AlertDialog sheet = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(sheet.isShowing());
        assertEquals("111", shadowOf(sheet).getTitle().toString());
        assertTrue(shadowOf(sheet).getMessage().toString().contains("我是分享文本"));
    }
}
