/*
 * Builds and shows a QR code whose content is a JSON object of contract, house and room data,
 * picking one of three payloads from the "type" extra. "1" gives the rent code (tripType "1"),
 * "predetermine" gives the reservation code (tripType "2"), and any other value, null included,
 * gives the rent-out code (tripType "0"). onCreate copies every extra into a field before calling
 * initWidget and the builder, because the builders read those fields and views. Each builder
 * resets the tab colours, highlights its own tab, shows its buttons, refills the shared map and
 * passes the map's JSON to createQRImage. The on-screen buttons post a has-app request, and
 * handleResult opens the next screen according to the button's owner/tenant and app flags.
 */
package com.valmedex.wiwj.empty;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.valmedex.wiwj.R;
import com.valmedex.wiwj.base.BaseActivity;
import com.valmedex.wiwj.bean.Edetail;
import com.valmedex.wiwj.bean.SignYesNoApp;
import com.valmedex.wiwj.bean.SimpleResult;
import com.valmedex.wiwj.bean.UserBaseInfo;
import com.valmedex.wiwj.customerdevelop.ChengZuDetailActivity;
import com.valmedex.wiwj.myjourney.ShouFangSignActivity;
import com.valmedex.wiwj.sign.SignNoAppActivity;
import com.valmedex.wiwj.utils.CommonUtils;
import com.valmedex.wiwj.newversion.utils.LogUtil;
import com.valmedex.wiwj.utils.MyHttpRequest;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;

public class ZXingActivity extends BaseActivity implements View.OnClickListener {
	/**
	 * Shared by all three builders; each one clears it first, so keys from another payload never
	 * end up in the QR content.
	 */
	private Map<String, Object> map = new HashMap<String, Object>();
	private ImageView iv_zxing,iv_rent,iv_rentout,iv_reserve;
	private TextView tv_rent,tv_noapp_sign,tv_noapp_chengzu,tv_has_app,tv_rentout,tv_reserve;
	private TextView tv_tenant_has_app;
	private RelativeLayout rl_owner,rl_chengzu;
	private String ownerId,houseId,roomsID,contractId,isPredetermine,id;
	private String type,price,startTime,endTime,typeCode,rentType,typeCodeNm;
	private String depositType,depositTypeNm,serviceFee;
	private Intent mIntent;
	private UserBaseInfo ownerBaseInfo;
	private Edetail edetail;
	private String printCheckStateId,outRoomPeopleId;
	private String tenantId,tenantName,tenantPhone,fewRoom="";
	/**
	 * showPush decides whether the tenant has-app button appears in rent mode; isShowHasApp
	 * decides whether the owner has-app button appears in rent-out mode.
	 */
	private boolean showPush,isShowHasApp;

	/**
	 * QR_WIDTH and QR_HEIGHT are used both as the encode size and as the bitmap size, so the pixel
	 * array holds 500 × 500 = 250000 ints.
	 */
	private int QR_WIDTH = 500;

