/*
 * Response bean for version checks, returned by checkUpdate and getNeighbourVersion in ApiService.
 * A top-level code and msg wrap a nested DataBean that carries the version fields. Every field is
 * private with a plain getter and setter, and nothing is filled in on construction. data stays
 * null unless set, so callers must check it before reading any version field.
 */
package me.jessyan.armscomponent.commonres.model.entity;

public class CheckUpdate {

    private int code;
    private String msg;
    /**
     * Null until assigned; the int fields code and sysVersionId default to 0 instead.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * A static nested class, so it can be created without an enclosing CheckUpdate instance.
     */
    public static class DataBean {
        private int sysVersionId;
        private String sysVersionUrl;
        /**
         * Shares its name with the sysVersionPlatform query parameter that checkUpdate sends.
         */
        private int sysVersionPlatform;
        private String sysVersionText;
        /**
         * Held as a long, so it can take values beyond int range that the int fields could not.
         */
        private long sysVersionTime;
        private int sysVersionIscompel;
        /**
         * Kept as text, while sysVersionId and sysVersionPlatform are ints.
         */
        private String sysVersionNum;

        public int getSysVersionId() {
            return sysVersionId;
        }

        public void setSysVersionId(int sysVersionId) {
            this.sysVersionId = sysVersionId;
        }

        public String getSysVersionUrl() {
            return sysVersionUrl;
        }

        public void setSysVersionUrl(String sysVersionUrl) {
            this.sysVersionUrl = sysVersionUrl;
        }

        public int getSysVersionPlatform() {
            return sysVersionPlatform;
        }

        public void setSysVersionPlatform(int sysVersionPlatform) {
            this.sysVersionPlatform = sysVersionPlatform;
        }

        public String getSysVersionText() {
            return sysVersionText;
        }

        public void setSysVersionText(String sysVersionText) {
            this.sysVersionText = sysVersionText;
        }

        public long getSysVersionTime() {
            return sysVersionTime;
        }

        public void setSysVersionTime(long sysVersionTime) {
            this.sysVersionTime = sysVersionTime;
        }

        public int getSysVersionIscompel() {
            return sysVersionIscompel;
        }

        public void setSysVersionIscompel(int sysVersionIscompel) {
            this.sysVersionIscompel = sysVersionIscompel;
        }

        public String getSysVersionNum() {
            return sysVersionNum;
        }

        public void setSysVersionNum(String sysVersionNum) {
            this.sysVersionNum = sysVersionNum;
        }
    }
}
