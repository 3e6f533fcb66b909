/*
 * Lists approvals awaiting action. Each row shows a label derived from the process type, the apply
 * time, the house code, the contract code and the applicant, plus two clickable views. One click
 * target opens the approval history for the row's process; the other opens a contract screen
 * chosen by process type. Rows are inflated once with their views cached in a ViewHoder tag.
 * setGroup swaps the list and refreshes it.
 */
package com.valmedex.wiwj.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valmedex.wiwj.R;
import com.valmedex.wiwj.myjourney.ApprovalHistoryActivity;
import com.valmedex.wiwj.myjourney.CFContractInfoPrintActivity;
import com.valmedex.wiwj.myjourney.SFPrintShenpiActivity;
import com.valmedex.wiwj.utils.CommonUtils;
import com.valmedex.wiwj.utils.Constant;

import java.util.ArrayList;

import org.app.approval.vo.ApprovalInfoVO;

public class DaiShenPiAdapter extends BaseAdapter {
	private Context mContext;
	private ArrayList<ApprovalInfoVO> mList;

	public DaiShenPiAdapter(Context mContext, ArrayList<ApprovalInfoVO> mList) {
		super();
		this.mContext = mContext;
		this.mList = mList;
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
	public View getView( final int position, View convertView, ViewGroup parent) {
		ViewHoder hoder;
		if (convertView == null) {
			convertView = View.inflate(mContext, R.layout.item_wait_confirm, null);
			hoder = new ViewHoder();
			hoder.tv_type = (TextView) convertView.findViewById(R.id.tv_type);
			hoder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
			hoder.tv_house_code = (TextView) convertView.findViewById(R.id.tv_house_code);
			hoder.contract_num = (TextView) convertView.findViewById(R.id.contract_num);
			hoder.check_progress = (TextView) convertView.findViewById(R.id.check_progress);
			hoder.launch_user = (TextView) convertView.findViewById(R.id.launch_user);
			hoder.check_tv = (TextView) convertView.findViewById(R.id.check_tv);
			convertView.setTag(hoder);
		} else {
			hoder = (ViewHoder) convertView.getTag();
		}
		ApprovalInfoVO approvalInfoVO = mList.get(position);
		// Four process-type constants get a label; any other type sets empty text, so a recycled
		// row never shows its previous label. getProcessType must not return null, since equals is
		// called on it here and again in the click handler.
		if(approvalInfoVO.getProcessType().equals(Constant.APPROVAL_PROC_TYPE47)){
			hoder.tv_type.setText("收房合同打印 ");
		}else if(approvalInfoVO.getProcessType().equals(Constant.APPROVAL_PROC_TYPE48)){
			hoder.tv_type.setText("出房合同打印 ");
		}else if(approvalInfoVO.getProcessType().equals(Constant.APPROVAL_PROC_TYPE1)){
			hoder.tv_type.setText("收房新签合同");
		}else if(approvalInfoVO.getProcessType().equals(Constant.APPROVAL_PROC_TYPE3)){
			hoder.tv_type.setText("出房新签合同");
		}else{
			hoder.tv_type.setText("");
		}
		
		if (!TextUtils.isEmpty(approvalInfoVO.getApplyTime())) {
			// Keeps only the first 16 characters of the apply time. The string must be at least
			// that long, or substring throws StringIndexOutOfBoundsException.
			hoder.tv_time.setText("" + approvalInfoVO.getApplyTime().substring(0, 16));
		} else {
			hoder.tv_time.setText("");
		}
		hoder.tv_house_code.setText(CommonUtils.isNull(approvalInfoVO.getTargetHouseCode()) ? "" : approvalInfoVO.getTargetHouseCode());//targetHouseCode()房源编码
		hoder.contract_num.setText(CommonUtils.isNull(approvalInfoVO.getTargetCode()) ? "" :  approvalInfoVO.getTargetCode());//合同编码
		hoder.launch_user.setText(approvalInfoVO.getApplyUserName());//发起人
		// Listeners are set again on each getView call, so a recycled row acts on its current
		// position. Each listener reads mList only when clicked, so after setGroup it uses the new
		// list at that position.
		hoder.check_progress.setOnClickListener(new View.OnClickListener() {//审批进度	
			@Override
			public void onClick(View v) {
				Intent intent=new Intent(mContext,ApprovalHistoryActivity.class);
				// Passes just the process id, under the key processId.
				intent.putExtra("processId", mList.get(position).getProcessId());
				
				mContext.startActivity(intent);
			}
		});
		hoder.check_tv.setOnClickListener(new View.OnClickListener() {//查看合同
			
			@Override
			public void onClick(View v) {
				// APPROVAL_PROC_TYPE47 and APPROVAL_PROC_TYPE1 open SFPrintShenpiActivity with
				// customerType "1". APPROVAL_PROC_TYPE48 and APPROVAL_PROC_TYPE3 open
				// CFContractInfoPrintActivity with customerType "2". Both screens receive the same
				// contractId, taskId and processTypeId extras, and any other type starts nothing.
				if(mList.get(position).getProcessType().equals(Constant.APPROVAL_PROC_TYPE47) || mList.get(position).getProcessType().equals(Constant.APPROVAL_PROC_TYPE1)){
					Intent intent=new Intent(mContext, SFPrintShenpiActivity.class);
					intent.putExtra("customerType", "1");
					intent.putExtra("contractId", mList.get(position).getTargetId());
					intent.putExtra("taskId", mList.get(position).getTaskId());
					intent.putExtra("processTypeId", mList.get(position).getProcessType());
					mContext.startActivity(intent);
				}else if(mList.get(position).getProcessType().equals(Constant.APPROVAL_PROC_TYPE48) || mList.get(position).getProcessType().equals(Constant.APPROVAL_PROC_TYPE3)){
					Intent intent=new Intent(mContext, CFContractInfoPrintActivity.class);
					intent.putExtra("customerType", "2");
					intent.putExtra("contractId", mList.get(position).getTargetId());
					intent.putExtra("taskId", mList.get(position).getTaskId());
					intent.putExtra("processTypeId", mList.get(position).getProcessType());//流程类型
					mContext.startActivity(intent);
				}
				
				
			}
		});
		return convertView;
	}
	
	
	/**
	 * 设置数据并刷新
	 * @param mList 数据集合
	 */
	public void setGroup(ArrayList<ApprovalInfoVO> mList){
		// The adapter keeps the passed list itself rather than a copy, so later changes to it
		// appear after the next refresh.
		this.mList=mList;
		notifyDataSetChanged();
	}
	
	public class ViewHoder {
		private TextView tv_type, tv_time, tv_house_code, contract_num, check_progress, launch_user,check_tv;

	}
}
