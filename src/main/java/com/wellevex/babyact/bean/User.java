/*
 * Serializable user record whose public fields also have getter and setter pairs, so direct access
 * and the accessors share the same state. The id field carries xUtils' @Id, which marks it as the
 * primary key when this class is stored through that library's database layer. Several fields have
 * more than one accessor: overduetime, username and contryCode. toString prints only a subset of
 * the fields, under labels that do not always match the field names.
 */
package com.wellevex.babyact.bean;

import com.lidroid.xutils.db.annotation.Id;

import java.io.Serializable;

public class User implements Serializable {

	@Id
	public int id;

	public String sign;

	public String mobile;

	public String username;

	public String phone;

	public String address;

	public String name;

	public String img;

	public String[] imgList;

	/**
	 * 简介
	 */
	public String jieshao;

	/**
	 * 空间名称
	 */
	public String space;

	public BabyActivity activity;

	public int type;

	/**
	 * 小孩之间的关系 1为朋友，0为非朋友
	 */
	public int isFriend;

	/**
	 * The output covers avatar, babyAge, captcha, contryCode (labelled countryCode), intitime
	 * (labelled initTime), inviteCode, overduetime, pwd, sex, sign, type, uid, username and vid.
	 * It leaves out id, mobile, phone, address, name, img, village, hot, isStop, isAttention and
	 * isFriend.
	 */
	@Override
	public String toString() {
		return "User [avatar=" + avatar + ", babyAge=" + babyAge + ", captcha=" + captcha + ", countryCode="
				+ contryCode + ", initTime=" + intitime + ", inviteCode=" + inviteCode + ", overdueTime=" + overduetime
				+ ", pwd=" + pwd + ", sex=" + sex + ", sign=" + sign + ", type=" + type + ", uid=" + uid + ", userName="
				+ username + ", vid=" + vid + "]";
	}

	/**
	 * The value is declared among the fields, where its position has no effect. Java serialization
	 * compares only the value, so it must stay 1L for earlier serialized users to read back.
	 */
	public static final long serialVersionUID = 1L;
	/**
	 * 头像
	 */
	public String avatar;
	/**
	 * 宝贝年龄
	 */
	public String babyAge;
	/**
	 * 验证码
	 */
	public String captcha;
	/**
	 * 国家码
	 */
	public String contryCode;
	/**
	 * 注册时间
	 */
	public String intitime;
	/**
	 * 邀请码
	 */
	public String inviteCode;
	/**
	 * 失效时间
	 */
	public String overduetime;

	/**
	 * 登陆密码
	 */
	public String pwd;

	/**
	 * 性别
	 */
	public String sex;

	public int isAttention;

	/**
	 * Village is held by reference, so setVillage and the public field share the same object with
	 * the caller.
	 */
	public Village village;

	public int hot;

	public int isStop;

	public int getIsAttention() {
		return isAttention;
	}

	public void setIsAttention(int isAttention) {
		this.isAttention = isAttention;
	}

	public Village getVillage() {
		return village;
	}

	public void setVillage(Village village) {
		this.village = village;
	}

	public int getHot() {
		return hot;
	}

	public void setHot(int hot) {
		this.hot = hot;
	}

	public String getIntitime() {
		return intitime;
	}

	public void setIntitime(String intitime) {
		this.intitime = intitime;
	}

	public int getIsStop() {
		return isStop;
	}

	public void setIsStop(int isStop) {
		this.isStop = isStop;
	}

	/**
	 * getOverduetime/setOverduetime and getOverdueTime/setOverdueTime both read and write
	 * overduetime, so either pair can be used.
	 */
	public String getOverduetime() {
		return overduetime;
	}

	public void setOverduetime(String overduetime) {
		this.overduetime = overduetime;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	/**
	 * setUsername and setUserName both assign username; getUserName is the only getter for it.
	 */
	public void setUsername(String username) {
		this.username = username;
	}

	public String getAvatar() {
		return avatar;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}

	public String getBabyAge() {
		return babyAge;
	}

	public void setBabyAge(String babyAge) {
		this.babyAge = babyAge;
	}

	public String getCaptcha() {
		return captcha;
	}

	public void setCaptcha(String captcha) {
		this.captcha = captcha;
	}

	/**
	 * These accessors use the countryCode spelling, but the field they read and write is
	 * contryCode.
	 */
	public String getCountryCode() {
		return contryCode;
	}

	public void setCountryCode(String countryCode) {
		this.contryCode = countryCode;
	}

	public String getInviteCode() {
		return inviteCode;
	}

	public void setInviteCode(String inviteCode) {
		this.inviteCode = inviteCode;
	}

	public String getOverdueTime() {
		return overduetime;
	}

	public void setOverdueTime(String overdueTime) {
		this.overduetime = overdueTime;
	}

	public String getPwd() {
		return pwd;
	}

	public void setPwd(String pwd) {
		this.pwd = pwd;
	}

	public String getSex() {
		return sex;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public String getSign() {
		return sign;
	}

	public void setSign(String sign) {
		this.sign = sign;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	/**
	 * uid and vid are plain ints declared at the end of the class; they default to 0 when never
	 * assigned.
	 */
	public int getUid() {
		return uid;
	}

	public void setUid(int uid) {
		this.uid = uid;
	}

	public int getVid() {
		return vid;
	}

	public void setVid(int vid) {
		this.vid = vid;
	}

	public String getUserName() {
		return username;
	}

	public void setUserName(String userName) {
		this.username = userName;
	}

	/**
	 * 宝贝或者商户ID
	 */
	public int uid;
	/**
	 * 微管家ID 客户与微管家的关系
	 */
	public int vid;

}
