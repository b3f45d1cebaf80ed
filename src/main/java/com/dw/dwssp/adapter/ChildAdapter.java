/*
 * Backs a nested image list: each string is prefixed with Constants.FILES_PATH and loaded by Glide
 * into the row's ImageView. The list arrives through addAll, which must run before the adapter is
 * attached because getCount reads it directly; clearAll empties that same list in place.
 */
package com.dw.dwssp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.dw.dwssp.R;
import com.dw.dwssp.utils.Constants;

import java.util.List;

public class ChildAdapter extends BaseAdapter {
    private Context context;
    /**
     * Null until addAll runs.
     */
    private List<String> list;

    public ChildAdapter(Context context) {
        this.context = context;
    }

    public void addAll(List<String> list) {
        // Stored by reference, so clearAll also empties the list the caller passed in.
        this.list = list;
        notifyDataSetChanged();
    }
    public void clearAll(){
        list.clear();
        notifyDataSetChanged();
    }
    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public String getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ChildViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ChildViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.child, null, false);
            viewHolder.iv = (ImageView) convertView.findViewById(R.id.child_iv);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ChildViewHolder) convertView.getTag();
        }
        // The address is plain concatenation: with prefix P and entry "a.png", Glide loads P +
        // "a.png" into the recycled or new ImageView.
        Glide.with(context).load(Constants.FILES_PATH + list.get(position)).into(viewHolder.iv);

        return convertView;
    }

    class ChildViewHolder {
        ImageView iv;
    }
}
