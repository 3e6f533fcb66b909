/*
 * Main screen with a bottom RadioGroup of three tabs over one fragment container. initData starts
 * the background service, reads the stored login role, gets the fragment manager and shows the
 * home fragment that selectRloe picks for that role. selectFragment creates each of six fragments
 * the first time it is needed and adds it to the container and to mFragmentHashSet. It then hides
 * every other added fragment and shows the chosen one in a single transaction, so fragments keep
 * their state across tab switches. The home tab maps to fragment 0, 1, 4 or 5 by role, the rent
 * tab to 2, and the "my" tab to 3.
 */
package com.valmedex.wiwj.newversion.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.annotation.IdRes;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.valmedex.wiwj.R;
import com.valmedex.wiwj.newversion.base.BaseActivity;
import com.valmedex.wiwj.newversion.constant.Constants;
import com.valmedex.wiwj.newversion.fragment.BrokerFragment;
import com.valmedex.wiwj.newversion.fragment.ForRentFragment;
import com.valmedex.wiwj.newversion.fragment.HouseDirectorFragment;
import com.valmedex.wiwj.newversion.fragment.MyFragment;
import com.valmedex.wiwj.newversion.fragment.RegionalManagerFragment;
import com.valmedex.wiwj.newversion.fragment.ShopManagerFragment;
import com.valmedex.wiwj.newversion.service.ProtectService;
import com.valmedex.wiwj.newversion.utils.DialogUtils;
import com.valmedex.wiwj.newversion.utils.SpUtils;

import java.util.HashSet;
import java.util.Set;

/**
 * 功能 主页
 */
