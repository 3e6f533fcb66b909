/*
 * Feeds an ExpandableListView, with visit plans as groups and each plan's view-list entries as
 * children. A group row shows the plan's admin address, with a right arrow when collapsed and a
 * down arrow when expanded. Children come in two types: a child whose title matches a fixed string
 * shows a FlyBanner of images, and every other child shows its title and text as a key/value pair.
 * getChildType and getChildTypeCount tell the list which recycled view fits which child, so the
 * holder stored in a view's tag matches the layout that branch expects.
 */
package com.valmedex.wiwj.newversion.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.valmedex.wiwj.R;
import com.valmedex.wiwj.newversion.bean.OrderLookBean;
import com.valmedex.wiwj.newversion.widght.FlyBanner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class OrderElvAdapter extends BaseExpandableListAdapter {

    private List<OrderLookBean.DataBean.VisitPlanListBean> mVisitPlanList;
    private Context mContext;
    /**
     * A scratch list of drawable ids, rebuilt on every getChildView call. It holds the single
     * fallback banner image used when a child has no image text.
     */
    private List<Integer> images = new ArrayList<>();

    public OrderElvAdapter(Context context, List<OrderLookBean.DataBean.VisitPlanListBean> visitPlanList) {
        this.mVisitPlanList = visitPlanList;
        this.mContext = context;

    }

    @Override
    public int getGroupCount() {
        return mVisitPlanList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return mVisitPlanList.get(groupPosition).getViewList().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return mVisitPlanList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return mVisitPlanList.get(groupPosition).getViewList().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions, which fits hasStableIds returning false.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        OrderLookBean.DataBean.VisitPlanListBean groupData = mVisitPlanList.get(groupPosition);
        GroupViewHolder holder = null;
        // A freshly inflated view gets a new holder stored as its tag. A recycled view hands back
        // the holder already in its tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.order_group_item, parent, false);
            holder = new GroupViewHolder();
            convertView.setTag(holder);
        } else {
            holder = (GroupViewHolder) convertView.getTag();
        }

        holder.tv_group = (TextView) convertView.findViewById(R.id.tv_group);
        holder.tv_group.setText(groupData.getAdminAddress());

        if (!isExpanded) {
            // setCompoundDrawables draws using the drawable's own bounds, so the bounds are set to
            // its minimum size first. A drawable whose bounds were never set has empty bounds and
            // would not be drawn.
            Drawable arrow = mContext.getResources().getDrawable(R.mipmap.common_btn_right);
            arrow.setBounds(0, 0, arrow.getMinimumWidth(), arrow.getMinimumHeight());
            holder.tv_group.setCompoundDrawables(arrow, null, null, null);

        } else {
            Drawable arrow = mContext.getResources().getDrawable(R.mipmap.common_btn_down);
            arrow.setBounds(0, 0, arrow.getMinimumWidth(), arrow.getMinimumHeight());
            holder.tv_group.setCompoundDrawables(arrow, null, null, null);
        }

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Child rows report as not selectable, so they are not enabled for child click handling.
        return false;
    }

    @Override
    public View getChildView(int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // Cleared first because this one list is reused for every child.
        images.clear();
        final OrderLookBean.DataBean.VisitPlanListBean.ViewListBean childData = mVisitPlanList.get(groupPosition).getViewList().get(childPosition);

        // Type 0 uses the banner layout with ChildViewIconHolder, and type 1 uses the key/value
        // layout with ChildViewHolder. The convertView passed in was built for the same type, so
        // the tag cast matches.
        if (getChildType(groupPosition, childPosition) == 0) {
            ChildViewIconHolder holder = null;
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.order_child_icon_item, parent, false);
                holder = new ChildViewIconHolder();
                convertView.setTag(holder);
            } else {
                holder = (ChildViewIconHolder) convertView.getTag();
            }

            images.add(R.mipmap.home_banner);
            holder.mBannner = (FlyBanner) convertView.findViewById(R.id.fl_banner);

            if (!TextUtils.isEmpty(childData.getText())) {
                // The text is split on commas into image URLs, so "a.jpg,b.jpg" gives two banner
                // pages. Arrays.asList wraps the array as a fixed-size list.
                String[] split = childData.getText().split(",");
                List list = Arrays.asList(split);
                holder.mBannner.setImagesUrl(list);
            } else {
                // Empty or null text falls back to the one local drawable added above.
                holder.mBannner.setImages(images);
            }

        } else {
            ChildViewHolder holder = null;
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.order_child_item, parent, false);
                holder = new ChildViewHolder();
                convertView.setTag(holder);
            } else {
                holder = (ChildViewHolder) convertView.getTag();
            }

            holder.tv_clild_key = (TextView) convertView.findViewById(R.id.tv_clild_key);
            String childKey = childData.getTitle();
            holder.tv_clild_key.setText(childKey);
            holder.tv_clild_value = (TextView) convertView.findViewById(R.id.tv_clild_value);
            holder.tv_clild_value.setText(childData.getText());
        }
        return convertView;
    }

    @Override
    public int getChildTypeCount() {
        // There are two child layouts, numbered 0 and 1 by getChildType.
        return 2;
    }

    @Override
    public int getChildType(int groupPosition, int childPosition) {
        final OrderLookBean.DataBean.VisitPlanListBean.ViewListBean childViewData = mVisitPlanList.get(groupPosition).getViewList().get(childPosition);
        String title = childViewData.getTitle();
        // An exact, case-sensitive match on the title picks the banner type. Any other title gets
        // the key/value type.
        if (title.equals("房源图片")) {
            return 0;
        } else
            return 1;
    }

    private static class GroupViewHolder {
        TextView tv_group;
    }

    private static class ChildViewHolder {
        TextView tv_clild_key;
        TextView tv_clild_value;
    }

    private static class ChildViewIconHolder {
        FlyBanner mBannner;
    }
}
