/*
 * Holds a paged list of enrollment records as a tree of mutable beans. The top object carries an
 * int code, a message and a DataBean, and the DataBean pairs one PageDOBean with a list of
 * CloudTaskEnrollDTOSBean entries. Each entry nests a committing user, a task with its
 * classification and user, and a task template. Every method is a plain getter or setter, so
 * nothing is validated or derived. Unset fields read as 0, false or null, except one string that
 * starts empty, so a reader descending the tree has to null-check each nested object before using
 * it.
 */
package me.jessyan.armscomponent.commonres.model.entity;

import java.util.List;

/**
 * The top of the tree. code and msg are kept exactly as set, and nothing in this class interprets
 * code, so a reader has to decide what a given value means before relying on data.
 */
public class TaskEnrollBean {

    private int code;
    /**
     * Null until setData is called, and getData then hands back that same object. Edits made
     * through the returned reference change this bean.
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

    /**
     * Static nested, so it can be created as new TaskEnrollBean.DataBean() without an enclosing
     * instance and attached to any TaskEnrollBean through setData.
     */
    public static class DataBean {

        private PageDOBean pageDO;
        /**
         * Null until set. A null list and an empty list are different states, and a reader has to
         * handle each one separately.
         */
        private List<CloudTaskEnrollDTOSBean> cloudTaskEnrollDTOS;

        /**
         * Returns the stored list itself rather than a copy, so adding, removing or reordering
         * entries through the result changes what later callers of this getter see.
         */
        public List<CloudTaskEnrollDTOSBean> getCloudTaskEnrollDTOS() {
            return cloudTaskEnrollDTOS;
        }

        public PageDOBean getPageDO() {
            return pageDO;
        }

        /**
         * Keeps the caller's list reference as it is, so later changes the caller makes to that
         * list show up here. Passing null clears the list.
         */
        public void setCloudTaskEnrollDTOS(List<CloudTaskEnrollDTOSBean> cloudTaskEnrollDTOS) {
            this.cloudTaskEnrollDTOS = cloudTaskEnrollDTOS;
        }

        public void setPageDO(PageDOBean pageDO) {
            this.pageDO = pageDO;
        }

        /**
         * Paging figures kept alongside the entry list. No method checks or derives one from
         * another: pageCount is not computed from totalNumber and perPage, and nowPage is not
         * bounded by pageCount. Each reads back exactly what its setter last received, or 0 if it
         * was never set.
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
         * One entry of the list in DataBean. It links a committing user, a task and a task
         * template, plus flat ids, two timestamps and two boolean flags. Each nested object stays
         * null until its setter runs.
         */
        public static class CloudTaskEnrollDTOSBean {

            private CloudCommitUserDTOBean cloudCommitUserDTO;
            private CloudTaskDOBean cloudTaskDO;
            private CloudTaskTemplateBean cloudTaskTemplate;
            /**
             * Both timestamps are stored as long and are never compared or converted here, and
             * this class fixes no unit for them.
             */
            private long createTime;
            private int enrollId;
            private int nUserId;
            private int shopUserId;
            /**
             * An int with no constants or checks attached. Any value is accepted and returned
             * unchanged, including 0 when it was never set.
             */
            private int status;
            private int taskId;
            private long updateTime;
            /**
             * Public, so code can read and write it directly as well as through isCheckBox and
             * setCheckBox, and both routes touch the same field. It is separate from ischeck, and
             * changing one flag never changes the other.
             */
            public boolean checkBox;
            private boolean ischeck;

            public CloudCommitUserDTOBean getCloudCommitUserDTO() {
                return cloudCommitUserDTO;
            }

            public CloudTaskDOBean getCloudTaskDO() {
                return cloudTaskDO;
            }

            public CloudTaskTemplateBean getCloudTaskTemplate() {
                return cloudTaskTemplate;
            }

            public long getCreateTime() {
                return createTime;
            }

            public int getEnrollId() {
                return enrollId;
            }

            public int getNUserId() {
                return nUserId;
            }

            public int getShopUserId() {
                return shopUserId;
            }

            public int getStatus() {
                return status;
            }

            public int getTaskId() {
                return taskId;
            }

            public long getUpdateTime() {
                return updateTime;
            }

            public boolean isCheckBox() {
                return checkBox;
            }

            /**
             * The boolean getter for ischeck is named isIscheck, which is the is prefix plus the
             * capitalised field name. Code that looks the getter up by name must use that exact
             * spelling.
             */
            public boolean isIscheck() {
                return ischeck;
            }

            public void setCheckBox(boolean checkBox) {
                this.checkBox = checkBox;
            }

            public void setCloudCommitUserDTO(CloudCommitUserDTOBean cloudCommitUserDTO) {
                this.cloudCommitUserDTO = cloudCommitUserDTO;
            }

            public void setCloudTaskDO(CloudTaskDOBean cloudTaskDO) {
                this.cloudTaskDO = cloudTaskDO;
            }

