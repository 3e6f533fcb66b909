/*
 * Shows a contract file downloaded from the server and runs the actions that can follow on it:
 * submitting it for print approval, submitting it for finance confirmation, approving or rejecting
 * an approval task, and printing it. onCreate reads the intent extras, and init() decides which
 * bottom buttons show and starts the download. When the download finishes, a message to `handler`
 * renders the first file with MuPDFCore in the list view. Printing runs checkIsOver3, then
 * doPrint, then doRequest(2), then a handler case. That case either gives the PDF to the system
 * print service and polls the job every second, or feeds downloaded page images one at a time to
 * EPrintManager, with onPrintFinished advancing `currentPageNum`. The print button's text and
 * enabled state together mark a print in progress, and the back handling reads that mark.
 */
package com.valmedex.wiwj.sign;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.print.PrintJob;
import android.print.PrintJobInfo;
import android.print.PrintManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.artifex.mupdfdemo.MuPDFCore;
import com.artifex.mupdfdemo.MuPDFPageAdapter;
import com.epson.isv.eprinterdriver.Common.EpsCapability;
import com.epson.isv.eprinterdriver.Common.EpsPrinter;
import com.epson.isv.eprinterdriver.Common.EpsStatus;
import com.epson.isv.eprinterdriver.Ctrl.EPSetting;
import com.epson.isv.eprinterdriver.Ctrl.EPrintManager;
import com.epson.isv.eprinterdriver.Ctrl.IPrintListener;
import com.epson.isv.eprinterdriver.Ctrl.PageAttribute;
import com.valmedex.wiwj.R;
import com.valmedex.wiwj.base.BaseActivity;
import com.valmedex.wiwj.bean.BaseResultBean;
import com.valmedex.wiwj.bean.OverRuleReasonBean;
import com.valmedex.wiwj.isv.print.ActPrinterSearch;
import com.valmedex.wiwj.isv.print.CommonFileUtil;
import com.valmedex.wiwj.isv.print.CommonPrintDocumentAdapter;
import com.valmedex.wiwj.moretask.ShenpiDetailForTaskActivity;
import com.valmedex.wiwj.utils.AppUtils;
import com.valmedex.wiwj.utils.ConfigUtils;
import com.valmedex.wiwj.utils.ContractProcessCodeEnum;
import com.valmedex.wiwj.utils.MyHttpRequest;
import com.valmedex.wiwj.widget.ContractDisAgreeDialog;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.app.approval.vo.AgreeTheApplyRequest;
import org.app.approval.vo.RejectTheApplyRequest;
import org.app.print.vo.ContractCommitPrintInVO;
import org.app.print.vo.ContractPrintInVO;

import com.valmedex.wiwj.newversion.constant.Constants;
import com.valmedex.wiwj.utils.Constant;
/**
 * Handles every button click through onClick, and takes the printer driver's callbacks through
 * IPrintListener, because init registers this activity with EPrintManager.
 */
