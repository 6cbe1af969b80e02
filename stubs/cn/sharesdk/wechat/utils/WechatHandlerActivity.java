// Stand-in for ShareSDK's WechatHandlerActivity (cn.sharesdk.wechat.utils): no WeChat sends it messages here.
package cn.sharesdk.wechat.utils;

import android.app.Activity;

public class WechatHandlerActivity extends Activity {
    public void onGetMessageFromWXReq(WXMediaMessage msg) {
    }

    public void onShowMessageFromWXReq(WXMediaMessage msg) {
    }
}
