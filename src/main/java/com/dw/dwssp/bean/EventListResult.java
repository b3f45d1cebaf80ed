/*
 * Holds one paged list response as plain data: a success flag and message at the top, an
 * ObjectBean with paging counters and a list of RecordsBean rows, and per-row nested objects and
 * lists. None of the types computes, validates or links any value; every getter returns exactly
 * what the matching setter last stored, or the Java default when nothing was set. A caller fills
 * the tree top-down, or a mapper does, and readers walk it back down through
 * getObject().getRecords(). Because nothing enforces consistency, whoever sets the fields decides
 * whether the counters, lists and paired fields agree.
 */
package com.dw.dwssp.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape. Adding, removing
 * or retyping a field here changes that value, and instances serialized before the change then
 * fail to deserialize.
 */
public class EventListResult implements Serializable {

    /**
     * A fresh instance reports false here until setSuccess(true) is called, so an unfilled result
     * reads the same as a failed one.
     */
    private boolean success;
    private String message;
    /**
     * Stays null until setObject is called, so a chain such as getObject().getRecords() throws
     * NullPointerException on a result that carries no payload; check it first.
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
     * Adds the paging counters and the record list on top of whatever BaseObject supplies. Being a
     * static nested class, it can be created on its own as new EventListResult.ObjectBean()
     * without an outer instance.
     */
    public static class ObjectBean extends BaseObject{

        /**
         * The seven counters are independent ints that default to 0. Nothing here derives one from
         * another, so setting pageSize to 10 and rowCount to 25 leaves pageCount at 0 until it is
         * set explicitly.
         */
        private int rowCount;
        private int pageCount;
        private int pageSize;
        private int pageNow;
        private int startRowNumber;
        private int endRowNumber;
        private int indexRowNumber;
        /**
         * Null until set, which differs from an empty page. Check for null before iterating, since
         * a loop over a null list throws NullPointerException.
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

        public int getStartRowNumber() {
            return startRowNumber;
        }

        public void setStartRowNumber(int startRowNumber) {
            this.startRowNumber = startRowNumber;
        }

        public int getEndRowNumber() {
            return endRowNumber;
        }

        public void setEndRowNumber(int endRowNumber) {
            this.endRowNumber = endRowNumber;
        }

        public int getIndexRowNumber() {
            return indexRowNumber;
        }

        public void setIndexRowNumber(int indexRowNumber) {
            this.indexRowNumber = indexRowNumber;
        }

        public List<RecordsBean> getRecords() {
            return records;
        }

        /**
         * Stores the caller's list reference as is, so later changes to that list through either
         * the caller or getRecords() are seen by both.
         */
        public void setRecords(List<RecordsBean> records) {
            this.records = records;
        }

        /**
         * One row of the list. It is static and so can be built with new
         * EventListResult.ObjectBean.RecordsBean() and filled field by field.
         */
        public static class RecordsBean {

            private String eventid;
            private String event_no;
            private String event_defno;
            private String event_lcslid;
            /**
             * The int fields in this bean default to 0, so a getter returning 0 cannot tell an
             * unset field from one explicitly set to 0.
             */
            private int event_structid;
            private String event_account;
            private String event_xm;
            private String event_userphoto;
            private String event_dz;
            private int event_ly;
            /**
             * event_zt and event_ztmc are separate fields with no link in this code, and setting
             * one leaves the other unchanged; the same holds for event_sfyx and event_sfyxmc.
             */
            private int event_zt;
            private int event_sfyx;
            private String event_title;
            private String event_sanjflmc;
            private String event_sijflmc;
            private String event_content;
            private String event_dsrxx;
            private String event_afsj;
            private String event_slsj;
            private String event_gxsj;

            private String taskid;
            /**
             * Declared as ArrayList, not List, so the setter accepts only an ArrayList or a
             * subclass; passing a plain List such as the result of List.of does not compile
             * without copying it into an ArrayList.
             */
            private ArrayList<String>  nowstructroleidList;
            private String def_mc;
            private String struct_qymc;
            private String role_mc;
            private String event_ztmc;
            private String event_sfyxmc;
            private String event_djmc;
            private int event_sfdb;
            private int event_sfcb;
            private String event_csrxm;
            /**
             * The field and its accessors spell the name sysmEventkz with a lowercase k, while the
             * type is SysmEventKz. Anything that maps by property name sees sysmEventkz.
             */
            private SysmEventKz sysmEventkz;

