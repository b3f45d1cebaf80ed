/*
 * Generic adapter whose rows come either from a layout id or from a given View, both passed to
 * ViewHolder.getViewHolder, with subclasses filling each row in convert(helper, item). It has no
 * row cap, so getCount is always the full list size. After setSeclection, each getView call also
 * hands the listener the holder and the chosen index.
 */
package com.dw.dwssp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

public abstract class CommonAdapter1<T> extends BaseAdapter {
	protected LayoutInflater mInflater;
	protected Context mContext;
	protected List<T> mDatas;
	protected int layoutId;
    /**
     * When non-null, getView uses the View overload of getViewHolder instead of layoutId; only the
     * second constructor sets it.
     */
    protected View mView;

	public CommonAdapter1(Context context, List<T> mDatas, int layoutId)
	{
		this.mDatas = mDatas; notifyDataSetChanged();
		mInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mContext = context;
		this.layoutId = layoutId;
	}
    /**
     * layoutId stays 0 here, which is harmless only while mView is non-null and picks the other
     * branch.
     */
    public CommonAdapter1(Context context, List<T> mDatas, View mView)
    {
        this.mDatas = mDatas; notifyDataSetChanged();
        mInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mContext = context;
        this.mView = mView;
    }
    /**
     * mDatas stays null until setData supplies a list.
     */
    public CommonAdapter1(Context context,int layoutId)
    {
        mInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mContext = context;
        this.layoutId = layoutId;
    }

    public void setData(List<T> data)
    {
        mDatas = data;
        notifyDataSetChanged();
    }

    @Override
	public int getCount()
	{
		return mDatas.size();
    }

	@Override
	public Object getItem(int position)
	{
		return mDatas.get(position);
	}

	@Override
	public long getItemId(int position)
	{
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		// The branch follows mView alone: a null mView means rows are built from layoutId.
		final ViewHolder viewHolder = mView==null?ViewHolder.getViewHolder(convertView,mContext, parent, layoutId,position)
                :ViewHolder.getViewHolder(convertView, mContext, parent, mView, position);
        convert(viewHolder, mDatas.get(position));
        if (hasSelect)
		{
			seclection.OnSeclection(viewHolder, clickTemp);
		}
		return viewHolder.getConvertView();

	}

	protected abstract void convert(ViewHolder helper,T item);
    /**
     * Optional hook with an empty default; getView dispatches only to the two-argument convert.
     */
    protected void convert(ViewHolder helper,String url, T item){

    };

	private int clickTemp = -1;
	private boolean hasSelect = false;
	public CommonAdapter1.OnSeclectionListener seclection;

	// 设置哪一个被选中
	public void setSeclection(int click)
	{
		// The flag is never cleared, so every later bind calls the listener, which must be
		// registered first.
		this.hasSelect = true;
		clickTemp = click;
		notifyDataSetChanged();
	}

	public interface OnSeclectionListener
	{
		void OnSeclection(ViewHolder helper, int click);
	}

	public void setOnSeclectionListener(OnSeclectionListener seclectionListener)
	{
		seclection = seclectionListener;
	}
}
