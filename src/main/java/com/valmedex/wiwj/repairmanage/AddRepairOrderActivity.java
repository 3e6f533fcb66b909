/*
 * Collects and submits a new repair order. The user first picks a house through
 * SelectHouseActivity (request 101), then a payer radio button, which fetches the applicant list
 * into the spinner. Next comes a list of repair goods edited in AddRepairGoodsDialog, whose
 * catalogue is fetched once, along with photos taken by camera or picked from the album and then
 * uploaded. picUrls_wx always ends with the marker "1", which the grid shows as its add button,
 * and every list change is pushed back into its adapter. Submitting runs checkInfoCom first, then
 * posts the AddRepairOrder as JSON and closes the screen on success.
 */
package com.valmedex.wiwj.repairmanage;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Html;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valmedex.wiwj.R;
import com.valmedex.wiwj.adapter.AddRepairOrderAdapter;
import com.valmedex.wiwj.adapter.WeixiuAdapter;
import com.valmedex.wiwj.base.BaseUploadPicActivity;
import com.valmedex.wiwj.bean.AddRepairGoodsBean;
import com.valmedex.wiwj.bean.HousereSourceListResult;
import com.valmedex.wiwj.bean.RepariApplyerBean;
import com.valmedex.wiwj.bean.UpLoadImageBean;
import com.valmedex.wiwj.utils.AbDateUtil;
import com.valmedex.wiwj.utils.CommonUtils;
import com.valmedex.wiwj.utils.Constant;
import com.valmedex.wiwj.utils.InitView;
import com.valmedex.wiwj.utils.InitViewUtil;
import com.valmedex.wiwj.newversion.utils.LogUtil;
import com.valmedex.wiwj.utils.MyHttpRequest;
import com.valmedex.wiwj.utils.TakePhotoActivity;
import com.valmedex.wiwj.widget.ActionSheetDialog;
import com.valmedex.wiwj.widget.AddRepairGoodsDialog;
import com.valmedex.wiwj.widget.DateTimePickDialog;
import com.valmedex.wiwj.widget.MyGridView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.app.cleaning.vo.GetCustomerListAppRequest;
import org.app.common.dto.AppBaseRequest;
import org.app.common.dto.AppResult;
import org.app.repair.dto.AddRepairOrder;
import org.app.repair.dto.RepairGoodInfoIn;

/**
 * @desc 新增报修单
 */
public class AddRepairOrderActivity extends BaseUploadPicActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {
	@InitViewUtil(R.id.iv_title_left)
	private ImageView iv_title_left;
	@InitViewUtil(R.id.tv_title_middle)
	private TextView tv_title_middle;
	@InitViewUtil(R.id.tv_selectHouse)
	private TextView tv_selectHouse;// 选房源
	@InitViewUtil(R.id.hourse_wx_pay)
	private RadioGroup hourse_wx_pay;// 是否是付费人
	@InitViewUtil(R.id.spinner_shenqingren)
	private Spinner spinner_shenqingren;// 申请人
	@InitViewUtil(R.id.tx_label)
	private TextView tx_label;//申请人标签
	@InitViewUtil(R.id.hourse_wx_wx_area)
	private ListView hourse_wx_wx_area;// 列表
    @InitViewUtil(R.id.repair_sTime)
	private TextView repair_sTime;// 开始时间
	@InitViewUtil(R.id.repair_eTime)
	private TextView repair_eTime;// 结束时间
	@InitViewUtil(R.id.addGoodsRL) 
	private LinearLayout addGoodsRL;// 新增维修物品
	@InitViewUtil(R.id.et_shangmenlianxiren) 
	private EditText et_shangmenlianxiren;//上门联系人
	@InitViewUtil(R.id.et_lianxirendianhua) 
	private EditText et_lianxirendianhua;// 联系人电话
	@InitViewUtil(R.id.et_beizhushuoming) 
	private EditText et_beizhushuoming;// 备注说明
	@InitViewUtil(R.id.bigPicLL)
	private LinearLayout bigPicLL;//点击图片大图显示
	@InitViewUtil(R.id.bigPic)
	private ImageView bigPic;//大图
	@InitViewUtil(R.id.slv_add_repair)
	private ScrollView slv_add_repair;//总体scrollview
	@InitViewUtil(R.id.gv_wx_pics)
	private MyGridView gv_wx_pics;// 维修照片
	@InitViewUtil(R.id.tv_labels)
	private TextView tv_labels;
	@InitViewUtil(R.id.tv_wx_submit)
	private TextView tv_wx_submit;// 提交按钮
	
	
	private ArrayAdapter<String> applyerNamesAdapter; //申请人适配器
	private WeixiuAdapter wAdapter; //维修物品适配器
	private AddRepairOrderAdapter wxAdapter; //维修照片适配器
	/**
	 * Uploaded photo URLs followed by one trailing "1" entry; init seeds the marker and addUrl
	 * keeps it last, so the real photos are every entry except the last.
	 */
	private List<String> picUrls_wx = new ArrayList<String>();// 照片集合
	private static final String TAG = "AddRepairOrderActivity";
	private DisplayImageOptions options; 
	/**
	 * Request codes for the camera and album results, told apart in onActivityResult from the
	 * house-selection code 101.
	 */
	private static final int TAKE_PHOTO = 0X71;
	private static final int ALBUM = 0X70;
    private String currentImageUrl; // 当前大图的url路径
    
