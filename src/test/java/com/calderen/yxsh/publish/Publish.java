package com.calderen.yxsh.publish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.calderen.yxsh.Backend;
import com.calderen.yxsh.R;
import com.calderen.yxsh.ui.publish.MyLocationActivity;
import com.calderen.yxsh.ui.publish.PublishSkillActivity;
import com.calderen.yxsh.ui.start.MainActivity;
import com.calderen.yxsh.widget.LoadingDialog;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.Consumer;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** Test support for the publish screens: the publish menu, screens picked from, files, uploads, the stand-in. */
final class Publish {

    /** Logs in, starts the app, opens the publish menu and takes one of its choices; log lines carry their thread's name. */
    static <T extends Activity> T start(int choice, Class<T> screen) {
        ShadowLog.setTimeSupplier(() -> Thread.currentThread().getName());
        Backend.login();
        MainActivity main = Backend.main();
        main.findViewById(R.id.main_tab_publish).performClick();
        ShadowDialog.getLatestDialog().findViewById(choice).performClick();
        return Backend.open(main, screen);
    }

    /** Taps a view once the screen has laid out; settling after it lets ButterKnife's click debounce pass. */
    static void click(View view) {
        settle();
        view.performClick();
        settle();
    }

    static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    /** Runs due work and lets frames and short animations pass. */
    static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /** Taps `id`, lets `use` work the screen it opens and hands that screen's result back. */
    static <T extends Activity> T choose(Activity from, int id, Class<T> screen, Consumer<T> use) {
        click(from, id);
        Intent request = shadowOf(from).peekNextStartedActivity();
        T opened = Backend.open(from, screen);
        use.accept(opened);
        Backend.waitFor(opened::isFinishing);
        shadowOf(from).receiveResult(request, shadowOf(opened).getResultCode(), shadowOf(opened).getResultIntent());
        return opened;
    }

    /** Picks the category at `position` on PublishSkillActivity, whose title is `screenTitle`; the screen then shows `name`. */
    static void category(Activity screen, String screenTitle, int position, String name) {
        choose(screen, R.id.tv_skill_type, PublishSkillActivity.class, skill -> {
            assertEquals(screenTitle, Backend.text(skill, R.id.title_title));
            click(row(skill.findViewById(R.id.rc_filter), position));
            click(skill, R.id.title_right);
        });
        assertEquals(name, Backend.text(screen, R.id.tv_skill_type));
    }

    /** A row of a list once it has loaded and laid out. */
    static View row(RecyclerView list, int position) {
        Backend.waitFor(() -> list.getAdapter().getItemCount() > position);
        settle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps `picker`, then answers the system picker it opens with small files written to the cache dir. */
    static void pick(Activity activity, View picker, String... names) {
        click(picker);
        Intent request = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, request.getAction());
        Intent data = new Intent();
        ClipData clip = null;
        for (String name : names) {
            File file = new File(activity.getCacheDir(), name);
            try {
                Files.write(file.toPath(), content(name).getBytes(StandardCharsets.UTF_8));
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
            Uri uri = Uri.fromFile(file);
            if (clip == null) {
                data.setData(uri);
                clip = ClipData.newRawUri(name, uri);
            } else {
                clip.addItem(new ClipData.Item(uri));
            }
        }
        if (names.length > 1) {
            data.setClipData(clip);
        }
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, data);
    }

    /** A picked file's content; a "big" one takes a while to upload, so the uploads end out of order. */
    static String content(String name) {
        return name.startsWith("big") ? new String(new char[1 << 22]).replace('\0', 'x') : "file " + name;
    }

    /**
     * Taps 发布 and waits for the screen to close; every log line of the screen, the form it sends
     * after the uploads included, must come from the main thread.
     */
    static void publish(Activity screen, String reply) {
        click(screen, R.id.title_right);
        Backend.waitFor(screen::isFinishing);
        Backend.waitFor(() -> reply.equals(ShadowToast.getTextOfLatestToast()));
        for (ShadowLog.LogItem log : ShadowLog.getLogsForTag(screen.getClass().getName())) {
            assertEquals(log.msg, Thread.currentThread().getName(), log.timeString);
        }
    }

    /** Taps 发布 while the server is out of reach: the loading dialog ends and the screen stays open. */
    static void unreachable(Activity screen) {
        Backend.unreachable(() -> click(screen, R.id.title_right));
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading instanceof LoadingDialog);
        assertFalse(loading.isShowing());
        assertFalse(screen.isFinishing());
    }

    /** Taps 发布 and expects the toast, with the screen left open. */
    static void refused(Activity screen, String toast) {
        int shown = ShadowToast.shownToastCount();
        click(screen, R.id.title_right);
        Backend.waitFor(() -> ShadowToast.shownToastCount() > shown);
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
        assertTrue(!screen.isFinishing());
    }

    /** Picks the place on MyLocationActivity; the screen shows city and district and fills the detailed address. */
    static void place(Activity screen) {
        choose(screen, R.id.tv_fishaddress, MyLocationActivity.class, map -> {
            Backend.waitFor(() -> Backend.text(map, R.id.tv_location_address).endsWith("珞喻路"));
            click(map, R.id.title_right);
        });
        assertEquals("武汉市洪山区", Backend.text(screen, R.id.tv_fishaddress));
        assertEquals("湖北省武汉市洪山区珞喻路", Backend.text(screen, R.id.et_fish_detaddress));
    }

    /** The data of the stand-in's reply to a request of the logged-in user. */
    static JsonArray list(String path, String json) {
        return Backend.reply(path, json).getAsJsonArray("data");
    }

    static JsonObject data(String path, String json) {
        return Backend.reply(path, json).getAsJsonObject("data");
    }

    /** The stand-in holds the picked file under the key the saved address ends in. */
    static void assertUploaded(String name, String address) {
        assertTrue(name + " at " + address, content(name).equals(uploaded(address)));
    }

    static String uploaded(String address) {
        return new String(Backend.get("/" + address.replaceFirst("^https?://[^/]+/", "")), StandardCharsets.UTF_8);
    }
}
