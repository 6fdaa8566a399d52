// Stand-in for the easemob chat SDK's UI kit, written for this project.
package com.easemob.easeui.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

/**
 * Shows the place given in the extras "latitude", "longitude" and "address". Started without a
 * place, it locates the device and "发送" returns that place in the same three extras.
 */
public class EaseBaiduMapActivity extends Activity implements BDLocationListener {

	/**
	 * No map is drawn: the place appears as text with its coordinates, where easeui's activity
	 * shows it on a Baidu MapView.
	 */
	private TextView placeView;
	private Button sendButton;
	private LocationClient locationClient;
	private double latitude;
	private double longitude;
	private String address;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LinearLayout root = new LinearLayout(this);
		root.setOrientation(LinearLayout.VERTICAL);
		placeView = new TextView(this);
		root.addView(placeView);
		setContentView(root);
		latitude = getIntent().getDoubleExtra("latitude", 0);
		if (latitude != 0) {
			longitude = getIntent().getDoubleExtra("longitude", 0);
			address = getIntent().getStringExtra("address");
			showPlace();
			return;
		}
		placeView.setText("正在定位…");
		sendButton = new Button(this);
		sendButton.setText("发送");
		sendButton.setEnabled(false);
		sendButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent data = new Intent();
				data.putExtra("latitude", latitude);
				data.putExtra("longitude", longitude);
				data.putExtra("address", address);
				setResult(RESULT_OK, data);
				finish();
			}
		});
		root.addView(sendButton);
		LocationClientOption option = new LocationClientOption();
		option.setCoorType("bd09ll");
		option.setIsNeedAddress(true);
		locationClient = new LocationClient(this, option);
		locationClient.registerLocationListener(this);
		locationClient.start();
		locationClient.requestLocation();
	}

	@Override
	public void onReceiveLocation(final BDLocation location) {
		if (location == null || locationClient == null) {
			return;
		}
		locationClient.stop();
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				latitude = location.getLatitude();
				longitude = location.getLongitude();
				address = location.getAddrStr();
				showPlace();
				sendButton.setEnabled(true);
			}
		});
	}

	private void showPlace() {
		placeView.setText((address == null ? "" : address + "\n") + latitude + ", " + longitude);
	}

	@Override
	protected void onDestroy() {
		if (locationClient != null) {
			locationClient.stop();
			locationClient = null;
		}
		super.onDestroy();
	}
}
