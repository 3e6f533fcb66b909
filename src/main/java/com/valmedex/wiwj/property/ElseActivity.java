/*
 * Screen for a room's "other goods" under a contract: it asks a delivery service for the list page
 * by page and hands each result to the adapter, which was built over list_result. The user can add
 * a row through one dialog, marked isFixedRow "0", and edit a row's brand, count, model and remark
 * through another by tapping it. Only added rows can be deleted, by long press. Submit copies
 * every row with URL-encoded text into a new request and posts it with device and token values
 * from sp; on success a Handler message closes the screen. Intent extras decide whether the list
 * loads and whether adding, submitting and editing are allowed.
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

public class ElseActivity extends BaseActivity implements View.OnClickListener, XListView.IXListViewListener, AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener{
	private TextView title;
	private ImageView back;
	private TextView add;
	private XListView lv_else;
	private TextView submit;
	private Dialog bDialog;
	private TextView bDialogtitle;
	private EditText bDialog_et_name;
	private EditText bDialog_et_brand;
	private EditText bDialog_et_num;
	private EditText bDialog_et_model;
	private EditText bDialog_et_remark;
	private TextView bDialog_cancel;
	private TextView bDialog_submit;
	private HouseAppliansAdapter adapter;
	private String settlementStateCW;// 会计意见
	/**
	 * Page number sent with each list query: onRefresh resets it to 1 and onLoadMore increments it
	 * first.
	 */
	private int pageNum = 1;
	/**
	 * When true, add and submit are hidden and tapping a row opens no dialog.
	 */
	private boolean hasDelivery;
	private boolean canFix;//是否可以编辑	
	private String contractId;
	/**
	 * Falls back to 0 when the extra is absent; it is sent as a number in queries and as text in
	 * submitted rows.
	 */
	private Long roomId;
	private String whereFrom;
	private String type;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_house_appliances);
		// getData parses this with Long.parseLong, so it must be a numeric string whenever the
		// list is loaded.
		contractId = getIntent().getStringExtra("contractId");
		roomId = getIntent().getLongExtra("roomId", 0l);
		hasDelivery = getIntent().getBooleanExtra("hasDelivery", false);
		type = getIntent().getStringExtra("type");
		canFix = getIntent().getBooleanExtra("canFix", true);
		
		// Runs after hasDelivery is read, because saveOrNotSave uses it to set the add and submit
		// visibility.
		initView();
		whereFrom = getIntent().getStringExtra("whereFrom");//来自哪里（配置信息）
		
		settlementStateCW = getIntent().getStringExtra("settlementStateCW");//会计意见
		// The list loads unless the screen comes from "peizhixinxi" and the accounting opinion is
		// missing or differs from the YTG settlement constant.
		if (!CommonUtils.isNull(whereFrom)) {
			if (whereFrom.equals("peizhixinxi")) {
				if (!CommonUtils.isNull(settlementStateCW)&&Constant.PROPERTY_SETTLEMENT_YTG.equals(settlementStateCW)) {
					getData();
				}
			}else{
				getData();
			}
		}else{
			getData();
		}		
		// Runs after saveOrNotSave, so a read-only screen hides add and submit even when
		// hasDelivery is false.
		if (!canFix) {
			//什么都不能编辑
			add.setVisibility(View.GONE);
			submit.setVisibility(View.GONE);
		}
	}
	
	@Override
    protected void addToList() {
        if(app!=null){
            app.addActivity(this);
        }
    }
	
	/**
	 * Binds the title bar and the list and wires the listeners; the adapter gets list_result
	 * itself, so changes to that list show after notifyDataSetChanged.
	 */
	private void initView() {
		title = (TextView) findViewById(R.id.tv_title_middle);
		back = (ImageView) findViewById(R.id.iv_title_left);
		add = (TextView) findViewById(R.id.tv_title_right);
		lv_else= (XListView) findViewById(R.id.lv_house_appliances);
		submit = (TextView) findViewById(R.id.house_appliances_submit);
		back.setOnClickListener(this);
		title.setText("其他物品");
		add.setText("添加");
		adapter = new HouseAppliansAdapter(this, list_result);
		lv_else.setAdapter(adapter);
		lv_else.setPullRefreshEnable(false);
		lv_else.setPullLoadEnable(true);
		lv_else.setXListViewListener(this);
		lv_else.setOnItemClickListener(this);
		lv_else.setOnItemLongClickListener(this);
		submit.setOnClickListener(this);
		add.setOnClickListener(this);
		
		saveOrNotSave();
	}
	
	/**
	 * Add and submit are shown only while hasDelivery is false.
	 */
	private void saveOrNotSave(){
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
		case R.id.tv_title_right:
			showBdialog();
			break;
		case R.id.house_appliances_submit:
			submit();
			break;
		default:
			break;
		}
	}
	
	@Override
	public void onRefresh() {
		list_result.clear();
		pageNum = 1;
		getData();
	}

	@Override
	public void onLoadMore() {
		pageNum++;
		getData();
	}
	
	/**
	 * 添加其他物品
	 */
	private void showBdialog(){
		// The Dialog object is reused, but a fresh view is inflated and every field is rebound on
		// each call, so the listeners read the view now on screen.
		if (bDialog == null) {
			bDialog = new Dialog(mContext,R.style.dialog);
		}		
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
		bDialogtitle.setText("添加其他物品");
		
		bDialog_submit.setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View v) {
				// The name is the only required field; the others may stay empty.
				if (CommonUtils.isNull(bDialog_et_name.getText().toString())) {
					showToast("名字不能为空");
					return;
				}

				WYRoomGoodsVO vo = new WYRoomGoodsVO();
				vo.setGoodsName(bDialog_et_name.getText().toString());
				vo.setBrand(bDialog_et_brand.getText().toString());
				// An empty count is stored as null, and text such as "3a" shows a toast and
				// returns with the dialog still open and nothing added.
				if (CommonUtils.isNull(bDialog_et_num.getText().toString())) {
					vo.setNumbers(null);
				}else{
					try {
						vo.setNumbers(Integer.parseInt((bDialog_et_num.getText().toString())));
					} catch (NumberFormatException e) {
						showToast("数量格式不正确");
						return;
					}
				}
				
				vo.setSpecifications(bDialog_et_model.getText().toString());
				vo.setIsFixedRow("0");// 代表是后台没有给我的数据 我自己添加的其他物品
				vo.setRemarks(bDialog_et_remark.getText().toString());
				vo.setContractId(contractId);
				// For example roomId 12 becomes "12", and a missing extra gives "0".
				String rId = roomId+"";
				
				vo.setRoomId(""+rId);
				
				list_result.add(vo);
				// Set back to "Y" so submit sends the rows again after deleting had emptied the
				// list.
				tag = "Y";
				
				adapter.notifyDataSetChanged();
				bDialog.dismiss();
				
				
			}
		});
		
		
		bDialog_cancel.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if (bDialog!=null&&bDialog.isShowing()) {
					bDialog.dismiss();
				}
			}
		});
		
	}
	
	/**
	 * 提交其他物品的修改
	 */
	private String  tag = "Y";
	/**
	 * Builds a fresh copy of each row instead of sending list_result, takes contractId and roomId
	 * from the activity, and URL-encodes name, brand, specifications and remarks in UTF-8; when
	 * tag is "N" the list goes out empty.
	 */
	private void submit(){
			WYRoomGoodsListVO vo = new WYRoomGoodsListVO();
			List<WYRoomGoodsVO> list = new ArrayList<WYRoomGoodsVO>();
			if (!"N".equals(tag)) {
				for (WYRoomGoodsVO wyRoomGoodsVO : list_result) {
					WYRoomGoodsVO vo2 = new WYRoomGoodsVO();
					try {
						vo2.setContractId(contractId);
						vo2.setRoomId((roomId+""));
						vo2.setGoodsName(URLEncoder.encode(wyRoomGoodsVO.getGoodsName(), "UTF-8"));
						// Brand, specifications and remarks are copied only when not empty, so
						// empty ones stay unset in the copy.
						if (!CommonUtils.isNull(wyRoomGoodsVO.getBrand())) {
							vo2.setBrand(URLEncoder.encode(wyRoomGoodsVO.getBrand(), "UTF-8"));
						}
						if (!CommonUtils.isNull(wyRoomGoodsVO.getSpecifications())) {
							vo2.setSpecifications(URLEncoder.encode(wyRoomGoodsVO.getSpecifications(), "UTF-8"));	
						}
						if (!CommonUtils.isNull(wyRoomGoodsVO.getRemarks())) {
							vo2.setRemarks(URLEncoder.encode(wyRoomGoodsVO.getRemarks(), "UTF-8"));	
						}
						
						
						if (wyRoomGoodsVO.getNumbers()!=null) {
							// Encoding a decimal integer's text leaves it unchanged, e.g. 5 gives
							// "5" and then 5 again, so the count comes through as is.
							vo2.setNumbers(Integer.parseInt(URLEncoder.encode(wyRoomGoodsVO.getNumbers()+"", "UTF-8")));	
						}
						
						if (!CommonUtils.isNull(wyRoomGoodsVO.getIsFixedRow())) {
							vo2.setIsFixedRow(wyRoomGoodsVO.getIsFixedRow());
						}
						
						list.add(vo2);						
					} catch (UnsupportedEncodingException e) {
						e.printStackTrace();
					}					
				}
			}
			
			vo.setContractId(contractId);
			vo.setRoomId(roomId+"");	
			vo.setList(list);
			// Device, token and version come from sp, each "" when absent.
			vo.setDeviceID(sp.getString("deviceID", ""));
			vo.setDeviceType(sp.getString("deviceType", ""));
			vo.setToken(sp.getString("token",""));
			vo.setVersion(sp.getString("version",""));
			vo.setTripType(type);
			String json = JSONObject.toJSONString(vo);
			
			MyHttpRequest.sendNetVoRequest(mContext, "http://203.0.113.10:20005/api/houseKeeper/wyDelivery/addqtRoomGoods", json, new MyHttpRequest.MyNetSuccessListener() {
				
				@Override
				public void onSuccess(String data) {
					LogUtil.e("TAG", "添加其他物品"+data);
					try {
						UpResult result = JSONObject.parseObject(data, UpResult.class);
						if (result!=null) {
							if (result.success) {
								showToast("保存成功");
								// Message 0 makes handler finish the activity once the save is
								// confirmed.
								handler.sendEmptyMessage(0);
								
							}else{
								showToast(result.errorMsg);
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
	
	/**
	 * Only what == 0 is acted on; any other message is ignored.
	 */
	Handler handler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			if (msg.what==0) {
				finish();
			}
		}
	};
	
	
	/**
	 * 弹出框
	 */
	private Dialog dialog;
	private TextView dialogtitle;
	private EditText dialog_et_brand;
	private EditText dialog_et_num;
	private EditText dialog_et_model;
	private EditText dialog_et_remark;
	private TextView dialog_cancel;
	private TextView dialog_submit;
	private TextView dialog_clean;
	/**
	 * Edits list_result at index post, which onItemClick passes as the list position minus one;
	 * the goods name serves as the title and cannot be changed here.
	 */
	private void showADialog(final int post){
		
		if (dialog==null) {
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
		
		// Read-only mode hides clear and save and disables every field, so the dialog only
		// displays the row.
		if (!canFix) {
			dialog_clean.setVisibility(View.GONE);
			dialog_submit.setVisibility(View.GONE);
			//可编辑性禁止
			dialog_et_brand.setEnabled(false);
			dialog_et_num.setEnabled(false);
			dialog_et_model.setEnabled(false);
			dialog_et_remark.setEnabled(false);
		}
		
		dialogtitle.setText(list_result.get(post).getGoodsName());
		dialog_et_brand.setText(list_result.get(post).getBrand());
		// A null count shows as empty text.
		if (list_result.get(post).getNumbers()!=null) {
			dialog_et_num.setText(list_result.get(post).getNumbers()+"");
		}else{
			dialog_et_num.setText("");
		}
		
		dialog_et_model.setText(list_result.get(post).getSpecifications());
		dialog_et_remark.setText(list_result.get(post).getRemarks());
		
		// Clear only empties the fields; the row changes only when save is pressed.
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
				// Brand and specifications are written before the count is parsed, so a count like
				// "x" keeps those two changes in the row while the toast shows and the dialog
				// stays open.
				list_result.get(post).setBrand(dialog_et_brand.getText().toString());
				list_result.get(post).setSpecifications(dialog_et_model.getText().toString());
				if (CommonUtils.isNull(dialog_et_num.getText().toString())) {
					list_result.get(post).setNumbers(null);	
				}else{
					try {
						list_result.get(post).setNumbers(Integer.parseInt(dialog_et_num.getText().toString()));	
					} catch (NumberFormatException e) {
						showToast("数量格式不正确");
						return;
					}
				}
				list_result.get(post).setRemarks(dialog_et_remark.getText().toString());
				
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
	 * Rows shown and edited on this screen, the same list the adapter received; submit and both
	 * dialogs read it, and the two dialogs and deletion change it.
	 */
	private List<WYRoomGoodsVO> list_result = new ArrayList<WYRoomGoodsVO>();
    /**
     * Posts a paged query for the contract, room and trip type; a non-empty result goes to
     * adapter.setData, and an empty page only shows a toast.
     */
    private void getData(){
		WYDeliveryRequest request  = new WYDeliveryRequest();
		request.setDeviceID(sp.getString("deviceID", ""));
		request.setDeviceType(sp.getString("deviceType", ""));
		request.setToken(sp.getString("token", ""));
		// Long.parseLong throws NumberFormatException when contractId is null or not numeric, and
		// this call lies outside the try below.
		request.setContractId(Long.parseLong(contractId));
		request.setPageNum(pageNum+"");
		request.setRoomId(roomId);
		request.setVersion(sp.getString("version", ""));		
		request.setTripType(type);
		String json = JSONObject.toJSONString(request);		
		MyHttpRequest.sendNetVoRequest(mContext, "http://203.0.113.10:20005/api/houseKeeper/wyDelivery/qtRoomGoodsList", json, new MyHttpRequest.MyNetSuccessListener() {
			
			@Override
			public void onSuccess(String data) {
				// Stops the list's refresh and load-more indicators before parsing, so they stop
				// even when the response cannot be read.
				onFinish();
				LogUtil.e("TAG", "其他物品列表"+data);
				
				try {
					GetHouseAppliances goodsResult = JSONObject.parseObject(data, GetHouseAppliances.class);
					if (goodsResult!=null) {
						if (goodsResult.success) {
							if (goodsResult.data!=null&&goodsResult.data.size()>0) {
								
								adapter.setData(goodsResult.data);
								
							}else{
								showToast("没有更多数据了");
							}
						}else{
							showToast(goodsResult.errorMsg);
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

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, final int position,
            long id) {
        // Position 0 is skipped and rows map to position-1; only rows with isFixedRow "0", the
        // ones added in the add dialog, can be deleted, and only after confirmation.
        if (position > 0 && !CommonUtils.isNull(list_result.get(position-1).getIsFixedRow())&&"0".equals(list_result.get(position-1).getIsFixedRow())) {//只能长按删除用户自己手动添加的数据
        	new AlertDialog.Builder(this)  
        	.setTitle("是否删除当前物品")
        	.setPositiveButton("确定", new DialogInterface.OnClickListener() {  
        		@Override  
        		public void onClick(DialogInterface dialog, int which) {
        			list_result.remove(position-1);
        			adapter.notifyDataSetChanged();
        			// Once the last row is gone, tag "N" makes submit send an empty list.
        			if (list_result.size()==0) {
        				tag = "N";
					}        					        				
        		}
        	})  
        	.setNegativeButton("取消",null)
        	.show(); 
		}        	
        // Returns true for every long press, so it is consumed even when nothing can be deleted.
        return true;
    }
    
    
    
	/**
	 * Also sets the list's refresh time from CommonUtils.getCurrentTime.
	 */
	private void onFinish(){
		lv_else.stopRefresh();
		lv_else.stopLoadMore();
		lv_else.setRefreshTime(CommonUtils.getCurrentTime(mContext));
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Rows are offset by one as in onItemLongClick; hasDelivery blocks the dialog, while
		// canFix only makes it read-only.
		if (position>0) {
			if (!hasDelivery) {
				showADialog(position-1);
			}			
		}
	}
	
	private void back(){
		// Asks for confirmation and finishes the activity only on the positive button.
		new AlertDialog.Builder(this)  
		.setTitle("是否离开当前页面")
		.setPositiveButton("确定", new DialogInterface.OnClickListener() {  
		@Override  
			public void onClick(DialogInterface dialog, int which) {  
				ElseActivity.this.finish();
			}
		})  
    .setNegativeButton("取消",null)
    .show(); 
	}
	
	@Override
	public void onBackPressed() {
		// Keeps the default behaviour, so the back key leaves without a confirmation prompt.
		super.onBackPressed();
	}
	
}
