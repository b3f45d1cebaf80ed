/*
 * Models a response envelope of a success flag, a message and one ObjectBean payload, which in
 * turn nests a SysmBbjlxxBean, a list of content blocks each carrying a list of file records, and
 * a list of SysmBbjlbqListBean entries. The classes only hold values; a caller reads success and
 * message, then walks object and its lists, each of which is null when never set. Among the types
 * declared here only SysmBbjlbqListBean implements Serializable, so neither the envelope nor
 * ObjectBean can be written with Java serialization. The nested file type differs from ZdFileList:
 * its filetypeid and bj are ints, and it adds fileid and file_cjsj.
 */
package com.dw.dwssp.bean;

import java.io.Serializable;
import java.util.List;

public class Zj8890Detail {

    /**
     * A primitive, so an envelope whose value was never set reads as false.
     */
    private boolean success;
    private String message;
    /**
     * Null until set, so check it before reading any nested field.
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
     * Distinct from ZjgcNewsDetailsBean.ObjectBean despite the shared name; the two differ in
     * their fields and in whether they implement Serializable.
     */
    public static class ObjectBean {

        private String newsid;
        /**
         * news_typeid and news_structid are ints, so absent values read as 0.
         */
        private int news_typeid;
        private int news_structid;
        private String news_title;
        private String news_ly;
        private String news_czraccount;
        private String news_czrxm;
        private String news_cjsj;
        private String news_czsj;
        private SysmBbjlxxBean sysmBbjlxx;
        private String newstype_mc;
        /**
         * sfdz, dzsl and plsl are boxed Integers, so each can hold null; only getPlsl turns null
         * into a number, while getSfdz and getDzsl pass null through.
         */
        private Integer sfdz;
        private Integer dzsl;
        private Integer plsl;
        private List<SysmNewscontentListBean> sysmNewscontentList;
        private List<SysmBbjlbqListBean> sysmBbjlbqList;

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

        public SysmBbjlxxBean getSysmBbjlxx() {
            return sysmBbjlxx;
        }

        public void setSysmBbjlxx(SysmBbjlxxBean sysmBbjlxx) {
            this.sysmBbjlxx = sysmBbjlxx;
        }

        public String getNewstype_mc() {
            return newstype_mc;
        }

        public void setNewstype_mc(String newstype_mc) {
            this.newstype_mc = newstype_mc;
        }

        /**
         * May return null; unboxing the result, as in int v = getSfdz(), then throws
         * NullPointerException.
         */
        public Integer getSfdz() {
            return sfdz;
        }

        public void setSfdz(Integer sfdz) {
            this.sfdz = sfdz;
        }

        /**
         * Same null rule as getSfdz: a null dzsl comes back as null, and unboxing it fails.
         */
        public Integer getDzsl() {
            return dzsl;
        }

        public void setDzsl(Integer dzsl) {
            this.dzsl = dzsl;
        }

        /**
         * An absent count reads as 0, since the screen shows it and adds to it as a number.
         */
        public int getPlsl() {
            // Traced: plsl null gives 0, plsl 7 gives 7; unboxing in the second branch cannot fail
            // because null is handled first.
            return plsl == null ? 0 : plsl;
        }

        /**
         * Takes an int and autoboxes it, so once this setter has run plsl is never null again; it
         * can be null only while unset.
         */
        public void setPlsl(int plsl) {
            this.plsl = plsl;
        }

        /**
         * Returns the stored list itself, which may be null; getSysmBbjlbqList behaves the same
         * way.
         */
        public List<SysmNewscontentListBean> getSysmNewscontentList() {
            return sysmNewscontentList;
        }

        public void setSysmNewscontentList(List<SysmNewscontentListBean> sysmNewscontentList) {
            this.sysmNewscontentList = sysmNewscontentList;
        }

        public List<SysmBbjlbqListBean> getSysmBbjlbqList() {
            return sysmBbjlbqList;
        }

        public void setSysmBbjlbqList(List<SysmBbjlbqListBean> sysmBbjlbqList) {
            this.sysmBbjlbqList = sysmBbjlbqList;
        }

        /**
         * Six strings prefixed bbjlxx_, all null until set; nothing here ties bbjlxx_newsid to the
         * enclosing newsid.
         */
        public static class SysmBbjlxxBean {

            private String bbjlxx_newsid;
            private String bbjlxx_title;
            private String bbjlxx_zxrxm;
            private String bbjlxx_zxcontent;
            private String bbjlxx_clrxm;
            private String bbjlxx_clcontent;


