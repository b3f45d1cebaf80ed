/*
 * Carries one detail record as plain data: a success flag and a message wrapping an ObjectBean,
 * which holds String and int fields plus one MapFxryfcs and a list of ZdFileList entries. Every
 * accessor just reads or writes its field, with nothing validated, converted or copied, so each
 * text value stays exactly the string it was set with and each int reads 0 until set. None of the
 * three classes implements Serializable, unlike EventLogListResult, so passing them through Java
 * object serialization throws NotSerializableException.
 */
package com.dw.dwssp.bean;

import java.util.List;

public class Fxbbxq {

    /**
     * Primitive, so it reads false on a result whose flag was never set.
     */
    private boolean success;
    private String message;
    /**
     * Holds a single record, not a list; it is null until setObject runs, so callers must check it
     * before reading any field.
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
     * Static nested, so it can be built without an enclosing Fxbbxq. The setters accept any value,
     * so nothing prevents a partly filled record.
     */
    public static class ObjectBean {

        /**
         * The ids in this class are of mixed types: fxbb_gzuserid and fxbbid are Strings, while
         * fxbb_structid, fxbb_areaid and fxbb_areaparentid are int.
         */
        private String fxbb_gzuserid;
        private String fxbbid;
        private String fxbb_xm;
        private String fxbb_phone;
        private String fxbb_zjhm;
        private int fxbb_structid;
        private int fxbb_areaid;
        private String fxbb_areapathmc;
        private String fxbb_address;
        private String fxbb_sx;
        private String fxbb_lkrq;
        private String fxbb_jtfs;
        private String fxbb_yttldd;

        /**
         * The int fields from here down read 0 until set, so a caller cannot tell an unset value
         * from a value deliberately set to 0.
         */
        private int fxbb_brsf;
        private int fxbb_rpqsf;
        private int fxbb_sfzgfx;
        private String fxbb_dwsj;
        private String fxbb_txryxm;
        private int fxbb_txsf;
        private int fxbb_yfzt;
        private String fxbb_cjsj;
        private String fxbb_czsj;
        /**
         * These String fields are kept next to the int fxbb_areaid and fxbb_areaparentid, but no
         * code here keeps the area fields consistent with one another.
         */
        private String fxbb_areano;
        private String fxbb_areanopath;
        private int fxbb_areaparentid;
        private String struct_qymcpath;
        /**
         * The field name has a doubled y that the type name MapFxryfcs lacks. The getter and
         * setter follow the field spelling, so any code that finds this value by property name
         * must use mapFxryyfcs.
         */
        private MapFxryfcs mapFxryyfcs;
        /**
         * Uses the same element type as EventLogListResult's entries. The setter keeps the
         * caller's list reference rather than copying it, and the value is null until set.
         */
        private List<ZdFileList> zdFileList;
        /*
         * 集中居住/居住地址
         * */
        private String fxbb_jzxxdz;
        /*
         * 密切接触者同住/共同就餐或有疑似/确诊患者
         * */
        private String fxbb_mqstzt;
        /*
         * 入屏原因
         * */
        private String fxbb_rpgj;
        /*
         * 集中隔离日期
         * */
        private String fxbb_jzglrq;
        /*
         * 集中隔离解除日期
         * */
        private String fxbb_jcjzglrq;

        /**
         * The five accessor pairs from here to getFxbb_jcjzglrq belong to the commented fields
         * declared last and are placed ahead of the rest; method order has no effect on behaviour.
         */
        public String getFxbb_jzxxdz() {
            return fxbb_jzxxdz;
        }

        public void setFxbb_jzxxdz(String fxbb_jzxxdz) {
            this.fxbb_jzxxdz = fxbb_jzxxdz;
        }

        public String getFxbb_mqstzt() {
            return fxbb_mqstzt;
        }

        public void setFxbb_mqstzt(String fxbb_mqstzt) {
            this.fxbb_mqstzt = fxbb_mqstzt;
        }

        public String getFxbb_rpgj() {
            return fxbb_rpgj;
        }

        public void setFxbb_rpgj(String fxbb_rpgj) {
            this.fxbb_rpgj = fxbb_rpgj;
        }

        public String getFxbb_jzglrq() {
            return fxbb_jzglrq;
        }

        public void setFxbb_jzglrq(String fxbb_jzglrq) {
            this.fxbb_jzglrq = fxbb_jzglrq;
        }

        public String getFxbb_jcjzglrq() {
            return fxbb_jcjzglrq;
        }

