/*
 * Read-only holder for a status code, a message and the withdrawal limits, which arrive as strings
 * in a list rather than as numbers.
 */
package com.veldezo.neighbour.merchant_my.mvp.model.entity;

import java.util.List;

/**
 * The server's answer to sys/listSysInfoMoney: the withdrawal limits, [minimum, maximum] in yuan.
 */
public class MaxDrawMoney {
    private int code;
    private String msg;
    private List<String> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<String> getData() {
        return data;
    }
}
