/*
 * Tests the tabbed post screens and the skills screen, which all follow one pattern. Each seeds
 * the backend with uniquely titled items and opens the screen from its main-grid cell. It then
 * checks paging, search or category filtering against the request bodies in Flow.sent and against
 * direct backend replies. postTabs runs the same script for catches (cell 6, type 6) and questions
 * (cell 5, type 5). likeShareOpen and noMorePages are the closing checks these lists share.
 */
package com.calderen.yxsh.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.calderen.yxsh.Backend;
import com.calderen.yxsh.R;
import com.calderen.yxsh.entity.Flate;
import com.calderen.yxsh.entity.InfomationIdList;
import com.calderen.yxsh.ui.qanda.QuestionAndAnswerActivity;
import com.calderen.yxsh.ui.skill.FilterTypeActivity;
import com.calderen.yxsh.ui.skill.SkillActivity;
import com.calderen.yxsh.ui.start.AllPostDetActivity;
import com.calderen.yxsh.ui.start.MainActivity;
import com.calderen.yxsh.ui.yuhuo.YuHuoActivity;
import com.google.gson.JsonArray;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.Base64;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PostsTest {

    static InfomationIdList.ListData item(RecyclerView list, int position) {
        return Flow.item(list, position);
    }

    /** Like, share and open the first row: the jobs every post list offers. */
    static void likeShareOpen(Activity screen, RecyclerView list, int share) {
        InfomationIdList.ListData first = item(list, 0);
        // The expected count is worked out before the tap from the row's own data; for example, 3
        // likes must then show "4".
        String likes = String.valueOf(first.getPraisenum() + 1);
        Backend.row(list, 0).findViewById(R.id.rl_zan).performClick();
        Backend.waitFor(() -> Backend.text(list, 0, R.id.tv_zannum).equals(likes));
        // share is the id of the share button, which differs between row layouts (rl_post_share or
        // rl_share).
        Backend.row(list, 0).findViewById(share).performClick();
        assertEquals(first.getIllustrate() + "\nhttp://share.example/staticFile/skill_.html?"
                        + Base64.getEncoder().encodeToString(("informationId=" + first.getInformationid()).getBytes()),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        Backend.row(list, 0).performClick();
        assertEquals(first.getInformationid(), Backend.open(screen, AllPostDetActivity.class).getIntent().getStringExtra("informationid"));
    }

    /** No page is asked for when the user drags up at the end again. */
    static void noMorePages(RecyclerView list) {
        int requests = Flow.sent.size();
        // The list's parent must be its SmartRefreshLayout, or the cast throws.
        Backend.drag((SmartRefreshLayout) list.getParent(), 500, 100);
        // Settling before counting makes sure a late request would still be caught.
        Backend.settle();
        assertEquals(requests, Flow.sent.size());
    }

    /** 鱼获 and 问答: three tabs of one type; typing searches in the shown tab only, and a short page found before leaves the next search paged;
     *  a failed page is asked for again; a search pages from 1; an empty page keeps the rows and ends paging; 精选 without a match is empty. */
    static void postTabs(int cell, Class<? extends FragmentActivity> screen, int type) {
        MainActivity main = Flow.start();
        String mark = Flow.mark();
        // Ten items titled mark+0 to mark+9. The newest, mark+9, must top the newest-first tab.
        for (int i = 0; i < 10; i++) {
            // The release id is built from the type; for example, type 6 gives "r61".
            Flow.publish(type, mark + i, "r" + type + "1", false);
        }
        FragmentActivity posts = Backend.grid(main, cell, screen);
        TabLayout tab = posts.findViewById(R.id.tab);
        ViewPager pager = posts.findViewById(R.id.vp);
        RecyclerView[] lists = new RecyclerView[3];
        String[] labels = {"最新发表", "最近回复", "精选帖子"};
        for (int i = 0; i < 3; i++) {
            assertEquals(labels[i], tab.getTabAt(i).getText().toString());
            lists[i] = posts.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.vp + ":" + i)
                    .getView().findViewById(R.id.rc_yuhuo);
            RecyclerView list = lists[i];
            Backend.waitFor(() -> Flow.rows(list) > 0);
            assertEquals(type, item(list, 0).getSendtype());
        }
        assertEquals(mark + 9, item(lists[0], 0).getTitle());

        EditText search = posts.findViewById(R.id.et_search);
        // Only the first two tabs are searched and paged here. The 精选 tab, which the search leaves
        // empty, is checked after the loop.
        for (int i = 0; i < 2; i++) {
            SmartRefreshLayout layout = (SmartRefreshLayout) lists[i].getParent();
            pager.setCurrentItem(i);
            // Clearing the search first makes the tab list all posts again, so paging runs over
            // the unfiltered list.
            search.setText("");
            Backend.settle();
            // The page request inside Backend.unreachable fails, and the next loadMore must still
            // ask for page 2.
            Backend.unreachable(() -> Flow.loadMore(layout));
            Flow.loadMore(layout);
            assertTrue(Flow.last("/app/information/getlist").contains("\"page\":2"));
            // More than 10 rows shows that page 2 was appended to a first page of 10.
            assertTrue(Flow.rows(lists[i]) > 10);
            // The full title mark+9 matches exactly one item.
            search.setText(mark + 9);
            Backend.settle();
            assertEquals(1, Flow.rows(lists[i]));
            // The bare mark matches all ten of this run's items, which is exactly one full page.
            search.setText(mark);
            Backend.settle();
            assertEquals(10, Flow.rows(lists[i]));
            assertTrue(item(lists[i], 9).getTitle().startsWith(mark));
            // Because the search found a full page, the list still asks for page 2. Its empty
            // reply keeps the 10 rows.
            Flow.loadMore(layout);
            assertEquals(10, Flow.rows(lists[i]));
            assertTrue(Flow.last("/app/information/getlist").contains("\"page\":2"));
            // After that empty page, paging has ended, so a further drag must send nothing.
            noMorePages(lists[i]);
        }
        pager.setCurrentItem(2);
        search.setText(mark);
        Backend.settle();
        assertEquals(0, Flow.rows(lists[2]));
        noMorePages(lists[2]);
        // Tab 0 still lists this run's items.
        assertTrue(item(lists[0], 0).getTitle().startsWith(mark));
        // The shared checks run on the 最近回复 tab.
        likeShareOpen(posts, lists[1], R.id.rl_post_share);
    }

    @Test
    public void catchesHaveThreeTabsSearchLikeShareAndOpen() {
        postTabs(6, YuHuoActivity.class, 6);
    }

    @Test
    public void questionsHaveThreeTabsSearchLikeShareAndOpen() {
        postTabs(5, QuestionAndAnswerActivity.class, 5);
    }

    /** Skills page, open and are narrowed by category: an empty category empties the list, another pages from its start. */
    @Test
    public void skillsArePagedAndNarrowedByCategory() {
        MainActivity main = Flow.start();
        String mark = Flow.mark();
        // Eleven type-2 skills, one more than a page, so mark+0 lands on page 2.
        for (int i = 0; i < 11; i++) {
            Flow.publish(2, mark + i, "r21", false);
        }
        SkillActivity skills = Backend.grid(main, 4, SkillActivity.class);
        assertEquals("技巧", ((TextView) skills.findViewById(R.id.title_title)).getText().toString());
        RecyclerView list = skills.findViewById(R.id.rc_skill);
        // The first page holds exactly 10 rows, with the newest, mark+10, first.
        Backend.waitFor(() -> Flow.rows(list) == 10);
        assertEquals(mark + 10, item(list, 0).getTitle());
        Flow.loadMore(skills.findViewById(R.id.sf_sklii));
        int all = Backend.reply("/app/information/getlist", "{\"informationType\":2}").get("count").getAsInt();
        // After one more page the list holds min(all, 20) rows. For example, 14 type-2 items give
        // 14 rows, and 35 give 20.
        assertEquals(Math.min(all, 20), Flow.rows(list));
        likeShareOpen(skills, list, R.id.rl_share);

        // Category row 2 is chosen first and row 0 last. The checks after the loop expect row 0's
        // category to list this run's skills again from the first page.
        for (int row : new int[]{2, 0}) {
            Backend.waitFor(() -> true);
            skills.findViewById(R.id.title_rgihtimg).performClick();
            FilterTypeActivity filter = Backend.open(skills, FilterTypeActivity.class);
            assertEquals("技巧分类", ((TextView) filter.findViewById(R.id.title_title)).getText().toString());
            RecyclerView types = filter.findViewById(R.id.rc_filter);
            // The filter screen lists three categories.
            Backend.waitFor(() -> Flow.rows(types) == 3);
            View confirm = filter.findViewById(R.id.title_right);
            confirm.performClick();
            // Confirming with nothing checked shows only the prompt toast, and the screen stays
            // open.
            Backend.waitFor(() -> "请选择技巧分类".equals(ShadowToast.getTextOfLatestToast()));
            String type = Flow.<Flate.FlateData>item(types, row).getReleaseId();
            Backend.row(types, row).findViewById(R.id.cb_ispress).performClick();
            confirm.performClick();
            assertTrue(filter.isFinishing());
            // The skills screen receives result code 2 with the chosen category's releaseId as
            // skillid.
            assertEquals(2, shadowOf(filter).getResultCode());
            assertEquals(type, shadowOf(filter).getResultIntent().getStringExtra("skillid"));

            // The filter's result is handed to the skills screen through receiveResult, as if it
            // came back from the filter activity.
            shadowOf(skills).receiveResult(filter.getIntent(), 2, shadowOf(filter).getResultIntent());
            Backend.settle();
            // The expected rows come from asking the backend for page 1 of that category, so a
            // category with no items must leave the list empty.
            JsonArray narrowed = Backend.reply("/app/information/getlist", "{\"informationType\":2,\"page\":1,\"skillid\":\"" + type + "\"}").getAsJsonArray("data");
            assertEquals(narrowed.size(), Flow.rows(list));
        }
        assertEquals(mark + 10, item(list, 0).getTitle());
        Flow.loadMore(skills.findViewById(R.id.sf_sklii));
        // Row 10 is the first row of page 2, which is the oldest skill, mark+0.
        assertEquals(mark + 0, item(list, 10).getTitle());
    }
}
