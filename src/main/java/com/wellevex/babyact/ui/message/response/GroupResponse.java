/*
 * BaseResponse whose resultdata is an array of GroupBean records.
 */
package com.wellevex.babyact.ui.message.response;

import com.wellevex.babyact.net.response.BaseResponse;
import com.wellevex.babyact.ui.message.bean.GroupBean;

public class GroupResponse extends BaseResponse {
    public GroupBean[] resultdata;
	
}
