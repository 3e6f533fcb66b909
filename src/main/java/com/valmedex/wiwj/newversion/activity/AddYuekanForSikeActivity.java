/*
 * Lets the user enter one visit appointment for a single tenant across one or more chosen houses.
 * The tenant's name, number, id and order come from the launching Intent. Houses are picked in
 * SelectAboutHouseActivity and come back through onActivityResult. They are shown as removable
 * rows in ll_action and mirrored as HouseAndRoomIdVO entries in the shared stvpmr request.
 * saveYuekan checks that houses and a time from the TimeSelector are present, fills the request
 * and posts it, then either finishes or opens the private-guest list depending on where the screen
 * was opened from.
 */
package com.valmedex.wiwj.newversion.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valmedex.wiwj.R;
import com.valmedex.wiwj.base.BaseActivity;
import com.valmedex.wiwj.customerdevelop.SelectedHouseVO4YueKan;
import com.valmedex.wiwj.net.callback.StringCallback;
import com.valmedex.wiwj.newversion.api.HttpHelper;
import com.valmedex.wiwj.newversion.bean.RentBean;
import com.valmedex.wiwj.newversion.utils.SpUtils;
import com.valmedex.wiwj.newversion.utils.SystemInfoUtils;
import com.valmedex.wiwj.newversion.utils.TextMatterUtils;
import com.valmedex.wiwj.newversion.utils.ToastUtil;
import com.valmedex.wiwj.newversion.widght.timeselector.view.TimeSelector;
import com.valmedex.wiwj.utils.CommonUtils;

import java.io.Serializable;
import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.app.common.dto.AppResult;
import org.app.tenantinfo.vo.HouseAndRoomIdVO;
import org.app.tenantinfo.vo.SaveTenantVisitHousePlanMultiRequest;
import org.app.tenantinfo.vo.TenantAndOrderIdVO;

/**
 * @Description 约看录入
 */
public class AddYuekanForSikeActivity extends BaseActivity implements View.OnClickListener {

