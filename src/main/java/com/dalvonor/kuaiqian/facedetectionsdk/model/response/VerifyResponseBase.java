package com.dalvonor.kuaiqian.facedetectionsdk.model.response;

import com.dalvonor.kuaiqian.facedetectionsdk.api.response.BaseResponse2;

/**
 * Answer of the verify-state query as handed to the screen: code, message and request id; a
 * successful query gives a VerifyResponse.
 */
public class VerifyResponseBase extends BaseResponse2 {
}
