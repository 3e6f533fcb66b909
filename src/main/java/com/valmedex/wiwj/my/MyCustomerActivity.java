/*
 * Shows the user's customers in a two-page ViewPager, with the owner list view first and the
 * renter list view second, and uses a pair of radio buttons with underline images as tabs. Tapping
 * a tab and swiping both end in leftPress or rightPress, which restyle the tabs and call loadData
 * on that page's view. initWidget must run before initTitleBar, because initTitleBar styles the
 * underline images that initWidget looks up.
 */
package com.valmedex.wiwj.my;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.valmedex.wiwj.R;
import com.valmedex.wiwj.adapter.CustomerCarePageAdatper;
import com.valmedex.wiwj.base.BaseActivity;
import com.valmedex.wiwj.widget.MyCustomerOwnerView;
import com.valmedex.wiwj.widget.MyCustomerRenterView;

import java.util.ArrayList;

/**
 * 我的客户
 */
public class MyCustomerActivity extends BaseActivity implements View.OnClickListener{

	/**
	 * List order is page order: index 0 is the owner view and index 1 the renter view, and the tab
	 * tags and the onPageSelected cases depend on this.
	 */
	private ArrayList<View> viewList = new ArrayList<View>();
	private CustomerCarePageAdatper adapter;
	private TextView title;
	private ImageView back;
	private RadioButton btn_left, btn_right;
	private ViewPager viewPager;
	// 业主listview
	private MyCustomerOwnerView myCustomerOwnerView;
	// 租客listview
	private MyCustomerRenterView myCustomerRenterView;

	/**
	 * Underline bars below the two tabs; the selected side gets a blue background and the other
	 * side light gray.
	 */
	private ImageView iv_mycustomer_left, iv_mycustomer_right;
	
	/**
	 * Tab buttons taken from the two title-bar layouts, indexed the same way as the pages.
	 */
	private RadioButton[] mRadioButtons;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mycustomer);
		initWidget();
		initTitleBar();
		// ViewPager does not report its first page through onPageSelected, so the owner data is
		// loaded directly here.
		myCustomerOwnerView.loadData();
	}

	public void initWidget() {
		title = (TextView) findViewById(R.id.tv_title_middle);
		back = (ImageView) findViewById(R.id.iv_title_left);
		myCustomerOwnerView = new MyCustomerOwnerView(mContext);
		myCustomerRenterView = new MyCustomerRenterView(mContext);
		viewList.add(myCustomerOwnerView);
		viewList.add(myCustomerRenterView);
		adapter = new CustomerCarePageAdatper(viewList);
		viewPager = (ViewPager) findViewById(R.id.my_customer_viewpager);
		viewPager.setOnPageChangeListener(changeListener);
		viewPager.setAdapter(adapter);

		btn_left = (RadioButton) findViewById(R.id.btn_mycustomer_left);
		btn_right = (RadioButton) findViewById(R.id.btn_mycustomer_right);

		iv_mycustomer_left = (ImageView) findViewById(R.id.iv_mycustomer_left);
		iv_mycustomer_right = (ImageView) findViewById(R.id.iv_mycustomer_right);

		title.setText(getResources().getText(R.string.mycustomer_title));
		back.setOnClickListener(this);
	}

	public void initTitleBar() {
		LinearLayout leftll = (LinearLayout) findViewById(R.id.info_ll_left);
		LinearLayout rightll = (LinearLayout) findViewById(R.id.info_ll_right);

		mRadioButtons = new RadioButton[2];

		// Slot 0 gets child 0 of the left layout and slot 1 gets child 0 of the right layout, so
		// each layout needs a RadioButton as its first child or the cast fails.
		for (int i = 0; i < 2; i++) {
			if (i == 0) {
				mRadioButtons[i] = (RadioButton) leftll.getChildAt(0);
			} else {
				mRadioButtons[i] = (RadioButton) rightll.getChildAt(0);
			}
			// The index is stored as an autoboxed Integer tag, and the click handler casts it back
			// to choose the page.
			mRadioButtons[i].setTag(i);
			mRadioButtons[i].setChecked(false);
			mRadioButtons[i].setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// Tag 0 shows the owner page and tag 1 the renter page; when the page actually
					// changes, setCurrentItem also fires onPageSelected.
					switch ((Integer) v.getTag()) {
					case 0:
						viewPager.setCurrentItem(0);
						leftPress();
						break;
					case 1:
						viewPager.setCurrentItem(1);
						rightPress();
						break;

					default:
						break;
					}
				}
			});
		}

		// The left tab starts out selected so that it matches page 0.
		mRadioButtons[0].setChecked(true);
		mRadioButtons[0].setTextColor(getResources().getColor(R.color.footer_text_color_pressed));
		iv_mycustomer_left.setBackgroundColor(getResources().getColor(R.color.blue));
		iv_mycustomer_right.setBackgroundColor(getResources().getColor(R.color.light_gray));
	}

	/**
	 * 页面改变监听器
	 */
	private ViewPager.OnPageChangeListener changeListener = new ViewPager.OnPageChangeListener() {
		// Fires for swipes as well as for setCurrentItem, so tab styling and data loading follow
		// the page however it changed.
		public void onPageSelected(int position) {
			switch (position) {
			case 0:
				leftPress();
				break;
			case 1:
				rightPress();
				break;
			}
		}

		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

		}

		public void onPageScrollStateChanged(int state) {
		}
	};

	@Override
	protected void addToList() {
		if (app != null) {
			app.addActivity(this);
		}
	}
	
	/**
	 * Marks the owner tab as selected, grays the renter tab and reloads the owner list, so the
	 * list reloads on every switch to page 0.
	 */
	private void leftPress() {
		btn_left.setChecked(true);
		btn_right.setChecked(false);
		btn_left.setTextColor(getResources().getColor(R.color.blue));
		btn_right.setTextColor(getResources().getColor(R.color.footer_text_color_normal));

		iv_mycustomer_left.setBackgroundColor(getResources().getColor(R.color.blue));
		iv_mycustomer_right.setBackgroundColor(getResources().getColor(R.color.light_gray));
		if(myCustomerOwnerView != null) {
			myCustomerOwnerView.loadData();
		}
	}

	/**
	 * Mirror of leftPress for the renter page at index 1.
	 */
	private void rightPress() {
		btn_left.setChecked(false);
		btn_right.setChecked(true);
		btn_left.setTextColor(getResources().getColor(R.color.footer_text_color_normal));
		btn_right.setTextColor(getResources().getColor(R.color.blue));

		iv_mycustomer_left.setBackgroundColor(getResources().getColor(R.color.light_gray));
		iv_mycustomer_right.setBackgroundColor(getResources().getColor(R.color.blue));
		if(myCustomerRenterView != null) {
			myCustomerRenterView.loadData();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// The back arrow in the title bar closes the screen.
		case R.id.iv_title_left:
			finish();
			break;
		default:
			break;
		}
	}
}
