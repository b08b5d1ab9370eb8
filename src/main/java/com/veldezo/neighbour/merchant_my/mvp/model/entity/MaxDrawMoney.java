package com.veldezo.neighbour.merchant_my.mvp.model.entity;

/**
 * The server's answer to sys/listSysInfoMoney: the withdrawal limits.
 */
public class MaxDrawMoney {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
