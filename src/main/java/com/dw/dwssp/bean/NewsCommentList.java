package com.dw.dwssp.bean;

import java.util.List;

/**
 * The GET_EVENT_SYSMNEWSBBJL_COMMENTLIST reply for a news item (one page of comments).
 */
public class NewsCommentList extends BaseResult {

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

            private String newscomment_xm;
            private String newscomment_comment;
            private String newscomment_cjsj;

            public String getNewscomment_xm() {
                return newscomment_xm;
            }

            public String getNewscomment_comment() {
                return newscomment_comment;
            }
        }
    }
}
