/*
 * Gson target for one websocket message; a key absent from the text leaves its field 0 or null.
 */
package com.dw.dwssp.bean;

/**
 * One websocket push: {"type","msg","eventid"}.
 */
public class WebSocketResult {

    private int type;
    private String msg;
    private String eventid;

    public int getType() {
        return type;
    }

    public String getMsg() {
        return msg;
    }

    public String getEventid() {
        return eventid;
    }
}
