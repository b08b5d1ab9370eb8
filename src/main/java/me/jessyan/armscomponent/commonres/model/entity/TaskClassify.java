/*
 * Holds a list of task classifications inside a code, data and msg envelope; each classification
 * carries a template record and a public selection flag. The outer holder is not Serializable, but
 * each DataBean and its nested template are, so a single classification can be serialized on its
 * own while the envelope cannot. Every method stores or returns one field, and the data list is
 * held by reference and is null until set.
 */
package me.jessyan.armscomponent.commonres.model.entity;

import java.io.Serializable;
import java.util.List;

public class TaskClassify {

    private int code;
    /**
     * Returned by reference from getData, so edits made through the returned list, such as
     * toggling checkBox on an element, are visible to every holder of this object.
     */
    private List<DataBean> data;
    private String msg;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Serializable, and its template field's type is Serializable too, so serializing one
     * classification also writes its template; a field of a non-Serializable type added here would
     * make serialization fail at run time.
     */
    public static class DataBean implements Serializable{

        private int classify;
        private CloudTaskTemplateBean cloudTaskTemplate;
        private String detail;
        private String image;
        private double minMoney;
        private int minNum;
        private int taskClassifyId;
        private String title;
        private int type;
        /**
         * Public and not transient, so it can be set directly or through setCheckBox, and its
         * current value is written out whenever the bean is serialized.
         */
        public boolean checkBox;

        public int getClassify() {
            return classify;
        }

        public CloudTaskTemplateBean getCloudTaskTemplate() {
            return cloudTaskTemplate;
        }

        public String getDetail() {
            return detail;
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

        public void setDetail(String detail) {
            this.detail = detail;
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

        public boolean isCheckBox() {
            return checkBox;
        }

        public void setCheckBox(boolean checkBox) {
            this.checkBox = checkBox;
        }


        /**
         * Must stay Serializable, because DataBean holds it as a non-transient field and
         * serializing a DataBean serializes this object with it.
         */
        public static class CloudTaskTemplateBean implements Serializable{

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
