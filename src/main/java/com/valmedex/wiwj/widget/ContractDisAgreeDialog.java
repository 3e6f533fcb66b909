/*
 * Collects a rejection. The user may pick a preset reason from a fixed list, and each pick is also
 * appended to the editable remark. Submit sends the remark, reason and turn_down text in an
 * OverRuleReasonBean to the OnOverRuleListener, and it requires a non-empty remark but not a
 * picked reason. The listener must be set through setOnSaveListener before submit is tapped.
 */
package com.valmedex.wiwj.widget;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.valmedex.wiwj.R;
import com.valmedex.wiwj.adapter.DialogAdapter;
import com.valmedex.wiwj.bean.OverRuleReasonBean;
import com.valmedex.wiwj.newversion.utils.ToastUtil;
import com.valmedex.wiwj.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class ContractDisAgreeDialog extends Dialog {
	/** 发起人 */
    public static final String APPROVAL_REJECT_LEVEL_APPLYER = "1000600030001";
    public static final String APPROVAL_REJECT_LEVEL_UPPER = "1000600030002";
	
	private Context mContext;
	private EditText check_remark;
	private TextView reason;
	private TextView submit;
	private TextView turn_down;
	/**驳回原因列表**/
	private ArrayList<String> reasonList;
	private OnOverRuleListener onOverRuleFinish;
	private ProgressDialog dialog;
	
	public interface OnOverRuleListener {
		void onOverRuleFinish(OverRuleReasonBean overRuleReasonBean);
	}
	public ContractDisAgreeDialog(Context context) {
		super(context, R.style.customdialog);
		mContext = context;
		this.setContentView(R.layout.dialog_disagree);
		initView();
	}
	public void initView() {
		// Eight fixed choices, shown in this order by the reason picker.
		reasonList = new ArrayList<String>();
		reasonList.add("附件不齐");
		reasonList.add("附件不是清晰原始大小");
		reasonList.add("需要提供委托书原件");
		reasonList.add("有限电视费承担方式与纸板交验单不一致");
		reasonList.add("租合同与委托合同有线电视费承担方式不一致");
		reasonList.add("承租未交有限电视费");
		reasonList.add("校验物品纸板与ERP不一致");
		reasonList.add("合同信息、ERP信息与附件信息不一致");
		check_remark = (EditText) findViewById(R.id.check_remark);
		reason = (TextView) findViewById(R.id.reason);
		turn_down = (TextView) findViewById(R.id.turn_down);
		submit = (TextView) findViewById(R.id.submit);
		submit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The bean is filled before the remark check, but the listener gets it only when
				// the remark is non-empty; this dialog is not closed here.
				OverRuleReasonBean overRuleReasonBean = new OverRuleReasonBean();
				overRuleReasonBean.remark = check_remark.getText().toString();
				overRuleReasonBean.reason = reason.getText().toString();
				overRuleReasonBean.overRuleTo = turn_down.getText().toString();
				if(CommonUtils.isNull(overRuleReasonBean.remark)) {
					ToastUtil.showToast("请填写驳回原因");
					return;
				}
				onOverRuleFinish.onOverRuleFinish(overRuleReasonBean);
			}
		});
		reason.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				chooseItem(0, reasonList);
			}
		});
	}
	public OnOverRuleListener getOverRuleListener() {
		return onOverRuleFinish;
	}

	public void setOnSaveListener(OnOverRuleListener onOverRuleFinish) {
		this.onOverRuleFinish = onOverRuleFinish;
	}
	/**
	 * type 0 writes to reason and check_remark, and type 1 writes to turn_down. One ProgressDialog
	 * is created once and re-laid out on each call, with show() before setContentView.
	 */
	private void chooseItem(final int type, final List<String> items) {
		if (dialog == null) {
			dialog = new ProgressDialog(mContext);
		}
		dialog.show();
		dialog.setContentView(R.layout.items_dialog);

		final ListView lv_dialog = (ListView) dialog.findViewById(R.id.lv_dialog);
		lv_dialog.setAdapter(new DialogAdapter(mContext, items));
		lv_dialog
				.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
						if(type==0) {
							reason.setText(items.get(position));
							// Picks build up in the remark. Starting empty, picking A then B gives
							// reason "B" and remark "A,B", and picking the same reason twice
							// appends it twice. Any typed text stays in front of the comma.
							if (TextUtils.isEmpty(check_remark.getText()+"")) {
								check_remark.setText(items.get(position));
							} else {
								String remark = check_remark.getText()+"";
								check_remark.setText(remark+","+items.get(position));
							}
						} else if(type==1) {
							turn_down.setText(items.get(position));
						}
						if (dialog != null && dialog.isShowing()) {
							dialog.dismiss();
						}
					}
				});
	}
}
