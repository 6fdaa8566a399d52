/*
 * Detail screen built on BaseActivity with two clickable labels. The promote label opens
 * InputActInfoActivity with fixed location and theme extras, and the comment label opens
 * CommentActivity. BaseActivity's onCreate calls findViewById before setListener, so both fields
 * are bound before listeners use them.
 */
package com.wellevex.babyact.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.wellevex.babyact.R;

public class ActivityProvidedDetail extends BaseActivity {
	private TextView txtPromot;
	private TextView txtComment;

	@Override
	protected void findViewById() {
		txtPromot = (TextView) findViewById(R.id.txt_promot);
		txtComment = (TextView) findViewById(R.id.txt_comment);
	}

	@Override
	protected void setListener() {
		txtPromot.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				Intent intent = new Intent(ActivityProvidedDetail.this,
						InputActInfoActivity.class);
				intent.putExtra("location", "通州区永顺镇运河广场");
				intent.putExtra("theme", "大运河森林公园");
				startActivity(intent);
			}
		});
		txtComment.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				Intent intent = new Intent(ActivityProvidedDetail.this,
						CommentActivity.class);
				startActivity(intent);
			}
		});
	}

	@Override
	protected int getLayoutRes() {
		return R.layout.activity_provided_detail_layout;
	}

	@Override
	protected String getTitleName() {
		return "详细";
	}
}
