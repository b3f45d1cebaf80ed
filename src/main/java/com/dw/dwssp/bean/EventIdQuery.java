package com.dw.dwssp.bean;

/**
 * Query that sends a single event id (classification links of an event).
 */
public class EventIdQuery implements BaseQuery {

    /**
     * The field is sent under its own name, so renaming it changes the request.
     */
    private String eventid;

    public EventIdQuery(String eventid) {
        this.eventid = eventid;
    }
}
