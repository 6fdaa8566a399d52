package com.wellevex.babyact.net.callback;

/**
 * No-op NetCallBack, so subclasses override only the events they need.
 */
public class SimpleCallBack implements NetCallBack {

  @Override public void onStart() {
  }

  @Override public void onSuccess(String json) {
  }

  @Override public void onError(String msgError) {
  }
}
