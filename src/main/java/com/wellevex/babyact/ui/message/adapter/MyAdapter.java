package com.wellevex.babyact.ui.message.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * Base of list adapters: holds the context and the rows; subclasses write getView (the message
 * adapters build their rows with initView, which tags the row with its holder).
 */
public abstract class MyAdapter<T> extends BaseAdapter {
	protected Context context;
	protected List<T> list;

	public MyAdapter(Context context, List<T> list) {
		this.context = context;
		this.list = list;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	protected View initView(int layoutRes, BaseHolder holder) {
		View view = LayoutInflater.from(context).inflate(layoutRes, null);
		view.setTag(holder);
		return view;
	}
}
