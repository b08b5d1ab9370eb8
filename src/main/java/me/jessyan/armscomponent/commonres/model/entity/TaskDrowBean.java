/*
 * Holds a paged list of task enroll entries in the same code/msg/data envelope used elsewhere in
 * this package. DataBean pairs a PageDOBean of page counters with a List of
 * CloudTaskEnrollDTOSBean entries. Each entry carries its own ids and timestamps plus three nested
 * objects: a commit-user record, a task summary (CloudTaskDOBean, which itself points to a small
 * classify object and a task-user record) and a template. All classes are mutable holders with
 * only implicit no-arg constructors and plain accessors; unset fields read 0, 0.0 or null, and no
 * method validates or derives anything. Several nested types reuse simple names from
 * TaskDetailsBean but are separate classes.
 */
package me.jessyan.armscomponent.commonres.model.entity;

import java.util.List;

/**
 * getData() is null until set, so reading getData().getCloudTaskEnrollDTOS() safely means checking
 * the payload, then the list, before iterating.
 */
public class TaskDrowBean {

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

    /**
     * pageDO describes the page and cloudTaskEnrollDTOS holds that page's entries. Nothing ties
     * the list's size to perPage or totalNumber, so iteration should rely on the list's own size.
     */
    public static class DataBean {
        private PageDOBean pageDO;

        /**
         * The getter returns the stored list reference and the setter stores the caller's list
         * without copying, so edits through either side are shared.
         */
        private List<CloudTaskEnrollDTOSBean> cloudTaskEnrollDTOS;

        public PageDOBean getPageDO() {
            return pageDO;
        }

        public void setPageDO(PageDOBean pageDO) {
            this.pageDO = pageDO;
        }

        public List<CloudTaskEnrollDTOSBean> getCloudTaskEnrollDTOS() {
            return cloudTaskEnrollDTOS;
        }

        public void setCloudTaskEnrollDTOS(List<CloudTaskEnrollDTOSBean> cloudTaskEnrollDTOS) {
            this.cloudTaskEnrollDTOS = cloudTaskEnrollDTOS;
        }

        /**
         * One enroll entry. Its nUserId and taskId are stored independently of ids inside its
         * nested objects, such as cloudCommitUserDTO.nId, and nothing here checks that they match.
         */
        public static class CloudTaskEnrollDTOSBean {

            private CloudCommitUserDTOBean cloudCommitUserDTO;
            private CloudTaskDOBean cloudTaskDO;
            private CloudTaskTemplateBean cloudTaskTemplate;
            /**
             * createTime, drawTime and dueTime are all longs with long setters. This class does
             * not compare or order them, so an entry may hold a dueTime earlier than its drawTime.
             */
            private long createTime;
            private long drawTime;
            private long dueTime;
            private int enrollId;
            private int nUserId;
            private int taskId;

            public CloudCommitUserDTOBean getCloudCommitUserDTO() {
                return cloudCommitUserDTO;
            }

            public void setCloudCommitUserDTO(CloudCommitUserDTOBean cloudCommitUserDTO) {
                this.cloudCommitUserDTO = cloudCommitUserDTO;
            }

            public CloudTaskDOBean getCloudTaskDO() {
                return cloudTaskDO;
            }

            public void setCloudTaskDO(CloudTaskDOBean cloudTaskDO) {
                this.cloudTaskDO = cloudTaskDO;
            }

            public CloudTaskTemplateBean getCloudTaskTemplate() {
                return cloudTaskTemplate;
            }

            public void setCloudTaskTemplate(CloudTaskTemplateBean cloudTaskTemplate) {
                this.cloudTaskTemplate = cloudTaskTemplate;
            }

