/*
 * Product detail screen that binds a pager, a price view and a comment link. Only the comment link
 * gets a listener. It opens CommentActivity.
 */
package com.wellevex.babyact.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.wellevex.babyact.R;
import com.wellevex.babyact.view.AutoScrollViewPager;

public class ItemDetail extends BaseActivity {
	private AutoScrollViewPager mViewPager;
	private TextView txtPrice;
	private TextView txtComment;

	@Override
	protected void findViewById() {
		mViewPager = (AutoScrollViewPager) findViewById(R.id.autoScrollViewPager);
		txtPrice = (TextView) findViewById(R.id.txt_price);
		txtComment = (TextView) findViewById(R.id.txt_comment);
	}

	@Override
	protected void setListener() {
		txtComment.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
				// No extras are attached, so CommentActivity receives no information about which
				// item it was opened for.
				Intent i = new Intent(ItemDetail.this, CommentActivity.class);
				startActivity(i);
			}
		});
	}

	@Override
	protected int getLayoutRes() {
		return R.layout.activity_item_detail;
	}

	@Override
	protected String getTitleName() {
		return "商品详细";
	}

}
