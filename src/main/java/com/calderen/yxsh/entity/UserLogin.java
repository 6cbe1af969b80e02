/*
 * Holds a reply's state and message together with the user it returns; data is null when the reply
 * has none.
 */
package com.calderen.yxsh.entity;

public class UserLogin {
    private int state;
    private String message;
    private UserEntity data;

    public UserEntity getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public int getState() {
        return state;
    }
}
