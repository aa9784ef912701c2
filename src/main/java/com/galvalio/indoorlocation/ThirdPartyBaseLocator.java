package com.galvalio.indoorlocation;

import android.content.Context;
import android.content.SharedPreferences;

import com.galvalio.indoorlocation.model.Beacon;
import com.galvalio.indoorlocation.model.BeaconDbModel;
import com.galvalio.indoorlocation.model.FFDeObfuscateParamsModel;
import com.galvalio.indoorlocation.model.IndoorLocation;
import com.galvalio.indoorlocation.model.IndoorLocationModel;
import com.galvalio.indoorlocation.model.PlazaInfo;
import com.galvalio.indoorlocation.network.ApiServiceFactory;
import com.galvalio.indoorlocation.network.ResponseMarker;
import com.galvalio.indoorlocation.swig.Deobfuscator;
import com.galvalio.indoorlocation.util.AesUtils;
import com.galvalio.indoorlocation.util.ErrorUtils;
import com.galvalio.indoorlocation.util.StringFormatter;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscription;

public abstract class ThirdPartyBaseLocator implements IndoorLocationManager {
    /**
     * Listeners are held weakly, so a listener no longer referenced elsewhere stops receiving
     * callbacks; cleared references stay in the list.
     */
    protected final List<WeakReference<IndoorLocationListener>> listeners = new ArrayList<>();

    protected boolean enabled;
    /**
     * 0 until decryptSavedParams fails, then 600007; nothing here resets it, so later failure
     * reports keep that code.
     */
    private int errorCode = 0;
    private ResponseMarker apiClient;
    private SharedPreferences tokenPrefs;
    private SharedPreferences liveTokenPrefs;
    private Subscription paramsSubscription;
    private FFDeObfuscateParamsModel deobfuscateParams;
    private double[] rotation = new double[]{1.0, 0.0, 0.0, 1.0};
    private double[] offset = new double[]{0.0, 0.0};
    private Map<String, String> savedParams = new HashMap<>();

    static {
        // Loaded when the class initializes; if the native library cannot be found the class fails
        // to load with UnsatisfiedLinkError.
        System.loadLibrary("FFIndoorLocateDeobfuscator");
    }

    protected void notifyLocationSucceeded(IndoorLocationManager manager, IndoorLocationModel indoorLocationModel, List<Beacon> beaconList) {
        IndoorLocationTracker.appendTrace("FFThirdPartyBaseLocator notifyLocationSucceeded, location="+indoorLocationModel);
        if (needsDeobfuscation()) {
            IndoorLocationTracker.appendTrace("FFThirdPartyBaseLocator notifyLocationSucceeded, needDeobfuscate");
            //如果反加密参数为null
            if (deobfuscateParams == null) {
                IndoorLocationTracker.appendTrace("FFThirdPartyBaseLocator mParams == null");
            } else {
                IndoorLocationTracker.appendTrace("FFThirdPartyBaseLocator Deobfuscate");
                IndoorLocationTracker.appendTrace("FFThirdPartyBaseLocator" + StringFormatter.format(
                        " obfuscate params, x:%s, y:%s, a[0]:%s, a[1]:%s, a[2]:%s, a[3]:%s", offset[0], offset[1], rotation[0], rotation[1], rotation[2], rotation[3]));
                //反加密
                IndoorLocation indoorLocation = indoorLocationModel.location;

                // loc and raw coordinates are converted together in one native call; the buffers
                // carry the values in and the converted values are read back from them.
                locBuffer[0] = indoorLocation.getLocX();
                locBuffer[1] = indoorLocation.getLocY();
                rawBuffer[0] = indoorLocation.getRawX();
                rawBuffer[1] = indoorLocation.getRawY();

                deobfuscator.deobfuscate(rotation, offset, locBuffer, rawBuffer);

                indoorLocation.setLocX(locBuffer[0]);
                indoorLocation.setLocY(locBuffer[1]);
                indoorLocation.setRawX(rawBuffer[0]);
                indoorLocation.setRawY(rawBuffer[1]);

                // Org coordinates go through the same transform; at this point rawBuffer already
                // holds the raw values converted by the first call.
                orgBuffer[0] = indoorLocation.getOrgX();
                orgBuffer[1] = indoorLocation.getOrgY();

                deobfuscator.deobfuscate(rotation, offset, orgBuffer, rawBuffer);

                indoorLocation.setOrgX(orgBuffer[0]);
                indoorLocation.setOrgY(orgBuffer[1]);

                notifyListeners(manager, indoorLocationModel, beaconList);
            }
        } else {
            IndoorLocationTracker.appendTrace("FFThirdPartyBaseLocator not needDeobfuscate");
            notifyListeners(manager, indoorLocationModel, beaconList);
        }
    }

