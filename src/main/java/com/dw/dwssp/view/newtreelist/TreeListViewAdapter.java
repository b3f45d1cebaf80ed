/*
 * Shows a NewNode list as ListView rows. The constructor passes the icons to
 * TreeHelper.setCopyLst, gets all nodes sorted from TreeHelper, picks the visible ones, and
 * installs its own item click listener on the given ListView. Each click flips a non-leaf node's
 * expanded flag, rebuilds the visible list from mAllNodes and refreshes the list. Subclasses build
 * each row in getConvertView, and getView then indents it by the node's level.
 */
package com.dw.dwssp.view.newtreelist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;

import java.util.List;

/**
 * Shows a tree of NewNode in a ListView: the roots and the children of expanded nodes, indented by
 * level. A row click expands or collapses its node and then reports it to the
 * OnTreeNodeClickListener, if one is set.
 */
public abstract class TreeListViewAdapter extends BaseAdapter {

    protected Context mContext;
    protected LayoutInflater mInflater;
    /**
     * Every node, depth first.
     */
    protected List<NewNode> mAllNodes;
    /**
     * The rows shown now.
     */
    protected List<NewNode> mNodes;
    private OnTreeNodeClickListener onTreeNodeClickListener;

    public TreeListViewAdapter(ListView mTree, Context context, List<NewNode> datas, int defaultExpandLevel,
                               int iconExpand, int iconNoExpand) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        TreeHelper.setCopyLst(datas, iconExpand, iconNoExpand);
        mAllNodes = TreeHelper.getSortedNodes(datas, defaultExpandLevel);
        mNodes = TreeHelper.filterVisibleNode(mAllNodes);
        // This replaces any item click listener already on the ListView, so callers get clicks
        // only through setOnTreeNodeClickListener.
        mTree.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes mNodes, the visible rows, not mAllNodes.
                NewNode node = mNodes.get(position);
                // Expanding runs before the listener, so the listener sees the node's new state
                // and the refreshed mNodes.
                expandOrCollapse(node);
                if (onTreeNodeClickListener != null) {
                    onTreeNodeClickListener.onClick(node, position);
                }
            }
        });
    }

    public TreeListViewAdapter(ListView mTree, Context context, List<NewNode> datas, int defaultExpandLevel) {
        this(mTree, context, datas, defaultExpandLevel, -1, -1);
    }

    public void setOnTreeNodeClickListener(OnTreeNodeClickListener onTreeNodeClickListener) {
        this.onTreeNodeClickListener = onTreeNodeClickListener;
    }

    private void expandOrCollapse(NewNode node) {
        // A leaf never changes state, but its click is still reported to the listener.
        if (node.isLeaf()) {
            return;
        }
        node.isExpand = !node.isExpand;
        // A collapsed node also collapses everything under it, so no grandchild stays visible.
        TreeHelper.setChildIsExpand(node);
        // The visible list is rebuilt from the full list rather than edited in place, which keeps
        // row positions matching the adapter.
        mNodes = TreeHelper.filterVisibleNode(mAllNodes);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mNodes.size();
    }

    @Override
    public Object getItem(int position) {
        return mNodes.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they shift whenever a node expands or collapses.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        NewNode node = mNodes.get(position);
        convertView = getConvertView(node, position, convertView, parent);
        // Each level indents 20dp: at density 2 a level-2 node gets 80px left padding. The padding
        // is set on every call, so a recycled view never keeps an old indent.
        int indent = (int) (20 * mContext.getResources().getDisplayMetrics().density);
        convertView.setPadding(node.getLevel() * indent, convertView.getPaddingTop(), convertView.getPaddingRight(),
                convertView.getPaddingBottom());
        return convertView;
    }

    public abstract View getConvertView(NewNode node, int position, View convertView, ViewGroup parent);
}
