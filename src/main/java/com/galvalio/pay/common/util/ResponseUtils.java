package com.galvalio.pay.common.util;

import com.mirero.base.http.model.BaseErrorModel;

/**
 * Success check on a whole response model, for the card pages.
 */
public class ResponseUtils {

    /**
     * True when the response arrived and its status is a success status.
     */
    public static boolean isSuccess(BaseErrorModel model) {
        return model != null && com.mirero.base.utils.ResponseUtils.isSuccess(model.getStatus());
    }
}
