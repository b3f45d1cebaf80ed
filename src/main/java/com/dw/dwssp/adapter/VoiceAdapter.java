/*
 * Binds each ZdFileList entry to a row with its 1-based number and a tap handler; the adapter
 * keeps the caller's list by reference and reads its size directly.
 */
package com.dw.dwssp.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dw.dwssp.R;
import com.dw.dwssp.activity.ShowVoiceActivity;
import com.dw.dwssp.bean.ZdFileList;
import com.dw.dwssp.utils.Constants;

import java.util.ArrayList;

/**
 * Voice attachments; a tap plays the clip in ShowVoiceActivity ("uri" = full file URL).
 */
public class VoiceAdapter extends RecyclerView.Adapter<VoiceAdapter.VoiceViewHolder> {

    private Context context;
    private ArrayList<ZdFileList> list;

    public VoiceAdapter(Context context, ArrayList<ZdFileList> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public VoiceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VoiceViewHolder(LayoutInflater.from(context).inflate(R.layout.item_voice, parent, false));
    }

    @Override
    public void onBindViewHolder(VoiceViewHolder holder, int position) {
        final ZdFileList item = list.get(position);
        // Rows are named by position, not by file name: the first entry shows "语音1" and the third
        // shows "语音3".
        holder.name.setText("语音" + (position + 1));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ShowVoiceActivity.class);
                // FILES_PATH is joined directly to the stored relative path, so "x/y" becomes
                // FILES_PATH + "x/y"; the path is read from the bound item when the row is tapped.
                intent.putExtra("uri", Constants.FILES_PATH + item.getFile_path());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Unlike TimeAdapter, a null list is not handled here, so callers must pass a list.
        return list.size();
    }

    static class VoiceViewHolder extends RecyclerView.ViewHolder {
        TextView name;

        VoiceViewHolder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.voice_item_tv);
        }
    }
}
