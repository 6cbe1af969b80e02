/*
 * Drives the app under Robolectric and checks the location tab, the nearby spot and shop lists it
 * leads to, and the weather screen. Each test seeds or counts data through Backend.call and starts
 * MainActivity through Places.main, which waits until a longitude is stored. It then clicks views
 * and waits on adapter data or view text. Expected sizes come from live counts, so the checks hold
 * whether the store already had more rows or fewer. The weather strings are fixed values the
 * screens must show for the home city.
 */
package com.calderen.yxsh.places;

import static com.calderen.yxsh.Backend.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import androidx.test.platform.app.InstrumentationRegistry;

import com.calderen.yxsh.Backend;
import com.calderen.yxsh.MyApplication;
import com.calderen.yxsh.R;
import com.calderen.yxsh.entity.InfomationIdList;
import com.calderen.yxsh.entity.WeatherEntity;
import com.calderen.yxsh.ui.fishgroup.FishGroupDetActivity;
import com.calderen.yxsh.ui.fishshop.FishShopDetActivity;
import com.calderen.yxsh.ui.location.LocationFishActivity;
import com.calderen.yxsh.ui.location.LocationFragment;
import com.calderen.yxsh.ui.location.WeatherActivity;
import com.calderen.yxsh.ui.location.adapter.WeatherAdapter;
import com.calderen.yxsh.ui.me.NearbyFriendsActivity;
import com.calderen.yxsh.ui.start.AllPostDetActivity;
import com.calderen.yxsh.ui.start.LoginActivity;
import com.calderen.yxsh.ui.start.MainActivity;
import com.google.gson.Gson;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** The 附近 tab (LocationFragment), its nearby spots and shops (LocationFishActivity), and the weather screen. */
@RunWith(RobolectricTestRunner.class)
public class NearbyTest {

