/*
 * Lists appointment tasks, showing a type label, the task status and the house address in each
 * row, with row views reused through a tag-stored holder. One constructor fixes a label for every
 * row; the other leaves it null so each record supplies its own type. setData appends records to
 * the current list and refreshes the view, so pages of results build up in the one list.
 */
package com.valmedex.wiwj.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valmedex.wiwj.R;
import com.valmedex.wiwj.utils.CommonUtils;

import java.util.List;

import org.app.mytask.vo.MyTaskAppointmentVO;

public class NewOrderAdpter extends BaseAdapter {
    private Context ctx;
    private List<MyTaskAppointmentVO> list;
    /**
     * When set, every row shows this text; when null, each row shows its record's own getNameType.
     */
    private String nameType = null;

    public NewOrderAdpter(Context ctx, String nameType, List<MyTaskAppointmentVO> list) {

        this.ctx = ctx;
        this.nameType = nameType;
        this.list = list;
    }

    /**
     * Leaves nameType null, so each row takes its label from its record.
     */
    public NewOrderAdpter(Context ctx, List<MyTaskAppointmentVO> list) {
        this.ctx = ctx;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        // Always returns null, so callers must read records from the list they passed in, not
        // through getItem.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public void setData(List<MyTaskAppointmentVO> list) {
        // Appends to the existing list instead of replacing it, so that list must be non-null and
        // modifiable, and passing the same records twice shows them twice.
        this.list.addAll(list);
        notifyDataSetChanged();
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = View.inflate(ctx, R.layout.items_new_order, null);


            viewHolder.tv_task_type = (TextView) convertView.findViewById(R.id.tv_task_type);
            viewHolder.tv_task_status = (TextView) convertView.findViewById(R.id.tv_task_status);
            viewHolder.tv_task_order_address = (TextView) convertView.findViewById(R.id.tv_task_order_address);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();

        }
        final MyTaskAppointmentVO myTaskAppointmentVO = list.get(position);

        if (nameType != null) {
            viewHolder.tv_task_type.setText(nameType);
        } else {
            // Converted with String.valueOf, since the record's value is not passed to setText
            // directly.
            viewHolder.tv_task_type.setText(String.valueOf(myTaskAppointmentVO.getNameType()));
        }

        // A missing address or status is written as empty text so a recycled row drops the
        // previous task's values.
        viewHolder.tv_task_order_address.setText(CommonUtils.isNull(myTaskAppointmentVO.getHouseAddress()) ? "" : myTaskAppointmentVO.getHouseAddress());

        viewHolder.tv_task_status.setText(CommonUtils.isNull(myTaskAppointmentVO.getTaskStatus()) ? "" : myTaskAppointmentVO.getTaskStatus());


        return convertView;
    }


    class ViewHolder {
        public TextView tv_task_order_address;
        public TextView tv_task_status;
        public TextView tv_task_type;

    }
}
