/*
 * Wraps a single string fixed at construction; there is no setter, and null is stored as given.
 */
package me.jessyan.armscomponent.commonservice.merchant_my.model;

public class MerchantMyData {
    private String value;

    public MerchantMyData(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
