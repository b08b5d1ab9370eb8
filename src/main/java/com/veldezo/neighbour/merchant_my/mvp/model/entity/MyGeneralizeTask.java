/*
 * Holds a nested record tree made of an int code, a String msg and a DataBean, which carries a
 * list of CloudTaskDTOSBean records and one PageDOBean. Every class is a mutable set of fields
 * with paired getters and setters. Nothing is validated, computed or cross-checked, so whatever a
 * caller or a mapper sets is returned unchanged. Each nested class is static and implements
 * Serializable, so any of them can be built without an outer instance and written with Java
 * serialization. Lists are stored and returned by reference, not copied.
 */
package com.veldezo.neighbour.merchant_my.mvp.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM computes one from the class structure; adding,
 * removing or retyping a field changes it, and bytes written from the earlier shape then fail to
 * deserialize with InvalidClassException.
 */
public class MyGeneralizeTask implements Serializable {

    /**
     * Primitive, so an instance whose code was never set reports 0 rather than null, and a caller
     * cannot tell an absent code from an explicit 0.
     */
    private int code;
    /**
     * Stays null until setData is called; every path to the task list or the paging data goes
     * through it, so readers must null-check before calling getData().getCloudTaskDTOS().
     */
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
        /**
         * The setter stores the given list and the getter hands back that same list, so adding or
         * removing through either changes what this bean reports; null is kept as is, and an empty
         * list is a different state from null.
         */
        private List<CloudTaskDTOSBean> cloudTaskDTOS;

        public List<CloudTaskDTOSBean> getCloudTaskDTOS() {
            return cloudTaskDTOS;
        }

        /**
         * No PageDOBean counter is checked against the size of cloudTaskDTOS, so a list of 3 tasks
         * can sit beside perPage 10 and totalNumber 25 without any adjustment.
         */
        private PageDOBean pageDO;
        public PageDOBean getPageDO() {
            return pageDO;
        }
        public void setCloudTaskDTOS(List<CloudTaskDTOSBean> cloudTaskDTOS) {
            this.cloudTaskDTOS = cloudTaskDTOS;
        }

        public void setPageDO(PageDOBean pageDO) {
            this.pageDO = pageDO;
        }

        /**
         * Static, so each task record stands alone with no link to the DataBean that lists it;
         * numeric fields start at 0 or 0.0, draw at false and object fields at null until set.
         */
        public static class CloudTaskDTOSBean implements Serializable{

            /**
             * The classify record carries its own taskClassifyId, separate from this class's
             * taskClassifyId field; the class never compares them, so the two can disagree.
             */
            private CloudTaskClassifyDOBean cloudTaskClassifyDO;
            private CloudUserDTOBean cloudUserDTO;
            private String context;
            /**
             * costPrice, discountUnitPrice, totalPrice and unitPrice are independent doubles, and
             * totalPrice is not computed from unitPrice and total here: unitPrice 2.5 with total 4
             * leaves totalPrice at whatever was set, or 0.0 if never set.
             */
            private double costPrice;
            /**
             * createTime and updateTime are plain longs with no ordering check, so updateTime may
             * be smaller than createTime.
             */
            private long createTime;
            private double discountUnitPrice;
            /**
             * Read through isDraw rather than getDraw, the JavaBeans form for a primitive boolean,
             * so bean introspection names this property draw; it defaults to false.
             */
            private boolean draw;
            private String failReason;
            /**
             * finishNum, receiveNum and total are separate ints with no ordering enforced between
             * them, so finishNum may exceed total.
             */
            private int finishNum;
            private String logo;
            /**
             * The accessors are getNUserId and setNUserId; java.beans.Introspector keeps a name
             * whose first two letters are capitals unchanged, so bean-based tools see a property
             * NUserId while tools that read fields directly see nUserId.
             */
            private int nUserId;
            private int receiveNum;
            private int status;
            private int sureNumType;
            private int systemClassify;
            /**
             * tableDTOS and taskTable are unrelated as far as this class goes: neither list's size
             * or order is tied to the other's, and both are shared by reference with callers.
             */
            private List<TableDTOSBean> tableDTOS;
            private int taskClassifyId;
            private int taskId;
            /**
             * Elements are boxed Integers, so the list may hold null entries, and unboxing one of
             * those into an int throws NullPointerException.
             */
            private List<Integer> taskTable;
            private String title;
            private int total;
            private double totalPrice;
            private double unitPrice;
            private long updateTime;

            public CloudTaskClassifyDOBean getCloudTaskClassifyDO() {
                return cloudTaskClassifyDO;
            }

            public CloudUserDTOBean getCloudUserDTO() {
                return cloudUserDTO;
            }

            public String getContext() {
                return context;
            }

            public double getCostPrice() {
                return costPrice;
            }

            public long getCreateTime() {
                return createTime;
            }