        public void setFxbb_jcjzglrq(String fxbb_jcjzglrq) {
            this.fxbb_jcjzglrq = fxbb_jcjzglrq;
        }

        /**
         * The remaining accessors follow field order, except that the pair for fxbbid comes before
         * the pair for fxbb_gzuserid.
         */
        public String getFxbbid() {
            return fxbbid;
        }

        public void setFxbbid(String fxbbid) {
            this.fxbbid = fxbbid;
        }

        public String getFxbb_gzuserid() {
            return fxbb_gzuserid;
        }

        public void setFxbb_gzuserid(String fxbb_gzuserid) {
            this.fxbb_gzuserid = fxbb_gzuserid;
        }

        public String getFxbb_xm() {
            return fxbb_xm;
        }

        public void setFxbb_xm(String fxbb_xm) {
            this.fxbb_xm = fxbb_xm;
        }

        public String getFxbb_phone() {
            return fxbb_phone;
        }

        public void setFxbb_phone(String fxbb_phone) {
            this.fxbb_phone = fxbb_phone;
        }

        public String getFxbb_zjhm() {
            return fxbb_zjhm;
        }

        public void setFxbb_zjhm(String fxbb_zjhm) {
            this.fxbb_zjhm = fxbb_zjhm;
        }

        public int getFxbb_structid() {
            return fxbb_structid;
        }

        public void setFxbb_structid(int fxbb_structid) {
            this.fxbb_structid = fxbb_structid;
        }

        public int getFxbb_areaid() {
            return fxbb_areaid;
        }

        public void setFxbb_areaid(int fxbb_areaid) {
            this.fxbb_areaid = fxbb_areaid;
        }

        public String getFxbb_areapathmc() {
            return fxbb_areapathmc;
        }

        public void setFxbb_areapathmc(String fxbb_areapathmc) {
            this.fxbb_areapathmc = fxbb_areapathmc;
        }

        public String getFxbb_address() {
            return fxbb_address;
        }

        public void setFxbb_address(String fxbb_address) {
            this.fxbb_address = fxbb_address;
        }

        public String getFxbb_sx() {
            return fxbb_sx;
        }

        public void setFxbb_sx(String fxbb_sx) {
            this.fxbb_sx = fxbb_sx;
        }

        public String getFxbb_lkrq() {
            return fxbb_lkrq;
        }

        public void setFxbb_lkrq(String fxbb_lkrq) {
            this.fxbb_lkrq = fxbb_lkrq;
        }

        public String getFxbb_jtfs() {
            return fxbb_jtfs;
        }

        public void setFxbb_jtfs(String fxbb_jtfs) {
            this.fxbb_jtfs = fxbb_jtfs;
        }

        public String getFxbb_yttldd() {
            return fxbb_yttldd;
        }

        public void setFxbb_yttldd(String fxbb_yttldd) {
            this.fxbb_yttldd = fxbb_yttldd;
        }

        public int getFxbb_brsf() {
            return fxbb_brsf;
        }

        public void setFxbb_brsf(int fxbb_brsf) {
            this.fxbb_brsf = fxbb_brsf;
        }

        public int getFxbb_rpqsf() {
            return fxbb_rpqsf;
        }

        public void setFxbb_rpqsf(int fxbb_rpqsf) {
            this.fxbb_rpqsf = fxbb_rpqsf;
        }

        public int getFxbb_sfzgfx() {
            return fxbb_sfzgfx;
        }

        public void setFxbb_sfzgfx(int fxbb_sfzgfx) {
            this.fxbb_sfzgfx = fxbb_sfzgfx;
        }

        public String getFxbb_dwsj() {
            return fxbb_dwsj;
        }

        public void setFxbb_dwsj(String fxbb_dwsj) {
            this.fxbb_dwsj = fxbb_dwsj;
        }

        public String getFxbb_txryxm() {
            return fxbb_txryxm;
        }

        public void setFxbb_txryxm(String fxbb_txryxm) {
            this.fxbb_txryxm = fxbb_txryxm;
        }

        public int getFxbb_txsf() {
            return fxbb_txsf;
        }

        public void setFxbb_txsf(int fxbb_txsf) {
            this.fxbb_txsf = fxbb_txsf;
        }

        public int getFxbb_yfzt() {
            return fxbb_yfzt;
        }

        public void setFxbb_yfzt(int fxbb_yfzt) {
            this.fxbb_yfzt = fxbb_yfzt;
        }

        public String getFxbb_cjsj() {
            return fxbb_cjsj;
        }

        public void setFxbb_cjsj(String fxbb_cjsj) {
            this.fxbb_cjsj = fxbb_cjsj;
        }

