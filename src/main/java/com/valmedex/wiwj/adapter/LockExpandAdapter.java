/*
 * Drives a two-level expandable list of smart locks. Each group is a DataEntity project, and its
 * children are the lock entries stored in hourseInfo under that project's name. Each group view
 * shows the project name and an arrow chosen from group_checked: an odd counter at the group's
 * position shows the up arrow, otherwise the down arrow. The counters are supplied by the caller
 * through the constructor and refreshResult. Child views show each lock's location and address.
 */
package com.valmedex.wiwj.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.valmedex.wiwj.R;
import com.valmedex.wiwj.bean.IntelligentLockListEntity;

import java.util.List;
import java.util.Map;

/**
 * 折叠式列表适配器
 * 
 */
public class LockExpandAdapter extends BaseExpandableListAdapter {

	private Context context;
	private List<IntelligentLockListEntity.DataEntity> zoneDatas;
	/**
	 * Keyed by project name. Every project in zoneDatas needs an entry, or getChildrenCount and
	 * getChild throw on the missing list.
	 */
	private Map<String, List<IntelligentLockListEntity.DataEntity.SmartLockListEntity>> hourseInfo;
	/**
	 * Holds one counter per group, read by position, so it needs at least as many entries as
	 * zoneDatas.
	 */
	private List<Integer> group_checked;
	/**
	 * Index 0 is the down arrow and index 1 is the up arrow.
	 */
	private int[] group_state_array = { R.drawable.arrow_down_btn, R.drawable.arrow_up_btn };// 定义一个背景图片数组

	public LockExpandAdapter(Context context, List<IntelligentLockListEntity.DataEntity> zoneDatas, Map<String, List<IntelligentLockListEntity.DataEntity.SmartLockListEntity>> hourseInfo, List<Integer> group_checked) {
		super();
		this.context = context;
		this.zoneDatas = zoneDatas;
		this.hourseInfo = hourseInfo;
		this.group_checked = group_checked;
	}


	@Override
	public int getGroupCount() {
		return zoneDatas.size();
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// Children are found by project name, so two projects with the same name share one child
		// list.
		return hourseInfo.get(zoneDatas.get(groupPosition).getProjectName()).size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return zoneDatas.get(groupPosition);
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return hourseInfo.get(zoneDatas.get(groupPosition).getProjectName()).get(childPosition);
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public boolean hasStableIds() {
		return true;
	}

	

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		// There is no holder here, so both views are looked up again on every bind.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_expandlistview_lock, null);
			
		}

		TextView info = (TextView) convertView.findViewById(R.id.itemLockInfo);

		ImageView check = (ImageView) convertView.findViewById(R.id.itemLockCheck);

		info.setText(zoneDatas.get(groupPosition).getProjectName());
		// For example, a counter of 3 shows the up arrow and a counter of 4 falls to the branch
		// below.
		if (group_checked.get(groupPosition) % 2 == 1) {// isExpand
			check.setBackgroundResource(group_state_array[1]);// up
		} else {
			// The down arrow is set if any counter in the whole list is zero or even. For a
			// non-negative even counter at this group, the loop always finds that counter itself.
			for (int checked : group_checked) {
				if (checked == 0 || checked % 2 == 0) {
					check.setBackgroundResource(group_state_array[0]); // down
				}
			}
		}

		return convertView;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
		String location=null;
		String address=null;
		
		String projectName = zoneDatas.get(groupPosition).getProjectName();
		 // Both values come from the same child entry. A null value sets empty text, since
		 // TextView shows null as an empty string.
		 location = hourseInfo.get(projectName).get(childPosition).getLocation();
		 address = hourseInfo.get(projectName).get(childPosition).getAddress();
		
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_expandlist_child_lock, null);
		}

		TextView childInfo = (TextView) convertView.findViewById(R.id.itemLockChildInfo);
		childInfo.setText(location);
		
		TextView item_lock_address = (TextView) convertView.findViewById(R.id.itemLockAddress);
		item_lock_address.setText(address);
		
		return convertView;
	}

	/**
	 * 更新各分组的展开状态
	 * 
	 * @param group_checked
	 */
	public void refreshResult(List<Integer> group_checked) {
		// Only stores the new counters. The arrows change the next time group views are bound.
		this.group_checked = group_checked;

	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		// Returning true lets child rows be selected and clicked, so a child click listener on the
		// list can fire.
		return true;
	}

}
