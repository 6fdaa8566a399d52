package com.wellevex.babyact.net.callback;

import android.widget.BaseAdapter;

import com.wellevex.babyact.tools.ToastUtil;
import com.wellevex.babyact.view.ExListView;

/**
 * Finishes both refresh and load-more on an ExListView and redraws the adapter. The JSON is not
 * read here.
 */
public class RefreshCallBack extends SimpleCallBack {

  private ExListView exListView;
  private BaseAdapter adapter;

  public RefreshCallBack(BaseAdapter adapter, ExListView exListView) {
    this.adapter = adapter;
    this.exListView = exListView;
  }

  @Override
  public void onSuccess(String json) {
    exListView.refreshComplete();
    // Passing true reports that load-more succeeded.
    exListView.loadComplete(true);
    adapter.notifyDataSetChanged();
  }

  @Override
  public void onError(String msgError) {
    ToastUtil.show(msgError);
    exListView.refreshComplete();
    // Passing false reports that load-more failed.
    exListView.loadComplete(false);
    adapter.notifyDataSetChanged();
  }
}
