/*
 * Shows house records in a list view, one row per GetListHouseGrabVO. Rows are inflated once and
 * their child views are cached in a holder stored as the row tag. getView fills only the customer
 * name, the room and hall counts and the business circle, so the other cached views keep what the
 * layout defines. setGroup swaps in a new list and asks the list view to redraw.
 */
package com.valmedex.wiwj.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.valmedex.wiwj.R;
import com.valmedex.wiwj.utils.CommonUtils;

import java.util.ArrayList;

import org.app.houseKeeper.vo.GetListHouseGrabVO;

/**
 * 业主信息确认adapter
 */
public class YeZhuXinXiQueRenAdapter extends BaseAdapter{


    private Context mContext;
    private ArrayList<GetListHouseGrabVO> mList;

    public YeZhuXinXiQueRenAdapter(Context context, ArrayList<GetListHouseGrabVO> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public int getCount() {
        // The list given to the constructor or to setGroup must not be null, because its size is
        // read directly.
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHoder hoder = null;

        // Only a missing convertView triggers inflation and the view lookups; a recycled row gets
        // its holder back from the tag.
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_yezhuxinxiqunren, null);
            hoder = new ViewHoder();

            hoder.image = (ImageView) convertView.findViewById(R.id.image);
            hoder.xiaoqu_name = (TextView) convertView.findViewById(R.id.xiaoqu_name);
            hoder.tingshi_tv = (TextView) convertView.findViewById(R.id.tingshi_tv);
            hoder.tv_area = (TextView) convertView.findViewById(R.id.tv_area);
            hoder.zhengzu_or_fenzu = (TextView) convertView.findViewById(R.id.zhengzu_or_fenzu);
            hoder.info_type = (TextView) convertView.findViewById(R.id.info_type);
            hoder.tv_address = (TextView) convertView.findViewById(R.id.tv_address);
            hoder.tv_yuezu = (TextView) convertView.findViewById(R.id.tv_yuezu);
            hoder.yezhu_name = (TextView) convertView.findViewById(R.id.yezhu_name);
            convertView.setTag(hoder);
        } else {
            hoder = (ViewHoder) convertView.getTag();
        }


        GetListHouseGrabVO vo = mList.get(position);
        hoder.xiaoqu_name.setText(CommonUtils.isNull(vo.getCustomerName()) ? "" : vo.getCustomerName());
        // The counts are joined with the unit characters, so fewroom 3 and fewhall 2 show as 3室2厅.
        hoder.tingshi_tv.setText(vo.getFewroom() + "室" + vo.getFewhall() + "厅");
        hoder.tv_address.setText(CommonUtils.isNull(mList.get(position).getBusinessCircleCd()) ? "" : mList.get(position).getBusinessCircleCd());

        return convertView;
    }

    /**
     * Swaps the backing list, and notifyDataSetChanged makes the list view query the count and
     * rows again.
     */
    public void setGroup(ArrayList<GetListHouseGrabVO> list) {
        mList = list;
        notifyDataSetChanged();
    }

    class ViewHoder {
        private ImageView image;
        private TextView xiaoqu_name;
        private TextView tingshi_tv;
        private TextView zhengzu_or_fenzu;
        private TextView info_type;
        private TextView tv_address;
        private TextView tv_area;
        private TextView tv_yuezu;
        private TextView yezhu_name;
    }
}
