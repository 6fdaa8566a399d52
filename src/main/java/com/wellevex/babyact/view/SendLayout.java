/*
 * Input bar where a user types text and sends it through a SendListener, switching between the
 * soft keyboard and a grid of extra action icons. Views are found and wired in init, which runs
 * when the layout is attached to a window. init also runs lazily from setImageRes when gvAddition
 * is null, and from showSoftInput and hideSoftInput when content is null. init reads
 * imageModeEnable and mMaxLines, so set those before attachment. showSoftInput, hideSoftInput and
 * reset control focus, the keyboard and this layout's visibility from outside.
 */
package com.wellevex.babyact.view;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.wellevex.babyact.R;
import com.wellevex.babyact.activity.PromotActListActivity;
import com.wellevex.babyact.adapter.AdditionAdapter;
import com.wellevex.babyact.tools.SoftInputUtility;

import java.util.List;

/**
 * 发送文字/语音/表情/图片控制组件
 */
public class SendLayout extends RelativeLayout {
	public static String MODE_VOICE = "mode_voice";//设置点击发送语音的模式
	public static String MODE_IMAGE = "mode_image";//设置点击发表图片和发送图片的模式
	public static String MODE_EMOTION = "mode_emotion";//设置点击发表表情和图片的模式
	public static String MODE_AUTO_HIDE = "mode_auto_hide";//设置点击发送后隐藏组件的模式

	EditText content;
	View send;

	View textLayout;

	boolean textModeEnable = true;

	boolean voiceModeEnable = true;
	boolean imageModeEnable = true;
	boolean emotionModeEnable = true;

	/**
	 * When true, a successful send hides the keyboard and sets this whole layout to GONE; the
	 * typed text stays in the field.
	 */
	boolean hideAutoEnable = true;
	View.OnClickListener sendPicListener;
    /**
     * Applied to the EditText only inside init, so a later setMaxLines call has no effect until
     * init runs again.
     */
    private int mMaxLines = 1;//默认输入框设置为一行

    public void setEmotionEnable(boolean enable){
		emotionModeEnable = enable;
	}

	public void setHideAutoEnable(boolean enable){
		hideAutoEnable = enable;
	}

    public void setMaxLines(int maxLines){
        this.mMaxLines = maxLines;
    }

    /**
	 * 发送消息监听
	 */
	public interface SendListener {
		/**
		 * 发送
		 * @param content 文本内容
		 */
		public void callback(String content);
	}

	SendListener sendListener;

	public SendLayout(Context context, AttributeSet attrs) {
		super(context, attrs);

	}

    /**
     * 设置是否启用语音输入
     * @param voiceEnable
     */

    public void setVoiceEnable(boolean voiceEnable) {
        this.voiceModeEnable = voiceEnable;
    }

	/**
	 * 设置是否启用图片输入
	 * @param imageEnable
	 */
	public void setImageEnable(boolean imageEnable){
		this.imageModeEnable = imageEnable;
	}

