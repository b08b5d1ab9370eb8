/*
 * Holds an int code, a String msg and a DataBean that pairs one PageDOBean with a list of
 * SysMesDtosBean entries, each wrapping a CloudSysMessageDOBean with createTime, detail and title.
 * All classes are mutable field holders with matching getters and setters. Nothing is computed,
 * sorted or validated, and the list is kept and returned by reference. Each nested type is static,
 * so it can be created and filled without an enclosing instance.
 */
package com.veldezo.neighbour.merchant_my.mvp.model.entity;

import java.io.Serializable;
import java.util.List;

public class SystemMsg implements Serializable {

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

        private PageDOBean pageDO;
        /**
         * Stays null until set and is returned by reference; an empty list and null are different
         * states, and nothing ties its size to the perPage or totalNumber in pageDO.
         */
        private List<SysMesDtosBean> sysMesDtos;

        public PageDOBean getPageDO() {
            return pageDO;
        }

        public List<SysMesDtosBean> getSysMesDtos() {
            return sysMesDtos;
        }

        public void setPageDO(PageDOBean pageDO) {
            this.pageDO = pageDO;
        }

        public void setSysMesDtos(List<SysMesDtosBean> sysMesDtos) {
            this.sysMesDtos = sysMesDtos;
        }

        /**
         * Has the same five counters as MyGeneralizeTask.DataBean.PageDOBean but is a separate
         * type; pageCount is stored, not derived, so nowPage 4 with pageCount 3 is kept as set.
         */
        public static class PageDOBean {

            private int limitPage;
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
        }

        /**
         * One entry of sysMesDtos. status is a plain int with no allowed set defined here, and
         * cloudSysMessageDO may be null, so getCloudSysMessageDO().getTitle() needs a null check
         * first.
         */
        public static class SysMesDtosBean implements Serializable{

            private CloudSysMessageDOBean cloudSysMessageDO;
            private int nUserId;
            private int status;
            /**
             * Not checked for uniqueness across the list, so two entries may carry the same
             * taskMessageId.
             */
            private int taskMessageId;

            public CloudSysMessageDOBean getCloudSysMessageDO() {
                return cloudSysMessageDO;
            }

            public int getNUserId() {
                return nUserId;
            }

            public int getStatus() {
                return status;
            }

            public int getTaskMessageId() {
                return taskMessageId;
            }

            public void setCloudSysMessageDO(CloudSysMessageDOBean cloudSysMessageDO) {
                this.cloudSysMessageDO = cloudSysMessageDO;
            }

            public void setNUserId(int nUserId) {
                this.nUserId = nUserId;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setTaskMessageId(int taskMessageId) {
                this.taskMessageId = taskMessageId;
            }

            public static class CloudSysMessageDOBean implements Serializable{

                /**
                 * A long with no range check; nothing here orders the sysMesDtos list by this
                 * value.
                 */
                private long createTime;
                private String detail;
                private String title;

                public long getCreateTime() {
                    return createTime;
                }

                public String getDetail() {
                    return detail;
                }

                public String getTitle() {
                    return title;
                }

                public void setCreateTime(long createTime) {
                    this.createTime = createTime;
                }

                public void setDetail(String detail) {
                    this.detail = detail;
                }

                public void setTitle(String title) {
                    this.title = title;
                }
            }
        }
    }
}
