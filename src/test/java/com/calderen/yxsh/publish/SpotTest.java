/*
 * Adds a fishing spot and a tackle shop through their publish forms and checks what the server
 * stored. Each form is walked field by field: 发布 is tapped with the next field still empty, the
 * expected toast is checked, and then the field is filled, which pins down the validation order.
 * The type, fee and fish sub-screens are worked through Publish.choose, which hands their result
 * back to the form. fee() also returns the raw string that FeeTypeActivity sends. Each publish is
 * first tried with the server unreachable, then for real.
 */
package com.calderen.yxsh.publish;

import static com.calderen.yxsh.Backend.text;
import static com.calderen.yxsh.Backend.type;
import static com.calderen.yxsh.publish.Publish.choose;
import static com.calderen.yxsh.publish.Publish.click;
import static com.calderen.yxsh.publish.Publish.refused;
import static com.calderen.yxsh.publish.Publish.row;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;

import com.calderen.yxsh.Backend;
import com.calderen.yxsh.MyApplication;
import com.calderen.yxsh.R;
import com.calderen.yxsh.ui.publish.AddFishGroupActivity;
import com.calderen.yxsh.ui.publish.AddFishShopActivity;
import com.calderen.yxsh.ui.publish.FeeTypeActivity;
import com.calderen.yxsh.ui.publish.FishFActivity;
import com.calderen.yxsh.ui.publish.FishTypeActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.function.Consumer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Adding a fishing spot and a tackle shop from the app's publish menu. */
@RunWith(RobolectricTestRunner.class)
public class SpotTest {

    @Test
    public void fishingSpotIsAddedWithEveryFieldAndShowsUnderMySpots() {
        AddFishGroupActivity spot = Publish.start(R.id.push_addfishgroup, AddFishGroupActivity.class);
        refused(spot, "请输入钓场名称");
        type(spot, R.id.et_fishname, "珞喻路钓场");
        refused(spot, "请选择钓场地址");
        // Picking the place also fills the detailed address, so it is cleared next to reach the
        // detailed-address refusal.
        Publish.place(spot);
        type(spot, R.id.et_fish_detaddress, "");
        refused(spot, "请输入详细地址");
        type(spot, R.id.et_fish_detaddress, "洪山区珞喻路100号");
        refused(spot, "请选择钓场类型");
        choose(spot, R.id.tv_fish_type, FishTypeActivity.class, types -> {
            // Row 1 of the type list is the one the form then shows as 水库.
            click(row(types.findViewById(R.id.rc_filter), 1));
            click(types, R.id.title_right);
        });
        assertEquals("水库", text(spot, R.id.tv_fish_type));
        refused(spot, "请选择收费类型");
        // The fee comes back as kind and amount joined by a comma; the form shows only the amount,
        // here 12元 from "1,12元".
        assertEquals("1,12元", fee(spot, page -> click(page, R.id.tv_jin_12)));
        assertEquals("12元", text(spot, R.id.tv_fish_feetype));
        refused(spot, "请选择鱼种");
        fish(spot, 1);
        // Opening the fish picker again and confirming with nothing ticked replaces the earlier
        // pick, so the form refuses again.
        fish(spot);
        refused(spot, "请选择鱼种");
        fish(spot, 0, 2);
        // The form joins the names with a comma, while the stored details below use 、 between
        // them.
        assertEquals("鲫鱼,草鱼", text(spot, R.id.tv_fish_fishtype));
        click(spot, R.id.rb_boss);
        refused(spot, "请输入电话号码");
        type(spot, R.id.et_phoneno, "13800000009");
        refused(spot, "请输入钓场介绍");
        type(spot, R.id.et_fish_introduction, "水深两米\n鲫鱼多");
        refused(spot, "请选择钓场图片");
        // Two files come back as ClipData, the many-file form of the picker's answer.
        Publish.pick(spot, row(spot.findViewById(R.id.recyclerView_image), 0), "pond1.jpg", "pond2.jpg");
        Publish.unreachable(spot);
        Publish.publish(spot, "提交成功，请等待审核");

        JsonObject mine = Publish.list("/app/anglingsiteandshop/getmyaddanglingsiteandshop", "{\"shoptype\":1}").get(0).getAsJsonObject();
        assertEquals("珞喻路钓场", mine.get("anglingsitename").getAsString());
        // Fee kind 1 with amount 12元 is saved as referenceprice 12元/斤.
        assertEquals("12元/斤", mine.get("referenceprice").getAsString());
        assertEquals("洪山区", mine.get("county").getAsString());
        // The county and longitude come from the place picked on MyLocationActivity.
        assertEquals("114.3", mine.get("gpslon").getAsString());
        JsonObject details = Publish.data("/app/anglingsiteandshop/getdetails", "{\"anglingsiteid\":\"" + mine.get("anglingsiteid").getAsString() + "\"}");
        assertEquals("洪山区珞喻路100号", details.get("address").getAsString());
        assertEquals("鲫鱼、草鱼", details.get("fish").getAsString());
        assertEquals("13800000009", details.get("anglingsitetel").getAsString());
        assertEquals("水深两米\n鲫鱼多", details.get("anglingsiteintroduce").getAsString());
        JsonArray img = details.getAsJsonArray("img");
        // The two uploads may finish in either order, so the stored contents are sorted before
        // they are compared.
        String[] pictures = {Publish.uploaded(img.get(0).getAsString()), Publish.uploaded(img.get(1).getAsString())};
        Arrays.sort(pictures);
        assertEquals("[file pond1.jpg, file pond2.jpg]", Arrays.toString(pictures));
    }

