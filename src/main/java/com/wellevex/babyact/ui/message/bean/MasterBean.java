/*
 * Serializable record of one user: id, name, avatar and a follow-state code, read through public
 * fields or getUid.
 */
package com.wellevex.babyact.ui.message.bean;

import java.io.Serializable;

/**
 * 达人/商户: isAttention 1 未关注, 2 已关注
 */
public class MasterBean implements Serializable {
	public int uid;
	public String username;
	public String avatar;
	public int isAttention;

	public int getUid() {
		return uid;
	}
}
