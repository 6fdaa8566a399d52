/*
 * Loads all location types once the activity exists, lists them, and reports the chosen type id to
 * a listener. mCurrentSelectedPosition starts at 0, so after loading, the first type is both
 * highlighted by the adapter and announced to the listener. A tap on a different row moves the
 * index, announces that row's id and redraws. The adapter reads the same mTypes list and the
 * selection field, so highlighting comes from that index rather than from the ListView's choice
 * state.
 */
package com.wellevex.babyact.ui.home.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.wellevex.babyact.R;
import com.wellevex.babyact.bean.LocationType;
import com.wellevex.babyact.bean.RequestResponse;
import com.wellevex.babyact.fragment.BaseFragment;
import com.wellevex.babyact.net.callback.NetCallBack;
import com.wellevex.babyact.net.resquest.LocationTypeRequest;
import com.wellevex.babyact.tools.ToastUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.util.LogUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 类型选择
 */
public class TypeFragment extends BaseFragment{
	/**
	 * Shared by reference with TypeAdapter; cleared and refilled on each successful load.
	 */
	private List<LocationType> mTypes = new ArrayList<LocationType>();
	private TypeAdapter mAdapter;
	private ListView mListView;
	private OnTypeSelectedListener mListener;
	/**
	 * Index of the highlighted row, read by TypeAdapter.getView; 0 until a different row is
	 * tapped.
	 */
	private int mCurrentSelectedPosition = 0;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.a_fragment_type, null);
		mListView = (ListView) view.findViewById(R.id.lv);
		mAdapter = new TypeAdapter(mTypes);
		mListView.setAdapter(mAdapter);
		mListView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
		return view;
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		getLocationTypes();
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Tapping the row that is already highlighted does nothing, so the listener hears
				// an id only when the selection changes.
				if(mCurrentSelectedPosition!=position){
					mCurrentSelectedPosition = position;
					if(mListener!=null){
						LocationType type = (LocationType) parent.getItemAtPosition(position);
						mListener.onTypeSelected(type.getId());
					}
					mAdapter.notifyDataSetChanged();
				}
			}
		});
	}
	
	/**
	 * setOnTypeSelectedListener has to run before this reply arrives, or the initial id for row 0
	 * is never delivered.
	 */
	private void getLocationTypes(){
		LocationTypeRequest.getAllLocationTypes(new NetCallBack() {
			
			@Override
			public void onStart() {

			}

			@Override
			public void onSuccess(String json) {
				LogUtils.e(json);
				// The list is emptied before parsing, so an error code, null data or an empty
				// reply leave it empty; onError leaves the old list and only shows the message.
				mTypes.clear();
				if(!TextUtils.isEmpty(json)){
					java.lang.reflect.Type type = new TypeToken<RequestResponse<List<LocationType>>>(){}.getType();
					Gson gson = new Gson();
					RequestResponse<List<LocationType>> response = gson.fromJson(json, type);
					if (response != null) {
						if (response.getErrCode() == 0) {
							List<LocationType> list = response.getData();
							if(list!=null){
								mTypes.addAll(list);
								if(list.size() > 0 && mListener!=null){
									// 初始化后默认选中位置0，通知该位置的类型id
									mListener.onTypeSelected(list.get(0).getId());
								}
							}
						}
					}
				}
				// Runs in every success case, including an emptied list, so stale rows disappear.
				mAdapter.notifyDataSetChanged();
			}
			
			@Override
			public void onError(String msg) {
				ToastUtil.show(msg);
			}
		});
		
	}
	
	/**
	 * Renders rows from the list it is given; the position doubles as the item id.
	 */
	private class TypeAdapter extends BaseAdapter{
		public List<LocationType> mList;
		
		public TypeAdapter(List<LocationType> list){
			this.mList = list;
		}
		
		@Override
		public int getCount() {
			return mList.size();
		}

		@Override
		public Object getItem(int position) {
			return mList.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Rows are recycled, so both colour branches below set text colour and background
			// every time.
			if(convertView == null){
				convertView = LayoutInflater.from(getActivity()).inflate(R.layout.a_item_location_type, null);
			}
			TextView textView = (TextView) convertView.findViewById(R.id.txt_type);
			LocationType type = (LocationType) getItem(position);
			textView.setText(type.getName());
			// Selected row gets white text on label_color; every other row gets black text on
			// white.
			if(mCurrentSelectedPosition==position){
				textView.setTextColor(Color.WHITE);
				textView.setBackgroundColor(getResources().getColor(R.color.label_color));
			}else{
				textView.setTextColor(Color.BLACK);
				textView.setBackgroundColor(Color.WHITE);
			}
			return convertView;
		}
}
	
	public void setOnTypeSelectedListener(OnTypeSelectedListener listener){
		mListener = listener;
	}
	
	public interface OnTypeSelectedListener{
		void onTypeSelected(int id);
	}
	
}
