package com.dw.dwssp.bean;

/**
 * Query that sends a single event id.
 */
public class EventInfoQuery implements BaseQuery {

    /**
     * The field is sent under its own name, so renaming it changes the request.
     */
    private String eventid;

    public EventInfoQuery(String eventid) {
        this.eventid = eventid;
    }
}
