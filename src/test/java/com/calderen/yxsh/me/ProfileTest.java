/*
 * Tests the profile screen, reached by tapping the avatar on the me tab, and the nickname,
 * password, phone and address screens it opens. Results from child screens come back through
 * receiveResult or by pausing and resuming the list screen. Outcomes are checked on the server, by
 * serverUser, by logging in again, or by fetching an uploaded file. The avatar upload is followed
 * through log lines written by ShadowLog and through timed waits.
 */
package com.calderen.yxsh.me;

import static com.calderen.yxsh.Backend.text;
import static com.calderen.yxsh.Backend.type;
import static com.calderen.yxsh.me.Me.click;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.widget.DatePicker;

import com.calderen.yxsh.Backend;
import com.calderen.yxsh.R;
import com.calderen.yxsh.entity.MyUserInfo;
import com.calderen.yxsh.entity.UserEntity;
import com.calderen.yxsh.ui.me.AddAddressActivity;
import com.calderen.yxsh.ui.me.ChangeNikeNameActivity;
import com.calderen.yxsh.ui.me.ChangePasswordActivity;
import com.calderen.yxsh.ui.me.ChangePhoneNoActivity;
import com.calderen.yxsh.ui.me.MyInfoActivity;
import com.calderen.yxsh.ui.me.MyShippingAddressActivity;
import com.calderen.yxsh.ui.start.MainActivity;
import com.google.gson.Gson;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import backend.Server;

