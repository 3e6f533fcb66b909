/*
 * Adds or edits one goods entry for repair. The user picks a goods type from parentList, then an
 * item from the child list that childMap holds under that type's code, types a description, and
 * toggles between two return-repair choices. Picking a type updates parentName and parentCode, and
 * picking an item updates childCode. A passed selectedVO pre-fills the form and, on save, supplies
 * the type name and code when nothing new was picked, plus its position4Update. Save validates
 * through checkInfo and sends a new AddRepairGoodsBean to the OnSaveInfoListener; both pick lists
 * share one reused ProgressDialog.
 */
package com.valmedex.wiwj.widget;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.valmedex.wiwj.R;
import com.valmedex.wiwj.adapter.DialogAdapterWx;
import com.valmedex.wiwj.bean.AddRepairGoodsBean;
import com.valmedex.wiwj.newversion.utils.ToastUtil;
import com.valmedex.wiwj.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.app.repair.dto.RepairGoodInfoIn;

public class AddRepairGoodsDialog extends Dialog implements
		android.view.View.OnClickListener {
	private Context mContext;
	private TextView tv_save;
	private TextView tv_syurui;
	private TextView tv_namae;
	private TextView fanxiu;
	private TextView bufanxiu;
	private EditText et_miaoshu;

	/**
	 * Mirrors which of fanxiu and bufanxiu is selected: "1" for fanxiu, "0" for bufanxiu, and "0"
	 * is also the default.
	 */
	private String isRtnRepair = "0";
	private ProgressDialog dialog;
	private TextView title;
	private TextView tv_lab;

	private ArrayList<RepairGoodInfoIn> parentList;
	/**
	 * Child items keyed by a parent item's code, looked up with parentCode when tv_namae is
	 * tapped.
	 */
	private Map<String, java.util.List<RepairGoodInfoIn>> childMap;
	String tittle;
	/**
	 * Entry being edited, or null when adding; when set it pre-fills the form and fills gaps on
	 * save.
	 */
	AddRepairGoodsBean selectedVO;

	/**
	 * Current type and item picks, all starting empty; the list dialogs write them, and save may
	 * also copy the edited entry's type name into parentName.
	 */
	private String parentCode = "";
	private String parentName = "";
	private String childCode = "";

	private OnSaveInfoListener onSaveInfoFinish;

	public interface OnSaveInfoListener {
		void onSaveFinish(AddRepairGoodsBean goods);
	}

	public AddRepairGoodsDialog(Context context,
			ArrayList<RepairGoodInfoIn> parentList,
			Map<String, java.util.List<RepairGoodInfoIn>> childMap,
			String tittle, AddRepairGoodsBean selectedVO) {
		super(context, R.style.customdialog);
		mContext = context;
		this.parentList = parentList;
		this.childMap = childMap;
		this.tittle = tittle;
		this.selectedVO = selectedVO;
		this.setContentView(R.layout.dialog_add_goods);
		initView();
	}

	public void initView() {
		title = (TextView) findViewById(R.id.title);
		title.setText(tittle);
		tv_lab = (TextView) findViewById(R.id.tv_lab);
		// Html.fromHtml renders the asterisk in red in the required-fields note.
		tv_lab.setText(Html.fromHtml("“<font color='#FF0000'>*</font>” 为必填项"));
		tv_save = (TextView) findViewById(R.id.tv_save);
		tv_syurui = (TextView) findViewById(R.id.tv_syurui);
		tv_syurui.requestFocus();
		tv_namae = (TextView) findViewById(R.id.tv_namae);
		fanxiu = (TextView) findViewById(R.id.fanxiu);
		bufanxiu = (TextView) findViewById(R.id.bufanxiu);
		// This default matches isRtnRepair's initial "0"; the edit branch below may switch it.
		bufanxiu.setSelected(true);
		et_miaoshu = (EditText) findViewById(R.id.et_miaoshu);
		if (selectedVO != null) {
			tv_syurui.setText(selectedVO.goodsTypeName);
			tv_namae.setText(selectedVO.goodName);
			et_miaoshu.setText(selectedVO.description);
			if ("1".equals(selectedVO.isRtnRepair)) {
				fanxiu.setSelected(true);
				bufanxiu.setSelected(false);
				isRtnRepair = "1";
			} else {
				fanxiu.setSelected(false);
				bufanxiu.setSelected(true);
				isRtnRepair = "0";
			}
		}
		tv_syurui.setOnClickListener(this);
		tv_namae.setOnClickListener(this);
		fanxiu.setOnClickListener(this);
		bufanxiu.setOnClickListener(this);
		tv_save.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (!checkInfo()) {
					return;
				}
				AddRepairGoodsBean goods = new AddRepairGoodsBean();
				// This is the code of the last item picked in this dialog. When editing with no
				// item picked, the edited entry's code is used below.
				goods.code = childCode;
				goods.description = et_miaoshu.getText() + "";
				goods.isRtnRepair = isRtnRepair;
				goods.goodName = tv_namae.getText() + "";
				if (selectedVO != null) {
					// Keeps the edited entry's type name when no new type was picked while this
					// dialog was open.
					if ("".equals(parentName)){
						parentName = selectedVO.goodsTypeName;
					}
					if ("".equals(childCode)){
						goods.code = selectedVO.code;
					}
					// Copies the edited entry's position4Update; when adding, the new bean keeps
					// its default for this field.
					goods.position4Update = selectedVO.position4Update;
				}
				goods.goodsTypeName = parentName;
				// Called without a null check, so setOnSaveListener must be called first; this
				// dialog stays open after saving.
				onSaveInfoFinish.onSaveFinish(goods);
			}
		});
	}

	/**
	 * Shows the message for the first empty field only and stops there; isRtnRepair needs no check
	 * since it is always "0" or "1".
	 */
	protected boolean checkInfo() {
		if (CommonUtils.isNull(tv_syurui.getText() + "")) {
			ToastUtil.showToast("请选择待维修物品种类");
			return false;
		}
		if (CommonUtils.isNull(tv_namae.getText() + "")) {
			ToastUtil.showToast("请选择待维修物品");
			return false;
		}
		if (CommonUtils.isNull(et_miaoshu.getText() + "")) {
			ToastUtil.showToast("请简要描述该维修物品");
			return false;
		}
		return true;
	}

	protected String getDic(int type) {
		return null;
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
		if (id == R.id.tv_syurui) {// 选择维修物品种类
			chooseListDialog(tv_syurui, parentList);
		} else if (id == R.id.tv_namae) {
			// An item can be chosen only once a type is shown; its list is whatever childMap holds
			// under parentCode.
			if (CommonUtils.isNull(tv_syurui.getText() + "")) {
				ToastUtil.showToast("请先选择待维修物品种类");
				return;
			}
			// 选择维修物品
			chooseListDialog2(tv_namae, childMap.get(parentCode));
		} else if (id == R.id.fanxiu) {
			// The two options act as a radio pair: exactly one is selected, and isRtnRepair
			// follows it.
			fanxiu.setSelected(true);
			bufanxiu.setSelected(false);
			isRtnRepair = "1";
		} else if (id == R.id.bufanxiu) {
			fanxiu.setSelected(false);
			bufanxiu.setSelected(true);
			isRtnRepair = "0";
		}
	}

	private void chooseListDialog2(final TextView tv,
			final List<RepairGoodInfoIn> list) {
		if (dialog == null) {
			dialog = new ProgressDialog(mContext);
		}
		// show() runs before setContentView so the list layout replaces the dialog's own content;
		// the adapter and listener are reset on each call for the current list.
		dialog.show();
		dialog.setContentView(R.layout.items_dialog);

		ListView lv_dialog = (ListView) dialog.findViewById(R.id.lv_dialog);
		lv_dialog.setAdapter(new DialogAdapterWx(mContext, list));
		lv_dialog
				.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
						if (dialog != null && dialog.isShowing()) {
							dialog.dismiss();
						}
						tv.setText(list.get(position).getDescription());
						// Only the item's code is kept here; its name is held in tv_namae and read
						// back on save.
						childCode = list.get(position).getCode();
					}
				});
	}

	/**
	 * Picking a type sets parentName and parentCode. It clears tv_namae and childCode, so an
	 * item must be chosen again under the new type.
	 */
	private void chooseListDialog(final TextView tv,
			final List<RepairGoodInfoIn> list) {
		if (dialog == null) {
			dialog = new ProgressDialog(mContext);
		}
		dialog.show();
		dialog.setContentView(R.layout.items_dialog);

		ListView lv_dialog = (ListView) dialog.findViewById(R.id.lv_dialog);
		lv_dialog.setAdapter(new DialogAdapterWx(mContext, list));
		lv_dialog
				.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
						if (dialog != null && dialog.isShowing()) {
							dialog.dismiss();
						}
						parentName = list.get(position).getDescription();
						tv.setText(parentName);
						parentCode = list.get(position).getCode();
						tv_namae.setText("");
						childCode = "";
					}
				});
	}

}
