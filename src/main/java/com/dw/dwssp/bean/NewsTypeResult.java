/*
 * Result listing news types. It extends BaseResult and adds a dataList of DataListBean entries,
 * each holding an int id and five plain strings, all stored and returned unchanged.
 */
package com.dw.dwssp.bean;

import java.io.Serializable;
import java.util.List;

public class NewsTypeResult extends BaseResult implements Serializable {

    /**
     * Null until set; the getter hands back the stored list, not a copy.
     */
    private List<DataListBean> dataList;

    public List<DataListBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<DataListBean> dataList) {
        this.dataList = dataList;
    }

    /**
     * Each entry stands alone; its setters do no checks.
     */
    public static class DataListBean implements Serializable {
        /**
         * Int, so an unset id reads 0, while the String fields read null.
         */
        private int newstypeid;
        private String newstype_no;
        private String newstype_mc;
        /**
         * Plain strings with no behavior attached; nothing in this class reads them.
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

        public int getNewstypeid() {
            return newstypeid;
        }

        public void setNewstypeid(int newstypeid) {
            this.newstypeid = newstypeid;
        }

        public String getNewstype_no() {
            return newstype_no;
        }

        public void setNewstype_no(String newstype_no) {
            this.newstype_no = newstype_no;
        }

        public String getNewstype_mc() {
            return newstype_mc;
        }

        public void setNewstype_mc(String newstype_mc) {
            this.newstype_mc = newstype_mc;
        }
    }
}
