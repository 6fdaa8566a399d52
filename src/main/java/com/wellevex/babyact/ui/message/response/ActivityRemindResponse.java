/*
 * Serializable reply wrapper with its own error code and message and a list of ActivityRemindBean
 * in resultdata.
 */
package com.wellevex.babyact.ui.message.response;

import com.wellevex.babyact.ui.message.bean.ActivityRemindBean;

import java.io.Serializable;
import java.util.List;

public class ActivityRemindResponse implements Serializable{
	public int errCode;
	public List<ActivityRemindBean> resultdata;
	public String msg;

}
