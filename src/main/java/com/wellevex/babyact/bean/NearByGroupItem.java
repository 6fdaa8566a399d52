/*
 * Group row of the nearby groups list. getType returns 1, and NearByGroupAdapter shows the icon,
 * name, message and member count with that view type.
 */
package com.wellevex.babyact.bean;

import com.wellevex.babyact.intf.NearByGroupType;

/**
 * 附近的群: group row (type 1).
 */
public class NearByGroupItem implements NearByGroupType {

	private String name;
	private String msg;
	/**
	 * A String rather than an int. TextView.setText with an int would look up a resource id, while
	 * a String is shown as text.
	 */
	private String num;
	private String imgUrl;

	@Override
	public int getType() {
		// Must stay 1 to match the adapter's type 1 branch and its cast to this class.
		return 1;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public String getNum() {
		return num;
	}

	public void setNum(String num) {
		this.num = num;
	}

	public String getImgUrl() {
		return imgUrl;
	}

	public void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
	}

}
