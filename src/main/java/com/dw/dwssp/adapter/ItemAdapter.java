/*
 * Shows plain title rows in a ListView, each with the same fixed icon. Row views are recycled
 * through a ViewHolder kept in the view's tag. A tap on a row's linear layout reports the view,
 * its position and the extra string given at construction to the Callback.
 */
package com.dw.dwssp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dw.dwssp.R;

import java.util.List;

public class ItemAdapter extends BaseAdapter {
    public List<DataHolder> list;
    private Callback mCallback;
    LayoutInflater inflater;
    private Context context;
    private String extra;

    public static class ViewHolder {
        public ImageView icon;
        public TextView title;
        public LinearLayout ll;
    }// 自定义控件集合

    public static class DataHolder {
        public String title = "";

        public DataHolder(String title) {
            super();
            this.title = title;
        }
    }

    public ItemAdapter(Context context, List<DataHolder> list, Callback mCallback,String extra) {
        super();
        this.list = list;
        this.context = context;
        this.mCallback = mCallback;
        this.extra=extra;
        inflater = LayoutInflater.from(context); // 视图容器
    }

    @Override
    public int getCount() { // 数目

        return list.size();
    }

    @Override
    public DataHolder getItem(int position) { // 某一项
        // Asking for the index one past the end gives null instead of an index error.
        if (position == getCount())
            return null;
        else if (list != null)
            return list.get(position);
        else
            return null;
    }

    @Override
    public long getItemId(int position) { // 取item的id
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder vh = null;
        // A new row is inflated and its three view lookups are cached in the tag. A recycled row
        // reuses them and skips findViewById.
        if (convertView == null) {
            vh = new ViewHolder();
            convertView = inflater.inflate(R.layout.tem_layout, null);
            vh.icon = (ImageView) convertView.findViewById(R.id.imageview);
            vh.title = (TextView) convertView.findViewById(R.id.textview);
            vh.ll = (LinearLayout) convertView.findViewById(R.id.linearLayout);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        vh.title.setText(getItem(position).title);
        vh.icon.setImageResource(R.mipmap.person_right);

        // A fresh listener is attached on every call, so the captured position matches the row now
        // shown.
        vh.ll.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // mCallback is used without a null check, so it must be set for taps to work.
                mCallback.click(v,position,extra);
            }
        });
        return convertView;

    }

    public static interface Callback { // 自定义接口
        public void click(View v,int position, String extra); // 创建按钮被点击的方法
    }
}
