/*
 * Holds one operation-log query result as plain data: a success flag and a message, plus a single
 * entry in object and a list of entries in dataList, each of type DataListBean. Every accessor
 * only reads or writes its own field, with no checks, conversion or copying, so the code that
 * fills the bean decides which of object and dataList is set. Callers should test both for null.
 * Among the object fields, only eventcc starts with anything other than the language default.
 */
package com.dw.dwssp.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 描述:操作日志列表结果
 */
public class EventLogListResult implements Serializable{

    /**
     * Primitive, so a result whose flag was never set reads as false rather than null.
     */
    private boolean success;
    private String message;
    /**
     * Uses the same entry type as the elements of dataList, but nothing here ties the two
     * together: one may be set while the other stays null, and they need not hold the same entry.
     */
    private DataListBean object;
    private List<DataListBean> dataList;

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

    /**
     * Returns the stored list itself, not a copy, so any change a caller makes to it shows up in
     * this bean.
     */
    public List<DataListBean> getDataList() {
        return dataList;
    }

    /**
     * Keeps the caller's list reference as given, including null or an empty list.
     */
    public void setDataList(List<DataListBean> dataList) {
        this.dataList = dataList;
    }

    public DataListBean getObject() {
        return object;
    }

    public void setObject(DataListBean object) {
        this.object = object;
    }

    /**
     * Static nested, so entries can be built without an outer EventLogListResult. Neither this
     * class nor the outer one declares a serialVersionUID, so the runtime derives one from the
     * class shape; adding, removing or retyping a field makes earlier serialized forms unreadable.
     */
    public static class DataListBean implements Serializable{

        /**
         * The ids in this entry are of mixed types: this one and eventlog_eventid are Strings,
         * while eventlog_structid and eventlog_roleid below are int.
         */
        private String eventlogid;
        private String eventlog_eventid;
        /**
         * The primitive int fields read 0 on an entry where they were never set, so an unset value
         * cannot be told apart from a real 0.
         */
        private int eventlog_czlx;
        private int eventlog_structid;
        private int eventlog_roleid;
        private String eventlog_account;
        private String eventlog_czrlxfs;
        private String eventlog_xm;
        private String eventlog_czsj;
        private String eventlog_content;
        private String struct_qymc;
        private int eventcszt;
        private String eventlog_structmc;
        private String eventlog_rolemc;
        private String role_mc;
        private String eventlog_czlxmc;
        /**
         * The field initializer makes this start at 1 rather than 0, so an entry built without a
         * call to setEventcc reports 1.
         */
        private int eventcc = 1;  //操作次数

        /**
         * For a DataListBean holding a non-null list to pass through Java serialization, the list
         * and each of its elements must be Serializable; otherwise writeObject throws
         * NotSerializableException.
         */
        private List<ZdFileList> zdFileList;//附件列表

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

        public String getEventlog_czrlxfs() {
            return eventlog_czrlxfs;
        }

        public void setEventlog_czrlxfs(String eventlog_czrlxfs) {
            this.eventlog_czrlxfs = eventlog_czrlxfs;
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

        public int getEventcszt() {
            return eventcszt;
        }

        public void setEventcszt(int eventcszt) {
            this.eventcszt = eventcszt;
        }

        public String getEventlog_structmc() {
            return eventlog_structmc;
        }

        public void setEventlog_structmc(String eventlog_structmc) {
            this.eventlog_structmc = eventlog_structmc;
        }

        public String getEventlog_rolemc() {
            return eventlog_rolemc;
        }

        public void setEventlog_rolemc(String eventlog_rolemc) {
            this.eventlog_rolemc = eventlog_rolemc;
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

        public int getEventcc() {
            return eventcc;
        }

        /**
         * Stores any value as given, including 0 or a negative number; nothing here enforces the
         * starting value of 1 as a minimum.
         */
        public void setEventcc(int eventcc) {
            this.eventcc = eventcc;
        }

        /**
         * Returns the stored list reference, so it is null until setZdFileList runs and is never
         * replaced by an empty list.
         */
        public List<ZdFileList> getZdFileList() {
            return zdFileList;
        }

        /**
         * Keeps the caller's list reference, so later changes to that list are seen through
         * getZdFileList.
         */
        public void setZdFileList(List<ZdFileList> zdFileList) {
            this.zdFileList = zdFileList;
        }
    }
}
