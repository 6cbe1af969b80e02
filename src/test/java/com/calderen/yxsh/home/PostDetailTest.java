/*
 * Opens the post detail screen (AllPostDetActivity, whose header is the fragment tagged
 * AllPostFragment0) and checks the post header, comment paging, the like, collect and follow
 * toggles, and sending a comment. openMatch goes from the app's start through grid cell 3 to the
 * row titled TITLE and waits until the header fragment has a filled title. The header and text
 * helpers read views out of that fragment, so they may only be used after that wait. Comment
 * paging is checked by row counts: 11 after the first page and 21 after one load-more.
 */
package com.calderen.yxsh.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Instrumentation;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.calderen.yxsh.Backend;
import com.calderen.yxsh.R;
import com.calderen.yxsh.entity.CommnetEntity;
import com.calderen.yxsh.entity.InfomationIdList;
import com.calderen.yxsh.ui.home.HomePostActivity;
import com.calderen.yxsh.ui.start.AllPostDetActivity;
import com.calderen.yxsh.ui.start.MainActivity;
import com.calderen.yxsh.ui.video.ReplyActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The post detail (AllPostDetActivity with AllPostFragment), opened from the 竞赛 list. */
@RunWith(RobolectricTestRunner.class)
public class PostDetailTest {
    /**
     * Title of the seeded match post that openMatch searches the 竞赛 list for.
     */
    private static final String TITLE = "东湖钓鱼大赛报名开始";

    /** From the app's start to the seeded match post: home, grid cell 3, its row. */
    @SuppressWarnings("unchecked")
    private static AllPostDetActivity openMatch() {
        MainActivity main = Backend.main();
        Backend.login();
        HomePostActivity matches = Backend.grid(main, 3, HomePostActivity.class);
        RecyclerView list = matches.findViewById(R.id.rc_skill);
        Backend.waitFor(() -> Ui.count(list) > 0);
        List<InfomationIdList.ListData> data = ((BaseQuickAdapter) list.getAdapter()).getData();
        // There is no break, so every row whose title matches is clicked; if none matches, no row
        // is clicked.
        for (int i = 0; i < data.size(); i++) {
            if (TITLE.equals(data.get(i).getTitle())) {
                Ui.row(list, i).performClick();
            }
        }
        AllPostDetActivity det = Backend.open(matches, AllPostDetActivity.class);
        // Waits both for the header fragment's view to exist and for its title to be bound,
        // because text() dereferences the header without a null check.
        Backend.waitFor(() -> header(det) != null && text(det, R.id.tv_det_title).length() > 0);
        return det;
    }

    private static View header(AllPostDetActivity det) {
        // Returns null while the fragment is not yet added or has no view, which lets the waits
        // poll this safely.
        Fragment f = det.getSupportFragmentManager().findFragmentByTag("AllPostFragment0");
        return f == null ? null : f.getView();
    }

    private static String text(AllPostDetActivity det, int id) {
        return ((TextView) header(det).findViewById(id)).getText().toString();
    }

    private static RecyclerView comments(AllPostDetActivity det) {
        return det.findViewById(R.id.recyclerView);
    }

    @Test
    public void showsThePostAndPagesItsComments() {
        AllPostDetActivity det = openMatch();
        assertEquals(TITLE, text(det, R.id.tv_det_title));
        assertEquals("渔乐官方", text(det, R.id.tv_det_name));
        // Exact strings from the seeded post: author 渔乐官方, posted three hours ago, in 武汉市.
        assertEquals("3小时前  武汉市", text(det, R.id.tv_det_address));
        RecyclerView blocks = header(det).findViewById(R.id.rc_commment);
        // The post body has two blocks: row 0 holds text and row 1 holds an image.
        assertEquals(2, Ui.count(blocks));
        assertEquals("本月底在东湖举行钓鱼比赛，欢迎报名。", Backend.text(blocks, 0, R.id.tv_add));
        assertNotNull(Ui.row(blocks, 1).findViewById(R.id.iv_addimg));

        RecyclerView list = comments(det);
        // Each page adds 10 rows, so the count is 11 after page 1 and 21 after page 2.
        Backend.waitFor(() -> Ui.count(list) == 11);
        Backend.unreachable(() -> Ui.loadMore(list));
        Ui.loadMore(list);
        Backend.waitFor(() -> Ui.count(list) == 21);
        // Rows 10 and 20 must differ, so page 2 is not a repeat of page 1.
        assertNotEquals(Backend.text(list, 10, R.id.tv_comment_content), Backend.text(list, 20, R.id.tv_comment_content));
    }

