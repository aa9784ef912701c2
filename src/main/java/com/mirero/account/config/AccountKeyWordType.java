package com.mirero.account.config;

/**
 * What the keyword of a user-info query is; the request sends the ordinal.
 */
public enum AccountKeyWordType {
    KEY_TYPE_UID,
    KEY_TYPE_MOBILE,
    KEY_TYPE_EMAIL
}
