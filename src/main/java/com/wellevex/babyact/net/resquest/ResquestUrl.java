/*
 * Holds the server endpoint URLs as string constants, each made by appending a fixed path to
 * BASE_URL, which in turn joins AppDataHttpHome.httpHome with "/wellevex-app". Request classes
 * implement this interface, so they can name the constants without qualification and pass them to
 * the HTTP helpers. All values are computed once, when the interface is first initialized, so
 * changing the host means changing httpHome before that point. The paths fall under the /user,
 * /apply, /activity, /common, /app and /getFile prefixes, and each ends in ".do" apart from the
 * file prefix.
 */
package com.wellevex.babyact.net.resquest;

import com.wellevex.babyact.AppDataHttpHome;

public interface ResquestUrl {
    public static final String BASE_URL = AppDataHttpHome.httpHome + "/wellevex-app";
    /**
     * Ends with a slash, so a file identifier can be appended directly without adding a separator.
     */
    public static final String base_file = BASE_URL + "/getFile/";
    public static final String check_version = BASE_URL + "/common/newVersion.do";
    public static final String user_login = BASE_URL + "/user/login.do";
    public static final String user_getInfo = BASE_URL + "/user/getInfo.do";
    public static final String daren = BASE_URL + "/apply/daren.do";
    public static final String daren_edit = BASE_URL + "/activity/editDR.do";
    public static final String allTags = BASE_URL + "/activity/getAllTags.do";
    public static final String shop = BASE_URL + "/apply/shangjia.do";
    public static final String kindergarten = BASE_URL + "/apply/youeryuan.do";
    public static final String register = BASE_URL + "/user/register.do";
    public static final String modify_user_info = BASE_URL + "/user/edit.do";
    public static final String modify_password = BASE_URL + "/user/editPWD.do";
    public static final String location_type = BASE_URL + "/activity/getAddressType.do";
    /**
     * This resolves to the same path as group_info below, so either constant reaches the same
     * endpoint.
     */
    public static final String activity_groupDetailById = BASE_URL + "/activity/groupDetailById.do";
    public static final String like_activity = BASE_URL + "/activity/likeActivity.do";
    public static final String cancel_like_activity = BASE_URL + "/activity/cancelLikeActivity.do";
    public static final String get_activity_detail = BASE_URL + "/activity/getActivity.do";
    public static final String get_users_activity = BASE_URL + "/activity/myActivity.do";
    public static final String get_wallet = BASE_URL + "/app/getWallet.do";

    /**
     * These fields omit final, but interface fields are implicitly public static final in Java, so
     * they are just as unassignable as the constants above.
     */
    public static String JOIN_GROUP = BASE_URL + "/common/joinGroup.do";
    public static String Invite_JOIN_GROUP = BASE_URL + "/common/inviteJoin.do";
    public static String EXIT_GROUP = BASE_URL + "/common/groupDelUser.do";
    public static String FOLLOW_ACTIVITY = BASE_URL + "/activity/followActivity.do";
    public static String CANCEL_FOLLOW_ACTIVITY = BASE_URL + "/activity/cancelFollowActivity.do";
    public static String activity_nearbyDR = BASE_URL + "/activity/nearbyDR.do";
    public static String activity_nearbySJ = BASE_URL + "/activity/nearbySJ.do";
    /**
     * This lives under /common/recommendUser.do even though its name shares the activity_ prefix
     * of the nearby lookups above it.
     */
    public static String activity_nearbyUsers = BASE_URL + "/common/recommendUser.do";
    public static String activity_searchDR = BASE_URL + "/activity/searchDR.do";
    public static String activity_searchSJ = BASE_URL + "/activity/searchSJ.do";
    public static String activity_addAttention = BASE_URL + "/activity/addAttention.do";
    public static String activity_cancelAttetnion = BASE_URL + "/activity/cancelAttetnion.do";
    public static String group_activity = BASE_URL + "/activity/groupActivity.do";
    public static String group_info = BASE_URL + "/activity/groupDetailById.do";
    public static String delete_group = BASE_URL + "/common/delGroup.do";
    public static String activity_friendJoinActivity = BASE_URL + "/activity/friendJoinActivity.do";
    public static String common_friendList = BASE_URL + "/common/friendList.do";
    public static String common_getGroupList = BASE_URL + "/common/getGroupList.do";
    public static String common_addFriend = BASE_URL + "/common/addFriend.do";
    public static String delete_addFriend = BASE_URL + "/common/delFriend.do";
    public static String common_searchFriend = BASE_URL + "/common/searchFriend.do";
    public static String common_searchSysUser = BASE_URL + "/common/searchSysUser.do";
    public static String getactivitynotifylist = BASE_URL + "/common/activityRemind.do";
    public static String getfollowmeBeanlist = BASE_URL + "/common//attentionMe.do";
    public static String getnoticelist = BASE_URL + "/common/activityNotify.do";
    public static String common_createJoin = BASE_URL + "/common/createJoin.do";
    public static String common_upFooting = BASE_URL + "/common/upFooting.do";
    public static String block_user = BASE_URL + "/common/addBlack.do";
    public static String block_list = BASE_URL + "/common/getBlacks.do";
    public static String cancle_block = BASE_URL + "/common/cancelBlack.do";
    public static String report_user = BASE_URL + "/common/addComplaint.do";
    public static String other_home_page = BASE_URL + "//activity/homePgae.do";
    public static String my_activity = BASE_URL + "/activity/activityImgs.do";
}
