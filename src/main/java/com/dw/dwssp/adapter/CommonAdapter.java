/*
 * Generic base for ListView adapters, where a subclass gives a row layout id and a convert method
 * that fills a ViewHolder for one item. getView gets the holder from ViewHolder.getViewHolder,
 * calls convert, and after setSeclection has been called also hands the holder and chosen index to
 * the registered listener. With showAll turned off, getCount caps the rows at MAX_ITEM_COUNT.
 */
package com.dw.dwssp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * 通用的ListView的Adapter
 *
 */
public abstract class CommonAdapter<T> extends BaseAdapter {
    protected LayoutInflater mInflater;
    protected Context mContext;
    protected List<T> mDatas;
    protected int layoutId;
    /**
     * Used only while showAll is false; setMaxCount does not notify, so a new cap appears on the
     * next refresh.
     */
    int MAX_ITEM_COUNT = 3;
    /**
     * True by default, so the whole list shows until setShowAll(false).
     */
    boolean showAll = true;

    public CommonAdapter(Context context, List<T> mDatas, int layoutId) {
        this.mDatas = mDatas;
        // No observer can be registered during construction, so this notify reaches no view.
        notifyDataSetChanged();
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mContext = context;
        this.layoutId = layoutId;
    }
    /**
     * Leaves mDatas null; setData must supply the list before the adapter is shown.
     */
    public CommonAdapter(Context context,int layoutId) {
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mContext = context;
        this.layoutId = layoutId;
    }

    public void setData(List<T> data) {
        mDatas = data;
        notifyDataSetChanged();
    }
    public List<T> getData(){
        return mDatas;
    }

    public void setMaxCount(int maxCount) {
        this.MAX_ITEM_COUNT = maxCount;
    }

    public int maxCount() {
        return MAX_ITEM_COUNT;
    }

    @Override
    public int getCount() {
        // Example: with 5 items and showAll false the count is min(3, 5) = 3; with 2 items it is
        // 2.
        if (showAll()) {
            return mDatas.size();
        } else {
            if (mDatas == null) {
                return 0;
            } else {
                return Math.min(maxCount(), mDatas.size());
            }

        }
    }

    public boolean showAll() {
        return showAll;
    }

    public void setShowAll(boolean showAll) {
        this.showAll = showAll;
        notifyDataSetChanged();
    }

    @Override
    public Object getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder viewHolder = ViewHolder.getViewHolder(convertView, mContext, parent, layoutId, position);
        convert(viewHolder, mDatas.get(position), position);
        // Once set, hasSelect stays true, so every later bound row calls the listener with the
        // same index; the listener decides how each row is marked.
        if (hasSelect) {
            seclection.OnSeclection(viewHolder, clickTemp);
        }
        return viewHolder.getConvertView();

    }

    protected abstract void convert(ViewHolder helper, T item, int position);

    /**
     * -1 means no index chosen yet; hasSelect, not this value, gates the listener call.
     */
    private int clickTemp = -1;
    private boolean hasSelect = false;
    /**
     * Must be set before setSeclection, because getView calls it on every bind once hasSelect is
     * true.
     */
    public CommonAdapter.OnSeclectionListener seclection;

    // 设置哪一个被选中
    public void setSeclection(int click) {
        this.hasSelect = true;
        clickTemp = click;
        notifyDataSetChanged();
    }

    public interface OnSeclectionListener {
        void OnSeclection(ViewHolder helper, int click);
    }

    public void setOnSeclectionListener(OnSeclectionListener seclectionListener) {
        seclection = seclectionListener;
    }
}
