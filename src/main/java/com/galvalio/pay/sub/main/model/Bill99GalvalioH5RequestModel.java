/*
 * Holds a call from an H5 page: a function name plus a params object. That object carries callback
 * ids, a title, a target URL, content and a CustomShareDataModel. Gson fills data from the JSON
 * key params, as the SerializedName annotation says.
 */
package com.galvalio.pay.sub.main.model;

import com.galvalio.o2o.business.share.CustomShareDataModel;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Bill99GalvalioH5RequestModel implements Serializable {

    private String functionName;

    /**
     * The JSON key is params, while the field and its getter use the name data.
     */
    @SerializedName("params")
    private RequestParams data;

    public RequestParams getData() {
        return data;
    }

    public String getFunctionName() {
        return functionName;
    }

    /**
     * Non-static inner class, so each RequestParams instance is tied to an enclosing
     * Bill99GalvalioH5RequestModel.
     */
    public class RequestParams implements Serializable {
        private int isMust;
        private String successCallbackId;
        private String errorCallbackId;
        private String title;
        private String targetUrl;
        private String content;
        private CustomShareDataModel ffanContent;

        public int getIsMust() {
            return isMust;
        }

        public String getSuccessCallbackId() {
            return successCallbackId;
        }

        public String getErrorCallbackId() {
            return errorCallbackId;
        }

        public String getTitle() {
            return title;
        }

        public String getTargetUrl() {
            return targetUrl;
        }

        public String getContent() {
            return content;
        }

        public CustomShareDataModel getFfanContent() {
            return ffanContent;
        }
    }
}