public class BrokerMainActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

    private RadioButton mHomeFragment;
    private RadioButton mRentFragment;
    private RadioGroup mAll;
    private BrokerFragment mBrokerFragment;
    private HouseDirectorFragment mHouseDirectorFragment;
    private ForRentFragment mForRentFragment;

    private MyFragment mMyFragment;
    private FragmentManager mFragmentManager;
    //用来存放Fragment的容器
    private Set<Fragment> mFragmentHashSet = new HashSet<>();
    private RadioButton mRbMyFragment;
    /**
     * Read once in initData. An absent or unrecognised role makes selectRloe show no home
     * fragment.
     */
    private String mLoginRole;
    private ShopManagerFragment mShopManagerFragment;
    private RegionalManagerFragment mRegionalManagerFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_broker_main;
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Calls the fragment's onResume directly so the broker home page can refresh when the
        // activity comes back from the background. No other fragment gets this call.
        if (mBrokerFragment != null) {
            mBrokerFragment.onResume();
        }
    }

    @Override
    protected void initView() {
        mAll = (RadioGroup) findViewById(R.id.rg_all);
        mHomeFragment = (RadioButton) findViewById(R.id.rb_home_fragment);
        mRentFragment = (RadioButton) findViewById(R.id.rb_rent_fragment);
        mRbMyFragment = (RadioButton) findViewById(R.id.rb_my_fragment);
        mAll.setOnCheckedChangeListener(this);
    }

    //初始化通知防杀服务
    private void initService() {
        Intent intent = new Intent(this, ProtectService.class);
        startService(intent); // 开启服务
    }

    @Override
    protected void initData() {
        initService();
        // The fragment manager must be set before selectRloe runs, because selectFragment begins
        // its transaction on it.
        mLoginRole = SpUtils.getString("loginRole", null);
        //获取Fragment管理器
        mFragmentManager = getSupportFragmentManager();
        selectRloe();

        // Marks the home button as selected so its look matches the fragment just shown. This
        // selected flag is separate from the RadioGroup's checked state, and clearSelected resets
        // it on every tab change.
        mHomeFragment.setSelected(true);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {

        // All three buttons are unselected first and then only the checked one is marked, so
        // exactly one stays selected after any recognised id.
        clearSelected(false);
        switch (checkedId) {
            case R.id.rb_home_fragment: {
                mHomeFragment.setSelected(true);
                // The home tab has no fixed fragment; the login role decides it on every
                // selection.
                selectRloe();
            }
            break;
            case R.id.rb_rent_fragment: {
                mRentFragment.setSelected(true);
                selectFragment(2);
            }
            break;

            case R.id.rb_my_fragment: {
                mRbMyFragment.setSelected(true);
                selectFragment(3);
            }
            break;
            default:
                break;
        }


    }

    /**
     * 清空选中
     *
     * @param isSelected
     */
    private void clearSelected(boolean isSelected) {
        mHomeFragment.setSelected(isSelected);
        mRentFragment.setSelected(isSelected);
        mRbMyFragment.setSelected(isSelected);
    }

    /**
     * 选择需要显示的Fragment
     *
     * @param index
     */
    private void selectFragment(int index) {

        // One transaction holds the add, the hides and the show, and it is committed at the end.
        // Indexes 0 to 5 each pick a fragment; any other value commits an empty transaction.
        FragmentTransaction fragmentTransaction = mFragmentManager.beginTransaction();
        switch (index) {
            case 0:

                // Created only once, tagged with the class simple name; later selections reuse the
                // same instance.
                if (mBrokerFragment == null) {
                    mBrokerFragment = new BrokerFragment();
                    fragmentTransaction.add(R.id.fl_fragment, mBrokerFragment,
                            BrokerFragment.class.getSimpleName());
                    //存放Fragment
                    mFragmentHashSet.add(mBrokerFragment);
                }

                // Hiding runs after the add, so a newly created fragment is already in the set,
                // where hideFragment skips it.
                hideFragment(fragmentTransaction, mBrokerFragment);

                fragmentTransaction.show(mBrokerFragment);
                break;
            case 1:
                if (mHouseDirectorFragment == null) {
                    mHouseDirectorFragment = new HouseDirectorFragment();
                    fragmentTransaction.add(R.id.fl_fragment, mHouseDirectorFragment,
                            HouseDirectorFragment.class.getSimpleName());
                    mFragmentHashSet.add(mHouseDirectorFragment);

                }
                hideFragment(fragmentTransaction, mHouseDirectorFragment);
                fragmentTransaction.show(mHouseDirectorFragment);
                break;
            case 2:
                if (mForRentFragment == null) {
                    mForRentFragment = new ForRentFragment();
                    fragmentTransaction.add(R.id.fl_fragment, mForRentFragment,
                            ForRentFragment.class.getSimpleName());
                    mFragmentHashSet.add(mForRentFragment);
                }
                hideFragment(fragmentTransaction, mForRentFragment);
                fragmentTransaction.show(mForRentFragment);
                break;
            case 3:
                if (mMyFragment == null) {
                    mMyFragment = new MyFragment();
                    fragmentTransaction.add(R.id.fl_fragment, mMyFragment,
                            MyFragment.class.getSimpleName());
                    mFragmentHashSet.add(mMyFragment);
                }
                hideFragment(fragmentTransaction, mMyFragment);
                fragmentTransaction.show(mMyFragment);
                break;

            case 4:
                if (mShopManagerFragment == null) {
                    mShopManagerFragment = new ShopManagerFragment();
                    fragmentTransaction.add(R.id.fl_fragment, mShopManagerFragment,
                            ShopManagerFragment.class.getSimpleName());
                    mFragmentHashSet.add(mShopManagerFragment);
                }

                hideFragment(fragmentTransaction, mShopManagerFragment);

                fragmentTransaction.show(mShopManagerFragment);
                break;

            case 5:
                if (mRegionalManagerFragment == null) {
                    mRegionalManagerFragment = new RegionalManagerFragment();
                    fragmentTransaction.add(R.id.fl_fragment, mRegionalManagerFragment,
                            RegionalManagerFragment.class.getSimpleName());
                    mFragmentHashSet.add(mRegionalManagerFragment);
                }

                hideFragment(fragmentTransaction, mRegionalManagerFragment);

                fragmentTransaction.show(mRegionalManagerFragment);
                break;

            default:
                break;
        }
        fragmentTransaction.commit();
    }


    /**
     * Fragment.equals compares identity, so only the exact instance being shown stays visible.
     * Hiding an already hidden fragment changes nothing.
     */
    private void hideFragment(FragmentTransaction fragmentTransaction, Fragment fragmentShow) {
        for (Fragment fragment : mFragmentHashSet) {
            //隐藏除要显示的fragment以外已添加的fragment
            if (!fragment.equals(fragmentShow)) {
                fragmentTransaction.hide(fragment);
            }
        }
    }


    private void selectRloe() {

        // Calling equals on the constant means a null role cannot throw; a null role simply
        // matches no branch and nothing is shown.
        if (Constants.BROKER_ROLE.equals(mLoginRole)) {
            //当前角色是经纪人时候
            selectFragment(0);
        } else if (Constants.HOUSE_HAED.equals(mLoginRole) || Constants.HOUSEKEEPER_ROLE.equals(mLoginRole)) {
            // 当前是管理员时候
            selectFragment(1);

        } else if (Constants.MANAGER_ROLE.equals(mLoginRole)) {
            selectFragment(4);
            //门店经理
        } else if (Constants.REGIONAL_MANAGER.equals(mLoginRole)
                || Constants.BUSINESS_DIRECTOR.equals(mLoginRole)
                || Constants.DEPUTY_CHIEF.equals(mLoginRole)
                || Constants.DISTRICT_MANAGER.equals(mLoginRole)
                || Constants.REGIONAL_DIRECTOR.equals(mLoginRole) || Constants.MEET_MANAGER.equals(mLoginRole)
                || Constants.AGENCY_DIRECTOR.equals(mLoginRole)) {

            //区域经理
            selectFragment(5);

        }


    }

    //返回键弹出退出确认
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            DialogUtils.getConfirmDialog(mContext, "确定退出相寓work吗?",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // The stored values are wiped only on a confirmed exit. Cancelling
                            // leaves both the activity and the stored values untouched.
                            finish();
                            SpUtils.clear();
                        }
                    },
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).show();
            // Returning true consumes the back key, so default handling does not close the screen
            // before the user answers the dialog.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Resets the stored "last_condition" value to 0 whenever this screen is destroyed.
        SpUtils.putInt("last_condition", 0);

    }
}
