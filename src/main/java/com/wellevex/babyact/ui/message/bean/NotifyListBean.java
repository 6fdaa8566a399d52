/*
 * Serializable notification-list row with sender uid and avatar, numeric type, friend flag, remark
 * text and two ids.
 */
package com.wellevex.babyact.ui.message.bean;

import java.io.Serializable;

/**

通知列表bean

*/
public class NotifyListBean implements Serializable {
	    public String avatar;
	    public int id;
	    public int uid;
	    public int type;
	    public int isFriend;
	    /**
	     * 备注
	     */
	    public String msg;
	    public int fid;

	
}
