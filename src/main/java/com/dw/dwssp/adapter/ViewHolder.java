/*
 * Caches the child views of a list row. getViewHolder inflates a new row, or wraps a view it is
 * given, only when convertView is null; otherwise it returns the holder stored in the row's tag.
 * getView finds each id once and then serves it from the SparseArray.
 */
package com.dw.dwssp.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Row holder of CommonAdapter/CommonAdapter1: kept in the row's tag, it caches the row's child
 * views by id.
 */
public class ViewHolder {

    private final SparseArray<View> mViews = new SparseArray<>();
    private final View mConvertView;

    private ViewHolder(View convertView) {
        mConvertView = convertView;
        // Storing the holder as the tag is what lets getViewHolder recover it from a recycled row.
        convertView.setTag(this);
    }

    public static ViewHolder getViewHolder(View convertView, Context context, ViewGroup parent, int layoutId, int position) {
        if (convertView == null) {
            return new ViewHolder(LayoutInflater.from(context).inflate(layoutId, parent, false));
        }
        return (ViewHolder) convertView.getTag();
    }

    public static ViewHolder getViewHolder(View convertView, Context context, ViewGroup parent, View view, int position) {
        if (convertView == null) {
            return new ViewHolder(view);
        }
        return (ViewHolder) convertView.getTag();
    }

    public View getConvertView() {
        return mConvertView;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = mViews.get(viewId);
        // An id that is not found is stored as null, so the next call searches for it again.
        if (view == null) {
            view = mConvertView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        return (T) view;
    }
}