            /**
             * Uses the same ZdFileList element type as EventLogDetailsResult.ObjectBean, so file
             * entries can be shared between the two beans without conversion.
             */
            private List<ZdFileList> zdFileList;

            private SysmEventcoordinate sysmEventcoordinate;
            /**
             * These three use wrapper types, so unlike the int fields they default to null. On a
             * fresh row, getEventlike_num() returns null while getEvent_zt() returns 0.
             */
            private Boolean logingzuser_iflike;
            private Integer eventcomment_num;
            private Integer eventlike_num;
            private ArrayList<SysmBqglList> sysmBqglList;
            /**
             * The field name says comment list, but the elements are CommentBean. Like
             * sysmBqglList, it is typed as ArrayList, so its setter needs an ArrayList.
             */
            private ArrayList<CommentBean> sysmEventcommentList;

            public String getEventid() {
                return eventid;
            }

            public void setEventid(String eventid) {
                this.eventid = eventid;
            }

            public String getEvent_no() {
                return event_no;
            }

            public void setEvent_no(String event_no) {
                this.event_no = event_no;
            }

            public String getEvent_defno() {
                return event_defno;
            }

            public void setEvent_defno(String event_defno) {
                this.event_defno = event_defno;
            }

            public String getEvent_lcslid() {
                return event_lcslid;
            }

            public void setEvent_lcslid(String event_lcslid) {
                this.event_lcslid = event_lcslid;
            }

            public int getEvent_structid() {
                return event_structid;
            }

            public void setEvent_structid(int event_structid) {
                this.event_structid = event_structid;
            }

            public String getEvent_account() {
                return event_account;
            }

            public void setEvent_account(String event_account) {
                this.event_account = event_account;
            }

            public String getEvent_xm() {
                return event_xm;
            }

            public void setEvent_xm(String event_xm) {
                this.event_xm = event_xm;
            }

            public String getEvent_userphoto() {
                return event_userphoto;
            }

            public void setEvent_userphoto(String event_userphoto) {
                this.event_userphoto = event_userphoto;
            }

            public String getEvent_dz() {
                return event_dz;
            }

            public void setEvent_dz(String event_dz) {
                this.event_dz = event_dz;
            }

            public int getEvent_ly() {
                return event_ly;
            }

            public void setEvent_ly(int event_ly) {
                this.event_ly = event_ly;
            }

            public int getEvent_zt() {
                return event_zt;
            }

            public void setEvent_zt(int event_zt) {
                this.event_zt = event_zt;
            }

            public int getEvent_sfyx() {
                return event_sfyx;
            }

            public void setEvent_sfyx(int event_sfyx) {
                this.event_sfyx = event_sfyx;
            }

            public String getEvent_title() {
                return event_title;
            }

            public void setEvent_title(String event_title) {
                this.event_title = event_title;
            }

            public String getEvent_sanjflmc() {
                return event_sanjflmc;
            }

            public void setEvent_sanjflmc(String event_sanjflmc) {
                this.event_sanjflmc = event_sanjflmc;
            }

            public String getEvent_sijflmc() {
                return event_sijflmc;
            }

            public void setEvent_sijflmc(String event_sijflmc) {
                this.event_sijflmc = event_sijflmc;

            }

            public String getEvent_content() {
                return event_content;
            }

            public void setEvent_content(String event_content) {
                this.event_content = event_content;
            }

            public String getEvent_dsrxx() {
                return event_dsrxx;
            }

            public void setEvent_dsrxx(String event_dsrxx) {
                this.event_dsrxx = event_dsrxx;
            }

            public String getEvent_afsj() {
                return event_afsj;
            }

            public void setEvent_afsj(String event_afsj) {
                this.event_afsj = event_afsj;
            }

            public String getEvent_slsj() {
                return event_slsj;
            }

            public void setEvent_slsj(String event_slsj) {
                this.event_slsj = event_slsj;
            }

