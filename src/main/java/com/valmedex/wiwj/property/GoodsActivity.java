/*
 * Records the handover items of one room under a contract on an Android screen: a warranty slip,
 * TV, air-conditioner and set-top-box remotes, a door card, three kinds of keys, and water,
 * electric and gas cards. On start it reads the contract, room, trip type and permission flags
 * from the intent, may fetch the saved item list, and writes each item into on-page labels through
 * setData. Tapping a row opens one of four dialogs. Each dialog is seeded from those labels and
 * writes back into them on submit, so the labels are the only store of edited values. Saving turns
 * the labels into eleven WYGoodsVO entries, posts them with the device and token values from sp,
 * and closes the screen once the server reports success.
 */
package com.valmedex.wiwj.property;

import android.app.Dialog;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.valmedex.wiwj.R;
import com.valmedex.wiwj.base.BaseActivity;
import com.valmedex.wiwj.bean.GetGoodsList;
import com.valmedex.wiwj.bean.UpResult;
import com.valmedex.wiwj.utils.CommonUtils;
import com.valmedex.wiwj.utils.Constant;
import com.valmedex.wiwj.newversion.utils.LogUtil;
import com.valmedex.wiwj.utils.MyHttpRequest;
import com.valmedex.wiwj.widget.ClickAbleLayout;

import java.util.ArrayList;
import java.util.List;

import org.app.wyDelivery.WYDeliveryRequest;
import org.app.wyDelivery.WYGoodsListVO;
import org.app.wyDelivery.WYGoodsVO;

/**
 * The activity is itself the click listener for the page rows, the title back button and several
 * dialog buttons. One onClick switch on the view id therefore serves all of them, while other
 * dialog buttons get anonymous listeners instead.
 */