            public long getCreateTime() {
                return createTime;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            public long getDrawTime() {
                return drawTime;
            }

            public void setDrawTime(long drawTime) {
                this.drawTime = drawTime;
            }

            public long getDueTime() {
                return dueTime;
            }

            public void setDueTime(long dueTime) {
                this.dueTime = dueTime;
            }

            public int getEnrollId() {
                return enrollId;
            }

            public void setEnrollId(int enrollId) {
                this.enrollId = enrollId;
            }

            public int getNUserId() {
                return nUserId;
            }

            public void setNUserId(int nUserId) {
                this.nUserId = nUserId;
            }

            public int getTaskId() {
                return taskId;
            }

            public void setTaskId(int taskId) {
                this.taskId = taskId;
            }

            /**
             * Same seven fields as TaskDetailsBean's CloudUserDTOBean but a distinct type. Its
             * zhimaCredit accessors sit after the other setters, which has no effect on behaviour.
             */
            public static class CloudCommitUserDTOBean {

                private int nId;
                private int nIsRealName;
                private String nLogo;
                private String nName;
                private String nUsername;
                private String taobaoMemberName;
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

                public String getZhimaCredit() {
                    return zhimaCredit;
                }

                public void setZhimaCredit(String zhimaCredit) {
                    this.zhimaCredit = zhimaCredit;
                }
            }

            /**
             * Task summary holding a subset of the kinds of fields found on
             * TaskDetailsBean.DataBean. taskClassifyTitle is a flat String kept apart from
             * cloudTaskClassifyDO.title, and the two may differ.
             */
            public static class CloudTaskDOBean {

                /**
                 * The type named here resolves to the CloudTaskClassifyDOBean declared inside
                 * CloudTaskDOBean, which has only title and type, not TaskDetailsBean's class with
                 * the same simple name.
                 */
                private CloudTaskClassifyDOBean cloudTaskClassifyDO;
                /**
                 * CloudTaskUserDTOBean is declared as a sibling inside CloudTaskEnrollDTOSBean,
                 * not inside CloudTaskDOBean. Java resolves the simple name through the enclosing
                 * class, so the field type still compiles.
                 */
                private CloudTaskUserDTOBean cloudTaskUserDTO;
                /**
                 * A double with a double setter here, so fractional values are stored as given.
                 */
                private double discountUnitPrice;
                private String logo;
                private int taskClassifyId;
                private String taskClassifyTitle;
                private String title;

                public CloudTaskClassifyDOBean getCloudTaskClassifyDO() {
                    return cloudTaskClassifyDO;
                }

                public void setCloudTaskClassifyDO(CloudTaskClassifyDOBean cloudTaskClassifyDO) {
                    this.cloudTaskClassifyDO = cloudTaskClassifyDO;
                }

                public CloudTaskUserDTOBean getCloudTaskUserDTO() {
                    return cloudTaskUserDTO;
                }

                public void setCloudTaskUserDTO(CloudTaskUserDTOBean cloudTaskUserDTO) {
                    this.cloudTaskUserDTO = cloudTaskUserDTO;
                }

                public double getDiscountUnitPrice() {
                    return discountUnitPrice;
                }

                public void setDiscountUnitPrice(double discountUnitPrice) {
                    this.discountUnitPrice = discountUnitPrice;
                }

                public String getLogo() {
                    return logo;
                }

                public void setLogo(String logo) {
                    this.logo = logo;
                }

                public int getTaskClassifyId() {
                    return taskClassifyId;
                }

                public void setTaskClassifyId(int taskClassifyId) {
                    this.taskClassifyId = taskClassifyId;
                }

                public String getTaskClassifyTitle() {
                    return taskClassifyTitle;
                }

                public void setTaskClassifyTitle(String taskClassifyTitle) {
                    this.taskClassifyTitle = taskClassifyTitle;
                }

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                /**
                 * Two-field classify object. Its type is an int with no range check, and title is
                 * independent of the parent's taskClassifyTitle.
                 */
                public static class CloudTaskClassifyDOBean {

                    private String title;
                    private int type;

                    public String getTitle() {
                        return title;
                    }

                    public void setTitle(String title) {
                        this.title = title;
                    }

                    public int getType() {
                        return type;
                    }

                    public void setType(int type) {
                        this.type = type;
                    }
                }
            }

            /**
             * Same fields as CloudCommitUserDTOBean minus zhimaCredit. It is a separate class, so
             * an instance of one cannot be used where the other is expected.
             */
            public static class CloudTaskUserDTOBean {

                private int nId;
                /**
                 * An int rather than a boolean; any value is stored unchanged.
                 */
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
             * Field for field the same as TaskDetailsBean's CloudTaskTemplateBean, yet a separate
             * type. Moving data between the two means copying each of the six fields.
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

                public void setCommitData(int commitData) {
                    this.commitData = commitData;
                }

                public String getDetail() {
                    return detail;
                }

                public void setDetail(String detail) {
                    this.detail = detail;
                }

                public String getPlaceholder() {
                    return placeholder;
                }

                public void setPlaceholder(String placeholder) {
                    this.placeholder = placeholder;
                }

                public int getTaskClassifyId() {
                    return taskClassifyId;
                }

                public void setTaskClassifyId(int taskClassifyId) {
                    this.taskClassifyId = taskClassifyId;
                }

                public int getTaskTemplateId() {
                    return taskTemplateId;
                }

                public void setTaskTemplateId(int taskTemplateId) {
                    this.taskTemplateId = taskTemplateId;
                }

                public int getTemplateId() {
                    return templateId;
                }

                public void setTemplateId(int templateId) {
                    this.templateId = templateId;
                }
            }
        }

        /**
         * Page counters stored exactly as given, none derived from another. For pageCount to agree
         * with totalNumber 45 and perPage 10, whoever fills the bean must set 5 itself, since
         * nothing here divides or rounds.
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

            public void setLimitPage(int limitPage) {
                this.limitPage = limitPage;
            }

            /**
             * setNowPage accepts any int, including 0, negatives or values above pageCount;
             * callers that index pages should bound-check it themselves.
             */
            public int getNowPage() {
                return nowPage;
            }

            public void setNowPage(int nowPage) {
                this.nowPage = nowPage;
            }

            public int getPageCount() {
                return pageCount;
            }

            public void setPageCount(int pageCount) {
                this.pageCount = pageCount;
            }

            public int getPerPage() {
                return perPage;
            }

            public void setPerPage(int perPage) {
                this.perPage = perPage;
            }

            public int getTotalNumber() {
                return totalNumber;
            }

            public void setTotalNumber(int totalNumber) {
                this.totalNumber = totalNumber;
            }
        }
    }
}
