/*
 * Lets the user file a repair order for the entrust contract passed in the intent. initData posts
 * the contract id to load the repair setup, which fills a list of labelled rows and, when the
 * server allows images, a three-column image grid. Row taps open dialogs in a set order: space and
 * fault are multi-select tag dialogs, goods type and goods are wheel pickers, and each wheel pick
 * fetches the options for the next level into shared fields. The confirm button checks the chosen
 * keys and contact phone. It uploads any picked images first and, once that succeeds, posts the
 * order through mConfirmRepairMap, a map that is also handed to the row adapter.
 */
package com.valmedex.wiwj.newversion.activity;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.valmedex.wiwj.R;
import com.valmedex.wiwj.net.callback.StringCallback;
import com.valmedex.wiwj.newversion.adapter.IanToRepairAdapter;
import com.valmedex.wiwj.newversion.adapter.UploadImageAdapter;
import com.valmedex.wiwj.newversion.api.HttpHelper;
import com.valmedex.wiwj.newversion.base.BaseActivity;
import com.valmedex.wiwj.newversion.bean.EntrustContractDetailsBean;
import com.valmedex.wiwj.newversion.bean.GridBean;
import com.valmedex.wiwj.newversion.bean.RepairDetailsBean;
import com.valmedex.wiwj.newversion.bean.RepairGoodsBean;
import com.valmedex.wiwj.newversion.interf.OnViewOnClickListener;
import com.valmedex.wiwj.newversion.interf.RecyclerViewOnItemClickListener;
import com.valmedex.wiwj.newversion.utils.BtimapUtils;
import com.valmedex.wiwj.newversion.utils.DialogUtils;
import com.valmedex.wiwj.newversion.utils.GsonUtils;
import com.valmedex.wiwj.newversion.utils.JsonUtil;
import com.valmedex.wiwj.newversion.utils.PermissionUtils;
import com.valmedex.wiwj.newversion.utils.RecyclerViewUtils;
import com.valmedex.wiwj.newversion.utils.SystemInfoUtils;
import com.valmedex.wiwj.newversion.utils.ToastUtil;
import com.valmedex.wiwj.newversion.utils.ValidatorUtils;
import com.valmedex.wiwj.newversion.widght.MyDialog;
import com.valmedex.wiwj.newversion.widght.PictureDialog;
import com.valmedex.wiwj.newversion.widght.wheelview.WheelView;
import com.yuyh.library.imgsel.ISNav;
import com.yuyh.library.imgsel.common.ImageLoader;
import com.yuyh.library.imgsel.config.ISListConfig;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class IwantToRepairActivity extends BaseActivity implements View.OnClickListener {

    /**
     * 故障弹窗的名字
     */
    private TextView mFaultName;
    /**
     * 物品弹窗的名字
     */
    private TextView mGoodsName;
    /**
     * 物品类型弹窗的名字
     */
    private TextView mGoodsTypeName;
    /**
     * Grid of chosen images, backed by gridlsit and given an adapter only when the server allows
     * at least one image.
     */
    private RecyclerView mRvPicture;
    private ImageView iv_human;
    private TextView tv_center;
    private RecyclerView mRvRepairInfo;
    /**
     * Contract details read from the intent extra "data"; its contract id, contract code, house
     * code and houseId feed every request made here.
     */
    private EntrustContractDetailsBean.DataBean mDetailsBean;
    private Button mBtConfirmRepair;
    private ImageView iv_news;
    /**
     * Order parameters; setRepairData shares this one map with IanToRepairAdapter, and
     * confirmRepair puts the selected keys into it just before posting.
     */
    private Map<String, String> mConfirmRepairMap;
    /**
     * Upper limit of images from the server, or 0 when the response has no data; at 0 no grid
     * adapter is created.
     */
    private int mImgCount;
    /**
     * Server setup data whose space and goodsType lists fill the first two pickers.
     */
    private RepairDetailsBean.DataBean mData;
    /**
     * A LinkedHashMap keeps insertion order, so each row keeps the position of its put call; the
     * click positions 3, 6, 7, 8 and 9 handled in setRepairData line up with the address, space,
     * goods type, goods and fault entries.
     */
    private Map<String, String> mRepairMap = new LinkedHashMap<>();
    /**
     * Option lists come in key/value pairs where index i of the key list belongs to index i of the
     * value list; dialogs look both up by the same tag or wheel position.
     */
    private List<String> spaceKeyData = new ArrayList<>();
    private List<String> spaceValueData = new ArrayList<>();
    /**
     * Space keys and labels the user has ticked, in tap order; cleared each time the space dialog
     * opens.
     */
    private List<String> spaceSelectKeyData = new ArrayList<>();
    private List<String> spaceSelectValueData = new ArrayList<>();
    private List<String> goodsTypeKeyData = new ArrayList<>();
    private List<String> goodsTypeValueData = new ArrayList<>();
    private List<String> goodsKeyData = new ArrayList<>();
    private List<String> goodsValueData = new ArrayList<>();
    private List<String> faultKeyData = new ArrayList<>();
    private List<String> faultValueData = new ArrayList<>();
    /**
     * Fault keys and labels the user has ticked, in tap order; cleared each time the fault dialog
     * opens.
     */
    private List<String> faultSelectKeyData = new ArrayList<>();
    private List<String> faultSelectValueData = new ArrayList<>();
    private MyDialog mSpaceDialog;
    /**
     * Paths returned by the album picker in its last result.
     */
    private List<String> pathList = new ArrayList<>();
    private UploadImageAdapter mUploadImageAdapter;
    /**
     * Output Uri for the camera shot, kept from camera() until onActivityResult reads it back.
     */
    private Uri mUri;
    private TagFlowLayout mTflSpace;
    private MyDialog mFaultDialog;
    private MyDialog mgoodsDialog;
    private MyDialog mgoodsTypeDialog;
    //将选中的key，存起来
    private String mSpaceKey;
    // 将选中的value存起来
    private String mSpaceCent;
    private String mInfo;
    private IanToRepairAdapter mIanToRepairAdapter;
    private TagFlowLayout mTflFault;
    /**
     * Comma-joined keys of the confirmed faults; reset to empty when goods type or goods changes,
     * which makes checkData reject the form.
     */
    private String mFalultKey;
    private String mFaultCont;
    private Intent mIntent;
    /**
     * Key of the chosen goods type, also the parent id for the goods request.
     */
    private String mGoodsTypeId;
    /**
     * Goods options for the chosen type; set to null when a new type is picked and filled when the
     * request succeeds.
     */
    private List<RepairGoodsBean.DataBean> mGoodBeanData;
    /**
     * Fault options for the chosen goods; null while its request is pending or after it fails.
     */
    private List<RepairGoodsBean.DataBean> mFalutBeanData;
    /**
     * Key of the chosen goods, also the parent id for the fault request.
     */
    private String mGoodsId;
    /**
     * Remaining image slots, worked out as mImgCount - gridlsit.size() + 1 because gridlsit holds
     * the add button too; for example, with a limit of 6 and the button plus 2 images (size 3), 6
     * - 3 + 1 = 4.
     */
    private int mNewNum;
    // 添加图片按钮的图标
    private int[] icons = {R.drawable.add_pic};
    /**
     * Entry 0 is the add-button bean and later entries hold image paths; upload and slot counting
     * both rely on that layout.
     */
    private ArrayList<GridBean> gridlsit = new ArrayList<>();
    private GridBean gridBean = null;
    /**
     * Image paths the upload endpoint returns, sent ';'-joined as imageUrl; empty when no upload
     * took place.
     */
    private List<String> imagePathData = new ArrayList<>();
    /**
     * On the first album open mNewNum may not have been recalculated yet, so the limit is worked
     * out from the current list. Later limits come from the formula after each pick or delete.
     */
    private boolean isFrist = true;

    @Override
    protected void initTitle() {
        // The human icon acts as the back button; onClick finishes the activity for it.
        iv_human = findViewById(R.id.iv_human);
        iv_human.setOnClickListener(this);
        tv_center = findViewById(R.id.tv_center);
        tv_center.setText("我要报修");
        iv_news = findViewById(R.id.iv_news);
        iv_news.setVisibility(View.GONE);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_iwant_to_repair;
    }

    @Override
    protected void initView() {
        // Created here, before the setup request, so that setRepairData can hand the same map to
        // the row adapter.
        mConfirmRepairMap = HttpHelper.getParamMap();
        mRvRepairInfo = findViewById(R.id.rv_repair_info);
        RecyclerViewUtils.setDirection(mRvRepairInfo, this);

        mRvPicture = findViewById(R.id.rv_picture);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
        mRvPicture.setLayoutManager(gridLayoutManager);

        // With the one entry in icons, the loop leaves gridBean as the add-button bean.
        for (int icon : icons) {
            gridBean = new GridBean(icon);
        }
        // The button bean goes in first, which makes it entry 0 before any picture is added.
        gridlsit.add(gridBean);
        mBtConfirmRepair = findViewById(R.id.bt_confirm_repair);
        mBtConfirmRepair.setOnClickListener(this);

    }

    //上传图片弹窗
    private void dialogSelector() {
        PictureDialog.ShowDialog(mContext, "", new String[]{"拍照", "相册"}, new PictureDialog.DialogItemClickListener() {
            @Override
            public void confirm(String item) {
                if ("拍照".equals(item)) {
                    // Without camera permission the tap only requests it with code 2; the camera
                    // is not opened on this tap.
                    if (!PermissionUtils.isHasPermissions(Manifest.permission.CAMERA)) {
                        // 申请相机权限
                        PermissionUtils.requestPermissions(mContext, 2, Manifest.permission.CAMERA);
                    } else {
                        camera();
                    }
                } else if ("相册".equals(item)) {
                    ImageSelector();
                }
            }
        });
    }

    private int count = 0;

    private void camera() {
        // An empty path means no usable public pictures folder, so the shot is abandoned with a
        // toast.
        String externalPublicPath = SystemInfoUtils.getExternalPublicPath(Environment.DIRECTORY_PICTURES, "xiangyu_work");
        if (TextUtils.isEmpty(externalPublicPath)) {
            ToastUtil.showToast(R.string.check_sd);
            return;
        }
        // count gives each shot in this activity instance its own file name.
        String imgName = "xiangyu_work" + count + ".jpg";
        count++;
        File externalFile = new File(externalPublicPath, imgName);
        Intent intentCamera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // 判断安卓版本
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            intentCamera.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            mUri = FileProvider.getUriForFile(mContext, "com.wiwj.xiangyuwork.FileProvider", externalFile);
        } else {
            mUri = Uri.fromFile(externalFile);
        }
        // The camera writes the full image to mUri, so the result intent is not needed to find the
        // photo.
        intentCamera.putExtra(MediaStore.EXTRA_OUTPUT, mUri);
        // Request code 1 sends the result to the camera branch of onActivityResult.
        startActivityForResult(intentCamera, 1);
    }

    private void ImageSelector() {
        if(isFrist){
            // Same formula as mNewNum's; on the first open with only the button (size 1) and a
            // limit of 6, this gives 6 slots.
            mNewNum = mImgCount - gridlsit.size() + 1;
            isFrist = false;
        }
        ISListConfig config = new ISListConfig.Builder()
//                是否多选
                .multiSelect(true)
//               是否记住上次选中记录
                .rememberSelected(false)
//               标题栏背景色
                .titleBgColor(Color.parseColor("#601986"))
                //状态栏颜色
                .statusBarColor(Color.parseColor("#601986"))
//               标题
                .title("请选择图片")
//               title字体颜色
                .titleColor(Color.WHITE)
//               "确定"按钮文字颜色
                .btnTextColor(Color.WHITE)
//              返回按钮
                .backResId(R.drawable.arrow_left)
//                是否需要拍照
                .needCamera(false)
//               最大选择图片数量
                .maxNum(mNewNum)
                .build();
        // The picker needs an image loader; Glide is set up again on every open.
        ISNav.getInstance().init(new ImageLoader() {
            @Override
            public void displayImage(Context context, String path, ImageView imageView) {
                Glide.with(context).load(path).into(imageView);
            }
        });
        // Request code 0 sends the result to the album branch of onActivityResult.
        ISNav.getInstance().toListActivity(this, config, 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //添加图片
        if (requestCode == 0 && resultCode == RESULT_OK && data != null) {
            //返回的所有图片地址集合
            pathList = data.getStringArrayListExtra("result");
            // Each returned path is appended after the entries already in the grid.
            if (!pathList.isEmpty()) {
                //追加到图片列表中
                for (String path : pathList) {
                    GridBean gridBean = new GridBean(path);
                    gridlsit.add(gridBean);
                }
            }
        } else if (requestCode == 1 && resultCode == RESULT_OK) {
            String filePath = BtimapUtils.getRealFilePath(this, mUri);
            GridBean gridBean = new GridBean(filePath);
            gridlsit.add(gridBean);
        }
        //刷新
        mUploadImageAdapter.notifyDataSetChanged();
        // Slots are recalculated after every result; for example, with a limit of 6, the button, 2
        // earlier images and 3 new ones give size 6, and 6 - 6 + 1 = 1.
        mNewNum = mImgCount - gridlsit.size() + 1;
    }

    @Override
    protected void initData() {
        mIntent = getIntent();
        // getHttpData reads sfContractId from this bean, and later requests use its other fields.
        mDetailsBean = (EntrustContractDetailsBean.DataBean) mIntent.getSerializableExtra("data");
        getHttpData();
    }

    private void getHttpData() {
        Map<String, String> paramMap = HttpHelper.getParamMap();
        paramMap.put("sfContractId", mDetailsBean.sfContractId);
        HttpHelper.postJson("/houseKeeper/houseManager/loadInitAddRepairInfo", GsonUtils.toJsonString(paramMap), new StringCallback() {
            @Override
            public void onResponse(String response, int id) {
                RepairDetailsBean repairDetailsBean = GsonUtils.toObject(response, RepairDetailsBean.class);
                if (repairDetailsBean.success) {
                    mData = repairDetailsBean.data;
                    // A missing data block is treated as a limit of 0, which skips the grid below.
                    mImgCount = mData != null ? mData.imgCount : 0;
                    if (mData != null) {
                        setRepairData(mData);
                    }
                    if (mImgCount > 0) {
                        initImage(mImgCount);
                    }
                } else {
                    ToastUtil.showToast(repairDetailsBean.error);
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtil.showToast("网络请求失败，请稍后重试");
            }
        });
    }

    private void initImage(final int imgCount) {
        mUploadImageAdapter = new UploadImageAdapter(mContext, gridlsit, imgCount);
        mRvPicture.setAdapter(mUploadImageAdapter);
        mUploadImageAdapter.setOnItemClickListener(new RecyclerViewOnItemClickListener<String>() {
            @Override
            public void onItemClick(String s, int position) {
                // The picker opens only when the tapped position is gridlsit.size() - 1 and is not
                // imgCount; with imgCount 3 and three images added (size 4), the last position is
                // 3, so that tap does nothing.
                if (position == gridlsit.size() - 1 && position != imgCount) {
                    dialogSelector();
                }
            }
        });
        mUploadImageAdapter.setOnViewClickListener(new OnViewOnClickListener<ArrayList<GridBean>>() {
            @Override
            public void onViewClick(View view, int position, ArrayList<GridBean> gridBeanList) {
                if (gridBeanList.size() > 0) {
                    // The list index is the adapter position plus one, matching the add button
                    // held at entry 0; the slot count is recalculated right after the removal.
                    gridBeanList.remove(position + 1);
                    mNewNum = imgCount - gridBeanList.size() + 1;
                } else {
                    mUploadImageAdapter.setIsDelete(true);
                }
                mUploadImageAdapter.notifyDataSetChanged();

            }
        });
    }

    private void setRepairData(RepairDetailsBean.DataBean data) {
        // Rows start with an empty value; the dialogs later write their results straight into the
        // tapped row's TextView.
        mRepairMap.put("房屋信息", "");
        mRepairMap.put("委托合同编号", mDetailsBean.sfContractCode);
        mRepairMap.put("房源编号", mDetailsBean.houseCode);
        // Placeholder text until lookAdminAddress replaces it with the fetched address.
        mRepairMap.put("房源地址", "查看地址");
        mRepairMap.put("所属大区", data.dqName);
        mRepairMap.put("报修物品及故障信息", "");
        mRepairMap.put("空间", "");
        mRepairMap.put("物品类型", "");
        mRepairMap.put("物品", "");
        mRepairMap.put("故障", "");
        mRepairMap.put("详细说明", "");
        mRepairMap.put("维修信息", "");

        mRepairMap.put("上门联系人", "");
        mRepairMap.put("联系人电话", "");
        mRepairMap.put("上传图片", "");

        // The adapter gets mConfirmRepairMap as well, which is the only way the contact name and
        // phone that checkData reads can reach that map.
        mIanToRepairAdapter = new IanToRepairAdapter(mContext, mRepairMap, mConfirmRepairMap);
        mRvRepairInfo.setAdapter(mIanToRepairAdapter);
        mIanToRepairAdapter.notifyDataSetChanged();
        mIanToRepairAdapter.setOnViewClickListener(new OnViewOnClickListener() {
            @Override
            public void onViewClick(View view, int position, Object o) {
                switch (position) {
                    case 3:
                        //查看地址
                        lookAdminAddress(view);
                        break;
                    case 6:
                        //空间
                        spaceKeyData.clear();
                        spaceValueData.clear();
                        spaceSelectKeyData.clear();
                        spaceSelectValueData.clear();
                        // With no space options the tap ends without a dialog.
                        if (mData.space == null || mData.space.isEmpty()) {
                            return;
                        }
                        List<RepairDetailsBean.DataBean.SpaceBean> space = mData.space;
                        for (int i = 0; i < space.size(); i++) {
                            String key = space.get(i).key;
                            String value = space.get(i).value;

                            spaceKeyData.add(key);
                            spaceValueData.add(value);
                        }
                        showSpaceDialog(view, spaceKeyData, spaceValueData);
                        break;
                    case 7:
                        //物品类型
                        goodsTypeKeyData.clear();
                        goodsTypeValueData.clear();
                        if (mData.goodsType == null || mData.goodsType.isEmpty()) {
                            return;
                        }
                        List<RepairDetailsBean.DataBean.GoodsTypeBean> goodsType = mData.goodsType;
                        for (int i = 0; i < goodsType.size(); i++) {
                            // Goods types use code rather than key as the id sent to the linkage
                            // request.
                            String key = goodsType.get(i).code;
                            String value = goodsType.get(i).value;

                            goodsTypeKeyData.add(key);
                            goodsTypeValueData.add(value);
                        }
                        showGoodsTypeDialog(view, goodsTypeKeyData, goodsTypeValueData);
                        break;
                    case 8:
                        //物品
                        if (mGoodsTypeName == null) {
                            ToastUtil.showToast("请先选择物品类型");
                            return;
                        }
                        goodsKeyData.clear();
                        goodsValueData.clear();

                        // A null list means the goods request is pending or failed, so the tap
                        // does nothing.
                        if (mGoodBeanData == null || mGoodBeanData.isEmpty()) {
                            return;
                        }
                        for (int i = 0; i < mGoodBeanData.size(); i++) {
                            String key = mGoodBeanData.get(i).key;
                            String value = mGoodBeanData.get(i).value;

                            goodsKeyData.add(key);
                            goodsValueData.add(value);
                        }
                        showGoodsDialog(view, goodsKeyData, goodsValueData);
                        break;
                    case 9:
                        //故障
                        if (mGoodsName == null) {
                            ToastUtil.showToast("请先选择物品");
                            return;
                        }
                        faultKeyData.clear();
                        faultValueData.clear();
                        faultSelectKeyData.clear();
                        faultSelectValueData.clear();
                        if (mFalutBeanData == null || mFalutBeanData.isEmpty()) {
                            return;
                        }
                        for (int i = 0; i < mFalutBeanData.size(); i++) {
                            String key = mFalutBeanData.get(i).key;
                            String value = mFalutBeanData.get(i).value;

                            faultKeyData.add(key);
                            faultValueData.add(value);
                        }
                        showFaultDialog(view, faultKeyData, faultValueData);
                        break;

                }
            }
        });
    }

    // 故障弹窗
    private void showFaultDialog(View mView, final List<String> faultKeyData, final List<String> faultValueData) {
        // The tapped row's TextView is kept so that confirm can write the joined fault labels into
        // it.
        mFaultName = (TextView) mView;
        mFaultDialog = new MyDialog(mContext);
        mFaultDialog.setContentView(R.layout.dialog_space);
        // Not cancelable, so only the X or confirm closes it.
        mFaultDialog.setCancelable(false);
        TextView tvName = mFaultDialog.findViewById(R.id.tv_name);
        tvName.setText("故障(可多选)");
        ImageView ivClose = mFaultDialog.findViewById(R.id.iv_close);
        TextView tvConfirm = mFaultDialog.findViewById(R.id.tv_confirm);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mFaultDialog.dismiss();
            }
        });
        mTflFault = mFaultDialog.findViewById(R.id.tfl_space);
        mTflFault.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                if (view.isSelected()) {
                    view.setSelected(false);
                    // remove is called with a String, so the List.remove(Object) overload drops
                    // the first equal entry by value rather than by index.
                    faultSelectKeyData.remove(faultKeyData.get(position));
                    faultSelectValueData.remove(faultValueData.get(position));

                } else {
                    view.setSelected(true);

                    faultSelectKeyData.add(faultKeyData.get(position));
                    faultSelectValueData.add(faultValueData.get(position));
                }
                // Returning true marks the tap as handled after the selection state is toggled by
                // hand.
                return true;
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selected keys and text are stored only on confirm, so closing with the X
                // keeps the previously confirmed selection in mFalultKey.
                mFaultCont = SystemInfoUtils.listToString(faultSelectValueData, ',');
                mFalultKey = SystemInfoUtils.listToString(faultSelectKeyData, ',');
                mFaultName.setText(mFaultCont);
                mFaultName.setTextColor(0xFF585858);
                mFaultDialog.dismiss();
            }
        });
        // Tag positions follow faultValueData order, which is what lets onTagClick index
        // faultKeyData with the same position.
        setTagFaultFlowLayout(faultValueData);
        mFaultDialog.show();
    }

    //填充流式布局 - 空间
    private void showSpaceDialog(View view, final List<String> spaceKeyData, final List<String> spaceValueData) {
        // Made final so that the confirm listener can write the joined space labels into this row.
        final TextView mView = (TextView) view;
        mSpaceDialog = new MyDialog(mContext);
        mSpaceDialog.setContentView(R.layout.dialog_space);
        mSpaceDialog.setCancelable(false);
        TextView tvName = mSpaceDialog.findViewById(R.id.tv_name);
        tvName.setText("空间(可多选)");
        ImageView ivClose = mSpaceDialog.findViewById(R.id.iv_close);
        TextView tvConfirm = mSpaceDialog.findViewById(R.id.tv_confirm);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSpaceDialog.dismiss();
            }
        });
        mTflSpace = mSpaceDialog.findViewById(R.id.tfl_space);
        mTflSpace.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                if (view.isSelected()) {
                    view.setSelected(false);
                    spaceSelectKeyData.remove(spaceKeyData.get(position));
                    spaceSelectValueData.remove(spaceValueData.get(position));

                } else {
                    view.setSelected(true);

                    spaceSelectKeyData.add(spaceKeyData.get(position));
                    spaceSelectValueData.add(spaceValueData.get(position));
                }
                return true;
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // As with faults, mSpaceKey and mSpaceCent are stored only on confirm.
                mSpaceCent = SystemInfoUtils.listToString(spaceSelectValueData, ',');
                mSpaceKey = SystemInfoUtils.listToString(spaceSelectKeyData, ',');
                mView.setText(mSpaceCent);
                mView.setTextColor(0xFF585858);
                mSpaceDialog.dismiss();
            }
        });
        setTagSpaceFlowLayout(spaceValueData);
        mSpaceDialog.show();
    }

    private void setTagSpaceFlowLayout(List<String> value) {
        // One TextView is inflated per option, in list order, so tag position i shows value i and
        // pairs with key i.
        mTflSpace.setAdapter(new TagAdapter<String>(value) {
            @Override
            public View getView(FlowLayout parent, int position, String info) {
                TextView tv = (TextView) LayoutInflater.from(mContext).inflate(R.layout.item_repair_tag, mTflSpace, false);
                tv.setText(info);
                return tv;
            }
        });

    }

    private void setTagFaultFlowLayout(List<String> faultValueData) {
        mTflFault.setAdapter(new TagAdapter<String>(faultValueData) {
            @Override
            public View getView(FlowLayout parent, int position, String info) {
                TextView tv = (TextView) LayoutInflater.from(mContext).inflate(R.layout.item_repair_tag, mTflFault, false);
                tv.setText(info);
                return tv;
            }
        });

    }

    //物品类型弹窗
    private void showGoodsTypeDialog(View view, final List<String> goodsTypeKeyData, final List<String> goodsTypeValueData) {
        mGoodsTypeName = (TextView) view;
        mgoodsTypeDialog = new MyDialog(mContext);
        mgoodsTypeDialog.setContentView(R.layout.dialog_pwd_cause);
        mgoodsTypeDialog.setCancelable(false);
        TextView tvCancel = mgoodsTypeDialog.findViewById(R.id.tv_cacel);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mgoodsTypeDialog.dismiss();
            }
        });
        TextView tvCommit = mgoodsTypeDialog.findViewById(R.id.tv_commit);
        final WheelView wv_pwd_cause = mgoodsTypeDialog.findViewById(R.id.wv_pwd_cause);
        // The wheel starts on the first goods type.
        wv_pwd_cause.setItems(goodsTypeValueData, 0);
        tvCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String selectedItem = wv_pwd_cause.getSelectedItem();
                int selectedPosition = wv_pwd_cause.getSelectedPosition();
                mGoodsTypeName.setText(selectedItem);
                mGoodsTypeName.setTextColor(0xFF585858);
                //重新点击物品类型，将物品和物品故障重置
                if (mGoodsName != null) {
                    mGoodsName.setText("");
                    mGoodsId = "";
                }
                if (mFaultName != null) {
                    mFaultName.setText("");
                    mFalultKey = "";
                }

                // The wheel position indexes the key list built in the same order as the labels
                // shown.
                mGoodsTypeId = goodsTypeKeyData.get(selectedPosition);
                // Loads the goods options for this type into mGoodBeanData.
                getHttpGoodsFault(mGoodsTypeId, "goods");
                mgoodsTypeDialog.dismiss();
            }
        });
        mgoodsTypeDialog.show();
    }

    //物品弹窗
    private void showGoodsDialog(View view, final List<String> goodsKeyData, final List<String> goodsValueData) {
        mGoodsName = (TextView) view;
        mgoodsDialog = new MyDialog(mContext);
        mgoodsDialog.setContentView(R.layout.dialog_pwd_cause);
        mgoodsDialog.setCancelable(false);
        TextView tvCancel = mgoodsDialog.findViewById(R.id.tv_cacel);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mgoodsDialog.dismiss();
            }
        });
        TextView tvCommit = mgoodsDialog.findViewById(R.id.tv_commit);
        final WheelView wv_pwd_cause = mgoodsDialog.findViewById(R.id.wv_pwd_cause);
        wv_pwd_cause.setItems(goodsValueData, 0);
        tvCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String selectedItem = wv_pwd_cause.getSelectedItem();
                int selectedPosition = wv_pwd_cause.getSelectedPosition();
                mGoodsName.setText(selectedItem);
                mGoodsName.setTextColor(0xFF585858);
                //重新点击物品，将物品故障重置
                if (mFaultName != null) {
                    mFaultName.setText("");
                    mFalultKey = "";
                }

                mGoodsId = goodsKeyData.get(selectedPosition);
                // Loads the fault options for this goods item into mFalutBeanData.
                getHttpGoodsFault(mGoodsId, "fault");
                mgoodsDialog.dismiss();
            }
        });
        mgoodsDialog.show();
    }

    //请求物品和物品故障联动
    private void getHttpGoodsFault(String id, final String mark) {
        // The target list is nulled before the request, so a tap while it is in flight finds null
        // and shows no old options.
        if (mark.equals("goods")) {
            mGoodBeanData = null;
        } else if (mark.equals("fault")) {
            mFalutBeanData = null;
        }
        Map<String, String> paramMap = HttpHelper.getParamMap();
        // The parent id is the goods type id when mark is "goods" and the goods id when mark is
        // "fault".
        paramMap.put("goodParentId", id);
        HttpHelper.postJson("/houseKeeper/houseManager/repairGoodLinkage", GsonUtils.toJsonString(paramMap), new StringCallback() {
            @Override
            public void onResponse(String response, int id) {
                RepairGoodsBean repairGoodsBean = GsonUtils.toObject(response, RepairGoodsBean.class);
                // On failure the list stays null and the error is shown, so the next picker tap
                // does nothing.
                if (repairGoodsBean.success) {
                    if (mark.equals("goods")) {
                        mGoodBeanData = repairGoodsBean.data;
                    } else if (mark.equals("fault")) {
                        mFalutBeanData = repairGoodsBean.data;
                    }
                } else {
                    ToastUtil.showToast(repairGoodsBean.error);
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }
        });
    }

    //查看房源地址
    private void lookAdminAddress(View v) {
        final TextView tv = (TextView) v;
        Map<String, String> paramMap = HttpHelper.getParamMap();
        // adminAddressSecrecy from the contract bean is sent as tabInfo along with the house id.
        paramMap.put("houseId", mDetailsBean.houseId);
        paramMap.put("tabInfo", mDetailsBean.adminAddressSecrecy);
        HttpHelper.postJson("/houseKeeper/getHouseSecretInfo", JsonUtil.toJsonString(paramMap), new StringCallback() {
            @Override
            public void onResponse(String response, int id) throws JSONException {
                JSONObject jsonObject = new JSONObject(response);
                // A data block means success: its info text becomes the row text and is passed to
                // the adapter, and the row stops being clickable, so the address is fetched once.
                if (jsonObject.optJSONObject("data") != null) {
                    JSONObject data = jsonObject.optJSONObject("data");
                    mInfo = data.optString("info");
                    ToastUtil.showToast(data.optString("msg"));
                    tv.setClickable(false);
                    tv.setText(mInfo);
                    mIanToRepairAdapter.setAddress(mInfo);
                    tv.setTextColor(0xFF585858);
                } else {
                    // Otherwise errorMsg is shown in a dialog whose two buttons both just dismiss
                    // it.
                    String msg = jsonObject.optString("errorMsg");
                    DialogUtils.getConfirmDialog(mContext, msg, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).show();
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_human:
                finish();
                break;
            case R.id.bt_confirm_repair:
                if (checkData()) {
                    // The contact number passes if it matches either the mobile format or the
                    // landline format; otherwise a toast asks the user to check it.
                    if (ValidatorUtils.isMobile(mConfirmRepairMap.get("doorRelationPersonPhone"))) {
                        submitRepair();
                    } else if (ValidatorUtils.isPhone(mConfirmRepairMap.get("doorRelationPersonPhone"))) {
                        submitRepair();
                    } else {
                        ToastUtil.showToast(R.string.plase_check_doorphone);
                    }
                }
                break;
        }
    }

    private void submitRepair() {
        // A size over 1 means at least one image beyond the add button, so those are uploaded
        // before the order.
        if (gridlsit.size() > 1) {
            getUploadImageHttp(gridlsit);
        } else {
            confirmRepair();
        }
    }

    private boolean checkData() {
        // Checks run in form order and stop at the first gap, showing its toast.
        if (TextUtils.isEmpty(mSpaceKey)) {
            ToastUtil.showToast(R.string.plase_selected_space);
            return false;
        }
        if (TextUtils.isEmpty(mGoodsTypeId)) {
            ToastUtil.showToast(R.string.plase_selected_goodstype);
            return false;
        }
        if (TextUtils.isEmpty(mGoodsId)) {
            ToastUtil.showToast(R.string.plase_selected_goods);
            return false;
        }
        if (TextUtils.isEmpty(mFalultKey)) {
            ToastUtil.showToast(R.string.plase_selected_fault);
            return false;
        }
        // The contact name and phone are never put into this map here; they arrive through the map
        // shared with the row adapter.
        if (TextUtils.isEmpty(mConfirmRepairMap.get("doorRelationPersonName"))) {
            ToastUtil.showToast(R.string.plase_selected_doorname);
            return false;
        }
        if (TextUtils.isEmpty(mConfirmRepairMap.get("doorRelationPersonPhone"))) {
            ToastUtil.showToast(R.string.plase_selected_doorphone);
            return false;
        }
        return true;
    }

    //上传图片的接口
    private void getUploadImageHttp(ArrayList<GridBean> gridlsit) {
        showLoading();
        Map<String, String> paramMap = HttpHelper.getParamMap();
        Map<String, File> fileMap = new ArrayMap<>();
        File file;
        // 第一项是添加按钮，从1开始
        for(int i = 1; i < gridlsit.size(); i++){
            String urlpath = gridlsit.get(i).getUrlpath();
            file = new File(urlpath);
            // Files are keyed by name, so two images with the same file name collapse into one
            // entry.
            fileMap.put(file.getName(), file);
        }
        HttpHelper.postForms("/houseKeeper/houseManager/upLoadPicture", "upload:", fileMap, paramMap, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                hideLoading();
            }

            @Override
            public void onResponse(String response, int id) throws JSONException {
                hideLoading();
                JSONObject jsonObject = new JSONObject(response);
                // getBoolean throws JSONException when "success" is missing, unlike the opt calls
                // after it.
                boolean success = jsonObject.getBoolean("success");
                String error = jsonObject.optString("error");
                JSONArray jsonArray  = jsonObject.optJSONArray("data");
                // Cleared before filling, so a second submit does not carry over paths from the
                // first.
                imagePathData.clear();
                if (jsonArray != null) {
                    for(int i = 0; i < jsonArray.length(); i++){
                       imagePathData.add((String) jsonArray.get(i));
                    }
                }
                if (success) {
                    ToastUtil.showToast("上传成功!");
                    // The order is posted only after a successful upload, so imageUrl holds the
                    // returned paths.
                    confirmRepair();
                } else {
                    ToastUtil.showToast(error);
                }


            }
        });


    }

    private void confirmRepair() {
        showLoading();
        // Selected keys are written last, over whatever the shared map holds, just before posting.
        mConfirmRepairMap.put("contract", mDetailsBean.sfContractCode);
        mConfirmRepairMap.put("space", mSpaceKey);
        mConfirmRepairMap.put("maintenanceId", mGoodsId);
        mConfirmRepairMap.put("faultDescriptionId", mFalultKey);
        // Joined with ';', unlike the comma-joined space and fault keys.
        mConfirmRepairMap.put("imageUrl", SystemInfoUtils.listToString(imagePathData, ';'));
        HttpHelper.postJson("/houseKeeper/houseManager/addRepairOrder", GsonUtils.toJsonString(mConfirmRepairMap), new StringCallback() {
            @Override
            public void onResponse(String response, int id) {
                hideLoading();
                try {
                    JSONObject object = new JSONObject(response);
                    // optString turns a JSON boolean true into "true", so this string check
                    // accepts both a boolean and a string value.
                    String success = object.optString("success");
                    String error = object.optString("error");
                    if (success.equals("true")) {
                        ToastUtil.showToast("确认报修成功");
                        // Result code 2 with the launching intent tells the caller the order was
                        // created.
                        setResult(2,mIntent);
                        finish();
                    } else {
                        ToastUtil.showToast(error);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                hideLoading();
            }
        });
    }


}
