/*
 * Tests the shop list screen opened from home grid cell 1, using the Places helpers it shares with
 * the spot tests. The main test seeds shops up to a multiple of 10. It then checks the default
 * distance order, one load-more, the distance and sort menus, search text and its clear button,
 * the map markers and opening a row. Expected lists come from direct nearby searches with the same
 * gps, sort and size. The second test runs SpotListTest.recreated with cell 1 and the shop
 * screen's list fragment.
 */
package com.calderen.yxsh.places;

import static com.calderen.yxsh.Backend.text;
import static com.calderen.yxsh.places.Places.pick;
import static com.calderen.yxsh.places.Places.reload;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.EditText;

import com.calderen.yxsh.Backend;
import com.calderen.yxsh.R;
import com.calderen.yxsh.entity.FishGroupList.FishlistBean;
import com.calderen.yxsh.ui.fishshop.FishListFragment;
import com.calderen.yxsh.ui.fishshop.FishShopActivity;
import com.calderen.yxsh.ui.fishshop.FishShopDetActivity;
import com.calderen.yxsh.ui.start.MainActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** 渔具店 (FishShopActivity, home grid cell 1): nearby shops, two menus, search, paging, map, open. */
@RunWith(RobolectricTestRunner.class)
public class ShopListTest {

    @Test
    public void shopsNearbyFilteredSearchedPagedMappedAndOpened() {
        // At least 20 shops, in a multiple of 10, so both pages are full.
        int all = Places.sites(2, 20);
        MainActivity main = Places.main(Backend.HOME);
        FishShopActivity shops = Backend.grid(main, 1, FishShopActivity.class);
        RecyclerView list = shops.findViewById(R.id.rv_group);
        ViewGroup menu = shops.findViewById(R.id.shop_menu);
        Backend.waitFor(() -> shops(list).size() == 10);
        // Page 1 must be sorted by distance ascending, checked pair by pair over its 10 rows.
        for (int i = 1; i < 10; i++) {
            assertTrue(shops(list).get(i - 1).getDistance() <= shops(list).get(i).getDistance());
        }
        Places.loadMore(shops.findViewById(R.id.smart_ref), list);
        // Since all is at least 20, this expects exactly 20 rows after page 2.
        assertEquals(Math.min(20, all), shops(list).size());

        // Picking 5km reloads page 1 with shops within 5000 m only, and a known nearby shop must
        // be among them.
        reload(list, () -> pick(menu, 0, "5km"));
        assertTrue(shops(list).stream().anyMatch(s -> s.getAnglingsitename().equals("老王渔具店")));
        for (FishlistBean shop : shops(list)) {
            assertTrue(shop.getDistance() <= 5000);
        }
        reload(list, () -> pick(menu, 0, "距离不限"));
        // The distance filter is lifted first, so the sort 2 list below matches a search with no
        // distance field.
        reload(list, () -> pick(menu, 1, "评价最高"));
        Backend.unreachable(() -> Places.loadMore(shops.findViewById(R.id.smart_ref), list, false));
        Places.loadMore(shops.findViewById(R.id.smart_ref), list);
        // The rows must equal the search reply id by id and in the same order; size 20 covers the
        // two pages loaded.
        Places.same(shops(list), "{\"gps\":\"114.3,30.6\",\"datatype\":2,\"sort\":\"2\",\"size\":20}");
        for (int i = 1; i < shops(list).size(); i++) {
            assertTrue(shops(list).get(i - 1).getAnglingsitelevel() >= shops(list).get(i).getAnglingsitelevel());
        }
        // Setting the text alone starts a reload; a name that matches nothing empties the list.
        reload(list, () -> ((EditText) shops.findViewById(R.id.et_search)).setText("无此店"));
        assertTrue(shops(list).isEmpty());
        reload(list, () -> ((EditText) shops.findViewById(R.id.et_search)).setText("江城"));
        assertTrue(shops(list).stream().anyMatch(s -> s.getAnglingsitename().equals("江城钓具")));
        // Clearing the search brings back the full list but keeps the chosen sort, as the repeated
        // Places.same check shows.
        reload(list, () -> shops.findViewById(R.id.iv_clear).performClick());
        Places.loadMore(shops.findViewById(R.id.smart_ref), list);
        Places.same(shops(list), "{\"gps\":\"114.3,30.6\",\"datatype\":2,\"sort\":\"2\",\"size\":20}");

        shops.findViewById(R.id.swich_listamap).performClick();
        Backend.waitFor(() -> true);
        ViewGroup map = shops.findViewById(R.id.amp);
        org.json.JSONObject reply = Places.search("{\"gps\":\"114.3,30.6\",\"datatype\":2}");
        // One marker per shop in the reply's count; tapping the first marker must show the name of
        // the reply's first entry.
        Backend.waitFor(() -> SpotListTest.markers(map).size() == reply.optInt("count"));
        SpotListTest.markers(map).get(0).performClick();
        assertEquals(reply.optJSONArray("data").optJSONObject(0).optString("anglingsitename"), text(map, R.id.tv_na_name));

        shops.findViewById(R.id.swich_listamap).performClick();
        Backend.waitFor(() -> true);
        String name = shops(list).get(0).getAnglingsitename();
        Backend.row(list, 0).performClick();
        FishShopDetActivity shop = Backend.open(shops, FishShopDetActivity.class);
        Backend.waitFor(() -> name.equals(text(shop.getWindow().getDecorView(), R.id.tv_det_fishname)));
    }

    @Test
    public void recreatedScreenKeepsOneListAndTheMapOutlivesItsViewAndLateRepliesDrop() {
        SpotListTest.recreated(1, FishListFragment.class, "江城");
    }

    /**
     * Typed view of Places.rows for shop beans; the cast inside is unchecked.
     */
    static List<FishlistBean> shops(RecyclerView list) {
        return Places.rows(list);
    }
}
