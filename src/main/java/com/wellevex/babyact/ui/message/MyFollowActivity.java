/*
 * Shows the masters the user follows, each paired with unread counts from the local follow store.
 * init loads the FollowBean rows from MyFollowHelper and the MasterBean list saved under "attlist"
 * by ObjectUtils. The adapter and click handling are set up only when that saved list exists.
 * Tapping a row opens Activity_activ for that master's uid, marks the uid read in the store and
 * zeroes the matching in-memory count, so the row redraws at once.
 */
package com.wellevex.babyact.ui.message;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;

import com.wellevex.babyact.R;
import com.wellevex.babyact.activity.Activity_activ;
import com.wellevex.babyact.db.MyFollowHelper;
import com.wellevex.babyact.ui.message.adapter.MyAttentionAdapter;
import com.wellevex.babyact.ui.message.bean.FollowBean;
import com.wellevex.babyact.ui.message.bean.MasterBean;
import com.wellevex.babyact.utils.ObjectUtils;
import com.wellevex.babyact.utils.SkipUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.List;

public class MyFollowActivity extends Activity implements OnClickListener {

	@ViewInject(R.id.myfollow_lv)
	private ListView myfollow_lv;
	private MyAttentionAdapter myAttentionAdapter;
	/**
	 * Saved master list read back from storage; it stays null when nothing was read.
	 */
	private List<MasterBean> attList;
	@ViewInject(R.id.titlebar_left)
	private View titlebar_left;
	@ViewInject(R.id.titlebar_right)
	private View titlebar_right;
	/**
	 * Per-master follow records from MyFollowHelper, replaced by an empty list when the helper
	 * returns null.
	 */
	private List<FollowBean> list;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setContentView(R.layout.y_ui_message_myfollow);
		ViewUtils.inject(this);
		init();
	}

	private void init() {
		list = MyFollowHelper.getPage();
		if (list == null) {
			list = new ArrayList<FollowBean>();
		}
		attList = (List<MasterBean>) ObjectUtils
				.readObject(this, "attlist");
		// Without a saved master list there is no adapter and no item listener, so the list view
		// stays empty while the title buttons still work.
		if (attList != null) {
			myAttentionAdapter = new MyAttentionAdapter(this, attList, list);
			myfollow_lv.setAdapter(myAttentionAdapter);
			myfollow_lv.setOnItemClickListener(new OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {
					// The click position indexes attList directly, so here each row maps
					// one-to-one onto an attList entry.
					int uid = attList.get(position).getUid();
					Intent intent = new Intent(MyFollowActivity.this,
							Activity_activ.class);
					intent.putExtra("uid", uid);
					startActivity(intent);
					MyFollowHelper.setReadByid(uid);
					for (FollowBean tempBean : list) {
						// FollowBean.uid is compared as a string, so the int uid is turned into
						// text first; for example, uid 42 matches "42".
						if (tempBean.uid.equals(uid + "")) {
							tempBean.count = 0;
						}
					}
					myAttentionAdapter.notifyDataSetChanged();
				}
			});
		}
		titlebar_left.setOnClickListener(this);
		titlebar_right.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.titlebar_right:
			// 去附近大师界面
			SkipUtils.start(this, NearMasterActivity.class);
			break;
		case R.id.titlebar_left:
			finish();
			break;

		default:
			break;
		}
	}
}
