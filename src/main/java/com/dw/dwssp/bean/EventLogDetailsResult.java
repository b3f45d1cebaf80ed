/*
 * Holds the details of a single log entry: a success flag, a message, and one ObjectBean instead
 * of a list. The ObjectBean's fields, including its attached file list, are stored and returned as
 * given, with no derived values.
 */
package com.dw.dwssp.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Same top-level shape as EventListResult but declared separately, with no serialVersionUID. The
 * JVM computes one from the fields, so changing them breaks deserialization of earlier serialized
 * instances.
 */
public class EventLogDetailsResult implements Serializable {

    private boolean success;
    private String message;
    /**
     * Null when unset, so check it before reading any log field.
     */
    private ObjectBean object;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public ObjectBean getObject() {
        return object;
    }

    public void setObject(ObjectBean object) {
        this.object = object;
    }

    /**
     * Extends BaseObject like EventListResult.ObjectBean, but carries the fields of one entry
     * directly instead of a page of rows.
     */
    public static class ObjectBean  extends BaseObject {

        private String eventlogid;
        private String eventlog_eventid;
        private String eventlog_czrlxfs;
        /**
         * eventlog_czlx, eventlog_structid and eventlog_roleid default to 0. eventlog_czlx and
         * eventlog_czlxmc are independent, and setting one does not update the other.
         */
        private int eventlog_czlx;
        private int eventlog_structid;
        private int eventlog_roleid;
        private String eventlog_account;
        private String eventlog_xm;
        private String eventlog_czsj;
        private String eventlog_content;
        private String struct_qymc;
        private String role_mc;
        private String eventlog_czlxmc;
        /**
         * Null until set, and stored by reference. It has the same element type as
         * RecordsBean.zdFileList.
         */
        private List<ZdFileList> zdFileList;
        /**
         * This trio of names mirrors the fields in EventLogCCResult.DataListBean.
         */
        private String prefixName;
        private String tableName;
        private String entityViewName;

        public String getPrefixName() {
            return prefixName;
        }

        public void setPrefixName(String prefixName) {
            this.prefixName = prefixName;
        }

        public String getTableName() {
            return tableName;
        }

        public void setTableName(String tableName) {
            this.tableName = tableName;
        }

        public String getEntityViewName() {
            return entityViewName;
        }

        public void setEntityViewName(String entityViewName) {
            this.entityViewName = entityViewName;
        }

        public String getEventlogid() {
            return eventlogid;
        }

        public void setEventlogid(String eventlogid) {
            this.eventlogid = eventlogid;
        }

        public String getEventlog_eventid() {
            return eventlog_eventid;
        }

        public void setEventlog_eventid(String eventlog_eventid) {
            this.eventlog_eventid = eventlog_eventid;
        }

        public String getEventlog_czrlxfs() {
            return eventlog_czrlxfs;
        }

        public void setEventlog_czrlxfs(String eventlog_czrlxfs) {
            this.eventlog_czrlxfs = eventlog_czrlxfs;
        }

        public int getEventlog_czlx() {
            return eventlog_czlx;
        }

        public void setEventlog_czlx(int eventlog_czlx) {
            this.eventlog_czlx = eventlog_czlx;
        }

        public int getEventlog_structid() {
            return eventlog_structid;
        }

        public void setEventlog_structid(int eventlog_structid) {
            this.eventlog_structid = eventlog_structid;
        }

        public int getEventlog_roleid() {
            return eventlog_roleid;
        }

        public void setEventlog_roleid(int eventlog_roleid) {
            this.eventlog_roleid = eventlog_roleid;
        }

        public String getEventlog_account() {
            return eventlog_account;
        }

        public void setEventlog_account(String eventlog_account) {
            this.eventlog_account = eventlog_account;
        }

        public String getEventlog_xm() {
            return eventlog_xm;
        }

        public void setEventlog_xm(String eventlog_xm) {
            this.eventlog_xm = eventlog_xm;
        }

        public String getEventlog_czsj() {
            return eventlog_czsj;
        }

        public void setEventlog_czsj(String eventlog_czsj) {
            this.eventlog_czsj = eventlog_czsj;
        }

        public String getEventlog_content() {
            return eventlog_content;
        }

        public void setEventlog_content(String eventlog_content) {
            this.eventlog_content = eventlog_content;
        }

        public String getStruct_qymc() {
            return struct_qymc;
        }

        public void setStruct_qymc(String struct_qymc) {
            this.struct_qymc = struct_qymc;
        }

        public String getRole_mc() {
            return role_mc;
        }

        public void setRole_mc(String role_mc) {
            this.role_mc = role_mc;
        }

        public String getEventlog_czlxmc() {
            return eventlog_czlxmc;
        }

        public void setEventlog_czlxmc(String eventlog_czlxmc) {
            this.eventlog_czlxmc = eventlog_czlxmc;
        }

        public List<ZdFileList> getZdFileList() {
            return zdFileList;
        }

        public void setZdFileList(List<ZdFileList> zdFileList) {
            this.zdFileList = zdFileList;
        }
    }
}
