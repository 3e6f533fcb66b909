/*
 * Shows a vertical list of indoor-facility items that the caller supplies. actionStart puts the
 * list in a static field and then starts the activity, and initView later gives that same list to
 * MoreInsidePlantAdapter, so actionStart must run before the screen is created. The title bar
 * shows only a back arrow, which closes the screen.
 */
package com.valmedex.wiwj.newversion.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valmedex.wiwj.R;
import com.valmedex.wiwj.newversion.adapter.MoreInsidePlantAdapter;
import com.valmedex.wiwj.newversion.base.BaseActivity;
import com.valmedex.wiwj.newversion.bean.InsidePlantBean;

import java.util.List;

public class MoreInsidePlantActivity extends BaseActivity implements View.OnClickListener {

    private ImageView iv_human;
    private TextView tv_center;
    private ImageView iv_news;
    private TextView tv_right;
    private RecyclerView mRvMoreInside;
    /**
     * The list passes from actionStart to initView through this static field, not through the
     * Intent, so a later actionStart call replaces it for every instance; if the activity is
     * launched any other way it may be null here.
     */
    private static List<InsidePlantBean> sPlantBeanList;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_inside_plant;
    }

    public static void actionStart(Context context, List<InsidePlantBean> plantBeanList){
        sPlantBeanList = plantBeanList;
        Intent intent = new Intent(context, MoreInsidePlantActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initTitle() {
        iv_human = (ImageView) findViewById(R.id.iv_human);
        iv_human.setImageResource(R.drawable.arrow_left);
        iv_human.setOnClickListener(this);
        tv_center = (TextView) findViewById(R.id.tv_center);
        tv_center.setText("室内设施");

        iv_news = (ImageView) findViewById(R.id.iv_news);
        iv_news.setVisibility(View.GONE);
        tv_right = (TextView) findViewById(R.id.tv_right);
        tv_right.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        mRvMoreInside = (RecyclerView) findViewById(R.id.rv_more_inside);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext,LinearLayoutManager.VERTICAL,false);
        mRvMoreInside.setLayoutManager(layoutManager);
        // The adapter gets the list reference that exists at this moment; replacing sPlantBeanList
        // afterwards does not change what this screen shows.
        MoreInsidePlantAdapter adapter = new MoreInsidePlantAdapter(mContext, sPlantBeanList);
        mRvMoreInside.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        // Only iv_human is given this listener, so the back arrow is the only case.
        switch (v.getId()) {
            case R.id.iv_human:
                finish();
                break;
        }
    }
}
