/*
 * BaseResponse whose resultdata is an array of SelectFriendBean entries for friend selection.
 */
package com.wellevex.babyact.ui.message.response;

import com.wellevex.babyact.net.response.BaseResponse;
import com.wellevex.babyact.ui.message.bean.SelectFriendBean;

public class FriendResponse extends BaseResponse {
    public SelectFriendBean[] resultdata;

}
