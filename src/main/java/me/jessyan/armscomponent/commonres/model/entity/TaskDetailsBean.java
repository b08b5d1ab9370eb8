/*
 * Holds a task's details in a three-part envelope: an int code, a String msg and a DataBean
 * payload. DataBean carries the task's scalar fields plus nested objects reached through it: a
 * classify object (which in turn holds a template), a user record, and lists of image entries,
 * table entries and Integer values. Every class here is a mutable holder with only the implicit
 * no-argument constructor and paired getters and setters. Nothing is validated or computed, and
 * unset fields keep Java defaults: 0, 0.0, false or null. All nested types are static, so each can
 * be created without an enclosing instance. No method calls another, so the accessors can be
 * called in any order.
 */
package me.jessyan.armscomponent.commonres.model.entity;

import java.util.List;

/**
 * getData() returns null until setData is called, so a caller reading getData().getTitle() has to
 * check the payload first or risk a NullPointerException.
 */
public class TaskDetailsBean {

    /**
     * A plain int that defaults to 0 when never set; this class attaches no meaning to any
     * particular value and does not relate it to msg or data.
     */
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
     * Mutable payload in which numeric fields read 0 or 0.0, draw reads false, and every String,
     * nested-object and List field reads null until set. Callers must null-check
     * cloudTaskClassifyDO, cloudUserDTO and the three lists before walking into them.
     */
    public static class DataBean {

        private CloudTaskClassifyDOBean cloudTaskClassifyDO;
        private CloudUserDTOBean cloudUserDTO;
        private String context;
        /**
         * Stored as a double, but setCostPrice takes an int, so any value set through it is a
         * whole number (12 is stored as 12.0). totalPrice and unitPrice follow the same pattern,
         * while discountUnitPrice has a double setter.
         */
        private double costPrice;
        private long createTime;
        private double discountUnitPrice;
        private String downloadUrl;
        private boolean draw;
        /**
         * An int here, while the field of the same name on TaskDrowBean's enroll entries is a
         * long. Nothing in either class converts between them, so copying a value from that long
         * into this setter needs an explicit narrowing cast.
         */
        private int drawTime;
        private int finishNum;
        private String logo;
        /**
         * Exposed as getNUserId/setNUserId, which upper-cases the first letter of the field name.
         * Code that looks accessors up by name has to use that spelling.
         */
        private int nUserId;
        private int receiveNum;
        private int status;
        private int sureNumType;
        private int systemClassify;
        private int taskClassifyId;
        private int taskId;
        private String title;
        private int total;
        private double totalPrice;
        private double unitPrice;
        private long updateTime;
        /**
         * The three list getters return the stored reference itself, and the setters store the
         * caller's list as is. A change made to a returned list is therefore visible through this
         * bean and through any other holder of the same list.
         */
        private List<CloudImageDOSBean> cloudImageDOS;
        private List<TableDTOSBean> tableDTOS;
        /**
         * Elements are boxed Integers, so a null element is allowed. Unboxing such an element into
         * an int, for example in a for (int id : taskTable) loop, throws NullPointerException.
         */
        private List<Integer> taskTable;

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

        public String getDownloadUrl() {
            return downloadUrl;
        }

        public boolean isDraw() {
            return draw;
        }

