/*
 * Runs the screen for entering site-survey photos of one house. onCreate reads the house id, code,
 * area and room counts from the launching intent, and initData loads the saved photos and room
 * categories from the server. mImageList holds the photo entries and, while editing, keeps the
 * shared placeholder signPicInfo as its last element; the adapter shows that placeholder as the
 * add row. Tapping add records a category index and starts the camera or the gallery.
 * onActivityResult then passes the file path to the inherited uploadPicture, and
 * handlerUploadPicResponse appends the returned URL under that category. save submits the list,
 * and after each list change the ListView height is recomputed so it lays out fully inside the
 * ScrollView.
 */
package com.valmedex.wiwj.housedevelop;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.valmedex.wiwj.R;
import com.valmedex.wiwj.adapter.ShikanInputAdapter;
import com.valmedex.wiwj.base.BaseUploadPicActivity;
import com.valmedex.wiwj.bean.BaseResultBean;
import com.valmedex.wiwj.bean.SeeSignBean;
import com.valmedex.wiwj.bean.UpLoadImageBean;
import com.valmedex.wiwj.utils.CommonUtils;
import com.valmedex.wiwj.newversion.utils.LogUtil;
import com.valmedex.wiwj.utils.MIUtil;
import com.valmedex.wiwj.utils.MyHttpRequest;
import com.valmedex.wiwj.utils.TakePhotoActivity;
import com.valmedex.wiwj.widget.ActionSheetDialog;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import org.app.contactresult.vo.GetSeeSignRequest;
import org.app.contactresult.vo.SeeSignPicInfo;
import org.app.contactresult.vo.SeeSignRequest;

/**
 * @Title 实勘录入
 */
