/*
 * Shows and edits a user's profile form. initData fills it from a MyInfoResult passed in the
 * Intent, or else from a GET whose JSON handleResult parses. Tapping the head picture offers the
 * camera or the gallery; both paths end in startPhotoZoom, which crops to a 130x130 square when a
 * crop app exists, and uploadAvatar then posts the result, whose returned URL replaces picUrl. The
 * save button builds an UpMyMessage from the fields, picUrl and the loaded userId, checks email
 * and mobile, and posts it as JSON. myInfoResult, picUrl, tempUri and mUritempFile carry state
 * between these asynchronous steps.
 */
package com.valmedex.wiwj.newversion.activity;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.util.ArrayMap;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.valmedex.wiwj.R;
import com.valmedex.wiwj.base.BaseActivity;
import com.valmedex.wiwj.bean.MyInfoResult;
import com.valmedex.wiwj.bean.SimpleResult;
import com.valmedex.wiwj.bean.UpMyMessage;
import com.valmedex.wiwj.net.callback.StringCallback;
import com.valmedex.wiwj.newversion.api.HttpHelper;
import com.valmedex.wiwj.newversion.utils.BtimapUtils;
import com.valmedex.wiwj.newversion.utils.EditUtils;
import com.valmedex.wiwj.newversion.utils.PermissionUtils;
import com.valmedex.wiwj.newversion.utils.SpUtils;
import com.valmedex.wiwj.newversion.utils.SystemInfoUtils;
import com.valmedex.wiwj.newversion.utils.ToastUtil;
import com.valmedex.wiwj.newversion.utils.ValidatorUtils;
import com.valmedex.wiwj.newversion.widght.PictureDialog;
import com.valmedex.wiwj.newversion.widght.timeselector.utils.TextUtil;
import com.valmedex.wiwj.utils.CommonUtils;
import com.valmedex.wiwj.widget.CircularImage;
import com.yuyh.library.imgsel.ISNav;
import com.yuyh.library.imgsel.common.ImageLoader;
import com.yuyh.library.imgsel.config.ISListConfig;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;

import org.json.JSONException;

/**
 * 个人信息
 */
