/*
 * Holds the response of MerchantApi.listInvestRecord as an envelope of a code, a message and a
 * data part. The data part pairs one page of balance entries with the paging figures of that page.
 * The nested types have only getters and setters and no logic, so every value is exactly what was
 * set into them. A field that is never set keeps the Java default: 0 for numbers, and null for the
 * message, the data, the list and the page.
 */
package com.veldezo.neighbour.merchant_my.mvp.model.entity;

import java.util.List;

/**
 *
 * 余额详情bean实体类
 */
public class BalanceDetail {

    /**
     * Callers check this code before reading data, because data stays null if the response had no
     * data part.
     */
    private int code;
    private String msg;
    private DataBean data;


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

    public static class DataBean {

        /**
         * Null, not empty, when the response has no such list, so callers must check it before
         * iterating.
         */
        private List<CloudInvestRecodeDOSBean> cloudInvestRecodeDOS;
        private PageDOBean pageDO;

        public List<CloudInvestRecodeDOSBean> getCloudInvestRecodeDOS() {
            return cloudInvestRecodeDOS;
        }

        public PageDOBean getPageDO() {
            return pageDO;
        }

        public void setCloudInvestRecodeDOS(List<CloudInvestRecodeDOSBean> cloudInvestRecodeDOS) {
            this.cloudInvestRecodeDOS = cloudInvestRecodeDOS;
        }

        public void setPageDO(PageDOBean pageDO) {
            this.pageDO = pageDO;
        }

        public static class CloudInvestRecodeDOSBean {

            /**
             * The fields carry no serialized-name annotation, so a name-based JSON mapping needs
             * keys spelled exactly like these, including nUserId and the Recode spelling.
             */
            private int nUserId;    // userId
            private int investRecodeId; //余额详情id
            /**
             * Kept as a String rather than a number, so it is shown exactly as sent, and any
             * arithmetic needs parsing first.
             */
            private String money;       //余额数
            private long createTime;    //余额详情创建时间
            private int status;  // 余额详情状态
            private String detail;

            public long getCreateTime() {
                return createTime;
            }

            public String getDetail() {
                return detail;
            }

            public int getInvestRecodeId() {
                return investRecodeId;
            }

            public String getMoney() {
                return money;
            }

            public int getNUserId() {
                return nUserId;
            }

            public int getStatus() {
                return status;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            public void setDetail(String detail) {
                this.detail = detail;
            }

            public void setInvestRecodeId(int investRecodeId) {
                this.investRecodeId = investRecodeId;
            }

            public void setMoney(String money) {
                this.money = money;
            }

            public void setNUserId(int nUserId) {
                this.nUserId = nUserId;
            }

            public void setStatus(int status) {
                this.status = status;
            }
        }

        /**
         * Paging figures of the returned page. nowPage is the same name the request sends, so a
         * caller can compare it with pageCount to decide whether to ask for the next page.
         */
        public static class PageDOBean {

            private int nowPage;
            private int pageCount;
            private int perPage;
            private int totalNumber;

            public int getLimitPage() {
                return limitPage;
            }

            public int getNowPage() {
                return nowPage;
            }

            public int getPageCount() {
                return pageCount;
            }

            public int getPerPage() {
                return perPage;
            }

            public int getTotalNumber() {
                return totalNumber;
            }

            public void setLimitPage(int limitPage) {
                this.limitPage = limitPage;
            }

            public void setNowPage(int nowPage) {
                this.nowPage = nowPage;
            }

            public void setPageCount(int pageCount) {
                this.pageCount = pageCount;
            }

            public void setPerPage(int perPage) {
                this.perPage = perPage;
            }

            public void setTotalNumber(int totalNumber) {
                this.totalNumber = totalNumber;
            }

            /**
             * Declared after the accessors but behaves like the other fields, and it defaults to 0
             * when absent.
             */
            private int limitPage;

        }
    }
}
