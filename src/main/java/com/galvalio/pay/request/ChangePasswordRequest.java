package com.galvalio.pay.request;

/**
 * Changes the pay password: the old one and the new one go to the same change call as
 * ModifyPasswordRequest.
 */
public class ChangePasswordRequest extends ModifyPasswordRequest {
}
