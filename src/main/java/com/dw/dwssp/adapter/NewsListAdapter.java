/*
 * Lists news records in two row layouts: one for records with a picture or video file, one for
 * records without. getItemViewType chooses by the content object's file path. Binding fills the
 * title, content, formatted date and source, using fallbacks for blank values, shows a video
 * badge, and loads a rounded thumbnail for rows that have a file. A tap opens NewsDetailsActivity
 * with the record id and, if a news type was given, its name as the title. setData swaps the list
 * reference, while addData appends into whatever list is currently held.
 */
package com.dw.dwssp.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dw.dwssp.R;
import com.dw.dwssp.activity.NewsDetailsActivity;
import com.dw.dwssp.bean.NewsListResult;
import com.dw.dwssp.bean.NewsTypeResult;
import com.dw.dwssp.utils.Constants;
import com.dw.dwssp.utils.GlideRoundTransform;
import com.evrenex.sylibrary.utils.DateFormatUtil;
import com.evrenex.sylibrary.utils.StringUtils;

import java.util.List;

public class NewsListAdapter extends RecyclerView.Adapter<NewsListAdapter.EventViewHolder> {
    private List<NewsListResult.ObjectBean.RecordsBean> list;
    private Activity context;
    private PopupWindow popupWindow;
    private int newstype_bj;
    /**
     * Optional; only its name is read, and it is passed as the detail screen's title.
     */
    NewsTypeResult.DataListBean dataListBean;

    public NewsListAdapter(List<NewsListResult.ObjectBean.RecordsBean> list, Activity context) {
        this.list = list;
        this.context = context;
    }
    public NewsListAdapter(List<NewsListResult.ObjectBean.RecordsBean> list, NewsTypeResult.DataListBean dataListBean,Activity context) {
        this.list = list;
        this.context = context;
        this.dataListBean=dataListBean;
    }
    public void setNewstype_bj(int newstype_bj) {
        this.newstype_bj = newstype_bj;
    }

    public void setData(List<NewsListResult.ObjectBean.RecordsBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Appends into the held list, which may be the caller's own list object.
     */
    public void addData(List<NewsListResult.ObjectBean.RecordsBean> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public EventViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        EventViewHolder holder = null;
        // Type 1 is the row without a file and type 2 the row with one; both use the same holder
        // class.
        if(viewType==1) {
            View v = LayoutInflater.
                    from(parent.getContext()).
                    inflate(R.layout.new_news_list_item, null);

            holder = new EventViewHolder(v);
        }else {
            View v = LayoutInflater.
                    from(parent.getContext()).
                    inflate(R.layout.new_news_list_item1, null);

            holder = new EventViewHolder(v);
        }
        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        // Type 1 when the record has no content object or its file path is blank; every other
        // record is type 2.
        if(list.get(position).getSysmNewscontent()==null||StringUtils.isBlank(list.get(position).getSysmNewscontent().getFile_path())){
            return 1;
        }
        return 2;
    }

    @Override
    public void onBindViewHolder(final EventViewHolder holder, final int position) {

        final String title = list.get(position).getNews_title();
        // Content comes from the same nested object, so it is null when that object is missing and
        // the row then shows it blank.
        String content = list.get(position).getSysmNewscontent() != null
                ? list.get(position).getSysmNewscontent().getNewscontent_content() : null;
        String date = list.get(position).getNews_cjsj();
        String source=list.get(position).getNews_ly();


        holder.titleTv.setText(title);
        if(!StringUtils.isBlank(title)){
            holder.titleTv.setText(title);
        }else {
            holder.titleTv.setText("");
        }

        if(!StringUtils.isBlank(content)){
            holder.contentTv.setText(content);
        }else {
            holder.contentTv.setText("");
        }

        if(!StringUtils.isBlank(date)){
            holder.dateTV.setText(DateFormatUtil.transForDate2(date));
        }else {
            holder.dateTV.setText("");
        }

        if(!StringUtils.isBlank(source)){
            // A missing source still shows the label, followed by 暂无.
            holder.fromWhereTv.setText("来源："+source);
        }else {
            holder.fromWhereTv.setText("来源：暂无");
        }

        // The flag is a boxed number; only 1 shows the video badge, and null or any other value
        // hides it.
        if(list.get(position).getSfvideo() != null && list.get(position).getSfvideo() ==1){ //有视频
            holder.hasVideo.setVisibility(View.VISIBLE);
        }else {
            holder.hasVideo.setVisibility(View.GONE);
        }

        // Type-1 rows hide the image view, which their layout must still contain for binding.
        if(getItemViewType(position) == 1) {
            holder.newsImage.setVisibility(View.GONE);
        } else {
            if(list.get(position).getSysmNewscontent()==null||StringUtils.isBlank(list.get(position).getSysmNewscontent().getFile_path())){
                holder.newsImage.setVisibility(View.GONE);
            } else {
                holder.newsImage.setVisibility(View.VISIBLE);

                String filePath = list.get(position).getSysmNewscontent().getFile_path();
                // A video is shown by its same-named jpg: everything before the first dot plus
                // ".jpg", so "v/a.mp4" becomes "v/a.jpg".
                if(filePath.contains(".mp4")){
                    //视频取同名的jpg封面图
                    filePath = filePath.split("\\.")[0]+".jpg";
                }

                String imageUrl = Constants.FILES_PATH + filePath;

                // The default image shows while loading, and 10 is passed to GlideRoundTransform
                // along with the context.
                Glide.with(context)
                        .load(imageUrl)
                        .placeholder(R.mipmap.image_default)
                        .bitmapTransform(new GlideRoundTransform(context, 10))
                        .into(holder.newsImage);
            }
        }

        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(newstype_bj==1){
                }

                Intent intent = new Intent(context, NewsDetailsActivity.class);
                // Uses the position captured when this row was bound.
                intent.putExtra("newsId", list.get(position).getNewsid());

                if (dataListBean!=null)
                {
                    intent.putExtra("title",dataListBean.getNewstype_mc());
                }
                context.startActivity(intent);

            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class EventViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.news_image)
        ImageView newsImage;

        @BindView(R.id.title)
        TextView titleTv;

        @BindView(R.id.content)
        TextView contentTv;

        @BindView(R.id.date)
        TextView dateTV;

        @BindView(R.id.hasVideo)
        ImageView hasVideo;

        @BindView(R.id.from_where)
        TextView fromWhereTv;

        @BindView(R.id.itemLayout)
        LinearLayout itemLayout;

        public EventViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this ,itemView);
        }
    }
}
