/*
 * Serves one named H5 bridge call. handle stores the message and callback, parses the JSON payload
 * into the subclass's request type Q, and passes it to handleRequest. The request class comes by
 * reflection from the subclass's generic superclass, so a concrete handler must extend this class
 * directly with concrete type arguments. Responses are wrapped with a code and message, serialized
 * with the shared Gson, and returned under the message's callback id.
 */
package com.galvalio.pay.base.jsbridge;

import com.galvalio.o2o.h5.BaseH5Fragment;
import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.mirero.base.utils.GsonProvider;
import com.mirero.jsbridge.api.BridgeCallback;
import com.mirero.jsbridge.api.BridgeHandler;
import com.mirero.jsbridge.model.BridgeMessage;
import com.mirero.jsbridge.model.feedback.BaseFeedbackModel;

import java.io.Serializable;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * H5调用框架。
 *
 */
public abstract class JSMessageHandler<Q extends JSMessageHandler.RequestData, P extends JSMessageHandler.ResponseData> implements BridgeHandler {
    private BridgeMessage message;
    private BridgeCallback callback;
    private BaseH5Fragment fragment;

    public BaseH5Fragment getFragment() {
        return fragment;
    }

    public JSMessageHandler setFragment(BaseH5Fragment fragment) {
        this.fragment = fragment;
        return this;
    }

    @Override
    public void handle(BridgeMessage message, BridgeCallback callback) {
        // Kept in fields so responses sent from handleRequest or later use them; another handle
        // call overwrites them.
        this.message = message;
        this.callback = callback;
        Q requestData = parseRequest();
        handleRequest(requestData);
    }

    /**
     * Returns null when there is no message or payload, so handleRequest must accept null.
     */
    public Q parseRequest() {
        Q result = null;
        if (message != null && message.getData() != null) {
            Gson gson = GsonProvider.getGson();
            Type type = getRequestType();
            String requestData = message.getData();
            result = (Q) (!(gson instanceof Gson) ? gson.fromJson(requestData, type)
                    : NBSGsonInstrumentation.fromJson(gson, requestData, type));
        }
        return result;
    }

    public void sendCallback(String jsonResponse) {
        if (callback != null && message != null) {
            callback.respond(message.getCallbackId(), jsonResponse);
        }
    }

    public void respond(P responseData) {
        // Success always uses code 200 and the message "success".
        sendResponse(200, "success", responseData);
    }

    public void sendResponse(P responseData) {
        respond(responseData);
    }

    public void sendResponse(int errorCode, String errorMessage, P responseData) {
        // A null response sends nothing, so the page's callback is not invoked.
        if (responseData != null) {
            JSMessageHandler<Q, P>.ResponseModel responseModel = new ResponseModel(errorCode, errorMessage);
            responseModel.setData(responseData);
            Gson gson = GsonProvider.getGson();
            String json = !(gson instanceof Gson) ? gson.toJson(responseModel)
                    : NBSGsonInstrumentation.toJson(gson, responseModel);
            sendCallback(json);
        }
    }

    private Type getRequestType() {
        // Reads the first type argument. For example, a class declared as extending
        // JSMessageHandler<MyReq, MyResp> yields MyReq, while a raw subclass throws.
        Type superclass = getClass().getGenericSuperclass();
        if (superclass instanceof ParameterizedType) {
            Type[] actualTypeArguments = ((ParameterizedType) superclass).getActualTypeArguments();
            return actualTypeArguments[0];
        } else {
            throw new IllegalArgumentException(superclass.toString() + "isn't parameterized, errorMessageArgs");
        }
    }

    public abstract String getApiName();

    public abstract void handleRequest(Q requestData);

    public interface RequestData extends Serializable {
    }

    public interface ResponseData extends Serializable {

    }

    /**
     * An inner class, so setData is typed to this handler's P.
     */
    public class ResponseModel extends BaseFeedbackModel<P> {

        public ResponseModel(int errorCode, String errorMessage) {
            super(errorCode, errorMessage);
        }

        public void setData(P response) {
            data = response;
        }
    }
}
