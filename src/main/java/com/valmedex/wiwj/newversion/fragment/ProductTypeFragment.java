/*
 * Two-column product filter: the left list holds product types and the right list holds the
 * sub-types of the tapped type. Two types are built locally in initData; the "风格" and "普通" types
 * come from separate "/v1/getDictData" requests. Tapping a type fills the right list with its
 * sub-types, selects the first one and reports ("productType", flag) to the listener; tapping a
 * sub-type reports ("productSubType", id). initData adds to the list that initView creates, and
 * clicks only reach a caller after setFilterSelected.
 */
package com.valmedex.wiwj.newversion.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.valmedex.wiwj.R;
import com.valmedex.wiwj.net.callback.StringCallback;
import com.valmedex.wiwj.newversion.adapter.FilterProductSubTypeAdapter;
import com.valmedex.wiwj.newversion.adapter.FilterProductTypeAdapter;
import com.valmedex.wiwj.newversion.api.HttpHelper;
import com.valmedex.wiwj.newversion.base.BaseFragment;
import com.valmedex.wiwj.newversion.bean.FilterModel;
import com.valmedex.wiwj.newversion.bean.ProductSubType;
import com.valmedex.wiwj.newversion.bean.ProductType;
import com.valmedex.wiwj.newversion.bean.ProductTypeParameter;
import com.valmedex.wiwj.newversion.constant.Constants;
import com.valmedex.wiwj.newversion.interf.FilterSelectedListener;
import com.valmedex.wiwj.newversion.interf.RecyclerViewOnItemClickListener;
import com.valmedex.wiwj.newversion.utils.JsonUtil;
import com.valmedex.wiwj.newversion.utils.SpUtils;
import com.valmedex.wiwj.newversion.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class ProductTypeFragment extends BaseFragment {

    private FilterProductTypeAdapter mProductTypeAdapter;
    private FilterProductSubTypeAdapter mProductSubTypeAdapter;

    //产品类别模型
    private List<ProductType> productTypeList;
    //产品子分类
    private List<ProductSubType> productSubTypeList;
    /**
     * One shared entry with a null id, inserted first in every sub-type list, so choosing it
     * reports a null productSubType.
     */
    private ProductSubType productSubTypeUnlimited = new ProductSubType(null, "不限");

    private FilterSelectedListener mFilterSelectedListener;

    @Override
    protected int getContentView() {
        return R.layout.fragment_product_type;
    }

    @Override
    protected void initView(View content) {
        //用户偏好存储
        int productType = SpUtils.getInt("productType", 0);
        // Stored row indices, 0 meaning the first row. The sub-type list is still empty here, and
        // setView resets its selection to 0 on the first type tap.
        int productSubType = SpUtils.getInt("productSubType", 0);

        // Capacity 4 matches the two local types plus the two fetched ones; it is only a sizing
        // hint.
        productTypeList = new ArrayList<>(4);
        productSubTypeList = new ArrayList<>();

        RecyclerView rvProductType = (RecyclerView) content.findViewById(R.id.rv_product_type);
        rvProductType.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mProductTypeAdapter = new FilterProductTypeAdapter(productTypeList);
        mProductTypeAdapter.setSelectedItem(productType);
        rvProductType.setAdapter(mProductTypeAdapter);

        mProductTypeAdapter.setOnItemClickListener(new RecyclerViewOnItemClickListener<ProductType>() {
            @Override
            public void onItemClick(ProductType productType, int position) {

                // The right column is rebuilt before the listener is told, so both columns agree
                // when the caller reacts.
                setView(productType);

                if (mFilterSelectedListener != null) {
                    // The "不限" type reports a null flag.
                    mFilterSelectedListener.filterSelected(new FilterModel("productType", productType.productTypeFlag), position);
                }
            }
        });

        RecyclerView rvProductSubType = (RecyclerView) content.findViewById(R.id.rv_product_sub_type);
        rvProductSubType.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mProductSubTypeAdapter = new FilterProductSubTypeAdapter(productSubTypeList);
        mProductSubTypeAdapter.setSelectedItem(productSubType);
        rvProductSubType.setAdapter(mProductSubTypeAdapter);

        mProductSubTypeAdapter.setOnItemClickListener(new RecyclerViewOnItemClickListener<ProductSubType>() {
            @Override
            public void onItemClick(ProductSubType productSubType, int position) {
                if (mFilterSelectedListener != null) {
                    mFilterSelectedListener.filterSelected(new FilterModel("productSubType", productSubType.id), position);
                }
            }
        });
    }

    private void setView(ProductType productType) {
        productSubTypeList.clear();
        // Copies references into the adapter's own list instance instead of replacing it, which
        // the adapter depends on.
        productSubTypeList.addAll(productType.productSubTypeList);
        // Index 0 is always the shared unlimited entry for the fetched types and the single entry
        // for the local ones.
        mProductSubTypeAdapter.setSelectedItem(0);//default select first item
        mProductSubTypeAdapter.notifyDataSetChanged();
    }

    @Override
    protected void initData() {

        ArrayList<ProductSubType> productSubTypes1 = new ArrayList<>(1);
        productSubTypes1.add(productSubTypeUnlimited);
        productTypeList.add(new ProductType(null, "不限", productSubTypes1));

        ArrayList<ProductSubType> productSubTypes2 = new ArrayList<>(1);
        productSubTypes2.add(new ProductSubType(null, "park"));
        productTypeList.add(new ProductType(Constants.PRODUCT_TYPE_PARK_FLAG, "Park", productSubTypes2));

        // Both requests run at once and can return in either order. "风格" is always placed at
        // position 2 and "普通" after it, so a stored productType index keeps its meaning.
        getProductStyle();
        getProductCommon();
    }

    private void getProductCommon() {

        ProductTypeParameter productTypeParameter = new ProductTypeParameter(Constants.PRODUCT_TYPE_COMMON);
        HttpHelper.postJson("/v1/getDictData", JsonUtil.toJsonString(productTypeParameter), new StringCallback() {

            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                // The same class doubles as the response envelope, read for success, data and
                // errorMsg.
                ProductSubType productSubType = JsonUtil.toObject(response, ProductSubType.class);
                if (productSubType.success) {
                    setProductCommonData(productSubType.data);
                } else {
                    ToastUtil.showToast(productSubType.errorMsg);
                }
            }
        });
    }

    private void setProductCommonData(List<ProductSubType> data) {
        // Mutates the received list: for example, three server sub-types become four, with the
        // unlimited entry at index 0.
        data.add(0, productSubTypeUnlimited);
        productTypeList.add(new ProductType(Constants.PRODUCT_TYPE_COMMON_FLAG, "普通", data));
        mProductTypeAdapter.notifyDataSetChanged();
    }

    private void getProductStyle() {
        ProductTypeParameter productTypeParameter = new ProductTypeParameter(Constants.PRODUCT_TYPE_STYLE);
        HttpHelper.postJson("/v1/getDictData", JsonUtil.toJsonString(productTypeParameter), new StringCallback() {

            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                ProductSubType productSubType = JsonUtil.toObject(response, ProductSubType.class);
                if (productSubType.success) {
                    setProductStyleData(productSubType.data);
                } else {
                    ToastUtil.showToast(productSubType.errorMsg);
                }
            }
        });
    }

    private void setProductStyleData(List<ProductSubType> data) {
        data.add(0, productSubTypeUnlimited);
        // Index 2 is always valid because initData adds the two local types before either request
        // is sent.
        productTypeList.add(2, new ProductType(Constants.PRODUCT_TYPE_STYLE_FLAG, "风格", data));
        mProductTypeAdapter.notifyDataSetChanged();
    }

    /**
     * Without a listener, clicks still update the columns but report nothing.
     */
    public void setFilterSelected(FilterSelectedListener filterSelectedListener) {
        mFilterSelectedListener = filterSelectedListener;
    }
}
