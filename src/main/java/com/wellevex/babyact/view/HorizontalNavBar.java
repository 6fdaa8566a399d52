/*
 * Horizontal tab strip that turns a list of strings into clickable TextViews in a container from
 * its own child layout and highlights one at a time. The container is looked up on attach, or by
 * setTitles if that comes first; setTitles rebuilds every tab and selects the first. Clicks and
 * setCurrentItem both go through changeStatus, which recolours the old and new tab and stores
 * curSelectedIndex. Only a click on a tab other than the current one notifies the listener.
 */
package com.wellevex.babyact.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellevex.babyact.R;

import java.util.Iterator;
import java.util.List;

/**
 *
 * <br>类描述:横向导航条
 */
public class HorizontalNavBar extends LinearLayout{


    /**
     * 标题容器
     */
    private LinearLayout mTitleContainer;
    /**
     * 所有标题
     */
    private List<String> mTitles;

    private LinearLayout.LayoutParams mParams;
    private HorizontalScrollView mScrollView;
    /**
     * -1 means no selection; getChildAt(-1) returns null, so the first changeStatus has no
     * previous tab to reset.
     */
    private int curSelectedIndex = -1;

    /**
     * 监听标题点击，进行显示对应的内容
     */
    private OnTitleClickListener mTitleClickListener;

    public HorizontalNavBar(Context context) {
        super(context);
    }

    public HorizontalNavBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        initViews();
    }

    private void initViews() {
        findViewById();
    }

    private void findViewById() {
        mTitleContainer = (LinearLayout) findViewById(R.id.ll_nav_container);
        mScrollView = (HorizontalScrollView) findViewById(R.id.hsv);
    }


    public void setTitles(List<String> titles) {
        mTitles = titles;

        inflateNavBar();
    }

    private void inflateNavBar() {
        if (mTitleContainer == null) {
            findViewById();
        }

        int index = 0;
        // Titles set before are removed. Null or empty titles add nothing and select nothing.
        mTitleContainer.removeAllViews();
        if (mTitles == null || mTitles.size() == 0)
            return;

        // One params object is shared by every tab, and its margins are set again on each rebuild.
        if (mParams == null) {
            mParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        }
        mParams.gravity = Gravity.CENTER_VERTICAL;
        mParams.leftMargin = 10;
        mParams.rightMargin = 15;
        mParams.bottomMargin = 8;
        mParams.topMargin = 8;
        for (String title : mTitles) {
            TextView txtTitle = new TextView(getContext());
            txtTitle.setLayoutParams(mParams);
            txtTitle.setTextSize(18);
            txtTitle.setText(title);
            txtTitle.setGravity(Gravity.CENTER);
            txtTitle.setTextColor(getResources().getColor(R.color.text_weaken_color));
            txtTitle.setPadding(0, 8, 0, 8);
            txtTitle.setBackgroundResource(R.drawable.bg_nav_bar);
            mTitleContainer.addView(txtTitle, index);
            // The tag holds the tab's position, which the click handler reads back.
            txtTitle.setTag(index++);
            txtTitle.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    v.setSelected(true);
                    final int index = (Integer) v.getTag();
                    // A click on the already-selected tab only sets it selected again; no
                    // recolouring and no callback.
                    if (index != curSelectedIndex) {
                        changeStatus(index);
                        if (mTitleClickListener != null) {
                            mTitleClickListener.onTitleClick(index);
                        }
                    }
                }
            });
        }
        // Each rebuild starts on the first tab without calling the listener.
        changeStatus(0);
    }

    /**
     * Resets the old tab's colour and selected flag before marking the new one, so at most one tab
     * is red.
     */
    private void changeStatus(int index) {
        View childView = mTitleContainer.getChildAt(curSelectedIndex);
        if (childView != null) {
            childView.setSelected(false);
            ((TextView)childView).setTextColor(getResources().getColor(R.color.text_weaken_color));
        }
        childView = mTitleContainer.getChildAt(index);
        if (childView != null) {
            childView.setSelected(true);
            ((TextView)childView).setTextColor(getResources().getColor(R.color.text_red));
        }
        curSelectedIndex = index;
    }

    /**
     * Clamps into range: with 4 titles, 9 becomes 3 and -2 becomes 0. The listener is not called,
     * and mTitles must already be set by setTitles.
     */
    public void setCurrentItem(int index) {
        if (index >= mTitles.size()) {
            index = mTitles.size()-1;
        }
        if (index < 0) {
            index = 0;
        }
        changeStatus(index);
    }

    public void setOnTitleClickListener(OnTitleClickListener listener) {
        this.mTitleClickListener = listener;
    }

    public interface OnTitleClickListener {
        void onTitleClick(int position);
    }
}
