/*
 * Describes a result holding a success flag, a message and a list of ObjectBean entries. Each
 * entry has its own mb_no, its own success flag and a tree of ZdMbArrayBean nodes. Nodes nest
 * through their child list and also carry selection state: a flag, one selected node and a list of
 * selected nodes. Nothing here links or checks these values; each is stored and returned as given.
 */
package com.dw.dwssp.bean;

import java.util.List;

public class MbResult {

    private boolean success;
    private String message;
    /**
     * Null until set; the getter returns the stored list itself, not a copy.
     */
    private List<ObjectBean> object;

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

    public List<ObjectBean> getObject() {
        return object;
    }

    public void setObject(List<ObjectBean> object) {
        this.object = object;
    }

    public static class ObjectBean {

        private String mb_no;
        /**
         * Per-entry flag, separate from the outer success; both default to false.
         */
        private boolean success;
        private List<ZdMbArrayBean> zdMbArray;


        public String getMb_no() {
            return mb_no;
        }

        public void setMb_no(String mb_no) {
            this.mb_no = mb_no;
        }

        public boolean isSuccess() {
            return success;
        }

        public void setSuccess(boolean success) {
            this.success = success;
        }

        public List<ZdMbArrayBean> getZdMbArray() {
            return zdMbArray;
        }

        public void setZdMbArray(List<ZdMbArrayBean> zdMbArray) {
            this.zdMbArray = zdMbArray;
        }

        public static class ZdMbArrayBean {

            private String mb_mc;
            private String mb_no;
            private int mb_bj;
            /**
             * Same type as the node, so the tree can nest to any depth. Code walking it recurses
             * into each child list, which is null when never set.
             */
            private List<ZdMbArrayBean> child;
            /**
             * No constructor sets these three fields; they stay false or null until their setters
             * run.
             */
            private boolean isSelect;
            private List<ZdMbArrayBean> selectBeans;
            private ZdMbArrayBean selectBean;

            /**
             * Declared so a no-argument constructor stays available, since declaring the
             * three-argument one removes the default.
             */
            public ZdMbArrayBean() {
            }

            /**
             * mb_bj is left at 0 here, and the child list is stored by reference, not copied.
             */
            public ZdMbArrayBean(String mb_mc, String mb_no, List<ZdMbArrayBean> child) {
                this.mb_mc = mb_mc;
                this.mb_no = mb_no;
                this.child = child;
            }

            public String getMb_mc() {
                return mb_mc;
            }

            public void setMb_mc(String mb_mc) {
                this.mb_mc = mb_mc;
            }

            public String getMb_no() {
                return mb_no;
            }

            public void setMb_no(String mb_no) {
                this.mb_no = mb_no;
            }

            public int getMb_bj() {
                return mb_bj;
            }

            public void setMb_bj(int mb_bj) {
                this.mb_bj = mb_bj;
            }

            public List<ZdMbArrayBean> getChild() {
                return child;
            }

            public void setChild(List<ZdMbArrayBean> child) {
                this.child = child;
            }

            public boolean isSelect() {
                return isSelect;
            }

            /**
             * Named setSelect, so together with isSelect the bean property is select.
             */
            public void setSelect(boolean select) {
                isSelect = select;
            }

            public ZdMbArrayBean getSelectBean() {
                return selectBean;
            }

            /**
             * Stores the given reference, which may be a node inside this tree or any other node.
             */
            public void setSelectBean(ZdMbArrayBean selectBean) {
                this.selectBean = selectBean;
            }

            public List<ZdMbArrayBean> getSelectBeans() {
                return selectBeans;
            }

            public void setSelectBeans(List<ZdMbArrayBean> selectBeans) {
                this.selectBeans = selectBeans;
            }
        }
    }
}
