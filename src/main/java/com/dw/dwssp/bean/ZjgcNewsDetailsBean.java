/*
 * Models a response envelope with the same success, message and object layout as Zj8890Detail, but
 * with a payload made of a news record, a list of content blocks and a list of comment entries.
 * Content blocks reuse the top-level ZdFileList for their files, where Zj8890Detail uses its own
 * nested ZdFileListBean. Every class here holds only Strings, primitives and Lists; because the
 * list fields are typed as the List interface, whether a filled object graph serializes also
 * depends on the List implementations assigned.
 */
package com.dw.dwssp.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable at the top, and so are ObjectBean and its nested classes.
 */
public class ZjgcNewsDetailsBean implements Serializable {

    /**
     * A primitive, so a bean created without a value reads as not successful.
     */
    private boolean success;
    private String message;
    /**
     * Null until set, so walk it only after a null check.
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

    public static class ObjectBean implements Serializable {

        private String newsid;
        private int news_typeid;
        private int news_structid;
        private String news_title;
        private String news_ly;
        /**
         * news_zz exists here but has no counterpart in Zj8890Detail.ObjectBean.
         */
        private String news_zz;
        private String news_czraccount;
        private String news_czrxm;
        private String news_cjsj;
        private String news_czsj;
        private String newstype_mc;
        /**
         * A primitive int here, unlike the Integer in Zj8890Detail.ObjectBean, so it is never null
         * and reads 0 when unset.
         */
        private int sfdz;
        private List<SysmNewscontentListBean> sysmNewscontentList;
        /**
         * Comment entries take the place of the SysmBbjlxxBean and SysmBbjlbqListBean fields found
         * in Zj8890Detail.ObjectBean; null until set.
         */
        private List<SysmNewscommentListBean> sysmNewscommentList;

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

        public int getNews_structid() {
            return news_structid;
        }

        public void setNews_structid(int news_structid) {
            this.news_structid = news_structid;
        }

        public String getNews_title() {
            return news_title;
        }

        public void setNews_title(String news_title) {
            this.news_title = news_title;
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

        public String getNews_cjsj() {
            return news_cjsj;
        }

        public void setNews_cjsj(String news_cjsj) {
            this.news_cjsj = news_cjsj;
        }

        public String getNews_czsj() {
            return news_czsj;
        }

        public void setNews_czsj(String news_czsj) {
            this.news_czsj = news_czsj;
        }

        public String getNewstype_mc() {
            return newstype_mc;
        }

        public void setNewstype_mc(String newstype_mc) {
            this.newstype_mc = newstype_mc;
        }

        public int getSfdz() {
            return sfdz;
        }

        public void setSfdz(int sfdz) {
            this.sfdz = sfdz;
        }

        /**
         * Returns the stored list itself, possibly null; getSysmNewscommentList behaves the same
         * way.
         */
        public List<SysmNewscontentListBean> getSysmNewscontentList() {
            return sysmNewscontentList;
        }

        public void setSysmNewscontentList(List<SysmNewscontentListBean> sysmNewscontentList) {
            this.sysmNewscontentList = sysmNewscontentList;
        }

        public List<SysmNewscommentListBean> getSysmNewscommentList() {
            return sysmNewscommentList;
        }

        public void setSysmNewscommentList(List<SysmNewscommentListBean> sysmNewscommentList) {
            this.sysmNewscommentList = sysmNewscommentList;
        }

        /**
         * Same fields as Zj8890Detail's content block, except that zdFileList holds ZdFileList,
         * whose file_filetypeid and file_bj are Strings rather than ints.
         */
        public static class SysmNewscontentListBean implements Serializable {

            private String newscontentid;
            private String newscontent_newsid;
            private int newscontent_xh;
            private String newscontent_content;
            /**
             * Elements are ZdFileList, which implements Serializable, so the block serializes when
             * the assigned List does.
             */
            private List<ZdFileList> zdFileList;

            public String getNewscontentid() {
                return newscontentid;
            }

            public void setNewscontentid(String newscontentid) {
                this.newscontentid = newscontentid;
            }

            public String getNewscontent_newsid() {
                return newscontent_newsid;
            }

            public void setNewscontent_newsid(String newscontent_newsid) {
                this.newscontent_newsid = newscontent_newsid;
            }

            public int getNewscontent_xh() {
                return newscontent_xh;
            }

            public void setNewscontent_xh(int newscontent_xh) {
                this.newscontent_xh = newscontent_xh;
            }

            public String getNewscontent_content() {
                return newscontent_content;
            }

            public void setNewscontent_content(String newscontent_content) {
                this.newscontent_content = newscontent_content;
            }

            public List<ZdFileList> getZdFileList() {
                return zdFileList;
            }

            public void setZdFileList(List<ZdFileList> zdFileList) {
                this.zdFileList = zdFileList;
            }
        }

        /**
         * One comment entry of six strings, all null until set, with no numeric or nested fields.
         */
        public static class SysmNewscommentListBean implements Serializable {

            private String newscomment_newsid;
            private String newscomment_userid;
            private String newscomment_xm;
            private String newscomment_phone;
            private String newscomment_account;
            private String newscomment_comment;

            public String getNewscomment_newsid() {
                return newscomment_newsid;
            }

            public void setNewscomment_newsid(String newscomment_newsid) {
                this.newscomment_newsid = newscomment_newsid;
            }

            public String getNewscomment_userid() {
                return newscomment_userid;
            }

            public void setNewscomment_userid(String newscomment_userid) {
                this.newscomment_userid = newscomment_userid;
            }

            public String getNewscomment_xm() {
                return newscomment_xm;
            }

            public void setNewscomment_xm(String newscomment_xm) {
                this.newscomment_xm = newscomment_xm;
            }

            public String getNewscomment_phone() {
                return newscomment_phone;
            }

            public void setNewscomment_phone(String newscomment_phone) {
                this.newscomment_phone = newscomment_phone;
            }

            public String getNewscomment_account() {
                return newscomment_account;
            }

            public void setNewscomment_account(String newscomment_account) {
                this.newscomment_account = newscomment_account;
            }

            public String getNewscomment_comment() {
                return newscomment_comment;
            }

            public void setNewscomment_comment(String newscomment_comment) {
                this.newscomment_comment = newscomment_comment;
            }
        }
    }
}
