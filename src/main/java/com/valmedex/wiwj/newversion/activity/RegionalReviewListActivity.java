/*
 * Shows a two-tab review list, both tabs backed by ManagerAuditFragment built with a different
 * argument. initView opens the first tab. onClick switches tabs, logs an event and flips the two
 * tabs' selected state. selectFragment creates each fragment on first use and otherwise reuses it,
 * hiding the other through hideAllFragment in the same transaction.
 */
package com.valmedex.wiwj.newversion.activity;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valmedex.wiwj.R;
import com.valmedex.wiwj.newversion.base.BaseActivity;
import com.valmedex.wiwj.newversion.fragment.ManagerAuditFragment;

/**
 * Describe：待审核列表
 */

public class RegionalReviewListActivity extends BaseActivity implements View.OnClickListener {

    private TextView
            tv_recommend,
            tv_evaluate;
    private ImageView iv_human;
    /**
     * Created lazily by selectFragment(1), so it stays null until the second tab is first chosen.
     */
    private ManagerAuditFragment mHasAuditFragment;
    /**
     * Created lazily by selectFragment(0), which initView calls, so it exists once the screen is
     * set up.
     */
    private ManagerAuditFragment mNotAuditFragment;
    private FragmentManager mFragmentManager;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_regional_review_list;
    }

    @Override
    protected void initTitle() {
        iv_human = (ImageView) findViewById(R.id.iv_human);
        iv_human.setImageResource(R.drawable.arrow_left);
        iv_human.setOnClickListener(this);

        tv_recommend = (TextView) findViewById(R.id.tv_recommend);
        tv_recommend.setText("未审核");
        tv_recommend.setOnClickListener(this);

        tv_evaluate = (TextView) findViewById(R.id.tv_evaluate);
        tv_evaluate.setText("已审核");
        tv_evaluate.setOnClickListener(this);
    }

    @Override
    protected void initView() {
        mFragmentManager = getSupportFragmentManager();
        // Opens on the first tab; the manager must be assigned first because selectFragment begins
        // its transaction on it.
        selectFragment(0);
        tv_recommend.setSelected(true);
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
                onEvent(mContext,"a_hp_todolist_review_todo");
                selectFragment(0);
                tv_recommend.setSelected(true);
                tv_evaluate.setSelected(false);
                break;
            case R.id.tv_evaluate:
                onEvent(mContext,"a_hp_todolist_review_done");
                selectFragment(1);
                tv_recommend.setSelected(false);
                tv_evaluate.setSelected(true);
                break;

        }
    }

    /**
     * Index 0 uses mNotAuditFragment, built with "0", and index 1 uses mHasAuditFragment, built
     * with "1". Their tags are "Fragment0" and "Fragment1".
     */
    private void selectFragment(int index) {
        FragmentTransaction fragmentTransaction = mFragmentManager
                .beginTransaction();

        // Hiding comes before creation, so a fragment made in this call is still null here and
        // stays visible once added. For example, on the first tap of the second tab, the first
        // fragment is hidden and the second is added, which alone makes it visible.
        hideAllFragment(fragmentTransaction);
        switch (index) {
            case 0:
                if (mNotAuditFragment == null) {
                    mNotAuditFragment = new ManagerAuditFragment("0");
                    fragmentTransaction.add(R.id.fl_fragment_list,
                            mNotAuditFragment, "Fragment" + index);
                } else {
                    // An existing fragment was hidden just above, so it must be shown again
                    // explicitly.
                    fragmentTransaction.show(mNotAuditFragment);
                }
                break;

            case 1:
                if (mHasAuditFragment == null) {
                    mHasAuditFragment = new ManagerAuditFragment("1");
                    fragmentTransaction.add(R.id.fl_fragment_list,
                            mHasAuditFragment, "Fragment" + index);
                } else {
                    fragmentTransaction.show(mHasAuditFragment);
                }
                break;
            // Any other index commits a transaction that only hides, which leaves the container
            // empty.
            default:
                break;
        }
        fragmentTransaction.commit();

    }

    /**
     * Hides each fragment created so far; null fields are skipped because they were never added.
     */
    private void hideAllFragment(FragmentTransaction fragmentTransaction) {
        if (mNotAuditFragment != null) {
            fragmentTransaction.hide(mNotAuditFragment);
        }
        if (mHasAuditFragment != null) {
            fragmentTransaction.hide(mHasAuditFragment);
        }
    }
}
