/*
 * Logs in, opens grid cell 3 of the home tab and exercises the 竞赛 list. It checks a first page of
 * exactly 10 rows, a second page after load-more with no repeated rows, and a refresh that drops
 * back to 10. It finishes with the shared like, share and open checks.
 */
package com.calderen.yxsh.home;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.calderen.yxsh.Backend;
import com.calderen.yxsh.R;
import com.calderen.yxsh.ui.home.HomePostActivity;
import com.calderen.yxsh.ui.start.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** HomePostActivity, the 竞赛 list: grid cell 3 of the home tab. */
@RunWith(RobolectricTestRunner.class)
public class HomePostTest {

    @Test
    public void matchListPagesRefreshesLikesSharesAndOpens() {
        MainActivity main = Backend.main();
        Backend.login();
        HomePostActivity matches = Backend.grid(main, 3, HomePostActivity.class);
        assertEquals("竞赛", ((TextView) matches.findViewById(R.id.title_title)).getText().toString());
        RecyclerView list = matches.findViewById(R.id.rc_skill);
        Backend.waitFor(() -> Ui.count(list) == 10);
        // This wrapped attempt is not followed by any wait on the count; only the plain load-more
        // after it is expected to take the list past 10 rows.
        Backend.unreachable(() -> Ui.loadMore(list));
        Ui.loadMore(list);
        Backend.waitFor(() -> Ui.count(list) > 10);
        Ui.noRepeats(list);
        Ui.refresh(list);
        Backend.waitFor(() -> Ui.count(list) == 10);
        Ui.likeShareOpen(matches, list);
    }
}
