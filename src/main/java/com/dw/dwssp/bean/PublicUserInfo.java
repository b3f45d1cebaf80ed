/*
 * Holds a response as a tree of serializable beans. The top level carries success, message and the
 * strings object and bj, and dataHash leads through sysmGzuser to sysmGzuserkz. No class here does
 * more than store and return its fields, so values come out exactly as set, and nothing ties
 * success to whether dataHash is present. Reference fields stay null until set, so a reader must
 * check dataHash, then sysmGzuser, then sysmGzuserkz before reading a nested field.
 */
package com.dw.dwssp.bean;

import java.io.Serializable;

/**
 * Every nested class also implements Serializable, which Java serialization needs for the whole
 * tree. No serialVersionUID is declared, so the ID is computed from the class shape, and adding or
 * renaming a field makes earlier serialized copies unreadable.
 */
public class PublicUserInfo implements Serializable {

    private String message;
    private DataHashBean dataHash;
    /**
     * Defaults to false, so an instance built without setSuccess reads as unsuccessful.
     */
    private boolean success;
    /**
     * Plain String here, unlike the object field of SsListBean, which is a nested bean.
     */
    private String object;
    private String bj;

    /**
     * Named isSuccess rather than getSuccess, the JavaBeans form for a boolean, so the property
     * name is success.
     */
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

    public DataHashBean getDataHash() {
        return dataHash;
    }

    public void setDataHash(DataHashBean dataHash) {
        this.dataHash = dataHash;
    }

    public String getObject() {
        return object;
    }

    public void setObject(String object) {
        this.object = object;
    }

    public String getBj() {
        return bj;
    }

    public void setBj(String bj) {
        this.bj = bj;
    }

    public static class DataHashBean implements Serializable {

        private SysmGzuserBean sysmGzuser;

        public SysmGzuserBean getSysmGzuser() {
            return sysmGzuser;
        }

        public void setSysmGzuser(SysmGzuserBean sysmGzuser) {
            this.sysmGzuser = sysmGzuser;
        }

        public static class SysmGzuserBean implements Serializable {

            private String gzuserid;
            private String gzuser_phone;
            private String gzuser_xm;
            private String gzuser_zjhm;
            private String gzuser_czsj;
            /**
             * int, so a value never set reads 0 and cannot be told apart from an explicit 0.
             */
            private int gzuser_order;
            private SysmGzuserkzBean sysmGzuserkz;

            public String getGzuserid() {
                return gzuserid;
            }

            public void setGzuserid(String gzuserid) {
                this.gzuserid = gzuserid;
            }

            /**
             * Accessors keep the field's underscore, so the JavaBeans property name equals the
             * field name: getGzuser_phone gives property gzuser_phone.
             */
            public String getGzuser_phone() {
                return gzuser_phone;
            }

            public void setGzuser_phone(String gzuser_phone) {
                this.gzuser_phone = gzuser_phone;
            }

            public String getGzuser_xm() {
                return gzuser_xm;
            }

            public void setGzuser_xm(String gzuser_xm) {
                this.gzuser_xm = gzuser_xm;
            }

            public String getGzuser_zjhm() {
                return gzuser_zjhm;
            }

            public void setGzuser_zjhm(String gzuser_zjhm) {
                this.gzuser_zjhm = gzuser_zjhm;
            }

            public String getGzuser_czsj() {
                return gzuser_czsj;
            }

            public void setGzuser_czsj(String gzuser_czsj) {
                this.gzuser_czsj = gzuser_czsj;
            }

            public int getGzuser_order() {
                return gzuser_order;
            }

            public void setGzuser_order(int gzuser_order) {
                this.gzuser_order = gzuser_order;
            }

            public SysmGzuserkzBean getSysmGzuserkz() {
                return sysmGzuserkz;
            }

            public void setSysmGzuserkz(SysmGzuserkzBean sysmGzuserkz) {
                this.sysmGzuserkz = sysmGzuserkz;
            }

            public static class SysmGzuserkzBean implements Serializable {

                /**
                 * Both int values default to 0 until set, while gzuserkz_photo defaults to null.
                 */
                private int gzuserkz_pwd_isupdate;
                private int gzuserkz_pwd_updatezt;
                private String gzuserkz_photo;

                public int getGzuserkz_pwd_isupdate() {
                    return gzuserkz_pwd_isupdate;
                }

                public void setGzuserkz_pwd_isupdate(int gzuserkz_pwd_isupdate) {
                    this.gzuserkz_pwd_isupdate = gzuserkz_pwd_isupdate;
                }

                public int getGzuserkz_pwd_updatezt() {
                    return gzuserkz_pwd_updatezt;
                }

                public void setGzuserkz_pwd_updatezt(int gzuserkz_pwd_updatezt) {
                    this.gzuserkz_pwd_updatezt = gzuserkz_pwd_updatezt;
                }

                public String getGzuserkz_photo() {
                    return gzuserkz_photo;
                }

                public void setGzuserkz_photo(String gzuserkz_photo) {
                    this.gzuserkz_photo = gzuserkz_photo;
                }
            }
        }
    }
}
