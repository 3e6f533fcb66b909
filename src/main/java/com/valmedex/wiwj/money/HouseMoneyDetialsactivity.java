/*
 * Shows the details of one collection plan passed as the serializable "moneyDetail" extra.
 * onCreate reads the extra, binds the views in initView and then fills them in setData, so the
 * extra must be present and the views bound before setData runs. setData formats amounts with the
 * "0.00" pattern and turns the day count into an overdue, due-today or remaining label. It hides
 * the monthly rent and payment cycle rows when their value is empty or contains a hyphen. The back
 * arrow finishes the screen.
 */
package com.valmedex.wiwj.money;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valmedex.wiwj.R;
import com.valmedex.wiwj.base.BaseActivity;
import com.valmedex.wiwj.utils.CommonUtils;

import org.app.mytask.vo.SkPlanForSkVO;

/**
 * 收款详情
 */
public class HouseMoneyDetialsactivity extends BaseActivity implements View.OnClickListener {

    private ImageView iv_title_left;
    private TextView tv_title_middle;
    private TextView over_time;
    private TextView should_money;
    private TextView money_origin;
    private TextView kuanxiang;
    private TextView shoukuan_cycle;
    private TextView contract_code;
    private TextView client_name;
    private TextView yuji_shoukuan_date;
    private TextView yuezujin;
    private TextView pay_way;
    private LinearLayout yuezujin_layout;
    private LinearLayout fukuan_way_layout;
    /**
     * setData dereferences this without a null check, so the extra is required.
     */
    private SkPlanForSkVO moneyDetail;
    /**
     * Pattern passed to CommonUtils.getFomatNum for every amount shown on this screen.
     */
    private String format="0.00";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_house_money_details);
        moneyDetail=(SkPlanForSkVO)getIntent().getSerializableExtra("moneyDetail");
        initView();
        setData();
    }

    private void initView(){
        iv_title_left = (ImageView) findViewById(R.id.iv_title_left);
        iv_title_left.setOnClickListener(this);
        tv_title_middle = (TextView) findViewById(R.id.tv_title_middle);
        tv_title_middle.setText("收款详情");
        over_time = (TextView) findViewById(R.id.over_time);
        should_money = (TextView) findViewById(R.id.should_money);
        money_origin = (TextView) findViewById(R.id.money_origin);
        kuanxiang = (TextView) findViewById(R.id.kuanxiang);
        shoukuan_cycle = (TextView) findViewById(R.id.shoukuan_cycle);
        contract_code = (TextView) findViewById(R.id.contract_code);
        client_name = (TextView) findViewById(R.id.client_name);
        yuji_shoukuan_date = (TextView) findViewById(R.id.yuji_shoukuan_date);
        yuezujin = (TextView) findViewById(R.id.yuezujin);
        yuezujin_layout = (LinearLayout) findViewById(R.id.yuezujin_layout);
        pay_way = (TextView) findViewById(R.id.pay_way);
        fukuan_way_layout = (LinearLayout) findViewById(R.id.fukuan_way_layout);
    }
    public void setData(){
        if(!CommonUtils.isNull(moneyDetail.getDayNum())){
            // Integer.parseInt throws NumberFormatException, uncaught here, if dayNum is non-empty
            // but not an integer.
            int time=Integer.parseInt(moneyDetail.getDayNum());

            // Example: "-3" becomes "逾期3天" (overdue 3 days) and keeps the layout's own text color.
            // "0" shows due today and "5" shows 5 days remaining, both in black.
            if(time<0){
                over_time.setText("逾期"+time*-1+"天");
            }else if (time==0){
                over_time.setText("今日到期");
                over_time.setTextColor(getResources().getColor(R.color.text_color_black));
            }else{
                over_time.setText("剩余"+time+"天");
                over_time.setTextColor(getResources().getColor(R.color.text_color_black));
            }
        }

        // An empty plan amount leaves the field blank instead of showing 0.00.
        should_money.setText((CommonUtils.isNull(moneyDetail.getPlanAmount()))?"":CommonUtils.getFomatNum(format,moneyDetail.getPlanAmount())+"元");

        // Joins the expected receipt and the late fee, and each missing part is shown as "0.00".
        // For example, a missing late fee gives "...+滞纳金(0.00元)".
        money_origin.setText("预计收款("+(CommonUtils.isNull(moneyDetail.getFzFkAmount())?"0.00":CommonUtils.getFomatNum(format,moneyDetail.getFzFkAmount()))+"元)+滞纳金("+(CommonUtils.isNull(moneyDetail.getZhiNaJin())?"0.00":CommonUtils.getFomatNum(format,moneyDetail.getZhiNaJin()))+"元)");

        kuanxiang.setText(moneyDetail.getCapitalTypeName());
        contract_code.setText(moneyDetail.getContractNo());
        client_name.setText(moneyDetail.getUserName());
        // A missing start or end date becomes an empty string, so with only an end date the cycle
        // reads " 至 " followed by that date.
        String qian=(CommonUtils.isNull(moneyDetail.getDateStart()))?"":moneyDetail.getDateStart();
        String hou=(CommonUtils.isNull(moneyDetail.getDateEnd()))?"":moneyDetail.getDateEnd();
        shoukuan_cycle.setText(qian+" 至 "+hou);
        yuji_shoukuan_date.setText(moneyDetail.getAgreePayDate());
        // The monthly rent row is hidden both when the value is empty and when it contains a
        // hyphen; any other value is formatted and shown with 元.
        if(!CommonUtils.isNull(moneyDetail.getMonthRent())) {
            if(!moneyDetail.getMonthRent().contains("-"))
                yuezujin.setText(CommonUtils.getFomatNum(format,moneyDetail.getMonthRent())+"元");
            else
                yuezujin_layout.setVisibility(View.GONE);
        }else
            yuezujin_layout.setVisibility(View.GONE);
        // Same rule for the payment cycle row, except that the value is shown as is, without
        // number formatting.
        if(!CommonUtils.isNull(moneyDetail.getSkCycleType())) {
            if(moneyDetail.getSkCycleType().contains("-"))
                fukuan_way_layout.setVisibility(View.GONE);
            else
                pay_way.setText(moneyDetail.getSkCycleType());
        }else
            fukuan_way_layout.setVisibility(View.GONE);
    }


    /**
     * Registers this screen in the app-wide activity list when the application object is present.
     */
    @Override
    protected void addToList() {
        if (app != null) {
            app.addActivity(this);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_left:
                finish();
                break;
        }


    }
}
