/*
 * Serializable holder for four strings, so it can be placed in an Intent or Bundle extra. Its
 * fields are package-private and also reachable through the getters and setters.
 */
package com.veldezo.neighbour.cloud.mvp.model.entity;

import java.io.Serializable;

public class WeChatObj implements Serializable{
    String openId;
    String unionid;
    String logo;
    String nName;

    public String getLogo() {
        return logo;
    }

    public String getOpenId() {
        return openId;
    }

    public String getUnionid() {
        return unionid;
    }

    /**
     * This accessor uses a lowercase n (getnName), unlike getNName in WXResponse.DataBean.
     */
    public String getnName() {
        return nName;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public void setUnionid(String unionid) {
        this.unionid = unionid;
    }

    public void setnName(String nName) {
        this.nName = nName;
    }
}
