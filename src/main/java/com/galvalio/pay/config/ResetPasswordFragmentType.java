/*
 * Enum with two choices, AUTO_SELECT and DEFAULT_SELECT, and no fields or behaviour.
 */
package com.galvalio.pay.config;

public enum ResetPasswordFragmentType {
    AUTO_SELECT,
    DEFAULT_SELECT
}
