/*
 * Lets the user pick images from the device's image store, optionally taking a new photo, and
 * returns the chosen list as a result. After the layout and header are set up, the intent extras
 * set the limit, the camera tile and any preselected images. A CursorLoader then fills images with
 * one PhotoBean per stored file, led by an empty bean for the camera when showCamera is set. Taps
 * on grid cells add beans to or remove them from selectImages and refresh the counter on the OK
 * label. OK, or a successful capture, puts selectImages under EXTRA_LIST_SELECT and finishes with
 * RESULT_OK.
 */
package com.wellevex.babyact.ui.home.selectphoto;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.wellevex.babyact.R;
import com.wellevex.babyact.utils.BitmapUtil;
import com.wellevex.babyact.utils.DensityUtil;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;

/**
 * 选择图片的页面
 * 
 */
public class SelectPhotoActivity extends FragmentActivity implements
		LoaderManager.LoaderCallbacks<Cursor>, View.OnClickListener {

	/**
	 * Grid contents, rebuilt on each loader delivery; index 0 is the camera tile when showCamera
	 * is true.
	 */
	private ArrayList<PhotoBean> images;

	// 初始化最大可选数量，默认为9张
	private int maxCount;

	private GridView photo_list;
	private PhotoAdapter photoAdapter;

	/**
	 * Result key for the selected ArrayList of PhotoBean.
	 */
	public static final String EXTRA_LIST_SELECT = "extra_list_select";

	/**
	 * Input key for a preselected ArrayList of PhotoBean.
	 */
	public static final String EXTRA_LIST_DEFAULT = "extra_list_default";

	/**
	 * Input key for the limit; it only takes effect when multi-select is on.
	 */
	public static final String EXTRA_MAX_COUNT = "extra_max_count";

	/**
	 * Input key, false by default, and false forces the limit to 1.
	 */
	public static final String EXTRA_MULTI_SELECT = "extra_multi_select";

	/**
	 * Input key, true by default, that adds the camera tile.
	 */
	public static final String EXTRA_SHOW_CAMERA = "extra_show_camera";

	/**
	 * 是否显示照相机
	 */
	private boolean showCamera;

	/**
	 * 是否多选
	 */
	private boolean multiSelect;

	/**
	 * 存放已选择的图片
	 */
	private ArrayList<PhotoBean> selectImages;

	private TextView tv_ok;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The layout must be set first, because the next three steps look up views in it.
		setContentLayout();
		dealLogicBeforeInitView();
		initView();
		// Must follow initView, which assigns tv_ok that this step writes to.
		dealLogicAfterInitView();
		super.onCreate(savedInstanceState);
	}

	public void setContentLayout() {
		setContentView(R.layout.activity_selectphoto);
	}

	public void dealLogicBeforeInitView() {
		TextView txt_header_title = (TextView) findViewById(R.id.txt_header_title);
		txt_header_title.setText("选择图片");

	}

	public void initView() {
		findViewById(R.id.btn_header_back).setOnClickListener(this);
		tv_ok = (TextView) findViewById(R.id.tv_ok);
		tv_ok.setOnClickListener(this);
	}

	public void dealLogicAfterInitView() {
		getIntent().getExtras();

		// Example: with no extras, multiSelect is false, so maxCount ends as 1 despite the default
		// of 9; with multi-select on and no limit extra it stays 9.
		maxCount = getIntent().getIntExtra(EXTRA_MAX_COUNT, 9);
		
		showCamera = getIntent().getBooleanExtra(EXTRA_SHOW_CAMERA, true);
		multiSelect = getIntent().getBooleanExtra(EXTRA_MULTI_SELECT, false);
		if (!multiSelect) {
			maxCount = 1;
		}

		// Preselected beans arrive as deserialized objects, so the loader later swaps matching
		// grid entries for these same objects.
		selectImages = (ArrayList<PhotoBean>) getIntent().getSerializableExtra(
				EXTRA_LIST_DEFAULT);
		if (selectImages == null) {
			selectImages = new ArrayList<PhotoBean>();
		}

		if (selectImages.size() > 0) {
			// The label shows count over limit, e.g. 2 chosen with a limit of 9 reads "2/9 完成".
			tv_ok.setText(selectImages.size() + "/" + maxCount + " 完成");
		} else {
			tv_ok.setText("完成");
		}

		photo_list = (GridView) findViewById(R.id.photo_list);
		images = new ArrayList<PhotoBean>();
		photoAdapter = new PhotoAdapter();

		photo_list.setAdapter(photoAdapter);
		// 准备加载所有图片
		getSupportLoaderManager().initLoader(0, null, this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_header_back:
			// Finishing without setResult hands the caller RESULT_CANCELED.
			finish();
			break;
		case R.id.tv_ok:
			// Returns the incoming intent with the selection added as an extra.
			Intent data = getIntent();
			Bundle bundle = new Bundle();
			bundle.putSerializable(EXTRA_LIST_SELECT, selectImages);
			data.putExtras(bundle);
			setResult(RESULT_OK, data);
			finish();
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any RESULT_OK with data is treated as the capture started with request code 0; the
		// camera's "data" bitmap is passed to BitmapUtil.saveBitmap with a path like
		// wellevex/camera/IMG_<millis>.jpg under external storage.
		if (resultCode == RESULT_OK && data != null) {
			// 创建保存目录
			String SD_PATH = Environment.getExternalStorageDirectory() + "/wellevex/camera";
			File dir = new File(SD_PATH);
			if(!dir.exists()){
				dir.mkdirs();
			}

			// 保存拍照得到的图片
			File photoFile = new File(dir, "/IMG_" + System.currentTimeMillis() + ".jpg");
			String path = photoFile.getAbsolutePath();
			BitmapUtil.saveBitmap((Bitmap) data.getExtras().get("data"),path);

			PhotoBean tempPhotoBean = new PhotoBean();
			tempPhotoBean.path = path;
			// The new photo joins the selection and the activity returns at once, without waiting
			// for OK.
			selectImages.add(tempPhotoBean);
			Intent resultIntent = getIntent();
			Bundle bundle = new Bundle();
			bundle.putSerializable(EXTRA_LIST_SELECT, selectImages);
			resultIntent.putExtras(bundle);
			setResult(RESULT_OK, resultIntent);
			finish();

		}
	}

	/**
	 * Three-column grid of images; each cell's click handler decides between starting a capture
	 * and toggling the selection.
	 */
	private class PhotoAdapter extends BaseAdapter {

		@Override
		public Object getItem(int position) {
			return images.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public int getCount() {
			return images.size();
		}

		@Override
		public View getView(final int position, View convertView,
				ViewGroup parent) {
			ViewHolder holder;
			if (convertView == null) {
				holder = new ViewHolder();
				convertView = View.inflate(getBaseContext(),
						R.layout.y_selectphoto_item, null);
				holder.item_bg = (ImageView) convertView
						.findViewById(R.id.item_bg);
				holder.item_image = (ImageView) convertView
						.findViewById(R.id.item_image);
				holder.item_select = (ImageView) convertView
						.findViewById(R.id.item_select);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			// Cell side is a third of the screen width minus 8dp; e.g. with getWidth at 1080 and
			// dip2px giving 24, w is (1080-24)/3 = 352.
			int width = DensityUtil.getWidth(SelectPhotoActivity.this);
			int margin = DensityUtil.dip2px(SelectPhotoActivity.this, 8);
			int w = (width - margin) / 3;

			FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(w, w);
			holder.item_image.setLayoutParams(lp);

			final PhotoBean photo = images.get(position);

			// An empty path marks the camera tile, which shows only its background.
			if (TextUtils.isEmpty(photo.path)) {
				holder.item_bg
						.setBackgroundResource(R.drawable.y_selectphoto_camera);
				holder.item_image.setVisibility(View.INVISIBLE);
				holder.item_select.setVisibility(View.INVISIBLE);
			} else {
				holder.item_bg
						.setBackgroundResource(R.drawable.y_selectphoto_default);
				holder.item_image.setVisibility(View.VISIBLE);
				Picasso
						.with(getBaseContext())
						.load("file://" + photo.path)
						.resize(w,w)
						.into(holder.item_image);
				holder.item_select.setVisibility(View.VISIBLE);
				// The checkmark is chosen by comparing paths; the loop stops at the first match,
				// otherwise the last pass leaves the unselected icon.
				if (selectImages.size() > 0) {
					for (int i = 0; i < selectImages.size(); i++) {
						if (selectImages.get(i).path.equals(photo.path)) {
							holder.item_select
									.setImageResource(R.drawable.y_selectphoto_select);
							break;
						} else {
							holder.item_select
									.setImageResource(R.drawable.y_selectphoto_unselect);
						}
					}
				} else {
					holder.item_select
							.setImageResource(R.drawable.y_selectphoto_unselect);
				}
			}

			convertView.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// Position 0 is the camera only when showCamera is set; otherwise it is an
					// ordinary photo.
					if (SelectPhotoActivity.this.showCamera && position == 0) {
						// A capture is added to the selection, so it too is refused at the limit.
						if (selectImages.size() >= maxCount) {
							Toast.makeText(SelectPhotoActivity.this,
									"已经达到最高选择数量", Toast.LENGTH_SHORT).show();
							return;
						}
						Intent intent = new Intent(
							 MediaStore.ACTION_IMAGE_CAPTURE);
						startActivityForResult(intent, 0);
					} else {
						// Single-pick mode: once one image is chosen, only a tap on that same
						// bean, which deselects it, gets through.
						if (maxCount == 1) {
							// contains and remove compare by identity because PhotoBean does not
							// override equals, which is why onLoadFinished reuses the selected
							// bean objects.
							if (!selectImages.contains(photo)
									&& selectImages.size() == 1) {
								Toast.makeText(SelectPhotoActivity.this,
										"已经达到最高选择数量", Toast.LENGTH_SHORT).show();
								return;
							}

							if (selectImages.contains(photo)) {
								selectImages.remove(photo);
							} else {
								selectImages.add(photo);
							}

							if (selectImages.size() > 0) {
								tv_ok.setText(selectImages.size() + "/"
										+ maxCount + " 完成");
							} else {
								tv_ok.setText("完成");
							}
							photoAdapter.notifyDataSetChanged();
						} else {
							// Multi-pick mode: a new image is refused once size reaches maxCount,
							// e.g. a 10th with a limit of 9, while a tap on a chosen bean is never
							// refused and removes it.
							if (!selectImages.contains(photo)
									&& selectImages.size() >= maxCount) {
								Toast.makeText(SelectPhotoActivity.this,
										"已经达到最高选择数量", Toast.LENGTH_SHORT).show();
								return;
							}

							if (selectImages.contains(photo)) {
								selectImages.remove(photo);
							} else {
								selectImages.add(photo);
							}

							if (selectImages.size() > 0) {
								tv_ok.setText(selectImages.size() + "/"
										+ maxCount + " 完成");
							} else {
								tv_ok.setText("完成");
							}
							photoAdapter.notifyDataSetChanged();
						}

					}
				}
			});
			return convertView;
		}

		private class ViewHolder {
			ImageView item_bg;
			ImageView item_image;
			ImageView item_select;
		}
	}

	@Override
	public Loader<Cursor> onCreateLoader(int id, Bundle args) {
		// Queries only the _data column, the file path, of external images, sorted by that path
		// descending.
		return new CursorLoader(this, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[] {"_data"}, null, null,
				MediaStore.Images.Media.DATA + " DESC");
	}

	@Override
	public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
		// Rebuilt from scratch on each delivery, so a reloaded cursor does not duplicate entries.
		images.clear();
		if (showCamera) {
			images.add(new PhotoBean());
		}
		if (cursor != null) {
			while (cursor.moveToNext()) {
				PhotoBean pb = new PhotoBean();
				pb.path = cursor.getString(cursor
						.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
				for (PhotoBean s : selectImages) if (s.path.equals(pb.path)) pb = s; // the chosen bean itself, so a tap can let it go
				images.add(pb);
			}
		}
		photoAdapter.notifyDataSetChanged();
	}

	@Override
	public void onLoaderReset(Loader<Cursor> loader) {

	}

}
