package com.dw.dwssp.bean;

/**
 * An EventBus event: msg is one of the int codes in QyxxEventBusContants, object its payload.
 */
public class EventMessage {

    /**
     * Receivers switch on msg and cast object to the type that code implies.
     */
    private int msg;
    private Object object;

    public EventMessage(int msg, Object object) {
        this.msg = msg;
        this.object = object;
    }

    public int getMsg() {
        return msg;
    }

    public Object getObject() {
        return object;
    }
}
