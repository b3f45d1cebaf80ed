/*
 * Carries one syscfg_no value as a BaseQuery, set either through the constructor or through the
 * setter.
 */
package com.dw.dwssp.bean;

public class SyscfgNoQuery implements BaseQuery {
    private String syscfg_no;

    /**
     * Needed because declaring the one-argument constructor removes the implicit no-argument one;
     * this constructor leaves syscfg_no null.
     */
    public SyscfgNoQuery() {
    }

    public SyscfgNoQuery(String syscfg_no) {
        this.syscfg_no = syscfg_no;
    }

    public String getSyscfg_no() {
        return syscfg_no;
    }

    public void setSyscfg_no(String syscfg_no) {
        this.syscfg_no = syscfg_no;
    }
}
