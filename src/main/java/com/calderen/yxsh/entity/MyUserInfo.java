package com.calderen.yxsh.entity;

/**
 * Same reply as UserLogin (state, message, data = UserEntity).
 */
public class MyUserInfo extends UserLogin {
}
