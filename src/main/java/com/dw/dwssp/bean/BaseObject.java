/*
 * Serializable holder of one String field, abnormal_sign, which stays null until its setter runs.
 */
package com.dw.dwssp.bean;

import java.io.Serializable;

public class BaseObject implements Serializable {

    private String abnormal_sign;

    public String getAbnormal_sign() {
        return abnormal_sign;
    }

    public void setAbnormal_sign(String abnormal_sign) {
        this.abnormal_sign = abnormal_sign;
    }
}
