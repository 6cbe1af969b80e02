/*
 * Holds the client's fixed strings: complete endpoint URLs for the app's HTTP API, media path
 * prefixes and several short key names. The endpoints are grouped by feature: login and account,
 * posts and messages, videos, angling sites and shops, sign-in tasks and addresses. Every endpoint
 * is written out as a full literal that begins with the BASEURL text; none is built by
 * concatenating BASEURL. The one numeric value, TOKEN_ERROR, is what Callback compares against to
 * decide that the session has expired.
 */
package com.calderen.yxsh.http;

public class ApiConstants {
    /**
     * Prefix shared by every endpoint below, but only as text: the endpoints repeat it literally,
     * so a host or port change must be made in each constant as well as here.
     */
    public static final String BASEURL = "https://203.0.113.10:8080/app/";
    /**
     * Separate host from the API host, kept apart from BASEURL.
     */
    public static final String SHAREBASEURL = "http://share.example/";
    public static final String LOGIN = "https://203.0.113.10:8080/app/login";
    /**
     * Two distinct code-sending endpoints exist. This one is the plain send-code path, and
     * GETRESETPWDCODE below is the one whose path is for password reset.
     */
    public static final String GETCODE = "https://203.0.113.10:8080/app/user/sendcode";
    public static final String GETRESETPWDCODE = "https://203.0.113.10:8080/app/user/resetpasswordsendcode";
    public static final String REGISTER = "https://203.0.113.10:8080/app/user/adduser";
    public static final String QQLOGIN = "https://203.0.113.10:8080/app/user/qqlogin";
    public static final String WXLOGIN = "https://203.0.113.10:8080/app/user/wxlogin";//微信登陆
    public static final String CHANGEPWD = "https://203.0.113.10:8080/app/user/resetpassword";//找回密码
    public static final String GETAD = "https://203.0.113.10:8080/app/advertisement/getbytype";//广告
    public static final String GETWEATHER = "https://203.0.113.10:8080/app//weather";
    public static final String GetLuYaList = "https://203.0.113.10:8080/app/information/lure";
    public static final String GetSkillType = "https://203.0.113.10:8080/app/information/getskilltype";
    public static final String GetSkillList = "https://203.0.113.10:8080/app/information/skill";
    public static final String GetYuHuoList = "https://203.0.113.10:8080/app/information/fishery";
    public static final String GetQAList = "https://203.0.113.10:8080/app/information/problem";
    public static final String GetNearByFriends = "https://203.0.113.10:8080/app/user/getnearbyfriendlist";
    public static final String MyFollowList = "https://203.0.113.10:8080/app/information/getmyfollowlist";
    public static final String GetFriendVideo = "https://203.0.113.10:8080/app/information/getfriendvideolist";
    public static final String MyFansList = "https://203.0.113.10:8080/app/information/getmyfanlist";
    public static final String GetPulishFlate = "https://203.0.113.10:8080/app/information/getreleasetype";
    public static final String UserPublishPost = "https://203.0.113.10:8080/app/information/save";//用户发布帖子
    public static final String MyPostList = "https://203.0.113.10:8080/app/information/getmyinformation";//我的帖子列表
    public static final String GetInfoSystem = "https://203.0.113.10:8080/app/msg/getsessionmsgbody";//系统消息列表
    public static final String GetInfoNum = "https://203.0.113.10:8080/app/msg/getmsgnum";//消息红点
    public static final String GetInfoComment = "https://203.0.113.10:8080/app/msg/getcomment";//消息-评论
    public static final String GetInfoRZan = "https://203.0.113.10:8080/app/msg/getpraise";//消息-赞
    public static final String GetInfoReply = "https://203.0.113.10:8080/app/msg/getreply";//消息-回复
    public static final String GetUserData = "https://203.0.113.10:8080/app/user/getpersonaldata";//获取用户信息
    public static final String UpDateMyInfo = "https://203.0.113.10:8080/app/user/updatepersonaldata";//更新用户信息
//回复 点赞 收藏

    public static final String AddFollow = "https://203.0.113.10:8080/app/information/addfollow";//添加关注
    /**
     * One path both adds and removes a like; the name's "AddCancle" reflects that toggle, not two
     * endpoints.
     */
    public static final String AddCancleZan = "https://203.0.113.10:8080/app/information/addordeletepraise";
    public static final String AddCancleCollection = "https://203.0.113.10:8080/app/information/addordeletecollection";//添加/取消收藏
    public static final String AddComment = "https://203.0.113.10:8080/app/information/addcomment";//发布评论
    public static final String GETHOTVIDEO = "https://203.0.113.10:8080/app/information/gethotprogramlist";//热门节目列表
    public static final String GetCommnetListById = "https://203.0.113.10:8080/app/information/getcommentininformation";//根据评论ID列表
    public static final String CommentList = "https://203.0.113.10:8080/app/information/getcommentincomment";//评论列表
    public static final String GETMOREHOTVIDEO = "https://203.0.113.10:8080/app/information/getmorehotprogramlist";//更多热门节目
    public static final String GetDetails = "https://203.0.113.10:8080/app/information/getdetails";//根据视频Id获取视频详情
    public static final String GetContent = "https://203.0.113.10:8080/app/information/gethotbody";//获取视频
    public static final String GetListByInfomationId = "https://203.0.113.10:8080/app/information/getlist";//获取视频
    /**
     * Not a URL but a query suffix starting with "?", so it can only be appended to a media URL
     * that has no query string of its own.
     */
    public static final String VIDEOIMG = "?x-oss-process=video/snapshot,t_1000,f_jpg,m_fast";
    public static final String GetTypeListById = "https://203.0.113.10:8080/app/information/getvideobyrid";//获取类型列表
    public static final String VideoView = "https://203.0.113.10:8080/app/information/videoview";//视频观看