            public double getDiscountUnitPrice() {
                return discountUnitPrice;
            }

            public String getFailReason() {
                return failReason;
            }

            public int getFinishNum() {
                return finishNum;
            }

            public String getLogo() {
                return logo;
            }

            public int getNUserId() {
                return nUserId;
            }

            public int getReceiveNum() {
                return receiveNum;
            }

            public int getStatus() {
                return status;
            }

            public int getSureNumType() {
                return sureNumType;
            }

            public int getSystemClassify() {
                return systemClassify;
            }

            /**
             * Returns the stored list itself, so a caller that wants to sort or filter without
             * changing this record has to copy it first.
             */
            public List<TableDTOSBean> getTableDTOS() {
                return tableDTOS;
            }

            public int getTaskClassifyId() {
                return taskClassifyId;
            }

            public int getTaskId() {
                return taskId;
            }

            public List<Integer> getTaskTable() {
                return taskTable;
            }

            public String getTitle() {
                return title;
            }

            public int getTotal() {
                return total;
            }

            public double getTotalPrice() {
                return totalPrice;
            }

            public double getUnitPrice() {
                return unitPrice;
            }

            public long getUpdateTime() {
                return updateTime;
            }

            public boolean isDraw() {
                return draw;
            }

            public void setCloudTaskClassifyDO(CloudTaskClassifyDOBean cloudTaskClassifyDO) {
                this.cloudTaskClassifyDO = cloudTaskClassifyDO;
            }

            public void setCloudUserDTO(CloudUserDTOBean cloudUserDTO) {
                this.cloudUserDTO = cloudUserDTO;
            }

            public void setContext(String context) {
                this.context = context;
            }

