package com.dw.dwssp.bean;

/**
 * The SOCKET_GETHOST_PORT reply; object is the websocket "host[:port]".
 */
public class SocketPortResult extends BaseResult {

    /**
     * The port is optional and may be just "host", so split with care.
     */
    private String object;

    public String getObject() {
        return object;
    }
}
