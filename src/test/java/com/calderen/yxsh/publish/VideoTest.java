/*
 * Publishes a video through AddVideoActivity and checks its refusals in order: title, category,
 * introduction, then video file. It makes one failed attempt with the server unreachable and then
 * a real publish. Finally it finds the saved video among the user's uploads, with its text and
 * uploaded file intact.
 */
package com.calderen.yxsh.publish;

import static com.calderen.yxsh.Backend.text;
import static com.calderen.yxsh.Backend.type;
import static com.calderen.yxsh.publish.Publish.refused;
import static com.calderen.yxsh.publish.Publish.row;
import static org.junit.Assert.assertEquals;

import com.calderen.yxsh.R;
import com.calderen.yxsh.ui.publish.AddVideoActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Publishing a video from the app's publish menu. */
@RunWith(RobolectricTestRunner.class)
public class VideoTest {

    @Test
    public void videoWithTitleCategoryAndIntroductionIsSaved() {
        AddVideoActivity video = Publish.start(R.id.push_video, AddVideoActivity.class);
        assertEquals("发视频", text(video, R.id.title_title));
        refused(video, "请输入标题");
        type(video, R.id.video_title, "水库野钓");
        refused(video, "请选择分类");
        Publish.category(video, "视频分类", 1, "野钓");
        refused(video, "输入视频介绍");
        type(video, R.id.et_video_introduction, "周末\n在水库边钓了一天");
        refused(video, "请选择视频");
        // The first row of the video grid opens the system picker; a single file comes back as
        // plain intent data.
        Publish.pick(video, row(video.findViewById(R.id.recyclerView_video), 0), "clip.mp4");
        Publish.unreachable(video);
        Publish.publish(video, "发布成功，请等待审核");

        JsonObject saved = Publish.list("/app/information/getvideobyrid", "{\"releaseid\":\"r42\"}").get(0).getAsJsonObject();
        assertEquals("水库野钓", saved.get("title").getAsString());
        assertEquals("周末\n在水库边钓了一天", saved.get("illustrate").getAsString());
        // The uploaded clip's address is stored as videoimage.
        Publish.assertUploaded("clip.mp4", saved.get("videoimage").getAsString());
    }
}
