/*
 * Serializable holder of activity counts, flags, a tag list and a user list. Its fields are public
 * and also have accessor methods, so both ways reach the same state. isPublish starts at -1 rather
 * than 0, so an unassigned value can be told apart from a real zero.
 */
package com.wellevex.babyact.bean;

import java.io.Serializable;
import java.util.List;

public class BabaActivityMap implements Serializable {

	/**
	 * The fixed serialVersionUID keeps serialized instances readable while it stays the same, even
	 * after fields change.
	 */
	public static final long serialVersionUID = -3537709319614360252L;

	public List<Tag> tags;

	public int isFollow;

	public int isAbleJoin;
	public int followTotal;

	public int groupTotal;
	/**
	 * Stays -1 until the field is assigned directly or through setIsFublish, so 0 and above are
	 * values that were actually set.
	 */
	public int isPublish = -1;
	public List<User> users;

	public int getIsAbleJoin() {
		return isAbleJoin;
	}

	public void setIsAbleJoin(int isAbleJoin) {
		this.isAbleJoin = isAbleJoin;
	}

	public List<Tag> getTags() {
		return tags;
	}

	public void setTags(List<Tag> tags) {
		this.tags = tags;
	}

	public int getIsFollow() {
		return isFollow;
	}

	/**
	 * The getIsFublish and setIsFublish pair reads and writes isPublish. Bean-style tools
	 * therefore see a property named isFublish, while toString labels the value isPublish.
	 */
	public int getIsFublish() {
		return isPublish;
	}

	public void setIsFublish(int isFublish) {
		this.isPublish = isFublish;
	}

	public void setIsFollow(int isFollow) {
		this.isFollow = isFollow;
	}

	public int getFollowTotal() {
		return followTotal;
	}

	public void setFollowTotal(int followTotal) {
		this.followTotal = followTotal;
	}

	public int getGroupTotal() {
		return groupTotal;
	}

	public void setGroupTotal(int groupTotal) {
		this.groupTotal = groupTotal;
	}

	public List<User> getUsers() {
		return users;
	}

	public void setUsers(List<User> users) {
		this.users = users;
	}

	@Override
	public String toString() {
		return "BabaActivityMap [tags=" + tags + ", isFollow=" + isFollow + ", isAbleJoin=" + isAbleJoin
				+ ", followTotal=" + followTotal + ", groupTotal=" + groupTotal + ", isPublish=" + isPublish
				+ ", users=" + users + "]";
	}

}
