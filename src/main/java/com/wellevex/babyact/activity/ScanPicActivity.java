/*
 * Full-screen viewer for a list of pictures. findViewById splits the "img" extra on commas into
 * imgs, which PicAdapter shows one per Gallery item, and opens at the "ID" extra. setListener
 * updates the "n/total" text on each selection and closes the screen when a picture is tapped.
 */
package com.wellevex.babyact.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.TextView;

import com.wellevex.babyact.R;
import com.wellevex.babyact.tools.ImageManager;

/**
 * 查看大图: the comma-separated file names in "img", opened at index "ID"; swipe to move, tap to
 * close.
 */
public class ScanPicActivity extends BaseActivity {
	private Gallery gallery01;
	private TextView tv_loading;
	private String[] imgs;

	@Override
	protected void findViewById() {
		gallery01 = (Gallery) findViewById(R.id.gallery01);
		tv_loading = (TextView) findViewById(R.id.tv_loading);
		String img = getIntent().getStringExtra("img");
		// A null extra gives no items. For example, "a.jpg,b.jpg,c.jpg" gives three entries.
		imgs = img == null ? new String[0] : img.split(",");
		gallery01.setAdapter(new PicAdapter());
		// Starting index, 0 when absent. With the three names above and ID 1, b.jpg is shown first
		// and the counter reads 2/3.
		gallery01.setSelection(getIntent().getIntExtra("ID", 0));
	}

	@Override
	protected void setListener() {
		gallery01.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				// position is zero-based, so 1 is added to make the counter one-based.
				tv_loading.setText((position + 1) + "/" + imgs.length);
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
		gallery01.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Tapping any picture closes the viewer.
				finish();
			}
		});
	}

	@Override
	protected int getLayoutRes() {
		return R.layout.activity_scan_ic;
	}

	@Override
	protected String getTitleName() {
		return "";
	}

	private class PicAdapter extends BaseAdapter {
		@Override
		public int getCount() {
			return imgs.length;
		}

		@Override
		public Object getItem(int position) {
			return imgs[position];
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Gallery hands back a view this adapter made earlier, so the cast holds; a new
			// ImageView is only built when there is nothing to reuse.
			ImageView view = (ImageView) convertView;
			if (view == null) {
				view = new ImageView(ScanPicActivity.this);
				view.setScaleType(ImageView.ScaleType.FIT_CENTER);
				view.setLayoutParams(new Gallery.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
						ViewGroup.LayoutParams.MATCH_PARENT));
			}
			// Each name goes straight to ImageManager.display for loading.
			ImageManager.display(view, imgs[position]);
			return view;
		}
	}
}