    @Test
    public void nearbyTabShowsWeatherAndPostsPagedLikedSharedOpenedAndLeadsOn() throws Exception {
        // Seeding needs a logged-in account; a size-1 query is used only for its count field, the
        // total number of type 3 posts.
        Backend.login();
        int posts = new JSONObject(Backend.call("/app/information/getlist", "{\"informationType\":3,\"page\":1,\"size\":1}")).optInt("count");
        // Tops the posts up to at least 11 so page 1 fills with 10 and a second page exists;
        // afterwards posts is max(original total, 11).
        for (; posts < 11; posts++) {
            Backend.call("/app/information/save", "{\"sendtype\":3,\"title\":\"附近动态\",\"body\":[{\"filetype\":\"3\",\"fileaddress\":\"今天去钓鱼\"}]}");
        }
        MainActivity main = Places.main(Backend.HOME);
        View tab = Backend.tab(main, R.id.main_tab_location, LocationFragment.class);
        // Weather text arrives later, so the address is polled first and the other fields are read
        // only once it shows the city.
        Backend.waitFor(() -> "武汉市".equals(text(tab, R.id.location_address)));
        assertEquals("晴", text(tab, R.id.location_nowweather));
        assertEquals("26℃", text(tab, R.id.location_nowtemperature));
        assertEquals("29℃/20℃", text(tab, R.id.nextday1_maxmin));
        assertEquals("多云", text(tab, R.id.nextday2_weather));
        assertEquals("29℃/22℃", text(tab, R.id.nextday3_maxmin));

        RecyclerView list = tab.findViewById(R.id.rc_location);
        // With 11 or more posts, page 1 holds exactly 10 rows.
        Backend.waitFor(() -> Places.rows(list).size() == 10);
        // This drag runs through Backend.unreachable; grows false makes Places.loadMore settle
        // instead of waiting for the list to grow.
        Backend.unreachable(() -> Places.loadMore(tab.findViewById(R.id.sf_location), list, false));
        Places.loadMore(tab.findViewById(R.id.sf_location), list);
        // One load-more adds page 2: 15 posts give min(20, 15) = 15 rows, and 30 posts stop at 20.
        assertEquals(Math.min(20, posts), Places.rows(list).size());
        // The selected filter has its own total, which bounds page 1 of that tab: 3 selected posts
        // give 3 rows, 40 give 10.
        int selected = new JSONObject(Backend.call("/app/information/getlist", "{\"informationType\":3,\"selected\":1,\"page\":1,\"size\":10}")).optInt("count");
        // Places.reload waits for a new data list object rather than a size change, so a reload
        // that returns the same count still completes.
        Places.reload(list, () -> tab.findViewById(R.id.location_essencedynamic).performClick());
        assertEquals(Math.min(10, selected), Places.rows(list).size());
        // the other tab, and coming back to the screen, start again at page 1 with load-more on
        Places.reload(list, () -> tab.findViewById(R.id.location_localdynamics).performClick());
        // This load-more must add rows, which holds only if switching tabs restarted paging at
        // page 1.
        Places.loadMore(tab.findViewById(R.id.sf_location), list);
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(main);
        // Resuming the activity must refetch page 1, which Places.reload detects as a new list
        // object.
        Places.reload(list, () -> InstrumentationRegistry.getInstrumentation().callActivityOnResume(main));
        Places.loadMore(tab.findViewById(R.id.sf_location), list);
        // Same bound as before, so after the resume the list paged from 1 to 2 instead of
        // appending a third page.
        assertEquals(Math.min(20, posts), Places.rows(list).size());

        // The row's bean is kept and its praise count is read again after the click, so the
        // adapter must update that same object.
        InfomationIdList.ListData post = (InfomationIdList.ListData) Places.rows(list).get(0);
        String likes = String.valueOf(post.getPraisenum());
        Backend.row(list, 0).findViewById(R.id.rl_location_zan).performClick();
        Backend.waitFor(() -> !likes.equals(text(list, 0, R.id.tv_zannum)));
        // Either direction passes: a post this account already liked drops by one, any other post
        // rises by one.
        assertEquals(1, Math.abs(post.getPraisenum() - Integer.parseInt(likes)));
        // A second click undoes the first and brings the label back to the starting number.
        Backend.row(list, 0).findViewById(R.id.rl_location_zan).performClick();
        Backend.waitFor(() -> likes.equals(text(list, 0, R.id.tv_zannum)));
        Backend.row(list, 0).findViewById(R.id.rl_location_share).performClick();
        // The share dialog's message must contain a link with skill_.html?; the dialog is
        // dismissed before moving on.
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().contains("skill_.html?"));
        ShadowAlertDialog.getLatestAlertDialog().dismiss();
        Backend.row(list, 0).performClick();
        // Opening a row passes that post's id as the informationid extra.
        assertEquals(post.getInformationid(), Backend.open(main, AllPostDetActivity.class).getIntent().getStringExtra("informationid"));

