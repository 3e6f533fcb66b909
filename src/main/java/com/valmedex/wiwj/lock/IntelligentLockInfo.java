/*
 * Shows the details of one smart lock picked from a list and requests a times password for
 * entering the door. onCreate takes the lock item from the launching intent. initViewAndData wires
 * the views and starts the detail request, whose reply sets the lock id on the shared
 * getTimesPsdEntity. The radio group sets who is entering and which input panel is shown. An agent
 * must first be looked up by work number through getAgentInfo and the handler, which sets
 * agentInfoIsTrue. getRandomPsd checks the inputs against the chosen type and posts
 * getTimesPsdEntity.
 */
package com.valmedex.wiwj.lock;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.valmedex.wiwj.R;
import com.valmedex.wiwj.base.BaseActivity;
import com.valmedex.wiwj.bean.AgentEntity;
import com.valmedex.wiwj.bean.BaseEntity;
import com.valmedex.wiwj.bean.GetTimesPsdEntity;
import com.valmedex.wiwj.bean.IntelligentLockEntity;
import com.valmedex.wiwj.bean.IntelligentLockInfoEntity;
import com.valmedex.wiwj.bean.IntelligentLockListEntity;
import com.valmedex.wiwj.utils.CommonUtils;
import com.valmedex.wiwj.utils.InitView;
import com.valmedex.wiwj.utils.InitViewUtil;
import com.valmedex.wiwj.utils.MyHttpRequest;
import com.valmedex.wiwj.utils.TelephoneNumberCheck;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.app.remindPlan.dto.TawSystemUserRequest;

/**
 * 智能锁详情
 */
