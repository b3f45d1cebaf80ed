/*
 * Wraps a single event log id as a BaseQuery; the only constructor requires it, and the setter can
 * replace it.
 */
package com.dw.dwssp.bean;

/**
 * 查询事件流转日志详情
 */
public class EventLogIdQuery implements BaseQuery {
    private String eventlogid;

    public EventLogIdQuery(String eventlogid) {
        this.eventlogid = eventlogid;
    }

    public String getEventlogid() {
        return eventlogid;
    }

    public void setEventlogid(String eventlogid) {
        this.eventlogid = eventlogid;
    }
}
