/*
 * Holds a response with an integer code, a message and a list of body entries, and each entry
 * carries its own list of content entries, giving three levels of plain getter and setter data.
 * Every level implements Serializable, so the whole tree can travel in a Bundle or Intent extra as
 * long as the lists are serializable at runtime.
 */
package com.dw.dwssp.bean;

import java.io.Serializable;
import java.util.List;

public class AboutEntity implements Serializable {

    /**
     * Fields start as 0 and null and stay so until a setter runs; no getter fills in a default.
     */
    private int code;
    private String msg;
    /**
     * Null until set, so callers that iterate it must check for null first.
     */
    private List<BodyBean> body;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Returns the stored list itself, so changes made through it alter this object.
     */
    public List<BodyBean> getBody() {
        return body;
    }

    public void setBody(List<BodyBean> body) {
        this.body = body;
    }

    /**
     * One body entry; it is static, so it can be built and serialized without an AboutEntity
     * instance.
     */
    public static class BodyBean implements Serializable {

        private String gybt_mc;
        /**
         * gybt_no and gybtid are distinct fields with separate accessors; nothing here keeps them
         * related.
         */
        private String gybt_no;
        private String gybtid;
        private String tableName;
        /**
         * prefixName, tableName and entityViewName also appear in BtnrListBean, but the two
         * classes share no type, so each is set separately.
         */
        private String prefixName;
        private String gybt_gxsj;
        private String entityViewName;
        private String gybt_cjsj;
        /**
         * Each body entry owns its own content list; the setter stores the given reference, so
         * later changes to that list show through the getter.
         */
        private List<BtnrListBean> btnrList;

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

        public String getGybtid() {
            return gybtid;
        }

        public void setGybtid(String gybtid) {
            this.gybtid = gybtid;
        }

        public String getGybt_no() {
            return gybt_no;
        }

        public void setGybt_no(String gybt_no) {
            this.gybt_no = gybt_no;
        }

        public String getGybt_mc() {
            return gybt_mc;
        }

        public void setGybt_mc(String gybt_mc) {
            this.gybt_mc = gybt_mc;
        }

        public String getGybt_cjsj() {
            return gybt_cjsj;
        }

        public void setGybt_cjsj(String gybt_cjsj) {
            this.gybt_cjsj = gybt_cjsj;
        }

        public String getGybt_gxsj() {
            return gybt_gxsj;
        }

        public void setGybt_gxsj(String gybt_gxsj) {
            this.gybt_gxsj = gybt_gxsj;
        }

        public List<BtnrListBean> getBtnrList() {
            return btnrList;
        }

        public void setBtnrList(List<BtnrListBean> btnrList) {
            this.btnrList = btnrList;
        }

        /**
         * Innermost level, static and Serializable like its parents, so a single content entry can
         * be passed on alone.
         */
        public static class BtnrListBean implements Serializable {

            /**
             * All ten fields are Strings; nothing here parses or checks their format, so that is
             * left to callers.
             */
            private String btnr_mc;
            private String btnr_url;
            private String btnr_no;
            private String btnr_gybtid;
            private String tableName;
            private String prefixName;
            private String btnr_gxsj;
            private String btnrid;
            private String entityViewName;
            private String btnr_cjsj;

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

            public String getBtnrid() {
                return btnrid;
            }

            public void setBtnrid(String btnrid) {
                this.btnrid = btnrid;
            }

            public String getBtnr_gybtid() {
                return btnr_gybtid;
            }

            public void setBtnr_gybtid(String btnr_gybtid) {
                this.btnr_gybtid = btnr_gybtid;
            }

            public String getBtnr_no() {
                return btnr_no;
            }

            public void setBtnr_no(String btnr_no) {
                this.btnr_no = btnr_no;
            }

            public String getBtnr_mc() {
                return btnr_mc;
            }

            public void setBtnr_mc(String btnr_mc) {
                this.btnr_mc = btnr_mc;
            }

            public String getBtnr_cjsj() {
                return btnr_cjsj;
            }

            public void setBtnr_cjsj(String btnr_cjsj) {
                this.btnr_cjsj = btnr_cjsj;
            }

            public String getBtnr_gxsj() {
                return btnr_gxsj;
            }

            public void setBtnr_gxsj(String btnr_gxsj) {
                this.btnr_gxsj = btnr_gxsj;
            }

            public String getBtnr_url() {
                return btnr_url;
            }

            public void setBtnr_url(String btnr_url) {
                this.btnr_url = btnr_url;
            }
        }
    }
}
