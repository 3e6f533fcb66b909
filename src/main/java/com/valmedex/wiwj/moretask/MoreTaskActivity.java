/*
 * Shows a two-page task screen: page 0 holds a RentTaskView and page 1 a LesseeTaskView whose
 * pull-to-refresh XListView is driven by this activity. The header radio buttons and ViewPager
 * swipes both end in rentPress or lesseePress, which restyle the two tabs, and the first selection
 * of page 1 starts loading the lessee list. Lessee tasks are fetched one page at a time by a GET
 * request: pageNum records the last requested page, onRefresh resets it and clears the list, and
 * onLoadMore asks for the next page. Each successful page is merged into the view's list without
 * duplicate ids. Tapping a row opens a detail screen or shows a toast, chosen by the task's type
 * and status.
 */
package com.valmedex.wiwj.moretask;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.valmedex.wiwj.R;
import com.valmedex.wiwj.adapter.CustomerCarePageAdatper;
import com.valmedex.wiwj.adapter.MoreTaskInfoAdapter;
import com.valmedex.wiwj.base.BaseActivity;
import com.valmedex.wiwj.bean.RentOutList;
import com.valmedex.wiwj.property.PropertyDeliveryDetailsActivity;
import com.valmedex.wiwj.sign.ContractDetailActivity;
import com.valmedex.wiwj.utils.CommonUtils;
import com.valmedex.wiwj.newversion.utils.LogUtil;
import com.valmedex.wiwj.utils.MyHttpRequest;
import com.valmedex.wiwj.widget.XListView;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.ArrayList;
import java.util.List;

import com.valmedex.wiwj.utils.Constant;
/**
 * The rent page is refreshed only through rentTaskView.onRefresh in onResume; the lessee page's
 * refresh and paging are handled by the listener methods of this class.
 */
