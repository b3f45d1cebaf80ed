package com.dw.dwssp.bean;

/**
 * The MAP_VISITOR_ADD reply: the new visitor record's id and creation time.
 */
public class FkdjAddBean extends BaseResult {

    /**
     * This is null when the reply has no "object". Check isSuccess and null before reading the id
     * or time.
     */
    private ObjectBean object;

    public ObjectBean getObject() {
        return object;
    }

    public static class ObjectBean {

        private String visitorid;
        private String visitor_cjsj;

        public String getVisitorid() {
            return visitorid;
        }

        public String getVisitor_cjsj() {
            return visitor_cjsj;
        }
    }
}
