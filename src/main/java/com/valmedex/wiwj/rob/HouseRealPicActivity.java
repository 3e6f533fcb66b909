/*
 * Shows a vertical list of house photos downloaded from the comma-separated URLs passed in the
 * "picUrls" intent extra. onCreate splits the extra into picUrls and starts a background thread
 * that calls getData, which downloads each URL in turn through returnBitMap. The thread stores the
 * result in data2 and then posts message 1 to handler. Handler runs on the main thread and binds
 * data2 to the ListView. With no extra, only the empty-page view and a toast are shown and no
 * download starts.
 */
package com.valmedex.wiwj.rob;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.valmedex.wiwj.R;
import com.valmedex.wiwj.base.BaseActivity;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HouseRealPicActivity extends BaseActivity implements
		View.OnClickListener {

	private ListView housePicListView;

	private ArrayList<Map<String, Bitmap>> data;

	private ArrayList<Map<String, Bitmap>> data2;

	private TextView emptyPage;

	private String picUrl;

	/**
	 * Starts as a one-element array so that a single URL with no comma can be written into index 0
	 * without allocating a new array.
	 */
	private String[] picUrls = { "" };

	@Override
	protected void addToList() {
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_houserealpics);
		super.onCreate(savedInstanceState);
		emptyPage = (TextView) findViewById(R.id.emptyPage);
		picUrl = getIntent().getStringExtra("picUrls");
		if (picUrl == null) {
			emptyPage.setVisibility(View.VISIBLE);
			showToast("该房源暂时没有图片");
		} else {
			// For example, "a,b" gives two entries, while "a" replaces only the default single
			// slot.
			if (picUrl.contains(",")) {
				picUrls = picUrl.split(",");
			}else{
				picUrls[0] = picUrl;
			}
			housePicListView = (ListView) findViewById(R.id.housePicListView);

			new Thread() {
				public void run() {
					// data2 is assigned before the message is sent, so the handler always sees the
					// finished list.
					data2 = (ArrayList<Map<String, Bitmap>>) getData();
					Message msg = new Message();
					msg.what = 1;
					handler.sendMessage(msg);
				};
			}.start();
		}

	}

	/**
	 * Created without a Looper during construction, so it is bound to the main thread, where
	 * touching the ListView is allowed.
	 */
	Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			if (msg.what == 1) {
				SimpleAdapter adapter = new SimpleAdapter(
						HouseRealPicActivity.this, data2,
						R.layout.housereal_pic_item,
						new String[] { "images" },
						new int[] { R.id.ImageVIew_main });
				adapter.setViewBinder(new SimpleAdapter.ViewBinder() {

					@Override
					public boolean setViewValue(View view, Object data,
							String textRepresentation) {
						// A null bitmap from a failed download is not a Bitmap instance, so the
						// binder returns false and SimpleAdapter's default binding handles that
						// row.
						if ((view instanceof ImageView) & (data instanceof Bitmap)) {
							ImageView iv = (ImageView) view;
							Bitmap bmp = (Bitmap) data;
							iv.setImageBitmap(bmp);
							return true;
						}
						return false;
					}
				});
				housePicListView.setAdapter(adapter);
			}
			super.handleMessage(msg);
		}

	};

	/**
	 * Builds one map per URL under the key "images", in the same order as picUrls, so list rows
	 * match the URL order.
	 */
	public List<Map<String, Bitmap>> getData() {
		data = new ArrayList<Map<String, Bitmap>>();
		for (int i = 0; i < picUrls.length; i++) {
			Map<String, Bitmap> map = new HashMap<String, Bitmap>();

			map.put("images", returnBitMap(picUrls[i]));
			data.add(map);
		}
		return data;
	}

	/* 从网络地址同步下载图片 */

	private Bitmap returnBitMap(String url) {
		URL myFileUrl = null;
		Bitmap bitmap = null;
		try {
			myFileUrl = new URL(url);
		} catch (MalformedURLException e) {
			e.printStackTrace();
		}
		// A malformed URL leaves myFileUrl null, and the method returns null without opening a
		// connection.
		if (myFileUrl == null) {
			return bitmap;
		}
		try {
			HttpURLConnection conn = (HttpURLConnection) myFileUrl
					.openConnection();

			conn.setDoInput(true);
			conn.connect();
			InputStream is = conn.getInputStream();
			bitmap = BitmapFactory.decodeStream(is);
			is.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return bitmap;
	}

	@Override
	public void onClick(View v) {

	}
}
