/*
 * Two request helpers: one sends an error report with a level and message and logs the server's
 * reply, the other packs three strings into a TripleStringHolder and serializes it to JSON.
 */
package com.galvalio.o2o.business.arseekmonsters.utils;

import com.galvalio.o2o.business.arseekmonsters.model.TripleStringHolder;
import com.galvalio.o2o.business.arseekmonsters.request.ErrorReportRequest;
import com.mirero.base.http.model.BaseErrorModel;
import com.mirero.base.utils.GsonProvider;
import com.mirero.rpc.http.callback.DataCallback;

public class ArRequestHelper {

    public static void sendRmLocationRequest(String errorInfo, String errorLevel) {
        new ErrorReportRequest().setErrorLevel(errorLevel).setErrorInfo(errorInfo)
                .setDataCallback(new DataCallback<BaseErrorModel>() {
                    @Override
                    public void onDataCallback(BaseErrorModel data) {
                        // A null reply is ignored; otherwise the message and status are logged
                        // back to back under the RMLocation tag.
                        if (data == null) {
                            return;
                        }
                        ArLogger.logDebug("RMLocation", data.getMessage() + data.getStatus());
                    }
                }).build().start();
    }
    
    public static String toRequestJson(String bdmac, String mallId, String rmJson) {
        TripleStringHolder bean = new TripleStringHolder();
        // Field mapping is first = bdmac, second = mallId, third = rmJson, whatever order the
        // assignments run in.
        bean.third = rmJson;
        bean.first = bdmac;
        bean.second = mallId;
        return GsonProvider.getGson().toJson(bean);
    }
}
