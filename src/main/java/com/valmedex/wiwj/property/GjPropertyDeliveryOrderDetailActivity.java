/*
 * Shows the property handover summary for one contract and sends an approve or reject verdict for
 * it. onCreate reads the contract, room, trip type and earlier review states from the launching
 * Intent, binds the views and fills the status labels. Each onResume posts the summary request
 * again, so the handover date and the per-category warning icons are refreshed after the user
 * returns from a category screen. Tapping a category row opens that category's screen with the
 * same identifiers and canFix set to false. The two verdict buttons set the shared status and
 * mNeedFlg fields and open a remark dialog, whose send button checks the remark against mNeedFlg,
 * posts the verdict and closes this screen on success.
 */
package com.valmedex.wiwj.property;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.valmedex.wiwj.R;
import com.valmedex.wiwj.base.BaseActivity;
import com.valmedex.wiwj.bean.GetRoomDetail;
import com.valmedex.wiwj.utils.AbDateUtil;
import com.valmedex.wiwj.utils.CommonUtils;
import com.valmedex.wiwj.utils.Constant;
import com.valmedex.wiwj.newversion.utils.LogUtil;
import com.valmedex.wiwj.utils.MyHttpRequest;

import org.app.wyDelivery.WYDeliveryRequest;
import org.app.wyDelivery.WyDeliveryPageHomeVO;
import org.app.wyDelivery.WyVerifyVO;

import com.valmedex.wiwj.newversion.constant.Constants;
/**
 * Title:GjPropertyDeliveryOrderDetailActivity
 * 管家-物业交割单
 */
public class GjPropertyDeliveryOrderDetailActivity extends BaseActivity implements View.OnClickListener{

    private TextView title;
    private ImageView back;
    private RelativeLayout rl_eachpay;
    private RelativeLayout rl_houseappliances;
    private RelativeLayout rl_furniture;
    private RelativeLayout rl_elsefacility;
    private RelativeLayout rl_goods;
    private RelativeLayout rl_else;
    private ImageView eachpay_iv;
    private ImageView houseappliances_iv;
    private ImageView housefurniture_iv;
    private ImageView elsefacility_iv;
    private ImageView goods_iv;
    private ImageView else_iv;
    private String houseId;
    private String contractId;
    /**
     * Read with getLongExtra, so it is 0 when the launching Intent carries no roomId; it is sent
     * as-is in the summary request and forwarded to every category screen.
     */
    private Long roomId;
    /**
     * Never changed here; it is only forwarded unchanged to each category screen.
     */
    private boolean hasDelivery;
    private boolean canFix;
    private TextView tv_wyjgrq;
    /**
     * Trip type from the Intent. It is sent as tripType in the summary request, and together with
     * the login role it picks the screen title.
     */
    private String type;
    private String id;                          //交割单ID
    private TextView tv_gjshzt;                 //管家审核状态
    private TextView tv_gjshbz;                 //管家审核备注
    private TextView tv_cwshzt;                 //财务审核状态
    private TextView tv_cwshbz;                 //财务审核备注
    private String propertySettlementState;     //物业结清状态
    private String remark;                      //物业结清审核备注
    private String settlementStateCW;           //财务结清状态
    private String remarkCW;                    //财务结清审核备注

