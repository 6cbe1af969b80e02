// Stand-in for ShareSDK's WXAppExtendObject (cn.sharesdk.wechat.utils): an app-extension message body.
package cn.sharesdk.wechat.utils;

public class WXAppExtendObject {
    public String extInfo;
}
