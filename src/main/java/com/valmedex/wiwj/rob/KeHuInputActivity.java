/*
 * Provides a customer entry form whose layout fields are looked up and wired to this activity's
 * click handler in init. Only the back button and the gender field react to clicks. The back
 * button finishes the activity, and the gender field opens a list dialog built from genderList, so
 * that picking a row writes that entry into the field. The communication, viewing-list and save
 * buttons are registered but have no action. onCreate must set the layout before init, because
 * init looks up views from it.
 */
package com.valmedex.wiwj.rob;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.valmedex.wiwj.R;
import com.valmedex.wiwj.adapter.ChooseGenderAdapter;
import com.valmedex.wiwj.base.BaseActivity;

import java.util.ArrayList;

public class KeHuInputActivity extends BaseActivity implements View.OnClickListener {

	ImageView iv_title_left;
	private EditText et_name;
	private TextView et_gender;
	private EditText et_phoneNum;
	private EditText et_min_jiage;
	private EditText et_max_jiage;
	private TextView tv_yuekan_list;
	private TextView tv_goutong_list;
	private TextView tv_goutong;
	private TextView tv_save;
	private EditText remark;
	private TextView tv_zuke_laiyuan;
	private ProgressDialog genderDialog;// 性别选择dialog
	/**
	 * Holds two entries, filled in init, and index 0 is shown as the default selection.
	 */
	private ArrayList<String> genderList = new ArrayList<String>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_kehu_input);
		init();
	}

	@Override
	protected void addToList() {
		// Registers this activity with the app-wide list only when app has been set, so a missing
		// app object is simply skipped.
		if (app != null) {
			app.addActivity(this);
		}
	}

	public void init() {
		iv_title_left = (ImageView) findViewById(R.id.iv_title_left);
		TextView tv_title_middle = (TextView) findViewById(R.id.tv_title_middle);
		tv_title_middle.setText(getResources().getString(R.string.tv_luru_kehu));
		et_name = (EditText) findViewById(R.id.et_name);
		et_gender = (TextView) findViewById(R.id.et_gender);
		et_phoneNum = (EditText) findViewById(R.id.et_phone);
		et_min_jiage = (EditText) findViewById(R.id.et_min_jiage);
		et_max_jiage = (EditText) findViewById(R.id.et_max_jiage);
		tv_zuke_laiyuan = (TextView) findViewById(R.id.zuke_laiyuan);
		remark = (EditText) findViewById(R.id.et_remark);
		tv_goutong = (TextView) findViewById(R.id.tv_goutong);
		tv_goutong_list = (TextView) findViewById(R.id.tv_goutong_list);
		tv_yuekan_list = (TextView) findViewById(R.id.tv_yuekan_list);
		tv_save = (TextView) findViewById(R.id.tv_save);

		iv_title_left.setOnClickListener(this);
		et_gender.setOnClickListener(this);
		// tv_goutong has no case in onClick, so its clicks fall through to default and do nothing.
		tv_goutong.setOnClickListener(this);
		tv_goutong_list.setOnClickListener(this);
		tv_yuekan_list.setOnClickListener(this);
		tv_save.setOnClickListener(this);

		genderList.add("男");
		genderList.add("女");
		// The field starts with the first entry, so it is never blank before the user opens the
		// dialog.
		et_gender.setText(genderList.get(0));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_title_left:
			finish();
			break;
		case R.id.et_gender:
			alertChooseDiaglo(0);
			break;
		// These cases are currently empty, so clicking these views has no effect.
		case R.id.tv_goutong_list:

			break;
		case R.id.tv_yuekan_list:

			break;
		case R.id.tv_save:

			break;

		default:
			break;
		}
	}

	/**
	 * 选项dialog
	 */
	protected void alertChooseDiaglo(final int type) {
		// One ProgressDialog is created lazily and reused on every open, and its content is
		// replaced with the list layout after show().
		if (genderDialog == null) {
			genderDialog = new ProgressDialog(this);
		}
		genderDialog.show();
		genderDialog.setContentView(R.layout.items_dialog);
		final ListView listView = (ListView) genderDialog
				.findViewById(R.id.lv_dialog);
		// The adapter and the listener are set again on each open, so the list always reflects
		// genderList's current contents.
		listView.setAdapter(new ChooseGenderAdapter(this, genderList));
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Only type 0 writes the choice into the gender field; any other type just closes
				// the dialog.
				if (type == 0) {
					et_gender.setText(genderList.get(position));
				}
				if (genderDialog != null && genderDialog.isShowing()) {
					genderDialog.dismiss();
				}
			}
		});
	}

}
