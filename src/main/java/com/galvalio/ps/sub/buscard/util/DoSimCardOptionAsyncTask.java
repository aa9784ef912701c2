package com.galvalio.ps.sub.buscard.util;

import android.content.Context;
import android.os.AsyncTask;
import android.os.RemoteException;
import android.text.TextUtils;

import app.open.ability.ApduTransceiver;
import com.galvalio.ps.sub.buscard.manager.SimCardServiceManager;
import com.galvalio.ps.sub.buscard.model.AppsModel;
import com.galvalio.ps.sub.main.callback.ResultCallback;
import com.galvalio.ps.sub.main.model.ResultModel;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.mirero.base.config.AppContextHolder;

/**
 * Runs one step of the SIM secure-element setup against the bound SE service off the main thread
 * and hands the service's answer to the callback on the main thread, as the codes
 * SimCardServiceManager branches on:
 * <ul>
 * <li>INIT: 1000 service ready, 1001 not ready</li>
 * <li>LOGIN: 0500 logged in (userNo = session), 0501 this app is not registered yet, 0502 failed</li>
 * <li>REGISTER: 0400 registered, 0401 failed</li>
 * <li>SYNC: started here, its result comes later through the service callback (0900/0901);
 * 0302 when the session has to be renewed first, 0300 when the request failed</li>
 * <li>GET_APPLET_LIST: 1400 with the applets, 2001 failed</li>
 * </ul>
 * Without a bound service every step answers with its failure code.
 */
public class DoSimCardOptionAsyncTask extends AsyncTask<DoSimCardOptionAsyncTask.OptionType, Void, ResultModel> {

    public enum OptionType {
        TYPE_INIT,
        TYPE_LOGIN,
        TYPE_REGISTER,
        TYPE_SYNC,
        TYPE_GET_APPLET_LIST
    }

    /** Key under which the service keeps this app's registration and the applet list. */
    private static final String KEY_APP_PACKAGE = "packageName";
    private static final String KEY_APPLETS = "applets";

    private final ResultCallback callback;

    public DoSimCardOptionAsyncTask(ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    protected ResultModel doInBackground(OptionType... params) {
        OptionType type = params == null || params.length == 0 ? null : params[0];
        if (type == null) {
            return null;
        }
        ApduTransceiver service = SimCardServiceManager.getInstance().getSeService();
        try {
            switch (type) {
                case TYPE_INIT:
                    return init(service);
                case TYPE_LOGIN:
                    return login(service);
                case TYPE_REGISTER:
                    return register(service);
                case TYPE_SYNC:
                    return sync(service);
                case TYPE_GET_APPLET_LIST:
                    return loadApplets(service);
                default:
                    return null;
            }
        } catch (RemoteException e) {
            // The service process died or refused the call.
            e.printStackTrace();
            return new ResultModel(failureCode(type), e.getMessage());
        } catch (RuntimeException e) {
            e.printStackTrace();
            return new ResultModel(failureCode(type), e.getMessage());
        }
    }

    @Override
    protected void onPostExecute(ResultModel resultModel) {
        if (callback != null) {
            callback.onResult(resultModel);
        }
    }

    private static String failureCode(OptionType type) {
        switch (type) {
            case TYPE_INIT:
                return "1001";
            case TYPE_LOGIN:
                return "0502";
            case TYPE_REGISTER:
                return "0401";
            case TYPE_SYNC:
                return "0300";
            default:
                return "2001";
        }
    }

    private static String packageName() {
        Context context = AppContextHolder.getContext();
        return context == null ? "" : context.getPackageName();
    }

    private ResultModel init(ApduTransceiver service) throws RemoteException {
        if (service != null && service.isServiceReady()) {
            return new ResultModel("1000", service.getVersion());
        }
        return new ResultModel("1001", "");
    }

    private ResultModel login(ApduTransceiver service) throws RemoteException {
        if (service == null) {
            return new ResultModel("0502", "");
        }
        if (!service.checkPermission(packageName())) {
            return new ResultModel("0501", "");
        }
        String session = service.getSessionId();
        if (TextUtils.isEmpty(session)) {
            return new ResultModel("0502", "");
        }
        return new ResultModel("0500", "", session);
    }

    private ResultModel register(ApduTransceiver service) throws RemoteException {
        if (service == null) {
            return new ResultModel("0401", "");
        }
        String packageName = packageName();
        service.storeValue(KEY_APP_PACKAGE, packageName);
        return service.checkPermission(packageName)
                ? new ResultModel("0400", "")
                : new ResultModel("0401", "");
    }

    private ResultModel sync(ApduTransceiver service) throws RemoteException {
        if (service == null) {
            return new ResultModel("0300", "");
        }
        if (TextUtils.isEmpty(service.getSessionId())) {
            return new ResultModel("0302", "");
        }
        // The phone number is synchronised by the service; it answers through the registered
        // callback, so nothing is reported from here on success.
        String serial = SimCardUtil.getSimSerialNumber2(AppContextHolder.getContext());
        service.reportEvent(service.getVersion(), packageName(), serial);
        return null;
    }

    private ResultModel loadApplets(ApduTransceiver service) throws RemoteException {
        if (service == null) {
            return new ResultModel("2001", "");
        }
        String json = service.getMetadata(KEY_APPLETS);
        if (TextUtils.isEmpty(json)) {
            return new ResultModel("2001", "");
        }
        try {
            AppsModel apps = new Gson().fromJson(json, AppsModel.class);
            if (apps == null) {
                return new ResultModel("2001", "");
            }
            ResultModel result = new ResultModel("1400", "");
            result.setAppsModel(apps);
            return result;
        } catch (JsonSyntaxException e) {
            return new ResultModel("2001", e.getMessage());
        }
    }
}
