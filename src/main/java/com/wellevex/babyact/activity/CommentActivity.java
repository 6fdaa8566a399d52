/*
 * Shows a list of comments built locally. onCreate binds a CommentAdapter to mItems and then fills
 * mItems once, with no network request.
 */
package com.wellevex.babyact.activity;

import android.os.Bundle;
import android.widget.ListView;

import com.wellevex.babyact.R;
import com.wellevex.babyact.adapter.CommentAdapter;
import com.wellevex.babyact.bean.CommentItem;
import com.wellevex.babyact.constant.Urls;

import java.util.ArrayList;
import java.util.List;

/**
 * 评论界面
 */
public class CommentActivity extends BaseActivity {

    private ListView mLv;

    private List<CommentItem> mItems = new ArrayList<CommentItem>();

    private CommentAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mAdapter = new CommentAdapter(mItems, this);
        // mLv must already be set here, so findViewById has to have run inside super.onCreate.
        mLv.setAdapter(mAdapter);

        inflateListView();
    }

    /**
     * 生成数据
     */
    private void inflateListView() {
        // Adds 30 identical rows, each with the same name, text and head icon URL from Urls. The
        // adapter is notified once after the loop, not once per row.
        for (int i = 0; i < 30; i++) {
            CommentItem item = new CommentItem();
            item.setName("张三");
            item.setComment("不错，超喜欢");
            item.setImgHead(Urls.getHeadIconUrl());
            mItems.add(item);
        }

        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected void findViewById() {
        mLv = (ListView) findViewById(R.id.lv);
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_comment;
    }

    @Override
    protected String getTitleName() {
        return "评价";
    }
}
