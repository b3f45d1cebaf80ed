/*
 * Binds each log entry of a list supplied by the caller into a RecyclerView row. onBindViewHolder
 * fills in the texts, hides the connecting line on the last row and wires up the two click
 * targets. TimeViewHolder looks up each row's views once.
 */
package com.dw.dwssp.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dw.dwssp.R;
import com.dw.dwssp.activity.EventLogCCActivity;
import com.dw.dwssp.activity.TacheActivity;
import com.dw.dwssp.bean.EventLogListResult;

import java.util.List;

/**
 * Event handling timeline: one row per log entry with its step, time, handler and content. A row
 * opens the entry (TacheActivity); entries with carbon copies (eventcszt not 0) show a "抄送" link
 * to EventLogCCActivity. isEventGG and flmc are taken for the callers' signature; every caller
 * passes true and "".
 */
public class TimeAdapter extends RecyclerView.Adapter<TimeAdapter.TimeViewHolder> {

    private Context context;
    private List<EventLogListResult.DataListBean> list;

    /**
     * The list is kept by reference, so changes show once the caller notifies the adapter.
     */
    public TimeAdapter(Context context, List<EventLogListResult.DataListBean> list, boolean isEventGG, String flmc) {
        this.context = context;
        this.list = list;
    }

    @Override
    public TimeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TimeViewHolder(LayoutInflater.from(context).inflate(R.layout.item_time, parent, false));
    }

    @Override
    public void onBindViewHolder(TimeViewHolder holder, final int position) {
        final EventLogListResult.DataListBean item = list.get(position);
        holder.czlx.setText(item.getEventlog_czlxmc());
        holder.czsj.setText(item.getEventlog_czsj());
        // The handler label joins the structure and role names with a dash and adds the person's
        // name after a space when it is not empty, e.g. "A-B C", or "A-B" with no name.
        String czr = item.getEventlog_structmc() + "-" + item.getEventlog_rolemc();
        if (!TextUtils.isEmpty(item.getEventlog_xm())) {
            czr += " " + item.getEventlog_xm();
        }
        holder.czr.setText(czr);
        holder.content.setText(item.getEventlog_content());
        // The last row hides the connector line so that the timeline stops at the final entry;
        // INVISIBLE keeps the line's space in the layout.
        holder.line.setVisibility(position == list.size() - 1 ? View.INVISIBLE : View.VISIBLE);
        // GONE removes the link and its space entirely when there are no carbon copies.
        holder.cc.setVisibility(item.getEventcszt() != 0 ? View.VISIBLE : View.GONE);
        holder.cc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, EventLogCCActivity.class);
                intent.putExtra("eventlogid", item.getEventlogid());
                context.startActivity(intent);
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, TacheActivity.class);
                // The whole entry is passed as an extra, so its bean must be Serializable or
                // Parcelable; position is the adapter position at the time of binding.
                intent.putExtra("obj", item);
                intent.putExtra("position", position);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be created before any data arrives.
        return list == null ? 0 : list.size();
    }

    static class TimeViewHolder extends RecyclerView.ViewHolder {
        TextView czlx;
        TextView czsj;
        TextView czr;
        TextView content;
        TextView cc;
        View line;

        TimeViewHolder(View itemView) {
            super(itemView);
            czlx = (TextView) itemView.findViewById(R.id.time_czlx);
            czsj = (TextView) itemView.findViewById(R.id.time_czsj);
            czr = (TextView) itemView.findViewById(R.id.time_czr);
            content = (TextView) itemView.findViewById(R.id.time_content);
            cc = (TextView) itemView.findViewById(R.id.time_cc);
            line = itemView.findViewById(R.id.time_line);
        }
    }
}
