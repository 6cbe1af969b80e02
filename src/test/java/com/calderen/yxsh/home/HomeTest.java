/*
 * Exercises the home tab from a fresh start of the main screen: the ad banner, the eight-cell
 * grid, the hot-video strip, the paged feed, liking and sharing feed rows, city selection, the
 * weather link and the back-to-top button. The helpers feed, data and first locate the feed, read
 * its adapter's rows and pick the first video or post row, so the assertions always use indexes
 * taken from the live data. Each test starts its own MainActivity through Backend.main(), and only
 * the like test logs in.
 */
package com.calderen.yxsh.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.calderen.yxsh.Backend;
import com.calderen.yxsh.R;
import com.calderen.yxsh.entity.InfomationIdList;
import com.calderen.yxsh.entity.VideoFourEntity;
import com.calderen.yxsh.ui.fishgroup.FishGroupActivity;
import com.calderen.yxsh.ui.fishshop.FishShopActivity;
import com.calderen.yxsh.ui.home.CityListActivity;
import com.calderen.yxsh.ui.home.HomePostActivity;
import com.calderen.yxsh.ui.location.WeatherActivity;
import com.calderen.yxsh.ui.luya.LuyaActivity;
import com.calderen.yxsh.ui.qanda.QuestionAndAnswerActivity;
import com.calderen.yxsh.ui.skill.SkillActivity;
import com.calderen.yxsh.ui.start.AllPostDetActivity;
import com.calderen.yxsh.ui.start.MainActivity;
import com.calderen.yxsh.ui.video.FeaturedActivity;
import com.calderen.yxsh.ui.video.VideoDetActivity;
import com.calderen.yxsh.ui.video.VideoMainActivity;
import com.calderen.yxsh.ui.yuhuo.YuHuoActivity;
import com.calderen.yxsh.utils.PreferencesUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The home tab, from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /**
     * Waits until at least one row is bound, so callers can index into the data without meeting an
     * empty adapter.
     */
    private static RecyclerView feed(MainActivity main) {
        RecyclerView feed = main.findViewById(R.id.rv_chosen);
        Backend.waitFor(() -> Ui.count(feed) > 0);
        return feed;
    }

    /**
     * Reads rows from the adapter's data list, not from the views, so indexes past the visible
     * rows are still valid.
     */
    @SuppressWarnings("unchecked")
    private static List<InfomationIdList.ListData> data(RecyclerView list) {
        return ((BaseQuickAdapter) list.getAdapter()).getData();
    }

    /** The first row of the feed that is (or is not) a video. */
    private static int first(RecyclerView feed, boolean video) {
        List<InfomationIdList.ListData> data = data(feed);
        for (int i = 0; i < data.size(); i++) {
            // A row counts as a video only when getIsvideo() is exactly 1; any other value is
            // treated as a post.
            if ((data.get(i).getIsvideo() == 1) == video) {
                return i;
            }
        }
        throw new AssertionError("no such row");
    }

    @Test
    public void bannerShowsTheAds() {
        MainActivity main = Backend.main();
        // The banner's first child is taken as its ViewPager, and the wait covers an adapter that
        // is attached or filled only after the ads arrive.
        ViewPager pages = (ViewPager) ((ViewGroup) main.findViewById(R.id.banner_home)).getChildAt(0);
        Backend.waitFor(() -> pages.getAdapter() != null && pages.getAdapter().getCount() > 0);
        assertEquals(3, pages.getAdapter().getCount());
    }

    @Test
    public void gridOpensItsEightScreens() {
        MainActivity main = Backend.main();
        GridView grid = main.findViewById(R.id.hone_gd);
        // The order follows grid positions 0 to 7; index 3 is HomePostActivity, the same cell the
        // other tests reach with Backend.grid(main, 3, ...).
        Class<?>[] screens = {FishGroupActivity.class, FishShopActivity.class, VideoMainActivity.class, HomePostActivity.class,
                SkillActivity.class, QuestionAndAnswerActivity.class, YuHuoActivity.class, LuyaActivity.class};
        assertEquals(8, grid.getAdapter().getCount());
        for (int i = 0; i < 8; i++) {
            grid.performItemClick(grid.getChildAt(i), i, i);
            Intent intent = Ui.started(main, screens[i]);
            // Cell 4 must pass isluya as false; the default of true makes a missing extra fail
            // this check.
            if (i == 4) {
                assertFalse(intent.getBooleanExtra("isluya", true));
            }
        }
    }

    @Test
    public void hotVideosOpenReloadAndMore() {
        MainActivity main = Backend.main();
        RecyclerView videos = main.findViewById(R.id.rv_video);
        Backend.waitFor(() -> Ui.count(videos) > 0);
        // The strip holds between 1 and 4 videos.
        assertTrue(Ui.count(videos) <= 4);
        VideoFourEntity.VedioFourBean video = (VideoFourEntity.VedioFourBean) ((BaseQuickAdapter) videos.getAdapter()).getData().get(0);
        Ui.row(videos, 0).performClick();
        assertEquals(video.getInformationid(), Ui.started(main, VideoDetActivity.class).getStringExtra("id"));

        // A reload is detected by a new adapter instance, not by changed rows, so the wait needs
        // both a different adapter and at least one row.
        RecyclerView.Adapter before = videos.getAdapter();
        main.findViewById(R.id.home_radomvideo).performClick();
        Backend.waitFor(() -> videos.getAdapter() != before && Ui.count(videos) > 0);

        main.findViewById(R.id.home_morevideo).performClick();
        assertEquals("home", Ui.started(main, FeaturedActivity.class).getStringExtra("isfhome"));
    }

    @Test
    public void feedPagesAndOpensVideoAndPostRows() {
        MainActivity main = Backend.main();
        RecyclerView feed = feed(main);
        assertEquals(10, Ui.count(feed));
        NestedScrollView scroll = main.findViewById(R.id.scrollView_top);
        // An offset far past the content puts the scroll view at its bottom, so the following
        // swipes act at the end of the feed.
        scroll.scrollTo(0, 100000);
        Backend.unreachable(() -> Ui.swipe(main.findViewById(R.id.sf_content), -300));
        Ui.swipe(main.findViewById(R.id.sf_content), -300);
        // 20 rows means two pages of 10, and row 10 is the first row of page 2, which is checked
        // against the backend's own page-2 reply.
        Backend.waitFor(() -> Ui.count(feed) == 20);
        Ui.noRepeats(feed);
        assertEquals(Backend.reply("/app/information/gethotbody", "{\"page\":2,\"size\":10}").getAsJsonArray("data")
                .get(0).getAsJsonObject().get("informationid").getAsString(), data(feed).get(10).getInformationid());

        // Video rows open VideoDetActivity with the id in "id", while post rows open
        // AllPostDetActivity with it in "informationid".
        int video = first(feed, true);
        Ui.row(feed, video).performClick();
        assertEquals(data(feed).get(video).getInformationid(), Ui.started(main, VideoDetActivity.class).getStringExtra("id"));
        int post = first(feed, false);
        Ui.row(feed, post).performClick();
        assertEquals(data(feed).get(post).getInformationid(), Ui.started(main, AllPostDetActivity.class).getStringExtra("informationid"));
    }

    @Test
    public void likeAndUnlikeAFeedItem() {
        MainActivity main = Backend.main();
        Backend.login();
        RecyclerView feed = feed(main);
        // Runs once for a post row and once for a video row, because the two row kinds use
        // different like buttons (rl_zan and rl_video_zan).
        for (boolean video : new boolean[]{false, true}) {
            Ui.likeAndUnlike(feed, first(feed, video), video ? R.id.rl_video_zan : R.id.rl_zan);
        }
    }

    @Test
    public void shareAFeedItem() {
        MainActivity main = Backend.main();
        RecyclerView feed = feed(main);
        int post = first(feed, false);
        Ui.tap(feed, post, R.id.rl_post_share);
        Backend.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        ShadowAlertDialog dialog = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(data(feed).get(post).getTitle(), dialog.getTitle().toString());
        // Post shares link to skill_.html and video shares to secondskill_.html, and the second
        // wait looks for the latter in the newest dialog.
        assertTrue(dialog.getMessage().toString().contains("http://share.example/staticFile/skill_.html?"));
        Ui.tap(feed, first(feed, true), R.id.rl_video_share);
        Backend.waitFor(() -> shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().contains("secondskill_.html?"));
    }

    @Test
    public void cityLabelAndPickingAnotherCity() {
        MainActivity main = Backend.main();
        TextView label = main.findViewById(R.id.hoem_location);
        // The label is filled asynchronously, and it reads 武汉市 while the amap.location property is
        // set; weatherLinkNeedsACity shows that clearing the property leaves it empty.
        Backend.waitFor(() -> "武汉市".contentEquals(label.getText()));
        label.performClick();
        // The request is kept so that its result can be delivered back to main by hand further
        // down.
        Intent request = shadowOf(main).peekNextStartedActivityForResult().intent;
        assertEquals("武汉市", request.getStringExtra("city"));
        CityListActivity cities = Backend.open(main, CityListActivity.class);

        ((EditText) cities.findViewById(R.id.et_search)).setText("shang");
        ListView found = cities.findViewById(R.id.search_city_lv);
        assertEquals(View.VISIBLE, found.getVisibility());
        // The input "shang" matches exactly one city, and picking it sets result code 2 and
        // finishes the list.
        assertEquals(1, found.getAdapter().getCount());
        found.performItemClick(found.getAdapter().getView(0, null, found), 0, 0);
        assertEquals(2, shadowOf(cities).getResultCode());
        assertTrue(cities.isFinishing());

        // Feeding result code 2 with the picked intent back to main updates both the label and the
        // stored "address" preference to 上海.
        shadowOf(main).receiveResult(request, 2, shadowOf(cities).getResultIntent());
        assertEquals("上海", label.getText().toString());
        assertEquals("上海", PreferencesUtil.getValue("address", ""));
    }

    @Test
    public void cityListSearchMissAndBackKeepTheCity() {
        MainActivity main = Backend.main();
        TextView label = main.findViewById(R.id.hoem_location);
        Backend.waitFor(() -> label.getText().length() > 0);
        label.performClick();
        CityListActivity cities = Backend.open(main, CityListActivity.class);
        ((EditText) cities.findViewById(R.id.et_search)).setText("zz");
        assertEquals(View.VISIBLE, cities.findViewById(R.id.no_search_result_tv).getVisibility());
        assertEquals(View.GONE, cities.findViewById(R.id.search_city_lv).getVisibility());
        // Leaving through the back arrow finishes with RESULT_CANCELED, so main's city is not
        // replaced.
        cities.findViewById(R.id.iv_search_ack).performClick();
        assertTrue(cities.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(cities).getResultCode());
    }

    @Test
    public void weatherLinkNeedsACity() {
        MainActivity main = Backend.main();
        TextView label = main.findViewById(R.id.hoem_location);
        Backend.waitFor(() -> label.getText().length() > 0);
        main.findViewById(R.id.tv_weather).performClick();
        assertEquals("武汉市", Ui.started(main, WeatherActivity.class).getStringExtra("city"));

        // The backend is restarted and amap.location is cleared before Backend.main(), so the new
        // screen starts with no city; the finally block restores the property for later tests.
        Backend.start();
        String place = System.getProperty("amap.location");
        System.clearProperty("amap.location");
        try {
            MainActivity nowhere = Backend.main();
            assertEquals("", ((TextView) nowhere.findViewById(R.id.hoem_location)).getText().toString());
            nowhere.findViewById(R.id.tv_weather).performClick();
            Backend.waitFor(() -> "未获取到地理位置信息".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            System.setProperty("amap.location", place);
        }
    }

    @Test
    public void backToTop() {
        MainActivity main = Backend.main();
        // Waiting for feed rows gives the scroll view enough content to scroll.
        feed(main);
        NestedScrollView scroll = main.findViewById(R.id.scrollView_top);
        View top = main.findViewById(R.id.iv_to_top);
        assertEquals(View.GONE, top.getVisibility());
        Ui.swipe(scroll, -400);
        // The button appears only once the view has scrolled past 30 pixels, and clicking it
        // returns to 0 and hides it again.
        assertTrue(scroll.getScrollY() > 30);
        assertEquals(View.VISIBLE, top.getVisibility());
        top.performClick();
        assertEquals(0, scroll.getScrollY());
        assertEquals(View.GONE, top.getVisibility());
    }
}
