/*
 * Shows one house's communication records on two swipeable pages, type "1" on the left list and
 * type "2" on the right, and lets the user add a new record. Each page fetches its own paged list
 * and keeps its own list, adapter, page counter and loaded flag, and currentIndex routes refresh,
 * load-more, dictionary and save actions to the page on screen. A page's first fetch happens only
 * when it is first shown, and its loaded flag stops a second first-fetch. Adding a record runs in
 * order: the title's right button opens a form dialog, the result field fetches dictionary entries
 * for the current page, the chosen entry decides which date and time rows appear, and save
 * validates, posts the record and then refreshes the current page.
 */
package com.valmedex.wiwj.empty;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.TimePicker;

import com.alibaba.fastjson.JSONObject;
import com.valmedex.wiwj.R;
import com.valmedex.wiwj.adapter.CommunicationAdapter;
import com.valmedex.wiwj.adapter.CustomerCarePageAdatper;
import com.valmedex.wiwj.adapter.DialogAdapter;
import com.valmedex.wiwj.base.BaseActivity;
import com.valmedex.wiwj.bean.CommunicateBean;
import com.valmedex.wiwj.bean.CommunicationListResultBean;
import com.valmedex.wiwj.bean.ContactDictResult;
import com.valmedex.wiwj.bean.EntrustDetialResult;
import com.valmedex.wiwj.utils.AbDateUtil;
import com.valmedex.wiwj.utils.CommonUtils;
import com.valmedex.wiwj.newversion.utils.LogUtil;
import com.valmedex.wiwj.utils.MyHttpRequest;
import com.valmedex.wiwj.widget.XListView;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.app.common.vo.GetDictDataRequest;
import org.app.followup.vo.DictTypeVO;
import org.app.houseKeeper.vo.ContactResultListRequest;
import org.app.houseKeeper.vo.ContactResultListVO;

