/*
 * Holds the response of MerchantApi.listWithdrawal in the same code, msg and data envelope as
 * BalanceDetail. Its data part pairs one page of withdrawal entries with that page's paging
 * figures. DataBean and PageDOBean have the same shape as BalanceDetail's but are separate
 * classes, so one cannot be passed where the other is expected. There is no logic beyond getters
 * and setters; unset numbers read as 0 and unset objects as null.
 */
package com.veldezo.neighbour.merchant_my.mvp.model.entity;

import java.util.List;

/**
 *  获取提现记录bean实体类
 */
public class DrawMoneyRecord {

    private int code;  //返回码
    private String msg;  //返回消息
    /**
     * Null when the response carries no data part, so a chained getData().getCloudWithdrawalDOS()
     * needs a null check first.
     */
    private DataBean data; //提现数据记录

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
         * Null rather than an empty list when absent, so an empty page and a missing list look
         * different to callers.
         */
        private List<CloudWithdrawalDOSBean> cloudWithdrawalDOS;  //提现记录数据列表
        private PageDOBean pageDO;

        public List<CloudWithdrawalDOSBean> getCloudWithdrawalDOS() {
            return cloudWithdrawalDOS;
        }

        public PageDOBean getPageDO() {
            return pageDO;
        }

        public void setCloudWithdrawalDOS(List<CloudWithdrawalDOSBean> cloudWithdrawalDOS) {
            this.cloudWithdrawalDOS = cloudWithdrawalDOS;
        }

        public void setPageDO(PageDOBean pageDO) {
            this.pageDO = pageDO;
        }

        public static class CloudWithdrawalDOSBean {

            /**
             * Each field keeps the n prefix, and its accessors spell it with a capital N; for
             * example, nApplyMoney is read by getNApplyMoney. Renaming a field changes the key
             * that a name-based mapping looks for.
             */
            private int nWithdrawalId;
            private int nUserId;
            /**
             * A double, like the applyMoney that withdrawInvest sends. Binary doubles are inexact:
             * 0.1 + 0.2 gives 0.30000000000000004, so shown amounts need formatting to two
             * decimals.
             */
            private double nApplyMoney;
            private int nApplyClassify;
            private int nWithdrawalStatus;
            /**
             * A long, as is createTime in BalanceDetail, so values beyond the int range fit
             * without overflow.
             */
            private long nCreateTime;
            private String nWithdrawalNum; //提现订单号

            public int getNApplyClassify() {
                return nApplyClassify;
            }

            public double getNApplyMoney() {
                return nApplyMoney;
            }

            public long getNCreateTime() {
                return nCreateTime;
            }

            public int getNUserId() {
                return nUserId;
            }

            public int getNWithdrawalId() {
                return nWithdrawalId;
            }

            public String getNWithdrawalNum() {
                return nWithdrawalNum;
            }

            public int getNWithdrawalStatus() {
                return nWithdrawalStatus;
            }

            public void setNApplyClassify(int nApplyClassify) {
                this.nApplyClassify = nApplyClassify;
            }

            public void setNApplyMoney(double nApplyMoney) {
                this.nApplyMoney = nApplyMoney;
            }

            public void setNCreateTime(long nCreateTime) {
                this.nCreateTime = nCreateTime;
            }

            public void setNUserId(int nUserId) {
                this.nUserId = nUserId;
            }

            public void setNWithdrawalId(int nWithdrawalId) {
                this.nWithdrawalId = nWithdrawalId;
            }

            public void setNWithdrawalNum(String nWithdrawalNum) {
                this.nWithdrawalNum = nWithdrawalNum;
            }

            public void setNWithdrawalStatus(int nWithdrawalStatus) {
                this.nWithdrawalStatus = nWithdrawalStatus;
            }
        }

        /**
         * Same fields as BalanceDetail's PageDOBean. A missing pageDO leaves getPageDO returning
         * null, not a page of zeros, so callers check it before reading nowPage or pageCount.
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

            private int limitPage;
        }

    }
}
