/*
 * Drives the find tab end to end: it logs in, taps the find bottom tab, then for each of the four
 * tabs checks the tab's label and fetches that tab's selected posts straight from the backend
 * using its informationType. Those posts are compared with what the tab's list shows. The titles
 * helper turns both the server reply and the adapter data into ordered title lists so the two can
 * be compared. After a load-more, the row count must still equal the server's first-page size, and
 * each tab ends with the shared like, share and open checks.
 */
package com.calderen.yxsh.home;

import static org.junit.Assert.assertEquals;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.calderen.yxsh.Backend;
import com.calderen.yxsh.R;
import com.calderen.yxsh.entity.InfomationIdList;
import com.calderen.yxsh.ui.start.MainActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The find tab (the second bottom tab): four tabs of selected posts. */
@RunWith(RobolectricTestRunner.class)
public class FindTest {

    /**
     * Keeps the input order, so two results compare equal only when the same titles appear in the
     * same sequence.
     */
    private static List<String> titles(List<InfomationIdList.ListData> posts) {
        List<String> titles = new ArrayList<>();
        for (InfomationIdList.ListData post : posts) {
            titles.add(post.getTitle());
        }
        return titles;
    }

    @Test
    @SuppressWarnings("unchecked")
    public void fourTabsListLikeShareAndOpenTheirSelectedPosts() {
        MainActivity main = Backend.main();
        Backend.login();
        main.findViewById(R.id.main_tab_find).performClick();
        // The pager is looked up only after this wait, because findViewById returns null until the
        // find tab's content has been inflated.
        Backend.waitFor(() -> main.findViewById(R.id.vp_content) != null);
        TabLayout tabs = main.findViewById(R.id.tab_title);
        ViewPager pager = main.findViewById(R.id.vp_content);
        String[] names = {"鱼获精选", "技巧精选", "问答精选", "路亚精选"};
        // types[i] is the informationType queried for names[i], so the two arrays must stay
        // index-aligned; for example, tab 1 (技巧精选) is checked against type 2.
        int[] types = {6, 2, 5, 7};
        assertEquals(4, tabs.getTabCount());
        for (int i = 0; i < 4; i++) {
            assertEquals(names[i], tabs.getTabAt(i).getText().toString());
            tabs.getTabAt(i).select();
            Ui.frames();
            Fragment tab = ((FragmentPagerAdapter) pager.getAdapter()).getItem(i);
            RecyclerView list = tab.getView().findViewById(R.id.rc_yuhuo);
            // Asks the backend directly for page 1 of 10 selected posts of this tab's type, and
            // these titles become the reference the list must match.
            List<String> selected = titles(new Gson().fromJson(Backend.call("/app/information/getlist",
                    "{\"informationType\":" + types[i] + ",\"selected\":1,\"page\":1,\"size\":10}"), InfomationIdList.class).getData());
            Backend.waitFor(() -> Ui.count(list) > 0);
            assertEquals(names[i], selected, titles(((BaseQuickAdapter) list.getAdapter()).getData()));
            Ui.loadMore(list);
            Backend.waitFor(() -> true);
            // The count must still equal the size of that first page, so the load-more is expected
            // to add no rows for any of the four tabs.
            assertEquals(names[i], selected.size(), Ui.count(list));
            Ui.likeShareOpen(main, list);
        }
    }
}
