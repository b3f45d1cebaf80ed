/*
 * Holds one page of a list response: the top level carries success, message and an ObjectBean,
 * which holds the paging counters and a list of RecordsBean entries. Every class is a plain
 * serializable holder with no logic. The values pageCount, pageSize, pageNow, rowCount and
 * indexRowNumber are stored as set and never checked against each other or against the size of
 * records. A reader walks object, then records, then each entry, and must check for null at the
 * first two steps because reference fields start null.
 */
package com.dw.dwssp.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 信访事项list
 */
public class SsListBean implements Serializable {

    private String message;
    /**
     * Null until set, so getObject then returns null rather than an empty page.
     */
    private ObjectBean object;
    /**
     * Starts false, and nothing here sets it from message or object.
     */
    private boolean success;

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

    public static class ObjectBean implements Serializable {

        /**
         * The five int counters default to 0 and nothing derives one from another: with rowCount
         * 45 and pageSize 10, pageCount stays whatever was set rather than becoming 5.
         */
        private int rowCount;
        private int pageCount;
        private int pageSize;
        private int pageNow;
        private int indexRowNumber;
        /**
         * Declared as List, which is not itself Serializable, so serializing an ObjectBean works
         * only if the list stored here is a serializable implementation such as ArrayList;
         * RecordsBean entries are serializable.
         */
        private List<RecordsBean> records;

        public int getRowCount() {
            return rowCount;
        }

        public void setRowCount(int rowCount) {
            this.rowCount = rowCount;
        }

        public int getPageCount() {
            return pageCount;
        }

