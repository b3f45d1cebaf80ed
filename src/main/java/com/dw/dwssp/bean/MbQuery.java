/*
 * Raw ArrayList usable as a BaseQuery, with a nested Mb holding one mb_no string from its
 * constructor or setter.
 */
package com.dw.dwssp.bean;

import java.util.ArrayList;

public class MbQuery extends ArrayList implements BaseQuery {
    public static class Mb {
        private String mb_no;
        public Mb(String mb_no) {
            this.mb_no = mb_no;
        }

        public String getMb_no() {
            return mb_no;
        }

        public void setMb_no(String mb_no) {
            this.mb_no = mb_no;
        }
    }

}