    /**
     * Set once a payer radio button is accepted; while true, picking another house refetches the
     * applicants for that house.
     */
    private boolean hasSelectBillOwner; //是否选择付款人
    private String houseId; //房源id
    private String contractCode; //联系合同号
    private String sfContractId; //联系合同id
    /**
     * Signing state of the selected house, compared with Constant.WAIT_RENT when a tenant payer
     * finds no applicants.
     */
    private String houseState = null;//合同状态
    
    /**
     * Top-level goods categories and their children keyed by parent code, both filled by
     * bindGoodsCode and handed to every AddRepairGoodsDialog.
     */
    private ArrayList<RepairGoodInfoIn> parentList = new ArrayList<RepairGoodInfoIn>();
    private Map<String, List<RepairGoodInfoIn>> childMap = new HashMap<String, List<RepairGoodInfoIn>>();
	/**
	 * Goods the user has added; shared with wAdapter and joined field by field in sendAddRequest.
	 */
	private List<AddRepairGoodsBean> goodsList = new ArrayList<AddRepairGoodsBean>();
	
	/**
	 * Payer code from Constant chosen in onCheckedChanged; sent both as the repair user id and as
	 * the who-pays filter for the applicant query, and emptied again when a tenant payer is
	 * refused.
	 */
	private String applyer = "";
	private String customerType = "";
	/**
	 * Backing list of applyerNamesAdapter; updateCustomer clears and refills it in place, so the
	 * adapter only needs notifyDataSetChanged.
	 */
	private List<String> applyerNames = new ArrayList<String>();
	
