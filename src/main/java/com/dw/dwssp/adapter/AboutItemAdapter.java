/*
 * Shows a list of BtnrListBean entries, each row holding a title from getBtnr_mc and a nested
 * ChildLiistView of images. The entry's getBtnr_url string is split on commas into a list of
 * names, which a fresh ChildAdapter turns into image rows. Row views are recycled through the
 * holder in the tag, while the child adapter is rebuilt on every getView call.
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
import com.dw.dwssp.view.ChildLiistView;

import java.util.ArrayList;
import java.util.List;

public class AboutItemAdapter extends BaseAdapter {
    private List<AboutEntity.BodyBean.BtnrListBean> btnrList;
    /**
     * Overwritten on every bind, so after a pass it refers only to the last bound row's adapter;
     * each nested list keeps its own instance through setAdapter.
     */
    private ChildAdapter childAdapter;
    private Context context;

    public AboutItemAdapter(List<AboutEntity.BodyBean.BtnrListBean> btnrList, Context context) {
        this.btnrList = btnrList;
        this.context = context;
    }

    @Override
    public int getCount() {
        return btnrList.size();
    }

    @Override
    public AboutEntity.BodyBean.BtnrListBean getItem(int position) {
        return btnrList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AboutItemViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new AboutItemViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.about_item, null, false);
            viewHolder.tv = (TextView) convertView.findViewById(R.id.about_item_item_tv);
            viewHolder.lv = (ChildLiistView) convertView.findViewById(R.id.about_item_item_lv);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (AboutItemViewHolder) convertView.getTag();
        }
        viewHolder.tv.setText(btnrList.get(position).getBtnr_mc());
        String btnr_url = btnrList.get(position).getBtnr_url();

        // A new child adapter per bind keeps a recycled row from showing the images of its
        // previous position.
        childAdapter = new ChildAdapter(context);
        ArrayList<String> list = new ArrayList<>();
        // Null or empty strings leave the list empty.
        if (btnr_url != null && !btnr_url.equals("")) {
            // Example: "a.png,b.png" gives two entries and "a.png" gives one; String.split drops
            // trailing empties, so "a.png," also gives one, but "a,,b" keeps an empty middle
            // entry.
            if (btnr_url.contains(",")) {
                String[] ss = btnr_url.split(",");
                for (String s : ss) {
                    list.add(s);
                }
            } else {
                list.add(btnr_url);
            }
        }
        // addAll hands the list over and notifies; setAdapter then attaches the nested view to
        // that adapter.
        childAdapter.addAll(list);
        viewHolder.lv.setAdapter(childAdapter);

        return convertView;
    }

    class AboutItemViewHolder {
        TextView tv;
        ChildLiistView lv;
    }
}
