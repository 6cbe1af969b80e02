package com.calderen.yxsh.places;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calderen.yxsh.Backend;
import com.calderen.yxsh.entity.FishGroupList;
import com.calderen.yxsh.ui.start.MainActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Steps the places tests share: the app's start with a place, rows, clicks, load-more, data. */
final class Places {
    static final String NANHU = "30.50,114.35,湖北省,武汉市,洪山区,南湖";

    /** The app's start with calls allowed too, the user standing at `place`. */
    static MainActivity main(String place) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        Backend.start();
        System.setProperty("amap.location", place);
        MainActivity main = Backend.main();
        Backend.waitFor(() -> !com.calderen.yxsh.utils.PreferencesUtil.getValue("longitude", "").isEmpty());
        return main;
    }

    /** Like Backend.open, keeping the controller to pause and resume the screen. */
    static <T extends Activity> ActivityController<T> open(Activity from, Class<T> expected) {
        return Robolectric.buildActivity(expected, Backend.started(from, expected)).setup();
    }

    /** The AMap app is on the phone. */
    static void amap(Activity activity) {
        android.content.pm.PackageInfo info = new android.content.pm.PackageInfo();
        info.packageName = "com.autonavi.minimap";
        shadowOf(activity.getPackageManager()).installPackage(info);
    }

    @SuppressWarnings("unchecked")
    static <T> List<T> rows(RecyclerView list) {
        return ((BaseQuickAdapter<T, ?>) list.getAdapter()).getData();
    }

    /** Does `action`, then waits until the list holds a new page 1. */
    static void reload(RecyclerView list, Runnable action) {
        List<?> before = rows(list);
        action.run();
        Backend.waitFor(() -> rows(list) != before);
    }

    static void loadMore(View refresh, RecyclerView list) {
        loadMore(refresh, list, true);
    }

    /** Scrolls to the end, swipes up on the SmartRefreshLayout, then waits until the list grew (or the reply came). */
    static void loadMore(View refresh, RecyclerView list, boolean grows) {
        int before = rows(list).size();
        Backend.row(list, before - 1);
        ((ViewGroup) refresh).getChildAt(0).scrollTo(0, 1 << 20);
        Backend.drag(refresh, 900, 300);
        if (grows) {
            Backend.waitFor(() -> rows(list).size() > before);
        } else {
            Backend.settle();
        }
    }

    /** The shown view whose text is `text`, or null. */
    static View find(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Picks `option` from column `column` of a DropDownMenu: the title row, then the list under it. */
    static void pick(ViewGroup menu, int column, String option) {
        ((ViewGroup) menu.getChildAt(0)).getChildAt(column).performClick();
        find(menu.getChildAt(1), option).performClick();
    }

    /** Adds spots (datatype 1) or shops (2) far from both test places until their count is a multiple of 10 and at least `least`. */
    static int sites(int datatype, int least) {
        Backend.login();
        int count = count("{\"datatype\":" + datatype + "}");
        while (count < least || count % 10 != 0) {
            Backend.call(datatype == 1 ? "/app/anglingsiteandshop/add" : "/app/anglingsiteandshop/addshop",
                    "{\"anglingsiteName\":\"远郊" + count + "\",\"gps\":\"114.70,30.90\",\"typeId\":\"t6\",\"anglingsiteAddress\":\"新洲区\"}");
            count++;
        }
        return count;
    }

    /** Logs in and adds a spot (datatype 1) or shop (2) named `name` with `reviews` reviews of 4 stars; returns its id. */
    static String site(int datatype, String name, int reviews) {
        Backend.login();
        Backend.call(datatype == 1 ? "/app/anglingsiteandshop/add" : "/app/anglingsiteandshop/addshop", "{\"anglingsiteName\":\"" + name
                + "\",\"gps\":\"114.31,30.61\",\"typeId\":\"t4\",\"chargeType\":\"2,50\",\"fishType\":\"f1,f2\",\"anglingsiteAddress\":\"武汉市洪山区\","
                + "\"anglingsiteTel\":\"027-12345678\",\"anglingSiteIntroduce\":\"湖边草地平整。\",\"img\":[\"http://media.example/a.jpg\",\"http://media.example/b.jpg\"]}");
        String id = search("{\"datatype\":" + datatype + ",\"text\":\"" + name + "\"}").optJSONArray("data").optJSONObject(0).optString("anglingsiteid");
        for (int i = 1; i <= reviews; i++) {
            Backend.call("/app/anglingsiteandshop/addcomment", "{\"anglingsiteid\":\"" + id + "\",\"commentbody\":\"评价" + i + "\",\"accountlevel\":4}");
        }
        return id;
    }

    /** The stand-in's reply to a nearby search of spots or shops. */
    static JSONObject search(String search) {
        try {
            return new JSONObject(Backend.call("/app/anglingsiteandshop/getnearbyanglingsite", search));
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    /** Checks that the rows are the spots or shops the stand-in gives for `search`, in its order. */
    static void same(List<FishGroupList.FishlistBean> rows, String search) {
        org.json.JSONArray data = search(search).optJSONArray("data");
        assertEquals(data.length(), rows.size());
        for (int i = 0; i < rows.size(); i++) {
            assertEquals(data.optJSONObject(i).optString("anglingsiteid"), rows.get(i).getAnglingsiteid());
        }
    }

    static int count(String search) {
        return search(search).optInt("count");
    }
}
