/*
 * Lets the user build a grid of pictures, taken with the camera or picked in a multi-select
 * gallery, and upload them all in one multipart form request. Index 0 of gridlsit is the
 * add-picture tile created in initView, and each chosen image is appended after it. Tapping the
 * cell at the last list position opens a chooser. The camera path checks the CAMERA permission
 * first and returns with request code 1, and the gallery path returns with request code 0.
 * onActivityResult appends the new paths and refreshes the adapter, and a successful upload
 * returns the server's data string with result code 2 and closes the screen.
 */
package com.valmedex.wiwj.newversion.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.valmedex.wiwj.R;
import com.valmedex.wiwj.net.callback.StringCallback;
import com.valmedex.wiwj.newversion.adapter.ImageShowAdapter;
import com.valmedex.wiwj.newversion.api.HttpHelper;
import com.valmedex.wiwj.newversion.base.BaseActivity;
import com.valmedex.wiwj.newversion.bean.GridBean;
import com.valmedex.wiwj.newversion.constant.Constants;
import com.valmedex.wiwj.newversion.utils.BtimapUtils;
import com.valmedex.wiwj.newversion.utils.PermissionUtils;
import com.valmedex.wiwj.newversion.utils.SystemInfoUtils;
import com.valmedex.wiwj.newversion.utils.ToastUtil;
import com.valmedex.wiwj.newversion.widght.PictureDialog;
import com.yuyh.library.imgsel.ISNav;
import com.yuyh.library.imgsel.common.ImageLoader;
import com.yuyh.library.imgsel.config.ISListConfig;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @类名:ImageSelectActivity
 * 选择器
 */
public class ImageSelectActivity extends BaseActivity implements View.OnClickListener {
    private ImageView iv_human, iv_news;
    private TextView tv_center, tv_right;
    private Button mBtUpload;
    private GridView gv_picture;
    /**
     * Tiles shown before any image is picked; initView turns this entry into the first GridBean,
     * the add tile.
     */
    private int[] icons = new int[]{R.drawable.add_pic};
    private ImageShowAdapter mImageShowAdapter;
    /**
     * Backing list for the adapter. Index 0 is the add tile, added in initView before any image
     * and never removed in this class, and the upload skips it, so real images start at index 1.
     */
    private ArrayList<GridBean> gridlsit = new ArrayList<GridBean>();
    private GridBean gridBean = null;
    private List<String> pathList;
    /**
     * Output location handed to the camera in Camear and read back when request code 1 returns,
     * because the camera writes the picture to this URI.
     */
    private Uri mUri;
    private String mIsDelivery;
    //上传成功后返回的结果码
    private int resultCode = 2;
    /**
     * Suffix for camera file names, incremented after each capture. It starts at 0 for every new
     * instance of the screen, so the first capture is always named xiangyu_work0.jpg.
     */
    private int count=0;

    @Override
    protected void initTitle() {
        iv_human = (ImageView) findViewById(R.id.iv_human);
        iv_human.setImageResource(R.drawable.arrow_left);
        iv_human.setOnClickListener(this);

        tv_center = (TextView) findViewById(R.id.tv_center);
        tv_center.setText("图片筛选");

        iv_news = (ImageView) findViewById(R.id.iv_news);
        iv_news.setVisibility(View.GONE);

        tv_right = (TextView) findViewById(R.id.tv_right);
        tv_right.setVisibility(View.GONE);


    }

