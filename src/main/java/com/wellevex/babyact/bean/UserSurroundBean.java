/*
 * A response type carrying one User in resultdata and a list of MasterBean in attlist, on top of
 * the fields of BaseResponse.
 */
package com.wellevex.babyact.bean;

import com.wellevex.babyact.net.response.BaseResponse;
import com.wellevex.babyact.ui.message.bean.MasterBean;

import java.io.Serializable;
import java.util.List;

//周边用户的实体类
public class UserSurroundBean extends BaseResponse implements Serializable {

	public User resultdata;
	
	/**
	 * attlist has no default value, so it stays null unless the response fills it.
	 */
	public List<MasterBean> attlist;
	
}
