/*
 * Holds a flat serializable set of event values, mostly Strings plus a float and a long, with one
 * getter and setter per field. Every value is stored and returned exactly as set, and no field is
 * derived from another.
 */
package com.dw.dwssp.bean;

import java.io.Serializable;

public class SysmEventKz implements Serializable {
    /**
     * These fields have no access modifier, so any class in com.dw.dwssp.bean can read or write
     * them directly without going through the accessors.
     */
    String event_defmc;
    String eventkz_content;
    String eventkz_dsrxx;
    String eventkz_afsj;
    String eventkz_eventid;
    String eventkz_account;
    String eventkz_lxfs;
    /**
     * eventkz_sffl, eventkz_sfdb and eventkz_sfcb are Strings, so an unset value reads null, not
     * false or 0.
     */
    String eventkz_sffl;
    String eventkz_sfdb;
    String eventkz_sfcb;
    /**
     * Defaults to 0.0f. As a float it keeps about seven significant digits, so a decimal passed to
     * setEventkz_myd may not be held exactly; for example, 0.1f is not exactly 0.1.
     */
    float eventkz_myd;
    String eventkz_yjsj;
    String eventkz_jhwcsj;
    /**
     * Defaults to 0. Nothing here computes it from the string fields, so it stays 0 until
     * setTotalTime is called.
     */
    long totalTime;
    String eventkz_yj_cs;//事件初审意见说明

    public String getEventkz_content() {
        return eventkz_content;
    }

    public void setEventkz_content(String eventkz_content) {
        this.eventkz_content = eventkz_content;
    }

    public String getEventkz_dsrxx() {
        return eventkz_dsrxx;
    }

    public void setEventkz_dsrxx(String eventkz_dsrxx) {
        this.eventkz_dsrxx = eventkz_dsrxx;
    }

    public String getEventkz_afsj() {
        return eventkz_afsj;
    }

    public void setEventkz_afsj(String eventkz_afsj) {
        this.eventkz_afsj = eventkz_afsj;
    }

    public String getEventkz_eventid() {
        return eventkz_eventid;
    }

    public void setEventkz_eventid(String eventkz_eventid) {
        this.eventkz_eventid = eventkz_eventid;
    }

    public String getEventkz_account() {
        return eventkz_account;
    }

    public void setEventkz_account(String eventkz_account) {
        this.eventkz_account = eventkz_account;
    }

    public String getEventkz_lxfs() {
        return eventkz_lxfs;
    }

    public void setEventkz_lxfs(String eventkz_lxfs) {
        this.eventkz_lxfs = eventkz_lxfs;
    }

    public String getEventkz_sffl() {
        return eventkz_sffl;
    }

    public void setEventkz_sffl(String eventkz_sffl) {
        this.eventkz_sffl = eventkz_sffl;
    }

    public String getEventkz_sfdb() {
        return eventkz_sfdb;
    }

    public void setEventkz_sfdb(String eventkz_sfdb) {
        this.eventkz_sfdb = eventkz_sfdb;
    }

    public String getEventkz_sfcb() {
        return eventkz_sfcb;
    }

    public void setEventkz_sfcb(String eventkz_sfcb) {
        this.eventkz_sfcb = eventkz_sfcb;
    }

    public float getEventkz_myd() {
        return eventkz_myd;
    }

    public void setEventkz_myd(float eventkz_myd) {
        this.eventkz_myd = eventkz_myd;
    }

    public String getEventkz_yjsj() {
        return eventkz_yjsj;
    }

    public void setEventkz_yjsj(String eventkz_yjsj) {
        this.eventkz_yjsj = eventkz_yjsj;
    }

    public String getEventkz_jhwcsj() {
        return eventkz_jhwcsj;
    }

    public void setEventkz_jhwcsj(String eventkz_jhwcsj) {
        this.eventkz_jhwcsj = eventkz_jhwcsj;
    }

    public long getTotalTime() {
        return totalTime;
    }

    public void setTotalTime(long totalTime) {
        this.totalTime = totalTime;
    }

    public String getEvent_defmc() {
        return event_defmc;
    }

    public void setEvent_defmc(String event_defmc) {
        this.event_defmc = event_defmc;
    }

    public String getEventkz_yj_cs() {
        return eventkz_yj_cs;
    }

    public void setEventkz_yj_cs(String eventkz_yj_cs) {
        this.eventkz_yj_cs = eventkz_yj_cs;
    }
}
