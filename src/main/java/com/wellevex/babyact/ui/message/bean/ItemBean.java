/*
 * Message-list row; the constructor sets type, text, time and count, while id, name and avatar
 * stay null until callers assign them.
 */
package com.wellevex.babyact.ui.message.bean;

public class ItemBean {
	public String type;
	public String msg;
	public String time;
	public long count;
    public String id;   /*取消 关注用到的业主id，群的id*/
    public String name; /*头像上面的文字*/
    public String avatar; /*头像*/

    public ItemBean(String type, String msg, String time, long count) {
        super();
        this.type = type;
        this.msg = msg;
        this.time = time;
        this.count = count;
    }

}
