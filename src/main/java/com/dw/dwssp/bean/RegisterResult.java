package com.dw.dwssp.bean;

/**
 * The GZREGISTER reply; a non-null object means the identity is already registered.
 */
public class RegisterResult extends BaseResult {

    /**
     * Only null versus non-null is tested, so its shape is left untyped.
     */
    private Object object;

    public Object getObject() {
        return object;
    }
}
