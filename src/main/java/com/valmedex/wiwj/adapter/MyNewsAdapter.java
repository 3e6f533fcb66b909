/*
 * Binds a list of news records to ListView rows, one row per record, reusing each row view through
 * a holder kept in its tag so the three text views are looked up once. getView takes the record at
 * the position and writes its type, alert and creation time into the title, content and date
 * views. setData only swaps the list reference, so the caller has to refresh the list view
 * afterwards. ToSBC is a standalone string conversion that uses none of the adapter's state.
 */
package com.valmedex.wiwj.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valmedex.wiwj.R;
import com.valmedex.wiwj.bean.MyNewsResult;
import com.valmedex.wiwj.utils.CommonUtils;

import java.util.ArrayList;

public class MyNewsAdapter extends BaseAdapter {

	private Context ctx;
	private ArrayList<MyNewsResult.MyNewsData> data;

	public MyNewsAdapter(Context ctx, ArrayList<MyNewsResult.MyNewsData> data) {
		super();
		this.ctx = ctx;
		this.data = data;
	}

	@Override
	public int getCount() {
		// The list passed to the constructor or setData must not be null, or this throws.
		return data.size();
	}

	@Override
	public Object getItem(int position) {
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		// A recycled row still shows the previous record's text, which is why each field below is
		// cleared rather than left alone when its value is missing.
		if (convertView == null) {
			convertView = View.inflate(ctx, R.layout.item_myinfo, null);
			viewHolder = new ViewHolder();
			viewHolder.news_title = (TextView) convertView
					.findViewById(R.id.tv_news_title);
			viewHolder.news_content = (TextView) convertView
					.findViewById(R.id.tv_news_content);
			viewHolder.news_detail_date = (TextView) convertView
					.findViewById(R.id.tv_news_detail_date);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();

		}
		MyNewsResult.MyNewsData myNewsData = data.get(position);
		// Each field is written with its value when CommonUtils.isNull returns false for it, else cleared.
		if (!CommonUtils.isNull(myNewsData.type)) {
			viewHolder.news_title.setText(myNewsData.type);
		} else {
			viewHolder.news_title.setText("");
		}
		if (!CommonUtils.isNull(myNewsData.createTime)) {
			viewHolder.news_detail_date.setText(myNewsData.createTime);
		} else {
			viewHolder.news_detail_date.setText("");
		}
		if (!CommonUtils.isNull(myNewsData.alert)) {
			viewHolder.news_content.setText(myNewsData.alert);
		} else {
			viewHolder.news_content.setText("");
		}
		return convertView;
	}

	private class ViewHolder {
		private TextView news_title;
		private TextView news_content;
		private TextView news_detail_date;
	}

	public void setData(ArrayList<MyNewsResult.MyNewsData> data) {
		this.data = data;
	}

	/**
	 * Converts ASCII characters to their full-width forms. A space (32) becomes the ideographic
	 * space 12288, and any other character below 127 is shifted by 65248; for example 'A' (65)
	 * becomes 65313, the full-width A. Characters from 127 up are left unchanged, and a null input
	 * throws.
	 */
	public String ToSBC(String input) {
		// 半角转全角：
		char[] c = input.toCharArray();
		for (int i = 0; i < c.length; i++) {
			if (c[i] == 32) {
				c[i] = (char) 12288;
				continue;
			}
			if (c[i] < 127)
				c[i] = (char) (c[i] + 65248);
		}
		return new String(c);
	}

}
