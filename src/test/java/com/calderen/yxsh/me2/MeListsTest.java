/*
 * Drives the screens reached from the 我的 tab under Robolectric and checks them against the
 * backend's own replies: sign-in, my posts, my collections, my spots and my shops, plus one test
 * that closes each screen while its request is still running. Each test logs in, seeds data
 * through Backend calls and the Me2 helpers, opens the screen with Me2.fromMe, then compares rows,
 * tabs and badges with what the same endpoints return. Rows are located by a JSON key through
 * Me2.find, so the checks do not depend on row order except where paging is tested. Counts and ids
 * are read from the backend at run time instead of assuming an empty account. mySites serves both
 * the spot and the shop test, switching on type 1 or 2.
 */
package com.calderen.yxsh.me2;

import static com.calderen.yxsh.Backend.text;
import static com.calderen.yxsh.me2.Me2.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.calderen.yxsh.Backend;
import com.calderen.yxsh.R;
import com.calderen.yxsh.UserManager;
import com.calderen.yxsh.ui.fishgroup.FishGroupDetActivity;
import com.calderen.yxsh.ui.fishshop.FishShopDetActivity;
import com.calderen.yxsh.ui.me.MeFragment;
import com.calderen.yxsh.ui.me.MyCollectionActivity;
import com.calderen.yxsh.ui.me.MyFishGroupActivity;
import com.calderen.yxsh.ui.me.MyFishShopActivity;
import com.calderen.yxsh.ui.me.MyPostActivity;
import com.calderen.yxsh.ui.me.SigninActivity;
import com.calderen.yxsh.ui.me.calendar.ClendarView;
import com.calderen.yxsh.ui.me.fragment.CollectionPostFragment;
import com.calderen.yxsh.ui.me.fragment.CollectionSkillFragment;
import com.calderen.yxsh.ui.me.fragment.CollectionVideoFragment;
import com.calderen.yxsh.ui.me.fragment.FishAddFragment;
import com.calderen.yxsh.ui.me.fragment.FishAttentionFragment;
import com.calderen.yxsh.ui.me.fragment.FishCommentFragment;
import com.calderen.yxsh.ui.me.fragment.FishShopAddFragment;
import com.calderen.yxsh.ui.me.fragment.FishShopAttentionFragment;
import com.calderen.yxsh.ui.me.fragment.FishShopCommentFragment;
import com.calderen.yxsh.ui.me.fragment.PostCheckingFragment;
import com.calderen.yxsh.ui.me.fragment.PostNoPassFragment;
import com.calderen.yxsh.ui.me.fragment.PostPassFragment;
import com.calderen.yxsh.ui.me.fragment.SingGoldFragment;
import com.calderen.yxsh.ui.me.fragment.SingLvFragment;
import com.calderen.yxsh.ui.me.fragment.SingSoreFragment;
import com.calderen.yxsh.ui.start.AllPostDetActivity;
import com.calderen.yxsh.ui.start.MainActivity;
import com.calderen.yxsh.ui.video.VideoDetActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.lzy.okgo.OkGo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import okhttp3.Dispatcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Sign-in, my posts, my collections, my spots and my shops, each from the 我的 tab. */
@RunWith(RobolectricTestRunner.class)
public class MeListsTest {

