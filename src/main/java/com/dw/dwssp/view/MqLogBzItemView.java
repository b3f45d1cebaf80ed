/*
 * Shows one log entry as a row: a numbered title, an attachment icon, a yes/no radio choice, an
 * abnormal-reason button and text, and a grid of attached images or videos. setData binds a
 * TaskNodeSubmitBean.MapTasknodetypelogListBean to these views. Changing the radio choice writes
 * the abnormal flag back into that bean and rebinds through notifyDataSetChanged. Click handlers
 * for the reason button and the attachment icon are registered separately, and each receives the
 * bound bean as the clicked view's tag.
 */
package com.dw.dwssp.view;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dw.dwssp.MyApplication;
import com.dw.dwssp.R;
import com.dw.dwssp.activity.ShowBActivity;
import com.dw.dwssp.adapter.CommonAdapter1;
import com.dw.dwssp.bean.TaskNodeSubmitBean;
import com.dw.dwssp.bean.ZdFileList;
import com.dw.dwssp.utils.Constants;
import com.evrenex.sylibrary.utils.StringUtils;

public class MqLogBzItemView extends LinearLayout{
    private Context context;
    private View layout;
    private ViewHolder viewHolder;
    /**
     * The bean last passed to setData; the radio listener mutates it and both click handlers pass
     * it on as a tag.
     */
    TaskNodeSubmitBean.MapTasknodetypelogListBean data;

    public MqLogBzItemView(Context context) {
        super(context);
        init(context);
    }

    public MqLogBzItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MqLogBzItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Every constructor runs this, so viewHolder is ready before any setter; the inflated item_bz
     * layout fills the width and wraps its height.
     */
    private void init(Context context) {
        this.context=context;
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layout = inflater.inflate(R.layout.item_bz, null);
        addView(layout, params);
        viewHolder = new ViewHolder(layout);

    }
    public class ViewHolder{
        TextView bz;
        ImageView hasFj;
        RadioGroup radioGroup;
        RadioButton yes,no;
        TextView ycsb;
        TextView yyTv;
        //异常图片
        NoScrollGridView imgGridView;
        public ViewHolder(View view) {
            bz=view.findViewById(R.id.bz);
            hasFj=view.findViewById(R.id.hasFj);
            radioGroup=view.findViewById(R.id.radioGroup);
            yes=view.findViewById(R.id.yes);
            no=view.findViewById(R.id.no);
            ycsb=view.findViewById(R.id.ycsb);
            yyTv=view.findViewById(R.id.yyTv);
            imgGridView=view.findViewById(R.id.imgGridView);

        }
    }

    public void setYcsb(final  OnClickListeners click){
        // Registering a handler reveals the reason button if it was gone.
        if(viewHolder.ycsb.getVisibility()== GONE){
            viewHolder.ycsb.setVisibility(VISIBLE);
        }
        viewHolder.ycsb.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag is set at click time, so the handler sees whichever bean is bound then.
                v.setTag(data);
                click.OnClick(v,MqLogBzItemView.this);
            }
        });
    }

    public void setHasFjClick(final  HasFjClickListeners click){
        viewHolder.hasFj.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                v.setTag(data);
                click.HasFjClick(v,MqLogBzItemView.this);
            }
        });
    }

    /**
     * Rebuilds the whole row from the bean, including a fresh grid adapter and radio listener,
     * each time it is called.
     */
    public void setData(TaskNodeSubmitBean.MapTasknodetypelogListBean data) {
        this.data = data;
        // For example, sequence number 3 and title T give the text "3.T".
        viewHolder.bz.setText(data.getTasknodexcbzlog_xh()+"."+data.getLocalTitle());
        if(data.getZdFileList()!=null&&data.getZdFileList().size()!=0){
            final CommonAdapter1<ZdFileList> adapter = new CommonAdapter1<ZdFileList>(MyApplication.getInstance(),data.getZdFileList(
            ), R.layout.event_submit_pic) {
                @Override
                protected void convert(com.dw.dwssp.adapter.ViewHolder holder, ZdFileList item) {
                    String url = Constants.FILES_PATH;
                    final ImageView mImage = holder.getView(R.id.pic_add_item);

                    // Type "1" loads the file from Constants.FILES_PATH plus its path; type "3"
                    // shows a fixed video icon; other types load nothing into the cell.
                    if (item.getFile_filetypeid().equals("1")) {
                        Glide.with(mImage.getContext()).load(url+item.getFile_path()).into(mImage);
                    }else if(item.getFile_filetypeid().equals("3")){
                        //video
                        Glide.with(mImage.getContext()).load(R.drawable.ease_app_panel_video_icon).into(mImage);
                    }

                }
            };
            viewHolder.imgGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    final ZdFileList item=data.getZdFileList().get(i);
                    // Types "1" and "3" both open ShowBActivity with the tapped path, the full
                    // file list and the tapped position; other types do nothing.
                    switch (item.getFile_filetypeid()) {
                        case "1":
                            Intent intent = new Intent(context, ShowBActivity.class);
                            intent.putExtra("imgFile", item.getFile_path());
                            intent.putExtra("files",data.getZdFileList());
                            intent.putExtra("index",i);
                            context.startActivity(intent);
                            break;
                        case "3": {
                            Intent intent1 = new Intent(context, ShowBActivity.class);
                            intent1.putExtra("imgFile", item.getFile_path());
                            intent1.putExtra("files",data.getZdFileList());
                            intent1.putExtra("index",i);
                            context.startActivity(intent1);
                            break;
                        }
                    }
                }
            });
            // The grid may still be hidden again below when the entry is not abnormal or has no
            // reason text.
            viewHolder.imgGridView.setVisibility(VISIBLE);
            viewHolder.imgGridView.setAdapter(adapter);
        }else{
            viewHolder.imgGridView.setVisibility(GONE);


        }

        if(data.isHasFj()){
            viewHolder.hasFj.setVisibility(VISIBLE);
        }else{
            viewHolder.hasFj.setVisibility(GONE);

        }
        // An abnormal entry with a non-blank reason shows "原因：" plus the reason and relabels the
        // button to "修改原因 >"; otherwise the reason line and the image grid are both hidden.
        if(data.isAbnormal()&&!StringUtils.isBlank(data.getTasknodexcbzlog_content())){
            viewHolder.yyTv.setVisibility(VISIBLE);
            viewHolder.yyTv.setText("原因："+data.getTasknodexcbzlog_content());
            viewHolder.ycsb.setText("修改原因 >");

        }else{
            viewHolder.yyTv.setVisibility(GONE);
            viewHolder.imgGridView.setVisibility(GONE);

        }
        // setData never checks a radio button itself, so the rebind below does not trigger this
        // listener again.
        viewHolder.radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Choosing yes clears the abnormal flag and hides the reason button while keeping
                // its space; any other choice sets the flag and shows the button as "异常原因 >".
                if(checkedId==viewHolder.yes.getId()){
                    //有
                    viewHolder.ycsb.setVisibility(INVISIBLE);
                    data.setAbnormal(false);
                }else{
                    //无
                    viewHolder.ycsb.setVisibility(VISIBLE);
                    viewHolder.ycsb.setText("异常原因 >");
                    data.setAbnormal(true);

                }
                notifyDataSetChanged();
            }
        });
    }
    /**
     * Rebinds the stored bean, so it only works after setData has been called.
     */
    public void notifyDataSetChanged() {
        setData(data);

    }
    public interface OnClickListeners {
        public void OnClick(View v, MqLogBzItemView item);
    }
    public interface HasFjClickListeners {
        public void HasFjClick(View v, MqLogBzItemView item);
    }
}