            public String getEvent_gxsj() {
                return event_gxsj;
            }

            public void setEvent_gxsj(String event_gxsj) {
                this.event_gxsj = event_gxsj;
            }

            public String getTaskid() {
                return taskid;
            }

            public void setTaskid(String taskid) {
                this.taskid = taskid;
            }

            /**
             * Returns the stored list itself, not a copy, so adding to it changes this row.
             */
            public ArrayList<String> getNowstructroleidList() {
                return nowstructroleidList;
            }

            public void setNowstructroleidList(ArrayList<String> nowstructroleidList) {
                this.nowstructroleidList = nowstructroleidList;
            }

            public String getDef_mc() {
                return def_mc;
            }

            public void setDef_mc(String def_mc) {
                this.def_mc = def_mc;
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

            public String getEvent_ztmc() {
                return event_ztmc;
            }

            public void setEvent_ztmc(String event_ztmc) {
                this.event_ztmc = event_ztmc;
            }

            public String getEvent_sfyxmc() {
                return event_sfyxmc;
            }

            public void setEvent_sfyxmc(String event_sfyxmc) {
                this.event_sfyxmc = event_sfyxmc;
            }

            public String getEvent_djmc() {
                return event_djmc;
            }

            public void setEvent_djmc(String event_djmc) {
                this.event_djmc = event_djmc;
            }

            public int getEvent_sfdb() {
                return event_sfdb;
            }

            public void setEvent_sfdb(int event_sfdb) {
                this.event_sfdb = event_sfdb;
            }

            public int getEvent_sfcb() {
                return event_sfcb;
            }

            public void setEvent_sfcb(int event_sfcb) {
                this.event_sfcb = event_sfcb;
            }

            public String getEvent_csrxm() {
                return event_csrxm;
            }

            public void setEvent_csrxm(String event_csrxm) {
                this.event_csrxm = event_csrxm;
            }

            public SysmEventKz getSysmEventkz() {
                return sysmEventkz;
            }

            public void setSysmEventkz(SysmEventKz sysmEventkz) {
                this.sysmEventkz = sysmEventkz;
            }

            public List<ZdFileList> getZdFileList() {
                return zdFileList;
            }

            public void setZdFileList(List<ZdFileList> zdFileList) {
                this.zdFileList = zdFileList;
            }

            public SysmEventcoordinate getSysmEventcoordinate() {
                return sysmEventcoordinate;
            }

            public void setSysmEventcoordinate(SysmEventcoordinate sysmEventcoordinate) {
                this.sysmEventcoordinate = sysmEventcoordinate;
            }

            /**
             * Returns a Boolean that may be null. Writing if (row.getLogingzuser_iflike()) unboxes
             * it and throws NullPointerException when unset, so compare with
             * Boolean.TRUE.equals(...) instead.
             */
            public Boolean getLogingzuser_iflike() {
                return logingzuser_iflike;
            }

            public void setLogingzuser_iflike(Boolean logingzuser_iflike) {
                this.logingzuser_iflike = logingzuser_iflike;
            }

            /**
             * May return null. Assigning it to an int, as in int n = row.getEventcomment_num(),
             * unboxes and throws NullPointerException on a row where it was never set.
             */
            public Integer getEventcomment_num() {
                return eventcomment_num;
            }

            public void setEventcomment_num(Integer eventcomment_num) {
                this.eventcomment_num = eventcomment_num;
            }

            public Integer getEventlike_num() {
                return eventlike_num;
            }

            public void setEventlike_num(Integer eventlike_num) {
                this.eventlike_num = eventlike_num;
            }

            public ArrayList<SysmBqglList> getSysmBqglList() {
                return sysmBqglList;
            }

            public void setSysmBqglList(ArrayList<SysmBqglList> sysmBqglList) {
                this.sysmBqglList = sysmBqglList;
            }

            public ArrayList<CommentBean> getSysmEventcommentList() {
                return sysmEventcommentList;
            }

            public void setSysmEventcommentList(ArrayList<CommentBean> sysmEventcommentList) {
                this.sysmEventcommentList = sysmEventcommentList;
            }
        }
    }
}
