/*
 * Read-only holder for the Alipay binding response: a status code, a message, and a DataBean
 * saying whether an account is bound and giving the account string. The class offers getters only;
 * no setter or constructor here fills the fields.
 */
package com.veldezo.neighbour.merchant_my.mvp.model.entity;

/**
 * The server's answer to users/isBindingAlipay: whether the user has bound an Alipay account, and
 * which.
 */
public class BinDingAliPay {
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private boolean bindingAlipay;
        private String nApplyAccount;

        public boolean isBindingAlipay() {
            return bindingAlipay;
        }

        public String getNApplyAccount() {
            return nApplyAccount;
        }
    }
}
