package com.dw.dwssp.bean;

import java.io.Serializable;

/**
 * The reply envelope {"success","message"}; subclasses add their own "object" or "dataList".
 */
public class BaseResult implements Serializable {

    /**
     * Stays false when the reply omits the field, so a missing field reads as failure.
     */
    private boolean success;
    private String message;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }
}
