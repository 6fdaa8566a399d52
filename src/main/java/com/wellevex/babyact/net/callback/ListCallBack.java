package com.wellevex.babyact.net.callback;

import android.widget.BaseAdapter;

import com.wellevex.babyact.tools.ToastUtil;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

/**
 * Ends a PullToRefreshListView refresh and redraws its adapter on both outcomes. onSuccess ignores
 * the JSON, so the adapter's data must be updated elsewhere.
 */
public class ListCallBack extends SimpleCallBack {

  private PullToRefreshListView listView;
  private BaseAdapter adapter;

  public ListCallBack(BaseAdapter adapter, PullToRefreshListView listView) {
    this.adapter = adapter;
    this.listView = listView;
  }

  @Override
  public void onSuccess(String json) {
    listView.onRefreshComplete();
    adapter.notifyDataSetChanged();
  }

  @Override
  public void onError(String msgError) {
    // Errors also toast the message before the list is released.
    ToastUtil.show(msgError);
    listView.onRefreshComplete();
    adapter.notifyDataSetChanged();
  }
}
