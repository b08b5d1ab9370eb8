/*
 * Holds an int code, a String msg and a DataBean that gathers per-user fields with two nested
 * records, a CloudAccountDOBean and a CloudIdcardDOBean. Every class is a static, Serializable
 * holder with paired getters and setters, and nothing is validated or derived, so each value comes
 * back exactly as it was set. DataBean and both nested records each carry their own nUserId, and
 * the code never compares them, so these ids can differ. CloudIdcardDOBean repeats the fields of
 * MyIdCardInform.DataBean as a separate type.
 */
package com.veldezo.neighbour.merchant_my.mvp.model.entity;

import java.io.Serializable;

/**
 * Like its nested types, it declares no serialVersionUID, so the JVM computes one from the class
 * structure, and any field change makes previously serialized bytes unreadable.
 */
public class SystemSetting implements Serializable {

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

    public static class DataBean implements Serializable {

        /**
         * Both nested records stay null until set, so callers must check getCloudAccountDO() and
         * getCloudIdcardDO() before reading their fields.
         */
        private CloudAccountDOBean cloudAccountDO;
        private CloudIdcardDOBean cloudIdcardDO;
        /**
         * An int, not a boolean; CloudIdcardDOBean has its own nStatus, and this class does
         * nothing to keep the two consistent.
         */
        private int nIsRealName;
        private int nUserId;
        private String taobaoMemberName;
        private String zhimaCredit;

        public CloudAccountDOBean getCloudAccountDO() {
            return cloudAccountDO;
        }

        public CloudIdcardDOBean getCloudIdcardDO() {
            return cloudIdcardDO;
        }

        public int getNIsRealName() {
            return nIsRealName;
        }

        public int getNUserId() {
            return nUserId;
        }

        public String getTaobaoMemberName() {
            return taobaoMemberName;
        }

        public String getZhimaCredit() {
            return zhimaCredit;
        }

        public void setCloudAccountDO(CloudAccountDOBean cloudAccountDO) {
            this.cloudAccountDO = cloudAccountDO;
        }

        public void setCloudIdcardDO(CloudIdcardDOBean cloudIdcardDO) {
            this.cloudIdcardDO = cloudIdcardDO;
        }

        public void setNIsRealName(int nIsRealName) {
            this.nIsRealName = nIsRealName;
        }

        public void setNUserId(int nUserId) {
            this.nUserId = nUserId;
        }

        public void setTaobaoMemberName(String taobaoMemberName) {
            this.taobaoMemberName = taobaoMemberName;
        }

        public void setZhimaCredit(String zhimaCredit) {
            this.zhimaCredit = zhimaCredit;
        }

        /**
         * Its nUserId is separate from DataBean.nUserId, and setting one never updates the other.
         */
        public static class CloudAccountDOBean implements Serializable {

            private String nApplyAccount;
            private int nApplyId;
            private String nApplyName;
            private int nUserId;

            public String getNApplyAccount() {
                return nApplyAccount;
            }

            public int getNApplyId() {
                return nApplyId;
            }

            public String getNApplyName() {
                return nApplyName;
            }

            public int getNUserId() {
                return nUserId;
            }

            public void setNApplyAccount(String nApplyAccount) {
                this.nApplyAccount = nApplyAccount;
            }

            public void setNApplyId(int nApplyId) {
                this.nApplyId = nApplyId;
            }

            public void setNApplyName(String nApplyName) {
                this.nApplyName = nApplyName;
            }

            public void setNUserId(int nUserId) {
                this.nUserId = nUserId;
            }
        }

        /**
         * Static and Serializable, unlike MyIdCardInform.DataBean, which has the same nine fields;
         * moving data between them means copying each field through the setters.
         */
        public static class CloudIdcardDOBean  implements Serializable {

            private int nId;
            private String nName;
            private String nNegative;
            private String nNumber;
            /**
             * An int, so only whole amounts fit, and no other field in this class is derived from
             * it.
             */
            private int nPayMoney;
            private String nPositive;
            /**
             * nSex and nStatus accept any int; this code defines no valid set and treats 0, the
             * default, like any other value.
             */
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
}
