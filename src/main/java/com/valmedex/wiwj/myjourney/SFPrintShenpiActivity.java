/*
 * Shows a landlord-side contract's details for an approval task and lets the reviewer approve or
 * reject it. onCreate reads the contract id, task id, process type and customer type from the
 * launching Intent, binds the views, picks the title and calls initData. initData fetches the
 * contract detail, stores it in contractInfoResult and passes it to setData to fill the views.
 * setData may call getDictData, whose callback later fills the ownership label from that stored
 * contract. Approving opens a remark dialog whose submit view calls applyPass; rejecting opens
 * ContractDisAgreeDialog, whose callback stores overRuleInfo and calls applyNoPass; a successful
 * reply sets a result and finishes.
 */
package com.valmedex.wiwj.myjourney;

import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.valmedex.wiwj.R;
import com.valmedex.wiwj.base.BaseActivity;
import com.valmedex.wiwj.bean.BaseResultBean;
import com.valmedex.wiwj.bean.ContactDictResult;
import com.valmedex.wiwj.bean.ContractDetailResult;
import com.valmedex.wiwj.bean.OverRuleReasonBean;
import com.valmedex.wiwj.bean.SFPriceAddBean;
import com.valmedex.wiwj.moretask.ShenpiDetailForTaskActivity;
import com.valmedex.wiwj.utils.CommonUtils;
import com.valmedex.wiwj.newversion.utils.LogUtil;
import com.valmedex.wiwj.utils.MyHttpRequest;
import com.valmedex.wiwj.widget.ContractDisAgreeDialog;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.ArrayList;
import java.util.List;

import org.app.approval.vo.AgreeTheApplyRequest;
import org.app.approval.vo.RejectTheApplyRequest;
import org.app.common.vo.GetDictDataRequest;
import org.app.followup.vo.DictTypeVO;

import com.valmedex.wiwj.utils.Constant;
/**
 * 收房合同审批、收房合同打印页面(合并)
 */
public class SFPrintShenpiActivity extends BaseActivity implements View.OnClickListener {
    private ImageView iv_title_left;//返回
    private TextView tv_title_middle;//标题

    /**
     * Single monthly-rent section, shown when rent does not increase and hidden when per-period
     * rows are built in ll_price instead.
     */
    private LinearLayout yuezujin_layout;
    private LinearLayout yhtbh_layout;
    private TextView tv_yhtbh;//原合同编号
    private TextView tv_htbh;//合同编号
    private TextView tv_fybh;//房源编号
    private TextView tv_yzxm;//业主姓名
    private TextView tv_syqlx;//所有权类型
    private TextView tv_czfs;//出租方式
    private TextView tv_czyt;//租赁用途
    private TextView tv_is_mortgage;//是否抵押
    private TextView tv_wtyzj;//委托月租金
    private TextView tv_htjsfdksj;//合同金额是否为含税价
    /**
     * This row and hanshui_price_layout are hidden by setData when the contract amount is not
     * tax-inclusive.
     */
    private LinearLayout shuilv_layout;
    private LinearLayout hanshui_price_layout;
    private TextView tv_sl;//税率
    private TextView tv_hswtyzj;//含税委托月租金
    private TextView tv_gyzfkfs;//公寓支付方式
    private TextView tv_qyzq;//签约周期
    private TextView tv_jrsx;//增值服务
    private LinearLayout ll_kongzhitian;//空置天数布局
    /**
     * Container that addPriceView clears and refills with one row per rent period.
     */
    private LinearLayout ll_price;
    private TextView tv_is_increase;

    private Button bt_tongguo;
    private Button bt_bohui;
    // 审批中备注
    private EditText et_shenpi_remark;// 备注内容
    /**
     * Bound in showSPDialog, so the tv_sendResult case in onClick can only fire after the remark
     * dialog has been shown.
     */
    private TextView tv_sendResult;// 提交审批

