package com.valmedex.wiwj.sign;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valmedex.wiwj.R;
import com.valmedex.wiwj.base.BaseActivity;
import com.valmedex.wiwj.bean.UserBaseInfo;
import com.valmedex.wiwj.utils.CommonUtils;

/**
 * 业主无APP签约: the owner signs on paper instead of in the app. Shows the owner and opens the
 * 收房 (SF) contract preview, where the contract is submitted for review. When the preview reports
 * that it submitted ("self_finish_flg"), this screen passes that on to its caller and closes.
 */
public class SignNoAppActivity extends BaseActivity implements View.OnClickListener {
	private static final int REQUEST_PREVIEW = 10101;
	private String contractId;
	private String contractProcessCode;
	private String printCheckStateId;
	private String isPrint;
	private String cwCheckStatus;
	private UserBaseInfo ownerBaseInfo;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sign_no_app);
		contractId = getIntent().getStringExtra("contractId");
		contractProcessCode = getIntent().getStringExtra("contractProcessCode");
		printCheckStateId = getIntent().getStringExtra("printCheckStateId");
		isPrint = getIntent().getStringExtra("isPrint");
		cwCheckStatus = getIntent().getStringExtra("cwCheckStatus");
		ownerBaseInfo = (UserBaseInfo) getIntent().getSerializableExtra("ownerBaseInfo");
		initView();
	}

	private void initView() {
		ImageView iv_title_left = (ImageView) findViewById(R.id.iv_title_left);
		TextView tv_title_middle = (TextView) findViewById(R.id.tv_title_middle);
		tv_title_middle.setText("业主签约");
		TextView tv_owner_name = (TextView) findViewById(R.id.tv_owner_name);
		TextView tv_owner_phone = (TextView) findViewById(R.id.tv_owner_phone);
		TextView tv_contract_preview = (TextView) findViewById(R.id.tv_contract_preview);
		if (ownerBaseInfo != null) {
			tv_owner_name.setText(CommonUtils.isNull(ownerBaseInfo.getOwnerName()) ? "" : ownerBaseInfo.getOwnerName());
			tv_owner_phone.setText(CommonUtils.isNull(ownerBaseInfo.getOwnerTel()) ? "" : ownerBaseInfo.getOwnerTel());
		}
		iv_title_left.setOnClickListener(this);
		tv_contract_preview.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_title_left:
			finish();
			break;
		case R.id.tv_contract_preview:
			Intent intent = new Intent(mContext, ContractPreViewActivity.class);
			intent.putExtra("contractId", contractId);
			intent.putExtra("contractType", "SF");
			// As for the tenant's contract: a contract not yet printed (or whose print check is
			// pending/failed) is previewed for submitting, any other one is shown as a contract detail.
			if (CommonUtils.isNull(printCheckStateId) || "1000200660004".equals(printCheckStateId)
					|| "1000200660003".equals(printCheckStateId)) {
				intent.putExtra("lastViewId", ContractPreViewActivity.LAST_VIEW_SIGN_NO_APP);
			} else {
				intent.putExtra("lastViewId", ContractPreViewActivity.LAST_VIEW_DAIBAN);
			}
			intent.putExtra("contractProcessCode", contractProcessCode);
			intent.putExtra("isPrint", isPrint);
			intent.putExtra("cwCheckStatus", cwCheckStatus);
			startActivityForResult(intent, REQUEST_PREVIEW);
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == REQUEST_PREVIEW && resultCode == Activity.RESULT_OK
				&& data != null && data.getBooleanExtra("self_finish_flg", false)) {
			Intent intent = new Intent();
			intent.putExtra("self_finish_flg", true);
			setResult(Activity.RESULT_OK, intent);
			finish();
		}
	}

	@Override
	protected void addToList() {
		if (app != null) {
			app.addActivity(this);
		}
	}
}
