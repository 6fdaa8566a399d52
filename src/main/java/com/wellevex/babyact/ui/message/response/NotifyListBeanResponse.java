/*
 * BaseResponse carrying a list of NotifyListBean rows in its resultdata field.
 */
package com.wellevex.babyact.ui.message.response;

import com.wellevex.babyact.net.response.BaseResponse;
import com.wellevex.babyact.ui.message.bean.NotifyListBean;

import java.util.List;

public class NotifyListBeanResponse extends BaseResponse {
	public List<NotifyListBean> resultdata;
}
