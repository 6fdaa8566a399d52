/*
 * Collects the HTTP endpoint URLs the app calls. They cover user accounts (captcha, password
 * reset, registration, login), community search, activity lists and publishing, likes, follows,
 * group details and tags. Each is a public static final string made by appending a path ending in
 * .do to one host value, so every request here goes to the same server.
 */
package com.wellevex.babyact.constant;

import com.wellevex.babyact.AppDataHttpHome;

/**
 * Holds only static constants, so callers read the fields directly and never need an instance.
 */
public class ServerIntf {
	/**
	 * Every endpoint below is HOST plus a path, so changing AppDataHttpHome.httpHome moves all of
	 * them together. Since these are static final, each URL is fixed once the class has loaded.
	 */
	private static final String HOST = AppDataHttpHome.httpHome;

	// ===========================接口请求地址=======================================
	// 用户系统
	/**
	 * 获取验证码
	 */
	public final static String AUTH_GET_CAPTCHA = HOST + "/wellevex-app/user/captcha.do";
	/**
	 * 忘记密码获取验证码
	 */
	public final static String AUTH_FIND_PASSWORD_GET_CAPTCHA = HOST + "/wellevex-app/user/captcha.do";
	/**
	 * 验证码校验
	 */
	public final static String AUTH_VERIFY_CAPTCHA = HOST + "/wellevex-app/user/captcha.do";
	/**
	 * 重置密码
	 */
	public final static String AUTH_RESET_PASSWORD = HOST + "/wellevex-app/user/resetPwd.do";
	/**
	 * 注册
	 */
	public final static String AUTH_REGIST = HOST + "/wellevex-app/user/register.do";
	/**
	 * 登陆
	 */
	public final static String AUTH_LOGIN = HOST + "/wellevex-app/user/login.do";
	// 小区根据位置搜索小区
	/**
	 * 根据经纬度获取小区列表
	 */
	public final static String SEARCH_COMMUNITY_BY_LOCATION = HOST + "/wellevex-app/village/getVicinity.do";
	/**
	 * 根据小区名称模糊搜索小区
	 */
	public final static String SEARCH_COMMUNITY_BY_NAME = HOST + "/wellevex-app/village/searchVillage.do";
	// 活动
	/**
	 * 附近小区活动
	 */
	public final static String NEAR_BY_ACTIVITY = HOST + "/wellevex-app//activity/nearbyActivity.do";
	// 获取应用的广告信息
	public final static String NEAR_BY_ACTIVITY_AD = HOST + "/wellevex-app/common/ads.do";
	//当前用户所有的小区活动
    public final static String get_users_activity = HOST+"/wellevex-app/activity/myActivity.do";
	/**
	 * 热点活动列表
	 */
	public final static String HOT_SPOT_ACTIVITY = HOST + "/wellevex-app//activity/hotSpot.do";
	/**
	 * 所有的活动分类名称
	 */
	public final static String ACTIVITY_CLASSIFICATION_LIST = HOST + "/wellevex-app//activity/getAllClass.do";

	/**
	 * 活动分类列表
	 */
	public final static String ACTIVITY_SPECIFIC_CLASSIFICATION_LIST = HOST + "/wellevex-app//activity/activityByClass.do";
	// 个人信息
	/**
	 * 编辑个人信息
	 */
	public final static String MODIFY_USER_INFO = HOST + "/wellevex-app/user/edit.do";
	/**
	 * 好友参加的活动
	 */
	public final static String UserFriendAvtivity = HOST + "/wellevex-app//activity/friendJoinActivity.do";
	/**
	 * 点赞列表
	 */
	public final static String LIKE_LIST = HOST + "/wellevex-app//activity/getLikeRecord.do";

	/**
	 * 关注
	 */
	public final static String FOLLOW_ACTIVITY = HOST + "/wellevex-app/activity/followActivity.do";

	/***
	 * 根据groupId 获取群明细列表
	 */
	public final static String GET_GROUP_DETAIL = HOST + "/wellevex-app/activity/groupDetail.do";

	/***
	 * 获取所有的标签
	 */
	public final static String GET_ALL_TAGS = HOST + "/wellevex-app/activity/getAllTags.do";

	/***
	 * 发布活动：找出发布活动的小区
	 */
	public final static String PROMOT_ACTIVITY_CHOOSE_LOCATION = HOST + "/wellevex-app//activity/choosePlace.do";

	/**
	 * Endpoint that adds a new activity. It sits beside PROMOT_ACTIVITY_CHOOSE_LOCATION, which
	 * supplies the communities an activity can be posted to.
	 */
	public final static String PROMOT_ACTIVITY = HOST + "/wellevex-app//activity/addActivity.do";

}
