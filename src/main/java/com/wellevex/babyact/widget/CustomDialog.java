/*
 * Dialog that inflates a given layout with a given style, then sizes and centres its window. Width
 * and height are given in dp and multiplied by the screen density. A negative width means full
 * screen width, or screen width minus 10dp on each side. A negative height means wrap content.
 */
package com.wellevex.babyact.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

/**
 * 自定义Dialog
 */
public class CustomDialog extends Dialog {

    /**
     * Negative, so the shorter constructors always take the screen-based width branch.
     */
    private static final int default_width = -1; //默认宽度
    /**
     * WRAP_CONTENT is negative, so this default also takes the height < 0 branch below.
     */
    private static final int default_height = WindowManager.LayoutParams.WRAP_CONTENT; //默认高度

    /**
     * 自定义Dialog基类
     * @param context
     *            应用程序上下文
     * @param layout
     *            对话框要加载的布局
     * @param style
     *            对话框的显示风格
     */
    public CustomDialog(Context context, int layout, int style) {
        this(context, layout, default_width, default_height, style, false);
    }

    /**
     * 自定义Dialog基类
     * @param context
     *            应用程序上下文
     * @param layout
     *            对话框要加载的布局
     * @param width
     *            对话框的宽
     * @param style
     *            对话框的显示风格
     */
    public CustomDialog(Context context, int layout, int width, int style) {
        this(context, layout, width, default_height, style, false);
    }

    /**
     * 自定义Dialog基类
     * @param context
     *            应用程序上下文
     * @param layout
     *            对话框要加载的布局
     * @param width
     *            对话框的宽
     * @param height
     *            对话框的高
     * @param style
     *            对话框的显示风格
     * @param isFullScreen
     *            是否全屏显示
     */
    public CustomDialog(Context context, int layout, int width, int height, int style, boolean isFullScreen) {
        super(context, style);
        setContentView(layout);
        Window window = getWindow();
        WindowManager.LayoutParams wl = window.getAttributes(); //获取layout范围

        float density = getDensity(context); //获取屏幕密度

        //设置宽度
        if (width < 0) {
            int[] screenPixels = getScreenPixels(context);
            //全屏
            if (isFullScreen) {
                wl.width = screenPixels[0];
            }
            //非全屏，默认10dp的margin
            else {
                // Example: a 1080px screen at density 3 gives 1080 - 20 * 3 = 1020px, a 10dp
                // margin on each side.
                wl.width = (int) (screenPixels[0] - 20 * density);
            }
        }
        else {
            // Width is in dp: 300 at density 2 becomes 600px.
            wl.width = (int) (width * density);
        }

        //设置高度
        if (height < 0) {
            wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        }
        else {
            wl.height = (int) (height * density);
        }

        //中间显示
        wl.gravity = Gravity.CENTER;
        // Writing the attributes back applies the new size and gravity to the window.
        window.setAttributes(wl);
    }

    private int[] getScreenPixels(Context context) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // Measures the default display in raw pixels; index 0 holds the width and index 1 the
        // height.
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        int[] pixels = { displayMetrics.widthPixels, displayMetrics.heightPixels };
        return pixels;
    }

    private float getDensity(Context context) {
        Resources resources = context.getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        return dm.density;
    }
}