            public void setCostPrice(double costPrice) {
                this.costPrice = costPrice;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            public void setDiscountUnitPrice(double discountUnitPrice) {
                this.discountUnitPrice = discountUnitPrice;
            }

            public void setDraw(boolean draw) {
                this.draw = draw;
            }

            public void setFailReason(String failReason) {
                this.failReason = failReason;
            }

            public void setFinishNum(int finishNum) {
                this.finishNum = finishNum;
            }

            public void setLogo(String logo) {
                this.logo = logo;
            }

            public void setNUserId(int nUserId) {
                this.nUserId = nUserId;
            }

            public void setReceiveNum(int receiveNum) {
                this.receiveNum = receiveNum;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setSureNumType(int sureNumType) {
                this.sureNumType = sureNumType;
            }

            public void setSystemClassify(int systemClassify) {
                this.systemClassify = systemClassify;
            }

            public void setTableDTOS(List<TableDTOSBean> tableDTOS) {
                this.tableDTOS = tableDTOS;
            }

            public void setTaskClassifyId(int taskClassifyId) {
                this.taskClassifyId = taskClassifyId;
            }

            public void setTaskId(int taskId) {
                this.taskId = taskId;
            }

            public void setTaskTable(List<Integer> taskTable) {
                this.taskTable = taskTable;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setTotal(int total) {
                this.total = total;
            }

            public void setTotalPrice(double totalPrice) {
                this.totalPrice = totalPrice;
            }

            public void setUnitPrice(double unitPrice) {
                this.unitPrice = unitPrice;
            }

            public void setUpdateTime(long updateTime) {
                this.updateTime = updateTime;
            }

            /**
             * Static and nested inside CloudTaskDTOSBean, so it is named
             * CloudTaskDTOSBean.CloudTaskClassifyDOBean and can be created without a task record.
             */
            public static class CloudTaskClassifyDOBean implements Serializable {

                private int classify;
                private CloudTaskTemplateBean cloudTaskTemplate;
                private String commitTimeliness;
                private String detail;
                /**
                 * discount, minMoney and minNum are only stored; no price or count in the
                 * enclosing task is checked against them, so a task with total 1 can sit under a
                 * classify record with minNum 5.
                 */
                private double discount;
                private String image;
                private double minMoney;
                private int minNum;
                private int taskClassifyId;
                private String title;
                /**
                 * classify and type are separate ints with no allowed set defined in this code, so
                 * any int, including a negative one, is accepted and returned.
                 */
                private int type;

                public int getClassify() {
                    return classify;
                }

                public CloudTaskTemplateBean getCloudTaskTemplate() {
                    return cloudTaskTemplate;
                }

                public String getCommitTimeliness() {
                    return commitTimeliness;
                }

                public String getDetail() {
                    return detail;
                }

                public double getDiscount() {
                    return discount;
                }

                public String getImage() {
                    return image;
                }

                public double getMinMoney() {
                    return minMoney;
                }

                public int getMinNum() {
                    return minNum;
                }

                public int getTaskClassifyId() {
                    return taskClassifyId;
                }

                public String getTitle() {
                    return title;
                }

                public int getType() {
                    return type;
                }

                public void setClassify(int classify) {
                    this.classify = classify;
                }

                public void setCloudTaskTemplate(CloudTaskTemplateBean cloudTaskTemplate) {
                    this.cloudTaskTemplate = cloudTaskTemplate;
                }

                public void setCommitTimeliness(String commitTimeliness) {
                    this.commitTimeliness = commitTimeliness;
                }

                public void setDetail(String detail) {
                    this.detail = detail;
                }

                public void setDiscount(double discount) {
                    this.discount = discount;
                }

                public void setImage(String image) {
                    this.image = image;
                }

                public void setMinMoney(double minMoney) {
                    this.minMoney = minMoney;
                }

                public void setMinNum(int minNum) {
                    this.minNum = minNum;
                }

                public void setTaskClassifyId(int taskClassifyId) {
                    this.taskClassifyId = taskClassifyId;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public void setType(int type) {
                    this.type = type;
                }

                /**
                 * Carries a third taskClassifyId next to taskTemplateId and templateId; none of
                 * these ids is matched against the enclosing classify record or the task.
                 */
                public static class CloudTaskTemplateBean implements Serializable {

                    private int commitData;
                    private String detail;
                    private String placeholder;
                    private int taskClassifyId;
                    private int taskTemplateId;
                    private int templateId;

                    public int getCommitData() {
                        return commitData;
                    }

                    public String getDetail() {
                        return detail;
                    }

                    public String getPlaceholder() {
                        return placeholder;
                    }

                    public int getTaskClassifyId() {
                        return taskClassifyId;
                    }

                    public int getTaskTemplateId() {
                        return taskTemplateId;
                    }

                    public int getTemplateId() {
                        return templateId;
                    }

                    public void setCommitData(int commitData) {
                        this.commitData = commitData;
                    }

                    public void setDetail(String detail) {
                        this.detail = detail;
                    }

                    public void setPlaceholder(String placeholder) {
                        this.placeholder = placeholder;
                    }

                    public void setTaskClassifyId(int taskClassifyId) {
                        this.taskClassifyId = taskClassifyId;
                    }

                    public void setTaskTemplateId(int taskTemplateId) {
                        this.taskTemplateId = taskTemplateId;
                    }

                    public void setTemplateId(int templateId) {
                        this.templateId = templateId;
                    }
                }
            }

            /**
             * SystemSetting.DataBean has fields with the same names (nIsRealName,
             * taobaoMemberName, zhimaCredit) but is a different type, so values have to be copied
             * field by field to move between them.
             */
            public static class CloudUserDTOBean implements Serializable {

                private int nId;
                /**
                 * An int, not a boolean, so any int value is accepted and this class gives no
                 * particular value a meaning.
                 */
                private int nIsRealName;
                private String nLogo;
                private String nName;
                private String nUsername;
                private String taobaoMemberName;
                /**
                 * Kept as a String, so no numeric parsing or range check happens here.
                 */
                private String zhimaCredit;

                public int getNId() {
                    return nId;
                }

                public int getNIsRealName() {
                    return nIsRealName;
                }

                public String getNLogo() {
                    return nLogo;
                }

                public String getNName() {
                    return nName;
                }

                public String getNUsername() {
                    return nUsername;
                }

                public String getTaobaoMemberName() {
                    return taobaoMemberName;
                }

                public String getZhimaCredit() {
                    return zhimaCredit;
                }

                public void setNId(int nId) {
                    this.nId = nId;
                }

                public void setNIsRealName(int nIsRealName) {
                    this.nIsRealName = nIsRealName;
                }

                public void setNLogo(String nLogo) {
                    this.nLogo = nLogo;
                }

                public void setNName(String nName) {
                    this.nName = nName;
                }

                public void setNUsername(String nUsername) {
                    this.nUsername = nUsername;
                }

                public void setTaobaoMemberName(String taobaoMemberName) {
                    this.taobaoMemberName = taobaoMemberName;
                }

                public void setZhimaCredit(String zhimaCredit) {
                    this.zhimaCredit = zhimaCredit;
                }
            }

            /**
             * Wraps one String; an element of tableDTOS may itself be null, and a non-null element
             * may still hold a null detail.
             */
            public static class TableDTOSBean implements Serializable{

                private String detail;

                public String getDetail() {
                    return detail;
                }

                public void setDetail(String detail) {
                    this.detail = detail;
                }
            }
        }

        /**
         * A separate type from SystemMsg.DataBean.PageDOBean even though the fields match, so an
         * object of one cannot be assigned to the other.
         */
        public static class PageDOBean implements Serializable {
            /**
             * All five counters are independent ints: pageCount is not derived from totalNumber
             * and perPage, so totalNumber 25 with perPage 10 does not by itself yield pageCount 3,
             * and nowPage is not checked against pageCount.
             */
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
    }
}
