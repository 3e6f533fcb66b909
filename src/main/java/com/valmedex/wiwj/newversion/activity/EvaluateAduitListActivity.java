/*
 * Switches one container between two fragment tabs: EvaluateUnAduitFragment at position 0 and
 * EvaluateAduitFragment at position 1. Each fragment is created the first time it is selected,
 * added with its simple class name as tag, and recorded in mFragmentHashSet. Switching hides every
 * recorded fragment except the chosen one and shows the chosen one, so both fragments stay alive
 * and keep their state. Each tab's text view and underline view are marked selected as a pair to
 * match the visible fragment.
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
import com.valmedex.wiwj.newversion.fragment.EvaluateAduitFragment;
import com.valmedex.wiwj.newversion.fragment.EvaluateUnAduitFragment;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public class EvaluateAduitListActivity extends BaseActivity implements View.OnClickListener {

    private EvaluateUnAduitFragment mEvaluateUnAduitFragment;
    private EvaluateAduitFragment mEvaluateAduitFragment;

    /**
     * Fragments added so far; hideFragment walks this set, so a fragment must be recorded here to
     * be hidden when the other tab is chosen.
     */
    private Set<Fragment> mFragmentHashSet = new HashSet<>();
    private FragmentManager mFragmentManager;
    private TextView tv_center, tv_right, mTvUnaduit, mTvAduit;
    private ImageView iv_human, iv_news;
    private View mLine1, mLine2;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_evaluatelist;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initTitle() {
        iv_human = (ImageView) findViewById(R.id.iv_human);
        iv_human.setOnClickListener(this);
        tv_center = (TextView) findViewById(R.id.tv_center);
        tv_center.setText("评估单审核");
        iv_news = (ImageView) findViewById(R.id.iv_news);
        iv_news.setVisibility(View.GONE);
        tv_right = (TextView) findViewById(R.id.tv_right);
        tv_right.setVisibility(View.GONE);
    }

    @Override
    protected void initView() {
        mTvUnaduit = (TextView) findViewById(R.id.tv_unaduit);
        mTvUnaduit.setOnClickListener(this);
        mTvAduit = (TextView) findViewById(R.id.tv_aduit);
        mTvAduit.setOnClickListener(this);
        mLine1 = (View) findViewById(R.id.v_line1);
        mLine2 = (View) findViewById(R.id.v_line2);

        //获取fragment管理器
        mFragmentManager = getSupportFragmentManager();

        //初始化
        selectFragment(0);
        mTvUnaduit.setSelected(true);
        mLine1.setSelected(true);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_human:
                finish();
                break;
            case R.id.tv_unaduit:
                selectFragment(0);
                mTvUnaduit.setSelected(true);
                mLine1.setSelected(true);
                // The other tab's pair is cleared, so only one tab looks selected.
                mTvAduit.setSelected(false);
                mLine2.setSelected(false);
                break;
            case R.id.tv_aduit:
                selectFragment(1);
                mTvUnaduit.setSelected(false);
                mLine1.setSelected(false);
                mTvAduit.setSelected(true);
                mLine2.setSelected(true);
                break;
        }
    }

    private void selectFragment(int position) {
        // One transaction per switch, so the add, the hides and the show are committed together.
        FragmentTransaction beginTransaction = mFragmentManager.beginTransaction();
        switch (position) {
            case 0:
                // Created and added only once; later selections reuse the same instance and only
                // change its visibility.
                if (mEvaluateUnAduitFragment == null) {
                    mEvaluateUnAduitFragment = new EvaluateUnAduitFragment();
                    beginTransaction.add(R.id.fl_fragment_list, mEvaluateUnAduitFragment, mEvaluateUnAduitFragment.getClass().getSimpleName());
                    mFragmentHashSet.add(mEvaluateUnAduitFragment);
                }

                // Hides every other recorded fragment; on the very first call the set holds only
                // this one, so nothing is hidden.
                hideFragment(beginTransaction, mEvaluateUnAduitFragment);
                beginTransaction.show(mEvaluateUnAduitFragment);
                break;

            case 1:
                if (mEvaluateAduitFragment == null) {
                    mEvaluateAduitFragment = new EvaluateAduitFragment();
                    beginTransaction.add(R.id.fl_fragment_list, mEvaluateAduitFragment, mEvaluateAduitFragment.getClass().getSimpleName());
                    mFragmentHashSet.add(mEvaluateAduitFragment);
                }

                hideFragment(beginTransaction, mEvaluateAduitFragment);
                beginTransaction.show(mEvaluateAduitFragment);
                break;

        }
        // A position other than 0 or 1 commits an empty transaction.
        beginTransaction.commit();
    }

    private void hideFragment(FragmentTransaction beginTransaction, Fragment fragment) {
        Iterator<Fragment> iterator = mFragmentHashSet.iterator();
        while (iterator.hasNext()) {
            Fragment next = iterator.next();
            // The target is skipped, so it is not hidden in the same transaction that shows it.
            if (!next.equals(fragment)) {
                beginTransaction.hide(next);
            }
        }
    }
}
