/*
 * Holds eventcoordinate_eventid, eventcoordinate_dz and a pair of Double values, x and y, each
 * with a getter and a setter.
 */
package com.dw.dwssp.bean;

import java.io.Serializable;

public class SysmEventcoordinate implements Serializable {
    private String eventcoordinate_eventid;
    /**
     * Unlike the private eventcoordinate_eventid, these three fields are public, so code can
     * change them directly without the setters.
     */
    public String eventcoordinate_dz;
    /**
     * Boxed Double, so null can stand for unset; unboxing a null into a double throws
     * NullPointerException.
     */
    public Double eventcoordinate_x;
    public Double eventcoordinate_y;

    public Double getEventcoordinate_x() {
        return eventcoordinate_x;
    }

    public void setEventcoordinate_x(Double eventcoordinate_x) {
        this.eventcoordinate_x = eventcoordinate_x;
    }

    public Double getEventcoordinate_y() {
        return eventcoordinate_y;
    }

    public void setEventcoordinate_y(Double eventcoordinate_y) {
        this.eventcoordinate_y = eventcoordinate_y;
    }

    public String getEventcoordinate_dz() {
        return eventcoordinate_dz;
    }

    public void setEventcoordinate_dz(String eventcoordinate_dz) {
        this.eventcoordinate_dz = eventcoordinate_dz;
    }

    public String getEventcoordinate_eventid() {
        return eventcoordinate_eventid;
    }

    public void setEventcoordinate_eventid(String eventcoordinate_eventid) {
        this.eventcoordinate_eventid = eventcoordinate_eventid;
    }
}
