package com.mirero.account;

/**
 * Status values of the account service's answers.
 */
public class AccountConstants {

    /**
     * Login answer status: a picture verification code is needed.
     */
    public static final int STATUS_FOR_VCODE = 4200;

    private AccountConstants() {
    }
}
