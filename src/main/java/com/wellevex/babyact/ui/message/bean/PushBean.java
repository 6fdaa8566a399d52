package com.wellevex.babyact.ui.message.bean;

public class PushBean {
	/**id*/
	public int id;      
    public int userid;
    public boolean isRead;/*是否已读*/
    /**类型*/
    public String type;
    public String msg;
    public String time;  /*推送时间*/
    /**
     * uid and aid are Strings while id and userid are ints, so compare them as text.
     */
    public String uid; /*业主id*/
    public String name; /*对方姓名*/
    public String username; /*对方姓名*/
    public String avatar; 
    public String aid; /*活动id*/
    public String theme; /*活动主题*/
    public String mes; /* 返回的内容 邀请链接或申请好友*/
    public int identity;    //我是 0 普通用户  1商家 2博主 3老业主
    public int isHandle; /*消息是否已经处理：0:未处理 ,1：同意,2:拒绝 3:已失效*/
	/**
	 * Prints every field, including names, avatars and message text, so logging it writes user
	 * data.
	 */
	@Override
	public String toString() {
		return "PushBean [id=" + id + ", userid=" + userid + ", isRead="
				+ isRead + ", type=" + type + ", msg=" + msg + ", time="
				+ time + ", uid=" + uid + ", name=" + name + ", username="
				+ username + ", avatar=" + avatar + ", aid=" + aid
				+ ", theme=" + theme + ", mes=" + mes + ", identity="
				+ identity + ", isHandle=" + isHandle + "]";
	}
	
    
}
