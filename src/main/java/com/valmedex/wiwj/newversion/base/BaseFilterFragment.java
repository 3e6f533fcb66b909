/*
 * Shows a vertical list of filter options and reports the tapped option to a listener.
 * BaseFragment's onCreateView calls initView, which sets up the RecyclerView, and then initData.
 * initData asks the subclass for its options, builds the adapter, lets the subclass mark the
 * current selection, and then attaches the adapter. The listener passed to setFilterSelected may
 * be null, and then taps do nothing.
 */
package com.valmedex.wiwj.newversion.base;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.valmedex.wiwj.R;
import com.valmedex.wiwj.newversion.adapter.FilterFragmentAdapter;
import com.valmedex.wiwj.newversion.bean.FilterModel;
import com.valmedex.wiwj.newversion.interf.FilterSelectedListener;
import com.valmedex.wiwj.newversion.interf.RecyclerViewOnItemClickListener;

import java.util.List;

public abstract class BaseFilterFragment extends BaseFragment {
    private RecyclerView mRvFragmentFilter;
    private FilterSelectedListener mFilterSelectedListener;
    private List<FilterModel> mFilterModels;
    protected FilterFragmentAdapter filterFragmentAdapter;


    @Override
    protected int getContentView() {
        return R.layout.fragment_filter;
    }

    @Override
    protected void initView(View rootView) {
        mRvFragmentFilter = (RecyclerView) rootView.findViewById(R.id.rv_fragment_filter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        mRvFragmentFilter.setLayoutManager(layoutManager);
    }

    @Override
    protected void initData() {
        // The list is kept in a field so the click handler can look up a model by position.
        // Subclasses must return a non-null list.
        mFilterModels = getFilterModels();
        filterFragmentAdapter = new FilterFragmentAdapter(mFilterModels);
        // This runs after the adapter exists but before it is attached, so a subclass can set the
        // selected item on filterFragmentAdapter.
        setSelectedCondition();
        mRvFragmentFilter.setAdapter(filterFragmentAdapter);

        filterFragmentAdapter.setOnItemClickListener(new RecyclerViewOnItemClickListener<FilterModel>() {
            @Override
            public void onItemClick(FilterModel data, int position) {
                if (mFilterSelectedListener != null) {
                    // The model is taken from the held list by position rather than from the data
                    // argument.
                    FilterModel filterModel = mFilterModels.get(position);
                    mFilterSelectedListener.filterSelected(filterModel, position);
                }
            }
        });
    }

    public void setFilterSelected(FilterSelectedListener listener) {
        mFilterSelectedListener = listener;

    }

    protected abstract void setSelectedCondition();

    @NonNull
    protected abstract List<FilterModel> getFilterModels();

    protected String getSelectedCondition(String key) {
        // Returns null when the key is absent. getArguments() must not be null, so the fragment
        // needs arguments before this is called.
        return getArguments().getString(key, null);
    }

}
