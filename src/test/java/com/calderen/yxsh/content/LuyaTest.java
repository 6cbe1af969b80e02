/*
 * Exercises the lure hub, opened from main-grid cell 7, and the screens it leads to. Every test
 * starts from hub(), which publishes two posts of send type 7 with unique titles and then comments
 * on the older one. As a result, sorting by newest and sorting by recent reply put different posts
 * first. Assertions read adapter data through Flow and compare it with direct backend replies. One
 * test points the server property at a local HTTP server so it can feed blank replies and an empty
 * data reply.
 */
package com.calderen.yxsh.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.calderen.yxsh.Backend;
import com.calderen.yxsh.R;
import com.calderen.yxsh.entity.FishGroupList;
import com.calderen.yxsh.entity.InfomationIdList;
import com.calderen.yxsh.ui.fishgroup.FishGroupDetActivity;
import com.calderen.yxsh.ui.luya.LuYaPostActivity;
import com.calderen.yxsh.ui.luya.LuyaActivity;
import com.calderen.yxsh.ui.luya.LuyaFishActivity;
import com.calderen.yxsh.ui.skill.SkillActivity;
import com.calderen.yxsh.ui.start.AllPostDetActivity;
import com.calderen.yxsh.ui.start.MainActivity;
import com.calderen.yxsh.ui.video.FeaturedActivity;
import com.calderen.yxsh.ui.video.VideoDetActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class LuyaTest {

    /** Titles of two lure posts, older first; the older one has the newer reply. */
    static String[] posts;

    /** The 路亚 hub, after the user has published the two lure posts and replied to the older one. */
    static LuyaActivity hub() {
        // start() has to come first: it logs in and resets Flow.sent, which later checks read.
        MainActivity main = Flow.start();
        String mark = Flow.mark();
        // Both titles share this run's mark. posts is static so the tests can refer to the titles
        // after hub() returns.
        posts = new String[]{mark + "旧", mark + "新"};
        String older = Flow.publish(7, posts[0], "r71", false);
        Flow.publish(7, posts[1], "r71", false);
        // The comment is posted after both posts exist, which makes the older post the most
        // recently replied-to. The recent-reply ordering checks depend on this.
        Flow.comment("informationid", older, "顶");
        return Backend.grid(main, 7, LuyaActivity.class);
    }

    /**
     * Reads the title from the adapter data at position, not from the row view.
     */
    static String title(RecyclerView list, int position) {
        return Flow.<InfomationIdList.ListData>item(list, position).getTitle();
    }

    @Test
    public void hubShowsLureVideosSkillsAndPostsByNewestAndRecentReply() {
        LuyaActivity luya = hub();
        assertEquals("路亚", ((TextView) luya.findViewById(R.id.title_title)).getText().toString());
        RecyclerView videos = luya.findViewById(R.id.recyclerView_video);
        RecyclerView skills = luya.findViewById(R.id.recyclerView_skill);
        RecyclerView list = luya.findViewById(R.id.recyclerView_post);
        // The backend is asked directly for the number of lure videos, because the hub shows at
        // most four of them.
        int lureVideos = Backend.reply("/app/information/getmorelvyaprogramlist", "{}").get("count").getAsInt();
        // Waits for all three lists together. For example, with 9 lure videos the video list must
        // hold exactly 4, and with 2 videos it must hold 2.
        Backend.waitFor(() -> Flow.rows(videos) == Math.min(4, lureVideos) && Flow.rows(skills) > 0 && Flow.rows(list) > 0);
        // Skills are items of send type 8, while the posts are type 7.
        assertEquals(8, Flow.<InfomationIdList.ListData>item(skills, 0).getSendtype());
        // The newer post comes first because the list starts sorted by newest.
        assertEquals(posts[1], title(list, 0));
        for (int i = 0; i < Flow.rows(list); i++) {
            assertEquals(7, Flow.<InfomationIdList.ListData>item(list, i).getSendtype());
        }

        TextView newest = luya.findViewById(R.id.tv_luya_newest);
        TextView recent = luya.findViewById(R.id.tv_luya_recent);
        // Switching to recent reply must put the older post first, since it carries the latest
        // comment.
        recent.performClick();
        Backend.waitFor(() -> posts[0].equals(title(list, 0)));
        // The selected sort label turns white and the other one turns grey #a9a9a9.
        assertEquals(Color.WHITE, recent.getCurrentTextColor());
        assertEquals(Color.parseColor("#a9a9a9"), newest.getCurrentTextColor());
        newest.performClick();
        Backend.waitFor(() -> posts[1].equals(title(list, 0)));

        // The newest post was just published with no likes, so one like must show 1.
        Backend.row(list, 0).findViewById(R.id.rl_location_zan).performClick();
        Backend.waitFor(() -> Backend.text(list, 0, R.id.tv_zannum).equals("1"));
        Backend.row(list, 0).findViewById(R.id.rl_location_share).performClick();
        String id = Flow.<InfomationIdList.ListData>item(list, 0).getInformationid();
        // The share text is the description, a newline, and a link whose query is the Base64 of
        // informationId=<id>. For example, id 12 encodes to aW5mb3JtYXRpb25JZD0xMg==.
        assertEquals("说明" + posts[1] + "\nhttp://share.example/staticFile/skill_.html?"
                        + Base64.getEncoder().encodeToString(("informationId=" + id).getBytes()),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        Backend.row(list, 0).performClick();
        // Tapping a row opens the post detail, carrying that row's informationid as an extra.
        assertEquals(id, Backend.open(luya, AllPostDetActivity.class).getIntent().getStringExtra("informationid"));
        Backend.row(skills, 0).performClick();
        Backend.open(luya, AllPostDetActivity.class);
        Backend.row(videos, 0).performClick();
        Backend.open(luya, VideoDetActivity.class);
        // The index of the first request after the tap, which the next check reads to prove the
        // random-video button asks for the lure program list first.
        int asked = Flow.sent.size();
        luya.findViewById(R.id.yuhuo_radomvideo).performClick();
        assertTrue(Flow.sent.get(asked).contains("getmorelvyaprogramlist"));
    }

    @Test
    public void hubTakesEmptyRepliesInStrideAndAnEmptySortTabClearsThePosts() throws Exception {
        LuyaActivity luya = hub();
        RecyclerView skills = luya.findViewById(R.id.recyclerView_skill);
        RecyclerView list = luya.findViewById(R.id.recyclerView_post);
        Backend.waitFor(() -> Flow.rows(skills) > 0 && Flow.rows(list) > 0);
        // A one-element array lets the handler lambda read a reply that the test changes later.
        String[] reply = {""};
        // Port 0 lets the system pick a free port, which is read back through getAddress.
        HttpServer other = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        other.createContext("/", ex -> {
            byte[] body = reply[0].getBytes(StandardCharsets.UTF_8);
            // Length -1 tells the JDK HttpServer to send no response body, so an empty string
            // arrives as a reply without a body.
            ex.sendResponseHeaders(200, body.length == 0 ? -1 : body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        other.start();
        // The old value of yxsh.server is kept so the finally block can restore it for later
        // tests.
        String server = System.getProperty("yxsh.server");
        System.setProperty("yxsh.server", "http://127.0.0.1:" + other.getAddress().getPort());
        try {
            // a reply with an empty body changes nothing: likes, the other sort tab, a new hub
            String likes = Backend.text(list, 0, R.id.tv_zannum);
            Backend.row(list, 0).findViewById(R.id.rl_location_zan).performClick();
            Backend.row(skills, 0).findViewById(R.id.rl_zan).performClick();
            luya.findViewById(R.id.tv_luya_recent).performClick();
            // A fresh hub built while replies are blank must also start without failing.
            Robolectric.buildActivity(LuyaActivity.class).setup();
            Backend.settle();
            assertEquals(likes, Backend.text(list, 0, R.id.tv_zannum));
            assertEquals(posts[1], title(list, 0));
            // Next comes a well-formed reply with an empty data array. Sorting by newest with it
            // must clear the post list rather than keep the old rows.
            reply[0] = "{\"state\":1,\"message\":\"成功\",\"count\":0,\"data\":[]}";
            luya.findViewById(R.id.tv_luya_newest).performClick();
            Backend.settle();
            assertEquals(0, Flow.rows(list));
        } finally {
            System.setProperty("yxsh.server", server);
            other.stop(0);
        }
    }

    /**
     * Checks the first two tabs only. getChildCount counts laid-out row views, so the test checks
     * what is on screen rather than the adapter data.
     */
    @Test
    public void lurePostTabsPulledDownOfflineShowNoRowsTheyNoLongerHold() {
        LuyaActivity luya = hub();
        luya.findViewById(R.id.tv_yhpost).performClick();
        LuYaPostActivity tabs = Backend.open(luya, LuYaPostActivity.class);
        Backend.settle();
        for (int i = 0; i < 2; i++) {
            // A ViewPager page made by FragmentPagerAdapter is tagged android:switcher:<pager
            // id>:<position>, which lets the test find each page fragment without the adapter.
            Fragment page = tabs.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.vp + ":" + i);
            RecyclerView list = page.getView().findViewById(R.id.rc_yuhuo);
            Backend.waitFor(() -> list.getChildCount() > 0);
            // The pull-down happens inside Backend.unreachable, and afterwards the tab must lay
            // out no rows.
            Backend.unreachable(() -> Backend.drag(page.getView().findViewById(R.id.sf_yuhuo), 100, 900));
            assertEquals(0, list.getChildCount());
        }
    }

    @Test
    public void hubLeadsToLurePostTabsSpotsVideosAndSkills() {
        LuyaActivity luya = hub();
        luya.findViewById(R.id.tv_yhpost).performClick();
        LuYaPostActivity tabs = Backend.open(luya, LuYaPostActivity.class);
        TabLayout tab = tabs.findViewById(R.id.tab);
        String[] labels = {"最新发表", "最近回复", "精选帖子"};
        // The expected first titles per tab are the newer post, then the older post that got the
        // comment, then a featured post already present in the backend data.
        String[] first = {posts[1], posts[0], "翘嘴路亚实战"};
        for (int i = 0; i < 3; i++) {
            assertEquals(labels[i], tab.getTabAt(i).getText().toString());
            Fragment page = tabs.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.vp + ":" + i);
            RecyclerView list = page.getView().findViewById(R.id.rc_yuhuo);
            Backend.waitFor(() -> Flow.rows(list) > 0);
            assertEquals(first[i], title(list, 0));
            assertEquals(7, Flow.<InfomationIdList.ListData>item(list, 0).getSendtype());
        }

        Backend.waitFor(() -> true);
        luya.findViewById(R.id.tv_yhfishgroup).performClick();
        LuyaFishActivity spots = Backend.open(luya, LuyaFishActivity.class);
        RecyclerView sites = spots.findViewById(R.id.recyclerView_luya);
        Backend.waitFor(() -> Flow.rows(sites) > 0);
        // The anglingsite list opened from the hub holds sites of the 路亚 type.
        assertEquals("路亚", Flow.<FishGroupList.FishlistBean>item(sites, 0).getType_name());
        SmartRefreshLayout pull = spots.findViewById(R.id.luya_smart);
        int asked = Flow.sent.size();
        Backend.drag(pull, 100, 900);
        // The pull-down must send a new request, and the latest anglingsite request must ask for
        // page 1, so a refresh restarts paging from the top.
        assertTrue(Flow.sent.size() > asked && Flow.last("getnearbyanglingsite").contains("\"page\":1"));
        Backend.row(sites, 0).performClick();
        Backend.open(spots, FishGroupDetActivity.class);

        Backend.waitFor(() -> true);
        luya.findViewById(R.id.tv_yhvideo).performClick();
        FeaturedActivity videos = Backend.open(luya, FeaturedActivity.class);
        assertEquals("路亚视频", ((TextView) videos.findViewById(R.id.title_title)).getText().toString());
        Backend.waitFor(() -> Flow.rows(videos.findViewById(R.id.rv_featured_video)) > 0);

        Backend.waitFor(() -> true);
        luya.findViewById(R.id.tv_yhskill).performClick();
        SkillActivity skills = Backend.open(luya, SkillActivity.class);
        assertEquals("路亚技巧", ((TextView) skills.findViewById(R.id.title_title)).getText().toString());
        // The skills screen reached from the hub hides the title's right image, which on the
        // skills screen opened from the main grid leads to the category filter.
        assertEquals(View.GONE, skills.findViewById(R.id.title_rgihtimg).getVisibility());
        RecyclerView skillList = skills.findViewById(R.id.rc_skill);
        Backend.waitFor(() -> Flow.rows(skillList) > 0);
        // Lure skills are send type 8, like the hub's own skill list.
        assertEquals(8, Flow.<InfomationIdList.ListData>item(skillList, 0).getSendtype());
    }
}
