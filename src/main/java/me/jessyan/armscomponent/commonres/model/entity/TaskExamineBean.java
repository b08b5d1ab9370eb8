/*
 * Holds a paged list of task commit records as a tree of mutable beans. The top object carries an
 * int code, a message and a DataBean, and the DataBean pairs one PageDOBean with a list of
 * CloudTaskCommitDTOSBean entries. Each entry nests a committing user, a task with its
 * classification and user, a template, a second user object of type CloudTaskUserDTOBeanX and a
 * list of image records. Every method is a plain getter or setter, nothing is validated or
 * derived, and unset fields read as 0, false or null. The nested types mirror several in
 * TaskEnrollBean but are distinct classes, so values cannot move between the two trees without
 * copying.
 */
package me.jessyan.armscomponent.commonres.model.entity;

import java.util.List;

/**
 * The top of the tree. code and msg are stored exactly as set, and nothing here maps a code value
 * to an outcome, so a reader has to check code itself before relying on data.
 */
public class TaskExamineBean {

    private int code;
    /**
     * Null until setData is called. A reader that goes straight to
     * getData().getCloudTaskCommitDTOS() throws NullPointerException if it was never set.
     */
    private DataBean data;
    private String msg;

    public int getCode() {
        return code;
    }

    /**
     * Returns the stored DataBean itself, so changes made through the result affect this bean and
     * anyone else holding it.
     */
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
     * Static nested, so it can be created as new TaskExamineBean.DataBean() without an enclosing
     * instance. It is a different type from TaskEnrollBean.DataBean even though it has the same
     * shape apart from the list element type.
     */
    public static class DataBean {

        private PageDOBean pageDO;
        private List<CloudTaskCommitDTOSBean> cloudTaskCommitDTOS;

        /**
         * Returns the stored list rather than a copy. It is null if never set, and it may also be
         * empty, so both cases need handling before iteration.
         */
        public List<CloudTaskCommitDTOSBean> getCloudTaskCommitDTOS() {
            return cloudTaskCommitDTOS;
        }

        public PageDOBean getPageDO() {
            return pageDO;
        }

        /**
         * Keeps the caller's list reference, so later changes to that list by the caller are
         * visible through the getter.
         */
        public void setCloudTaskCommitDTOS(List<CloudTaskCommitDTOSBean> cloudTaskCommitDTOS) {
            this.cloudTaskCommitDTOS = cloudTaskCommitDTOS;
        }

        public void setPageDO(PageDOBean pageDO) {
            this.pageDO = pageDO;
        }

        /**
         * The same five paging ints as TaskEnrollBean.DataBean.PageDOBean, but a separate class.
         * Nothing derives pageCount from totalNumber and perPage or bounds nowPage, so each value
         * is exactly what was last set, or 0.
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
         * One commit entry. It holds three nested user or task objects, a template, an image list,
         * flat ids and amounts, and three boolean flags. Each nested object and the list stay null
         * until their setters run.
         */
        public static class CloudTaskCommitDTOSBean {

            private CloudCommitUserDTOBean cloudCommitUserDTO;
            private CloudTaskDOBean cloudTaskDO;
            private CloudTaskTemplateBean cloudTaskTemplate;
            /**
             * The commit's own user object uses CloudTaskUserDTOBeanX, while cloudTaskDO holds a
             * CloudTaskDOBean.CloudTaskUserDTOBean. The two have identical fields but are
             * different types, so an object read from one place cannot be set into the other.
             */
            private CloudTaskUserDTOBeanX cloudTaskUserDTO;
            /**
             * Only a creation time is kept here, unlike the enrollment entry in TaskEnrollBean,
             * which also stores an update time. It is a long with no unit fixed by this class.
             */
            private long createTime;
            /**
             * This detail belongs to the commit itself and is independent of
             * cloudTaskTemplate.detail, so setting one leaves the other unchanged.
             */
            private String detail;
            private String encode;
            /**
             * Null until set. Nothing ties it to status, so a value can be present or absent
             * whatever status holds.
             */
            private String failReason;
            private String ip;
            /**
             * A binary double, so decimal sums may drift. For example, adding 0.1 and 0.2 yields
             * 0.30000000000000004, and callers that total or display money need their own
             * rounding.
             */
            private double money;
            private int nUserId;
            /**
             * Nothing relates num to money or to cloudTaskDO.discountUnitPrice. money is not
             * computed as num times the unit price, so each holds only what was set.
             */
            private int num;
            private int shopUserId;
            private int status;
            private int taskCommitId;
            private int taskId;
            /**
             * button, checkBox and ischeck are three independent flags that all start false.
             * checkBox is public, so it can be changed without its setter, and changing any one
             * leaves the other two as they were.
             */
            private boolean button;
            public boolean checkBox;
            private boolean ischeck;
            /**
             * Null until setCloudImageDOS is called. An entry with no images can hold either null
             * or an empty list.
             */
            private List<CloudImageDOSBean> cloudImageDOS;

            public CloudCommitUserDTOBean getCloudCommitUserDTO() {
                return cloudCommitUserDTO;
            }

            /**
             * Returns the stored image list itself, so edits through the result change this entry.
             */
            public List<CloudImageDOSBean> getCloudImageDOS() {
                return cloudImageDOS;
            }