    private ImageView iv_human;
    private ImageView iv_news;
    private TextView tv_center;
    private TextView tv_right;
    private TextView et_khxm;
    private TextView et_khbh;
    private ImageView iv_xzsj;
    private TextView tv_yksj;
    private Button saveYuekan;
    private LinearLayout ll_action;
    private TimeSelector timeSelector;
    /**
     * Request built once in initView and reused for every save. Its house list is edited both when
     * houses come back from the picker and when a row is deleted, so it tracks the rows on screen.
     */
    private SaveTenantVisitHousePlanMultiRequest stvpmr;
    private TextView add_tv;
    private String tenantId = "";
    private String tenantName = "";
    private String orderType = "";
    private String orderId = "";
    private String tenantNum = "";
    /**
     * Vacant ids of the houses currently shown. It is used to reject duplicates when new houses
     * come back and is updated when a row is deleted.
     */
    private List<String> vacantIdList = new ArrayList<>();
    private List<TenantAndOrderIdVO> taoList = new ArrayList<>();
    private List<HouseAndRoomIdVO> harList = new ArrayList<>();
    private LinearLayout mLlAddHouse;
    private List<SelectedHouseVO4YueKan> resultList = null;
    /**
     * Request code for the house picker. Only a result carrying RESULT_CODE (223) for this request
     * is processed in onActivityResult.
     */
    private int REQUEST_CODE_222 = 222;
    private int RESULT_CODE = 223;
    private boolean mIsHomePage;//是否是从home主页面跳转过来的

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_yuekan_sike);
        // Keeps the soft keyboard hidden on entry; the tenant fields below are display-only and
        // also have their focus cleared.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        tenantName = getIntent().getStringExtra("tenantName");
        tenantNum = getIntent().getStringExtra("tenantNum");
        tenantId = getIntent().getStringExtra("tenantId");
        orderId = getIntent().getStringExtra("orderId");
        orderType = getIntent().getStringExtra("orderType");
        mIsHomePage = getIntent().getBooleanExtra("isHomePage", false);
        initView();
    }

    private void initView() {
        iv_human = findViewById(R.id.iv_human);
        iv_human.setImageResource(R.drawable.arrow_left);
        iv_human.setOnClickListener(this);

        tv_center = findViewById(R.id.tv_center);
        tv_center.setText("约看录入");

        iv_news = findViewById(R.id.iv_news);
        iv_news.setVisibility(View.GONE);

        tv_right = findViewById(R.id.tv_right);
        tv_right.setVisibility(View.GONE);

        et_khbh = findViewById(R.id.et_khbh);
        et_khbh.setText(tenantNum);
        et_khbh.clearFocus();

        et_khxm = findViewById(R.id.et_khxm);
        et_khxm.setText(tenantName);
        et_khxm.clearFocus();

        tv_yksj = findViewById(R.id.tv_yksj);
        iv_xzsj = findViewById(R.id.iv_xzsj);
        tv_yksj.setOnClickListener(this);
        iv_xzsj.setOnClickListener(this);

        saveYuekan = findViewById(R.id.saveYuekan);
        saveYuekan.setOnClickListener(this);

        ll_action = findViewById(R.id.ll_action);

        add_tv = findViewById(R.id.add_tv);
        add_tv.setOnClickListener(this);

        // The request is given the two field lists here, and later code reaches them only through
        // the request's getters.
        stvpmr = new SaveTenantVisitHousePlanMultiRequest();
        stvpmr.setTenantAndOrderIds(taoList);
        stvpmr.setHouseAndRoomIds(harList);

        mLlAddHouse = findViewById(R.id.ll_add_house);
        mLlAddHouse.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_human:
                finish();
                break;
            case R.id.tv_yksj:
            case R.id.iv_xzsj:
                // A fresh selector is built on each tap, so its lower bound is the current minute
                // rather than the moment the screen opened.
                setTime(tv_yksj);
                timeSelector.show();
                break;
            case R.id.ll_add_house:
                // The picker is told which screen launched it and is handed the previously
                // selected list as a Serializable extra.
                Intent intent = new Intent(mContext, SelectAboutHouseActivity.class);
                intent.putExtra("lastViewId", "AddYuekanForSikeActivity");
                intent.putExtra("selectedList", (Serializable) resultList);
                startActivityForResult(intent, REQUEST_CODE_222);
                break;
            case R.id.saveYuekan:
                saveYuekan();
                break;
        }
    }

    /**
     * Limits choices to the range from now up to a fixed upper bound, both in yyyy-MM-dd HH:mm.
     * The chosen string is written straight into the given TextView, which saveYuekan later reads
     * back.
     */
    private void setTime(final TextView view) {
        long l = System.currentTimeMillis();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        String currentTime = sdf.format(new Date(l));
        timeSelector = new TimeSelector(mContext, new TimeSelector.ResultHandler() {
            @Override
            public void handle(String time) {
                view.setText(time);
            }
        }, currentTime, "2050-12-31 00:00");

    }

    /**
     * Checks run in order: with no house chosen, the time is not checked and only the house
     * message appears.
     */
    private void saveYuekan() {
        if (stvpmr.getHouseAndRoomIds() == null || stvpmr.getHouseAndRoomIds().size() == 0) {
            this.showToast("请选择房源信息");
            return;
        }
        // Concatenation turns the field's CharSequence into a String, even when the field is
        // empty. That String is checked before any request field is filled.
        String visitPlanTime = tv_yksj.getText() + "";
        if (CommonUtils.isNull(visitPlanTime)) {
            this.showToast("请选择约看时间");
            return;
        }
        stvpmr.setDeviceType(SystemInfoUtils.getDeviceType());
        stvpmr.setDeviceID(SystemInfoUtils.getDeviceId());
        stvpmr.setToken(SpUtils.getString("token", ""));
        stvpmr.setVersion(SystemInfoUtils.getVersionName());
        // The selector gives minute precision, so seconds are appended; a picked 14:30 is sent as
        // 14:30:00.
        stvpmr.setVisitPlanTime(tv_yksj.getText() + ":00");
        TenantAndOrderIdVO tenantAndOrderId = new TenantAndOrderIdVO();
        tenantAndOrderId.setOrderId(orderId);
        tenantAndOrderId.setOrderType(orderType);
        tenantAndOrderId.setTenantId(tenantId);
        //重新点击前清空
        if (stvpmr.getHouseAndRoomIds().size() > 0) {
            // The house check at the top makes this condition true here. So every save replaces
            // the tenant entry, and repeated taps after a failed save still send exactly one
            // tenant.
            stvpmr.getTenantAndOrderIds().clear();
        }
        stvpmr.getTenantAndOrderIds().add(tenantAndOrderId);
        stvpmr.setOpenBy("tenant");
        // The request is serialized with fastjson, while the reply is parsed with Gson into
        // AppResult.
        HttpHelper.postJson("/houseKeeper/tenantManager/v1/saveTenantVisitHousePlanMulti", JSON.toJSONString(stvpmr), new StringCallback() {

            @Override
            public void onError(Call call, Exception e, int id) {
                showToast("保存失败,请重试");
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    Gson gson = new Gson();
                    AppResult result = gson.fromJson(response, new TypeToken<AppResult>() {
                    }.getType());
                    if (result.isSuccess()) {
                        showToast("保存成功");
                        // When opened from the home page, success opens the private-guest list and
                        // leaves this screen in place; otherwise this screen just closes.
                        if (mIsHomePage) {
                            startActivity(new Intent(mContext, PrivateGuestActivity.class));
                        } else {
                            finish();
                        }
                    } else {
                        showToast(result.getErrorMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results from any other request, or with any other result code such as a cancelled
        // picker, are ignored.
        if (REQUEST_CODE_222 == requestCode && RESULT_CODE == resultCode) {
            List<RentBean.DataBean> mData = (List<RentBean.DataBean>) data.getSerializableExtra("mData");
            if (mData == null || mData.size() == 0) {
                return;
            }
            // The first pass works on a copy, so a batch is accepted all or nothing. With A
            // already shown, a returned batch of B and A is rejected before B is added. A batch of
            // B and B is rejected because the second B is found in the copy.
            List<String> checkIdList = new ArrayList<>(vacantIdList);
            for (RentBean.DataBean bean : mData) {
                if (checkIdList.contains(bean.getVacantId())) {
                    ToastUtil.showToast("其中有重复房源,请重新选择");
                    return;
                }
                checkIdList.add(bean.getVacantId());
            }
            for (int i = 0; i < mData.size(); i++) {
                final RentBean.DataBean dataBean = mData.get(i);
                String vacantId = dataBean.getVacantId();
                if (vacantIdList.contains(mData.get(i).getVacantId())) {
                    ToastUtil.showToast("其中有重复房源,请重新选择");
                    return;
                }
                // Each accepted id is recorded before its row is built, so later entries of the
                // same batch are checked against it as well.
                vacantIdList.add(vacantId);
                //选择好的房源加到view上
                View inflate = View.inflate(mContext, R.layout.item_contract_info,null);
                TextView et_fybh = (TextView) inflate.findViewById(R.id.et_fybh);
                TextView et_xqmc = (TextView) inflate.findViewById(R.id.et_xqmc);
                TextView tv_bedroom = (TextView) inflate.findViewById(R.id.tv_bedroom);//室厅
                TextView tv_renttype = (TextView) inflate.findViewById(R.id.tv_renttype);//整分
                // Rent type 1 shows rooms and halls with 整, and type 2 shows the room name with 分.
                // Any other value leaves both views as the layout defines them.
                switch (dataBean.getRentType()) {
                    case "1":
                        tv_bedroom.setText(TextMatterUtils.isTextBar(dataBean.getFewRoom()) + "室" + TextMatterUtils.isTextBar(dataBean.getFewHall()) + "厅");
                        tv_renttype.setText("整");
                        break;
                    case "2":
                        tv_bedroom.setText(dataBean.getRoomName());
                        tv_renttype.setText("分");
                        break;
                }
                TextView tv_area = (TextView) inflate.findViewById(R.id.tv_area);
                tv_area.setText(dataBean.getArea() + "㎡");
                et_fybh.setText(dataBean.getHouseCode());
                et_xqmc.setText(dataBean.getProjectName());
                ImageView iv_del = (ImageView) inflate.findViewById(R.id.yuekandel);
                iv_del.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 拿到要删除的item信息
                        View parentView = (View) v.getTag();
                        // Removes request entries whose house id matches and whose room id
                        // matches, with two null room ids counting as a match. This keeps a
                        // whole-house entry apart from room entries of the same house.
                        for (int i = 0; i < stvpmr.getHouseAndRoomIds().size(); i++) {
                            HouseAndRoomIdVO houseAndRoomIdVO = stvpmr.getHouseAndRoomIds().get(i);
                            if (dataBean.getHouseId() != null && dataBean.getHouseId().equals(houseAndRoomIdVO.getHouseId()) && (dataBean.getRoomId() == null ? houseAndRoomIdVO.getRoomId() == null : dataBean.getRoomId().equals(houseAndRoomIdVO.getRoomId())))
                                stvpmr.getHouseAndRoomIds().remove(houseAndRoomIdVO);
                        }
                        // Frees the vacant id, so the same house can be picked again after
                        // deletion.
                        vacantIdList.remove(vacantId);
                        // The tag holds this row's inflated view; it is set below before the row
                        // is added, so it is always present when the button is tapped.
                        ll_action.removeView(parentView);
                    }
                });
                //往约看数据组装类里面添加数据 房源数据
                HouseAndRoomIdVO houseAndRoomIdVO = new HouseAndRoomIdVO();
                houseAndRoomIdVO.setHouseId(dataBean.getHouseId());
                houseAndRoomIdVO.setRoomId(dataBean.getRoomId());
                // The request entry is added in the same step as its row, keeping the request and
                // the shown rows in step.
                stvpmr.getHouseAndRoomIds().add(houseAndRoomIdVO);
                iv_del.setTag(inflate);
                ll_action.addView(inflate);
            }
        }
    }

    /**
     * Required by the base class; this screen does nothing here.
     */
    @Override
    protected void addToList() {

    }
}