    /**
     * Covers the header, the gold-page calendar with today's sign-in and a make-up sign for
     * yesterday, the refusal outside the current month, and the first rule on each of the three
     * rule tabs.
     */
    @Test
    public void signInShowsTheAccountSignsTodayMakesUpAPastDayAndListsTheRules() {
        Backend.login();
        // The account is read before the screen opens, so the header can be checked against the
        // same values the screen loads.
        JsonObject account = data("/app/task/getaccountinformation", "{}").getAsJsonObject();
        SigninActivity signin = fromMe(R.id.rl_sign_in, SigninActivity.class);
        // The header is filled in only after the screen's own request returns, so the test waits
        // for the gold text before comparing anything.
        Backend.waitFor(() -> text(signin, R.id.tv_gold).length() > 0);
        int level = account.get("accountLevel").getAsInt();
        // The next level is capped at 10: level 3 expects "LV3 LV4", level 10 expects "LV10 LV10".
        // All four texts are joined with spaces so that one failure shows every field.
        assertEquals("LV" + level + " LV" + Math.min(10, level + 1) + " 金币  " + account.get("goldCoinNum") + " 积分  " + account.get("integral"),
                text(signin, R.id.tv_now_lv) + " " + text(signin, R.id.tv_next_lv) + " " + text(signin, R.id.tv_gold) + " " + text(signin, R.id.tv_sore));
        // The progress bar holds exp times ten, so exp 7 should give progress 70.
        assertEquals(account.get("exp").getAsInt() * 10, signin.<ProgressBar>findViewById(R.id.pbProgress).getProgress());

        SingGoldFragment gold = fragment(signin, SingGoldFragment.class);
        ClendarView calendar = gold.getView().findViewById(R.id.calendar);
        TextView button = gold.getView().findViewById(R.id.tv_singin);
        // Today's day of the month comes from the device clock, which must match the day the
        // backend records for the sign-in.
        int today = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        sign(button, "签到成功");
        assertEquals(today + "\n已签", day(calendar, today).getText().toString());
        // On the 1st of a month there is no earlier day in the same month, so the make-up part is
        // skipped.
        if (today > 1) {
            // Selecting an earlier day must make the button clickable again, because that day can
            // still be made up.
            day(calendar, today - 1).performClick();
            assertTrue(button.isClickable());
            sign(button, "补签成功");
            assertEquals((today - 1) + "\n已补签", day(calendar, today - 1).getText().toString());
        }
        // Selecting today, which is already signed, must leave the button unclickable.
        day(calendar, today).performClick();
        assertFalse(button.isClickable());
        ((ViewGroup) calendar.getChildAt(0)).getChildAt(0).performClick();
        // After the calendar header's first child is clicked, a make-up sign for day 1 must be
        // refused with the only-this-month toast, and that cell must show just the number with no
        // signed line.
        day(calendar, 1).performClick();
        sign(button, "只能补签本月的日期");
        assertEquals("1", day(calendar, 1).getText().toString());

        TabLayout tabs = signin.findViewById(R.id.id_stickynavlayout_indicator);
        Class<?>[] pages = {SingGoldFragment.class, SingSoreFragment.class, SingLvFragment.class};
        // The third rule begins with a space because the level page shows no add amount, so "" + "
        // " + " LV1…" gives " LV1…".
        String[] rules = {"+10 每日签到", "+5 每日签到", " LV1：累计积分达到0"};
        for (int i = 0; i < 3; i++) {
            tabs.getTabAt(i).select();
            // Selecting a tab must move the pager to the same index, which is why pages[i] and
            // rules[i] are indexed together.
            assertEquals(i, signin.<ViewPager>findViewById(R.id.id_stickynavlayout_viewpager).getCurrentItem());
            RecyclerView rows = fragment(signin, (Class<? extends Fragment>) pages[i]).getView().findViewById(R.id.recyclerView_sign);
            Backend.waitFor(() -> rows.getAdapter().getItemCount() > 0);
            assertEquals(rules[i], text(rows, 0, R.id.tv_add_num) + " " + text(rows, 0, R.id.tv_description));
        }
    }

