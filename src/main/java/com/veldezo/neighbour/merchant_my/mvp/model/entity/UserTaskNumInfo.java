/*
 * Maps a reply carrying per-user counters: a code and msg plus a DataBean of seven ints. Every
 * field is read and written through a plain getter and setter with no logic. data stays null until
 * it is set. Any counter left unset reads as 0, so a missing count and a real zero look the same.
 */
package com.veldezo.neighbour.merchant_my.mvp.model.entity;

public class UserTaskNumInfo {

    /**
     * code : 0
     * data : {"commitNum":0,"completeNum":0,"enrollNum":0,"examineNum":0,"messageNum":0,"nUserId":0,"type":0}
     * msg : string
     */

    private int code;
    /**
     * Null until set; getData returns this same object, so callers null-check it before reading
     * any counter.
     */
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

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Static so it can be made without an outer instance; the counters are plain ints with no sign
     * or range check, so a negative value is kept as set.
     */
    public static class DataBean {
        /**
         * commitNum : 0
         * completeNum : 0
         * enrollNum : 0
         * examineNum : 0
         * messageNum : 0
         * nUserId : 0
         * type : 0
         */

        private int commitNum;
        private int completeNum;
        private int enrollNum;
        private int examineNum;
        private int messageNum;
        private int nUserId;
        /**
         * Raw int code with no enum or range check; unset reads as 0.
         */
        private int type;

        public int getCommitNum() {
            return commitNum;
        }

        public int getCompleteNum() {
            return completeNum;
        }

        public int getEnrollNum() {
            return enrollNum;
        }

        public int getExamineNum() {
            return examineNum;
        }

        public int getMessageNum() {
            return messageNum;
        }

        public int getNUserId() {
            return nUserId;
        }

        public int getType() {
            return type;
        }

        public void setCommitNum(int commitNum) {
            this.commitNum = commitNum;
        }

        public void setCompleteNum(int completeNum) {
            this.completeNum = completeNum;
        }

        public void setEnrollNum(int enrollNum) {
            this.enrollNum = enrollNum;
        }

        public void setExamineNum(int examineNum) {
            this.examineNum = examineNum;
        }

        public void setMessageNum(int messageNum) {
            this.messageNum = messageNum;
        }

        public void setNUserId(int nUserId) {
            this.nUserId = nUserId;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
