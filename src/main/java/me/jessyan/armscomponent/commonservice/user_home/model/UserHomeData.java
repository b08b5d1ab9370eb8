/*
 * Wraps a single string fixed at construction; there is no setter, and null is stored as given.
 */
package me.jessyan.armscomponent.commonservice.user_home.model;

public class UserHomeData {
    private String value;

    public UserHomeData(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
