/*
 * Shows and edits the furniture list for one room under a contract, then posts the whole list back
 * to the server. onCreate reads the intent extras, builds the views and adapter in initView, sets
 * the adapter flag, and calls initData to load rows into list_reuslt, the list the adapter was
 * built on. Tapping a row opens an edit dialog, the title-bar button opens an add dialog, and a
 * long press can delete added rows; all of these change list_reuslt in place. submit sends a copy
 * of every row and closes the screen through the handler once the server reports success.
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

public class HouseFurnitureActivity extends BaseActivity implements View.OnClickListener, XListView.IXListViewListener, AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {
	private TextView title;
	private ImageView back;
	private TextView add;
	private XListView lv_housefurniture;
	private TextView submit;
	private Dialog dialog;
	private TextView dialog_submit;
	private TextView dialog_cancel;
	private EditText dialog_et_brand;
	private EditText dialog_et_num;
	private EditText dialog_et_model;
	private EditText dialog_et_remark;
	private TextView dialogtitle;
	private TextView dialog_clean;
	private Dialog bDialog;
	private EditText bDialog_et_name;
	private EditText bDialog_et_brand;
	private EditText bDialog_et_num;
	private EditText bDialog_et_model;
	private EditText bDialog_et_remark;
	private TextView bDialog_cancel;
	private TextView bDialog_submit;
	private TextView bDialogtitle;
	private HouseAppliansAdapter adapter;
	private String contractId;
	private Long roomId;
	/**
	 * Page number sent with each list request; onRefresh resets it to 1 and onLoadMore adds one.
	 */
	private int pageNum =1;
	/**
	 * When true, the add and save buttons are hidden and row taps open no editor (see
	 * saveOrNotSave and onItemClick).
	 */
	private boolean hasDelivery;
	private String type;
	/**
	 * Defaults to true when the extra is absent; false hides the save and add buttons and makes
	 * the edit dialog read-only.
	 */
	private boolean canFix;
	private String whereFrom;
	private String settlementStateCW;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_house_appliances);
		contractId = getIntent().getStringExtra("contractId");
		// A missing roomId extra becomes 0, and that value is sent as is in every request.
		roomId = getIntent().getLongExtra("roomId", 0);
		hasDelivery = getIntent().getBooleanExtra("hasDelivery", false);
		type = getIntent().getStringExtra("type");
		canFix = getIntent().getBooleanExtra("canFix", true);
		// initView must run before the flag logic below, because it is what creates the adapter.
		initView();
		whereFrom = getIntent().getStringExtra("whereFrom");
		settlementStateCW = getIntent().getStringExtra("settlementStateCW");
		// The flag is false only when whereFrom is "peizhixinxi" and settlementStateCW is empty or
		// differs from PROPERTY_SETTLEMENT_YTG; a null whereFrom or any other value gives true.
		if (!CommonUtils.isNull(whereFrom)) {
			if (whereFrom.equals("peizhixinxi")) {
				if (!CommonUtils.isNull(settlementStateCW)) {
					if (Constant.PROPERTY_SETTLEMENT_YTG.equals(settlementStateCW)) {
						adapter.setFlag(true);
					} else {
						adapter.setFlag(false);
					}
				} else {
					adapter.setFlag(false);
				}
			} else {
				adapter.setFlag(true);
			}
		} else {
			adapter.setFlag(true);
		}
		initData();
		// Checked after initView's saveOrNotSave, so canFix false hides both buttons even when
		// hasDelivery is false.
		if(!canFix) {
			submit.setVisibility(View.GONE);
			add.setVisibility(View.GONE);
		}
	}

	/**
	 * Builds the paged list request from the session values stored in sp plus the contract, room
	 * and trip type, and posts it as JSON; the callback stops the list's refresh indicators and
	 * hands any non-empty data to the adapter.
	 */
	private void initData() {
		WYDeliveryRequest roomRequest = new WYDeliveryRequest();
		roomRequest.setPageNum(pageNum+"");
		roomRequest.setDeviceID(sp.getString("deviceID", ""));
		roomRequest.setDeviceType(sp.getString("deviceType", ""));
		roomRequest.setToken(sp.getString("token", ""));
		// contractId has to be a numeric string; Long.parseLong throws on null or non-digits
		// before any request is sent.
		roomRequest.setContractId(Long.parseLong(contractId));
		roomRequest.setRoomId(roomId);
		roomRequest.setVersion(sp.getString("version", ""));
		roomRequest.setTripType(type);
		String jsonString = JSONObject.toJSONString(roomRequest);
		MyHttpRequest.sendNetVoRequest(mContext, "http://203.0.113.1:20005/api/houseKeeper/wyDelivery/jjRoomGoodsList",jsonString, new MyHttpRequest.MyNetSuccessListener() {
			@Override
			public void onSuccess(String result) {
				// Runs before parsing, so the pull indicators stop even when the response turns
				// out to be an error or unparsable.
				onFinish();
				LogUtil.e("TAG", "家具列表" + result);
				GetHouseAppliances houseAppliances = null;
				try {
					houseAppliances = JSONObject.parseObject(result,GetHouseAppliances.class);
					if (houseAppliances != null) {
						if (houseAppliances.success) {
							// An empty or null data list leaves the adapter unchanged and only
							// shows a toast.
							if(houseAppliances.data!=null&&houseAppliances.data.size()>0){
								adapter.setData(houseAppliances.data);
							}else{
								showToast("没有更多数据了");
							}
						} else {
							showToast(houseAppliances.errorMsg);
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
	 * 把该Activity添加到list集合中，统一进行管理。
	 */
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

		submit = (TextView) findViewById(R.id.house_appliances_submit);
		lv_housefurniture = (XListView) findViewById(R.id.lv_house_appliances);
		back.setOnClickListener(this);
		submit.setOnClickListener(this);
		title.setText("家具");
		add.setText("添加");
		add.setOnClickListener(this);
		// list_reuslt is declared further down, but field initializers run before onCreate, so it
		// is already an empty list here and the adapter shares that same list object.
		adapter = new HouseAppliansAdapter(this, list_reuslt);
		lv_housefurniture.setAdapter(adapter);
		// Both pull-to-refresh and load-more are disabled, so onRefresh and onLoadMore are not
		// triggered by gestures at this point.
		lv_housefurniture.setPullRefreshEnable(false);
		lv_housefurniture.setPullLoadEnable(false);
		lv_housefurniture.setXListViewListener(this);
		lv_housefurniture.setOnItemClickListener(this);
		lv_housefurniture.setOnItemLongClickListener(this);
		saveOrNotSave();
	}

	/**
	 * Shows the save and add buttons only when the room has no delivery yet.
	 */
	private void saveOrNotSave() {
		if (hasDelivery) {
			submit.setVisibility(View.GONE);
			add.setVisibility(View.GONE);
		}else{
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
			case R.id.house_appliances_submit:
				submit();
				break;
			case R.id.tv_title_right:
				showBdialog();
				break;
		}
	}

	@Override
	public void onRefresh() {
		pageNum =1;
		list_reuslt.clear();
		initData();
	}

	@Override
	public void onLoadMore() {
		pageNum+=1;
		initData();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Position 0 is skipped and the rest are shifted by one to index list_reuslt; for example,
		// tapping position 3 edits element 2.
		if (position > 0) {
			if(!hasDelivery) {
				showADialog(position - 1);
			}
		}
	}

	/**
	 * Fills the edit dialog from the row at position and writes the edited values back into that
	 * same object, so the list changes immediately but nothing reaches the server until submit.
	 */
	private void showADialog(final int position) {
		dialog = new Dialog(mContext, R.style.dialog);
		dialog.show();
		View view = View.inflate(mContext, R.layout.dialog_houseapplians, null);
		dialog.setContentView(view);
		dialogtitle = (TextView) view.findViewById(R.id.a_dialog_title);
		dialog_et_brand = (EditText) view.findViewById(R.id.a_dialog_brand);
		dialog_et_num = (EditText) view.findViewById(R.id.a_dialog_num);
		dialog_et_model = (EditText) view.findViewById(R.id.a_dialog_model);
		dialog_et_remark = (EditText) view.findViewById(R.id.a_dialog_remark);
		dialog_cancel = (TextView) view.findViewById(R.id.a_dialog_cancel);
		dialog_submit = (TextView) view.findViewById(R.id.a_dialog_submit);
		dialog_clean = (TextView) view.findViewById(R.id.dialog_clean);

		// In read-only mode the fields are disabled and the clear and confirm buttons hidden, so
		// the dialog can only be cancelled.
		if(!canFix){
			dialog_clean.setVisibility(View.GONE);
			dialog_submit.setVisibility(View.GONE);
			dialog_et_brand.setEnabled(false);
			dialog_et_num.setEnabled(false);
			dialog_et_model.setEnabled(false);
			dialog_et_remark.setEnabled(false);
		}
		dialogtitle.setText(list_reuslt.get(position).getGoodsName());
		dialog_et_brand.setText(list_reuslt.get(position).getBrand());
		if (list_reuslt.get(position).getNumbers() != null) {
			dialog_et_num.setText(list_reuslt.get(position).getNumbers()+ "");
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
				// Brand and model are written before the quantity is checked, so an unparsable
				// quantity returns with those two already updated and the dialog still open.
				list_reuslt.get(position).setBrand(dialog_et_brand.getText().toString());
				list_reuslt.get(position).setSpecifications(dialog_et_model.getText().toString());
				if (!CommonUtils.isNull(dialog_et_num.getText().toString())) {
					try {
						list_reuslt.get(position).setNumbers(Integer.parseInt(dialog_et_num.getText().toString()));
					} catch (NumberFormatException e) {
						showToast("数量格式不正确");
						return;
					}
				} else {
					// An empty quantity is stored as null, not 0, and submit then leaves the
					// number out.
					list_reuslt.get(position).setNumbers(null);
				}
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
	 * Builds a new row from the add dialog and appends it to list_reuslt; a name is required,
	 * while brand, model and remarks may be empty strings.
	 */
	private void showBdialog() {
		bDialog = new Dialog(this,R.style.dialog);
		View view = View.inflate(mContext,R.layout.dialog_houseapplians_add,null);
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
		bDialogtitle.setText("添加家具");
		bDialog_submit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (!CommonUtils.isNull(bDialog_et_name.getText().toString())) {
					WYRoomGoodsVO roomGoodsVO = new WYRoomGoodsVO();
					roomGoodsVO.setGoodsName(bDialog_et_name.getText().toString());
					roomGoodsVO.setBrand(bDialog_et_brand.getText().toString());
					if(CommonUtils.isNull(bDialog_et_num.getText().toString())){
						roomGoodsVO.setNumbers(null);
					}else{
						try {
							roomGoodsVO.setNumbers(Integer.parseInt(bDialog_et_num.getText().toString()));
						} catch (NumberFormatException e) {
							showToast("数量格式不正确");
							return;
						}
					}
					roomGoodsVO.setSpecifications(bDialog_et_model.getText().toString());
					roomGoodsVO.setRemarks(bDialog_et_remark.getText().toString());
					roomGoodsVO.setContractId(contractId);
					roomGoodsVO.setRoomId(roomId+"");
					// "0" marks a row added on this screen; onItemLongClick only offers deletion
					// for rows with this value.
					roomGoodsVO.setIsFixedRow("0");
					list_reuslt.add(roomGoodsVO);
					adapter.notifyDataSetChanged();
					bDialog.dismiss();
				}else{
					showToast("名字不能为空");
				}
			}
		});
		bDialog_cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				bDialog.dismiss();
			}
		});
	}

	private List<WYRoomGoodsVO> list_reuslt = new ArrayList<>();
	/**
	 * Needs at least one row. Each row is copied into a fresh object with this screen's contract
	 * and room, and each non-empty text field is URL-encoded as UTF-8 before the list is wrapped
	 * with the session values and posted.
	 */
	public void submit() {
		if (list_reuslt.size() <= 0) {
			showToast("没有添加数据");
			return;
		}
		WYRoomGoodsListVO roomGoodsListVO = new WYRoomGoodsListVO();
		List<WYRoomGoodsVO> wyRoomGoodsVOs = new ArrayList<>();
		for (WYRoomGoodsVO vo : list_reuslt) {
			WYRoomGoodsVO wyRoomGoodsVO = new WYRoomGoodsVO();
			try {
				wyRoomGoodsVO.setContractId(contractId);
				wyRoomGoodsVO.setRoomId(roomId+"");
				// The name is encoded without an emptiness check, unlike the optional fields
				// below.
				wyRoomGoodsVO.setGoodsName(URLEncoder.encode(vo.getGoodsName(), "UTF-8"));
				if (!CommonUtils.isNull(vo.getBrand())) {
					wyRoomGoodsVO.setBrand(URLEncoder.encode(vo.getBrand(), "UTF-8"));
				}

				if (!CommonUtils.isNull(vo.getSpecifications())) {
					wyRoomGoodsVO.setSpecifications
							(URLEncoder.encode(vo.getSpecifications(), "UTF-8"));
				}
				if (!CommonUtils.isNull(vo.getRemarks())) {
					wyRoomGoodsVO.setRemarks(URLEncoder.encode(vo.getRemarks(), "UTF-8"));
				}

				// The number goes through URLEncoder and back through parseInt; digits and a minus
				// sign come out unchanged, so for example 12 is still sent as 12.
				if (vo.getNumbers() != null) {
					wyRoomGoodsVO.setNumbers(Integer.parseInt(
							URLEncoder.encode(vo.getNumbers() + "", "UTF-8")));
				}

				if(!CommonUtils.isNull(vo.getIsFixedRow())) {
					wyRoomGoodsVO.setIsFixedRow(vo.getIsFixedRow());
				}
				wyRoomGoodsVOs.add(wyRoomGoodsVO);
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		}
		roomGoodsListVO.setList(wyRoomGoodsVOs);
		roomGoodsListVO.setDeviceID(sp.getString("deviceID", ""));
		roomGoodsListVO.setDeviceType(sp.getString("deviceType", ""));
		roomGoodsListVO.setToken(sp.getString("token", ""));
		roomGoodsListVO.setVersion(sp.getString("version", ""));
		roomGoodsListVO.setTripType(type);
		String jsonString = JSONObject.toJSONString(roomGoodsListVO);
		// log only the goods list so the token stays out of the log
		LogUtil.e("json", JSONObject.toJSONString(wyRoomGoodsVOs));
		MyHttpRequest.sendNetVoRequest(mContext, "http://203.0.113.1:20005/api/houseKeeper/wyDelivery/addjjRoomGoods",jsonString, new MyHttpRequest.MyNetSuccessListener() {
			@Override
			public void onSuccess(String result) {
				LogUtil.e("TAG", "添加家具" + result);
				UpResult roomResult = null;
				try {
					roomResult = JSONObject.parseObject(result, UpResult.class);
					if (roomResult != null) {
						if (roomResult.success) {
							showToast("保存成功");
							// The activity is not closed here directly; message 0 goes to the
							// handler, which calls finish.
							handler.sendEmptyMessage(0);
						} else {
							showToast(roomResult.errorMsg);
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

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view,  final int position, long id) {
		// Uses the same one-row shift as onItemClick; rows whose isFixedRow is empty or anything
		// other than "0" get no dialog, yet the long press is still consumed.
		if (position > 0 && !CommonUtils.isNull(list_reuslt.get(position-1).getIsFixedRow())){
			if("0".equals(list_reuslt.get(position-1).getIsFixedRow())) {
				new AlertDialog.Builder(this).setTitle("是否删除当前家具")
						.setPositiveButton("确定", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								// Removes by the position captured when the dialog opened, so the
								// index points at the row that was long-pressed.
								list_reuslt.remove(position-1);
								adapter.notifyDataSetChanged();
							}
						}).setNegativeButton("取消",null).show();
			}
		}
		return true;
	}

	/**
	 * Ends both pull animations and stamps the header with the current time; it is only called
	 * after a list response arrives.
	 */
	private void onFinish(){
		lv_housefurniture.stopRefresh();
		lv_housefurniture.stopLoadMore();
		lv_housefurniture.setRefreshTime(CommonUtils.getCurrentTime(mContext));
	}
	/**
	 * Created with no looper argument while the activity is being built, so messages are handled
	 * on the thread that created the activity; only what == 0 is acted on, by closing the screen.
	 */
	Handler handler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			if(msg.what ==0){
				finish();
			}
		}
	};

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}
}
