/*
 * Renders each row of a tree list. The base TreeListViewAdapter supplies the node and the recycled
 * view, and getConvertView fills in the label and the node's expand icon. It also sets a click
 * handler on the right icon that passes the node to the registered listener.
 */
package com.dw.dwssp.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.dw.dwssp.R;
import com.dw.dwssp.view.newtreelist.NewNode;
import com.dw.dwssp.view.newtreelist.TreeListViewAdapter;

import java.util.List;

/**
 * Structure tree rows: expand icon, node name and a right icon whose click reports the node to
 * the OnRightIconClickListaner (the row itself expands or collapses).
 */
public class StructTreeAdapter extends TreeListViewAdapter {

    private OnRightIconClickListaner onRightIconClickListaner;

    public StructTreeAdapter(ListView mTree, Activity context, List<NewNode> mDatas, int defaultExpandLevel,
                             int iconExpand, int iconNoExpand, String flag) {
        super(mTree, context, mDatas, defaultExpandLevel, iconExpand, iconNoExpand);
    }

    public void setOnRightIconClickListaner(OnRightIconClickListaner listener) {
        onRightIconClickListaner = listener;
    }

    @Override
    public View getConvertView(final NewNode node, int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // A recycled view is reused as it is, and only a null convertView is inflated; the
            // child views are looked up again on every bind.
            convertView = mInflater.inflate(R.layout.struct_tree_item, parent, false);
        }
        ImageView icon = (ImageView) convertView.findViewById(R.id.struct_tree_icon);
        TextView label = (TextView) convertView.findViewById(R.id.struct_tree_label);
        ImageView right = (ImageView) convertView.findViewById(R.id.struct_tree_right);
        label.setText(node.label);
        // An icon of -1 hides the image but keeps its space (INVISIBLE), so labels line up across
        // rows with and without icons.
        if (node.getIcon() == -1) {
            icon.setVisibility(View.INVISIBLE);
        } else {
            icon.setVisibility(View.VISIBLE);
            icon.setImageResource(node.getIcon());
        }
        // A fresh listener is set on each bind so that a recycled row reports its current node;
        // with no listener registered, the tap does nothing.
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onRightIconClickListaner != null) {
                    onRightIconClickListaner.OnRightIconClick(node);
                }
            }
        });
        return convertView;
    }

    public interface OnRightIconClickListaner {
        void OnRightIconClick(NewNode node);
    }
}