            public void setCloudTaskTemplate(CloudTaskTemplateBean cloudTaskTemplate) {
                this.cloudTaskTemplate = cloudTaskTemplate;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            public void setEnrollId(int enrollId) {
                this.enrollId = enrollId;
            }

            public void setIscheck(boolean ischeck) {
                this.ischeck = ischeck;
            }

            public void setNUserId(int nUserId) {
                this.nUserId = nUserId;
            }

            public void setShopUserId(int shopUserId) {
                this.shopUserId = shopUserId;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setTaskId(int taskId) {
                this.taskId = taskId;
            }

            public void setUpdateTime(long updateTime) {
                this.updateTime = updateTime;
            }

            /**
             * Fields of the committing user. It has the same field set as
             * CloudTaskDOBean.CloudTaskUserDTOBean, but the two are separate types, so one cannot
             * be passed where the other is expected without copying field by field.
             */
            public static class CloudCommitUserDTOBean {

                private int nId;
                private int nIsRealName;
                private String nLogo;
                private String nName;
                private String nUsername;
                /**
                 * Starts as an empty string rather than null, so getTaobaoMemberName returns a
                 * non-null value until setTaobaoMemberName is given null. The other String fields
                 * here, and the same field in CloudTaskUserDTOBean, start as null.
                 */
                private String taobaoMemberName="";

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
            }

            /**
             * Task details. It holds both a CloudTaskClassifyDOBean and flat taskClassifyId and
             * taskClassifyTitle fields, and setting one never updates the other. As a result,
             * cloudTaskClassifyDO.title and taskClassifyTitle can differ when they are set
             * separately.
             */
            public static class CloudTaskDOBean {

                private CloudTaskClassifyDOBean cloudTaskClassifyDO;
                private CloudTaskUserDTOBean cloudTaskUserDTO;
                /**
                 * Stored as a binary double, so decimal amounts may not be exact. For example, 0.1
                 * + 0.2 gives 0.30000000000000004, and any rounding for display or totals has to
                 * happen outside this bean.
                 */
                private double discountUnitPrice;
                private String logo;
                private int taskClassifyId;
                private String taskClassifyTitle;
                private String title;

                public CloudTaskClassifyDOBean getCloudTaskClassifyDO() {
                    return cloudTaskClassifyDO;
                }

                public CloudTaskUserDTOBean getCloudTaskUserDTO() {
                    return cloudTaskUserDTO;
                }

                public double getDiscountUnitPrice() {
                    return discountUnitPrice;
                }

                public String getLogo() {
                    return logo;
                }

                public int getTaskClassifyId() {
                    return taskClassifyId;
                }

                public String getTaskClassifyTitle() {
                    return taskClassifyTitle;
                }

                public String getTitle() {
                    return title;
                }

                public void setCloudTaskClassifyDO(CloudTaskClassifyDOBean cloudTaskClassifyDO) {
                    this.cloudTaskClassifyDO = cloudTaskClassifyDO;
                }

                public void setCloudTaskUserDTO(CloudTaskUserDTOBean cloudTaskUserDTO) {
                    this.cloudTaskUserDTO = cloudTaskUserDTO;
                }

                public void setDiscountUnitPrice(double discountUnitPrice) {
                    this.discountUnitPrice = discountUnitPrice;
                }

                public void setLogo(String logo) {
                    this.logo = logo;
                }

                public void setTaskClassifyId(int taskClassifyId) {
                    this.taskClassifyId = taskClassifyId;
                }

                public void setTaskClassifyTitle(String taskClassifyTitle) {
                    this.taskClassifyTitle = taskClassifyTitle;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                /**
                 * Classification as a title plus an int type. No values for type are defined or
                 * checked here.
                 */
                public static class CloudTaskClassifyDOBean {

                    private String title;
                    private int type;

                    public String getTitle() {
                        return title;
                    }

                    public int getType() {
                        return type;
                    }

                    public void setTitle(String title) {
                        this.title = title;
                    }

                    public void setType(int type) {
                        this.type = type;
                    }
                }

                /**
                 * Task user fields. Here taobaoMemberName has no initialiser and reads as null
                 * until set, unlike the committing user's copy above, which starts empty.
                 */
                public static class CloudTaskUserDTOBean {

                    private int nId;
                    private int nIsRealName;
                    private String nLogo;
                    private String nName;
                    private String nUsername;
                    private String taobaoMemberName;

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
                }
            }

            /**
             * The template attached to the entry. Its taskClassifyId is a separate field from
             * CloudTaskDOBean.taskClassifyId, and taskTemplateId and templateId are two
             * independent ints. Nothing keeps any of them in step.
             */
            public static class CloudTaskTemplateBean {

                /**
                 * Like every int in this tree, commitData reads 0 when never set, so a reader
                 * cannot tell an unset value from a stored 0.
                 */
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
    }
}
