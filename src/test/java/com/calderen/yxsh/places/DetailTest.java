/*
 * Tests spot and shop detail screens opened through a search in their lists: fields, banner,
 * nearby list, review paging, follow, likes, phone, share dialog, map navigation, error reports,
 * writing a review with a picture, and the reply thread of a review. open drives the app from the
 * home screen to a detail screen through Places helpers and returns its controller, so a test can
 * pause and resume it. Each test creates its own site with a name made unique by a nanoTime
 * suffix, so the search finds just that site. The last test checks that the review button does
 * nothing while the details have not loaded.
 */
package com.calderen.yxsh.places;

import static com.calderen.yxsh.Backend.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RatingBar;

import com.calderen.yxsh.Backend;
import com.calderen.yxsh.MyApplication;
import com.calderen.yxsh.R;
import com.calderen.yxsh.entity.FishGroupComment;
import com.calderen.yxsh.ui.fishgroup.CommentActivity;
import com.calderen.yxsh.ui.fishgroup.CommentDetListAtivity;
import com.calderen.yxsh.ui.fishgroup.FishGroupActivity;
import com.calderen.yxsh.ui.fishgroup.FishGroupDetActivity;
import com.calderen.yxsh.ui.fishgroup.UpErrorActivity;
import com.calderen.yxsh.ui.fishshop.FishShopActivity;
import com.calderen.yxsh.ui.fishshop.FishShopDetActivity;
import com.calderen.yxsh.ui.start.LoginActivity;
import com.calderen.yxsh.ui.start.MainActivity;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Spot detail (FishGroupDetActivity) and shop detail (FishShopDetActivity), each opened from its list. */
@RunWith(RobolectricTestRunner.class)
public class DetailTest {

    /**
     * The spot form of detail, datatype 1.
     */
    @Test
    public void spotDetailShowsPagesFollowsLikesCallsSharesNavigatesReportsAndReviews() throws Exception {
        detail(1);
    }

    /**
     * The shop form of detail, datatype 2, where the fee and species lines give way to the
     * nearby-shops title.
     */
    @Test
    public void shopDetailShowsPagesFollowsLikesCallsSharesNavigatesReportsAndReviews() throws Exception {
        detail(2);
    }

    /**
     * Creates a site of the given type, follows it, opens its detail screen, and runs the screen's
     * actions in order; later steps rely on earlier ones, such as the review count 11 before a new
     * review is written.
     */
    private void detail(int datatype) throws Exception {
        // The suffix is nanoTime modulo 100000, for example "详情钓场48213", so the search at open
        // matches this site.
        String name = (datatype == 1 ? "详情钓场" : "详情渔具店") + System.nanoTime() % 100000;
        // With 11 reviews, the first page shows 10 and one load-more brings 11.
        String id = Places.site(datatype, name, 11);
        // Following before the screen opens makes the follow button start as followed.
        Backend.call("/app/anglingsiteandshop/addordeletefollow", "{\"anglingsiteid\":\"" + id + "\",\"type\":0}");
        ActivityController<? extends Activity> controller = open(datatype, name);
        Activity det = controller.get();
        View v = det.getWindow().getDecorView();
        RecyclerView reviews = det.findViewById(R.id.rv_det_comment);
        Backend.waitFor(() -> name.equals(text(v, R.id.tv_det_fishname)) && Places.rows(reviews).size() == 10);
        assertEquals(2, ((ViewPager) ((ViewGroup) det.findViewById(R.id.banner_det)).getChildAt(0)).getAdapter().getCount());
        assertEquals(4f, ((RatingBar) det.findViewById(R.id.rb_det_pinfen)).getRating(), 0);
        assertEquals("武汉市洪山区", text(v, R.id.tv_det_address));
        assertEquals("联系方式: 027-12345678", text(v, R.id.tv_det_phone));
        assertEquals("湖边草地平整。", text(v, R.id.tv_det_troduce));
        if (datatype == 1) {
            assertEquals("可钓鱼种: 鲫鱼、鲤鱼", text(v, R.id.tv_det_fishspecies));
            assertEquals("收费方式: 50元/天", text(v, R.id.tv_det_feeway));
        } else {
            assertEquals("周边渔具店", text(v, R.id.tv_titlename));
            assertEquals(View.GONE, det.findViewById(R.id.tv_det_feeway).getVisibility());
        }
        assertTrue(((RecyclerView) det.findViewById(R.id.rv_det_near)).getAdapter().getItemCount() > 0);
        // One load-more fails with no server reachable, then one succeeds and must bring the 11th
        // review.
        Backend.unreachable(() -> Places.loadMore(det.findViewById(R.id.smart_comment), reviews, false));
        Places.loadMore(det.findViewById(R.id.smart_comment), reviews);
        assertEquals(11, Places.rows(reviews).size());

        assertEquals("已关注", text(v, R.id.tv_isattention));
        det.findViewById(R.id.tv_isattention).performClick();
        // Each click toggles the follow state; the button text and the toast change together.
        Backend.waitFor(() -> "关注".equals(text(v, R.id.tv_isattention)));
        assertEquals("取消关注成功", ShadowToast.getTextOfLatestToast());
        det.findViewById(R.id.tv_isattention).performClick();
        Backend.waitFor(() -> "已关注".equals(text(v, R.id.tv_isattention)));
        assertEquals("关注成功", ShadowToast.getTextOfLatestToast());
        // Liking the first review must raise its like count from 0 to 1.
        Backend.row(reviews, 0).findViewById(R.id.tv_zannum).performClick();
        Backend.waitFor(() -> "1".equals(text(reviews, 0, R.id.tv_zannum)));

        det.findViewById(R.id.iv_det_phone).performClick();
        Intent dial = shadowOf(det).getNextStartedActivity();
        // The phone button opens a dial intent with a tel: URI built from the phone number.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:027-12345678", dial.getDataString());
        Backend.waitFor(() -> true);
        det.findViewById(R.id.iv_share).performClick();
        assertEquals(name, shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        // The shared link ends with a page name by type and, after ".html?", the Base64 of
        // "anglingsiteid=" plus the site id.
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().endsWith((datatype == 1 ? "anglingsite_" : "fishinggear_")
                + ".html?" + java.util.Base64.getEncoder().encodeToString(("anglingsiteid=" + id).getBytes())));
        ShadowAlertDialog.getLatestAlertDialog().dismiss();
        det.findViewById(R.id.rl_goGD).performClick();
        // Without the map app the click only shows the install toast; after Places.amap the same
        // click starts a route intent.
        Backend.waitFor(() -> "请安装高德地图客户端".equals(ShadowToast.getTextOfLatestToast()));
        Places.amap(det);
        det.findViewById(R.id.rl_goGD).performClick();
        assertTrue(shadowOf(det).getNextStartedActivity().getDataString().startsWith("androidamap://route?"));

        // report an error: empty, then a report that closes the screen
        det.findViewById(R.id.tv_uperror).performClick();
        // The report screen refuses empty text with a toast; with text it submits, closes, and
        // thanks the user.
        UpErrorActivity report = Backend.open(det, UpErrorActivity.class);
        report.findViewById(R.id.title_right).performClick();
        Backend.waitFor(() -> "请输入报错内容".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) report.findViewById(R.id.et_uperror)).setText("电话已停机");
        report.findViewById(R.id.title_right).performClick();
        Backend.waitFor(report::isFinishing);
        Backend.waitFor(() -> "提交成功，感谢您的纠错".equals(ShadowToast.getTextOfLatestToast()));

