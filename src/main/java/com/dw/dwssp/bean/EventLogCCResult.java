/*
 * Carries a list of DataListBean rows on top of BaseResult. Each row is a flat set of ids, names
 * and values with no behaviour, and each getter returns what its setter stored, or null or 0 when
 * unset.
 */
package com.dw.dwssp.bean;

import java.util.List;

/**
 * Unlike EventListResult and EventLogDetailsResult, which declare their own success and message
 * fields, this class inherits its top-level fields from BaseResult and adds only dataList.
 */
public class EventLogCCResult extends BaseResult {

    /**
     * Null until setDataList is called. The setter stores the given reference, so the caller and
     * this bean share one list.
     */
    private List<DataListBean> dataList;

    public List<DataListBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<DataListBean> dataList) {
        this.dataList = dataList;
    }

    /**
     * One row. It is a static nested class, so new EventLogCCResult.DataListBean() works without
     * an outer instance.
     */
    public static class DataListBean {

        private String eventccid;
        /**
         * prefixName, entityViewName and tableName also appear under the same names in
         * EventLogDetailsResult.ObjectBean and are stored unchanged in both.
         */
        private String prefixName;
        private String entityViewName;
        /**
         * eventcc_eventid and eventcc_eventlogid are plain Strings here. Nothing checks that they
         * match any event or log record.
         */
        private String eventcc_eventid;
        private String eventcc_eventlogid;
        private String tableName;
        /**
         * The fields fall into two parallel groups, eventcc_fsr* and eventcc_jsr*, each with a
         * struct id, role id, account, xm, structmc and rolemc. Only the fsr group also has czsj
         * and content.
         */
        private int eventcc_fsrstructid;
        private int eventcc_fsrroleid;
        private String eventcc_fsraccount;
        private String eventcc_fsrxm;
        private String eventcc_fsrstructmc;
        private String eventcc_fsrrolemc;
        /**
         * The int ids in both groups default to 0 when unset, so 0 cannot be told apart from an
         * explicit 0.
         */
        private int eventcc_jsrstructid;
        private int eventcc_jsrroleid;
        private String eventcc_jsraccount;
        private String eventcc_jsrxm;
        /**
         * A plain int defaulting to 0. No check in this class limits its range.
         */
        private int eventcc_bj;
        private String eventcc_fsrczsj;
        private String eventcc_fsrcontent;
        private String eventcc_jsrstructmc;
        private String eventcc_jsrrolemc;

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

        public String getEventccid() {
            return eventccid;
        }

        public void setEventccid(String eventccid) {
            this.eventccid = eventccid;
        }

        public String getEventcc_eventid() {
            return eventcc_eventid;
        }

        public void setEventcc_eventid(String eventcc_eventid) {
            this.eventcc_eventid = eventcc_eventid;
        }

        public String getEventcc_eventlogid() {
            return eventcc_eventlogid;
        }

        public void setEventcc_eventlogid(String eventcc_eventlogid) {
            this.eventcc_eventlogid = eventcc_eventlogid;
        }

        public int getEventcc_fsrstructid() {
            return eventcc_fsrstructid;
        }

        public void setEventcc_fsrstructid(int eventcc_fsrstructid) {
            this.eventcc_fsrstructid = eventcc_fsrstructid;
        }

        public int getEventcc_fsrroleid() {
            return eventcc_fsrroleid;
        }

        public void setEventcc_fsrroleid(int eventcc_fsrroleid) {
            this.eventcc_fsrroleid = eventcc_fsrroleid;
        }

        public String getEventcc_fsraccount() {
            return eventcc_fsraccount;
        }

        public void setEventcc_fsraccount(String eventcc_fsraccount) {
            this.eventcc_fsraccount = eventcc_fsraccount;
        }

        public String getEventcc_fsrxm() {
            return eventcc_fsrxm;
        }

        public void setEventcc_fsrxm(String eventcc_fsrxm) {
            this.eventcc_fsrxm = eventcc_fsrxm;
        }

        public String getEventcc_fsrczsj() {
            return eventcc_fsrczsj;
        }

        public void setEventcc_fsrczsj(String eventcc_fsrczsj) {
            this.eventcc_fsrczsj = eventcc_fsrczsj;
        }

        public String getEventcc_fsrcontent() {
            return eventcc_fsrcontent;
        }

        public void setEventcc_fsrcontent(String eventcc_fsrcontent) {
            this.eventcc_fsrcontent = eventcc_fsrcontent;
        }

        public int getEventcc_jsrstructid() {
            return eventcc_jsrstructid;
        }

        public void setEventcc_jsrstructid(int eventcc_jsrstructid) {
            this.eventcc_jsrstructid = eventcc_jsrstructid;
        }

        public int getEventcc_jsrroleid() {
            return eventcc_jsrroleid;
        }

        public void setEventcc_jsrroleid(int eventcc_jsrroleid) {
            this.eventcc_jsrroleid = eventcc_jsrroleid;
        }

        public String getEventcc_jsraccount() {
            return eventcc_jsraccount;
        }

        public void setEventcc_jsraccount(String eventcc_jsraccount) {
            this.eventcc_jsraccount = eventcc_jsraccount;
        }

        public String getEventcc_jsrxm() {
            return eventcc_jsrxm;
        }

        public void setEventcc_jsrxm(String eventcc_jsrxm) {
            this.eventcc_jsrxm = eventcc_jsrxm;
        }

        public int getEventcc_bj() {
            return eventcc_bj;
        }

        public void setEventcc_bj(int eventcc_bj) {
            this.eventcc_bj = eventcc_bj;
        }

        public String getEventcc_fsrstructmc() {
            return eventcc_fsrstructmc;
        }

        public void setEventcc_fsrstructmc(String eventcc_fsrstructmc) {
            this.eventcc_fsrstructmc = eventcc_fsrstructmc;
        }

        public String getEventcc_fsrrolemc() {
            return eventcc_fsrrolemc;
        }

        public void setEventcc_fsrrolemc(String eventcc_fsrrolemc) {
            this.eventcc_fsrrolemc = eventcc_fsrrolemc;
        }

        public String getEventcc_jsrstructmc() {
            return eventcc_jsrstructmc;
        }

        public void setEventcc_jsrstructmc(String eventcc_jsrstructmc) {
            this.eventcc_jsrstructmc = eventcc_jsrstructmc;
        }

        public String getEventcc_jsrrolemc() {
            return eventcc_jsrrolemc;
        }

        public void setEventcc_jsrrolemc(String eventcc_jsrrolemc) {
            this.eventcc_jsrrolemc = eventcc_jsrrolemc;
        }
    }
}
