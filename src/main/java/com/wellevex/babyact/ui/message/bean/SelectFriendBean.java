/*
 * Friend entry for selection lists, holding ids, name, avatar, a numeric status and an isSelect
 * flag.
 */
package com.wellevex.babyact.ui.message.bean;

public class SelectFriendBean {
    public int id;
    /**
     * friend id
     */
    public int fid;
    public int uid;
    public String username;
    public boolean isSelect;
    public int status;
    public String avatar;
}
