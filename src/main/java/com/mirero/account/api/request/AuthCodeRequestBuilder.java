package com.mirero.account.api.request;

import com.mirero.account.request.api.AuthCodeRequest;

/**
 * The sms verification code request (AuthCodeRequest) under the name the phone verification page
 * uses.
 */
public class AuthCodeRequestBuilder extends AuthCodeRequest {
}
