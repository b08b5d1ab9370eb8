/*
 * Maps one task-detail reply onto plain mutable objects: a top-level code and msg, plus a DataBean
 * payload with four static nested beans for its sub-objects and arrays. No method computes or
 * validates anything. Each getter returns its field as stored, and each setter overwrites it, so
 * an instance is filled field by field and then read back. Any field left unset keeps its Java
 * default: 0 for numbers, false for booleans, and null for strings, nested beans and lists.
 * Readers must therefore null-check data, its two nested objects and its three lists before going
 * into them.
 */
package com.veldezo.neighbour.merchant_my.mvp.model.entity;

import java.util.List;

/**
 * Envelope for the reply; code, msg and data are independent, so data stays null whenever it was
 * not set, whatever code and msg hold.
 */
public class TaskDetail {

    /**
     * code : 0
     * data : {"logo":"string","cloudImageDOS":[{"image":"string","imageId":0}],"costPrice":0.123,"createTime":0,"discountUnitPrice":0.123,"finishNum":0,"nUserId":0,"receiveNum":0,"context":"string","cloudUserDTO":{"nId":0,"nIsRealName":0,"nLogo":"string","nName":"string","nUsername":"string","taobaoMemberName":"string","zhimaCredit":"string"},"status":0,"sureNumType":0,"systemClassify":0,"taskClassifyId":0,"taskId":0,"cloudTaskClassifyDO":{"classify":0,"detail":"string","discount":0.123,"image":"string","minMoney":0.123,"minNum":0,"taskClassifyId":0,"title":"string","type":0},"tableDTOS":[{"detail":"string","isSystem":0,"sysTableId":0,"select":true}],"taskTable":[0],"title":"string","total":0,"totalPrice":0.123,"unitPrice":0.123,"updateTime":0,"draw":true}
     * msg : string
     */

    private int code;
    /**
     * Null until setData runs; getData hands back this same object rather than a copy, so edits
     * made through it change this response.
     */
    private DataBean data;
    /**
     * Stored exactly as set; an unset message reads as null, not as an empty string.
     */
    private String msg;

    public int getCode() {
        return code;
    }

    /**
     * Returns the live payload or null; every access into it needs a null check first.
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
     * Static, so it can be created on its own without an enclosing TaskDetail instance.
     */
    public static class DataBean {
        /**
         * logo : string
         * cloudImageDOS : [{"image":"string","imageId":0}]
         * costPrice : 0.123
         * createTime : 0
         * discountUnitPrice : 0.123
         * finishNum : 0
         * nUserId : 0
         * receiveNum : 0
         * context : string
         * cloudUserDTO : {"nId":0,"nIsRealName":0,"nLogo":"string","nName":"string","nUsername":"string","taobaoMemberName":"string","zhimaCredit":"string"}
         * status : 0
         * sureNumType : 0
         * systemClassify : 0
         * taskClassifyId : 0
         * taskId : 0
         * cloudTaskClassifyDO : {"classify":0,"detail":"string","discount":0.123,"image":"string","minMoney":0.123,"minNum":0,"taskClassifyId":0,"title":"string","type":0}
         * tableDTOS : [{"detail":"string","isSystem":0,"sysTableId":0,"select":true}]
         * taskTable : [0]
         * title : string
         * total : 0
         * totalPrice : 0.123
         * unitPrice : 0.123
         * updateTime : 0
         * draw : true
         */

        private String logo;
        /**
         * Money values are binary doubles, so a figure such as 0.1 is held only approximately;
         * exact comparisons or sums can differ in the last digits.
         */
        private double costPrice;
        /**
         * Kept as long so values past the int range fit; nothing here fixes or converts the unit.
         */
        private long createTime;
        private double discountUnitPrice;
        /**
         * finishNum, receiveNum and total are separate ints; no code keeps finishNum or receiveNum
         * at or below total.
         */
        private int finishNum;
        private int nUserId;
        private int receiveNum;
        private String context;
        /**
         * Null until set; callers reading the nested user fields must check it first.
         */
        private CloudUserDTOBean cloudUserDTO;
        /**
         * status, sureNumType and systemClassify are raw int codes with no enum or range check, so
         * any int is accepted and 0 is also what an unset field reads as.
         */
        private int status;
        private int sureNumType;
        private int systemClassify;
        private int taskClassifyId;
        /**
         * taskClassifyId here and the one inside cloudTaskClassifyDO are stored separately and
         * nothing keeps them equal.
         */
        private int taskId;
        private CloudTaskClassifyDOBean cloudTaskClassifyDO;
        private String title;
        private int total;
        /**
         * totalPrice is stored as given; it is never derived from unitPrice, discountUnitPrice or
         * total, so for example unitPrice 2.5 with total 4 does not force totalPrice to be 10.0.
         */
        private double totalPrice;
        private double unitPrice;
        private long updateTime;
        /**
         * Defaults to false, which cannot be told apart from an explicit false.
         */
        private boolean draw;
        /**
         * All three lists start null, not empty; setters keep the passed reference and getters
         * return it unchanged, so later changes on either side show through.
         */
        private List<CloudImageDOSBean> cloudImageDOS;
        private List<TableDTOSBean> tableDTOS;
        /**
         * Holds boxed Integers, so an element can be null and unboxing such an element to int
         * throws NullPointerException.
         */
        private List<Integer> taskTable;