    @Override
    protected void initView() {
        mIsDelivery = getIntent().getStringExtra(Constants.ISDELIVERY);
        gv_picture = (GridView) findViewById(R.id.gv_picture);
        mBtUpload = (Button) findViewById(R.id.bt_upload);
        mBtUpload.setOnClickListener(this);

        // With the one-entry icons array this creates a single bean. If more icons were listed,
        // only the last bean would reach the add below.
        for (int icon : icons) {
            gridBean = new GridBean(icon);
        }
        gridlsit.add(gridBean);

        mImageShowAdapter = new ImageShowAdapter(this, gridlsit);
        gv_picture.setAdapter(mImageShowAdapter);
        gv_picture.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Only the cell at the last list position opens the chooser; with nothing picked
                // yet, that cell is the add tile at index 0.
                if (i == gridlsit.size() - 1) {
                    DialogSelector();
                }

            }
        });


    }

    //弹出选择
    private void DialogSelector() {
        // The chosen label comes back as text in confirm, so these strings must match the ones
        // compared below.
        String[] strings = new String[]{"拍照", "从手机相册选择"};
        PictureDialog.ShowDialog(this, "", strings, new PictureDialog.DialogItemClickListener() {
            @Override
            public void confirm(String content) {
                if ("拍照".equals(content)) {
                    if (!PermissionUtils.isHasPermissions(Manifest.permission.CAMERA)) {
                        // Request code 1 is matched in onRequestPermissionsResult, which starts
                        // the camera once the permission is granted.
                        int request = 1;
                        PermissionUtils.requestPermissions(ImageSelectActivity.this, request, Manifest.permission.CAMERA);
                    } else {
                        Camear();
                    }
                } else if ("从手机相册选择".equals(content)) {
                    ImageSelector();
                }
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        boolean isPermissions = PermissionUtils.isPermissionGranted(grantResults);
        // Only request code 1 is handled; if the permission is denied, a toast is shown and the
        // camera is not opened.
        switch (requestCode) {
            case 1:
                if (isPermissions) {
                    Camear();
                } else {
                    ToastUtil.showToast("你未获取相机权限!");
                }
                break;

        }

    }

    //拍照
    private void Camear() {
        // An empty path means no usable public pictures directory, so the capture is abandoned
        // with a storage toast.
        String parentFile = SystemInfoUtils.getExternalPublicPath(Environment.DIRECTORY_PICTURES, "xiangyu_work");
        if (TextUtils.isEmpty(parentFile)) {
            ToastUtil.showToast(R.string.check_sd);
            return;
        } else {
            String filename = "xiangyu_work" + count + ".jpg";
            count++;
            File file = new File(parentFile, filename);
            Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
            if (Build.VERSION.SDK_INT > 23) {
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // 如果在Android7.0以上,使用FileProvider获取Uri
                mUri = FileProvider.getUriForFile(mContext, "com.wiwj.xiangyuwork.FileProvider", file);
            } else {
                mUri = Uri.fromFile(file);

            }

            // With EXTRA_OUTPUT the camera writes the full image to mUri instead of returning it
            // in the result intent. That is why the request code 1 branch never reads data.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, mUri);

            // Request code 1 routes the result to the camera branch of onActivityResult.
            startActivityForResult(intent, 1);
        }
    }

    //图片选择工具
    private void ImageSelector() {
        // The picker allows up to nine images per visit, does not preselect earlier choices, and
        // hides its own camera tile because capture is offered separately. Glide loads its
        // thumbnails, and the picker is opened with request code 0; its chosen paths come back
        // under the result key.
        ISListConfig config = new ISListConfig.Builder()
                .multiSelect(true)
                .rememberSelected(false)
                .titleBgColor(Color.parseColor("#601986"))
                .statusBarColor(Color.parseColor("#601986"))
                .title("请选择图片")
                .titleColor(Color.WHITE)
                .btnTextColor(Color.WHITE)// 根据项目定制颜色
                .backResId(R.drawable.arrow_left)
                .needCamera(false)
                .maxNum(9)
                .build();

// 自定义图片加载器
        ISNav.getInstance().init(new ImageLoader() {
            @Override
            public void displayImage(Context context, String path, ImageView imageView) {
                Glide.with(context).load(path).into(imageView);
            }
        });
// 跳转到图片选择器
        ISNav.getInstance().toListActivity(ImageSelectActivity.this, config, 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The gallery result needs RESULT_OK and a non-null intent, because the paths are carried
        // in that intent's result extra.
        if (requestCode == 0 && resultCode == RESULT_OK && data != null) {
            pathList = data.getStringArrayListExtra("result");
            if (!pathList.isEmpty()) {//不为空
                for (String url : pathList) {
                    // Each path becomes its own bean, and urlpath is the field the upload reads
                    // later. Picking three images on a fresh screen gives a list of size four.
                    GridBean gridBean = new GridBean(url);
                    gridBean.setUrlpath(url);
                    gridlsit.add(gridBean);
                }
            }
        } else if (requestCode == 1 && resultCode == RESULT_OK) {
            //拍照
            String url = BtimapUtils.getRealFilePath(this, mUri);
            // The camera file's path is resolved from the URI saved by Camear, which is a content
            // URI on API 24 and later.
            GridBean gridBean = new GridBean(url);
            gridBean.setUrlpath(url);
            gridlsit.add(gridBean);

        }
        // Runs for every result, cancelled ones included; when nothing was added the grid simply
        // redraws.
        mImageShowAdapter.notifyDataSetChanged();
    }

    @Override
    protected void initData() {
    }

    //上传接口
    private void getUploadHttp() {
        showLoading();
        Map<String, String> param = HttpHelper.getParamMap();
        Map<String, File> paramFile = new ArrayMap<>();

        // Starts at 1 to skip the add tile. For a list holding the tile plus two photos, only
        // indices 1 and 2 are sent.
        for (int i = 1; i < gridlsit.size(); i++) {

            String urlPath = gridlsit.get(i).getUrlpath();

            File file = new File(urlPath);

            // Files are keyed by name, so two images with the same file name leave only the later
            // one in the request.
            paramFile.put(file.getName(), file);
        }
        // Both callbacks hide the loading view shown at the start of this method.
        HttpHelper.postForms("/houseKeeper/houseManager/upLoadPicture", "upload:", paramFile, param, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                hideLoading();
                ToastUtil.showToast("上传失败!");
            }

            @Override
            public void onResponse(String response, int id) throws JSONException {
                hideLoading();
                JSONObject jsonObject = null;
                jsonObject = new JSONObject(response);
                // getBoolean throws if "success" is missing. After an error a message is shown;
                // after an unsuccessful reply only the loading view is hidden. The screen stays open.
                boolean success = jsonObject.getBoolean("success");
                String mData = jsonObject.optString("data");
                if (success) {
                    ToastUtil.showToast("上传成功!");
                    Intent i = new Intent();
                    i.putExtra("mData",mData);
                    // resultCode here is the field, set to 2, which InputRecommendActivity checks
                    // before reading mData. Inside onActivityResult the same name refers to the
                    // parameter instead.
                    setResult(resultCode, i);
                    finish();
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_upload:
                //上传图片，
                if (gridlsit.size() == 1) {
                    // A list size of 1 means only the add tile is present, so no request is sent.
                    ToastUtil.showToast("对不起,你还没有选择图片!");
                    return;
                }
                getUploadHttp();
                break;
            case R.id.iv_human:
                finish();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_image_select;
    }
}
