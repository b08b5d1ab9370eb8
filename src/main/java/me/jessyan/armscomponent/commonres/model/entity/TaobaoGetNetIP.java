/*
 * Holds three string fields, cid, cname and cip, each with a plain getter and setter. None is set
 * on construction, so each reads null until assigned.
 */
package me.jessyan.armscomponent.commonres.model.entity;

public class TaobaoGetNetIP {
    private String cid;
    private String cname;
    private String cip;

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public String getCname() {
        return cname;
    }

    public void setCname(String cname) {
        this.cname = cname;
    }

    public String getCip() {
        return cip;
    }

    public void setCip(String cip) {
        this.cip = cip;
    }
}
