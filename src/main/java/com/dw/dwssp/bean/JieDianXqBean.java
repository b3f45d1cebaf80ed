/*
 * Holds one response: a success flag plus a single ObjectBean payload, both Serializable.
 * ObjectBean carries string ids and times, int counters, two doubles, five boolean flags and an
 * ArrayList of TasknodexcbzListBean entries, which are Serializable too. Every member is a plain
 * getter or setter with no checks, copies or derived values. Each value therefore reads back
 * exactly as last set, or as the Java default when never set.
 */
package com.dw.dwssp.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class JieDianXqBean implements Serializable {

    /**
     * Primitive, so a bean built but never filled reads false, and success cannot be told apart
     * from never set.
     */
    private boolean success;
    /**
     * Null until setObject runs. Nothing here ties it to success, so a true flag with a null
     * payload, or the reverse, can occur, and callers must check both.
     */
    private ObjectBean object;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public ObjectBean getObject() {
        return object;
    }

    public void setObject(ObjectBean object) {
        this.object = object;
    }

    /**
     * Payload type. Its setters store values unchanged, so any validation of ids, times or ranges
     * is up to the caller.
     */
    public static class ObjectBean implements Serializable {

        private String tasknodeid;
        private String tasknode_taskgjid;
        /**
         * Int, so an unset value reads 0 rather than null.
         */
        private int tasknode_xh;
        private String tasknode_ms;
        /**
         * Doubles default to 0.0, so an unset pair cannot be told apart from a pair that was set
         * to 0.0 and 0.0.
         */
        private double tasknode_x;
        private double tasknode_y;
        private String tasknode_dz;
        /**
         * Times are kept as raw strings; nothing in this class parses, compares or checks their
         * format.
         */
        private String tasknode_cjsj;
        private String tasknode_czsj;
        private String tasknode_bz;
        /**
         * All five flags default to false when never set.
         */
        private boolean tasknode_sfxz;
        private boolean tasknode_sfyc;
        private boolean tasknode_sfzrbm;
        private boolean tasknode_sfshift;
        private boolean tasknode_sfeventfl;
        /**
         * Int, 0 when unset, with no range enforced by the setter.
         */
        private int tasknode_sqzt;
        /**
         * Declared as ArrayList, a Serializable class, and its elements are Serializable, so this
         * field does not stop ObjectBean from being serialized.
         */
        private ArrayList<TasknodexcbzListBean> tasknodexcbzList;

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

        public int getTasknode_xh() {
            return tasknode_xh;
        }

        public void setTasknode_xh(int tasknode_xh) {
            this.tasknode_xh = tasknode_xh;
        }

        public String getTasknode_ms() {
            return tasknode_ms;
        }

        public void setTasknode_ms(String tasknode_ms) {
            this.tasknode_ms = tasknode_ms;
        }

        public double getTasknode_x() {
            return tasknode_x;
        }

        public void setTasknode_x(double tasknode_x) {
            this.tasknode_x = tasknode_x;
        }

        public double getTasknode_y() {
            return tasknode_y;
        }

        public void setTasknode_y(double tasknode_y) {
            this.tasknode_y = tasknode_y;
        }

        public String getTasknode_dz() {
            return tasknode_dz;
        }

        public void setTasknode_dz(String tasknode_dz) {
            this.tasknode_dz = tasknode_dz;
        }

        public String getTasknode_cjsj() {
            return tasknode_cjsj;
        }

        public void setTasknode_cjsj(String tasknode_cjsj) {
            this.tasknode_cjsj = tasknode_cjsj;
        }

        public String getTasknode_czsj() {
            return tasknode_czsj;
        }

        public void setTasknode_czsj(String tasknode_czsj) {
            this.tasknode_czsj = tasknode_czsj;
        }

        public String getTasknode_bz() {
            return tasknode_bz;
        }

        public void setTasknode_bz(String tasknode_bz) {
            this.tasknode_bz = tasknode_bz;
        }

        public boolean isTasknode_sfxz() {
            return tasknode_sfxz;
        }

        public void setTasknode_sfxz(boolean tasknode_sfxz) {
            this.tasknode_sfxz = tasknode_sfxz;
        }

        public boolean isTasknode_sfyc() {
            return tasknode_sfyc;
        }

        public void setTasknode_sfyc(boolean tasknode_sfyc) {
            this.tasknode_sfyc = tasknode_sfyc;
        }

        public boolean isTasknode_sfzrbm() {
            return tasknode_sfzrbm;
        }

        public void setTasknode_sfzrbm(boolean tasknode_sfzrbm) {
            this.tasknode_sfzrbm = tasknode_sfzrbm;
        }

        public boolean isTasknode_sfshift() {
            return tasknode_sfshift;
        }

        public void setTasknode_sfshift(boolean tasknode_sfshift) {
            this.tasknode_sfshift = tasknode_sfshift;
        }

        public boolean isTasknode_sfeventfl() {
            return tasknode_sfeventfl;
        }

        public void setTasknode_sfeventfl(boolean tasknode_sfeventfl) {
            this.tasknode_sfeventfl = tasknode_sfeventfl;
        }

        public int getTasknode_sqzt() {
            return tasknode_sqzt;
        }

        public void setTasknode_sqzt(int tasknode_sqzt) {
            this.tasknode_sqzt = tasknode_sqzt;
        }

        /**
         * Returns the stored list itself, typed as List. Adding or removing through it changes
         * this bean, and it is null until the setter runs.
         */
        public List<TasknodexcbzListBean> getTasknodexcbzList() {
            return tasknodexcbzList;
        }

        /**
         * Takes ArrayList, not List, so a result of List.of or Arrays.asList must first be
         * wrapped, e.g. new ArrayList<>(list). The reference is stored without copying.
         */
        public void setTasknodexcbzList(ArrayList<TasknodexcbzListBean> tasknodexcbzList) {
            this.tasknodexcbzList = tasknodexcbzList;
        }

        /**
         * Element of the payload list; like its parent, each setter stores its argument unchanged.
         */
        public static class TasknodexcbzListBean implements Serializable {

            private String tasknodexcbzid;
            private String tasknodexcbz_tasknodeid;
            /**
             * Int, 0 when unset. Nothing here orders the list by it, so list order is whatever the
             * caller built.
             */
            private int tasknodexcbz_xh;
            private String tasknodexcbz_content;
            private String tasknodexcbz_czsj;

            public String getTasknodexcbzid() {
                return tasknodexcbzid;
            }

            public void setTasknodexcbzid(String tasknodexcbzid) {
                this.tasknodexcbzid = tasknodexcbzid;
            }

            public String getTasknodexcbz_tasknodeid() {
                return tasknodexcbz_tasknodeid;
            }

            public void setTasknodexcbz_tasknodeid(String tasknodexcbz_tasknodeid) {
                this.tasknodexcbz_tasknodeid = tasknodexcbz_tasknodeid;
            }

            public int getTasknodexcbz_xh() {
                return tasknodexcbz_xh;
            }

            public void setTasknodexcbz_xh(int tasknodexcbz_xh) {
                this.tasknodexcbz_xh = tasknodexcbz_xh;
            }

            public String getTasknodexcbz_content() {
                return tasknodexcbz_content;
            }

            public void setTasknodexcbz_content(String tasknodexcbz_content) {
                this.tasknodexcbz_content = tasknodexcbz_content;
            }

            public String getTasknodexcbz_czsj() {
                return tasknodexcbz_czsj;
            }

            public void setTasknodexcbz_czsj(String tasknodexcbz_czsj) {
                this.tasknodexcbz_czsj = tasknodexcbz_czsj;
            }
        }
    }
}
