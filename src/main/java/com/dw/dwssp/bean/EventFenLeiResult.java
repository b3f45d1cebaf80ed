/*
 * Extends BaseResult with a list of DataListBean entries, each holding only String and int fields.
 * A nested SysmEventflBean, static inside DataListBean, holds another set of fields with its own
 * eventfl_mc. No value is checked anywhere; every member is a plain getter or setter.
 */
package com.dw.dwssp.bean;

import java.util.List;

/**
 * 分类
 */

public class EventFenLeiResult extends BaseResult {

    /**
     * Null until setDataList runs; the getter returns the stored list itself, so edits through it
     * change this result.
     */
    private List<DataListBean> dataList;

    public List<DataListBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<DataListBean> dataList) {
        this.dataList = dataList;
    }

    /**
     * One entry; it is static, so it is built without an outer EventFenLeiResult instance.
     */
    public static class DataListBean {

        private String eventflrela_eventid;
        private String eventflrela_eventflno;
        /**
         * The two int fields read 0 when never set, so 0 and a missing value look the same to
         * callers.
         */
        private int eventflrela_structid;
        private int eventflrela_roleid;
        private String eventflrela_account;
        private String eventflrela_xm;
        /**
         * Kept as a String; nothing here parses it.
         */
        private String eventflrela_cjsj;
        /**
         * eventfl_mc is also declared in SysmEventflBean; the two are separate fields and nothing
         * copies one into the other.
         */
        private String eventfl_mc;
        private String eventflrela_structmc;
        /**
         * eventflrela_structmc and eventflrela_rolemc sit beside the int ids eventflrela_structid
         * and eventflrela_roleid, but nothing here keeps them consistent.
         */
        private String eventflrela_rolemc;

        /**
         * Every accessor below reads or writes its field directly, with no null or range checks.
         */
        public String getEventflrela_eventid() {
            return eventflrela_eventid;
        }

        public void setEventflrela_eventid(String eventflrela_eventid) {
            this.eventflrela_eventid = eventflrela_eventid;
        }

        public String getEventflrela_eventflno() {
            return eventflrela_eventflno;
        }

        public void setEventflrela_eventflno(String eventflrela_eventflno) {
            this.eventflrela_eventflno = eventflrela_eventflno;
        }

        public int getEventflrela_structid() {
            return eventflrela_structid;
        }

        public void setEventflrela_structid(int eventflrela_structid) {
            this.eventflrela_structid = eventflrela_structid;
        }

        public int getEventflrela_roleid() {
            return eventflrela_roleid;
        }

        public void setEventflrela_roleid(int eventflrela_roleid) {
            this.eventflrela_roleid = eventflrela_roleid;
        }

        public String getEventflrela_account() {
            return eventflrela_account;
        }

        public void setEventflrela_account(String eventflrela_account) {
            this.eventflrela_account = eventflrela_account;
        }

        public String getEventflrela_xm() {
            return eventflrela_xm;
        }

        public void setEventflrela_xm(String eventflrela_xm) {
            this.eventflrela_xm = eventflrela_xm;
        }

        public String getEventflrela_cjsj() {
            return eventflrela_cjsj;
        }

        public void setEventflrela_cjsj(String eventflrela_cjsj) {
            this.eventflrela_cjsj = eventflrela_cjsj;
        }

        public String getEventfl_mc() {
            return eventfl_mc;
        }

        public void setEventfl_mc(String eventfl_mc) {
            this.eventfl_mc = eventfl_mc;
        }

        public String getEventflrela_structmc() {
            return eventflrela_structmc;
        }

        public void setEventflrela_structmc(String eventflrela_structmc) {
            this.eventflrela_structmc = eventflrela_structmc;
        }

        public String getEventflrela_rolemc() {
            return eventflrela_rolemc;
        }

        public void setEventflrela_rolemc(String eventflrela_rolemc) {
            this.eventflrela_rolemc = eventflrela_rolemc;
        }

        /**
         * Static nested class, so it can be created without a DataListBean, and its fields are
         * independent of the enclosing entry's.
         */
        public static class SysmEventflBean {

            /**
             * eventfl_no and eventfl_parentno are both plain Strings; nothing here links one
             * record to another through them.
             */
            private String eventfl_no;
            private String eventfl_mc;
            private String eventfl_parentno;
            private String eventfl_labz;
            /**
             * The only int field in this class, so it reads 0 when never set.
             */
            private int eventfl_zt;
            /**
             * prefixName, tableName and entityViewName reuse names found in the AboutEntity and
             * CoordinateResult beans, but no shared type ties them, so each class sets its own.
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

            public String getEventfl_no() {
                return eventfl_no;
            }

            public void setEventfl_no(String eventfl_no) {
                this.eventfl_no = eventfl_no;
            }

            public String getEventfl_mc() {
                return eventfl_mc;
            }

            public void setEventfl_mc(String eventfl_mc) {
                this.eventfl_mc = eventfl_mc;
            }

            public String getEventfl_parentno() {
                return eventfl_parentno;
            }

            public void setEventfl_parentno(String eventfl_parentno) {
                this.eventfl_parentno = eventfl_parentno;
            }

            public String getEventfl_labz() {
                return eventfl_labz;
            }

            public void setEventfl_labz(String eventfl_labz) {
                this.eventfl_labz = eventfl_labz;
            }

            public int getEventfl_zt() {
                return eventfl_zt;
            }

            public void setEventfl_zt(int eventfl_zt) {
                this.eventfl_zt = eventfl_zt;
            }
        }
    }
}
