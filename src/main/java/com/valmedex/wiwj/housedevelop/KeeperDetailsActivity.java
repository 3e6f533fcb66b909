/*
 * Shows one person's details, fetched by the user id passed in the launching Intent. onCreate
 * reads the id and binds the views. initDate then sends a GET request, but only when the id is not
 * empty. On success, handleResult parses the JSON, keeps the payload in the data field and fills
 * the head image and text fields. onClick reads that same field: the call icon opens the dialer
 * with the mobile number and does nothing until a response has been parsed, while the back icon
 * closes the screen.
 */
package com.valmedex.wiwj.housedevelop;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.valmedex.wiwj.R;
import com.valmedex.wiwj.base.BaseActivity;
import com.valmedex.wiwj.bean.KeeperDetailsResult;
import com.valmedex.wiwj.utils.CommonUtils;
import com.valmedex.wiwj.utils.MyHttpRequest;
import com.valmedex.wiwj.widget.CircularImage;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;
import com.nostra13.universalimageloader.core.ImageLoader;

public class KeeperDetailsActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Shared image loader singleton, used to load the head picture asynchronously into the
     * circular view.
     */
    private ImageLoader imageLoader = ImageLoader.getInstance();
    private String userId;
    /**
     * Payload of the last successful response; it stays null until handleResult succeeds, and
     * onClick relies on that to ignore call taps.
     */
    private KeeperDetailsResult.Data data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_keeperdetails);
        super.onCreate(savedInstanceState);

        // May be null when the launcher added no such extra; initDate then skips the request
        // entirely.
        userId = getIntent().getStringExtra("userId");
        initView();
        initDate();
    }

    /**
     * Runs after initView because the response callback writes into the views that initView binds.
     */
    private void initDate() {
        if(!CommonUtils.isNull(userId)) {
            humanResourceDetail(userId);
        }
    }

    //标题部分
    private ImageView iv_title_left;
    private TextView tv_title_middle;

    private CircularImage iv_keeper;

    private TextView tv_name_content;
    private TextView tv_job_content;
    private TextView tv_department_content;
    private TextView tv_area_content;
    private TextView tv_mail_content;
    private TextView tv_mobile_content;
    private TextView tv_tel_content;

    private ImageView iv_call;

    private TextView tv_staffnumber;
    private TextView tv_cluster_content;
    private TextView tv_aray_content;

    /**
     * Looks up every view and routes clicks on the back and call icons to this activity's onClick.
     */
    private void initView() {
        iv_title_left = (ImageView)findViewById(R.id.iv_title_left);
        tv_title_middle = (TextView)findViewById(R.id.tv_title_middle);
        tv_title_middle.setText("人力详情");

        iv_keeper = (CircularImage)findViewById(R.id.iv_keeper);
        tv_name_content = (TextView)findViewById(R.id.tv_name_content);
        tv_job_content = (TextView)findViewById(R.id.tv_job_content);
        tv_department_content = (TextView)findViewById(R.id.tv_department_content);
        tv_area_content = (TextView)findViewById(R.id.tv_area_content);
        tv_mail_content = (TextView)findViewById(R.id.tv_mail_content);
        tv_mobile_content = (TextView)findViewById(R.id.tv_mobile_content);
        tv_tel_content = (TextView)findViewById(R.id.tv_tel_content);

        iv_call = (ImageView)findViewById(R.id.iv_call);

        tv_staffnumber = (TextView)findViewById(R.id.tv_staffnumber);
        tv_cluster_content = (TextView)findViewById(R.id.tv_cluster_content);
        tv_aray_content = (TextView)findViewById(R.id.tv_aray_content);

        iv_title_left.setOnClickListener(this);
        iv_call.setOnClickListener(this);
    }

    @Override
    protected void addToList() {
        if (null != app) app.addActivity(this);
    }

    /**
     * Device type and token are read from the shared preferences, defaulting to empty strings when
     * absent, and are sent with the user id as query parameters.
     */
    private void humanResourceDetail(String userId) {
        RequestParams params = new RequestParams();
        params.addQueryStringParameter("deviceType", sp.getString("deviceType", ""));
        params.addQueryStringParameter("userId",userId);
        params.addQueryStringParameter("token",sp.getString("token",""));
        MyHttpRequest.sendNetRequest(this, HttpRequest.HttpMethod.GET, "http://203.0.113.10:20005/api/houseKeeper/humanResourceDetail", params, new MyHttpRequest.MySuccessListener() {
            @Override
            public void onSuccess(String result) {
                handleResult(result);
            }
        }, new MyHttpRequest.MyFailListener() {
            // Only a toast is shown, so data stays null and the views keep their layout defaults.
            @Override
            public void onFail(HttpException e, String result) {
                showToast("获取数据失败");
            }
        });
    }

    public void handleResult(String result) {
        // fastjson maps the JSON onto KeeperDetailsResult; a null result or a missing data object
        // is handled like a failed request.
        KeeperDetailsResult keeperDetailsResult = JSONObject.parseObject(result,KeeperDetailsResult.class);
        if (keeperDetailsResult == null || keeperDetailsResult.data == null) {
            showToast("获取数据失败");
            return;
        }
        data = keeperDetailsResult.data;

        // Without a head picture URL the bundled default icon is set, so the view never stays
        // empty.
        if(!CommonUtils.isNull(data.headPic)) {
            imageLoader.displayImage(data.headPic,iv_keeper);
        } else {
            iv_keeper.setImageResource(R.drawable.icon_default);
        }

        // Any field that CommonUtils.isNull flags is shown as an empty string instead of being
        // passed to setText as is.
        tv_name_content.setText(CommonUtils.isNull(data.userName)?"":data.userName);
        tv_job_content.setText(CommonUtils.isNull(data.position)?"":data.position);
        tv_department_content.setText(CommonUtils.isNull(data.deptName)?"":data.deptName);
        tv_area_content.setText(CommonUtils.isNull(data.area)?"":data.area);
        tv_mobile_content.setText(CommonUtils.isNull(data.mobile)?"":data.mobile);
        tv_tel_content.setText(CommonUtils.isNull(data.phone)?"":data.phone);
        tv_mail_content.setText(CommonUtils.isNull(data.email)?"":data.email);
    }

    /**
     * Returns the value unchanged unless it is null or empty. For example, a null mobile gives "",
     * so the dial URI becomes just "tel:".
     */
    private String getString(String value) {
        if (value != null && !value.equals("")) {
            return value;
        }
        return "";
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()) {
            case R.id.iv_title_left:
                finish();
                break;
            case R.id.iv_call:
                // Before a response is parsed there is no number to dial, so the tap is ignored.
                if(data == null) {
                    return;
                }
                // ACTION_DIAL only opens the dialer with the number filled in; the user still
                // places the call, so no call permission is needed.
                Intent intent = new Intent(
                        Intent.ACTION_DIAL,
                        Uri.parse("tel:" + getString(data.mobile)));
                startActivity(intent);
            default:break;
        }
    }
}
