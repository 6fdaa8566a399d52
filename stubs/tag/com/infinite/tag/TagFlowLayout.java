// Stand-in for the com.infinite.tag flow-tag library, written for this project.
package com.infinite.tag;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashSet;
import java.util.Set;

/**
 * Shows one view per adapter item. Clicking a tag toggles its selected state, at most max_select
 * tags (the layout attribute; -1 = no limit), and hands the selected positions to the listener.
 */
public class TagFlowLayout extends FlowLayout {
    private final Set<Integer> mSelected = new HashSet<>();
    private int mMaxSelect = -1;
    private OnSelectListener mOnSelectListener;

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            if ("max_select".equals(attrs.getAttributeName(i))) {
                mMaxSelect = attrs.getAttributeIntValue(i, -1);
            }
        }
    }

    public <T> void setAdapter(TagAdapter<T> adapter) {
        removeAllViews();
        mSelected.clear();
        for (int i = 0; i < adapter.getCount(); i++) {
            final View view = adapter.getView(this, i, adapter.getItem(i));
            final int position = i;
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    toggle(view, position);
                }
            });
            addView(view);
        }
    }

    private void toggle(View view, int position) {
        if (mSelected.contains(position)) {
            mSelected.remove(position);
            view.setSelected(false);
        } else if (mMaxSelect < 0 || mSelected.size() < mMaxSelect) {
            mSelected.add(position);
            view.setSelected(true);
        } else {
            return;
        }
        if (mOnSelectListener != null) {
            mOnSelectListener.onSelected(new HashSet<>(mSelected));
        }
    }

    public void setOnSelectListener(OnSelectListener listener) {
        mOnSelectListener = listener;
    }

    public interface OnSelectListener {
        void onSelected(Set<Integer> selectPosSet);
    }
}