public class MoreTaskActivity extends BaseActivity implements XListView.IXListViewListener{
        private TextView tv_title_middle, history_check;
        private ImageView iv_title_left, iv_rent, iv_lessee;
        private RadioButton btn_lessee, btn_rent;
        private ViewPager vp_my_news;
        private ArrayList<View> viewList = new ArrayList<View>();
        private XListView lv_lessee_task;// 承租任务列表
        private LesseeTaskView lesseeTaskView;
        private RentTaskView rentTaskView;
        /**
         * Page to open with, read from the "currentIndex" extra with 0 as default. Only 0 and 1
         * pick a branch in onCreate; any other value leaves the pager on its default first page
         * with the tabs unstyled.
         */
        private int currentIndex;
        private final int lessee = 1;
        private MoreTaskInfoAdapter adapter;
        /**
         * Starts as an empty list owned by this activity. setLessListView reassigns it to the list
         * returned by lesseeTaskView, so onRefresh clears whichever list it last held.
         */
        private List<RentOutList.RentOutData> taskInfoList = new ArrayList<RentOutList.RentOutData>();

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            setContentView(R.layout.activity_my_news);
            super.onCreate(savedInstanceState);
            currentIndex = getIntent().getIntExtra("currentIndex", 0);
            initView();
            // setCurrentItem(1) moves the pager off its default page 0, which fires
            // onPageSelected(1) and so the first lessee load; this is why initView must register
            // changeListener before this call. For index 0 the page does not change, so only
            // rentPress styles the tabs.
            if (currentIndex == 1) {
                lesseePress();
                vp_my_news.setCurrentItem(currentIndex);
            } else if (currentIndex==0){
                rentPress();
                vp_my_news.setCurrentItem(currentIndex);
            }
            initHeaderBar();
        }

        /**
         * Looks up the title and tab views, builds both page views and wires the lessee XListView
         * to this activity before handing the pages to the pager.
         */
        private void initView() {
            vp_my_news = (ViewPager) findViewById(R.id.vp_my_news);
            iv_title_left = (ImageView) findViewById(R.id.iv_title_left);
            tv_title_middle = (TextView) findViewById(R.id.tv_title_middle);
            tv_title_middle.setText("当前任务");
            history_check = (TextView) findViewById(R.id.tv_title_right);
            history_check.setText("历史任务");
            history_check.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            iv_title_left.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });

            btn_rent = (RadioButton) findViewById(R.id.btn_brithday_remind);
            btn_lessee = (RadioButton) findViewById(R.id.btn_pay_remind);
            btn_lessee.setText("承租");
            btn_rent.setText("出租");
            iv_rent = (ImageView) findViewById(R.id.iv_brithday_remind);
            iv_lessee = (ImageView) findViewById(R.id.iv_pay_remind);
            rentTaskView = new RentTaskView(this);
            lesseeTaskView=new LesseeTaskView(this);
            lv_lessee_task = lesseeTaskView.getLv_lessee_task();

            // With both gestures enabled, pulling down calls onRefresh and pulling up calls
            // onLoadMore on this activity.
            lv_lessee_task.setPullLoadEnable(true);
            lv_lessee_task.setPullRefreshEnable(true);
            lv_lessee_task.setXListViewListener(this);
            vp_my_news.setOnPageChangeListener(changeListener);

            // Insertion order fixes the page indexes used everywhere else: 0 is rent, 1 is lessee.
            viewList.add(rentTaskView);
            viewList.add(lesseeTaskView);
            CustomerCarePageAdatper adatper = new CustomerCarePageAdatper(viewList);
            vp_my_news.setAdapter(adatper);

        }
        /**
         * Lets only the first selection of page 1 start a load; later selections keep the list
         * already shown, which onResume and the pull gestures refresh.
         */
        boolean isFirstEnter = true;
        /**
         * Keeps the tab styling in step with swipes and programmatic page changes; only
         * onPageSelected does any work.
         */
        ViewPager.OnPageChangeListener changeListener = new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                switch (position) {
                    case 0:
                        rentPress();
                        break;
                    case 1:
                        lesseePress();
                        if (isFirstEnter) {
                            isFirstEnter = false;
                            initRentList();
                        }
                        break;

                    default:
                        break;
                }
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }
        };

        /**
         * Marks the rent tab as selected by checking its button and colouring its text and
         * underline image blue, while greying the lessee tab. lesseePress is its mirror image.
         */
        private void rentPress() {
            btn_rent.setChecked(true);
            btn_lessee.setChecked(false);
            btn_rent.setTextColor(getResources().getColor(R.color.blue));
            btn_lessee.setTextColor(getResources().getColor(
                    R.color.footer_text_color_normal));
            iv_rent.setBackgroundColor(getResources().getColor(R.color.blue));
            iv_lessee.setBackgroundColor(getResources().getColor(R.color.light_gray));
        }

        private void lesseePress() {
            btn_rent.setChecked(false);
            btn_lessee.setChecked(true);
            btn_rent.setTextColor(getResources().getColor(
                    R.color.footer_text_color_normal));
            btn_lessee.setTextColor(getResources().getColor(R.color.blue));
            iv_rent.setBackgroundColor(getResources().getColor(R.color.light_gray));
            iv_lessee.setBackgroundColor(getResources().getColor(R.color.blue));
        }

        @Override
        protected void onResume() {
            // Reloads whichever page is showing each time the activity returns to the foreground.
            // Page 1 restarts the lessee list from page 1 through onRefresh; any other page asks
            // rentTaskView to refresh itself.
            if (vp_my_news.getCurrentItem()==1){
                onRefresh();
            }else{
                rentTaskView.onRefresh();
            }
            super.onResume();
        }

        private RadioButton[] mButtons;

        /**
         * Builds a two-entry button array from the first child of each tab layout. Each button is
         * tagged with its page index so one shared click listener can tell them apart. A first
         * child that is not a RadioButton makes the cast throw ClassCastException.
         */
        private void initHeaderBar() {
            LinearLayout llLeftTab = (LinearLayout) findViewById(R.id.info_ll_my);
            LinearLayout llRightTab = (LinearLayout) findViewById(R.id.info_ll_gentie);
            int tagIndex = 2;
            mButtons = new RadioButton[tagIndex];
            for (int i = 0; i < tagIndex; i++) {
                if (i==0){
                    mButtons[i] =  (RadioButton) llLeftTab
                            .getChildAt(0);
                }else{
                    mButtons[i] =  (RadioButton) llRightTab
                            .getChildAt(0);
                }
                mButtons[i].setTag(i);
                mButtons[i].setChecked(false);
                mButtons[i].setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The tag is the page index: 0 shows the rent page, 1 the lessee page. A
                        // page change also triggers onPageSelected, so the style call below
                        // repeats that styling.
                        int pos = (Integer) v.getTag();
                        switch (pos) {
                            case 0:
                                vp_my_news.setCurrentItem(0);
                                rentPress();
                                break;
                            case 1:
                                vp_my_news.setCurrentItem(1);
                                lesseePress();
                                break;
                        }
                    }
                });
            }
        }

        @Override
        protected void addToList() {
            // Registers this activity through app.addActivity; nothing happens when app is null.
            if (app != null) {
                app.addActivity(this);
            }
        }

        /**
         * Number of the last page requested for the lessee list. 0 means nothing has been
         * requested yet, so the first request asks for page 1.
         */
        private int pageNum = 0;

        /**
         * Requests the next page of the lessee task list. It sends the deviceType, deviceID,
         * version and token values read from sp, with an empty string for any missing key, plus
         * the page number.
         */
        protected void initRentList() {
            RequestParams params = new RequestParams();
            params.addQueryStringParameter("deviceType",
                    sp.getString("deviceType", ""));
            params.addQueryStringParameter("deviceID", sp.getString("deviceID", ""));
            params.addQueryStringParameter("version", sp.getString("version", ""));
            params.addQueryStringParameter("token", sp.getString("token", ""));
            // The page number is captured before sending so the failure handler can tell whether
            // pageNum has moved on since. For example, pageNum 2 becomes 3 and page 3 is
            // requested.
            final int requestedPage = ++pageNum;
            params.addQueryStringParameter("pageNum", requestedPage + "");
            MyHttpRequest.sendNetRequest(
                    this,
                    HttpRequest.HttpMethod.GET,
                    "http://203.0.113.10:20005/api/houseKeeper/rentTaskList",
                    params, new MyHttpRequest.MySuccessListener() {

                        @Override
                        public void onSuccess(String json) {
                            // The indicators are stopped before parsing, so they also stop when
                            // parsing throws or the page comes back empty.
                            onFinish();
                            LogUtil.e("TAG", "承租列表==>" + json);
                            try {
                                RentOutList taskList = JSONObject.parseObject(json,
                                        RentOutList.class);
                                if (taskList != null) {
                                    if (taskList.success) {
                                        // An empty page still leaves pageNum advanced, so the next
                                        // load-more asks for the page after it.
                                        if (taskList.data != null && taskList.data.size() > 0) {
                                            setLessListView(taskList.data);
                                        } else {
                                            showToast("没有更多数据了");
                                        }
                                    } else {
                                        showToast(taskList.errorMsg);
                                    }

                                } else {
                                    showToast("获取数据失败");
                                }
                            } catch (Exception e) {
                                // Any exception while parsing or merging ends here, including one
                                // thrown from setLessListView.
                                showToast("失败");
                            }
                        }
                    }, new MyHttpRequest.MyFailListener() {
                        @Override
                        public void onFail(HttpException t, String strMsg) {
                            // Rolls back only if no newer request has changed pageNum. A failed
                            // page 3 returns pageNum from 3 to 2, so the next load-more retries
                            // page 3. If onRefresh has since reset and asked for page 1, pageNum
                            // is 1 and is left alone.
                            if (pageNum == requestedPage) {
                                pageNum--;
                            }
                            onFinish();
                        }
                    });
        }

        /**
         * Merges a page of tasks into the list held by lesseeTaskView, then pushes it to the
         * adapter. The row click handler is reattached on every call, replacing the previous one.
         */
        protected void setLessListView(List<RentOutList.RentOutData> data) {
            if (lesseeTaskView!=null){
                adapter = lesseeTaskView.getAdapter();
                taskInfoList = lesseeTaskView.getTaskInfoList();
                // 只添加列表中尚未存在的任务
                for (int i = 0; i < data.size(); i++) {
                    // Linear search by id against every task already listed. With A and B shown, a
                    // page holding B and C appends only C, so a page fetched twice adds its rows
                    // once.
                    boolean flag=false;
                    for(RentOutList.RentOutData item:taskInfoList){
                        if (data.get(i).id.equals(item.id)){
                            flag=true;
                            break;
                        }
                    }
                    if (!flag){
                        taskInfoList.add(data.get(i));
                    }
                }
                if (taskInfoList != null && adapter != null) {
                    adapter.setData(taskInfoList);
                    adapter.notifyDataSetChanged();
                }
                // 承租任务点击
                lv_lessee_task.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View v, int pos,
                                            long id) {
                        // Rows are offset by the header row: pos 3 reads taskInfoList.get(2). pos
                        // 0, or any position beyond the list's size, does nothing.
                        Intent intent = null;
                        LogUtil.e("TAG", "dianji == >" + pos);
                        if (pos > 0 && pos <= taskInfoList.size()) {// 第0项为列表头
                            // Type checks run first. An appointment or requirement task that is
                            // accepted or resolved returns inside its block. Any other status
                            // falls through to the status chain below, which applies to tasks of
                            // every type.
                            if (Constant.INTERFACE_TASK_APPOINTMENT.equals(taskInfoList.get(pos - 1).taskType)) {// 看房任务
                                if (Constant.INTERFACE_APPOINTMENT_ACCEPT
                                        .equals(taskInfoList.get(pos - 1).taskStatus)) {
                                    intent = new Intent(mContext,
                                            OrderDetailForTaskActivity.class);
                                    intent.putExtra("id", taskInfoList.get(pos - 1).id);
                                    intent.putExtra("contractId",
                                            taskInfoList.get(pos - 1).contractId);
                                    intent.putExtra("houseId",
                                            taskInfoList.get(pos - 1).houseId);
                                    intent.putExtra("type", 1);
                                    startActivity(intent);
                                    return;
                                } else if (Constant.INTERFACE_APPOINTMENT_RESOLVED.equals(taskInfoList
                                        .get(pos - 1).taskStatus)) {// 看房完成
                                    Toast.makeText(mContext, "该行程已完成了", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                            }
                            if (Constant.INTERFACE_TASK_REQUIREMENT.equals(taskInfoList.get(pos - 1).taskType)) {// 需求任务
                                if (Constant.INTERFACE_APPOINTMENT_ACCEPT.equals(taskInfoList.get(pos - 1).taskStatus)) {
                                    intent = new Intent(mContext, NeedForTaskActivity.class);
                                    intent.putExtra("id", taskInfoList.get(pos - 1).id);
                                    intent.putExtra("contractId", taskInfoList.get(pos - 1).contractId);
                                    intent.putExtra("houseId", taskInfoList.get(pos - 1).houseId);
                                    intent.putExtra("type", 1);
                                    startActivity(intent);
                                    return;
                                }
                                else if (Constant.INTERFACE_APPOINTMENT_RESOLVED.equals(taskInfoList.get(pos - 1).taskStatus)) {// 需求完成
                                    Toast.makeText(mContext, "该行程已完成了", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                            }
                            // Both handover statuses open the same delivery screen and differ only
                            // in hasDelivery: false here, true for INTERFACE_REJECT.
                            if (Constant.INTERFACE_WY_DELIVERY
                                    .equals(taskInfoList.get(pos - 1).taskStatus)) {// 待交房
                                intent = new Intent(mContext,
                                        PropertyDeliveryDetailsActivity.class);
                                intent.putExtra("id", taskInfoList.get(pos - 1).id);
                                intent.putExtra("contractId",
                                        taskInfoList.get(pos - 1).contractId);
                                intent.putExtra("houseId", taskInfoList.get(pos - 1).houseId);
                                // type is sent as the string "1" to the delivery screen but as int
                                // 1 to the other screens, so each receiver must read it with the
                                // matching getter.
                                intent.putExtra("type", "1");
                                intent.putExtra("hasDelivery", false);
                                intent.putExtra("isTask", "Y");
                                startActivity(intent);
                            } else if (Constant.INTERFACE_REJECT
                                    .equals(taskInfoList.get(pos - 1).taskStatus)) {// 已交房
                                intent = new Intent(mContext,
                                        PropertyDeliveryDetailsActivity.class);
                                intent.putExtra("id", taskInfoList.get(pos - 1).id);
                                intent.putExtra("contractId",
                                        taskInfoList.get(pos - 1).contractId);
                                intent.putExtra("houseId", taskInfoList.get(pos - 1).houseId);
                                intent.putExtra("type", "1");
                                intent.putExtra("isTask", "Y");
                                intent.putExtra("hasDelivery", true);
                                startActivity(intent);
                            } else if (Constant.INTERFACE_WAIT_SIGN
                                    .equals(taskInfoList.get(pos - 1).taskStatus)) {// 签约中
                                // Signing tasks open the contract screen with isOwner false and no
                                // type-specific extras.
                                intent = new Intent(mContext, ContractDetailActivity.class);
                                intent.putExtra("contractId",
                                        taskInfoList.get(pos - 1).contractId);
                                intent.putExtra("houseId", taskInfoList.get(pos - 1).houseId);
                                intent.putExtra("type", 1);
                                intent.putExtra("id", taskInfoList.get(pos - 1).id);
                                intent.putExtra("isOwner", false);
                                startActivity(intent);
                            }
                            else if (Constant.INTERFACE_WAIT_RESPONSE.equals(taskInfoList.get(pos - 1).taskStatus)) {// 等待用户响应
                                Toast.makeText(mContext, "请等待用户响应", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            else if (Constant.INTERFACE_WY_DELIVERY_CONFIRM.equals(taskInfoList.get(pos - 1).taskStatus)) {// 等待用户确认
                                Toast.makeText(mContext, "请等待用户确认", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            else if (Constant.INTERFACE_TERMINATION.equals(taskInfoList.get(pos - 1).taskStatus)) {// 合同已被终止
                                Toast.makeText(mContext, "该合同已被终止", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            else if (Constant.INTERFACE_FINISH.equals(taskInfoList.get(pos - 1).taskStatus)) {// 签约已完成
                                Toast.makeText(mContext, "该签约已完成了", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            else if (Constant.INTERFACE_TIMEOUT.equals(taskInfoList.get(pos - 1).taskStatus)) {// 签约已超时
                                Toast.makeText(mContext, "该签约已经超时了", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            else if (Constant.INTERFACE_APPOINTMENT_RESOLVED.equals(taskInfoList.get(pos - 1).taskStatus)) {// 看房完成
                                Toast.makeText(mContext, "该行程已完成了", Toast.LENGTH_SHORT).show();
                                return;
                            }
                        }
                    }
                });
            }

        }

        @Override
        public void onRefresh() {
            // Resets paging and empties the shown list before requesting page 1, so a pull-down
            // rebuilds the list from scratch. notifyDataSetChanged runs first so the old rows
            // disappear while the request is pending.
            pageNum = 0;
            taskInfoList.clear();
            lesseeTaskView.getAdapter().notifyDataSetChanged();
            initRentList();
        }

        @Override
        public void onLoadMore() {
        // Asks for page pageNum + 1; the new rows arrive through setLessListView's merge.
        initRentList();
        }
        private void onFinish() {
            // Stops both indicators, whichever gesture started the request, and stamps the header
            // with the time from CommonUtils.getCurrentTime.
            lv_lessee_task.stopRefresh();
            lv_lessee_task.stopLoadMore();

            lv_lessee_task.setRefreshTime(CommonUtils.getCurrentTime(mContext));
        }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Passes every key, back included, straight to the base class.
        return super.onKeyDown(keyCode, event);
    }
}