        public int getDrawTime() {
            return drawTime;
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

        public int getTaskClassifyId() {
            return taskClassifyId;
        }

        public int getTaskId() {
            return taskId;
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

        public List<CloudImageDOSBean> getCloudImageDOS() {
            return cloudImageDOS;
        }

        public List<TableDTOSBean> getTableDTOS() {
            return tableDTOS;
        }

        public List<Integer> getTaskTable() {
            return taskTable;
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
         * The int argument is widened to double on assignment. A caller holding a double has to
         * cast it first, and that cast truncates toward zero, so 9.99 becomes 9 and is stored as
         * 9.0.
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

        public void setDownloadUrl(String downloadUrl) {
            this.downloadUrl = downloadUrl;
        }

        public void setDraw(boolean draw) {
            this.draw = draw;
        }

        public void setDrawTime(int drawTime) {
            this.drawTime = drawTime;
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

        public void setTitle(String title) {
            this.title = title;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        /**
         * Same int-to-double widening as setCostPrice: a value of 150 is stored as 150.0 and read
         * back as a double.
         */
        public void setTotalPrice(int totalPrice) {
            this.totalPrice = totalPrice;
        }

        /**
         * Takes an int like setTotalPrice; getUnitPrice still returns a double, so read-backs
         * always have a fractional part of zero when set here.
         */
        public void setUnitPrice(int unitPrice) {
            this.unitPrice = unitPrice;
        }

        public void setUpdateTime(long updateTime) {
            this.updateTime = updateTime;
        }

        /**
         * Passing null is accepted and makes getCloudImageDOS return null, not an empty list.
         */
        public void setCloudImageDOS(List<CloudImageDOSBean> cloudImageDOS) {
            this.cloudImageDOS = cloudImageDOS;
        }

        public void setTableDTOS(List<TableDTOSBean> tableDTOS) {
            this.tableDTOS = tableDTOS;
        }

        public void setTaskTable(List<Integer> taskTable) {
            this.taskTable = taskTable;
        }

        /**
         * Nested object held in DataBean.cloudTaskClassifyDO. Its taskClassifyId is stored
         * separately from DataBean.taskClassifyId, and nothing here keeps the two equal.
         */
        public static class CloudTaskClassifyDOBean {

            private int classify;
            private CloudTaskTemplateBean cloudTaskTemplate;
            private String commitTimeliness;
            private String detail;
            /**
             * discount and minMoney are doubles with double setters, so unlike several DataBean
             * prices they can hold fractional values directly.
             */
            private double discount;
            private String image;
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
             * Declared inside CloudTaskClassifyDOBean, so its full name is
             * TaskDetailsBean.DataBean.CloudTaskClassifyDOBean.CloudTaskTemplateBean. TaskDrowBean
             * declares its own class with the same simple name and fields, and the two types
             * cannot be assigned to each other.
             */
            public static class CloudTaskTemplateBean {

                private int commitData;
                private String detail;
                private String placeholder;
                /**
                 * A further taskClassifyId alongside the ones on DataBean and
                 * CloudTaskClassifyDOBean. Each is set on its own, and none is derived from
                 * another.
                 */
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
         * User record held in DataBean.cloudUserDTO. It has the same fields as TaskDrowBean's
         * CloudCommitUserDTOBean but is a distinct type, so values must be copied field by field
         * to move between them.
         */
        public static class CloudUserDTOBean {

            private int nId;
            /**
             * Kept as an int, not a boolean, so setNIsRealName accepts any value; this class gives
             * no meaning to particular numbers.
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

        /**
         * Element type of DataBean.cloudImageDOS, pairing an image String with an int id. The list
         * keeps whatever order it was given, since nothing here sorts by imageId.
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

        /**
         * Element type of DataBean.tableDTOS. select is the only boolean here, read through
         * isSelect and written through setSelect, so it can be flipped on an existing element
         * without touching the other three fields.
         */
        public static class TableDTOSBean {

            private String detail;
            /**
             * An int read through getIsSystem, not a boolean accessor; any int is stored without a
             * range check.
             */
            private int isSystem;
            private boolean select;
            private int sysTableId;

            public String getDetail() {
                return detail;
            }

            public int getIsSystem() {
                return isSystem;
            }

            public boolean isSelect() {
                return select;
            }

            public int getSysTableId() {
                return sysTableId;
            }

            public void setDetail(String detail) {
                this.detail = detail;
            }

            public void setIsSystem(int isSystem) {
                this.isSystem = isSystem;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }

            public void setSysTableId(int sysTableId) {
                this.sysTableId = sysTableId;
            }
        }
    }
}
