/*
 * Tests the spot list screen from home grid cell 0, with the user placed at Places.NANHU, where a
 * known spot sits 0 m away. The two main tests check sorting, the distance, type and sort menus,
 * search, paging restarts after filter changes, and the map's markers and info window. The @After
 * hook restores the location property. recreated is shared with ShopListTest: it takes the grid
 * cell, the list fragment class and a search text, and drives one screen through recreate, map
 * detach and attach, a state save and destroy. markers counts map pins by their drawable.
 */
package com.calderen.yxsh.places;

import static com.calderen.yxsh.Backend.text;
import static com.calderen.yxsh.places.Places.pick;
import static com.calderen.yxsh.places.Places.reload;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;

import com.calderen.yxsh.Backend;
import com.calderen.yxsh.R;
import com.calderen.yxsh.entity.FishGroupList.FishlistBean;
import com.calderen.yxsh.ui.fishgroup.FishGroupActivity;
import com.calderen.yxsh.ui.fishgroup.FishGroupDetActivity;
import com.calderen.yxsh.ui.fishgroup.fragment.FishAmapFragment;
import com.calderen.yxsh.ui.fishgroup.fragment.FishgroupFragment;
import com.calderen.yxsh.ui.fishshop.FishShopActivity;
import com.calderen.yxsh.ui.start.MainActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** 钓场 (FishGroupActivity, home grid cell 0): nearby spots, menus, search, paging, map, open. */
@RunWith(RobolectricTestRunner.class)
public class SpotListTest {

    @After
    public void home() {
        // Places.main stores the place in a JVM-wide system property that outlives the test;
        // resetting it keeps NANHU from carrying into other tests.
        System.setProperty("amap.location", Backend.HOME);
    }

    @Test
    public void spotsNearbyFilteredSearchedPagedMappedAndOpened() {
        int all = Places.sites(1, 20);
        MainActivity main = Places.main(Places.NANHU);
        FishGroupActivity spots = Backend.grid(main, 0, FishGroupActivity.class);
        RecyclerView list = spots.findViewById(R.id.rv_group);
        ViewGroup menu = spots.findViewById(R.id.menu);
        Backend.waitFor(() -> spots(list).size() == 10);
        List<FishlistBean> rows = spots(list);
        assertEquals("南湖路亚基地", rows.get(0).getAnglingsitename());
        // The user stands at this spot, so its distance label reads 0m.
        assertEquals("0m", text(list, 0, R.id.tv_fishdis));
        assertEquals("参考价格: 60元/天", text(list, 0, R.id.tv_fishprice));
        for (int i = 1; i < rows.size(); i++) {
            assertTrue(rows.get(i - 1).getDistance() <= rows.get(i).getDistance());
        }
        Places.loadMore(spots.findViewById(R.id.smart_ref), list);
        assertEquals(Math.min(20, all), spots(list).size());

        // Within 5 km the known spot must still be first, and every distance is at most 5000 m.
        reload(list, () -> pick(menu, 0, "5km"));
        assertEquals("南湖路亚基地", spots(list).get(0).getAnglingsitename());
        for (FishlistBean spot : spots(list)) {
            assertTrue(spot.getDistance() <= 5000);
        }
        reload(list, () -> pick(menu, 0, "距离不限"));
        // The type filter keeps only spots whose type name matches the picked option.
        reload(list, () -> pick(menu, 1, "路亚"));
        assertEquals("南湖路亚基地", spots(list).get(0).getAnglingsitename());
        for (FishlistBean spot : spots(list)) {
            assertEquals("路亚", spot.getType_name());
        }
        reload(list, () -> pick(menu, 1, "不限"));
        // Sorting by rating must give non-increasing levels down the list.
        reload(list, () -> pick(menu, 2, "评价最高"));
        for (int i = 1; i < spots(list).size(); i++) {
            assertTrue(spots(list).get(i - 1).getAnglingsitelevel() >= spots(list).get(i).getAnglingsitelevel());
        }
        reload(list, () -> ((EditText) spots.findViewById(R.id.et_search)).setText("东湖"));
        assertTrue(spots(list).stream().anyMatch(s -> s.getAnglingsitename().equals("东湖钓场")));
        for (FishlistBean spot : spots(list)) {
            // A search hit may match on the name or on the address, so both are joined before the
            // contains check.
            assertTrue((spot.getAnglingsitename() + spot.getAddress()).contains("东湖"));
        }
        reload(list, () -> spots.findViewById(R.id.iv_clear).performClick());

        // the map: one marker per nearby spot, and the info window of a tapped one
        spots.findViewById(R.id.swich_listamap).performClick();
        Backend.waitFor(() -> true);
        ViewGroup map = spots.findViewById(R.id.amp);
        // The gps field is longitude first, 114.35,30.5, while NANHU lists latitude first.
        int expected = Places.count("{\"gps\":\"114.35,30.5\",\"datatype\":1}");
        Backend.waitFor(() -> markers(map).size() == expected);
        markers(map).get(0).performClick();
        assertEquals("南湖路亚基地", text(map, R.id.tv_na_name));
        assertEquals("武汉市武昌区", text(map, R.id.tv_na_address));
        map.findViewById(R.id.bu_na).performClick();
        // Without the AMap package the navigate button only shows a toast; once Places.amap
        // installs it, the button starts an activity whose data is an androidamap route URI.
        Backend.waitFor(() -> "请安装高德地图客户端".equals(ShadowToast.getTextOfLatestToast()));
        Places.amap(spots);
        map.findViewById(R.id.bu_na).performClick();
        assertTrue(shadowOf(spots).getNextStartedActivity().getDataString().startsWith("androidamap://route?"));
        // Tapping the map itself closes the info window, so its name view is gone.
        map.performClick();
        assertNull(map.findViewById(R.id.tv_na_name));

        spots.findViewById(R.id.swich_listamap).performClick();
        Backend.waitFor(() -> true);
        String name = spots(list).get(0).getAnglingsitename();
        Backend.row(list, 0).performClick();
        FishGroupDetActivity spot = Backend.open(spots, FishGroupDetActivity.class);
        Backend.waitFor(() -> name.equals(text(spot.getWindow().getDecorView(), R.id.tv_det_fishname)));
    }

