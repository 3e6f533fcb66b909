/*
 * Records the "other facilities and decoration" part of a room handover and sends it back to the
 * server. getData fetches two lists: one goes into an adapter-backed list edited through
 * showADialog, and the other, setData, fills five fixed rows (living-room floor, bedroom floor,
 * kitchen/toilet, window, balcony) and caches their items. Each row opens an option dialog whose
 * submit writes the chosen label into the row and updates the cached item through an
 * addXDialogtoList helper, which appends newly created items to list_reuslt. submit temporarily
 * merges the adapter list into list_reuslt, URL-encodes text fields, serializes, restores plain
 * text and posts; success closes the screen through the handler. hasDelivery and canFix decide how
 * much of this is editable.
 */
package com.valmedex.wiwj.property;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.valmedex.wiwj.R;
import com.valmedex.wiwj.adapter.HouseAppliansAdapter;
import com.valmedex.wiwj.base.BaseActivity;
import com.valmedex.wiwj.bean.GetElseRenovation;
import com.valmedex.wiwj.bean.UpResult;
import com.valmedex.wiwj.utils.CommonUtils;
import com.valmedex.wiwj.utils.Constant;
import com.valmedex.wiwj.newversion.utils.LogUtil;
import com.valmedex.wiwj.utils.MyHttpRequest;
import com.valmedex.wiwj.widget.ClickAbleLayout;
import com.valmedex.wiwj.widget.ListViewForScrollView;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.app.wyDelivery.WYDeliveryRequest;
import org.app.wyDelivery.WYRoomGoodsListVO;
import org.app.wyDelivery.WYRoomGoodsVO;

/**
 * 交付：其他设施及装修
 */
