package com.calderen.yxsh.home;

import static com.calderen.yxsh.Backend.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.calderen.yxsh.Backend;
import com.calderen.yxsh.R;
import com.calderen.yxsh.entity.InfomationIdList;
import com.calderen.yxsh.ui.start.AllPostDetActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.time.Duration;

import org.robolectric.shadows.ShadowAlertDialog;

/** What a user's finger does in these tests: swipes, taps on list rows and their buttons. */
final class Ui {

    static void frames() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** A vertical swipe of dy pixels over the view (negative: up, to load more; positive: down, to refresh). */
    static void swipe(View view, int dy) {
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f, y = view.getHeight() / 2f;
        // the finger rests before it lifts: no fling
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        float[] ys = {y, y + dy / 2f, y + dy, y + dy, y + dy};
        long[] ts = {0, 20, 40, 500, 500};
        for (int i = 0; i < actions.length; i++) {
            MotionEvent event = MotionEvent.obtain(t, t + ts[i], actions[i], x, ys[i], 0);
            view.dispatchTouchEvent(event);
            event.recycle();
        }
        frames();
    }

    /** Scrolls the list to its end, then swipes on up (the list's parent is its SmartRefreshLayout). */
    static void loadMore(RecyclerView list) {
        list.scrollToPosition(count(list) - 1);
        frames();
        swipe((View) list.getParent(), -300);
    }

    /** Scrolls the list to its top, then pulls down. */
    static void refresh(RecyclerView list) {
        list.scrollToPosition(0);
        frames();
        swipe((View) list.getParent(), 2000);
    }

    /** The row at position, laid out. */
    static View row(RecyclerView list, int position) {
        frames();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) {
            list.scrollToPosition(position);
            frames();
            holder = list.findViewHolderForAdapterPosition(position);
        }
        return holder.itemView;
    }

    static void tap(RecyclerView list, int position, int id) {
        row(list, position).findViewById(id).performClick();
    }

    /** A list of posts after load-more: each post once (the next page, not the same again). */
    @SuppressWarnings("unchecked")
    static void noRepeats(RecyclerView list) {
        java.util.List<InfomationIdList.ListData> posts = ((BaseQuickAdapter) list.getAdapter()).getData();
        assertEquals(posts.size(), posts.stream().map(InfomationIdList.ListData::getInformationid).distinct().count());
    }

    static int count(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** Like Backend.started, then lets the main looper run. */
    static Intent started(Activity from, Class<?> expected) {
        Intent intent = Backend.started(from, expected);
        Backend.waitFor(() -> true);
        return intent;
    }

    /** Likes and unlikes the row with the button `zan`: its count goes up then down, or down then up. */
    static void likeAndUnlike(RecyclerView list, int position, int zan) {
        String before = text(list, position, R.id.tv_zannum);
        int n = Integer.parseInt(before);
        tap(list, position, zan);
        Backend.waitFor(() -> !before.equals(text(list, position, R.id.tv_zannum)));
        String after = text(list, position, R.id.tv_zannum);
        assertTrue(after, after.equals(String.valueOf(n + 1)) || after.equals(String.valueOf(n - 1)));
        tap(list, position, zan);
        Backend.waitFor(() -> before.equals(text(list, position, R.id.tv_zannum)));
    }

    /** On the first row of a post list: like and unlike, share, open. */
    static void likeShareOpen(Activity host, RecyclerView list) {
        InfomationIdList.ListData post = (InfomationIdList.ListData) ((BaseQuickAdapter) list.getAdapter()).getData().get(0);
        likeAndUnlike(list, 0, R.id.rl_zan);

        tap(list, 0, R.id.rl_post_share);
        ShadowAlertDialog share = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(post.getTitle(), share.getTitle().toString());
        assertTrue(share.getMessage().toString().contains("skill_.html?"));
        ShadowAlertDialog.getLatestAlertDialog().dismiss();

        row(list, 0).performClick();
        assertEquals(post.getInformationid(), started(host, AllPostDetActivity.class).getStringExtra("informationid"));
    }
}
