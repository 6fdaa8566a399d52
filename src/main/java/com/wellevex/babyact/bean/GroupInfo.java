/*
 * Group record that is also stored locally through xUtils. It adds a stored key, an id, a location
 * and an image to GroupBean. Getters and setters here expose GroupBean's inherited groupid, name,
 * user and users fields.
 */
package com.wellevex.babyact.bean;

import com.lidroid.xutils.db.annotation.Id;
import com.wellevex.babyact.ui.message.bean.GroupBean;

import java.util.List;

/**
 * A group with its place, picture and ids; GroupBean holds the id, name, owner and members.
 */
public class GroupInfo extends GroupBean {

	@Id
	private int uid;
	/**
	 * A second integer id next to uid and the string groupid; the three are never tied together
	 * here.
	 */
	private int id;
	private String location;
	private String image;

	public int getUid() {
		return uid;
	}

	public int getId() {
		return id;
	}

	public String getLocation() {
		return location;
	}

	public String getImage() {
		return image;
	}

	/**
	 * groupid, name, user and users belong to GroupBean; these accessors give direct access to
	 * them.
	 */
	public String getGroupid() {
		return groupid;
	}

	public void setGroupid(String groupid) {
		this.groupid = groupid;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public User getUser() {
		return user;
	}

	public void setUser(User user) {
		this.user = user;
	}

	public List<User> getUsers() {
		return users;
	}

	public void setUsers(List<User> users) {
		this.users = users;
	}

}
