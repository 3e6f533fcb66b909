/*
 * Hosts two tabbed lists in one container, a RecommendFragment and an EvaluateFragment, switched
 * by two title TextViews. initView picks the starting tab from the launching Intent's flags, and
 * onClick switches tabs afterwards, both through selectFragment. Fragments are created on first
 * selection and kept in mFragmentHashSet, which hideFragment walks so that every other created
 * fragment is hidden in the same transaction that shows the chosen one. The tabs' selected state
 * is set by the callers, separately from the fragment switch.
 */
package com.valmedex.wiwj.newversion.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valmedex.wiwj.R;
import com.valmedex.wiwj.newversion.base.BaseActivity;
import com.valmedex.wiwj.newversion.fragment.EvaluateFragment;
import com.valmedex.wiwj.newversion.fragment.RecommendFragment;

import java.util.HashSet;
import java.util.Set;

public class RecommendListActivity extends BaseActivity implements View.OnClickListener {

    private TextView
            tv_recommend,
            tv_evaluate;
    private ImageView iv_human;
    private RecommendFragment mRecommendFragment;
    private EvaluateFragment mEvaluateFragment;
    private FragmentManager mFragmentManager;
    /**
     * Holds every fragment added so far, at most the two fields above, so hideFragment need not
     * know which ones exist yet.
     */
    private Set<Fragment> mFragmentHashSet = new HashSet<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recommendlist;
    }

    @Override
    protected void initTitle() {
        iv_human = (ImageView) findViewById(R.id.iv_human);
        iv_human.setImageResource(R.drawable.arrow_left);
        iv_human.setOnClickListener(this);

        tv_recommend = (TextView) findViewById(R.id.tv_recommend);
        tv_recommend.setText("推荐单");
        tv_recommend.setOnClickListener(this);

        tv_evaluate = (TextView) findViewById(R.id.tv_evaluate);
        tv_evaluate.setText("评估单");
        tv_evaluate.setOnClickListener(this);
    }

    @Override
    protected void initView() {
        // The Intent flags act as the tab choice here: 0 opens the evaluate list (index 1), and 1
        // opens the recommend list (index 0). Any other value shows no fragment and selects no tab
        // until the user taps one.
        int flags = getIntent().getFlags();
        // Must be set before selectFragment is called, since it begins its transaction on this
        // manager.
        mFragmentManager = getSupportFragmentManager();
        switch (flags) {
            case 0:
                selectFragment(1);
                tv_evaluate.setSelected(true);
                break;
            case 1:
                selectFragment(0);
                tv_recommend.setSelected(true);
                break;
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_human:
                finish();
                break;
            case R.id.tv_recommend:
                onEvent(mContext,"a_hp_pubh_list_valuation_recom");
                selectFragment(0);
                tv_recommend.setSelected(true);
                tv_evaluate.setSelected(false);
                break;
            case R.id.tv_evaluate:
                onEvent(mContext,"a_hp_pubh_list_valuation_val");
                selectFragment(1);
                tv_recommend.setSelected(false);
                tv_evaluate.setSelected(true);
                break;
        }
    }


    private void selectFragment(int index) {
        FragmentTransaction fragmentTransaction = mFragmentManager.beginTransaction();
        switch (index) {
            case 0:
                // First selection only: the fragment is added under its class's simple name as tag
                // and registered in the set, and later selections reuse the same instance.
                if (mRecommendFragment == null) {
                    mRecommendFragment = new RecommendFragment();
                    fragmentTransaction.add(R.id.fl_fragment_list, mRecommendFragment, RecommendFragment.class.getSimpleName());
                    mFragmentHashSet.add(mRecommendFragment);
                }
                // Runs after the add, so the set already holds the new fragment, and the equals
                // check keeps it from being hidden. For example, with recommend shown and evaluate
                // tapped for the first time, recommend is hidden and evaluate is added and shown
                // in one commit.
                hideFragment(fragmentTransaction, mRecommendFragment);
                fragmentTransaction.show(mRecommendFragment);
                break;
            case 1:
                if (mEvaluateFragment == null) {
                    mEvaluateFragment = new EvaluateFragment();
                    fragmentTransaction.add(R.id.fl_fragment_list, mEvaluateFragment, EvaluateFragment.class.getSimpleName());
                    mFragmentHashSet.add(mEvaluateFragment);
                }
                hideFragment(fragmentTransaction, mEvaluateFragment);
                fragmentTransaction.show(mEvaluateFragment);
                break;
        }
        // A single commit applies the add, the hides and the show together.
        fragmentTransaction.commit();
    }

    /**
     * 隐藏所有Fragment，除cls以外
     */
    private void hideFragment(FragmentTransaction ft, Fragment cls) {
        for (Fragment fragment : mFragmentHashSet) {
            if (!fragment.equals(cls)) {
                ft.hide(fragment);
            }
        }
    }
}
