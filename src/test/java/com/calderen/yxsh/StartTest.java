/*
 * Drives the app from launch to the main screen and prints what that screen shows. The test first
 * waits until the home feed holds at least one row, then walks the window's view tree depth-first,
 * so the printed lines follow child order.
 */
package com.calderen.yxsh;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calderen.yxsh.ui.start.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The app's start: SplashActivity, then MainActivity with its tabs. Run alone it prints the first screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void splashLeadsToMainWithItsHomeFeed() {
        MainActivity main = Backend.main();
        RecyclerView feed = main.findViewById(R.id.rv_chosen);
        // The null check comes first because the adapter may not be attached yet, and calling
        // getItemCount on null would throw.
        Backend.waitFor(() -> feed.getAdapter() != null && feed.getAdapter().getItemCount() > 0);
        StringBuilder screen = new StringBuilder();
        texts(main.getWindow().getDecorView(), screen);
        System.out.println("First screen shows:" + screen);
    }

    /**
     * Appends the text of each visible, non-empty TextView under view, each on its own indented
     * line. A view that is not VISIBLE is skipped together with its whole subtree. An empty
     * TextView adds nothing and has no children to descend into.
     */
    static void texts(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append("\n  ").append(((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
