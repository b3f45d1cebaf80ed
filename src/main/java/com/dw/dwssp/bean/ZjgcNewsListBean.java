/*
 * Gson-mapped page of news records; each record carries an id, a title and a body typed as
 * NewsListResult.NewsBody, so the body's shape is shared with that reply.
 */
package com.dw.dwssp.bean;

import java.util.List;

/**
 * A page of news records for the "zhijian square" list.
 */
public class ZjgcNewsListBean extends BaseResult {

    private ObjectBean object;

    public ObjectBean getObject() {
        return object;
    }

    public static class ObjectBean {

        private int pageCount;
        private List<RecordsBean> records;

        public int getPageCount() {
            return pageCount;
        }

        public List<RecordsBean> getRecords() {
            return records;
        }

        public static class RecordsBean {

            private String newsid;
            private String news_title;
            /**
             * Gson fills this only from a JSON key named exactly sysmNewscontent, building the
             * nested NewsBody from that object; without the key it stays null.
             */
            private NewsListResult.NewsBody sysmNewscontent;

            public String getNewsid() {
                return newsid;
            }

            public String getNews_title() {
                return news_title;
            }

            public NewsListResult.NewsBody getSysmNewscontent() {
                return sysmNewscontent;
            }
        }
    }
}
