/*
 * Displays one message whose type, date, body and business id arrive as intent extras. onCreate
 * binds the views, then setData fills in the text. For two specific type values it also shows the
 * contract row and calls initData, which fetches the contract number for businessId and writes it
 * into the detail view. Tapping the contract row opens ContractDetailsActivity with the business
 * id and the current type. initData overwrites the type field with its URL-encoded form, so any
 * later read of type, including the click handler's, sees the encoded string.
 */
package com.valmedex.wiwj.my;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valmedex.wiwj.R;
import com.valmedex.wiwj.base.BaseActivity;
import com.valmedex.wiwj.utils.CommonUtils;
import com.valmedex.wiwj.newversion.utils.LogUtil;
import com.valmedex.wiwj.utils.MyHttpRequest;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NewsDetailActivity extends BaseActivity implements View.OnClickListener {
    private String type;
    private ImageView back;
    private TextView title;
    private String createTime;
    private String alert;
    private String id;
    private TextView news_title;
    private TextView date;
    private TextView content;
    private TextView contract_id;
    private TextView news_detail;
    private RelativeLayout rl_contract_datail;
    /**
     * Keys the contract number lookup and is passed on to the contract details screen.
     */
    private String businessId;
    private TextView tv_check_contract_end;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_detail);
        type = getIntent().getStringExtra("type");
        createTime = getIntent().getStringExtra("date");
        alert = getIntent().getStringExtra("alert");
        id = getIntent().getStringExtra("id");
        businessId = getIntent().getStringExtra("businessId");
        initWidget();
        setData();
    }




    /**
     * 初始化布局
     */
    private void initWidget() {
        back = (ImageView) findViewById(R.id.iv_title_left);
        title = (TextView) findViewById(R.id.tv_title_middle);
        news_title = (TextView) findViewById(R.id.tv_news_title);
        date = (TextView) findViewById(R.id.tv_news_detail_date);
        content = (TextView) findViewById(R.id.tv_news_content);
        contract_id = (TextView) findViewById(R.id.tv_news_contract_id);
        news_detail = (TextView) findViewById(R.id.tv_news_detail);
        rl_contract_datail = (RelativeLayout) findViewById(R.id.rl_contract_detail);
        tv_check_contract_end = (TextView) findViewById(R.id.tv_check_contract_end);
        title.setText("消息详情");
        back.setOnClickListener(this);
        // The back arrow and the contract row both go to onClick; the row is only visible for the
        // types that call initData.
        rl_contract_datail.setOnClickListener(this);
    }

    @Override
    protected void addToList() {
        // Registers this activity with the application object only when that object exists; the
        // two list activities leave this hook empty.
        if (app != null) {
            app.addActivity(this);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_title_left:
                finish();
                break;
            case R.id.rl_contract_detail:
                // 跳转到合同详情
                Intent intent = new Intent(this, ContractDetailsActivity.class);
                // Holds the URL-encoded form of type if initData has run.
                intent.putExtra("businessId", businessId);
                intent.putExtra("type", type);
                startActivity(intent);
                break;
        }
    }


    /**
     * 设置数据
     */
    public void setData() {
        // A null or empty type leaves the title and contract views as the layout defines them.
        if (!CommonUtils.isNull(type)) {
            news_title.setText(type);
            // The first two type values take the same path: they show the contract row and fetch
            // its number.
            if (type.equals("收房合同到期")) {
                tv_check_contract_end.setVisibility(View.VISIBLE);
                rl_contract_datail.setVisibility(View.VISIBLE);
                initData();
            } else if (type.equals("出房合同到期")) {
                tv_check_contract_end.setVisibility(View.VISIBLE);
                rl_contract_datail.setVisibility(View.VISIBLE);
                initData();
            } else if (type.equals("合同到期")) {
                tv_check_contract_end.setVisibility(View.INVISIBLE);
                rl_contract_datail.setVisibility(View.INVISIBLE);
                contract_id.setVisibility(View.GONE);
            } else {
                // Any other type hides the row and the check text but leaves the contract number
                // view in place.
                tv_check_contract_end.setVisibility(View.INVISIBLE);
                rl_contract_datail.setVisibility(View.INVISIBLE);
            }
        }

        if (!CommonUtils.isNull(createTime)) {
            date.setText(createTime);
        }

        if (!CommonUtils.isNull(alert)) {
            content.setText(alert);
        }
    }



    public void initData() {
        RequestParams params = new RequestParams();
        params.addQueryStringParameter("businessId", businessId);
        try {
            // Percent-encodes the type before it is added as a query parameter. Every Java
            // platform supports UTF-8, so the catch below is not expected to run.
            type = URLEncoder.encode(type, "UTF-8");
            params.addQueryStringParameter("type", type);
            MyHttpRequest.sendNetRequest(mContext,
                    HttpRequest.HttpMethod.GET,
                    "http://203.0.113.10:20005/api/houseKeeper/getMsg",
                    params,
                    new MyHttpRequest.MySuccessListener() {
                        @Override
                        public void onSuccess(String response) {
                            LogUtil.e("TAG", "消息详情==>" + response);
                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                // The contract number is the first element of the data array. A
                                // missing data key or an empty array throws JSONException, which
                                // is caught and leaves the text unchanged.
                                JSONArray data = jsonObject.getJSONArray("data");
                                LogUtil.e("合同号", data.get(0));
                                contract_id.setText("合同号：" + data.get(0).toString());
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }, new MyHttpRequest.MyFailListener() {
                        // A failed request does nothing, so the contract number view keeps its
                        // layout text.
                        @Override
                        public void onFail(HttpException error, String s) {

                        }
                    });
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }
}