        public void setPageCount(int pageCount) {
            this.pageCount = pageCount;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public int getPageNow() {
            return pageNow;
        }

        public void setPageNow(int pageNow) {
            this.pageNow = pageNow;
        }

        public int getIndexRowNumber() {
            return indexRowNumber;
        }

        public void setIndexRowNumber(int indexRowNumber) {
            this.indexRowNumber = indexRowNumber;
        }

        /**
         * Returns the stored list itself, not a copy, so changes a caller makes through it show up
         * in this bean.
         */
        public List<RecordsBean> getRecords() {
            return records;
        }

        /**
         * Stores the given reference without copying, so later changes the caller makes to that
         * list also change this page.
         */
        public void setRecords(List<RecordsBean> records) {
            this.records = records;
        }

        /**
         * One entry of records, made only of flat values with no nested beans.
         */
        public static class RecordsBean implements Serializable {

            /**
             * The only id held as int. gzuserappealid and gzuserappeal_gzuserid are Strings, so
             * they default to null where this one defaults to 0.
             */
            private int gzuserappeal_structid;
            private String gzuserappeal_gzuserid;
            private String gzuserappeal_xm;
            private String gzuserappeal_oldxm;
            private String gzuserappeal_oldzjhm;
            private String gzuserappeal_phone;
            private String gzuserappeal_czrxm;
            private String gzuserappeal_czrlxfs;
            private String gzuserappeal_ms;
            /**
             * gzuserappeal_sslx, gzuserappeal_zt and gzuserappeal_order are int, so an unset value
             * reads 0 and cannot be told apart from an explicit 0.
             */
            private int gzuserappeal_sslx;
            private int gzuserappeal_zt;
            /**
             * The two photo fields and the two time fields below are plain Strings, stored as
             * given with no format check or parsing.
             */
            private String gzuserappeal_zmphoto;
            private String gzuserappeal_fmphoto;
            private String gzuserappeal_czsj;
            private String gzuserappeal_cjsj;
            private int gzuserappeal_order;
            private String gzuserappealid;
            private String gzuserappeal_structmc;
            private String gzuserappeal_zjhm;

            /**
             * Accessors keep the field's underscores, so each JavaBeans property name equals the
             * field name: getGzuserappeal_zjhm gives gzuserappeal_zjhm. Renaming only a field
             * leaves its property name unchanged.
             */
            public String getGzuserappealid() {
                return gzuserappealid;
            }

            public void setGzuserappealid(String gzuserappealid) {
                this.gzuserappealid = gzuserappealid;
            }

            public int getGzuserappeal_structid() {
                return gzuserappeal_structid;
            }

            public void setGzuserappeal_structid(int gzuserappeal_structid) {
                this.gzuserappeal_structid = gzuserappeal_structid;
            }

            public String getGzuserappeal_gzuserid() {
                return gzuserappeal_gzuserid;
            }

            public void setGzuserappeal_gzuserid(String gzuserappeal_gzuserid) {
                this.gzuserappeal_gzuserid = gzuserappeal_gzuserid;
            }

            public String getGzuserappeal_xm() {
                return gzuserappeal_xm;
            }

            public void setGzuserappeal_xm(String gzuserappeal_xm) {
                this.gzuserappeal_xm = gzuserappeal_xm;
            }

            public String getGzuserappeal_oldxm() {
                return gzuserappeal_oldxm;
            }

            public void setGzuserappeal_oldxm(String gzuserappeal_oldxm) {
                this.gzuserappeal_oldxm = gzuserappeal_oldxm;
            }

            public String getGzuserappeal_oldzjhm() {
                return gzuserappeal_oldzjhm;
            }

            public void setGzuserappeal_oldzjhm(String gzuserappeal_oldzjhm) {
                this.gzuserappeal_oldzjhm = gzuserappeal_oldzjhm;
            }

            public String getGzuserappeal_phone() {
                return gzuserappeal_phone;
            }

            public void setGzuserappeal_phone(String gzuserappeal_phone) {
                this.gzuserappeal_phone = gzuserappeal_phone;
            }

            public String getGzuserappeal_czrxm() {
                return gzuserappeal_czrxm;
            }

            public void setGzuserappeal_czrxm(String gzuserappeal_czrxm) {
                this.gzuserappeal_czrxm = gzuserappeal_czrxm;
            }

            public String getGzuserappeal_czrlxfs() {
                return gzuserappeal_czrlxfs;
            }

            public void setGzuserappeal_czrlxfs(String gzuserappeal_czrlxfs) {
                this.gzuserappeal_czrlxfs = gzuserappeal_czrlxfs;
            }

            public String getGzuserappeal_ms() {
                return gzuserappeal_ms;
            }

            public void setGzuserappeal_ms(String gzuserappeal_ms) {
                this.gzuserappeal_ms = gzuserappeal_ms;
            }

            public int getGzuserappeal_sslx() {
                return gzuserappeal_sslx;
            }

            public void setGzuserappeal_sslx(int gzuserappeal_sslx) {
                this.gzuserappeal_sslx = gzuserappeal_sslx;
            }

            public int getGzuserappeal_zt() {
                return gzuserappeal_zt;
            }

            public void setGzuserappeal_zt(int gzuserappeal_zt) {
                this.gzuserappeal_zt = gzuserappeal_zt;
            }

            public String getGzuserappeal_zmphoto() {
                return gzuserappeal_zmphoto;
            }

            public void setGzuserappeal_zmphoto(String gzuserappeal_zmphoto) {
                this.gzuserappeal_zmphoto = gzuserappeal_zmphoto;
            }

            public String getGzuserappeal_fmphoto() {
                return gzuserappeal_fmphoto;
            }

            public void setGzuserappeal_fmphoto(String gzuserappeal_fmphoto) {
                this.gzuserappeal_fmphoto = gzuserappeal_fmphoto;
            }

            public String getGzuserappeal_czsj() {
                return gzuserappeal_czsj;
            }

            public void setGzuserappeal_czsj(String gzuserappeal_czsj) {
                this.gzuserappeal_czsj = gzuserappeal_czsj;
            }

            public String getGzuserappeal_cjsj() {
                return gzuserappeal_cjsj;
            }

            public void setGzuserappeal_cjsj(String gzuserappeal_cjsj) {
                this.gzuserappeal_cjsj = gzuserappeal_cjsj;
            }

            public int getGzuserappeal_order() {
                return gzuserappeal_order;
            }

            public void setGzuserappeal_order(int gzuserappeal_order) {
                this.gzuserappeal_order = gzuserappeal_order;
            }

            public String getGzuserappeal_structmc() {
                return gzuserappeal_structmc;
            }

            public void setGzuserappeal_structmc(String gzuserappeal_structmc) {
                this.gzuserappeal_structmc = gzuserappeal_structmc;
            }

            public String getGzuserappeal_zjhm() {
                return gzuserappeal_zjhm;
            }

            public void setGzuserappeal_zjhm(String gzuserappeal_zjhm) {
                this.gzuserappeal_zjhm = gzuserappeal_zjhm;
            }
        }
    }
}
