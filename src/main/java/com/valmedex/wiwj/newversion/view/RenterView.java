/*
 * Tenant information form section. onCreateView inflates the layout, and initView looks up eight
 * EditText fields: tenant name, phone, sex, room, toilet, two cost fields and client. setData
 * takes a raw Object and does nothing, and no field's text is read or set here. The inputs
 * therefore keep whatever the layout defines or the user types.
 */
package com.valmedex.wiwj.newversion.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.valmedex.wiwj.R;
import com.valmedex.wiwj.newversion.interf.PublicViewImp;

/**
 * 描述： 租客信息
 */

public class RenterView implements PublicViewImp {
    private ViewGroup mViewGroup;
    private Context mContext;
    private View view;
    private EditText mEtTenantName;
    private EditText mEtPhone;
    private EditText et_sex;
    private EditText et_room;
    private EditText et_toilet;
    private EditText et_cost1;
    private EditText et_cost2;
    private EditText et_client;

    public RenterView(Context context, ViewGroup vp) {
        mContext = context;
        mViewGroup = vp;

    }

    @Override
    public View onCreateView() {
        view = LayoutInflater.from(mContext).inflate(R.layout.view_renter, mViewGroup, false);
        initView();
        return view;
    }

    /**
     * The fields are looked up from the inflated root, not from mViewGroup, so this must run after
     * inflation.
     */
    private void initView() {
        mEtTenantName = view.findViewById(R.id.et_tenant_name);
        mEtPhone = view.findViewById(R.id.et_phone);
        et_sex = view.findViewById(R.id.et_sex);
        et_room = view.findViewById(R.id.et_room);
        et_toilet = view.findViewById(R.id.et_toilet);
        et_cost1 = view.findViewById(R.id.et_cost1);
        et_cost2 = view.findViewById(R.id.et_cost2);
        et_client = view.findViewById(R.id.et_client);
    }

    @Override
    public void setData(Object object) {

    }
}
