/*
 * Response envelope holding a numeric code, a message and a nested DataBean of account fields. The
 * class only stores values through getters and setters and does no checking. Unset fields keep
 * Java defaults: 0 for every int, 0.0 for every double, and null for data and every String.
 */
package com.veldezo.neighbour.cloud.mvp.model.entity;

public class WXResponse {

    /**
     * code : 200
     * msg : 登录成功
     */

    private int code;
    /**
     * This field stays null until setData is called, so code that reads getData must check for
     * null before reading any DataBean field.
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
     * Static nested class, so a DataBean can be created and filled without any WXResponse
     * instance.
     */
    public static class DataBean {

        private int drawNum;
        /**
         * Money values are held as double, so sums or comparisons of them may carry binary
         * rounding, for example 0.1 + 0.2 not equalling 0.3 exactly.
         */
        private double investMoney;
        /**
         * Counts and flags in this class are plain ints with no range check, so any value the
         * setter receives is kept.
         */
        private int nCreditCount;
        private double nHistoryMoney;
        private int nId;
        private int nIsClosure;
        private int nIsRealName;
        private String nLogo;
        private String nName;
        private int nNum;
        private int nSex;
        private String nSynopsis;
        private int nUserCode;
        private String nUserToken;
        private String nUsername;
        private String taobaoMemberName;
        private String zhimaCredit;
        private String alipayUserId;

        /**
         * Each getter returns its field directly with no default or conversion, so an unset String
         * comes back as null and an unset number as 0.
         */
        public int getDrawNum() {
            return drawNum;
        }

        public double getInvestMoney() {
            return investMoney;
        }

        /**
         * The accessors capitalise the letter after the n prefix, so the field nCreditCount is
         * read through getNCreditCount. Bean tools that derive property names from getters would
         * therefore see the property NCreditCount.
         */
        public int getNCreditCount() {
            return nCreditCount;
        }

        public double getNHistoryMoney() {
            return nHistoryMoney;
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

        public int getNNum() {
            return nNum;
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

        public String getAlipayUserId() {
            return alipayUserId;
        }

        /**
         * Setters replace the stored value without validation, so calling one twice keeps only the
         * last value.
         */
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

        public void setNNum(int nNum) {
            this.nNum = nNum;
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

        public void setAlipayUserId(String alipayUserId) {
            this.alipayUserId = alipayUserId;
        }
    }
}
