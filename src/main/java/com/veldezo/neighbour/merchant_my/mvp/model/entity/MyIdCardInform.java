/*
 * Holds an int code, a String msg and one DataBean of nine fields, all reached through plain
 * getters and setters with no validation or derived values. Neither class implements Serializable,
 * unlike SystemSetting.DataBean.CloudIdcardDOBean, which has the same field names, so these
 * objects cannot be written with ObjectOutputStream, and moving data between the two types means
 * copying each field.
 */
package com.veldezo.neighbour.merchant_my.mvp.model.entity;

public class MyIdCardInform {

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
     * Static, so it can be built on its own; ints start at 0 and Strings at null, so an unset
     * nStatus or nSex reads as 0, the same as an explicit 0.
     */
    public static class DataBean {

        private int nId;
        private String nName;
        private String nNegative;
        private String nNumber;
        /**
         * An int, so only whole values fit, and a caller has to round or truncate any fractional
         * amount before calling setNPayMoney.
         */
        private int nPayMoney;
        private String nPositive;
        private int nSex;
        private int nStatus;
        private int nUserId;

        public int getNId() {
            return nId;
        }

        public String getNName() {
            return nName;
        }

        public String getNNegative() {
            return nNegative;
        }

        public String getNNumber() {
            return nNumber;
        }

        public int getNPayMoney() {
            return nPayMoney;
        }

        public String getNPositive() {
            return nPositive;
        }

        public int getNSex() {
            return nSex;
        }

        public int getNStatus() {
            return nStatus;
        }

        public int getNUserId() {
            return nUserId;
        }

        public void setNId(int nId) {
            this.nId = nId;
        }

        public void setNName(String nName) {
            this.nName = nName;
        }

        public void setNNegative(String nNegative) {
            this.nNegative = nNegative;
        }

        public void setNNumber(String nNumber) {
            this.nNumber = nNumber;
        }

        public void setNPayMoney(int nPayMoney) {
            this.nPayMoney = nPayMoney;
        }

        public void setNPositive(String nPositive) {
            this.nPositive = nPositive;
        }

        public void setNSex(int nSex) {
            this.nSex = nSex;
        }

        public void setNStatus(int nStatus) {
            this.nStatus = nStatus;
        }

        public void setNUserId(int nUserId) {
            this.nUserId = nUserId;
        }
    }
}