public class GoodsActivity extends BaseActivity implements
        OnClickListener {
    // 标题
    private TextView title;
    private ImageView back;
    /**
     * Kept as text and copied as-is into every saved entry; getData also parses it as a long, so
     * it has to hold decimal digits.
     */
    private String contractId;
    /**
     * Trip type taken from the intent; it is sent unchanged as tripType on both the load and the
     * save request.
     */
    private String type;
    // 保修单，遥控器，门禁卡，钥匙，水卡，电卡，燃气卡
    private ClickAbleLayout layout_table;
    /**
     * The count, unit and remark labels from here down hold the current item values. Dialogs copy
     * from them when opened and write into them on submit, and getGoodsDataToSave parses them when
     * saving. A unit label is shown only while its count label holds text.
     */
    private TextView tv_guaranteeorder_num;
    private TextView baoxiu_unit;
    private TextView tv_guaranteeorder_remarkcontent;
    private TextView tv_airconditionorder_remote_num;
    private TextView tv_aircondition_unit;
    private TextView tv_tv_remote_num;
    private TextView tv_tv_unit;
    private TextView tv_topbox_num;
    private TextView tv_topbox_unit;
    private TextView tv__remoteremarkcontent;
    /**
     * Holds 已交付, 未交付 or empty text; save maps the first two to Constant.YJF and Constant.WJF and
     * leaves delivery unset for anything else. The other three card state labels follow the same
     * rule.
     */
    private TextView tv_doorcard_state;
    /**
     * Holds 有, 无 or empty text for whether a door card exists; save maps it to Constant.HAVE or
     * Constant.NOTHAVE, and empty leaves isHave unset.
     */
    private TextView tv_is_have;
    private TextView tv_doorcard_num;
    private TextView menjin_unit;
    private TextView tv_doorcard_remark;
    private TextView tv_securitydoorkey_num;
    private TextView tv_securitydoorkey_num_unit;
    private TextView tv_roomkey_num_unit;
    private TextView tv_roomkey_num;
    private TextView tv_elsekey_num;
    private TextView tv_elsekey_num_unit;
    private TextView tv_doorkeyremark;
    private TextView tv_watercard_state;
    private TextView tv_watercard_num;
    private TextView shuika_unit;
    private TextView tv_watercard_reamrk;
    private TextView tv_goods_submit;

    private TextView tv_electriccard_state;
    private TextView tv_electriccard_num;
    private TextView dianka_unit;
    private TextView tv_electriccard_reamrk;

    /**
     * Built once on first use and then reused; each opening replaces its content view with a
     * freshly inflated layout, and the fields below are rebound to that new layout.
     */
    private Dialog dialogcard;
    private TextView dialogcardtitle;
    private ImageView dialog_card_iv_3;// 已交付
    private ImageView dialog_card_iv_4;// 未交付
    private EditText dialog_card_num;
    private EditText dialogcard_et_remark;// 备注
    private TextView dialogcard_cancel;// 取消
    private TextView dialogcard_submit;// 提交
    private TextView dialog_card_clean;// 清空
    private TextView tv_gascard_state;
    private TextView tv_gascard_num;
    private TextView ranqi_unit;
    private TextView tv_gascard_reamrk;
    private LinearLayout ll_guaranteeorder;// 保修单
    private LinearLayout ll_remote;// 遥控器
    private LinearLayout ll_door_card;// 门禁钥匙
    private LinearLayout ll_key;// 钥匙
    private LinearLayout ll_watercard;// 水卡
    private LinearLayout ll_electriccard;// 电卡
    private LinearLayout ll_gascard;// 燃气
    /**
     * Source screen name from the intent; onCreate uses it only to decide whether to load the
     * saved items.
     */
    private String whereFrom;
    /**
     * Read with getLongExtra and a default of 0, so a missing extra gives room 0. Save sends it as
     * text, for example 0 becomes "0".
     */
    private Long roomId;
    /**
     * Read only in saveOrNotSave; when true, every item row and the save button stop taking
     * clicks.
     */
    private boolean hasDelivery;// 是否已经交割了

    /**
     * Reused buffer for the save request; getGoodsDataToSave clears it first, so repeated saves
     * never pile up duplicate entries.
     */
    private List<WYGoodsVO> list = new ArrayList<WYGoodsVO>();
    /**
     * Collects every item list that getData receives; setData appends to it and then walks the
     * whole collection.
     */
    private List<WYGoodsVO> list_result = new ArrayList<WYGoodsVO>();

    // 维修
    private boolean canFix;

    /**
     * Assigned only when the door-card dialog is opened, so it stays null until then; the clean
     * and read-only code in showDialog checks for null before using it.
     */
    private ImageView iv_card_have;// 是否有门禁卡，有
    private ImageView iv_card_not_have;// 是否有门禁卡，没有

    // 键值对
    private EditText dialog_key_door_count;
    private EditText dialog_key_house_count;
    private EditText dialog_key_other_count;
    // 空调、TV、机顶盒状态
    private EditText dialog_control_air_count;// 空调控制器
    private EditText dialog_control_tv_count;// TV控制器
    private EditText dialog_control_jdh_count;// 机顶盒
    // 保修单
    private EditText dialog_repair_count;
    private EditText dialog_repair_remark;
    // 统一取消、提交、清空、键值对
    private TextView dialog_control__cancel;
    /**
     * Both the control dialog and the key dialog bind this field and dialog_control__cancel, using
     * the same view ids. The latest dialog opened owns the fields.
     */
    private TextView dialog_control__submit;
    private TextView dialog_control_clean;
    private TextView dialog_repair__cancel;
    private TextView dialog_repair__submit;
    private TextView dialog_repair_clean;
    private TextView dialog_key_clean;
    // 备注
    private EditText dialog_control_remark;// 空调、电视、机顶盒备注
    private EditText dialog_key_remark;// 备注
    /**
     * Each of these three dialogs is created lazily on first use and reused afterwards; the layout
     * inside it is inflated again on every opening.
     */
    private Dialog controlDialog;// 空调、TV、机顶盒
    private Dialog repairDialog;//保修单
    private Dialog keyDialog;//键值对
    /**
     * Settlement state from the intent; it is compared with Constant.PROPERTY_SETTLEMENT_YTG only
     * when whereFrom is "peizhixinxi".
     */
    private String settlementStateCW;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before initView runs, because every findViewById in initView
        // looks up views in it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods);
        contractId = getIntent().getStringExtra("contractId");
        // If the extra is missing, roomId is 0 and that 0 is sent in both requests.
        roomId = getIntent().getLongExtra("roomId", 0);
        hasDelivery = getIntent().getBooleanExtra("hasDelivery", false);
        type = getIntent().getStringExtra("type");
        // canFix defaults to true, so a caller that passes no flag gets an editable screen.
        canFix = getIntent().getBooleanExtra("canFix",true);

        // The views must exist before getData runs, because its response handler writes straight
        // into them through setData.
        initView();

        whereFrom = getIntent().getStringExtra("whereFrom");
        settlementStateCW = getIntent().getStringExtra("settlementStateCW");
        // 来自配置信息页面时，只有在该结算状态下才加载物品数据
        if(!CommonUtils.isNull(whereFrom)){
            // Only the "peizhixinxi" source adds a condition: the items load only when the
            // settlement state equals Constant.PROPERTY_SETTLEMENT_YTG. A null whereFrom or any
            // other value always loads them.
            if(whereFrom.equals("peizhixinxi")){
                if(!CommonUtils.isNull(settlementStateCW) && Constant.PROPERTY_SETTLEMENT_YTG.equals(settlementStateCW)){
                    getData();
                }
            }else{
                getData();
            }
        }else{
            getData();
        }
        // This runs after initView, so it overrides the save-button visibility that saveOrNotSave
        // chose. With canFix false the button stays hidden even when hasDelivery is false.
        if (!canFix) {//不能维修,所有的都不可以编辑
            layout_table.setFlg(true);
            tv_goods_submit.setVisibility(View.GONE);
        }

    }

    /**
     * Registers this screen with the shared app object when it is available; with a null app
     * nothing is recorded.
     */
    @Override
    protected void addToList() {
        if (app != null) {
            app.addActivity(this);
        }
    }

    /**
     * Binds every label and row, attaches this activity as the click listener and then applies the
     * delivery lock.
     */
    private void initView() {
        // 标题
        title = (TextView) findViewById(R.id.tv_title_middle);
        // 左按钮
        back = (ImageView) findViewById(R.id.iv_title_left);
        // 返回
        back.setOnClickListener(this);

        // 物品
        layout_table = (ClickAbleLayout) findViewById(R.id.layout_table);
        tv_guaranteeorder_num = (TextView) findViewById(R.id.tv_guaranteeorder_num);// 保修单
        baoxiu_unit = (TextView) findViewById(R.id.baoxiu_unit);// 保修单
        tv_guaranteeorder_remarkcontent = (TextView) findViewById(R.id.tv_guaranteeorder_remarkcontent);// 备注
        tv_airconditionorder_remote_num = (TextView) findViewById(R.id.tv_airconditionorder_remote_num);// 空调、
        tv_aircondition_unit = (TextView) findViewById(R.id.tv_aircondition_unit);// 空调、
        tv_tv_remote_num = (TextView) findViewById(R.id.tv_tv_remote_num);// 电视
        tv_tv_unit = (TextView) findViewById(R.id.tv_tv_unit);// 电视
        tv_topbox_num = (TextView) findViewById(R.id.tv_topbox_num);// 机顶盒
        tv_topbox_unit = (TextView) findViewById(R.id.tv_topbox_unit);// 机顶盒
        tv__remoteremarkcontent = (TextView) findViewById(R.id.tv__remoteremarkcontent);// 遥控备注
        tv_is_have = (TextView) findViewById(R.id.tv_is_have);// 门禁卡是否有
        tv_doorcard_state = (TextView) findViewById(R.id.tv_doorcard_state);// 门禁卡
        tv_doorcard_num = (TextView) findViewById(R.id.tv_doorcard_num);// 门禁卡数量
        menjin_unit = (TextView) findViewById(R.id.menjin_unit);// 门禁卡数量
        tv_doorcard_remark = (TextView) findViewById(R.id.tv_doorcard_remark);// 门禁卡备注
        tv_securitydoorkey_num = (TextView) findViewById(R.id.tv_securitydoorkey_num);// 防盗门钥匙
        tv_securitydoorkey_num_unit = (TextView) findViewById(R.id.tv_securitydoorkey_num_unit);// 防盗门钥匙
        tv_roomkey_num = (TextView) findViewById(R.id.tv_roomkey_num);// 房钥匙
        tv_roomkey_num_unit = (TextView) findViewById(R.id.tv_roomkey_num_unit);// 房钥匙
        tv_elsekey_num = (TextView) findViewById(R.id.tv_elsekey_num);// 其他钥匙
        tv_elsekey_num_unit = (TextView) findViewById(R.id.tv_elsekey_num_unit);// 其他钥匙
        tv_doorkeyremark = (TextView) findViewById(R.id.tv_doorkeyremark);// 钥匙备注
        tv_watercard_state = (TextView) findViewById(R.id.tv_watercard_state);// 水卡
        tv_watercard_num = (TextView) findViewById(R.id.tv_watercard_num);// 水卡数量
        shuika_unit = (TextView) findViewById(R.id.shuika_unit);// 水卡数量
        tv_watercard_reamrk = (TextView) findViewById(R.id.tv_watercard_reamrk);// 水卡备注
        tv_goods_submit = (TextView) findViewById(R.id.tv_goods_submit);// 保存
        tv_electriccard_state = (TextView) findViewById(R.id.tv_electriccard_state);// 电卡
        tv_electriccard_num = (TextView) findViewById(R.id.tv_electriccard_num);// 电卡数量
        dianka_unit = (TextView) findViewById(R.id.dianka_unit);// 电卡数量
        tv_electriccard_reamrk = (TextView) findViewById(R.id.tv_electriccard_reamrk);// 电卡备注

        // 燃气
        tv_gascard_state = (TextView) findViewById(R.id.tv_gascard_state);
        tv_gascard_num = (TextView) findViewById(R.id.tv_gascard_num);
        ranqi_unit = (TextView) findViewById(R.id.ranqi_unit);
        tv_gascard_reamrk = (TextView) findViewById(R.id.tv_gascard_reamrk);
        // 保修单
        ll_guaranteeorder = (LinearLayout) findViewById(R.id.ll_guaranteeorder);
        // 遥控器
        ll_remote = (LinearLayout) findViewById(R.id.ll_remote);
        // 门禁钥匙
        ll_door_card = (LinearLayout) findViewById(R.id.ll_door_card);
        // 钥匙
        ll_key = (LinearLayout) findViewById(R.id.ll_key);
        // 水卡
        ll_watercard = (LinearLayout) findViewById(R.id.ll_watercard);
        // 电卡
        ll_electriccard = (LinearLayout) findViewById(R.id.ll_electriccard);
        // 燃气
        ll_gascard = (LinearLayout) findViewById(R.id.ll_gascard);
        // 保修单
        ll_guaranteeorder.setOnClickListener(this);
        // 遥控器
        ll_remote.setOnClickListener(this);
        // 门禁钥匙
        ll_door_card.setOnClickListener(this);
        // 钥匙
        ll_key.setOnClickListener(this);
        // 水卡
        ll_watercard.setOnClickListener(this);
        // 保存按钮
        tv_goods_submit.setOnClickListener(this);
        // 电卡
        ll_electriccard.setOnClickListener(this);
        // 燃气
        ll_gascard.setOnClickListener(this);
        // 标题
        title.setText("物品");

        // This must stay after the setOnClickListener calls above, because setting a click
        // listener makes an Android view clickable again. Called any earlier, the hasDelivery lock
        // would be undone.
        saveOrNotSave();
    }

    /**
     * 判断是否已经交割
     */
    private void saveOrNotSave() {
        // Already delivered: all seven item rows and the save button stop handling clicks, and the
        // button is also removed from the layout.
        if (hasDelivery) {// 已经交割了，就不能提交了
            ll_guaranteeorder.setClickable(false);
            ll_remote.setClickable(false);
            ll_door_card.setClickable(false);
            ll_key.setClickable(false);
            ll_watercard.setClickable(false);
            tv_goods_submit.setClickable(false);
            ll_electriccard.setClickable(false);
            ll_gascard.setClickable(false);
            tv_goods_submit.setVisibility(View.GONE);
        } else {// 没交割，可提交
            ll_guaranteeorder.setClickable(true);
            ll_remote.setClickable(true);
            ll_door_card.setClickable(true);
            ll_key.setClickable(true);
            ll_watercard.setClickable(true);
            tv_goods_submit.setClickable(true);
            ll_electriccard.setClickable(true);
            ll_gascard.setClickable(true);
            tv_goods_submit.setVisibility(View.VISIBLE);
        }

    }

    /**
     * The switch covers page rows, the back arrow, the save button, the control and repair dialog
     * buttons and the four selector images in the card dialog. Any other id falls through to
     * default.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_guaranteeorder:// 保修单
                showRepairDialog(tv_guaranteeorder_num,
                        tv_guaranteeorder_remarkcontent);
                break;
            case R.id.ll_remote:// 空调、电视、机顶盒
                showControlDialog(tv_tv_remote_num,
                        tv_airconditionorder_remote_num, tv_topbox_num,
                        tv__remoteremarkcontent);
                break;
            case R.id.ll_door_card:// 门禁卡
                showDialog("门禁卡", tv_doorcard_state, tv_doorcard_num,
                        tv_doorcard_remark);
                break;
            case R.id.ll_key:// 键值对
                showKeyDialog(tv_securitydoorkey_num, tv_roomkey_num,
                        tv_elsekey_num, tv_doorkeyremark);
                break;
            case R.id.ll_watercard:// 水卡
                showDialog("水卡", tv_watercard_state, tv_watercard_num,
                        tv_watercard_reamrk);
                break;
            case R.id.ll_electriccard:// 电卡
                showDialog("电卡", tv_electriccard_state, tv_electriccard_num,
                        tv_electriccard_reamrk);
                break;
            case R.id.ll_gascard:// 燃气
                showDialog("燃气卡", tv_gascard_state, tv_gascard_num,
                        tv_gascard_reamrk);
                break;
            case R.id.iv_title_left:
                finish();
                break;
            case R.id.tv_goods_submit:// 保存按钮
                upLoadData();
                break;
            // Copies the three remote counts and the shared remark from the control dialog into
            // the page. For each count, text such as "2" shows the label and its unit, while an
            // empty field clears the label and hides the unit with INVISIBLE, which keeps its
            // space in the row.
            case R.id.dialog_control__submit:// 空调、电视、机顶盒弹框提交
                String controlKongtiao = dialog_control_air_count.getText().toString().trim();
                String controlTV = dialog_control_tv_count.getText().toString().trim();
                String controlJDH = dialog_control_jdh_count.getText().toString().trim();
                String controlRemark = dialog_control_remark.getText().toString().trim();
                if(!CommonUtils.isNull(controlKongtiao)){
                    tv_airconditionorder_remote_num.setText(""+controlKongtiao);
                    tv_aircondition_unit.setVisibility(View.VISIBLE);
                }else{
                    tv_airconditionorder_remote_num.setText("");
                    tv_aircondition_unit.setVisibility(View.INVISIBLE);
                }
                if(!CommonUtils.isNull(controlTV)){
                    tv_tv_remote_num.setText(""+controlTV);
                    tv_tv_unit.setVisibility(View.VISIBLE);
                }else{
                    tv_tv_remote_num.setText("");
                    tv_tv_unit.setVisibility(View.INVISIBLE);
                }
                if(!CommonUtils.isNull(controlJDH)){
                    tv_topbox_num.setText(""+controlJDH);
                    tv_topbox_unit.setVisibility(View.VISIBLE);
                }else{
                    tv_topbox_num.setText("");
                    tv_topbox_unit.setVisibility(View.INVISIBLE);
                }
                if(!CommonUtils.isNull(controlRemark)){
                    tv__remoteremarkcontent.setText(controlRemark);
                }else{
                    tv__remoteremarkcontent.setText("");
                }
                // Dismisses only a dialog that is still showing, so a second tap after closing
                // does nothing.
                if (controlDialog != null && controlDialog.isShowing()) {
                    controlDialog.dismiss();

                }
                break;
            case R.id.dialog_control__cancel:// 空调、电视、机顶盒取消
                if (controlDialog != null && controlDialog.isShowing()) {
                    controlDialog.dismiss();
                }
                break;
            // Same pattern for the warranty slip: an empty count clears the label and hides the
            // unit, otherwise the trimmed text is shown with its unit.
            case R.id.dialog_repair__submit://保修单提交
                String BaoxiuNum = dialog_repair_count.getText().toString().trim();
                String BaoxiuRemark = dialog_repair_remark.getText().toString().trim();
                if(!CommonUtils.isNull(BaoxiuNum)){
                    tv_guaranteeorder_num.setText(""+BaoxiuNum);
                    baoxiu_unit.setVisibility(View.VISIBLE);
                }else{
                    tv_guaranteeorder_num.setText("");
                    baoxiu_unit.setVisibility(View.INVISIBLE);
                }
                if(!CommonUtils.isNull(BaoxiuRemark)){
                    tv_guaranteeorder_remarkcontent.setText(BaoxiuRemark);
                }else{
                    tv_guaranteeorder_remarkcontent.setText("");
                }
                if (repairDialog != null && repairDialog.isShowing()) {
                    repairDialog.dismiss();
                }
                break;
            case R.id.dialog_repair__cancel://保修单取消
                if (repairDialog != null && repairDialog.isShowing()) {
                    repairDialog.dismiss();
                }
                break;
            // These two images act as a pair that can be cleared. Tapping one always clears the
            // other, then flips its own state. Example: with 有 selected, tapping 有 leaves neither
            // selected, and tapping 无 selects only 无. Both can never be selected together.
            case R.id.iv_card_have:// 有门禁卡
                iv_card_not_have.setSelected(false);
                if (iv_card_have.isSelected()) {
                    iv_card_have.setSelected(false);
                } else {
                    iv_card_have.setSelected(true);
                }
                break;
            case R.id.iv_card_not_have:// 没有门禁卡
                iv_card_have.setSelected(false);
                if (iv_card_not_have.isSelected()) {
                    iv_card_not_have.setSelected(false);
                } else {
                    iv_card_not_have.setSelected(true);
                }
                break;
            // Same paired toggle for the delivered and not-delivered images: at most one of the
            // two is selected.
            case R.id.dialog_card_iv_3:// 已交付
                dialog_card_iv_4.setSelected(false);
                if (dialog_card_iv_3.isSelected()) {
                    dialog_card_iv_3.setSelected(false);
                } else {
                    dialog_card_iv_3.setSelected(true);
                }
                break;
            case R.id.dialog_card_iv_4:
                dialog_card_iv_3.setSelected(false);
                if (dialog_card_iv_4.isSelected()) {
                    dialog_card_iv_4.setSelected(false);
                } else {
                    dialog_card_iv_4.setSelected(true);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 门禁卡之类的dialog
     *
     * @param string
     * @param tv       原来
     * @param tv_num   默认数字
     * @param tv_remak
     */
    private void showDialog(String string, final TextView tv,
                            final TextView tv_num, final TextView tv_remak) {
        // Reads the page's delivery label before the dialog is built, so the dialog's preselection
        // reflects the value that was last submitted.
        String stateold = tv.getText().toString();
        // The same Dialog object serves the door, water, electric and gas cards; the title and the
        // target labels passed in decide which card is being edited.
        if (dialogcard == null) {
            dialogcard = new Dialog(mContext, R.style.dialog);
        }

        // A fresh layout on every opening means no selection or text carries over from the
        // previous card; everything is seeded again from the page labels below.
        View view = View.inflate(mContext, R.layout.dialog_card, null);
        dialogcard.setContentView(view);
        dialogcard.show();
        // 标题
        dialogcardtitle = (TextView) view.findViewById(R.id.dialog_card_title);
        dialogcardtitle.setText(string);
        // 是否已交付
        dialog_card_iv_3 = (ImageView) view
                .findViewById(R.id.dialog_card_iv_3);
        dialog_card_iv_4 = (ImageView) view
                .findViewById(R.id.dialog_card_iv_4);

        dialog_card_iv_3.setOnClickListener(this);
        dialog_card_iv_4.setOnClickListener(this);
        // 数量
        dialog_card_num = (EditText) view.findViewById(R.id.dialog_card_num);

        // 备注
        dialogcard_et_remark = (EditText) view
                .findViewById(R.id.dialog_card_remark);
        // 取消
        dialogcard_cancel = (TextView) view
                .findViewById(R.id.dialog_card__cancel);
        // 提交
        dialogcard_submit = (TextView) view
                .findViewById(R.id.dialog_card__submit);
        // 清空
        dialog_card_clean = (TextView) view
                .findViewById(R.id.dialog_card_clean);
        // The count field is seeded from the page label through CommonUtils.getNumber, not copied
        // directly.
        dialog_card_num
                .setText(CommonUtils.getNumber(tv_num.getText().toString()));
        // The card type is found by comparing references with the page fields, so callers must
        // pass those exact label objects. Only the door card shows the 有/无 row and binds its two
        // images.
        if (tv_num == tv_doorcard_num) {// 如果是门禁卡
            view.findViewById(R.id.ll_is_have).setVisibility(View.VISIBLE);
            iv_card_have = (ImageView) view.findViewById(R.id.iv_card_have);
            iv_card_not_have = (ImageView) view
                    .findViewById(R.id.iv_card_not_have);
            // Preselects from the page label: 无 selects only the not-have image, 有 only the have
            // image, and any other text leaves both cleared.
            if ("无".equals(tv_is_have.getText())) {// 没有
                iv_card_have.setSelected(false);
                iv_card_not_have.setSelected(true);
            } else if ("有".equals(tv_is_have.getText())) {// 有
                iv_card_have.setSelected(true);
                iv_card_not_have.setSelected(false);
            } else {// 空的
                iv_card_have.setSelected(false);
                iv_card_not_have.setSelected(false);
            }
            iv_card_have.setOnClickListener(this);
            iv_card_not_have.setOnClickListener(this);
        }
        // Read-only mode hides clean and submit and disables every input. The have/not-have images
        // are touched only if a door-card dialog has bound them at some point.
        if (!canFix) {// 不能维修
            dialog_card_clean.setVisibility(View.GONE);
            dialogcard_submit.setVisibility(View.GONE);
            // 门禁卡弹框未打开过时这两个控件尚未初始化
            if (iv_card_have != null && iv_card_not_have != null) {
                iv_card_have.setEnabled(false);
                iv_card_not_have.setEnabled(false);
            }
            dialog_card_iv_3.setEnabled(false);
            dialog_card_iv_4.setEnabled(false);
            dialog_card_num.setEnabled(false);
            dialogcard_et_remark.setEnabled(false);
        }
        // 是否已交付
        if ("已交付".equals(stateold)) {
            // Preselection of delivery state: 已交付 and 未交付 each select one image, and anything
            // else, including empty, selects neither.
            dialog_card_iv_4.setSelected(false);
            dialog_card_iv_3.setSelected(true);
        } else if ("未交付".equals(stateold)) {
            dialog_card_iv_3.setSelected(false);
            dialog_card_iv_4.setSelected(true);
        } else {
            dialog_card_iv_3.setSelected(false);
            dialog_card_iv_4.setSelected(false);
        }
        // The remark is copied without trimming; trimming happens only when the value is written
        // back on submit.
        dialogcard_et_remark.setText(tv_remak.getText());
        // Clearing resets the dialog's inputs only; the page labels stay unchanged until submit is
        // pressed.
        dialog_card_clean.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                if (iv_card_have != null && iv_card_not_have != null) {
                    iv_card_have.setSelected(false);
                    iv_card_not_have.setSelected(false);
                }
                dialog_card_iv_3.setSelected(false);
                dialog_card_iv_4.setSelected(false);
                dialog_card_num.setText("");
                dialogcard_et_remark.setText("");
            }
        });
        // A view holds a single click listener, so the anonymous listener set further down
        // replaces this one for the cancel button.
        dialogcard_cancel.setOnClickListener(this);
        // Submitting writes the dialog's values back into the labels passed in; the final lines of
        // the listener refer to them through the captured parameters.
        dialogcard_submit.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                // When tv_num is the door-card label, this same showDialog call has already bound
                // both have/not-have images, so they are not null here.
                if (tv_num == tv_doorcard_num) {
                    if (iv_card_not_have.isSelected()) {// 门禁卡没有
                        tv_is_have.setText("无");
                    } else if (iv_card_have.isSelected()) {// 门禁卡有
                        tv_is_have.setText("有");
                    } else {

                        tv_is_have.setText("");
                    }
                }

                // Delivery state is written back as text. Neither image selected gives an empty
                // label, which save then treats as unset.
                if (dialog_card_iv_3.isSelected()) {
                    tv.setText("已交付");
                } else if (dialog_card_iv_4.isSelected()) {
                    tv.setText("未交付");
                } else {
                    tv.setText("");
                }
                // A non-empty count shows the unit label that belongs to this card, chosen by
                // comparing references. Example: "1" for the water card sets tv_watercard_num to
                // "1" and shows shuika_unit.
                if (!CommonUtils.isNull(dialog_card_num.getText().toString()
                        .trim())) {
                    tv_num.setText(""
                            + dialog_card_num.getText().toString().trim());
                    if (tv_num == tv_doorcard_num) {// 如果是门禁卡
                        menjin_unit.setVisibility(View.VISIBLE);
                    } else if (tv_num == tv_watercard_num) {// 水卡
                        shuika_unit.setVisibility(View.VISIBLE);
                    } else if (tv_num == tv_electriccard_num) {// 电卡
                        dianka_unit.setVisibility(View.VISIBLE);
                    } else if (tv_num == tv_gascard_num) {// 燃气卡
                        ranqi_unit.setVisibility(View.VISIBLE);
                    }

                } else {
                    tv_num.setText("");
                    if (tv_num == tv_doorcard_num) {// 如果是门禁卡
                        menjin_unit.setVisibility(View.INVISIBLE);
                    } else if (tv_num == tv_watercard_num) {// 水卡
                        shuika_unit.setVisibility(View.INVISIBLE);
                    } else if (tv_num == tv_electriccard_num) {// 电卡
                        dianka_unit.setVisibility(View.INVISIBLE);
                    } else if (tv_num == tv_gascard_num) {// 燃气卡
                        ranqi_unit.setVisibility(View.INVISIBLE);
                    }
                }

                // An empty or all-blank remark is stored as empty text on the page.
                if (!CommonUtils.isNull(dialogcard_et_remark.getText()
                        .toString().trim())) {
                    tv_remak.setText(dialogcard_et_remark.getText().toString()
                            .trim());
                } else {
                    tv_remak.setText("");
                }

                if (dialogcard != null && dialogcard.isShowing()) {
                    dialogcard.dismiss();
                }

            }
        });
        // Cancel only closes the dialog, so any edits made in it are dropped.
        dialogcard_cancel.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                if (dialogcard != null && dialogcard.isShowing()) {
                    dialogcard.dismiss();
                }
            }
        });

    }

    /**
     * 保修单Dialog
     *
     * @param s
     * @param tvRement
     */
    private void showRepairDialog(final TextView s,
                                  final TextView tvRement) {
        // Warranty-slip dialog: it is created once, and on each opening it reinflates its layout
        // and is seeded from the two labels passed in.
        if (repairDialog == null) {
            repairDialog = new Dialog(mContext, R.style.dialog);
        }
        View view = View.inflate(mContext, R.layout.dialog_repair,
                null);
        repairDialog.setContentView(view);
        repairDialog.show();
        // 保修单数量
        dialog_repair_count = (EditText) view.findViewById(R.id.dialog_repair_count);
        // 备注
        dialog_repair_remark = (EditText) view.findViewById(R.id.dialog_repair_remark);
        // 取消
        dialog_repair__cancel = (TextView) view
                .findViewById(R.id.dialog_repair__cancel);
        // 提交
        dialog_repair__submit = (TextView) view
                .findViewById(R.id.dialog_repair__submit);
        // 清空
        dialog_repair_clean = (TextView) view
                .findViewById(R.id.dialog_repair_clean);

        if (!canFix) {// 不能维修 所有相关数据均不能编辑
            dialog_repair_clean.setVisibility(View.GONE);
            dialog_repair__submit.setVisibility(View.GONE);
            dialog_repair_count.setEnabled(false);
            dialog_repair_remark.setEnabled(false);
        }

        // Seeding happens after inputs may have been disabled; setText still fills a disabled
        // EditText, so read-only mode still shows the current values.
        dialog_repair_count.setText(CommonUtils.getNumber(s.getText().toString()));
        dialog_repair_remark.setText(tvRement.getText());

        // Submit and cancel go to the activity's onClick, which handles the ids
        // dialog_repair__submit and dialog_repair__cancel.
        dialog_repair__submit.setOnClickListener(this);
        dialog_repair__cancel.setOnClickListener(this);

        // Clears only the dialog fields; the page keeps its values until submit.
        dialog_repair_clean.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog_repair_count.setText("");
                dialog_repair_remark.setText("");
            }
        });
    }


    /**
     * 门禁钥匙
     */
    private void showKeyDialog(final TextView doorNum,
                               final TextView houseNum, final TextView elseNum, final TextView tv_doorkeyreamrk) {
        // Key dialog: it edits the security-door, house and other key counts plus one remark
        // shared by all three key types.
        if (keyDialog == null) {
            keyDialog = new Dialog(mContext, R.style.dialog);
        }
        View view = View.inflate(mContext, R.layout.dialog_key,
                null);
        keyDialog.setContentView(view);
        keyDialog.show();

        dialog_key_door_count = (EditText) view.findViewById(R.id.dialog_key_door_count);// 防盗门钥匙
        dialog_key_house_count = (EditText) view.findViewById(R.id.dialog_key_house_count);// 房钥匙
        dialog_key_other_count = (EditText) view.findViewById(R.id.dialog_key_other_count);// 其他钥匙
        dialog_key_remark = (EditText) view.findViewById(R.id.dialog_key_remark);// 备注
        // The key layout reuses the control dialog's cancel and submit ids. The anonymous
        // listeners set below handle them, so onClick's control branches are not used for this
        // dialog.
        dialog_control__cancel = (TextView) view.findViewById(R.id.dialog_control__cancel);// 取消
        dialog_key_door_count.setText(CommonUtils.getNumber(doorNum.getText().toString()));
        dialog_key_house_count.setText(CommonUtils.getNumber(houseNum.getText().toString()));
        dialog_key_other_count.setText(CommonUtils.getNumber(elseNum.getText().toString()));
        dialog_key_remark.setText(tv_doorkeyreamrk.getText().toString());

        // This overwrites the field that the control dialog also uses; it now points at the key
        // dialog's submit button until the control dialog is opened again.
        dialog_control__submit = (TextView) view.findViewById(R.id.dialog_control__submit);// 提交
        dialog_key_clean = (TextView) view.findViewById(R.id.dialog_key_clean);//清空

        // Read-only mode hides clean and submit and disables every field, so only cancel can close
        // the dialog.
        if (!canFix) {// 不能维修
            dialog_key_clean.setVisibility(View.GONE);
            dialog_control__submit.setVisibility(View.GONE);
            dialog_key_door_count.setEnabled(false);
            dialog_key_house_count.setEnabled(false);
            dialog_key_other_count.setEnabled(false);
            dialog_key_remark.setEnabled(false);
        }

        dialog_key_clean.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog_key_door_count.setText("");
                dialog_key_house_count.setText("");
                dialog_key_other_count.setText("");
                dialog_key_remark.setText("");
            }
        });
        dialog_control__cancel.setOnClickListener(new OnClickListener() {//取消

            @Override
            public void onClick(View v) {
                if (keyDialog != null && keyDialog.isShowing()) {
                    keyDialog.dismiss();
                }
            }
        });
        // Writes the three key counts back: an empty count clears its label and hides its unit,
        // otherwise the trimmed text is shown with its unit.
        dialog_control__submit.setOnClickListener(new OnClickListener() {//提交

            @Override
            public void onClick(View v) {
                String key_other_count = dialog_key_other_count.getText().toString().trim();
                String key_house_count = dialog_key_house_count.getText().toString().trim();
                String key_door_count = dialog_key_door_count.getText().toString().trim();
                if (!CommonUtils.isNull(key_door_count)) {
                    tv_securitydoorkey_num.setText("" + key_door_count);
                    tv_securitydoorkey_num_unit.setVisibility(View.VISIBLE);
                } else {
                    tv_securitydoorkey_num.setText("");
                    tv_securitydoorkey_num_unit.setVisibility(View.INVISIBLE);
                }
                if (!CommonUtils.isNull(key_house_count)) {
                    tv_roomkey_num.setText("" + key_house_count);
                    tv_roomkey_num_unit.setVisibility(View.VISIBLE);
                } else {
                    tv_roomkey_num.setText("");
                    tv_roomkey_num_unit.setVisibility(View.INVISIBLE);
                }
                if (!CommonUtils.isNull(key_other_count)) {
                    tv_elsekey_num.setText("" + key_other_count);
                    tv_elsekey_num_unit.setVisibility(View.VISIBLE);
                } else {
                    tv_elsekey_num.setText("");
                    tv_elsekey_num_unit.setVisibility(View.INVISIBLE);
                }
                // The remark becomes empty text when blank, otherwise its trimmed text;
                // getGoodsDataToSave later attaches it to all three key entries.
                tv_doorkeyremark.setText(CommonUtils.isNull(dialog_key_remark.getText().toString().trim().trim()) ? "" : dialog_key_remark.getText().toString().trim());


                if (keyDialog != null && keyDialog.isShowing()) {
                    keyDialog.dismiss();
                }
            }
        });
    }

    /**
     * 空调、电视、机顶盒状态
     */
    private void showControlDialog(final TextView tv_tv_remote_num,
                                   final TextView tv_airconditionorder_remote_num, final TextView tv_topbox_num,
                                   final TextView tv__remoteremarkcontent) {
        // Remote-control dialog: its three counts and one shared remark are seeded from the labels
        // passed in, which onClick passes as the page's own remote fields.
        if (controlDialog == null) {
            controlDialog = new Dialog(mContext, R.style.dialog);
        }
        View view = View.inflate(mContext, R.layout.dialog_control,
                null);
        controlDialog.setContentView(view);
        controlDialog.show();

        dialog_control_air_count = (EditText) view.findViewById(R.id.dialog_control_air_count);// 空调控制器
        dialog_control_tv_count = (EditText) view.findViewById(R.id.dialog_control_tv_count);// TV控制器
        dialog_control_jdh_count = (EditText) view.findViewById(R.id.dialog_control_jdh_count);// 机顶盒控制器
        dialog_control_remark = (EditText) view.findViewById(R.id.dialog_control_remark);// 备注
        dialog_control__cancel = (TextView) view.findViewById(R.id.dialog_control__cancel);//取消
        dialog_control__submit = (TextView) view.findViewById(R.id.dialog_control__submit);// 提交
        dialog_control_clean = (TextView) view.findViewById(R.id.dialog_control_clean);//清空

        if (!canFix) {
            dialog_control_clean.setVisibility(View.GONE);
            dialog_control__submit.setVisibility(View.GONE);
            dialog_control_air_count.setEnabled(false);
            dialog_control_tv_count.setEnabled(false);
            dialog_control_jdh_count.setEnabled(false);
            dialog_control_remark.setEnabled(false);
        }
        // The remark is seeded without going through getNumber; the three counts below are passed
        // through CommonUtils.getNumber.
        dialog_control_remark.setText(tv__remoteremarkcontent.getText());
        dialog_control_tv_count.setText(CommonUtils.getNumber(tv_tv_remote_num.getText().toString()));
        dialog_control_air_count.setText(CommonUtils.getNumber(tv_airconditionorder_remote_num.getText().toString()));
        dialog_control_jdh_count.setText(CommonUtils.getNumber(tv_topbox_num.getText().toString()));
        // Cancel and submit route to onClick's dialog_control__cancel and dialog_control__submit
        // cases, which read the fields bound just above.
        dialog_control__cancel.setOnClickListener(this);
        dialog_control__submit.setOnClickListener(this);
        dialog_control_clean.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog_control_air_count.setText("");
                dialog_control_tv_count.setText("");
                dialog_control_jdh_count.setText("");
                dialog_control_remark.setText("");
            }
        });
    }

    /**
     * Builds eleven entries in a fixed order: warranty slip, TV, air conditioner, set-top box,
     * door card, water card, security-door key, house key, other key, electric card, gas card.
     * Every entry carries contractId, roomId and Constant.OWNERGOODS. Its values come only from
     * the page labels.
     */
    private List<WYGoodsVO> getGoodsDataToSave() {
        // The returned list is the field itself, so the caller gets the same object that is
        // cleared here.
        list.clear();
        String tempValue = "";
        // 保修单
        WYGoodsVO goodsBean = new WYGoodsVO();
        goodsBean.setContractId(contractId);
        goodsBean.setBelongsType(Constant.OWNERGOODS);
        goodsBean.setRoomId("" + roomId);
        // Uri.encode percent-escapes the name as UTF-8 before it enters the request; its second
        // argument lists characters left unescaped. setData compares incoming names against the
        // raw text, not this escaped form.
        goodsBean.setGoodsName(Uri.encode("保修单", "UTF-8"));
        tempValue = tv_guaranteeorder_num.getText().toString().trim();
        if (!CommonUtils.isNull(tv_guaranteeorder_remarkcontent.getText()
                .toString().trim())) {
            goodsBean.setRemarks(Uri.encode(tv_guaranteeorder_remarkcontent
                    .getText().toString().trim(), "UTF-8"));
        }
        if (!CommonUtils.isNull(tempValue)) {
            // Integer.parseInt throws NumberFormatException for text that is not a whole number,
            // for example "2.5"; upLoadData catches that and cancels the save. An empty label
            // leaves numbers unset.
            goodsBean.setNumbers(Integer.parseInt(tempValue));
        }
        list.add(goodsBean);
        // 电视
        WYGoodsVO goodsBean2 = new WYGoodsVO();
        goodsBean2.setBelongsType(Constant.OWNERGOODS);
        goodsBean2.setContractId(contractId);
        goodsBean2.setRoomId("" + roomId);
        goodsBean2.setGoodsName(Uri.encode("电视", "UTF-8"));
        // The TV, air-conditioner and set-top-box entries also carry the escaped name as
        // goodsDictId; the key entries use Constant.DOOR, HOUSE and OTHER instead.
        goodsBean2.setGoodsDictId(Uri.encode("电视", "UTF-8"));
        tempValue = tv_tv_remote_num.getText().toString().trim();
        if (!CommonUtils.isNull(tv__remoteremarkcontent.getText().toString()
                .trim())) {
            goodsBean2.setRemarks(Uri.encode(tv__remoteremarkcontent.getText()
                    .toString().trim(), "UTF-8"));
        }else{
            // Only the TV entry sets remarks to null explicitly when the shared remark is empty;
            // the other two remote entries simply leave it unset.
            goodsBean2.setRemarks(null);
        }
        if (!CommonUtils.isNull(tempValue)) {
            goodsBean2.setNumbers(Integer.parseInt(tempValue));
        }
        list.add(goodsBean2);
        // 空调
        WYGoodsVO goodsBean3 = new WYGoodsVO();
        goodsBean3.setBelongsType(Constant.OWNERGOODS);
        goodsBean3.setContractId(contractId);
        goodsBean3.setRoomId("" + roomId);
        goodsBean3.setGoodsName(Uri.encode("空调", "UTF-8"));
        goodsBean3.setGoodsDictId(Uri.encode("空调", "UTF-8"));
        tempValue = tv_airconditionorder_remote_num.getText().toString().trim();
        // The three remote entries all take their remark from the single shared remote remark
        // label.
        if (!CommonUtils.isNull(tv__remoteremarkcontent.getText().toString()
                .trim())) {
            goodsBean3.setRemarks(Uri.encode(tv__remoteremarkcontent.getText()
                    .toString().trim(), "UTF-8"));
        }
        if (!CommonUtils.isNull(tempValue)) {
            goodsBean3.setNumbers(Integer.parseInt(tempValue));
        }
        list.add(goodsBean3);
        // 机顶盒
        WYGoodsVO goodsBean4 = new WYGoodsVO();
        goodsBean4.setBelongsType(Constant.OWNERGOODS);
        goodsBean4.setContractId(contractId);
        goodsBean4.setRoomId("" + roomId);
        goodsBean4.setGoodsName(Uri.encode("机顶盒", "UTF-8"));
        goodsBean4.setGoodsDictId(Uri.encode("机顶盒", "UTF-8"));
        tempValue = tv_topbox_num.getText().toString().trim();
        if (!CommonUtils.isNull(tv__remoteremarkcontent.getText().toString()
                .trim())) {
            goodsBean4.setRemarks(Uri.encode(tv__remoteremarkcontent.getText()
                    .toString().trim(), "UTF-8"));
        }
        if (!CommonUtils.isNull(tempValue)) {
            goodsBean4.setNumbers(Integer.parseInt(tempValue));
        }
        list.add(goodsBean4);
        // 门禁卡
        WYGoodsVO goodsBean5 = new WYGoodsVO();
        goodsBean5.setBelongsType(Constant.OWNERGOODS);
        goodsBean5.setContractId(contractId);
        goodsBean5.setRoomId("" + roomId);
        goodsBean5.setGoodsName(Uri.encode("门禁卡", "UTF-8"));
        // isHave is set only for 有 or 无; an empty label leaves the field unset in the request.
        if ("有".equals(tv_is_have.getText().toString())) {
            goodsBean5.setIsHave(Constant.HAVE);
        } else if ("无".equals(tv_is_have.getText().toString())) {
            goodsBean5.setIsHave(Constant.NOTHAVE);
        }
        tempValue = tv_doorcard_state.getText().toString().trim();
        // Delivery state maps label text to a constant; any other text, including empty, leaves
        // isDelivery unset.
        if ("已交付".equals(tempValue)) {
            goodsBean5.setIsDelivery(Constant.YJF);
        } else if ("未交付".equals(tempValue)) {
            goodsBean5.setIsDelivery(Constant.WJF);
        }
        tempValue = tv_doorcard_num.getText().toString().trim();
        if (!CommonUtils.isNull(tempValue)) {
            // Cards use setCardNumber, keys use setKeyNumber and the other items use setNumbers,
            // and setData reads back from the matching getter for each kind.
            goodsBean5.setCardNumber(Integer.parseInt(tempValue));
        }
        if (!CommonUtils.isNull(tv_doorcard_remark.getText().toString().trim())) {
            goodsBean5.setRemarks(Uri.encode(tv_doorcard_remark.getText()
                    .toString().trim(), "UTF-8"));
        }
        list.add(goodsBean5);
        // 水卡
        WYGoodsVO goodsBean6 = new WYGoodsVO();
        goodsBean6.setBelongsType(Constant.OWNERGOODS);
        goodsBean6.setContractId(contractId);
        goodsBean6.setRoomId("" + roomId);
        goodsBean6.setGoodsName(Uri.encode("水卡", "UTF-8"));
        if (!CommonUtils.isNull(tv_watercard_reamrk.getText().toString()
                .trim())) {
            goodsBean6.setRemarks(Uri.encode(tv_watercard_reamrk.getText()
                    .toString().trim(), "UTF-8"));
        }
        tempValue = tv_watercard_state.getText().toString().trim();
        if ("已交付".equals(tempValue)) {
            goodsBean6.setIsDelivery(Constant.YJF);
        } else if ("未交付".equals(tempValue)) {
            goodsBean6.setIsDelivery(Constant.WJF);
        }
        tempValue = tv_watercard_num.getText().toString().trim();
        if (!CommonUtils.isNull(tempValue)) {
            goodsBean6.setCardNumber(Integer.parseInt(tempValue));
        }
        list.add(goodsBean6);
        // 钥匙
        WYGoodsVO goodsBean7 = new WYGoodsVO();
        goodsBean7.setBelongsType(Constant.OWNERGOODS);
        goodsBean7.setContractId(contractId);
        goodsBean7.setRoomId("" + roomId);
        goodsBean7.setGoodsName(Uri.encode("钥匙", "UTF-8"));
        // The project name tells the three key entries apart, since all of them share the goods
        // name 钥匙; setData uses the same pair of names to route them.
        goodsBean7.setProjectName(Uri.encode("防盗门", "UTF-8"));
        goodsBean7.setGoodsDictId(Constant.DOOR);
        if (!CommonUtils.isNull(tv_doorkeyremark.getText().toString().trim())) {
            goodsBean7.setRemarks(Uri.encode(tv_doorkeyremark.getText()
                    .toString().trim(), "UTF-8"));
        }
        tempValue = tv_securitydoorkey_num.getText().toString().trim();
        if (!CommonUtils.isNull(tempValue)) {
            // An empty security-door key count leaves keyNumber unset; the same rule holds for the
            // house and other keys below.
            goodsBean7.setKeyNumber(Integer.parseInt(tempValue));
        }
        list.add(goodsBean7);
        WYGoodsVO goodsBean8 = new WYGoodsVO();
        goodsBean8.setBelongsType(Constant.OWNERGOODS);
        goodsBean8.setContractId(contractId);
        goodsBean8.setRoomId("" + roomId);
        goodsBean8.setGoodsName(Uri.encode("钥匙", "UTF-8"));
        goodsBean8.setProjectName(Uri.encode("房屋", "UTF-8"));
        goodsBean8.setGoodsDictId(Constant.HOUSE);
        if (!CommonUtils.isNull(tv_doorkeyremark.getText().toString().trim())) {
            goodsBean8.setRemarks(Uri.encode(tv_doorkeyremark.getText()
                    .toString().trim(), "UTF-8"));
        }
        tempValue = tv_roomkey_num.getText().toString().trim();
        if (!CommonUtils.isNull(tempValue)) {
            goodsBean8.setKeyNumber(Integer.parseInt(tempValue));
        }
        list.add(goodsBean8);
        WYGoodsVO goodsBean9 = new WYGoodsVO();
        goodsBean9.setBelongsType(Constant.OWNERGOODS);
        goodsBean9.setContractId(contractId);
        goodsBean9.setRoomId("" + roomId);
        goodsBean9.setGoodsName(Uri.encode("钥匙", "UTF-8"));
        goodsBean9.setProjectName(Uri.encode("其他", "UTF-8"));
        goodsBean9.setGoodsDictId(Constant.OTHER);
        if (!CommonUtils.isNull(tv_doorkeyremark.getText().toString().trim())) {
            goodsBean9.setRemarks(Uri.encode(tv_doorkeyremark.getText()
                    .toString().trim(), "UTF-8"));
        }
        tempValue = tv_elsekey_num.getText().toString().trim();
        if (!CommonUtils.isNull(tempValue)) {
            goodsBean9.setKeyNumber(Integer.parseInt(tempValue));
        }
        list.add(goodsBean9);
        // 电卡
        WYGoodsVO goodsBean10 = new WYGoodsVO();
        goodsBean10.setBelongsType(Constant.OWNERGOODS);
        goodsBean10.setContractId(contractId);
        goodsBean10.setRoomId("" + roomId);
        goodsBean10.setGoodsName(Uri.encode("电卡", "UTF-8"));
        if (!CommonUtils
                .isNull(tv_electriccard_reamrk.getText().toString().trim())) {
            goodsBean10.setRemarks(Uri.encode(tv_electriccard_reamrk.getText()
                    .toString().trim(), "UTF-8"));
        }
        tempValue = tv_electriccard_state.getText().toString().trim();
        if ("已交付".equals(tempValue)) {
            goodsBean10.setIsDelivery(Constant.YJF);
        } else if ("未交付".equals(tempValue)) {
            goodsBean10.setIsDelivery(Constant.WJF);
        }
        tempValue = tv_electriccard_num.getText().toString().trim();
        if (!CommonUtils.isNull(tempValue)) {
            goodsBean10.setCardNumber(Integer.parseInt(tempValue));
        }
        list.add(goodsBean10);
        // 燃气卡
        WYGoodsVO goodsBean11 = new WYGoodsVO();
        goodsBean11.setBelongsType(Constant.OWNERGOODS);
        goodsBean11.setContractId(contractId);
        goodsBean11.setRoomId("" + roomId);
        goodsBean11.setGoodsName(Uri.encode("燃气卡", "UTF-8"));
        if (!CommonUtils.isNull(tv_gascard_reamrk.getText().toString().trim())) {
            goodsBean11.setRemarks(Uri.encode(tv_gascard_reamrk.getText()
                    .toString().trim(), "UTF-8"));
        }
        tempValue = tv_gascard_state.getText().toString().trim();
        if ("已交付".equals(tempValue)) {
            goodsBean11.setIsDelivery(Constant.YJF);
        } else if ("未交付".equals(tempValue)) {
            goodsBean11.setIsDelivery(Constant.WJF);
        }
        tempValue = tv_gascard_num.getText().toString().trim();
        if (!CommonUtils.isNull(tempValue)) {
            goodsBean11.setCardNumber(Integer.parseInt(tempValue));
        }
        list.add(goodsBean11);

        // Always returns eleven entries, whether or not any label was filled in.
        return list;
    }

    /**
     * Builds the save request: a parse failure stops the save with a toast before anything is
     * sent, otherwise the JSON is posted and success closes the screen.
     */
    private void upLoadData() {
        WYGoodsListVO voRequest = new WYGoodsListVO();
        voRequest.setContractId(contractId);
        // The NumberFormatException from any Integer.parseInt in the builder is caught here, so
        // one malformed count cancels the whole save.
        try {
            voRequest.setList(getGoodsDataToSave());
        } catch (NumberFormatException e) {
            showToast("数量格式不正确");
            return;
        }
        // Device id, type, token and version come from sp, with empty strings when a key is
        // missing.
        voRequest.setDeviceID(sp.getString("deviceID", ""));
        voRequest.setDeviceType(sp.getString("deviceType", ""));
        voRequest.setToken(sp.getString("token", ""));
        voRequest.setVersion(sp.getString("version", ""));
        // tripType is the same intent value that getData sends, so loading and saving use the same
        // trip.
        voRequest.setTripType(type);

        // fastjson serialises the whole request, including the escaped names and remarks built
        // above.
        String json = JSONObject.toJSONString(voRequest);
        // 只记录物品列表，不把令牌写进日志
        LogUtil.d("TAG", "添加物品的请求json" + JSONObject.toJSONString(list));
        MyHttpRequest.sendNetVoRequest(mContext,
                "http://203.0.113.10:20005/api/houseKeeper/wyDelivery/addwpRoomGoods", json,
                new MyHttpRequest.MyNetSuccessListener() {

                    @Override
                    public void onSuccess(String json) {
                        LogUtil.d("TAG", "保存物品返回的json" + json);
                        // A null or empty body counts as failure; a parsed result then decides
                        // between the success path and the server's errorMsg.
                        if (CommonUtils.isNull(json)) {
                            showToast("保存数据失败");
                        } else {
                            UpResult result = JSONObject.parseObject(json,
                                    UpResult.class);
                            // On success a message is posted instead of calling finish directly;
                            // the handler below finishes the activity when it processes message 0.
                            if (result.success) {
                                showToast("保存成功");
                                handler.sendEmptyMessage(0);
                            } else {
                                showToast(result.errorMsg);
                            }
                        }
                    }
                });
    }

    /**
     * Created as a field initialiser while the activity is being constructed, so it is bound to
     * that thread's looper.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Only message 0 closes the screen; any other what value is ignored.
            if (msg.what == 0) {
                GoodsActivity.this.finish();
            }
        }
    };


    /**
     * 获取物品列表数据
     */

    public void getData() {
        // Requests the saved item list for this contract, room and trip, then fills the page
        // labels from the response.
        WYDeliveryRequest voRequest = new WYDeliveryRequest();
        voRequest.setDeviceID(sp.getString("deviceID", ""));
        voRequest.setDeviceType(sp.getString("deviceType", ""));
        voRequest.setToken(sp.getString("token", ""));
        voRequest.setVersion(sp.getString("version", ""));
        // contractId must be decimal text: Long.parseLong throws NumberFormatException for null or
        // non-numeric input. This happens before the request is sent and outside the try block in
        // the response handler.
        voRequest.setContractId(Long.parseLong(contractId));
        voRequest.setRoomId(roomId);
        voRequest.setTripType(type);
        String json = JSONObject.toJSONString(voRequest);
        MyHttpRequest.sendNetVoRequest(mContext,
                "http://203.0.113.10:20005/api/houseKeeper/wyDelivery/wpRoomGoodsList", json,
                new MyHttpRequest.MyNetSuccessListener() {
                    @Override
                    public void onSuccess(String json) {
                        LogUtil.e("TAG", "物品列表" + json);
                        // Any exception while parsing or filling labels is caught and shown as a
                        // generic failure toast, so a bad response never closes the screen.
                        try {
                            GetGoodsList result = JSONObject.parseObject(json, GetGoodsList.class);
                            if (result != null) {
                                if (result.success) {
                                    // A successful response with no items only shows a toast and
                                    // leaves the labels as they are.
                                    if (result.data != null && result.data.size() > 0) {
                                        setData(result.data);
                                    } else {
                                        showToast("没有更多数据了");
                                    }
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


    /**
     * Walks the collected entries and routes each one to its labels by goods name, and for keys
     * also by project name. An entry with any other name is skipped, and a later entry with the
     * same name overwrites an earlier one on the page.
     */
    private void setData(List<WYGoodsVO> list) {
        // list_result keeps what earlier calls added, and the loop covers everything collected so
        // far, not only the new list.
        list_result.addAll(list);
        // Example: entries for 水卡 with card number 2 and state Constant.YJF set tv_watercard_num
        // to "2", show shuika_unit and set tv_watercard_state to 已交付.
        for (int i = 0; i < list_result.size(); i++) {
            WYGoodsVO bean = list_result.get(i);
            // The warranty entry writes both its count and its own remark label.
            if ("保修单".equals(bean.getGoodsName())) {//保修单
                if (!CommonUtils.isNull("" + bean.getNumbers())) {
                    tv_guaranteeorder_num.setText("" + bean.getNumbers());
                    baoxiu_unit.setVisibility(View.VISIBLE);
                } else {
                    tv_guaranteeorder_num.setText("");
                    baoxiu_unit.setVisibility(View.INVISIBLE);
                }
                if (!CommonUtils.isNull(bean.getRemarks())) {
                    tv_guaranteeorder_remarkcontent.setText(bean.getRemarks());
                } else {
                    tv_guaranteeorder_remarkcontent.setText("");
                }
            } else if ("空调".equals(bean.getGoodsName())) {
                // The air-conditioner and TV branches set only their counts; the shared remote
                // remark label is written only from the set-top-box entry below.
                if (!CommonUtils.isNull("" + bean.getNumbers())) {
                    tv_airconditionorder_remote_num.setText("" + bean.getNumbers());
                    tv_aircondition_unit.setVisibility(View.VISIBLE);
                } else {
                    tv_airconditionorder_remote_num.setText("");
                    tv_aircondition_unit.setVisibility(View.INVISIBLE);
                }
            } else if ("电视".equals(bean.getGoodsName())) {
                if (!CommonUtils.isNull("" + bean.getNumbers())) {
                    tv_tv_remote_num.setText("" + bean.getNumbers());
                    tv_tv_unit.setVisibility(View.VISIBLE);
                } else {
                    tv_tv_remote_num.setText("");
                    tv_tv_unit.setVisibility(View.INVISIBLE);
                }
            } else if ("机顶盒".equals(bean.getGoodsName())) {
                if (!CommonUtils.isNull("" + bean.getNumbers())) {
                    tv_topbox_num.setText("" + bean.getNumbers());
                    tv_topbox_unit.setVisibility(View.VISIBLE);
                } else {
                    tv_topbox_num.setText("");
                    tv_topbox_unit.setVisibility(View.INVISIBLE);
                }
                if (!CommonUtils.isNull(bean.getRemarks())) {
                    tv__remoteremarkcontent.setText(bean.getRemarks());
                } else {
                    tv__remoteremarkcontent.setText("");
                }
            } else if ("门禁卡".equals(bean.getGoodsName())) {
                //是否有门禁卡
                if (Constant.HAVE.equals(bean.getIsHave())) {
                    // isHave is turned back into the 有/无 text that showDialog preselects from and
                    // that save maps to constants again, and any other value clears the label.
                    tv_is_have.setText("有");
                } else if (Constant.NOTHAVE.equals(bean.getIsHave())) {
                    tv_is_have.setText("无");
                } else {
                    tv_is_have.setText("");
                }

                //有门禁卡
                if (!CommonUtils.isNull("" + bean.getCardNumber())) {
                    // Door card count comes from getCardNumber, matching setCardNumber on save.
                    tv_doorcard_num.setText("" + bean.getCardNumber());
                    menjin_unit.setVisibility(View.VISIBLE);
                } else {
                    tv_doorcard_num.setText("");
                    menjin_unit.setVisibility(View.INVISIBLE);
                }
                tv_doorcard_remark.setText(CommonUtils.isNull(bean.getRemarks()) ? "" : bean.getRemarks());
                // Delivery constants turn back into 已交付/未交付 text; any other value clears the state
                // label.
                if (Constant.YJF.equals(bean.getIsDelivery())) {
                    tv_doorcard_state.setText("已交付");
                } else if (Constant.WJF.equals(bean.getIsDelivery())) {
                    tv_doorcard_state.setText("未交付");
                } else {
                    tv_doorcard_state.setText("");
                }
            } else if ("钥匙".equals(bean.getGoodsName()) && "防盗门".equals(bean.getProjectName())) {//防盗门
                // Key entries are told apart only by project name, so a 钥匙 entry with any other
                // project name matches no branch.
                if (!CommonUtils.isNull("" + bean.getKeyNumber())) {
                    tv_securitydoorkey_num.setText("" + bean.getKeyNumber());
                    tv_securitydoorkey_num_unit.setVisibility(View.VISIBLE);
                } else {
                    tv_securitydoorkey_num.setText("");
                    tv_securitydoorkey_num_unit.setVisibility(View.INVISIBLE);
                }
                // All three key branches write the same remark label, so the last key entry in the
                // list decides it; save sends that one remark on all three key entries.
                tv_doorkeyremark.setText(CommonUtils.isNull(bean.getRemarks()) ? "" : bean.getRemarks());
            } else if ("钥匙".equals(bean.getGoodsName()) && "房屋".equals(bean.getProjectName())) {//房屋钥匙
                if (!CommonUtils.isNull("" + bean.getKeyNumber())) {
                    tv_roomkey_num.setText("" + bean.getKeyNumber());
                    tv_roomkey_num_unit.setVisibility(View.VISIBLE);
                } else {
                    tv_roomkey_num.setText("");
                    tv_roomkey_num_unit.setVisibility(View.INVISIBLE);
                }
                tv_doorkeyremark.setText(CommonUtils.isNull(bean.getRemarks()) ? "" : bean.getRemarks());
            } else if ("钥匙".equals(bean.getGoodsName()) && "其他".equals(bean.getProjectName())) {//其他
                if (!CommonUtils.isNull("" + bean.getKeyNumber())) {
                    tv_elsekey_num.setText("" + bean.getKeyNumber());
                    tv_elsekey_num_unit.setVisibility(View.VISIBLE);
                } else {
                    tv_elsekey_num.setText("");
                    tv_elsekey_num_unit.setVisibility(View.INVISIBLE);
                }
                tv_doorkeyremark.setText(CommonUtils.isNull(bean.getRemarks()) ? "" : bean.getRemarks());
            } else if ("水卡".equals(bean.getGoodsName())) {//水卡
                // Water, electric and gas cards each restore their count, remark and delivery
                // state the same way the door card does, without the 有/无 field.
                if (!CommonUtils.isNull("" + bean.getCardNumber())) {
                    tv_watercard_num.setText("" + bean.getCardNumber());
                    shuika_unit.setVisibility(View.VISIBLE);
                } else {
                    tv_watercard_num.setText("");
                    shuika_unit.setVisibility(View.INVISIBLE);
                }
                tv_watercard_reamrk.setText(CommonUtils.isNull(bean.getRemarks()) ? "" : bean.getRemarks());
                //交付状态
                if (Constant.YJF.equals(bean.getIsDelivery())) {
                    tv_watercard_state.setText("已交付");
                } else if (Constant.WJF.equals(bean.getIsDelivery())) {
                    tv_watercard_state.setText("未交付");
                } else {
                    tv_watercard_state.setText("");
                }
            } else if ("电卡".equals(bean.getGoodsName())) {//电卡
                if (!CommonUtils.isNull("" + bean.getCardNumber())) {
                    tv_electriccard_num.setText("" + bean.getCardNumber());
                    dianka_unit.setVisibility(View.VISIBLE);
                } else {
                    tv_electriccard_num.setText("");
                    dianka_unit.setVisibility(View.INVISIBLE);
                }
                tv_electriccard_reamrk.setText(CommonUtils.isNull(bean.getRemarks()) ? "" : bean.getRemarks());
                //交付状态
                if (Constant.YJF.equals(bean.getIsDelivery())) {
                    tv_electriccard_state.setText("已交付");
                } else if (Constant.WJF.equals(bean.getIsDelivery())) {
                    tv_electriccard_state.setText("未交付");
                } else {
                    tv_electriccard_state.setText("");
                }
            } else if ("燃气卡".equals(bean.getGoodsName())) {//燃气卡
                if (!CommonUtils.isNull("" + bean.getCardNumber())) {
                    tv_gascard_num.setText("" + bean.getCardNumber());
                    ranqi_unit.setVisibility(View.VISIBLE);
                } else {
                    tv_gascard_num.setText("");
                    ranqi_unit.setVisibility(View.INVISIBLE);
                }
                tv_gascard_reamrk.setText(CommonUtils.isNull(bean.getRemarks()) ? "" : bean.getRemarks());
                //交付状态
                if (Constant.YJF.equals(bean.getIsDelivery())) {
                    tv_gascard_state.setText("已交付");
                } else if (Constant.WJF.equals(bean.getIsDelivery())) {
                    tv_gascard_state.setText("未交付");
                } else {
                    tv_gascard_state.setText("");
                }
            }
        }
    }


}
