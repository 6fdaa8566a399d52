/*
 * BaseResponse whose resultdata is an array of MasterBean entries.
 */
package com.wellevex.babyact.ui.message.response;

import com.wellevex.babyact.net.response.BaseResponse;
import com.wellevex.babyact.ui.message.bean.MasterBean;

public class NearMasterResponse extends BaseResponse {
    public MasterBean[] resultdata;
}
