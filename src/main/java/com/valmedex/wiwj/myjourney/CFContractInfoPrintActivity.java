/*
 * Loads one contract's detail by id, shows it, and lets the reviewer approve or reject the
 * approval task attached to it. onCreate reads the contract, task, process-type and customer-type
 * ids from the intent. initView then binds views and listeners, and initData requests the detail,
 * which setData renders and contractInfoResult keeps. Approving opens a remark dialog whose send
 * button posts through applyPass. Rejecting opens ContractDisAgreeDialog, whose callback stores
 * the reason in overRuleInfo before applyNoPass posts it, and both set a result code and finish on
 * success. The property address stays masked until requestAdminAddress, which needs the loaded
 * detail's house id, succeeds.
 */
package com.valmedex.wiwj.myjourney;

import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.valmedex.wiwj.R;
import com.valmedex.wiwj.base.BaseActivity;
import com.valmedex.wiwj.bean.AddressResult;
import com.valmedex.wiwj.bean.BaseResultBean;
import com.valmedex.wiwj.bean.ContractDetailResult;
import com.valmedex.wiwj.bean.OverRuleReasonBean;
import com.valmedex.wiwj.moretask.ShenpiDetailForTaskActivity;
import com.valmedex.wiwj.utils.CommonUtils;
import com.valmedex.wiwj.newversion.utils.LogUtil;
import com.valmedex.wiwj.utils.MyHttpRequest;
import com.valmedex.wiwj.utils.TypeDictionary;
import com.valmedex.wiwj.widget.ContractDisAgreeDialog;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.ArrayList;

import org.app.approval.vo.AgreeTheApplyRequest;
import org.app.approval.vo.RejectTheApplyRequest;
import org.app.houseKeeper.vo.GetHouseSecretInfoRequest;

import com.valmedex.wiwj.utils.Constant;
/**
 * The activity is its own click listener, so one onClick switch handles the back arrow, the
 * address reveal, approve, reject and the send button inside the remark dialog.
 */
