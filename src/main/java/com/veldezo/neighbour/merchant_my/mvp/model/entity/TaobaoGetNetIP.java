/*
 * Holds three Strings behind plain getters and setters; none is parsed or checked, so cip, for
 * instance, is kept as text and null is returned exactly as set.
 */
package com.veldezo.neighbour.merchant_my.mvp.model.entity;

public class TaobaoGetNetIP {
    private String cid;
    private String cip;
    private String cname;

    public String getCid() {
        return cid;
    }

    public String getCip() {
        return cip;
    }

    public String getCname() {
        return cname;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public void setCip(String cip) {
        this.cip = cip;
    }

    public void setCname(String cname) {
        this.cname = cname;
    }
}
