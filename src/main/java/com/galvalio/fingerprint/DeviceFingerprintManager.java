/*
 * Lazily builds one instance that configures the shared FingerprintManager with a PolicyProvider.
 * The provider gets an endpoint, a timeout of 5000 and one retry; the instance then starts the
 * library's updates and registers itself as the request callback. startCollecting asks the library
 * to generate a fingerprint with this object as the callback. onSuccess stores the fingerprint
 * string in the private SharedPreferences file "DeviceFingerPrintManager" under "fingerPrint", and
 * getFingerPrint reads it back. onResponse is the registered RequestCallback: it sends the given
 * JSON over a Volley queue, then hands the reply text to setServerUrl or the error message to
 * reportError.
 */
package com.galvalio.fingerprint;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import cn.com.dorrario.android.policy.PolicyProvider;
import cn.com.dorrario.android.core.FingerprintResult;
import cn.com.dorrario.android.entity.FingerprintException;
import cn.com.dorrario.android.fingerprint.FingerprintCallback;
import cn.com.dorrario.android.fingerprint.FingerprintManager;
import cn.com.dorrario.android.fingerprint.callback.RequestCallback;

import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.android.volley.AuthFailureError;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class DeviceFingerprintManager implements RequestCallback, FingerprintCallback {
    private final Context context;

    private static DeviceFingerprintManager instance;
    /**
     * Created on the first onResponse call and reused for every later request.
     */
    private RequestQueue requestQueue;

    private DeviceFingerprintManager(Context context) {
        // The application context is kept because this object lives in a static field, and holding
        // an Activity context there would keep that Activity alive.
        this.context = context.getApplicationContext();
        PolicyProvider policyProvider = new PolicyProvider();
        policyProvider.setUrl("https://fingerprint-service.example/api/device-fingerprint");
        policyProvider.setTimeout(5000);
        policyProvider.setRetryCount(1);
        FingerprintManager.getInstance().startUpdate(this.context);
        FingerprintManager.getInstance().setPolicyProvider(policyProvider);
        FingerprintManager.getInstance().setRequestCallback(this);
        FingerprintManager.getInstance().setDebug(true);
    }

    /**
     * Double-checked locking creates the instance once, so only the context passed on that first
     * call is used and later contexts are ignored.
     */
    private static void ensureInstance(Context context) {
        if (instance == null) {
            synchronized (DeviceFingerprintManager.class) {
                if (instance == null) {
                    instance = new DeviceFingerprintManager(context);
                }
            }
        }
    }

    public static DeviceFingerprintManager getInstance(Context context) {
        ensureInstance(context);
        return instance;
    }

    /**
     * Returns the empty string until onSuccess has saved a fingerprint; it reads the same file and
     * key that saveFingerPrint writes.
     */
    public String getFingerPrint() {
        SharedPreferences preferences = context.getSharedPreferences("DeviceFingerPrintManager", Context.MODE_PRIVATE);
        return preferences.getString("fingerPrint", "");
    }

    public void startCollecting() {
        FingerprintManager.getInstance().generate(context, this);
    }

    public void stopCollecting() {
        FingerprintManager.getInstance().stopUpdate();
    }

    void saveFingerPrint(String fingerPrint) {
        SharedPreferences preferences = context.getSharedPreferences("DeviceFingerPrintManager", Context.MODE_PRIVATE);
        // commit writes to storage synchronously on the calling thread.
        preferences.edit().putString("fingerPrint", fingerPrint).commit();
    }

    @Override
    public void onSuccess(FingerprintResult fingerprintResult) {
        // A null result is ignored, and the previously stored fingerprint stays in place.
        if (fingerprintResult != null) {
            saveFingerPrint(fingerprintResult.getFingerprint());
        }
    }

    @Override
    public void onError(FingerprintException e) {
        // Failures are only logged, and the stored fingerprint is left unchanged.
        Log.d("FingerprintException", String.valueOf(e));
    }

    @Override
    public void onResponse(int method, JSONObject fingerprintInfo, String url) {
        if (requestQueue == null)
            requestQueue = Volley.newRequestQueue(context.getApplicationContext());
        // The queue's cache is cleared before each request, so an earlier cached reply is not
        // served again.
        requestQueue.getCache().clear();
        JsonObjectRequest request = new JsonObjectRequest(method, url, fingerprintInfo, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // The reply JSON is turned into text and passed to setServerUrl.
                FingerprintManager.getInstance().setServerUrl(response instanceof JSONObject ? NBSJSONObjectInstrumentation.toString(response) : response.toString());
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // getLocalizedMessage may be null when the Volley error carries no message.
                FingerprintManager.getInstance().reportError(volleyError.getLocalizedMessage());
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/json");
                return super.getHeaders();
            }
        };
        requestQueue.add(request);
    }
}
