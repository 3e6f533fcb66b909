// Stand-in for the MuPDF library (a renderer; not served by any registry): one plain view per
// page of the document (pages are not drawn; each shows its page number).
package com.artifex.mupdfdemo;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

public class MuPDFPageAdapter extends BaseAdapter {

    private final Context mContext;
    private final MuPDFCore mCore;

    public MuPDFPageAdapter(Context context, MuPDFCore core) {
        mContext = context;
        mCore = core;
    }

    @Override
    public int getCount() {
        return mCore.countPages();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView page = (TextView) convertView;
        if (page == null) {
            page = new TextView(mContext);
            page.setGravity(Gravity.CENTER);
        }
        page.setText((position + 1) + " / " + getCount());
        return page;
    }
}
