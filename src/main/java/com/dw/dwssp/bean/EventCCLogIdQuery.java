/*
 * Query type holding one String, eventcc_eventlogid, which is set through the one-argument
 * constructor or the setter.
 */
package com.dw.dwssp.bean;

public class EventCCLogIdQuery implements BaseQuery {

    private String eventcc_eventlogid;

    /**
     * Leaves the id null until setEventcc_eventlogid runs.
     */
    public EventCCLogIdQuery() {
    }

    public EventCCLogIdQuery(String eventcc_eventlogid) {
        this.eventcc_eventlogid = eventcc_eventlogid;
    }

    public String getEventcc_eventlogid() {
        return eventcc_eventlogid;
    }

    public void setEventcc_eventlogid(String eventcc_eventlogid) {
        this.eventcc_eventlogid = eventcc_eventlogid;
    }
}
