/*
 * Lists appeal records, turning each record's numeric review-status and appeal-type codes into
 * fixed Chinese labels shown beside its creation time. A tap on the row hands the bound record to
 * the listener set through setItemClickListener. The three-argument constructor also reads the
 * saved login result and keeps the logged-in user's id. setData swaps the list reference, while
 * addData appends into the current list.
 */
package com.dw.dwssp.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dw.dwssp.R;
import com.dw.dwssp.bean.PublicUserInfo;
import com.dw.dwssp.bean.SsListBean;
import com.evrenex.sylibrary.utils.SPutil;

import java.util.List;

public class SsListAdapter extends RecyclerView.Adapter<SsListAdapter.EventViewHolder> {
    private List<SsListBean.ObjectBean.RecordsBean> list;
    private Activity context;
    private PopupWindow popupWindow;
    private String gzuserid="";
    int eventlx;
    public SsListAdapter(List<SsListBean.ObjectBean.RecordsBean> list, Activity context) {
        this.list = list;
        this.context = context;
    }
    public SsListAdapter(List<SsListBean.ObjectBean.RecordsBean> list, Activity context,int eventlx) {
        this.list = list;
        this.context = context;
        this.eventlx = eventlx;
        String logincfg = "LOGIN_RESULT";
        // The same "LOGIN_RESULT" string names both the preference store and the key of the saved
        // bean.
        SPutil spUtil = new SPutil<PublicUserInfo>(logincfg, context);
        PublicUserInfo userInfo = (PublicUserInfo) spUtil.getBean(logincfg, PublicUserInfo.class);

        // Needs a saved login bean with its nested user; if any link in this chain is null, the
        // constructor throws.
        gzuserid= userInfo.getDataHash().getSysmGzuser().getGzuserid();
    }

    public void setData(List<SsListBean.ObjectBean.RecordsBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void addData(List<SsListBean.ObjectBean.RecordsBean> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public EventViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        EventViewHolder holder = null;
        View v = LayoutInflater.
                from(parent.getContext()).
                inflate(R.layout.item_sslist, null);

        holder = new EventViewHolder(v);

        return holder;
    }

    @Override
    public void onBindViewHolder(final EventViewHolder holder, final int position) {
        final SsListBean.ObjectBean.RecordsBean object=list.get(position);
        if(object!=null){
            String shztStr="待审核";
            // Codes 0 to 2 map to pending, approved and rejected; any other code keeps the pending
            // label.
            switch (object.getGzuserappeal_zt()){
                case 0:
                    shztStr="待审核";
                    break;
                case 1:
                    shztStr="已同意";
                    break;
                case 2:
                    shztStr="已拒绝";
                    break;
            }

            String xxlxStr="修改个人信息";
            // Codes 1 to 3 are phone, ID-number and personal-info appeals. Any other code, such as
            // 0, shows the default edit-personal-info label.
            switch (object.getGzuserappeal_sslx()){
                case 1:
                    xxlxStr="手机号申诉";
                    break;
                case 2:
                    xxlxStr="身份证号申诉";
                    break;
                case 3:
                    xxlxStr="个人信息申诉";
                    break;
            }
            // Text is set only for a non-null record, so a null entry leaves the recycled row's
            // previous text.
            holder.shzt.setText(shztStr);
            holder.sssj.setText(object.getGzuserappeal_cjsj());
            holder.xxlx.setText(xxlxStr);

        }

        // The listener receives the record captured here, which may be null, and must be set
        // before the first tap.
        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               itemClickListener.OnItemClick(object);
            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class EventViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.shzt)
        TextView shzt;

        @BindView(R.id.sssj)
        TextView sssj;

        @BindView(R.id.xxlx)
        TextView xxlx;

        @BindView(R.id.itemLayout)
        RelativeLayout itemLayout;

        public EventViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this ,itemView);
        }
    }

    //声明自定义的监听接口
    public interface OnItemClickListener{
        void OnItemClick(SsListBean.ObjectBean.RecordsBean sslistbean);
    }
    //声明监听器变量  自定义监听器接口变量
    SsListAdapter.OnItemClickListener itemClickListener;
    //设置监听器
    public void setItemClickListener( SsListAdapter.OnItemClickListener itemClickListener){
        // Replaces any earlier listener; the adapter holds only one.
        this.itemClickListener=itemClickListener;//由外部传入具体的监听方法
    }
}
