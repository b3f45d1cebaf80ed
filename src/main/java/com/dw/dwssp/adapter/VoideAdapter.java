/*
 * Binds each ZdFileList entry to an item_video row that shows no per-item data. Each row only
 * carries a click handler, which sends the whole list and the tapped position to
 * ShowPicVideoActivity. Item count is the live size of the list the caller passed in.
 */
package com.dw.dwssp.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dw.dwssp.R;
import com.dw.dwssp.activity.ShowPicVideoActivity;
import com.dw.dwssp.bean.ZdFileList;

import java.util.ArrayList;

/**
 * Video attachments as video icons; a tap opens the whole list in ShowPicVideoActivity at that
 * item. type is taken for the callers' signature (always 2).
 */
public class VoideAdapter extends RecyclerView.Adapter<VoideAdapter.VideoViewHolder> {

    private Context context;
    private ArrayList<ZdFileList> list;

    /**
     * The caller's list is kept by reference, so later changes to it show up in getItemCount and
     * in the list that a tap sends.
     */
    public VoideAdapter(Context context, ArrayList<ZdFileList> list, int type) {
        this.context = context;
        this.list = list;
    }

    @Override
    public VideoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VideoViewHolder(LayoutInflater.from(context).inflate(R.layout.item_video, parent, false));
    }

    @Override
    public void onBindViewHolder(VideoViewHolder holder, final int position) {
        // position is captured when the row is bound, so the index sent is the one from this
        // holder's last bind.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ShowPicVideoActivity.class);
                // The ArrayList goes in as a Serializable extra, so every ZdFileList in it must
                // serialise; the viewer gets all items and starts at index.
                intent.putExtra("files", list);
                intent.putExtra("index", position);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // list must be non-null, since its size is read with no check.
        return list.size();
    }

    static class VideoViewHolder extends RecyclerView.ViewHolder {
        VideoViewHolder(View itemView) {
            super(itemView);
        }
    }
}
