/*
 * Holds the identifiers of one task node together with a list of log entries, each of which can
 * carry two lists of ZdFileList file records. A caller builds the outer bean, then fills
 * tasknode_xh and attaches the entry list through setters; nothing here validates, orders or
 * deduplicates the entries. Both this class and its nested entry type implement Serializable, and
 * every field they declare is a String, a primitive, or an ArrayList of a Serializable bean, so
 * the whole graph can be written with Java serialization. Getters hand back the stored lists
 * themselves, so edits made through them change the bean.
 */
package com.dw.dwssp.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class TaskNodeSubmitBean implements BaseQuery, Serializable {
    /**
     * Left null by the no-argument constructor and set by the two-argument one, together with
     * tasknode_taskgjid.
     */
    private String tasknodeid;

    private String tasknode_taskgjid;
    /**
     * Neither constructor sets this, so it stays null until setTasknode_xh is called.
     */
    private String tasknode_xh;

    /**
     * Typed as ArrayList rather than List, so the setter accepts only an ArrayList; it is null
     * until set, so code iterating it must check for null first.
     */
    private ArrayList<MapTasknodetypelogListBean> mapTasknodexcbzlogList;


    /**
     * Leaves every field null, so each value must come from a setter.
     */
    public TaskNodeSubmitBean() {

    }

    /**
     * Sets only the two identifiers; tasknode_xh and the entry list remain null.
     */
    public TaskNodeSubmitBean(String tasknodeid, String tasknode_taskgjid) {
        this.tasknodeid = tasknodeid;
        this.tasknode_taskgjid = tasknode_taskgjid;
    }

    public String getTasknodeid() {
        return tasknodeid;
    }

    public void setTasknodeid(String tasknodeid) {
        this.tasknodeid = tasknodeid;
    }

    public String getTasknode_taskgjid() {
        return tasknode_taskgjid;
    }

    public void setTasknode_taskgjid(String tasknode_taskgjid) {
        this.tasknode_taskgjid = tasknode_taskgjid;
    }

    public String getTasknode_xh() {
        return tasknode_xh;
    }

    public void setTasknode_xh(String tasknode_xh) {
        this.tasknode_xh = tasknode_xh;
    }

    /**
     * Returns the stored list, not a copy, so adding or removing entries through it changes what
     * this bean holds.
     */
    public ArrayList<MapTasknodetypelogListBean> getMapTasknodexcbzlogList() {
        return mapTasknodexcbzlogList;
    }

    /**
     * Stores the caller's list by reference, so later changes the caller makes to that list show
     * up here too.
     */
    public void setMapTasknodexcbzlogList(ArrayList<MapTasknodetypelogListBean> mapTasknodexcbzlogList) {
        this.mapTasknodexcbzlogList = mapTasknodexcbzlogList;
    }

    /**
     * One log entry under the node. Being static, it keeps no link to an enclosing
     * TaskNodeSubmitBean, so entries can be built and serialized on their own. Most fields share
     * the tasknodexcbzlog_ prefix, while localTitle, isAbnormal, hasFj and fjFileList fall outside
     * it.
     */
    public static class MapTasknodetypelogListBean implements Serializable {

        private String tasknodexcbzlog_tasknodexcbzid;
        private String tasknodexcbzlog_xh;
        private String tasknodexcbzlog_shiftid;
        private String tasknodexcbzlog_tasknodeid;
        private String tasknodexcbzlog_tasknodems;
        private String tasknodexcbzlog_account;
        private String tasknodexcbzlog_xm;
        private String tasknodexcbzlog_structid;
        private String tasknodexcbzlog_roleid;
        private String tasknodexcbzlog_content;
        /**
         * An int, so an entry whose value was never set reads as 0 rather than null; the same
         * holds for tasknodexcbzlog_zt below.
         */
        private int tasknodexcbzlog_wzzt;
        /**
         * x and y are held as Strings, not numbers, so any arithmetic on them needs parsing first,
         * and an unset value is null.
         */
        private String tasknodexcbzlog_x;
        private String tasknodexcbzlog_y;
        private String tasknodexcbzlog_dz;
        private String tasknodexcbzlog_tasknodexcbzcontent;
        private int tasknodexcbzlog_zt;
        /**
         * One of two file lists on an entry; both hold ZdFileList records and both start null.
         */
        private ArrayList<ZdFileList> zdFileList;

        private String localTitle;
        // 用于正常读数节点,正式提交时,判断是否是异常 本地使用
        private boolean isAbnormal;
        // 是否有附件
        private boolean hasFj;
        /**
         * Second ZdFileList list, kept apart from zdFileList; hasFj is a separate flag and nothing
         * here keeps it in step with whether this list is null or empty.
         */
        private ArrayList<ZdFileList> fjFileList;

        public String getTasknodexcbzlog_tasknodexcbzid() {
            return tasknodexcbzlog_tasknodexcbzid;
        }

        public void setTasknodexcbzlog_tasknodexcbzid(String tasknodexcbzlog_tasknodexcbzid) {
            this.tasknodexcbzlog_tasknodexcbzid = tasknodexcbzlog_tasknodexcbzid;
        }

        public String getTasknodexcbzlog_xh() {
            return tasknodexcbzlog_xh;
        }

        public void setTasknodexcbzlog_xh(String tasknodexcbzlog_xh) {
            this.tasknodexcbzlog_xh = tasknodexcbzlog_xh;
        }

        public String getTasknodexcbzlog_shiftid() {
            return tasknodexcbzlog_shiftid;
        }

        public void setTasknodexcbzlog_shiftid(String tasknodexcbzlog_shiftid) {
            this.tasknodexcbzlog_shiftid = tasknodexcbzlog_shiftid;
        }

        public String getTasknodexcbzlog_tasknodeid() {
            return tasknodexcbzlog_tasknodeid;
        }

        public void setTasknodexcbzlog_tasknodeid(String tasknodexcbzlog_tasknodeid) {
            this.tasknodexcbzlog_tasknodeid = tasknodexcbzlog_tasknodeid;
        }

        public String getTasknodexcbzlog_tasknodems() {
            return tasknodexcbzlog_tasknodems;
        }

        public void setTasknodexcbzlog_tasknodems(String tasknodexcbzlog_tasknodems) {
            this.tasknodexcbzlog_tasknodems = tasknodexcbzlog_tasknodems;
        }

        public String getTasknodexcbzlog_account() {
            return tasknodexcbzlog_account;
        }

        public void setTasknodexcbzlog_account(String tasknodexcbzlog_account) {
            this.tasknodexcbzlog_account = tasknodexcbzlog_account;
        }

        public String getTasknodexcbzlog_xm() {
            return tasknodexcbzlog_xm;
        }

        public void setTasknodexcbzlog_xm(String tasknodexcbzlog_xm) {
            this.tasknodexcbzlog_xm = tasknodexcbzlog_xm;
        }

        public String getTasknodexcbzlog_structid() {
            return tasknodexcbzlog_structid;
        }

        public void setTasknodexcbzlog_structid(String tasknodexcbzlog_structid) {
            this.tasknodexcbzlog_structid = tasknodexcbzlog_structid;
        }

        public String getTasknodexcbzlog_roleid() {
            return tasknodexcbzlog_roleid;
        }

        public void setTasknodexcbzlog_roleid(String tasknodexcbzlog_roleid) {
            this.tasknodexcbzlog_roleid = tasknodexcbzlog_roleid;
        }

        public String getTasknodexcbzlog_content() {
            return tasknodexcbzlog_content;
        }

        public void setTasknodexcbzlog_content(String tasknodexcbzlog_content) {
            this.tasknodexcbzlog_content = tasknodexcbzlog_content;
        }

        public int getTasknodexcbzlog_wzzt() {
            return tasknodexcbzlog_wzzt;
        }

        public void setTasknodexcbzlog_wzzt(int tasknodexcbzlog_wzzt) {
            this.tasknodexcbzlog_wzzt = tasknodexcbzlog_wzzt;
        }

        public String getTasknodexcbzlog_x() {
            return tasknodexcbzlog_x;
        }

        public void setTasknodexcbzlog_x(String tasknodexcbzlog_x) {
            this.tasknodexcbzlog_x = tasknodexcbzlog_x;
        }

        public String getTasknodexcbzlog_y() {
            return tasknodexcbzlog_y;
        }

        public void setTasknodexcbzlog_y(String tasknodexcbzlog_y) {
            this.tasknodexcbzlog_y = tasknodexcbzlog_y;
        }

        public String getTasknodexcbzlog_dz() {
            return tasknodexcbzlog_dz;
        }

        public void setTasknodexcbzlog_dz(String tasknodexcbzlog_dz) {
            this.tasknodexcbzlog_dz = tasknodexcbzlog_dz;
        }

        public String getTasknodexcbzlog_tasknodexcbzcontent() {
            return tasknodexcbzlog_tasknodexcbzcontent;
        }

        public void setTasknodexcbzlog_tasknodexcbzcontent(String tasknodexcbzlog_tasknodexcbzcontent) {
            this.tasknodexcbzlog_tasknodexcbzcontent = tasknodexcbzlog_tasknodexcbzcontent;
        }

        public int getTasknodexcbzlog_zt() {
            return tasknodexcbzlog_zt;
        }

        public void setTasknodexcbzlog_zt(int tasknodexcbzlog_zt) {
            this.tasknodexcbzlog_zt = tasknodexcbzlog_zt;
        }

        public ArrayList<ZdFileList> getZdFileList() {
            return zdFileList;
        }

        public void setZdFileList(ArrayList<ZdFileList> zdFileList) {
            this.zdFileList = zdFileList;
        }

        public String getLocalTitle() {
            return localTitle;
        }

        public void setLocalTitle(String localTitle) {
            this.localTitle = localTitle;
        }

        /**
         * The accessor pair follows a property named abnormal while the field is named isAbnormal,
         * so a mapper that reads fields sees isAbnormal and one that reads accessors sees
         * abnormal.
         */
        public boolean isAbnormal() {
            return isAbnormal;
        }

        public void setAbnormal(boolean abnormal) {
            isAbnormal = abnormal;
        }

        public boolean isHasFj() {
            return hasFj;
        }

        /**
         * Only records the flag; setting it neither creates nor clears fjFileList.
         */
        public void setHasFj(boolean hasFj) {
            this.hasFj = hasFj;
        }

        public ArrayList<ZdFileList> getFjFileList() {
            return fjFileList;
        }

        public void setFjFileList(ArrayList<ZdFileList> fjFileList) {
            this.fjFileList = fjFileList;
        }
    }
}
