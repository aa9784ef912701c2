/*
 * Blocking fetch of food store results. It builds a request from the find parameters, page and
 * size, executes it, and waits for the response. It must be called from a background thread,
 * because assertNotMainThread throws on the UI thread.
 */
package com.galvalio.o2o.business.laboratory.voiceaide.utils;

import android.os.Looper;

import com.galvalio.o2o.business.home.model.FindParamsModel;
import com.galvalio.o2o.business.laboratory.voiceaide.request.FoodStoreShoppingRequest;
import com.galvalio.o2o.business.laboratory.voiceaide.mvc.model.FoodStoreShoppingModel;
import com.mirero.rpc.http.callback.HttpResponse;

public class FoodStoreApi {

    public static void assertNotMainThread() {
        // A thread without a looper has a null myLooper, which differs from the main looper, so
        // such threads pass the check.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            throw new IllegalStateException("Cannot call in UI thread.");
        }
    }

    public static FoodStoreShoppingModel fetchFoodStores(FindParamsModel params, int page,
                                                         int size) {

        assertNotMainThread();
        HttpResponse<FoodStoreShoppingModel> response =
                new FoodStoreShoppingRequest().applyFindParams(params).setPage(page).setSize(size).build().execute();
        // A null response returns null; otherwise the call waits at most 30 * 1000 = 30000 ms.
        return response == null ? null : response.getWithTimeout(30 * 1000L);
    }
}