import com.valmedex.wiwj.utils.Constant;
public class HouseCommunicationActivity extends BaseActivity implements View.OnClickListener,
        XListView.IXListViewListener {

    private TextView title;

    private TextView tv_title_right;

    /**
     * Dictionary entries from the latest getDictData reply; it is replaced on every successful
     * fetch.
     */
    public List<DictTypeVO> contactList;

    private String houseId;

    private Calendar calendar;

    /**
     * Maps each dictionary display name to its id; sendCommunicateResult uses it to turn the
     * chosen result text into resultType.
     */
    private Map<String, String> contactMap;

    private TextView tv_communication_date;

    private TextView tv_communication_time;

    private TextView tv_communication_result;

    private EditText et_communication_remark;

    private ArrayList<ContactResultListVO> ownerList;

    private ArrayList<ContactResultListVO> renterList;

    private CommunicationAdapter ownerAdapter;

    private CommunicationAdapter renterAdapter;

    private CustomerCarePageAdatper adapter;

    private ImageView back;

    private XListView sfXListView;

    private XListView cfXListView;

    private ViewPager viewPager;

    private ArrayList<View> viewList = new ArrayList<View>();

    /**
     * Index of the page on screen, 0 for the left list and 1 for the right; only onPageSelected
     * changes it.
     */
    private int currentIndex;

    private RadioButton[] mRadioButtons;

    private TextView tv_order_register, tv_order_record;

    private RadioButton btn_left, btn_right;

    private ImageView iv_mycustomer_left, iv_mycustomer_right, iv_communication_line,
            iv_communication_line_1;

    private ProgressDialog listDialog;

    private Dialog communicationDialog;

    private LinearLayout ll_communication_date, ll_communication_time;

    /**
     * Set once the right list has had its first fetch, so swiping back to it does not request page
     * 1 again.
     */
    private boolean orderLoaded = false;

    private boolean entrustLoaded = false;

    /**
     * Last page number requested for the left list; initowner increments it before each request
     * and onRefresh resets it to 0.
     */
    private int currentEntrustPage = 0;

    private int currentOrderPage = 0;

    private List<String> contactNameList;

    /**
     * timeStr and time hold the last picked time and date text; resultStr holds the chosen result,
     * which dateStartSelect reads for its three-day limit.
     */
    private String timeStr, time, resultStr;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before the base class's onCreate runs.
        setContentView(R.layout.activity_house_comnunication);
        super.onCreate(savedInstanceState);
        // houseId is null if the caller passed no "houseId" extra; list requests send it as is,
        // and the save request substitutes an empty string.
        houseId = getIntent().getStringExtra("houseId");
        initView();
        initTitleBar();
        // currentIndex still holds its initial 0 here, so the left list loads first; its flag is
        // set so that onPageSelected will not fetch page 1 a second time.
        if (currentIndex == 0) {
        	entrustLoaded = true;
            initowner();
        } else {
        	orderLoaded = true;
            initRenter();
        }
        viewPager.setCurrentItem(currentIndex);
    }

    private void initView() {
        title = (TextView) findViewById(R.id.tv_title_middle);
        back = (ImageView) findViewById(R.id.iv_title_left);
        tv_title_right = (TextView) findViewById(R.id.tv_title_right);
        tv_title_right.setText("添加");
        calendar = Calendar.getInstance();
        viewPager = (ViewPager) findViewById(R.id.my_customer_viewpager);
        btn_left = (RadioButton) findViewById(R.id.btn_mycustomer_left);
        btn_right = (RadioButton) findViewById(R.id.btn_mycustomer_right);
        iv_mycustomer_left = (ImageView) findViewById(R.id.iv_mycustomer_left);
        iv_mycustomer_right = (ImageView) findViewById(R.id.iv_mycustomer_right);

        title.setText("沟通记录");
        back.setOnClickListener(this);
        // 添加viewpage的view
        if (viewList != null) {
            // Clearing first keeps the pager at exactly two pages if this runs again.
            viewList.clear();
            // Both lists are inflated without a parent because the pager adapter attaches them;
            // both report to this activity, so onRefresh and onLoadMore decide the target list by
            // currentIndex, not by which list fired.
            sfXListView = (XListView) getLayoutInflater().inflate(
                    R.layout.xlistview_layout, null);
            cfXListView = (XListView) getLayoutInflater().inflate(
                    R.layout.xlistview_layout, null);

            sfXListView.setPullLoadEnable(true);
            sfXListView.setPullRefreshEnable(true);
            sfXListView.setXListViewListener(this);
            cfXListView.setPullLoadEnable(true);
            cfXListView.setPullRefreshEnable((true));
            cfXListView.setXListViewListener(this);

            viewList.add(sfXListView);
            viewList.add(cfXListView);
        }
        // Must follow the inflation above, because initAdapter binds adapters to both list views
        // and builds the pager from viewList.
        initAdapter();
        tv_title_right.setOnClickListener(this);
    }

    @Override
    protected void addToList() {

    }

    @Override
    public void onClick(View v) {
        // Besides the title bar, the dialog's date, time, result and save views are routed here,
        // because showMyDialog registers this activity as their listener.
        switch (v.getId()) {
            case R.id.iv_title_left:
                finish();
                break;

            case R.id.tv_title_right:
                showMyDialog();
                break;

            case R.id.tv_communication_date:
                dateStartSelect(tv_communication_date);
                break;

            case R.id.tv_communication_time:
                setTime(tv_communication_time);
                break;

            // The dictionary parent id depends on the page on screen, so the two pages offer
            // different result choices.
            case R.id.tv_communication_result:
                if (currentIndex == 0) {
                    getDictData(Constant.SF_COMMUNICTION);
                } else if (currentIndex == 1) {
                    getDictData(Constant.CF_COMMUNICTION);
                }
                break;

            case R.id.tv_communication_save:
                // The record type sent matches the page, "1" for the left list and "2" for the
                // right; nothing is sent if validation fails.
                if (checkCommunication()) {
                    if (currentIndex == 0) {
                        sendCommunicateResult("1");
                    } else if (currentIndex == 1) {
                        sendCommunicateResult("2");
                    }
                }
                break;
            default:

                break;
        }
    }

    /**
     * 顶部RadioButton左边状态
     */
    private void leftPress() {
        btn_left.setChecked(true);
        btn_right.setChecked(false);
        btn_left.setTextColor(getResources().getColor(R.color.blue));
        btn_right.setTextColor(getResources().getColor(R.color.footer_text_color_normal));
        iv_mycustomer_left.setBackgroundColor(getResources().getColor(R.color.blue));
        iv_mycustomer_right.setBackgroundColor(getResources().getColor(R.color.light_gray));
    }

    /**
     * 顶部RadioButton右边状态
     */
    private void rightPress() {
        btn_left.setChecked(false);
        btn_right.setChecked(true);
        btn_left.setTextColor(getResources().getColor(R.color.footer_text_color_normal));
        btn_right.setTextColor(getResources().getColor(R.color.blue));
        iv_mycustomer_left.setBackgroundColor(getResources().getColor(R.color.light_gray));
        iv_mycustomer_right.setBackgroundColor(getResources().getColor(R.color.blue));
    }

    /**
     * 初始化头部切换按钮
     */
    public void initTitleBar() {
        LinearLayout llLeftTab = (LinearLayout) findViewById(R.id.info_ll_left);
        LinearLayout llRightTab = (LinearLayout) findViewById(R.id.info_ll_right);
        /***
         * 初始化按钮
         */
        mRadioButtons = new RadioButton[2];

        // Index 0 takes the first child of the left tab and index 1 the first child of the right
        // tab; the tag stores the index so the shared click code can tell them apart.
        for (int i = 0; i < 2; i++) {
            if (i == 0) {
                mRadioButtons[i] = (RadioButton) (llLeftTab.getChildAt(0));
            } else {
                mRadioButtons[i] = (RadioButton) (llRightTab.getChildAt(0));
            }
            mRadioButtons[i].setTag(i);
            mRadioButtons[i].setChecked(false);
            mRadioButtons[i].setOnClickListener(new View.OnClickListener() {

                @SuppressWarnings("deprecation")
                @Override
                public void onClick(View v) {
                    // Only the pager is moved here; currentIndex and the lazy first fetch are
                    // handled by onPageSelected when the page actually changes.
                    int pos = (Integer) v.getTag();
                    switch (pos) {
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
        // The initial look for page 0 is set directly here rather than through leftPress.
        mRadioButtons[0].setChecked(true);
        mRadioButtons[0].setTextColor(getResources().getColor(R.color.footer_text_color_pressed));
        iv_mycustomer_left.setBackgroundColor(getResources().getColor(R.color.blue));
        iv_mycustomer_right.setBackgroundColor(getResources().getColor(R.color.light_gray));
    }

    /**
     * viewpage的滑动监听
     */
    private ViewPager.OnPageChangeListener changeListener = new ViewPager.OnPageChangeListener() {
		
		@Override
		public void onPageSelected(int position) {
			switch (position) {
            case 0:
                // currentIndex is updated before anything else so that later refresh, load-more
                // and save calls target this page.
                currentIndex = 0;
                leftPress();
                // The first visit to a page fetches its page 1; later visits keep whatever is
                // already loaded.
                if(!entrustLoaded){
                	initowner();
                	entrustLoaded=true;
                }
                break;
            case 1:
                currentIndex = 1;
                rightPress();
                if(!orderLoaded){
                	initRenter();
                	orderLoaded=true;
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
     * 沟通记录刷新
     */
    @Override
    public void onRefresh() {
        switch (currentIndex) {
            case 0:
                // The list is emptied and the page counter reset to 0, so the next request asks
                // for page "1"; the list stays empty until the reply arrives. Saving a record also
                // calls this method to reload the current page.
                ownerList.clear();
                ownerAdapter.notifyDataSetChanged();
                currentEntrustPage = 0;
                initowner();
                break;
            case 1:
                renterList.clear();
                renterAdapter.notifyDataSetChanged();
                currentOrderPage = 0;
                initRenter();
                break;

            default:
                break;
        }
    }

    /**
     * 沟通记录加载
     */
    @Override
    public void onLoadMore() {
        // No counter handling is needed here because initowner and initRenter advance their own
        // page counter before sending.
        switch (currentIndex) {
            case 0:
                initowner();
                break;
            case 1:
                initRenter();
                break;

            default:
                break;
        }
    }

    /**
     * 初始化适配器
     */
    private void initAdapter() {
        ownerList = new ArrayList<ContactResultListVO>();
        // Each adapter is built on its own list, and later appends to that list are shown after
        // notifyDataSetChanged.
        ownerAdapter = new CommunicationAdapter(mContext, ownerList);
        sfXListView.setAdapter(ownerAdapter);
        // Taps on list items are not handled; the listener body is empty.
        sfXListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                    long id) {
            	

            }
        });
        renterList = new ArrayList<ContactResultListVO>();
        renterAdapter = new CommunicationAdapter(mContext, renterList);
        cfXListView.setAdapter(renterAdapter);
        cfXListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                    long id) {
            	
            }
        });
        // Page order follows viewList, so pager index 0 is the left list and 1 is the right,
        // matching currentIndex.
        adapter = new CustomerCarePageAdatper(viewList);
        viewPager.setOnPageChangeListener(changeListener);
        viewPager.setAdapter(adapter);

    }

    /***
     * 业主沟通记录数据请求
     */
    private void initowner() {
    	
        ContactResultListRequest contactResultListRequest = new ContactResultListRequest();
        // Session values come from shared preferences, with an empty string for any missing key.
        contactResultListRequest.setDeviceID(sp.getString("deviceID", ""));
        contactResultListRequest.setDeviceType(sp.getString("deviceType", ""));
        contactResultListRequest.setToken(sp.getString("token", ""));
        contactResultListRequest.setVersion(sp.getString("version", ""));
        contactResultListRequest.setHouseid(houseId);
        contactResultListRequest.setType("1");
        // Pre-increment means the counter always holds the last page asked for. For example, after
        // a refresh it goes from 0 to 1 and "1" is sent, and the next load-more sends "2".
        contactResultListRequest.setPageNum(""+(++currentEntrustPage));
        String json = JSONObject.toJSONString(contactResultListRequest);
        MyHttpRequest.sendNetVoRequest(mContext, "http://203.0.113.10:20005/api/houseKeeper/contactResultList",
                json,new MyHttpRequest.MyNetSuccessListener() {

					@Override
					public void onSuccess(String result) {
						// The refresh and load-more indicators are stopped before the reply is
						// checked, so they end even on an empty or failed reply.
						onOwnerFinish();
						LogUtil.d("TAG", "沟通记录列表业主"+ result);
		                if (CommonUtils.isNull(result)) {
		                    showToast("返回的json为空");
		                    return;
		                }
                        CommunicationListResultBean cListResultBean = JSONObject.parseObject(result, CommunicationListResultBean.class);
                        if (cListResultBean.success) {
                        	// New rows are appended after earlier pages. An empty page only shows
                        	// a toast and does not roll the counter back, so the next load-more
                        	// asks for the page after it.
                        	if (cListResultBean.data != null && cListResultBean.data.size() > 0) {
                        		ownerList.addAll(cListResultBean.data);
                                ownerAdapter.setData(ownerList);
                                ownerAdapter.notifyDataSetChanged();
							}else {
                                showToast("未查询到数据");
                            }
						}else {
                            showToast(cListResultBean.errorMsg);
                        }
					}
				}, new MyHttpRequest.MyNetFailListener() {
					@Override
					public void onFail() {
						onOwnerFinish();
						// Rolling back on a network failure makes the next refresh or load-more
						// request the same page again.
						currentEntrustPage--;
					}
				});

    }

    /***
     * 租客沟通记录数据请求
     */
    private void initRenter() {
    	
        ContactResultListRequest contactResultListRequest = new ContactResultListRequest();
        contactResultListRequest.setDeviceID(sp.getString("deviceID", ""));
        contactResultListRequest.setDeviceType(sp.getString("deviceType", ""));
        contactResultListRequest.setToken(sp.getString("token", ""));
        contactResultListRequest.setVersion(sp.getString("version", ""));
        contactResultListRequest.setHouseid(houseId);
        contactResultListRequest.setType("2");
        // Same paging as the left list, using its own counter: 0 becomes 1 on the first request
        // after a refresh.
        contactResultListRequest.setPageNum(""+(++currentOrderPage));
        String json = JSONObject.toJSONString(contactResultListRequest);
        MyHttpRequest.sendNetVoRequest(mContext, "http://203.0.113.10:20005/api/houseKeeper/contactResultList",
                json,new MyHttpRequest.MyNetSuccessListener() {
					@Override
					public void onSuccess(String result) {
						onRenterFinish();
						LogUtil.d("TAG", "沟通记录列表租客"+ result);
						if (CommonUtils.isNull(result)) {
		                    showToast("返回的json为空");
		                    return;
		                }
                        CommunicationListResultBean cListResultBean = JSONObject.parseObject(result, CommunicationListResultBean.class);
                        if (cListResultBean.success) {
                        	if (cListResultBean.data != null && cListResultBean.data.size() > 0) {
                        		renterList.addAll(cListResultBean.data);
                                renterAdapter.setData(renterList);
                                renterAdapter.notifyDataSetChanged();
							}else {
                                showToast("未查询到数据");
                            }
						}else {
                            showToast(cListResultBean.errorMsg);
                        }
						
					}
				}, new MyHttpRequest.MyNetFailListener() {
					@Override
					public void onFail() {
						onRenterFinish();
						// Undoes the increment from the failed request so the page is retried next
						// time.
						currentOrderPage--;
					}
				});

    }

    /**
     * 沟通记录结论字典值
     */
    private void getDictData(String dictId) {
        // No failure listener is passed, so a network failure leaves the form unchanged with no
        // message.
        final GetDictDataRequest getDictDataRequest = new GetDictDataRequest();
        getDictDataRequest.setParentDictId(dictId);
        getDictDataRequest.setDeviceID(sp.getString("deviceID", ""));
        getDictDataRequest.setDeviceType(sp.getString("deviceType", ""));
        getDictDataRequest.setToken(sp.getString("token", ""));
        getDictDataRequest.setVersion(sp.getString("version", ""));
        String json = JSONObject.toJSONString(getDictDataRequest);
        MyHttpRequest.sendNetVoRequest(mContext, "http://203.0.113.10:20005/api/getDictData",
                json,new MyHttpRequest.MyNetSuccessListener() {

					@Override
					public void onSuccess(String result) {
						LogUtil.d("TAG", "沟通记录字典值"+ result);
						if (CommonUtils.isNull(result)) {
		                    showToast("返回的json为空");
		                    return;
		                }
                        ContactDictResult dResult = JSONObject.parseObject(result, ContactDictResult.class);
                        if (dResult.success) {
                            // All three collections are rebuilt on each successful reply. If two
                            // entries share a display name, both names appear in the list but the
                            // map keeps the later id.
                            contactList = new ArrayList<DictTypeVO>();
                            contactMap = new HashMap<String, String>();
                            contactNameList = new ArrayList<String>();
                            if(dResult.data != null && dResult.data.size() > 0){
                            	contactList.addAll(dResult.data);
                                for (int i = 0; i < contactList.size(); i++) {
                                    contactNameList.add(contactList.get(i).getDictTypeName());
                                    contactMap.put(contactList.get(i).getDictTypeName(), contactList.get(i).getId());
                                }
                                // The picker opens only when at least one entry came back, and it
                                // writes the chosen name into the result field.
                                showListDialog(contactNameList, tv_communication_result);
							}else {
                                showToast("未查询到数据");
                            }
						}else {
                            showToast(dResult.errorMsg);
                        }
					}

				});

    }

    /**
     * 租客沟通列表停止
     */
    private void onRenterFinish() {
    	// Both indicators are stopped because this runs after either a refresh or a load-more, and
    	// it is not known which one started the request.
    	cfXListView.stopRefresh();
        cfXListView.stopLoadMore();
        cfXListView.setRefreshTime(CommonUtils.getCurrentTime(mContext));

    }

    /**
     * 业主沟通列表停止
     */
    private void onOwnerFinish() {
        sfXListView.stopRefresh();
        sfXListView.stopLoadMore();
        sfXListView.setRefreshTime(CommonUtils.getCurrentTime(mContext));
    }

    private void showMyDialog() {
        // The Dialog object is reused, but its content is inflated anew on every open, so the form
        // always starts empty and all field references point at the new views.
        if (null == communicationDialog) {
        	communicationDialog = new Dialog(mContext, R.style.dialog);
        }
        View contentView = View.inflate(mContext, R.layout.communication_dialog, null);
        communicationDialog.setContentView(contentView);
        communicationDialog.show();
        tv_communication_date = (TextView) communicationDialog.findViewById(R.id.tv_communication_date);
        tv_communication_time = (TextView) communicationDialog.findViewById(R.id.tv_communication_time);
        ll_communication_date = (LinearLayout) communicationDialog.findViewById(R.id.ll_communication_date);
        ll_communication_time = (LinearLayout) communicationDialog.findViewById(R.id.ll_communication_time);
        // Only the date row and its divider are hidden here; a result pick in showListDialog then
        // decides which rows appear.
        ll_communication_date.setVisibility(View.GONE);
        tv_communication_date.setHintTextColor(getResources().getColor(R.color.red));
        tv_communication_time.setHintTextColor(getResources().getColor(R.color.red));
        tv_communication_result = (TextView) communicationDialog.findViewById(R.id.tv_communication_result);
        tv_communication_result.setHintTextColor(getResources().getColor(R.color.red));
        et_communication_remark = (EditText) communicationDialog.findViewById(R.id.et_communication_remark);
        et_communication_remark.setHintTextColor(getResources().getColor(R.color.red));
        TextView tv_communication_save = (TextView) communicationDialog.findViewById(R.id.tv_communication_save);
        iv_communication_line = (ImageView) communicationDialog.findViewById(R.id.iv_communication_line);
        iv_communication_line_1 = (ImageView) communicationDialog.findViewById(R.id.iv_communication_line_1);
        iv_communication_line.setVisibility(View.GONE);
        // These clicks go to this activity's onClick, which switches on their ids.
        tv_communication_date.setOnClickListener(this);
        tv_communication_time.setOnClickListener(this);
        tv_communication_result.setOnClickListener(this);
        tv_communication_save.setOnClickListener(this);
    }

    public void setTime(final TextView tv) {
        TimePickerDialog.OnTimeSetListener listener = new TimePickerDialog.OnTimeSetListener() {

            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                String strHour = "";
                String strMinute = "";
                // Hour and minute are zero-padded to two digits; for example, 9 and 5 become
                // "09:05".
                if (hourOfDay < 10) {
                    strHour = "0" + hourOfDay;
                } else {
                    strHour = "" + hourOfDay;
                }
                if (minute < 10) {
                    strMinute = "0" + minute;
                } else {
                    strMinute = "" + minute;
                }
                timeStr = strHour + ":" + strMinute;
                tv.setText(timeStr);
            }
        };

        // The picker starts at the time held by the calendar created in initView, in 24-hour mode.
        TimePickerDialog dialog = new TimePickerDialog(this, listener, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true);
        dialog.show();
    }

    private void dateStartSelect(final TextView tv) {
        DatePickerDialog.OnDateSetListener l = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                    int dayOfMonth) {
                // monthOfYear is zero-based, so 1 is added. Fields are not padded; for example,
                // month index 2 and day 7 give "<year>-3-7".
                time = year + "-" + (monthOfYear + 1) + "-" + dayOfMonth;
                // 约定日期不能早于当前日期，申请延期时不能晚于当前日期三天
                String currentTime = AbDateUtil.getCurrentDate("yyyy-MM-dd");
                LogUtil.e("STARTTIME", time);
                Date startDate = AbDateUtil.getDateByFormat(time, "yyyy-MM-dd");
                Date currentDate = AbDateUtil.getDateByFormat(currentTime, "yyyy-MM-dd");
                // The checks below treat dayCount as the number of days from today to the picked
                // date. A negative count is always rejected, and a count above 3 is rejected only
                // when the chosen result is 申请延期; a rejected pick leaves the field's text
                // unchanged.
                int dayCount = AbDateUtil.getOffectDay(startDate.getTime(), currentDate.getTime());
                if ("申请延期".equals(resultStr) && dayCount > 3) {
                    showToast("约定日期不能大于当前时间三天");
                    return;
                }
                if(dayCount < 0){
                    showToast("约定日期不能早于当前日期");
                    return;
                }
                tv.setText(time);
            }
        };
        DatePickerDialog dialog = new DatePickerDialog(this, l, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        dialog.show();
    }

    /**
     * 添加沟通检查
     *
     * @return
     */
    private boolean checkCommunication() {
        // Result and remark are always required, while date and time are required only when their
        // rows are visible.
        if (CommonUtils.isNull(tv_communication_result.getText().toString().trim())) {
            showToast("请填写沟通结论");
            return false;
        }
        if (ll_communication_date.getVisibility() == View.VISIBLE && CommonUtils.isNull(tv_communication_date.getText().toString().trim())) {
            showToast("请填写约定日期");
            return false;
        }
        if (ll_communication_time.getVisibility() == View.VISIBLE && CommonUtils.isNull(tv_communication_time.getText().toString().trim())) {
            showToast("请填写约定时间");
            return false;
        }
        if (CommonUtils.isNull(et_communication_remark.getText().toString().trim())) {
            showToast("请填写备注");
            return false;
        }
        return true;
    }

    /**
     * 沟通记录字典值数据展示
     */
    private void showListDialog(final List<String> list, final TextView tv) {
        // The dialog object is reused across picks, and its list content is replaced each time it
        // is shown.
        if (listDialog == null) {
            listDialog = new ProgressDialog(mContext);
        }
        listDialog.setCanceledOnTouchOutside(true);
        listDialog.show();
        listDialog.setContentView(R.layout.items_dialog);
        ListView listView = (ListView) listDialog.findViewById(R.id.lv_dialog);
        DialogAdapter adapter = new DialogAdapter(mContext, list);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                    long id) {
                // The chosen name is written into the result field, and resultStr is reread from
                // it for the date check in dateStartSelect.
                tv.setText(list.get(position));
                resultStr = tv_communication_result.getText().toString().trim();
                // All optional rows are hidden first, so switching results never leaves a stale
                // row visible. Text already typed in a hidden row stays, but validation and saving
                // skip hidden rows.
                ll_communication_date.setVisibility(View.GONE);
                iv_communication_line.setVisibility(View.GONE);
                ll_communication_time.setVisibility(View.GONE);
                iv_communication_line_1.setVisibility(View.GONE);
                if (!CommonUtils.isNull(resultStr)) {
                    // These four results reveal the date row only. 约定看房 reveals both date and
                    // time, and any other result shows neither.
                    if ("申请延期".equals(resultStr) || "同意实勘".equals(resultStr) || "约定签约".equals(resultStr) || "约定面谈".equals(resultStr)) {
                        ll_communication_date.setVisibility(View.VISIBLE);
                        iv_communication_line.setVisibility(View.VISIBLE);
                    }
                    if ("约定看房".equals(resultStr)) {
                        ll_communication_date.setVisibility(View.VISIBLE);
                        iv_communication_line.setVisibility(View.VISIBLE);
                        ll_communication_time.setVisibility(View.VISIBLE);
                        iv_communication_line_1.setVisibility(View.VISIBLE);
                    }
                }
                if (listDialog != null && listDialog.isShowing()) {
                    listDialog.dismiss();
                }
            }
        });
    }

    /**
     * 保存沟通结论
     */
    private void sendCommunicateResult(String type) {
        CommunicateBean cBean = new CommunicateBean();
        cBean.customId = "";
        cBean.deviceID = sp.getString("deviceID", "");
        cBean.deviceType = sp.getString("deviceType", "");
        cBean.id = "";
        cBean.token = sp.getString("token", "");
        cBean.type = type;
        cBean.version = sp.getString("version", "");
        cBean.result = et_communication_remark.getText().toString().trim();
        // The time row is shown only together with the date row, so a visible time row means "date
        // time" is sent, for example "D 09:05" when the date field holds "D". Otherwise the date
        // alone is sent if its row is visible and filled, and an empty string in every other case.
        if (ll_communication_time.getVisibility() == View.VISIBLE) {
            if (!CommonUtils.isNull(tv_communication_date.getText().toString().trim())) {
                cBean.agreeddate = tv_communication_date.getText().toString().trim() + " "+ tv_communication_time.getText().toString().trim();
            } else {
                cBean.agreeddate = "";
            }
        } else {
            if (ll_communication_date.getVisibility() == View.VISIBLE && !CommonUtils.isNull(tv_communication_date.getText().toString().trim())) {
                cBean.agreeddate = tv_communication_date.getText().toString().trim();
            } else {
                cBean.agreeddate = "";
            }
        }
        // The result text can be set only by a dictionary pick, so contactMap has been filled by
        // the fetch that produced it.
        cBean.resultType = contactMap.get(tv_communication_result.getText().toString().trim());
        if (CommonUtils.isNull(houseId)) {
            cBean.houseId = "";
        } else {
            cBean.houseId = houseId;
        }
        cBean.roomId = "";
        String json = JSONObject.toJSONString(cBean);
        RequestParams params = new RequestParams();
        // Unlike the list requests, the record is posted as a form field named "data" that holds
        // the JSON text.
        params.addBodyParameter("data", json);
        MyHttpRequest.sendNetRequest(mContext, HttpRequest.HttpMethod.POST, "http://203.0.113.10:20005/api/houseKeeper/v1/saveContactResult", params, new MyHttpRequest.MySuccessListener() {

			@Override
			public void onSuccess(String result) {
				// An unparseable reply lands in the catch block and shows the same failure toast
				// as a null parse result.
				try {
					EntrustDetialResult dResult = JSONObject.parseObject(result, EntrustDetialResult.class);
                    if (dResult != null) {
                        if (dResult.success) {
                            // On success the form closes and onRefresh reloads the page on screen
                            // from page 1, so the new record appears.
                            if(communicationDialog != null && communicationDialog.isShowing()){
                            	communicationDialog.dismiss();
                            }
                            showToast("提交成功");
                            onRefresh();
                        } else {
                            showToast(dResult.errorMsg);
                        }
                    } else {
                        showToast("提交失败");
                    }
				} catch (Exception e) {
					showToast("提交失败");
				}
			}
		});

    }
}
