/*
 * Adds no members to BaseErrorModel, so a response of this type carries only what the base class
 * holds.
 */
package com.galvalio.pay.model;

import com.mirero.base.http.model.BaseErrorModel;

public class PasswordModel extends BaseErrorModel{
}