    /**
     * Ownership-type dictionary entries; empty until getDictData succeeds and replaces it with the
     * server list, then used by setData to map an ownershipType id to its name.
     */
    private List<DictTypeVO> suoyouquanList;

    /**
     * Created once and reused; each showSPDialog call gives it a freshly inflated content view.
     */
    private Dialog auditPassDialog;
    // 合同详情数据
    private ContractDetailResult contractInfoResult;
    // 合同ID
    private String contractId;
    private String taskId, processTypeId;
    private String customerType;

    /**
     * 驳回的参数
     */
    private OverRuleReasonBean overRuleInfo;

    /**
     * initView must run before the title is set, because it binds tv_title_middle; suoyouquanList
     * is created first so setData sees an empty list rather than null.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sf_print_shenpi);
        contractId = getIntent().getStringExtra("contractId");
        taskId = getIntent().getStringExtra("taskId");
        processTypeId = getIntent().getStringExtra("processTypeId");
        customerType = getIntent().getStringExtra("customerType");

        suoyouquanList = new ArrayList<>();
        initView();
        //根据处理类型显示不同标题
        if (Constant.APPROVAL_PROC_TYPE47.equals(processTypeId)) {
            tv_title_middle.setText("收房合同打印");
        } else {
            tv_title_middle.setText("收房新签合同");
        }
        initData();
    }

    private void initView() {
        iv_title_left = (ImageView) findViewById(R.id.iv_title_left);
        yuezujin_layout = (LinearLayout) findViewById(R.id.yuezujin_layout);
        iv_title_left.setOnClickListener(this);
        tv_title_middle = (TextView) findViewById(R.id.tv_title_middle);
        yhtbh_layout = (LinearLayout) findViewById(R.id.yhtbh_layout);
        tv_yhtbh = (TextView) findViewById(R.id.tv_yhtbh);
        tv_htbh = (TextView) findViewById(R.id.tv_htbh);
        tv_fybh = (TextView) findViewById(R.id.tv_fybh);
        tv_yzxm = (TextView) findViewById(R.id.tv_yzxm);
        tv_syqlx = (TextView) findViewById(R.id.tv_syqlx);
        tv_czfs = (TextView) findViewById(R.id.tv_czfs);
        tv_czyt = (TextView) findViewById(R.id.tv_czyt);
        tv_is_mortgage = (TextView) findViewById(R.id.tv_is_mortgage);
        tv_wtyzj = (TextView) findViewById(R.id.tv_wtyzj);
        tv_htjsfdksj = (TextView) findViewById(R.id.tv_htjsfdksj);

        shuilv_layout = (LinearLayout) findViewById(R.id.shuilv_layout);
        hanshui_price_layout = (LinearLayout) findViewById(R.id.hanshui_price_layout);
        tv_sl = (TextView) findViewById(R.id.tv_sl);
        tv_hswtyzj = (TextView) findViewById(R.id.tv_hswtyzj);

        tv_gyzfkfs = (TextView) findViewById(R.id.tv_gyzfkfs);
        tv_qyzq = (TextView) findViewById(R.id.tv_qyzq);

        tv_jrsx = (TextView) findViewById(R.id.tv_jrsx);

        ll_kongzhitian = (LinearLayout) findViewById(R.id.ll_kongzhitian);
        ll_price = (LinearLayout) findViewById(R.id.ll_price);
        tv_is_increase = (TextView) findViewById(R.id.tv_is_increase);


        // Only the approve and reject buttons and the back arrow get listeners here; the submit
        // view lives in the remark dialog and is wired in showSPDialog.
        bt_tongguo = (Button) findViewById(R.id.bt_tongguo);
        bt_bohui = (Button) findViewById(R.id.bt_bohui);
        bt_tongguo.setOnClickListener(this);
        bt_bohui.setOnClickListener(this);

    }

    /**
     * 设置数据
     */
    public void setData(ContractDetailResult.ContractDetailBean data) {
        //原合同编号
        if (!CommonUtils.isNull(data.lastContractCode)) {
            // A contract with a previous contract code shows it; otherwise the whole row is hidden
            // rather than left blank.
            tv_yhtbh.setText(data.lastContractCode);
        } else {
            yhtbh_layout.setVisibility(View.GONE);
        }
        tv_htbh.setText(data.contractCode);
        tv_fybh.setText(data.houseCode);
        // 业主姓名
        tv_yzxm.setText(data.customerName);
        // 所有权类型
        if (suoyouquanList != null && suoyouquanList.size() > 0) {
            // Takes the first entry whose id equals ownershipType; if none matches, the label
            // keeps its layout text.
            for (int i = 0; i < suoyouquanList.size(); i++) {
                if (data.ownershipType.equals(suoyouquanList.get(i).getId())) {
                    tv_syqlx.setText(suoyouquanList.get(i).getDictTypeName());
                    break;
                }
            }
        } else {
            // With no dictionary loaded yet, the label is filled later by the getDictData callback
            // instead.
            getDictData("100030014");
        }
        // The raw code is set first so values other than "1" and "2" still appear as-is; those two
        // are then replaced by their labels.
        tv_czfs.setText(data.rentType);
        if (!CommonUtils.isNull(data.rentType)) {
            if ("1".equals(data.rentType)) {
                tv_czfs.setText("整租");
            } else if ("2".equals(data.rentType)) {
                tv_czfs.setText("整分皆可");
            }
        }
        // Known usage codes become labels; any other value, including null, is shown unchanged.
        if ("1000300200001".equals(data.rentUse)) {
            tv_czyt.setText("居住");
        } else if ("1000300200002".equals(data.rentUse)) {
            tv_czyt.setText("经营");
        } else if ("1000300200003".equals(data.rentUse)) {
            tv_czyt.setText("办公");
        } else if ("1000300200004".equals(data.rentUse)) {
            tv_czyt.setText("其他");
        } else if ("1000300200005".equals(data.rentUse)) {
            tv_czyt.setText("商住两用");
        } else {
            tv_czyt.setText(data.rentUse);
        }
        tv_is_mortgage.setText(CommonUtils.isNull(data.isMortgageName) ? "" : data.isMortgageName);
        tv_wtyzj.setText(CommonUtils.isNull(data.rentPrice) ? "" : data.rentPrice + "元");
        // "1" means tax-inclusive; any other non-empty value hides the tax-rate and
        // tax-inclusive-rent rows, and an empty value leaves both rows as laid out.
        if (!CommonUtils.isNull(data.isHanshui)) {
            if (data.isHanshui.equals("1")) {
                tv_htjsfdksj.setText("是");
            } else {
                tv_htjsfdksj.setText("否");
                shuilv_layout.setVisibility(View.GONE);
                hanshui_price_layout.setVisibility(View.GONE);

            }

        }
        // Both texts are set even when their rows were just hidden, so showing a row later needs
        // no refill.
        tv_sl.setText(CommonUtils.isNull(data.shuilv) ? "" : data.shuilv + "%");
        tv_hswtyzj.setText(CommonUtils.isNull(data.entrustRent) ? "" : data.entrustRent + "元");
        //公寓支付方式
        if (Constant.PAYMENT_YUE.equals(data.payType)) {
            tv_gyzfkfs.setText("月付");
        } else if (Constant.PAYMENT_JIFU.equals(data.payType)) {
            tv_gyzfkfs.setText("季付");
        } else if (Constant.PAYMENT_HALF_YEAR.equals(data.payType)) {
            tv_gyzfkfs.setText("半年付");
        } else if (Constant.PAYMENT_YEAR.equals(data.payType)) {
            tv_gyzfkfs.setText("年付");
        } else if (Constant.PAYMENT_ALL.equals(data.payType)) {
            tv_gyzfkfs.setText("全款");
        } else if (Constant.PAYMENT_TWO_MONTH.equals(data.payType)) {
            tv_gyzfkfs.setText("二月付");
        }

        String cycle = "";
        String year = "";
        String month = "";
        // Empty or "0" parts are dropped: years "1" and months "6" give "1年6月", years "2" and
        // months "0" give "2年", and two zeros give empty text.
        if (!CommonUtils.isNull(data.cycle_years) && !"0".equals(data.cycle_years)) {
            year = data.cycle_years + "年";
        }
        if (!CommonUtils.isNull(data.cycle_months) && !"0".equals(data.cycle_months)) {
            month = data.cycle_months + "月";
        }
        cycle = year + month;
        tv_qyzq.setText(cycle);

        // NO shows the single-rent section and re-shows the tax-inclusive row only when isHanshui
        // is empty or "1", so the earlier hide for non-tax contracts still holds; YES hides both
        // sections and builds per-period rows; any other non-empty value changes nothing.
        if (!CommonUtils.isNull(data.isIncrease)) {
            if (Constant.SF_PRICE_ADD_NO.equals(data.isIncrease)) {
                yuezujin_layout.setVisibility(View.VISIBLE);
                if (CommonUtils.isNull(data.isHanshui) || "1".equals(data.isHanshui)) {
                    hanshui_price_layout.setVisibility(View.VISIBLE);
                }
                tv_is_increase.setText("否");
            } else if (Constant.SF_PRICE_ADD_YES.equals(data.isIncrease)) {
                tv_is_increase.setText("是");
                yuezujin_layout.setVisibility(View.GONE);
                hanshui_price_layout.setVisibility(View.GONE);
                addPriceView(data.listCyclePrice);
            }
        } else {
            tv_is_increase.setText("否");
        }

        // One row per contract year is built only when the cycle list is present.
        if (data.listCycle != null) {
            addView(data.listCycle);
        }

        //增值服务
        if (CommonUtils.isNull(data.zengzhiService)) {
            tv_jrsx.setText("无");
        } else {
            tv_jrsx.setText("玖富");
        }

    }

