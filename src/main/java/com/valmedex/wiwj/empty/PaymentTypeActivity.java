/*
 * Shows four payment options as tabs over a ViewPager whose four pages are separate inflations of
 * the typeofpayment layout. Tapping a tab moves the pager to the matching page. The page-change
 * listener then recolours the tabs and swaps the iv_pay image, so tabs and pager stay in step
 * whichever one the user touches. onCreate calls monthPress itself because page 0 is shown first
 * without a selection callback.
 */
package com.valmedex.wiwj.empty;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valmedex.wiwj.R;
import com.valmedex.wiwj.adapter.CustomerCarePageAdatper;
import com.valmedex.wiwj.base.BaseActivity;

import java.util.ArrayList;

/**
 * 付款方式
 *
 */
public class PaymentTypeActivity extends BaseActivity implements View.OnClickListener {

	private TextView tv_pay_month;
	private TextView tv_pay_season;
	private TextView tv_pay_year;
	private TextView tv_pay_years;
	private ViewPager vp_my_pay;
	/**
	 * Holds the pager pages in tab order: month, season, year, years. Index i matches tab i and
	 * the setCurrentItem(i) call in onClick.
	 */
	private ArrayList<View> viewList = new ArrayList<>();
	private ImageView iv_pay;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_payment_type);
        super.onCreate(savedInstanceState);
		initView();
		getData();
		monthPress();
	}

	private void initView() {
		ImageView iv_title_left = (ImageView) findViewById(R.id.iv_title_left);
		iv_pay = (ImageView) findViewById(R.id.iv_pay);
		TextView tv_title_middle = (TextView) findViewById(R.id.tv_title_middle);
		tv_title_middle.setText("付款方式");

		// Four separate inflations are needed because an Android View can have only one parent, so
		// one page view cannot appear twice in the pager.
		View view1 = View.inflate(mContext,R.layout.typeofpayment,null);
		View view2 = View.inflate(mContext,R.layout.typeofpayment,null);
		View view3 = View.inflate(mContext,R.layout.typeofpayment,null);
		View view4 = View.inflate(mContext,R.layout.typeofpayment,null);
		
		tv_pay_month = (TextView) findViewById(R.id.tv_pay_month);
		tv_pay_season = (TextView) findViewById(R.id.tv_pay_season);
		tv_pay_year = (TextView) findViewById(R.id.tv_pay_year);
		tv_pay_years = (TextView) findViewById(R.id.tv_pay_years);
		vp_my_pay = (ViewPager) findViewById(R.id.vp_my_pay);

		vp_my_pay.setOnPageChangeListener(changeListener);

		// viewList is a field, so this clear only matters if initView runs again; without it the
		// pager would receive eight pages.
		if (viewList.size()!=0) {
			viewList.clear();
		}
		viewList.add(view1);
		viewList.add(view2);
		viewList.add(view3);
		viewList.add(view4);
		CustomerCarePageAdatper pagerAdapter = new CustomerCarePageAdatper(viewList);
		
		vp_my_pay.setAdapter(pagerAdapter);
		iv_title_left.setOnClickListener(this);
		tv_pay_month.setOnClickListener(this);
		tv_pay_season.setOnClickListener(this);
		tv_pay_year.setOnClickListener(this);
		tv_pay_years.setOnClickListener(this);
	}
	private ViewPager.OnPageChangeListener changeListener = new ViewPager.OnPageChangeListener() {
		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

		}

		@Override
		public void onPageSelected(int position) {
			// Positions 0 to 3 map to month, season, year and years. Each case highlights one tab
			// and shows pay, pay01, pay02 or pay03 respectively. With four pages, no other
			// position arrives.
			switch (position) {
				case 0:
					monthPress();
					iv_pay.setImageResource(R.drawable.pay);
					break;
				case 1:
					seasonPress();
					iv_pay.setImageResource(R.drawable.pay01);
					break;
				case 2:
					yearPress();
					iv_pay.setImageResource(R.drawable.pay02);
					break;
				case 3:
					yearsPress();
					iv_pay.setImageResource(R.drawable.pay03);
					break;
			}
		}

		@Override
		public void onPageScrollStateChanged(int state) {

		}
	};
	/**
	 * Each of the four press methods colours exactly one tab red and resets the other three to
	 * text_color; for example, yearPress leaves only tv_pay_year red.
	 */
	private void monthPress() {
		tv_pay_month.setTextColor(getResources().getColor(R.color.red));
		tv_pay_season.setTextColor(getResources().getColor(R.color.text_color));
		tv_pay_year.setTextColor(getResources().getColor(R.color.text_color));
		tv_pay_years.setTextColor(getResources().getColor(R.color.text_color));
	}
	private void seasonPress() {
		tv_pay_month.setTextColor(getResources().getColor(R.color.text_color));
		tv_pay_season.setTextColor(getResources().getColor(R.color.red));
		tv_pay_year.setTextColor(getResources().getColor(R.color.text_color));
		tv_pay_years.setTextColor(getResources().getColor(R.color.text_color));
	}
	private void yearPress() {
		tv_pay_month.setTextColor(getResources().getColor(R.color.text_color));
		tv_pay_season.setTextColor(getResources().getColor(R.color.text_color));
		tv_pay_year.setTextColor(getResources().getColor(R.color.red));
		tv_pay_years.setTextColor(getResources().getColor(R.color.text_color));
	}
	private void yearsPress() {
		tv_pay_month.setTextColor(getResources().getColor(R.color.text_color));
		tv_pay_season.setTextColor(getResources().getColor(R.color.text_color));
		tv_pay_year.setTextColor(getResources().getColor(R.color.text_color));
		tv_pay_years.setTextColor(getResources().getColor(R.color.red));
	}

	@Override
	protected void addToList() {
		if (app != null) {
			app.addActivity(this);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_title_left:
			this.finish();
			break;
		case R.id.tv_pay_month:
			// ViewPager fires onPageSelected only when the page actually changes. Tapping the
			// current tab therefore leaves the colours alone, and they already match.
			vp_my_pay.setCurrentItem(0);
			break;
		case R.id.tv_pay_season:
			vp_my_pay.setCurrentItem(1);
			break;
		case R.id.tv_pay_year:
			vp_my_pay.setCurrentItem(2);
			break;
		case R.id.tv_pay_years:
			vp_my_pay.setCurrentItem(3);
			break;
		}
	}

	private void getData() {
	}
}
