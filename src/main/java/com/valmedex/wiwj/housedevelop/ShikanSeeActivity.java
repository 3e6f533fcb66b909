/*
 * Shows a house's saved site survey read-only. onCreate takes the houseId extra and builds the
 * image options. initView wires the title bar, text views, room list adapter and large-picture
 * overlay, and initData then posts a GetSeeSignRequest. The success callback pulls the "data"
 * object from the reply, maps it to SeeSignBean and hands it to setData, which fills the texts and
 * gives the adapter its photo and room lists. The adapter's image-click callback opens the large
 * picture and the overlay's own click closes it; both work on iv_big_pic and ll_big_pic.
 */
package com.valmedex.wiwj.housedevelop;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.valmedex.wiwj.R;
import com.valmedex.wiwj.adapter.ShiKanSeeAdapter;
import com.valmedex.wiwj.base.BaseActivity;
import com.valmedex.wiwj.bean.SeeSignBean;
import com.valmedex.wiwj.utils.CommonUtils;
import com.valmedex.wiwj.newversion.utils.LogUtil;
import com.valmedex.wiwj.utils.MyHttpRequest;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

import java.util.ArrayList;
import java.util.List;

import org.app.contactresult.vo.GetSeeSignRequest;
import org.app.contactresult.vo.SeeSignPicInfo;

/**
 * @Title 查看实勘: the saved site survey of the house given by the "houseId" extra, read-only. The
 * photos are grouped by room; tapping one shows it large until the large view is tapped.
 */
