package com.galvalio.pay.common.api;

import com.galvalio.pay.sub.buscard.model.SimCardHistoryModel;
import com.galvalio.pay.sub.buscard.request.SimCardHistoryRequest;
import com.mirero.rpc.http.callback.HttpResponse;

/**
 * Blocking call for the SIM card binding history: it sends the request and waits for the answer,
 * so it must run off the main thread. Returns null when there is no answer.
 */
public class SimCardHistoryApi {

    private SimCardHistoryApi() {
    }

    public static SimCardHistoryModel getSimCardHistory(String token) {
        HttpResponse<SimCardHistoryModel> response = new SimCardHistoryRequest().setToken(token).build().executeSync();
        return response == null ? null : response.getData();
    }
}
