package com.dw.dwssp.bean;

/**
 * The UPLOAD_ALONE reply: the stored file.
 */
public class FileUploadResult extends BaseResult {

    /**
     * This is null when the reply has no "object", so check it before use.
     */
    private ZdFileList object;

    public ZdFileList getObject() {
        return object;
    }
}
