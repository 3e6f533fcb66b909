/*
 * Shows indoor facilities as an icon grid. setData merges the comma-separated getIndoorsJJ and
 * getIndoors strings, in that order, into a name list. Each name is mapped to an icon through
 * HouseInfoUtils and passed to InsidePlantAdapter as an InsidePlantBean. With more than five items
 * the grid uses five columns, and a "更多" entry at index 4 opens MoreInsidePlantActivity with the
 * full list. With no names, the whole section is hidden.
 */
package com.valmedex.wiwj.newversion.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.valmedex.wiwj.R;
import com.valmedex.wiwj.newversion.activity.MoreInsidePlantActivity;
import com.valmedex.wiwj.newversion.adapter.InsidePlantAdapter;
import com.valmedex.wiwj.newversion.bean.InsidePlantBean;
import com.valmedex.wiwj.newversion.bean.RentHouseDetailsBean;
import com.valmedex.wiwj.newversion.interf.PublicViewImp;
import com.valmedex.wiwj.newversion.utils.HouseInfoUtils;
import com.valmedex.wiwj.widget.MyGridView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 描述： 室内配套
 */
public class InsidePlantsView implements PublicViewImp<RentHouseDetailsBean.DataBean> {
    private ViewGroup mViewGroup;
    private Context mContext;
    private View view;
    private MyGridView gv_inside_plant;
    private LinearLayout ll_inside_plant;


    public InsidePlantsView(Context context, ViewGroup vp) {
        mContext = context;
        mViewGroup = vp;
    }

    @Override
    public View onCreateView() {
        view = LayoutInflater.from(mContext).inflate(R.layout.view_insideplant, mViewGroup, false);
        initView();
        return view;
    }

    private void initView() {
        ll_inside_plant = view.findViewById(R.id.ll_inside_plant);
        gv_inside_plant = view.findViewById(R.id.gv_inside_plant);
    }

    @Override
    public void setData(RentHouseDetailsBean.DataBean bean) {
        // Returns early only when both strings are null; empty strings fall through to the
        // emptiness check below.
        if (bean.getIndoors() == null && bean.getIndoorsJJ() == null) {
            ll_inside_plant.setVisibility(View.GONE);
            return;
        }
        List<String> plantNames = new ArrayList<>();
        // 解析JJ配套
        if (!TextUtils.isEmpty(bean.getIndoorsJJ())) {
            // split keeps empty names between commas, so "a,,b" gives three items, but it drops
            // trailing empty ones.
            plantNames.addAll(Arrays.asList(bean.getIndoorsJJ().split(",")));
        }
        // 解析室内设施
        if (!TextUtils.isEmpty(bean.getIndoors())) {
            plantNames.addAll(Arrays.asList(bean.getIndoors().split(",")));
        }

        if (plantNames.isEmpty()) {
            ll_inside_plant.setVisibility(View.GONE);
            return;
        }
        // 替换成图片和文字
        final List<InsidePlantBean> plantBeanList = new ArrayList<>();
        for (String str : plantNames) {
            int resId = HouseInfoUtils.getInsidePlantImage(str);
            plantBeanList.add(new InsidePlantBean(str, resId));
        }

        // 数量大于5 进行数据处理 使第五个显示更多
        final int numColumns;
        int size = plantBeanList.size();
        // For example, 7 items become 8: "更多" goes in at index 4 and pushes the fifth facility to
        // index 5. With 5 columns, the first row is four facilities followed by "更多".
        if (size > 5) {
            numColumns = 5;
            plantBeanList.add(4, new InsidePlantBean("更多", R.mipmap.btn_more_icon));
        } else {
            // Six or fewer items... rather, up to five items fill one row exactly; for example 3
            // items give 3 columns.
            numColumns = size;
        }
        gv_inside_plant.setNumColumns(numColumns);
        InsidePlantAdapter adapter = new InsidePlantAdapter(mContext, plantBeanList);
        gv_inside_plant.setAdapter(adapter);
        gv_inside_plant.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Matches on the name, so a facility whose own name is "更多" also opens the list.
                // The list passed on includes the inserted "更多" entry.
                if ("更多".equals(plantBeanList.get(position).name)) {
                    MoreInsidePlantActivity.actionStart(mContext, plantBeanList);
                }
            }
        });
    }
}
