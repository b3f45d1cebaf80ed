/*
 * Gson-mapped page of event comments: object holds pageCount and a list of records, and each
 * record has three string fields named after their JSON keys.
 */
package com.dw.dwssp.bean;

import java.util.List;

/**
 * The GET_EVENT_COMMENTLIST reply (one page of event comments).
 */
public class CommentBean extends BaseResult {

    private ObjectBean object;

    public ObjectBean getObject() {
        return object;
    }

    public static class ObjectBean {

        /**
         * Field names must match the JSON keys exactly, because Gson maps by name; a key missing
         * from the reply leaves its field 0 or null.
         */
        private int pageCount;
        private List<RecordsBean> records;

        public int getPageCount() {
            return pageCount;
        }

        public List<RecordsBean> getRecords() {
            return records;
        }

        public static class RecordsBean {

            private String eventcomment_xm;
            private String eventcomment_comment;
            private String eventcomment_cjsj;

            public String getEventcomment_xm() {
                return eventcomment_xm;
            }

            public String getEventcomment_comment() {
                return eventcomment_comment;
            }

            public String getEventcomment_cjsj() {
                return eventcomment_cjsj;
            }
        }
    }
}