        public String getLogo() {
            return logo;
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

        public int getNUserId() {
            return nUserId;
        }

        public int getReceiveNum() {
            return receiveNum;
        }

        public String getContext() {
            return context;
        }

        public CloudUserDTOBean getCloudUserDTO() {
            return cloudUserDTO;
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

        public CloudTaskClassifyDOBean getCloudTaskClassifyDO() {
            return cloudTaskClassifyDO;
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

        /**
         * A boolean uses the is-prefix getter name, following the JavaBeans convention for boolean
         * properties.
         */
        public boolean isDraw() {
            return draw;
        }

        public void setLogo(String logo) {
            this.logo = logo;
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

        public void setFinishNum(int finishNum) {
            this.finishNum = finishNum;
        }

        public void setNUserId(int nUserId) {
            this.nUserId = nUserId;
        }

        public void setReceiveNum(int receiveNum) {
            this.receiveNum = receiveNum;
        }

        public void setContext(String context) {
            this.context = context;
        }

        public void setCloudUserDTO(CloudUserDTOBean cloudUserDTO) {
            this.cloudUserDTO = cloudUserDTO;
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

        public void setCloudTaskClassifyDO(CloudTaskClassifyDOBean cloudTaskClassifyDO) {
            this.cloudTaskClassifyDO = cloudTaskClassifyDO;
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

        public void setDraw(boolean draw) {
            this.draw = draw;
        }

        /**
         * Returns the stored list or null; iterate only after a null check.
         */
        public List<CloudImageDOSBean> getCloudImageDOS() {
            return cloudImageDOS;
        }

        public void setCloudImageDOS(List<CloudImageDOSBean> cloudImageDOS) {
            this.cloudImageDOS = cloudImageDOS;
        }

        public List<TableDTOSBean> getTableDTOS() {
            return tableDTOS;
        }

        public void setTableDTOS(List<TableDTOSBean> tableDTOS) {
            this.tableDTOS = tableDTOS;
        }

        public List<Integer> getTaskTable() {
            return taskTable;
        }

        /**
         * Keeps the caller's list object itself, so the caller must not reuse and clear it
         * afterwards.
         */
        public void setTaskTable(List<Integer> taskTable) {
            this.taskTable = taskTable;
        }

        /**
         * Static nested bean for the cloudUserDTO sub-object; every field is copied in as given,
         * with no validation.
         */
        public static class CloudUserDTOBean {
            /**
             * nId : 0
             * nIsRealName : 0
             * nLogo : string
             * nName : string
             * nUsername : string
             * taobaoMemberName : string
             * zhimaCredit : string
             */

            private int nId;
            /**
             * An int code, not a boolean; unset reads as 0.
             */
            private int nIsRealName;
            private String nLogo;
            private String nName;
            private String nUsername;
            private String taobaoMemberName;
            /**
             * Held as an opaque string; nothing here parses it as a number.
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
         * Static nested bean for the cloudTaskClassifyDO sub-object.
         */
        public static class CloudTaskClassifyDOBean {
            /**
             * classify : 0
             * detail : string
             * discount : 0.123
             * image : string
             * minMoney : 0.123
             * minNum : 0
             * taskClassifyId : 0
             * title : string
             * type : 0
             */

            private int classify;
            private String detail;
            /**
             * discount, minMoney and minNum are stored only; nothing here applies the discount or
             * checks the task's prices or counts against these minimums.
             */
            private double discount;
            private String image;
            private double minMoney;
            private int minNum;
            private int taskClassifyId;
            private String title;
            /**
             * Raw int code; any value is accepted and unset reads as 0.
             */
            private int type;

            public int getClassify() {
                return classify;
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
        }

        /**
         * One element of cloudImageDOS; elements keep whatever order the list was filled in.
         */
        public static class CloudImageDOSBean {
            /**
             * image : string
             * imageId : 0
             */

            private String image;
            /**
             * Defaults to 0 when unset, so 0 cannot tell a missing id from a real one.
             */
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
         * One element of tableDTOS; it is mutable, so changing an element through setSelect
         * changes it for every holder of the same list.
         */
        public static class TableDTOSBean {
            /**
             * detail : string
             * isSystem : 0
             * sysTableId : 0
             * select : true
             */

            private String detail;
            /**
             * An int code rather than a boolean, so values other than 0 and 1 are kept as given.
             */
            private int isSystem;
            private int sysTableId;
            /**
             * Defaults to false until set.
             */
            private boolean select;

            public String getDetail() {
                return detail;
            }

            public int getIsSystem() {
                return isSystem;
            }

            public int getSysTableId() {
                return sysTableId;
            }

            public boolean isSelect() {
                return select;
            }

            public void setDetail(String detail) {
                this.detail = detail;
            }

            public void setIsSystem(int isSystem) {
                this.isSystem = isSystem;
            }

            public void setSysTableId(int sysTableId) {
                this.sysTableId = sysTableId;
            }

            /**
             * Flips the flag in place on this element, not on a copy.
             */
            public void setSelect(boolean select) {
                this.select = select;
            }
        }
    }
}