    /**
     * Resets the toast record so that an older toast with the same text cannot meet the wait,
     * clicks, waits for the expected toast, then lets the work that follows it run.
     */
    private static void sign(TextView button, String toast) {
        ShadowToast.reset();
        Backend.waitFor(() -> true);
        button.performClick();
        Backend.waitFor(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
        // Moves the main looper's clock on by one second so that work posted with a delay after
        // the toast runs before the next assertion.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Backend.settle();
    }

    /**
     * Scans the third child of the calendar, a grid of week rows, and returns the first cell whose
     * first text line equals the day number; a signed cell reads, for example, "12\n已签" and still
     * matches 12.
     */
    private static TextView day(ClendarView calendar, int day) {
        ViewGroup grid = (ViewGroup) calendar.getChildAt(2);
        for (int r = 0; r < grid.getChildCount(); r++) {
            ViewGroup row = (ViewGroup) grid.getChildAt(r);
            for (int c = 0; c < row.getChildCount(); c++) {
                TextView cell = (TextView) row.getChildAt(c);
                if (cell.getText().toString().split("\n")[0].equals(String.valueOf(day))) {
                    return cell;
                }
            }
        }
        // Fails the test when no cell of the shown month carries that number.
        throw new AssertionError("no day " + day);
    }

    /**
     * Checks the pending-posts tab as it pages, then checks that each of the three audit tabs
     * lists only this user's posts in that state.
     */
    @Test
    public void myPostsListOwnPostsByAuditStatePagedAndKeepTheListWhenNoMoreCome() {
        Backend.login();
        // The count of pending posts already on the account sets how many are added, so that the
        // list ends on whole pages.
        int before = Backend.reply("/app/information/getmyinformation", "{\"auditstate\":0,\"page\":1,\"size\":10}").get("count").getAsInt();
        // Adds 20 minus the remainder of 10: with 3 already pending it adds 17 for a total of 20;
        // with 10 it adds 20 for 30; with 25 it adds 15 for 40.
        for (int i = 0; i < 20 - before % 10; i++) {
            post("待审" + i);
        }
        int total = before + 20 - before % 10;
        // Every listed post must carry this user's id as its owner.
        String me = UserManager.getUser().getUserId();
        MyPostActivity posts = fromMe(R.id.ll_note, MyPostActivity.class);
        TabLayout tabs = posts.findViewById(R.id.tab);
        assertEquals("审核中 通过 未通过", tabs.getTabAt(0).getText() + " " + tabs.getTabAt(1).getText() + " " + tabs.getTabAt(2).getText());

        RecyclerView checking = fragment(posts, PostCheckingFragment.class).getView().findViewById(R.id.rc_yuhuo);
        // The first page holds 10 rows, and total is always at least 20, so a second page exists.
        Backend.waitFor(() -> checking.getAdapter().getItemCount() == 10);
        // One load-more fails with no server reachable and the next succeeds; the rows must then
        // match the first 20 ids the endpoint returns.
        retriesTheFailedPage(checking, "/app/information/getmyinformation", "{\"auditstate\":0,\"size\":20}", "informationid");
        // Loads page after page, waiting each time for the count to grow past the value read
        // before that load-more.
        while (checking.getAdapter().getItemCount() < total) {
            int shown = checking.getAdapter().getItemCount();
            loadMore((ViewGroup) checking.getParent());
            Backend.waitFor(() -> checking.getAdapter().getItemCount() > shown);
        }
        // A further load-more once every post is shown must keep the list at exactly total,
        // neither clearing it nor adding duplicates.
        loadMore((ViewGroup) checking.getParent());
        Backend.settle();
        assertEquals(total, checking.getAdapter().getItemCount());

        // Tab index equals auditstate: 0 pending, 1 passed, 2 not passed.
        Class<?>[] pages = {PostCheckingFragment.class, PostPassFragment.class, PostNoPassFragment.class};
        for (int state = 0; state < 3; state++) {
            tabs.getTabAt(state).select();
            RecyclerView rows = fragment(posts, (Class<? extends Fragment>) pages[state]).getView().findViewById(R.id.rc_yuhuo);
            // Waiting for at least one row means the account must already have passed and failed
            // posts from seeded data.
            Backend.waitFor(() -> rows.getAdapter().getItemCount() > 0);
            for (Object post : ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData()) {
                JsonObject p = json(post);
                assertEquals(state + " " + me, p.get("auditstate").getAsInt() + " " + p.getAsJsonObject("user").get("userId").getAsString());
            }
        }
    }

    /**
     * Collects one post, one skill, one video and every informationType 12 item, checks that each
     * collection tab opens the right detail, pages the post tab, then empties every tab.
     */
    @Test
    public void myCollectionsListCollectedPostsSkillsAndVideosThatOpenTheirDetail() {
        Backend.login();
        // The first item of each feed is the one that must appear in the matching collection tab.
        String post = first("/app/information/getlist", "{\"informationType\":1}", "informationid");
        String skill = first("/app/information/skill", "{}", "informationid");
        String video = first("/app/information/gethotprogramlist", "{}", "informationid");
        List<String> ids = new ArrayList<>(Arrays.asList(post, skill, video));
        for (JsonObject o : list("/app/information/getlist", "{\"informationType\":12}")) {
            ids.add(o.get("informationid").getAsString());
        }
        for (String id : ids) {
            String body = "{\"informationid\":\"" + id + "\"}";
            // The collect endpoint toggles. Me2.data makes the call, and a reply of 0 means that
            // call left the item uncollected, so a second call collects it again; either way each
            // id ends up collected.
            if (data("/app/information/addordeletecollection", body).getAsInt() == 0) {
                Backend.call("/app/information/addordeletecollection", body);
            }
        }
        MyCollectionActivity mine = fromMe(R.id.rl_keep, MyCollectionActivity.class);
        // One row per tab: fragment class, id to find, detail screen, and the intent extra that
        // carries the id; the video screen reads it as "id".
        Object[][] tabs = {{CollectionPostFragment.class, post, AllPostDetActivity.class, "informationid"},
                {CollectionSkillFragment.class, skill, AllPostDetActivity.class, "informationid"},
                {CollectionVideoFragment.class, video, VideoDetActivity.class, "id"}};
        for (int i = 0; i < 3; i++) {
            mine.<TabLayout>findViewById(R.id.tab).getTabAt(i).select();
            opens(mine, (Class<? extends Fragment>) tabs[i][0], R.id.rc_yuhuo, "informationid", (String) tabs[i][1], (Class<?>) tabs[i][2], (String) tabs[i][3]);
            // Pulls down on the fragment's root view and settles before the next tab is selected.
            pullDown((ViewGroup) fragment(mine, (Class<? extends Fragment>) tabs[i][0]).getView());
            Backend.settle();
        }
        mine.<TabLayout>findViewById(R.id.tab).getTabAt(0).select();
        RecyclerView posts = fragment(mine, CollectionPostFragment.class).getView().findViewById(R.id.rc_yuhuo);
        // Paging is checked on the post tab only, against the first 20 collected posts of
        // informationType 1.
        retriesTheFailedPage(posts, "/app/information/getmycollectionlist", "{\"informationType\":1,\"size\":20}", "informationid");

        // once nothing is collected, a second pull shows each list empty
        for (String[] kind : new String[][]{{"getmycollectionlist", "1"}, {"getmycollectionlist", "2"}, {"getmycollectionvideo", "0"}}) {
            // Uncollects everything of types 1 and 2 and all videos, fetching up to 100 of each in
            // one request, so that each tab's next pull returns nothing.
            for (String id : keys(list("/app/information/" + kind[0], "{\"informationType\":" + kind[1] + ",\"size\":100}"), "informationid")) {
                Backend.call("/app/information/addordeletecollection", "{\"informationid\":\"" + id + "\"}");
            }
        }
        for (int i = 0; i < 3; i++) {
            mine.<TabLayout>findViewById(R.id.tab).getTabAt(i).select();
            // Each tab must empty on a pull, which shows that a pull replaces the rows instead of
            // adding to them.
            emptiesOnPull(fragment(mine, (Class<? extends Fragment>) tabs[i][0]).getView().findViewById(R.id.rc_yuhuo));
        }
    }

    /**
     * Runs the shared flow with type 1, the spot screens and fragments, in tab order added,
     * followed, reviewed.
     */
    @Test
    public void mySpotsListAddedFollowedAndReviewedOpenTheSpotAndReloadOnPull() {
        mySites(1, R.id.rl_fgroup, MyFishGroupActivity.class, FishGroupDetActivity.class,
                FishAddFragment.class, FishAttentionFragment.class, FishCommentFragment.class);
    }

    /**
     * Runs the shared flow with type 2, the shop screens and fragments, in tab order added,
     * followed, reviewed.
     */
    @Test
    public void myShopsListAddedFollowedAndReviewedOpenTheShopAndReloadOnPull() {
        mySites(2, R.id.rl_fshop, MyFishShopActivity.class, FishShopDetActivity.class,
                FishShopAddFragment.class, FishShopAttentionFragment.class, FishShopCommentFragment.class);
    }

    /**
     * Adds, follows and reviews sites of one type, checks that each tab opens the site's detail,
     * pages the added tab, then adds a fresh site, follow and review, and expects each tab to show
     * them after a pull; finally unfollows all sites and expects an empty followed tab.
     */
    private static void mySites(int type, int entry, Class<? extends FragmentActivity> screen, Class<?> detail, Class<?>... pages) {
        Backend.login();
        List<String> others = new ArrayList<>();
        // Nearby sites whose names start with 我的 were added by these tests, so only the others are
        // candidates to follow and review.
        for (JsonObject o : list("/app/anglingsiteandshop/getnearbyanglingsite", "{\"datatype\":" + type + "}")) {
            if (!o.get("anglingsitename").getAsString().startsWith("我的")) {
                others.add(o.get("anglingsiteid").getAsString());
            }
        }
        // Ten more added sites, far from the test's usual location, give the added tab enough rows
        // to page; their 我的 prefix keeps them out of the candidates on later runs.
        for (int i = 0; i < 10; i++) {
            Backend.call("/app/anglingsiteandshop/" + (type == 1 ? "add" : "addshop"), "{\"anglingsiteName\":\"我的远处\",\"gps\":\"100.0,20.0\",\"typeId\":\"t4\"}");
        }
        // Index 0 is the site just added; 1 and 2 are the same other site, which is then followed
        // and reviewed. An empty candidate list makes get(0) throw.
        String[] shown = {addSite(type), others.get(0), others.get(0)};
        followAndReview(others.get(0));
        FragmentActivity mine = fromMe(entry, screen);
        for (int i = 0; i < 3; i++) {
            mine.<TabLayout>findViewById(R.id.tab).getTabAt(i).select();
            opens(mine, (Class<? extends Fragment>) pages[i], R.id.rv_group, "anglingsiteid", shown[i], detail, "id");
        }
        mine.<TabLayout>findViewById(R.id.tab).getTabAt(0).select();
        RecyclerView added = fragment(mine, (Class<? extends Fragment>) pages[0]).getView().findViewById(R.id.rv_group);
        retriesTheFailedPage(added, "/app/anglingsiteandshop/getmyaddanglingsiteandshop", "{\"shoptype\":" + type + ",\"size\":20}", "anglingsiteid");
        // Removes every site already followed or reviewed from the candidates, so the site picked
        // next is new to both lists and can appear only after the pull reloads them.
        for (String path : new String[]{"getmyfollowanglingsiteandshop", "getmycommentanglingsiteandshop"}) {
            for (JsonObject o : list("/app/anglingsiteandshop/" + path, "{\"shoptype\":" + type + ",\"size\":100}")) {
                others.remove(o.get("anglingsiteid").getAsString());
            }
        }
        String[] later = {addSite(type), others.get(0), others.get(0)};
        followAndReview(others.get(0));
        for (int i = 0; i < 3; i++) {
            mine.<TabLayout>findViewById(R.id.tab).getTabAt(i).select();
            RecyclerView rows = fragment(mine, (Class<? extends Fragment>) pages[i]).getView().findViewById(R.id.rv_group);
            pullDown((ViewGroup) rows.getParent());
            String id = later[i];
            // The wait passes only once the pull has fetched the newly added, followed or reviewed
            // id.
            Backend.waitFor(() -> find(rows, "anglingsiteid", id) >= 0);
        }
        // once nothing is followed, a pull shows the followed list empty
        for (String site : keys(list("/app/anglingsiteandshop/getmyfollowanglingsiteandshop", "{\"shoptype\":" + type + ",\"size\":100}"), "anglingsiteid")) {
            // type 1 undoes a follow, where followAndReview uses type 0 to make one.
            Backend.call("/app/anglingsiteandshop/addordeletefollow", "{\"anglingsiteid\":\"" + site + "\",\"type\":1}");
        }
        mine.<TabLayout>findViewById(R.id.tab).getTabAt(1).select();
        emptiesOnPull(fragment(mine, (Class<? extends Fragment>) pages[1]).getView().findViewById(R.id.rv_group));
    }

    /**
     * Pulls down on the list's refresh parent and waits until the adapter holds no data.
     */
    private static void emptiesOnPull(RecyclerView rows) {
        pullDown((ViewGroup) rows.getParent());
        Backend.waitFor(() -> ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData().isEmpty());
    }

    /**
     * Opens each me-tab entry, starts its refresh or sign-in request, destroys the screen once the
     * HTTP dispatcher is idle, and then runs the main looper so that any reply handling reaches
     * the destroyed screen; the test passes if nothing throws.
     */
    @Test
    public void leavingAListOrSignInWhileItsReplyIsOnTheWayLeavesTheAppRunning() throws InterruptedException {
        // A separately registered account keeps this test apart from the data the other tests
        // seed.
        Backend.register("13900000021", Backend.PASSWORD);
        Backend.login("13900000021", Backend.PASSWORD);
        MainActivity main = Backend.main();
        Backend.tab(main, R.id.main_tab_me, MeFragment.class);
        int[] entries = {R.id.rl_fgroup, R.id.rl_fshop, R.id.rl_keep, R.id.ll_note, R.id.rl_sign_in};
        Class<?>[] screens = {MyFishGroupActivity.class, MyFishShopActivity.class, MyCollectionActivity.class, MyPostActivity.class, SigninActivity.class};
        Dispatcher calls = OkGo.getInstance().getOkHttpClient().dispatcher();
        for (int i = 0; i < entries.length; i++) {
            main.findViewById(entries[i]).performClick();
            // The screen is built from the intent that main started, so the test holds the
            // controller it needs to destroy it.
            ActivityController<FragmentActivity> screen = Robolectric.buildActivity((Class<FragmentActivity>) screens[i], Backend.started(main, screens[i])).setup();
            Backend.settle();
            // Each refresh-layout fragment is dragged down to start a reload, and the gold page's
            // sign button is clicked, so that every screen has a request running.
            for (Fragment f : screen.get().getSupportFragmentManager().getFragments()) {
                if (f.getView() instanceof SmartRefreshLayout) {
                    Backend.drag(f.getView(), 50, 400);
                } else if (f instanceof SingGoldFragment) {
                    f.getView().findViewById(R.id.tv_singin).performClick();
                }
            }
            // Polls OkHttp's dispatcher until no call is running or queued, so replies are in
            // before the screen goes; the loop has no time limit.
            while (calls.runningCallsCount() + calls.queuedCallsCount() > 0) {
                Thread.sleep(20);
            }
            // Destroys the screen first, then settles and idles one second so that callbacks
            // posted by the finished calls run afterwards.
            screen.destroy();
            Backend.settle();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            Backend.settle();
        }
    }

    /**
     * Follows the site with type 0 and leaves a review, which puts it in both the followed and the
     * reviewed tab.
     */
    private static void followAndReview(String site) {
        Backend.call("/app/anglingsiteandshop/addordeletefollow", "{\"anglingsiteid\":\"" + site + "\",\"type\":0}");
        Backend.call("/app/anglingsiteandshop/addcomment", "{\"anglingsiteid\":\"" + site + "\",\"commentbody\":\"不错\",\"accountlevel\":5}");
    }

    /** In the pager's fragment, the row of the item with key = id opens `detail` with that id as `extra`. */
    private static void opens(FragmentActivity host, Class<? extends Fragment> page, int list, String key, String id, Class<?> detail, String extra) {
        // Waits for the row whose key equals id, clicks it, and checks the next started intent's
        // class and extra together in one string, so a failure shows both.
        RecyclerView rows = fragment(host, page).getView().findViewById(list);
        Backend.waitFor(() -> find(rows, key, id) >= 0);
        click(rows, find(rows, key, id));
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(detail.getName() + " " + id, next.getComponent().getClassName() + " " + next.getStringExtra(extra));
    }
}
