/*
 * Shows the details of a completed repair order as three swipeable pages inside a ViewPager, with
 * a three-button header kept in step with the visible page. onCreate reads a JSON string and a
 * starting page index from the launching Intent, parses the string into RepairDetailsResult, and
 * hands its data to each page view. Header styling lives in letfPress, centerPress and rightPress,
 * and both header clicks and page swipes route through them, so page position i pairs with header
 * button i. initView must run before initHeaderBar, which reads the layouts and indicator images
 * that initView looks up.
 */
package com.valmedex.wiwj.repairmanage;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.valmedex.wiwj.R;
import com.valmedex.wiwj.adapter.CustomerCarePageAdatper;
import com.valmedex.wiwj.base.BaseActivity;
import com.valmedex.wiwj.bean.RepairDetailsResult;

import java.util.ArrayList;

import org.app.repair.dto.RepairOrdersDto;

/**
 * 已完成工单详情
 */
public class CompletedMaintainDetailActivity extends BaseActivity {
    private ViewPager vp_completed_maintain_details;
    private ImageView iv_title_left;
    private TextView tv_title_middle;
    private LinearLayout info_ll_left;
    private LinearLayout info_ll_center;
    private LinearLayout info_ll_right;
    /**
     * Starting page taken from the Intent extra "currentIndex", defaulting to 0; only 0, 1 and 2
     * have pages and header styles.
     */
    private int currentIndex;//当前切换到的位置或选择的第几个
    /**
     * Filled by initHeaderBar with the first child of each of the three info_ll layouts; index i
     * is stored as the button's tag.
     */
    private RadioButton[] radioButtons;
    /**
     * Order of insertion fixes page positions: 0 is WeixiuwupinView, 1 is WeixiujieguoView, 2 is
     * WeixiupingjiaView.
     */
    private ArrayList<View> viewList = new ArrayList<>();
    String dataResult;
    RepairOrdersDto mData;
    private WeixiuwupinView weixiuwupinView;
    private WeixiujieguoView weixiujieguoView;
    private WeixiupingjiaView weixiupingjiaView;
    private RadioButton btn_weixiu_wupin;
    private RadioButton btn_weixiu_feiyong;
    private RadioButton btn_weixiu_pingjia;
    private ImageView iv_weixiu_wupin;
    private ImageView iv_weixiu_feiyong;
    private ImageView iv_weixiu_pingjia;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.completed_maintain_details);
        super.onCreate(savedInstanceState);
        currentIndex = getIntent().getIntExtra("currentIndex", 0);
        dataResult = getIntent().getStringExtra("dataResult");
        // If the extra is missing or parsing yields null, mData stays null and all three page
        // views are built with null data.
        RepairDetailsResult detailsResult = JSONObject.parseObject(dataResult, RepairDetailsResult.class);
        if (detailsResult != null)
            mData = detailsResult.data;
        // initView must come first: it assigns the layouts and image fields that initHeaderBar
        // dereferences.
        initView();
        initHeaderBar();
        // Opens the pager on the requested page; the switch below then restyles the header,
        // overriding the first-tab styling initHeaderBar applied. An index outside 0–2 matches no
        // case and leaves that styling in place.
        vp_completed_maintain_details.setCurrentItem(currentIndex);
        switch (currentIndex) {
            case 0:
                letfPress();
                break;
            case 1:
                centerPress();
                break;
            case 2:
                rightPress();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    private void initView() {
        vp_completed_maintain_details = (ViewPager) findViewById(R.id.vp_completed_maintain_details);
        iv_title_left = (ImageView) findViewById(R.id.iv_title_left);
        tv_title_middle = (TextView) findViewById(R.id.tv_title_middle);
        tv_title_middle.setText("维修结果");
        iv_title_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                finish();
            }
        });
        btn_weixiu_wupin = (RadioButton) findViewById(R.id.btn_weixiu_wupin);
        btn_weixiu_feiyong = (RadioButton) findViewById(R.id.btn_weixiu_feiyong);
        btn_weixiu_pingjia = (RadioButton) findViewById(R.id.btn_weixiu_pingjia);
        iv_weixiu_wupin = (ImageView) findViewById(R.id.iv_weixiu_wupin);
        iv_weixiu_feiyong = (ImageView) findViewById(R.id.iv_weixiu_feiyong);
        iv_weixiu_pingjia = (ImageView) findViewById(R.id.iv_weixiu_pingjia);
        info_ll_left = (LinearLayout) findViewById(R.id.info_ll_left);
        info_ll_center = (LinearLayout) findViewById(R.id.info_ll_center);
        info_ll_right = (LinearLayout) findViewById(R.id.info_ll_right);
        // All three views are built up front with the same order data and passed to the adapter as
        // a fixed list.
        weixiuwupinView = new WeixiuwupinView(mContext, mData);
        weixiujieguoView = new WeixiujieguoView(mContext, mData);
        weixiupingjiaView = new WeixiupingjiaView(mContext, mData);
        viewList.add(weixiuwupinView);
        viewList.add(weixiujieguoView);
        viewList.add(weixiupingjiaView);

        CustomerCarePageAdatper adatper = new CustomerCarePageAdatper(viewList);
        vp_completed_maintain_details.setAdapter(adatper);
        // Swipes reach changeListener, which restyles the header so it follows pages changed by
        // touch rather than by a header click.
        vp_completed_maintain_details.setOnPageChangeListener(changeListener);
    }

    /**
     * Marks the first header button as selected: checked, blue text and blue indicator bar, while
     * the other two are unchecked with black text and light gray bars. centerPress and rightPress
     * do the same for the second and third buttons.
     */
    private void letfPress() {
        btn_weixiu_wupin.setChecked(true);
        btn_weixiu_feiyong.setChecked(false);
        btn_weixiu_pingjia.setChecked(false);
        btn_weixiu_wupin.setTextColor(getResources().getColor(R.color.blue));
        btn_weixiu_feiyong.setTextColor(getResources().getColor(R.color.black));
        btn_weixiu_pingjia.setTextColor(getResources().getColor(R.color.black));
        iv_weixiu_wupin.setBackgroundColor(getResources().getColor(R.color.blue));
        iv_weixiu_feiyong.setBackgroundColor(getResources().getColor(R.color.light_gray));
        iv_weixiu_pingjia.setBackgroundColor(getResources().getColor(R.color.light_gray));


    }

    private void centerPress() {
        btn_weixiu_feiyong.setChecked(true);
        btn_weixiu_wupin.setChecked(false);
        btn_weixiu_pingjia.setChecked(false);
        btn_weixiu_feiyong.setTextColor(getResources().getColor(R.color.blue));
        btn_weixiu_wupin.setTextColor(getResources().getColor(R.color.black));
        btn_weixiu_pingjia.setTextColor(getResources().getColor(R.color.black));
        iv_weixiu_feiyong.setBackgroundColor(getResources().getColor(R.color.blue));
        iv_weixiu_wupin.setBackgroundColor(getResources().getColor(R.color.light_gray));
        iv_weixiu_pingjia.setBackgroundColor(getResources().getColor(R.color.light_gray));

    }

    private void rightPress() {
        btn_weixiu_pingjia.setChecked(true);
        btn_weixiu_wupin.setChecked(false);
        btn_weixiu_feiyong.setChecked(false);
        btn_weixiu_pingjia.setTextColor(getResources().getColor(R.color.blue));
        btn_weixiu_wupin.setTextColor(getResources().getColor(R.color.black));
        btn_weixiu_feiyong.setTextColor(getResources().getColor(R.color.black));
        iv_weixiu_pingjia.setBackgroundColor(getResources().getColor(R.color.blue));
        iv_weixiu_wupin.setBackgroundColor(getResources().getColor(R.color.light_gray));
        iv_weixiu_feiyong.setBackgroundColor(getResources().getColor(R.color.light_gray));
    }

    /**
     * 设置HeaderBar
     */
    public void initHeaderBar() {
        // Casts each layout's first child to RadioButton; a different first child in the layout
        // would throw ClassCastException here.
        radioButtons = new RadioButton[3];
        for (int i = 0; i < 3; i++) {
            switch (i) {
                case 0:
                    radioButtons[i] = (RadioButton) info_ll_left.getChildAt(0);
                    break;
                case 1:
                    radioButtons[i] = (RadioButton) info_ll_center.getChildAt(0);
                    break;
                case 2:
                    radioButtons[i] = (RadioButton) info_ll_right.getChildAt(0);
                    break;
            }
            // The tag carries the index into the shared click listener, which reads it back to
            // pick both the header style and the pager page.
            radioButtons[i].setTag(i);
            radioButtons[i].setChecked(false);
            radioButtons[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch ((Integer) v.getTag()) {
                        case 0:
                            letfPress();
                            break;
                        case 1:
                            centerPress();
                            break;
                        case 2:
                            rightPress();
                            break;
                    }
                    // Moving the pager after restyling keeps the header and page in step; if
                    // onPageSelected also fires, it applies the same style again.
                    vp_completed_maintain_details.setCurrentItem((Integer) v.getTag());
                }
            });
        }
        // Initial state selects the first button, but with footer_text_color_pressed text rather
        // than the blue used by letfPress; onCreate's switch restyles right after.
        radioButtons[0].setChecked(true);
        radioButtons[0].setTextColor(getResources().getColor(R.color.footer_text_color_pressed));
        iv_weixiu_wupin.setBackgroundColor(getResources().getColor(R.color.blue));
        iv_weixiu_feiyong.setBackgroundColor(getResources().getColor(R.color.light_gray));
        iv_weixiu_pingjia.setBackgroundColor(getResources().getColor(R.color.light_gray));
    }

    private ViewPager.OnPageChangeListener changeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // Position is the pager index, so it follows viewList order; positions outside 0–2
            // cannot occur with the three pages added in initView.
            switch (position) {
                case 0:
                    letfPress();
                    break;
                case 1:
                    centerPress();
                    break;
                case 2:
                    rightPress();
                    break;
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    @Override
    protected void addToList() {
        // Registers this activity with app only when app has been set; otherwise nothing is
        // recorded.
        if (app != null) {
            app.addActivity(this);
        }

    }

}
