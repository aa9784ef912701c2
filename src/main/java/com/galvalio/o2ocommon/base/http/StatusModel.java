package com.galvalio.o2ocommon.base.http;

import com.mirero.base.http.model.BaseErrorModel;
import com.mirero.base.utils.ResponseUtils;

/**
 * A server response that carries only a status and its message.
 */
public class StatusModel extends BaseErrorModel {

    public boolean isSuccess() {
        return ResponseUtils.isSuccess(status);
    }
}
