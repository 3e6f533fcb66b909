/*
 * Binds property-handover results to rows of the handover list layout, showing signing type,
 * settlement state, lease start date, customer name, contract code and agent name, with the agent
 * row hidden. The constructor reads the login role from the "config" preferences and records
 * whether it equals the broker role. The two-argument setData also sets type, which chooses the
 * prefix before the name: "1", the default, shows the owner prefix and any other value the tenant
 * prefix. Neither setData refreshes the view, so the caller must call notifyDataSetChanged.
 */
package com.valmedex.wiwj.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valmedex.wiwj.R;
import com.valmedex.wiwj.bean.PropertyResult;
import com.valmedex.wiwj.utils.CommonUtils;
import com.valmedex.wiwj.utils.Constant;

import java.util.List;

import com.valmedex.wiwj.newversion.constant.Constants;
public class PropertyAdapter extends BaseAdapter{
	private Context ctx;
	private List<PropertyResult.Property> properties;
	/**
	 * Starts at "1", so rows use the owner prefix until setData(list, type) changes it.
	 */
	private String type="1";
	private boolean isBroker;
	protected SharedPreferences sp;
	private String loginRole;
	public PropertyAdapter(Context ctx, List<PropertyResult.Property> properties) {
		this.ctx = ctx;
		this.properties = properties;
		sp = ctx.getSharedPreferences("config", Context.MODE_PRIVATE);
		loginRole = sp.getString("loginRole", "");
		// isBroker stays false for any other role, including the empty default when no role is
		// stored.
		if(Constants.BROKER_ROLE.equals(loginRole)){
			isBroker=true;
		}
	}

	/**
	 * Leaves type as it was, so a later single-argument call does not reset the name prefix.
	 */
	public void setData(List<PropertyResult.Property> properties) {
		this.properties = properties;
	}
	public void setData(List<PropertyResult.Property> properties,String type) {
		this.properties = properties;
		this.type = type;
	}
	@Override
	public int getCount() {
		return properties.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if(convertView == null){
			convertView = View.inflate(ctx, R.layout.item_jiaoge_list, null);
			holder = new ViewHolder();
			holder.tv_jgtype = (TextView) convertView.findViewById(R.id.tv_jgtype);
			holder.tv_jgstatus = (TextView) convertView.findViewById(R.id.tv_jgstatus);
			holder.tv_qytime = (TextView) convertView.findViewById(R.id.tv_qytime);
			holder.tv_htbh = (TextView) convertView.findViewById(R.id.tv_htbh);
			holder.tv_jjr = (TextView) convertView.findViewById(R.id.tv_jjr);
			holder.tv_yzname = (TextView) convertView.findViewById(R.id.tv_yzname);
			holder.typeName = (TextView) convertView.findViewById(R.id.typeName);
			holder.jjrtxt = (TextView) convertView.findViewById(R.id.jjrtxt);
			holder.ll_jingjiren = (LinearLayout) convertView.findViewById(R.id.ll_jingjiren);
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder) convertView.getTag();
		}
		if(properties!=null && properties.size()>0){
			//交割类型
			if(Constant.INTERFACE_TASK_TENANTSIGN.equals(properties.get(position).signType)){
				holder.tv_jgtype.setText("承租新签");
			}else if(Constant.INTERFACE_TASK_OWNERSIGN.equals(properties.get(position).signType)){
				holder.tv_jgtype.setText("委托新签");
			}else{
				holder.tv_jgtype.setText("");
			}
			//状态
			holder.tv_jgstatus.setText("");
			if(!CommonUtils.isNull(properties.get(position).psState)){
				if(Constant.PROPERTY_SETTLEMENT_DTX.equals(properties.get(position).psState)){
					holder.tv_jgstatus.setText("待填写");
				}else if(Constant.PROPERTY_SETTLEMENT_DDY.equals(properties.get(position).psState)){
					holder.tv_jgstatus.setText("待打印");
				}else if(Constant.PROPERTY_SETTLEMENT_SHWTG.equals(properties.get(position).psState)){
					holder.tv_jgstatus.setText("审核未通过");
				}
			}
			//起租日期
			holder.tv_qytime.setText("起租日期："+(CommonUtils.isNull(properties.get(position).signingDate)?"":properties.get(position).signingDate));
			holder.tv_yzname.setText(CommonUtils.isNull(properties.get(position).customerName)?"":properties.get(position).customerName);
			holder.tv_htbh.setText(CommonUtils.isNull(properties.get(position).contractCode)?"":properties.get(position).contractCode);
			holder.tv_jjr.setText(CommonUtils.isNull(properties.get(position).jjrName)?"":properties.get(position).jjrName);
			// The agent section is hidden on every row, though tv_jjr is still filled.
			holder.ll_jingjiren.setVisibility(View.GONE);
			if("1".equals(type)){
				holder.typeName.setText("业主：");
			}else{
				holder.typeName.setText("租客：");
			}
		}
		return convertView;
	}
	/**
	 * Child views of one row, cached in the row's tag after the first inflate.
	 */
	private class ViewHolder{
		private TextView tv_jgtype;//交割类型
		private TextView tv_jgstatus;//交割状态
		private TextView tv_qytime;//签约时间
		private TextView tv_htbh;//合同编号
		private TextView tv_jjr;//经纪人
		private TextView tv_yzname;//业主名称
		private TextView typeName;//业主名称上面显示的字
		private TextView jjrtxt;//经纪人
		private LinearLayout ll_jingjiren;//经纪人栏
	}

}
