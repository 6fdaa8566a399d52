package com.wellevex.babyact.net.response;

import java.io.Serializable;

/**
 * 这是返回的数据的基类,仅包含错误码和错误信息
 */
public class BaseResponse implements Serializable {
    /**
     * 错误码
     */
    public int errCode;
    /**
     * 错误或成功信息
     */
    public String msg;
}
