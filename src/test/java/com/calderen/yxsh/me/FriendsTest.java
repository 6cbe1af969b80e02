/*
 * Tests the friend screens end to end through the Backend helpers. The first test decodes the QR
 * code on the me tab's code screen with ZXing and checks that it yields the user id. It then has a
 * second user scan that id and checks that user's server follow list. The second test seeds users,
 * pages the nearby list, follows from it, then checks the follow and fan screens and unfollows.
 * Each test makes its own users with Me.freshUser, and follows() posts an empty body, so whose
 * list it returns depends on the current login.
 */
package com.calderen.yxsh.me;

import static com.calderen.yxsh.Backend.text;
import static com.calderen.yxsh.me.Me.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.calderen.yxsh.Backend;
import com.calderen.yxsh.R;
import com.calderen.yxsh.entity.MyFollow;
import com.calderen.yxsh.entity.NearbyFriends;
import com.calderen.yxsh.entity.UserEntity;
import com.calderen.yxsh.ui.me.MyCodeActivity;
import com.calderen.yxsh.ui.me.MyFollowActivity;
import com.calderen.yxsh.ui.me.NearbyFriendsActivity;
import com.calderen.yxsh.ui.start.MainActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** My QR code and scanning it, nearby friends, my follows and my fans. */
@RunWith(RobolectricTestRunner.class)
public class FriendsTest {

    /**
     * Reads the follow list straight from the server, not from a screen, so asserts check what was
     * stored; callers' get(0) throws on an empty list.
     */
    private static List<MyFollow.MyFollowList> follows() {
        return new Gson().fromJson(Backend.call("/app/information/getmyfollowlist", "{}"), MyFollow.class).getData();
    }

    @Test
    public void myQrCodeIsMyIdAndScanningItFollowsMe() throws Exception {
        // scanned owns the QR code; its nickname and id are the expected values for the rest of
        // the test.
        UserEntity scanned = Me.freshUser();
        MainActivity main = Backend.main();
        View me = Me.meTab(main);
        click(me, R.id.rl_code);
        MyCodeActivity code = Backend.open(main, MyCodeActivity.class);
        assertEquals(scanned.getNickName(), text(code, R.id.tv_nike_name));
        // The cast assumes the code view holds a BitmapDrawable; any other drawable fails with
        // ClassCastException.
        Bitmap qr = ((BitmapDrawable) ((ImageView) code.findViewById(R.id.iv_my_code)).getDrawable()).getBitmap();
        // getPixels fills ARGB ints row by row with stride equal to the width, e.g. a 300 x 300
        // code gives 90000 entries, the layout RGBLuminanceSource takes.
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        // HybridBinarizer thresholds the luminance before QRCodeReader decodes; decode throws when
        // no code is found, which fails the test.
        String id = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)))).getText();
        assertEquals(scanned.getUserId(), id);

        // A second fresh user becomes the scanner, while scanned stays the account to be followed.
        Me.freshUser();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // The decoded id is put in this property for the scan tap; finally clears it even if the
        // toast wait fails, so later tests in the same JVM do not see it.
        System.setProperty("zbar.scan", id);
        try {
            click(me, R.id.me_scan);
            Me.waitToast("添加好友成功");
        } finally {
            System.clearProperty("zbar.scan");
        }
        assertEquals(scanned.getNickName(), follows().get(0).getNickname());
    }

    @Test
    public void nearbyFriendsArePagedAndFollowedAndListedInMyFollowsAndFans() {
        // Ten extra users fill the first nearby page, which the wait below expects to hold exactly
        // 10 entries.
        for (int i = 0; i < 10; i++) {
            Me.freshUser();
        }
        // fan follows user through the API with state 1 before user logs in, so user already has a
        // fan when the fans screen opens.
        UserEntity fan = Me.freshUser();
        UserEntity user = Me.freshUser();
        Backend.login(fan.getAccount(), Backend.PASSWORD);
        Backend.call("/app/information/addfollow", "{\"followuserid\":\"" + user.getUserId() + "\",\"state\":1}");
        Backend.login(user.getAccount(), Backend.PASSWORD);
        MainActivity main = Backend.main();
        View me = Me.meTab(main);
        click(me, R.id.rl_nearby_frends);
        NearbyFriendsActivity nearby = Backend.open(main, NearbyFriendsActivity.class);
        RecyclerView rows = nearby.findViewById(R.id.recyclerView_friend);
        @SuppressWarnings("unchecked")
        BaseQuickAdapter<NearbyFriends.Friend, ?> friends = (BaseQuickAdapter<NearbyFriends.Friend, ?>) rows.getAdapter();
        Backend.waitFor(() -> friends.getData().size() == 10);
        Me.row(rows, 0);
        // The first scroll to the end runs under Backend.unreachable; only after returning to the
        // top and scrolling down again must more than 10 entries be loaded.
        Backend.unreachable(() -> rows.scrollBy(0, 100000));
        rows.scrollBy(0, -100000);
        rows.scrollBy(0, 100000);
        Backend.waitFor(() -> friends.getData().size() > 10);

        // The wait polls this same entity's followtype, so the follow tap must update the
        // adapter's object in place to reach 1.
        NearbyFriends.Friend first = friends.getData().get(0);
        ImageView follow = Me.row(rows, 0).findViewById(R.id.iv_friend_attention);
        follow.performClick();
        Backend.waitFor(() -> first.getFollowtype() == 1);
        // The row is looked up again after the change rather than reusing the earlier view.
        follow = Me.row(rows, 0).findViewById(R.id.iv_friend_attention);
        assertEquals(R.drawable.friend_isactention, shadowOf(follow.getBackground()).getCreatedFromResId());
        assertEquals(first.getNickname(), follows().get(0).getNickname());

        // My follows and my fans both open MyFollowActivity; only the title text tells them apart.
        click(me, R.id.ll_fl);
        MyFollowActivity mine = Backend.open(main, MyFollowActivity.class);
        assertEquals("我的关注", text(mine, R.id.title_title));
        RecyclerView followRows = mine.findViewById(R.id.recyclerView_follow);
        Backend.waitFor(() -> ((BaseQuickAdapter<?, ?>) followRows.getAdapter()).getData().size() > 0);
        assertEquals(first.getNickname(), text(Me.row(followRows, 0), R.id.tv_follow_name));
        click(me, R.id.ll_fans);
        MyFollowActivity fans = Backend.open(main, MyFollowActivity.class);
        assertEquals("我的粉丝", text(fans, R.id.title_title));
        RecyclerView fanRows = fans.findViewById(R.id.recyclerView_follow);
        Backend.waitFor(() -> ((BaseQuickAdapter<?, ?>) fanRows.getAdapter()).getData().size() > 0);
        assertEquals(fan.getNickName(), text(Me.row(fanRows, 0), R.id.tv_follow_name));

        @SuppressWarnings("unchecked")
        MyFollow.MyFollowList followed = ((BaseQuickAdapter<MyFollow.MyFollowList, ?>) followRows.getAdapter()).getData().get(0);
        Me.row(followRows, 0).findViewById(R.id.iv_follow_attention).performClick();
        Backend.waitFor(() -> followed.getFollowtype() == 0);
        ImageView unfollowed = Me.row(followRows, 0).findViewById(R.id.iv_follow_attention);
        assertEquals(R.drawable.friend_addactention, shadowOf(unfollowed.getBackground()).getCreatedFromResId());
        // first was this user's only follow, so unfollowing it must leave the server list empty.
        assertTrue(follows().isEmpty());
    }
}
