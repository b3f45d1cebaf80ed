/*
 * Models a paged list response: the outer class carries a success flag, a message and one
 * ObjectBean, which holds the paging counters and a list of RecordsBean entries. Each RecordsBean
 * bundles one item's fields with a SysmBbjlxxBean, a SysmNewscontentBean and a list of
 * SysmBbjlbqListBean entries. Each of these is a static nested class, so it can be built without
 * an enclosing instance. All methods are plain accessors that store and return values unchanged,
 * so no paging arithmetic or consistency check happens here.
 */
package com.dw.dwssp.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述:新闻列表 bean
 *
 */
public class Gc8890Bean {

    /**
     * Primitive, so it stays false until setSuccess(true) is called.
     */
    private boolean success;
    private String message;
    /**
     * Null until setObject runs, so callers who chain getObject().getRecords() need to check both
     * levels for null.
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

    public static class ObjectBean {

        /**
         * These five counters are stored independently. Nothing here derives pageCount from
         * rowCount and pageSize or checks that pageNow is in range, so they agree only if the code
         * that sets them makes them agree.
         */
        private int rowCount;
        private int pageCount;
        private int pageSize;
        private int pageNow;
        private int indexRowNumber;
        /**
         * Null, not empty, until setRecords runs; the getter hands back the stored list itself, so
         * caller edits change this bean.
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
         * Static nested two levels down, so outside code names it
         * Gc8890Bean.ObjectBean.RecordsBean.
         */
        public static class RecordsBean {
            /**
             * dzsl : 点赞数量
             * plsl : 评论数量
             * sfdz : 是否点赞
             */

            private String newsid;
            /**
             * news_typeid and news_structid are primitive int and read 0 when never set, while the
             * three counters below are boxed and read null instead.
             */
            private int news_typeid;
            private int news_structid;
            private String news_title;
            private String news_ly;
            private String news_czraccount;
            private String news_czrxm;
            private String news_cjsj;
            private String news_czsj;
            /**
             * Each record holds exactly one of each nested object, while sysmBbjlbqList holds any
             * number of entries; any of them may be null.
             */
            private SysmBbjlxxBean sysmBbjlxx;
            private SysmNewscontentBean sysmNewscontent;
            private String newstype_mc;
            private List<SysmBbjlbqListBean> sysmBbjlbqList;
            /**
             * Boxed Integer, so the value can be null. Assigning getSfdz, getDzsl or getPlsl to an
             * int unboxes it: int n = record.getDzsl(); throws NullPointerException when dzsl was
             * never set.
             */
            private Integer sfdz;
            private Integer dzsl;
            private Integer plsl;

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

            public SysmNewscontentBean getSysmNewscontent() {
                return sysmNewscontent;
            }

            public void setSysmNewscontent(SysmNewscontentBean sysmNewscontent) {
                this.sysmNewscontent = sysmNewscontent;
            }

            public String getNewstype_mc() {
                return newstype_mc;
            }

            public void setNewstype_mc(String newstype_mc) {
                this.newstype_mc = newstype_mc;
            }

            /**
             * Returns the boxed value as is, so callers must check for null before unboxing or
             * doing arithmetic with it.
             */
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

            /**
             * Returns the stored list reference, which is null until setSysmBbjlbqList runs.
             */
            public List<SysmBbjlbqListBean> getSysmBbjlbqList() {
                return sysmBbjlbqList;
            }

            public void setSysmBbjlbqList(List<SysmBbjlbqListBean> sysmBbjlbqList) {
                this.sysmBbjlbqList = sysmBbjlbqList;
            }

            /**
             * Holds only String fields, all null until set. bbjlxx_newsid is stored separately
             * from the enclosing record's newsid, and nothing here keeps the two equal.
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
             * Its fields sit alongside the enclosing record's own fields; newscontent_newsid is
             * not tied to the record's newsid by any code here.
             */
            public static class SysmNewscontentBean {

                private String newscontentid;
                private String newscontent_newsid;
                /**
                 * Primitive int, so it reads 0 when never set; no ordering of any kind is applied
                 * to it here.
                 */
                private int newscontent_xh;
                private String newscontent_content;
                /**
                 * Unlike the other list fields in these beans, this one is declared as ArrayList.
                 * The setter therefore accepts only an ArrayList, and a List from Arrays.asList
                 * must be copied into one before it will compile.
                 */
                private ArrayList<ZdFileList> zdFileList;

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

                /**
                 * Returns the stored ArrayList itself, so callers can change the bean's list
                 * directly through it.
                 */
                public ArrayList<ZdFileList> getZdFileList() {
                    return zdFileList;
                }

                public void setZdFileList(ArrayList<ZdFileList> zdFileList) {
                    this.zdFileList = zdFileList;
                }
            }

            /**
             * Each entry holds four String fields, all null until set. The list of these entries
             * on RecordsBean may be null or contain duplicates, since nothing checks either.
             */
            public static class SysmBbjlbqListBean {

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
}
