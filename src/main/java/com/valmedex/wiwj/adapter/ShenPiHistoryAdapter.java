/*
 * Lists ApprovalInfoVO approval records in rows inflated from item_wait_confirm. Each row gets a
 * process-type label, a shortened apply time, the house code, the contract number, and either the
 * applicant name or a status text, chosen by the flag passed in. Tapping a row's progress view
 * opens ApprovalHistoryActivity with the record's processId. The check view is hidden, but it is
 * wired to open a detail screen chosen by process type. setGourp replaces the list and refreshes
 * the view itself, while getCount and getView require the list to be non-null.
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
import com.valmedex.wiwj.moretask.ShenpiDetailForTaskActivity;
import com.valmedex.wiwj.myjourney.ApprovalHistoryActivity;
import com.valmedex.wiwj.myjourney.CFContractInfoPrintActivity;
import com.valmedex.wiwj.utils.CommonUtils;
import com.valmedex.wiwj.utils.Constant;

import java.util.ArrayList;

import org.app.approval.vo.ApprovalInfoVO;

public class ShenPiHistoryAdapter extends BaseAdapter {

	private Context mContext;
	private ArrayList<ApprovalInfoVO> mList;
	private String mFlag;//"1"时显示申请人，否则显示审批状态
	/**
	 * The flag is stored as given and compared with "1" on each bind; a null flag behaves like any
	 * other value that is not "1".
	 */
	public ShenPiHistoryAdapter(Context mContext,
			ArrayList<ApprovalInfoVO> mList,String flag) {
		super();
		this.mContext = mContext;
		this.mList = mList;
		mFlag=flag;
		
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
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHoder hoder;
		if(convertView==null){
			convertView=View.inflate(mContext, R.layout.item_wait_confirm, null);
			hoder=new ViewHoder();
			hoder.tv_type=(TextView) convertView.findViewById(R.id.tv_type);
			hoder.tv_time=(TextView) convertView.findViewById(R.id.tv_time);
			hoder.tv_house_code=(TextView) convertView.findViewById(R.id.tv_house_code);
			hoder.contract_num=(TextView) convertView.findViewById(R.id.contract_num);
			hoder.check_progress=(TextView) convertView.findViewById(R.id.check_progress);
			hoder.contract_status=(TextView) convertView.findViewById(R.id.launch_user);
			hoder.check_tv=(TextView) convertView.findViewById(R.id.check_tv);
			convertView.setTag(hoder);
		}else{
			hoder=(ViewHoder) convertView.getTag();
		}
		
		ApprovalInfoVO mApprovalInfoVO = mList.get(position);
		
		//判断类型
		if(mApprovalInfoVO.getProcessType().equals(Constant.APPROVAL_PROC_TYPE47)){
			hoder.tv_type.setText("收房合同打印 ");
		}else if(mApprovalInfoVO.getProcessType().equals(Constant.APPROVAL_PROC_TYPE48)){
			hoder.tv_type.setText("出房合同打印 ");
		}else if(mApprovalInfoVO.getProcessType().equals(Constant.APPROVAL_PROC_TYPE1)){
			hoder.tv_type.setText("收房新签合同");
		}else if(mApprovalInfoVO.getProcessType().equals(Constant.APPROVAL_PROC_TYPE3)){
			hoder.tv_type.setText("出房新签合同");
		}else{
			hoder.tv_type.setText("");
		}
		
		if(!TextUtils.isEmpty(mApprovalInfoVO.getApplyTime())){
			// An apply time longer than 19 characters is cut to its first 16, so a 21-character
			// value keeps only date, hour and minute. A value of 19 characters or fewer is shown
			// whole, so "yyyy-MM-dd HH:mm:ss" keeps its seconds.
			if(mApprovalInfoVO.getApplyTime().length()>19){
				hoder.tv_time.setText(""+mApprovalInfoVO.getApplyTime().substring(0, 16));
			}else{
				hoder.tv_time.setText(""+mApprovalInfoVO.getApplyTime());
			}
			
		}else{
			hoder.tv_time.setText("");
		}
		hoder.tv_house_code.setText(CommonUtils.isNull(mApprovalInfoVO.getTargetHouseCode())?"":mApprovalInfoVO.getTargetHouseCode());
		hoder.contract_num.setText(CommonUtils.isNull(mApprovalInfoVO.getTargetCode())?"":mApprovalInfoVO.getTargetCode());
		if("1".equals(mFlag)){
		hoder.contract_status.setText(CommonUtils.isNull(mApprovalInfoVO.getApplyUserName())?"":mApprovalInfoVO.getApplyUserName());
		}else{
		// Delegates to getStatus, where a non-empty current task name takes priority over the
		// process state.
		hoder.contract_status.setText(getStatus(mApprovalInfoVO.getProcessState(), mApprovalInfoVO.getCurrentTask()));
		}
		// A new listener is attached on every bind and replaces the previous one, so a recycled
		// view always opens the record at its current position. mList is read when the click
		// happens, not when the row is bound.
		hoder.check_progress.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent= new Intent(mContext, ApprovalHistoryActivity.class);
				intent.putExtra("processId", mList.get(position).getProcessId());
				mContext.startActivity(intent);
			}
		});
		hoder.check_tv.setVisibility(View.GONE);
		// Types 47 and 1 open ShenpiDetailForTaskActivity with customerType "1", and types 48 and
		// 3 open CFContractInfoPrintActivity with customerType "2". Both pass contractId, taskId
		// and processTypeId, and any other type does nothing.
		hoder.check_tv.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(mList.get(position).getProcessType().equals(Constant.APPROVAL_PROC_TYPE47)||mList.get(position).getProcessType().equals(Constant.APPROVAL_PROC_TYPE1)){
					Intent intent=new Intent(mContext,ShenpiDetailForTaskActivity.class);
					intent.putExtra("customerType", "1");
					intent.putExtra("contractId",mList.get(position).getTargetId());
					intent.putExtra("taskId",mList.get(position).getTaskId());
					intent.putExtra("processTypeId",mList.get(position).getProcessType());
					mContext.startActivity(intent);
				}else if(mList.get(position).getProcessType().equals(Constant.APPROVAL_PROC_TYPE48)||mList.get(position).getProcessType().equals(Constant.APPROVAL_PROC_TYPE3)){
					Intent intent=new Intent(mContext,CFContractInfoPrintActivity.class);
					intent.putExtra("customerType", "2");
					intent.putExtra("contractId",mList.get(position).getTargetId());
					intent.putExtra("taskId",mList.get(position).getTaskId());
					intent.putExtra("processTypeId",mList.get(position).getProcessType());
					mContext.startActivity(intent);
				}
				
			}
		});
		return convertView;
	}

	/**
	 * Unlike the other list setters, this one calls notifyDataSetChanged itself, so callers need
	 * no separate refresh.
	 */
	public void setGourp(ArrayList<ApprovalInfoVO> mList) {
		this.mList=mList;
		notifyDataSetChanged();
	}
	
	/**
	 * A non-null, non-empty currentTask is returned as is. Otherwise the TG, WTG, SPZ and YCX
	 * state constants map to passed, not passed, under review and revoked, and any other state,
	 * including null, gives an empty string.
	 */
	private String getStatus(String status,String currentTask){
		if(currentTask!=null&&!"".equals(currentTask)){
			return currentTask;
		}else{
		if(Constant.APPRPROC_PROCESS_STATE_TG.equals(status)){
			return "通过";
		}else if(Constant.APPRPROC_PROCESS_STATE_WTG.equals(status)){
			return "未通过";
		}else if(Constant.APPRPROC_PROCESS_STATE_SPZ.equals(status)){
			return "审核中";
		}else if(Constant.APPRPROC_PROCESS_STATE_YCX.equals(status)){
			return "已撤销";
		}else{
			return "";
		}
		}
	}
	/**
	 * Caches the row's seven TextViews; contract_status is bound to the launch_user view, which
	 * shows the applicant or the status.
	 */
	public class ViewHoder{
		private TextView tv_type;
		private TextView tv_time;
		private TextView tv_house_code;
		private TextView contract_num;
		private TextView check_progress;
		private TextView contract_status;
		private TextView check_tv;
	}
	
	
}