public class ShikanInputActivity extends BaseUploadPicActivity implements
        View.OnClickListener {
    private static final String TAG = ShikanInputActivity.class.getSimpleName();
    private TextView submitTextView;
    private TextView savePicTextView;
    private ImageView bigPic;
    private ListView image_list;
    private TextView et_customer_name;
    private TextView et_customer_tingshi;
    private TextView et_customer_aear;
    private LinearLayout bigPicLL;
    public ImageLoader imageLoader = ImageLoader.getInstance();
    int currentUpPic = 0;
    int photoSize = 0;
    private SeeSignPicInfo signPicInfo;

    /**
     * Sum of the four room counts, set in onCreate.
     */
    private int shineiImageNum = 0;
    private ShikanInputAdapter shikanInputAdapter;

    private String houseId;
    private String houseAear;
    private String houseCode;
    private String fewroomnm;
    private String fewhall;
    private String fewkitchen;
    private String fewtoilet;
    private SeeSignBean shikanBean;

    /**
     * Photo entries shown by the adapter, followed by the placeholder signPicInfo while the user
     * is editing.
     */
    private List<SeeSignPicInfo> mImageList; // 用于存储图片信息
    /**
     * Room categories from the server. addListValue reads index 0 of each array as the room id
     * (parsed as a long), index 1 as the category and index 2 as the room name.
     */
    private List<String[]> mCateList;
    /**
     * URL of the image last opened in the preview overlay; savePic exports this image.
     */
    private String currentImageUrl;
    private DisplayImageOptions options;
    private ScrollView scrollView;

    /**
     * Folder on external storage where savePic writes exported JPEGs; it is created on demand.
     */
    private static String genMuLuPath = Environment.getExternalStorageDirectory() + "/相寓Work";
    private static Bitmap nowShowBm;
    /**
     * Index into mCateList of the category whose add row was tapped. It stays -1 until onAddImage
     * sets it, and addListValue rejects negative values.
     */
    private int currentAddCateGory = -1;
    /**
     * Request codes: selectPick goes with TakePhotoActivity (camera) and selectTake with the
     * gallery chooser, and onActivityResult branches on them.
     */
    private int selectTake = 100;
    private int selectPick = 101;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_input_shikan);
        houseId = getIntent().getStringExtra("houseId");
        houseCode = getIntent().getStringExtra("housecode");
        houseAear = getIntent().getStringExtra("area");
        fewroomnm = getIntent().getStringExtra("fewroomnm");
        fewhall = getIntent().getStringExtra("fewhall");
        fewkitchen = getIntent().getStringExtra("fewkitchen");
        fewtoilet = getIntent().getStringExtra("fewtoilet");
        // Empty counts default to "0" so the parseInt sum below never sees an empty string.
        if(TextUtils.isEmpty(fewroomnm)){
            fewroomnm = "0";
        }
        if(TextUtils.isEmpty(fewhall)){
            fewhall = "0";
        }
        if(TextUtils.isEmpty(fewkitchen)){
            fewkitchen = "0";
        }
        if(TextUtils.isEmpty(fewtoilet)){
            fewtoilet = "0";
        }
        // For example, counts "3", "2", "1" and "2" give 8.
        shineiImageNum = Integer.parseInt(fewroomnm)+Integer.parseInt(fewhall)+Integer.parseInt(fewkitchen)+Integer.parseInt(fewtoilet);
        // Both caches are on. The disk cache matters because savePic decodes the previewed image
        // from ImageLoader's disk cache file, and ImageScaleType.NONE shows the image unscaled.
        options = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true)
                .considerExifParams(true).imageScaleType(ImageScaleType.NONE).
                        displayer(new FadeInBitmapDisplayer(500)).build();
        initView();
        initData();
    }

    private void initView() {
        bigPic = (ImageView) findViewById(R.id.bigPic);
        bigPicLL = (LinearLayout) findViewById(R.id.bigPicLL);
        bigPicLL.setOnClickListener(this);
        ImageView back = (ImageView) findViewById(R.id.iv_title_left);
        TextView txt_common_title = (TextView) findViewById(R.id.tv_title_middle);
        txt_common_title.setText("实勘录入");
        savePicTextView = (TextView) findViewById(R.id.savePicTextView);
        submitTextView = (TextView) findViewById(R.id.submitTextView);
        image_list = (ListView) findViewById(R.id.image_list);
        scrollView = (ScrollView)findViewById(R.id.scrollView);
        submitTextView.setOnClickListener(this);
        back.setOnClickListener(this);
        savePicTextView.setOnClickListener(this);
        et_customer_name = (TextView) findViewById(R.id.et_customer_name);
        et_customer_tingshi = (TextView) findViewById(R.id.et_customer_tingshi);
        et_customer_aear = (TextView) findViewById(R.id.et_customer_aear);

        if (houseCode != null) {
            et_customer_name.setText(houseCode);
        }
        if (houseAear != null) {
            et_customer_aear.setText(houseAear + "㎡");
        }
        // Builds a summary such as "3室2厅1厨2卫" from the defaulted counts.
        et_customer_tingshi.setText(fewroomnm + "室" + fewhall + "厅" + fewkitchen + "厨" + fewtoilet + "卫");
        //初始化list数组
        mImageList = new ArrayList<SeeSignPicInfo>();
        mCateList = new ArrayList<String[]>();
        // Placeholder entry with empty fields. Its empty picURL is what stops the long-press
        // delete from removing it.
        signPicInfo = new SeeSignPicInfo();
        signPicInfo.setCategory("");
        signPicInfo.setPicURL("");
        signPicInfo.setRoomId((long) 0);
        signPicInfo.setRoomName("");
        // The list was just created, so this always adds the placeholder as the only element
        // before the adapter is attached.
        if (mImageList.size() == 0) {
            mImageList.add(signPicInfo);
        }
        shikanInputAdapter = new ShikanInputAdapter(mContext, mImageList,mCateList,listener);
        image_list.setAdapter(shikanInputAdapter);
        setListViewHeightBasedOnChildren(image_list);
    }

    /**
     * Merges server photos in front of the placeholder. When the list is empty it adds only the
     * placeholder and ignores datas. Otherwise it removes the last element (the placeholder),
     * appends datas and re-appends the placeholder. The adapter is not refreshed here; initData
     * does that afterwards.
     */
    public void setListValue(List<SeeSignPicInfo> datas) {
        if (mImageList.size() == 0) {
            //如果第一次进入，显示一个带佛状栏
            mImageList.add(signPicInfo);
        } else {
            //如果不是第一次进入，现在增加，则将带佛状栏删除先保证最后一一个一个带佛状栏，
            int size = mImageList.size();
            mImageList.remove(size - 1);
            mImageList.addAll(datas);
            //再添加一个佛状栏
            mImageList.add(signPicInfo);
        }
    }
    /**
     * Called after an upload succeeds. It builds an entry for the category chosen in onAddImage
     * and inserts it just before the placeholder, so [A, placeholder] becomes [A, new,
     * placeholder]. If the list is empty, nothing is inserted.
     */
    public void addListValue(String imgUrl) {
        //判断添加失败
        if(currentAddCateGory<0){
            showToast("数据越界，请重新选择"+currentAddCateGory);
            return;
        }
        String[] array = mCateList.get(currentAddCateGory);
        SeeSignPicInfo images = new SeeSignPicInfo();
        images.setRoomId(Long.parseLong(array[0]));
        images.setCategory(array[1]);
        images.setRoomName(array[2]);
        images.setPicURL(imgUrl);
        if (mImageList != null && mImageList.size() > 0) {
            //将带佛状栏删除先保证最后一一个一个带佛状栏，
            int size = mImageList.size();
            mImageList.remove(size - 1);
            mImageList.add(images);
            mImageList.add(signPicInfo);
        }
        // Hands both lists to the adapter, then resizes the ListView to the new row count.
        shikanInputAdapter.setGourp(mImageList,mCateList);
        setListViewHeightBasedOnChildren(image_list);
    }

    /**
     * Requests the saved survey using the credentials stored in sp. If houseId is empty, a toast
     * is shown but the request is still sent without a house id. The success handler parses the
     * "data" object into SeeSignBean, and the fail callback does nothing.
     */
    public void initData() {
        GetSeeSignRequest request = new GetSeeSignRequest();
        request.setDeviceID(sp.getString("deviceID", ""));
        request.setDeviceType(sp.getString("deviceType", ""));
        request.setToken(sp.getString("token", ""));
        request.setVersion(sp.getString("version", ""));
        if (!TextUtils.isEmpty(houseId)) {
            request.setHouseId(Long.parseLong(houseId));
        } else {
            showToast("房间id为空");
        }
        String jsonString = JSONObject.toJSONString(request);
        MyHttpRequest.sendNetVoRequest(mContext, "http://203.0.113.10:8080/app//api/contactResult/getSeeSign", jsonString, new MyHttpRequest.MyNetSuccessListener() {
            @Override
            public void onSuccess(String json) {
                Log.e("TAG", "" + json);
                try {
                    org.json.JSONObject jsonObject = new org.json.JSONObject(json);
                    org.json.JSONObject data = jsonObject.getJSONObject("data");
                    shikanBean = JSONObject.parseObject(data.toString(), SeeSignBean.class);
                    if (shikanBean != null) {
                        //这里初始化UI拿数据
                        if (shikanBean.getPicInfoList() != null) {
                            //得到图片的集合
                            setListValue(shikanBean.getPicInfoList());
                        }
                        // Replaces the category list reference; the adapter receives the new list
                        // through setGourp below.
                        if (shikanBean.getDisplayRoomList() != null) {
                            //得到分类列表
                            mCateList = shikanBean.getDisplayRoomList();
                        }
                        //直接上传输数据刷新
                        shikanInputAdapter.setGourp(mImageList,mCateList);
                        setListViewHeightBasedOnChildren(image_list);
                        // Keeps the list from taking focus and resets the scroll view to the top
                        // after the list has grown.
                        image_list.setFocusable(false);
                        scrollView.scrollTo(0, 0);

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    showToast("数据加载失败");
                }
            }
        }, new MyHttpRequest.MyNetFailListener() {
            @Override
            public void onFail() {

            }
        });
    }

    @Override
    public void onClick(View view) {
        // Dispatches by view id: back, submit, export of the previewed image, and a tap on the
        // preview overlay, which closes it.
        int flag = view.getId();
        switch (flag) {
            case R.id.iv_title_left://返回
                finish();
                break;
            case R.id.submitTextView:
                save();
                break;
            case R.id.savePicTextView:
                savePic();
                break;
            case R.id.bigPicLL:
                // Clears the background and bitmap before hiding the overlay, so the next preview
                // does not briefly show the old image.
                bigPic.setBackground(getResources().getDrawable(R.color.transparent));
                bigPic.setImageBitmap(null);
                bigPicLL.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * 保存图片至本地
     */
    private void savePic() {
        // Writes the previewed image to a file named "<currentTimeMillis>sk.jpg" in genMuLuPath.
        File files = new File(genMuLuPath);
        if(!files.exists()) {
            files.mkdirs();
            files.canRead();
        }
        String tempFilePath = genMuLuPath + "/" + System.currentTimeMillis() + "sk" + ".jpg";
        File picFile = new File(tempFilePath);
        OutputStream os = null;
        try {
            // Without a previewed image it returns before any file is created.
            if(TextUtils.isEmpty(currentImageUrl)){
                showToast("保存失败");
                return;
            }
            picFile.createNewFile();
            picFile.canRead();
            os = new FileOutputStream(picFile);
            // Decodes the disk-cached file for currentImageUrl and re-encodes it as a JPEG at
            // quality 100. This relies on the image having been cached when it was displayed.
            nowShowBm = BitmapFactory.decodeFile(ImageLoader.getInstance().getDiskCache().get(currentImageUrl).getPath());
            nowShowBm.compress(Bitmap.CompressFormat.JPEG, 100, os);
            os.flush();
            os.close();
            showToast("保存成功了");
            // Asks the media scanner to index the new file so it appears in the gallery.
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                    Uri.parse("file://" + tempFilePath)));
        } catch (Exception e) {
            // On any failure the stream is closed and the partly written file is deleted.
            if (os != null) {
                try {
                    os.close();
                } catch (Exception ignored) {
                }
            }
            picFile.delete();
            showToast("保存失败");
        }
    }
    /**
     * Opens the camera screen; onActivityResult reads the photo path from its "photo" extra.
     */
    private void getTakePhoto(int flag) {
        Intent toTakePhotoIntent = new Intent(this, TakePhotoActivity.class);
        startActivityForResult(toTakePhotoIntent, flag);
    }
    /**
     * Submits the photo list for the house. The placeholder is removed first so picNum and
     * picInfoList contain only real entries. On success the handler finishes the screen; on any
     * failure the placeholder is re-appended so the add row returns at the end of the list.
     */
    private void save() {
        SeeSignRequest request = new SeeSignRequest();
        // 设备号
        request.setDeviceID(sp.getString("deviceID", ""));
        // 设备类型
        request.setDeviceType(sp.getString("deviceType", ""));
        // token
        request.setToken(sp.getString("token", ""));
        // 版本号
        request.setVersion(sp.getString("version", ""));
        if (TextUtils.isEmpty(houseId)) {
            showToast("房间id为空");
            return;
        }
        request.setHouseId(houseId);
        // Compares by identity, so only the shared placeholder instance is removed, and only when
        // it is last.
        if (mImageList.size() > 0 && mImageList.get(mImageList.size() - 1) == signPicInfo) {
            //去掉末尾的带佛状栏
            int size = mImageList.size();
            mImageList.remove(size - 1);
        }
        request.setPicNum(mImageList.size());
        request.setPicInfoList(mImageList);
        String jsonString = JSONObject.toJSONString(request);
        LogUtil.e(TAG, "保存图片参数" + JSONObject.toJSONString(mImageList));
        MyHttpRequest.sendNetVoRequest(mContext, "http://203.0.113.10:8080/app//api/contactResult/saveSeeSign", jsonString, new MyHttpRequest.MyNetSuccessListener() {
            @Override
            public void onSuccess(String json) {
                LogUtil.e(TAG, "" + json);
                BaseResultBean resultBean = JSONObject.parseObject(json, BaseResultBean.class);
                if (resultBean.success) {
                    showToast("上传成功");
                    // Finishes through the handler's message 0, so finish runs on a later pass of
                    // the main loop.
                    handler.sendEmptyMessage(0);
                } else {
                    // The adapter is not refreshed here; it picks up the restored placeholder on
                    // its next setGourp call.
                    if (!mImageList.contains(signPicInfo)) {
                        mImageList.add(signPicInfo);
                    }
                    showToast("上传失败");
                }
            }
        }, new MyHttpRequest.MyNetFailListener() {
            @Override
            public void onFail() {
                if (!mImageList.contains(signPicInfo)) {
                    mImageList.add(signPicInfo);
                }
                showToast("上传失败");
            }
        });
    }
    /**
     * 图片点击点击事件监听
     */
    ShikanInputAdapter.OnClickImageListener listener = new ShikanInputAdapter.OnClickImageListener() {
        @Override
        public void onLongClick(final SeeSignPicInfo images) {
            //删除图片
            new AlertDialog.Builder(mContext)
                    .setTitle("是否删除当前图片")
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface arg0, int arg1) {
                            // Entries with an empty URL, such as the placeholder, are not removed.
                            // Removal is done by object match in mImageList.
                            if (images != null) {
                                if (!TextUtils.isEmpty(images.getPicURL())) {
                                    mImageList.remove(images);
                                    shikanInputAdapter.setGourp(mImageList,mCateList);
                                    setListViewHeightBasedOnChildren(image_list);
                                }
                            }
                        }
                    })
                    .setNegativeButton("取消", null)
                    .show();
        }

        @Override
        public void onClickImage(String url) {
            // Shows the overlay and remembers the URL so savePic can export this image.
            bigPicLL.setVisibility(View.VISIBLE);
            currentImageUrl = url;
            ImageLoader.getInstance().displayImage(url, bigPic, options);
        }

        @Override
        public void onAddImage(int cateSum) {
                // cateSum is used as an index into mCateList and is read by addListValue once the
                // upload returns.
                currentAddCateGory = cateSum;
                showChooseDialog();
        }
    };
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Requests garbage collection after the activity is torn down; the JVM may ignore the
        // request.
        System.gc();
    }

    /**
     * The first item opens the camera with selectPick, and the second opens the gallery with
     * selectTake.
     */
    protected void showChooseDialog() {
        new ActionSheetDialog(this).builder().setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .addSheetItem("拍照", ActionSheetDialog.SheetItemColor.Blue,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                getTakePhoto(selectPick);
                            }
                        })
                .addSheetItem("去相册选择", ActionSheetDialog.SheetItemColor.Blue,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                startImagePick();
                            }
                        })
                .show();
    }
    private void startImagePick() {
        // Below API 19 it uses an ACTION_GET_CONTENT chooser; otherwise it uses ACTION_PICK on
        // external MediaStore images. Both report back with selectTake.
        if (Build.VERSION.SDK_INT < 19) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            Intent wrapperIntent = Intent.createChooser(intent, "选择图片");
            startActivityForResult(wrapperIntent, selectTake);
        } else {
            Intent intent = new Intent(Intent.ACTION_PICK,
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            intent.setType("image/*");
            Intent wrapperIntent = Intent.createChooser(intent, "选择图片");
            startActivityForResult(wrapperIntent, selectTake);
        }
    }
    /**
     * 计算ListView高度
     * @param listView
     */
    public void setListViewHeightBasedOnChildren(ListView listView) {
        // 获取ListView对应的Adapter
        ShikanInputAdapter listAdapter = (ShikanInputAdapter) listView.getAdapter();
        // Sizes the ListView to show every row, because a ListView inside a ScrollView would
        // otherwise show only part of its rows. Each row is built with getView without a recycled
        // view and measured with unspecified constraints. For example, 3 rows of 200 px with a 2
        // px divider give 600 + 2 * 2 = 604 px.
        if (listAdapter == null) {
            return;
        }
        int totalHeight = 0;
        for (int i = 0, len = listAdapter.getCount(); i < len; i++) { // listAdapter.getCount()返回数据项的数目
            View listItem = listAdapter.getView(i, null, listView);
            listItem.measure(0, 0); // 计算子项View 的宽高
            totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = totalHeight + (listView.getDividerHeight() * Math.max(0, listAdapter.getCount() - 1));
        // listView.getDividerHeight()获取子项间分隔符占用的高度
        // params.height最后得到整个ListView完整显示需要的高度
        params.width = -1;
        listView.setLayoutParams(params);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        // The network is checked first because every result leads to an upload; with no network
        // the result is dropped.
        if(!CommonUtils.isNetworkAvailable(this)){
            showToast("请检查您的网络配置");
            return;
        }
        // A null intent, for example when the user cancels, ends here without uploading.
        if(data == null){
            return;
        }
        // The camera screen returns a file path in the "photo" extra. The gallery returns a
        // content Uri, which MIUtil resolves to an absolute path.
        if(requestCode == selectPick){
            String photoPath = data.getStringExtra("photo");
            uploadPicture(photoPath);
        }
        if(requestCode == selectTake){
            Uri uri = data.getData();
            String imagePath = MIUtil.getImageAbsolutePath(this, uri);
            LogUtil.e(TAG, "拍照path = " + imagePath);
            uploadPicture(imagePath);
        }
    }

    @Override
    protected void addToList() {
        // Registers this activity with the application's activity list when app is set.
        if (app != null) {
            app.addActivity(this);
        }
    }

    @Override
    protected void handlerUploadPicResponse(String response) {
        LogUtil.e(TAG, "上传实勘图返回：" + response);
        try {
            UpLoadImageBean uploadImageResult = JSONObject.parseObject(response,UpLoadImageBean.class);
            if (uploadImageResult != null) {
                if (uploadImageResult.success) {
                    showToast("图片上传成功");
                    addListValue(uploadImageResult.data);
                } else {
                    showToast("图片上传失败");
                }
            }
        }catch (Exception e){
            showToast("解析失败");
        }
    }

    /**
     * Message 0, sent from save on success, closes the screen.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            if(msg.what == 0){
                finish();
            }
        }
    };
}
