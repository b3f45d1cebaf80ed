/*
 * Shows event records in a RecyclerView, one inflated row per record with the author's photo,
 * category name, address, text, time, tags, a grid of pictures and videos, and like and comment
 * counts. onBindViewHolder fills a row from its record and wires its clicks: the like label
 * switches between dianzan and qxdianzan by the record's like flag, a row tap reports the record
 * to the OnItemClickListener, and grid and tag cells open other activities. The like requests post
 * the event id and gzuserid; on success they change the record in place and call
 * notifyDataSetChanged so the rows are drawn again.
 */
package com.dw.dwssp.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dw.dwssp.MyApplication;
import com.dw.dwssp.R;
import com.dw.dwssp.activity.SearchGcjxActivity;
import com.dw.dwssp.activity.ShowBActivity;
import com.dw.dwssp.bean.EventListResult;
import com.dw.dwssp.bean.MapQuery;
import com.dw.dwssp.bean.PublicUserInfo;
import com.dw.dwssp.bean.SysmBqglList;
import com.dw.dwssp.bean.ZdFileList;
import com.dw.dwssp.bean.ZjgcNewsDetailsBean;
import com.dw.dwssp.request.RequestUtils;
import com.dw.dwssp.utils.Constants;
import com.dw.dwssp.utils.GlideCircleTransform;
import com.dw.dwssp.utils.GlideRoundTransform;
import com.dw.dwssp.utils.LoginStateManager;
import com.dw.dwssp.view.NoScrollGridView;
import com.google.gson.Gson;
import com.evrenex.sylibrary.utils.DensityUtil;
import com.evrenex.sylibrary.utils.SPutil;
import com.evrenex.sylibrary.utils.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;

/**
 * 事件列表
 */
public class EventGcListAdapter extends RecyclerView.Adapter<EventGcListAdapter.EventViewHolder> {

    /**
     * Held by reference as given to a constructor or setData, with no copy; getItemCount and every
     * bind read it directly.
     */
    private List<EventListResult.ObjectBean.RecordsBean> list;
    private Activity context;
    private PopupWindow popupWindow;
    /**
     * Sent with every like request; stays empty when the two-argument constructor is used.
     */
    private String gzuserid = "";
    /**
     * Picks the avatar placeholder (1 gets one icon, any other value the other) and the title a
     * tag tap sends (9 gets one title, any other value the other); 0 when not given.
     */
    int eventlx;

    public EventGcListAdapter(List<EventListResult.ObjectBean.RecordsBean> list, Activity context) {
        this.list = list;
        this.context = context;
    }

    /**
     * Takes gzuserid from the login result saved under LOGIN_RESULT, dereferencing it with no null
     * checks, so a saved login must exist before this constructor runs.
     */
    public EventGcListAdapter(List<EventListResult.ObjectBean.RecordsBean> list, Activity context, int eventlx) {
        this.list = list;
        this.context = context;
        this.eventlx = eventlx;
        SPutil<PublicUserInfo> gsonSPutil = new SPutil<>("LOGIN_RESULT", context);
        PublicUserInfo publicUserInfo = gsonSPutil.getBean("LOGIN_RESULT", PublicUserInfo.class);
        gzuserid = publicUserInfo.getDataHash().getSysmGzuser().getGzuserid();
    }

