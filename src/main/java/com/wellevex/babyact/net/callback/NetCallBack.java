/*
 * Contract driven by XUtilsHelper: onStart when the request begins, then onSuccess with the raw
 * JSON body or onError with a readable message.
 */
package com.wellevex.babyact.net.callback;

public interface NetCallBack {
  void onStart();

  void onSuccess(String json);

  void onError(String msgError);
}
