/*
 * Turns the CPS client's initialization result into a call on one static InitListener, run through
 * ToastUtils2.post: ERROR_NONE gives onSuccess, and every other error gives onFailure.
 */
package com.galvalio.pay.sub.zhongyintong.cps.callback;

import com.melnerio.android.hceclient.CPSClient;
import com.melnerio.android.hceclient.CPSError;
import com.mirero.base.utils.ToastUtils2;

public class InitCallbackHandler implements CPSClient.OnInitializeListener
{
    @Override
    public void onInitializeCompleted(final CPSError error, final String s)
    {
        ToastUtils2.post(new Runnable() {
            @Override
            public void run() {

                if (error == CPSError.ERROR_NONE) {
                    if (listener != null) listener.onSuccess();
                } else {
                    if (listener != null) listener.onFailure();
                }
            }
        });
    }

    public interface InitListener{
        void onSuccess();
        void onFailure();
    }

    /**
     * Shared by all handlers. setListener replaces it, and null means results are dropped. It is
     * read when the posted Runnable runs, not when the callback arrives.
     */
    private static InitListener listener;
    public static void setListener(InitListener ls){
        listener = ls;
    }
}
