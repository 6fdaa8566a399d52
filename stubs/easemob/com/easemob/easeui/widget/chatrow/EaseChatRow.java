// Stand-in for the easemob chat SDK's UI kit, written for this project.
package com.easemob.easeui.widget.chatrow;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.easemob.EMCallBack;
import com.easemob.chat.EMMessage;
import com.easemob.util.DateUtils;
import com.wellevex.babyact.R;

import java.util.Date;

/**
 * One chat message row. The constructor inflates the row and finds its views; the adapter then
 * calls setUpView for each message it binds.
 */
public abstract class EaseChatRow extends LinearLayout {

	protected Context context;
	protected LayoutInflater inflater;
	protected EMMessage message;
	protected int position;
	protected BaseAdapter adapter;
	protected Activity activity;
	protected TextView timeStampView;
	protected TextView usernickView;
	protected View bubbleLayout;
	protected ProgressBar progressBar;
	protected ImageView statusView;
	protected TextView ackedView;

	public EaseChatRow(Context context, EMMessage message, int position, BaseAdapter adapter) {
		super(context);
		this.context = context;
		this.activity = (Activity) context;
		this.message = message;
		this.position = position;
		this.adapter = adapter;
		this.inflater = LayoutInflater.from(context);
		onInflatView();
		timeStampView = (TextView) findViewById(R.id.timestamp);
		usernickView = (TextView) findViewById(R.id.tv_userid);
		bubbleLayout = findViewById(R.id.bubble);
		progressBar = (ProgressBar) findViewById(R.id.progress_bar);
		statusView = (ImageView) findViewById(R.id.msg_status);
		ackedView = (TextView) findViewById(R.id.tv_ack);
		onFindViewById();
	}

	public void setUpView(EMMessage message, int position) {
		this.message = message;
		this.position = position;
		if (timeStampView != null) {
			EMMessage prev = position > 0 ? (EMMessage) adapter.getItem(position - 1) : null;
			if (prev != null && DateUtils.isCloseEnough(message.getMsgTime(), prev.getMsgTime())) {
				timeStampView.setVisibility(View.GONE);
			} else {
				timeStampView.setText(DateUtils.getTimestampString(new Date(message.getMsgTime())));
				timeStampView.setVisibility(View.VISIBLE);
			}
		}
		if (usernickView != null) {
			// Shows the raw sender id, while EaseUI's row looks up a nickname through its user
			// profile provider.
			usernickView.setText(message.getFrom());
		}
		if (ackedView != null) {
			ackedView.setVisibility(message.direct == EMMessage.Direct.SEND && message.isAcked() ? View.VISIBLE : View.GONE);
		}
		if (bubbleLayout != null) {
			// Every click here goes straight to onBubbleClick, while EaseUI's row first offers the
			// click to the message list's item click listener and calls onBubbleClick only when
			// that listener does not handle it.
			bubbleLayout.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					onBubbleClick();
				}
			});
		}
		onSetUpView();
	}

	/** Redraws the row when the message being sent succeeds or fails. */
	protected void setMessageSendCallback() {
		message.setMessageStatusCallback(new EMCallBack() {
			@Override
			public void onSuccess() {
				update();
			}

			@Override
			public void onError(int code, String error) {
				update();
			}

			@Override
			public void onProgress(int progress, String status) {
			}
		});
	}

	private void update() {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				onUpdateView();
			}
		});
	}

	protected abstract void onInflatView();

	protected abstract void onFindViewById();

	protected abstract void onUpdateView();

	protected abstract void onSetUpView();

	protected abstract void onBubbleClick();
}
