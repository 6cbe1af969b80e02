/*
 * Drives the publish screens end to end under Robolectric: each test opens a choice from the
 * publish menu through the Publish helpers, fills the form step by step and taps 发布, then reads
 * back through Backend's replies what the server stored. Refusals are checked in the order the
 * form validates its fields, so each missing field is supplied only after its toast has been seen.
 * The last test works the module list on its own and reads the parcelable result it returns.
 */
package com.calderen.yxsh.publish;

import static com.calderen.yxsh.Backend.text;
import static com.calderen.yxsh.Backend.type;
import static com.calderen.yxsh.publish.Publish.click;
import static com.calderen.yxsh.publish.Publish.refused;
import static com.calderen.yxsh.publish.Publish.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;
import android.widget.EditText;

import com.calderen.yxsh.Backend;
import com.calderen.yxsh.R;
import com.calderen.yxsh.entity.Flate;
import com.calderen.yxsh.ui.publish.FlateActivity;
import com.calderen.yxsh.ui.publish.AddPostActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Publishing a post (长帖, 技巧, 动态) from the app's publish menu. */
@RunWith(RobolectricTestRunner.class)
public class PostTest {

    @Test
    public void longPostWithTextAndImageBlocksIsSavedForReview() {
        AddPostActivity post = Publish.start(R.id.push_lpost, AddPostActivity.class);
        assertEquals("发长贴", text(post, R.id.title_title));
        // Validation runs field by field: with nothing filled, the title is refused first, then
        // the category, then the content.
        refused(post, "请输入标题");
        type(post, R.id.et_post_title, "汉江夜钓记");
        refused(post, "请选择分类");
        Publish.category(post, "长贴分类", 0, "长帖");
        refused(post, "输入类容不能为空");
        RecyclerView blocks = post.findViewById(R.id.recyclerView_det);
        write(blocks, 0, "凌晨两点\n连上三条");
        // Block order, traced against the assertions at the end: the pick gives text, a.jpg,
        // big.jpg; two more text rows make five; deleting row 4 leaves four; moving row 2 up gives
        // text, big.jpg, a.jpg, text; moving row 0 down gives big.jpg, text, a.jpg, text.
        Publish.pick(post, post.findViewById(R.id.iv_add_img), "a.jpg", "big.jpg");
        click(post, R.id.iv_add_text);
        write(blocks, 3, "收竿回家");
        click(post, R.id.iv_add_text);
        click(row(blocks, 4).findViewById(R.id.iv_delete));
        click(row(blocks, 2).findViewById(R.id.iv_up));
        click(row(blocks, 0).findViewById(R.id.iv_down));
        // A title of a single space is refused like an empty one.
        type(post, R.id.et_post_title, " ");
        refused(post, "请输入标题");
        type(post, R.id.et_post_title, "汉江夜钓记");
        // A failed attempt while the server is unreachable must leave the form intact, so the next
        // tap publishes it.
        Publish.unreachable(post);
        Publish.publish(post, "发布成功，请等待审核");

        JsonObject mine = Publish.list("/app/information/getmyinformation", "{\"auditstate\":0}").get(0).getAsJsonObject();
        assertEquals("汉江夜钓记", mine.get("title").getAsString());
        // The saved post is the first item of the type-1 list for the chosen category, and it
        // equals the copy in the user's own list field by field.
        assertEquals(mine, Publish.list("/app/information/getlist", "{\"informationType\":1,\"skillid\":[\"r11\"]}").get(0));
        JsonArray body = Publish.data("/app/information/getdetails",
                "{\"informationId\":\"" + mine.get("informationid").getAsString() + "\"}").getAsJsonArray("list");
        assertEquals(4, body.size());
        // big.jpg uploads slowest, yet the stored blocks keep the on-screen order rather than the
        // order in which the uploads finish.
        Publish.assertUploaded("big.jpg", block(body, 0, 1));
        assertEquals("凌晨两点\n连上三条", block(body, 1, 3));
        Publish.assertUploaded("a.jpg", block(body, 2, 1));
        assertEquals("收竿回家", block(body, 3, 3));
    }

    @Test
    public void skillAndMovingPostsHaveTheirOwnScreenAndCategories() {
        textPost(R.id.push_skill, "发技巧", "技巧分类", 1, "野钓技巧", "{\"informationType\":2,\"skillid\":[\"r22\"]}");
        textPost(R.id.push_moving, "发动态", "动态分类", 0, "日常", "{\"informationType\":3,\"skillid\":[\"r31\"]}");
    }

    /** Publishes a text post of one kind and finds it among that kind's posts of the chosen category. */
    static void textPost(int choice, String title, String categories, int position, String category, String query) {
        AddPostActivity post = Publish.start(choice, AddPostActivity.class);
        assertEquals(title, text(post, R.id.title_title));
        type(post, R.id.et_post_title, title + "：" + category);
        Publish.category(post, categories, position, category);
        write(post.findViewById(R.id.recyclerView_det), 0, "正文");
        Publish.publish(post, "发布成功，请等待审核");
        assertEquals(title + "：" + category, Publish.list("/app/information/getlist", query).get(0).getAsJsonObject().get("title").getAsString());
    }

    @Test
    public void moduleListShowsAndReturnsTheModulesTickedOnIt() {
        Backend.start();
        FlateActivity modules = Robolectric.buildActivity(FlateActivity.class).setup().get();
        RecyclerView list = modules.findViewById(R.id.recyclerView_flate);
        click(row(list, 0).findViewById(R.id.cb_ispress));
        // Scrolling far down and back makes the list rebind its rows, so the check below catches
        // ticks carried over by reused row views.
        list.scrollToPosition(14);
        Publish.settle();
        list.scrollToPosition(0);
        for (int i = 0; i < 7; i++) {
            assertEquals("row " + i, i == 0, ((CheckBox) row(list, i).findViewById(R.id.cb_ispress)).isChecked());
        }
        click(modules, R.id.title_right);
        // The confirmed result carries the items together with each one's checked state.
        List<Flate.FlateData> result = shadowOf(modules).getResultIntent().getParcelableArrayListExtra("flate");
        assertTrue(result.get(0).isChecked());
        assertFalse(result.get(1).isChecked());
    }

    /**
     * Fills the text field of the block at `position`, waiting through row() for that row to
     * exist; focus is taken first, as it would be when the user types.
     */
    static void write(RecyclerView blocks, int position, String text) {
        EditText field = row(blocks, position).findViewById(R.id.et_post_content);
        field.requestFocus();
        field.setText(text);
    }

    /**
     * Asserts the block's fileType and returns its fileAddress. In the test above, fileType is 1
     * for image blocks and 3 for text blocks.
     */
    static String block(JsonArray body, int i, int fileType) {
        assertEquals(fileType, body.get(i).getAsJsonObject().get("fileType").getAsInt());
        return body.get(i).getAsJsonObject().get("fileAddress").getAsString();
    }
}
