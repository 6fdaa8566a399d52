/*
 * BaseResponse carrying a single User in resultdata.
 */
package com.wellevex.babyact.ui.message.response;

import com.wellevex.babyact.bean.User;
import com.wellevex.babyact.net.response.BaseResponse;

public class UserResponse extends BaseResponse {
public User resultdata;
}
