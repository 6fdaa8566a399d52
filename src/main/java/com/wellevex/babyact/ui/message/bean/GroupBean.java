/*
 * Serializable group record with id and names, the owner and member users, and a public isSelect
 * flag for selection lists.
 */
package com.wellevex.babyact.ui.message.bean;

import com.wellevex.babyact.bean.User;

import java.io.Serializable;
import java.util.List;

public class GroupBean implements Serializable {
	/**
	 * 群组id
	 */
	public String groupid;
	/**
	 * 群名称
	 */
	public String groupname;
	public String name;
	public boolean isSelect;

	/**
	 * 群主信息
	 */
	public User user;
	/**
	 * 成员集合
	 */
	public List<User> users;

}
