/*
 * Serializable chat target, either a person or a group, whose id, display name and avatar are all
 * set through the constructor.
 */
package com.wellevex.babyact.ui.message.bean;

import java.io.Serializable;

public class FriendBean implements Serializable {
    public FriendBean(String chatID, String chatName, String chatAvatar) {
        this.chatID = chatID;
        this.chatName = chatName;
        this.chatAvatar = chatAvatar;
    }

        /**
         * 聊天ID，人与人之间为用户id，群组为群组id
         */
        public String chatID;
    /*聊天姓名，群组姓名，用户姓名*/
    public String chatName;
    /*群头像，或用户头像*/
    public String chatAvatar;

}
