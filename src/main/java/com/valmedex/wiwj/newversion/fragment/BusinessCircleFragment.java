/*
 * Business-circle filter page whose options come from the server instead of a fixed list. initData
 * lets the base class set up first, then posts an empty BaseRequestBean as JSON. A successful
 * reply fills filterModels through setData and refreshes filterFragmentAdapter; a failed reply
 * shows errorMsg as a toast, and a network error is only logged. The current selection travels in
 * the fragment arguments under "businessCircle".
 */
package com.valmedex.wiwj.newversion.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.valmedex.wiwj.net.callback.StringCallback;
import com.valmedex.wiwj.newversion.api.HttpHelper;
import com.valmedex.wiwj.newversion.base.BaseFilterFragment;
import com.valmedex.wiwj.newversion.bean.BaseRequestBean;
import com.valmedex.wiwj.newversion.bean.BusinessCircleListBean;
import com.valmedex.wiwj.newversion.bean.FilterModel;
import com.valmedex.wiwj.newversion.utils.JsonUtil;
import com.valmedex.wiwj.newversion.utils.LogUtil;
import com.valmedex.wiwj.newversion.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 商圈筛选
 */
public class BusinessCircleFragment extends BaseFilterFragment {

    /**
     * Stores the current selection under "businessCircle", the key setSelectedCondition reads back
     * through getSelectedCondition.
     */
    public static BusinessCircleFragment getInstance(String businessCircle) {
        BusinessCircleFragment fragment = new BusinessCircleFragment();
        Bundle bundle = new Bundle();
        bundle.putString("businessCircle", businessCircle);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initData() {
        super.initData();
        getBusinessCircle();
    }

    @Override
    protected void setSelectedCondition() {
        String businessCircle = getSelectedCondition("businessCircle");
        filterFragmentAdapter.setSelectedCondition(businessCircle);
    }

    private void getBusinessCircle() {
        HttpHelper.postJson("/common/businessCircle/getBusinessCircleForHousekeeper", JsonUtil.toJsonString(new BaseRequestBean()), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                LogUtil.e("BusinessCircleFragment", e.toString());
            }

            @Override
            public void onResponse(String response, int i) {
                BusinessCircleListBean businessCircleListBean = JsonUtil.toObject(response, BusinessCircleListBean.class);
                if (businessCircleListBean.success) {
                    setData(businessCircleListBean);
                } else {
                    ToastUtil.showToast(businessCircleListBean.errorMsg);
                }


            }
        });
    }

    @Override
    @NonNull
    protected List<FilterModel> getFilterModels() {
        // Returns the field itself, which is empty until setData runs, so the list handed over
        // here is the same one filled later.
        return filterModels;
    }

    List<FilterModel> filterModels = new ArrayList<>();

    public void setData(BusinessCircleListBean bean) {
        //商圈列表，首项为不限
        List<BusinessCircleListBean> data = bean.data;
        // An empty value marks the unrestricted option, and each circle after it uses its id as
        // value, so the unrestricted entry sits at index 0 on the first load.
        filterModels.add(new FilterModel("不限", "businessCircle", ""));
        for (BusinessCircleListBean buscircleInfo : data) {
            filterModels.add(new FilterModel(buscircleInfo.buscirName, "businessCircle", buscircleInfo.id));
        }
        // The adapter refresh must follow the additions for the new options to appear.
        filterFragmentAdapter.notifyDataSetChanged();
    }
}
