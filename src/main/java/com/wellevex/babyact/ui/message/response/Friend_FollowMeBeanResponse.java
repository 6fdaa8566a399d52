/*
 * BaseResponse carrying a list of Friend_FollowMeBean rows in its resultdata field.
 */
package com.wellevex.babyact.ui.message.response;

import com.wellevex.babyact.net.response.BaseResponse;
import com.wellevex.babyact.ui.message.bean.Friend_FollowMeBean;

import java.util.List;

public class Friend_FollowMeBeanResponse extends BaseResponse {
    public List<Friend_FollowMeBean> resultdata;
}
