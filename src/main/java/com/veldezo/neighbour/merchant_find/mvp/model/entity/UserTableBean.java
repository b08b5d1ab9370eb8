/*
 * Holds the server's answer to a tag edit as a code, a message and the data, all read only through
 * getters.
 */
package com.veldezo.neighbour.merchant_find.mvp.model.entity;

/**
 * The answer to adding or deleting a custom tag: the added tag's text and id (no text after a delete).
 */
public class UserTableBean {

    /**
     * The presenter compares code with DimensConstants.OK and shows msg when they differ. No
     * setter or constructor in this class assigns these fields.
     */
    private int code;
    private DataBean data;
    private String msg;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public static class DataBean {

        private String detail;
        private int sysTableId;

        public String getDetail() {
            return detail;
        }

        public int getSysTableId() {
            return sysTableId;
        }
    }
}
