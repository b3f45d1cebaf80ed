/*
 * Shows records in a RecyclerView, one item_event_gc1 row each, with title, content, counts,
 * creation time, a round header image and a grid of tags. Tapping the zan text posts an add or
 * delete request chosen by the record's sfdz flag. On success the callback changes that record in
 * place and redraws the whole list. Tapping a row hands the record to the listener given to
 * setItemClickListener, and tapping a tag opens SearchBLJLActivity. The list, gzuserid and eventlx
 * are shared between row binding and the request callbacks.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dw.dwssp.MyApplication;
import com.dw.dwssp.R;
import com.dw.dwssp.activity.SearchBLJLActivity;
import com.dw.dwssp.bean.Gc8890Bean;
import com.dw.dwssp.bean.MapQuery;
import com.dw.dwssp.bean.PublicUserInfo;
import com.dw.dwssp.bean.ZdFileList;
import com.dw.dwssp.bean.ZjgcNewsDetailsBean;
import com.dw.dwssp.request.RequestUtils;
import com.dw.dwssp.utils.Constants;
import com.dw.dwssp.utils.GlideCircleTransform;
import com.dw.dwssp.utils.LoginStateManager;
import com.dw.dwssp.view.NoScrollGridView;
import com.google.gson.Gson;
import com.evrenex.sylibrary.utils.SPutil;
import com.evrenex.sylibrary.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;

public class EventGc88990ListAdapter extends RecyclerView.Adapter<EventGc88990ListAdapter.EventViewHolder> {
    /**
     * Used for drawables, Glide loads, starting SearchBLJLActivity and as the request context.
     */
    private Activity context;
    /**
     * Backing rows. setData replaces this reference, addData appends to it, and request callbacks
     * change its elements in place.
     */
    private List<Gc8890Bean.ObjectBean.RecordsBean> list;
    private PopupWindow popupWindow;
    /**
     * Sent as eventlike_gzuserid in both requests; only the three-argument constructor sets it
     * from the saved login.
     */
    private String gzuserid="";
    /**
     * Passed as an extra to SearchBLJLActivity when a tag is tapped; it stays 0 unless the
     * three-argument constructor sets it.
     */
    int eventlx;

    /**
     * Leaves gzuserid and eventlx at their initial values, so requests from this instance carry
     * those values.
     */
    public EventGc88990ListAdapter(List<Gc8890Bean.ObjectBean.RecordsBean> list, Activity context) {
        this.list = list;
        this.context = context;

    }

    public EventGc88990ListAdapter(List<Gc8890Bean.ObjectBean.RecordsBean> list, Activity context, int eventlx) {
        this.list = list;
        this.context = context;
        this.eventlx=eventlx;
        // Reads the login result saved under LOGIN_RESULT and takes the user id from it, so a
        // login result must already be stored under that key.
        SPutil<PublicUserInfo> spUtil = new SPutil<>("LOGIN_RESULT", context);
        PublicUserInfo info = spUtil.getBean("LOGIN_RESULT", PublicUserInfo.class);
        gzuserid=info.getDataHash().getSysmGzuser().getGzuserid();
    }

    /**
     * Keeps the caller's list object itself, so later changes the caller makes to it appear here;
     * every row is then redrawn.
     */
    public void setData(List<Gc8890Bean.ObjectBean.RecordsBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Appends into the list object currently held, which belongs to whoever passed it to the
     * constructor or setData, then redraws every row.
     */
    public void addData(List<Gc8890Bean.ObjectBean.RecordsBean> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public EventViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row inflates item_event_gc1, whatever viewType getItemViewType returned.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_event_gc1, null);
        return new EventViewHolder(view);
    }

    /**
     * Shared across calls to getItemViewType; it starts at 1 and keeps the last type that was
     * assigned.
     */
    int VIEW_TYPE = 1;

    /**
     * Counts the attachments whose file type id is 1. One image gives 2, two give 3, more give 4,
     * and a record with no news content or no file list gives 1. For example, type ids "1", "2",
     * "1" give two images and type 3. When the list exists but holds no type-1 file, no branch
     * assigns, so the value from the previous call is returned.
     */
    @Override
    public int getItemViewType(int position) {
        if (list.get(position).getSysmNewscontent() != null) {
            if (list.get(position).getSysmNewscontent().getZdFileList() != null) {
                List<ZdFileList> zdFileList = list.get(position).getSysmNewscontent().getZdFileList();
                List<ZdFileList> imgList = new ArrayList<>();
                List<ZdFileList> videoList = new ArrayList<>();
                List<ZdFileList> wordList = new ArrayList<>();
                if (zdFileList != null) {
                    for (int j = 0; j < zdFileList.size(); j++) {
                        // parseInt throws NumberFormatException for a non-numeric id; ids other
                        // than 1, 2 or 3 fall into none of the three lists.
                        int filetypeid = Integer.parseInt(zdFileList.get(j).getFile_filetypeid());
                        //  1是图片 2是视频 3是word
                        if (filetypeid == 1) {
                            imgList.add(zdFileList.get(j));
                        } else if (filetypeid == 2) {
                            videoList.add(zdFileList.get(j));
                        } else if (filetypeid == 3) {
                            wordList.add(zdFileList.get(j));
                        }
                    }
                }
                if (imgList.size() == 1)
                    VIEW_TYPE = 2;
                else if (imgList.size() == 2)
                    VIEW_TYPE = 3;
                else if (imgList.size() > 2)
                    VIEW_TYPE = 4;

            } else {
                VIEW_TYPE = 1;
            }
        } else {
            VIEW_TYPE = 1;
        }

        return VIEW_TYPE;
    }

    @Override
    public void onBindViewHolder(EventViewHolder holder, int position) {
        final Gc8890Bean.ObjectBean.RecordsBean object = list.get(position);
        if (object != null) {
            // The address view is hidden for every record bound here.
            holder.address.setVisibility(View.GONE);
            // A null or blank title leaves whatever text the recycled holder already shows.
            if (object.getNews_title() != null) {
                String name = object.getNews_title();
                if (!StringUtils.isBlank(name))
                    holder.name.setText(name);
            }
            // Cleared first, so a recycled row bound to blank or absent content shows none.
            holder.contentTv.setText("");
            if (object.getSysmBbjlxx() != null) {
                String content = object.getSysmBbjlxx().getBbjlxx_zxcontent();
                if (!StringUtils.isBlank(content))
                holder.contentTv.setText(content);
            }

            // Null counts fall back to fixed labels; a dzsl of 5 shows "5".
            if (object.getDzsl() != null) {
                holder.zan.setText(object.getDzsl() + "");
            }else {
                holder.zan.setText("点赞");
            }
            if (object.getPlsl() != null) {
                holder.pinglun.setText(object.getPlsl() + "");
            }else {
                holder.pinglun.setText("评论");
            }
            // Only an sfdz of exactly 1 gets icon_like_sel; null or any other value gets
            // icon_like_gray.
            if (object.getSfdz() != null && object.getSfdz() == 1) {
                Drawable drawable = context.getResources().getDrawable(R.mipmap.icon_like_sel);
                holder.zan.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            } else {
                Drawable drawable = context.getResources().getDrawable(R.mipmap.icon_like_gray);
                holder.zan.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            }
        }

        // Both listeners are set on every bind, replacing those of the row this holder showed
        // before. Each captures this position's record, so the request acts on that record.
        holder.zan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the same test as the icon: sfdz 1 sends the delete request, and anything
                // else, null included, sends the add request.
                if (object.getSfdz() == null || object.getSfdz() != 1)
                    dianzan(object);
                else
                    qxdianzan(object);
            }
        });
        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Called without a null check, so setItemClickListener must be called before any
                // row can be tapped.
                itemClickListener.OnItemClick(object);
            }
        });
        if (object.getSysmNewscontent() != null) {
            List<ZdFileList> zdFileList = object.getSysmNewscontent().getZdFileList();
            if (zdFileList != null) {
                List<ZdFileList> imgList = new ArrayList<>();
                List<ZdFileList> videoList = new ArrayList<>();
                List<ZdFileList> wordList = new ArrayList<>();
                if (zdFileList != null) {
                    for (int j = 0; j < zdFileList.size(); j++) {
                        int filetypeid = Integer.parseInt(zdFileList.get(j).getFile_filetypeid());
                        //  1是图片 2是视频 3是word
                        if (filetypeid == 1) {
                            imgList.add(zdFileList.get(j));
                        } else if (filetypeid == 2) {
                            videoList.add(zdFileList.get(j));
                        } else if (filetypeid == 3) {
                            wordList.add(zdFileList.get(j));
                        }
                    }
                }
            }

        }
        holder.sj.setText(object.getNews_cjsj());
        // Loads the path in Constants.FILES_PATH alone, so every row requests the same image.
        // icon_8890 shows until it arrives, and a circular transform is applied.
        String headPic = Constants.FILES_PATH;
        Glide.with(context).load(headPic).placeholder(R.mipmap.icon_8890).
                bitmapTransform(new GlideCircleTransform(context)).into(holder.head_pic);
        // The image grid is hidden on every bind.
        holder.imgGridView.setVisibility(View.GONE);
        // When the tag list is null, the grid is hidden, so a recycled row shows no tags of the
        // row this holder showed before.
        if (object.getSysmBbjlbqList() != null) {
            holder.biaoqian.setVisibility(View.VISIBLE);
            // Builds a fresh tag adapter on each bind over this record's tag list, with the
            // application instance as its context.
            CommonAdapter1<Gc8890Bean.ObjectBean.RecordsBean.SysmBbjlbqListBean> adapter = new CommonAdapter1<Gc8890Bean.ObjectBean.RecordsBean.SysmBbjlbqListBean>(
                    MyApplication.getInstance(), object.getSysmBbjlbqList(), R.layout.item_biaoqian_text
            ) {
                @Override
                protected void convert(ViewHolder helper, Gc8890Bean.ObjectBean.RecordsBean.SysmBbjlbqListBean sysmBbjlbqListBean) {
                    TextView textView = helper.getView(R.id.text);
                    // Tags show as #name#. A colour string goes through Color.parseColor, which
                    // throws IllegalArgumentException for a format it does not know; with no
                    // colour, no colour is set.
                    textView.setText("#" + sysmBbjlbqListBean.getBqgl_mc() + "#");
                    if (sysmBbjlbqListBean.getBqgl_ys() != null)
                        textView.setTextColor(Color.parseColor(sysmBbjlbqListBean.getBqgl_ys()));
                    textView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Opens the search screen for the tapped tag with its id, name and
                            // colour plus this adapter's eventlx.
                            Intent intent = new Intent(context, SearchBLJLActivity.class);
                            intent.putExtra("bqglid", sysmBbjlbqListBean.getBbjlbq_bqid());
                            intent.putExtra("eventlx", eventlx);
                            intent.putExtra("name", sysmBbjlbqListBean.getBqgl_mc());
                            intent.putExtra("color", sysmBbjlbqListBean.getBqgl_ys());
                            context.startActivity(intent);
                        }
                    });
                }
            };
            holder.biaoqian.setAdapter(adapter);
        } else {
            holder.biaoqian.setVisibility(View.GONE);
        }
        // The grid itself is made non-clickable, unpressed and disabled after every bind; taps are
        // left to the listener set on each tag's TextView.
        holder.biaoqian.setClickable(false);
        holder.biaoqian.setPressed(false);
        holder.biaoqian.setEnabled(false);
    }


    @Override
    public int getItemCount() {
        // Follows whichever list is currently held, so the list must not be null.
        return list.size();
    }

    /**
     * ButterKnife.bind fills these fields from the matching IDs in the inflated row when the
     * holder is created; a missing ID makes binding fail at that point.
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
     * 点赞
     */
    void dianzan(final Gc8890Bean.ObjectBean.RecordsBean object) {
        // Posts the record's newsid and gzuserid to Constants.constant plus EVENT_LIKE_ADD. Only a
        // parsed response whose isSuccess is true changes the record. Errors are printed and
        // cancellation does nothing, so the row keeps its previous icon and count.
        RequestUtils request = new RequestUtils(Constants.constant + Constants.EVENT_LIKE_ADD, context);
        MapQuery<String, Object> query = new MapQuery<>();
        query.put("eventlike_eventid", object.getNewsid());
        query.put("eventlike_gzuserid", gzuserid);
        request.setQurery(query);
        request.post(new RequestUtils.CallBack() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                ex.printStackTrace();
            }

            @Override
            public void onSuccess(String result) {
                ZjgcNewsDetailsBean resultBean = new Gson().fromJson(result, ZjgcNewsDetailsBean.class);
                if (resultBean != null) {
                    if (resultBean.isSuccess()) {
                        object.setSfdz(1);
                        // A null count is treated as 0, so null becomes 1 and 4 becomes 5.
                        // notifyDataSetChanged then redraws all rows so the icon and the count
                        // refresh.
                        object.setDzsl((object.getDzsl() == null ? 0 : object.getDzsl()) + 1);
                        notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onLoginKickOut(String kickOutLoginResultJson) {
                // A kicked-out login goes to LoginStateManager with a listener that does nothing
                // more.
                LoginStateManager.loginState(kickOutLoginResultJson, context, new LoginStateManager.LoginStateListener() {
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
     * 取消点赞
     */
    void qxdianzan(final Gc8890Bean.ObjectBean.RecordsBean object) {
        // Works like dianzan but sends the same query keys to EVENT_LIKE_DELETE. On success it
        // sets sfdz to 0 and lowers dzsl by one, so 5 becomes 4, then redraws all rows.
        RequestUtils request = new RequestUtils(Constants.constant + Constants.EVENT_LIKE_DELETE, context);
        MapQuery<String, Object> query = new MapQuery<>();
        query.put("eventlike_eventid", object.getNewsid());
        query.put("eventlike_gzuserid", gzuserid);
        request.setQurery(query);
        request.post(new RequestUtils.CallBack() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                ex.printStackTrace();
            }

            @Override
            public void onSuccess(String result) {
                ZjgcNewsDetailsBean resultBean = new Gson().fromJson(result, ZjgcNewsDetailsBean.class);
                if (resultBean != null) {
                    if (resultBean.isSuccess()) {
                        object.setSfdz(0);
                        object.setDzsl(object.getDzsl() - 1);
                        notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onLoginKickOut(String kickOutLoginResultJson) {
                LoginStateManager.loginState(kickOutLoginResultJson, context, new LoginStateManager.LoginStateListener() {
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
     * Receives the tapped record from each row's itemLayout click.
     */
    OnItemClickListener itemClickListener;
    public interface OnItemClickListener {
        void OnItemClick(Gc8890Bean.ObjectBean.RecordsBean object);
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

}
