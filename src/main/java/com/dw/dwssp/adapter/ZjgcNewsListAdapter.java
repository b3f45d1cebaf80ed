/*
 * Shows news records in a RecyclerView. Each row has its title, an image fetched by Glide from
 * Constants.FILES_PATH plus the record's file path, and a click that opens ZjgcNewsDetailsActivity
 * with the record's newsid as the "newsId" extra. The list reference is shared with the caller:
 * setData swaps it, addData appends into it, and both redraw every row. Row views come from
 * EventViewHolder, whose fields are filled by the ButterKnife binder.
 */
package com.dw.dwssp.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dw.dwssp.R;
import com.dw.dwssp.activity.ZjgcNewsDetailsActivity;
import com.dw.dwssp.bean.ZjgcNewsListBean;
import com.dw.dwssp.utils.Constants;
import com.evrenex.sylibrary.utils.StringUtil;

import java.util.List;

public class ZjgcNewsListAdapter extends RecyclerView.Adapter<ZjgcNewsListAdapter.EventViewHolder> {

    /**
     * Rows in display order; index i is adapter position i.
     */
    private List<ZjgcNewsListBean.ObjectBean.RecordsBean> list;

    private Activity context;

    private int newstype_bj;

    public void setNewstype_bj(int newstype_bj) {
        this.newstype_bj = newstype_bj;
    }

    public void setData(List<ZjgcNewsListBean.ObjectBean.RecordsBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void addData(List<ZjgcNewsListBean.ObjectBean.RecordsBean> list) {
        // Appends into whatever list object setData or the constructor last stored, so a caller
        // holding that list sees it grow too.
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    public ZjgcNewsListAdapter(List<ZjgcNewsListBean.ObjectBean.RecordsBean> list, Activity context) {
        this.list = list;
        this.context = context;
    }

    private PopupWindow popupWindow;

    @Override
    public EventViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new EventViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_zjgc_newslist, null));
    }

    @Override
    public void onBindViewHolder(EventViewHolder holder, final int position) {
        ZjgcNewsListBean.ObjectBean.RecordsBean bean = list.get(position);
        String news_title = list.get(position).getNews_title();
        holder.titleTv.setText(news_title);
        // The image is loaded only when there is a non-blank file path; a recycled view first has
        // its earlier load cancelled and the layout's default image put back, so it never shows
        // another item's image.
        Glide.clear(holder.newsImage);
        holder.newsImage.setImageResource(R.mipmap.image_default);
        if (bean.getSysmNewscontent() != null) {
            if(!StringUtil.isBlank(bean.getSysmNewscontent().getFile_path())){
                String url = Constants.FILES_PATH + bean.getSysmNewscontent().getFile_path();
                Glide.with(context)
                        .load(url)
                        .into(holder.newsImage);
            }
        }
        // The listener calls list.get(position) at click time, using the position captured when
        // the row was bound, and opens the record at that index then.
        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ZjgcNewsDetailsActivity.class);
                intent.putExtra("newsId", list.get(position).getNewsid());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The list must be non-null; its size is the row count, so an empty list shows no rows.
        return list.size();
    }

    class EventViewHolder extends RecyclerView.ViewHolder {

        ImageView newsImage;
        TextView titleTv;
        RelativeLayout itemLayout;

        public EventViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
