/*
 * Plain data holders for a paged list of tasks: an outer envelope with an int code, a message
 * string and a DataBean, which holds a list of task entries and a paging record. Each task entry
 * nests a classify record (which nests a template), a user record and a list of single-string
 * rows. No type holds logic: every method stores or returns exactly one field, so values are
 * whatever the caller or a deserializer put there. Any field never set keeps its Java default (0,
 * 0.0, false or null), and lists and nested objects are held and handed out by reference, never
 * copied.
 */
package me.jessyan.armscomponent.commonres.model.entity;

import java.util.List;

public class TaskBean {

    /**
     * Result code kept beside msg; nothing in this class reads or interprets its value, and it
     * stays 0 until setCode is called.
     */
    private int code;
    /**
     * Null until setData runs, so a chain such as getData().getCloudTaskDTOS() throws
     * NullPointerException when no payload was stored.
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
     * Pairs one page of task entries with the paging record for it; the two are set independently,
     * so the list size is never checked against the pageDO numbers.
     */
    public static class DataBean {

        /**
         * Returned by reference from getCloudTaskDTOS, so adding or removing entries through the
         * returned list changes this bean; null if never set, which is different from an empty
         * list.
         */
        private List<CloudTaskDTOSBean> cloudTaskDTOS;
        private PageDOBean pageDO;

        public List<CloudTaskDTOSBean> getCloudTaskDTOS() {
            return cloudTaskDTOS;
        }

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
         * Five independent counters with no relationship computed or checked among them; for
         * example, setting totalNumber to 45 and perPage to 10 leaves pageCount at whatever was
         * set (0 by default), not 5, and nowPage is not bounded by pageCount.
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
         * One task entry: scalar task values plus three nested parts (classify record, user
         * record, detail rows). Its taskClassifyId and the one inside cloudTaskClassifyDO are
         * separate fields that nothing keeps equal.
         */
        public static class CloudTaskDTOSBean {

            /**
             * Null unless set; code reading its template must check both this reference and
             * getCloudTaskTemplate() before use.
             */
            private CloudTaskClassifyDOBean cloudTaskClassifyDO;

            private CloudUserDTOBean cloudUserDTO;

            private String context;
            /**
             * Public, unlike the other fields, so callers can flip it directly as well as through
             * setCheckBox and isCheckBox; both routes touch the same value.
             */
            public boolean checkBox;
            /**
             * Stored as a double, but setCostPrice accepts an int, so values arriving through that
             * setter are widened, e.g. 12 becomes 12.0.
             */
            private double costPrice;
            /**
             * Kept as a raw long with no unit or conversion applied here; updateTime below is
             * handled the same way.
             */
            private long createTime;
            private double discountUnitPrice;
            /**
             * Read through isDraw rather than a get-prefixed accessor, the usual JavaBean form for
             * boolean fields.
             */
            private boolean draw;
            private int finishNum;
            private String logo;
            private int nUserId;
            private int receiveNum;
            private int status;
            private int sureNumType;
            private int systemClassify;
            private int taskClassifyId;
            private int taskId;
            /**
             * Elements are boxed Integer, so unboxing a null entry into an int throws
             * NullPointerException; the list itself is null until set.
             */
            private List<Integer> taskTable;
            private String title;
            private int total;
            private double totalPrice;
            private double unitPrice;
            private long updateTime;
            /**
             * Separate from checkBox; setting one never changes the other, so code tracking
             * selection must use the same flag on every path.
             */
            private boolean ischeck;
            /**
             * Rows of detail text for this task, stored and returned by reference; null until
             * setTableDTOS is called.
             */
            private List<TableDTOSBean> tableDTOS;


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

            public int getFinishNum() {
                return finishNum;
            }

            public String getLogo() {
                return logo;
            }

            /**
             * Accessor pair uses the capitalised form getNUserId and setNUserId for the nUserId
             * field; renaming either side changes the bean property name that reflection-based
             * tools derive.
             */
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

            public List<TableDTOSBean> getTableDTOS() {
                return tableDTOS;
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

            /**
             * The int parameter is widened on assignment to the double field, so getCostPrice(12
             * set here) returns 12.0.
             */
            public void setCostPrice(int costPrice) {
                this.costPrice = costPrice;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            public void setDiscountUnitPrice(double discountUnitPrice) {
                this.discountUnitPrice = discountUnitPrice;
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

            /**
             * Same widening as setCostPrice: an int argument such as 300 is stored and later
             * returned as 300.0.
             */
            public void setTotalPrice(int totalPrice) {
                this.totalPrice = totalPrice;
            }

            public void setUnitPrice(double unitPrice) {
                this.unitPrice = unitPrice;
            }

            public void setUpdateTime(long updateTime) {
                this.updateTime = updateTime;
            }

            /**
             * Returns the public field, which may also have been changed by direct assignment
             * without passing through setCheckBox.
             */
            public boolean isCheckBox() {
                return checkBox;
            }

            public void setCheckBox(boolean checkBox) {
                this.checkBox = checkBox;
            }

            public boolean isIscheck() {
                return ischeck;
            }

            public void setIscheck(boolean ischeck) {
                this.ischeck = ischeck;
            }

            public boolean isDraw() {
                return draw;
            }

            public void setDraw(boolean draw) {
                this.draw = draw;
            }

            public void setTableDTOS(List<TableDTOSBean> tableDTOS) {
                this.tableDTOS = tableDTOS;
            }

            /**
             * Wraps a single detail string per row; the private field sits below its accessors,
             * which has no effect on behaviour.
             */
            public static class TableDTOSBean {
                public String getDetail() {
                    return detail;
                }

                public void setDetail(String detail) {
                    this.detail = detail;
                }

                private String detail;

            }

            /**
             * Classification record nested in a task: it has the same fields as
             * TaskClassify.DataBean plus commitTimeliness and discount, but it lacks the checkBox
             * flag and does not implement Serializable.
             */
            public static class CloudTaskClassifyDOBean {
                private int classify;
                private CloudTaskTemplateBean cloudTaskTemplate;
                private String commitTimeliness;
                private String detail;
                /**
                 * Kept as given; nothing in these classes applies it to unitPrice,
                 * discountUnitPrice or totalPrice.
                 */
                private double discount;
                private String image;
                /**
                 * Paired with minNum below as stored values only; no setter compares them with the
                 * task's prices or totals.
                 */
                private double minMoney;
                private int minNum;
                private int taskClassifyId;
                private String title;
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
                 * Template attached to a classification, with the same six fields as
                 * TaskClassify.DataBean.CloudTaskTemplateBean; its taskClassifyId is another copy
                 * that no code keeps in step with the enclosing record.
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
            }

            /**
             * User record attached to a task; all fields are plain values passed through
             * unchanged, and string fields are null until set.
             */
            public static class CloudUserDTOBean {
                private int nId;
                /**
                 * Stored as an int rather than a boolean, so any integer value passes through
                 * unchanged and callers decide what each value means.
                 */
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
        }
    }
}
