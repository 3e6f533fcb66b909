/*
 * Uploads one image file and hands the server's reply to the subclass. uploadPicture shows a
 * loading dialog and posts the file to PortUrl.UPDATE_IMAGE through HttpHelper. Both callbacks
 * close the dialog: errors are logged and shown as a toast, and responses go raw to
 * handlerUploadPicResponse.
 */
package com.valmedex.wiwj.base;

import com.valmedex.wiwj.net.callback.StringCallback;
import com.valmedex.wiwj.newversion.api.HttpHelper;
import com.valmedex.wiwj.newversion.api.PortUrl;
import com.valmedex.wiwj.newversion.utils.LogUtil;

import java.io.File;

import okhttp3.Call;

/**
 * 上传图片
 */
public abstract class BaseUploadPicActivity extends BaseActivity {


    @Override
    protected void addToList() {

    }

    protected void uploadPicture(String path) {

        // A null path, or a path with no file behind it, sends no request and only shows a toast.
        File file = path == null ? null : new File(path);

        if (file != null && file.exists()) {
            showLoading("图片上传中...");

            HttpHelper.postFile(PortUrl.UPDATE_IMAGE, file, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    dismissLoading();
                    LogUtil.e(BaseUploadPicActivity.class.getSimpleName(), e.getMessage());
                    showToast("上传失败");

                }

                @Override
                public void onResponse(String response, int id) {

                    dismissLoading();
                    handlerUploadPicResponse(response);
                }
            });
        } else {
            showToast("图片不存在");
        }
    }

    protected abstract void handlerUploadPicResponse(String response);
}
