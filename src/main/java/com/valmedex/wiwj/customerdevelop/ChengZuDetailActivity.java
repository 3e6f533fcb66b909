/*
 * Shows a tenant's details for a rental contract and, when the contract is in an editable state,
 * lets the user edit and save them. onCreate reads the contract context from the Intent and login
 * data from preferences, builds the views, then fetches the tenant by id and fills the form in
 * setData. Saving runs checkInfo and then saveTenantDetail, which posts the form and may open the
 * contract preview. The UI labels in typeList1 and the codes in indexArray1 are kept in the same
 * order so that one index converts in both directions. onActivityResult carries preview and
 * tenant-picker results back to the caller.
 */
package com.valmedex.wiwj.customerdevelop;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.valmedex.wiwj.R;
import com.valmedex.wiwj.adapter.DialogAdapter;
import com.valmedex.wiwj.base.BaseActivity;
import com.valmedex.wiwj.bean.BaseEntity;
import com.valmedex.wiwj.bean.CFContractBean;
import com.valmedex.wiwj.bean.CFGetTenantInfo;
import com.valmedex.wiwj.bean.SaveCFTenantInfo;
import com.valmedex.wiwj.bean.TenantInfoBean;
import com.valmedex.wiwj.sign.ContractPreViewActivity;
import com.valmedex.wiwj.utils.CommonUtils;
import com.valmedex.wiwj.utils.ContractProcessCodeEnum;
import com.valmedex.wiwj.utils.MyHttpRequest;
import com.valmedex.wiwj.utils.TypeDictionary;
import com.valmedex.wiwj.widget.ClickAbleLayout;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.ArrayList;
import java.util.List;

import org.app.houseKeeper.vo.GetListTenantPrivateVO;

import com.valmedex.wiwj.newversion.constant.Constants;
import com.valmedex.wiwj.utils.Constant;
/**
 * 承租信息详情
 */