public class CFContractInfoPrintActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Taken from the launching intent; together with taskId and processTypeId it is the target of
     * both the approve and the reject request, and alone it keys the detail query.
     */
    private String contractId;
    private String taskId;
    private String processTypeId;

    /**
     * Passed through unchanged as the customerType query parameter of the detail request.
     */
    private String customerType;

    private ArrayList<String> typeList;
    private ArrayList<String> typeList1;
    /**
     * Compared in order against document type codes in setData; a match at index i shows
     * typeList.get(i), so this array and typeList must keep the same order and both hold five
     * entries.
     */
    String[] indexArray = {"1013301", "1013302", "1013303", "1013304", "101330001"};
    /**
     * Kept after loading so requestAdminAddress can later read houseId and propertyAddress; it
     * stays null if the detail request never parsed.
     */
    private ContractDetailResult contractInfoResult;
    /**
     * Filled by the disagree dialog's callback just before applyNoPass reads its remark.
     */
    private OverRuleReasonBean overRuleInfo;
    /**
     * Created once and reused; each showSPDialog call gives it a newly inflated content view.
     */
    private Dialog auditPassDialog;
    /**
     * Rebound on every showSPDialog call to the view inside the current dialog content, so onClick
     * always reads the visible remark box.
     */
    private EditText et_shenpi_remark;
    private TextView tv_sendResult;

    private ImageView iv_title_left;
    private TextView tv_title_middle;
    private TextView original_cz_contract_num;
    private LinearLayout original_cz_contract;
    private TextView cz_contract_num;
    private TextView wt_contract_num;
    private TextView house_resouce_num;
    private TextView admin_address;
    private TextView show_admin_addr;
    private TextView property_address;
    private TextView tenant_name;
    private TextView agent_name;
    private TextView wt_contract_start_date;
    private TextView wt_contract_end_date;
    private TextView weituo_cycle;
    private TextView weituo_yuezu;
    private TextView fukuan_way;
    private TextView jiadianpeizhi;
    private TextView chuzu_way;
    private TextView chuzu_use;
    private TextView cz_contract_start_date;
    private TextView cz_contract_end_date;
    private TextView shifou_hanshui;
    private TextView cz_yuezj;
    private TextView cz_jiage_shifou_dz;
    private TextView zuqi;
    private TextView cz_contract_price;
    private TextView shoukuan_type;
    private TextView is_fenqi;
    private TextView yongjin;
    private LinearLayout ll_cz_yuezj;
    private LinearLayout ll_cz_contract_price;
    private TextView tenant_domicile;
    private TextView tenant_zhengjian;
    private TextView agent_type;

    private TextView tongguo, butongguo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cf_contract_info);
        contractId = getIntent().getStringExtra("contractId");
        taskId = getIntent().getStringExtra("taskId");
        processTypeId = getIntent().getStringExtra("processTypeId");
        customerType = getIntent().getStringExtra("customerType");
        initView();
        initData();
    }


    /**
     * typeList is filled in the order indexArray expects; setData picks labels from it by index.
     */
    public void initView() {
        typeList = new ArrayList<>();
        typeList.add("身份证");
        typeList.add("护照");
        typeList.add("军官证");
        typeList.add("港澳台居民往来内地通行证");
        typeList.add("营业执照");
        typeList1 = new ArrayList<>();
        typeList1.add("身份证");
        typeList1.add("军官证");
        typeList1.add("护照");
        typeList1.add("港澳台居民往来内地通行证");

        iv_title_left = (ImageView) findViewById(R.id.iv_title_left);
        iv_title_left.setOnClickListener(this);

        tv_title_middle = (TextView) findViewById(R.id.tv_title_middle);
        // The process type decides which of the two title texts is shown; any value other than
        // APPROVAL_PROC_TYPE48, including null, gets the second text.
        if(Constant.APPROVAL_PROC_TYPE48.equals(processTypeId)) {
            tv_title_middle.setText("出房合同打印");
        } else {
            tv_title_middle.setText("出房新签合同");
        }
        original_cz_contract = (LinearLayout) findViewById(R.id.original_cz_contract);
        original_cz_contract_num = (TextView) findViewById(R.id.original_cz_contract_num);
        cz_contract_num = (TextView) findViewById(R.id.cz_contract_num);
        wt_contract_num = (TextView) findViewById(R.id.wt_contract_num);
        house_resouce_num = (TextView) findViewById(R.id.house_resouce_num);
        property_address = (TextView) findViewById(R.id.property_address);
        admin_address = (TextView) findViewById(R.id.admin_address);
        show_admin_addr = (TextView) findViewById(R.id.show_admin_addr);
        tenant_name = (TextView) findViewById(R.id.tenant_name);
        tenant_zhengjian = (TextView) findViewById(R.id.tenant_zhengjian);
        agent_name = (TextView) findViewById(R.id.agent_name);
        wt_contract_start_date = (TextView) findViewById(R.id.wt_contract_start_date);
        wt_contract_end_date = (TextView) findViewById(R.id.wt_contract_end_date);
        weituo_cycle = (TextView) findViewById(R.id.weituo_cycle);
        weituo_yuezu = (TextView) findViewById(R.id.weituo_yuezu);
        fukuan_way = (TextView) findViewById(R.id.fukuan_way);
        jiadianpeizhi = (TextView) findViewById(R.id.jiadianpeizhi);
        chuzu_way = (TextView) findViewById(R.id.chuzu_way);
        chuzu_use = (TextView) findViewById(R.id.chuzu_use);
        cz_contract_start_date = (TextView) findViewById(R.id.cz_contract_start_date);
        cz_contract_end_date = (TextView) findViewById(R.id.cz_contract_end_date);
        shifou_hanshui = (TextView) findViewById(R.id.shifou_hanshui);
        cz_yuezj = (TextView) findViewById(R.id.cz_yuezj);
        ll_cz_yuezj = (LinearLayout) findViewById(R.id.ll_cz_yuezj);
        cz_jiage_shifou_dz = (TextView) findViewById(R.id.cz_jiage_shifou_dz);
        zuqi = (TextView) findViewById(R.id.zuqi);
        cz_contract_price = (TextView) findViewById(R.id.cz_contract_price);
        ll_cz_contract_price = (LinearLayout) findViewById(R.id.ll_cz_contract_price);
        shoukuan_type = (TextView) findViewById(R.id.shoukuan_type);
        is_fenqi = (TextView) findViewById(R.id.is_fenqi);
        yongjin = (TextView) findViewById(R.id.yongjin);

        tenant_domicile = (TextView) findViewById(R.id.tenant_domicile);
        agent_type = (TextView) findViewById(R.id.agent_type);

        tongguo = (TextView) findViewById(R.id.tongguo);
        butongguo = (TextView) findViewById(R.id.butongguo);

        // The send button is not wired here because it lives in the dialog layout and is bound
        // each time showSPDialog inflates it.
        show_admin_addr.setOnClickListener(this);
        tongguo.setOnClickListener(this);
        butongguo.setOnClickListener(this);
    }

    /**
     * Copies one contract detail into the bound views, turning codes into display labels; null or
     * empty text fields become an empty string so no view shows the text "null".
     */
    public void setData(ContractDetailResult.ContractDetailBean tempData) {
        // Without a previous contract code the whole original-contract row is hidden rather than
        // left blank.
        if (!CommonUtils.isNull(tempData.preContractCode)) {
            original_cz_contract_num.setText(tempData.preContractCode);
        } else {
            original_cz_contract.setVisibility(View.GONE);
        }
        cz_contract_num.setText(CommonUtils.isNull(tempData.contractCode) ? "" : tempData.contractCode);
        wt_contract_num.setText(CommonUtils.isNull(tempData.sfContractCode) ? "" : tempData.sfContractCode);
        house_resouce_num.setText(CommonUtils.isNull(tempData.houseCode) ? "" : tempData.houseCode);
        // The property address starts as a mask; requestAdminAddress replaces it with the real
        // address.
        property_address.setText("****");
        admin_address.setText(CommonUtils.isNull(tempData.adminAddress) ? "" : tempData.adminAddress);
        tenant_name.setText(CommonUtils.isNull(tempData.customerName) ? "" : tempData.customerName);
        // When the tenant has no document type the view keeps its layout text; otherwise the label
        // is followed by the document number in parentheses when one exists, e.g. a code equal to
        // indexArray[1] with number "X1" gives typeList.get(1) + "(X1)".
        if (!CommonUtils.isNull(tempData.tenantDocumentType)) {
            String typeName = "";
            if (tempData.tenantDocumentType.equals(indexArray[0])) {
                typeName = typeList.get(0);
            } else if (tempData.tenantDocumentType.equals(indexArray[1])) {
                typeName = typeList.get(1);
            } else if (tempData.tenantDocumentType.equals(indexArray[2])) {
                typeName = typeList.get(2);
            } else if (tempData.tenantDocumentType.equals(indexArray[3])) {
                typeName = typeList.get(3);
            } else if (tempData.tenantDocumentType.equals(indexArray[4])) {
                typeName = typeList.get(4);
            } else {
                // Codes outside indexArray are looked up in TypeDictionary, and that entry's
                // getCodeName supplies the label.
                typeName = TypeDictionary.fromCode(tempData.tenantDocumentType).getCodeName();
            }
            if (!CommonUtils.isNull(tempData.tenantDocumentNO)) {
                tenant_zhengjian.setText(typeName + "(" + tempData.tenantDocumentNO + ")");
            } else {
                tenant_zhengjian.setText(typeName);
            }
        }

        // Same code-to-label rule as the tenant document, except a missing agent credential type
        // shows "无" instead of leaving the view untouched.
        if (!CommonUtils.isNull(tempData.agentCredentialType)) {
            String typeName = "";
            if (tempData.agentCredentialType.equals(indexArray[0])) {
                typeName = typeList.get(0);
            } else if (tempData.agentCredentialType.equals(indexArray[1])) {
                typeName = typeList.get(1);
            } else if (tempData.agentCredentialType.equals(indexArray[2])) {
                typeName = typeList.get(2);
            } else if (tempData.agentCredentialType.equals(indexArray[3])) {
                typeName = typeList.get(3);
            } else if (tempData.agentCredentialType.equals(indexArray[4])) {
                typeName = typeList.get(4);
            } else {
                typeName = TypeDictionary.fromCode(tempData.agentCredentialType).getCodeName();
            }
            if (!CommonUtils.isNull(tempData.agentCredentailNo)) {
                agent_type.setText(typeName + "(" + tempData.agentCredentailNo + ")");
            } else {
                agent_type.setText(typeName);
            }
        } else {
            agent_type.setText("无");
        }
        tenant_domicile.setText(CommonUtils.isNull(tempData.domicile) ? "" : tempData.domicile);
        agent_name.setText(CommonUtils.isNull(tempData.agentName) ? "无" : tempData.agentName);
        wt_contract_start_date.setText(CommonUtils.isNull(tempData.startTime) ? "" : tempData.startTime);
        wt_contract_end_date.setText(CommonUtils.isNull(tempData.endTime) ? "" : tempData.endTime);
        // A payType matching none of the six constants leaves fukuan_way with whatever text it
        // already had.
        if (Constant.PAYMENT_YUE.equals(tempData.payType)) {
            fukuan_way.setText("月付");
        } else if (Constant.PAYMENT_JIFU.equals(tempData.payType)) {
            fukuan_way.setText("季付");
        } else if (Constant.PAYMENT_HALF_YEAR.equals(tempData.payType)) {
            fukuan_way.setText("半年付");
        } else if (Constant.PAYMENT_YEAR.equals(tempData.payType)) {
            fukuan_way.setText("年付");
        } else if (Constant.PAYMENT_ALL.equals(tempData.payType)) {
            fukuan_way.setText("全款");
        } else if (Constant.PAYMENT_TWO_MONTH.equals(tempData.payType)) {
            fukuan_way.setText("二月付");
        }
        // Years and months are each appended only when present and not "0": years "2" and months
        // "6" give "2年6月", years "1" and months "0" give "1年", and both zero give an empty string.
        String cycle = "";
        if (!CommonUtils.isNull(tempData.cycle_years) && !tempData.cycle_years.equals("0")) {
            cycle += tempData.cycle_years + "年";
        }
        if (!CommonUtils.isNull(tempData.cycle_months) && !tempData.cycle_months.equals("0")) {
            cycle += tempData.cycle_months + "月";
        }
        weituo_cycle.setText(cycle);
        weituo_yuezu.setText(CommonUtils.isNull(tempData.sfRentPrice) ? "" : tempData.sfRentPrice + "元");
        jiadianpeizhi.setText(CommonUtils.isNull(tempData.jiadianpeizhi) ? "0 元" : tempData.jiadianpeizhi + "元");
        // Unmatched signType or rentUse codes leave the corresponding view's text unchanged.
        if ("1000200100001".equals(tempData.signType)) {
            chuzu_way.setText("整租");
        } else if ("1000200100002".equals(tempData.signType)) {
            chuzu_way.setText("整分皆可");
        }
        if ("1000300200001".equals(tempData.rentUse)) {
            chuzu_use.setText("居住");
        } else if ("1000300200002".equals(tempData.rentUse)) {
            chuzu_use.setText("经营");
        } else if ("1000300200003".equals(tempData.rentUse)) {
            chuzu_use.setText("办公");
        } else if ("1000300200004".equals(tempData.rentUse)) {
            chuzu_use.setText("其他");
        } else if ("1000300200005".equals(tempData.rentUse)) {
            chuzu_use.setText("商住两用");
        }
        cz_contract_start_date.setText(CommonUtils.isNull(tempData.contractStartTime) ? "" : tempData.contractStartTime);
        cz_contract_end_date.setText(CommonUtils.isNull(tempData.contractEndTime) ? "" : tempData.contractEndTime);
        // Only the exact string "0" counts as untaxed and hides the price row; any other value,
        // null included, shows it.
        if ("0".equals(tempData.taxFlag)) {
            shifou_hanshui.setText("否");
            ll_cz_contract_price.setVisibility(View.GONE);
        } else {
            shifou_hanshui.setText("是");
            ll_cz_contract_price.setVisibility(View.VISIBLE);
        }
        cz_yuezj.setText(CommonUtils.isNull(tempData.netPrice) ? "" : tempData.netPrice + "元");
        cz_contract_price.setText(CommonUtils.isNull(tempData.monthRent) ? "" : tempData.monthRent + "元");
        // This runs after the tax check, so a tiered price overrides it: any isIncrease other than
        // SF_PRICE_ADD_NO, null included, hides both single-price rows and fills the per-year list
        // instead.
        if (Constant.SF_PRICE_ADD_NO.equals(tempData.isIncrease)) {
            cz_jiage_shifou_dz.setText("否");
        } else {
            cz_jiage_shifou_dz.setText("是");
            ll_cz_yuezj.setVisibility(View.GONE);
            ll_cz_contract_price.setVisibility(View.GONE);
            generatePriceListView(tempData);
        }
        // Built by plain concatenation of the two cycle fields, e.g. signingCycle 12 and
        // signingCycleDay 5 give "12月5天".
        zuqi.setText(tempData.signingCycle + "月" + tempData.signingCycleDay + "天");
        // The deposit part and the payment part are chosen independently and joined. For example,
        // depositType 1000200350002 and paymentType 1000200360002 give "押1付3". An unknown code
        // simply contributes nothing to its half.
        String shouZu = "";
        if ("1000200350001".equals(tempData.depositType)) {
            shouZu = "押0";
        } else if ("1000200350002".equals(tempData.depositType)) {
            shouZu = "押1";
        } else if ("1000200350003".equals(tempData.depositType)) {
            shouZu = "押2";
        }
        if ("1000200360001".equals(tempData.paymentType)) {
            shouZu += "付1";
        } else if ("1000200360006".equals(tempData.paymentType)) {
            shouZu += "付2";
        } else if ("1000200360002".equals(tempData.paymentType)) {
            shouZu += "付3";
        } else if ("1000200360007".equals(tempData.paymentType)) {
            shouZu += "付4";
        } else if ("1000200360008".equals(tempData.paymentType)) {
            shouZu += "付5";
        } else if ("1000200360003".equals(tempData.paymentType)) {
            shouZu += "付6";
        } else if ("1000200360009".equals(tempData.paymentType)) {
            shouZu += "付7";
        } else if ("1000200360010".equals(tempData.paymentType)) {
            shouZu += "付8";
        } else if ("1000200360011".equals(tempData.paymentType)) {
            shouZu += "付9";
        } else if ("1000200360012".equals(tempData.paymentType)) {
            shouZu += "付10";
        } else if ("1000200360013".equals(tempData.paymentType)) {
            shouZu += "付11";
        } else if ("1000200360004".equals(tempData.paymentType)) {
            shouZu += "付12";
        } else if ("1000200360005".equals(tempData.paymentType)) {
            shouZu += "付全部";
        }
        shoukuan_type.setText(shouZu);
        // The raw code is shown first and replaced only for the two known codes, so an
        // unrecognised financeProperty appears as its code.
        is_fenqi.setText(tempData.financeProperty);
        if ("1000200600001".equals(tempData.financeProperty)) {
            is_fenqi.setText("否");
        } else if ("1000200600002".equals(tempData.financeProperty)) {
            is_fenqi.setText("是");
        }
        yongjin.setText(CommonUtils.isNull(tempData.serviceFee) ? "" : tempData.serviceFee + "元");
    }

    /**
     * Maps a payment method code to its label, returning an empty string for null or any code
     * outside the three constants.
     */
    private String getPayWay(String code) {
        String payWay = "";
        if (Constant.PAY_METHOD_CASH.equals(code)) {
            payWay = "现金";
        } else if (Constant.PAY_METHOD_TRANSFER.equals(code)) {
            payWay = "转账支票";
        } else if (Constant.PAY_METHOD_BANK.equals(code)) {
            payWay = "银行汇款";
        }
        return payWay;
    }

    /**
     * 梯度房租
     */
    private void generatePriceListView(ContractDetailResult.ContractDetailBean tempData) {
        // The tiered list is revealed and the first-year prices are always filled; null or empty
        // amounts show as blank without the currency suffix.
        findViewById(R.id.ll_cz_price_list).setVisibility(View.VISIBLE);
        ((TextView) findViewById(R.id.netPrice)).setText(CommonUtils.isNull(tempData.netPrice) ? "" : tempData.netPrice + "元");
        ((TextView) findViewById(R.id.monthRent)).setText(CommonUtils.isNull(tempData.monthRent) ? "" : tempData.monthRent + "元");
        // A year's two rows are hidden only when both its net price and its monthly rent are
        // empty. When just one is present both rows stay visible and the missing one is blank.
        // Years 3 and 4 below follow the same rule.
        if (CommonUtils.isNull(tempData.netPriceY2) && CommonUtils.isNull(tempData.monthRentY2)) {
            findViewById(R.id.ll_netPriceY2).setVisibility(View.GONE);
            findViewById(R.id.ll_monthRentY2).setVisibility(View.GONE);
        } else {
            ((TextView) findViewById(R.id.netPriceY2)).setText(CommonUtils.isNull(tempData.netPriceY2) ? "" : tempData.netPriceY2 + "元");
            ((TextView) findViewById(R.id.monthRentY2)).setText(CommonUtils.isNull(tempData.monthRentY2) ? "" : tempData.monthRentY2 + "元");
        }

        if (CommonUtils.isNull(tempData.netPriceY3) && CommonUtils.isNull(tempData.monthRentY3)) {
            findViewById(R.id.ll_netPriceY3).setVisibility(View.GONE);
            findViewById(R.id.ll_monthRentY3).setVisibility(View.GONE);
        } else {
            ((TextView) findViewById(R.id.netPriceY3)).setText(CommonUtils.isNull(tempData.netPriceY3) ? "" : tempData.netPriceY3 + "元");
            ((TextView) findViewById(R.id.monthRentY3)).setText(CommonUtils.isNull(tempData.monthRentY3) ? "" : tempData.monthRentY3 + "元");
        }

        if (CommonUtils.isNull(tempData.netPriceY4) && CommonUtils.isNull(tempData.monthRentY4)) {
            findViewById(R.id.ll_netPriceY4).setVisibility(View.GONE);
            findViewById(R.id.ll_monthRentY4).setVisibility(View.GONE);
        } else {
            ((TextView) findViewById(R.id.netPriceY4)).setText(CommonUtils.isNull(tempData.netPriceY4) ? "" : tempData.netPriceY4 + "元");
            ((TextView) findViewById(R.id.monthRentY4)).setText(CommonUtils.isNull(tempData.monthRentY4) ? "" : tempData.monthRentY4 + "元");
        }
    }

    @Override
    protected void addToList() {

    }

    /**
     * Auth fields come from the inherited sp store with empty-string defaults and are sent as
     * query parameters with the contract id and customer type.
     */
    private void initData() {
        RequestParams params = new RequestParams();
        params.addQueryStringParameter("deviceType", sp.getString("deviceType", ""));
        params.addQueryStringParameter("deviceID", sp.getString("deviceID", ""));
        params.addQueryStringParameter("token", sp.getString("token", ""));
        params.addQueryStringParameter("version", sp.getString("version", ""));
        params.addQueryStringParameter("customerType", customerType);
        params.addQueryStringParameter("id", contractId);
        // On success the response is parsed and, with a success flag and a non-null data object,
        // handed to setData; a success without data, a server error message, a null parse result
        // and a parse exception each end in their own toast.
        MyHttpRequest.sendNetRequest(mContext, HttpRequest.HttpMethod.GET, "http://203.0.113.10:20005/api/houseKeeper/agreed/agreedDetail", params, new MyHttpRequest.MySuccessListener() {
            @Override
            public void onSuccess(String response) {
                LogUtil.d("TAG", "合同详情" + response);
                try {
                    // The result is stored in the field, not a local, so requestAdminAddress can
                    // use it later.
                    contractInfoResult = JSONObject.parseObject(response, ContractDetailResult.class);
                    if (contractInfoResult != null) {
                        if (contractInfoResult.success) {
                            if (contractInfoResult.data != null) {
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
            public void onFail(HttpException error, String msg) {
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Approve and reject only open dialogs; the actual approve request starts from the
        // dialog's send button (tv_sendResult), and the reject request from the disagree dialog's
        // callback.
        switch (v.getId()) {
            case R.id.iv_title_left:
                finish();
                break;
            case R.id.show_admin_addr:
                requestAdminAddress();
                break;
            case R.id.tongguo:
                showSPDialog(false);
                break;
            case R.id.tv_sendResult:
                // Concatenation turns the Editable into a String; when CommonUtils.isNull reports
                // it empty a single space is sent as the reason instead.
                String s = et_shenpi_remark.getText() + "";
                applyPass(CommonUtils.isNull(s) ? " " : s);

                break;
            case R.id.butongguo:
                showDisAgreeDialog();
                break;
            default:
                break;
        }
    }


    /**
     * The flag only controls the red required-marker; this screen calls it with false, so the
     * marker is INVISIBLE yet still takes its layout space.
     */
    private void showSPDialog(boolean is_BuTongGuo) {
        if (auditPassDialog == null) {
            auditPassDialog = new Dialog(mContext, R.style.dialog);
        }
        // Inflating a fresh view each time means the remark box starts empty on every opening, and
        // the field references below must be looked up again.
        View view = View.inflate(mContext, R.layout.shenpibeizhu_dialog, null);
        auditPassDialog.setContentView(view);
        auditPassDialog.show();
        TextView red_star = (TextView) auditPassDialog.findViewById(R.id.red_star);
        if (is_BuTongGuo) {
            red_star.setVisibility(View.VISIBLE);
        } else {
            red_star.setVisibility(View.INVISIBLE);
        }

        et_shenpi_remark = (EditText) auditPassDialog.findViewById(R.id.et_shenpi_remark);
        tv_sendResult = (TextView) auditPassDialog.findViewById(R.id.tv_sendResult);
        tv_sendResult.setOnClickListener(this);
    }

    public void showDisAgreeDialog() {

        // Sized after show() because the window's attributes are adjusted once the dialog is
        // displayed.
        final ContractDisAgreeDialog dialog = new ContractDisAgreeDialog(
                CFContractInfoPrintActivity.this);
        dialog.show();
        // 获取Dialog的window
        Window dialogWindow = dialog.getWindow();
        // 得到屏幕的尺寸
        Display display = getWindowManager().getDefaultDisplay();
        // Width is the full display width; height divides before multiplying, so a 1922-pixel
        // display gives 1922 / 5 = 384, times 2 = 768 pixels.
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        // 设置宽度
        p.width = display.getWidth();
        // 设置高度
        p.height = display.getHeight() / 5 * 2;
        dialogWindow.setAttributes(p);
        // The reason is stored before the dialog is dismissed and applyNoPass is called, because
        // applyNoPass reads it from overRuleInfo.
        dialog.setOnSaveListener(new ContractDisAgreeDialog.OnOverRuleListener() {

            @Override
            public void onOverRuleFinish(OverRuleReasonBean result) {
                overRuleInfo = result;
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                applyNoPass();
            }
        });

    }

    /**
     * Posts an agree request as JSON built from the auth fields, the three ids and the reviewer's
     * remark.
     */
    public void applyPass(String beizhu) {
        AgreeTheApplyRequest request = new AgreeTheApplyRequest();
        request.setDeviceID(sp.getString("deviceID", ""));
        request.setDeviceType(sp.getString("deviceType", ""));
        request.setToken(sp.getString("token", ""));
        request.setVersion(sp.getString("version", ""));
        // Prefixing with an empty string converts each id to a String for the request setters.
        request.setProcType("" + processTypeId);
        request.setTaskId("" + taskId);
        request.setTargetId("" + contractId);
        request.setReason(beizhu);

        String json = JSONObject.toJSONString(request);
        MyHttpRequest.sendNetVoRequest(mContext, "http://203.0.113.11:8080/app/api/approval/agree", json, new MyHttpRequest.MyNetSuccessListener() {
            @Override
            public void onSuccess(String response) {
                Log.e("TAG", "审核通过" + response);
                try {
                    BaseResultBean approveFinishResult = JSONObject.parseObject(response, BaseResultBean.class);
                    if (approveFinishResult != null) {
                        if (approveFinishResult.success) {
                            showToast("审核通过");
                            // The remark dialog is closed before finishing so it is not left
                            // attached to the finishing activity.
                            if (auditPassDialog != null && auditPassDialog.isShowing()) {
                                auditPassDialog.dismiss();
                            }
                            // The caller receives ShenpiDetailForTaskActivity.jumpConstantPriView
                            // as the result code; a server error only shows its message and keeps
                            // this screen open.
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
     * Posts a reject request like applyPass, but takes its reason from overRuleInfo and sends a
     * fixed reject level; it must run only after the disagree dialog set overRuleInfo.
     */
    public void applyNoPass() {
        RejectTheApplyRequest request = new RejectTheApplyRequest();
        request.setDeviceID(sp.getString("deviceID", ""));
        request.setDeviceType(sp.getString("deviceType", ""));
        request.setToken(sp.getString("token", ""));
        request.setVersion(sp.getString("version", ""));
        request.setProcType("" + processTypeId);
        request.setTaskId("" + taskId);
        request.setTargetId("" + contractId);
        // Reads the remark the disagree dialog returned; overRuleInfo is non-null here only
        // because its callback assigns it first.
        request.setReason("" + overRuleInfo.remark);
        // The reject level is a fixed code; nothing on this screen lets the reviewer choose
        // another.
        request.setRejectLevel("1000600030001");

        String json = JSONObject.toJSONString(request);
        MyHttpRequest.sendNetVoRequest(mContext, "http://203.0.113.11:8080/app/api/approval/reject", json, new MyHttpRequest.MyNetSuccessListener() {
            @Override
            public void onSuccess(String response) {
                Log.e("TAG", "审核不通过" + response);
                try {
                    BaseResultBean approveFinishResult = JSONObject.parseObject(response, BaseResultBean.class);
                    if (approveFinishResult != null) {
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
     * Reveals the real property address; it depends on initData having loaded a detail with a
     * house id.
     */
    public void requestAdminAddress() {
        GetHouseSecretInfoRequest request = new GetHouseSecretInfoRequest();
        request.setDeviceType(sp.getString("deviceType", ""));
        request.setDeviceID(sp.getString("deviceID", ""));
        request.setToken(sp.getString("token", ""));
        request.setVersion(sp.getString("version", ""));
        // Stops with a toast when the detail is missing or has no houseId, so no request is sent.
        if (contractInfoResult == null || contractInfoResult.data == null
                || CommonUtils.isNull(contractInfoResult.data.houseId)) {
            showToast("房源id为空");
            return;
        } else {
            request.setHouseId(contractInfoResult.data.houseId);
        }


        String param = JSONObject.toJSONString(request);
        MyHttpRequest.sendNetVoRequest(this, "http://203.0.113.10:20005/api/houseKeeper/getHouseSecretInfo",
                param, new MyHttpRequest.MyNetSuccessListener() {
                    @Override
                    public void onSuccess(String response) {
                        Log.e("获取行政地址", response);
                        try {
                            AddressResult addressResult = JSONObject.parseObject(response, AddressResult.class);
                            if (addressResult != null) {
                                if (addressResult.success) {
                                    showToast(addressResult.errorMsg);
                                    // The shown address comes from the already loaded detail's
                                    // propertyAddress, not from the AddressResult; the call's
                                    // success only decides whether to reveal it.
                                    property_address.setText(CommonUtils.isNull(contractInfoResult.data.propertyAddress) ? "" : contractInfoResult.data.propertyAddress);
                                    // After a successful reveal both address views are shown and
                                    // the reveal button is hidden, so it cannot be tapped again.
                                    admin_address.setVisibility(View.VISIBLE);
                                    property_address.setVisibility(View.VISIBLE);
                                    show_admin_addr.setVisibility(View.GONE);
                                } else {
                                    showToast(addressResult.errorMsg);
                                }

                            } else {
                                showToast("获取数据失败");
                            }

                        } catch (Exception e) {

                        }
                    }
                });

    }
}