    /**
     * 初始化加载详情信息
     */
    private void initData() {
        // Device type, device ID, token and version come from the shared preferences sp, as in
        // every request on this screen.
        RequestParams params = new RequestParams();
        params.addQueryStringParameter("deviceType", sp.getString("deviceType", ""));
        params.addQueryStringParameter("deviceID", sp.getString("deviceID", ""));
        params.addQueryStringParameter("token", sp.getString("token", ""));
        params.addQueryStringParameter("version", sp.getString("version", ""));
        params.addQueryStringParameter("customerType", customerType);
        params.addQueryStringParameter("id", contractId);
        // The parsed result is kept in contractInfoResult before setData runs, because the
        // getDictData callback reads the contract from there.
        MyHttpRequest.sendNetRequest(mContext, HttpRequest.HttpMethod.GET,
                "http://203.0.113.10:20005/api/houseKeeper/agreed/agreedDetail",
                params, new MyHttpRequest.MySuccessListener() {

                    @Override
                    public void onSuccess(String data) {
                        LogUtil.d("TAG", "合同详情" + data);
                        try {
                            contractInfoResult = JSONObject.parseObject(data,
                                    ContractDetailResult.class);
                            // A null parse shows a generic failure, success false shows the
                            // server's errorMsg, and a success with no data shows a no-data toast
                            // without touching the views.
                            if (contractInfoResult != null) {
                                if (contractInfoResult.success) {
                                    if ((contractInfoResult.data) != null) {
                                        setData(contractInfoResult.data);
                                    } else {
                                        showToast("没有更多数据了");
                                    }
                                } else {
                                    showToast(contractInfoResult.errorMsg);
                                }
                            } else {
                                showToast("获取数据失败");
                            }
                        } catch (Exception e) {
                            showToast("失败");
                            e.printStackTrace();
                        }

                    }
                }, new MyHttpRequest.MyFailListener() {

                    @Override
                    public void onFail(HttpException e, String data) {
                    }
                });

    }

