/*
 * Holds the result of getNetIp as three strings with getters and setters, all of them null until
 * they are set.
 */
package com.veldezo.neighbour.cloud.mvp.model.entity;

/**
 * 本机的网络地址
 */

public class TaobaoGetNetIP {

    /**
     * 返回字段	描述	示例数据
     cip	请求的IP
     cid	国家 ISO 代码	CN
     cname	国家名称	中国
     */

    private String cip;
    private String cid;
    private String cname;

    public String getCip() {
        return cip;
    }

    public String getCid() {
        return cid;
    }

    public String getCname() {
        return cname;
    }

    public void setCip(String cip) {
        this.cip = cip;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public void setCname(String cname) {
        this.cname = cname;
    }
}
