/*
 * Holds a single entry of three Strings, bqglid, bqgl_mc and bqgl_ys, not a collection; each is
 * null until set and is stored as given.
 */
package com.dw.dwssp.bean;

import java.io.Serializable;

public class SysmBqglList implements Serializable {

    private String bqgl_mc;
    private String bqgl_ys;
    private String bqglid;

    public String getBqglid() {
        return bqglid;
    }

    public void setBqglid(String bqglid) {
        this.bqglid = bqglid;
    }

    public String getBqgl_mc() {
        return bqgl_mc;
    }

    public void setBqgl_mc(String bqgl_mc) {
        this.bqgl_mc = bqgl_mc;
    }


    public String getBqgl_ys() {
        return bqgl_ys;
    }

    public void setBqgl_ys(String bqgl_ys) {
        this.bqgl_ys = bqgl_ys;
    }

}