/** The profile screen (MyInfoActivity) and the screens it opens: nickname, password, phone, addresses. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    /**
     * Opens the profile the way a user does, from the me tab's avatar.
     */
    private static MyInfoActivity profile(MainActivity main) {
        Me.click(Me.meTab(main), R.id.me_headimg);
        return Backend.open(main, MyInfoActivity.class);
    }

    /**
     * The current session's personal data as stored on the server.
     */
    private static UserEntity serverUser() {
        return new Gson().fromJson(Backend.call("/app/user/getpersonaldata", "{}"), MyUserInfo.class).getData();
    }

    /**
     * True if any log entry under tag has exactly this message.
     */
    private static boolean logged(String tag, String message) {
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(log -> message.equals(log.msg));
    }

    @Test
    public void profileChangesAreSavedOnTheServer() throws Exception {
        UserEntity user = Me.freshUser();
        MyInfoActivity info = profile(Backend.main());
        // A fresh user has no gender or birthday yet, so the placeholder texts show.
        assertEquals(user.getNickName(), text(info, R.id.tv_nickname));
        assertEquals(user.getAccount(), text(info, R.id.tv_old_phone));
        assertEquals("未设置", text(info, R.id.tv_sex));
        assertEquals("请选择生日", text(info, R.id.tv_birthday));

        click(info, R.id.rl_info_changenike);
        ChangeNikeNameActivity nick = Backend.open(info, ChangeNikeNameActivity.class);
        // Quotes in the nickname must survive the JSON round trip; the saved value is compared
        // exactly below.
        type(nick, R.id.et_nickname, "湖边\"钓客\"");
        click(nick, R.id.title_right);
        // Robolectric does not pass a finished child's result back by itself; receiveResult hands
        // nick's result code and intent to the profile.
        shadowOf(info).receiveResult(nick.getIntent(), shadowOf(nick).getResultCode(), shadowOf(nick).getResultIntent());
        click(info, R.id.rl_info_sex);
        // Dialog item 1 is the choice saved as gender 2, as asserted below.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        click(info, R.id.rl_info_birthday);
        android.view.View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((DatePicker) Me.find(picker, v -> v instanceof DatePicker)).updateDate(1990, 4, 20);
        Me.byText(picker, "确定").performClick();
        assertEquals("1990-05-20", text(info, R.id.tv_birthday));

        click(info, R.id.rl_info_img);
        // The avatar tap starts an ACTION_GET_CONTENT picker; the test answers it with a file URI.
        Intent pick = shadowOf(info).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        File image = new File(info.getCacheDir(), "avatar.jpg");
        byte[] bytes = {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xE0, 1, 2, 3, 4, (byte) 0xFF, (byte) 0xD9};
        // These bytes are later compared with what the server stores at the upload key.
        Files.write(image.toPath(), bytes);
        shadowOf(info).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        // the upload's grant cannot be had: the loading dialog goes and the user may try again
        Backend.unreachable(() -> info.findViewById(R.id.title_right).performClick());
        // After the first save attempt, the loading dialog is no longer showing.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        info.findViewById(R.id.title_right).performClick();
        // The second save reaches the upload service, which the profile logs on response.
        Backend.waitFor(() -> logged(MyInfoActivity.class.getName(), "oss response received"));
        // Polls for up to 10 seconds, every 20 ms, for the upload success log; running out of time
        // does not fail here.
        for (long end = System.currentTimeMillis() + 10000; !logged("PutObject", "UploadSuccess") && System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
        }
        Thread.sleep(500);
        // Half a second later the server still has the old nickname, because the upload's
        // completion waits for the main thread.
        assertEquals("the upload's completion waits for the main thread", user.getNickName(), serverUser().getNickName());
        // Only after the success toast has been waited for is the full change checked on the
        // server.
        Me.waitToast("资料修改成功");

        UserEntity saved = serverUser();
        assertEquals("湖边\"钓客\"", saved.getNickName());
        assertEquals(2, saved.getGender());
        assertEquals("1990-05-20", saved.getBirthday());
        // headImg is the image host's URL plus the upload key; fetching "/" plus that key must
        // return the exact bytes written above.
        String key = saved.getHeadImg().substring("http://images.example/".length());
        assertTrue(key, key.startsWith("filepath/image/"));
        assertArrayEquals(bytes, Backend.get("/" + key));
    }

    @Test
    public void passwordChangesWithTheOldOneAndPhoneWithACode() {
        UserEntity user = Me.freshUser();
        MyInfoActivity info = profile(Backend.main());
        click(info, R.id.rl_info_pwd);
        ChangePasswordActivity pwd = Backend.open(info, ChangePasswordActivity.class);
        // The mismatched confirmation is reported first even though the old password is also
        // wrong; then the wrong old password; then success.
        type(pwd, R.id.et_old_pwd, "wrong1");
        type(pwd, R.id.et_new_pwd, "654321");
        type(pwd, R.id.et_sure_pwd, "654320");
        click(pwd, R.id.title_right);
        Me.waitToast("两次输入的密码不一致");
        type(pwd, R.id.et_sure_pwd, "654321");
        click(pwd, R.id.title_right);
        Me.waitToast("原密码错误");
        type(pwd, R.id.et_old_pwd, Backend.PASSWORD);
        click(pwd, R.id.title_right);
        Me.waitToast("密码修改成功");
        assertTrue(pwd.isFinishing());
        // Logging in with the new password yields the same user id.
        assertEquals(user.getUserId(), Backend.login(user.getAccount(), "654321").getUserId());

        click(info, R.id.rl_info_phone);
        ChangePhoneNoActivity phone = Backend.open(info, ChangePhoneNoActivity.class);
        String number = Me.newPhone();
        type(phone, R.id.et_phone, number);
        click(phone, R.id.tv_get_code);
        // Server.lastCode exposes the code sent to a number; it stays null until the code request
        // arrives.
        Backend.waitFor(() -> Server.lastCode(number) != null);
        type(phone, R.id.et_code, Server.lastCode(number));
        click(phone, R.id.title_right);
        Me.waitToast("手机号修改成功");
        assertTrue(phone.isFinishing());
        // The new number and the new password together log in the same user.
        assertEquals(user.getUserId(), Backend.login(number, "654321").getUserId());
    }

    @Test
    public void addressesAreListedAddedEditedAndDeleted() {
        Me.freshUser();
        MyInfoActivity info = profile(Backend.main());
        click(info, R.id.rl_info_address);
        MyShippingAddressActivity list = Backend.open(info, MyShippingAddressActivity.class);
        RecyclerView rows = list.findViewById(R.id.recyclerView_address);

        click(list, R.id.tv_add_address);
        AddAddressActivity add = Backend.open(list, AddAddressActivity.class);
        // An empty form is refused before anything is sent.
        click(add, R.id.title_right);
        Me.waitToast("请输入联系人和电话");
        type(add, R.id.et_address_name, "张三");
        type(add, R.id.et_address_phone, "13912345678");
        type(add, R.id.et_address_province, "湖北省");
        type(add, R.id.et_address_city, "武汉市");
        type(add, R.id.et_address_county, "洪山区");
        click(add, R.id.title_right);
        Me.waitToast("地址添加成功");
        // The list reloads on resume, so pause and resume bring in the new address.
        Me.resume(list);
        Backend.waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 1);
        // Province, city and county are joined with no separator.
        assertEquals("湖北省武汉市洪山区", text(Me.row(rows, 0), R.id.tv_address_address));

        // The title's right button is tapped first, so the row tap opens AddAddressActivity filled
        // in for editing.
        click(list, R.id.title_right);
        Me.row(rows, 0).performClick();
        AddAddressActivity edit = Backend.open(list, AddAddressActivity.class);
        assertEquals("张三", text(edit, R.id.et_address_name));
        type(edit, R.id.et_address_name, "李四");
        click(edit, R.id.title_right);
        Me.waitToast("地址修改成功");
        Me.resume(list);
        Backend.waitFor(() -> "李四".equals(text(Me.row(rows, 0), R.id.tv_address_name)));

        click(list, R.id.title_right);
        Me.row(rows, 0).findViewById(R.id.iv_address_delete).performClick();
        Me.waitToast("地址删除成功");
        // After deleting, the adapter is empty at once, with no resume.
        assertEquals(0, rows.getAdapter().getItemCount());
    }
}
