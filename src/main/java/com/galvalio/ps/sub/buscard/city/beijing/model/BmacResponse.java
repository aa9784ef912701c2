/*
 * Adds business-level error checks on top of Response's success flag, for data types that extend
 * ErrorModel.
 */
package com.galvalio.ps.sub.buscard.city.beijing.model;

import android.text.TextUtils;

import com.galvalio.o2ocommon.base.http.Response;

public class BmacResponse<T extends ErrorModel> extends Response<T> {
    /**
     * Needs parent success, non-null data and an empty errCode; null data counts as failure.
     */
    public boolean isBmacSuccess() {
        return super.isSuccess() && getData() != null && TextUtils.isEmpty(getData().getErrCode());
    }

    public String getErrCode() {
        return getData() == null ? null : getData().getErrCode();
    }

    public String getErrmsg() {
        return getData() == null ? null : getData().getErrmsg();
    }
}