            public CloudTaskDOBean getCloudTaskDO() {
                return cloudTaskDO;
            }

            public CloudTaskTemplateBean getCloudTaskTemplate() {
                return cloudTaskTemplate;
            }

            public CloudTaskUserDTOBeanX getCloudTaskUserDTO() {
                return cloudTaskUserDTO;
            }

            public long getCreateTime() {
                return createTime;
            }

            public String getDetail() {
                return detail;
            }

            public String getEncode() {
                return encode;
            }

            public String getFailReason() {
                return failReason;
            }

            public String getIp() {
                return ip;
            }

            public double getMoney() {
                return money;
            }

            public int getNUserId() {
                return nUserId;
            }

            public int getNum() {
                return num;
            }

            public int getShopUserId() {
                return shopUserId;
            }

            public int getStatus() {
                return status;
            }

            public int getTaskCommitId() {
                return taskCommitId;
            }

            public int getTaskId() {
                return taskId;
            }

            /**
             * Reads the button flag as last set, or false by default. It has no link to status or
             * any other field.
             */
            public boolean isButton() {
                return button;
            }

            public boolean isCheckBox() {
                return checkBox;
            }

            public boolean isIscheck() {
                return ischeck;
            }

            public void setButton(boolean button) {
                this.button = button;
            }

            public void setCheckBox(boolean checkBox) {
                this.checkBox = checkBox;
            }

            public void setCloudCommitUserDTO(CloudCommitUserDTOBean cloudCommitUserDTO) {
                this.cloudCommitUserDTO = cloudCommitUserDTO;
            }

            /**
             * Stores the caller's list reference without copying, and passing null clears it.
             */
            public void setCloudImageDOS(List<CloudImageDOSBean> cloudImageDOS) {
                this.cloudImageDOS = cloudImageDOS;
            }

            public void setCloudTaskDO(CloudTaskDOBean cloudTaskDO) {
                this.cloudTaskDO = cloudTaskDO;
            }

            public void setCloudTaskTemplate(CloudTaskTemplateBean cloudTaskTemplate) {
                this.cloudTaskTemplate = cloudTaskTemplate;
            }

            public void setCloudTaskUserDTO(CloudTaskUserDTOBeanX cloudTaskUserDTO) {
                this.cloudTaskUserDTO = cloudTaskUserDTO;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            public void setDetail(String detail) {
                this.detail = detail;
            }

            public void setEncode(String encode) {
                this.encode = encode;
            }

            public void setFailReason(String failReason) {
                this.failReason = failReason;
            }

            public void setIp(String ip) {
                this.ip = ip;
            }

            public void setIscheck(boolean ischeck) {
                this.ischeck = ischeck;
            }

            public void setMoney(double money) {
                this.money = money;
            }

            public void setNUserId(int nUserId) {
                this.nUserId = nUserId;
            }

            public void setNum(int num) {
                this.num = num;
            }

            public void setShopUserId(int shopUserId) {
                this.shopUserId = shopUserId;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setTaskCommitId(int taskCommitId) {
                this.taskCommitId = taskCommitId;
            }

            public void setTaskId(int taskId) {
                this.taskId = taskId;
            }

            /**
             * The committing user. Unlike the same-named class in TaskEnrollBean, its
             * taobaoMemberName has no initialiser and reads as null until set.
             */
            public static class CloudCommitUserDTOBean {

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

            /**
             * Task details. cloudTaskClassifyDO and the flat taskClassifyId and taskClassifyTitle
             * fields are set separately and never synchronised, so the classify title and
             * taskClassifyTitle can disagree.
             */
            public static class CloudTaskDOBean {

                private CloudTaskClassifyDOBean cloudTaskClassifyDO;
                private CloudTaskUserDTOBean cloudTaskUserDTO;
                /**
                 * A double like money, with the same rounding behaviour. Nothing here multiplies
                 * it by num or compares it with money.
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
                 * Classification as a title and an int type. No type values are defined or
                 * checked.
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
                 * The user nested inside the task. It has the same fields as CloudTaskUserDTOBeanX
                 * but is a different class, reached through
                 * getCloudTaskDO().getCloudTaskUserDTO(), whereas the commit's own
                 * getCloudTaskUserDTO() returns the X type.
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
             * The template for the commit. taskClassifyId here is independent of
             * CloudTaskDOBean.taskClassifyId, and taskTemplateId and templateId are two separate
             * ints that nothing keeps in step.
             */
            public static class CloudTaskTemplateBean {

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

            /**
             * The user type held directly by a commit entry. It has the same six fields as
             * CloudTaskDOBean.CloudTaskUserDTOBean, with String fields null and ints 0 until set.
             */
            public static class CloudTaskUserDTOBeanX {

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

            /**
             * One image record in a commit's list. Nothing checks that image is non-null or
             * non-empty, or that imageId values are unique within the list.
             */
            public static class CloudImageDOSBean {

                private String image;
                private int imageId;

                public String getImage() {
                    return image;
                }

                public int getImageId() {
                    return imageId;
                }

                public void setImage(String image) {
                    this.image = image;
                }

                public void setImageId(int imageId) {
                    this.imageId = imageId;
                }
            }
        }
    }
}