	private ImageView imgPromotActivity;
	private GridView gvAddition;
	private AdditionAdapter additionAdapter;

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		init();
	}

	/**
	 * 设置图片资源，不调用无法将功能添加到页面中去
	 */
	public void setImageRes(List<Integer> resList) {
		// Runs init first so the grid can be filled before the layout is attached.
		if (gvAddition == null) {
			init();
		}
		additionAdapter = new AdditionAdapter(resList, getContext());
		gvAddition.setAdapter(additionAdapter);
	}

	private void init() {
		content = (EditText) findViewById(R.id.content);
		// If the inflated children have no R.id.content view, nothing is wired and the other view
		// fields stay null.
		if (content != null) {
			imgPromotActivity = (ImageView) findViewById(R.id.img_promot_activity);
			gvAddition = (GridView) findViewById(R.id.gv_addition);

            content.setMaxLines(mMaxLines);

			send = findViewById(R.id.send);
			textLayout = findViewById(R.id.textLayout);
			// Without image mode the send button is visible from the start; with it, the
			// TextWatcher below shows the button only while there is text.
			if (!imageModeEnable){
				send.setVisibility(VISIBLE);
			}
			content.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
				}
			});

			content.setOnTouchListener(new OnTouchListener() {

				@Override
				public boolean onTouch(View v, MotionEvent event) {
					InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
					// SHOW_FORCED asks for the keyboard on every touch; the addition grid is
					// hidden only when that request reports success, so the keyboard and grid are
					// not shown together.
					boolean result = imm.showSoftInput(v, InputMethodManager.SHOW_FORCED);
					if (result && gvAddition != null) {
						gvAddition.setVisibility(GONE);
					}
					// Returning false lets the EditText still handle the touch itself, such as
					// taking focus and placing the cursor.
					return false;
				}
			});

			content.addTextChangedListener(new TextWatcher() {
				@Override
				public void onTextChanged(CharSequence s, int start, int before, int count) {
				}

				@Override
				public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				}

				@Override
				public void afterTextChanged(Editable s) {
					// Checked on each edit, so a later change to imageModeEnable applies here;
					// typing "a" shows send, and deleting it hides send again.
					if (imageModeEnable) {
						if (s != null) {
							if (s.length() > 0) {//有文字
								send.setVisibility(VISIBLE);
							} else {
								send.setVisibility(GONE);
							}
						} else {
							send.setVisibility(GONE);
						}
					}
				}
			});

			send.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					if (sendListener != null) {
						String value = content.getText().toString();
						// Only an exactly empty string is held back, so whitespace-only text is
						// still passed to the callback.
						if (value != null && !"".equalsIgnoreCase(value)) {
							sendListener.callback(value);

							//发送完了之后隐藏
							if (hideAutoEnable){
								SoftInputUtility.hideSoftInput(content);
								setVisibility(GONE);
							}

						}
					}
				}
			});

			// Opening the grid hides the keyboard, the reverse of what the touch listener above
			// does.
			imgPromotActivity.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					gvAddition.setVisibility(VISIBLE);
					SoftInputUtility.hideSoftInput(content);
				}
			});
			gvAddition.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
					// Positions other than 2 have no action.
					if (position == 2) {//此处写死，第三项打开活动列表
						Intent intent = new Intent(getContext(),PromotActListActivity.class);
						getContext().startActivity(intent);
					}
				}
			});
			// The bar starts with no focus and no keyboard, so the keyboard opens only on a touch
			// or a showSoftInput call.
			content.clearFocus();
			SoftInputUtility.hideSoftInput(content);
		}

	}

    /**
     * 弹出软键盘，如果Edittext没有获取焦点的话，键盘弹出无效
     * @param replymember
     *            回复的指定成员
     */
    public void showSoftInput(String replymember) {
        if (content == null) {
            init();
        }
        content.requestFocus();
        SoftInputUtility.showSoftInput(content);
        // The layout becomes visible after the focus request, so the bar appears together with the
        // keyboard.
        setVisibility(VISIBLE);
        // A null member clears the hint; otherwise the hint is the reply prefix followed by the
        // member name.
        content.setHint(replymember == null ? "" : "回复 " + replymember);
    }

    /**
     * 隐藏软键盘,隐藏键盘后清除Edittext的焦点，否则下次弹出键盘无效
     */
    public void hideSoftInput() {
        if (content == null) {
            init();
        }
        // Drops any unsent text before the layout is hidden.
        content.setText("");
        SoftInputUtility.hideSoftInput(content);
        hideEmotion();
        content.clearFocus();
        clearAnimation();
        setVisibility(GONE);
    }

    private void hideEmotion() {
        // hide emotion
    }

    /**
     * 重置发送组件的状态
     */
    public void reset() {
        // Unlike hideSoftInput, reset keeps the layout visible and also clears the reply hint; it
        // does not call init, so content must already be set.
        content.setText("");
        content.setHint("");
        hideEmotion();
        SoftInputUtility.hideSoftInput(content);
        content.clearFocus();
    }

	public void setSendListener(SendListener sendListener) {
		this.sendListener = sendListener;
	}

}
