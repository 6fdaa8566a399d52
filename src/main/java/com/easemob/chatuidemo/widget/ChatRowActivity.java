/*
 * Shows a chat message whose text body is a comma-separated activity record as a chat row. The
 * theme, time and address fields fill text views, the map icon opens a map at the stored
 * coordinates, and a bubble click opens the activity detail screen. The button toggles sign-up
 * through network requests. onSetUpView relies on the views assigned in onFindViewById. Signed-up
 * state is kept only in the button's label and listener, which each success callback swaps.
 */
package com.easemob.chatuidemo.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.wellevex.babyact.WellevexApp;
import com.wellevex.babyact.R;
import com.wellevex.babyact.activity.ActivityDetailAct;
import com.wellevex.babyact.constant.Constants;
import com.wellevex.babyact.dialog.LoadingDialog;
import com.wellevex.babyact.net.JsonHelper;
import com.wellevex.babyact.net.callback.NetCallBack;
import com.wellevex.babyact.net.response.BaseResponse;
import com.wellevex.babyact.net.resquest.MessageRequest;
import com.wellevex.babyact.utils.LogUtils;
import com.wellevex.babyact.utils.ToastUtils;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;
import com.easemob.easeui.ui.EaseBaiduMapActivity;
import com.easemob.easeui.widget.chatrow.EaseChatRow;
import com.easemob.exceptions.EaseMobException;

import java.util.HashMap;
import java.util.Map;

/**
 * 活动信息
 * 
 */
public class ChatRowActivity extends EaseChatRow {

	private TextView tv_theme;
	private TextView tv_time;
	private TextView tv_address;
	private TextView tv_number;
	private ImageView iv_address;
	private Button btn_follow;
	/**
	 * Kept for building intents and the loading dialog that cancelFollow creates.
	 */
	private Context context;

	public ChatRowActivity(Context context, EMMessage message, int position, BaseAdapter adapter) {
		super(context, message, position, adapter);
		this.context = context;
	}

	/**
	 * 动态加载ChatRow
	 */
	protected void onInflatView() {
		// Both layouts must contain every id looked up in onFindViewById, or the fields stay null.
		inflater.inflate(message.direct == EMMessage.Direct.RECEIVE ? R.layout.ease_row_received_activity
				: R.layout.ease_row_sent_activity, this);
	}

	/**
	 * 初始化布局中的组件
	 */
	protected void onFindViewById() {
		tv_theme = (TextView) findViewById(R.id.tv_theme);
		tv_time = (TextView) findViewById(R.id.tv_time);
		tv_address = (TextView) findViewById(R.id.tv_address);
		tv_number = (TextView) findViewById(R.id.tv_number);
		iv_address = (ImageView) findViewById(R.id.iv_address);
		btn_follow = (Button) findViewById(R.id.btn_follow);
	}