    public void setData(List<EventListResult.ObjectBean.RecordsBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Appends into the list this adapter already holds, which is the caller's own list from the
     * constructor or setData, so that list grows as well.
     */
    public void addData(List<EventListResult.ObjectBean.RecordsBean> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public EventViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The same layout serves every view type; viewType is not consulted here.
        return new EventViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_event_gc1, null));
    }

    /**
     * Kept between calls of getItemViewType, which overwrites it only in some branches.
     */
    int VIEW_TYPE = 1;

    /**
     * Counts the record's pictures (file type 1): one gives 2, two give 3, three or more give 4,
     * and no file list gives 1. A file list with no pictures assigns nothing, so the type left by
     * the previous call is returned. Example: files of types 1, 3, 1 hold two pictures, giving 3.
     */
    @Override
    public int getItemViewType(int position) {
        if (list.get(position).getZdFileList() != null) {
            List<ZdFileList> zdFileList = list.get(position).getZdFileList();
            List<ZdFileList> imgList = new ArrayList<>();
            List<ZdFileList> voiceList = new ArrayList<>();
            List<ZdFileList> videoList = new ArrayList<>();
            if (zdFileList != null) {
                for (int j = 0; j < zdFileList.size(); j++) {
                    // The type id arrives as a string; a non-numeric id makes parseInt throw
                    // NumberFormatException.
                    int filetype = Integer.parseInt(zdFileList.get(j).getFile_filetypeid());
                    if (filetype == 1) {
                        imgList.add(zdFileList.get(j));
                    } else if (filetype == 2) {
                        voiceList.add(zdFileList.get(j));
                    } else if (filetype == 3) {
                        videoList.add(zdFileList.get(j));
                    }
                }
            }
            if (imgList.size() == 1) {
                VIEW_TYPE = 2;
            } else if (imgList.size() == 2) {
                VIEW_TYPE = 3;
            } else if (imgList.size() > 2) {
                VIEW_TYPE = 4;
            }
        } else {
            VIEW_TYPE = 1;
        }
        return VIEW_TYPE;
    }

    @Override
    public void onBindViewHolder(EventViewHolder holder, int position) {
        final EventListResult.ObjectBean.RecordsBean object = list.get(position);
        if (object != null) {
            String name = object.getEvent_sanjflmc();
            holder.name.setText(name);
            if (object.getSysmEventcoordinate() != null) {
                String address = object.getSysmEventcoordinate().getEventcoordinate_dz();
                holder.address.setText(address);
            }

            // Cleared first, so a recycled row bound to blank or absent content shows none.
            holder.contentTv.setText("");
            if (object.getSysmEventkz() != null) {
                String content = object.getSysmEventkz().getEventkz_content();
                if (!StringUtils.isBlank(content)) {
                    holder.contentTv.setText(content.trim());
                }
            }

            if (object.getEventlike_num() != null) {
                holder.zan.setText(object.getEventlike_num() + "");
            } else {
                holder.zan.setText("点赞");
            }

            if (object.getEventcomment_num() != null) {
                holder.pinglun.setText(object.getEventcomment_num() + "");
            } else {
                holder.pinglun.setText("评论");
            }

            // The selected icon appears only when the flag is true; false and null both give the
            // gray one.
            Drawable drawable;
            if (object.getLogingzuser_iflike() != null) {
                if (object.getLogingzuser_iflike()) {
                    drawable = context.getResources().getDrawable(R.mipmap.icon_like_sel);
                } else {
                    drawable = context.getResources().getDrawable(R.mipmap.icon_like_gray);
                }
            } else {
                drawable = context.getResources().getDrawable(R.mipmap.icon_like_gray);
            }
            holder.zan.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        }

        // The flag is read when the tap happens, so after a request changes it the next tap takes
        // the other path.
        holder.zan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (object.getLogingzuser_iflike() != null && object.getLogingzuser_iflike()) {
                    qxdianzan(object);
                } else {
                    dianzan(object);
                }

            }
        });

        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No null check: setItemClickListener must run before any row is tapped.
                itemClickListener.OnItemClick(object);
            }
        });

        // pictures and videos for the grid, at most nine
        List<ZdFileList> zdFileList = object.getZdFileList();
        // Pictures and videos in file order, capped at nine; voice files never enter it. Example:
        // picture, voice, video, picture gives a grid of picture, video, picture, and twelve
        // pictures give the first nine.
        final List<ZdFileList> gridList = new ArrayList<>();
        List<ZdFileList> voiceList = new ArrayList<>();
        List<ZdFileList> videoList = new ArrayList<>();
        if (zdFileList != null) {
            for (int j = 0; j < zdFileList.size(); j++) {
                int filetype = Integer.parseInt(zdFileList.get(j).getFile_filetypeid());
                if (filetype == 1) {
                    if (gridList.size() < 9) {
                        gridList.add(zdFileList.get(j));
                    }
                } else if (filetype == 2) {
                    voiceList.add(zdFileList.get(j));
                } else if (filetype == 3) {
                    videoList.add(zdFileList.get(j));
                    if (gridList.size() < 9) {
                        gridList.add(zdFileList.get(j));
                    }
                }
            }
        }

        // An event without its extension shows no time.
        holder.sj.setText(object.getSysmEventkz() != null ? object.getSysmEventkz().getEventkz_afsj() : "");

        // The record holds a relative path that is joined to the shared files prefix.
        String url = Constants.FILES_PATH + object.getEvent_userphoto();
        if (eventlx == 1) {
            Glide.with(context).load(url)
                    .placeholder(R.mipmap.icon_wgfw).bitmapTransform(new GlideCircleTransform(context)).into(holder.head_pic);
        } else {
            Glide.with(context).load(url)
                    .placeholder(R.mipmap.icon_sup_head).bitmapTransform(new GlideCircleTransform(context)).into(holder.head_pic);
        }


        // Each cell is drawn from gridList, so a cell's position is its index in that list.
        holder.imgGridView.setAdapter(new CommonAdapter<ZdFileList>(MyApplication.getInstance(), gridList, R.layout.event_gc_pic) {
            @Override
            protected void convert(ViewHolder holder, final ZdFileList item, final int position) {

                ImageView imageView = (ImageView) holder.getView(R.id.pic_add_item);
                ImageView play = (ImageView) holder.getView(R.id.play);

                // A third of the screen width less 60 dp sets the cell width. Example: 1080 px
                // screen and 180 px margin give (1080 - 180) / 3 = 300 wide.
                int screenWidth = DensityUtil.getScreenWidth(mContext);
                ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                layoutParams.width = (screenWidth - DensityUtil.dip2px(mContext, 60)) / 3;
                // Divides before multiplying in integers: 300 gives 75 * 3 = 225, and 301 also
                // gives 225.
                layoutParams.height = layoutParams.width / 4 * 3;
                imageView.setLayoutParams(layoutParams);


                String path = "";
                if (item != null) {
                    // Pictures hide the play mark and open the viewer from the image; videos show
                    // the mark and open it from the mark only.
                    int filetype = Integer.parseInt(item.getFile_filetypeid());
                    if (filetype == 1) {
                        path = item.getFile_path();
                        play.setVisibility(View.GONE);
                        imageView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(mContext, ShowBActivity.class);
                                intent.putExtra("imgFile", item.getFile_path());
                                // The whole gridList goes to the viewer with the tapped position, so
                                // index matches gridList and includes videos as well as pictures.
                                intent.putExtra("files", (Serializable) gridList);
                                intent.putExtra("index", position);
                                mContext.startActivity(intent);
                            }
                        });
                    } else if (filetype == 3) {
                        play.setVisibility(View.VISIBLE);
                        if (item.getFile_path().contains(".")) {
                            // Cuts at the first dot and adds .jpg to reach the thumbnail, e.g.
                            // v/abc.mp4 becomes v/abc.jpg; a path with no dot leaves path empty.
                            path = item.getFile_path().split("\\.")[0] + ".jpg";
                        }
                        play.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(mContext, ShowBActivity.class);
                                intent.putExtra("imgFile", item.getFile_path());
                                intent.putExtra("files", (Serializable) gridList);
                                intent.putExtra("index", position);
                                mContext.startActivity(intent);
                            }
                        });
                    }
                    // Both file types load from the joined path with a rounded corner of radius 10
                    // and a default image until loaded.
                    String imageUrl = Constants.FILES_PATH + path;
                    Glide.with(mContext).load(imageUrl)
                            .placeholder(R.mipmap.image_default).bitmapTransform(new GlideRoundTransform(mContext, 10)).into(imageView);
                }
            }
        });
        // The grid as a whole is made neither clickable nor enabled; the cell image and play views
        // carry their own listeners set in convert.
        holder.imgGridView.setClickable(false);
        holder.imgGridView.setPressed(false);
        holder.imgGridView.setEnabled(false);

        //设置标签
        if (object.getSysmBqglList() != null) {
            // Made visible here because a recycled row may have hidden it for an earlier record.
            holder.biaoqian.setVisibility(View.VISIBLE);
            holder.biaoqian.setAdapter(new CommonAdapter1<SysmBqglList>(MyApplication.getInstance(), object.getSysmBqglList(), R.layout.item_biaoqian_text) {
                @Override
                protected void convert(ViewHolder holder, final SysmBqglList item) {
                    TextView textView = (TextView) holder.getView(R.id.text);
                    // The tag name is shown wrapped in # on both sides.
                    textView.setText("#" + item.getBqgl_mc() + "#");
                    if (item.getBqgl_ys() != null) {
                        // Color.parseColor throws IllegalArgumentException for a string it cannot
                        // parse; a null color keeps the layout's default.
                        textView.setTextColor(Color.parseColor(item.getBqgl_ys()));
                    }
                    textView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The search screen gets the tag's id, name and color and the same
                            // eventlx this adapter was built with.
                            Intent intent = new Intent(context, SearchGcjxActivity.class);
                            intent.putExtra("bqglid", item.getBqglid());
                            intent.putExtra("eventlx", eventlx);
                            intent.putExtra("name", item.getBqgl_mc());
                            intent.putExtra("color", item.getBqgl_ys());
                            if (eventlx == 9) {
                                intent.putExtra("title", "随手拍");
                            } else {
                                intent.putExtra("title", "网格服务");
                            }
                            context.startActivity(intent);
                        }
                    });
                }
            });
        } else {
            // Rows whose record has no tag list hide the tag grid.
            holder.biaoqian.setVisibility(View.GONE);
        }
        holder.biaoqian.setClickable(false);
        holder.biaoqian.setPressed(false);
        holder.biaoqian.setEnabled(false);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Fields are filled by the generated binder when ButterKnife.bind runs in the constructor.
     */
    class EventViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.pic)
        ImageView pic;
        @BindView(R.id.pic1)
        ImageView pic1;
        @BindView(R.id.pic2)
        ImageView pic2;
        @BindView(R.id.head_pic)
        ImageView head_pic;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.sj)
        TextView sj;
        @BindView(R.id.content)
        TextView contentTv;
        @BindView(R.id.biaoqian)
        NoScrollGridView biaoqian;
        @BindView(R.id.imgGridView)
        NoScrollGridView imgGridView;
        @BindView(R.id.text)
        TextView text;
        @BindView(R.id.address)
        TextView address;

        @BindView(R.id.zan)
        TextView zan;
        @BindView(R.id.pinglun)
        TextView pinglun;

        @BindView(R.id.itemLayout)
        RelativeLayout itemLayout;

        public EventViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Posts a like for the record's event by the logged-in user. Only a parsed, successful reply
     * sets the flag true and raises the count; any parsed reply shows its message.
     */
    void dianzan(final EventListResult.ObjectBean.RecordsBean object) {
        RequestUtils requestUtils = new RequestUtils(Constants.constant + Constants.EVENT_LIKE_ADD, context);
        MapQuery mapQuery = new MapQuery();
        mapQuery.put("eventlike_eventid", object.getEventid());
        mapQuery.put("eventlike_gzuserid", gzuserid);
        requestUtils.setQurery(mapQuery);
        requestUtils.post(new RequestUtils.CallBack() {
            @Override
            public void onSuccess(String result) {
                ZjgcNewsDetailsBean resultBean = new Gson().fromJson(result, ZjgcNewsDetailsBean.class);
                if (resultBean != null) {
                    if (resultBean.isSuccess()) {
                        object.setLogingzuser_iflike(true);
                        // A null count counts as 0, so the first like gives 1.
                        object.setEventlike_num((object.getEventlike_num() == null ? 0 : object.getEventlike_num()) + 1);
                        // Redraws every row, which rebinds this record with the new icon, count
                        // and click path.
                        notifyDataSetChanged();
                    }
                    Toast.makeText(context, resultBean.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Network errors are only printed; the record and its row stay as they were.
                ex.printStackTrace();
            }

            @Override
            public void onLoginKickOut(String message) {
                // A kicked-out login is handed to LoginStateManager with a listener that does
                // nothing.
                LoginStateManager.loginState(message, context, new LoginStateManager.LoginStateListener() {
                    @Override
                    public void login(String reason) {
                    }
                });
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Mirror of dianzan against the delete endpoint: on success the flag becomes false and the
     * count drops by one, e.g. 5 becomes 4.
     */
    void qxdianzan(final EventListResult.ObjectBean.RecordsBean object) {
        RequestUtils requestUtils = new RequestUtils(Constants.constant + Constants.EVENT_LIKE_DELETE, context);
        MapQuery mapQuery = new MapQuery();
        mapQuery.put("eventlike_eventid", object.getEventid());
        mapQuery.put("eventlike_gzuserid", gzuserid);
        requestUtils.setQurery(mapQuery);
        requestUtils.post(new RequestUtils.CallBack() {
            @Override
            public void onSuccess(String result) {
                ZjgcNewsDetailsBean resultBean = new Gson().fromJson(result, ZjgcNewsDetailsBean.class);
                if (resultBean != null) {
                    if (resultBean.isSuccess()) {
                        object.setLogingzuser_iflike(false);
                        object.setEventlike_num(object.getEventlike_num() - 1);
                        notifyDataSetChanged();
                    }
                    Toast.makeText(context, resultBean.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                ex.printStackTrace();
            }

            @Override
            public void onLoginKickOut(String message) {
                // Same kick-out handling as for adding a like.
                LoginStateManager.loginState(message, context, new LoginStateManager.LoginStateListener() {
                    @Override
                    public void login(String reason) {
                    }
                });
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    //回调接口
    OnItemClickListener itemClickListener;

    /**
     * Must be set before rows are tapped, as the row listener calls it directly.
     */
    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Receives the whole record of the tapped row, not its position.
     */
    public interface OnItemClickListener {
        void OnItemClick(EventListResult.ObjectBean.RecordsBean object);
    }

}
