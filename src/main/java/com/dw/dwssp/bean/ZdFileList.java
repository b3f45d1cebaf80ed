/*
 * A file record of three strings, a type id, a path and a bj value, each starting as an empty
 * string, so a getter returns null only if null was passed in.
 */
package com.dw.dwssp.bean;

import java.io.Serializable;

public class ZdFileList implements BaseQuery, Serializable {
    private String file_filetypeid = "";
    private String file_path = "";
    private String file_bj = "";


    public ZdFileList() {

    }

    /**
     * Leaves file_bj at its empty-string default.
     */
    public ZdFileList(String file_filetypeid, String file_path) {
        this.file_filetypeid=file_filetypeid ;
        this.file_path=file_path ;
    }

    public ZdFileList(String file_filetypeid, String file_path,String file_bj) {
        this.file_filetypeid=file_filetypeid ;
        this.file_path=file_path ;
        this.file_bj=file_bj ;
    }

    public String getFile_bj() {
        return file_bj;
    }

    public void setFile_bj(String file_bj) {
        this.file_bj = file_bj;
    }

    public String getFile_filetypeid() {
        return file_filetypeid;
    }

    public void setFile_filetypeid(String file_filetypeid) {
        this.file_filetypeid = file_filetypeid;
    }

    public String getFile_path() {
        return file_path;
    }

    public void setFile_path(String file_path) {
        this.file_path = file_path;
    }
}