public class PersonalInfoChangeActivity extends BaseActivity implements
		View.OnClickListener {
	private TextView tv_center, tv_right;
	private ImageView iv_human, iv_news;
	private CircularImage my_head_pic;
	private ImageView iv_head_pic;
	private EditText my_info_name, tv_job_content, tv_department_content,
			tv_moblie_content, tv_tel_content, tv_mail_content,
			tv_qq_content, tv_shop_content;
	/**
	 * Last loaded profile; saveUserInfo does nothing while it or its data is null, because the
	 * userId it sends comes from here.
	 */
	private MyInfoResult myInfoResult;
	/**
	 * Head picture URL sent on save: set from the loaded profile and replaced after each
	 * successful upload, so a save sends a new picture only once its upload has answered.
	 */
	private String picUrl;
	private ProgressDialog mProgressDialog;
	/* 裁剪输出文件 */
	private Uri mUritempFile;

	/**
	 * Static, so it is shared by every instance; it carries the camera output Uri from camera() to
	 * onActivityResult, and startPhotoZoom overwrites it with whatever Uri it crops.
	 */
	protected static Uri tempUri;

	protected static final int CHOOSE_PICTURE = 0;
	protected static final int TAKE_PICTURE = 1;
    /**相机权限请求码*/
	private static final int TAKE_PHOTO_REQUEST_CODE = 1;
	/**
	 * CHOOSE_PICTURE, TAKE_PICTURE and CROP_SMALL_PICTURE are activity-result codes dispatched in
	 * onActivityResult, while TAKE_PHOTO_REQUEST_CODE is only checked in
	 * onRequestPermissionsResult, so its sharing the value 1 with TAKE_PICTURE does not clash.
	 */
	private static final int CROP_SMALL_PICTURE = 2;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_info_details_change);
		// The views must be looked up before initData, because parseResult writes straight into
		// them.
		intView();
		initData();
	}
	private void initData() {
		try {
			// A caller that already holds the profile passes it under "myinfo", which skips the
			// network fetch.
			myInfoResult = (MyInfoResult) getIntent().getSerializableExtra("myinfo");
			if (myInfoResult != null){
				parseResult(myInfoResult);
			} else {
				getPersonalInfo();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * 解析数据填写到界面上
	 *
	 * @param myInfoResult
	 */
	private void parseResult(MyInfoResult myInfoResult) {
		// With no data nothing is shown; each field that CommonUtils.isNull flags becomes "" so
		// setText never receives null, and picUrl keeps its earlier value when headPic is null or
		// empty.
		if (myInfoResult.data != null) {
			my_info_name.setText(CommonUtils.isNull(myInfoResult.data.username) ? "" : myInfoResult.data.username);
			tv_department_content.setText(CommonUtils.isNull(myInfoResult.data.deptname) ? "" : myInfoResult.data.deptname);
			tv_job_content.setText(CommonUtils.isNull(myInfoResult.data.level_num) ? "" : myInfoResult.data.level_num);
			tv_moblie_content.setText(CommonUtils.isNull(myInfoResult.data.mobile) ? "" : myInfoResult.data.mobile);
			tv_tel_content.setText(CommonUtils.isNull(myInfoResult.data.phone) ? "" : myInfoResult.data.phone);
			tv_mail_content.setText(CommonUtils.isNull(myInfoResult.data.email) ? "" : myInfoResult.data.email);
			tv_qq_content.setText(CommonUtils.isNull(myInfoResult.data.qq) ? "" : myInfoResult.data.qq);
			tv_shop_content.setText(CommonUtils.isNull(myInfoResult.data.store) ? "" : myInfoResult.data.store);
			if (myInfoResult.data.headPic != null && !myInfoResult.data.headPic.equals("")) {
				picUrl = myInfoResult.data.headPic;
				BtimapUtils.displayImage(mContext, myInfoResult.data.headPic, my_head_pic, 0);
			}
		}
	}

    /**
     * 获取管家个人信息
     */
	public void getPersonalInfo() {
		// On error only a toast appears: the form stays empty and myInfoResult stays null, so
		// saving does nothing.
		HttpHelper.get("/houseKeeper/my/myInfo",
				HttpHelper.getParamMap(), new StringCallback() {
					@Override
					public void onError(Call call, Exception e, int id) {
						ToastUtil.showToast("获取个人信息失败!");
					}
					@Override
					public void onResponse(String response, int id) {
						handleResult(response);
					}
				});
	}
	public void handleResult(String response) {
		try {
			// The assignment happens only after parsing succeeds, so malformed JSON is caught
			// below and leaves the previous myInfoResult in place.
			myInfoResult = JSONObject.parseObject(response,
					MyInfoResult.class);
			if (myInfoResult == null) {
				return;
			}
			parseResult(myInfoResult);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 初始化界面
	 */
	private void intView() {
		my_head_pic = (CircularImage) findViewById(R.id.my_head_pic);
		iv_human = (ImageView) findViewById(R.id.iv_human);
		iv_human.setOnClickListener(this);
		tv_center = (TextView) findViewById(R.id.tv_center);
		tv_center.setText("个人信息");
		iv_news = (ImageView) findViewById(R.id.iv_news);
		iv_news.setVisibility(View.GONE);
		tv_right = (TextView) findViewById(R.id.tv_right);
		tv_right.setVisibility(View.VISIBLE);
		tv_right.setText("保存");
		tv_right.setOnClickListener(this);
		iv_head_pic = (ImageView) findViewById(R.id.iv_head_pic);
		my_info_name = (EditText) findViewById(R.id.my_info_name);
		tv_job_content = (EditText) findViewById(R.id.tv_job_content);
		tv_department_content = (EditText) findViewById(R.id.tv_department_content);
		tv_moblie_content = (EditText) findViewById(R.id.tv_moblie_content);
		tv_tel_content = (EditText) findViewById(R.id.tv_tel_content);
		tv_mail_content = (EditText) findViewById(R.id.tv_mail_content);
		tv_qq_content = (EditText) findViewById(R.id.tv_qq_content);
		tv_shop_content = (EditText) findViewById(R.id.tv_shop_content);
		iv_head_pic.setOnClickListener(this);
		my_head_pic.setOnClickListener(this);
		// Email and QQ are made unfocusable so the first tap reaches onClick, which records an
		// event and then lets EditUtils.getFocus make the field editable.
		tv_mail_content.setFocusable(false);
		tv_mail_content.setOnClickListener(this);
		tv_qq_content.setFocusable(false);
		tv_qq_content.setOnClickListener(this);
	}

	@Override
	protected void addToList() {
		if (app != null) {
			app.addActivity(this);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_human:
		case R.id.iv_title_left:
			finish();
			break;
		case R.id.my_head_pic:
			onEvent(mContext, "a_hp_psnl_mpp_mpp");
			DialogSelector();
			break;
		case R.id.tv_right:
			  saveUserInfo();
			break;
		case R.id.tv_mail_content:
			onEvent(mContext, "a_hp_psnl_mpp_email");
			EditUtils.getFocus(tv_mail_content);
			break;

		case R.id.tv_qq_content:
			onEvent(mContext, "a_hp_psnl_mpp_QQ");
			EditUtils.getFocus(tv_qq_content);
			break;
		default:
			break;
		}
	}

	/**
	 * 提交个人信息
	 */
	private void saveUserInfo() {
		if (myInfoResult!=null&&myInfoResult.data!=null) {
			UpMyMessage upMyMessage=new UpMyMessage();
			upMyMessage.deviceType=SystemInfoUtils.getDeviceType();
			upMyMessage.deviceID=SystemInfoUtils.getDeviceId();
			upMyMessage.token= SpUtils.getString("token","");
			upMyMessage.version=SystemInfoUtils.getVersionName();
			// myInfo is an inner-class instance, so it is created through the enclosing
			// upMyMessage.
			upMyMessage.myInfo=upMyMessage.new UPMessageInfo();
			upMyMessage.myInfo.userId=myInfoResult.data.userId;
			upMyMessage.myInfo.userName=my_info_name.getText().toString();
			upMyMessage.tripType="1";
			upMyMessage.myInfo.qq=tv_qq_content.getText().toString();

			String mail = tv_mail_content.getText().toString();
			// An empty email is allowed; a non-empty one must pass ValidatorUtils.isEmail or the
			// save stops here.
			if (!TextUtil.isEmpty(mail)) {
				// 正则匹配邮箱
				if (!ValidatorUtils.isEmail(mail)) {
					ToastUtil.showToast("请输入正确邮箱");
					return;
				}
			}
			upMyMessage.myInfo.email =mail;
			// Only the length is checked: exactly 11 characters of any kind pass, while an empty
			// field or a 10-character entry such as "1380013800" stops the save.
			if (tv_moblie_content.getText().toString().length() != 11) {
				showToast("请输入正确的手机号");
				return;
			}
			upMyMessage.myInfo.mobile = tv_moblie_content.getText().toString();
			upMyMessage.myInfo.phone=tv_tel_content.getText().toString();
			// May be null when the profile had no head picture and nothing was uploaded.
			upMyMessage.myInfo.headPic=picUrl;
			// The whole message is serialized with fastjson and sent as the single form field
			// "data".
			String data= JSONObject.toJSONString(upMyMessage);
			ArrayMap<String,String > map=new ArrayMap<String,String >();
			map.put("data",data);
			HttpHelper.postString("/houseKeeper/my/modifyMyInfo",map, new StringCallback() {
				@Override
				public void onError(Call call, Exception e, int id) {
					ToastUtil.showToast("提交失败!");
				}
				@Override
				public void onResponse(String response, int id) {
					try {
						org.json.JSONObject json=new org.json.JSONObject(response);
						// Android's org.json getString turns a boolean true into "true", so this
						// matches both forms; a missing key throws JSONException, which is printed
						// without any toast.
						if (json.getString("success").equals("true")){
							showToast("提交成功");
							finish();
						}else{
							ToastUtil.showToast(json.getString("errorMsg"));
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			});
		}
	}


	private void DialogSelector() {

		// The choice is matched by its text. For the camera, a missing CAMERA permission is
		// requested first, and onRequestPermissionsResult continues from there.
		final String[] array = new String[] { "拍照", "从手机相册选择" };
		PictureDialog.ShowDialog(this, "", array,
				new PictureDialog.DialogItemClickListener() {

					@Override
					public void confirm(String string) {
						if ("拍照".equals(string) ) {
							if(!PermissionUtils.isHasPermissions(Manifest.permission.CAMERA)){
								PermissionUtils.requestPermissions(PersonalInfoChangeActivity.this, TAKE_PHOTO_REQUEST_CODE, Manifest.permission.CAMERA);
							}else{
								SDpermission();
							}
						} else if (array[1].equals(string)) {
							ImageSelector();
						}
					}
				});
	}
    /**拍照*/
	private void SDpermission() {
		String sdStatus = Environment.getExternalStorageState();
		// The camera writes image.jpg to external storage, so it is started only while that
		// storage is mounted.
		if (!sdStatus.equals(Environment.MEDIA_MOUNTED)) {
			ToastUtil.showToast("SD卡不存在!");
		}else{
			camera();
		}
	}

	/**从相册取照片*/
	private void ImageSelector(){
        // Up to 9 pictures can be picked, but onActivityResult crops only the first path returned.
        ISListConfig config = new ISListConfig.Builder()
                // 是否多选
                .multiSelect(true)

                // 是否记住上次选中记录
                .rememberSelected(false)

                // 标题栏背景色
               .titleBgColor(Color.parseColor("#601986"))

                // 状态栏颜色
                .statusBarColor(Color.parseColor("#601986"))

                // 标题文字颜色
              .titleColor(0xFFFFFFFF)
				// 标题
              .title("请选择图片")

                // 按钮文字颜色
 				.btnTextColor(0xFFFFFFFF)
                // 返回图标ResId
                .backResId(R.drawable.arrow_left)

                // 不显示拍照入口
                .needCamera(false)

                // 最大选择图片数量
                .maxNum(9)

                .build();
		// The loader is set on every call, just before the list screen opens.
		ISNav.getInstance().init(new ImageLoader() {
			@Override
			public void displayImage(Context context, String path, ImageView imageView) {
				Glide.with(context).load(path).into(imageView);
			}
		});
        ISNav.getInstance().toListActivity(this, config, CHOOSE_PICTURE);

	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		boolean permissionGranted = PermissionUtils.isPermissionGranted(grantResults);
		if(requestCode==TAKE_PHOTO_REQUEST_CODE){
			if(permissionGranted){
				// After a permission grant the camera starts directly, without the mounted-storage
				// check in SDpermission.
				camera();
			}else{
				ToastUtil.showToast("你未获取相机权限!");
			}
		}
	}

	/** 拍照 */
	private void camera() {
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		// 指定调用相机拍照后照片的储存路径
		File picture = new File(Environment.getExternalStorageDirectory(), "image.jpg");
		// from Android 7 a file:// Uri may not leave the app: the camera gets one of the app's FileProvider
		tempUri = Build.VERSION.SDK_INT > Build.VERSION_CODES.M
				? FileProvider.getUriForFile(this, "com.wiwj.xiangyuwork.FileProvider", picture) : Uri.fromFile(picture);
		// The camera app needs write access because the Uri may be a content Uri from the
		// FileProvider.
		intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, tempUri);
		startActivityForResult(intent, TAKE_PICTURE);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent imageReturnIntent) {
		super.onActivityResult(requestCode, resultCode, imageReturnIntent);
		// Cancelled or failed results fall through untouched.
		if(resultCode==RESULT_OK){
			switch (requestCode) {
			case TAKE_PICTURE:
				startPhotoZoom(tempUri);
				break;
			case CHOOSE_PICTURE:
				Uri imgUri = Uri.parse("file://" + imageReturnIntent.getStringArrayListExtra(
						"result").get(0));
				startPhotoZoom(imgUri);
				break;
			case CROP_SMALL_PICTURE:
				try {
					// Reads the crop output written to mUritempFile. The stream is closed in
					// finally even if decoding throws, and decodeStream gives null for data it
					// cannot decode, which setImageToView reports.
					InputStream in = getContentResolver()
									.openInputStream(mUritempFile);
					Bitmap bitmap;
					try {
						bitmap = BitmapFactory.decodeStream(in);
					} finally {
						if (in != null) {
							in.close();
						}
					}
					setImageToView(bitmap);
				} catch (IOException e) {
					e.printStackTrace();
				}
				break;
			}
		}

	}

	/**
	 * 裁剪图片方法实现
	 *
	 * @param uri
	 */
	protected void startPhotoZoom(Uri uri) {
		tempUri = uri;
		// The resolved file path serves both the fallback upload and the FileProvider Uri handed
		// to the crop app.
		String path = BtimapUtils.getRealFilePath(this, uri);
		Intent intent = new Intent("com.android.camera.action.CROP");
		// where the device offers no crop, the picture goes up as it is
		if (intent.setType("image/*").resolveActivity(getPackageManager()) == null) {
			uploadAvatar(path);
			return;
		}
		// the crop app reads the picture through the app's FileProvider
		intent.setDataAndType(FileProvider.getUriForFile(this, "com.wiwj.xiangyuwork.FileProvider", new File(path)), "image/*");
		intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
		// 设置裁剪
		intent.putExtra("crop", "true");
		// aspectX aspectY 是宽高的比例
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		// outputX outputY 是裁剪图片宽高
		intent.putExtra("outputX", 130);
		intent.putExtra("outputY", 130);
		// Fixed output file in the external storage root, kept in a field so the
		// CROP_SMALL_PICTURE result can read it back.
		mUritempFile = Uri.parse("file:///" + Environment.getExternalStorageDirectory().getPath() + "/" + "small.jpg");
		intent.putExtra(MediaStore.EXTRA_OUTPUT, mUritempFile);

		intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
		startActivityForResult(intent, CROP_SMALL_PICTURE);
	}

	/**
	 * 保存裁剪之后的图片
	 */
	protected void setImageToView(Bitmap photo) {
		if(photo!=null){
        // The cropped bitmap is inserted into MediaStore to obtain a file path that can be
        // uploaded; each crop adds a new gallery entry.
        Uri uri = Uri.parse(MediaStore.Images.Media.insertImage(getContentResolver(), photo, null, null));
            String realFilePath = BtimapUtils.getRealFilePath(this, uri);
		   uploadAvatar(realFilePath);
		}else{
			ToastUtil.showToast("图片裁剪失败");
		}
	}
	    /**
	     *上传头像
	     */
		private void uploadAvatar(String smallImagePath) {
			File file =new File(smallImagePath);
			// A path that does not point to an existing file only shows a toast, so nothing is
			// posted.
			if(file.exists()){
				HttpHelper.postFile("/uploadPics",file, new StringCallback() {

					@Override
					public void onError(Call call, Exception e, int id) {
						dismissDialog();
						ToastUtil.showToast("头像上传失败!");
					}

					@Override
					public void onResponse(String response, int id) {
						dismissDialog();
						HandlerAvatar(response);
					}
				});
			}else{
				ToastUtil.showToast("图片不存在");
			}
		}

	/**处理上传头像服务器返回的数据
	 * @param data
	 */
	private void HandlerAvatar(String data) {
		try {
			// If parsing yields null, reading success throws, and the catch below prints the error
			// without changing picUrl.
			SimpleResult result=JSONObject.parseObject(data,SimpleResult.class);
			if (!result.success){
				showToast(result.errorMsg);
				return;
			}
			// Only a non-empty returned URL is shown and stored, so the next save sends it as
			// headPic.
			if (!CommonUtils.isNull(result.data)){		//成功返回图片链接
				BtimapUtils.displayImage(mContext,result.data,my_head_pic,0);
				picUrl=result.data;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**关闭对话框*/
	private void dismissDialog() {
		// Dismisses only a dialog that exists and is showing, so calling it twice or with no
		// dialog is harmless.
		if (mProgressDialog != null && mProgressDialog.isShowing()) {
			mProgressDialog.dismiss();
		}
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The dialog belongs to this activity's window, so it is dismissed as the activity is
		// destroyed.
		dismissDialog();
	}

}
