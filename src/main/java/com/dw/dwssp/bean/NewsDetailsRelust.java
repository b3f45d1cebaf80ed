/*
 * Wraps the detail of one news item: a success flag, a message and an ObjectBean payload that
 * extends BaseObject. The payload carries string fields, an int type id, three Integer counters, a
 * list of ZdFileList and a list of NewsBody parts. This NewsBody is its own type, separate from
 * the NewsBody nested in NewsListResult despite sharing field names, so moving data between them
 * means copying field by field. Every method is a plain getter or setter that stores or returns
 * the value unchanged.
 */
package com.dw.dwssp.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable wrapper; its payload and the NewsBody entries of the content list are Serializable
 * too.
 */
public class NewsDetailsRelust implements Serializable {

    /**
     * Primitive, so a result never filled reads false.
     */
    private boolean success;
    private String message;
    /**
     * Null until setObject runs; nothing checks it against success.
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
     * Adds news fields to whatever BaseObject declares; none of its setters validate.
     */
    public static class ObjectBean extends BaseObject{

        private String newsid;
        /**
         * Int, so an unset type id reads 0 rather than null.
         */
        private int news_typeid;
        private String news_title;
        private String news_content;
        private String news_zz;
        /**
         * Creation and update times stay as raw strings; nothing here parses or orders them.
         */
        private String news_cjsj;
        private String news_gxsj;
        private String news_czraccount;
        private String news_czrxm;
        private String news_ly;
        private String newstype_mc;
        /**
         * Boxed Integer, so these three read null when unset. Assigning a null one to an int, as
         * in int n = getPlsl(), throws NullPointerException.
         */
        private Integer sfdz;
        private Integer dzsl;
        private Integer plsl;
        /**
         * Both lists are null until set and are returned as the stored reference, so changes made
         * through a getter alter this object.
         */
        private List<ZdFileList> zdFileList;
        private List<NewsBody> sysmNewscontentList;
        /**
         * Plain strings stored and returned as given; nothing in this class uses them.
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

        public String getNews_ly() {
            return news_ly;
        }

        public void setNews_ly(String news_ly) {
            this.news_ly = news_ly;
        }

        public String getNews_zz() {
            return news_zz;
        }

        public void setNews_zz(String news_zz) {
            this.news_zz = news_zz;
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

        public String getNewstype_mc() {
            return newstype_mc;
        }

        public void setNewstype_mc(String newstype_mc) {
            this.newstype_mc = newstype_mc;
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

        public Integer getSfdz() {
            return sfdz;
        }

        public void setSfdz(Integer sfdz) {
            this.sfdz = sfdz;
        }

        public Integer getDzsl() {
            return dzsl;
        }

        public void setDzsl(Integer dzsl) {
            this.dzsl = dzsl;
        }

        public Integer getPlsl() {
            return plsl;
        }

        public void setPlsl(Integer plsl) {
            this.plsl = plsl;
        }

    }

    /**
     * One part of the content list; each setter stores its argument unchanged.
     */
    public static class NewsBody implements Serializable {

        private String newscontent_newsid;
        /**
         * Held as a String, so String.compareTo puts "10" before "9"; numeric ordering needs
         * parsing first.
         */
        private String newscontent_xh;
        private String newscontent_content;
        /**
         * Stored as a string with no format checks.
         */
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
         * Has a getter but no setter, so this class's methods never assign it. It stays null
         * unless the private field is written directly.
         */
        private List<ZdFileList> zdFileList;

        public List<ZdFileList> getZdFileList() {
            return zdFileList;
        }

    }
}
