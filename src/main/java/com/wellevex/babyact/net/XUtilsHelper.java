/*
 * Runs one HTTP request on the shared HttpUtils. A caller builds it with a method, URL, optional
 * progress dialog and NetCallBack, optionally adds params, then calls sendRequest. The library
 * callbacks show or dismiss the dialog and turn each outcome into callBack.onStart, onSuccess or
 * onError. A response succeeds only when the HTTP status is 200 and the body parses into a
 * BaseResponse with errCode 0. Otherwise onError receives the server msg or a fixed message.
 * Cancelling the dialog aborts the request in flight.
 */
package com.wellevex.babyact.net;

import android.app.Dialog;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.Log;

import com.wellevex.babyact.WellevexApp;
import com.wellevex.babyact.net.callback.NetCallBack;
import com.wellevex.babyact.net.response.BaseResponse;
import com.wellevex.babyact.tools.NetUtil;
import com.wellevex.babyact.utils.LogUtils;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.HttpHandler;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.io.File;
import java.util.List;

public class XUtilsHelper {

  private NetCallBack callBack;
  private RequestParams params;
  private HttpUtils httpUtils;
  private String url;
  private HttpRequest.HttpMethod method;
  private HttpHandler<String> httpHandler;
  private Dialog dialog;

  public XUtilsHelper() {
    this.httpUtils = HttpUtilsClient.getInstence();
  }

  public XUtilsHelper(HttpRequest.HttpMethod method, String url, final Dialog dialog,
      final NetCallBack callBack) {
    this.method = method;
    this.url = url;
    this.dialog = dialog;
    this.callBack = callBack;
    this.httpUtils = HttpUtilsClient.getInstence();
    // Params start empty so setFileParams works without setParams. setParams replaces this object,
    // so it must come before any file parameters or they are lost.
    this.params = new RequestParams();
    if (dialog != null) {
      // Cancelling the dialog, for example with the back key, aborts the request and reports an
      // error to the caller.
      dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
        @Override public void onCancel(DialogInterface dialog) {
          cancelRequest();
          callBack.onError("请求被取消");
        }
      });
    }
  }

  /**
   * 设置参数
   */
  public void setParams(Object paramObjects) {
    // The whole object is serialized to one JSON string, and the application builds the request
    // parameters from it.
    this.params = WellevexApp.getInstance().getRequestParams(JsonHelper.objectToJson(paramObjects));
  }

  /**
   * 设置文件参数
   */
  public void setFileParams(String key, String filePath) {
    if (!TextUtils.isEmpty(filePath)) {
      this.params.addBodyParameter(key, new File(filePath));
    }
  }

  /**
   * 设置文件参数
   */
  public void setFileParams(String key, File file) {
    if (file != null) {
      this.params.addBodyParameter(key, file);
    }
  }

  /**
   * 设置文件参数
   *
   * @param filePaths 文件列表
   */
  public void setFileParams(String key, List<String> filePaths) {
    // A single path goes under the key itself. Several paths get indexed keys: key "img" with
    // three paths gives img0, img1 and img2. A null or empty list adds nothing.
    if (filePaths != null && filePaths.size() > 0) {
      if (filePaths.size() == 1) {
        setFileParams(key, filePaths.get(0));
      } else {
        for (int i = 0; i < filePaths.size(); i++) {
          this.params.addBodyParameter(key + i, new File(filePaths.get(i)));
        }
      }
    }
  }

  /**
   * 取消请求
   */
  public void cancelRequest() {
    // The null check and reset make repeated calls harmless, including a cancel after the request
    // has ended.
    if (this.httpHandler != null) {
      this.httpHandler.cancel();
      this.httpHandler = null;
    }
  }

  /**
   * 请求
   */
  public HttpHandler<String> sendRequest() {
    LogUtils.e("request", "url=" + url);
    // The handler is kept so cancelRequest can abort this request.
    this.httpHandler = this.httpUtils.send(method, url, this.params, new RequestCallBack<String>() {
      @Override public void onStart() {
        try {
          // Errors from showing the dialog, such as when its window is gone, are swallowed so
          // callBack.onStart still runs.
          if (dialog != null && !dialog.isShowing()) {
            dialog.show();
          }
        } catch (Exception ignored) {
        }
        callBack.onStart();
      }

      @Override public void onLoading(long total, long current, boolean isUploading) {
      }

      @Override public void onSuccess(ResponseInfo<String> responseInfo) {
        Log.i("aa", "请求成功：" + responseInfo.result);
        try {
          if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
          }
        } catch (Exception ignored) {
        }
        // For example, status 200 with errCode 0 passes the raw JSON to onSuccess. A nonzero
        // errCode passes its msg. An unparsable body or any other status gets a fixed error text.
        if (responseInfo != null && responseInfo.statusCode == 200) {
          BaseResponse response =
              JsonHelper.jsonToObject(responseInfo.result, BaseResponse.class);
          if (response != null) {
            if (response.errCode == 0) {
              callBack.onSuccess(responseInfo.result);
            } else {
              callBack.onError(response.msg);
            }
          } else {
            callBack.onError("服务器返回数据异常");
          }
        } else {
          callBack.onError("服务器无响应");
        }
      }

      @Override public void onFailure(HttpException error, String msg) {
        Log.i("aa", "请求错误：" + msg);
        try {
          if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
          }
        } catch (Exception ignored) {
        }
        // The error text depends on whether the device has a usable network.
        if (NetUtil.isNetDeviceAvailable(WellevexApp.applicationContext)) {
          callBack.onError("请求出错!");
        } else {
          callBack.onError("当前网络不稳定，请稍后重试!");
        }
      }
    });
    return this.httpHandler;
  }
}