    /**
     * BaseActivity hook with an empty body on this screen.
     */
    @Override
    protected void addToList() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_title_left:// 返回
                finish();
                break;
            case R.id.bt_tongguo:// 通过
                // false keeps the remark optional, so its red star is hidden.
                showSPDialog(false);
                break;
            case R.id.bt_bohui:// 驳回
                showDisAgreeDialog();
                break;
            // The Editable is turned into a string by concatenation, and a blank remark is sent as
            // a single space.
            case R.id.tv_sendResult:
                // 提交审批
                applyPass(CommonUtils.isNull("" + et_shenpi_remark.getText()) ?
                        " " : "" + et_shenpi_remark.getText());
                break;
        }
    }
    /**
     * 添加分期租金
     * @param mianzu
     */
    private void addPriceView(List<SFPriceAddBean> mianzu){
        // Clearing first keeps repeated calls from stacking duplicate rows.
        ll_price.removeAllViews();
        for (int i = 0;i<mianzu.size();i++){
            View view = View.inflate(mContext,R.layout.item_sf_price,null);
            TextView price_data = (TextView) view.findViewById(R.id.price_data);
            TextView zujin = (TextView) view.findViewById(R.id.zujin);
            TextView hs_zujin = (TextView) view.findViewById(R.id.hs_zujin);
            // The date range appears only when both ends are present; each rent figure is set on
            // its own, so a missing field keeps the item layout's text.
            if (!CommonUtils.isNull(mianzu.get(i).rentFreeStartTime) && !CommonUtils.isNull(mianzu.get(i).rentFreeEndTime)) {
                price_data.setText(mianzu.get(i).rentFreeStartTime + "至" + mianzu.get(i).rentFreeEndTime);
            }
            if(!CommonUtils.isNull(mianzu.get(i).baseRent))
                zujin.setText(mianzu.get(i).baseRent + "元");
            if(!CommonUtils.isNull(mianzu.get(i).netPrice))
                hs_zujin.setText(mianzu.get(i).netPrice+"元");

            ll_price.addView(view);
        }
    }

    /**
     * 添加空置天数
     */
    private void addView(List<ContractDetailResult.ContractDetailBean.CycleInfo> kongzhi_cycle) {
        // Rows are numbered from 1: the element at i = 0 is labelled as year 1.
        ll_kongzhitian.removeAllViews();
        int index = 0;
        for (int i = 0; i < kongzhi_cycle.size(); i++) {
            View view = View.inflate(mContext, R.layout.item_kongzhi_layout, null);
            TextView year_tv = (TextView) view.findViewById(R.id.year_tv);
            TextView kongzhi_day = (TextView) view.findViewById(R.id.kongzhi_day);
            TextView tv_sckc = (TextView) view.findViewById(R.id.tv_sckc);
            TextView tv_qtckc = (TextView) view.findViewById(R.id.tv_qtckc);
            index = i + 1;
            year_tv.setText("第" + index + "年管理服务费天数：");
            ContractDetailResult.ContractDetailBean.CycleInfo bean = kongzhi_cycle.get(i);
            // Each of the three day counts is set only when non-null and gets the 天 suffix.
            if (bean.vacantSumDay != null) {
                kongzhi_day.setText(bean.vacantSumDay + "天");
            }
            if (bean.oneSumDay != null) {
                tv_sckc.setText(bean.oneSumDay + "天");
            }
            if (bean.twoSumDay != null) {
                tv_qtckc.setText(bean.twoSumDay + "天");
            }
            ll_kongzhitian.addView(view);
        }

    }


    /**
     * 驳回对话框
     */
    public void showDisAgreeDialog() {
        // The dialog is shown before its window attributes are changed, and the new size is
        // applied after show.
        final ContractDisAgreeDialog dialog = new ContractDisAgreeDialog(SFPrintShenpiActivity.this);
        dialog.show();
        Display display = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams params = dialog.getWindow()
                .getAttributes();
        params.width = display.getWidth(); // 设置dialog宽度为屏幕宽度
        // The division happens before the multiplication, so a 1921-pixel screen gives 1921 / 5 =
        // 384, then 384 × 2 = 768.
        params.height = ((display.getHeight()) / 5) * 2; // 设置dialog高度为屏幕的2/5
        dialog.getWindow().setAttributes(params);
        // The reason must be stored before applyNoPass, which reads overRuleInfo.remark; the
        // dialog is closed before the request goes out.
        dialog.setOnSaveListener(new ContractDisAgreeDialog.OnOverRuleListener() {
            @Override
            public void onOverRuleFinish(OverRuleReasonBean info) {
                overRuleInfo = info;
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                applyNoPass();//调用驳回的接口
            }
        });
    }

    /**
     * 审批中备注Dialog
     */
    private void showSPDialog(boolean isBohui) {
        // The dialog is created once; later calls reuse it.
        if (auditPassDialog == null) {
            auditPassDialog = new Dialog(mContext,
                    R.style.dialog);
        }
        // A new content view on every call discards any remark typed into a previous one.
        View dialogView = View.inflate(mContext,
                R.layout.shenpibeizhu_dialog, null);
        auditPassDialog.setContentView(dialogView);
        auditPassDialog.show();
        // 非必填项不显红星
        TextView red_star = (TextView) auditPassDialog.findViewById(R.id.red_star);
        // The star marks the remark as required only for the rejection variant.
        if (isBohui) {
            red_star.setVisibility(View.VISIBLE);
        } else {
            red_star.setVisibility(View.INVISIBLE);
        }
        // The fields are rebound to the current content view so onClick reads the remark the user
        // is looking at.
        et_shenpi_remark = (EditText) auditPassDialog.findViewById(R.id.et_shenpi_remark);
        tv_sendResult = (TextView) auditPassDialog.findViewById(R.id.tv_sendResult);
        tv_sendResult.setOnClickListener(this);
    }

    /**
     * 同意申请
     */
    public void applyPass(final String reason) {
        // Sends the task's process type, task id and contract id with the remark as a JSON body;
        // each id is concatenated with "" so it is sent as a string.
        AgreeTheApplyRequest request = new AgreeTheApplyRequest();
        request.setDeviceID(sp.getString("deviceID", ""));
        request.setDeviceType(sp.getString("deviceType", ""));
        request.setToken(sp.getString("token", ""));
        request.setVersion(sp.getString("version", ""));
        request.setProcType("" + processTypeId);
        request.setTaskId("" + taskId);
        request.setTargetId("" + contractId);
        request.setReason(reason);
        String requestJson = JSONObject.toJSONString(request);
        MyHttpRequest.sendNetVoRequest(mContext, "http://203.0.113.20:8080/app/api/approval/agree",
                requestJson, new MyHttpRequest.MyNetSuccessListener() {

                    @Override
                    public void onSuccess(String data) {
                        Log.e("TAG", "审核通过" + data);
                        try {
                            // On success the remark dialog is dismissed, the caller receives
                            // ShenpiDetailForTaskActivity.jumpConstantPriView as the result code,
                            // and the screen finishes; a reported failure shows the server's
                            // errorMsg.
                            BaseResultBean approveFinishResult = JSONObject.parseObject(data, BaseResultBean.class);
                            if (approveFinishResult != null) {
                                if (approveFinishResult.success) {
                                    showToast("审核通过");
                                    if (auditPassDialog != null && auditPassDialog.isShowing()) {
                                        auditPassDialog.dismiss();
                                    }
                                    setResult(ShenpiDetailForTaskActivity.jumpConstantPriView);
                                    finish();
                                } else {
                                    showToast(approveFinishResult.errorMsg);
                                }
                            } else {
                                showToast("获取数据失败");
                            }
                        } catch (Exception e) {
                        }
                    }
                });
    }

    /**
     * 拒绝申请
     */
    public void applyNoPass() {
        // Builds the same identifying fields as applyPass, plus a reason and a rejection level.
        RejectTheApplyRequest request = new RejectTheApplyRequest();
        request.setDeviceID(sp.getString("deviceID", ""));
        request.setDeviceType(sp.getString("deviceType", ""));
        request.setToken(sp.getString("token", ""));
        request.setVersion(sp.getString("version", ""));
        request.setProcType("" + processTypeId);
        request.setTaskId("" + taskId);
        request.setTargetId("" + contractId);
        // The reason comes from overRuleInfo, which the reject dialog's callback sets just before
        // calling this method.
        request.setReason("" + overRuleInfo.remark);
        // The rejection level is a fixed code sent unchanged.
        request.setRejectLevel("1000600030001");
        String requestJson = JSONObject.toJSONString(request);
        MyHttpRequest.sendNetVoRequest(mContext, "http://203.0.113.20:8080/app/api/approval/reject",
                requestJson, new MyHttpRequest.MyNetSuccessListener() {

                    @Override
                    public void onSuccess(String data) {
                        Log.e("TAG", "审核不通过" + data);
                        try {
                            BaseResultBean approveFinishResult = JSONObject.parseObject(data, BaseResultBean.class);
                            if (approveFinishResult != null) {
                                // Unlike approval, no dialog is dismissed here, because the reject
                                // dialog was closed in its own callback before the request.
                                if (approveFinishResult.success) {
                                    showToast("驳回成功");
                                    setResult(ShenpiDetailForTaskActivity.jumpConstantPriView);
                                    finish();
                                } else {
                                    showToast(approveFinishResult.errorMsg);
                                }
                            } else {
                                showToast("获取数据失败");
                            }
                        } catch (Exception e) {
                        }
                    }
                });
    }

    /**
     * 数据字典
     */
    private void getDictData(String id) {
        // Requests the children of the given parent dictionary id with the usual device and
        // session fields.
        GetDictDataRequest request = new GetDictDataRequest();
        request.setParentDictId(id);
        request.setDeviceID(sp.getString("deviceID", ""));
        request.setDeviceType(sp.getString("deviceType", ""));
        request.setToken(sp.getString("token", ""));
        request.setVersion(sp.getString("version", ""));
        String requestJson = JSONObject.toJSONString(request);
        MyHttpRequest.sendNetVoRequest(mContext, "http://203.0.113.10:20005/api/getDictData",
                requestJson, new MyHttpRequest.MyNetSuccessListener() {

                    @Override
                    public void onSuccess(String data) {
                        LogUtil.d("TAG", "所有权字典值" + data);
                        // An empty response shows a toast and leaves suoyouquanList unchanged.
                        if (CommonUtils.isNull(data)) {
                            showToast("返回的json为空");
                            return;
                        }
                        ContactDictResult result = JSONObject.parseObject(data, ContactDictResult.class);
                        if (result.success) {
                            // Replacing the list lets later setData calls map ownership types
                            // without fetching again.
                            suoyouquanList = result.data;
                            // The label is filled from the contract already loaded by initData,
                            // stopping at the first entry whose id matches.
                            if (contractInfoResult.data != null && !CommonUtils.isNull(contractInfoResult.data.ownershipType)) {
                                for (int i = 0; i < suoyouquanList.size(); i++) {
                                    if (contractInfoResult.data.ownershipType.equals(suoyouquanList.get(i).getId())) {
                                        tv_syqlx.setText(suoyouquanList.get(i).getDictTypeName());
                                        return;
                                    }
                                }
                            }
                        } else {
                            showToast(result.errorMsg);
                        }
                    }
                });
    }

}
