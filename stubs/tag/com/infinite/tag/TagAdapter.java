// Stand-in for the com.infinite.tag flow-tag library, written for this project.
package com.infinite.tag;

import android.view.View;

import java.util.List;

public abstract class TagAdapter<T> {
    private final List<T> mDatas;

    public TagAdapter(List<T> datas) {
        mDatas = datas;
    }

    public int getCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    public T getItem(int position) {
        return mDatas.get(position);
    }

    public abstract View getView(FlowLayout parent, int position, T t);
}
