package com.galvalio.o2o.base.jsbridge;

import com.galvalio.o2o.h5.BaseH5Fragment;
import com.google.gson.Gson;
import com.mirero.base.utils.GsonProvider;
import com.mirero.jsbridge.api.BridgeCallback;
import com.mirero.jsbridge.api.BridgeHandler;
import com.mirero.jsbridge.model.BaseFeedbackModel;
import com.mirero.jsbridge.model.BridgeMessage;

import java.io.Serializable;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Base of the H5 bridge handlers: parses the page's request data into Q (the first type argument
 * of the subclass), hands it to handleRequest and sends the answer back as a BaseFeedbackModel
 * json to the message's callback.
 */
public abstract class JSMessageHandler<Q extends JSMessageHandler.RequestData, P extends JSMessageHandler.ResponseData>
        implements BridgeHandler, BaseH5Fragment.Releasable {

    public static final int CODE_SUCCESS = 200;

    private BaseH5Fragment fragment;
    private BridgeMessage message;
    private BridgeCallback responder;

    public JSMessageHandler attachToFragment(BaseH5Fragment fragment) {
        this.fragment = fragment;
        return this;
    }

    public BaseH5Fragment getFragment() {
        return fragment;
    }

    public BridgeMessage getMessage() {
        return message;
    }

    public BridgeCallback getResponder() {
        return responder;
    }

    @Override
    public void handle(BridgeMessage message, BridgeCallback callback) {
        this.message = message;
        this.responder = callback;
        handleRequest(parseRequest(message));
    }

    @SuppressWarnings("unchecked")
    private Q parseRequest(BridgeMessage message) {
        if (message == null || message.isDataNull()) {
            return null;
        }
        Type type = getRequestType();
        if (type == null) {
            return null;
        }
        try {
            return (Q) GsonProvider.getGson().fromJson(message.getData(), type);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private Type getRequestType() {
        Class<?> clazz = getClass();
        while (clazz != null && clazz != JSMessageHandler.class) {
            Type superclass = clazz.getGenericSuperclass();
            if (superclass instanceof ParameterizedType
                    && ((ParameterizedType) superclass).getRawType() == JSMessageHandler.class) {
                return ((ParameterizedType) superclass).getActualTypeArguments()[0];
            }
            clazz = clazz.getSuperclass();
        }
        return null;
    }

    /**
     * Drops the message in hand once it is answered, so later events do not answer it again.
     */
    public void reset() {
        message = null;
        responder = null;
    }

    public void respondSuccess(P data) {
        respond(CODE_SUCCESS, "success", data);
    }

    public void respond(int status, String statusMessage, P data) {
        if (responder == null || message == null) {
            return;
        }
        ResponseModel model = new ResponseModel(status, statusMessage, data);
        Gson gson = GsonProvider.getGson();
        responder.respond(message.getCallbackId(), gson.toJson(model));
    }

    @Override
    public void onFragmentDestroyed() {
    }

    /**
     * Name the page calls this handler by; handlers give it here or in getApiName.
     */
    public String getActionName() {
        return getApiName();
    }

    public String getApiName() {
        return null;
    }

    public abstract void handleRequest(Q requestData);

    public interface RequestData extends Serializable {
    }

    public interface ResponseData extends Serializable {
    }

    private class ResponseModel extends BaseFeedbackModel<P> {

        ResponseModel(int status, String statusMessage, P response) {
            super(status, statusMessage);
            data = response;
        }
    }
}
