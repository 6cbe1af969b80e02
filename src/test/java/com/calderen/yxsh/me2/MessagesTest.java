/*
 * Checks the message centre: its four badge counts, its comment, reply, praise and system lists
 * with their paging, where comment and reply rows lead, and that the badges hide once the lists
 * have been seen. The test posts 11 pending items and a comment of its own, then logs a second
 * seeded user in and has that user praise, comment and reply 11 times each and comment on a video,
 * a spot and a shop, so that every list has more than one page. Expected counts come from the same
 * endpoint the centre reads.
 */
package com.calderen.yxsh.me2;

import static com.calderen.yxsh.Backend.text;
import static com.calderen.yxsh.me2.Me2.*;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.calderen.yxsh.Backend;
import com.calderen.yxsh.R;
import com.calderen.yxsh.ui.fishgroup.CommentDetListAtivity;
import com.calderen.yxsh.ui.fishgroup.FishGroupDetActivity;
import com.calderen.yxsh.ui.fishshop.FishShopDetActivity;
import com.calderen.yxsh.ui.me.InfoCommentActivity;
import com.calderen.yxsh.ui.me.InfoSystemActivity;
import com.calderen.yxsh.ui.me.InfoZanActivity;
import com.calderen.yxsh.ui.me.InforReplyActivity;
import com.calderen.yxsh.ui.me.MyInformationActivity;
import com.calderen.yxsh.ui.start.AllPostDetActivity;
import com.calderen.yxsh.ui.video.VideoDetActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The message centre: counts, the four paged lists and where their rows lead. */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest {

    /**
     * Most of the test is seeding; only from opening the centre onward are screens driven.
     */
    @Test
    public void messageCentreCountsPagedListsAndTheirTargets() {
        Backend.login();
        // Eleven posts give eleven targets for the other user, one more than a page of 10.
        for (int i = 0; i < 11; i++) {
            post("消息" + i);
        }
        String post = first("/app/information/getmyinformation", "{\"auditstate\":0}", "informationid");
        Backend.call("/app/information/addcomment", "{\"informationid\":\"" + post + "\",\"commentbody\":\"我的评论\"}");
        String comment = first("/app/information/getcommentininformation", "{\"informationId\":\"" + post + "\"}", "commentid");
        String video = null;
        // Keeps the last video among up to 50 passed posts; if none is a video, video stays null.
        for (JsonObject o : list("/app/information/getmyinformation", "{\"auditstate\":1,\"size\":50}")) {
            if (o.get("isvideo").getAsInt() == 1) video = o.get("informationid").getAsString();
        }
        String spot = addSite(1), shop = addSite(2);
        // Calls made with this token act as the other user, so they count as messages to the
        // logged-in one.
        String other = token("13800000002");
        for (JsonObject o : list("/app/information/getmyinformation", "{\"auditstate\":0,\"size\":11}")) {
            String id = o.get("informationid").getAsString();
            Backend.call(other, "/app/information/addordeletepraise", "{\"praiseid\":\"" + id + "\"}");
            Backend.call(other, "/app/information/addcomment", "{\"informationid\":\"" + id + "\",\"commentbody\":\"评论\"}");
            Backend.call(other, "/app/information/addcomment", "{\"mycommentsid\":\"" + comment + "\",\"commentbody\":\"回复你\"}");
        }
        Backend.call(other, "/app/information/addcomment", "{\"informationid\":\"" + video + "\",\"commentbody\":\"好视频\"}");
        for (String site : new String[]{spot, shop}) {
            Backend.call(other, "/app/anglingsiteandshop/addcomment", "{\"anglingsiteid\":\"" + site + "\",\"commentbody\":\"不错\",\"accountlevel\":5}");
        }
        // Counts are read after seeding and before the centre opens, so the badges must show these
        // values.
        JsonObject counts = data("/app/msg/getmsgnum", "{}").getAsJsonObject();

        MyInformationActivity center = fromMe(R.id.me_info, MyInformationActivity.class);
        // The system badge turning visible marks the point at which the counts have loaded.
        Backend.waitFor(() -> center.findViewById(R.id.fl_sys_num).getVisibility() == View.VISIBLE);
        int[] badges = {R.id.tv_comment_num, R.id.tv_zan_num, R.id.tv_reply_num, R.id.tv_sys_num};
        String[] keys = {"commentnum", "praisenum", "replynum", "sessionnum"};
        for (int i = 0; i < 4; i++) {
            assertEquals(counts.get(keys[i]).getAsString(), ((TextView) center.findViewById(badges[i])).getText().toString());
        }

        InfoCommentActivity comments = pagedList(center, R.id.rl_commnet, InfoCommentActivity.class);
        RecyclerView rows = comments.findViewById(R.id.rc_commnet);
        // Maps commenttype to the detail screen and the intent extra; for type 1 the expected id
        // comes from the row's asiid field.
        Object[][] targets = {{1, AllPostDetActivity.class, "informationid", null}, {4, VideoDetActivity.class, "id", video},
                {11, FishGroupDetActivity.class, "id", spot}, {12, FishShopDetActivity.class, "id", shop}};
        for (Object[] t : targets) {
            int row = find(rows, "commenttype", String.valueOf(t[0]));
            click(rows, row);
            // Takes the intent started for that screen class and compares its extra with the
            // expected id.
            Intent next = Backend.started(comments, (Class<?>) t[1]);
            assertEquals(t[3] == null ? json(((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData().get(row)).get("asiid").getAsString() : t[3],
                    next.getStringExtra((String) t[2]));
        }

        InforReplyActivity replies = pagedList(center, R.id.rl_reply, InforReplyActivity.class);
        assertEquals("回复你", text(replies.findViewById(R.id.rc_commnet), 0, R.id.tv_comment_content));
        click(replies.findViewById(R.id.rc_commnet), 0);
        // A reply row opens the thread of the comment it answers, whose text is the test's own
        // comment.
        CommentDetListAtivity thread = Backend.open(replies, CommentDetListAtivity.class);
        assertEquals("我的评论", ((TextView) thread.findViewById(R.id.tv_det_content)).getText().toString());
        RecyclerView threadRows = thread.findViewById(R.id.rv_comemntlist);
        // The thread shows its first page of 10 of the 11 replies.
        Backend.waitFor(() -> threadRows.getAdapter().getItemCount() == 10);

        InfoZanActivity zans = pagedList(center, R.id.rl_zan, InfoZanActivity.class);
        assertEquals("江边老王", text(zans.findViewById(R.id.rc_commnet), 0, R.id.tv_nikename));
        InfoSystemActivity system = pagedList(center, R.id.rl_sys, InfoSystemActivity.class);
        assertEquals("提交提醒", text(system.findViewById(R.id.rc_commnet), 0, R.id.tv_nikename));

        // Resuming the centre reloads its counts; having opened each list, the badges must turn
        // invisible.
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(center);
        Backend.waitFor(() -> center.findViewById(R.id.fl_sys_num).getVisibility() == View.INVISIBLE);
        for (int badge : new int[]{R.id.fl_conment_num, R.id.fl_zan_num, R.id.fl_repiy_num}) {
            assertEquals(View.INVISIBLE, center.findViewById(badge).getVisibility());
        }
    }
}