public class ShikanSeeActivity extends BaseActivity implements View.OnClickListener {
    private static final String TAG = ShikanSeeActivity.class.getSimpleName();
    private String houseId;
    private TextView tv_house_code;
    private TextView tv_house_type;
    private TextView tv_house_area;
    private TextView tv_record_creator;
    private LinearLayout ll_big_pic;
    private ImageView iv_big_pic;
    private ShiKanSeeAdapter shiKanSeeAdapter;
    /**
     * Used only for the large picture. ImageScaleType.NONE loads the image at its own size instead
     * of shrinking it to the view, and the cache flags let a repeat tap reuse the loaded bitmap.
     */
    private DisplayImageOptions options;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shikan_see);
        houseId = getIntent().getStringExtra("houseId");
        options = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true)
                .considerExifParams(true).imageScaleType(ImageScaleType.NONE)
                .displayer(new FadeInBitmapDisplayer(500)).build();
        // initView has to run first, because initData's callback writes into the text views and
        // the adapter that initView creates.
        initView();
        initData();
    }

    private void initView() {
        ImageView back = (ImageView) findViewById(R.id.iv_title_left);
        TextView txt_common_title = (TextView) findViewById(R.id.tv_title_middle);
        txt_common_title.setText("查看实勘");
        back.setOnClickListener(this);
        tv_house_code = (TextView) findViewById(R.id.tv_house_code);
        tv_house_type = (TextView) findViewById(R.id.tv_house_type);
        tv_house_area = (TextView) findViewById(R.id.tv_house_area);
        tv_record_creator = (TextView) findViewById(R.id.tv_record_creator);
        ll_big_pic = (LinearLayout) findViewById(R.id.ll_big_pic);
        iv_big_pic = (ImageView) findViewById(R.id.iv_big_pic);
        ll_big_pic.setOnClickListener(this);
        ListView lv_shikan_see = (ListView) findViewById(R.id.lv_shikan_see);
        // Starts with empty lists so the ListView can be attached before the reply arrives;
        // setData fills it later through setGourp.
        shiKanSeeAdapter = new ShiKanSeeAdapter(mContext, new ArrayList<SeeSignPicInfo>(),
                new ArrayList<String[]>(), new ShiKanSeeAdapter.ClickImageListener() {
            @Override
            public void onClickImage(String picUrl) {
                // The overlay shows at once, and the picture appears when ImageLoader has loaded
                // picUrl into iv_big_pic.
                ll_big_pic.setVisibility(View.VISIBLE);
                ImageLoader.getInstance().displayImage(picUrl, iv_big_pic, options);
            }
        });
        lv_shikan_see.setAdapter(shiKanSeeAdapter);
    }

    public void initData() {
        // Without a houseId no request is sent, and the screen keeps its empty views.
        if (TextUtils.isEmpty(houseId)) {
            showToast("房间id为空");
            return;
        }
        GetSeeSignRequest request = new GetSeeSignRequest();
        // Device, token and version values come from the stored preferences in sp; a missing key
        // is sent as an empty string.
        request.setDeviceID(sp.getString("deviceID", ""));
        request.setDeviceType(sp.getString("deviceType", ""));
        request.setToken(sp.getString("token", ""));
        request.setVersion(sp.getString("version", ""));
        // houseId must be a decimal number within long range. Long.parseLong throws
        // NumberFormatException otherwise, and this line sits outside the try below.
        request.setHouseId(Long.parseLong(houseId));
        String jsonString = JSONObject.toJSONString(request);
        MyHttpRequest.sendNetVoRequest(mContext, "http://203.0.113.10:8080/app//api/contactResult/getSeeSign", jsonString, new MyHttpRequest.MyNetSuccessListener() {
            @Override
            public void onSuccess(String json) {
                LogUtil.e(TAG, "" + json);
                try {
                    // The reply's fields sit under "data". If that key is missing or not an
                    // object, or the text cannot be parsed or mapped, the catch shows the
                    // no-survey toast and the screen stays empty.
                    org.json.JSONObject data = new org.json.JSONObject(json).getJSONObject("data");
                    SeeSignBean bean = JSONObject.parseObject(data.toString(), SeeSignBean.class);
                    // A null bean leaves the screen unchanged, and no toast is shown.
                    if (bean != null) {
                        setData(bean);
                    }
                } catch (Exception e) {
                    showToast("暂无实勘信息");
                    e.printStackTrace();
                }
            }
        }, new MyHttpRequest.MyNetFailListener() {
            @Override
            public void onFail() {
                showToast("获取实勘信息失败");
            }
        });
    }

    private void setData(SeeSignBean bean) {
        tv_house_code.setText(CommonUtils.isNull(bean.getHouseCode()) ? "" : bean.getHouseCode());
        // num turns each missing count into "0". For example, fewRoom "3", fewHall null,
        // fewKitchen "1" and fewToilet "1" give "3室0厅1厨1卫".
        tv_house_type.setText(num(bean.getFewRoom()) + "室" + num(bean.getFewHall()) + "厅"
                + num(bean.getFewKitchen()) + "厨" + num(bean.getFewToilet()) + "卫");
        // The unit is added only when an area exists: "89" shows as "89㎡", and a missing area
        // shows nothing.
        tv_house_area.setText(CommonUtils.isNull(bean.getArea()) ? "" : bean.getArea() + "㎡");
        // Name and time are joined by one space and each is blank when missing, so with neither
        // present the view holds a single space.
        tv_record_creator.setText((CommonUtils.isNull(bean.getRecordcreatorname()) ? "" : bean.getRecordcreatorname())
                + " " + (CommonUtils.isNull(bean.getRecordcreatetime()) ? "" : bean.getRecordcreatetime()));
        // Null lists from the reply are replaced by empty ones, so setGourp always receives two
        // lists; the room list below gets the same treatment.
        List<SeeSignPicInfo> pics = bean.getPicInfoList() != null ? bean.getPicInfoList() : new ArrayList<SeeSignPicInfo>();
        List<String[]> rooms = bean.getDisplayRoomList() != null ? bean.getDisplayRoomList() : new ArrayList<String[]>();
        shiKanSeeAdapter.setGourp(pics, rooms);
    }

    /**
     * Returns "0" when CommonUtils.isNull flags the count, and otherwise the count string
     * unchanged.
     */
    private String num(String count) {
        return CommonUtils.isNull(count) ? "0" : count;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_left:
                finish();
                break;
            case R.id.ll_big_pic:
                // Drops the large bitmap before hiding the overlay, so the hidden view no longer
                // holds the image.
                iv_big_pic.setImageBitmap(null);
                ll_big_pic.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    protected void addToList() {
        // Registers this screen with app only when app is set; otherwise nothing is added.
        if (app != null) {
            app.addActivity(this);
        }
    }
}
