/*
 * Holds a message string and an integer result code with plain getters and setters, and checks
 * neither value.
 */
package me.jessyan.armscomponent.commonres.model.entity;

public class AliPayResultBean {
    String msg;
    int resultCode;

    public String getMsg() {
        return msg;
    }

    public int getResultCode() {
        return resultCode;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }
}
