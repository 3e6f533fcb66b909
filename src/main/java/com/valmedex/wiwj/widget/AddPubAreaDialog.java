/*
 * Collects one public-area entry and hands it to a listener: two typed fields plus three
 * pick-from-list fields for orientation, room type and window presence. Tapping a pick field
 * refills the shared conditons list with that field's labels and opens a reused ProgressDialog
 * listing them. Choosing a row writes the label into the field. On save, checkInfo requires all
 * five fields to be non-empty. getDic then maps each picked label to its fixed code, and the
 * assembled AddPubAreaBean goes to the OnSaveInfoListener, which must be set beforehand.
 */
package com.valmedex.wiwj.widget;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.valmedex.wiwj.R;
import com.valmedex.wiwj.adapter.DialogAdapter;
import com.valmedex.wiwj.bean.AddPubAreaBean;
import com.valmedex.wiwj.newversion.utils.ToastUtil;
import com.valmedex.wiwj.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class AddPubAreaDialog extends Dialog implements
		android.view.View.OnClickListener {
	private Context mContext;
	private TextView tv_save;
	private EditText et_area_name;
	private EditText et_area;
	private TextView tv_cx;
	private TextView tv_fwlx;
	private TextView tv_ywch;
	/**
	 * Created on the first pick and reused for every later pick; chooseItem resets its layout and
	 * list each time.
	 */
	private ProgressDialog dialog;
	/**
	 * Shared by all three pick fields: cleared and refilled on each tap, and the same object is
	 * handed to the adapter and item listener of the pick dialog shown next.
	 */
	private List<String> conditons = new ArrayList<String>();

	private OnSaveInfoListener onSaveInfoFinish;

	public interface OnSaveInfoListener {
		void onSaveFinish(AddPubAreaBean areainfo);
	}

	public AddPubAreaDialog(Context context) {
		super(context, R.style.customdialog);
		mContext = context;
		this.setContentView(R.layout.dialog_add_pub_area);
		initView();
	}

	public void initView() {
		et_area_name = (EditText) findViewById(R.id.et_area_name);
		et_area = (EditText) findViewById(R.id.et_area);
		tv_cx = (TextView) findViewById(R.id.tv_cx);
		tv_fwlx = (TextView) findViewById(R.id.tv_fwlx);
		tv_ywch = (TextView) findViewById(R.id.tv_ywch);
		tv_save = (TextView) findViewById(R.id.tv_save);
		tv_cx.setOnClickListener(this);
		tv_fwlx.setOnClickListener(this);
		tv_ywch.setOnClickListener(this);
		// Save only validates and calls the listener; it does not close this dialog.
		// onSaveInfoFinish is called without a null check, so setOnSaveListener must run before
		// save can be tapped.
		tv_save.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (!checkInfo()) {
					ToastUtil.showToast("您有未填写的信息哦");
					return;
				}
				AddPubAreaBean areainfo = new AddPubAreaBean();
				areainfo.areaName = et_area_name.getText() + "";
				areainfo.area = et_area.getText() + "";
				areainfo.face = tv_cx.getText() + "";
				// Codes are derived from the label text now on screen, and every label offered in
				// onClick has a matching branch in getDic. For example, picking the fifth
				// orientation option, 东南, makes getDic(1) return 101280005.
				areainfo.faceDic = getDic(1);
				areainfo.fangwuleixing = tv_fwlx.getText() + "";
				areainfo.fangwuleixingDic = getDic(2);
				areainfo.youwuchuanghu = tv_ywch.getText() + "";
				areainfo.youwuchuanghuDic = getDic(3);
				onSaveInfoFinish.onSaveFinish(areainfo);
			}
		});
	}

	/**
	 * Checks the fields in screen order and returns false at the first one CommonUtils.isNull
	 * rejects; getText() + "" turns each CharSequence into a String first.
	 */
	protected boolean checkInfo() {
		if (CommonUtils.isNull(et_area_name.getText() + "")) {
			return false;
		}
		if (CommonUtils.isNull(et_area.getText() + "")) {
			return false;
		}
		if (CommonUtils.isNull(tv_cx.getText() + "")) {
			return false;
		}
		if (CommonUtils.isNull(tv_fwlx.getText() + "")) {
			return false;
		}
		if (CommonUtils.isNull(tv_ywch.getText() + "")) {
			return false;
		}
		return true;
	}

	/**
	 * 获取唯一值，适配公共面积维修
	 * 
	 * @param type
	 *            1 朝向 2 房屋类型 3 有无窗户
	 */
	protected String getDic(int type) {
		// Each case compares the field's text with the same labels onClick offers for that field.
		// A label outside that list, or a type other than 1 to 3, falls through the break to the
		// empty string.
		switch (type) {
		case 1:
			if ("东".equals(tv_cx.getText() + "")) {
				return "101280001";
			} else if ("南".equals(tv_cx.getText() + "")) {
				return "101280002";
			} else if ("西".equals(tv_cx.getText() + "")) {
				return "101280003";
			} else if ("北".equals(tv_cx.getText() + "")) {
				return "101280004";
			} else if ("东南".equals(tv_cx.getText() + "")) {
				return "101280005";
			} else if ("西南".equals(tv_cx.getText() + "")) {
				return "101280006";
			} else if ("东北".equals(tv_cx.getText() + "")) {
				return "101280007";
			} else if ("西北".equals(tv_cx.getText() + "")) {
				return "101280008";
			} else if ("东西".equals(tv_cx.getText() + "")) {
				return "101280009";
			} else if ("南北".equals(tv_cx.getText() + "")) {
				return "101280010";
			}
			break;

		case 2:
			if ("客厅".equals(tv_fwlx.getText() + "")) {
				return "1000300050001";
			} else if ("厨房".equals(tv_fwlx.getText() + "")) {
				return "1000300050002";
			} else if ("卫生间".equals(tv_fwlx.getText() + "")) {
				return "1000300050003";
			} else if ("存储室".equals(tv_fwlx.getText() + "")) {
				return "1000300050008";
			}
			break;

		case 3:
			if ("有".equals(tv_ywch.getText() + "")) {
				return "1000300240001";
			} else if ("无".equals(tv_ywch.getText() + "")) {
				return "1000300240002";
			}
			break;
		}
		return "";
	}

	public OnSaveInfoListener getSaveListener() {
		return onSaveInfoFinish;
	}

	public void setOnSaveListener(OnSaveInfoListener onSaveInfoFinish) {
		this.onSaveInfoFinish = onSaveInfoFinish;
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		// Each branch replaces the list contents and passes a type (1, 2 or 3) that tells
		// chooseItem which field receives the picked label; the numbering matches getDic's types.
		if (id == R.id.tv_cx) {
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
			chooseItem(conditons, 1);
		} else if (id == R.id.tv_fwlx) {
			conditons.clear();
			conditons.add("客厅");
			conditons.add("厨房");
			conditons.add("卫生间");
			conditons.add("存储室");
			chooseItem(conditons, 2);
		} else if (id == R.id.tv_ywch) {
			conditons.clear();
			conditons.add("有");
			conditons.add("无");
			chooseItem(conditons, 3);
		}
	}

	private void chooseItem(final List<String> items, final int clickWhat) {
		if (dialog == null) {
			dialog = new ProgressDialog(mContext);
		}
		// show() runs before setContentView so the list layout replaces the content the dialog
		// builds when shown.
		dialog.show();
		dialog.setContentView(R.layout.items_dialog);

		ListView lv_dialog = (ListView) dialog.findViewById(R.id.lv_dialog);
		// A new adapter and item listener are set on every call, so the reused dialog shows the
		// current items and writes to the field chosen by this clickWhat.
		lv_dialog.setAdapter(new DialogAdapter(mContext, items));
		lv_dialog
				.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
						switch (clickWhat) {
						case 1:
							tv_cx.setText("" + items.get(position));
							break;
						case 2:
							tv_fwlx.setText("" + items.get(position));
							break;
						case 3:
							tv_ywch.setText("" + items.get(position));
							break;
						}
						// Dismisses only after the text is set; the dialog object is kept for the
						// next pick.
						if (dialog != null && dialog.isShowing()) {
							dialog.dismiss();
						}
					}
				});
	}
}
