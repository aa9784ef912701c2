/*
 * Hands out signed qrcode values for a card, using codes cached from an earlier server response
 * while the server token is still valid and asking the server only when none can be used.
 * `request` validates its input and clears the cache when the card changes. It then cancels any
 * pending subscription and starts a chain that tries `loadLocalQrcode` first and falls back to
 * `buildSignedRequest` and `fetchServerQrcode`. A server reply is stored by `applyResponseData`,
 * and each code taken from the list by `pollNextQrcode` is wrapped and signed by `signCodeKey`
 * before it reaches the caller's callback. `setDebugEnabled` switches the server configuration and
 * empties the cache when the mode changes.
 */
package com.quanetro.qrcode.sdk.core;

import android.content.Context;
import android.text.TextUtils;

import com.quanetro.qrcode.sdk.NativeWrapper;
import com.quanetro.qrcode.sdk.api.TokenApi;
import com.quanetro.qrcode.sdk.crypto.CryptoUtils;
import com.quanetro.qrcode.sdk.crypto.internal.Digests;
import com.quanetro.qrcode.sdk.model.QrcodeRequestModel;
import com.quanetro.qrcode.sdk.model.QrcodeResponseModel;
import com.quanetro.qrcode.sdk.parser.RequestModelParser;
import com.quanetro.qrcode.sdk.requestor.RequestCallback;
import com.quanetro.qrcode.sdk.retrofit.RetrofitManager;
import com.quanetro.qrcode.sdk.retrofit.ServiceFactory;
import com.quanetro.qrcode.sdk.ssl.ProductionServerConfig;
import com.quanetro.qrcode.sdk.ssl.ServerConfig;
import com.quanetro.qrcode.sdk.ssl.SitServerConfig;
import com.quanetro.qrcode.sdk.rxjava.ErrorHandler;
import com.quanetro.qrcode.sdk.rxjava.SchedulerTransformer;
import com.quanetro.qrcode.sdk.rxjava.ServerResponseException;
import com.quanetro.qrcode.sdk.rxjava.SilentObserver;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

/**
 * Requests signed qrcode values, serving cached codes while the server token is still valid.
 */
public class QrcodeManager extends BaseComponent {

    private String appId;
    private String cardNo;
    private String cardType;
    /**
     * Raw token time string from the last response, in yyyyMMddHHmmss form.
     */
    private String tokenTime;
    /**
     * Base64 token from the last response; its decoded bytes prefix every signed code.
     */
    private String tokenValue;
    /**
     * Expiry in epoch seconds; it starts at 0, so the token counts as expired until a server
     * response has been applied.
     */
    private long tokenExpiry;
    private boolean sandboxMode;
    /**
     * Subscription of the request in flight; it is set to null once the chain finishes.
     */
    private Disposable disposable;
    private ArrayList<QrcodeResponseModel.QrCode> qrcodeList;
    /**
     * Held weakly, so a collected callback makes delivery a silent no-op instead of keeping the
     * caller alive.
     */
    private WeakReference<RequestCallback> callback;

    /**
     * Leaves `appId` null, so `request` on this instance reports -101.
     */
    public QrcodeManager() {
        this(null, null);
    }

    public QrcodeManager(Context context, String appId) {
        super(context);
        this.appId = appId;
    }

