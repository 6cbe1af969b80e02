/*
 * Sends requests through HttpUtil.post to the test backend and records which Callback hooks fire,
 * along with whether each ran on the main looper. A successful call yields a response hook and
 * then a finish hook. An HTTP error yields a code hook and then finish, and the user stays logged
 * in. The last test drives the app instead: a token the server no longer knows makes the app drop
 * the stored user and token.
 */
package com.calderen.yxsh.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.calderen.yxsh.Backend;
import com.calderen.yxsh.R;
import com.calderen.yxsh.UserManager;
import com.calderen.yxsh.http.Callback;
import com.calderen.yxsh.http.HttpUtil;
import com.calderen.yxsh.ui.start.MainActivity;
import com.calderen.yxsh.utils.MD5;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** HttpUtil reaches the stand-in through yxsh.server; replies come back through Callback's hooks. */
@RunWith(RobolectricTestRunner.class)
public class HttpTest {

    /** Posts to one of the code's fixed addresses and records the hooks called, each with its thread. */
    private static List<String> post(String url, String json) {
        // The hooks add to this list from wherever Callback runs them; the wait below reads it
        // until a finish entry comes last.
        List<String> hooks = new ArrayList<>();
        HttpUtil.post(RuntimeEnvironment.getApplication(), "HttpTest", url, json, null, new Callback<String>() {
            @Override
            protected void onResponse2(String body, String response) {
                hooks.add("response " + main() + " " + body);
            }

            @Override
            protected void onFailureCode(int code, Exception e) {
                // super is called first so that the base handling of an error code still runs
                // alongside the recording.
                super.onFailureCode(code, e);
                hooks.add("code " + main() + " " + code);
            }

            @Override
            protected void onFailureMessage(String msg, Exception e) {
                hooks.add("message " + main());
            }

            @Override
            protected void onFinish2(String body, Exception e) {
                super.onFinish2(body, e);
                hooks.add("finish " + main());
            }
        });
        // finish is expected to be the last hook, so the wait ends only once the whole reply has
        // been handled.
        Backend.waitFor(() -> hooks.size() > 0 && hooks.get(hooks.size() - 1).startsWith("finish"));
        return hooks;
    }

    private static boolean main() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    @Test
    public void requestReachesTheStandInAndItsReplyComesBackOnTheMainThread() {
        Backend.start();
        List<String> hooks = post("http://203.0.113.10:8080/app/login",
                "{\"account\":\"" + Backend.USER + "\",\"password\":\"" + MD5.md5(Backend.PASSWORD) + "\"}");
        // Exactly two hooks fire: no failure hook runs on a good login, and both hooks run on the
        // main thread (true).
        assertEquals(2, hooks.size());
        assertTrue(hooks.get(0), hooks.get(0).startsWith("response true {\"state\":1"));
        assertTrue(hooks.get(0), hooks.get(0).contains("\"token\""));
        assertEquals("finish true", hooks.get(1));
    }

    @Test
    public void anHttpErrorGoesToOnFailureCodeAndKeepsTheUserLoggedIn() {
        Backend.login();
        List<String> hooks = post("http://203.0.113.1:8080/app/no/such/endpoint", "{}");
        // The unknown path sends 404 to onFailureCode, and onFailureMessage is never called.
        assertEquals("[code true 404, finish true]", hooks.toString());
        assertTrue(UserManager.hasToken());
    }

    @Test
    public void aStaleTokenLogsTheUserOut() {
        Backend.login();
        // A second login makes the stand-in forget the token the app keeps.
        Backend.loginReply(Backend.USER, Backend.PASSWORD);
        MainActivity main = Backend.main();
        // Opening the me tab makes a request with the old token, and its rejection clears the
        // user.
        main.findViewById(R.id.main_tab_me).performClick();
        Backend.waitFor(() -> UserManager.getUser() == null);
        assertFalse(UserManager.hasToken());
        assertNull(UserManager.getUser());
    }
}