public class IntelligentLockInfo extends BaseActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {
    @InitViewUtil(R.id.iv_title_left)
    private  ImageView backImg;
    @InitViewUtil(R.id.tv_title_middle)
    private  TextView title;
    @InitViewUtil(R.id.intelligent_tv_door)
    private  TextView doorInfo;
    @InitViewUtil(R.id.intelligent_get_password)
    private  TextView intelligentGetPsd;
    @InitViewUtil(R.id.enter_door_reason_content)
    private  EditText enterDoorReason;
    @InitViewUtil(R.id.intelligent_enter_person_agent)
    private RadioButton enterDoorPersonAgent;
    @InitViewUtil(R.id.intelligent_enter_person_owner)
    private RadioButton enterDoorPersonOwner;
    @InitViewUtil(R.id.intelligent_enter_person_other)
    private RadioButton enterDoorPersonOther;
    @InitViewUtil(R.id.intelligent_enter_person_layout)
    private RadioGroup enterDoorPerson;
    @InitViewUtil(R.id.intelligent_work_number)
    private EditText intelligentWorkNumber;
    @InitViewUtil(R.id.intelligent_enter_door_ensure)
    private Button intelligentEnterDoorEnsure;
    @InitViewUtil(R.id.intelligent_agent_operate)
    private LinearLayout intelligentAgentOperate;
    @InitViewUtil(R.id.intelligent_work_name)
    private  TextView intelligentAgentName;
    @InitViewUtil(R.id.intelligent_work_phone)
    private  TextView intelligentAgentTel;
    @InitViewUtil(R.id.intelligent_agent_operate_child)
    private LinearLayout intelligentAgentOperateChild;
    @InitViewUtil(R.id.intelligent_other_operate_child)
    private LinearLayout intelligentOtherOperate;
    @InitViewUtil(R.id.intelligent_tv_door)
    private  TextView doorAddress;
    @InitViewUtil(R.id.intelligent_work_other_name)
    private EditText intelligentOtherOperateName;
    @InitViewUtil(R.id.intelligent_work_other_phone)
    private EditText intelligentOtherOperatePhone;
    /**
     * The password request body, shared across the screen: the detail reply sets its lock id, the
     * radio group sets its entrant type, and getRandomPsd fills the rest just before sending.
     */
    private  GetTimesPsdEntity getTimesPsdEntity;
    private IntelligentLockListEntity.DataEntity.SmartLockListEntity smartLockListEntity = null;
    /**
     * Set only by a successful agent lookup (handler case 129) and cleared by any edit to the work
     * number, so a looked-up agent always matches the number currently typed.
     */
    private boolean agentInfoIsTrue = false;
    public static final String INDOOR_PEOPLE_TYPE_SELF = "1";//业主或租客
    public static final String INDOOR_PEOPLE_TYPE_JJR = "2";//经纪人
    public static final String INDOOR_PEOPLE_TYPE_OTHER = "3";//其他

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_intelligent_lockinfo);
        getTimesPsdEntity = new GetTimesPsdEntity();
        // The caller must put the selected list item under the key "item" in the extras; the lock
        // id for the detail request comes from it.
        smartLockListEntity = (IntelligentLockListEntity.DataEntity.SmartLockListEntity)this.getIntent().getExtras().get("item");
        initViewAndData();
        // Runs after the radio-group listener is attached in initViewAndData, so a change in the
        // checked state reaches onCheckedChanged and sets entrant type "1"; getRandomPsd compares
        // that type without a null check.
        enterDoorPersonOwner.setChecked(true);
    }

    /**
     * 页面的初始化
     */
    private void initViewAndData() {
        try {
            // Must run before the lines below, which call methods on the annotated view fields.
            InitView.initView(this);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        backImg.setOnClickListener(this);
        title.setText("智能锁");
        intelligentGetPsd.setOnClickListener(this);
        intelligentEnterDoorEnsure.setOnClickListener(this);
        enterDoorPerson.setOnCheckedChangeListener(this);
        // All optional panels start hidden; onCheckedChanged and the ensure click reveal them
        // later.
        intelligentAgentOperate.setVisibility(View.GONE);
        intelligentAgentOperateChild.setVisibility(View.GONE);
        intelligentOtherOperate.setVisibility(View.GONE);
        intelligentWorkNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any change to the number voids an earlier lookup, so the agent path must be
                // looked up again. The button is enabled for any non-empty text, even spaces only;
                // onClick trims and rejects that case.
                agentInfoIsTrue = false;
                if (!"".equals(s.toString())) {
                    intelligentEnterDoorEnsure.setEnabled(true);
                    intelligentEnterDoorEnsure.setBackgroundResource(R.drawable.intelligent_lock_btn_press);
                } else {
                    intelligentEnterDoorEnsure.setEnabled(false);
                    intelligentEnterDoorEnsure.setBackgroundResource(R.drawable.intelligent_lock_btn_normal);

                }

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        getIntelligentLockInfo();
    }

    /**
     *
     * 获取智能锁详情
     */
    private void getIntelligentLockInfo(){
        IntelligentLockInfoEntity intelligentLockInfoEntity = new IntelligentLockInfoEntity();
        // Session fields are read from sp, with an empty string as the default when a key is
        // missing.
        intelligentLockInfoEntity.deviceType = sp.getString("deviceType", "");
        intelligentLockInfoEntity.deviceID = sp.getString("deviceID", "");
        intelligentLockInfoEntity.token = sp.getString("token", "");
        intelligentLockInfoEntity.version = sp.getString("version", "");
        intelligentLockInfoEntity.lockId = smartLockListEntity.getLockId();
        MyHttpRequest.sendNetVoRequest(IntelligentLockInfo.this, "http://203.0.113.10:8080/app/api/houseKeeper/smartlock/smartlockDetail", JSONObject.toJSONString(intelligentLockInfoEntity), new MyHttpRequest.MyNetSuccessListener() {
            @Override
            public void onSuccess(String result) {
                IntelligentLockEntity intelligentLockEntity = JSON.parseObject(result, IntelligentLockEntity.class);
                if (intelligentLockEntity.isSuccess()) {
                    try {
                        // The lock id is URL-encoded as UTF-8 before it is stored. Until this
                        // reply arrives, no lock id has been set on the shared request entity.
                        getTimesPsdEntity.setLockId(URLEncoder.encode(intelligentLockEntity.getData().getLockId(),"utf-8"));
                        doorInfo.setText(intelligentLockEntity.getData().getLocation());
                        // doorAddress and doorInfo are bound to the same view id, so this address
                        // replaces the location text set just before.
                        doorAddress.setText(intelligentLockEntity.getData().getAddress());
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                } else {
                    Toast.makeText(IntelligentLockInfo.this, "智能锁信息获取失败", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
    @Override
    protected void addToList() {
        // Registers the activity with app only when app is present.
        if (app != null) {
            app.addActivity(this);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_title_left:
                finish();
                break;
            case R.id.intelligent_enter_door_ensure:
                // Both agent panels are shown before the number is checked, so they stay visible
                // even when the empty-number toast follows.
                intelligentAgentOperate.setVisibility(View.VISIBLE);
                intelligentAgentOperateChild.setVisibility(View.VISIBLE);
                String workNum = intelligentWorkNumber.getText().toString().trim();
                if ("".equals(workNum)) {
                    Toast.makeText(this, "工号不能为空", Toast.LENGTH_SHORT).show();
                } else {
                    getAgentInfo();
                }
                break;
            case R.id.intelligent_get_password:
                getRandomPsd();
                break;
        }
    }

    /**
     * Looks up the agent by the trimmed work number, sending the same session fields as the detail
     * request. The reply goes to the handler as message 129 with the parsed AgentEntity when it
     * succeeds, or as 130 otherwise.
     */
    private void getAgentInfo() {
        TawSystemUserRequest tawSystemUserRequest = new TawSystemUserRequest();
        tawSystemUserRequest.setDeviceType(sp.getString("deviceType", ""));
        tawSystemUserRequest.setDeviceID(sp.getString("deviceID", ""));
        tawSystemUserRequest.setToken(sp.getString("token", ""));
        tawSystemUserRequest.setVersion(sp.getString("version", ""));
        String workNum = intelligentWorkNumber.getText().toString().trim();
        // Checks the number again, because this method does its own check for an empty number.
        if (!CommonUtils.isNull(workNum)) {
            tawSystemUserRequest.setUserid(workNum);
            MyHttpRequest.sendNetVoRequest(this, "http://203.0.113.10:8080/app/api/houseKeeper/smartlock/selectUserDialog", JSON.toJSONString(tawSystemUserRequest), new MyHttpRequest.MyNetSuccessListener() {
                @Override
                public void onSuccess(String result) {
                    AgentEntity agentEntity = JSON.parseObject(result, AgentEntity.class);
                    // Message.obtain takes a message from the shared pool instead of allocating a
                    // new one.
                    Message msg = Message.obtain();
                    if (agentEntity.isSuccess()) {
                        msg.what = 129;
                        msg.obj = agentEntity;

                    } else {
                        msg.what = 130;
                    }
                    handler.sendMessage(msg);
                }
            });
        } else {

            Toast.makeText(this, "工号不能为空", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Checks in order: a reason is given, then a valid phone number for type "3", then a completed
     * lookup for type "2". For example, if agent is chosen and a number is typed but no lookup has
     * run, the agent toast appears and nothing is sent.
     */
    private void getRandomPsd() {
        if(CommonUtils.isNull(enterDoorReason.getText().toString())){
            Toast.makeText(this, "原因不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        // Relies on onCheckedChanged having set a type; the initial owner check in onCreate
        // supplies "1".
        if (getTimesPsdEntity.getInDoorPeopleType().equals(INDOOR_PEOPLE_TYPE_OTHER)) {
            if(!TelephoneNumberCheck.isPhoneNumberValid(intelligentOtherOperatePhone.getText().toString().trim())){
                Toast.makeText(this, "请输入正确的电话号码", Toast.LENGTH_SHORT).show();
                return;
            }
        }
        if (getTimesPsdEntity.getInDoorPeopleType().equals(INDOOR_PEOPLE_TYPE_JJR) && agentInfoIsTrue == false) {
            Toast.makeText(this, "请先获取正确经纪人信息", Toast.LENGTH_SHORT).show();
            return;
        }
        getTimesPsdEntity.setInDoorReason(enterDoorReason.getText().toString().trim());
        // These three fields are filled for every type. For an owner, the work number and phone
        // fields still send whatever text they hold, possibly empty.
        getTimesPsdEntity.setInDoorPeopleId(intelligentWorkNumber.getText().toString().trim());
        getTimesPsdEntity.setInDoorPeoplePhone(intelligentOtherOperatePhone.getText().toString().trim());
        MyHttpRequest.sendNetVoRequest(IntelligentLockInfo.this, "http://203.0.113.10:8080/app/api/houseKeeper/smartlock/getTimesPassword", JSONObject.toJSONString(getTimesPsdEntity), new MyHttpRequest.MyNetSuccessListener() {
            @Override
            public void onSuccess(String result) {
                BaseEntity baseEntity = JSON.parseObject(result, BaseEntity.class);
                if (baseEntity.isSuccess()) {
                    // For types "1", "2" and "3" the server's errorMsg is shown as a long toast.
                    // Any other type value shows nothing.
                    if (getTimesPsdEntity.getInDoorPeopleType().equals(INDOOR_PEOPLE_TYPE_OTHER) || getTimesPsdEntity.getInDoorPeopleType().equals(INDOOR_PEOPLE_TYPE_JJR)) {
                            Toast.makeText(IntelligentLockInfo.this, baseEntity.getErrorMsg(), Toast.LENGTH_LONG).show();
                    } else if (getTimesPsdEntity.getInDoorPeopleType().equals(INDOOR_PEOPLE_TYPE_SELF)) {
                            Toast.makeText(IntelligentLockInfo.this, baseEntity.getErrorMsg(), Toast.LENGTH_LONG).show();
                    }
                } else {
                    // A failure shown here uses the same generic toast as a failed agent lookup.
                    handler.sendEmptyMessage(130);
                }
            }
        });

    }
    /**
     * A Handler built with no arguments binds to the looper of the thread that builds it. Activity
     * fields are set up on the main thread, so messages 129 and 130 are handled there and can
     * update views.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 129://获取经纪人信息成功
                    // Enables the get-password control once an agent has been confirmed.
                    intelligentGetPsd.setEnabled(true);
                    agentInfoIsTrue = true;
                    // msg.obj is the AgentEntity passed in by getAgentInfo; only case 129 carries
                    // one.
                    AgentEntity.DataEntity dataEntity = ((AgentEntity) msg.obj).getData();
                    intelligentAgentName.setText(dataEntity.getUsername());
                    intelligentAgentTel.setText(dataEntity.getMobile());
                    break;
                case 130:
                    Toast.makeText(IntelligentLockInfo.this, "网路请求失败", Toast.LENGTH_SHORT).show();

                    break;
            }
        }
    };

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Only the entrant radio group is handled; events from any other group are ignored.
        if (group.getId() == R.id.intelligent_enter_person_layout) {
            switch (checkedId) {
                case R.id.intelligent_enter_person_agent:
                    try {
                        // URL-encoding "2" leaves it as "2", so the stored type still equals the
                        // constants used in getRandomPsd and its reply.
                        getTimesPsdEntity.setInDoorPeopleType(URLEncoder.encode(INDOOR_PEOPLE_TYPE_JJR,"utf-8"));
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    intelligentAgentOperate.setVisibility(View.VISIBLE);
                    // The agent details row stays hidden until the ensure button is clicked.
                    intelligentAgentOperateChild.setVisibility(View.GONE);
                    intelligentOtherOperate.setVisibility(View.GONE);
                    break;
                case R.id.intelligent_enter_person_owner:
                    try {
                        getTimesPsdEntity.setInDoorPeopleType(URLEncoder.encode(INDOOR_PEOPLE_TYPE_SELF,"utf-8"));
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    // An owner or tenant needs no extra input, so every optional panel is hidden.
                    intelligentAgentOperate.setVisibility(View.GONE);
                    intelligentAgentOperateChild.setVisibility(View.GONE);
                    intelligentOtherOperate.setVisibility(View.GONE);
                    break;
                case R.id.intelligent_enter_person_other:
                    try {
                        getTimesPsdEntity.setInDoorPeopleType(URLEncoder.encode(INDOOR_PEOPLE_TYPE_OTHER,"utf-8"));
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    // Shows the name and phone inputs; getRandomPsd checks the phone only for this
                    // type.
                    intelligentOtherOperate.setVisibility(View.VISIBLE);
                    intelligentAgentOperate.setVisibility(View.GONE);
                    intelligentAgentOperateChild.setVisibility(View.GONE);
                    break;

            }

        }
    }
}
