/*
 * Holds a result with a success flag, a message and a list of entries, and each entry nests one
 * configuration record of names, values, ids and an order number. Only the innermost
 * SysmSyscfgBean implements Serializable; the outer two classes do not, so they cannot be
 * serialized as Serializable objects. All members are plain getters and setters with no checks.
 */
package com.dw.dwssp.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 经纬度返回的结果
 */

public class CoordinateResult {

    /**
     * Defaults to false, so a result whose setter was never called reads as unsuccessful.
     */
    private boolean success;
    private String message;
    /**
     * Null until setObject runs; getObject then returns that same list reference.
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

    /**
     * One list entry; it is static, so instances need no CoordinateResult.
     */
    public static class ObjectBean {

        /**
         * The field name is capitalised and kept as it stands; it is null until setSysmSyscfg
         * runs.
         */
        private SysmSyscfgBean SysmSyscfg;
        /**
         * This entry's success flag is separate from the outer one; both default to false and
         * neither is derived from the other.
         */
        private boolean success;
        /**
         * syscfg_no appears both here and in SysmSyscfgBean, and nothing keeps the two copies
         * equal.
         */
        private String syscfg_no;

        public String getSyscfg_no() {
            return syscfg_no;
        }

        public void setSyscfg_no(String syscfg_no) {
            this.syscfg_no = syscfg_no;
        }

        public boolean isSuccess() {
            return success;
        }

        public void setSuccess(boolean success) {
            this.success = success;
        }

        public SysmSyscfgBean getSysmSyscfg() {
            return SysmSyscfg;
        }

        public void setSysmSyscfg(SysmSyscfgBean SysmSyscfg) {
            this.SysmSyscfg = SysmSyscfg;
        }

        /**
         * Static and Serializable, so a configuration record can be passed on alone, without the
         * outer result.
         */
        public static class SysmSyscfgBean implements Serializable {

            private String syscfg_no;
            /**
             * The int fields syscfg_appid, syscfg_order, syscfg_ywlbid and syscfgid read 0 when
             * never set, so 0 cannot be told apart from a missing value here.
             */
            private int syscfg_appid;
            private String syscfg_mc;
            private String syscfg_value;
            /**
             * Only stored here; nothing in this class sorts by it.
             */
            private int syscfg_order;
            private String prefixName;
            private int syscfg_ywlbid;
            private String app_mc;
            private String tableName;
            private String entityViewName;
            private String ywlb_mc;
            private int syscfgid;

            public String getApp_mc() {
                return app_mc;
            }

            public void setApp_mc(String app_mc) {
                this.app_mc = app_mc;
            }

            public String getEntityViewName() {
                return entityViewName;
            }

            public void setEntityViewName(String entityViewName) {
                this.entityViewName = entityViewName;
            }

            public String getPrefixName() {
                return prefixName;
            }

            public void setPrefixName(String prefixName) {
                this.prefixName = prefixName;
            }

            public int getSyscfg_appid() {
                return syscfg_appid;
            }

            public void setSyscfg_appid(int syscfg_appid) {
                this.syscfg_appid = syscfg_appid;
            }

            public String getSyscfg_mc() {
                return syscfg_mc;
            }

            public void setSyscfg_mc(String syscfg_mc) {
                this.syscfg_mc = syscfg_mc;
            }

            public String getSyscfg_no() {
                return syscfg_no;
            }

            public void setSyscfg_no(String syscfg_no) {
                this.syscfg_no = syscfg_no;
            }

            public int getSyscfg_order() {
                return syscfg_order;
            }

            public void setSyscfg_order(int syscfg_order) {
                this.syscfg_order = syscfg_order;
            }

            public String getSyscfg_value() {
                return syscfg_value;
            }

            public void setSyscfg_value(String syscfg_value) {
                this.syscfg_value = syscfg_value;
            }

            public int getSyscfg_ywlbid() {
                return syscfg_ywlbid;
            }

            public void setSyscfg_ywlbid(int syscfg_ywlbid) {
                this.syscfg_ywlbid = syscfg_ywlbid;
            }

            public int getSyscfgid() {
                return syscfgid;
            }

            public void setSyscfgid(int syscfgid) {
                this.syscfgid = syscfgid;
            }

            public String getTableName() {
                return tableName;
            }

            public void setTableName(String tableName) {
                this.tableName = tableName;
            }

            public String getYwlb_mc() {
                return ywlb_mc;
            }

            public void setYwlb_mc(String ywlb_mc) {
                this.ywlb_mc = ywlb_mc;
            }
        }
    }
}