    @Test
    public void likeCollectAndFollowToggle() {
        AllPostDetActivity det = openMatch();
        View header = header(det);
        String likes = text(det, R.id.tv_zan_num);
        int n = Integer.parseInt(likes);
        header.findViewById(R.id.tv_det_zannum).performClick();
        // One tap raises the count by exactly one (for example 5 to 6), and a second tap must
        // restore the original text.
        Backend.waitFor(() -> text(det, R.id.tv_zan_num).equals(String.valueOf(n + 1)));
        header.findViewById(R.id.tv_det_zannum).performClick();
        Backend.waitFor(() -> text(det, R.id.tv_zan_num).equals(likes));

        View collect = header.findViewById(R.id.iv_islike);
        // The collect state is read from the drawable resource the background was created from:
        // det_like when not collected and det_islike when collected.
        assertEquals(R.drawable.det_like, shadowOf(collect.getBackground()).getCreatedFromResId());
        header.findViewById(R.id.tv_det_islike).performClick();
        Backend.waitFor(() -> shadowOf(collect.getBackground()).getCreatedFromResId() == R.drawable.det_islike);
        header.findViewById(R.id.tv_det_islike).performClick();
        Backend.waitFor(() -> shadowOf(collect.getBackground()).getCreatedFromResId() == R.drawable.det_like);

        // The post starts out followed, so the first tap unfollows (＋关注) and the second follows
        // again.
        assertEquals("已关注", text(det, R.id.tv_det_attention));
        header.findViewById(R.id.tv_det_attention).performClick();
        Backend.waitFor(() -> text(det, R.id.tv_det_attention).equals("＋关注"));
        header.findViewById(R.id.tv_det_attention).performClick();
        Backend.waitFor(() -> text(det, R.id.tv_det_attention).equals("已关注"));
    }

    /** After a reload of page 1 (a sent comment, a return to the screen) load-more asks for page 2 again. */
    @Test
    public void postACommentAndOpenItsReplies() {
        AllPostDetActivity det = openMatch();
        RecyclerView list = comments(det);
        Backend.waitFor(() -> Ui.count(list) == 11);
        Ui.loadMore(list);
        Backend.waitFor(() -> Ui.count(list) == 21);
        det.findViewById(R.id.det_commit).performClick();
        // Sending with an empty field only shows a toast.
        Backend.waitFor(() -> "请输入评论类容".equals(ShadowToast.getTextOfLatestToast()));

        EditText field = det.findViewById(R.id.det_comment);
        field.setText("我也报名了");
        Backend.waitFor(() -> true);
        det.findViewById(R.id.det_commit).performClick();
        // A successful send reloads page 1, so the count falls from 21 back to 11, the new comment
        // is at row 1, and the field is cleared.
        Backend.waitFor(() -> "评论成功".equals(ShadowToast.getTextOfLatestToast()) && Ui.count(list) == 11);
        assertEquals("", field.getText().toString());
        assertEquals("我也报名了", Backend.text(list, 1, R.id.tv_comment_content));
        Ui.loadMore(list);
        Backend.waitFor(() -> Ui.count(list) == 21);

        // Tapping a comment row opens ReplyActivity with that comment serialized under
        // "comEntity", including a non-empty comment id.
        Ui.row(list, 1).performClick();
        CommnetEntity comment = (CommnetEntity) Ui.started(det, ReplyActivity.class).getSerializableExtra("comEntity");
        assertEquals("我也报名了", comment.getCommentbody());
        assertTrue(comment.getCommentid().length() > 0);
        Instrumentation back = InstrumentationRegistry.getInstrumentation();
        // A pause and resume reloads page 1 again, which the drop back to 11 rows confirms before
        // paging resumes.
        back.callActivityOnPause(det);
        back.callActivityOnResume(det);
        Backend.waitFor(() -> Ui.count(list) == 11);
        Ui.loadMore(list);
        Backend.waitFor(() -> Ui.count(list) == 21);
    }

    @Test
    public void followingYourselfShowsTheServersMessage() {
        MainActivity main = Backend.main();
        Backend.login();
        RecyclerView feed = main.findViewById(R.id.rv_chosen);
        Backend.waitFor(() -> Ui.count(feed) > 0);
        List<InfomationIdList.ListData> data = ((BaseQuickAdapter) feed.getAdapter()).getData();
        for (int i = 0; i < data.size(); i++) {
            if ("汉江边的一次夜钓".equals(data.get(i).getTitle())) {
                Ui.row(feed, i).performClick();
            }
        }
        AllPostDetActivity det = Backend.open(main, AllPostDetActivity.class);
        // This post's author is 钓鱼达人, and the wait on that name also confirms the header has been
        // bound.
        Backend.waitFor(() -> header(det) != null && text(det, R.id.tv_det_name).equals("钓鱼达人"));
        header(det).findViewById(R.id.tv_det_attention).performClick();
        // For this author the server answers 不能关注自己, and the button keeps its ＋关注 text.
        Backend.waitFor(() -> "不能关注自己".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("＋关注", text(det, R.id.tv_det_attention));
    }
}