	private int QR_HEIGHT = 500;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.zxing_layout);
		startTime = getIntent().getStringExtra("startTime");
		endTime = getIntent().getStringExtra("endTime");
		id = getIntent().getStringExtra("id");
		typeCode = getIntent().getStringExtra("typeCode");
		price = getIntent().getStringExtra("price");
		type = getIntent().getStringExtra("type");
		ownerId = getIntent().getStringExtra("ownerId");
		serviceFee = getIntent().getStringExtra("serviceFee");
		rentType = getIntent().getStringExtra("rentType");
		ownerBaseInfo = (UserBaseInfo) getIntent().getSerializableExtra("ownerBaseInfo");
		edetail = (Edetail) getIntent().getSerializableExtra("info");
		houseId = getIntent().getStringExtra("houseId");
		roomsID = getIntent().getStringExtra("roomsID");
		contractId = getIntent().getStringExtra("contractId");
		isPredetermine = getIntent().getStringExtra("isPredetermine");
		showPush = getIntent().getBooleanExtra("showPush",false);
		isShowHasApp = getIntent().getBooleanExtra("isShowHasApp",false);
		depositType = getIntent().getStringExtra("depositType");
		depositTypeNm = getIntent().getStringExtra("depositTypeNm");
		typeCodeNm = getIntent().getStringExtra("typeCodeNm");
		tenantId = getIntent().getStringExtra("tenantId");
		tenantName = getIntent().getStringExtra("tenantName");
		tenantPhone = getIntent().getStringExtra("tenantPhone");
		fewRoom = getIntent().getStringExtra("fewRoom");
		printCheckStateId = getIntent().getStringExtra("printCheckStateId");
		outRoomPeopleId = getIntent().getStringExtra("outRoomPeopleId");

		initWidget();
		// Compares with the constant on the left so that a missing type extra falls through to the
		// rent-out code.
		if ("1".equals(type)) {
			createRentCode();
		}else if("predetermine".equals(type)) {
			createReserveCode();
		}else {
			createRentOutCode();
		}
	}

	/**
	 * Left empty, so unlike the other two screens this one does not register itself with app.
	 */
	@Override
	protected void addToList() {

		
	}
	
	/**
	 * The chengzu row is bound here but only made visible by createRentCode.
	 */
	private void initWidget() {
		ImageView iv_title_left = (ImageView) findViewById(R.id.iv_title_left);
		TextView tv_title_middle = (TextView) findViewById(R.id.tv_title_middle);
		tv_title_middle.setText("二维码");
		tv_reserve = (TextView) findViewById(R.id.tv_reserve);
		iv_reserve = (ImageView) findViewById(R.id.iv_reserve);
		tv_rent = (TextView) findViewById(R.id.tv_rent);
		tv_rentout = (TextView) findViewById(R.id.tv_rentout);
		tv_tenant_has_app = (TextView) findViewById(R.id.tv_tenant_has_app);
		tv_noapp_sign = (TextView) findViewById(R.id.tv_noapp_sign);
		tv_has_app = (TextView) findViewById(R.id.tv_has_app);
		iv_rent = (ImageView) findViewById(R.id.iv_rent);
		iv_rentout = (ImageView) findViewById(R.id.iv_rentout);
		rl_owner = (RelativeLayout) findViewById(R.id.rl_owner);
		iv_zxing = (ImageView) findViewById(R.id.iv_zxing);
		tv_noapp_sign.setOnClickListener(this);
		tv_tenant_has_app.setOnClickListener(this);
		tv_has_app.setOnClickListener(this);
		iv_title_left.setOnClickListener(this);

		rl_chengzu = (RelativeLayout) findViewById(R.id.rl_chengzu);
		tv_noapp_chengzu = (TextView) findViewById(R.id.tv_noapp_chengzu);
		tv_noapp_chengzu.setOnClickListener(this);
	}

	/**
	 * Each button maps to an (isOwner, isHasApp) pair: owner without app (true,false), owner with
	 * app (true,true), tenant without app (false,false) and tenant with app (false,true).
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_title_left:
			finish();
			break;
			
		case R.id.tv_noapp_chengzu:
			sendHasAppReq(false,false);
			break;
			
		case R.id.tv_noapp_sign:
			sendHasAppReq(true,false);
			break;
			
		case R.id.tv_tenant_has_app:
			sendHasAppReq(false,true);
			break;
			
		case R.id.tv_has_app:
			sendHasAppReq(true,true);
			break;
			
		default:
			break;
		}
	}

	/**
	 * The device and session values come from sp and fall back to an empty string when missing.
	 * signType is "1" for an owner and "2" for a tenant, and hasApp is "Y" or "N". The request is
	 * serialised with fastjson into the single body parameter "data" and sent by POST.
	 */
	private void sendHasAppReq(boolean isOwner, boolean isHasApp) {
		SignYesNoApp hasAppReq = new SignYesNoApp();
		hasAppReq.deviceType = sp.getString("deviceType", "");
		hasAppReq.deviceID = sp.getString("deviceID", "");
		hasAppReq.token = sp.getString("token", "");
		hasAppReq.version = sp.getString("version", "");
		hasAppReq.houseId = houseId;
		hasAppReq.contractId = contractId;
		if(isOwner) {
			hasAppReq.signType = "1";
		}else {
			hasAppReq.signType = "2";
		}
		if(isHasApp) {
			hasAppReq.hasApp = "Y";
		}else {
			hasAppReq.hasApp = "N";
		}
		RequestParams params = new RequestParams();
		String data = JSONObject.toJSONString(hasAppReq);
		params.addBodyParameter("data", data);
		Log.e("TAg","无app signType = "+hasAppReq.signType+", hasApp = "+hasAppReq.hasApp);
        MyHttpRequest.sendNetRequest(this, HttpRequest.HttpMethod.POST, "http://203.0.113.10:20005/api/houseKeeper/hasApp",
                params, new MyHttpRequest.MySuccessListener() {
					@Override
					public void onSuccess(
					String response) {
						Log.e("TAG","无app 返回" + response);
						try {
							// A successful result goes to handleResult, a failed one shows the
							// server's errorMsg, a null parse shows the no-data toast, and any
							// exception thrown during parsing or handling shows the failure toast.
							// The response is logged after all of these cases.
							SimpleResult simpleResult = JSONObject.parseObject(response, SimpleResult.class);
							if(simpleResult!=null) {
								if (simpleResult.success) {
									handleResult(isOwner,isHasApp,simpleResult);
								}else {
									showToast(simpleResult.errorMsg);
								}
							}else {
								showToast("未查询到数据");
							}
						}catch (Exception e) {
                            showToast("失败");
                        }
						LogUtil.e("TAG", "APP==>" + response);
					}
				});
	}

	/**
	 * The four outcomes are: owner with app shows a toast, opens ShouFangSignActivity and
	 * finishes; owner without app opens SignNoAppActivity and keeps this screen open; tenant
	 * without app opens ChengZuDetailActivity and finishes; tenant with app only finishes.
	 */
	private void handleResult(boolean isOwner, boolean isHasApp,SimpleResult simpleResult) {
		if(isOwner) {
			if(isHasApp) {
				showToast("发送成功");
				mIntent = new Intent (this,ShouFangSignActivity.class);
				startActivity(mIntent);
				finish();
			}else {
				// These locals shadow the fields, so SignNoAppActivity gets the house id, contract
				// id and type from the server response, while id, ownerId and the other extras
				// come from this screen.
				String houseId = simpleResult.houseId;
				String contractId = simpleResult.contractId;
				String type = simpleResult.type;
				mIntent = new Intent(this, SignNoAppActivity.class);
				mIntent.putExtra("id", id);
				mIntent.putExtra("ownerId", ownerId);
				mIntent.putExtra("fewRoom", fewRoom);
				mIntent.putExtra("printCheckStateId", printCheckStateId);
				mIntent.putExtra("edetail", edetail);
				mIntent.putExtra("type", type);
				mIntent.putExtra("houseId", houseId);
				mIntent.putExtra("ownerBaseInfo", ownerBaseInfo);
				mIntent.putExtra("contractId", contractId);
				mIntent.putExtra("isInputContract", true);
				startActivity(mIntent);
			}
		}else {
			if(!isHasApp) {
				Intent intent = new Intent(this, ChengZuDetailActivity.class);
				intent.putExtra("tenantId", tenantId);
				intent.putExtra("tenantName", tenantName);
				intent.putExtra("tenantPhone", tenantPhone);
				// The explicit this. makes clear the tenant branch passes the ids this screen
				// received, not values from the response.
				intent.putExtra("houseId", this.houseId);
				intent.putExtra("contractId", this.contractId);
				intent.putExtra("outRoomPeopleId", outRoomPeopleId);
				intent.putExtra("isInputContract", true);
				startActivity(intent);
			}
			finish();
		}
	}

	/**
	 * INVISIBLE keeps the owner has-app button's space when it is hidden, while the tenant button
	 * is removed entirely with GONE. Ids pass through isNull and become "" when empty, but
	 * startTime and endTime go into the map exactly as received.
	 */
	private void createRentOutCode() {
		changeToGray();
		rl_owner.setVisibility(View.VISIBLE);
		tv_has_app.setVisibility(isShowHasApp?View.VISIBLE:View.INVISIBLE);
		tv_tenant_has_app.setVisibility(View.GONE);
		tv_rentout.setTextColor(getResources().getColor(R.color.blue));
		iv_rentout.setBackgroundColor(getResources().getColor(R.color.blue));
		
		map.clear();
		map.put("startTime", startTime);
		map.put("endTime", endTime);
		map.put("contractId", CommonUtils.isNull(contractId) ? "" : contractId);
		map.put("houseId", CommonUtils.isNull(houseId) ? "" : houseId);
		map.put("roomsID", CommonUtils.isNull(roomsID) ? "" : roomsID);
		map.put("rentType", CommonUtils.isNull(rentType) ? "" : rentType);
		map.put("tripType", "0");
		map.put("houseKeepId", sp.getString("houseKeepId", ""));
		LogUtil.e("TAG", "出租二维码contractId==>" + contractId
				+ ",houseId==>" + houseId + ",roomsID==>" + roomsID
				+ ",rentType==>" + rentType);
        createQRImage(new JSONObject(map).toString());
    }

    /**
     * The reservation payload has no times or prices: only the ids, rentType, tripType "2" and the
     * house keeper id taken from sp.
     */
    private void createReserveCode() {
        changeToGray();
        rl_owner.setVisibility(View.GONE);
        tv_has_app.setVisibility(View.INVISIBLE);
        tv_tenant_has_app.setVisibility(View.GONE);
        tv_reserve.setTextColor(getResources().getColor(R.color.blue));
        iv_reserve.setBackgroundColor(getResources().getColor(R.color.blue));

        map.clear();
        map.put("contractId", CommonUtils.isNull(contractId) ? "" : contractId);
        map.put("houseId", CommonUtils.isNull(houseId) ? "" : houseId);
        map.put("roomsID", CommonUtils.isNull(roomsID) ? "" : roomsID);
        map.put("rentType", CommonUtils.isNull(rentType) ? "" : rentType);
        map.put("tripType", "2");
        map.put("houseKeepId", sp.getString("houseKeepId", ""));
        LogUtil.e("TAG", "出租二维码contractId==>" + contractId
                + ",houseId==>" + houseId + ",roomsID==>" + roomsID
                + ",rentType==>" + rentType);
        createQRImage(new JSONObject(map).toString());
    }

    /**
     * Rent mode shows the chengzu row with its tenant no-app button, and shows the tenant has-app
     * button only when showPush is set. The price, type code, deposit and fee values go into the
     * payload unfiltered.
     */
    private void createRentCode() {
        changeToGray();
        rl_owner.setVisibility(View.GONE);
        rl_owner.setVisibility(View.GONE);
        rl_chengzu.setVisibility(View.VISIBLE);
        tv_noapp_chengzu.setVisibility(View.VISIBLE);
        tv_tenant_has_app.setVisibility(showPush ? View.VISIBLE : View.GONE);

        tv_rent.setTextColor(getResources().getColor(R.color.blue));
        iv_rent.setBackgroundColor(getResources().getColor(R.color.blue));
        map.clear();
        map.put("contractId", CommonUtils.isNull(contractId) ? "" : contractId);
        map.put("houseId", CommonUtils.isNull(houseId) ? "" : houseId);
        map.put("roomsID", CommonUtils.isNull(roomsID) ? "" : roomsID);
        map.put("tripType", "1");
        map.put("typeCode", typeCode);
		map.put("typeCodeNm",typeCodeNm);
        map.put("price", price);
        map.put("startTime", startTime);
        map.put("endTime", endTime);
        map.put("rentType", CommonUtils.isNull(rentType) ? "" : rentType);
        map.put("houseKeepId", sp.getString("houseKeepId", ""));
		map.put("depositType",depositType);
		map.put("serviceFee",serviceFee);
		map.put("depositTypeNm",depositTypeNm);
        createQRImage(new JSONObject(map).toString());
    }

	/**
	 * Resets all three tabs to black text and a light gray bar, so the caller can then turn
	 * exactly one of them blue.
	 */
	private void changeToGray() {
		tv_rent.setTextColor(getResources().getColor(R.color.text_color_black));
		tv_reserve.setTextColor(getResources().getColor(R.color.text_color_black));
		tv_rentout.setTextColor(getResources().getColor(R.color.text_color_black));
		iv_rent.setBackgroundColor(getResources().getColor(R.color.light_gray));
		iv_rentout.setBackgroundColor(getResources().getColor(R.color.light_gray));
		iv_reserve.setBackgroundColor(getResources().getColor(R.color.light_gray));
	}

	/**
	 * Returns without changing the image when the content is null or empty. The UTF-8 hint lets
	 * non-ASCII text in the JSON be encoded.
	 */
	public void createQRImage(String url) {
		try {
			// 内容为空时不生成
			if (url == null || "".equals(url) || url.length() < 1) {
				return;
			}
			Hashtable<EncodeHintType, String> hints = new Hashtable<EncodeHintType, String>();
			hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
			QRCodeWriter writer = new QRCodeWriter();
			// 生成二维矩阵, 编码时指定大小
			BitMatrix martix = writer.encode(url, BarcodeFormat.QR_CODE,
					QR_WIDTH, QR_HEIGHT, hints);
			int[] pixels = new int[QR_WIDTH * QR_HEIGHT];
			// i walks the rows and j the columns, and get takes (x, y), hence get(j, i). The
			// row-major index for row 2, column 3 is 2 × 500 + 3 = 1003. Set modules become opaque
			// black and all others opaque white.
			for (int i = 0; i < QR_HEIGHT; i++) {
				for (int j = 0; j < QR_WIDTH; j++) {
					if (martix.get(j, i)) {
						pixels[i * QR_WIDTH + j] = 0xff000000;
					} else {
						pixels[i * QR_WIDTH + j] = 0xffffffff;
					}
				}
			}

			Bitmap bitmap = Bitmap.createBitmap(QR_WIDTH, QR_HEIGHT,
					Bitmap.Config.ARGB_8888);
			// A stride of QR_WIDTH matches the row-major layout of the pixel array built above.
			bitmap.setPixels(pixels, 0, QR_WIDTH, 0, 0, QR_WIDTH, QR_HEIGHT);
			iv_zxing.setImageBitmap(bitmap);
		} catch (WriterException e) {
			e.printStackTrace();
		}
	}

}
