/*
 * Shows a dialog that collects a name, a document type picked from a four-entry list and a
 * document number, then hands them as a GongyourenInfo to the registered OnSaveListener. Tapping
 * et_type opens a reused list dialog through chooseItem. The pick sets the type label and idIndex.
 * Tapping save reads all three fields and validates them in order. It hides the keyboard and
 * passes the bean on, but leaves the dialog open.
 */
package com.valmedex.wiwj.widget;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.valmedex.wiwj.R;
import com.valmedex.wiwj.adapter.DialogAdapter;
import com.valmedex.wiwj.bean.GongyourenInfo;
import com.valmedex.wiwj.newversion.utils.ToastUtil;
import com.valmedex.wiwj.utils.IdcardValidator;

import java.util.ArrayList;
import java.util.List;

public class AddGongyourenDialog extends Dialog {
	private EditText et_name, et_typenum;
	private TextView et_type, tv_save, tv_cacel;
	/**
	 * Maps a type-list position to the stored idIndex. Positions 0 and 1 keep their number,
	 * position 2 stores 3 and position 3 stores 2. The order must stay in step with the four
	 * entries added in the et_type listener.
	 */
	public int[] indexArray = new int[] { 0, 1, 3, 2 };
	/**
	 * Set only when an entry is picked in the type list; before any pick it stays 0.
	 */
	private int idIndex;
	private Context mContext;
	private OnSaveListener onSaveFinish;
	/**
	 * A single list dialog, created on first use and reused for later picks.
	 */
	private ProgressDialog dialog;
	private ArrayList<String> conditons;
	private IdcardValidator idcardValidator;

	public AddGongyourenDialog(Context context) {
		super(context, R.style.dialog);
		this.mContext = context;

		setContentView(R.layout.add_gongyouren_dialog);

		conditons = new ArrayList<String>();
		idcardValidator = new IdcardValidator();
		initView();
	}
	
	/**初始化界面监听*/
	public void initView() {
		
		et_name = (EditText) findViewById(R.id.et_name);
		et_type = (TextView) findViewById(R.id.et_type);
		et_typenum = (EditText) findViewById(R.id.et_typenum);
		tv_save = (TextView) findViewById(R.id.tv_save);
		tv_cacel = (TextView) findViewById(R.id.tv_cacel);

		tv_save.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				GongyourenInfo bean = new GongyourenInfo();
				bean.ownerName = et_name.getText().toString();
				bean.certificatesType = et_type.getText().toString();
				bean.certificatesCode = et_typenum.getText().toString();
				// Concatenation turns the int into a String, so a pick at position 2 gives "3".
				bean.idIndex = idIndex + "";
				
				// The checks run in order and stop at the first empty field, so each tap shows at
				// most one message.
				if (TextUtils.isEmpty(bean.ownerName)) {
					ToastUtil.showToast("请填写共有人姓名！");
					return;
				}
				if (TextUtils.isEmpty(bean.certificatesType)) {
					ToastUtil.showToast("请选择共有人证件类型！");
					return;
				}
				if (TextUtils.isEmpty(bean.certificatesCode)) {
					ToastUtil.showToast("请填写共有人证件号码！");
					return;
				}
				
				// 身份证验证
				if ("身份证".equals(bean.certificatesType)) {
					if (!idcardValidator.isValidatedAllIdcard(bean.certificatesCode)) {
						ToastUtil.showToast("共有人证件号码格式不正确！");
						return;
					}
				}
				
				((InputMethodManager) mContext
						.getSystemService(Context.INPUT_METHOD_SERVICE))
						.hideSoftInputFromWindow(et_typenum.getWindowToken(), 0);
				
				// The listener is called directly, so setOnSaveListener has to run before save can
				// be tapped; closing the dialog is left to the listener.
				onSaveFinish.onSaveFinish(bean);
				
			}
		});

		tv_cacel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				AddGongyourenDialog.this.dismiss();
			}
		});

		et_type.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The list is cleared and refilled on every tap, so repeated taps never stack
				// duplicate entries.
				conditons.clear();
				conditons.add("身份证");
				conditons.add("护照");
				conditons.add("港澳台居民往来内地通行证");
				conditons.add("军官证");
				chooseItem(conditons);
			}
		});
	}

	private void chooseItem(List<String> list) {
		if (dialog == null) {
			dialog = new ProgressDialog(mContext);
		}
		// show() comes before setContentView, so the dialog builds its own layout first and the
		// list layout then replaces it.
		dialog.show();
		dialog.setContentView(R.layout.items_dialog);
		ListView lv_dialog = (ListView) dialog.findViewById(R.id.lv_dialog);
		lv_dialog.setAdapter(new DialogAdapter(mContext, list));
		lv_dialog.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				// conditons is the same list object handed to chooseItem, so position indexes the
				// entry the user saw.
				et_type.setText(conditons.get(position));
				idIndex = indexArray[position];
				
				if (dialog != null && dialog.isShowing()) {
					dialog.dismiss();
				}

			}
		});
	}

	public OnSaveListener getSaveListener() {
		return onSaveFinish;
	}

	public void setOnSaveListener(OnSaveListener saveListener) {
		this.onSaveFinish = saveListener;
	}

	public interface OnSaveListener {
		public void onSaveFinish(GongyourenInfo bean);
	}

}