    /**
     * Stores token and code list together, so cached codes always belong to the current token. The
     * time is parsed in the default time zone and divided by 1000 to get seconds. On a
     * ParseException `tokenExpiry` keeps its previous value.
     */
    private void applyResponseData(QrcodeResponseModel.Data data) {
        tokenValue = data.getTokenValue();
        tokenTime = data.getTokenTime();
        qrcodeList = data.getQrcodeList();
        try {
            SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault());
            tokenExpiry = formatter.parse(tokenTime).getTime() / 1000;
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    private void clearQrcodeList() {
        qrcodeList = null;
    }

    /**
     * `concat` subscribes to the server branch only after the local branch completes.
     * `firstElement` then stops after the first value, so a cache hit never builds or sends a
     * request. A cache miss triggers exactly one server call.
     */
    private void subscribeQrcode(HashMap<String, String> requestParams) {
        // a cached code is used first, the server is asked otherwise
        disposable = Observable.concat(loadLocalQrcode(), buildSignedRequest(requestParams))
                .firstElement().toObservable().doFinally(new Action() {
                    @Override
                    public void run() {
                        // Clearing here lets `request` tell a finished chain from one still
                        // running.
                        disposable = null;
                    }
                }).subscribeWith(new SilentObserver() {
                    public void deliver(@NonNull String qrcode) {
                        RequestCallback callback = QrcodeManager.this.callback.get();
                        if (null != callback) {
                            callback.onSuccess(qrcode);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        ErrorHandler.handleError(e, QrcodeManager.this.callback);
                    }

                    @Override
                    public void onNext(@NonNull Object o) {
                        deliver((String) o);
                    }

                });
    }

    /**
     * @return whether the current time has reached the token expiry time
     */
    private boolean isTokenExpired() {
        // Compared in seconds to match the unit stored by `applyResponseData`.
        long current = System.currentTimeMillis() / 1000;
        return current >= tokenExpiry;
    }

    /**
     * Builds a freshly signed request and fetches codes from the server with it.
     */
    private Observable<String> buildSignedRequest(final HashMap<String, String> requestParams) {
        // `create` defers building and signing the request until subscription, which happens only
        // after the local branch came up empty.
        return Observable.create(new ObservableOnSubscribe<HashMap<String, String>>() {

            @Override
            public void subscribe(@NonNull ObservableEmitter<HashMap<String, String>> e) {
                QrcodeRequestModel requestModel = buildRequestModel();
                HashMap<String, String> requestMap = RequestModelParser.toMap(requestModel);
                // Caller parameters are added after the model map, so a key in both takes the
                // caller's value.
                if (requestParams != null) {
                    requestMap.putAll(requestParams);
                }
                e.onNext(requestMap);
                e.onComplete();
            }

        }).flatMap(new Function<HashMap<String, String>, ObservableSource<String>>() {

            public ObservableSource<String> apply(@NonNull HashMap<String, String> requestMap) {
                return fetchServerQrcode(requestMap);
            }

        });
    }

    /**
     * Builds token bytes, code key bytes and a timestamp, then appends a signature over those
     * three parts. The timestamp is the current epoch seconds as 8 uppercase hex digits, e.g.
     * 1700000000 becomes "6553F100". The whole buffer is then read back as ISO-8859-1, which maps
     * each byte to one char, so the bytes survive the conversion. On an IOException the unsigned
     * key is returned.
     */
    private String signCodeKey(String codeKey) {
        // get raw token
        byte[] tokenBytes = org.bouncycastle.util.encoders.Base64.decode(tokenValue);
        // sign code key
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        try {
            bos.write(tokenBytes);
            bos.write(codeKey.getBytes());
            String stamp = String.format("%08X", System.currentTimeMillis() / 1000);
            bos.write(Digests.toBytes(stamp));
            byte[] signData = bos.toByteArray();
            // The signature covers everything written so far; it must be taken before `signBytes`
            // are appended.
            byte[] signBytes = CryptoUtils.encryptData(NativeWrapper.getUserId(), signData);
            if (null == signBytes) {
                throw new IllegalArgumentException("sign data is null");
            }
            bos.write(signBytes);
            // encode toString use ISO-8859-1
            byte[] queryBytes = bos.toByteArray();
            codeKey = new String(queryBytes, "iso-8859-1");
        } catch (IOException e) {
            e.printStackTrace();
        }
        return codeKey;
    }

    /**
     * Requests qrcode resources from the server.
     */
    private Observable<String> fetchServerQrcode(final HashMap<String, String> requestMap) {
        return ServiceFactory.createService(TokenApi.class)
                .requestSdkToken(requestMap)
                .compose(SchedulerTransformer.<QrcodeResponseModel>applySchedulers())
                .filter(new Predicate<QrcodeResponseModel>() {

                    // Throwing here rather than returning false sends a failed status to `onError`
                    // with its code and message, instead of completing empty.
                    public boolean test(@NonNull QrcodeResponseModel responseModel) throws ServerResponseException {
                        boolean success = responseModel.isSuccess();
                        if (!success) {
                            throw new ServerResponseException(responseModel.getStatus(), responseModel.getMessage());
                        }
                        return success;
                    }

                })
                .map(new Function<QrcodeResponseModel, String>() {

                    public String apply(@NonNull QrcodeResponseModel responseModel) {
                        // Replaces the token and the code list before polling, so the first code
                        // is signed with the fresh token.
                        applyResponseData(responseModel.getData());
                        return pollNextQrcode("server");
                    }

                });
    }

    /**
     * Takes the next cached code key and signs it.
     *
     * @param debug label of the caller, not used.
     * @return Signed code value, or null if no code is cached
     */
    private String pollNextQrcode(String debug) {
        String codeKey = null;
        if (qrcodeList != null && !qrcodeList.isEmpty()) {
            // Removing the head means each cached code is handed out at most once.
            codeKey = qrcodeList.remove(0).getCodeKey();
            codeKey = signCodeKey(codeKey);
        }
        return codeKey;
    }

    private Observable<String> loadLocalQrcode() {
        return Observable.create(new ObservableOnSubscribe<String>() {

            @Override
            public void subscribe(@NonNull ObservableEmitter<String> e) {
                // An expired token or an empty cache completes without a value, which makes
                // `concat` fall through to the server.
                if (!isTokenExpired()) {
                    String localQrcode = pollNextQrcode("local");
                    if (localQrcode != null) {
                        e.onNext(localQrcode);
                    }
                }
                e.onComplete();
            }

        });
    }

    private QrcodeRequestModel buildRequestModel() {
        // Keys are reset before the public key is read and the body is signed, so both steps see
        // the same key state.
        CryptoUtils.clearKeys();
        // construct request body
        QrcodeRequestModel requestModel = new QrcodeRequestModel();
        requestModel.setAppId(appId);
        requestModel.setCardNo(cardNo);
        requestModel.setCardType(cardType);
        requestModel.setRequestTime(System.currentTimeMillis() + "");
        requestModel.setPubKey(CryptoUtils.getPublicKey());
        // compute signature
        String bodyStr = RequestModelParser.toQueryString(requestModel);
        String digest = NativeWrapper.getDigest(context, bodyStr);
        String signature = CryptoUtils.signData(NativeWrapper.getUserId(), digest);
        requestModel.setSignature(signature);
        return requestModel;
    }

    /**
     * Debugging mode, which switches between the SIT server and the production server.
     * The cached qrcodes are cleared when the server is switched.
     *
     * @param isEnabled is debugging enabled
     */
    @Override
    public void setDebugEnabled(boolean isEnabled) {
        // Only a real change swaps the server. Codes from the other server must not be reused, so
        // the cache is cleared.
        if (sandboxMode != isEnabled) {
            ServerConfig config = isEnabled ? new SitServerConfig() : new ProductionServerConfig();
            RetrofitManager.setConfig(config);
            // if debug config changed, qrcode list should be cleared
            clearQrcodeList();
        }
        sandboxMode = isEnabled;
    }

    @Override
    public void request(String cardNo, String cardType, HashMap<String, String> requestParams, String merchantNo, RequestCallback callback) {
        if (null == callback) {
            return;
        }
        // Checks run in order, so only the first empty field is reported.
        if (TextUtils.isEmpty(appId)) {
            callback.onError(-101, "appId is invalid");
            return;
        } else if (TextUtils.isEmpty(cardNo)) {
            callback.onError(-102, "cardNo is invalid");
            return;
        } else if (TextUtils.isEmpty(cardType)) {
            callback.onError(-103, "cardType is invalid");
            return;
        }
        // Codes are issued for one card, so a different number or type discards them.
        if (!cardNo.equals(this.cardNo) || !cardType.equals(this.cardType)) {
            // card number or type has changed
            clearQrcodeList();
        }
        this.cardNo = cardNo;
        this.cardType = cardType;
        this.callback = new WeakReference<>(callback);
        // Disposing the earlier chain stops it from delivering to a callback that has since been
        // replaced.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        subscribeQrcode(requestParams);
    }
}
