/*
 * BaseResponse whose resultdata, declared with C-style brackets, is an array of SelectUserBean.
 */
package com.wellevex.babyact.ui.message.response;

import com.wellevex.babyact.net.response.BaseResponse;
import com.wellevex.babyact.ui.message.bean.SelectUserBean;

public class SelectUserResponse extends BaseResponse {
    public SelectUserBean resultdata[];

}
