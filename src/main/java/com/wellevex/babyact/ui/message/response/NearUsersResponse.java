/*
 * BaseResponse carrying a list of NearUsersBean rows in its resultdata field.
 */
package com.wellevex.babyact.ui.message.response;

import com.wellevex.babyact.net.response.BaseResponse;
import com.wellevex.babyact.ui.message.bean.NearUsersBean;

import java.util.List;

public class NearUsersResponse extends BaseResponse {
    public List<NearUsersBean> resultdata;
}
