/*
 * Builds a fixed 120 × 120 dp busy dialog. It inflates its layout, sets that layout as content at
 * the same size, binds annotated views through ViewUtils, and then passes that size to initStyle.
 */
package com.wellevex.babyact.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.wellevex.babyact.R;
import com.wellevex.babyact.tools.DensityUtils;
import com.lidroid.xutils.ViewUtils;

public class LoadingDialog extends BaseDialog {

	
	public LoadingDialog(Context context) {
		super(context);
		View view=View.inflate(context, R.layout.y_dialog_loading, null);
		setContentView(view, new ViewGroup.LayoutParams(DensityUtils.dip2px(120), DensityUtils.dip2px(120)));
		ViewUtils.inject(this, view);
		initStyle(DensityUtils.dip2px(120),DensityUtils.dip2px(120));
	}

	
}
