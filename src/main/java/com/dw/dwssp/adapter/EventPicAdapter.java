/*
 * Lists the pictures attached to an event and, when deletion is on and fewer pictures than the
 * configured limit are present, adds one trailing cell for adding another. Binding tells the two
 * kinds of cell apart by comparing the position with the list size. Tapping the add cell calls the
 * registered AddIamageClick, while tapping a picture opens ShowBActivity with the whole list and
 * the tapped index. The list belongs to the caller, and the delete dialog removes entries from it
 * in place before notifying. The limit is read from ProjectSetting once, in the constructor.
 */
package com.dw.dwssp.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dw.dwssp.R;
import com.dw.dwssp.activity.ShowBActivity;
import com.dw.dwssp.bean.ZdFileList;
import com.dw.dwssp.utils.Constants;
import com.dw.dwssp.utils.ProjectSetting;

import java.util.ArrayList;

public class EventPicAdapter extends RecyclerView.Adapter<EventPicAdapter.PicViewHolder> {

    private ArrayList<ZdFileList> picFileList;
    private Context context;
    AddIamageClick addIamageClick;
    private int imageNum;
    private boolean canDel=false;


    public EventPicAdapter(Context context, ArrayList<ZdFileList> picFileList) {
        this.picFileList = picFileList;
        this.context=context;
        ProjectSetting projectSetting = new ProjectSetting(context);
        // The limit is read only here, so a changed setting takes effect only in a newly built
        // adapter.
        imageNum=projectSetting.getEvent_images();
    }

    public EventPicAdapter(Context context, ArrayList<ZdFileList> picFileList, boolean canDel) {
        this.picFileList = picFileList;
        this.context=context;
        this.canDel=canDel;
        ProjectSetting projectSetting = new ProjectSetting(context);
        imageNum=projectSetting.getEvent_images();
    }


    @Override
    public PicViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.
                from(parent.getContext()).
                inflate(R.layout.event_submit_pic, parent, false);

        PicViewHolder holder = new PicViewHolder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(PicViewHolder holder, final int position) {

        // Only the extra trailing cell has a position equal to the size. For example, 2 pictures
        // with a limit of 3 put the add icon at position 2.
        if(position==picFileList.size()&&picFileList.size()<imageNum){
            Glide.with(context).load(R.mipmap.add_image).into(holder.picAddItem);
        }else {
            String filePath = picFileList.get(position).getFile_path();
            // Only the part before the first underscore goes into the URL, so "a_b.jpg" becomes
            // "a". A path without an underscore is used whole.
            String imageFilePath = filePath.contains("_") ? filePath.split("_")[0] : filePath;
            String imageUrl = Constants.FILES_PATH + imageFilePath;
            Glide.with(context).load(imageUrl).into(holder.picAddItem);
        }

        if(canDel){
            // The add cell gets no delete badge, and every picture cell shows one.
            if(picFileList.size()<imageNum&&position==picFileList.size()){
                holder.picAddItemDel.setVisibility(View.GONE);
            }else {
                holder.picAddItemDel.setVisibility(View.VISIBLE);
            }
            holder.picAddItemDel.setImageResource(R.mipmap.del);
            // The handler keeps the position from this bind, so dialog removes whatever item sits
            // at that index when the user confirms.
            holder.picAddItemDel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog(position);
                }
            });
        }

        holder.picAddItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(picFileList.size()<imageNum&&position==picFileList.size()){
                    if(addIamageClick!=null)
                        addIamageClick.addImage();
                }else {
                    Intent intent = new Intent(context, ShowBActivity.class);
                    String filePath = picFileList.get(position).getFile_path();
                    String imageFilePath = filePath.contains("_") ? filePath.split("_")[0] : filePath;
                    intent.putExtra("imgFile",imageFilePath);
                    // The whole list is passed as a Serializable extra, so the viewer can page
                    // through it starting at index.
                    intent.putExtra("files",picFileList);
                    intent.putExtra("index",position);
                    context.startActivity(intent);
                }
            }
        });
    }

    private void dialog(int position){
        AlertDialog.Builder builder=new AlertDialog.Builder(context);
        builder.setTitle("提示");
        builder.setMessage("是否删除？");
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // notifyDataSetChanged after the removal rebinds every cell. Later cells pick up
                // their shifted positions, and the add cell comes back if the count has dropped
                // below the limit.
                picFileList.remove(position);
                notifyItemRemoved(position);
                notifyDataSetChanged();
                dialog.dismiss();
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    @Override
    public int getItemCount() {
        // A full (or over-full, after the limit was lowered) list gets no add slot; any smaller
        // size gets one extra cell, e.g. 2 of 3 gives 3 items.
        if(picFileList.size()>=imageNum){
            itemCount=picFileList.size();
        }else {
            itemCount=picFileList.size() + 1;
        }

        // With deletion off there is never an add cell, and this overrides the limit branch above.
        if(!canDel){
            itemCount=picFileList.size();
        }
        return itemCount;
    }

    /**
     * Scratch value that getItemCount recomputes on every call.
     */
    int itemCount=0;

    public void setAddImageClickListener(AddIamageClick click){
        this.addIamageClick=click;
    }

    public interface AddIamageClick{
        void addImage();
    }

    /**
     * Does not notify the view; the item count and the badges change on the next rebind.
     */
    public void setCanDel(boolean canDel){
        this.canDel=canDel;
    }

    /**
     * picAddItem and picAddItemDel are filled from the inflated cell by ButterKnife.bind in the
     * constructor.
     */
    class PicViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.pic_add_item)
        ImageView picAddItem;

        @BindView(R.id.pic_add_item_del)
        ImageView picAddItemDel;

        public PicViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this ,itemView);
        }
    }
}
