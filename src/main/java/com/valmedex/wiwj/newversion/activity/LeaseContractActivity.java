/*
 * Shows lease contracts in two tabs, pending and audited, inside one container, with a search box
 * above them. Each tab is a LeaseContractFragment created the first time its tab is selected, with
 * filter D for pending and an empty filter for audited. Switching tabs hides both fragments before
 * showing the chosen one, so each keeps its state. initView opens the pending tab first. A search
 * action sends the trimmed text to one fragment and posts a refresh event on the default EventBus.
 */
package com.valmedex.wiwj.newversion.activity;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.SpannableString;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.valmedex.wiwj.R;
import com.valmedex.wiwj.newversion.base.BaseActivity;
import com.valmedex.wiwj.newversion.bean.MyEventBus;
import com.valmedex.wiwj.newversion.fragment.LeaseContractFragment;
import com.valmedex.wiwj.newversion.utils.EditUtils;
import com.valmedex.wiwj.newversion.utils.SystemInfoUtils;

import org.greenrobot.eventbus.EventBus;

/**
 *
 * @类名:LeaseContractActivity
 *
 */

public class LeaseContractActivity extends BaseActivity implements View.OnClickListener {
    //Fragment
    private FragmentManager mFragmentManager;
    //搜索输入框内容
    private String mStrSearch;
    /**
     * Created by selectFragment on first use; null until its tab is first opened.
     */
    private LeaseContractFragment mHasAuditFragment;
    private LeaseContractFragment mNotAuditFragment;
    private EditText et_search;
    private ImageView iv_human;
    private TextView mTvUnaduit;
    private TextView mTvAduit;
    private View mLine1;
    private View mLine2;
    private ImageView mIvDel;

    @Override
    protected void initTitle() {
        iv_human = (ImageView) findViewById(R.id.iv_human);
        iv_human.setOnClickListener(this);
        et_search = (EditText) findViewById(R.id.et_search);
        SpannableString ss = new SpannableString("请输入要查询的申请人/合同号/小区名称");
        et_search.setHint(ss);
        mIvDel = (ImageView) findViewById(R.id.iv_del);
        mIvDel.setOnClickListener(this);
        //设置输入内容变化监听
        EditUtils.setTextContentMonitoring(et_search,mIvDel);
    }

    @Override
    protected void initView() {
        mTvUnaduit = (TextView) findViewById(R.id.tv_unaduit);
        mTvUnaduit.setOnClickListener(this);
        mTvAduit = (TextView) findViewById(R.id.tv_aduit);
        mTvAduit.setOnClickListener(this);
        mLine1 = (View) findViewById(R.id.v_line1);
        mLine2 = (View) findViewById(R.id.v_line2);
        mFragmentManager = getSupportFragmentManager();
        // The pending tab is shown first, so mNotAuditFragment exists before any search can run.
        selectFragment(0);
        mTvUnaduit.setSelected(true);
        mLine1.setSelected(true);
    }

    @Override
    protected void initData() {
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int keyId, KeyEvent keyEvent) {

                // Runs for every editor action, not only search, so the event is logged and the
                // text is read even for other keys.
                onEvent(mContext, "a_hp_privh_search");
                mStrSearch = et_search.getText().toString().trim();
                if (keyId == EditorInfo.IME_ACTION_SEARCH) {//判断输入法是否符合
                    //隐藏软键盘
                    SystemInfoUtils.getHideKeyBoard(mContext);
                    // Because initView creates the pending fragment, that fragment receives the
                    // keyword whenever it exists. The audited fragment gets it only when the
                    // pending one is null.
                    if (mNotAuditFragment!=null){

                            mNotAuditFragment.setSearchData(mStrSearch);

                    }else if (mHasAuditFragment!=null){
                            mHasAuditFragment.setSearchData(mStrSearch);

                    }
                    //发送搜索内容到界面
                    EventBus.getDefault().post(new MyEventBus("刷新"));
                    // Consuming the search action stops the default input method handling.
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_human://返回
                finish();
                break;
            // Selected states on the tab text and its underline mark the active tab, and each case
            // flips both pairs.
            case R.id.tv_aduit://已审核
                selectFragment(1);
                mTvUnaduit.setSelected(false);
                mLine1.setSelected(false);
                mTvAduit.setSelected(true);
                mLine2.setSelected(true);
                break;
            case R.id.tv_unaduit://未审核
                selectFragment(0);
                mTvUnaduit.setSelected(true);
                mLine1.setSelected(true);
                mTvAduit.setSelected(false);
                mLine2.setSelected(false);
                break;
            case R.id.iv_del:
                // Clears only the text; the fragments keep their last keyword until the next
                // search.
                et_search.setText("");
        }
    }

    /**
     * 对应 section 0/1 选择fragment
     * @param section
     */
    private void selectFragment(int section) {
        // Hides both fragments, then either adds the chosen one on its first visit, tagged
        // Fragment0 or Fragment1, or shows it again. For example, the first tap on audited hides
        // pending and adds the audited fragment, and tapping pending afterwards hides both and
        // shows pending. Any other section value hides both and shows nothing.
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        hideAllFragment(transaction);
        switch (section) {
            case 0:
                if (mNotAuditFragment == null) {
                    mNotAuditFragment = new LeaseContractFragment("D");
                    transaction.add(R.id.fl_fragment_list, mNotAuditFragment, "Fragment" + section);
                } else {
                    transaction.show(mNotAuditFragment);
                }
                break;
            case 1:
                if (mHasAuditFragment == null) {
                    mHasAuditFragment = new LeaseContractFragment("");
                    transaction.add(R.id.fl_fragment_list, mHasAuditFragment, "Fragment" + section);
                } else {
                    transaction.show(mHasAuditFragment);
                }
                break;
        }
        transaction.commit();
    }

    /**
     * 隐藏所有的fragment
     * @param transaction
     */
    private void hideAllFragment(FragmentTransaction transaction) {
        // The null checks cover fragments whose tab has not been opened yet.
        if (mNotAuditFragment != null) {
            transaction.hide(mNotAuditFragment);
        }
        if (mHasAuditFragment != null) {
            transaction.hide(mHasAuditFragment);
        }
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_myapproval;
    }
}
