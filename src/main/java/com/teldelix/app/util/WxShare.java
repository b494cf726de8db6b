/*
 * Builds WeChat share requests for a webpage, a video or a mini program page and hands them to the
 * shared MyApplication.wxApi. Each method wraps a media object in a WXMediaMessage with a title,
 * description and thumbnail bytes. It then fills a SendMessageToWX.Req with a typed transaction id
 * and a target scene. Webpage shares take the scene from the caller, video shares always go to
 * videoScene, and mini program shares go to defaultScene.
 */
package com.teldelix.app.util;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXVideoObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.teldelix.app.MyApplication;

public class WxShare {

    public static int defaultScene = SendMessageToWX.Req.WXSceneSession;	// 默认分享场景，为图文分享的朋友
    public static int videoScene = SendMessageToWX.Req.WXSceneTimeline;	// 默认分享场景，为视频分享的朋友圈

    //网页分享
    public static void shareWebpage(String webpageUrl, String title, String description, byte[] thumb, int scene) {
        // 初始化一个WXWebpageObject对象
        WXWebpageObject mediaObj = new WXWebpageObject();
        mediaObj.webpageUrl = webpageUrl;

        // 用WXWebpageObject对象初始化一个WXMediaMessage对象
        WXMediaMessage msg = new WXMediaMessage(mediaObj);
        msg.title = title;
        msg.description = description;
        msg.thumbData = thumb;

        // 构造一个Req
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = makeTransaction("webpage");
        req.message = msg;
        req.scene = scene;
        // 调用api接口发送数据到微信
        MyApplication.wxApi.sendReq(req);
    }

    //视频分享
    public static void shareVideo(String title, String pm4, String imgmedia, byte[] thumb) {
        WXVideoObject video = new WXVideoObject();
        String nickname = PrefsHelper.getStringOrNull("nickname");
        // Builds the play URL from the teldelix.share.url system property or its default, cutting
        // the extension from pm4 and imgmedia at their last dot, so "clip.mp4" becomes "clip". A
        // name with no dot makes substring(0, -1) throw StringIndexOutOfBoundsException. A missing
        // stored nickname is joined in as the text "null".
        video.videoUrl = System.getProperty("teldelix.share.url", "http://app.showcase.example/wxweb/xm_videoplay.html") + "?pm4="+pm4.substring(0,pm4.lastIndexOf("."))+"&img="+imgmedia.substring(0,imgmedia.lastIndexOf("."))+"&n="+nickname+"&from=timeline&isappinstalled=0";

        WXMediaMessage msg = new WXMediaMessage(video);
        msg.title = title;
        msg.description = "星光视频";
        msg.thumbData = thumb;

        // 构造一个Req
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = makeTransaction("video");
        req.message = msg;
        req.scene = videoScene;
        // Read from stored preferences; null when no openid was saved.
        req.userOpenId = PrefsHelper.getStringOrNull("openid");
        // 调用api接口发送数据到微信
        MyApplication.wxApi.sendReq(req);
    }

    //小程序分享
    public static void shareHomeMiniProgram(String title, byte[] thumb) {
        WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
        // The system property can override this fallback page; otherwise the built-in default is
        // used.
        miniProgramObj.webpageUrl = System.getProperty("teldelix.site.url", "http://www.showcase.example"); // 兼容低版本的网页链接
        miniProgramObj.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;// 正式版:0，测试版:1，体验版:2
        miniProgramObj.userName = "YOUR_MINI_PROGRAM_ID";     // 小程序原始id
        miniProgramObj.path = "pages/new_home/new_home";
        //小程序页面路径
        WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
        msg.title = title;     //设置标题
        msg.description = "星光作品";
        msg.thumbData = thumb;    //缩略图

        // 构造一个Req
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = makeTransaction("miniProgram");
        req.message = msg;
        req.scene = defaultScene;

        // 调用api接口发送数据到微信
        MyApplication.wxApi.sendReq(req);
    }

    //作品详情小程序分享
    public static void shareCompositionMiniProgram(String title, String compositionCode, byte[] thumb) {
        WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
        miniProgramObj.webpageUrl = System.getProperty("teldelix.site.url", "http://www.showcase.example"); // 兼容低版本的网页链接
        miniProgramObj.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;// 正式版:0，测试版:1，体验版:2
        miniProgramObj.userName = "YOUR_MINI_PROGRAM_ID";     // 小程序原始id
        // Passes the work code and the stored memberCode as query parameters; a missing memberCode
        // appears as the text "null".
        miniProgramObj.path = "pages/home/home?compositionCode="+compositionCode+"&expandMember="+PrefsHelper.getStringOrNull("memberCode")+"&isFrom=app";
        //小程序页面路径
        WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
        msg.title = title;     //设置标题
        msg.description = "星光作品";
        msg.thumbData = thumb;    //缩略图

        // 构造一个Req
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = makeTransaction("miniProgram");
        req.message = msg;
        req.scene = defaultScene;

        // 调用api接口发送数据到微信
        MyApplication.wxApi.sendReq(req);
    }

    /**
     * Appends the current millisecond time to type, for example "video" followed by the millis; a
     * null type gives the millis alone. Two calls of one type in the same millisecond produce the
     * same id.
     */
    private static String makeTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }
}