public class ChengZuDetailActivity extends BaseActivity implements
        View.OnClickListener {
    private ImageView iv_title_left;
    private TextView tv_title_middle;
    private TextView iv_title_right;
    /**
     * Editable tenant and agent inputs; their text is read directly by checkInfo and
     * saveTenantDetail, so whatever the user typed is what gets validated and sent.
     */
    private EditText chengzu_name, chengzu_phone,
            zhengjian_num, tenant_urgent_phone,
            agent_name, agent_zhengjian_num,tenant_address;
    /**
     * Tapping either document-type TextView opens a picker, so its text is always one entry of the
     * list it was picked from, or whatever setData wrote.
     */
    private TextView chengzu_zhegnjian_type, save_btn, contract_preview,
            agent_zhengjian_type;
    private TenantInfoBean bean;
    private LinearLayout agent_layout, save_preview_layout, look_layout;
    /**
     * Gender labels are built in initView but are not offered by any picker in this activity.
     */
    private ArrayList<String> genderList;
    /**
     * Agent document-type labels. These have no trailing spaces, which is why checkInfo compares
     * the agent type with the literal "身份证". They are mapped to codes through TypeDictionary, not
     * by position.
     */
    private ArrayList<String> typeList;
    /**
     * Tenant document-type labels, index-aligned with indexArray1. Entries carry trailing spaces,
     * so comparisons must use the list entries themselves rather than typed literals.
     */
    private ArrayList<String> typeList1;
    public static final int SELECT_RESULT = 101;
    /**
     * Context passed in through the Intent or preferences. contractProcessCode, loginRole and
     * last_view decide in onCreate whether the form is editable. The others are echoed into
     * requests and preview Intents.
     */
    private String contractId,contractProcessCode, houseId, CheckStatus, loginRole, houseKeepId,isPrint, cwCheckStatus;
    private TextView look_tv;
    private ProgressDialog dialog;
    /**
     * Selects the title only: true means entry mode, false means detail mode.
     */
    private boolean isInputContract ;
    public static final String certificatesCardId_0 = "1013301";// 身份证
    public static final String certificatesCardId_1 = "1013302";// 护照
    public static final String certificatesCardId_2 = "1013303";// 军官证
    public static final String certificatesCardId_3 = "1013304";// 港澳台居民往来内地通行证

    /**
     * Position i holds the server code for label typeList1.get(i). For example, "1013302" sits at
     * index 1 and displays as "护照 ". Index 4 is the business licence, which needs agent data.
     */
    private String[] indexArray1 = {certificatesCardId_0,certificatesCardId_1,certificatesCardId_2,certificatesCardId_3,certificatesCardId_4};
    private ClickAbleLayout layout_table;
    /**
     * The tenant being shown. It starts from the Intent, can be replaced by a picker result in
     * onActivityResult, and is sent as tenantInfoId on save.
     */
    private String tenantId;
    /**
     * Set by the button that started a save: "0" only saves, "1" saves and then opens the contract
     * preview.
     */
    private String isJump = "";
    private String printCheckStateId;
    private String last_view;
    /**
     * When the screen is opened from DealInfoActivity, the form stays editable only if this equals
     * the logged-in houseKeepId.
     */
    private String outRoomPeopleId;
    public static final String certificatesCardId_4 = "101330001";// 营业执照

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chengzu_detail);


        // Missing preferences default to "", so the loginRole.equals check below cannot hit null.
        loginRole = sp.getString("loginRole", "");
        houseKeepId = sp.getString("houseKeepId", "");
        CheckStatus = getIntent().getStringExtra("CheckStatus");
        tenantId = getIntent().getStringExtra("tenantId");
        houseId = getIntent().getStringExtra("houseId");
        contractId =getIntent().getStringExtra("contractId");
        contractProcessCode = getIntent().getStringExtra("contractProcessCode");
        printCheckStateId = getIntent().getStringExtra("printCheckStateId");
        isPrint = getIntent().getStringExtra("isPrint");
        cwCheckStatus = getIntent().getStringExtra("cwCheckStatus");
        last_view = getIntent().getStringExtra("last_view");
        outRoomPeopleId = getIntent().getStringExtra("outRoomPeopleId");
        isInputContract = getIntent().getBooleanExtra("isInputContract",
                false);

        // Views must exist before the title text and visibility rules below touch them.
        initView();
        if (isInputContract) {
        	tv_title_middle.setText("租客信息录入");
        } else {
        	tv_title_middle.setText("租客信息详情");
        }
        // Runs asynchronously; setData fills the form later, so the visibility rules below apply
        // before any data arrives.
        getTenantDetail();

        iv_title_right.setVisibility(View.VISIBLE);
        // Process states listed here make the page read-only, hiding save, preview and picker and
        // showing the view-contract link. The two states in the next branch reopen editing. Any
        // other code leaves the layout's defaults, with the title button visible.
        if (ContractProcessCodeEnum.CONTRACT_PROCESS_DDYSPTG.getValue().equals(contractProcessCode)
                || ContractProcessCodeEnum.CONTRACT_PROCESS_DDY.getValue().equals(contractProcessCode)||ContractProcessCodeEnum.CONTRACT_PROCESS_DTJSP.getValue().equals(contractProcessCode)) {
            save_preview_layout.setVisibility(View.GONE);
            iv_title_right.setVisibility(View.GONE);
            look_layout.setVisibility(View.VISIBLE);
            layout_table.setFlg(false);
        }else if(ContractProcessCodeEnum.CONTRACT_PROCESS_DTJDYSP.getValue().equals(contractProcessCode)||ContractProcessCodeEnum.CONTRACT_PROCESS_DYSPWTG.getValue().equals(contractProcessCode)){
            layout_table.setFlg(true);
            save_preview_layout.setVisibility(View.VISIBLE);
            iv_title_right.setVisibility(View.VISIBLE);
            look_layout.setVisibility(View.GONE);
        }

        // Applied after the process-state rules, so a manager always gets the read-only layout
        // whatever the contract state.
        if (loginRole.equals(Constants.MANAGER_ROLE)) {
            save_preview_layout.setVisibility(View.GONE);
            iv_title_right.setVisibility(View.GONE);
            look_layout.setVisibility(View.VISIBLE);
            layout_table.setFlg(false);
        }
        // Opened from the deal screen: read-only when no outRoomPeopleId was passed or when it
        // belongs to another housekeeper. It stays editable only when it matches houseKeepId.
        if (!CommonUtils.isNull(last_view)&&"DealInfoActivity".equals(last_view)) {
            if (!CommonUtils.isNull(outRoomPeopleId)) {
                if(!outRoomPeopleId.equals(houseKeepId)){
                    save_preview_layout.setVisibility(View.GONE);
                    iv_title_right.setVisibility(View.GONE);
                    look_layout.setVisibility(View.VISIBLE);
                    layout_table.setFlg(false);
                }
            }else{
                save_preview_layout.setVisibility(View.GONE);
                iv_title_right.setVisibility(View.GONE);
                look_layout.setVisibility(View.VISIBLE);
                layout_table.setFlg(false);
            }

        }

    }

    /**
     * Builds the label lists, finds every view and routes all clicks to onClick. It must run
     * before setData or any picker, since both read these lists and views.
     */
    public void initView() {
        genderList = new ArrayList<String>();
        genderList.add("男");
        genderList.add("女");

        typeList = new ArrayList<String>();
	        typeList.add("身份证");
	        typeList.add("军官证");
	        typeList.add("护照");
	        typeList.add("港澳台居民往来内地通行证");

        typeList1 = new ArrayList<String>();
        typeList1.add("身份证 ");
        typeList1.add("护照 ");
        typeList1.add("军官证 ");
        typeList1.add("港澳台居民往来内地通行证 ");
        typeList1.add("营业执照  ");

        iv_title_left = findViewById(R.id.iv_title_left);
        tv_title_middle = findViewById(R.id.tv_title_middle);
        iv_title_right = findViewById(R.id.tv_title_right);
        // This button is labelled as a tenant picker, and onActivityResult handles SELECT_RESULT
        // to fill in the chosen tenant.
        iv_title_right.setText("选择租客");
        chengzu_name = findViewById(R.id.chengzu_name);
        chengzu_phone = findViewById(R.id.chengzu_phone);
        chengzu_zhegnjian_type = findViewById(R.id.chengzu_zhegnjian_type);
        zhengjian_num = findViewById(R.id.zhengjian_num);
        save_btn = (TextView) findViewById(R.id.save_btn);
        contract_preview = (TextView) findViewById(R.id.contract_preview);
        tenant_urgent_phone = (EditText) findViewById(R.id.tenant_urgent_phone);
        save_preview_layout = findViewById(R.id.save_preview_layout);
        look_layout = findViewById(R.id.look_layout);
        look_tv = (TextView) findViewById(R.id.look_tv);
        layout_table = (ClickAbleLayout) findViewById(R.id.layout_table);
        tenant_address = (EditText) findViewById(R.id.tenant_address);

        agent_layout = (LinearLayout) findViewById(R.id.agent_layout);
        agent_name = (EditText) findViewById(R.id.agent_name);
        agent_zhengjian_type = (TextView) findViewById(R.id.agent_zhengjian_type);
        agent_zhengjian_num = (EditText) findViewById(R.id.agent_zhengjian_num);

        look_tv.setOnClickListener(this);
        iv_title_left.setOnClickListener(this);
        iv_title_right.setOnClickListener(this);
        save_btn.setOnClickListener(this);
        contract_preview.setOnClickListener(this);
        chengzu_zhegnjian_type.setOnClickListener(this);
        agent_zhengjian_type.setOnClickListener(this);
    }

    /**
     * Copies the fetched tenant into the form, and is called only after a successful response.
     * Empty server values become empty text so old content is replaced.
     */
    public void setData() {
        chengzu_name.setText(CommonUtils.isNull(bean.data.getTenantName()) ? ""
                : bean.data.getTenantName());
        chengzu_phone.setText(
                CommonUtils.isNull("" + bean.data.getTenantPhone()) ? "" : ""
                        + bean.data.getTenantPhone());
        zhengjian_num.setText(
                CommonUtils.isNull("" + bean.data.getTenantDocumentNO()) ? ""
                        : "" + bean.data.getTenantDocumentNO());
        // Maps the server code to its label by matching position in indexArray1. A code that
        // matches none of the five leaves the type text unchanged. Only the business-licence code
        // reveals the agent section.
        if (!CommonUtils.isNull(bean.data.getTenantDocumentType())) {
            if (bean.data.getTenantDocumentType().equals(indexArray1[0])) {
                chengzu_zhegnjian_type.setText(typeList1.get(0));
            } else if (bean.data.getTenantDocumentType().equals(indexArray1[1])) {
                chengzu_zhegnjian_type.setText(typeList1.get(1));
            } else if (bean.data.getTenantDocumentType().equals(indexArray1[2])) {
                chengzu_zhegnjian_type.setText(typeList1.get(2));
            } else if (bean.data.getTenantDocumentType().equals(indexArray1[3])) {
                chengzu_zhegnjian_type.setText(typeList1.get(3));
            } else if (bean.data.getTenantDocumentType().equals(indexArray1[4])) {
            	chengzu_zhegnjian_type.setText(typeList1.get(4));
                agent_layout.setVisibility(View.VISIBLE);
            }
        }

        tenant_urgent_phone.setText(CommonUtils.isNull(bean.data.getBackupPhone()) ? "" : bean.data.getBackupPhone());
        tenant_address.setText(CommonUtils.isNull(bean.data.getGoAddress()) ? "" : bean.data.getGoAddress());

        agent_name.setText(CommonUtils.isNull(bean.data.getAgentName()) ? "" : bean.data.getAgentName());

        // The agent type comes back as a code and is shown as the label TypeDictionary gives for
        // it. saveTenantDetail does the reverse with fromCodeName.
        if (!CommonUtils.isNull(bean.data.getAgentCredentialType())) {
            agent_zhengjian_type.setText(TypeDictionary
                    .fromCode(bean.data.getAgentCredentialType())
                    .getCodeName());
        }

        if (!CommonUtils.isNull(bean.data.getAgentCredentailNo())) {
            agent_zhengjian_num.setText(bean.data.getAgentCredentailNo());
        } else {
            agent_zhengjian_num.setText("");
        }

    }

    /**
     * Dispatches every registered click. The save and preview buttons share one path and differ
     * only in the isJump value that the save callback reads later.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_left:
                finish();
                break;
            case R.id.agent_zhengjian_type:
            	chooseListDialog(agent_zhengjian_type, typeList);
                break;
            case R.id.chengzu_zhegnjian_type:
            	chooseListDialog(chengzu_zhegnjian_type, typeList1);
                break;
            case R.id.save_btn:
                isJump = "0";
                if (checkInfo()) {
                    saveTenantDetail();
                }
                break;
            case R.id.contract_preview:
                isJump = "1";
                if (checkInfo()) {
                    saveTenantDetail();
                }
                break;
            case R.id.look_tv:
                Intent intent = new Intent();
                // Opens the preview in view mode (lastViewId "1") with the full contract context,
                // and waits for a result under ACTIVITY_RESULT_4_FINISH.
                intent.putExtra("contractId", contractId);
                intent.putExtra("contractType", "CF");
                intent.putExtra("CheckStatus", CheckStatus);
                intent.putExtra("lastViewId", "1");
                intent.putExtra("isPrint", isPrint);
                intent.putExtra("contractProcessCode", contractProcessCode);
                intent.putExtra("cwCheckStatus", cwCheckStatus);
                // Uses the same ownership test as onCreate, so the preview hides everything
                // whenever this form was read-only for deal-screen reasons.
                if (!CommonUtils.isNull(last_view)&&"DealInfoActivity".equals(last_view)) {
                    if (!CommonUtils.isNull(outRoomPeopleId)) {
                        if(!outRoomPeopleId.equals(houseKeepId)){
                            intent.putExtra("isHideAll",true);
                        }
                    }else{
                        intent.putExtra("isHideAll",true);
                    }
                }
                intent.setClass(mContext, ContractPreViewActivity.class);
                startActivityForResult(intent, Constant.ACTIVITY_RESULT_4_FINISH);
                break;
            default:
                break;
        }
    }

    /**
     * Checks the form top to bottom and stops at the first failure with a toast, so the user sees
     * one problem at a time. It returns true only when every rule passes, and only then is
     * saveTenantDetail called.
     */
    public boolean checkInfo() {
        if (CommonUtils.isNull(chengzu_name.getText().toString())) {
            showToast("请填写租客姓名！");
            return false;
        }
        if (CommonUtils.isNull(chengzu_phone.getText().toString())) {
            showToast("请填写租客电话！");
            return false;
        }
        if (!CommonUtils.isPhone(chengzu_phone.getText().toString())) {
            showToast("请填写正确的租客电话!");
            return false;
        }
        if (CommonUtils.isNull(chengzu_zhegnjian_type.getText().toString())) {
            showToast("请选择租客证件类型！");
            return false;
        }
        String idcard = zhengjian_num.getText().toString();
        if (CommonUtils.isNull(idcard)) {
            showToast("请填写租客证件号码！");
            return false;
        }

        // A strict ID-number check applies only to the identity-card type. Other document types
        // need only a non-empty number.
        if (chengzu_zhegnjian_type.getText().toString().equals(typeList1.get(0))) {
            if (!CommonUtils.personIdValidation(idcard)) {
                showToast("租客证件号码格式不正确！");
                return false;
            }
        }
        String tenant_urgent_phone_str = tenant_urgent_phone.getText()
                .toString();
        if (CommonUtils.isNull(tenant_urgent_phone_str)) {
            showToast("请填写紧急联系电话！");
            return false;
        }
        if (!CommonUtils.isPhone(tenant_urgent_phone_str)) {
            showToast("请填写正确的紧急联系电话！");
            return false;
        }
        // Compares the raw texts, so an emergency number equal to the tenant's, for example both
        // 13800000000, is rejected.
        if (chengzu_phone.getText().toString().equals(tenant_urgent_phone_str)) {
            showToast("紧急联系电话跟租客电话不能一致！");
            return false;
        }
        if (CommonUtils.isNull(tenant_address.getText().toString())) {
            showToast("请填写租客户籍地址！");
            return false;
        }
        
        // 营业执照需要填写代理人信息
        if (chengzu_zhegnjian_type.getText().toString().equals(typeList1.get(4))) {
            if (CommonUtils.isNull(agent_name.getText().toString())) {
                showToast("请填写代理人姓名！");
                return false;
            }
            if (CommonUtils.isNull(agent_zhengjian_type.getText().toString())) {
                showToast("请选择代理人证件类型！");
                return false;
            }
            if (CommonUtils.isNull(agent_zhengjian_num.getText().toString())) {
                showToast("请填写代理人证件号码！");
                return false;
            }
            if ( "身份证".equals(agent_zhengjian_type.getText().toString())) {
                if (!CommonUtils.personIdValidation(agent_zhengjian_num
                        .getText().toString())) {
                    showToast("代理人证件号码格式不正确！");
                    return false;
                }
            }
            
        }	
        

        return true;
    }

    /**
     * Sends the device and session values plus the contract and tenant ids as a JSON body, and
     * fills the form on success.
     */
    public void getTenantDetail() {
        CFGetTenantInfo parameterBean = new CFGetTenantInfo();

        parameterBean.deviceID = sp.getString("deviceID", "");
        parameterBean.deviceType = sp.getString("deviceType", "");
        parameterBean.token = sp.getString("token", "");
        parameterBean.version = sp.getString("version", "");
        parameterBean.cfContractId = contractId;
        // Without a tenant id nothing is requested and the form stays empty, as it does for a new
        // entry.
        if (CommonUtils.isNull(tenantId)) {
            return;
        }
        parameterBean.tenantId = tenantId;
        String jsonString = JSONObject.toJSONString(parameterBean);
        MyHttpRequest.sendNetVoRequest(
                mContext,
                "http://10.1.73.83:8080/5i5j//api/houseKeeper/tenantManager/getTenantById",
                jsonString,
                new MyHttpRequest.MyNetSuccessListener() {
	
	                        @Override
	                        public void onSuccess(String result) {
	                            Log.e("TAG", "获取租客详情" + result);
	                            // The whole response is parsed into TenantInfoBean; its success
	                            // flag decides between filling the form and showing the server's
	                            // error text.
	                            bean = JSONObject.parseObject(result,
	                                    TenantInfoBean.class);
	                            if (bean.success) {
	                                setData();
	                            } else {
	                                showToast(bean.errorMsg);
	                            }
	                        }
	
                    }
        );
    }

    /**
     * Builds the save payload from the current form text and the activity's ids. Null ids become
     * "" so the JSON always has the keys. The payload is posted as a form field named "data".
     */
    public void saveTenantDetail() {
        SaveCFTenantInfo parameterBean = new SaveCFTenantInfo();

        parameterBean.deviceID = sp.getString("deviceID", "");
        parameterBean.deviceType = sp.getString("deviceType", "");
        parameterBean.token = sp.getString("token", "");
        parameterBean.version = sp.getString("version", "");
        parameterBean.data = parameterBean.new CFTenantBean();

        if (!CommonUtils.isNull(contractId)) {
            parameterBean.data.contractId = contractId;
        } else {
            parameterBean.data.contractId = "";
        }

        if (CommonUtils.isNull(tenantId)) {
            parameterBean.data.tenantInfoId = "";
        } else {
            parameterBean.data.tenantInfoId = tenantId;
        }
        parameterBean.data.mobile = chengzu_phone.getText().toString();
        parameterBean.data.tenantName = chengzu_name.getText().toString();

        // The label is turned back into its code by position. A label matching no typeList1 entry
        // leaves documentType unset.
        if (chengzu_zhegnjian_type.getText().toString().equals(typeList1.get(0))) {
            parameterBean.data.documentType = indexArray1[0];
        } else if (chengzu_zhegnjian_type.getText().toString()
                .equals(typeList1.get(1))) {
            parameterBean.data.documentType = indexArray1[1];
        } else if (chengzu_zhegnjian_type.getText().toString()
                .equals(typeList1.get(2))) {
            parameterBean.data.documentType = indexArray1[2];
        } else if (chengzu_zhegnjian_type.getText().toString()
                .equals(typeList1.get(3))) {
            parameterBean.data.documentType = indexArray1[3];
        } else if (chengzu_zhegnjian_type.getText().toString()
                .equals(typeList1.get(4))) {
            parameterBean.data.documentType = indexArray1[4];
        }
        parameterBean.data.documentNo = zhengjian_num.getText().toString();
        parameterBean.data.houseId = houseId;
        parameterBean.data.backupPhone = tenant_urgent_phone.getText()
                .toString();
        parameterBean.data.goAddress = tenant_address.getText().toString();
        

        // Agent fields are sent whatever the document type. Non-licence types normally send empty
        // values because the picker clears these inputs.
        if (!CommonUtils.isNull(agent_name.getText().toString())) {
            parameterBean.data.agentName = agent_name.getText().toString();
        } else {
            parameterBean.data.agentName = "";
        }

        // Converts the displayed agent label back to its code, the reverse of setData.
        parameterBean.data.agentCredentialType = TypeDictionary.
                fromCodeName(agent_zhengjian_type.getText()
                .toString())
                .getCode();

        if (!CommonUtils.isNull(agent_zhengjian_num.getText().toString())) {
            parameterBean.data.agentCredentailNo = agent_zhengjian_num
                    .getText().toString();
        } else {
            parameterBean.data.agentCredentailNo = "";
        }

        String jsonString = JSONObject.toJSONString(parameterBean);
        RequestParams params = new RequestParams();
        params.addBodyParameter("data", jsonString);
        MyHttpRequest.sendNetRequest(mContext, HttpRequest.HttpMethod.POST,
                "http://10.1.73.83:8080/5i5j/api/houseKeeper/saveTentantInfoCf", params,
                new MyHttpRequest.MySuccessListener() {

                    @Override
                    public void onSuccess(String result) {
                        Log.e("TAG", "保存租客信息" + result);
                        // Success is read as the string value of "success". On failure the body is
                        // parsed again as BaseEntity to get its error message.
                        if (JSONObject.parseObject(result).getString("success")
                                .equals("true")) {
                        	CFContractBean cfb = JSON.parseObject(result, CFContractBean.class);
                            showToast("保存成功");
                            // Only the preview button ("1") goes on to the preview. A plain save
                            // stays on this screen after the toast.
                            if ("1".equals("" + isJump)) {
                                Intent intent = new Intent();
                                intent.putExtra("contractId", contractId);
                                intent.putExtra("contractType", "CF");
                                if (!CommonUtils.isNull(CheckStatus)) {
                                    intent.putExtra("CheckStatus", CheckStatus);
                                }
                                // lastViewId is "0" when printCheckStateId is missing, empty or
                                // one of the two listed values, and "1" otherwise. For example, a
                                // null printCheckStateId gives "0".
                                if (!CommonUtils.isNull(printCheckStateId)) {
                                    if("1000200660004".equals(printCheckStateId)||"1000200660003".equals(printCheckStateId)||"".equals(printCheckStateId)){
                                        intent.putExtra("lastViewId", "0");
                                    }else{
                                        intent.putExtra("lastViewId", "1");
                                    }
                                } else {
                                    intent.putExtra("lastViewId", "0");
                                }
                                intent.putExtra("contractProcessCode", contractProcessCode);
                                intent.setClass(mContext, ContractPreViewActivity.class);
                                // The preview is started with ACTIVITY_SUBMIT_RESULT_FINISH, and
                                // onActivityResult closes this screen when that code comes back.
                                startActivityForResult(intent, Constant.ACTIVITY_SUBMIT_RESULT_FINISH);
                            }
                        } else {
                            BaseEntity baseEntity = JSON.parseObject(result, BaseEntity.class);
                            showToast(baseEntity.getErrorMsg());
                        }

                    }
                });
    }

    /**
     * 弹出选择列表
     * @param tv 显示所选项的控件
     * @param list 可选项
     */
    private void chooseListDialog(final TextView tv, final List<String> list) {
        // One ProgressDialog is reused by both pickers and is created on first use.
        if (dialog == null) {
            dialog = new ProgressDialog(this);
        }
        // ProgressDialog installs its own layout when first shown, so the list layout is set after
        // show() to replace it. The adapter and listener are rebuilt each time for the list passed
        // in.
        dialog.show();
        dialog.setContentView(R.layout.items_dialog);
        ListView lv = (ListView) dialog.findViewById(R.id.lv_dialog);
        DialogAdapter adapter = new DialogAdapter(this, list);
        lv.setAdapter(adapter);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
               if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                // Writes the chosen label exactly as the list holds it, trailing spaces included,
                // so later comparisons against typeList1 entries still match.
                tv.setText(list.get(position));
                // Only the tenant type picker affects the agent section. Choosing anything but
                // business licence hides it and clears the agent inputs, so no agent data from an
                // earlier choice is saved.
                if (tv == chengzu_zhegnjian_type) {
                	if ((list.get(position)).equals(typeList1.get(4))) {
                		agent_layout.setVisibility(View.VISIBLE);
					}else{
						agent_layout.setVisibility(View.GONE);
						agent_name.setText("");
						agent_zhengjian_type.setText("");
						agent_zhengjian_num.setText("");
					}
				}
            }
        });
    }

    @Override
    protected void addToList() {

    }

    /**
     * The three checks are independent ifs, not else-ifs. The first two test the result code for
     * preview closure and tenant selection, the third for submit completion.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When the view-mode preview reports self_finish_flg, this screen returns RESULT_OK with
        // the same flag and closes, passing the request up the chain.
        if((requestCode == Constant.ACTIVITY_RESULT_4_FINISH) && (resultCode ==  Activity.RESULT_OK)){
            if(data != null && data.getBooleanExtra("self_finish_flg",false)){
                Intent intent = new Intent();
                intent.putExtra("self_finish_flg",true);
                setResult(Activity.RESULT_OK,intent);
                finish();
            }
        }
        // Matched on resultCode, not requestCode: a returned tenant replaces tenantId, name and
        // phone, while the other fields keep what was there before.
        if (resultCode == ChengZuDetailActivity.SELECT_RESULT) {
            Bundle extras = data.getExtras();
            GetListTenantPrivateVO tenantVO = (GetListTenantPrivateVO) extras.getSerializable("data");
            tenantId = tenantVO.getTenantinfoid().toString();
            chengzu_name.setText(CommonUtils.isNull(tenantVO.getTenantName()) ? "" : tenantVO.getTenantName());
            chengzu_phone.setText(CommonUtils.isNull(tenantVO.getTenantPhone()) ? "" : tenantVO.getTenantPhone());
        }
        // The preview opened after saving returned the submit-finish code, so that code is passed
        // up to the caller and this screen closes.
        if(resultCode==Constant.ACTIVITY_SUBMIT_RESULT_FINISH){
            setResult(Constant.ACTIVITY_SUBMIT_RESULT_FINISH);
            finish();
        }
    }
}
