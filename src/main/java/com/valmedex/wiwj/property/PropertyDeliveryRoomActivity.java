/*
 * Lists the rooms of a house for a property delivery record, reloads them from the server each
 * time the screen resumes, and lets the user open a room's detail or confirm the whole delivery.
 * onCreate reads the sign id, house, contract, task flag, trip type and hasDelivery from the
 * intent, then initView wires the list, adapter and buttons. hasDelivery decides whether the
 * submit button shows and whether leaving asks for confirmation. Both requests carry the device
 * id, device type, token and version read from the shared preferences sp, together with the intent
 * values.
 */
package com.valmedex.wiwj.property;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.valmedex.wiwj.R;
import com.valmedex.wiwj.adapter.ProperytyDeliveryRoomAdapter;
import com.valmedex.wiwj.base.BaseActivity;
import com.valmedex.wiwj.bean.GetRoomInfo;
import com.valmedex.wiwj.bean.UpResult;
import com.valmedex.wiwj.newversion.utils.LogUtil;
import com.valmedex.wiwj.utils.MyHttpRequest;
import com.valmedex.wiwj.widget.XListView;

import java.util.ArrayList;
import java.util.List;

import org.app.wyDelivery.ConfirmWyDeliveryVO;
import org.app.wyDelivery.HouseInfoLinkRoomsVO;
import org.app.wyDelivery.RoomInfoVO;

/***
 * 物业交割单
 */

public class PropertyDeliveryRoomActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
        private TextView title;
        private ImageView back;
        private String id;
        private XListView lv_propery_room;
        private ProperytyDeliveryRoomAdapter padadpter;
        /**
         * The "N" default lasts only until onCreate, which replaces it with the intent extra; that
         * extra is null when the caller did not set it.
         */
        private String isTask = "N";
        private String houseId;
        private String contractId;
        private String type;
        private TextView submit;
        /**
         * This list is handed to the adapter when the adapter is built; onResume empties it and
         * onItemClick reads rooms from it by position.
         */
        private List<HouseInfoLinkRoomsVO> list_rooms = new ArrayList<HouseInfoLinkRoomsVO>();
    private boolean hasDelivery;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
                setContentView(R.layout.activity_property_delivery_room);
                id = getIntent().getStringExtra("id");
                houseId = getIntent().getStringExtra("houseId");
                contractId = getIntent().getStringExtra("contractId");
                isTask = getIntent().getStringExtra("isTask");
                type = getIntent().getStringExtra("type");
        // A missing extra reads as false, so the screen then shows submit and asks before leaving.
        hasDelivery = getIntent().getBooleanExtra("hasDelivery", false);
        initView();
            }

            @Override
            protected void addToList() {
                if (app != null) {
                    app.addActivity(this);
                }

            }

    @Override
    protected void onResume() {
        // Emptying the list and notifying the adapter stops old rows from showing while the new
        // request runs; this needs padadpter, so it relies on initView having run in onCreate.
        list_rooms.clear();
        padadpter.notifyDataSetChanged();
        initData();
        super.onResume();
    }

    private void initData


            () {

                RoomInfoVO vo = new RoomInfoVO();
                vo.setTripType(type);
                vo.setDeviceID(sp.getString("deviceID", ""));
                vo.setDeviceType(sp.getString("deviceType", ""));
                vo.setToken(sp.getString("token", ""));
                vo.setHouseInfoId(houseId);
                vo.setContractId(contractId);
                vo.setVersion(sp.getString("version", ""));
                // The room query sends the trip type, house id and contract id from the intent
                // plus the stored credentials.
                final String sendStr = JSONObject.toJSONString(vo);
                MyHttpRequest.sendNetVoRequest(mContext, "http://203.0.113.10:20005/api/houseKeeper/wyDelivery/roomInfoList", sendStr
                        , new MyHttpRequest.MyNetSuccessListener() {
                            @Override
    public void onSuccess(String response) {
        LogUtil.e("TAG", "房屋" + response);
        try {

            final GetRoomInfo info = JSONObject.parseObject(response, GetRoomInfo.class);
            if (info != null) {
                if (info.success) {
                    // A null or empty data list counts as no rooms: the user sees a toast and
                    // submit is hidden, so a delivery with no rooms cannot be confirmed from here.
                    if (info.data != null && info.data.size() > 0) {
                        padadpter.setData(info.data);
                    } else {
                        showToast("没有更多房屋信息");
                        submit.setVisibility(View.GONE);
                    }
                } else {
                    // A server-side failure shows the server's errorMsg and leaves the current
                    // list and submit button unchanged.
                    showToast(info.errorMsg);
                }

            } else {
                showToast("获取数据失败");
            }


        } catch (Exception e) {
            // Any exception while parsing or applying the response ends in a generic toast instead
            // of crashing the callback.
            showToast("失败");
            e.printStackTrace();

                            }
                            }
                    });


    }

    private void initView() {
        title = (TextView) findViewById(R.id.tv_title_middle);
                back = (ImageView) findViewById(R.id.iv_title_left);
                lv_propery_room = (XListView) findViewById(R.id.lv_property_room);
                padadpter = new ProperytyDeliveryRoomAdapter(this, list_rooms);
                lv_propery_room.setAdapter(padadpter);
                submit = (TextView) findViewById(R.id.tv_submit);
                title.setText("物业交割单");
                back.setOnClickListener(this);
                lv_propery_room.setOnItemClickListener(this);
                // With pull-to-load and pull-to-refresh off, the rooms reload only through
                // onResume.
                lv_propery_room.setPullLoadEnable(false);
                lv_propery_room.setPullRefreshEnable(false);
                submit.setOnClickListener(this);
        // This runs after submit has been looked up, because notSave sets that view's visibility.
        notSave();
    }

    private void notSave


            () {
                if (hasDelivery) {
                    submit.setVisibility(View.GONE);
        }else{
                    submit.setVisibility(View.VISIBLE);
        }

            }

            @Override
            public void onClick (View view){
                switch (view.getId()) {
                    case R.id.iv_title_left:
                        // A finished delivery closes at once; otherwise back() asks the user to
                        // confirm leaving.
                        if (hasDelivery) {
            finish();
        } else
            back();
                        break;
                    case R.id.tv_submit:
                        submit();
                        break;
                }

            }

            @Override
            public void onItemClick (AdapterView < ? > parent, View view,int position, long id){
                Intent intent = new Intent(this, PropertyDeliveryOrderDetailActivity.class);
                intent.putExtra("contractId", contractId);
                intent.putExtra("houseId", houseId);
                intent.putExtra("type", type);
                intent.putExtra("hasDelivery", hasDelivery);
                // The list position is offset by one, so position 1 reads list_rooms index 0. A
                // room id of 0 sends no roomId extra to the detail screen.
                if (list_rooms.get(position - 1).getId() != 0) {
                    intent.putExtra("roomId", String.valueOf(list_rooms.get(position - 1).getId()));
        }
                startActivity(intent);

            }

    private void submit() {
        ConfirmWyDeliveryVO vo = new ConfirmWyDeliveryVO();
        vo.setContractId(contractId);
        // The confirmation request carries the intent id as signId, the task flag and the trip
        // type, plus the stored credentials.
        vo.setIsTask(isTask);
        vo.setSignId(id);
        vo.setDeviceID(sp.getString("deviceID", ""));
        vo.setDeviceType(sp.getString("deviceType", ""));
        vo.setToken(sp.getString("token", ""));
        vo.setVersion(sp.getString("version", ""));
        vo.setTripType(type);
        String json = JSONObject.toJSONString(vo);
        MyHttpRequest.sendNetVoRequest(mContext, "http://203.0.113.10:20005/api/houseKeeper/wyDelivery/confirmWyDelivery", json, new MyHttpRequest.MyNetSuccessListener() {
            @Override
            public void onSuccess(String response) {
                LogUtil.e("TAG", "物业交割提交" + response);
                try {

                    UpResult result = JSONObject.parseObject(response, UpResult.class);
                    if (result != null) {
                        // Only a successful result closes the screen; a failure shows errorMsg and
                        // keeps it open so the user can submit again.
                        if (result.success) {
                            showToast("提交成功");
                            finish();
                        } else {
                            showToast(result.errorMsg);
    }
                    } else {
    showToast("获取数据失败");
                    }


                } catch (Exception e) {
    showToast("失败");
                    e.printStackTrace();
    }
    }

            });


        }


    private void back() {
        // The positive button finishes the activity; the negative button has no listener, so it
        // only closes the dialog.
        new AlertDialog.Builder(this).setTitle("是否离开当前页面").setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        }).setNegativeButton("取消", null).show();

    }

    @Override
    public void onBackPressed() {
        // The system back key follows the same rule as the title back button: finish at once when
        // delivered, otherwise confirm first.
        if (hasDelivery) {
            finish();
        } else
            back();
    }

}
