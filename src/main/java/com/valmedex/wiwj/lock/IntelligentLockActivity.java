/*
 * Shows the user's smart locks grouped by project in an expandable list, and opens a detail screen
 * for a tapped lock. onCreate binds the views and calls initViewAndData. That method creates the
 * three shared collections, hands them to LockExpandAdapter, wires the click listeners and
 * requests the list. The network callback posts the parsed result to the handler, which refills
 * those same collections in place and notifies the adapter, so the adapter and the activity must
 * keep sharing the same list and map objects.
 */
package com.valmedex.wiwj.lock;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.valmedex.wiwj.R;
import com.valmedex.wiwj.adapter.LockExpandAdapter;
import com.valmedex.wiwj.base.BaseActivity;
import com.valmedex.wiwj.bean.IntelligentLockListEntity;
import com.valmedex.wiwj.bean.UpRepairList;
import com.valmedex.wiwj.utils.MyHttpRequest;
import com.valmedex.wiwj.widget.MyExpandableListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 类描述：智能锁列表页面
 */
public class IntelligentLockActivity extends BaseActivity implements  View.OnClickListener {
    /***
     * 显示智能锁列表的控件
     */
    private MyExpandableListView expListViewLock;
    /***
     * 顶部的返回按钮
     */
    private ImageView backImg;

    /***
     * 顶部标题的TextView
     */
    private TextView title;

    /***
     * 分组列表适配器
     */
    private LockExpandAdapter lockExpandAdapter;

    /**
     * Holds one counter per group, aligned by index with zoneDatas; each starts at 0 and is
     * increased on every tap of its group header.
     */
    private List<Integer> group_checked;
    //一级item楼盘列表
    private List<IntelligentLockListEntity.DataEntity> zoneDatas;
    //二级item房间列表
    private Map<String,List<IntelligentLockListEntity.DataEntity.SmartLockListEntity>> hourseInfo;

    /**
     * The no-argument Handler binds to the Looper of the thread that creates the activity, so the
     * refresh in handleMessage runs there whatever thread onSuccess uses.
     */
    private Handler handler = new Handler(){

        @Override
        public void handleMessage(Message msg) {
            if(msg.what == 128){
                IntelligentLockListEntity vo = (IntelligentLockListEntity)msg.obj;
                if(vo.isSuccess()) {
                    // All three collections are cleared before refilling so their indices line up:
                    // group i of zoneDatas, its counter at index i, and its locks under its
                    // project name. Locks are keyed by project name, so two projects with the same
                    // name both show the list of the later one.
                    group_checked.clear();
                    zoneDatas.clear();
                    hourseInfo.clear();
                    if (vo.getData() != null) {
                        zoneDatas.addAll(vo.getData());
                        for (int i = 0; i < vo.getData().size(); i++) {
                            hourseInfo.put(vo.getData().get(i).getProjectName(), vo.getData().get(i).getSmartLockList());
                            group_checked.add(0);
                        }
                        lockExpandAdapter.notifyDataSetChanged();
                    } else {
                        // A success with null data leaves the collections empty and shows the
                        // server's error message.
                        showToast(vo.getErrorMsg());
                    }
                }else{
                    showToast("获取智能锁列表失败");

                }
            }

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lock);

        expListViewLock = (MyExpandableListView)findViewById(R.id.expListViewLock);
        backImg = (ImageView)findViewById(R.id.iv_title_left);
        title = (TextView)findViewById(R.id.tv_title_middle);
        title.setText("我的智能锁");

        expListViewLock.setGroupIndicator(null);

        backImg.setOnClickListener(this);

        initViewAndData();
    }

    private void initViewAndData(){
        group_checked = new ArrayList<Integer>();
        zoneDatas = new ArrayList<IntelligentLockListEntity.DataEntity>();
        hourseInfo = new HashMap<String,List<IntelligentLockListEntity.DataEntity.SmartLockListEntity>>();

        lockExpandAdapter = new LockExpandAdapter(this,zoneDatas,hourseInfo,group_checked);

        expListViewLock.setAdapter(lockExpandAdapter);

        expListViewLock.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // Counts taps on this group; returning false keeps the list's default expand or
                // collapse.
                group_checked.set(groupPosition, group_checked.get(groupPosition) + 1);
                return false;
            }
        });

        expListViewLock.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                Intent intent = new Intent(IntelligentLockActivity.this,IntelligentLockInfo.class);
                Bundle bundle = new Bundle();
                // Looks up the tapped lock through its group's project name and passes it as a
                // Serializable under "item", using request code 100.
                bundle.putSerializable("item",hourseInfo.get(zoneDatas.get(groupPosition).getProjectName()).get(childPosition));
                intent.putExtras(bundle);
                startActivityForResult(intent,100);

                return false;
            }
        });

        getIntelligentLockList();

    }

    /***
     * 获取智能锁列表
     */
    private void getIntelligentLockList(){

        UpRepairList request = new UpRepairList();
        // Device and session values come from the stored preferences, each defaulting to an empty
        // string.
        request.deviceType = sp.getString("deviceType", "");
        request.deviceID = sp.getString("deviceID", "");
        request.token = sp.getString("token", "");
        request.version = sp.getString("version", "");

        MyHttpRequest.sendNetVoRequest(this,"http://203.0.113.10:8080/app/api/houseKeeper/smartlock/smartlockList", JSONObject.toJSONString(request),new MyHttpRequest.MyNetSuccessListener() {
            @Override
            public void onSuccess(String result) {
                // The parsed entity goes to the handler as message 128, the only what value that
                // handleMessage acts on.
                IntelligentLockListEntity vo = JSON.parseObject(result,IntelligentLockListEntity.class);
                Message msg = Message.obtain();
                msg.what = 128;
                msg.obj = vo;
                handler.sendMessage(msg);
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void addToList() {
        // Registers this activity with the application object when it exists.
        if(app != null){
            app.addActivity(this);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // The title bar's back icon simply finishes the activity.
            case R.id.iv_title_left:
                finish();
                break;
        }
    }
}
