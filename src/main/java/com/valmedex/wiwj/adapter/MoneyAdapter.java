/*
 * Lists PaymentInfoVO payments. Each row shows the paid amount, the real pay date, the payment
 * item name and, for a payment whose isDelay is true, the label "不良". Rows reuse a ViewHolder
 * stored in the tag. setData swaps the list.
 */
package com.valmedex.wiwj.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valmedex.wiwj.R;
import com.valmedex.wiwj.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

import org.app.pay.dto.PaymentInfoVO;

public class MoneyAdapter extends BaseAdapter {

	private Context ctx;
	/**
	 * The constructor replaces this empty list with the caller's list, so a null argument would
	 * make getCount throw.
	 */
	private List<PaymentInfoVO> list = new ArrayList<PaymentInfoVO>();

	public MoneyAdapter(Context ctx, List<PaymentInfoVO> list) {
		this.ctx = ctx;
		this.list = list;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	public void setData(List<PaymentInfoVO> list) {
		// Replaces the list without notifying, so rows change only after notifyDataSetChanged is
		// called.
		this.list = list;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		// Only a new row inflates items_money and looks up its four views. A recycled row reads
		// its holder from the tag.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = View.inflate(ctx, R.layout.items_money, null);
			holder.tv_money_time = (TextView) convertView.findViewById(R.id.tv_money_time);
			holder.tv_money = (TextView) convertView.findViewById(R.id.tv_money);
			holder.tv_money_recoder = (TextView) convertView.findViewById(R.id.tv_money_recoder);
			holder.tv_money_name = (TextView) convertView.findViewById(R.id.tv_money_name);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// Each getter is called twice, once for the isNull check and once for the text. A value
		// that isNull flags shows as empty.
		holder.tv_money.setText(CommonUtils.isNull(list.get(position).getPayedAmount())?"":list.get(position).getPayedAmount());
		holder.tv_money_time.setText(CommonUtils.isNull(list.get(position).getRealPayDate())?"":list.get(position).getRealPayDate());
		holder.tv_money_name.setText(CommonUtils.isNull(list.get(position).getPaymentItemName())?"":list.get(position).getPaymentItemName());
		// The else branch clears the label, because a recycled row may still carry "不良" from a
		// delayed payment.
		if (list.get(position).isDelay()) {
			holder.tv_money_recoder.setText("不良");
		} else {
			holder.tv_money_recoder.setText("");
		}

		return convertView;
	}

	class ViewHolder {
		public TextView tv_money_time;
		public TextView tv_money;
		public TextView tv_money_recoder;
		public TextView tv_money_name;
	}
}
