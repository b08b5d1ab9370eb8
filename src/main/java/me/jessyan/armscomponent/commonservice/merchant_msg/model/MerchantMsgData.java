/*
 * Wraps a single string fixed at construction; there is no setter, and null is stored as given.
 */
package me.jessyan.armscomponent.commonservice.merchant_msg.model;

public class MerchantMsgData {
    private String value;

    public MerchantMsgData(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
