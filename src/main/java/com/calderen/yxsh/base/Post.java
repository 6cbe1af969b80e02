/*
 * Opens the share dialog for one information item, filling in its title, text and logo image and a
 * link made from baseUrl plus the Base64 of "informationId=<id>".
 */
package com.calderen.yxsh.base;

import android.app.Activity;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.calderen.yxsh.entity.InfomationIdList;
import com.calderen.yxsh.utils.Base64;
import com.calderen.yxsh.utils.FileUtils;

public class Post {

    public static void showShare(final Activity context, InfomationIdList.ListData information, String baseUrl) {
        OnekeyShare oks = new OnekeyShare();
        oks.disableSSOWhenAuthorize();
        oks.setTitle(information.getTitle());
        // For id 42 the text "informationId=42" is encoded and appended to baseUrl, and the share
        // URL below gets the same link.
        oks.setTitleUrl(baseUrl + Base64.encode(("informationId=" + information.getInformationid()).trim().getBytes()));
        oks.setText(information.getIllustrate());
        oks.setImagePath(FileUtils.getLogoPicFile(context));
        oks.setUrl(baseUrl + Base64.encode(("informationId=" + information.getInformationid()).trim().getBytes()));
        oks.setComment("我是测试评论文本");
        // 启动分享GUI
        oks.show(context);
    }
}
