package com.calderen.yxsh.me;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.calderen.yxsh.Backend;
import com.calderen.yxsh.R;
import com.calderen.yxsh.entity.UserEntity;
import com.calderen.yxsh.ui.me.MeFragment;
import com.calderen.yxsh.ui.start.MainActivity;

import java.util.Random;
import java.util.function.Predicate;

import org.robolectric.shadows.ShadowToast;

/** Helpers for the me tab's tests: fresh users, the me tab, clicks, rows. */
final class Me {
    private static final Random RANDOM = new Random();

    /** Registers a new user through the stand-in and logs it in (tests that change a user use their own). */
    static UserEntity freshUser() {
        String phone = newPhone();
        Backend.register(phone, Backend.PASSWORD);
        return Backend.login(phone, Backend.PASSWORD);
    }

    static String newPhone() {
        return String.format("139%08d", RANDOM.nextInt(100000000));
    }

    /** Taps the 我的 tab and returns the me tab's view. */
    static View meTab(MainActivity main) {
        return Backend.tab(main, R.id.main_tab_me, MeFragment.class);
    }

    /** A user's tap; idles so that the next tap passes ButterKnife's debounce. */
    static void click(View root, int id) {
        root.findViewById(id).performClick();
        Backend.waitFor(() -> true);
    }

    static void click(Activity activity, int id) {
        click(activity.getWindow().getDecorView(), id);
    }

    static void waitToast(String text) {
        Backend.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The user comes back to the activity (onPause, onResume). */
    static void resume(Activity activity) {
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(activity);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(activity);
        Backend.waitFor(() -> true);
    }

    /** Row i of the list, scrolled to and laid out on a 400 px high list. */
    static View row(RecyclerView list, int i) {
        list.scrollToPosition(i);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 400);
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    static View find(View root, Predicate<View> which) {
        if (which.test(root)) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), which);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static View byText(View root, String text) {
        return find(root, v -> v instanceof TextView && text.equals(((TextView) v).getText().toString()));
    }

    /** The URL Glide was asked to load into the view (its request is the view's tag). */
    static Object glideModel(View view) {
        try {
            java.lang.reflect.Field model = view.getTag().getClass().getDeclaredField("model");
            model.setAccessible(true);
            return model.get(view.getTag());
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