            public String getBbjlxx_newsid() {
                return bbjlxx_newsid;
            }

            public void setBbjlxx_newsid(String bbjlxx_newsid) {
                this.bbjlxx_newsid = bbjlxx_newsid;
            }

            public String getBbjlxx_title() {
                return bbjlxx_title;
            }

            public void setBbjlxx_title(String bbjlxx_title) {
                this.bbjlxx_title = bbjlxx_title;
            }

            public String getBbjlxx_zxrxm() {
                return bbjlxx_zxrxm;
            }

            public void setBbjlxx_zxrxm(String bbjlxx_zxrxm) {
                this.bbjlxx_zxrxm = bbjlxx_zxrxm;
            }

            public String getBbjlxx_zxcontent() {
                return bbjlxx_zxcontent;
            }

            public void setBbjlxx_zxcontent(String bbjlxx_zxcontent) {
                this.bbjlxx_zxcontent = bbjlxx_zxcontent;
            }

            public String getBbjlxx_clrxm() {
                return bbjlxx_clrxm;
            }

            public void setBbjlxx_clrxm(String bbjlxx_clrxm) {
                this.bbjlxx_clrxm = bbjlxx_clrxm;
            }

            public String getBbjlxx_clcontent() {
                return bbjlxx_clcontent;
            }

            public void setBbjlxx_clcontent(String bbjlxx_clcontent) {
                this.bbjlxx_clcontent = bbjlxx_clcontent;
            }
        }

        /**
         * Not the same class as ZjgcNewsDetailsBean.ObjectBean.SysmNewscontentListBean: this one
         * lists ZdFileListBean and that one lists ZdFileList, so the two cannot be swapped.
         */
        public static class SysmNewscontentListBean {

            private String newscontentid;
            private String newscontent_newsid;
            /**
             * An int, so an unset value reads as 0; nothing here sorts content blocks by it.
             */
            private int newscontent_xh;
            private String newscontent_content;
            private List<ZdFileListBean> zdFileList;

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

            public List<ZdFileListBean> getZdFileList() {
                return zdFileList;
            }

            public void setZdFileList(List<ZdFileListBean> zdFileList) {
                this.zdFileList = zdFileList;
            }

            /**
             * File record for a content block; unlike ZdFileList it holds file_filetypeid and
             * file_bj as ints that default to 0, adds fileid and file_cjsj, and its strings start
             * null rather than empty.
             */
            public static class ZdFileListBean {

                private String fileid;
                private int file_filetypeid;
                private String file_path;
                private String file_cjsj;
                private int file_bj;

                public String getFileid() {
                    return fileid;
                }

                public void setFileid(String fileid) {
                    this.fileid = fileid;
                }

                public int getFile_filetypeid() {
                    return file_filetypeid;
                }

                public void setFile_filetypeid(int file_filetypeid) {
                    this.file_filetypeid = file_filetypeid;
                }

                public String getFile_path() {
                    return file_path;
                }

                public void setFile_path(String file_path) {
                    this.file_path = file_path;
                }

                public String getFile_cjsj() {
                    return file_cjsj;
                }

                public void setFile_cjsj(String file_cjsj) {
                    this.file_cjsj = file_cjsj;
                }

                public int getFile_bj() {
                    return file_bj;
                }

                public void setFile_bj(int file_bj) {
                    this.file_bj = file_bj;
                }
            }
        }

        /**
         * The only type in this file that implements Serializable; its four strings start null.
         */
        public static class SysmBbjlbqListBean implements Serializable{

            private String bbjlbq_newsid;
            private String bbjlbq_bqid;
            private String bqgl_mc;
            private String bqgl_ys;

            public String getBbjlbq_newsid() {
                return bbjlbq_newsid;
            }

            public void setBbjlbq_newsid(String bbjlbq_newsid) {
                this.bbjlbq_newsid = bbjlbq_newsid;
            }

            public String getBbjlbq_bqid() {
                return bbjlbq_bqid;
            }

            public void setBbjlbq_bqid(String bbjlbq_bqid) {
                this.bbjlbq_bqid = bbjlbq_bqid;
            }

            public String getBqgl_mc() {
                return bqgl_mc;
            }

            public void setBqgl_mc(String bqgl_mc) {
                this.bqgl_mc = bqgl_mc;
            }

            public String getBqgl_ys() {
                return bqgl_ys;
            }

            public void setBqgl_ys(String bqgl_ys) {
                this.bqgl_ys = bqgl_ys;
            }
        }
    }
}
