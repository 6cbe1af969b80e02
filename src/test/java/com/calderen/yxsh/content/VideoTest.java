/*
 * Covers the video home, reached from main-grid cell 2, and the screens it leads to: the banner,
 * hot and category lists, friend videos, search, the video detail with its comments, and the reply
 * screen. videoHome and detail seed friend videos of send type 4 and open those screens. Each test
 * then compares what the lists hold with backend replies or with requests recorded in Flow.sent.
 * Titles carry a Flow.mark prefix so only this run's items match. Counts of 10 and 11 straddle the
 * first page so that the second page is checked too.
 */
package com.calderen.yxsh.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.calderen.yxsh.Backend;
import com.calderen.yxsh.R;
import com.calderen.yxsh.entity.CommnetEntity;
import com.calderen.yxsh.entity.VideoFourEntity;
import com.calderen.yxsh.entity.VideoType;
import com.calderen.yxsh.ui.start.MainActivity;
import com.calderen.yxsh.ui.video.FeaturedActivity;
import com.calderen.yxsh.ui.video.ReplyActivity;
import com.calderen.yxsh.ui.video.SearchActivity;
import com.calderen.yxsh.ui.video.VideoDetActivity;
import com.calderen.yxsh.ui.video.VideoMainActivity;
import com.calderen.yxsh.ui.video.VideoTypeListActivity;
import com.google.gson.JsonObject;
import com.youth.banner.Banner;

import androidx.test.platform.app.InstrumentationRegistry;

import cn.jzvd.JZVideoPlayerStandard;