        public String getFxbb_czsj() {
            return fxbb_czsj;
        }

        public void setFxbb_czsj(String fxbb_czsj) {
            this.fxbb_czsj = fxbb_czsj;
        }

        public String getFxbb_areano() {
            return fxbb_areano;
        }

        public void setFxbb_areano(String fxbb_areano) {
            this.fxbb_areano = fxbb_areano;
        }

        public String getFxbb_areanopath() {
            return fxbb_areanopath;
        }

        public void setFxbb_areanopath(String fxbb_areanopath) {
            this.fxbb_areanopath = fxbb_areanopath;
        }

        public int getFxbb_areaparentid() {
            return fxbb_areaparentid;
        }

        public void setFxbb_areaparentid(int fxbb_areaparentid) {
            this.fxbb_areaparentid = fxbb_areaparentid;
        }

        public String getStruct_qymcpath() {
            return struct_qymcpath;
        }

        public void setStruct_qymcpath(String struct_qymcpath) {
            this.struct_qymcpath = struct_qymcpath;
        }

        public List<ZdFileList> getZdFileList() {
            return zdFileList;
        }

        public void setZdFileList(List<ZdFileList> zdFileList) {
            this.zdFileList = zdFileList;
        }

        /**
         * Returns the nested object exactly as stored; it is null unless setMapFxryyfcs was
         * called, so reading its fields needs a null check first.
         */
        public MapFxryfcs getMapFxryyfcs() {
            return mapFxryyfcs;
        }

        public void setMapFxryyfcs(MapFxryfcs mapFxryyfcs) {
            this.mapFxryyfcs = mapFxryyfcs;
        }


    }

    /**
     * Declared directly in Fxbbxq rather than inside ObjectBean, so outside code names it
     * Fxbbxq.MapFxryfcs. It holds only String fields, so every value, its ids included, reads null
     * until set.
     */
    public static class MapFxryfcs{

        private String fxryyfcsid;
        /**
         * Nothing in this class links this value to any ObjectBean field; keeping related values
         * consistent is up to whoever fills both objects.
         */
        private String fxryyfcs_fxbbid;
        private String fxryyfcs_userid;
        private String fxryyfcs_yfcs;
        private String fxryyfcs_jkrxm;
        private String fxryyfcs_jkrphone;
        private String fxryyfcs_cjsj;
        private String fxryyfcs_czsj;

        public String getFxryyfcsid() {
            return fxryyfcsid;
        }

        public void setFxryyfcsid(String fxryyfcsid) {
            this.fxryyfcsid = fxryyfcsid;
        }

        public String getFxryyfcs_fxbbid() {
            return fxryyfcs_fxbbid;
        }

        public void setFxryyfcs_fxbbid(String fxryyfcs_fxbbid) {
            this.fxryyfcs_fxbbid = fxryyfcs_fxbbid;
        }

        public String getFxryyfcs_userid() {
            return fxryyfcs_userid;
        }

        public void setFxryyfcs_userid(String fxryyfcs_userid) {
            this.fxryyfcs_userid = fxryyfcs_userid;
        }

        public String getFxryyfcs_yfcs() {
            return fxryyfcs_yfcs;
        }

        public void setFxryyfcs_yfcs(String fxryyfcs_yfcs) {
            this.fxryyfcs_yfcs = fxryyfcs_yfcs;
        }

        public String getFxryyfcs_jkrxm() {
            return fxryyfcs_jkrxm;
        }

        public void setFxryyfcs_jkrxm(String fxryyfcs_jkrxm) {
            this.fxryyfcs_jkrxm = fxryyfcs_jkrxm;
        }

        public String getFxryyfcs_jkrphone() {
            return fxryyfcs_jkrphone;
        }

        public void setFxryyfcs_jkrphone(String fxryyfcs_jkrphone) {
            this.fxryyfcs_jkrphone = fxryyfcs_jkrphone;
        }

        /**
         * Stored as a plain String with no parsing or format check, so any text passes through
         * unchanged.
         */
        public String getFxryyfcs_cjsj() {
            return fxryyfcs_cjsj;
        }

        public void setFxryyfcs_cjsj(String fxryyfcs_cjsj) {
            this.fxryyfcs_cjsj = fxryyfcs_cjsj;
        }

        public String getFxryyfcs_czsj() {
            return fxryyfcs_czsj;
        }

        public void setFxryyfcs_czsj(String fxryyfcs_czsj) {
            this.fxryyfcs_czsj = fxryyfcs_czsj;
        }
    }
}