        // write a review with a picture, which then heads the list, and open its replies
        det.findViewById(R.id.tv_comment).performClick();
        // The detail screen is paused while the review is written and resumed after, and the new
        // review is expected at the head of the list only after that resume.
        controller.pause();
        CommentActivity write = Backend.open(det, CommentActivity.class);
        ((RatingBar) write.findViewById(R.id.rb_comment)).setRating(5);
        ((EditText) write.findViewById(R.id.et_comment)).setText("新写的评价");
        // Clicking the first image slot starts a picker, and the result handed back points at a
        // small JPEG file in the cache.
        Backend.row(write.findViewById(R.id.recyclerView_image), 0).performClick();
        File image = new File(write.getCacheDir(), "review.jpg");
        Files.write(image.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        shadowOf(write).receiveResult(shadowOf(write).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        write.findViewById(R.id.title_right).performClick();
        Backend.waitFor(write::isFinishing);
        controller.resume();
        Backend.waitFor(() -> "新写的评价".equals(((FishGroupComment.DataBean) Places.rows(reviews).get(0)).getCommentbody()));
        String picture = ((FishGroupComment.DataBean) Places.rows(reviews).get(0)).getCommentimg().toString();
        // The stored picture list must hold one upload URL ending in a word-character file name
        // with .jpg.
        assertTrue(picture, picture.matches("\\[http://media\\.example/filepath/image/\\w+\\.jpg]"));
        assertEquals(1, ((ViewGroup) Backend.row(reviews, 0).findViewById(R.id.muview_grid)).getChildCount());
        Places.loadMore(det.findViewById(R.id.smart_comment), reviews);
        // The new review brings the count from 11 to 12, reached after one more load-more.
        assertEquals(12, Places.rows(reviews).size());
        Backend.row(reviews, 0).performClick();
        CommentDetListAtivity replies = Backend.open(det, CommentDetListAtivity.class);
        assertEquals("新写的评价", text(replies.getWindow().getDecorView(), R.id.tv_det_content));

        // logged out, reporting an error asks to log in first
        MyApplication.logout(det);
        Backend.waitFor(() -> true);
        det.findViewById(R.id.tv_uperror).performClick();
        Backend.started(det, LoginActivity.class);
        Backend.waitFor(() -> true);
    }

    /**
     * Creates a site with one review, adds 11 replies to it, then checks the thread's header, its
     * paging, likes on the review and on a reply, and posting a new reply.
     */
    @Test
    public void reviewRepliesPagedLikedAndAnswered() {
        String name = "回复钓场" + System.nanoTime() % 100000;
        String id = Places.site(1, name, 1);
        // The regex keeps the commentid from the raw reply; with one review on the site, that is
        // the review to reply to.
        String review = Backend.call("/app/anglingsiteandshop/getcommentbyid", "{\"anglingsiteid\":\"" + id + "\"}").replaceAll(".*\"commentid\":\"(\\d+)\".*", "$1");
        for (int i = 1; i <= 11; i++) {
            Backend.call("/app/information/addcomment", "{\"mycommentsid\":\"" + review + "\",\"commentbody\":\"回复" + i + "\"}");
        }
        Activity det = open(1, name).get();
        RecyclerView reviews = det.findViewById(R.id.rv_det_comment);
        Backend.waitFor(() -> Places.rows(reviews).size() == 1);
        Backend.row(reviews, 0).performClick();
        CommentDetListAtivity replies = Backend.open(det, CommentDetListAtivity.class);
        View v = replies.getWindow().getDecorView();
        RecyclerView list = replies.findViewById(R.id.rv_comemntlist);
        // Replies load 10 to a page, while the header count shows all 11.
        Backend.waitFor(() -> Places.rows(list).size() == 10);
        assertEquals("评价1", text(v, R.id.tv_det_content));
        assertEquals("钓鱼达人", text(v, R.id.tv_usernikename));
        assertEquals("11", text(v, R.id.tv_contenttary));
        Backend.unreachable(() -> Places.loadMore(replies.findViewById(R.id.smart_comment), list, false));
        Places.loadMore(replies.findViewById(R.id.smart_comment), list);
        assertEquals(11, Places.rows(list).size());

        replies.findViewById(R.id.tv_zannum).performClick();
        Backend.waitFor(() -> "1".equals(text(v, R.id.tv_zannum)));
        Backend.row(list, 0).findViewById(R.id.iv_iszan).performClick();
        Backend.waitFor(() -> "1".equals(text(list, 0, R.id.tv_zan_num)));
        replies.findViewById(R.id.tv_commitcomment).performClick();
        // Submitting an empty reply shows a toast and adds nothing.
        Backend.waitFor(() -> "请输入评论内容".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) replies.findViewById(R.id.et_comment)).setText("我也来回复");
        replies.findViewById(R.id.tv_commitcomment).performClick();
        // The header count going from 11 to 12 shows the reply posted; the input is then cleared.
        Backend.waitFor(() -> "12".equals(text(v, R.id.tv_contenttary)));
        assertEquals("", text(v, R.id.et_comment));
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());
        Places.loadMore(replies.findViewById(R.id.smart_comment), list);
        // The new reply is the last row, index 11, after a load-more fetches the second page.
        assertEquals("我也来回复", text(list, 11, R.id.tv_comment_content));
    }

    /**
     * With no server reachable while a detail screen opens, the review button must start nothing,
     * since the details never arrived.
     */
    @Test
    public void reviewButtonWaitsForTheDetails() {
        MainActivity main = Places.main(Backend.HOME);
        for (int datatype = 1; datatype <= 2; datatype++) {
            Activity list = Backend.grid(main, datatype - 1, (Class<? extends Activity>) (datatype == 1 ? FishGroupActivity.class : FishShopActivity.class));
            RecyclerView rows = list.findViewById(R.id.rv_group);
            Backend.waitFor(() -> !Places.rows(rows).isEmpty());
            Backend.row(rows, 0).performClick();
            Class<? extends Activity> screen = datatype == 1 ? FishGroupDetActivity.class : FishShopDetActivity.class;
            Activity[] det = new Activity[1];
            // The array lets the lambda hand out the screen it opens.
            Backend.unreachable(() -> det[0] = Backend.open(list, screen));
            det[0].findViewById(R.id.tv_comment).performClick();
            assertNull(shadowOf(det[0]).getNextStartedActivity());
        }
    }

    /** From the app's start: the spot or shop list, a search for `name`, its row. */
    static ActivityController<? extends Activity> open(int datatype, String name) {
        // Goes home, opens the spot or shop grid entry, waits for rows, searches for name through
        // Places.reload, clicks the first row, and returns the detail screen's controller from
        // Places.open.
        MainActivity main = Places.main(Backend.HOME);
        Activity list = Backend.grid(main, datatype - 1, (Class<? extends Activity>) (datatype == 1 ? FishGroupActivity.class : FishShopActivity.class));
        RecyclerView rows = list.findViewById(R.id.rv_group);
        Backend.waitFor(() -> !Places.rows(rows).isEmpty());
        Places.reload(rows, () -> ((EditText) list.findViewById(R.id.et_search)).setText(name));
        Backend.row(rows, 0).performClick();
        return Places.open(list, (Class<? extends Activity>) (datatype == 1 ? FishGroupDetActivity.class : FishShopDetActivity.class));
    }
}
