/*
 * Shows a filter panel for house-money records, fills it from a HouseMoneyFilterOptionBean passed
 * in the "filterOption" extra, and returns the edited bean as the "data" extra of the result.
 * Button taps write straight into the shared filterOption bean, and the grid's single-select
 * callback does the same for the fund type. Date pickers also write into it, and "sure" copies the
 * text fields in last before finishing. initView must run before initData because initData reads
 * fundsList and gridAdapter and relies on the default trade type that initView sets. In "isDaiBan"
 * mode most choices are locked, and reset only clears the contract number.
 */
package com.valmedex.wiwj.money;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valmedex.wiwj.R;
import com.valmedex.wiwj.adapter.FilterFundsGridAdapter;
import com.valmedex.wiwj.base.BaseActivity;
import com.valmedex.wiwj.bean.FilterFundsBean;
import com.valmedex.wiwj.bean.HouseMoneyFilterOptionBean;
import com.valmedex.wiwj.utils.CommonUtils;
import com.valmedex.wiwj.utils.Constant;
import com.valmedex.wiwj.widget.MyGridView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class FilterHouseMoneyActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Each trade-type pair and overdue pair works like a radio group: one view's selected state is
     * set and the others cleared, mirroring the value held in filterOption.
     */
    private TextView shoufang_type, chufang_type, yixiang_type, yuqi_yes, yuqi_no, contract_start_date, contract_end_date, all_tv, reset, sure;
    private EditText contract_num;
    private ImageView all_image;
    /**
     * Tracks whether the fund grid is expanded; it starts collapsed and is flipped by the
     * all_image/all_tv toggle.
     */
    private boolean isAll = false;
    /**
     * Parallel lists: index i of kuanxiangList is the label shown for the code at index i of
     * fundsCodeList.
     */
    private ArrayList<String> kuanxiangList, fundsCodeList;
    private MyGridView kuanxiang_gridview;
    private HouseMoneyFilterOptionBean filterOption;
    private ArrayList<FilterFundsBean> fundsList;
    private FilterFundsGridAdapter gridAdapter;
    private LinearLayout tran_layout;
    /**
     * Read from the "isDaiBan" extra; when true, the type, overdue and date views stop responding
     * and reset keeps the other filters.
     */
    private boolean isDaiBan;

    @Override
    protected void addToList() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_filter_house_money);
        // May be null when the caller passes no bean; initView then skips its trade-type default,
        // and a fresh bean is created below.
        filterOption = (HouseMoneyFilterOptionBean) getIntent().getSerializableExtra("filterOption");
        initView();
        if (filterOption == null) {
            filterOption = new HouseMoneyFilterOptionBean();

        } else {
            // Runs only for a passed-in bean, after initView, so fundsList and gridAdapter already
            // exist and an empty tradeType has already been defaulted.
            initData();
        }
        isDaiBan = getIntent().getBooleanExtra("isDaiBan", false);
        if (isDaiBan) {
            shoufang_type.setClickable(false);
            chufang_type.setClickable(false);
            yixiang_type.setClickable(false);
            yuqi_no.setClickable(false);
            yuqi_yes.setClickable(false);
            contract_start_date.setClickable(false);
            contract_end_date.setClickable(false);
            // Replaces the adapter with one given a null item callback, over the same fundsList,
            // so any fund marked selected by initData stays shown.
            gridAdapter = new FilterFundsGridAdapter(FilterHouseMoneyActivity.this, fundsList, null);
            kuanxiang_gridview.setAdapter(gridAdapter);

        }

    }

    public void initData() {
        // A tradeType matching none of the three constants leaves all three type views unselected.
        if (!CommonUtils.isNull(filterOption.tradeType)) {
            if (filterOption.tradeType.equals(Constant.CHUFANG_TYPE)) {//出房
                shoufang_type.setSelected(false);
                chufang_type.setSelected(true);
                yixiang_type.setSelected(false);

            } else if (filterOption.tradeType.equals(Constant.SHOUFANG_TYPE)) {//收房
                shoufang_type.setSelected(true);
                chufang_type.setSelected(false);
                yixiang_type.setSelected(false);

            } else if (filterOption.tradeType.equals(Constant.YIXIANG_TYPE)) {//议享
                shoufang_type.setSelected(false);
                chufang_type.setSelected(false);
                yixiang_type.setSelected(true);

            }
        }
        if (!CommonUtils.isNull(filterOption.isOverdue)) {
            if (filterOption.isOverdue.equals("Y")) {//逾期
                yuqi_yes.setSelected(true);
                yuqi_no.setSelected(false);

            } else if (filterOption.isOverdue.equals("N")) {//未逾期
                yuqi_yes.setSelected(false);
                yuqi_no.setSelected(true);
            }
        }
        if (!CommonUtils.isNull(filterOption.agreePayDateStart)) {
            contract_start_date.setText(filterOption.agreePayDateStart);
        }
        if (!CommonUtils.isNull(filterOption.agreePayDateEnd)) {
            contract_end_date.setText(filterOption.agreePayDateEnd);
        }

        if (!CommonUtils.isNull(filterOption.contractNo)) {
            contract_num.setText(filterOption.contractNo);
        }
        // Marks every fund whose code equals capitalType; an unknown code leaves the grid with
        // nothing selected.
        if (!CommonUtils.isNull(filterOption.capitalType)) {
            for (int i = 0; i < fundsList.size(); i++) {
                if (filterOption.capitalType.equals(fundsList.get(i).fundsCode)) {
                    fundsList.get(i).isSelect = true;
                }
            }
            gridAdapter.setData(fundsList);
        }

    }

    public void initView() {
        tran_layout = (LinearLayout) findViewById(R.id.tran_layout);
        shoufang_type = (TextView) findViewById(R.id.shoufang_type);
        chufang_type = (TextView) findViewById(R.id.chufang_type);
        yixiang_type = (TextView) findViewById(R.id.yixiang_type);
        yuqi_yes = (TextView) findViewById(R.id.yuqi_yes);
        yuqi_no = (TextView) findViewById(R.id.yuqi_no);
        contract_num = (EditText) findViewById(R.id.contract_num);
        contract_start_date = (TextView) findViewById(R.id.contract_start_date);
        contract_end_date = (TextView) findViewById(R.id.contract_end_date);
        all_image = (ImageView) findViewById(R.id.all_image);
        all_tv = (TextView) findViewById(R.id.all_tv);
        reset = (TextView) findViewById(R.id.reset);
        sure = (TextView) findViewById(R.id.sure);
        tran_layout.setOnClickListener(this);
        shoufang_type.setOnClickListener(this);
        chufang_type.setOnClickListener(this);
        yixiang_type.setOnClickListener(this);
        yuqi_yes.setOnClickListener(this);
        yuqi_no.setOnClickListener(this);
        contract_start_date.setOnClickListener(this);
        contract_end_date.setOnClickListener(this);
        all_image.setOnClickListener(this);
        all_tv.setOnClickListener(this);
        reset.setOnClickListener(this);
        sure.setOnClickListener(this);
        kuanxiangList = new ArrayList<>();
        kuanxiangList.add("定金");
        kuanxiangList.add("房租");
        kuanxiangList.add("有线电视");
        kuanxiangList.add("保洁费");
        kuanxiangList.add("押金");
        kuanxiangList.add("佣金");
        kuanxiangList.add("卫生费");
        kuanxiangList.add("装修费");
        kuanxiangList.add("违约金");
        kuanxiangList.add("税费");
        kuanxiangList.add("冷水");
        kuanxiangList.add("热水");
        kuanxiangList.add("中水");
        kuanxiangList.add("电");
        kuanxiangList.add("煤/燃气");
        kuanxiangList.add("滞纳金");
        kuanxiangList.add("配送费");
        kuanxiangList.add("退佣金");
        kuanxiangList.add("其他");
        fundsCodeList = new ArrayList<>();
        fundsCodeList.add("1000200330001");
        fundsCodeList.add("1000200330002");
        fundsCodeList.add("1000200330003");
        fundsCodeList.add("1000200330004");
        fundsCodeList.add("1000200330005");

        fundsCodeList.add("1000200330007");
        fundsCodeList.add("1000200330013");
        fundsCodeList.add("1000200330014");
        fundsCodeList.add("1000200330010");
        fundsCodeList.add("1000200330015");

        fundsCodeList.add("1000200330016");
        fundsCodeList.add("1000200330017");
        fundsCodeList.add("1000200330018");
        fundsCodeList.add("1000200330019");
        fundsCodeList.add("1000200330020");

        fundsCodeList.add("1000200330021");
        fundsCodeList.add("1000200330022");
        fundsCodeList.add("1000200330023");
        fundsCodeList.add("1000200330999");
        fundsList = new ArrayList<>();
        // The loop is driven by the label list's size, so fundsCodeList must hold at least as many
        // entries; both currently hold 19, and the third label is paired with the third code.
        for (int i = 0; i < kuanxiangList.size(); i++) {
            FilterFundsBean fb = new FilterFundsBean();
            fb.funds = kuanxiangList.get(i);
            fb.fundsCode = fundsCodeList.get(i);
            fundsList.add(fb);
        }
        kuanxiang_gridview = (MyGridView) findViewById(R.id.kuanxiang_gridview);
        gridAdapter = new FilterFundsGridAdapter(FilterHouseMoneyActivity.this, fundsList, new FilterFundsGridAdapter.onClickItem() {
            @Override
            public void onClick(int pos) {
                for (int i = 0; i < fundsList.size(); i++) {
                    if (i == pos) {
                        fundsList.get(i).isSelect = true;
                        filterOption.capitalType = fundsList.get(i).fundsCode;
                    } else {
                        fundsList.get(i).isSelect = false;
                    }
                }
                gridAdapter.setData(fundsList);
            }
        });
        kuanxiang_gridview.setAdapter(gridAdapter);
        // Defaults an empty trade type to CHUFANG_TYPE before initData runs, so a passed bean with
        // no tradeType ends up with chufang_type highlighted.
        if (filterOption != null && CommonUtils.isNull(filterOption.tradeType)) {
            filterOption.tradeType = Constant.CHUFANG_TYPE;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tran_layout:
                // Closes without calling setResult, so the caller gets no "data" and the edits are
                // dropped.
                finish();
                break;
            case R.id.shoufang_type:
                shoufang_type.setSelected(true);
                chufang_type.setSelected(false);
                yixiang_type.setSelected(false);
                filterOption.tradeType = Constant.SHOUFANG_TYPE;
                break;
            case R.id.chufang_type:
                shoufang_type.setSelected(false);
                chufang_type.setSelected(true);
                yixiang_type.setSelected(false);
                filterOption.tradeType = Constant.CHUFANG_TYPE;
                break;
            case R.id.yixiang_type:
                shoufang_type.setSelected(false);
                chufang_type.setSelected(false);
                yixiang_type.setSelected(true);
                filterOption.tradeType = Constant.YIXIANG_TYPE;
                break;
            case R.id.yuqi_yes:
                yuqi_yes.setSelected(true);
                yuqi_no.setSelected(false);
                filterOption.isOverdue = "Y";//逾期
                break;
            case R.id.yuqi_no:
                yuqi_yes.setSelected(false);
                yuqi_no.setSelected(true);
                filterOption.isOverdue = "N";//未逾期
                break;
            case R.id.contract_start_date:
                setTime(contract_start_date);
                break;
            case R.id.contract_end_date:
                setTime(contract_end_date);
                break;
            case R.id.all_image:
            case R.id.all_tv:
                if (isAll) {
                    isAll = false;
                    all_image.setImageDrawable(getResources().getDrawable(R.drawable.arraw_down));
                    all_tv.setText("全部");
                } else {
                    isAll = true;
                    all_image.setImageDrawable(getResources().getDrawable(R.drawable.arrow_up));
                    all_tv.setText("收起");
                }
                // The adapter receives only the flag; how many items the collapsed grid shows is
                // decided there.
                gridAdapter.setIsAll(isAll);
                break;
            case R.id.reset:
                // In isDaiBan mode only the contract number is cleared; the locked choices keep
                // the values the caller passed in.
                if (isDaiBan) {
                    contract_num.setText("");
                } else {
                    // A new bean replaces the old one instead of clearing its fields, and its
                    // trade type is set to CHUFANG_TYPE to match the view highlighted here.
                    filterOption = null;
                    shoufang_type.setSelected(false);
                    chufang_type.setSelected(true);
                    yixiang_type.setSelected(false);
                    yuqi_yes.setSelected(false);
                    yuqi_no.setSelected(false);
                    contract_num.setText("");
                    contract_start_date.setText("");
                    contract_end_date.setText("");
                    for (int i = 0; i < fundsList.size(); i++) {
                        fundsList.get(i).isSelect = false;
                    }
                    gridAdapter.setData(fundsList);
                    filterOption = new HouseMoneyFilterOptionBean();
                    filterOption.tradeType = Constant.CHUFANG_TYPE;
                }
                break;
            case R.id.sure:
                // The three text fields are read at this point, so a cleared date view overwrites
                // any date set earlier with an empty string.
                filterOption.contractNo = contract_num.getText().toString();
                filterOption.agreePayDateStart = contract_start_date.getText().toString();
                filterOption.agreePayDateEnd = contract_end_date.getText().toString();
                Intent intent = new Intent();
                intent.putExtra("data", filterOption);
                // The result code comes from HouseMoneyManagementActivity; the caller is expected
                // to check it before reading "data".
                setResult(HouseMoneyManagementActivity.RESULT_VALUE, intent);
                finish();
                break;

        }
    }

    /**
     * Opens a date picker that starts on today. The chosen date is written both to dateView and to
     * the matching field of filterOption.
     */
    public void setTime(final TextView dateView) {
        Calendar calendar = Calendar.getInstance();
        DatePickerDialog datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int day) {
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                try {
                    // DatePicker months are zero-based, hence month + 1. Parsing and reformatting
                    // zero-pads the text, so month 0, day 5 of year Y becomes "Y-1-5" and then
                    // "Y-01-05".
                    Date date = format.parse(year + "-" + (month + 1) + "-" + day);
                    dateView.setText(format.format(date));
                    // Any other view passed in gets only its text set; filterOption changes only
                    // for the two contract date views.
                    if (dateView.getId() == R.id.contract_start_date) {
                        filterOption.agreePayDateStart = format.format(date);
                    } else if (dateView.getId() == R.id.contract_end_date) {
                        filterOption.agreePayDateEnd = format.format(date);
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }

            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        // The dialog is shown first because its view tree is only searched for the DatePicker
        // after show().
        datePickerDialog.show();
        //年月日的输入框不可通过触摸获得焦点，避免弹出键盘
        DatePicker datePicker = findDatePicker((ViewGroup) datePickerDialog.getWindow().getDecorView());
        // Only the spinner style is walked. It assumes a fixed child layout in which child 0 holds
        // the spinner row and child 1 of each column is its text field; a different platform
        // layout would break these casts and index lookups.
        if (datePicker != null && datePicker.getSpinnersShown()) {
            ViewGroup mSpinners = (ViewGroup) datePicker.getChildAt(0);
            ViewGroup mSpinnersShown = (ViewGroup) mSpinners.getChildAt(0);
            ViewGroup yearLayout = (ViewGroup) mSpinnersShown.getChildAt(0);
            yearLayout.getChildAt(1).setFocusableInTouchMode(false);
            ViewGroup monthLayout = (ViewGroup) mSpinnersShown.getChildAt(1);
            monthLayout.getChildAt(1).setFocusableInTouchMode(false);
            ViewGroup dayLayout = (ViewGroup) mSpinnersShown.getChildAt(2);
            dayLayout.getChildAt(1).setFocusableInTouchMode(false);
        }
    }

    /**
     * 递归查找DatePicker
     */
    private DatePicker findDatePicker(ViewGroup group) {
        // Depth-first search that returns the first DatePicker found and null when there is none
        // or group is null.
        if (group != null) {
            for (int i = 0, j = group.getChildCount(); i < j; i++) {
                View child = group.getChildAt(i);
                if (child instanceof DatePicker) {
                    return (DatePicker) child;
                } else if (child instanceof ViewGroup) {
                    DatePicker result = findDatePicker((ViewGroup) child);
                    if (result != null)
                        return result;
                }
            }
        }
        return null;
    }
}