public class ContractPreViewActivity extends BaseActivity implements
		View.OnClickListener, IPrintListener {
	/**
	 * Compared against ContractProcessCodeEnum values near the end of init, where it can override
	 * the visibility chosen from the other extras.
	 */
	private String contractProcessCode;
	/**
	 * When this package is installed (and, in doPrint, SDK is 19 or higher), the contract is
	 * printed as a PDF through the system print service; otherwise it is printed as downloaded
	 * images.
	 */
	private String packageName = "com.epson.mobilephone.android.epsonprintserviceplugin";
	/**
	 * Request code for ActPrinterSearch; onActivityResult only acts on results carrying this code.
	 */
	final int ACT_FOR_RESULT_SEARCH = 2;
	public static int ACT_FOR_RESULT_PRINT_IMG = 3;
	private String mContractId;
	private String mContractType;
	private String mLastViewId;
	private String taskId;
	/**
	 * These values are matched against the lastViewId extra in init; any other value, including
	 * null, leaves those views as the layout declares them until later rules run.
	 */
	public static final String LAST_VIEW_SIGN_NO_APP = "0";// 0合同预览--页面底部显示提交审核按钮
	public static final String LAST_VIEW_DAIBAN = "1";// 1待办合同详情页面
	public static final String LAST_VIEW_DAIBAN_DJL = "2";// 2待接龙页面
	private ListView contract_preview_lv;
	TextView tv_print; // 打印
	/**
	 * Set only when an image download succeeds, to the number of downloaded files; it stays 0 on
	 * the PDF path, so handler case 3 then does nothing.
	 */
	int totalPageNum = 0;
	/**
	 * 1-based index into `localPathList` for the image print loop; reset to 1 before each print
	 * and pushed past `totalPageNum` on any non-page result so the loop cannot continue.
	 */
	int currentPageNum = 1;
	/**
	 * Carries the self-rescheduling print-job poll; cleared on terminal job states and in
	 * onDestroy.
	 */
	Handler mPrintCompleteHandler = new Handler();
	/**
	 * Poll interval for checkCurrentPrintJob: 1 * 1000 = 1000 ms.
	 */
	int TIME_DELAY = 1 * 1000; // millisecond
	private ProgressDialog mPrintingDialog;
	/**
	 * Message codes for `handler`, continuing after the flow codes 0 to 4 that its switch also
	 * handles.
	 */
	final int DISMISS_PRINTING_DIALOG = 5;
	final int SHOW_PRINTING_DIALOG = 6;
	private static final int MSG_UPDATE_PRINT_STATUS = 7;

	/**
	 * Only read when CheckStatus is "0" in the to-do view; "can" then still allows printing.
	 */
	private String isCanPrint = "";

	private String cwCheckStatus;// 财务确认状态
	private String isPrint;// 是否打印：1--是；
	private String processTypeId;// 流程id
	/**
	 * Printing is refused in onClick while this is "0"; init rewrites it to "1" when canPrint
	 * allows printing despite the rejection.
	 */
	private String CheckStatus;// 审核状态：0--不通过；
	private boolean isHideAll;// 页面下方都隐藏
	/**
	 * Filled by the reject dialog callback just before applyNoPass reads its remark.
	 */
	private OverRuleReasonBean overRuleInfo;

	static {
		// The UnsatisfiedLinkError is swallowed so the class still loads, and the activity still
		// starts, when this native library cannot be loaded.
		try {
			System.loadLibrary("jpeg-8c");
		} catch (UnsatisfiedLinkError e) {
			// MuPDF's native libraries are not bundled (its stand-in counts the pages and draws none)
		}
	}

	/**
	 * Left empty, so this screen adds nothing through the base class hook.
	 */
	@Override
	protected void addToList() {
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.contract_preview);
		// Every string extra may be null when absent and isHideAll defaults to false; all of them
		// are read before init() because its visibility rules depend on them.
		Intent i = getIntent();
		contractProcessCode = i.getStringExtra("contractProcessCode");
		mContractId = i.getStringExtra("contractId");
		mContractType = i.getStringExtra("contractType");
		mLastViewId = i.getStringExtra("lastViewId");
		taskId = i.getStringExtra("taskId");
		isCanPrint = i.getStringExtra("canPrint");
		processTypeId = i.getStringExtra("processTypeId");
		CheckStatus = i.getStringExtra("CheckStatus");
		isPrint = i.getStringExtra("isPrint");
		cwCheckStatus = i.getStringExtra("cwCheckStatus");
		isHideAll = i.getBooleanExtra("isHideAll", false);
		init();
	}

	/**
	 * Bottom-bar views kept as fields because tv_commit_cw_shenheCtrl and the click handling reach
	 * them after init.
	 */
	TextView tv_audit_pass, tv_audit_not_pass;
	LinearLayout ll_print_or_commit4cw;
 	TextView tv_commit_cw_shenhe;//提交财务确认审核

	/**
	 * Registers this activity as the print listener and loads the driver library first, then
	 * applies visibility rules in order, each able to overwrite the last: lastViewId, then
	 * cwCheckStatus, then contractProcessCode, then hide-all. For example, lastViewId "1" with
	 * CheckStatus "1" shows the print row, but if cwCheckStatus is none of the four listed values
	 * the next block hides it again.
	 */
	private void init() {
	    epManager = EPrintManager.instance();
        epManager.addPrintListener(this);
        epManager.initEscprLib(getApplicationContext(), getApplicationInfo().nativeLibraryDir, "libeprinterdriver.so");
		ImageView iv_back = (ImageView) findViewById(R.id.iv_title_left);
		iv_back.setOnClickListener(this);
		TextView tv_title = (TextView) findViewById(R.id.tv_title_middle);
		TextView tv_commitCheck = (TextView) findViewById(R.id.tv_commitCheck); // 提交审核
		LinearLayout ll_audit = (LinearLayout) findViewById(R.id.ll_audit);
		
		
		tv_audit_pass = (TextView) findViewById(R.id.tv_audit_pass);
		tv_audit_pass.setOnClickListener(this);
		tv_audit_pass.setSelected(true);
		tv_audit_not_pass = (TextView) findViewById(R.id.tv_audit_not_pass);
		tv_audit_not_pass.setOnClickListener(this);
		tv_audit_not_pass.setSelected(true);
		tv_print = (TextView) findViewById(R.id.tv_print);
		tv_print.setOnClickListener(this);

		//财务确认审核
		tv_commit_cw_shenhe = (TextView) findViewById(R.id.tv_commit_cw_shenhe);
		tv_commit_cw_shenhe.setOnClickListener(this);
		ll_print_or_commit4cw = (LinearLayout) findViewById(R.id.ll_print_or_commit4cw);
		contract_preview_lv = (ListView) findViewById(R.id.contract_preview_lv);
		// With a missing id or type, the toast is shown and no download starts, but the
		// process-code and hide-all blocks below still run.
		if (mContractId == null || "".equals(mContractId)
				|| mContractType == null || "".equals(mContractType)) {
			showToast("请求参数异常,无法预览！");
		} else {
			if (LAST_VIEW_SIGN_NO_APP.equals(mLastViewId)) {
				tv_title.setText("合同预览");
				tv_commitCheck.setVisibility(View.VISIBLE);
				tv_commitCheck.setOnClickListener(this);
				
				ll_print_or_commit4cw.setVisibility(View.GONE);
				
				ll_audit.setVisibility(View.GONE);
			}else if(LAST_VIEW_DAIBAN.equals(mLastViewId)){
				
				
				tv_title.setText("合同详情");
				tv_commitCheck.setVisibility(View.GONE);
				ll_audit.setVisibility(View.GONE);
				
				// A rejected contract in the to-do view shows the print row only when canPrint is
				// "can"; CheckStatus is set to "1" so the "0" check in onClick does not block that
				// print.
				if("0".equals(CheckStatus)){
					if("can".equals(isCanPrint)){
						CheckStatus = "1";
						ll_print_or_commit4cw.setVisibility(View.VISIBLE);
						tv_print.setSelected(true);
						tv_commit_cw_shenheCtrl();
					}else{
						ll_print_or_commit4cw.setVisibility(View.GONE);
					}
				}else{
					ll_print_or_commit4cw.setVisibility(View.VISIBLE);
					tv_print.setSelected(true);//打印、提交财务确认审核按钮
					tv_commit_cw_shenheCtrl();
				}
			}else if (LAST_VIEW_DAIBAN_DJL.equals(mLastViewId)){
				ll_audit.setVisibility(View.VISIBLE);
				tv_commitCheck.setVisibility(View.GONE);
				ll_print_or_commit4cw.setVisibility(View.GONE);//待接龙列表，只显示审核按钮
			}
			// Two literal codes and two constants make the print and finance row visible; any
			// other value, including null, hides it and overrides the choice made above.
			if("1011704".equals(cwCheckStatus) || "1011703".equals(cwCheckStatus)
					|| Constant.CFCONTRACT_CHECK_DBC.equals(cwCheckStatus) || Constant.CFCONTRACT_CHECK_SHWTG.equals(cwCheckStatus)){
				
				ll_print_or_commit4cw.setVisibility(View.VISIBLE);
				tv_commit_cw_shenheCtrl();
				
			}else{
				
				ll_print_or_commit4cw.setVisibility(View.GONE);
				
			}
			
			// Method 1 means preview; on success its download posts message 1, which renders the
			// first file.
			doRequest(1, mContractId, mContractType,
					"pdf");
		}
		// 按合同流程状态控制底部按钮
		if (ContractProcessCodeEnum.CONTRACT_PROCESS_DTJDYSP.getValue().equals(
				contractProcessCode)
				|| ContractProcessCodeEnum.CONTRACT_PROCESS_DYSPWTG.getValue()
						.equals(contractProcessCode)) {
			// These process codes are checked after the view rules above, so a match here decides
			// the commit button and the print row whatever was set earlier.
			tv_commitCheck.setVisibility(View.VISIBLE);
			ll_print_or_commit4cw.setVisibility(View.GONE);
		} else if (ContractProcessCodeEnum.CONTRACT_PROCESS_DDYSPTG.getValue()
				.equals(contractProcessCode)) {
			tv_commitCheck.setVisibility(View.GONE);
			ll_print_or_commit4cw.setVisibility(View.GONE);
		} else if (ContractProcessCodeEnum.CONTRACT_PROCESS_DDY.getValue()
				.equals(contractProcessCode)) {
			tv_commitCheck.setVisibility(View.GONE);
			ll_print_or_commit4cw.setVisibility(View.VISIBLE);
			tv_print.setSelected(true);
			// In this state the print row shows but only the print button in it is visible; the
			// finance button is hidden.
			tv_commit_cw_shenhe.setVisibility(View.GONE);
		} else if (ContractProcessCodeEnum.CONTRACT_PROCESS_DTJSP.getValue()
				.equals(contractProcessCode)) {
			tv_commitCheck.setVisibility(View.GONE);
			ll_print_or_commit4cw.setVisibility(View.VISIBLE);
			tv_print.setSelected(true);
			// This state enables both print and finance buttons directly, without the isPrint
			// check in tv_commit_cw_shenheCtrl.
			tv_print.setEnabled(true);
			tv_commit_cw_shenhe.setSelected(true);
			tv_commit_cw_shenhe.setEnabled(true);
			
		}
		
		/**
		 * 要求隐藏或指定登录角色时，底部按钮全部隐藏
		 */
		if(isHideAll ||Constants.MANAGER_ROLE.equals(sp.getString("loginRole", ""))){
			// Runs last, so the isHideAll extra or a loginRole in shared preferences equal to
			// MANAGER_ROLE hides all three bottom areas, including the audit row, whatever the
			// earlier rules chose.
			tv_commitCheck.setVisibility(View.GONE);
			ll_print_or_commit4cw.setVisibility(View.GONE);
			ll_audit.setVisibility(View.GONE);
		}
	}

	/**
	 * The finance button is selected and enabled only when isPrint is "1"; any other value,
	 * including null, turns both states off.
	 */
	private void tv_commit_cw_shenheCtrl() {
		
		if("1".equals(isPrint)){//1--已打印
			tv_commit_cw_shenhe.setSelected(true);
			tv_commit_cw_shenhe.setEnabled(true);
		}else{
			tv_commit_cw_shenhe.setSelected(false);
			tv_commit_cw_shenhe.setEnabled(false);
		}
		
	}

	/**
	 * 提交审核
	 */

	public void submitContractCheck() {
		// Builds the request from session values in shared preferences (empty string when absent)
		// plus the contract id and type.
		ContractCommitPrintInVO requestBean = new ContractCommitPrintInVO();

		requestBean.setDeviceID(sp.getString("deviceID", ""));
		requestBean.setDeviceType(sp.getString("deviceType", ""));
		requestBean.setToken(sp.getString("token", ""));

		requestBean.setVersion(sp.getString("version", ""));

		// mContractId must parse as a long; the parse happens before any try, so a non-numeric id
		// throws from the click itself.
		requestBean.setContractId(Long.parseLong(mContractId));
		requestBean.setContractType(mContractType);

		String jsonMemo = JSONObject.toJSONString(requestBean);
		String url = "http://203.0.113.10:8080/app/api/print/contract/appCommmitPrintApprovalProcess";

		MyHttpRequest.sendNetVoRequest(ContractPreViewActivity.this, url,
				jsonMemo, new MyHttpRequest.MyNetSuccessListener() {
					@Override
					public void onSuccess(String response) {

						Log.e("tag", " 提交审核" + response);
						try {

							BaseResultBean resultBean = JSONObject.parseObject(
									response, BaseResultBean.class);
							if (resultBean != null) {

								if (resultBean.success) {

									showToast("提交审核成功");
									// Message 0 later sets ACTIVITY_SUBMIT_RESULT_FINISH and
									// finishes; the broadcast below is sent at once, before that
									// message is handled.
									handler.sendEmptyMessage(0);
									Intent send = new Intent(
											ConfigUtils.UPDATA_WEITUO_CONTRACT);

									// 发广播 通知委托主页面 刷新列表
									sendBroadcast(send);
								} else {

									showToast(resultBean.errorMsg);

								}

							} else {
								showToast("获取数据失败");
							}

						} catch (Exception e) {
							showToast("失败");
							e.printStackTrace();
						}
					}

				});

	}

	/**
	 * 提交财务审核
	 */

	public void commitCWCheck() {
		// Same request as submitContractCheck, sent to a different endpoint; on success it
		// finishes with a result instead of posting message 0.
		ContractCommitPrintInVO requestBean = new ContractCommitPrintInVO();

		requestBean.setDeviceID(sp.getString("deviceID", ""));
		requestBean.setDeviceType(sp.getString("deviceType", ""));
		requestBean.setToken(sp.getString("token", ""));

		requestBean.setVersion(sp.getString("version", ""));

		requestBean.setContractId(Long.parseLong(mContractId));
		requestBean.setContractType(mContractType);

		String jsonMemo = JSONObject.toJSONString(requestBean);
		String url = "http://203.0.113.10:8080/app/api/print/contract/appCommmitApprovalProcess";

		MyHttpRequest.sendNetVoRequest(ContractPreViewActivity.this, url,
				jsonMemo, new MyHttpRequest.MyNetSuccessListener() {
					@Override
					public void onSuccess(String response) {

						Log.e("tag", " 提交财务审核" + response);
						try {

							BaseResultBean resultBean = JSONObject.parseObject(
									response, BaseResultBean.class);
							if (resultBean != null) {

								if (resultBean.success) {

									showToast("提交财务审核成功");
									
									Intent intent = new Intent();
									// The caller receives RESULT_OK with self_finish_flg set to
									// true.
									intent.putExtra("self_finish_flg", true);
									setResult(RESULT_OK, intent);
									finish();
									
								} else {

									showToast(resultBean.errorMsg);

								}

							} else {
								showToast("获取数据失败");
							}

						} catch (Exception e) {
							showToast("失败");
							e.printStackTrace();
						}
					}

				});

	}
	
	

	/**
	 * 下载合同文件
	 * @param method
	 * @param contractId
	 * @param contractType
	 * @param fileType 
	 */
	private void doRequest(final int method, String contractId,
			String contractType, final String fileType) {
		// `method` travels as pdfkbn in string form ("1" preview, "2" print), and signKbn is
		// always "2"; session fields come from shared preferences.
		ContractPrintInVO contractPrintInVO = new ContractPrintInVO();
		contractPrintInVO.setPdfkbn("" + method);
		contractPrintInVO.setConid(contractId);
		contractPrintInVO.setSckbn(contractType);
		contractPrintInVO.setPdfImageKbn(fileType);
		contractPrintInVO.setSignKbn("2");
		contractPrintInVO.setDeviceID(sp.getString("deviceID", ""));
		contractPrintInVO
				.setDeviceType(sp.getString("deviceType", ""));
		contractPrintInVO.setToken(sp.getString("token", ""));
		contractPrintInVO.setVersion(sp.getString("version", ""));
		String jsonMemo = JSON.toJSONString(contractPrintInVO);
		// The suffix follows fileType: "pdf" gives ".pdf", "image" gives ".zip", and any other
		// value leaves it empty.
		String suffix = "";		
		if("pdf".equals(fileType)){
			suffix = ".pdf";
		}else if("image".equals(fileType)){
			suffix = ".zip";
		}
		// The dialog is created before the request and dismissed in both the success and failure
		// listeners.
		final ProgressDialog progress = ProgressDialog.show(mContext, "",
				"正在读取。。。");
		MyHttpRequest.noInnerProgressNetVoRequest4Download(mContext,
				"http://203.0.113.10:8080/app/api/print/contract/getPrintContractInfo", jsonMemo, suffix, 40000,
				new MyHttpRequest.DownLoadSuccessListener() {
					@Override
					public void onSuccess(List<String> pathList) {
						Log.e("TAG", "请求预览本地文件路径" + pathList);
						localPathList = pathList;
						// Picks the handler step: a PDF download posts `method` (1 preview, 2
						// print), and an image download always posts 3 after counting its files.
						// For example, a print download yielding 3 image paths sets totalPageNum
						// to 3 and posts 3, so pages 1 to 3 print in turn.
						int begin = method;
						if("image".equals(fileType)){
							 begin = 3;
							 totalPageNum = localPathList.size();
						}
						dismissProgressDialog(progress);
						handler.sendEmptyMessage(begin);
					}
				}, new MyHttpRequest.MyNetFailListener() {
					@Override
					public void onFail() {
						dismissProgressDialog(progress);
						// Only a failed print download re-enables the button, since doPrint
						// disabled it; a failed preview just closes the dialog.
						if (method == 2) {
							enablePrintBtn(true);
						}
					}
				});
	}

	/**
	 * Hold the opened document and the page adapter the list view draws from.
	 */
	private MuPDFCore core;
	private MuPDFPageAdapter adapter;

	/**
	 * Paths from the latest download; each doRequest success replaces it, so a print download
	 * replaces the preview paths.
	 */
	List<String> localPathList;
	// 判断文件操作
	Handler handler = new Handler() {
		// Handler created without a looper on the activity's thread, so steps posted from network
		// and print callbacks run on the UI thread.
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
				setResult(Constant.ACTIVITY_SUBMIT_RESULT_FINISH);
				finish();
				break;
			case 1:

				// Only the first downloaded path is rendered.
				showPdf(localPathList.get(0));

				break;
			case 2:

				try {
					
					// With the plugin present the PDF goes to the system print service; without
					// it, or on any exception here such as an empty path list, the contract is
					// downloaded again as images.
					if(AppUtils.isAppInstalled(mContext, packageName)){//安装新版打印插件，使用新版打印方式打印；
						
						File file = new File(localPathList.get(0));
						if(file.exists()&& file.canRead()){
							doPrintPDF(file);
							
						}else{
							showToast("无法访问");
						}
						
					}else{
						
						// Restarts the image loop at page 1 before the image download replaces
						// localPathList.
						currentPageNum = 1;//重置第一页
						doRequest(2, mContractId, mContractType,"image");
					}
				} catch (Exception e) {
					currentPageNum = 1;//重置第一页
					doRequest(2, mContractId, mContractType,"image");
				}


				break;
			case 3:
				try {
					// With no image pages nothing is printed.
					if(totalPageNum > 0){
						doPrintIMG();
					}
				} catch (Exception e) {
					showToast("打印失败！");
				}

				break;
			case 4:
				showToast("操作失败");
				break;
			case DISMISS_PRINTING_DIALOG:

				enablePrintBtn(true);
				dismissProgressDialog(mPrintingDialog);
				break;
			case SHOW_PRINTING_DIALOG:
				// Reuses a dialog that is still showing and creates one otherwise, so the
				// STATE_STARTED poll, which posts this every second, does not stack dialogs.
				if (mPrintingDialog != null) {
					if (!mPrintingDialog.isShowing()) {
						mPrintingDialog = ProgressDialog.show(mContext, "",
								"正在打印。。。");
					}
				} else {
					mPrintingDialog = ProgressDialog.show(mContext, "",
							"正在打印。。。");
				}
				// Dismissing the dialog only hides it; it does not cancel the print.
				mPrintingDialog.setCancelable(true);
				break;
			default:
				break;
			}

		};
	};

	/**
	 * 显示pdf文件的方法
	 */
	public void showPdf(String localPath) {
		// Opening or rendering errors are caught and shown as a toast, leaving the list empty.
		try {
			core = new MuPDFCore(mContext,localPath);
			adapter = new MuPDFPageAdapter(this, core);
			contract_preview_lv.setAdapter(adapter);

		} catch (Exception e) {
			showToast("预览信息获取失败");
			e.printStackTrace();
		}
	}
	/**
	 * The back icon and the back key share one rule: while a print is running (button disabled and
	 * showing PRINTING) ask whether to cancel; otherwise finish.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_title_left:
			if(!tv_print.isEnabled()){
				if(PRINTING.equals(tv_print.getText().toString())){
					createCalcelPrintDialog();
				}else{
					finish();
				}
			}else{
				finish();
			}
			
			break;
		case R.id.tv_audit_not_pass:

			showDisAgreeDialog();

			break;
		case R.id.tv_audit_pass:
			applyPass();
			break;
		case R.id.tv_commitCheck:

			submitContractCheck();
			break;
		case R.id.tv_commit_cw_shenhe://提交财务审核事件
			
			commitCWCheck();
			break;
		case R.id.tv_print:
			// Clicks count only when init selected the print button; a CheckStatus of "0" is
			// refused here.
			if(!tv_print.isSelected())return;
			if(!TextUtils.isEmpty(CheckStatus) && CheckStatus.equals("0")){
				showToast("审核未通过");
				return;
			}
			// Printing starts only after the server's print-count check reports success.
			checkIsOver3();
			break;

		default:
			break;
		}
	}
	
	
	/**
	 * 打印请求
	 */
	private void doPrint() {
		// The button is disabled first so the back handling sees a print in progress; the PDF
		// route needs SDK 19 or higher and the plugin, otherwise images are requested.
		enablePrintBtn(false);
		currentPageNum = 1;//重置第一页
		if(Build.VERSION.SDK_INT>=19 && AppUtils.isAppInstalled(mContext, packageName)){//安装新版打印插件，使用新版打印方式打印；
			doRequest(2, mContractId, mContractType,"pdf");
		}else{
			doRequest(2, mContractId, mContractType,"image");
		}
	}


	private void checkIsOver3() {
		// Sends session values and contract ids as a JSON map to the print-count check.
		Map<String, String> params = new HashMap<String, String>();
		
		params.put("deviceID", sp.getString("deviceID", ""));
		params.put("deviceType", sp.getString("deviceType", ""));
		params.put("token", sp.getString("token", ""));
		params.put("version", sp.getString("version", ""));
		
		params.put("contractId", mContractId);
		params.put("contractType", mContractType);
		
		
		
		String jsonMemo = JSON.toJSONString(params);
			
		MyHttpRequest.sendNetVoRequestNoInnerProgress(mContext,
				"http://203.0.113.10:8080/app/api/print/contract/checkPrintNum", jsonMemo, 10000,
				new MyHttpRequest.MyNetSuccessListener() {

					@Override
					public void onSuccess(String response) {

						try {
							JSONObject data = JSONObject.parseObject(response);
							// `success` is compared as text, so a boolean true and the string
							// "true" both start printing; any other value, including a missing one
							// ("null"), does nothing.
							if("false".equals(""+data.get("success"))){
								
								showToast(""+data.get("errorMsg"));
								
							}else if("true".equals(""+data.get("success"))){
								
								doPrint();
								
							}
						} catch (Exception e) {
							e.printStackTrace();
							showToast("失败");
						}
					}
				}, new MyHttpRequest.MyNetFailListener() {
					
					@Override
					public void onFail() {
						showToast("失败");
					}
				});
	
	}

	
	// 通过系统打印服务打印pdf
	@TargetApi(Build.VERSION_CODES.KITKAT)
    public void doPrintPDF(File file) {

		// Hands the file to PrintManager through CommonPrintDocumentAdapter with no preset
		// attributes, keeps the returned job, and starts polling it; any exception re-enables the
		// print button.
		try {
			printManager = (PrintManager) getSystemService(PRINT_SERVICE);
			String jobName = getString(R.string.app_name) + " Document";
			
			
			mCurrentPrintJob = printManager.print(jobName, new CommonPrintDocumentAdapter(
					file,jobName), null);
			
			
			checkCurrentPrintJob();
			
			
		} catch (Exception e) {
			e.printStackTrace();
			enablePrintBtn(true);
			showToast("打印失败！");
		}
	}
	public void doPrintIMG() {
		// Without a chosen printer, the user is asked to search: OK opens ActPrinterSearch with a
		// timeout extra of 30 and returns through onActivityResult, which calls this method again;
		// Cancel re-enables the button.
		if(epPrinter==null){//如果尚未选择打印机，则网络检索
			new AlertDialog.Builder(mContext)
            .setTitle(R.string.app_name)
            .setMessage("请先选择可用的打印机")
            .setPositiveButton(R.string.print_setting_printstatus_dialog_ok, new DialogInterface.OnClickListener()
            {
                public void onClick(DialogInterface dialog, int which)
                {
                    // 打开打印机查找Activity
                    Intent intent = new Intent(mContext, ActPrinterSearch.class);
                    intent.putExtra("ActPrinterSearch.Timeout", 30);
                    startActivityForResult(intent, ACT_FOR_RESULT_SEARCH);
                    dialog.dismiss();
                }
            }).setNeutralButton("Cancel", new DialogInterface.OnClickListener()
            {
                public void onClick(DialogInterface dialog, int which)
                {
                	enablePrintBtn(true);
                    dialog.dismiss();
                    showToast("放弃打印");
                }
            }).setCancelable(false).create().show();

		}else{
		// The button is disabled and the dialog requested before the busy check; on busy,
		// DISMISS_PRINTING_DIALOG re-enables the button and closes the dialog.
		enablePrintBtn(false);
		handler.sendEmptyMessage(SHOW_PRINTING_DIALOG);
   
        EpsCapability capability = new EpsCapability();
        capability.setResolution(1);    
        
        // 如果机器正在忙
        if (EPrintManager.instance().isPrintBusy())
        {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(R.string.app_name)
                    .setMessage(R.string.print_setting_printstatus_busy)
                    .setPositiveButton(R.string.print_setting_printstatus_dialog_ok, new DialogInterface.OnClickListener()
                    {
                        public void onClick(DialogInterface dialog, int which)
                        {
                            dialog.dismiss();
                        }
                    }).create().show();
            handler.sendEmptyMessage(DISMISS_PRINTING_DIALOG);
            return;
        }
        
        // ==================页面参数设置==================
        // 纸张尺寸
        int selPageSize = new Integer(0);

        // 打印布局：单页或多页
        int selLayout = new Integer(0);

        // 选中整个文档Or选中Page范围Or多个Page
        int selected = new Integer(4);
        // These page and print settings are stored on the shared EPSetting instance before every
        // page, so each page is sent with the same settings.
        PageAttribute paSel = new PageAttribute(selPageSize, selLayout, selected);

        EPSetting settingMgr = EPSetting.instance();

        settingMgr.setSelPageAttri(paSel);
        // ==================打印参数设置==================

 
        settingMgr.setPrintDirection(new Integer(0));

        // 颜色模式
        settingMgr.setColorMode(new Integer(0));

 
        settingMgr.setPaperSource(new Integer(0));

 
        settingMgr.setBorderless(new Boolean(false));

        settingMgr.setDuplexPrint(new Boolean(false));

        // Each job covers one page; several pages are printed by calling this method again once
        // per image.
        settingMgr.setTotalPages(1);
        
        // Working image file placed in the app cache directory.
        settingMgr.setTemporaryImageFilePath(getCacheDir().getAbsolutePath() + "/temp.jpg");
        // currentPageNum is 1-based, so page 1 reads index 0; onPrintFinished keeps it within
        // 1..totalPageNum before calling this method again.
        String filePath = new String(localPathList.get(currentPageNum -1));

        EPrintManager.EPRINT_FILETYPE fileType = getFiletype(filePath);
        
        // The outcome of this page comes back through onPrintFinished.
        epManager.startPrint(filePath, fileType);
		}
        
	}
	/**
     * 获取图片类型
     * @param filePath
     */
    EPrintManager.EPRINT_FILETYPE getFiletype(String filePath){
        
    	// Case-insensitive "bmp" ending gives BMP and anything else gives JPEG; for example
    	// "p1.BMP" gives BMP and "p1.png" gives JPEG.
    	EPrintManager.EPRINT_FILETYPE type ;
        if(filePath.toLowerCase().endsWith("bmp")){
            type = EPrintManager.EPRINT_FILETYPE.BMP;
            
        }else{
            type = EPrintManager.EPRINT_FILETYPE.JPEG;
        }
        return type;
        
    }
	/**
	 * A chosen printer is stored in epPrinter and EPSetting, so later pages and later prints skip
	 * the search; a null result or cancel re-enables the button.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == ACT_FOR_RESULT_SEARCH) {
			if (RESULT_OK == resultCode) {
				EpsPrinter printer = null;
				if (data != null) {
					printer = (EpsPrinter) data.getParcelableExtra("ActPrinterSearch.Printer");// 获得用户选择结果
				}
				if (printer == null) {
					enablePrintBtn(true);
					showToast("没有检索到可用的打印机");
				} else {
					epPrinter = printer;
						EPSetting.instance().setSelEpsPrinter(epPrinter);//设置选择后的打印机信息
						//执行打印
						doPrintIMG();
				}
			} else if (RESULT_CANCELED == resultCode) {
				enablePrintBtn(true);
			}

		}
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	
    @Override
    protected void onDestroy() {
    	 // Stops the job poll so its runnable no longer posts after the activity is gone, then
    	 // deletes the downloaded files under BASE_PATH.
    	 mPrintCompleteHandler.removeCallbacksAndMessages(null);
    	 CommonFileUtil.removeFiles(new File(CommonFileUtil.BASE_PATH));
        
        super.onDestroy();
    }
    PrintManager printManager;
	@Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        
        // Applies the same rule as the back icon and always consumes the back key.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            
            if(!tv_print.isEnabled()){
				if(PRINTING.equals(tv_print.getText().toString())){
					createCalcelPrintDialog();
				}else{
					finish();
				}
			}else{
				finish();
			}
			return true;
        }
        return super.onKeyDown(keyCode, event);
    
	}
	
	/**
	 * "是" cancels the driver print and finishes the activity; "否" only closes the dialog; it
	 * cannot be dismissed any other way.
	 */
	private void createCalcelPrintDialog() {
		new AlertDialog.Builder(
				mContext)
				.setTitle(R.string.app_name)
				.setMessage("是否要取消打印？")
				.setPositiveButton("是",
						new DialogInterface.OnClickListener() {
							public void onClick(
									DialogInterface dialog,
									int which) {
								epManager.cancelPrint();
								dialog.dismiss();
								finish();
								}
						})
				.setNeutralButton("否",
						new DialogInterface.OnClickListener() {
							public void onClick(
									DialogInterface dialog,
									int which) {
								dialog.dismiss();
							}
						}).setCancelable(false).create().show();
	
	}
	/**
	 * Button labels that also act as state: enablePrintBtn writes them, and the back handling
	 * compares the current text with PRINTING.
	 */
	private String PRINT = "打印";
	private String PRINTING = "打印中";
	/**
	 * Null until the user picks a printer, then kept for the rest of the activity.
	 */
	EpsPrinter epPrinter;//查找到的打印机信息
    EPrintManager epManager;//打印控制对象
  
    PrintJob mCurrentPrintJob;
    /**
     * Snapshot of the service's jobs taken when polling starts; the finished job is removed from
     * it on completion.
     */
    List<PrintJob> mPrintJobs;
	/**
	 * The runnable reschedules itself before reading the job state; each terminal state clears
	 * every callback, including that just-posted repeat, which ends the loop. For example, a job
	 * seen as completed at the third poll ends about 3 seconds after printing starts, with the
	 * dialog closed and files removed.
	 */
	@TargetApi(Build.VERSION_CODES.KITKAT)
    public void checkCurrentPrintJob() {
    	mPrintJobs = printManager.getPrintJobs();
         mPrintCompleteHandler.postDelayed(new Runnable() {
             @Override
             public void run() {
                 // Reposting first keeps the poll alive for the non-terminal states (queued,
                 // started, blocked, and any other value).
                 mPrintCompleteHandler.postDelayed(this, TIME_DELAY);
                     switch ((mCurrentPrintJob).getInfo().getState()) {
                         case PrintJobInfo.STATE_QUEUED:
                         	
                             showToast("打印排队中，请稍等：STATE_BLOCKED");
                             break;
                         case PrintJobInfo.STATE_STARTED:
                             handler.sendEmptyMessage(SHOW_PRINTING_DIALOG);
                             break;
                         case PrintJobInfo.STATE_BLOCKED:
                             showToast("打印阻塞：STATE_BLOCKED!");
                             break;
                         case PrintJobInfo.STATE_COMPLETED:
                            
                             handler.sendEmptyMessage(DISMISS_PRINTING_DIALOG);
                             showToast("本次打印成功，请取走打印资料！");
                             // Clearing the callbacks here cancels the repeat posted at the top of
                             // run().
                             mPrintCompleteHandler.removeCallbacksAndMessages(null);
                             for (int i = 0; i < mPrintJobs.size(); i++) {
                                 if (mPrintJobs.get(i).getId() == mCurrentPrintJob.getId()) {
                                     mPrintJobs.remove(i);
                                     break;
                                 }
                             }
                             CommonFileUtil.removeFiles(new File(CommonFileUtil.BASE_PATH));
                             
                             break;
                         case PrintJobInfo.STATE_FAILED:
                        	
                             handler.sendEmptyMessage(DISMISS_PRINTING_DIALOG);
                             showToast("本次打印失败了！");
                             mPrintCompleteHandler.removeCallbacksAndMessages(null);
                             CommonFileUtil.removeFiles(new File(CommonFileUtil.BASE_PATH));
                             
                             break;
                         case PrintJobInfo.STATE_CANCELED:
                         
                             handler.sendEmptyMessage(DISMISS_PRINTING_DIALOG);
                             showToast("本次打印取消!");
                             mPrintCompleteHandler.removeCallbacksAndMessages(null);
                             CommonFileUtil.removeFiles(new File(CommonFileUtil.BASE_PATH));
                             
                             break;
                         default:
                             break;
                     }
	    }

         }, TIME_DELAY);
	}
	
	
	
	/**
	 * Ignores a null dialog or one that is already closed.
	 */
	private void dismissProgressDialog(ProgressDialog progress) {
		if (progress != null && progress.isShowing()) {
			progress.dismiss();
		}
	}

	/**
	 * Text and enabled state always change together, because the back handling reads both.
	 */
	private void enablePrintBtn(boolean enabled) {
		if (enabled) {
			tv_print.setText(PRINT);
		} else {
			tv_print.setText(PRINTING);
		}
		tv_print.setEnabled(enabled);
	}

	/**
	 * 不通过
	 */
	public void applyNoPass() {

		// overRuleInfo must already be set by the reject dialog; ids are joined with "" so a null
		// one is sent as "null"; the reject level is a fixed code.
		RejectTheApplyRequest requestBean = new RejectTheApplyRequest();
		
		requestBean.setDeviceID(sp.getString("deviceID", ""));
		requestBean.setDeviceType(sp.getString("deviceType", ""));
		requestBean.setToken(sp.getString("token", ""));
		requestBean.setVersion(sp.getString("version", ""));
		requestBean.setProcType("" + processTypeId);
		requestBean.setTaskId("" + taskId);
		requestBean.setTargetId("" + mContractId);
		requestBean.setReason("" + overRuleInfo.remark);
		requestBean.setRejectLevel("1000600030001");

		String jsonMemo = JSONObject.toJSONString(requestBean);
		String url = "http://203.0.113.10:8080/app/api/approval/reject";

		MyHttpRequest.sendNetVoRequest(mContext, url, jsonMemo,
				new MyHttpRequest.MyNetSuccessListener() {
					@Override
					public void onSuccess(String response) {

						Log.e("TAG", "审核不通过" + response);

						try {
						BaseResultBean resultBean = JSONObject.parseObject(response,
								BaseResultBean.class);

							if (resultBean != null) {

								if (resultBean.success) {

									showToast("驳回成功");
									setResult(ShenpiDetailForTaskActivity.jumpConstantPriView);
									finish();
								} else {
									showToast(resultBean.errorMsg);
								}

							} else {
								showToast("获取数据失败");
							}

						} catch (Exception e) {

						}
					}
				});
	}

	/**
	 * 审核通过
	 */
	public void applyPass() {

		// Sends a fixed reason text; on success it sets jumpConstantPriView as the result and
		// finishes, and any exception while parsing is ignored.
		AgreeTheApplyRequest requestBean = new AgreeTheApplyRequest();

		requestBean.setDeviceID(sp.getString("deviceID", ""));
		requestBean.setDeviceType(sp.getString("deviceType", ""));
		requestBean.setToken(sp.getString("token", ""));

		requestBean.setVersion(sp.getString("version", ""));
		requestBean.setProcType("" + processTypeId);
		requestBean.setTaskId("" + taskId);// 任务id
		requestBean.setTargetId("" + mContractId);
		requestBean.setReason("审核意见");

		String jsonMemo = JSONObject.toJSONString(requestBean);
		String url = "http://203.0.113.10:8080/app/api/approval/agree";

		MyHttpRequest.sendNetVoRequest(mContext, url, jsonMemo,
				new MyHttpRequest.MyNetSuccessListener() {
					@Override
					public void onSuccess(String response) {

						Log.e("TAG", "审核通过" + response);

						try {
						BaseResultBean resultBean = JSONObject.parseObject(response,
								BaseResultBean.class);

							if (resultBean != null) {

								if (resultBean.success) {

									showToast("审核通过");
									setResult(ShenpiDetailForTaskActivity.jumpConstantPriView);
									finish();

								} else {
									showToast(resultBean.errorMsg);
								}

							} else {
								showToast("获取数据失败");
							}

						} catch (Exception e) {

						}
					}
				});
	}

	public void showDisAgreeDialog() {

		// The dialog is shown before its window attributes are read, then resized to full screen
		// width.
		final ContractDisAgreeDialog dialog = new ContractDisAgreeDialog(this);
		dialog.show();

		Display d = getWindowManager().getDefaultDisplay(); // 为获取屏幕宽、高
		WindowManager.LayoutParams p = dialog.getWindow()
				.getAttributes(); // 获取对话框当前的参数值
		p.width = d.getWidth(); // 宽度设置为屏幕
		// Integer division runs first: a 1920-pixel height gives 1920 / 5 = 384, times 2 = 768.
		p.height = d.getHeight() / 5 * 2; // 高度设置为屏幕的0.4
		dialog.getWindow().setAttributes(p);

		dialog.setOnSaveListener(new ContractDisAgreeDialog.OnOverRuleListener() {

			@Override
			public void onOverRuleFinish(OverRuleReasonBean info) {
				// Stores the chosen reason before applyNoPass reads its remark.
				overRuleInfo = info;
				if (null != dialog && dialog.isShowing()) {
					dialog.dismiss();
				}
				applyNoPass();

			}
		});
	}

	private void notifyPrintContractOK() {
		Map<String, String> params = new HashMap<String, String>();

		params.put("deviceID", sp.getString("deviceID", ""));
		params.put("deviceType", sp.getString("deviceType", ""));
		params.put("token", sp.getString("token", ""));
		params.put("version", sp.getString("version", ""));

		params.put("contractId", mContractId);
		params.put("contractType", mContractType);

		String jsonMemo = JSON.toJSONString(params);

		MyHttpRequest.sendNetVoRequestNoInnerProgress(mContext,
				"http://203.0.113.10:8080/app/api/print/contract/printContractOK", jsonMemo, 10000,
				new MyHttpRequest.MyNetSuccessListener() {

					@Override
					public void onSuccess(String response) {
						Log.e("TAG", "合同打印状态更新结果" + response);
					}
				}, new MyHttpRequest.MyNetFailListener() {

					@Override
					public void onFail() {
						Log.e("TAG", "合同打印状态更新失败");
						showToast("合同打印状态更新失败");
					}
				});
	}

	// 打印监听回调
	@Override
	public void onPageFinished(int arg0, int arg1) {
		 // Requests garbage collection after each driver page.
		 System.gc();
	}
	@Override
	public void onCleaningTime(int arg0) {
		
	}
	@Override
	public void onPrintAutoContinue() {
		
	}
	@Override
	public void onPrintBegin() {
		
	}
	@Override
	public void onPrintFinished(int code) {

		// Every code except the page-done code deletes files under BASE_PATH at once; the
		// page-done code keeps them because further pages may still be read from that location.
		System.gc();
		if(131073!=code){
			 CommonFileUtil.removeFiles(new File(CommonFileUtil.BASE_PATH));
		}
        switch(code){
        case 131073://当前页打印完成
        	 //循环打印各页图片
        	currentPageNum++;
			// Prints the next image while pages remain; for totalPageNum 2, the first finish moves
			// to page 2 and the second moves to 3, which ends the loop and re-enables the button.
			if(currentPageNum<=totalPageNum){
				doPrintIMG();
			}else{
				
				enablePrintBtn(true);
				handler.sendEmptyMessage(DISMISS_PRINTING_DIALOG);
				Toast.makeText(this, R.string.print_status_msg_pntret_success, Toast.LENGTH_SHORT).show();
				CommonFileUtil.removeFiles(new File(CommonFileUtil.BASE_PATH));
			}
       	 	
            break;
        case 131074://打印失败
        	enablePrintBtn(true);
        	// Moving past the last page stops the loop if another finish arrives.
        	currentPageNum = totalPageNum+1;
			handler.sendEmptyMessage(DISMISS_PRINTING_DIALOG);
            showToast("打印失败！");
            break;
        case 131075://取消打印
        	enablePrintBtn(true);
        	currentPageNum = totalPageNum+1;
			handler.sendEmptyMessage(DISMISS_PRINTING_DIALOG);
            showToast("取消打印！");
            break;
        case 131076://打印停止
        	enablePrintBtn(true);
        	currentPageNum = totalPageNum+1;
			handler.sendEmptyMessage(DISMISS_PRINTING_DIALOG);
            showToast("打印停止！");
            break;
        default:
        	enablePrintBtn(true);
        	currentPageNum = totalPageNum+1;
			handler.sendEmptyMessage(DISMISS_PRINTING_DIALOG);
       	  showToast("打印失败！");
            break;
        }
        
		
	}
	@Override
	public void onPrintPause(int arg0, int arg1, EpsStatus epsStatus) {
    	 // When the driver reports that the job can continue, printing resumes; otherwise the job
    	 // is cancelled.
    	 if(epsStatus.isJobContinue())
         {
             // 可以继续时继续打印
                 epManager.continuePrint();
         }
         else
         {
                 // 否则直接取消打印任务
                 epManager.cancelPrint();
         }
		
	}
	@Override
	public void onPrintResume() {
		
	}
}