public class ElseAndRenovationActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Title-bar views: back finishes the screen and title is set to a fixed caption in initView.
     */
    private TextView title;
    private ImageView back;
    private TextView submit;
    private ListViewForScrollView lv_elseRenovation;
    /**
     * Backing list for the goods shown in lv_elseRenovation. It is handed to HouseAppliansAdapter
     * in initView, showADialog reads and edits items by position in it, and submit adds its
     * elements to list_reuslt only for the time it takes to build the request.
     */
    private List<WYRoomGoodsVO> list_else = new ArrayList<>();
    private HouseAppliansAdapter adapter;
    /**
     * Receives setFlg(true) in onCreate when canFix is false, at the same point the list is
     * re-enabled and submit is hidden.
     */
    private ClickAbleLayout layout_table;

    /**
     * Clickable containers for the five fixed rows. Each one routes through onClick to the dialog
     * for its kind, and saveOrNotSave toggles whether they respond.
     */
    private LinearLayout relayout_livingroomfloor;
    private LinearLayout relayout_bedroomfloor;
    private LinearLayout relayout_kitchentoielt_floor;
    private LinearLayout relayout_window;
    private LinearLayout relayout_balcony;


    /**
     * The name, style and remark TextViews of each row are the dialogs' source and target. A
     * dialog reads the row's current name, style label and remark from them when it opens and
     * writes the chosen label and remark back on submit.
     */
    private TextView tv_livingroomfloor_name;
    private TextView tv_livingroomfloor_style;
    private TextView tv_livingroomfloor_remark;

    private TextView tv_bedroomfloor_name;
    private TextView tv_bedroomfloor_style;
    private TextView tv_bedroomfloor_remark;

    private TextView tv_kitchentoielt_name;
    private TextView tv_kitchentoielt_style;
    private TextView tv_kitchentoielt_remark;

    private TextView tv_window_name;
    private TextView tv_window_style;
    private TextView tv_window_remark;

    private TextView tv_balcony_name;
    private TextView tv_balcony_style;
    private TextView tv_balcony_remark;


    //总list
    private List<WYRoomGoodsVO> list_reuslt = new ArrayList<>();

    /**
     * Cached items behind the five rows. Each is null until setData finds a server item with the
     * matching goodsName or a dialog submit creates one. Once set, later submits change the same
     * object, so each row's item enters list_reuslt only once.
     */
    private WYRoomGoodsVO livingRoomgFloorGood;
    private WYRoomGoodsVO bedRoomFloorGood;
    private WYRoomGoodsVO kitchenToiletFloorGood;
    private WYRoomGoodsVO windowGood;
    private WYRoomGoodsVO blancyGood;

    /**
     * whereFrom and settlementStateCW only decide in onCreate whether getData runs. hasDelivery
     * gates row and list editing, and canFix (default true) controls whether dialogs allow
     * changes.
     */
    private String whereFrom;
    private String settlementStateCW;
    private boolean hasDelivery;
    private boolean canFix;
    private String contractId;
    /**
     * Defaults to 0 when the intent has no "roomId" extra. It is sent as a number in getData and
     * as text ("0" in that case) on every submitted item.
     */
    private Long roomId;//房间ID
    private String type;

    /**
     * The extras are read before initView because initView ends in saveOrNotSave, which reads
     * hasDelivery. The canFix block runs last, so it overrides the submit visibility that
     * saveOrNotSave chose.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_elseandrenovation);
        // contractId must be a numeric string whenever getData runs, because getData passes it to
        // Long.parseLong without catching the failure.
        contractId = getIntent().getStringExtra("contractId");
        roomId = getIntent().getLongExtra("roomId", 0);
        hasDelivery = getIntent().getBooleanExtra("hasDelivery", false);
        type = getIntent().getStringExtra("type");
        canFix = getIntent().getBooleanExtra("canFix", true);
        initView();
        whereFrom = this.getIntent().getStringExtra("whereFrom");
        settlementStateCW = this.getIntent().getStringExtra("settlementStateCW");

        //判断是否从配置信息界面过来的
        if (!CommonUtils.isNull(whereFrom)) {
            if (whereFrom.equals("peizhixinxi")) {
                if (!CommonUtils.isNull(settlementStateCW)) {
                    if (Constant.PROPERTY_SETTLEMENT_YTG.equals(settlementStateCW)) {
                        getData();

                    }
                }

            } else {
                getData();

            }
        } else {
            getData();
        }

        // Read-only mode. The list stays clickable so items can still be opened and viewed (the
        // dialogs hide their submit and clear buttons when canFix is false), while the
        // screen-level submit is hidden even if saveOrNotSave had shown it.
        if (!canFix) {
            lv_elseRenovation.setClickable(true);
            lv_elseRenovation.setEnabled(true);
            lv_elseRenovation.setFocusable(true);
            layout_table.setFlg(true);
            submit.setVisibility(View.GONE);

        }
    }

    @Override
    protected void addToList() {
        // Registers this screen with the app object from BaseActivity, skipped when that reference
        // is null.
        if (app != null) {
            app.addActivity(this);
        }
    }

    /**
     * Looks up every view, attaches the adapter and click listeners, and sets the title. It
     * finishes with saveOrNotSave, which needs the row views and submit button already found.
     */
    private void initView() {
        title = findViewById(R.id.tv_title_middle);
        back = findViewById(R.id.iv_title_left);
        submit = findViewById(R.id.house_elseandrenovation_submit);
        layout_table = findViewById(R.id.layout_table);
        lv_elseRenovation = findViewById(R.id.lv_elserenovation);
        // The adapter is built over list_else itself, so showADialog's in-place edits become
        // visible after notifyDataSetChanged without rebuilding the list.
        adapter = new HouseAppliansAdapter(mContext, list_else);
        lv_elseRenovation.setAdapter(adapter);
        lv_elseRenovation.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //未交付时才可编辑
                if (!hasDelivery) {
                    showADialog(position);
                }
            }
        });


        relayout_livingroomfloor = findViewById(R.id.relayout_livingroomfloor);
        relayout_bedroomfloor = findViewById(R.id.relayout_bedroomfloor);
        relayout_kitchentoielt_floor = findViewById(R.id.relayout_kitchentoielt_floor);
        relayout_window = findViewById(R.id.relayout_window);
        relayout_balcony = findViewById(R.id.relayout_balcony);
        tv_livingroomfloor_name = findViewById(R.id.tv_livingroomfloor_name);
        tv_livingroomfloor_style = findViewById(R.id.tv_livingroomfloor_style);
        tv_livingroomfloor_remark = findViewById(R.id.tv_livingroomfloor_remark);
        tv_bedroomfloor_name = findViewById(R.id.tv_bedroomfloor_name);
        tv_bedroomfloor_style = findViewById(R.id.tv_bedroomfloor_style);
        tv_bedroomfloor_remark = findViewById(R.id.tv_bedroomfloor_state);
        tv_kitchentoielt_name = findViewById(R.id.tv_kitchentoielt_floor_name);
        tv_kitchentoielt_style = findViewById(R.id.tv_kitchentoielt_floor_style);
        tv_kitchentoielt_remark = findViewById(R.id.tv_kitchentoielt_floor_state);
        tv_window_name = findViewById(R.id.tv_window_name);
        tv_window_style = findViewById(R.id.tv_window_style);
        tv_window_remark = findViewById(R.id.tv_window_state);
        tv_balcony_name = findViewById(R.id.tv_balcony_name);
        tv_balcony_style = findViewById(R.id.tv_balcony_style);
        tv_balcony_remark = findViewById(R.id.tv_balcony_state);


        // The rows share this activity as listener, and onClick tells them apart by view id.
        // Setting a click listener also makes a view clickable, which is why saveOrNotSave must
        // run after these calls to make its setClickable(false) stick.
        relayout_livingroomfloor.setOnClickListener(this);
        relayout_bedroomfloor.setOnClickListener(this);
        relayout_kitchentoielt_floor.setOnClickListener(this);
        relayout_window.setOnClickListener(this);
        relayout_balcony.setOnClickListener(this);

        submit.setOnClickListener(this);
        back.setOnClickListener(this);
        title.setText("其他设施及装修");
        saveOrNotSave();

    }

    //根据是否已交付设置可编辑状态
    private void saveOrNotSave() {
        // Delivered rooms get non-clickable rows and no submit button. Otherwise all five rows
        // become clickable and submit is shown, although onCreate may hide it again when canFix is
        // false.
        if (hasDelivery) {
            relayout_livingroomfloor.setClickable(false);
            relayout_bedroomfloor.setClickable(false);
            relayout_kitchentoielt_floor.setClickable(false);
            relayout_window.setClickable(false);
            relayout_balcony.setClickable(false);
            submit.setVisibility(View.GONE);
        } else {
            relayout_livingroomfloor.setClickable(true);
            relayout_bedroomfloor.setClickable(true);
            relayout_kitchentoielt_floor.setClickable(true);
            relayout_window.setClickable(true);
            relayout_balcony.setClickable(true);
            submit.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        // Living-room and bedroom floors share the floor dialog (showBdialog), kitchen/toilet uses
        // showDdialog, window uses showCdialog and balcony uses showEdialog. Each receives the
        // row's own name, style and remark views to read from and write to.
        switch (v.getId()) {
            case R.id.iv_title_left:
                finish();
                break;
            case R.id.house_elseandrenovation_submit:
                submit();
                break;

            case R.id.relayout_livingroomfloor:
                showBdialog(tv_livingroomfloor_name, tv_livingroomfloor_style, tv_livingroomfloor_remark);

                break;
            case R.id.relayout_bedroomfloor:

                showBdialog(tv_bedroomfloor_name, tv_bedroomfloor_style, tv_bedroomfloor_remark);
                break;
            case R.id.relayout_kitchentoielt_floor:
                showDdialog(tv_kitchentoielt_name, tv_kitchentoielt_style, tv_kitchentoielt_remark);

                break;
            case R.id.relayout_window:
                showCdialog(tv_window_name, tv_window_style, tv_window_remark);

                break;
            case R.id.relayout_balcony:
                showEdialog(tv_balcony_name, tv_balcony_style, tv_balcony_remark);

                break;


        }
    }

    //列表项编辑窗口
    private Dialog dialog;
    /**
     * Views of the list-item dialog. They are looked up again every time showADialog runs, because
     * each call inflates a new layout into a new Dialog.
     */
    private TextView dialog_cancel;
    private EditText dialog_et_brand;//品牌
    private EditText dialog_et_num;//数量
    private EditText dialog_et_model;//规格型号
    private EditText dialog_et_remark;//备注
    private TextView dialog_clean;//清空
    private TextView dialog_submit;//提交

    private TextView dialogtitle;

    /**
     * Opens an editor for the list_else item at position. It fills the fields from the item, and
     * submit copies them back into the same object, then refreshes the adapter. position must
     * still be a valid index into list_else, because both the prefill and every button handler
     * call list_else.get(position).
     */
    private void showADialog(final int position) {
        dialog = new Dialog(mContext, R.style.dialog);
        dialog.show();
        View view = View.inflate(mContext, R.layout.dialog_houseapplians, null);
        dialog.setContentView(view);
        dialogtitle = view.findViewById(R.id.a_dialog_title);
        dialog_et_brand = view.findViewById(R.id.a_dialog_brand);
        dialog_et_num = view.findViewById(R.id.a_dialog_num);
        dialog_et_model = view.findViewById(R.id.a_dialog_model);
        dialog_et_remark = view.findViewById(R.id.a_dialog_remark);
        dialog_cancel = view.findViewById(R.id.a_dialog_cancel);
        dialog_submit = view.findViewById(R.id.a_dialog_submit);
        dialog_clean = view.findViewById(R.id.dialog_clean);
        // When canFix is false, the fields are disabled and the clear and submit buttons hidden,
        // leaving a view-only dialog that cancel closes.
        if (!canFix) {
            dialog_clean.setVisibility(View.GONE);
            dialog_submit.setVisibility(View.GONE);
            dialogtitle.setEnabled(false);
            dialog_et_brand.setEnabled(false);
            dialog_et_num.setEnabled(false);
            dialog_et_model.setEnabled(false);
            dialog_et_remark.setEnabled(false);

        }
        // Fields are filled only when the item has a value. Because the layout is freshly
        // inflated, a missing brand, specification or remark shows as an empty field rather than
        // text from an earlier item.
        dialogtitle.setText(list_else.get(position).getGoodsName());
        if (!CommonUtils.isNull(list_else.get(position).getBrand())) {

            dialog_et_brand.setText(list_else.get(position).getBrand());
        }
        // numbers is an object value that can be null. null shows as an empty field, and any other
        // value is shown through string concatenation (for example 3 becomes "3").
        if (list_else.get(position).getNumbers() != null) {
            dialog_et_num.setText(list_else.get(position).getNumbers() + "");

        } else {
            dialog_et_num.setText("");

        }
        if (!CommonUtils.isNull(list_else.get(position).getSpecifications())) {

            dialog_et_model.setText(list_else.get(position).getSpecifications());
        }
        if (!CommonUtils.isNull(list_else.get(position).getRemarks())) {

            dialog_et_remark.setText(list_else.get(position).getRemarks());
        }


        //清空
        dialog_clean.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing only empties the input fields. The item itself stays unchanged until
                // submit is pressed.
                dialog_et_brand.setText("");
                dialog_et_num.setText("");
                dialog_et_model.setText("");
                dialog_et_remark.setText("");


            }
        });
        //提交
        dialog_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //设置List
                list_else.get(position).setBrand(dialog_et_brand.getText().toString());
                list_else.get(position).setSpecifications(dialog_et_model.getText().toString());
                // Example: "12" stores 12. "abc" shows a toast and returns with the dialog still
                // open; brand and specification have already been written to the item by then, but
                // remarks and the adapter refresh have not happened. An empty field stores null,
                // not 0.
                if (!CommonUtils.isNull(dialog_et_num.getText().toString())) {
                    try {
                        list_else.get(position).setNumbers(Integer.parseInt(dialog_et_num.getText().toString()));
                    } catch (NumberFormatException e) {
                        showToast("数量格式不正确");
                        return;
                    }

                } else {
                    list_else.get(position).setNumbers(null);

                }
                list_else.get(position).setRemarks(dialog_et_remark.getText().toString());
                //设置Adapter
                adapter.notifyDataSetChanged();
                // Cancel and submit dismiss this dialog. Nothing else holds it, because the next
                // showADialog replaces the field with a new Dialog.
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

    //B
    private Dialog bDialog;
    /**
     * Views of the shared floor dialog. They are rebound on every showBdialog call, so the latest
     * call decides which row's views the listeners write into.
     */
    private TextView bDialogtitle;
    private TextView bDialog_cancel;
    private ImageView bDialog_floor_iv_01;//地砖
    private ImageView bDialog_floor_iv_02;//木地板
    private ImageView bDialog_floor_iv_03;//水泥地
    private EditText bDialog_et_remark;//备注
    private TextView dialog_floor_clean;//清空
    private TextView bDialog_submit;

    /**
     * One Dialog object is created once and reused, but a new layout is inflated and all listeners
     * are re-attached on every call. The final-parameter captures therefore always point at the
     * row that was clicked last. The same dialog serves both floor rows, and which cached item it
     * updates is decided by its title at submit time.
     */
    private void showBdialog(final TextView view, final TextView style, final TextView remark) {
        // 使用自定义样式对话框
        if (bDialog == null) {
            bDialog = new Dialog(mContext, R.style.dialog);
        }
        // 获取Dialog布局
        View dialogView = View.inflate(mContext, R.layout.dialog_floor, null);
        // 设置Dialog布局
        bDialog.setContentView(dialogView);// 调用Dialog.show()才会真正显示
        // setContentView happens before show here; the inline comment notes that the dialog only
        // appears once show() is called.
        bDialog.show();

        // 获取布局中的控件
        bDialogtitle = dialogView.findViewById(R.id.dialog_floor_title);
        bDialog_floor_iv_01 = dialogView.findViewById(R.id.dialog_floor_iv_kitchen_1);
        bDialog_floor_iv_02 = dialogView.findViewById(R.id.dialog_floor_iv_kitchen_2);
        bDialog_floor_iv_03 = dialogView.findViewById(R.id.dialog_floor_iv_kitchen_3);
        bDialog_et_remark = dialogView.findViewById(R.id.dialog_floor_remark);
        bDialog_cancel = dialogView.findViewById(R.id.dialog_floor_cancel);
        bDialog_submit = dialogView.findViewById(R.id.dialog_floor_submit);
        dialog_floor_clean = dialogView.findViewById(R.id.dialog_floor_clean);
        //判断布局是否能填
        if (!canFix) {
            dialog_floor_clean.setVisibility(View.GONE);
            bDialog_submit.setVisibility(View.GONE);
            bDialogtitle.setEnabled(false);
            bDialog_floor_iv_01.setEnabled(false);
            bDialog_floor_iv_02.setEnabled(false);
            bDialog_floor_iv_03.setEnabled(false);
            bDialog_et_remark.setEnabled(false);


        }

        // The title is copied from the row's name TextView. The submit handler later compares this
        // title text to tell the living-room row from the bedroom row.
        bDialogtitle.setText(view.getText());
        // Preselects the option whose label matches the row's current style text. A blank or
        // unrecognised label leaves all three unselected.
        if ("地砖".equals(style.getText())) {
            cleanFloor_iv();
            bDialog_floor_iv_01.setSelected(true);
        } else if ("木地板".equals(style.getText())) {
            cleanFloor_iv();
            bDialog_floor_iv_02.setSelected(true);
        } else if ("水泥地".equals(style.getText())) {
            cleanFloor_iv();
            bDialog_floor_iv_03.setSelected(true);

        } else {
            cleanFloor_iv();
        }
        bDialog_et_remark.setText(remark.getText());
        // 设置按钮监听

        //清空按钮
        dialog_floor_clean.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing resets the option selection and the remark inside the dialog only. The
                // row and the cached item change only on submit.
                cleanFloor_iv();
                //备注
                bDialog_et_remark.setText("");
            }
        });


        // Each option clears the other two and then flips its own state, so at most one is
        // selected. Example: with tile selected, tapping wood gives wood only, and tapping wood
        // again leaves nothing selected.
        bDialog_floor_iv_01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bDialog_floor_iv_02.setSelected(false);
                bDialog_floor_iv_03.setSelected(false);
                if (bDialog_floor_iv_01.isSelected()) {
                    bDialog_floor_iv_01.setSelected(false);
                } else {
                    bDialog_floor_iv_01.setSelected(true);
                }
            }
        });
        bDialog_floor_iv_02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bDialog_floor_iv_01.setSelected(false);
                bDialog_floor_iv_03.setSelected(false);
                if (bDialog_floor_iv_02.isSelected()) {
                    bDialog_floor_iv_02.setSelected(false);
                } else {
                    bDialog_floor_iv_02.setSelected(true);
                }
            }
        });
        bDialog_floor_iv_03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bDialog_floor_iv_01.setSelected(false);
                bDialog_floor_iv_02.setSelected(false);
                if (bDialog_floor_iv_03.isSelected()) {
                    bDialog_floor_iv_03.setSelected(false);

                } else {
                    bDialog_floor_iv_03.setSelected(true);

                }
            }
        });
        bDialog_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bDialog != null && bDialog.isShowing()) {
                    bDialog.dismiss();
                }
            }
        });
        bDialog_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The selected option becomes the row's style label, and no selection writes an
                // empty label. The labels written here are the same strings used to preselect the
                // dialog next time.
                if (bDialog_floor_iv_01.isSelected()) {
                    style.setText("地砖");
                } else if (bDialog_floor_iv_02.isSelected()) {
                    style.setText("木地板");

                } else if (bDialog_floor_iv_03.isSelected()) {
                    style.setText("水泥地");
                } else {
                    style.setText("");

                }
                remark.setText(bDialog_et_remark.getText());
                // Only the exact title "客厅地板" updates the living-room item. Any other title,
                // including a blank one, updates the bedroom item.
                if ("客厅地板".equals(bDialogtitle.getText().toString())) {
                    livingRoomgFloorGood = addBDialogtoList(bDialogtitle.getText().toString(), livingRoomgFloorGood);

                } else {
                    bedRoomFloorGood = addBDialogtoList(bDialogtitle.getText().toString(), bedRoomFloorGood);

                }


                if (bDialog != null && bDialog.isShowing()) {
                    bDialog.dismiss();
                }
            }
        });

    }

    /**
     * Get-or-create for a floor row. A null item is created with contract and room ids and
     * appended to list_reuslt. An existing one, from setData or an earlier submit, is changed in
     * place so it is not added twice. It reads the floor dialog's option and remark views, so it
     * must be called while those views belong to the dialog being submitted.
     */
    private WYRoomGoodsVO addBDialogtoList(String name, WYRoomGoodsVO good) {
        WYRoomGoodsVO sd = good;
        if (sd == null) {
            sd = new WYRoomGoodsVO();
            sd.setContractId(contractId);
            sd.setRoomId(roomId + "");
            list_reuslt.add(sd);
        }
        //名字
        sd.setGoodsName(name);
        //id
        if ("客厅地板".equals(name)) {

            sd.setGoodsDictid(Constant.LIVINGROOMFLOOR);
        } else if ("卧室地板".equals(name)) {

            sd.setGoodsDictid(Constant.BEDROOMFLOOR);
        }

        // Maps the selected option to its Constant code, the reverse of the mapping setData uses
        // to show labels. No selection stores an empty config.
        if (bDialog_floor_iv_01.isSelected()) {
            sd.setConfig(Constant.FLOORTILE);
        } else if (bDialog_floor_iv_02.isSelected()) {
            sd.setConfig(Constant.WOODFLOOR);
        } else if (bDialog_floor_iv_03.isSelected()) {
            sd.setConfig(Constant.CEMENTFLOOR);
        } else {
            sd.setConfig("");
        }
        sd.setRemarks(bDialog_et_remark.getText().toString());
        return sd;
    }


    //C
    private Dialog cDialog;
    /**
     * Views of the window dialog. They are rebound on every showCdialog call, like the floor
     * dialog's.
     */
    private TextView cDialogtitle;
    private EditText cDialog_et_remark;
    private ImageView cDialog_window_iv_01;//木窗
    private ImageView cDialog_window_iv_02;//铝合金
    private ImageView cDialog_window_iv_03;//塑钢
    private TextView cDialog_cancel;
    private TextView cDialog_submit;
    private TextView dialog_window_clean;//清空

    /**
     * Same flow as showBdialog with one reused Dialog and a fresh layout per call. Unlike the
     * floor dialog, submit writes to a single cached item under the fixed name "窗户", whatever the
     * title shows.
     */
    private void showCdialog(TextView view, TextView style, TextView remark) {
        // 使用自定义样式对话框
        if (cDialog == null) {
            cDialog = new Dialog(mContext, R.style.dialog);
        }
        // 获取Dialog布局
        View dialogView = View.inflate(mContext, R.layout.dialog_window, null);
        // 设置Dialog布局
        cDialog.setContentView(dialogView);// 调用Dialog.show()才会真正显示
        cDialog.show();
        // 获取布局中的控件
        cDialogtitle = dialogView.findViewById(R.id.dialog_window_title);
        cDialog_et_remark = dialogView.findViewById(R.id.dialog_window_remark);
        cDialog_window_iv_01 = dialogView.findViewById(R.id.dialog_window_iv_1);
        cDialog_window_iv_02 = dialogView.findViewById(R.id.dialog_window_iv_2);
        cDialog_window_iv_03 = dialogView.findViewById(R.id.dialog_window_iv_3);
        cDialog_cancel = dialogView.findViewById(R.id.dialog_window_cancel);
        cDialog_submit = dialogView.findViewById(R.id.dialog_window_submit);
        dialog_window_clean = dialogView.findViewById(R.id.dialog_window_clean);

        // 设置控件元素
        cDialogtitle.setText(view.getText());
        //判断布局是否能填
        if (!canFix) {
            dialog_window_clean.setVisibility(View.GONE);
            cDialog_submit.setVisibility(View.GONE);
            cDialog_et_remark.setEnabled(false);
            cDialog_window_iv_01.setEnabled(false);
            cDialog_window_iv_02.setEnabled(false);
            cDialog_window_iv_03.setEnabled(false);


        }
        // Preselection compares the row's style text as a String. An unknown or empty label
        // selects nothing.
        if ("木窗".equals(style.getText().toString())) {
            cleanWindow_iv();
            cDialog_window_iv_01.setSelected(true);

        } else if ("铝合金".equals(style.getText().toString())) {
            cleanWindow_iv();

            cDialog_window_iv_02.setSelected(true);
        } else if ("塑钢".equals(style.getText().toString())) {
            cleanWindow_iv();

            cDialog_window_iv_03.setSelected(true);
        } else {
            cleanWindow_iv();
        }

        cDialog_et_remark.setText(remark.getText());

        //清空按钮
        dialog_window_clean.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cleanWindow_iv();
                //备注
                cDialog_et_remark.setText("");


            }
        });


        // Same toggle rule as the floor options: at most one window option is selected, and
        // tapping the selected one clears it.
        cDialog_window_iv_01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cDialog_window_iv_02.setSelected(false);
                cDialog_window_iv_03.setSelected(false);
                if (cDialog_window_iv_01.isSelected()) {
                    cDialog_window_iv_01.setSelected(false);
                } else {
                    cDialog_window_iv_01.setSelected(true);
                }
            }
        });
        cDialog_window_iv_02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cDialog_window_iv_01.setSelected(false);
                cDialog_window_iv_03.setSelected(false);
                if (cDialog_window_iv_02.isSelected()) {
                    cDialog_window_iv_02.setSelected(false);
                } else {
                    cDialog_window_iv_02.setSelected(true);
                }
            }
        });
        cDialog_window_iv_03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cDialog_window_iv_01.setSelected(false);
                cDialog_window_iv_02.setSelected(false);
                if (cDialog_window_iv_03.isSelected()) {
                    cDialog_window_iv_03.setSelected(false);

                } else {
                    cDialog_window_iv_03.setSelected(true);

                }
            }
        });
        // 设置按钮监听
        cDialog_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cDialog != null && cDialog.isShowing()) {
                    cDialog.dismiss();
                }
            }
        });
        cDialog_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The chosen window label goes back into the row. No selection gives an empty
                // label and, through addCDialogtoList, an empty config.
                if (cDialog_window_iv_01.isSelected()) {
                    style.setText("木窗");
                } else if (cDialog_window_iv_02.isSelected()) {
                    style.setText("铝合金");

                } else if (cDialog_window_iv_03.isSelected()) {
                    style.setText("塑钢");
                } else {
                    style.setText("");

                }
                remark.setText(cDialog_et_remark.getText());
                // The fixed name "窗户" is also the name setData matches when binding server items.
                // Keeping them identical lets a reload attach the saved item to the window row.
                windowGood = addCDialogtoList("窗户", windowGood);
                if (cDialog != null && cDialog.isShowing()) {
                    cDialog.dismiss();
                }
            }
        });

    }

    //清空地板图标
    private void cleanFloor_iv() {
        // Deselects all three floor options. It is used before preselecting and by the clear
        // button.
        bDialog_floor_iv_01.setSelected(false);
        bDialog_floor_iv_02.setSelected(false);
        bDialog_floor_iv_03.setSelected(false);

    }

    //清空window图标
    private void cleanWindow_iv() {
        // Deselects all three window options. It is used before preselecting and by the clear
        // button.
        cDialog_window_iv_01.setSelected(false);
        cDialog_window_iv_02.setSelected(false);
        cDialog_window_iv_03.setSelected(false);

    }

    /**
     * Get-or-create for the window item, on the same pattern as addBDialogtoList. The dictid is
     * always Constant.WINDOW, and config comes from whichever window option is selected, or is
     * empty.
     */
    private WYRoomGoodsVO addCDialogtoList(String name, WYRoomGoodsVO good) {
        WYRoomGoodsVO sd = good;
        if (sd == null) {
            sd = new WYRoomGoodsVO();
            sd.setContractId(contractId);
            sd.setRoomId(roomId + "");
            list_reuslt.add(sd);
        }
        //名字
        sd.setGoodsName(name);
        //id
        sd.setGoodsDictid(Constant.WINDOW);
        if (cDialog_window_iv_01.isSelected()) {
            sd.setConfig(Constant.WOODWINDOW);
        } else if (cDialog_window_iv_02.isSelected()) {
            sd.setConfig(Constant.ALUMINIUMWINDOW);
        } else if (cDialog_window_iv_03.isSelected()) {
            sd.setConfig(Constant.PLASTICWINDOW);
        } else {
            sd.setConfig("");
        }

        sd.setRemarks(cDialog_et_remark.getText().toString());
        return sd;
    }


    //D
    private Dialog dDialog;
    /**
     * Views of the kitchen/toilet dialog, rebound on every showDdialog call.
     */
    private TextView dDialogtitle;
    private EditText dDialog_et_remark;
    private ImageView dDialog_kitchenandtoilet_iv_01;//瓷砖
    private ImageView dDialog_kitchenandtoilet_iv_02;//未贴砖
    private ImageView dDialog_kitchenandtoilet_iv_03;//马赛克
    private TextView dDialog_cancel;
    private TextView dDialog_submit;
    private TextView dialog_kitchentoilet_clean;//清空


    /**
     * Same structure as the window dialog: one reused Dialog, a fresh layout and listeners per
     * call. Submit stores under the fixed name "厨卫" through addDDialogtoList.
     */
    private void showDdialog(TextView view, TextView style, TextView remark) {
        // 使用自定义样式对话框
        if (dDialog == null) {
            dDialog = new Dialog(mContext, R.style.dialog);
        }
        // 获取Dialog布局
        View dialogView = View.inflate(mContext, R.layout.dialog_kitchentoilet, null);
        // 设置Dialog布局
        dDialog.setContentView(dialogView);// 调用Dialog.show()才会真正显示
        dDialog.show();
        // 获取布局中的控件
        dDialogtitle = dialogView.findViewById(R.id.dialog_kitchentoilet_title);

        dDialog_kitchenandtoilet_iv_01 = dialogView.findViewById(R.id.dialog_kitchentoilet_iv_1);
        dDialog_kitchenandtoilet_iv_02 = dialogView.findViewById(R.id.dialog_kitchentoilet_iv_2);
        dDialog_kitchenandtoilet_iv_03 = dialogView.findViewById(R.id.dialog_kitchentoilet_iv_3);
        dDialog_et_remark = dialogView.findViewById(R.id.dialog_kitchentoilet_remark);
        dDialog_cancel = dialogView.findViewById(R.id.dialog_kitchentoilet_cancel);
        dDialog_submit = dialogView.findViewById(R.id.dialog_kitchentoilet_submit);
        dialog_kitchentoilet_clean = dialogView.findViewById(R.id.dialog_kitchentoilet_clean);

        // Read-only mode disables the three options and the remark and hides clear and submit.
        if (!canFix) {
            dialog_kitchentoilet_clean.setVisibility(View.GONE);
            dDialog_submit.setVisibility(View.GONE);
            dDialog_kitchenandtoilet_iv_01.setEnabled(false);
            dDialog_kitchenandtoilet_iv_02.setEnabled(false);
            dDialog_kitchenandtoilet_iv_03.setEnabled(false);
            dDialog_et_remark.setEnabled(false);


        }
        dDialogtitle.setText(view.getText());
        // Preselects tile, untiled or mosaic from the row's style label. Anything else leaves none
        // selected.
        if ("瓷砖".equals(style.getText())) {
            cleanKitchenAndToliet_iv();
            dDialog_kitchenandtoilet_iv_01.setSelected(true);

        } else if ("未贴砖".equals(style.getText())) {
            cleanKitchenAndToliet_iv();
            dDialog_kitchenandtoilet_iv_02.setSelected(true);

        } else if ("马赛克".equals(style.getText())) {
            cleanKitchenAndToliet_iv();
            dDialog_kitchenandtoilet_iv_03.setSelected(true);

        } else {
            cleanKitchenAndToliet_iv();
        }
        dDialog_et_remark.setText(remark.getText());
        //清空按钮
        dialog_kitchentoilet_clean.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cleanKitchenAndToliet_iv();
                //备注
                dDialog_et_remark.setText("");


            }
        });
        // 设置按钮监听
        dDialog_kitchenandtoilet_iv_01.setOnClickListener(new View.OnClickListener() {
            // Single-choice toggle: selecting one option clears the other two, and tapping the
            // selected one clears it too.
            @Override
            public void onClick(View v) {
                dDialog_kitchenandtoilet_iv_02.setSelected(false);
                dDialog_kitchenandtoilet_iv_03.setSelected(false);
                if (dDialog_kitchenandtoilet_iv_01.isSelected()) {
                    dDialog_kitchenandtoilet_iv_01.setSelected(false);
                } else {
                    dDialog_kitchenandtoilet_iv_01.setSelected(true);
                }
            }
        });
        dDialog_kitchenandtoilet_iv_02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dDialog_kitchenandtoilet_iv_01.setSelected(false);
                dDialog_kitchenandtoilet_iv_03.setSelected(false);
                if (dDialog_kitchenandtoilet_iv_02.isSelected()) {
                    dDialog_kitchenandtoilet_iv_02.setSelected(false);
                } else {
                    dDialog_kitchenandtoilet_iv_02.setSelected(true);
                }
            }
        });
        dDialog_kitchenandtoilet_iv_03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dDialog_kitchenandtoilet_iv_01.setSelected(false);
                dDialog_kitchenandtoilet_iv_02.setSelected(false);
                if (dDialog_kitchenandtoilet_iv_03.isSelected()) {
                    dDialog_kitchenandtoilet_iv_03.setSelected(false);

                } else {
                    dDialog_kitchenandtoilet_iv_03.setSelected(true);

                }
            }
        });
        dDialog_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dDialog != null && dDialog.isShowing()) {
                    dDialog.dismiss();
                }
            }
        });
        dDialog_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Writes the kitchen/toilet label into the row, or an empty label when nothing is
                // selected, before updating the cached item.
                if (dDialog_kitchenandtoilet_iv_01.isSelected()) {
                    style.setText("瓷砖");
                } else if (dDialog_kitchenandtoilet_iv_02.isSelected()) {
                    style.setText("未贴砖");

                } else if (dDialog_kitchenandtoilet_iv_03.isSelected()) {
                    style.setText("马赛克");
                } else {
                    style.setText("");

                }
                remark.setText(dDialog_et_remark.getText());
                // "厨卫" matches the name setData looks for, so the saved item binds back to this
                // row after a reload.
                kitchenToiletFloorGood = addDDialogtoList("厨卫", kitchenToiletFloorGood);
                if (dDialog != null && dDialog.isShowing()) {
                    dDialog.dismiss();
                }
            }
        });

    }

    /**
     * Deselects all three kitchen/toilet options. It is used before preselecting and by the clear
     * button.
     */
    private void cleanKitchenAndToliet_iv() {
        dDialog_kitchenandtoilet_iv_01.setSelected(false);
        dDialog_kitchenandtoilet_iv_02.setSelected(false);
        dDialog_kitchenandtoilet_iv_03.setSelected(false);
    }

    /**
     * Get-or-create for the kitchen/toilet item with dictid Constant.KITCHENTOILET. config follows
     * the selected option, or is empty when none is selected.
     */
    private WYRoomGoodsVO addDDialogtoList(String name, WYRoomGoodsVO good) {
        WYRoomGoodsVO sd = good;
        if (sd == null) {
            sd = new WYRoomGoodsVO();
            sd.setContractId(contractId);
            sd.setRoomId(roomId + "");
            list_reuslt.add(sd);
        }
        //名字
        sd.setGoodsName(name);
        //id
        sd.setGoodsDictid(Constant.KITCHENTOILET);
        if (dDialog_kitchenandtoilet_iv_01.isSelected()) {
            sd.setConfig(Constant.CERAMICTILR);
        } else if (dDialog_kitchenandtoilet_iv_02.isSelected()) {
            sd.setConfig(Constant.NOT_TILE);
        } else if (dDialog_kitchenandtoilet_iv_03.isSelected()) {
            sd.setConfig(Constant.MOSAIC_TILR);
        } else {
            sd.setConfig("");
        }

        sd.setRemarks(dDialog_et_remark.getText().toString());
        return sd;
    }

    //E
    private Dialog eDialog;
    /**
     * Views of the balcony dialog, rebound on every showEdialog call.
     */
    private TextView eDialogtitle;
    private EditText eDialog_et_remark;
    private ImageView eDialog_balancy_iv_01;//未封
    private ImageView eDialog_balancy_iv_02;//铝合金
    private ImageView eDialog_balancy_iv_03;//塑钢
    private TextView eDialog_cancel;
    private TextView eDialog_submit;
    private TextView dialog_balancy_clean;//清空


    /**
     * Unlike the other option dialogs, this one creates a new Dialog on every call instead of
     * reusing one. Otherwise the flow is the same, and submit stores under the fixed name "阳台".
     */
    private void showEdialog(TextView view, TextView style, TextView remark) {
        // 使用自定义样式对话框
        eDialog = new Dialog(mContext, R.style.dialog);

        // 获取Dialog布局
        View dialogView = View.inflate(mContext, R.layout.dialog_balancy, null);
        // 设置Dialog布局
        eDialog.setContentView(dialogView);// 调用Dialog.show()才会真正显示
        eDialog.show();
        // 获取布局中的控件
        eDialogtitle = dialogView.findViewById(R.id.dialog_balancy_title);
        eDialog_balancy_iv_01 = dialogView.findViewById(R.id.dialog_balancy_iv_1);
        eDialog_balancy_iv_02 = dialogView.findViewById(R.id.dialog_balancy_iv_2);
        eDialog_balancy_iv_03 = dialogView.findViewById(R.id.dialog_balancy_iv_3);
        eDialog_et_remark = dialogView.findViewById(R.id.dialog_balancy_remark);
        eDialog_cancel = dialogView.findViewById(R.id.dialog_balancy_cancel);
        eDialog_submit = dialogView.findViewById(R.id.dialog_balancy_submit);
        dialog_balancy_clean = dialogView.findViewById(R.id.dialog_balancy_clean);
        // 设置控件元素
        //判断是否能填
        if (!canFix) {
            // Read-only mode disables the options and remark and hides clear and submit.
            dialog_balancy_clean.setVisibility(View.GONE);
            eDialog_submit.setVisibility(View.GONE);
            eDialog_balancy_iv_01.setEnabled(false);
            eDialog_balancy_iv_02.setEnabled(false);
            eDialog_balancy_iv_03.setEnabled(false);
            eDialog_et_remark.setEnabled(false);


        }
        eDialogtitle.setText(view.getText());
        // Preselects unsealed, aluminium or plastic-steel from the row's style text. "铝合金" and
        // "塑钢" are the same labels the window dialog uses, but here they map to the balcony
        // constants.
        if ("未封".equals(style.getText().toString())) {
            cleanBalancy();
            eDialog_balancy_iv_01.setSelected(true);

        } else if ("铝合金".equals(style.getText().toString())) {
            cleanBalancy();
            eDialog_balancy_iv_02.setSelected(true);
        } else if ("塑钢".equals(style.getText().toString())) {
            cleanBalancy();
            eDialog_balancy_iv_03.setSelected(true);
        } else {

            cleanBalancy();
        }

        eDialog_et_remark.setText(remark.getText());
        //清空按钮
        dialog_balancy_clean.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cleanBalancy();
                //备注
                eDialog_et_remark.setText("");


            }
        });

        // 设置按钮监听
        eDialog_balancy_iv_01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                eDialog_balancy_iv_02.setSelected(false);
                eDialog_balancy_iv_03.setSelected(false);
                if (eDialog_balancy_iv_01.isSelected()) {
                    eDialog_balancy_iv_01.setSelected(false);
                } else {
                    eDialog_balancy_iv_01.setSelected(true);
                }
            }
        });
        eDialog_balancy_iv_02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                eDialog_balancy_iv_01.setSelected(false);
                eDialog_balancy_iv_03.setSelected(false);
                if (eDialog_balancy_iv_02.isSelected()) {
                    eDialog_balancy_iv_02.setSelected(false);
                } else {
                    eDialog_balancy_iv_02.setSelected(true);
                }
            }
        });
        eDialog_balancy_iv_03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                eDialog_balancy_iv_01.setSelected(false);
                eDialog_balancy_iv_02.setSelected(false);
                if (eDialog_balancy_iv_03.isSelected()) {
                    eDialog_balancy_iv_03.setSelected(false);

                } else {
                    eDialog_balancy_iv_03.setSelected(true);

                }
            }
        });
        eDialog_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (eDialog != null && eDialog.isShowing()) {
                    eDialog.dismiss();
                }
            }
        });
        eDialog_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Writes the balcony label into the row, or an empty label when nothing is
                // selected.
                if (eDialog_balancy_iv_01.isSelected()) {
                    style.setText("未封");
                } else if (eDialog_balancy_iv_02.isSelected()) {
                    style.setText("铝合金");

                } else if (eDialog_balancy_iv_03.isSelected()) {
                    style.setText("塑钢");
                } else {
                    style.setText("");

                }
                remark.setText(eDialog_et_remark.getText());
                // The fixed name "阳台" matches setData's balcony branch, so the saved item binds
                // back to this row after a reload.
                blancyGood = addEDialogtoList("阳台", blancyGood);
                if (eDialog != null && eDialog.isShowing()) {
                    eDialog.dismiss();
                }
            }
        });

    }

    /**
     * Get-or-create for the balcony item with dictid Constant.BALANCY. A new item gets the
     * contract and room ids and is appended to list_reuslt; an existing one is overwritten in
     * place.
     */
    private WYRoomGoodsVO addEDialogtoList(String name, WYRoomGoodsVO good) {
        WYRoomGoodsVO sd = good;
        if (sd == null) {
            sd = new WYRoomGoodsVO();
            sd.setContractId(contractId);
            sd.setRoomId(roomId + "");
            list_reuslt.add(sd);
        }
        //名字
        sd.setGoodsName(name);
        //id
        sd.setGoodsDictid(Constant.BALANCY);
        if (eDialog_balancy_iv_01.isSelected()) {
            sd.setConfig(Constant.OPENBALANCY);
        } else if (eDialog_balancy_iv_02.isSelected()) {
            sd.setConfig(Constant.ALUMINIUMBALANCY);
        } else if (eDialog_balancy_iv_03.isSelected()) {
            sd.setConfig(Constant.PLASTICBALANCY);
        } else {
            sd.setConfig("");
        }

        sd.setRemarks(eDialog_et_remark.getText().toString());
        return sd;

    }

    /**
     * Deselects all three balcony options. It is used before preselecting and by the clear button.
     */
    private void cleanBalancy() {
        eDialog_balancy_iv_01.setSelected(false);
        eDialog_balancy_iv_02.setSelected(false);
        eDialog_balancy_iv_03.setSelected(false);
    }

    //获取list
    private void getData() {

        // Builds the list request from values stored in sp, each defaulting to "" when missing,
        // plus the contract, room and trip type taken from the intent.
        WYDeliveryRequest vo = new WYDeliveryRequest();
        vo.setDeviceID(sp.getString("deviceID", ""));
        vo.setDeviceType(sp.getString("deviceType", ""));
        vo.setToken(sp.getString("token", ""));
        // Long.parseLong throws for a null or non-numeric contractId, and nothing here catches it.
        vo.setContractId(Long.parseLong(contractId));
        vo.setRoomId(roomId);
        vo.setVersion(sp.getString("version", ""));
        vo.setTripType(type);
        String request = JSONObject.toJSONString(vo);
        // Posts the request as JSON. The listener handles only the success callback, which
        // receives the raw response text.
        MyHttpRequest.sendNetVoRequest(mContext, "http://203.0.113.1:20005/api/houseKeeper/wyDelivery/" +
                "qtssAndzxRoomGoodsList", request, new MyHttpRequest.MyNetSuccessListener() {
            @Override
            public void onSuccess(String result) {
                LogUtil.e("TAG", "其他设施装修列表" + result);
                try {
                    // Parsing and binding sit inside one try block, so a malformed response or any
                    // exception while binding ends in the generic "失败" toast.
                    GetElseRenovation renovation = JSONObject.parseObject(result, GetElseRenovation.class);
                    if (renovation != null) {
                        if (renovation.success) {
                            if (renovation.data != null) {
                                // The plain goods list goes to the adapter, and fit-out items go
                                // to setData only when that list is non-null and non-empty. In the
                                // empty case the rows keep their layout text and the cached items
                                // stay null, so later dialog submits create new items.
                                adapter.setData(renovation.data.getList());
                                if (renovation.data.getListFitment() != null && renovation.data.getListFitment().size() > 0) {
                                    setData(renovation.data.getListFitment());
                                }
                            } else {
                                showToast("没有更多数据了");
                            }
                        } else {
                            // A response with success false shows the server's errorMsg, and
                            // nothing is bound.
                            showToast(renovation.errorMsg);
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

    //设置数据
    private void setData(List<WYRoomGoodsVO> list) {
        // Server items are added to list_reuslt before binding, so they are resubmitted later even
        // if no dialog touches them. Items whose name matches no row stay in the list without a
        // row.
        list_reuslt.addAll(list);

        // Binds each item by its exact goodsName and caches it in the row's field, so later dialog
        // submits change this object rather than creating a new one. If two items share a name,
        // the later one wins the row and the cache, but both stay in list_reuslt.
        for (WYRoomGoodsVO vo : list) {
            if ("客厅地板".equals(vo.getGoodsName())) {
                livingRoomgFloorGood = vo;
                tv_livingroomfloor_name.setText(CommonUtils.isNull(vo.getGoodsName()) ? "" : vo.getGoodsName());
                tv_livingroomfloor_remark.setText(CommonUtils.isNull(vo.getRemarks()) ? "" : vo.getRemarks());
                // Maps the config code to a label, the reverse of addBDialogtoList. Example:
                // Constant.WOODFLOOR shows "木地板". A null or unknown code shows an empty label,
                // which the dialog then opens with nothing selected.
                if (vo.getConfig() != null) {
                    if (Constant.FLOORTILE.equals(vo.getConfig())) {
                        tv_livingroomfloor_style.setText("地砖");
                    } else if (Constant.WOODFLOOR.equals(vo.getConfig())) {
                        tv_livingroomfloor_style.setText("木地板");
                    } else if (Constant.CEMENTFLOOR.equals(vo.getConfig())) {
                        tv_livingroomfloor_style.setText("水泥地");

                    } else {
                        tv_livingroomfloor_style.setText("");
                    }
                } else {
                    tv_livingroomfloor_style.setText("");

                }
            } else if ("卧室地板".equals(vo.getGoodsName())) {
                bedRoomFloorGood = vo;
                tv_bedroomfloor_name.setText(CommonUtils.isNull(vo.getGoodsName()) ? "" : vo.getGoodsName());
                tv_bedroomfloor_remark.setText(CommonUtils.isNull(vo.getRemarks()) ? "" : vo.getRemarks());
                // Bedroom floor uses the same three floor codes and labels as the living room.
                if (vo.getConfig() != null) {
                    if (Constant.FLOORTILE.equals(vo.getConfig())) {
                        tv_bedroomfloor_style.setText("地砖");
                    } else if (Constant.WOODFLOOR.equals(vo.getConfig())) {
                        tv_bedroomfloor_style.setText("木地板");
                    } else if (Constant.CEMENTFLOOR.equals(vo.getConfig())) {
                        tv_bedroomfloor_style.setText("水泥地");
                    } else {
                        tv_bedroomfloor_style.setText("");
                    }
                } else {
                    tv_bedroomfloor_style.setText("");

                }
            } else if ("厨卫".equals(vo.getGoodsName())) {
                kitchenToiletFloorGood = vo;
                tv_kitchentoielt_name.setText(CommonUtils.isNull(vo.getGoodsName()) ? "" : vo.getGoodsName());
                tv_kitchentoielt_remark.setText(CommonUtils.isNull(vo.getRemarks()) ? "" : vo.getRemarks());
                // Kitchen/toilet maps its three codes back to the labels its dialog uses for
                // preselection. A null or unknown code gives an empty label.
                if (vo.getConfig() != null) {
                    if (Constant.CERAMICTILR.equals(vo.getConfig())) {
                        tv_kitchentoielt_style.setText("瓷砖");
                    } else if (Constant.NOT_TILE.equals(vo.getConfig())) {
                        tv_kitchentoielt_style.setText("未贴砖");
                    } else if (Constant.MOSAIC_TILR.equals(vo.getConfig())) {
                        tv_kitchentoielt_style.setText("马赛克");

                    } else {
                        tv_kitchentoielt_style.setText("");
                    }
                } else {
                    tv_kitchentoielt_style.setText("");

                }
            } else if ("窗户".equals(vo.getGoodsName())) {
                windowGood = vo;
                tv_window_name.setText(CommonUtils.isNull(vo.getGoodsName()) ? "" : vo.getGoodsName());
                tv_window_remark.setText(CommonUtils.isNull(vo.getRemarks()) ? "" : vo.getRemarks());
                // Window codes map to the labels that showCdialog compares against.
                if (vo.getConfig() != null) {
                    if (Constant.WOODWINDOW.equals(vo.getConfig())) {
                        tv_window_style.setText("木窗");
                    } else if (Constant.ALUMINIUMWINDOW.equals(vo.getConfig())) {
                        tv_window_style.setText("铝合金");
                    } else if (Constant.PLASTICWINDOW.equals(vo.getConfig())) {
                        tv_window_style.setText("塑钢");

                    } else {
                        tv_window_style.setText("");
                    }
                } else {
                    tv_window_style.setText("");

                }
            } else if ("阳台".equals(vo.getGoodsName())) {
                blancyGood = vo;
                tv_balcony_name.setText(CommonUtils.isNull(vo.getGoodsName()) ? "" : vo.getGoodsName());
                tv_balcony_remark.setText(CommonUtils.isNull(vo.getRemarks()) ? "" : vo.getRemarks());
                // Balcony codes map to their labels. The aluminium and plastic-steel labels are
                // the same strings as the window ones, but they come from the balcony constants.
                if (vo.getConfig() != null) {
                    if (Constant.OPENBALANCY.equals(vo.getConfig())) {
                        tv_balcony_style.setText("未封");
                    } else if (Constant.ALUMINIUMBALANCY.equals(vo.getConfig())) {
                        tv_balcony_style.setText("铝合金");
                    } else if (Constant.PLASTICBALANCY.equals(vo.getConfig())) {
                        tv_balcony_style.setText("塑钢");

                    } else {
                        tv_balcony_style.setText("");
                    }
                } else {
                    tv_balcony_style.setText("");

                }

            }
        }

    }

    //提交
    private void submit() {

        //将add和data的list合并
        list_reuslt.addAll(list_else);
        //每个都需要转UTF-8格式
        toUtf();

        // The order matters. list_else is appended first and toUtf encodes every item, and only
        // then is the request string built. fromUtf then restores plain text in the shared
        // objects, and removeAll takes the list_else entries back out, so a second submit does not
        // find them in list_reuslt twice. Example: a remark "a b" is sent as "a+b" and becomes "a
        // b" again in memory.
        WYRoomGoodsListVO rgVo = new WYRoomGoodsListVO();
        rgVo.setList(list_reuslt);
        rgVo.setDeviceID(sp.getString("deviceID", ""));
        rgVo.setDeviceType(sp.getString("deviceType", ""));
        rgVo.setToken(sp.getString("token", ""));
        rgVo.setVersion(sp.getString("version", ""));
        rgVo.setTripType(type);
        // The JSON string captures the encoded values. Decoding afterwards changes only the
        // in-memory objects, not what is sent.
        String request = JSONObject.toJSONString(rgVo);
        fromUtf();
        // Removes the entries that were appended from list_else, so list_reuslt again holds only
        // fit-out items. The adapter list itself is not modified.
        list_reuslt.removeAll(list_else);
        LogUtil.e("其他设施提交列表", JSONObject.toJSONString(list_reuslt));
        // Posts the merged list. On success a toast is shown and message 0 asks the handler to
        // finish the screen; on failure the screen stays open and can be submitted again.
        MyHttpRequest.sendNetVoRequest(mContext, "http://203.0.113.1:20005/api/houseKeeper/wyDelivery/" +
                "addqtssAndzxRoomGoods", request, new MyHttpRequest.MyNetSuccessListener() {
            @Override
            public void onSuccess(String result) {
                LogUtil.e("TAG", "其他设施及装修提交" + result);
                try {
                    UpResult upResult = JSONObject.parseObject(result, UpResult.class);
                    if (upResult != null) {
                        if (upResult.success) {
                            showToast("保存成功");
                            //关闭当前页面
                            handler.sendEmptyMessage(0);
                        } else {
                            showToast(upResult.errorMsg);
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

    //转码
    private void toUtf() {
        // Also stamps the current room and contract ids onto every item, including adapter items
        // and server items, before encoding. Empty fields are skipped, so they are sent unchanged.
        for (WYRoomGoodsVO vo : list_reuslt) {
            try {
                vo.setRoomId(roomId + "");
                vo.setContractId(contractId);
                if (!CommonUtils.isNull(vo.getGoodsName())) {

                    // URLEncoder turns spaces into "+" and escapes other non-alphanumeric
                    // characters, including "+" itself. This is what lets fromUtf restore the
                    // exact original text.
                    vo.setGoodsName(URLEncoder.encode(vo.getGoodsName(), "UTF-8"));

                }
                if (!CommonUtils.isNull(vo.getRemarks())) {

                    vo.setRemarks(URLEncoder.encode(vo.getRemarks(), "UTF-8"));
                }
                if (!CommonUtils.isNull(vo.getSpecifications())) {

                    vo.setSpecifications(URLEncoder.encode(vo.getSpecifications(), "UTF-8"));
                }
                if (!CommonUtils.isNull(vo.getBrand())) {

                    vo.setBrand(URLEncoder.encode(vo.getBrand(), "UTF-8"));
                }


            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Reverses toUtf field by field on the same objects, so the cached row items and adapter items
     * show plain text again after a submit. The room and contract ids stamped by toUtf are kept.
     */
    private void fromUtf() {
        for (WYRoomGoodsVO vo : list_reuslt) {
            try {
                if (!CommonUtils.isNull(vo.getGoodsName())) {
                    vo.setGoodsName(URLDecoder.decode(vo.getGoodsName(), "UTF-8"));
                }
                if (!CommonUtils.isNull(vo.getRemarks())) {
                    vo.setRemarks(URLDecoder.decode(vo.getRemarks(), "UTF-8"));
                }
                if (!CommonUtils.isNull(vo.getSpecifications())) {
                    vo.setSpecifications(URLDecoder.decode(vo.getSpecifications(), "UTF-8"));
                }
                if (!CommonUtils.isNull(vo.getBrand())) {
                    vo.setBrand(URLDecoder.decode(vo.getBrand(), "UTF-8"));
                }
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
    }

    //handler
    Handler handler = new Handler() {
        // Created during field initialisation on the thread that builds the activity, so messages
        // run on that thread's looper. Message 0, sent after a successful submit, finishes the
        // screen; other values are ignored.
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                finish();
            }
        }
    };


    /**
     * Defers to the default back behaviour. No unsaved dialog edits are kept or submitted when
     * leaving.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }
}
