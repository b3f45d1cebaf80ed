/*
 * Shows a list of AboutEntity.BodyBean entries in a ListView, one TextView per row holding the
 * entry's getGybt_mc text. A row is inflated from activity_about_item only when no recycled view
 * is offered, and its holder is kept in the view's tag so later binds skip the lookup.
 */
package com.dw.dwssp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dw.dwssp.R;
import com.dw.dwssp.bean.AboutEntity;

import java.util.ArrayList;

public class AboutAdapter extends BaseAdapter {

    private Context context;
    /**
     * Kept as passed, with no copy, so the caller's later edits appear after notifyDataSetChanged.
     */
    private ArrayList<AboutEntity.BodyBean> list;

    public AboutAdapter(Context context, ArrayList<AboutEntity.BodyBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public AboutEntity.BodyBean getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids shift when entries are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AboutViewHolder viewHolder;
        // A null convertView means no recycled row exists, so one is built and its TextView cached
        // in the tag; otherwise the cached holder is reused.
        if (convertView == null) {
            viewHolder = new AboutViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.activity_about_item, null, false);
            viewHolder.tv = (TextView) convertView.findViewById(R.id.about_item_tv);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (AboutViewHolder) convertView.getTag();
        }

        viewHolder.tv.setText(list.get(position).getGybt_mc());

        return convertView;
    }

    class AboutViewHolder {
        TextView tv;
    }

}
