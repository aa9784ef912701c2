/*
 * Response whose payload holds one content string, exposed through getErrorContent.
 */
package com.galvalio.pay.sub.main.model;

import com.galvalio.o2ocommon.base.http.Response;

import java.io.Serializable;

public class CheckIsSetPasswordModel extends Response<CheckIsSetPasswordModel.Data> {
    public static class Data implements Serializable {
        private String content;

        public String getContent() {
            return content;
        }
    }

    /**
     * Returns null when the payload is absent; otherwise it returns the payload's content, which
     * may itself be null.
     */
    public String getErrorContent() {
        return getData() == null ? null : getData().getContent();
    }
}
