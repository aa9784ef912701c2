package com.galvalio.o2o.business.smartlocker.manager;

import android.text.TextUtils;

import com.galvalio.o2o.business.smartlocker.listener.CodeListener;
import com.galvalio.o2o.business.smartlocker.model.ServerTimerResponseModel;
import com.galvalio.o2o.business.smartlocker.request.ServerTimerRequest;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.rpc.http.callback.ResponseCallback;

/**
 * The locker code of the user's pages: requestCode asks the server for a fresh one and keeps it,
 * loadCode gives the one kept last (null when none). A listener that release dropped hears
 * nothing.
 */
public class SaveCodeManager {

    private static SaveCodeManager instance;

    private String lastCode;
    private CodeListener listener;

    public static synchronized SaveCodeManager getInstance() {
        if (instance == null) {
            instance = new SaveCodeManager();
        }
        return instance;
    }

    public void requestCode(CodeListener codeListener) {
        listener = codeListener;
        ServerTimerRequest request = new ServerTimerRequest();
        request.setCallback(new ResponseCallback<ServerTimerResponseModel>() {
            @Override
            public void onResponse(ServerTimerResponseModel model) {
                String code = null;
                if (model != null && ResponseUtils.isSuccess(model.getStatus())) {
                    code = model.getData();
                    if (!TextUtils.isEmpty(code)) {
                        lastCode = code;
                    }
                } else if (model != null) {
                    ToastUtils2.show(model.getMessage());
                }
                if (listener != null) {
                    listener.onCodeReceived(code);
                }
            }
        });
        request.build().start();
    }

    public void loadCode(CodeListener codeListener) {
        if (codeListener != null) {
            codeListener.onCodeReceived(lastCode);
        }
    }

    public void release() {
        listener = null;
    }
}
