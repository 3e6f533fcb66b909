/*
 * Backs an expandable list with two parallel lists: group i is entry i of groupArray, and its
 * children are the list at index i of childArray, so both lists must match in length and order.
 * Subclasses build and bind the rows. Each row either reuses the recycled view or gets a fresh one
 * from an init method before it is bound.
 */
package com.valmedex.wiwj.customerdevelop;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

import java.util.List;

public abstract class ZDListViewAdapter extends BaseExpandableListAdapter {
     private List<Object> groupArray;
     private List<List<Object>> childArray;

     public ZDListViewAdapter(List<Object> groupArray,
             List<List<Object>> childArray) {
         this.groupArray = groupArray;
         this.childArray = childArray;
     }

     @Override
     public Object getChild(int groupPosition, int childPosition) {
         return childArray.get(groupPosition).get(childPosition);
     }

     @Override
     public long getChildId(int groupPosition, int childPosition) {
         // Ids are just positions, which is why hasStableIds reports false: an id changes whenever
         // items shift.
         return childPosition;
     }

     @Override
     public int getChildrenCount(int groupPosition) {
         return childArray.get(groupPosition).size();
     }

     @Override
     public Object getGroup(int groupPosition) {
         return groupArray.get(groupPosition);
     }

     @Override
     public int getGroupCount() {
         return groupArray.size();
     }

     @Override
     public long getGroupId(int groupPosition) {
         return groupPosition;
     }

     @Override
     public View getGroupView(int groupPosition, boolean isExpanded,
                              View convertView, ViewGroup parent) {
         // A null convertView means there is nothing to recycle, so initGenericView builds one.
         // The subclass then fills whichever view it gets and may return a different one.
         convertView = getGenericView(groupPosition, groupArray.get(groupPosition), isExpanded,
                 convertView == null ? initGenericView() : convertView);
         return convertView;
     }

     @Override
     public View getChildView(int groupPosition, int childPosition,
                              boolean isLastChild, View convertView, ViewGroup parent) {
         convertView = getChildrenView(groupPosition, childPosition,
                 childArray.get(groupPosition).get(childPosition),
                 convertView == null ? initChildrenView() : convertView);
         return convertView;
     }

     @Override
     public boolean hasStableIds() {
         return false;
     }

     @Override
     public boolean isChildSelectable(int groupPosition, int childPosition) {
         return true;
     }

     abstract public View getGenericView(int groupPosition, Object object, boolean isExpanded,
                                         View convertView);

     abstract public View getChildrenView(int groupPosition, int childPosition, Object object,
                                          View convertView);

     abstract public View initGenericView();

     abstract public View initChildrenView();

     /**
      * Inflates the layout id with no parent, so layout params from its root are not resolved
      * against a container; subclasses can use it inside their init methods.
      */
     public View getView(Context context, int id) {
         LayoutInflater inflater = LayoutInflater.from(context);
         return inflater.inflate(id, null);
     }
 }
