/*
 * Shows a form for a room with three typed fields and five picker fields, and on save builds an
 * AddRoomInfoBean for the registered OnSaveListener. onClick fills one shared list with the
 * choices for the tapped picker and calls chooseItem with a field number from 1 to 5. The item tap
 * writes the chosen label into that field. Save first requires every field to be filled via
 * checkInfo. It then copies the labels and derives a code for each picker label through getDic,
 * using the same field numbers. The second constructor prefills the form from an existing bean.
 */
package com.valmedex.wiwj.widget;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.valmedex.wiwj.R;
import com.valmedex.wiwj.adapter.DialogAdapter;
import com.valmedex.wiwj.bean.AddRoomInfoBean;
import com.valmedex.wiwj.newversion.utils.ToastUtil;
import com.valmedex.wiwj.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class AddHouseInfoDialog extends Dialog implements View.OnClickListener {
	private EditText et_house_name, et_house_area, et_house_price;
	private TextView tv_cx, tv_fwlx, tv_save, tv_ywch, tv_dlyt, tv_dlwsj;
	private Context mContext;
	/**
	 * Non-null only when the second constructor is used; initView then prefills the form from it.
	 */
	private AddRoomInfoBean addRoomInfoBean;
	private OnSaveListener onSaveFinish;
	/**
	 * Shared by all five pickers; each picker clears and refills it before showing the list.
	 */
	private List<String> conditons = new ArrayList<String>();
	private ProgressDialog dialog;

	public AddHouseInfoDialog(Context context) {
		super(context, R.style.customdialog);
		this.mContext = context;
		setContentView(R.layout.dialog_add_house_info);
		initView();
	}

	public AddHouseInfoDialog(Context context, AddRoomInfoBean addRoomInfoBean) {
		super(context, R.style.customdialog);
		this.mContext = context;
		setContentView(R.layout.dialog_add_house_info);
		// Assigned before initView, so that initView sees it and prefills the fields.
		this.addRoomInfoBean = addRoomInfoBean;
		initView();
	}

	/** 初始化界面监听 */
	public void initView() {
		et_house_name = (EditText) findViewById(R.id.et_house_name);
		et_house_area = (EditText) findViewById(R.id.et_house_area);
		et_house_price = (EditText) findViewById(R.id.et_house_price);
		tv_save = (TextView) findViewById(R.id.tv_save);
		tv_cx = (TextView) findViewById(R.id.tv_cx);
		tv_fwlx = (TextView) findViewById(R.id.tv_fwlx);
		tv_ywch = (TextView) findViewById(R.id.tv_ywch);
		tv_dlyt = (TextView) findViewById(R.id.tv_dlyt);
		tv_dlwsj = (TextView) findViewById(R.id.tv_dlwsj);

		tv_dlwsj.setOnClickListener(this);
		tv_dlyt.setOnClickListener(this);
		tv_cx.setOnClickListener(this);
		tv_fwlx.setOnClickListener(this);
		tv_ywch.setOnClickListener(this);

		tv_save.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (!checkInfo()) {
					ToastUtil.showToast("您有未填写的信息哦");
					return;
				}
				// A fresh bean is built on each save. Every ...Dic value is derived from the label
				// currently shown, through getDic with the matching field number.
				AddRoomInfoBean bean = new AddRoomInfoBean();
				bean.roomName = "" + et_house_name.getText();
				bean.area = "" + et_house_area.getText();
				bean.face = "" + tv_cx.getText();
				bean.price = "" + et_house_price.getText();
				bean.faceDic = getDic(1);
				bean.fangwuleixing = "" + tv_fwlx.getText();
				bean.fangwuleixingDic = getDic(2);
				bean.youwuchuanghu = "" + tv_ywch.getText();
				bean.youwuchuanghuDic = getDic(3);
				bean.duliyangtai = tv_dlyt.getText().toString();
				bean.duliyangtaiDic = getDic(4);
				bean.duliwsj = tv_dlwsj.getText().toString();
				bean.duliwsjDic = getDic(5);

				// Hides the keyboard for each of the three text inputs before handing over the
				// result; the dialog itself stays open.
				hiddenInput(et_house_name);
				hiddenInput(et_house_area);
				hiddenInput(et_house_price);
				
				// The listener is called directly, so setOnSaveListener has to run before save can
				// be tapped.
				onSaveFinish.onSaveFinish(bean);

			}
		});

		// Prefill sets only the visible labels. The codes are not copied; getDic recomputes them
		// from these labels when save is tapped.
		if (addRoomInfoBean != null) {
			et_house_name.setText(addRoomInfoBean.roomName);
			tv_fwlx.setText(addRoomInfoBean.fangwuleixing);
			et_house_area.setText(addRoomInfoBean.area);
			tv_cx.setText(addRoomInfoBean.face);
			et_house_price.setText(addRoomInfoBean.price);
			tv_ywch.setText(addRoomInfoBean.youwuchuanghu);
			tv_dlyt.setText(addRoomInfoBean.duliyangtai);
			tv_dlwsj.setText(addRoomInfoBean.duliwsj);
		}
	}

	/**
	 * Returns false at the first of the eight fields that CommonUtils.isNull flags, so save goes
	 * ahead only when it flags none.
	 */
	protected boolean checkInfo() {
		if (CommonUtils.isNull("" + et_house_name.getText())) {
			return false;
		}
		if (CommonUtils.isNull("" + et_house_area.getText())) {
			return false;
		}
		if (CommonUtils.isNull("" + tv_cx.getText())) {
			return false;
		}
		if (CommonUtils.isNull("" + et_house_price.getText())) {
			return false;
		}
		if (CommonUtils.isNull("" + tv_fwlx.getText())) {
			return false;
		}
		if (CommonUtils.isNull("" + tv_ywch.getText())) {
			return false;
		}
		if (CommonUtils.isNull(tv_dlyt.getText().toString())) {
			return false;
		}
		if (CommonUtils.isNull(tv_dlwsj.getText().toString())) {
			return false;
		}
		return true;
	}

	/**
	 * Maps the label in one picker field to a fixed code: 1 is tv_cx, 2 tv_fwlx, 3 tv_ywch, 4
	 * tv_dlyt, 5 tv_dlwsj. For example, tv_cx showing 东南 returns 101280005. A label that matches
	 * no case, such as a prefilled value outside the picker lists, falls through to the empty
	 * string.
	 */
	protected String getDic(int sign) {
		switch (sign) {
		case 1:
			// The labels compared here have to match the entries onClick adds for the same field,
			// or the code comes back empty.
			if ("东".equals("" + tv_cx.getText()))
				return "101280001";
			else if ("南".equals("" + tv_cx.getText()))
				return "101280002";
			else if ("西".equals("" + tv_cx.getText()))
				return "101280003";
			else if ("北".equals("" + tv_cx.getText()))
				return "101280004";
			else if ("东南".equals("" + tv_cx.getText()))
				return "101280005";
			else if ("西南".equals("" + tv_cx.getText()))
				return "101280006";
			else if ("东北".equals("" + tv_cx.getText()))
				return "101280007";
			else if ("西北".equals("" + tv_cx.getText()))
				return "101280008";
			else if ("东西".equals("" + tv_cx.getText()))
				return "101280009";
			else if ("南北".equals("" + tv_cx.getText()))
				return "101280010";
			else if ("无窗户".equals(tv_cx.getText().toString()))
				return "101280011";
			break;
		case 2:
			if ("主卧".equals("" + tv_fwlx.getText())) {
				return "1000300070001";
			}
			if ("次卧".equals(tv_fwlx.getText().toString())) {
				return "1000300070002";
			}
			if ("优化间".equals(tv_fwlx.getText().toString())) {
				return "1000300070003";
			}
			break;
		// Cases 3 to 5 compare the same two labels but return a distinct code per field.
		case 3:
			if ("有".equals("" + tv_ywch.getText()))
				return "1000300240001";
			if ("无".equals("" + tv_ywch.getText()))
				return "1000300240002";
			break;
		case 4:
			if ("有".equals(tv_dlyt.getText().toString()))
				return "1000300290001";
			if ("无".equals(tv_dlyt.getText().toString()))
				return "1000300290002";
			break;
		case 5:
			if ("有".equals(tv_dlwsj.getText().toString()))
				return "1000300300001";
			if ("无".equals(tv_dlwsj.getText().toString()))
				return "1000300300002";
			break;
		}
		return "";
	}

	public OnSaveListener getSaveListener() {
		return onSaveFinish;
	}

	public void setOnSaveListener(OnSaveListener saveListener) {
		this.onSaveFinish = saveListener;
	}

	public interface OnSaveListener {
		public void onSaveFinish(AddRoomInfoBean bean);
	}

	@Override
	public void onClick(View v) {
		// Each case refills the shared list and passes the field number chooseItem uses to pick
		// the target label. The numbers match those used by getDic.
		switch (v.getId()) {
		case R.id.tv_cx:
			conditons.clear();
			conditons.add("东");
			conditons.add("南");
			conditons.add("西");
			conditons.add("北");
			conditons.add("东南");
			conditons.add("西南");
			conditons.add("东北");
			conditons.add("西北");
			conditons.add("东西");
			conditons.add("南北");
			conditons.add("无窗户");
			chooseItem(conditons, 1);
			break;
		case R.id.tv_fwlx:
			conditons.clear();
			conditons.add("主卧");
			conditons.add("次卧");
			conditons.add("优化间");
			chooseItem(conditons, 2);
			break;
		case R.id.tv_ywch:
			conditons.clear();
			conditons.add("有");
			conditons.add("无");
			chooseItem(conditons, 3);
			break;
		case R.id.tv_dlyt:
			conditons.clear();
			conditons.add("有");
			conditons.add("无");
			chooseItem(conditons, 4);
			break;
		case R.id.tv_dlwsj:
			conditons.clear();
			conditons.add("有");
			conditons.add("无");
			chooseItem(conditons, 5);
			break;
		}

	}

	/**
	 * clickWhat selects which label receives the pick. list is the same object as conditons, so it
	 * holds the choices of the latest picker.
	 */
	private void chooseItem(final List<String> list, final int clickWhat) {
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
				switch (clickWhat) {
				case 1:
					tv_cx.setText("" + list.get(position));
					break;
				case 2:
					tv_fwlx.setText("" + list.get(position));
					break;
				case 3:
					tv_ywch.setText("" + list.get(position));
					break;
				case 4:
					tv_dlyt.setText("" + list.get(position));
					break;
				case 5:
					tv_dlwsj.setText("" + list.get(position));
					break;
				}
				// The picker closes after every pick. Since it is reused, the next chooseItem
				// shows it again with a fresh adapter and item listener.
				if (dialog != null && dialog.isShowing()) {
					dialog.dismiss();
				}
			}
		});
	}

	/** 隐藏输入键盘 */
	public void hiddenInput(View view) {
		((InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE))
				.hideSoftInputFromWindow(view.getWindowToken(), 0);
	}

	View.OnFocusChangeListener focusChangeListener = new View.OnFocusChangeListener() {
		public void onFocusChange(View v, boolean hasFocus) {
			if (!hasFocus) {
				hiddenInput(v);
			}
		}
	};
}