	/**
	 * 更新view
	 */
	@Override
	public void onSetUpView() {
		try {
			final TextMessageBody txtBody = (TextMessageBody) message.getBody();
			// Fields by position: 2 user id, 3 theme, 4 time, 5 address, 6 latitude, 7 longitude,
			// 8 activity id. split drops trailing empty strings, so "a,b,," yields two fields.
			// With fewer than six fields, reading txt[5] throws and is caught below. The earlier
			// texts stay set and no listeners are attached.
			final String[] txt = txtBody.getMessage().split(",");
			for (int i = 0; i < txt.length; i++) {
				LogUtils.e("sendactivity", i + " = " + txt[i]);
			}
			tv_theme.setText(txt[3]);
			tv_time.setText(txt[4]);
			tv_address.setText(txt[5]);
			tv_number.setText("发起了活动");
			iv_address.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					try {
						Intent intent = new Intent(context, EaseBaiduMapActivity.class);
						// A missing index or unparsable number is caught just below, so the click
						// then does nothing.
						intent.putExtra("latitude", Double.parseDouble(txt[6]));
						intent.putExtra("longitude", Double.parseDouble(txt[7]));
						intent.putExtra("address", txt[5]);
						activity.startActivity(intent);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			});
			btn_follow.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					// The activity id is read only on click, so a message with fewer than nine
					// fields passes setup and its button does nothing.
					if (txt.length > 8) {
						followActivity(new LoadingDialog(activity), txt[8]);
					}
				}
			});
		} catch (Exception e1) {
			e1.printStackTrace();
		}

		// Runs outside the try, so a malformed body still gets its progress and status views set.
		if (message.direct == EMMessage.Direct.SEND) {
			setMessageSendCallback();
			switch (message.status) {
			case SUCCESS:
				progressBar.setVisibility(View.GONE);
				statusView.setVisibility(View.GONE);
				break;
			case FAIL:
				progressBar.setVisibility(View.GONE);
				statusView.setVisibility(View.VISIBLE);
				break;
			case INPROGRESS:
				progressBar.setVisibility(View.VISIBLE);
				statusView.setVisibility(View.GONE);
				break;
			// CREATE is treated like INPROGRESS: spinner shown, error icon hidden.
			case CREATE:
				progressBar.setVisibility(View.VISIBLE);
				statusView.setVisibility(View.GONE);
				break;
			default:
				break;
			}
		} else {
			// 如果消息是接收的，且没有发送过已读回执，则发送已读回执
			if (!message.isAcked() && message.getChatType() == EMMessage.ChatType.Chat) {
				try {
					EMChatManager.getInstance().ackMessageRead(message.getFrom(), message.getMsgId());
					// Set only after the ack call returns without throwing, so a failed ack is
					// tried again on the next setup.
					message.isAcked = true;
				} catch (EaseMobException e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * 更新ui
	 */
	@Override
	protected void onUpdateView() {
		// Redraws the whole list, not just this row.
		adapter.notifyDataSetChanged();
	}

	@Override
	protected void onBubbleClick() {
		// Needs at least nine fields; a shorter message opens nothing.
		TextMessageBody txtBody = (TextMessageBody) message.getBody();
		// Parses the body again on each click instead of reusing the split from setup. For
		// example, a seven-field message returns here before any intent is built.
		String[] txt = txtBody.getMessage().split(",");
		if (txt.length < 9) {
			return;
		}
		for (int i = 0; i < txt.length; i++) {
			Log.v("aa", i + " = " + txt[i]);
		}
		Intent intent = new Intent(context, ActivityDetailAct.class);
		intent.putExtra("userid", txt[2]);
		intent.putExtra("id", txt[8]);
		context.startActivity(intent);
	}

	/**
	 * 报名参加活动
	 */
	private void followActivity(final Dialog dialog, final String id) {
		// Shop-type users are stopped here with a toast before any request is sent.
		if (WellevexApp.getInstance().getUserInfo().getType() == Constants.USER_TYPE_SHOP) {
			ToastUtils.show("特殊身份不能参加");
			return;
		}
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("uid", WellevexApp.getInstance().getUserInfo().getUid());
		params.put("id", id);
		// On success the listener is replaced, so the next click cancels the same id. The same
		// dialog is carried through so a later re-follow reuses it.
		MessageRequest.followActivity(dialog, params, new NetCallBack() {

			@Override
			public void onSuccess(String message) {
				// The server's msg is shown whatever it says; only reaching onSuccess flips the
				// button.
				BaseResponse response = JsonHelper.jsonToObject(message, BaseResponse.class);
				ToastUtils.show(response.msg);
				btn_follow.setText("取消报名");
				btn_follow.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						cancelFollow(dialog, id);
					}
				});
			}

			@Override
			public void onStart() {

			}

			@Override
			public void onError(String message) {
				ToastUtils.show(message);
			}
		});

	}

	/**
	 * 取消报名
	 */
	private void cancelFollow(final Dialog dialog, final String id) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("uid", WellevexApp.getInstance().getUserInfo().getUid());
		params.put("id", id);
		// Cancel shows a fresh loading dialog and keeps the passed one only to hand back to
		// followActivity.
		MessageRequest.cancelFollow(new LoadingDialog(context), params, new NetCallBack() {

			@Override
			public void onSuccess(String message) {
				BaseResponse response = JsonHelper.jsonToObject(message, BaseResponse.class);
				ToastUtils.show(response.msg);
				btn_follow.setText("报名参加");
				btn_follow.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						followActivity(dialog, id);
					}
				});
			}

			@Override
			public void onStart() {

			}

			@Override
			public void onError(String message) {
				ToastUtils.show(message);
			}
		});

	}

}