    @Test
    public void filterChangesRestartPagingClearMissesAndMapDistancesClear() {
        Places.sites(1, 20);
        MainActivity main = Places.main(Places.NANHU);
        FishGroupActivity spots = Backend.grid(main, 0, FishGroupActivity.class);
        RecyclerView list = spots.findViewById(R.id.rv_group);
        ViewGroup menu = spots.findViewById(R.id.menu);
        Backend.waitFor(() -> spots(list).size() == 10);
        // Page 2 is loaded first so the sort change has a page counter to reset.
        Places.loadMore(spots.findViewById(R.id.smart_ref), list);
        // after a filter change load-more asks for page 2 again
        reload(list, () -> pick(menu, 2, "添加时间"));
        Backend.unreachable(() -> Places.loadMore(spots.findViewById(R.id.smart_ref), list, false));
        // This must grow: if the counter stayed at 2 after the sort change, load-more would ask
        // for page 3 and the wait would fail.
        Places.loadMore(spots.findViewById(R.id.smart_ref), list);
        // Sort 3 with size 20 matches the two pages now shown.
        Places.same(spots(list), "{\"gps\":\"114.35,30.5\",\"datatype\":1,\"sort\":\"3\",\"size\":20}");
        reload(list, () -> ((EditText) spots.findViewById(R.id.et_search)).setText("无此钓场"));
        assertTrue(spots(list).isEmpty());
        reload(list, () -> spots.findViewById(R.id.iv_clear).performClick());
        // Clearing a search that found nothing must again page from 1, keeping sort 3.
        Places.loadMore(spots.findViewById(R.id.smart_ref), list);
        Places.same(spots(list), "{\"gps\":\"114.35,30.5\",\"datatype\":1,\"sort\":\"3\",\"size\":20}");

        spots.findViewById(R.id.swich_listamap).performClick();
        Backend.waitFor(() -> true);
        ViewGroup map = spots.findViewById(R.id.amp);
        int all = Places.count("{\"gps\":\"114.35,30.5\",\"datatype\":1}");
        // The 5 km count uses the distance field in metres as a string.
        int near = Places.count("{\"gps\":\"114.35,30.5\",\"datatype\":1,\"distance\":\"5000\"}");
        Backend.waitFor(() -> markers(map).size() == all);
        // Menu picks made while the map is shown also refilter the markers, and lifting the filter
        // brings all of them back.
        pick(menu, 0, "5km");
        Backend.waitFor(() -> markers(map).size() == near);
        pick(menu, 0, "距离不限");
        Backend.waitFor(() -> markers(map).size() == all);
    }