	/**
	 * 0 after a tenant payer was refused for a house still awaiting rent, which stops the tenant
	 * branch from setting a payer; every applicant reply resets it to 1.
	 */
	int canBeChecked = 1;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_add_hourse_repair);
		init();
	}

	/**
	 * Wires all views and listeners; InitView.initView has to run first because every annotated
	 * view field is used below it.
	 */
	private void init() {
		try {
			InitView.initView(this);
		} catch (IllegalAccessException e1) {
			// The exception is only printed, and setup carries on.
			e1.printStackTrace();
		}
		tv_labels.setText(Html.fromHtml("“<font color='#FF0000'>*</font>”" + " 为必填项"));
		tv_title_middle.setText("新增报修单");
		iv_title_left.setOnClickListener(this);
		
		
		applyerNamesAdapter = new ArrayAdapter<String>(this, R.layout.item_hourse_clean_whopaybill_name,applyerNames);
		
		applyerNamesAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner_shenqingren.setAdapter(applyerNamesAdapter);
		
		// Deleting a row also recomputes the list height, so the ListView keeps showing every
		// remaining row without its own scrolling.
		wAdapter = new WeixiuAdapter(mContext, goodsList,new WeixiuAdapter.DeleteItemListener() {
			@Override
			public void onClickDelete(int position) {
				goodsList.remove(position);
				wAdapter.setGroup(goodsList);
				setListViewHeightBasedOnChildren(hourse_wx_wx_area);
			}
		});
		hourse_wx_wx_area.setAdapter(wAdapter);
		
		hourse_wx_wx_area.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// position4Update records the row index so the dialog's save callback replaces
				// this entry instead of appending a new one.
				if (goodsList.size() > position) {
					AddRepairGoodsBean bean = goodsList.get(position);
					bean.position4Update = position;
					showGoodsList("修改维修物品", bean);
				}
			}
		});
		
		// Image options for the full-size preview: memory and disk cache, EXIF rotation honoured,
		// no scaling, and a 500 ms fade-in.
		options = new DisplayImageOptions.Builder().cacheInMemory(true)
				.cacheOnDisk(true).considerExifParams(true)
				.imageScaleType(ImageScaleType.NONE)
				.displayer(new FadeInBitmapDisplayer(500)).build();

		tv_selectHouse.setOnClickListener(this);
		hourse_wx_pay.setOnCheckedChangeListener(this);
		repair_sTime.setOnClickListener(this);
		repair_eTime.setOnClickListener(this);
		bigPicLL.setOnClickListener(this);
		addGoodsRL.setOnClickListener(this);
		tv_wx_submit.setOnClickListener(this);

		tv_selectHouse.requestFocus();
		// Seeds the trailing "1" marker so the grid starts with just its add button.
		picUrls_wx.add("1");
		wxAdapter = new AddRepairOrderAdapter(mContext, picUrls_wx);
		gv_wx_pics.setAdapter(wxAdapter);
		
		gv_wx_pics.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent,
					View view, int position, long id) {
				// 最后一项为添加按钮，其余点击显示大图
				if (position < picUrls_wx.size() - 1) {
					// Full-size preview: the form and submit button are hidden until bigPicLL is
					// tapped, which restores them in onClick.
					bigPicLL.setVisibility(View.VISIBLE);
					slv_add_repair.setVisibility(View.GONE);
					tv_wx_submit.setVisibility(View.GONE);
					currentImageUrl = picUrls_wx.get(position);
                    ImageLoader.getInstance().displayImage(currentImageUrl, bigPic, options);
				} else if (position == picUrls_wx.size() - 1) {
					showChooseDialog();
				} 
			}
		});
		
		
		gv_wx_pics.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view,
					final int position, long id) {
				// Only real photos can be deleted, never the trailing add item; returning true
				// consumes the long press so the item click does not also fire.
				if (position < picUrls_wx.size() - 1) {
					new AlertDialog.Builder(mContext).setTitle("是否删除当前图片")
				    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
				        @Override
				        public void onClick(DialogInterface arg0, int arg1) {
				            picUrls_wx.remove(position);
				            wxAdapter.setDate(picUrls_wx);
				        }
				    }).setNegativeButton("取消",null).show();  
			    } 
				return true;
			}
		});
	}

	protected void showChooseDialog() {
		// 弹出底部弹窗 拍照和去相册选择  发照片的来源为相机或相册
		new ActionSheetDialog(AddRepairOrderActivity.this).builder()
				.setCancelable(true).setCanceledOnTouchOutside(true)
				.addSheetItem("拍照", ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
					@Override
					public void onClick(int which) {
						getTakePhoto(TAKE_PHOTO);
					}
				}).addSheetItem("去相册选择", ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
					@Override
					public void onClick(int which) {
						Intent intent = new Intent();
						// Opens a picker over external images; the chosen URI comes back under
						// ALBUM and is resolved to a file path in onActivityResult.
						intent.setAction("android.intent.action.PICK");
						intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
						Intent wrapperIntent = Intent.createChooser(intent,null);
						startActivityForResult(wrapperIntent, ALBUM);
					}	
				}).show();
	}
	/**
	 * 获取拍照图片
	 * @param code
	 */
	protected void getTakePhoto(int code) {
		// The photo screen is expected to return the file path in its "photo" extra, which
		// onActivityResult reads under the same request code.
		Intent intent = new Intent(this, TakePhotoActivity.class);
		startActivityForResult(intent, code);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_selectHouse: // 选房源
			turnToSelect();
			break;
		// Both time pickers open on the current time and write the chosen value into their
		// TextView as "yyyy-MM-dd HH:mm", the same pattern checkInfoCom parses.
		case R.id.repair_sTime:
			// 开始时间
			String start = AbDateUtil.getStringByFormat(System.currentTimeMillis(), "yyyy-MM-dd HH:mm");
			DateTimePickDialog dateTimePickDialog1 = new DateTimePickDialog(this, start);
			dateTimePickDialog1.dateTimePicKDialog("yyyy-MM-dd HH:mm",repair_sTime);
			break;
		case R.id.repair_eTime:
			// 结束时间
			String end = AbDateUtil.getStringByFormat(System.currentTimeMillis(), "yyyy-MM-dd HH:mm");
			DateTimePickDialog dateTimePickDialog = new DateTimePickDialog(this, end);
			dateTimePickDialog.dateTimePicKDialog("yyyy-MM-dd HH:mm",repair_eTime);
			break;
		case R.id.bigPicLL: //点击大图，收起图片
			bigPicLL.setVisibility(View.GONE);
			slv_add_repair.setVisibility(View.VISIBLE);
			tv_wx_submit.setVisibility(View.VISIBLE);
			break;

		case R.id.addGoodsRL:// 新增维修物品
			// 获取所有物品
			if (parentList == null || childMap == null || parentList.isEmpty()) {
				getGoodsCode();
			} else {
				showGoodsList("新增维修物品", null);
			}
			break;

		case R.id.tv_wx_submit:// 提交
			// Exceptions from encoding in sendAddRequest are only printed, so the user sees
			// nothing.
			try {
				sendAddRequest();
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;

		case R.id.iv_title_left:// 返回
			finish();
			break;
		}
	}
	
	/**
	 * Builds the request only after checkInfoCom passes; free-text fields are URL-encoded as UTF-8
	 * before being put into the JSON body.
	 */
	private void sendAddRequest() throws Exception{
		if(!checkInfoCom()){
			return;
		}
		AddRepairOrder params = new AddRepairOrder();
		// Session fields are read from the shared preferences; a missing key becomes an empty
		// string.
		params.setDeviceType(sp.getString("deviceType", ""));
		params.setDeviceID(sp.getString("deviceID", ""));
		params.setToken(sp.getString("token", ""));
		params.setVersion(sp.getString("version", ""));
		
		params.setAdminAddress(tv_selectHouse.getText()+""); //房源
		params.setRepairUserId(applyer);  //申请人id
		Object selectedName = spinner_shenqingren.getSelectedItem();
		// With no selected applicant the name is sent as an empty string.
		params.setRepairUserName(URLEncoder.encode(selectedName == null ? "" : selectedName+"","utf-8")); //申请人名字
		 
		//维修物品id拼接
		String goodcodes = "";
		String goodNames = "";
		String isRepairs = "";
		for(int i = 0;i< goodsList.size();i++){
			//维修物品id拼接
			if(goodcodes.equals("")){
				goodcodes = goodsList.get(i).code;
			}else{
				goodcodes += ","+goodsList.get(i).code;
			}
			//维修物品名字拼接
			if(goodNames.equals("")){
				goodNames = goodsList.get(i).description;
			}else{
				goodNames += "\t"+goodsList.get(i).description;
			}
			//是否返修拼接
			if(isRepairs.equals("")){
				isRepairs = goodsList.get(i).isRtnRepair;
			}else{
				isRepairs += "\t"+goodsList.get(i).isRtnRepair;
			}
		}
		params.setRepairGoods(goodcodes);//维修物品id
		params.setRepairGoodDesc(URLEncoder.encode(goodNames,"utf-8")); //维修物品名字
		params.setIsRtnRepair(isRepairs);//是否返修
		
		//维修图片
		String picsStr="";
		// With only the marker present no pictures are sent; otherwise the first entry is taken as
		// is and later entries other than "1" are joined with ";", so ["u1","u2","1"] gives
		// "u1;u2".
		if (picUrls_wx.size() > 1) {
		 for (int i = 0; i < picUrls_wx.size(); i++) {
		 if (picsStr.equals("")) {
		     picsStr = picUrls_wx.get(i);
		 } else {
		     if(!"1".equals(picUrls_wx.get(i))){
		    	 picsStr += ";" + picUrls_wx.get(i);
		     }
		 }
		 }
		}
		params.setRepairPics(picsStr);
		
		params.setGmtVisitingStart(repair_sTime.getText()+"");
		params.setGmtVisitingEnd(repair_eTime.getText()+"");
		params.setContactPeople(URLEncoder.encode(et_shangmenlianxiren.getText()+"","utf-8")); //上门联系人
		params.setContactTel(et_lianxirendianhua.getText()+"");
		params.setRepairDesc(URLEncoder.encode(et_beizhushuoming.getText()+"","utf-8"));
		params.setCustomerType(customerType);//申请人类型
		params.setContractCode(contractCode);//联系合同号
		params.setSfContractId(sfContractId);//联系合同id
        
		// Posts to the keeper endpoint; only a successful AppResult closes the screen, and any
		// other outcome leaves the form as it is.
		String url = "http://10.1.73.83:8080/5i5j/api/addRepairOrderForKeeper";//管家
		MyHttpRequest.sendNetVoRequest(this, url, JSON.toJSONString(params),
				new MyHttpRequest.MyNetSuccessListener() {

					public void onSuccess(String result) {
						try {
							Gson g = new Gson();
							// A reply that cannot be parsed shows a data-error toast instead of
							// crashing.
							AppResult appResult = g.fromJson(result,
									new TypeToken<AppResult>() {
							}.getType());
							if (appResult.isSuccess()) {
								showToast("新建成功");
								finish();
							} else {
								showToast("新建失败");
							}
						} catch (Exception e) {
							showToast("数据错误");
						}

					}
				}, new MyHttpRequest.MyNetFailListener() {
					public void onFail() {
						showToast("订单提交失败");

					}
				});
	}
	/**
	 * 验证提交信息
	 */
	private boolean checkInfoCom() {
		if (CommonUtils.isNull(tv_selectHouse.getText() + "")) {
			showToast("请选择行政地址");
			return false;
		}
		if (CommonUtils.isNull(applyer)) {
			showToast("请选择申请人");
			return false;
		}

		if (goodsList.size() == 0) {
			showToast("请添加维修物品");
			return false;
		}
		
		if (CommonUtils.isNull(repair_sTime.getText() + "")) {
			showToast("请选择开始时间");
			return false;
		}
		if (CommonUtils.isNull(repair_eTime.getText() + "")) {
			showToast("请选择结束时间");
			return false;
		}
		// Both times are parsed with the picker's pattern; an equal start and end passes, and only
		// an end before the start is refused.
		long eTime = CommonUtils.getTimeStamp("yyyy-MM-dd HH:mm",repair_eTime.getText() + "");
		long sTime = CommonUtils.getTimeStamp("yyyy-MM-dd HH:mm",repair_sTime.getText() + "");
		if (eTime < sTime) {
			showToast("结束时间要大于等于开始时间");
			return false;
		}
		
		if (CommonUtils.isNull(et_shangmenlianxiren.getText() + "")) {
			showToast("请填写上门联系人");
			return false;
		}
		if (CommonUtils.isNull(et_lianxirendianhua.getText() + "")) {
			showToast("联系人电话格不能为空");
			return false;
		}
		if (!CommonUtils.isPhone(et_lianxirendianhua.getText() + "")) {
			showToast("联系人电话格式不正确，请确认");
			return false;
		}
		
		return true;
	}
	/**
	 * The dialog shares parentList and childMap; a null bean opens it empty for adding, while a
	 * bean from a row click opens it for editing.
	 */
	private void showGoodsList(String title, AddRepairGoodsBean bean) {
		AddRepairGoodsDialog rdl = new AddRepairGoodsDialog(mContext,parentList, childMap, title, bean);
		rdl.show();
		// Size is applied after show(); on a 1080x1920 screen the dialog becomes 1036 wide (1080 ×
		// 0.96, truncated) and 1248 high (1920 × 0.65).
		Display d = getWindowManager().getDefaultDisplay();
		WindowManager.LayoutParams p =rdl.getWindow().getAttributes();  //获取对话框当前的参数值
		p.height =(int) (d.getHeight()*0.65);   //高度设置为屏幕的0.65
		p.width =(int) (d.getWidth()*0.96);    //宽度设置为屏幕的0.96
		rdl.getWindow().setAttributes(p);     //设置生效
		rdl.setOnSaveListener(new AddRepairGoodsDialog.OnSaveInfoListener() {
			@Override
			public void onSaveFinish(AddRepairGoodsBean savedBean) {
				rdl.dismiss();
				// position4Update of -1 means a new item, which is appended; any other value
				// replaces the item at that index.
				if (savedBean.position4Update != -1) {
					goodsList.remove(savedBean.position4Update);
					goodsList.add(savedBean.position4Update, savedBean);
				} else {
					goodsList.add(savedBean);
				}
				wAdapter.setGroup(goodsList);
				setListViewHeightBasedOnChildren(hourse_wx_wx_area);
			}
		});
	}
	/**
	 * 设置listview的高度
	 * @param listView
	 */
	protected void setListViewHeightBasedOnChildren(ListView listView) {
		// Measures every row with unspecified size specs and sums the heights plus one divider
		// between each pair of rows; three 100 px rows with a 2 px divider give 306 px.
		WeixiuAdapter listAdapter = (WeixiuAdapter) listView.getAdapter();
		if (listAdapter == null) {
			return;
		}
		int totalHeight = 0;
		for (int i = 0; i < listAdapter.getCount(); i++) {
			View listItem = listAdapter.getView(i, null, listView);
			listItem.measure(0, 0);
			totalHeight += listItem.getMeasuredHeight();
		}
		ViewGroup.LayoutParams params = listView.getLayoutParams();
		params.height = totalHeight + (listView.getDividerHeight() * Math.max(0, listAdapter.getCount() - 1));
		params.width = ViewGroup.LayoutParams.MATCH_PARENT;
		listView.setLayoutParams(params);
	}
	/**
	 * 获取维修物品编码
	 */
	private void getGoodsCode(){
		// Requests the goods catalogue with the session fields; a successful reply goes to
		// bindGoodsCode, and an error reply shows the server's message.
		AppBaseRequest request = new AppBaseRequest();
		request.setDeviceType(sp.getString("deviceType", ""));
		request.setDeviceID(sp.getString("deviceID", ""));
		request.setToken(sp.getString("token", ""));
		request.setVersion(sp.getString("version", ""));
		String url = "http://10.1.73.83:8080/5i5j/api/repairBaseInfo";
		MyHttpRequest.sendNetVoRequest(this, url,
				JSON.toJSONString(request), new MyHttpRequest.MyNetSuccessListener() {

					public void onSuccess(String result) {
						Log.e("tag", "获取申请人信息"  + result);
						try {
							Gson g = new Gson();
							AppResult appResult = g.fromJson(result, new TypeToken<AppResult<List<RepairGoodInfoIn>>>() {
							}.getType());
							if (appResult.isSuccess()) {
								List<RepairGoodInfoIn> data = (List<RepairGoodInfoIn>) appResult.getData();
								bindGoodsCode(data);

							} else {
								showToast(appResult.getErrorMsg());
							}
						} catch (Exception e) {
							showToast("数据错误");
						}

					}
				});
	}
	/**
	 * 绑定维修物品编码
	 * @param list
	 */
	protected void bindGoodsCode(List<RepairGoodInfoIn> list) {
		// Splits the flat list into top-level entries (null or empty parent code) and children
		// grouped by parent code, e.g. [A, A1→A, B, B1→B] gives parentList [A, B] and childMap
		// {A:[A1], B:[B1]}.
		if (childMap == null) {
			childMap = new HashMap<String, List<RepairGoodInfoIn>>();
		}
		if (parentList == null) {
			parentList = new ArrayList<RepairGoodInfoIn>();
		}
		int size = list.size();
		// 找到父层
		List<String> firstCodeList = new ArrayList<String>();
		for (int i = 0; i < size; i++) {
			RepairGoodInfoIn good = list.get(i);
			if (good.getParenrCode() == null || good.getParenrCode().equals("")) {
				firstCodeList.add(good.getCode());
				parentList.add(good);
				// Matched entries are removed from the input and the index stepped back, so the
				// next entry is not skipped and the child pass scans only what is left.
				list.remove(i);
				i--;
				size--;
			}
		}

		// 遍历子层
		int parentSize = firstCodeList.size();
		int childSize = list.size();
		for (int i = 0; i < parentSize; i++) {
			String code = firstCodeList.get(i);

			List<RepairGoodInfoIn> chlidList = new ArrayList<RepairGoodInfoIn>();
			for (int j = 0; j < childSize; j++) {
				RepairGoodInfoIn good = list.get(j);
				if (good.getParenrCode().equals(code)) {
					chlidList.add(good);
					list.remove(j);
					j--;
					childSize--;
				}
			}
			childMap.put(code, chlidList);
		}
		// Opens the add dialog once the catalogue is ready, finishing the tap that started the
		// fetch.
		showGoodsList("新增维修物品", null);
	}
	/**
	 * 选择房产地址
	 */
	private void turnToSelect(){
		// jumpType 1 is passed to the house picker, and its result comes back under request code
		// 101.
		Intent intent = new Intent(this,SelectHouseActivity.class);
		intent.putExtra("jumpType", 1);
		startActivityForResult(intent, 101);
	}

	@Override
	protected void handlerUploadPicResponse(String response) {
		try {
			UpLoadImageBean ub = JSONObject.parseObject(response,
					UpLoadImageBean.class);
			if (ub != null) {
				if (ub.success) {
					addUrl(picUrls_wx, ub.data);
					showToast("图片上传成功");
					wxAdapter.setDate(picUrls_wx);
				} else {
					showToast("图片上传失败");
				}
			}else{
				showToast("图片上传失败");
			}
		} catch (Exception e) {
			showToast("解析失败");
		}
	}

	@Override
	protected void addToList() {
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		if(!checkAddressSelect()){
			RadioButton rb = (RadioButton) findViewById(checkedId);
			rb.setChecked(false);
			hasSelectBillOwner = false;
			return;
		}
		hasSelectBillOwner = true;
		switch(checkedId){
		case R.id.hourse_wx_pay_tenant:// 租客
			if(canBeChecked == 1){
				applyer = Constant.CLN_RENTER_PAYS_THE_BILL;
				customerType = Constant.RENTER;
				spinner_shenqingren.setEnabled(true);
			}
			break;
		case R.id.hourse_wx_pay_owner:// 业主
			applyer = Constant.CLN_OWNER_PAYS_THE_BILL;
			customerType = Constant.OWNER;
			spinner_shenqingren.setEnabled(false);
			break;
		case R.id.hourse_wx_pay_housekeeper:// 管家
			applyer = Constant.CLN_5I5J_PAYS_THE_BILL;
			customerType = Constant.KEEPER;
			spinner_shenqingren.setEnabled(false);
			break;
		}
		updateCustomer();
	}
	private void updateCustomer(){
		// Queries applicants for the chosen payer and house. The spinner shows the returned names,
		// and contractCode is taken from the first entry.
		GetCustomerListAppRequest request = new GetCustomerListAppRequest();
		request.setDeviceType(sp.getString("deviceType", ""));
		request.setDeviceID(sp.getString("deviceID", ""));
		request.setToken(sp.getString("token", ""));
		request.setVersion(sp.getString("version", ""));
		request.setClnWhoPayTheBill(applyer);
		request.setClnHouseId(houseId);
//		查询申请人列表
		String getCustomerListForHkeeper = "http://10.1.73.83:8080/5i5j/api/getCustomerListForHkeeper";
		MyHttpRequest.sendNetVoRequest(AddRepairOrderActivity.this,
				getCustomerListForHkeeper, JSONObject.toJSONString(request),
				new MyHttpRequest.MyNetSuccessListener() {

			@Override
			public void onSuccess(String response) {
				Log.e("tag", "获取申请人信息" + response);
				RepariApplyerBean applyerBean = JSONObject.parseObject(response,RepariApplyerBean.class);
				applyerNames.clear();
				canBeChecked = 1;
				if (applyerBean.data!=null && applyerBean.data.size()>0) {
					for (int i = 0; i < applyerBean.data.size(); i++) {
						applyerNames.add(applyerBean.data.get(i).customername);
					}
					contractCode = applyerBean.data.get(0).contractcode;
				} else {
					// No applicants for a tenant payer on a house still awaiting rent: the tenant
					// button is unchecked and the payer fields and hasSelectBillOwner are reset,
					// and canBeChecked is set to 0.
					if(Constant.CLN_RENTER_PAYS_THE_BILL.equals(applyer)){ //租客
						if(Constant.WAIT_RENT.equals(houseState)){
							showToast("该房源尚未出租！");
							hasSelectBillOwner = false;
							canBeChecked = 0;
							RadioButton hourse_wx_pay_tenant = (RadioButton) findViewById(R.id.hourse_wx_pay_tenant);
							hourse_wx_pay_tenant.setChecked(false);
							customerType = "";
							applyer = "";
						}
					}
				}
				// The spinner replaces the label after any reply, even when the name list ends up
				// empty.
				spinner_shenqingren.setVisibility(View.VISIBLE);
				tx_label.setVisibility(View.GONE);
				applyerNamesAdapter.notifyDataSetChanged();
			}
		});
	}
	private boolean checkAddressSelect(){
		if (CommonUtils.isNull(tv_selectHouse.getText() + "")) {
			showToast("请先选择行政地址");
			return false;
		}
		return true;
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Each request code is handled on its own; the house result also needs RESULT_OK, while
        // the camera and album results only need non-null data.
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == 101 && resultCode == RESULT_OK && data != null){
        	Bundle extras = data.getExtras();
        	if(extras != null){
        		// Copies the chosen house's state, address, id and contract id into the fields
        		// used by validation and the request.
        		HousereSourceListResult.HouseData house = (HousereSourceListResult.HouseData) extras.get("HouseData");
        		houseState = house.signingState;
        		tv_selectHouse.setText(house.adminAddress);
        		houseId = house.id;
        		sfContractId = house.contractId;
        		// If a payer was already chosen, the applicants are reloaded for the newly picked
        		// house.
        		if(hasSelectBillOwner){
        			updateCustomer();
        		}
        	}
        } 
        if (requestCode == TAKE_PHOTO && data != null) {
			String photo = data.getStringExtra("photo");
			uploadPicture(photo);
			
		}
		if (requestCode == ALBUM && data != null) {
			// Resolves the picked image URI to a file path through the media DATA column of the
			// first row, then uploads that path.
			String[] proj = { MediaStore.MediaColumns.DATA };
			// 查询所选图片的文件路径
			Cursor cursor = managedQuery(data.getData(), proj, null, null, null);
			// 获取路径所在列的索引
			int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
			// 将光标移至第一行
			cursor.moveToFirst();

			// 最后根据索引值获取图片路径
			String path = cursor.getString(column_index);
			LogUtil.e(TAG, "path = " + path);
			// 上传图片
			uploadPicture(path);
		}
	};
	/**
	 * 把新的url地址添加进集合
	 * @param list 集合
	 * @param url 图片地址
	 */
	protected void addUrl(List<String> list,String url){
		// Keeps the marker last: ["1"] becomes [url, "1"], ["u1","1"] becomes ["u1", url, "1"],
		// and an empty list becomes [url, "1"].
		if (list == null || list.size() < 1) {
			list.add(url);
			list.add("1");
		} else {
			list.remove(list.size() - 1);
			list.add(url);
			list.add("1");
		}
	}
}
