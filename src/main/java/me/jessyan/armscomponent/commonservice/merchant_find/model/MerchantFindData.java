/*
 * Wraps a single string fixed at construction; there is no setter, and null is stored as given.
 */
package me.jessyan.armscomponent.commonservice.merchant_find.model;

public class MerchantFindData {
    private String value;

    public MerchantFindData(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