    protected abstract boolean needsDeobfuscation();

    protected void notifyLocationFailed(IndoorLocationManager manager, IndoorLocationError error, List<Beacon> beacons) {
        // The size is captured first, so listeners added during callbacks are not notified in this
        // pass, and the bounds check skips indices lost to removals.
        int nub = listeners.size();
        for (int i = 0; i < nub; i++) {
            // the list may shrink while listeners are being notified
            if (i < listeners.size()) {
                IndoorLocationListener listener = listeners.get(i).get();
                if (listener != null) {
                    listener.onLocationError(manager, error, beacons, listener.getTag());
                }
            }
        }
        IndoorLocationTracker.appendTrace("FFThirdPartyBaseLocator notifyLocationFailed: " + error);
    }

    private void notifyListeners(IndoorLocationManager manager, IndoorLocationModel indoorLocationModel, List<Beacon> beaconList) {
        IndoorLocationTracker.appendTrace("FFThirdPartyBaseLocator location: " + indoorLocationModel);

        // Iterates over a copy, so listeners added or removed inside a callback do not disturb
        // this pass.
        for (WeakReference<IndoorLocationListener> wpListener : new ArrayList<>(listeners)) {
            IndoorLocationListener listener = wpListener.get();
            if (listener != null) {
                listener.onLocationSuccess(manager, indoorLocationModel, beaconList, listener.getTag());
            }
        }
    }

    private Deobfuscator deobfuscator = new Deobfuscator();

    /**
     * Scratch arrays reused by every call of notifyLocationSucceeded; their contents only mean
     * something within one call.
     */
    private final double[] locBuffer = new double[2];
    private final double[] orgBuffer = new double[2];
    private final double[] rawBuffer = new double[2];

    @Override
    public void addListener(IndoorLocationListener listener) {
        IndoorLocationTracker.appendTrace("FFThirdPartyBaseLocator startUpdatingLocation");
        // Duplicates are detected by identity; passing null matches any reference whose listener
        // has already been collected.
        boolean existed = false;
        for (WeakReference<IndoorLocationListener> wpListener : listeners) {
            if (wpListener.get() == listener) {
                existed = true;
                break;
            }
        }
        if (!existed) {
            listeners.add(new WeakReference<IndoorLocationListener>(listener));
        }
    }

    @Override
    public boolean isSupported(Context context) {
        IndoorLocationTracker.appendTrace("FFThirdPartyBaseLocator initialize");
        // Both preference files are opened in private mode. loadSavedParams then needs
        // IndoorLocationManager2 to already hold a beacon DB and plaza info, because
        // decryptSavedParams reads them directly.
        tokenPrefs = context.getSharedPreferences("indoor_locator_token_params", Context.MODE_PRIVATE);
        liveTokenPrefs = context.getSharedPreferences("indoor_locator_live_token", Context.MODE_PRIVATE);
        loadSavedParams();
        ApiServiceFactory.getInstance().init(context);
        String endpoint;
        endpoint = "https://api.indoor-service.example";
        apiClient = ApiServiceFactory.getInstance().create(ResponseMarker.class, endpoint);
        // Goes through the overridable setSilent, so a subclass's version runs here.
        setSilent(LogConfig.isVerbose());
        boolean canBeSupport = true;
        // Example: if decryption threw, errorCode is 600007 and that error is reported. If
        // decryption returned null without throwing, params stay null and the failure carries code
        // 0.
        if (needsDeobfuscation()) {
            canBeSupport = (deobfuscateParams != null);
        }
        if (!canBeSupport) {
            reportLocationFailed();
        }
        return canBeSupport;
    }