import java.time.Duration;
import java.util.Base64;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class VideoTest {

    /** The video home, after the user has published `videos` friend videos. */
    static VideoMainActivity videoHome(MainActivity main, String... videos) {
        for (String title : videos) {
            // Friend videos are published under release id r43, which the category test later
            // counts after opening category row 2.
            Flow.publish(4, title, "r43", true);
        }
        VideoMainActivity home = Backend.grid(main, 2, VideoMainActivity.class);
        RecyclerView classify = home.findViewById(R.id.rc_video_sort);
        RecyclerView friends = home.findViewById(R.id.rc_video_ffriend);
        // Returns only when the category list has an adapter and the friend list has at least one
        // row, so callers can read both right away.
        Backend.waitFor(() -> classify.getAdapter() != null && Flow.rows(friends) > 0);
        return home;
    }

    @Test
    public void videoHomeShowsBannerListsFriendsAndSearch() {
        String mark = Flow.mark();
        VideoMainActivity home = videoHome(Flow.start(), mark + 1, mark + 2, mark + 3, mark + 4);
        JsonObject view = Backend.reply("/app/information/videoview", "{}").getAsJsonObject("data");
        Banner banner = home.findViewById(R.id.banner_video);
        // The banner's first child is its ViewPager, and its second holds the title text. Both are
        // read by index.
        ViewPager pages = (ViewPager) banner.getChildAt(0);
        assertEquals(view.getAsJsonArray("topvideo").size(), pages.getAdapter().getCount());
        TextView bannerTitle = (TextView) ((ViewGroup) banner.getChildAt(1)).getChildAt(0);
        String topTitle = view.getAsJsonArray("topvideo").get(0).getAsJsonObject().get("title").getAsString();
        assertEquals(topTitle, bannerTitle.getText().toString());
        RecyclerView hot = home.findViewById(R.id.rc_hotshow);
        RecyclerView classify = home.findViewById(R.id.rc_video_sort);
        assertEquals(view.getAsJsonArray("hot").size(), Flow.rows(hot));
        assertEquals("台钓", Backend.text(classify, 0, R.id.video_title));
        RecyclerView friends = home.findViewById(R.id.rc_video_ffriend);
        // Four friend videos are shown, matching the size 4 that the random button asks for.
        assertEquals(4, Flow.rows(friends));

        // Tapping the first banner page starts the detail for the first top video, passing its
        // informationid as the extra id.
        pages.getChildAt(0).performClick();
        Intent detail = Backend.started(home, VideoDetActivity.class);
        assertEquals(view.getAsJsonArray("topvideo").get(0).getAsJsonObject().get("informationid").getAsString(),
                detail.getStringExtra("id"));
        Backend.row(hot, 0).performClick();
        assertEquals(Flow.<VideoType>item(hot, 0).getReleaseId(), ((VideoType) Backend.open(home, VideoTypeListActivity.class)
                .getIntent().getSerializableExtra("VideoType")).getReleaseId());

        Set<String> shown = new HashSet<>();
        // Presses the random button ten times. Each press must first ask for four friend videos,
        // and across all presses more than four distinct titles must appear.
        for (int press = 0; press < 10; press++) {
            int asked = Flow.sent.size();
            home.findViewById(R.id.radom_video).performClick();
            assertTrue(Flow.sent.get(asked).contains("getfriendvideolist {\"size\":4}"));
            Backend.settle();
            for (int i = 0; i < Flow.rows(friends); i++) {
                shown.add(Backend.text(friends, i, R.id.video_title));
            }
        }
        assertTrue(shown.size() > 4);
        home.findViewById(R.id.ll_serch).performClick();
        Backend.open(home, SearchActivity.class);
        Backend.waitFor(() -> true);
        home.findViewById(R.id.more_video).performClick();
        // The more button on the video home opens the featured screen with isfhome set to
        // "diaoyou".
        assertEquals("diaoyou", Backend.open(home, FeaturedActivity.class).getIntent().getStringExtra("isfhome"));
    }

    @Test
    public void categoryAndMoreVideosComeInPages() {
        String mark = Flow.mark();
        String[] videos = new String[11];
        // Eleven titles, mark+0 to mark+10, one more than the first page.
        for (int i = 0; i < 11; i++) {
            videos[i] = mark + i;
        }
        MainActivity main = Flow.start();
        main.findViewById(R.id.home_morevideo).performClick();
        FeaturedActivity chosen = Backend.open(main, FeaturedActivity.class);
        assertEquals("精选视频", ((TextView) chosen.findViewById(R.id.title_title)).getText().toString());
        int official = Backend.reply("/app/information/getmorehotprogramlist", "{}").get("count").getAsInt();
        // The chosen-videos screen from the main screen lists every official hot program in one
        // list, as many as the backend counts.
        Backend.waitFor(() -> Flow.rows(chosen.findViewById(R.id.rv_featured_video)) == official);
        VideoMainActivity home = videoHome(main, videos);
        RecyclerView classify = home.findViewById(R.id.rc_video_sort);
        // Category row 2 is 路亚. Its list pages by ten, newest first.
        Backend.row(classify, 2).performClick();
        VideoTypeListActivity type = Backend.open(home, VideoTypeListActivity.class);
        assertEquals("路亚", ((TextView) type.findViewById(R.id.title_title)).getText().toString());
        RecyclerView typeList = type.findViewById(R.id.rc_video_type);
        Backend.waitFor(() -> Flow.rows(typeList) == 10);
        assertEquals(mark + 10, Backend.text(typeList, 0, R.id.video_title));
        Flow.loadMore(type.findViewById(R.id.sf_type));
        int total = Backend.reply("/app/information/getvideobyrid", "{\"releaseid\":\"r43\"}").get("count").getAsInt();
        // For example, with 15 videos under r43 the list holds 15 after the second page, and with
        // 30 it holds 20.
        assertEquals(Math.min(total, 20), Flow.rows(typeList));
        Backend.row(typeList, 0).performClick();
        assertEquals(Flow.<VideoFourEntity.VedioFourBean>item(typeList, 0).getInformationid(),
                Backend.open(type, VideoDetActivity.class).getIntent().getStringExtra("id"));

        home.findViewById(R.id.more_video).performClick();
        FeaturedActivity friends = Backend.open(home, FeaturedActivity.class);
        assertEquals("钓友视频", ((TextView) friends.findViewById(R.id.title_title)).getText().toString());
        RecyclerView list = friends.findViewById(R.id.rv_featured_video);
        Backend.waitFor(() -> Flow.rows(list) == 10);
        Flow.loadMore(friends.findViewById(R.id.sf_smart));
        // The friend list sends its page as a quoted string, "page":"2", unlike the numeric page
        // that getlist sends.
        assertTrue(Flow.last("getfriendvideolist").contains("\"page\":\"2\""));
        // Row 10 is the first row of page 2, which is the oldest title, mark+0.
        assertEquals(mark + 0, Backend.text(list, 10, R.id.video_title));
    }

    @Test
    public void searchListsTheMatchingVideosAndAnEmptyWordSendsNothing() {
        String mark = Flow.mark();
        String[] videos = new String[10];
        for (int i = 0; i < 10; i++) {
            // Titles put 钓 after the mark, so the mark alone matches all ten, while a 无 prefix
            // matches none.
            videos[i] = mark + "钓" + i;
        }
        VideoMainActivity home = videoHome(Flow.start(), videos);
        home.findViewById(R.id.ll_serch).performClick();
        SearchActivity search = Backend.open(home, SearchActivity.class);
        EditText box = search.findViewById(R.id.et_search);
        RecyclerView list = search.findViewById(R.id.rv_featured_video);
        // Searching the mark, then a word with no match, then the mark again gives 10, 0 and 10
        // rows, so each search replaces the results rather than adding to them.
        for (String word : new String[]{mark, "无" + mark, mark}) {
            box.setText(word);
            Backend.waitFor(() -> Flow.rows(list) == (word.equals(mark) ? 10 : 0));
        }
        assertTrue(Backend.text(list, 0, R.id.video_title).startsWith(mark + "钓"));
        // Ten matches fill one page, and the page-2 reply adds nothing, so the count stays at 10.
        Flow.loadMore(search.findViewById(R.id.sf_smart));
        assertEquals(10, Flow.rows(list));
        // Every item's description starts with 说明 followed by its title, so this word starts a new
        // search. A failed page request for it is then retried as page "2".
        box.setText("说明" + mark);
        Backend.settle();
        Backend.unreachable(() -> Flow.loadMore(search.findViewById(R.id.sf_smart)));
        Flow.loadMore(search.findViewById(R.id.sf_smart));
        assertTrue(Flow.last("getfriendvideolist").contains("\"page\":\"2\""));
        int asked = Flow.sent.size();
        // Clearing the box empties it without sending any request.
        search.findViewById(R.id.iv_clear).performClick();
        Backend.waitFor(() -> true);
        assertEquals("", box.getText().toString());
        assertEquals(asked, Flow.sent.size());
        Backend.row(list, 0).performClick();
        assertEquals(Flow.<VideoFourEntity.VedioFourBean>item(list, 0).getInformationid(),
                Backend.open(search, VideoDetActivity.class).getIntent().getStringExtra("id"));
    }

    /** The detail of the newest friend video, opened from the video home's list of all friend videos. */
    static VideoDetActivity detail(MainActivity main) {
        VideoMainActivity home = videoHome(main);
        home.findViewById(R.id.more_video).performClick();
        FeaturedActivity friends = Backend.open(home, FeaturedActivity.class);
        RecyclerView list = friends.findViewById(R.id.rv_featured_video);
        // Waits for the newest friend video to be listed before opening it.
        Backend.waitFor(() -> Flow.rows(list) > 0);
        Backend.row(list, 0).performClick();
        VideoDetActivity detail = Backend.open(friends, VideoDetActivity.class);
        TextView title = detail.findViewById(R.id.jz_title);
        // Returns only after the player title has text, so callers can read the detail's fields
        // right away.
        Backend.waitFor(() -> title.getText().length() > 0);
        return detail;
    }

    /**
     * Returns the drawable resource the like icon's background was created from, which tells
     * det_like apart from det_islike.
     */
    static int icon(VideoDetActivity detail) {
        return shadowOf(detail.findViewById(R.id.iv_islike).getBackground()).getCreatedFromResId();
    }

    @Test
    public void videoDetailPlaysAndIsLikedCollectedAndShared() {
        String mark = Flow.mark();
        MainActivity main = Flow.start();
        // The video just published is the newest friend video, so detail() opens it.
        String id = Flow.publish(4, mark, "r43", true);
        VideoDetActivity detail = detail(main);
        assertEquals(id, detail.getIntent().getStringExtra("id"));
        assertEquals(mark, ((TextView) detail.findViewById(R.id.jz_title)).getText().toString());
        assertEquals("说明" + mark, ((TextView) detail.findViewById(R.id.jz_content)).getText().toString());
        assertEquals("http://media.example/video/" + mark + ".mp4", ((JZVideoPlayerStandard) detail.findViewById(R.id.JZ)).getCurrentUrl());
        // The backend's count of related videos for this id is what the related list must show
        // exactly.
        int related = Backend.reply("/app/information/getvideobyrid", "{\"informationId\":\"" + id + "\"}").get("count").getAsInt();
        assertTrue(related > 0);
        Backend.waitFor(() -> Flow.rows(detail.findViewById(R.id.rc_related)) == related);

        TextView likes = detail.findViewById(R.id.tv_zan_num);
        View like = detail.findViewById(R.id.tv_det_zannum);
        assertEquals("0", likes.getText().toString());
        // Likes and then unlikes, so the count goes from 0 to 1 and back to 0. Each wait also
        // requires the button to be clickable again before the next tap.
        for (String count : new String[]{"1", "0"}) {
            like.performClick();
            Backend.waitFor(() -> likes.getText().toString().equals(count) && like.isClickable());
        }
        assertEquals(R.drawable.det_like, icon(detail));
        detail.findViewById(R.id.tv_det_islike).performClick();
        // Tapping collect switches the icon's background to det_islike.
        Backend.waitFor(() -> icon(detail) == R.drawable.det_islike);

        detail.findViewById(R.id.iv_share).performClick();
        ShadowAlertDialog share = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(mark, share.getTitle().toString());
        // Video shares link to secondskill_.html, unlike the posts' skill_.html. The query is the
        // Base64 of informationId=<id>.
        assertEquals("说明" + mark + "\nhttp://share.example/staticFile/secondskill_.html?"
                + Base64.getEncoder().encodeToString(("informationId=" + id).getBytes()), share.getMessage().toString());
    }

    @Test
    public void videoCommentsArePagedPostedLikedAndOpened() {
        MainActivity main = Flow.start();
        String id = Flow.publish(4, Flow.mark(), "r42", true);
        // Eleven comments, 评论0 to 评论10. Newest first puts 评论10 at row 0, and after page 2, 评论0 at
        // row 10.
        for (int i = 0; i < 11; i++) {
            Flow.comment("informationid", id, "评论" + i);
        }
        VideoDetActivity detail = detail(main);
        RecyclerView comments = detail.findViewById(R.id.rc_vcomment);
        Backend.waitFor(() -> Flow.rows(comments) == 10);
        assertEquals("评论10", Backend.text(comments, 0, R.id.tv_comment_content));
        Flow.loadMore(detail.findViewById(R.id.rf_videocomment));
        assertEquals("评论0", Backend.text(comments, 10, R.id.tv_comment_content));
        // After a pause and resume, loading more must still leave 评论0 at row 10, so rows are
        // neither duplicated nor shifted.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(detail);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(detail);
        Backend.settle();
        Flow.loadMore(detail.findViewById(R.id.rf_videocomment));
        assertEquals("评论0", Backend.text(comments, 10, R.id.tv_comment_content));

        View send = detail.findViewById(R.id.video_commit);
        send.performClick();
        // Sending with an empty box only shows the prompt toast.
        Backend.waitFor(() -> "请输入评论类容".equals(ShadowToast.getTextOfLatestToast()));
        EditText box = detail.findViewById(R.id.video_comment);
        box.setText("好视频");
        Backend.waitFor(() -> true);
        send.performClick();
        // The dialog shown by the send must be closed by the time the success toast appears, and
        // the box is cleared.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        Backend.waitFor(() -> "评论成功".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(loading.isShowing());
        assertEquals("", box.getText().toString());
        // Runs main-looper tasks posted with up to one second's delay, after which the new comment
        // must reach row 0.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Backend.waitFor(() -> Flow.<CommnetEntity>item(comments, 0).getCommentbody().equals("好视频"));
        Flow.loadMore(detail.findViewById(R.id.rf_videocomment));
        // With the new comment on top, 评论0 moves to row 11 after the next page.
        assertEquals("评论0", Backend.text(comments, 11, R.id.tv_comment_content));

        Backend.row(comments, 0).findViewById(R.id.ll_zan).performClick();
        Backend.waitFor(() -> Backend.text(comments, 0, R.id.tv_zan_num).equals("1"));
        Backend.row(comments, 0).performClick();
        // Tapping a comment opens the reply screen, passing the whole comment as the comEntity
        // extra.
        CommnetEntity opened = (CommnetEntity) Backend.open(detail, ReplyActivity.class).getIntent().getSerializableExtra("comEntity");
        assertEquals(Flow.<CommnetEntity>item(comments, 0).getCommentid(), opened.getCommentid());
    }

    @Test
    public void repliesArePagedLikedAndAnswered() {
        MainActivity main = Flow.start();
        String id = Flow.publish(4, Flow.mark(), "r42", true);
        Flow.comment("informationid", id, "楼主");
        // The single comment's id comes from the backend and is used as mycommentsid for eleven
        // replies.
        String comment = Backend.reply("/app/information/getcommentininformation", "{\"informationId\":\"" + id + "\"}")
                .getAsJsonArray("data").get(0).getAsJsonObject().get("commentid").getAsString();
        for (int i = 0; i < 11; i++) {
            Flow.comment("mycommentsid", comment, "回复" + i);
        }
        VideoDetActivity detail = detail(main);
        RecyclerView comments = detail.findViewById(R.id.rc_vcomment);
        Backend.waitFor(() -> Flow.rows(comments) == 1);
        Backend.row(comments, 0).performClick();
        ReplyActivity reply = Backend.open(detail, ReplyActivity.class);
        assertEquals("评论回复", ((TextView) reply.findViewById(R.id.title_title)).getText().toString());
        assertEquals("钓鱼达人", ((TextView) reply.findViewById(R.id.tv_nikename)).getText().toString());
        assertEquals("楼主", ((TextView) reply.findViewById(R.id.tv_comment_content)).getText().toString());
        TextView count = reply.findViewById(R.id.tv_reply_num);
        RecyclerView replies = reply.findViewById(R.id.rv_comemntlist);
        Backend.waitFor(() -> Flow.rows(replies) == 10);
        // The count shows all 11 replies, while the list holds only the first 10.
        assertEquals("11", count.getText().toString());
        Flow.loadMore(reply.findViewById(R.id.smart_comment));
        // 回复10 at row 10 on page 2 shows that replies are listed oldest first, unlike comments.
        assertEquals("回复10", Backend.text(replies, 10, R.id.tv_comment_content));

        // ll_zan likes the comment shown in the header, while iv_iszan likes a reply row.
        reply.findViewById(R.id.ll_zan).performClick();
        TextView likes = reply.findViewById(R.id.tv_zan_num);
        Backend.waitFor(() -> likes.getText().toString().equals("1"));
        Backend.row(replies, 0).findViewById(R.id.iv_iszan).performClick();
        Backend.waitFor(() -> Backend.text(replies, 0, R.id.tv_zan_num).equals("1"));

        View send = reply.findViewById(R.id.tv_commitcomment);
        send.performClick();
        Backend.waitFor(() -> "请输入评论内容".equals(ShadowToast.getTextOfLatestToast()));
        EditText box = reply.findViewById(R.id.et_comment);
        box.setText("同意");
        send.performClick();
        // Sending raises the count from 11 to 12, together with the success toast.
        Backend.waitFor(() -> count.getText().toString().equals("12") && "评论成功".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("", box.getText().toString());
        Backend.settle();
        Flow.loadMore(reply.findViewById(R.id.smart_comment));
        // The new reply is the newest in an oldest-first list, so it appears at row 11 after the
        // next page.
        assertEquals("同意", Backend.text(replies, 11, R.id.tv_comment_content));
    }
}
