/*
 * Gives robot entries a type of their own; it adds nothing to EaseUser, so username, nick and
 * avatar behave as for any contact.
 */
package com.veldezo.neighbour.merchant_msg.chat.domain;

import com.hyphenate.easeui.domain.EaseUser;

/** A chat contact that is a robot (an automatic answerer). */
public class RobotUser extends EaseUser {

    public RobotUser(String username) {
        super(username);
    }
}
