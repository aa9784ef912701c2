package com.galvalio.o2ocommon.base.http;

import com.mirero.base.http.model.BaseErrorModel;
import com.mirero.base.utils.ResponseUtils;

/**
 * A server response: the status and message of BaseErrorModel plus the payload under "data".
 */
public class Response<T> extends BaseErrorModel {

    protected T data;

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public boolean isSuccess() {
        return ResponseUtils.isSuccess(status);
    }
}