    @Override
    public void removeListener(IndoorLocationListener listener) {
        IndoorLocationTracker.appendTrace("FFThirdPartyBaseLocator stopUpdatingLocation");
        for (WeakReference<IndoorLocationListener> wpListener : listeners) {
            if (wpListener.get() == listener) {
                // Breaking right after the removal keeps the for-each iterator from advancing over
                // a modified list.
                listeners.remove(wpListener);
                break;
            }
        }
    }

    @Override
    public void start() {
        // Clears all listeners, cancels the params request and then drops the API client, so
        // isSupported must run again before that client is used.
        IndoorLocationTracker.appendTrace("FFThirdPartyBaseLocator destroy");
        listeners.clear();
        cancelRequest();
        apiClient = null;
    }

    @Override
    public void setAutoReport(boolean b) {
        enabled = b;
    }

    @Override
    public String getDeviceId2() {
        // The provider label comes from the subclass's disconnect result, for example
        // "Provider:WDBRT".
        return "Provider:" + disconnect();
    }

    protected void onFirstLoadFinished() {
        if (needsDeobfuscation()) {
            IndoorLocationTracker.appendTrace("FFThirdPartyBaseLocator onFirstLoadFinished,start requesting params");

        }
    }

    private void loadSavedParams() {
        IndoorLocationTracker.appendTrace("FFThirdPartyBaseLocator loadSavedParamsFromDisk");
        resetSavedState();
        loadDeobfuscateParams();
    }

    private void resetSavedState() {

    }

    private void loadDeobfuscateParams() {
        String json;
        if (needsDeobfuscation()) {
            json = decryptSavedParams();
            if (json != null) {
                deobfuscateParams = FFDeObfuscateParamsModel.fromJson(json);
                applyDeobfuscateParams();
            }
        }
    }

    private void applyDeobfuscateParams() {
        if (deobfuscateParams != null) {
            String[] rotateSrc = deobfuscateParams.getRotate();
            // Only the overlapping length is copied: two rotation strings would set rotation[0]
            // and rotation[1] and leave the last two at their defaults, and extra strings are
            // ignored. Double.valueOf throws NumberFormatException for text that is not a number.
            int minNub = Math.min(rotateSrc.length, rotation.length);
            for (int i = 0; i < minNub; i++) {
                rotation[i] = Double.valueOf(rotateSrc[i]);
            }

            String[] offsetSrc = deobfuscateParams.getOffset();
            minNub = Math.min(offsetSrc.length, offset.length);
            for (int i = 0; i < minNub; i++) {
                offset[i] = Double.valueOf(offsetSrc[i]);
            }
        }
    }

    public String decryptSavedParams() {
        BeaconDbModel beaconDb =  IndoorLocationManager2.getInstance().getBeaconDb();
        PlazaInfo plazaInfo = IndoorLocationManager2.getInstance().getPlazaInfo();
        String key = "AES_KEY_PLACEHOLDER";
        String sign = beaconDb.getSign();
        String extSign =beaconDb.getExtSign();
        String platzaId= plazaInfo.getPlazaId();
        String jsonStr = null;
        try {
            // Decrypts using the plaza id, the key and both signatures of the beacon DB. Any
            // exception is logged with the sign and the plaza info and turned into error 600007
            // with a null return.
            jsonStr = AesUtils.decrypt(platzaId, key, sign, extSign);
        } catch (Exception e) {
            e.printStackTrace();
            IndoorLocationTracker.appendTrace("FFThirdPartyBaseLocator AES.decrypt error: "+ e.getMessage()+" sign: "+sign+ " plazaInfo: "+plazaInfo.toString());
            errorCode = 600007;
        }
        return jsonStr;
    }
    private void reportLocationFailed() {
        IndoorLocationTracker.appendTrace("FFThirdPartyBaseLocator notifyLocationFailed");
        // Reports with an empty beacon list and the message ErrorUtils maps for the current
        // errorCode.
        notifyLocationFailed(this, new IndoorLocationError(errorCode, ErrorUtils.getMessage(errorCode)), new ArrayList<Beacon>());
    }

    private void cancelRequest() {
        // Nulling the field after unsubscribing makes repeated calls do nothing.
        if (paramsSubscription != null) {
            paramsSubscription.unsubscribe();
            paramsSubscription = null;
            IndoorLocationTracker.appendTrace("FFThirdPartyBaseLocator cancelRequest");
        }
    }

}
