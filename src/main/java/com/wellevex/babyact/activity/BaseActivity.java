/*
 * Abstract base for the app's screens. onCreate hides the title bar, inflates the subclass layout,
 * registers the screen with WellevexApp and sets up the optional secondary title bar. It then
 * calls the subclass's findViewById and setListener hooks, in that order. Subclasses add their
 * request handlers to mHttpHandlers so onDestroy can cancel them, and they share the progress
 * dialog, toast and error helpers. onDestroy also unregisters the screen from the application's
 * activity list.
 */
package com.wellevex.babyact.activity;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.Toast;

import com.wellevex.babyact.WellevexApp;
import com.wellevex.babyact.R;
import com.wellevex.babyact.tools.ToastUtil;
import com.wellevex.babyact.view.SecondaryTitle;
import com.lidroid.xutils.http.HttpHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * activity的基类
 * 
 * 
 */
public abstract class BaseActivity extends FragmentActivity {
	protected static final int SUCCESS = 0;
	private ProgressDialog mDialog;
	private Toast mToast;

	/**
	 * 处理返回的Title
	 */
	protected SecondaryTitle mSecondaryTitle;

	/**
	 * 网络是否可用
	 */
	protected boolean mIsNetAvaliable = true;

	/**
	 * 设定请求接口的延时时间为20s
	 */
	protected int mTimeOut = 20000;

	/**
	 * 网络请求池
	 */
	protected List<HttpHandler<String>> mHttpHandlers = new ArrayList<HttpHandler<String>>();
	
	/**
	 * Paging defaults for subclasses: pages start at 1, with 20 rows per page.
	 */
	protected int mPage =1;
	
	protected int mSize =20;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 隐藏标题栏
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// requestWindowFeature above must run before this call, because Android rejects window
		// features once content is set.
		setContentView(getLayoutRes());
		WellevexApp.getInstance().addUnclearActivity(this);
		// May be null when the layout has no secondary_title; setTitle checks for that.
		mSecondaryTitle = (SecondaryTitle) findViewById(R.id.secondary_title);
		setTitle();
		// The subclass hooks run after setContentView, so their view lookups find the inflated
		// layout. Subclass code placed after super.onCreate can rely on both hooks having run.
		findViewById();
		setListener();
	}

	protected abstract void findViewById();

	protected abstract void setListener();

	protected abstract int getLayoutRes();

	protected abstract String getTitleName();

	private void setTitle() {
		if (mSecondaryTitle != null) {
			// A null title keeps the text from the layout, but the bar is still shown and its left
			// image still finishes the screen.
			if (getTitleName() != null) {
				mSecondaryTitle.setTitle(getTitleName());
			}
			mSecondaryTitle.setVisibility(View.VISIBLE);
			mSecondaryTitle.setLeftImageClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					finish();
				}
			});
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		for (HttpHandler<String> handler : mHttpHandlers) {
			if (handler != null) {
				handler.cancel();
			}
		}
		if (mDialog != null) {
			mDialog.dismiss();
		}
		// Unregisters the screen so quit does not finish an already destroyed one.
		WellevexApp.getInstance().unDestroyActivityList.remove(this);
	}

	/**
	 * Returns null when the view or its text is null, and otherwise the text itself (empty text
	 * gives ""). For example, a field holding "abc" returns "abc".
	 */
	protected String getTextOfEditText(EditText et) {
		return et != null
				&& et.getText() != null ? (TextUtils.isEmpty(et.getText()
				.toString()) ? "" : et.getText().toString()) : null;
	}

	/**
	 * 弹出提示
	 * 
	 * @param msg
	 */
	protected void showToast(String msg) {
		// A single Toast is reused, so a new message replaces the current text instead of queuing
		// another toast.
		if (mToast == null) {
			mToast = Toast
					.makeText(getApplicationContext(), msg, Toast.LENGTH_LONG);
		} else {
			mToast.setText(msg);
		}
		mToast.show();
	}

	/**
	 * 显示进度
	 * 
	 * @param listener
	 */
	protected void showBusyDialog(final OnDialogDismissListener listener) {
		// The dialog is reused. An open dialog is dismissed first, which runs any dismiss listener
		// already attached; the new listener is set only after show.
		if (mDialog != null) {
			mDialog.dismiss();
		} else {
			mDialog = new ProgressDialog(this);
		}
		mDialog.setMessage("加载中...");
		mDialog.show();
		mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

			@Override
			public void onDismiss(DialogInterface dialog) {
				// listener must be non-null, or dismissing the dialog throws.
				listener.onDialogDismiss();
			}
		});
	}

	/**
	 * Keeps any dismiss listener an earlier call attached, so that listener still runs when this
	 * dialog is dismissed.
	 */
	protected void showBusyDialog() {
		if (mDialog != null) {
			mDialog.dismiss();
		} else {
			mDialog = new ProgressDialog(this);
		}
		mDialog.setMessage("加载中...");
		mDialog.show();
	}

	protected void dismissDialog() {
		if (mDialog != null) {
			mDialog.dismiss();
		}
	}

	/**
	 * 处理请求时出现的公共错误
	 * 
	 * @param errCode
	 * @param msg
	 */
	protected void processError(int errCode, String msg) {
		// errCode is ignored, and a null msg shows an empty toast.
		ToastUtil.show(this, msg == null ? "" : msg);
	}

	public interface OnDialogDismissListener {
		public void onDialogDismiss();
	}
}
