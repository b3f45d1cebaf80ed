/*
 * Gson-mapped reply whose object holds only organization_name; getObject returns null when the
 * reply has no object.
 */
package com.dw.dwssp.bean;

/**
 * The MAP_ORGANIZATION reply: the organisation's name.
 */
public class ZzdwBean extends BaseResult {

    private ObjectBean object;

    public ObjectBean getObject() {
        return object;
    }

    public static class ObjectBean {

        private String organization_name;

        public String getOrganization_name() {
            return organization_name;
        }
    }
}
