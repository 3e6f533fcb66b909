/*
 * Shows a list of household appliances for one contract and room. The user can edit rows, add
 * rows, and long-press to delete added rows, then post the whole list back. Intent extras supply
 * the contract, room and trip type, plus the flags that hide the editing controls. initData loads
 * rows into the adapter. The edit and add dialogs change list_reuslt in memory only and then
 * refresh the adapter. submit copies every row into a new request, URL-encodes its text fields and
 * sends it, and the screen closes through the handler once the server reports success.
 */
package com.valmedex.wiwj.property;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.valmedex.wiwj.R;
import com.valmedex.wiwj.adapter.HouseAppliansAdapter;
import com.valmedex.wiwj.base.BaseActivity;
import com.valmedex.wiwj.bean.GetHouseAppliances;
import com.valmedex.wiwj.bean.UpResult;
import com.valmedex.wiwj.utils.CommonUtils;
import com.valmedex.wiwj.utils.Constant;
import com.valmedex.wiwj.newversion.utils.LogUtil;
import com.valmedex.wiwj.utils.MyHttpRequest;
import com.valmedex.wiwj.widget.XListView;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.app.wyDelivery.WYDeliveryRequest;
import org.app.wyDelivery.WYRoomGoodsListVO;
import org.app.wyDelivery.WYRoomGoodsVO;

public class HouseAppliancesActivity extends BaseActivity implements View.OnClickListener, XListView.IXListViewListener, AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {
    private TextView title, add;
    private ImageView back;
    private XListView lv_houseapplians;
    private HouseAppliansAdapter adapter;
    /**
     * Rows held in memory and handed to the adapter when it is created. The dialogs edit and
     * append to this list and a long press removes from it. Changes reach the server only when
     * submit serializes the list.
     */
    private List<WYRoomGoodsVO> list_reuslt = new ArrayList<WYRoomGoodsVO>();
    private String contractID;
    /**
     * Read with a default of 0 when the extra is absent, so it is never null here. initData sends
     * it as a number and submit sends it as a string.
     */
    private Long roomId;
    /**
     * Page number sent by initData. onRefresh resets it to 1 and onLoadMore increments it.
     */
    private int pageNum = 1;
    private TextView submit;
    private Dialog dialog, bDialog;
    private TextView dialogtitle, dialog_cancel, dialog_submit, dialog_clean;
    private EditText dialog_et_brand, dialog_et_num, dialog_et_model, dialog_et_remark;

