package com.wellevex.babyact.ui.message.bean;

public class SelectUserBean {

    /**
     * isfriend 0不是好友 1已经是好友 2已发出好友邀请
     */
    public int uid;
    public String username;
    public String avatar;
    public int isFriend;
    /**type 0好友请求，1群聊邀请  2删除好友*/
    public int type;
}