        tab.findViewById(R.id.location_friend).performClick();
        Backend.open(main, NearbyFriendsActivity.class);
        Backend.waitFor(() -> true);
        // After logout the same friends button leads to LoginActivity instead of
        // NearbyFriendsActivity.
        MyApplication.logout(main);
        tab.findViewById(R.id.location_friend).performClick();
        Backend.open(main, LoginActivity.class);
        Backend.waitFor(() -> true);
        tab.findViewById(R.id.location_fishshop).performClick();
        LocationFishActivity shops = Backend.open(main, LocationFishActivity.class);
        // The shared LocationFishActivity is told apart by its title, shop mode here and spot mode
        // in the next test.
        assertEquals("渔具店", text(shops.getWindow().getDecorView(), R.id.title_title));
        RecyclerView rows = shops.findViewById(R.id.rc_fish);
        Backend.waitFor(() -> !Places.rows(rows).isEmpty());
        Backend.row(rows, 0).performClick();
        Backend.open(shops, FishShopDetActivity.class);
    }

    @Test
    public void nearbySpotsPagedKeepTheirRowsPastTheEndAndOpen() {
        // Places.sites returns a multiple of 10 that is at least 20, so the last page is full and
        // the next one is empty: 20 spots give pages of 10 and 10, then an empty third.
        int spots = Places.sites(1, 20);
        MainActivity main = Places.main(Backend.HOME);
        Backend.tab(main, R.id.main_tab_location, LocationFragment.class).findViewById(R.id.location_fishgroup).performClick();
        LocationFishActivity nearby = Backend.open(main, LocationFishActivity.class);
        assertEquals("钓场", text(nearby.getWindow().getDecorView(), R.id.title_title));
        RecyclerView list = nearby.findViewById(R.id.rc_fish);
        Backend.waitFor(() -> Places.rows(list).size() == 10);
        Backend.unreachable(() -> Places.loadMore(nearby.findViewById(R.id.sf_location), list, false));
        // Pages until every spot is shown; because the total is a multiple of 10, each step adds a
        // full page.
        while (Places.rows(list).size() < spots) {
            Places.loadMore(nearby.findViewById(R.id.sf_location), list);
        }
        // the page after the last comes back empty and leaves the rows as they are
        Places.loadMore(nearby.findViewById(R.id.sf_location), list, false);
        // The empty page must leave the count at the total instead of clearing or shrinking the
        // list.
        assertEquals(spots, Places.rows(list).size());
        // Opens the last row, which comes from the final page.
        Backend.row(list, spots - 1).performClick();
        FishGroupDetActivity spot = Backend.open(nearby, FishGroupDetActivity.class);
        // The expected id is read at the same index from one search whose size equals the total,
        // so it matches only if paging keeps the reply's order.
        assertEquals(Places.search("{\"gps\":\"114.3,30.6\",\"datatype\":1,\"size\":" + spots + "}").optJSONArray("data").optJSONObject(spots - 1).optString("anglingsiteid"),
                spot.getIntent().getStringExtra("id"));
    }

    @Test
    public void weatherScreenShowsNowAndForecastForTheCity() {
        MainActivity main = Places.main(Backend.HOME);
        // The weather screen is opened only after home shows the city, that is, after a location
        // has been resolved.
        Backend.waitFor(() -> "武汉市".equals(text(main.getWindow().getDecorView(), R.id.hoem_location)));
        main.findViewById(R.id.tv_weather).performClick();
        WeatherActivity weather = Backend.open(main, WeatherActivity.class);
        View v = weather.getWindow().getDecorView();
        Backend.waitFor(() -> "武汉市".equals(text(v, R.id.tv_weather_address)));
        assertEquals("晴", text(v, R.id.tv_weather_now));
        assertEquals("26℃", text(v, R.id.tv_weather_air));
        assertEquals("天气晴好，适合出钓", text(v, R.id.tv_now_des));
        RecyclerView days = weather.findViewById(R.id.recyclerView_weather);
        // The forecast adapter holds four entries; row 1 is checked for its max/min label.
        assertEquals(4, days.getAdapter().getItemCount());
        assertEquals("28℃/21℃", text(days, 1, R.id.item_wendu));
        // a row bound again to code 10 (no icon) keeps no icon of the entry it showed before
        assertNotNull(Backend.row(days, 0).findViewById(R.id.itme_iv).getBackground());
        // Without an item animator, notifyItemChanged rebinds the same row view instead of a
        // separate copy for a change animation.
        days.setItemAnimator(null);
        ((WeatherAdapter) days.getAdapter()).getData().set(0, new Gson().fromJson("{\"state\":10}", WeatherEntity.DataBean.CastBean.class));
        days.getAdapter().notifyItemChanged(0);
        assertNull(Backend.row(days, 0).findViewById(R.id.itme_iv).getBackground());
        Backend.waitFor(() -> true);
    }
}