    @Test
    public void feeIsFreeByDefaultOrATypedAmount() {
        AddFishGroupActivity spot = Publish.start(R.id.push_addfishgroup, AddFishGroupActivity.class);
        // Confirming without touching anything gives the free fee: kind 0 and 0元.
        assertEquals("0,0元", fee(spot, page -> { }));
        assertEquals("0元", text(spot, R.id.tv_fish_feetype));
        assertEquals("2,10元", fee(spot, page -> click(page, R.id.tv_tian_10)));
        // A typed amount counts as kind 1, the same kind as the 12元 preset.
        assertEquals("1,15元", fee(spot, page -> type(page, R.id.et_jin, "15")));
        assertEquals("15元", text(spot, R.id.tv_fish_feetype));
        // Clearing a typed amount falls back to the preset chosen before it: free here, and 10元 of
        // kind 2 on the next line.
        assertEquals("0,0元", fee(spot, page -> { type(page, R.id.et_jin, "15"); type(page, R.id.et_jin, ""); }));
        assertEquals("2,10元", fee(spot, page -> { click(page, R.id.tv_tian_10); type(page, R.id.et_jin, "15"); type(page, R.id.et_jin, ""); }));
        // Tapping a preset after typing into et_tian wins over the typed value.
        assertEquals("1,12元", fee(spot, page -> { type(page, R.id.et_tian, "15"); click(page, R.id.tv_jin_12); }));
    }

    @Test
    public void tackleShopIsAddedAndShowsUnderMyShops() {
        AddFishShopActivity shop = Publish.start(R.id.push_fishshop, AddFishShopActivity.class);
        refused(shop, "请输入渔具店名称");
        type(shop, R.id.et_fishname, "珞喻路渔具");
        refused(shop, "请选择地址");
        Publish.place(shop);
        type(shop, R.id.et_fish_detaddress, "");
        refused(shop, "请输入详细地址");
        type(shop, R.id.et_fish_detaddress, "洪山区珞喻路8号");
        refused(shop, "请输入电话号码");
        type(shop, R.id.et_phoneno, "027-87000000");
        refused(shop, "请输入渔具店介绍");
        type(shop, R.id.et_fish_introduction, "鱼竿鱼线\n饵料");
        refused(shop, "请选择图片");
        Publish.pick(shop, row(shop.findViewById(R.id.recyclerView_image), 0), "shop.jpg");
        // With the session ended, 发布 is refused with the login toast; after logging in again, the
        // same form goes through.
        MyApplication.logout(shop);
        refused(shop, "登录已失效，请重新登录");
        Backend.login();
        Publish.unreachable(shop);
        Publish.publish(shop, "提交成功，请等待审核");

        // Shop type 2 selects shops in the user's list, where the address of the single picture is
        // imgpath.
        JsonObject mine = Publish.list("/app/anglingsiteandshop/getmyaddanglingsiteandshop", "{\"shoptype\":2}").get(0).getAsJsonObject();
        assertEquals("珞喻路渔具", mine.get("anglingsitename").getAsString());
        Publish.assertUploaded("shop.jpg", mine.get("imgpath").getAsString());
        JsonObject details = Publish.data("/app/anglingsiteandshop/getdetails", "{\"anglingsiteid\":\"" + mine.get("anglingsiteid").getAsString() + "\"}");
        assertEquals("洪山区珞喻路8号", details.get("address").getAsString());
        assertEquals("027-87000000", details.get("anglingsitetel").getAsString());
        assertEquals("鱼竿鱼线\n饵料", details.get("anglingsiteintroduce").getAsString());
    }

    /** Works FeeTypeActivity, confirms, and returns the fee it hands back. */
    static String fee(AddFishGroupActivity spot, Consumer<FeeTypeActivity> use) {
        FeeTypeActivity page = choose(spot, R.id.tv_fish_feetype, FeeTypeActivity.class, fee -> {
            use.accept(fee);
            click(fee, R.id.title_right);
        });
        // The returned string is read from the closed FeeTypeActivity's result intent, in the form
        // kind,amount.
        return shadowOf(page).getResultIntent().getStringExtra("feetype");
    }

    /** Checks the fish at these positions on FishFActivity and confirms. */
    static void fish(AddFishGroupActivity spot, int... positions) {
        choose(spot, R.id.tv_fish_fishtype, FishFActivity.class, page -> {
            RecyclerView grid = page.findViewById(R.id.recyclerView_fish);
            // Seven fish rows must have loaded before any position is tapped, so that a tap never
            // lands on a list that is still filling.
            Backend.waitFor(() -> grid.getAdapter().getItemCount() == 7);
            for (int position : positions) {
                click(row(grid, position).findViewById(R.id.cb_ischeck));
            }
            click(page, R.id.title_right);
        });
    }
}