    private Button bt_shtg;                     //审核通过按钮
    private Button bt_shbtg;                    //审核不通过按钮
    private String loginRole;                   //登录角色
    /**
     * Set to "1" by the approve button and "0" by the reject button. It stays empty until one of
     * them is tapped, and sendResult reads it when the dialog's send button is pressed.
     */
    private String status = "";                 //审批结果状态
    private Dialog communicationDialog;         // 审批结果dialog
    private TextView tv_sendResult;             // 发送按钮
    private EditText et_shenpi_remark;          //审批备注
    private boolean mNeedFlg;                   //true需要填写备注，false不需要填写备注
    /**
     * Copied from the dialog's EditText just before sendResult runs, so it always holds the text
     * of the most recent send attempt.
     */
    private String checkEstateMemo = "";        //物业审核备注

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_property_delivery_detail_gj);
        Intent intent = getIntent();
        // Must be read before initView, which uses it to choose the title.
        loginRole = sp.getString("loginRole", "");
        houseId = intent.getStringExtra("houseId");
        contractId = intent.getStringExtra("contractId");
        roomId = intent.getLongExtra("roomId", 0l);
        hasDelivery = intent.getBooleanExtra("hasDelivery",false);
        type = intent.getStringExtra("type");
        id = intent.getStringExtra("id");
        propertySettlementState = intent.getStringExtra("propertySettlementState");
        remark = intent.getStringExtra("remark");
        settlementStateCW = intent.getStringExtra("settlementStateCW");
        remarkCW = intent.getStringExtra("remarkCW");
        // Must run before the label updates below, because the TextView fields are null until
        // initView binds them.
        initView();
        // Each label is set only when its extra is present. When CommonUtils.isNull reports it
        // missing, the label keeps the layout's own text.
        if (!CommonUtils.isNull(propertySettlementState)) {
            tv_gjshzt.setText(getStateName(propertySettlementState));
        }
        if (!CommonUtils.isNull(remark)) {
            tv_gjshbz.setText(remark+"");
        }
        if (!CommonUtils.isNull(settlementStateCW)) {
            tv_cwshzt.setText(getStateName(settlementStateCW));
        }
        if (!CommonUtils.isNull(remarkCW)) {
            tv_cwshbz.setText(remarkCW+"");
        }
    }

    /**
     * Maps one of four settlement codes to its display label by comparing against the Constant
     * values. For example, PROPERTY_SETTLEMENT_YTG gives "审核已通过". Any other code, including null,
     * gives an empty string, because equals is called on the constant rather than on the argument.
     */
    private String getStateName(String status){
        String statusName = "";
        if (Constant.PROPERTY_SETTLEMENT_DSH.equals(status)) {
            statusName = "待审核";
        } else if (Constant.PROPERTY_SETTLEMENT_YTG.equals(status)) {
            statusName = "审核已通过";
        } else if (Constant.PROPERTY_SETTLEMENT_WTG.equals(status)) {
            statusName = "审核未通过";
        } else if (Constant.PROPERTY_SETTLEMENT_DBC.equals(status)) {
            statusName = "待补充";
        }
        return statusName;
    }

    @Override
    protected void onResume() {
        // Runs on every resume, not only on creation, so coming back from a category screen
        // fetches the counts and date again.
        initData();
        super.onResume();
    }

    @Override
    protected void addToList() {
        if (app != null) {
            app.addActivity(this);
        }
    }

    /**
     * 初始化控件
     */
    private void initView() {
        title = (TextView) findViewById(R.id.tv_title_middle);
        back = (ImageView) findViewById(R.id.iv_title_left);

        rl_eachpay = (RelativeLayout) findViewById(R.id.rl_eachpay);
        rl_houseappliances = (RelativeLayout) findViewById(R.id.rl_houseappliances);
        rl_furniture = (RelativeLayout) findViewById(R.id.rl_furniture);
        rl_elsefacility = (RelativeLayout) findViewById(R.id.rl_elsefacility);
        rl_goods = (RelativeLayout) findViewById(R.id.rl_goods);
        rl_else = (RelativeLayout) findViewById(R.id.rl_else);
        eachpay_iv = (ImageView) findViewById(R.id.tv_eachpay_iv);
        houseappliances_iv = (ImageView) findViewById(R.id.tv_houseappliances_iv);
        housefurniture_iv = (ImageView) findViewById(R.id.tv_furniture_iv);
        elsefacility_iv = (ImageView) findViewById(R.id.tv_elsefacility_iv);
        goods_iv = (ImageView) findViewById(R.id.tv_goods_iv);
        else_iv = (ImageView) findViewById(R.id.tv_else_iv);
        tv_wyjgrq = (TextView) findViewById(R.id.tv_wyjgrq);
        tv_gjshzt = (TextView) findViewById(R.id.tv_gjshzt);
        tv_gjshbz = (TextView) findViewById(R.id.tv_gjshbz);
        tv_cwshzt = (TextView) findViewById(R.id.tv_cwshzt);
        tv_cwshbz = (TextView) findViewById(R.id.tv_cwshbz);
        bt_shtg = (Button) findViewById(R.id.bt_shtg);
        bt_shbtg = (Button) findViewById(R.id.bt_shbtg);
        // The back icon, the two verdict buttons and all six rows share this activity as their
        // listener, and onClick tells them apart by view id.
        bt_shtg.setOnClickListener(this);
        bt_shbtg.setOnClickListener(this);

        tv_cwshbz = (TextView) findViewById(R.id.tv_cwshbz);
        rl_eachpay.setOnClickListener(this);
        rl_houseappliances.setOnClickListener(this);
        rl_furniture.setOnClickListener(this);
        rl_elsefacility.setOnClickListener(this);
        rl_goods.setOnClickListener(this);
        rl_else.setOnClickListener(this);

        // A housekeeper login with type "0" gets the confirmation title. Any other role or type,
        // including a null type (equals is called on the literal), gets the entry title.
        if (Constants.HOUSEKEEPER_ROLE.equals(loginRole)&&"0".equals(type)) {
            title.setText("物业交割确认");
        }else {
            title.setText("物业交割录入");
        }
        back.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.iv_title_left:
                finish();
                break;
            case R.id.rl_eachpay:
                // Every category screen receives contractId, roomId, type and hasDelivery, plus
                // canFix forced to false. The fee, furniture and appliance screens are not given
                // houseId.
                Intent intent = new Intent(mContext, EachPayActivity.class);
                intent.putExtra("contractId", contractId);
                intent.putExtra("roomId", roomId);
                intent.putExtra("type", type);
                intent.putExtra("hasDelivery",hasDelivery);
                intent.putExtra("canFix",false);
                startActivity(intent);
                break;
            case R.id.rl_else:
                Intent intent2 = new Intent(mContext, ElseActivity.class);
                intent2.putExtra("houseId", houseId);
                intent2.putExtra("contractId", contractId);
                intent2.putExtra("type", type);
                intent2.putExtra("hasDelivery",hasDelivery);
                intent2.putExtra("roomId", roomId);
                intent2.putExtra("canFix",false);
                startActivity(intent2);
                break;
            case R.id.rl_elsefacility:
                Intent intent3 = new Intent(mContext, ElseAndRenovationActivity.class);
                intent3.putExtra("houseId", houseId);
                intent3.putExtra("contractId", contractId);
                intent3.putExtra("type", type);
                intent3.putExtra("hasDelivery",hasDelivery);
                intent3.putExtra("roomId", roomId);
                intent3.putExtra("canFix",false);
                startActivity(intent3);
                break;
            case R.id.rl_furniture:
                Intent intent4 = new Intent(mContext, HouseFurnitureActivity.class);
                intent4.putExtra("contractId", contractId);
                intent4.putExtra("type", type);
                intent4.putExtra("hasDelivery",hasDelivery);
                intent4.putExtra("roomId", roomId);
                intent4.putExtra("canFix",false);
                startActivity(intent4);
                break;
            case R.id.rl_goods:
                Intent intent5 = new Intent(mContext, GoodsActivity.class);
                intent5.putExtra("houseId", houseId);
                intent5.putExtra("contractId", contractId);
                intent5.putExtra("type", type);
                intent5.putExtra("hasDelivery",hasDelivery);
                intent5.putExtra("roomId", roomId);
                intent5.putExtra("canFix",false);
                startActivity(intent5);
                break;
            case R.id.rl_houseappliances:
                Intent intent6 = new Intent(mContext, HouseAppliancesActivity.class);
                intent6.putExtra("contractId", contractId);
                intent6.putExtra("hasDelivery",hasDelivery);
                intent6.putExtra("type", type);
                intent6.putExtra("roomId", roomId);
                intent6.putExtra("canFix",false);
                startActivity(intent6);
                break;
            case R.id.bt_shtg:
                // Approval does not require a remark, so the red star is hidden and an empty memo
                // may be sent.
                status = "1";//审批状态：通过
                mNeedFlg = false;//false不需要填写备注
                showReasonDialog(mNeedFlg);
                break;
            case R.id.bt_shbtg:
                // Rejection requires a remark, which the send branch below enforces before calling
                // sendResult.
                status = "0";//审批状态：不通过
                mNeedFlg = true;//true需要填写备注
                showReasonDialog(mNeedFlg);
                break;
            // This view exists only after showReasonDialog has inflated the dialog and set this
            // activity as its listener.
            case R.id.tv_sendResult:
                if (mNeedFlg) {
                    // Appending "" turns the Editable into a String. An empty reject reason shows
                    // a toast and returns, leaving the dialog open so the user can type one.
                    if (CommonUtils.isNull(et_shenpi_remark.getText()+"")) {
                        showToast("请填写驳回原因");
                        return;
                    }
                }
                checkEstateMemo = et_shenpi_remark.getText()+"";
                sendResult();
                break;
        }
    }

    /** 弹出回复dialog */
    private void showReasonDialog(boolean mNeedFlg) {
        // The Dialog object is created once and then reused. Its content is inflated again on
        // every call, so any earlier remark text is discarded and et_shenpi_remark and
        // tv_sendResult are rebound to the new views.
        if (communicationDialog == null) {
            communicationDialog = new Dialog(mContext, R.style.dialog);
        }
        View outerView = View.inflate(mContext, R.layout.shenpibeizhu_dialog, null);
        communicationDialog.setContentView(outerView);
        communicationDialog.show();
        // These lookups run after setContentView, because the views only exist inside the newly
        // inflated dialog layout.
        TextView red_star_tv = (TextView) communicationDialog.findViewById(R.id.red_star);
        if (mNeedFlg) {//true需要填写备注，显示*号
            red_star_tv.setVisibility(View.VISIBLE);
        } else {
            red_star_tv.setVisibility(View.INVISIBLE);
        }

        et_shenpi_remark = (EditText) communicationDialog.findViewById(R.id.et_shenpi_remark);
        tv_sendResult = (TextView) communicationDialog.findViewById(R.id.tv_sendResult);
        tv_sendResult.setOnClickListener(this);
    }

    /**物业交割单审核接口
     * 发送结果--提交审批流
     */
    private void sendResult(){
        // Builds the verdict request from the stored session values (empty when missing), the
        // status chosen by the last button tap, the remark and the contract id as text.
        WyVerifyVO request = new WyVerifyVO();
        request.setDeviceID(sp.getString("deviceID", ""));
        request.setDeviceType(sp.getString("deviceType", ""));
        request.setToken(sp.getString("token", ""));
        request.setVersion(sp.getString("version", ""));
        request.setStatus(status);
        request.setCheckEstateMemo(checkEstateMemo);
        request.setContractId(contractId);
        String url = "http://203.0.113.10:20005/api/houseKeeper/agreed/checkWyVerify";

        // fastjson serializes the VO's bean properties into the request body.
        String jsonString = JSONObject.toJSONString(request);
        MyHttpRequest.sendNetVoRequest(mContext, url, jsonString, new MyHttpRequest.MyNetSuccessListener() {
            @Override
            public void onSuccess(String result) {
                LogUtil.e("TAG", "物业交割单详情" + result);
                try {
                    JSONObject resultObj = JSONObject.parseObject(result);
                    // Success depends only on the boolean "success" field, and getBooleanValue
                    // treats a missing field as false. On failure the server's errorMsg is shown,
                    // or "失败" when the body did not parse to an object, and the dialog stays open
                    // so the user can retry.
                    if (resultObj == null || !resultObj.getBooleanValue("success")) {
                        showToast(resultObj != null ? resultObj.getString("errorMsg") : "失败");
                        return;
                    }
                } catch (Exception e) {
                    showToast("失败");
                    e.printStackTrace();
                    return;
                }
                // Dismissing before finish keeps the dialog from outliving the activity window.
                if(communicationDialog !=  null){
                    communicationDialog.dismiss();
                }
                showToast("已处理");
                finish();
            }
        });
    }

    /**
     * 初始化数据
     * 物业交割单首页
     */
    private void initData() {
        // Builds the summary request from the session values, the contract id as a number, the
        // room id and the trip type.
        WYDeliveryRequest vo = new WYDeliveryRequest();
        vo.setDeviceID(sp.getString("deviceID", ""));
        vo.setDeviceType(sp.getString("deviceType", ""));
        vo.setToken(sp.getString("token", ""));

        // With no contractId the request is skipped and the screen keeps its current contents.
        // Otherwise the id must be decimal text for Long.parseLong; for example, "1024" becomes
        // 1024L.
        if (contractId != null) {
            vo.setContractId(Long.parseLong(contractId));
        } else {
            showToast("没有合同ID");
            return;
        }
        vo.setRoomId(roomId);
        vo.setTripType(type);
        vo.setVersion(sp.getString("version", ""));
        String url = "http://203.0.113.10:20005/api/houseKeeper/wyDelivery/wyDeliveryPageHome";
        String jsonString = JSONObject.toJSONString(vo);

        MyHttpRequest.sendNetVoRequest(mContext, url, jsonString, new MyHttpRequest.MyNetSuccessListener() {
            @Override
            public void onSuccess(String result) {
                LogUtil.e("TAG", "物业交割单详情" + result);
                try {
                    // The whole response is parsed into GetRoomDetail, and its data payload is
                    // handed to setData.
                    GetRoomDetail bean = JSONObject.parseObject(result, GetRoomDetail.class);
                    // There are three outcomes. A null bean shows "获取数据失败", success=false shows
                    // the server's errorMsg, and success with no data shows "没有更多数据了"; none of
                    // them changes the views.
                    if (bean != null) {
                        if (bean.success) {
                            if (bean.data != null) {
                                setData(bean.data);
                            } else {
                                showToast("没有更多数据了");
                            }
                        } else {
                            showToast(bean.errorMsg);
                        }
                    }else{
                        showToast("获取数据失败");
                    }
                } catch (Exception e) {
                    showToast("失败");
                    e.printStackTrace();
                }
            }
        });
    }

    /** 显示数据 */
    private void setData(WyDeliveryPageHomeVO bean) {
        //物业交割日期
        if(bean.getPropertyDate() != null){
            // The date is formatted as yyyy-MM-dd. When it is null, the label keeps whatever it
            // showed before, including text from an earlier resume.
            tv_wyjgrq.setText( AbDateUtil.getStringByFormat(bean.getPropertyDate(),"yyyy-MM-dd"));
        }
        //各项费用结清标识（结清为0，欠费为大于0的数据）
        if(bean.getCostCount() != null){
            // Each category follows the same rule: a null count or a count of zero or less hides
            // the warning icon with GONE, and a positive count shows it. For example, a costCount
            // of 2 shows eachpay_iv, while 0 or null removes it.
            if(bean.getCostCount() > 0){
                eachpay_iv.setVisibility(View.VISIBLE);
            }else{
                eachpay_iv.setVisibility(View.GONE);
            }
        }else{
            eachpay_iv.setVisibility(View.GONE);
        }

        //家电标识（完好为0，故障数
        if(bean.getDomesticApplianceCount() != null){
            // A positive appliance count flags the appliance row.
            if(bean.getDomesticApplianceCount() > 0){
                houseappliances_iv.setVisibility(View.VISIBLE);
            }else{
                houseappliances_iv.setVisibility(View.GONE);
            }
        }else{
            houseappliances_iv.setVisibility(View.GONE);
        }

        //家私家俬标识（完好为0，故障数
        if(bean.getFurnitureCount() != null){
            // A positive furniture count flags the furniture row.
            if(bean.getFurnitureCount() > 0){
                housefurniture_iv.setVisibility(View.VISIBLE);
            }else{
                housefurniture_iv.setVisibility(View.GONE);
            }
        }else{
            housefurniture_iv.setVisibility(View.GONE);
        }

        //其他设施&装修标识（完好为0，故障数
        if(bean.getOfAndFitmentCount() != null){
            // A positive count for other facilities and fitment flags the rl_elsefacility row.
            if(bean.getOfAndFitmentCount() > 0){
                elsefacility_iv.setVisibility(View.VISIBLE);
            }else{
                elsefacility_iv.setVisibility(View.GONE);
            }
        }else{
            elsefacility_iv.setVisibility(View.GONE);
        }

        //房间物品标识（完好为0，故障数
        if(bean.getRoomGoodsCount() != null){
            // A positive room goods count flags the goods row.
            if(bean.getRoomGoodsCount() > 0){
                goods_iv.setVisibility(View.VISIBLE);
            }else{
                goods_iv.setVisibility(View.GONE);
            }
        }else{
            goods_iv.setVisibility(View.GONE);
        }

        //其他标识（完好为0，故障数
        if(bean.getOtherCount() != null){
            // A positive count for other items flags the rl_else row, which is the last of the six
            // category indicators.
            if(bean.getOtherCount() > 0){
                else_iv.setVisibility(View.VISIBLE);
            }else{
                else_iv.setVisibility(View.GONE);
            }
        }else{
            else_iv.setVisibility(View.GONE);
        }

    }

}
