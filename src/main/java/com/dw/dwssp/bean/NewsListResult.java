/*
 * Describes one page of news results: a success flag, a message and an ObjectBean holding paging
 * numbers and a list of RecordsBean items. Each RecordsBean has the news fields of
 * NewsDetailsRelust.ObjectBean, but with one Integer sfvideo where that bean has three Integer
 * counters. It also holds lists of ZdFileList and of this file's NewsBody, a type separate from
 * the one in NewsDetailsRelust that adds a file_path field. No method computes anything; every
 * getter returns exactly what its setter stored.
 */
package com.dw.dwssp.bean;

import java.io.Serializable;
import java.util.List;

public class NewsListResult implements Serializable {

    /**
     * Primitive, so an unfilled result reads false.
     */
    private boolean success;
    private String message;
    /**
     * Null until set; nothing ties it to the success flag.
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
     * Extends BaseObject and is Serializable; its paging fields are stored independently of each
     * other.
     */
    public static class ObjectBean extends BaseObject implements Serializable {

        /**
         * All ints, 0 when unset. Nothing derives one from another, so after setRowCount the page
         * count stays whatever was last set.
         */
        private int rowCount;
        private int pageCount;
        private int pageSize;
        private int pageNow;
        /**
         * Set from outside and kept with no relation to the records list, so records.size() need
         * not equal the end row minus the start row.
         */
        private int startRowNumber;
        private int endRowNumber;
        private int indexRowNumber;
        /**
         * Null until set; the getter returns the stored list itself, not a copy.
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

        public void setRecords(List<RecordsBean> records) {
            this.records = records;
        }

        /**
         * One news item within the page; unlike ObjectBean it does not extend BaseObject.
         */
        public static class RecordsBean {

            private String newsid;
            /**
             * Int, 0 when unset.
             */
            private int news_typeid;
            private String news_title;
            private String news_content;
            private String news_zz;
            /**
             * Times kept as raw strings with no parsing.
             */
            private String news_cjsj;
            private String news_gxsj;
            private String news_czraccount;
            private String news_czrxm;
            private String news_ly;
            private String newstype_mc;
            /**
             * Boxed Integer, null when unset. Unboxing it in that case, as in int v =
             * getSfvideo(), throws NullPointerException.
             */
            private Integer sfvideo;
            private List<ZdFileList> zdFileList;
            /**
             * Holds this file's NewsBody, so a list from NewsDetailsRelust cannot be passed to the
             * setter without converting each element.
             */
            private List<NewsBody> sysmNewscontentList;
            /**
             * Plain strings stored as given; nothing here reads them.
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

            public String getNewsid() {
                return newsid;
            }

            public void setNewsid(String newsid) {
                this.newsid = newsid;
            }

            public String getNews_zz() {
                return news_zz;
            }

            public void setNews_zz(String news_zz) {
                this.news_zz = news_zz;
            }


            public String getNews_ly() {
                return news_ly;
            }

            public void setNews_ly(String news_ly) {
                this.news_ly = news_ly;
            }

            public String getNews_cjsj() {
                return news_cjsj;
            }

            public void setNews_cjsj(String news_cjsj) {
                this.news_cjsj = news_cjsj;
            }

            public String getNews_gxsj() {
                return news_gxsj;
            }

            public void setNews_gxsj(String news_gxsj) {
                this.news_gxsj = news_gxsj;
            }

            public int getNews_typeid() {
                return news_typeid;
            }

            public void setNews_typeid(int news_typeid) {
                this.news_typeid = news_typeid;
            }

            public String getNews_title() {
                return news_title;
            }

            public void setNews_title(String news_title) {
                this.news_title = news_title;
            }

            public String getNews_content() {
                return news_content;
            }

            public void setNews_content(String news_content) {
                this.news_content = news_content;
            }

            public String getNews_czraccount() {
                return news_czraccount;
            }

            public void setNews_czraccount(String news_czraccount) {
                this.news_czraccount = news_czraccount;
            }

            public String getNews_czrxm() {
                return news_czrxm;
            }

            public void setNews_czrxm(String news_czrxm) {
                this.news_czrxm = news_czrxm;
            }

            public String getNewstype_mc() {
                return newstype_mc;
            }

            public void setNewstype_mc(String newstype_mc) {
                this.newstype_mc = newstype_mc;
            }

            public Integer getSfvideo() {
                return sfvideo;
            }

            public void setSfvideo(Integer sfvideo) {
                this.sfvideo = sfvideo;
            }

            public List<ZdFileList> getZdFileList() {
                return zdFileList;
            }

            public void setZdFileList(List<ZdFileList> zdFileList) {
                this.zdFileList = zdFileList;
            }

            public List<NewsBody> getSysmNewscontentList() {
                return sysmNewscontentList;
            }

            public void setSysmNewscontentList(List<NewsBody> sysmNewscontentList) {
                this.sysmNewscontentList = sysmNewscontentList;
            }

            /**
             * No setter exists for this field, so it reads null unless the private field is
             * written directly.
             */
            public NewsBody getSysmNewscontent() {
                return sysmNewscontent;
            }

            /**
             * Declared after its getter; field order has no effect on Java code that accesses it.
             */
            private NewsBody sysmNewscontent;

        }
    }

    /**
     * Content part for list items. It has the same four string fields as
     * NewsDetailsRelust.NewsBody plus file_path, but the two types are unrelated, so neither can
     * be assigned to the other.
     */
    public static class NewsBody {
        private String newscontent_newsid;
        /**
         * Held as a String, so compareTo orders "10" before "9".
         */
        private String newscontent_xh;
        private String newscontent_content;
        private String newscontent_fj;

        public String getNewscontent_newsid() {
            return newscontent_newsid;
        }

        public void setNewscontent_newsid(String newscontent_newsid) {
            this.newscontent_newsid = newscontent_newsid;
        }

        public String getNewscontent_xh() {
            return newscontent_xh;
        }

        public void setNewscontent_xh(String newscontent_xh) {
            this.newscontent_xh = newscontent_xh;
        }

        public String getNewscontent_content() {
            return newscontent_content;
        }

        public void setNewscontent_content(String newscontent_content) {
            this.newscontent_content = newscontent_content;
        }

        public String getNewscontent_fj() {
            return newscontent_fj;
        }

        public void setNewscontent_fj(String newscontent_fj) {
            this.newscontent_fj = newscontent_fj;
        }

        /**
         * Getter only; no method in this class assigns file_path, so it stays null unless the
         * field is written directly.
         */
        public String getFile_path() {
            return file_path;
        }

        private String file_path;
    }
}
