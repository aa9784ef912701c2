package com.galvalio.account.request;

import com.galvalio.account.h.CheckVerifiedRequest;

/**
 * Asks whether the account must pass the safety verification before its password is reset (the
 * /member/isverify check of CheckVerifiedRequest).
 */
public class SafetyVerifyRequest extends CheckVerifiedRequest {
}