    private TextView bDialogtitle, bDialog_cancel, bDialog_submit;
    private EditText bDialog_et_name, bDialog_et_brand, bDialog_et_num, bDialog_et_model, bDialog_et_remark;
    /**
     * Passed unchanged as tripType in both the list request and the submit request.
     */
    private String type;
    /**
     * When true, the add and save controls are hidden and tapping a row opens no edit dialog.
     */
    private boolean hasDelivery;
    private String whereFrom, settlementStateCW;
    /**
     * Defaults to true. When false, the add and save controls are hidden and the edit dialog
     * becomes read-only.
     */
    private boolean canFix;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_house_appliances);
        contractID = getIntent().getStringExtra("contractId");
        roomId = getIntent().getLongExtra("roomId", 0l);
        hasDelivery = getIntent().getBooleanExtra("hasDelivery", false);
        type = getIntent().getStringExtra("type");
        // initView creates the adapter, so it must run before the adapter flag is set below. It
        // also calls saveOrNotSave, which reads hasDelivery, so that extra is read first.
        initView();
        whereFrom = getIntent().getStringExtra("whereFrom");
        settlementStateCW = getIntent().getStringExtra("settlementStateCW");
        // Sets the adapter flag. It is true when whereFrom is empty or is any value other than
        // "peizhixinxi". For "peizhixinxi" it is true only when settlementStateCW equals
        // Constant.PROPERTY_SETTLEMENT_YTG and false for any other non-empty state. When the state
        // is empty, setFlag is not called at all.
        if (CommonUtils.isNull(whereFrom)) {
            adapter.setFlag(true);
        } else {
            if (whereFrom.equals("peizhixinxi")) {

                if (CommonUtils.isNull(settlementStateCW)) {

                } else if (Constant.PROPERTY_SETTLEMENT_YTG.equals(settlementStateCW)) {
                    adapter.setFlag(true);
                } else {
                    adapter.setFlag(false);
                }
            } else {
                adapter.setFlag(true);
            }
        }


        // Requests page 1 of the list as soon as the screen opens.
        initData();

        canFix = getIntent().getBooleanExtra("canFix", true);

        // This runs after initView, so a false canFix hides the controls even when saveOrNotSave
        // has just made them visible.
        if (!canFix) {
            submit.setVisibility(View.GONE);
            add.setVisibility(View.GONE);
        }
    }

    @Override
    protected void addToList() {
        if (app != null) {
            app.addActivity(this);
        }
    }

    private void initView() {
        title = (TextView) findViewById(R.id.tv_title_middle);
        back = (ImageView) findViewById(R.id.iv_title_left);
        add = (TextView) findViewById(R.id.tv_title_right);
        lv_houseapplians = (XListView) findViewById(R.id.lv_house_appliances);
        submit = (TextView) findViewById(R.id.house_appliances_submit);
        submit.setOnClickListener(this);

        back.setOnClickListener(this);
        title.setText("家用电器");
        add.setText("添加");
        add.setOnClickListener(this);

        adapter = new HouseAppliansAdapter(this, list_reuslt);
        lv_houseapplians.setAdapter(adapter);
        lv_houseapplians.setPullRefreshEnable(false);
        lv_houseapplians.setPullLoadEnable(false);
        lv_houseapplians.setXListViewListener(this);

        lv_houseapplians.setOnItemClickListener(this);
        lv_houseapplians.setOnItemLongClickListener(this);
        saveOrNotSave();
    }


    private void saveOrNotSave() {
        if (hasDelivery) {
            submit.setVisibility(View.GONE);
            add.setVisibility(View.GONE);

        } else {
            submit.setVisibility(View.VISIBLE);
            add.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_title_left:
                finish();
                break;
            case R.id.tv_title_right:
                showBdialog();
                break;
            case R.id.house_appliances_submit:
                submit();
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Clears the local rows and asks for page 1 again, so unsaved edits and added rows are
        // dropped from list_reuslt.
        list_reuslt.clear();
        pageNum = 1;
        initData();
    }

    @Override
    public void onLoadMore() {
        // Each call raises the page by one, e.g. 1 becomes 2, and initData sends the new number.
        pageNum++;
        initData();
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // position 0 is the list header
        if (position > 0) {
            if (!hasDelivery) {
                // Subtracting one turns the list position into an index in list_reuslt, e.g.
                // position 3 edits list_reuslt.get(2).
                showADialog(position - 1);
            }
        }
    }


    /**
     * The Dialog object is created once and reused, but a new view is inflated on every call. The
     * field references and listeners therefore always point at the current view and capture this
     * call's index.
     */
    private void showADialog(final int position) {
        if (dialog == null) {
            dialog = new Dialog(mContext, R.style.dialog);
        }
        View view = View.inflate(mContext, R.layout.dialog_houseapplians, null);
        dialog.setContentView(view);
        dialog.show();

        dialogtitle = (TextView) view.findViewById(R.id.a_dialog_title);
        dialog_et_brand = (EditText) view.findViewById(R.id.a_dialog_brand);
        dialog_et_num = (EditText) view.findViewById(R.id.a_dialog_num);
        dialog_et_model = (EditText) view.findViewById(R.id.a_dialog_model);
        dialog_et_remark = (EditText) view.findViewById(R.id.a_dialog_remark);
        dialog_cancel = (TextView) view.findViewById(R.id.a_dialog_cancel);
        dialog_submit = (TextView) view.findViewById(R.id.a_dialog_submit);
        dialog_clean = (TextView) view.findViewById(R.id.dialog_clean);

        // In read-only mode the save and clear buttons are hidden and every field is disabled, so
        // cancel is the only way to close the dialog.
        if (!canFix) {
            dialog_submit.setVisibility(View.GONE);
            dialog_clean.setVisibility(View.GONE);
            dialog_et_brand.setEnabled(false);
            dialog_et_num.setEnabled(false);
            dialog_et_model.setEnabled(false);
            dialog_et_remark.setEnabled(false);
        }

        dialogtitle.setText(list_reuslt.get(position).getGoodsName());
        dialog_et_brand.setText(list_reuslt.get(position).getBrand());
        // Numbers is an Integer that may be null; a null value shows an empty field.
        if (list_reuslt.get(position).getNumbers() != null) {
            dialog_et_num.setText("" + list_reuslt.get(position).getNumbers());
        } else {
            dialog_et_num.setText("");
        }
        dialog_et_model.setText(list_reuslt.get(position).getSpecifications());
        dialog_et_remark.setText(list_reuslt.get(position).getRemarks());

        dialog_clean.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog_et_brand.setText("");
                dialog_et_num.setText("");
                dialog_et_model.setText("");
                dialog_et_remark.setText("");
            }
        });
        dialog_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty brand and model become null rather than empty strings, so submit leaves
                // them unset.
                list_reuslt.get(position).setBrand(CommonUtils.isNull(dialog_et_brand.getText().toString()) ? null : dialog_et_brand.getText().toString());
                list_reuslt.get(position).setSpecifications(CommonUtils.isNull(dialog_et_model.getText().toString()) ? null : dialog_et_model.getText().toString());
                try {
                    // An empty field stores null and "12" stores 12. Text that is not an integer
                    // shows a toast and returns, leaving the dialog open, but brand and
                    // specifications have already been written to the row by then.
                    list_reuslt.get(position).setNumbers(!CommonUtils.isNull(dialog_et_num.getText().toString()) ? Integer.valueOf(Integer.parseInt(dialog_et_num.getText().toString())) : null);
                } catch (NumberFormatException e) {
                    showToast("数量格式不正确");
                    return;
                }
                // Remarks are stored as typed, without the empty-to-null conversion used for the
                // other fields.
                list_reuslt.get(position).setRemarks(dialog_et_remark.getText().toString());
                adapter.notifyDataSetChanged();
                dialog.dismiss();
            }
        });
        dialog_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * A new Dialog and view are built on every tap of the add button, so the fields start empty
     * each time.
     */
    private void showBdialog() {//添加
        bDialog = new Dialog(mContext, R.style.dialog); // 创建自定义样式dialog
        View view = View.inflate(mContext, R.layout.dialog_houseapplians_add, null);
        bDialog.setContentView(view);
        bDialog.show();

        bDialogtitle = (TextView) view.findViewById(R.id.a_dialog_title);
        bDialog_et_name = (EditText) view.findViewById(R.id.a_dialog_name);
        bDialog_et_brand = (EditText) view.findViewById(R.id.a_dialog_brand);
        bDialog_et_num = (EditText) view.findViewById(R.id.a_dialog_num);
        bDialog_et_model = (EditText) view.findViewById(R.id.a_dialog_model);
        bDialog_et_remark = (EditText) view.findViewById(R.id.a_dialog_remark);
        bDialog_cancel = (TextView) view.findViewById(R.id.a_dialog_cancel);
        bDialog_submit = (TextView) view.findViewById(R.id.a_dialog_submit);

        bDialogtitle.setText("添加电器");
        bDialog_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The name is the only required field; the others may be left empty.
                if (CommonUtils.isNull(bDialog_et_name.getText().toString())) {
                    showToast("名字不能为空");
                    return;
                }
                WYRoomGoodsVO goods = new WYRoomGoodsVO();
                goods.setGoodsName(CommonUtils.isNull(bDialog_et_name.getText().toString()) ? null : bDialog_et_name.getText().toString());
                goods.setBrand(CommonUtils.isNull(bDialog_et_brand.getText().toString()) ? null : bDialog_et_brand.getText().toString());
                try {
                    // Same rule as the edit dialog: empty becomes null, and non-integer text shows
                    // a toast and keeps the dialog open without adding anything.
                    goods.setNumbers(CommonUtils.isNull(bDialog_et_num.getText().toString()) ? null : Integer.valueOf(Integer.parseInt(bDialog_et_num.getText().toString())));
                } catch (NumberFormatException e) {
                    showToast("数量格式不正确");
                    return;
                }
                goods.setSpecifications(CommonUtils.isNull(bDialog_et_model.getText().toString()) ? null : bDialog_et_model.getText().toString());
                goods.setRemarks(CommonUtils.isNull(bDialog_et_remark.getText().toString()) ? null : bDialog_et_remark.getText().toString());
                // "0" marks a row added on this screen, and onItemLongClick offers deletion only
                // for rows with this value.
                goods.setIsFixedRow("0");
                goods.setContractId(contractID);
                // A roomId of 42 gives the string "42".
                goods.setRoomId("" + String.valueOf(roomId));
                // Appended to the end of list_reuslt; nothing is sent until submit runs.
                list_reuslt.add(goods);
                adapter.notifyDataSetChanged();
                bDialog.dismiss();
            }


        });
        bDialog_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bDialog.dismiss();
            }
        });
    }

    private void submit() {
        // An empty list is never sent to the server.
        if (list_reuslt.size() <= 0) {
            showToast("没有添加数据");
            return;
        }
        WYRoomGoodsListVO request = new WYRoomGoodsListVO();
        List<WYRoomGoodsVO> wyRoomGoodsVOs = new ArrayList<>();
        for (WYRoomGoodsVO wy : list_reuslt) {
            // Each row is copied into a new object, so the encoded values never replace the text
            // shown in the list.
            WYRoomGoodsVO vo = new WYRoomGoodsVO();
            try {
                vo.setContractId(contractID);
                vo.setRoomId("" + roomId);
                if (!CommonUtils.isNull(wy.getBrand())) {
                    // Text fields are URL-encoded as UTF-8, e.g. "A B" becomes "A+B". Fields that
                    // are empty are left unset on the copy.
                    vo.setBrand(URLEncoder.encode(wy.getBrand(), "UTF-8"));
                }
                vo.setGoodsName(URLEncoder.encode(wy.getGoodsName(), "UTF-8"));
                if (!CommonUtils.isNull(wy.getSpecifications())) {
                    vo.setSpecifications(URLEncoder.encode(wy.getSpecifications(), "UTF-8"));
                }
                if (!CommonUtils.isNull(wy.getRemarks())) {
                    vo.setRemarks(URLEncoder.encode(wy.getRemarks(), "UTF-8"));
                }
                if (wy.getNumbers() != null) {
                    // A count such as 12 encodes to "12" and parses back to 12, so the number is
                    // sent unchanged.
                    vo.setNumbers(Integer.parseInt(URLEncoder.encode(wy.getNumbers().toString(), "UTF-8")));
                }
                if (!CommonUtils.isNull(wy.getIsFixedRow())) {
                    vo.setIsFixedRow(wy.getIsFixedRow());
                }
                wyRoomGoodsVOs.add(vo);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

        }
        request.setList(wyRoomGoodsVOs);
        // Device and session values come from the shared preferences sp, with empty strings as
        // defaults.
        request.setDeviceID(sp.getString("deviceID", ""));
        request.setDeviceType(sp.getString("deviceType", ""));
        request.setToken(sp.getString("token", ""));
        request.setVersion(sp.getString("version", ""));
        request.setTripType(type);

        String json = JSONObject.toJSONString(request);
        // log only the goods list, the full request carries the token
        LogUtil.e("json", JSONObject.toJSONString(wyRoomGoodsVOs));
        MyHttpRequest.sendNetVoRequest(mContext, "http://203.0.113.1:20005/api/houseKeeper/wyDelivery/addjydqRoomGoods", json,
                new MyHttpRequest.MyNetSuccessListener() {
                    @Override
                    public void onSuccess(String result) {
                        LogUtil.e("TAG", "添加家用电器" + result);
                        try {
                            UpResult res = JSONObject
                                    .parseObject(result, UpResult.class);

                            if (res != null) {
                                if (res.success) {
                                    showToast("保存成功");
                                    // Message 0 makes the handler finish the activity, closing the
                                    // screen after a successful save.
                                    handler.sendEmptyMessage(0);
                                } else {
                                    // When the server reports failure, its own error message is
                                    // shown and the screen stays open for another attempt.
                                    showToast(res.errorMsg);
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

    /**
     * Builds the list request from the stored preferences, the contract, room, page and trip type.
     * contractID must be a numeric string, because Long.parseLong throws on null or other text.
     */
    private void initData() {
        WYDeliveryRequest request = new WYDeliveryRequest();
        request.setDeviceID(sp.getString("deviceID", ""));
        request.setDeviceType(sp.getString("deviceType", ""));
        request.setToken(sp.getString("token", ""));
        request.setContractId(Long.parseLong(contractID));
        request.setPageNum("" + pageNum);
        request.setRoomId(roomId);
        request.setTripType(type);
        request.setVersion(sp.getString("version", ""));
        String json = JSONObject.toJSONString(request);
        MyHttpRequest.sendNetVoRequest(mContext, "http://203.0.113.1:20005/api/houseKeeper/wyDelivery/jydqRoomGoodsList", json,
                new MyHttpRequest.MyNetSuccessListener() {
                    @Override
                    public void onSuccess(String result) {
                        // The refresh and load-more indicators are stopped before parsing, so they
                        // end even when the reply cannot be used.
                        onFinish();
                        LogUtil.e("TAG", "家用电器列表" + result);
                        try {
                            GetHouseAppliances res = JSONObject
                                    .parseObject(result, GetHouseAppliances.class);

                            if (res != null) {
                                if (res.success) {
                                    if (res.data != null && res.data.size() > 0) {
                                        // Only a non-empty data list is passed to the adapter. An
                                        // empty one leaves the current rows as they are and shows
                                        // a toast.
                                        adapter.setData(res.data);
                                    } else {
                                        showToast("没有更多数据了");
                                    }

                                } else {
                                    showToast(res.errorMsg);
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

    /**
     * Stops both XListView indicators and stamps the refresh time with CommonUtils.getCurrentTime;
     * it is called at the start of every list reply.
     */
    private void onFinish() {
        lv_houseapplians.stopRefresh();
        lv_houseapplians.stopLoadMore();
        lv_houseapplians.setRefreshTime(CommonUtils.getCurrentTime(mContext));
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> adapterView, View view, final int position, long l) {
        // position 0 is the list header
        if (position > 0 && !CommonUtils.isNull(list_reuslt.get(position - 1).getIsFixedRow()) && "0".equals(list_reuslt.get(position - 1).getIsFixedRow())) {
            new AlertDialog.Builder(this)
                    .setTitle("是否删除当前电器")
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The row is removed only after the user confirms. Like the other
                            // edits, the removal reaches the server only through submit.
                            list_reuslt.remove(position - 1);
                            adapter.notifyDataSetChanged();
                        }
                    })
                    .setNegativeButton("取消", null)
                    .show();
        }

        // Returns true for every position, so the long press is consumed even when no dialog is
        // shown.
        return true;
    }

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Only message 0 is handled; submit sends it after a successful save.
            if (msg.what == 0) {
                finish();
            }
        }
    };

    private void back() {
        new AlertDialog.Builder(this)
                .setTitle("是否离开当前页面")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
