/*
 * Maps an account-profile reply: a code, a msg, and a DataBean of account fields. All of them are
 * read and written through plain getters and setters with no computation or checks. Both the outer
 * class and DataBean implement Serializable, so a whole reply can be written and read with Java
 * object serialization. Unset fields keep Java defaults: 0, 0.0 or null.
 */
package com.veldezo.neighbour.merchant_my.mvp.model.entity;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the runtime derives one from the class shape; adding,
 * removing or retyping a field changes it, and older serialized copies then fail to read back with
 * InvalidClassException.
 */
public class WXResponse implements Serializable {

    /**
     * code : 0
     * data : {"drawNum":0,"investMoney":0.123,"nCreditCount":0,"nHistoryMoney":0.123,"nNum":0,"nId":0,"nIsClosure":0,"nIsRealName":0,"nLogo":"string","nName":"string","nSex":0,"nSynopsis":"string","nUserCode":0,"nUserToken":"string","nUsername":"string","taobaoMemberName":"string","zhimaCredit":"string","alipayUserId":"string"}
     * msg : string
     */

    private int code;
    /**
     * Null until set, and only serializable because DataBean implements Serializable too; writing
     * a reply whose data held a non-serializable object would throw NotSerializableException.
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
     * Must stay Serializable for the outer class to serialize with a non-null data; any field type
     * added here must be serializable as well.
     */
    public static class DataBean implements Serializable{
        /**
         * drawNum : 0
         * investMoney : 0.123
         * nCreditCount : 0
         * nHistoryMoney : 0.123
         * nNum : 0
         * nId : 0
         * nIsClosure : 0
         * nIsRealName : 0
         * nLogo : string
         * nName : string
         * nSex : 0
         * nSynopsis : string
         * nUserCode : 0
         * nUserToken : string
         * nUsername : string
         * taobaoMemberName : string
         * zhimaCredit : string
         * alipayUserId : string
         */

        private int drawNum;
        /**
         * Money values are doubles, so amounts are approximate in binary and exact equality checks
         * can fail on small differences.
         */
        private double investMoney;
        private double nCreditCount;
        private double nHistoryMoney;
        private int nNum;
        private int nId;
        /**
         * nIsClosure and nIsRealName are int codes, not booleans; any int is stored and unset
         * reads as 0.
         */
        private int nIsClosure;
        private int nIsRealName;
        private String nLogo;
        private String nName;
        /**
         * Raw int code with no range check.
         */
        private int nSex;
        private String nSynopsis;
        private int nUserCode;
        /**
         * Like every field here it is non-transient, so Java serialization writes it into the
         * stream with the rest of the bean.
         */
        private String nUserToken;
        private String nUsername;
        private String taobaoMemberName;
        private String zhimaCredit;
        private String alipayUserId;

        public int getDrawNum() {
            return drawNum;
        }

        public double getInvestMoney() {
            return investMoney;
        }

        public double getNCreditCount() {
            return nCreditCount;
        }

        public double getNHistoryMoney() {
            return nHistoryMoney;
        }

        public int getNNum() {
            return nNum;
        }

        public int getNId() {
            return nId;
        }

        public int getNIsClosure() {
            return nIsClosure;
        }

        public int getNIsRealName() {
            return nIsRealName;
        }

        public String getNLogo() {
            return nLogo;
        }

        public String getNName() {
            return nName;
        }

        public int getNSex() {
            return nSex;
        }

        public String getNSynopsis() {
            return nSynopsis;
        }

        public int getNUserCode() {
            return nUserCode;
        }

        public String getNUserToken() {
            return nUserToken;
        }

        public String getNUsername() {
            return nUsername;
        }

        public String getTaobaoMemberName() {
            return taobaoMemberName;
        }

        public String getZhimaCredit() {
            return zhimaCredit;
        }

        /**
         * Returns the stored string or null; no formatting or checking is applied.
         */
        public String getAlipayUserId() {
            return alipayUserId;
        }

        public void setDrawNum(int drawNum) {
            this.drawNum = drawNum;
        }

        public void setInvestMoney(double investMoney) {
            this.investMoney = investMoney;
        }

        public void setNCreditCount(int nCreditCount) {
            this.nCreditCount = nCreditCount;
        }

        public void setNHistoryMoney(double nHistoryMoney) {
            this.nHistoryMoney = nHistoryMoney;
        }

        public void setNNum(int nNum) {
            this.nNum = nNum;
        }

        public void setNId(int nId) {
            this.nId = nId;
        }

        public void setNIsClosure(int nIsClosure) {
            this.nIsClosure = nIsClosure;
        }

        public void setNIsRealName(int nIsRealName) {
            this.nIsRealName = nIsRealName;
        }

        public void setNLogo(String nLogo) {
            this.nLogo = nLogo;
        }

        public void setNName(String nName) {
            this.nName = nName;
        }

        public void setNSex(int nSex) {
            this.nSex = nSex;
        }

        public void setNSynopsis(String nSynopsis) {
            this.nSynopsis = nSynopsis;
        }

        public void setNUserCode(int nUserCode) {
            this.nUserCode = nUserCode;
        }

        public void setNUserToken(String nUserToken) {
            this.nUserToken = nUserToken;
        }

        public void setNUsername(String nUsername) {
            this.nUsername = nUsername;
        }

        public void setTaobaoMemberName(String taobaoMemberName) {
            this.taobaoMemberName = taobaoMemberName;
        }

        public void setZhimaCredit(String zhimaCredit) {
            this.zhimaCredit = zhimaCredit;
        }

        /**
         * Setters overwrite without checks, and null is accepted for any String field.
         */
        public void setAlipayUserId(String alipayUserId) {
            this.alipayUserId = alipayUserId;
        }
    }
}
