/*
 * Requests a house's hidden info for one tab label and shows it in the tapped TextView. The house
 * id is resolved from one of three bean types into static sId and posted as JSON. On success the
 * view becomes plain, unclickable text, and positions 9 and 10 store the value in static fields.
 * When the response has no data object, an error dialog is shown; on a network error the view is
 * made clickable again.
 */
package com.valmedex.wiwj.newversion.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.TextView;

import com.valmedex.wiwj.net.callback.StringCallback;
import com.valmedex.wiwj.newversion.api.HttpHelper;
import com.valmedex.wiwj.newversion.bean.AboutPasswordBean;
import com.valmedex.wiwj.newversion.bean.HouseDetailsBean;
import com.valmedex.wiwj.newversion.bean.RentHouseDetailsBean;

import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 请求网络  adapter特殊处理 获取房源保密信息
 */
public class GetAdapterHttpUtils {
    /**
     * Static, so if data is none of the bean types the previous houseId is sent again.
     */
    private static String sId;
    /**
     * Stores the text last revealed for position 9; public and static, so it outlives the view.
     */
    public static String sEquityAddress = new String();
    /**
     * Stores the text last revealed for position 10.
     */
    public static String sAdminAddress = new String();

    /**
     * 资管房源跳转到详情 点击产权/管理地址
     *
     * @param data   房源data
     * @param info   产权地址的标签
     */
    public static void getHttpAddress(final Context context, final int position, final TextView view, String info, Object data) {
        if (data instanceof HouseDetailsBean.DataBean) {
            // Concatenating with "" turns the id into a String whatever its declared type.
            sId = ((HouseDetailsBean.DataBean) data).id + "";
        } else if (data instanceof RentHouseDetailsBean.DataBean) {
            sId = ((RentHouseDetailsBean.DataBean) data).getHouseId();
        } else if (data instanceof AboutPasswordBean.DataBean) {
            sId = ((AboutPasswordBean.DataBean) data).houseId;
        }
        // getParamMap supplies the base parameters; houseId and tabInfo are added before the map
        // is serialized.
        Map<String, String> map = HttpHelper.getParamMap();
        map.put("houseId", sId);
        map.put("tabInfo", info);
        String json = JsonUtil.toJsonString(map);
        HttpHelper.postJson("/houseKeeper/getHouseSecretInfo", json, new StringCallback() {
            @Override
            public void onResponse(String response, int id) throws JSONException {
                // A response that is not a JSON object throws JSONException, which onResponse
                // declares.
                JSONObject jsonObject = new JSONObject(response);
                if (jsonObject.optJSONObject("data") != null) {
                    JSONObject data = jsonObject.optJSONObject("data");
                    final String address = data.optString("info");
                    ToastUtil.showToast(data.optString("msg"));
                    // Once revealed, the view stops taking taps, and its background and text color
                    // are reset to plain.
                    view.setClickable(false);
                    view.setText(address);
                    view.setBackgroundResource(0);
                    // An opaque grey given as an ARGB int.
                    view.setTextColor(0xff585858);
                    if (position == 9) {
                        sEquityAddress = address;
                    } else if (position == 10) {
                        sAdminAddress = address;
                    }
                } else {
                    String errorMsg = jsonObject.optString("errorMsg");
                    // Both buttons only dismiss the dialog showing the server's errorMsg.
                    DialogUtils.getConfirmDialog(context, errorMsg, new DialogInterface.OnClickListener() {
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
                view.setClickable(true);
            }
        });
    }
}
