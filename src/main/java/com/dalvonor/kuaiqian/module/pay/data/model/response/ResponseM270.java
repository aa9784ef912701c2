/*
 * Declares nothing beyond what it inherits from BaseResponse.
 */
package com.dalvonor.kuaiqian.module.pay.data.model.response;

import com.dalvonor.kuaiqian.framework.business.repository.BaseResponse;

public class ResponseM270 extends BaseResponse {
}