    @Test
    public void recreatedScreenKeepsOneListAndTheMapOutlivesItsViewAndLateRepliesDrop() {
        recreated(0, FishgroupFragment.class, "东湖");
    }

    /** Recreated as on a rotation, the screen holds one list; the map's view made anew (detach, attach) locates and marks again,
     *  and the screen saves its state while that view is gone; a short page that comes after the screen closed is dropped. */
    static void recreated(int cell, Class<? extends Fragment> listClass, String search) {
        // Uses Backend.HOME, whose coordinates match the 114.3,30.6 gps of the count below.
        MainActivity main = Places.main(Backend.HOME);
        ((GridView) main.findViewById(R.id.hone_gd)).performItemClick(null, cell, cell);
        // Places.open keeps the ActivityController, which the recreate, saveInstanceState and
        // destroy calls below need.
        ActivityController<? extends Activity> controller = Places.open(main, (Class<? extends Activity>) (cell == 0 ? FishGroupActivity.class : FishShopActivity.class));
        controller.recreate();
        Activity screen = controller.get();
        FragmentManager fragments = ((FragmentActivity) screen).getSupportFragmentManager();
        // After recreate exactly one list fragment of the given class must exist; a second one
        // added on restore would fail this.
        assertEquals(1, fragments.getFragments().stream().filter(listClass::isInstance).count());
        screen.findViewById(R.id.swich_listamap).performClick();
        // Cell 0 maps to datatype 1 (spots) and cell 1 to datatype 2 (shops).
        int all = Places.count("{\"gps\":\"114.3,30.6\",\"datatype\":" + (cell + 1) + "}");
        Backend.waitFor(() -> markers(screen.findViewById(R.id.amp)).size() == all);
        Fragment map = fragments.getFragments().stream().filter(FishAmapFragment.class::isInstance).findFirst().get();
        // Detaching and then attaching the map fragment destroys and rebuilds its view, and the
        // markers must appear again on the new view.
        fragments.beginTransaction().detach(map).commitNow();
        fragments.beginTransaction().attach(map).commitNow();
        Backend.waitFor(() -> markers(screen.findViewById(R.id.amp)).size() == all);
        screen.findViewById(R.id.swich_listamap).performClick();
        Backend.waitFor(() -> true);
        // The map's view is detached again before saving, so the state is saved while that view
        // does not exist.
        fragments.beginTransaction().detach(map).commitNow();
        controller.saveInstanceState(new Bundle());
        ((EditText) screen.findViewById(R.id.et_search)).setText(search);
        controller.destroy();
        Backend.settle();
    }

    static List<FishlistBean> spots(RecyclerView list) {
        return Places.rows(list);
    }

    /**
     * Collects the map container's direct children that count as markers, in child order.
     */
    static List<View> markers(ViewGroup map) {
        List<View> markers = new ArrayList<>();
        for (int i = 0; i < map.getChildCount(); i++) {
            View child = map.getChildAt(i);
            // Only an ImageView whose drawable was created from R.drawable.marker counts; any
            // other child is skipped.
            if (child instanceof ImageView && ((ImageView) child).getDrawable() != null
                    && shadowOf(((ImageView) child).getDrawable()).getCreatedFromResId() == R.drawable.marker) {
                markers.add(child);
            }
        }
        return markers;
    }
}