    public static final String NRARBYFISHOYSHOP = "https://203.0.113.10:8080/app/anglingsiteandshop/getnearbyanglingsite";//附近的地钓
    public static final String NRARBYFISHOYSHOPDET = "https://203.0.113.10:8080/app/anglingsiteandshop/getdetails";//地钓详情
    public static final String AddFishShop = "https://203.0.113.10:8080/app/anglingsiteandshop/addshop";//添加钓具店
    public static final String AddFishGroup = "https://203.0.113.10:8080/app/anglingsiteandshop/add";//添加钓点
    public static final String PulishComment = "https://203.0.113.10:8080/app/anglingsiteandshop/addcomment";//钓点评论
    public static final String GetFishType = "https://203.0.113.10:8080/app/anglingsiteandshop/getfishtypelist";//获取标签
    public static final String UpError = "https://203.0.113.10:8080/app/anglingsiteandshop/adderror";//纠错
    public static final String NRARBYFISHOYSHOPDETFisfConment = "https://203.0.113.10:8080/app/anglingsiteandshop/getcommentbyid";//评论列表
    /**
     * Same URL as GetDetails; the two names reach the identical information details endpoint.
     */
    public static final String GetDetList = "https://203.0.113.10:8080/app/information/getdetails";//获取详情
    public static final String NRARBYFISHOYSHOPDETFisfGroup = "https://203.0.113.10:8080/app/anglingsiteandshop/getanglingsitenearbyanglingsite";//钓点列表
    /**
     * Despite the "Is" name, the path is the add-or-delete follow endpoint for angling sites and
     * shops, not a status query.
     */
    public static final String IsAttention = "https://203.0.113.10:8080/app/anglingsiteandshop/addordeletefollow";//添加/取消关注
    public static final String MyAddFish = "https://203.0.113.10:8080/app/anglingsiteandshop/getmyaddanglingsiteandshop";//我添加的钓点
    public static final String MyAttentionFish = "https://203.0.113.10:8080/app/anglingsiteandshop/getmyfollowanglingsiteandshop";//我关注的钓点
    public static final String MyCommnetFish = "https://203.0.113.10:8080/app/anglingsiteandshop/getmycommentanglingsiteandshop";//我评价的钓点


    /**
     * TOKEN and USER are short key strings rather than endpoints; their values are what matter
     * when matched elsewhere by exact string.
     */
    public static final String TOKEN = "token";
    public static final String USER = "user";
    /**
     * Compared in Callback both against the code passed to onFailureCode and against the "state"
     * field of a JSON response body; a match in either place triggers MyApplication.logout. It is
     * a value inside the response, not the HTTP status line.
     */
    public static final int TOKEN_ERROR = 200;

    /**
     * Sits apart from the other video endpoints but uses the same information path family as
     * GETMOREHOTVIDEO.
     */
    public static final String GetLuyaVidoeList="https://203.0.113.10:8080/app/information/getmorelvyaprogramlist";

    public static final String GetOSS = "https://203.0.113.10:8080/app/getaliossbulid";//获取OSS 对象存储 视频图片
    public static final String ChangePwdByOld = "https://203.0.113.10:8080/app/user/updatepassword";//根据原密码修改密码
    public static final String GetCodeOnChangePhoneNo = "https://203.0.113.10:8080/app/user/updatetelgetcode";//修改电话获取验证码
    public static final String ChangePhoneNo = "https://203.0.113.10:8080/app/user/updatetelsumbit";//修改电话提交变更

    //签到-----------------------------------------------------------------------------
    public static final String GetSingInfo = "https://203.0.113.10:8080/app/task/getaccountinformation";//签到信息
    public static final String ClendarSingin = "https://203.0.113.10:8080/app/task/supplement";//日历签到 补签
    /**
     * Paired with SelectLvGoldLV: this path returns the integral rule, the next one the level
     * rule.
     */
    public static final String SelectLvGold = "https://203.0.113.10:8080/app/task/getintegralrule";
    public static final String SelectLvGoldLV = "https://203.0.113.10:8080/app/task/getlevelrule";
    public static final String SelectHis = "https://203.0.113.10:8080/app/task/gethistorysign";
   // 地址管理-----------------------------------------------------------------------------
    public static final String MyAddressGet = "https://203.0.113.10:8080/app/address/getmyaddress";
    /**
     * Address endpoints use their own "address" path segment; add, delete and edit each have a
     * separate URL.
     */
    public static final String AddNewAShippingddress = "https://203.0.113.10:8080/app/address/commonly";
    public static final String DeleteMyAddres = "https://203.0.113.10:8080/app/address/delectmyaddress";
    public static final String GiveSore = "https://203.0.113.10:8080/app/msg/addgivegrade";//打分
    public static final String EditMyAddres = "https://203.0.113.10:8080/app/address/updatemyaddress";

    /**
     * Relative path prefixes without a scheme or host, unlike ossAppImageUrl, which is an absolute
     * URL.
     */
    public static final String ossImageUrl = "filepath/image/";

    public static final String ossVideoUrl = "filepath/video/";

    public static final String ossAppImageUrl = "http://media.example/";
    /**
     * Key string, not a URL; changing the value changes the key itself, so anything already stored
     * or matched under the old text would no longer be found.
     */
    public static final String SEARCH_HISTORY = "searchhistoyr";
    public static final String SHARE_LOGO = "Logo";


    /** 经度 */
    public static final String LONGITUDE = "longitude";
    public static final String LATITUDE = "latitude";

}
