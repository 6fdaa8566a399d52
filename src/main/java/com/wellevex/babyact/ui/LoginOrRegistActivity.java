/*
 * Shows a swipeable image gallery, then decides where the user goes next. One second after
 * creation a daemon timer posts to a main-thread handler. For a logged-in user the handler binds
 * the push alias, logs in to chat, and moves on to the main screen; otherwise it reveals the login
 * and register buttons. Login starts its screen for a result, and any result that comes back with
 * data closes this screen. mIsDestoryed, set in onDestroy, stops the timer from posting once the
 * screen is gone.
 */
package com.wellevex.babyact.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageSwitcher;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import cn.jpush.android.api.JPushInterface;

import com.wellevex.babyact.WellevexApp;
import com.wellevex.babyact.R;
import com.wellevex.babyact.activity.BaseActivity;
import com.wellevex.babyact.ui.login.LoginActivity;
import com.wellevex.babyact.ui.login.RegistActivity;
import com.wellevex.babyact.utils.EMChatUtils;
import com.wellevex.babyact.utils.SkipUtils;
import com.lidroid.xutils.util.LogUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class LoginOrRegistActivity extends BaseActivity implements View.OnTouchListener,ViewSwitcher.ViewFactory{
	
    private ImageView imgSplash;
    /**
     * Set on ACTION_DOWN and compared with the ACTION_UP x position to decide the swipe direction.
     */
    private float downX;
	private ImageSwitcher mImageSwitcher;
    private boolean mIsDestoryed=false;
    private static final int CODE_LOGIN_SUCCESS = 100;
    /**
     * Index into imgIds, kept within 0..imgIds.length-1 by onTouch; it starts at 0, matching the
     * first image set in onCreate.
     */
    private int currentPosition;
    private static final int imgIds[] = { R.drawable.spalsh_one,
                                        R.drawable.guide2, R.drawable.guide3,
                                        R.drawable.guide4 };
    private TextView txtLogin;
    private TextView txtRegist;
    /**
     * Built during construction on the main thread, so handleMessage runs on the UI thread and may
     * change view visibility; the timer thread only sends the message.
     */
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
        	boolean isLogin = WellevexApp.getInstance().isLogin();
            if (isLogin) {
            	// The user's uid, turned into a string, becomes the push alias; no tags are set.
            	JPushInterface.setAliasAndTags(getApplicationContext(), WellevexApp.getInstance().getUserInfo().getUid()+"", null, null);
            	EMChatUtils.loginEMChat();
                SkipUtils.startAndFinish(LoginOrRegistActivity.this, MainActivity.class);
                txtLogin.setVisibility(View.INVISIBLE);
                txtRegist.setVisibility(View.INVISIBLE);
            } else {
            	txtLogin.setVisibility(View.VISIBLE);
                txtRegist.setVisibility(View.VISIBLE);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        boolean isFirstOpen = true;
        if (isFirstOpen) {
            List<ImageView> list = new ArrayList<ImageView>();
            
            imgSplash.setVisibility(View.GONE);
            mImageSwitcher.setVisibility(View.VISIBLE);
            mImageSwitcher.setImageResource(imgIds[0]);
            
        } else {
        	txtLogin.setVisibility(View.INVISIBLE);
            txtRegist.setVisibility(View.INVISIBLE);
            
        	imgSplash.setVisibility(View.VISIBLE);
            mImageSwitcher.setVisibility(View.VISIBLE);   
            mImageSwitcher.setImageResource(imgIds[0]); 
            
        }
        // Timer(true) runs on a daemon thread, so it does not keep the process alive; the task
        // fires once, 1000 ms later.
        new Timer(true).schedule(new StayTimerTask(), 1000);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Makes later getIntent calls return the newest launch intent rather than the first one.
        setIntent(intent);
    }

    @Override
    protected void findViewById() {
        imgSplash = (ImageView) findViewById(R.id.img_bg);
        mImageSwitcher = (ImageSwitcher) findViewById(R.id.img_guide);
        txtLogin = (TextView)findViewById(R.id.txt_login);
        txtRegist = (TextView)findViewById(R.id.txt_register);
        // The switcher builds its child views through this factory, so setFactory has to happen
        // before any setImageResource call.
        mImageSwitcher.setFactory(this);
        mImageSwitcher.setOnTouchListener(this);
    }

    @Override
    protected void setListener() {
    	
    	txtLogin.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				 Intent intent = new Intent(LoginOrRegistActivity.this,LoginActivity.class);
		         // The request code lets onActivityResult recognise that this result came back
		         // from the login screen.
		         startActivityForResult(intent, CODE_LOGIN_SUCCESS);
			}
		});
    	
    	txtRegist.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				 Intent intent = new Intent(LoginOrRegistActivity.this,RegistActivity.class);
		         // Started without a request code, so registration never triggers onActivityResult
		         // here.
		         startActivity(intent);
			}
		});
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_splash;
    }

    @Override
    protected String getTitleName() {
        return "";
    }

    private class StayTimerTask extends TimerTask {
        @Override
        public void run() {
            if (!mIsDestoryed) {
                mHandler.sendEmptyMessage(0);
            }
        }
    }

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Example: down at x=300, up at x=100 gives lastX < downX, so the next image is shown; at
		// index 3, the last, nothing changes, and at index 0 a rightward swipe is ignored.
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
		 downX = event.getX();
		break;
		
		case MotionEvent.ACTION_UP:
		 float lastX = event.getX();
		// 向右
		 if (lastX > downX) {
			 if(currentPosition > 0){
			 currentPosition--;
			 mImageSwitcher.setImageResource(imgIds[currentPosition]);
			 }
		 }
		// 向左
		 if(lastX < downX  ){
			 if(currentPosition < imgIds.length -1){
			 currentPosition++;
			 mImageSwitcher.setImageResource(imgIds[currentPosition]);
			 }
		 }
		 break;
		 
	 }
		// Consuming ACTION_DOWN is what makes the view go on to deliver the matching ACTION_UP.
		return true;
	}

	@Override
	public View makeView() {
		// Called by the switcher for each of its two child views; each one is black, fills the
		// frame and fits the image inside it.
		ImageView view = new ImageView(this);
		view.setBackgroundColor(Color.BLACK);
		view.setScaleType(ImageView.ScaleType.FIT_CENTER);
		view.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,FrameLayout.LayoutParams.MATCH_PARENT));
		return view;
	}
	
	@Override
    protected void onPause() {
         super.onPause();
         JPushInterface.onPause(this);
    }
    @Override
    protected void onResume() {
         super.onResume();
         JPushInterface.onResume(this);
    }
    @Override
    protected void onDestroy() {
    	super.onDestroy();
    	mIsDestoryed = true;
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A result with no Intent, such as backing out of login, leaves this screen open;
		// resultCode is not looked at.
		if(null == data){
			return;
		}
		switch (requestCode) {
			case CODE_LOGIN_SUCCESS:
				finish();
				LogUtils.e("splash finish");
			break;
		}
	}

}
