/*
 * Title bar that binds a title text and left and right images from its own child layout, with the
 * left image closing the hosting activity by default. Views are looked up on attach (skipped in
 * the layout editor) or by the first setter, since each setter calls initViews. Setting a left
 * click listener replaces the default close behaviour.
 */
package com.wellevex.babyact.view;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.wellevex.babyact.R;

/**
 * <br>类描述:
 * 头标题
 *
 * 继承Relativelayout
 *
 */
public class MainTitle extends RelativeLayout {
    /**
     * 标题
     */
    protected TextView txtTitle;
    /**
     * 左右按键图片
     */
    protected ImageView imgLeft, imgRight;

    public MainTitle(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public MainTitle(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!isInEditMode()) {//加入预览功能
            initViews();
        }
    }

    private void findViewById() {
        txtTitle = (TextView) findViewById(R.id.txt_title);
        imgLeft = (ImageView) findViewById(R.id.img_left);
        imgRight = (ImageView) findViewById(R.id.img_right);

        // If the context is not a FragmentActivity, the cast throws, the exception is printed and
        // the tap does nothing.
        imgLeft.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                try {
                    ((FragmentActivity) MainTitle.this.getContext()).finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    protected void initViews() {
        // Looks the views up again only while any of the three is still null.
        if (txtTitle == null || imgLeft == null || imgRight == null) {
            findViewById();
        }
    }

    public void setTitle(String title) {
        initViews();
        // A null title leaves text and visibility unchanged; a non-null one also makes the bar
        // visible.
        if (title != null) {
            txtTitle.setText(title);
            setVisibility(View.VISIBLE);
        }
    }

    /**
     * Unlike the String version, this leaves the bar's visibility unchanged.
     */
    public void setTitle(int resId) {
        initViews();
        String title = getResources().getString(resId);
        txtTitle.setText(title);
    }

    public void setLeftImg(int resId) {
        initViews();
        imgLeft.setImageResource(resId);
    }

    public void setRightImg(int resId) {
        initViews();
        imgRight.setImageResource(resId);
    }

    /**
     * Like the setters, these bind the views first if needed.
     */
    public void setLeftImageClickListener(OnClickListener listener) {
        initViews();
        imgLeft.setOnClickListener(listener);
    }

    public void setRightImageClickListener(OnClickListener listener) {
        initViews();
        imgRight.setOnClickListener(listener);
    }
}
