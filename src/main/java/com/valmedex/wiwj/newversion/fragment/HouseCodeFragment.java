/*
 * Lets the user type a house code as a filter condition and reports each text change at once to a
 * listener, as a FilterModel under key "houseCode". The starting text comes from the arguments
 * written by getInstance. A "重置" message on the default EventBus empties the field. Changes are
 * only reported after a listener is attached through setFilterSelected; while it is null they are
 * dropped.
 */
package com.valmedex.wiwj.newversion.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.valmedex.wiwj.R;
import com.valmedex.wiwj.newversion.base.BaseFragment;
import com.valmedex.wiwj.newversion.bean.FilterModel;
import com.valmedex.wiwj.newversion.bean.MyEventBus;
import com.valmedex.wiwj.newversion.interf.FilterSelectedListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 筛选-房源编码fragment
 */
public class HouseCodeFragment extends BaseFragment {
    private EditText mEtHouseCode;
    private FilterSelectedListener mFilterSelectedListener;


    public static HouseCodeFragment getInstance(String condition) {
        HouseCodeFragment fragment = new HouseCodeFragment();
        Bundle args = new Bundle();
        args.putString("houseCode", condition);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_house_code;
    }

    @Override
    protected void initView(View parent) {
        mEtHouseCode = (EditText) parent.findViewById(R.id.et_house_code);
        mEtHouseCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (mFilterSelectedListener != null) {
                    // The position argument is always 0 here, and the model carries the full
                    // current text, not just the changed part.
                    mFilterSelectedListener.filterSelected(new FilterModel("houseCode", s.toString()), 0);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Turning off the view's own state saving keeps a recreated fragment from restoring old
        // typed text, so the argument value set on the next line decides what is shown. Setting
        // that text also runs onTextChanged, which reports the initial value if a listener is
        // already attached.
        mEtHouseCode.setSaveEnabled(false);
        mEtHouseCode.setText(getSelectedCondition("houseCode"));
    }

    @Override
    protected void initData() {

    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(MyEventBus event) {
        if (event.getMessage().equals("重置")) {
            // Clearing the text fires onTextChanged, so the listener receives an empty house code
            // as the new condition.
            mEtHouseCode.setText("");
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs every time the fragment becomes visible again, so the check stops the same
        // object from being registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    protected String getSelectedCondition(String key) {
        // Returns null when the key is absent. The arguments bundle itself is created by
        // getInstance.
        return getArguments().getString(key, null);
    }

    public void setFilterSelected(FilterSelectedListener filterSelected) {
        this.mFilterSelectedListener = filterSelected;
    }
}
