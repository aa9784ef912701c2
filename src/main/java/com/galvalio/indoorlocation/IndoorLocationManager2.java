/*
 * Keeps a per-plaza on-disk cache of beacon and fingerprint positioning data in step with the
 * server, and reports which kind is ready. Data reaches disk through requestFullPull or
 * requestUpdate: each signs a parameter map, fetches a sync response, validates it, keeps it as
 * basicData and writes the beacon JSON plus a basic.i file under dbDir/<plazaId>. The update path
 * may also download a fingerprint archive and unzip it into a 2_<version>_<descriptor> folder.
 * readNativeCache loads these files back into the singleton's fields and sets cacheSource, which
 * onDataReady uses to pick fingerprint or beacon callbacks. init must run first; release drops all
 * fields, listeners and in-flight requests.
 */
package com.galvalio.indoorlocation;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import com.galvalio.indoorlocation.model.Beacon;
import com.galvalio.indoorlocation.model.BeaconDbModel;
import com.galvalio.indoorlocation.model.DataSyncModel;
import com.galvalio.indoorlocation.model.DataSyncResponseModel;
import com.galvalio.indoorlocation.model.FingerprintCacheModel;
import com.galvalio.indoorlocation.model.FingerprintDb;
import com.galvalio.indoorlocation.model.FingerprintUrlDb;
import com.galvalio.indoorlocation.model.PlazaInfo;
import com.galvalio.indoorlocation.network.ApiClient;
import com.galvalio.indoorlocation.util.ErrorUtils;
import com.galvalio.indoorlocation.util.FileUtils;
import com.galvalio.indoorlocation.util.GsonUtils;
import com.galvalio.indoorlocation.util.IoUtils;
import com.galvalio.indoorlocation.network.SignatureUtil;
import com.galvalio.indoorlocation.util.ThrowableUtils;
import com.galvalio.locatesdk.IndoorLocateManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import okio.BufferedSink;
import okio.BufferedSource;
import okio.Okio;

import retrofit2.Response;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * One eagerly built instance holds all cached models, listeners and in-flight requests, so every
 * caller sees and changes the same state.
 */
public class IndoorLocationManager2 {
    /**
     * Last status passed to scheduleStatus; 0 before any status and again after reset.
     */
    private int state = 0;
    /**
     * Listeners are kept in lists with duplicates refused by the add methods, so one listener
     * object is called at most once per notification.
     */
    private final List<DataReadyListener> dataReadyListeners = new ArrayList<>();
    private final List<StatusListener> statusListeners = new ArrayList<>();
    
    /**
     * "2" after readNativeCache accepts a fingerprint folder, "1" after it reads a beacon file,
     * null after reset; isCacheValid and onDataReady branch on it.
     */
    private String cacheSource;
    /**
     * Root of the cache: each plaza gets a subfolder holding basic.i, one 1_<beaconVersion> file
     * and 2_... fingerprint folders. tmpDir only receives downloaded zip archives before they are
     * unzipped.
     */
    private File dbDir;
    private File tmpDir;

    /**
     * Each subscription is non-null only while its request runs; requestFullPull and requestUpdate
     * return early while theirs is set, so at most one of each is in flight.
     */
    private Subscription fullPullSubscription;
    private Subscription updateSubscription;
    private Subscription notifySubscription;

    /**
     * Most recent sync data, set either from basic.i by readNativeCache or from a fresh response
     * by handleResponse.
     */
    private DataSyncModel basicData;
    /**
     * Set inside the update pipeline only when a fingerprint download is needed;
     * writeResponseToZip and unzipFingerprint read it to name the zip and the target folder, and
     * treat null as nothing to store.
     */
    private FingerprintUrlDb fingerprintUrlDb;
    private PlazaInfo plazaInfo;
    private FingerprintDb fingerprintDb;
    private BeaconDbModel beaconDb;
    
    /**
     * Written by the fingerprint download steps; no method shown here reads it back.
     */
    private int errorCode;
    
    /**
     * Created at class load, so getInstance never returns null and needs no locking.
     */
    private static final IndoorLocationManager2 INSTANCE = new IndoorLocationManager2();

    public static IndoorLocationManager2 getInstance() {
        return INSTANCE;
    }

    private IndoorLocationManager2() {
    }

    /**
     * Sets the directories every other method resolves paths against; call it before reading,
     * syncing or deleting cache files.
     */
    public void init(Context context) {
        this.dbDir = FileUtils.getStorageDir(context, "indoor_location_db");
        this.tmpDir = FileUtils.getTempDir(context, "indoor_location_tmp");
    }

    /**
     * The contains check keeps repeated registration from causing duplicate callbacks.
     */
    public void addDataReadyListener(DataReadyListener listener) {
        if (!this.dataReadyListeners.contains(listener)) {
            this.dataReadyListeners.add(listener);
            IndoorLocationTracker.appendTrace("addDataReadyListener size: " + this.dataReadyListeners.size());
        }
    }

    /**
     * Same duplicate guard as addDataReadyListener.
     */
    public void addStatusListener(StatusListener listener) {
        if (!this.statusListeners.contains(listener)) {
            this.statusListeners.add(listener);
        }
    }

    /**
     * Deletes every 2_ entry under the plaza folder, so the next shouldUpdateFingerprint finds no
     * matching folder and returns true, which makes requestUpdate download the archive again.
     * Beacon and basic.i files are left in place.
     */
    public void reDownloadFingerprint(String region) {
        IndoorLocationTracker.appendTrace("reDownLoadFingerPrintFile");
        File plazaFile = new File(this.dbDir, region);
        if (plazaFile.exists()) {
            File[] fs = plazaFile.listFiles();
            for (File file : fs) {
                String fileName = file.getName();
                if (fileName.startsWith("2_")) {
                    boolean bb = FileUtils.deleteFile(file);
                    IndoorLocationTracker.appendTrace("reDownLoadFingerPrintFile del file: " +
                            fileName + " result: " + bb);
                }
            }
        }
    }

    /**
     * Returns the first 2_ entry whose name starts with "2_" + version, parsed into a cache model,
     * or null. Example: a folder named 2_12_34 splits into three parts, giving version 12 and end
     * code "34". A name without exactly three parts gives null even when it matched.
     */
    private FingerprintCacheModel findFingerprintCache(File plazaFile, String version) {
        FingerprintCacheModel cacheModel = null;
        File[] fpFiles = plazaFile.listFiles();

        // With a null version the prefix is just "2_", so any fingerprint folder matches;
        // requestUpdate relies on this to find whatever is cached.
        String cv = version == null ? "" : version;
        File targetCacheFile = null;

        IndoorLocationTracker.appendTrace("checkNativeFpCache cversion: " + cv);
        // Folder order comes from listFiles, so when several names match, which one wins follows
        // the file system's ordering.
        for (File fpFile : fpFiles) {
            if (fpFile.getName().startsWith("2_" + cv)) {
                targetCacheFile = fpFile;
                break;
            }
        }
        // Integer.parseInt throws on a non-numeric middle part, and the exception is not caught
        // here.
        if (targetCacheFile != null) {
            String[] strs = targetCacheFile.getName().split("_");
            if (strs.length == 3) {
                int version2 = Integer.parseInt(strs[1]);
                String endCode = strs[2];
                cacheModel = new FingerprintCacheModel(targetCacheFile, version2, endCode);
            }
        }
        return cacheModel;
    }

    /**
     * Loads basic.i into basicData and plazaInfo, then reports availability to the listener
     * exactly once per call path. A matching fingerprint folder that passes isCountMatched wins
     * and sets cacheSource to "2"; every other case falls back to readBeaconCache. A missing
     * folder, missing or empty basic.i, or unparsable JSON reports false.
     */
    public void readNativeCache(String region, AvailabilityListener listener) {
        IndoorLocationTracker.appendTrace("readNativeCache for: " + region);
        File plazaFile = new File(this.dbDir, region);
        if (!plazaFile.exists()) {
            IndoorLocationTracker.appendTrace("readNativeCache !plazaFile.exists()");
            listener.onAvailabilityChanged(false);
            return;
        } else {
            // basic.i is the serialized DataSyncModel written by saveBasicData, so its content
            // mirrors the last accepted server response.
            File basicDataFile = new File(plazaFile, "basic.i");
            if (!basicDataFile.exists()) {
                IndoorLocationTracker.appendTrace("readNativeCache basicDataFile not exists");
                listener.onAvailabilityChanged(false);
            } else {
                IndoorLocationTracker.appendTrace("readNativeCache basicDataFile.exists()");
                String str = FileUtils.readStringFromFile(basicDataFile, true);
                if (TextUtils.isEmpty(str)) {
                    IndoorLocationTracker.appendTrace("readNativeCache basicData isEmpty");
                    listener.onAvailabilityChanged(false);
                } else {
                    this.basicData = GsonUtils.fromGson(str, DataSyncModel.class);
                    if (this.basicData == null) {
                        IndoorLocationTracker.appendTrace("readNativeCache mCurrentDataSyncModel == null");
                        listener.onAvailabilityChanged(false);
                    } else {
                        IndoorLocationTracker
                                .appendTrace("readNativeCache GsonUtils.fromGson(basicData,DataSyncModel.class)");
                        plazaInfo = basicData.getPlazaInfo();
                        // Fingerprint lookup uses the version from basic.i, so only a folder built
                        // for that exact version can be used.
                        if (basicData.isLocateEngineSupported()) {
                            IndoorLocationTracker.appendTrace("readNativeCache isFingerprint true");
                            FingerprintUrlDb fingerprintUrlDb = basicData.getFingerprintDB();
                            String version = fingerprintUrlDb.getVersion() + "";
                            // Passing the version as a string means a version of 7 looks for names
                            // starting with 2_7.
                            FingerprintCacheModel cacheModel = findFingerprintCache(plazaFile, version);
                            if (cacheModel != null) {
                                IndoorLocationTracker.appendTrace("readNativeCache cacheModel != null");
                                File fingerprintFile = cacheModel.getFolder();
                                // A folder whose contents no longer match its name's end code is
                                // not used; beacon data serves instead, and the folder stays until
                                // clearStaleFingerprints or reDownloadFingerprint removes it.
                                if (!cacheModel.isCountMatched()) {
                                    IndoorLocationTracker.appendTrace("readNativeCache cacheModel.checkFpFile fail");
                                    readBeaconCache(plazaFile, basicData.getBeaconDB(), listener);
                                } else {
                                    IndoorLocationTracker.appendTrace("readNativeCache cacheModel.checkFpFile Ok");
                                    fingerprintDb = new FingerprintDb(cacheModel.getFileCount(), fingerprintFile.getAbsolutePath());
                                    cacheSource = "2";
                                    listener.onAvailabilityChanged(true);
                                }
                            } else {
                                IndoorLocationTracker.appendTrace("readNativeCache cacheModel == null");
                                readBeaconCache(plazaFile, basicData.getBeaconDB(), listener);
                            }
                        } else {
                            IndoorLocationTracker.appendTrace("readNativeCache not isFingerprint");
                            readBeaconCache(plazaFile, basicData.getBeaconDB(), listener);
                        }
                    }
                }
            }
        }
    }

    /**
     * Reads the beacon file for the version recorded in basic.i and reports true only when the
     * file exists, is non-empty and parses.
     */
    private void readBeaconCache(File plazaFile, BeaconDbModel beaconDbModel,
            AvailabilityListener listener) {
        // Beacon files are named 1_<version>, the same name saveDataSyncResponse writes, so a
        // version mismatch between basic.i and disk counts as no cache.
        File brtFile = new File(plazaFile, "1_" + beaconDbModel.getVersion());
        boolean isBrtAvailable = brtFile.exists();
        if (!isBrtAvailable) {
            IndoorLocationTracker.appendTrace("readNativeCache brtDb not exists");
        } else {
            IndoorLocationTracker.appendTrace("readNativeCache brtDb exists");
            String brtData = FileUtils.readStringFromFile(brtFile, true);
            if (TextUtils.isEmpty(brtData)) {
                IndoorLocationTracker.appendTrace("readNativeCache brtDb isEmpty");
                isBrtAvailable = false;
            } else {
                // The parsed model replaces the field even on failure, so beaconDb can become null
                // here.
                beaconDb = GsonUtils.fromGson(brtData, BeaconDbModel.class);
                if (beaconDb == null) {
                    IndoorLocationTracker
                            .appendTrace("readNativeCache GsonUtils.fromGson(brtData,BeaconDBModel.class) == null");
                    isBrtAvailable = false;
                } else {
                    // Parsing from JSON does not restore parent links, so they are rebuilt before
                    // the model is handed out through getBeaconDb or onBeaconReady.
                    beaconDb.linkBeaconParents();
                }
                cacheSource = "1";
            }
        }
        IndoorLocationTracker.appendTrace("readNativeCache checkUpdateBeaconDb exist:" + isBrtAvailable);
        // Each branch calls the listener exactly once, so callers get a single answer per
        // readNativeCache call.
        if (isBrtAvailable) {
            listener.onAvailabilityChanged(true);
        } else {
            listener.onAvailabilityChanged(false);
        }
    }

    /**
     * Fetches a complete data set for the given beacons and optional plaza, stores it on disk,
     * then reloads it through readNativeCache. A second call while one runs returns at once.
     */
    public void requestFullPull(List<Beacon> beaconList, String plazaId) {
        IndoorLocationTracker.appendTrace("requestFullPull");
        // This guard is the only protection against overlapping full pulls; every terminal
        // callback below clears the field so later calls can proceed.
        if (this.fullPullSubscription != null) {
            return;
        }
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("callId", "");
        paramMap.put("reqTime", String.valueOf(System.currentTimeMillis()));
        // A null list sends no umlist parameter; a non-null list is sorted in place by
        // encodeBeacons.
        if (beaconList != null) {
            paramMap.put("umlist", encodeBeacons(beaconList));
        }
        if (!TextUtils.isEmpty(plazaId)) {
            paramMap.put("plazaId", plazaId);
        }
        // The signature is computed over all request parameters gathered so far; the entry added
        // after it is not part of what sign sees.
        paramMap.put("signValue", SignatureUtil.sign(paramMap));
        paramMap.put("", "android");
        IndoorLocationTracker.appendTrace("requestFullPull paramMap: " + paramMap.toString());

        // The request runs on an io thread; validation turns bad responses into errors, and from
        // observeOn onward, storing and the listener work happen on the main thread.
        this.fullPullSubscription = ApiClient.getInstance().updateBeacon(paramMap)
                .subscribeOn(Schedulers.io())
                .flatMap(new Func1<DataSyncResponseModel, Observable<? extends DataSyncResponseModel>>() {
                    @Override
                    public Observable<? extends DataSyncResponseModel> call(DataSyncResponseModel m) {
                        return validateResponse(m);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Func1<DataSyncResponseModel, DataSyncModel>() {
                    // handleResponse must run before saving so basicData already holds the new
                    // data when readNativeCache later reads basic.i back over it.
                    @Override
                    public DataSyncModel call(DataSyncResponseModel m) {
                        handleResponse(m);
                        boolean result = saveDataSyncResponse(m);
                        return result ? m.getData() : null;
                    }
                })
                .subscribe(new Subscriber<DataSyncModel>() {
                    // The plaza id comes from the response, not the request, so the cache read
                    // matches the folder just written.
                    @Override
                    public void onNext(DataSyncModel dataSyncModel) {
                        IndoorLocationTracker.appendTrace("requestFullPull onNext");
                        String plazaId = dataSyncModel.getPlazaInfo().getPlazaId();
                        IndoorLocateManager locateManager = IndoorLocateManager.getInstance();
                        readNativeCache(plazaId, locateManager);
                        fullPullSubscription = null;
                    }

                    @Override
                    public void onCompleted() {
                        fullPullSubscription = null;
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Clearing first lets an error handler start a new full pull right away.
                        fullPullSubscription = null;
                        IndoorLocationTracker.appendTrace("requestFullPull onError: " + e.getMessage());
                        handleError(e);
                    }
                });
    }
    
    /**
     * Replaces basicData with the new response data; fingerprint and beacon models are updated
     * separately.
     */
    private void handleResponse(DataSyncResponseModel m) {
        this.basicData = m.getData();
    }
    
    /**
     * Carries one of the validation codes from validateResponse so handleError can report it
     * unchanged instead of mapping the exception.
     */
    private static class DataSyncException extends Exception {
        private int errorCode;

        public DataSyncException(int code) {
            this.errorCode = code;
        }

        int getErrorCode() {
            return errorCode;
        }
    }
    
    /**
     * Validation failures keep their own code; network or other exceptions are converted by
     * ThrowableUtils. Either way the code goes to scheduleStatus, which updates state and notifies
     * status listeners.
     */
    private void handleError(Throwable e) {
        int code;
        if (e != null && e instanceof DataSyncException) {
            code = ((DataSyncException) e).getErrorCode();
        } else {
            code = ThrowableUtils.toErrorCode(e);
        }
        scheduleStatus(code);
    }

    /**
     * Checks run only when the returned Observable is subscribed, and only the first failing check
     * sets the code: not OK or null gives the DATA_EMPTY code, a missing plaza gives the
     * MISS_PLAZAINFO code, and empty beacon data gives the BEACON_EMPTY code.
     */
    private Observable<DataSyncResponseModel> validateResponse(final DataSyncResponseModel dataSyncResponse) {
        return Observable.create(new Observable.OnSubscribe<DataSyncResponseModel>() {
            @Override
            public void call(Subscriber<? super DataSyncResponseModel> subscriber) {
                int errorCode = 0;
                // The null check comes first so the later checks never call methods on a null
                // response.
                if (dataSyncResponse == null || !dataSyncResponse.isOK()) {
                    errorCode = 600005;
                    IndoorLocationTracker.appendTrace("errorCode = Constants.ERROR_CODE_DATA_EMPTY");
                } else if (!dataSyncResponse.hasPlazaInfo()) {
                    errorCode = 600003;
                    IndoorLocationTracker.appendTrace("errorCode = Constants.ERROR_CODE_DATA_MISS_PLAZAINFO");
                } else {
                    if (dataSyncResponse.isDataOKButBeaconDataEmpty()) {
                        errorCode = 600006;
                        IndoorLocationTracker.appendTrace("errorCode = Constants.ERROR_CODE_DATA_BEACON_EMPTY");
                    }
                }
                // A response that passes emits once without onCompleted; the surrounding flatMap
                // still completes when its upstream finishes.
                if (errorCode != 0) {
                    IndoorLocationTracker.appendTrace("subscriber.onError");
                    subscriber.onError(new DataSyncException(errorCode));
                } else {
                    IndoorLocationTracker.appendTrace("subscriber.onNext");
                    subscriber.onNext(dataSyncResponse);
                }
            }
        }).subscribeOn(AndroidSchedulers.mainThread());
    }
    
    /**
     * Each listener receives the code and the text ErrorUtils maps it to; it is called from
     * scheduleStatus on the main thread.
     */
    private void notifyStatus(final int status) {
        for (StatusListener sl : this.statusListeners) {
            sl.onStatus(status, ErrorUtils.getMessage(status));
        }
    }
    
    /**
     * Replaces the plaza's beacon file and basic.i with the response data. Every existing 1_ file
     * is deleted first, so only the new version remains, and it always returns true.
     */
    private boolean saveDataSyncResponse(DataSyncResponseModel dataSyncModel) {
        DataSyncModel data = dataSyncModel.getData();
        PlazaInfo plaza = data.getPlazaInfo();
        File plazaFile = new File(dbDir, plaza.getPlazaId());
        // mkdirs creates the whole path under dbDir when the plaza is new.
        if (!plazaFile.exists()) {
            plazaFile.mkdirs();
            IndoorLocationTracker.appendTrace("saveDataSyncResponseModel !plazaFile.exists()");
        } else {
            // Only 1_ entries go; fingerprint folders and basic.i are left for other steps to
            // manage.
            File[] fs = plazaFile.listFiles();
            for (File file : fs) {
                String fileName = file.getName();
                IndoorLocationTracker.appendTrace("saveDataSyncResponseModel fileName: " + fileName);
                if (fileName.startsWith("1_")) {
                    IndoorLocationTracker.appendTrace("saveDataSyncResponseModel fileName: " +
                            fileName + " delete");
                    new File(file.getAbsolutePath()).delete();
                }
            }
        }
        // The update time is stamped onto the beacon model before it is serialized, so it is part
        // of the stored JSON.
        BeaconDbModel beaconDb = data.getBeaconDB();
        beaconDb.setUpdateTime(new SimpleDateFormat("").format(new Date()));
        // The file name carries the beacon version that readBeaconCache looks for.
        File beaconFile = new File(plazaFile, "1_" + beaconDb.getVersion());
        IndoorLocationTracker.appendTrace("saveDataSyncResponseModel writeStringToFile: " + beaconFile.getName());
        FileUtils.writeStringToFile(beaconFile, GsonUtils.toJson(beaconDb), true);
        // basic.i is written after the beacon file, and saveBasicData deletes the old basic.i
        // before writing.
        saveBasicData(data, plazaFile);
        return true;
    }
    
    /**
     * The existing basic.i is removed before writing, so after a successful write the file holds
     * only the new JSON.
     */
    private boolean saveBasicData(DataSyncModel dataSync, File plazaFile) {
        File basicDataFile = new File(plazaFile, "basic.i");
        if (basicDataFile.exists()) {
            IndoorLocationTracker.appendTrace("saveBasicData basicDataFile exists first delete");
            new File(basicDataFile.getAbsolutePath()).delete();
        }
        FileUtils.writeStringToFile(basicDataFile, GsonUtils.toJson(dataSync), true);
        IndoorLocationTracker.appendTrace("saveBasicData writeStringToFile basicDataFile");
        return true;
    }

    /**
     * Builds the umlist parameter: beacons are sorted by their natural order, turned into rows of
     * uuid, major and minor, serialized as a JSON array of arrays, then Base64 encoded with
     * Android's DEFAULT flags. Sorting changes the caller's list.
     */
    private static String encodeBeacons(List<Beacon> beaconList) {
        // Sorting keeps the encoded value the same for the same set of beacons, whatever order
        // they were scanned in.
        Collections.sort(beaconList);
        List<String[]> beaconSupportList = new ArrayList<>();
        String[][] postdata;
        beaconSupportList.clear();
        for (Beacon beaconInfo : beaconList) {
            String[] items = { beaconInfo.proximityUuid,
                    String.valueOf(beaconInfo.major),
                    String.valueOf(beaconInfo.minor) };
            beaconSupportList.add(items);
        }
        postdata = new String[beaconSupportList.size()][];
        beaconSupportList.toArray(postdata);
        String reqDataStr = GsonUtils.toJson(postdata);
        // The bytes come from the platform default charset, and DEFAULT flags include line
        // wrapping in the encoded text.
        return new String(Base64.encode(reqDataStr.getBytes(), Base64.DEFAULT));
    }

    /**
     * Starts a fetch of the fingerprint archive on an io thread. With no download URL it sets
     * errorCode and returns null, which the calling flatMap passes on unchanged.
     */
    private Observable<Response<ResponseBody>> downloadFingerprintZip(DataSyncModel data) {
        String fpDownLoadUrl = data.getFingerprintDB().getDownloadUrl();
        Observable<Response<ResponseBody>> fpDownLoadResponseCall = null;
        if (TextUtils.isEmpty(fpDownLoadUrl)) {
            this.errorCode = 1000001;
            IndoorLocationTracker.appendTrace("downloadZipForDataSyncModel mErrorCode = Constants.WARN_CODE_DATA_MISS_FINGERPRINT_DOWN_URL");
        } else {
            IndoorLocationTracker.appendTrace("downloadZipForDataSyncModel download");
            fpDownLoadResponseCall = ApiClient.getInstance().fetchByUrl(fpDownLoadUrl).subscribeOn(Schedulers.io());
        }
        return fpDownLoadResponseCall;
    }

    /**
     * Writes a non-empty response body to tmpDir/<last URL segment>.zip and returns an Observable
     * that emits that file if it exists, or errors when it is missing.
     */
    private Observable<File> writeResponseToZip(final Response<ResponseBody> response) {
        BufferedSink sink = null;
        BufferedSource source = null;
        File zipFile = null;
        IndoorLocationTracker.appendTrace("writeResponseAsZipFile");
        // Only a body with positive length is written; the empty response used when no download is
        // needed skips this block.
        if (response.body().contentLength() > 0) {
            // The zip name follows the download URL set for this run, so two versions with
            // different URLs do not share a temporary file.
            if (this.fingerprintUrlDb != null) {
                String downloadUrl = lastPathSegment(this.fingerprintUrlDb.getDownloadUrl());
                zipFile = new File(tmpDir, downloadUrl + ".zip");
            } else {
                zipFile = null;
            }
            try {
                sink = Okio.buffer(Okio.sink(zipFile));
                source = response.body().source();
                sink.writeAll(source);
                IndoorLocationTracker.appendTrace("writeResponseAsZipFile sink.writeAll: " +
                        zipFile.getAbsolutePath());
                sink.flush();
            } catch (IOException e) {
                IndoorLocationTracker.appendTrace("writeResponseAsZipFile sink.writeAll IOException: " +
                        e.getMessage());
            } finally {
                IoUtils.closeQuietly(sink);
            }
        }
        // A final copy is needed for use inside the anonymous OnSubscribe below.
        final File zip2 = zipFile;
        return Observable.create(new Observable.OnSubscribe<File>() {
            @Override
            public void call(Subscriber<? super File> subscriber) {
                // When nothing was written, a File is still emitted so the chain reaches
                // unzipFingerprint, which skips unzipping while fingerprintUrlDb is null.
                if (zip2 != null) {
                    if (!zip2.exists()) {
                        IndoorLocationTracker.appendTrace("writeResponseAsZipFile zipFile not exists");
                        errorCode = 1000002;
                        subscriber.onError(new IllegalStateException(zip2.getAbsolutePath() + " not found"));
                    } else {
                        IndoorLocationTracker.appendTrace("writeResponseAsZipFile zipFile exists next");
                        subscriber.onNext(zip2);
                        subscriber.onCompleted();
                    }
                } else {
                    IndoorLocationTracker.appendTrace("writeResponseAsZipFile zipFile null next");
                    subscriber.onNext(new File(""));
                    subscriber.onCompleted();
                }
            }
        });
    }

    /**
     * Unpacks the archive into plaza/2_<version>, renames the folder to 2_<version>_<descriptor>
     * using the value countFiles returns, and deletes the zip. With fingerprintUrlDb null it
     * touches no files and returns FingerprintDb(1, "").
     */
    private FingerprintDb unzipFingerprint(File zipFile) {
        FingerprintDb fpDb = null;
        IndoorLocationTracker.appendTrace("");
        // fingerprintUrlDb is non-null only when this run decided to download, so this check
        // separates a real archive from the no-update path.
        if (this.fingerprintUrlDb != null) {
            String region = this.plazaInfo.getPlazaId();
            File plazaFile = new File(this.dbDir, region);
            if (!plazaFile.exists()) {
                plazaFile.mkdirs();
                IndoorLocationTracker.appendTrace("");
            }
            int fpDbVersion = this.fingerprintUrlDb.getVersion();
            String fileName = "2_" + fpDbVersion;
            IndoorLocationTracker.appendTrace("unzipFile fileName: " + fileName);
            // The unsuffixed folder is a working name; the final name gains the descriptor after
            // unzipping so findFingerprintCache can parse three parts.
            File unzippedFolder = new File(plazaFile, fileName);
            try {
                // If the working folder already exists the unzip is skipped and the zip stays in
                // tmpDir.
                if (!unzippedFolder.exists()) {
                    IndoorLocationTracker.appendTrace("unzipFile !unzippedFolder.exists()");
                    if (FileUtils.unzip(new FileInputStream(zipFile), unzippedFolder)) {
                        IndoorLocationTracker.appendTrace("unzipFile finish");
                        FingerprintCacheModel fpCacheModel = new FingerprintCacheModel(unzippedFolder);
                        // Example: version 9 and a descriptor of "120" produce the final folder
                        // 2_9_120.
                        String descFile = fpCacheModel.countFiles();
                        IndoorLocationTracker.appendTrace("unzipFile fileEnd: " + descFile);
                        fileName = fileName + "_" + descFile;
                        IndoorLocationTracker.appendTrace("unzipFile end fileName: " + fileName);
                        File endFolder = new File(plazaFile, fileName);
                        // An older folder with the same final name is deleted first so renameTo
                        // has a free target.
                        if (endFolder.exists()) {
                            boolean delDes = FileUtils.deleteFile(endFolder);
                            IndoorLocationTracker.appendTrace("unzipFile del destFile: " + fileName +
                                    " delDes: " + delDes);
                        }
                        boolean bb = unzippedFolder.renameTo(endFolder);
                        IndoorLocationTracker.appendTrace("unzipFile rename: " + bb);
                        bb = zipFile.delete();
                        IndoorLocationTracker.appendTrace("unzipFile del zip: " + bb);
                    }
                }
                // The returned model keeps the working folder's path and the version.
                fpDb = new FingerprintDb(fpDbVersion, unzippedFolder.getAbsolutePath());
            } catch (IOException e) {
                IndoorLocationTracker.appendTrace("requestFullPull   unzipFile IOException");
                errorCode = 1000003;
            }
        } else {
            // Reached when no fingerprint download happened in this run.
            fpDb = new FingerprintDb(1, "");
        }
        return fpDb;
    }

    /**
     * Example: "a/b/c/" drops the trailing slash to "a/b/c", then keeps the part after the last
     * slash, "c". A string with no slash is returned as it is.
     */
    private static String lastPathSegment(final String url) {
        String result = url;
        if (result.endsWith("/")) {
            result = result.substring(0, result.length() - 1);
        }
        int index = result.lastIndexOf("/");
        if (index >= 0) {
            result = result.substring(index + 1, result.length());
        }
      return result;
    }

    /**
     * Null until readBeaconCache parses a beacon file, and again after reset.
     */
    public BeaconDbModel getBeaconDb() {
        return this.beaconDb;
    }

    public void removeDataReadyListener(DataReadyListener dataReadyListener) {
        if (this.dataReadyListeners.contains(dataReadyListener)) {
            this.dataReadyListeners.remove(dataReadyListener);
        }
    }

    public DataSyncModel getBasicData() {
        return this.basicData;
    }

    /**
     * The answer depends only on cacheSource, so it reflects the last readNativeCache result, not
     * the files on disk now.
     */
    public boolean isCacheValid() {
        return ErrorUtils.isTypeTwo(this.cacheSource);
    }

    /**
     * Calls fingerprint callbacks when isCacheValid accepts cacheSource, otherwise beacon
     * callbacks; listeners get whatever model is currently held, which may be null.
     */
    public void onDataReady() {
        IndoorLocationTracker.appendTrace("onDataReady");
        if (isCacheValid()) {
            notifyFingerprintReady();
        } else {
            notifyBeaconReady();
        }
    }

    /**
     * Each registered listener gets the same FingerprintDb instance.
     */
    private void notifyFingerprintReady() {
        IndoorLocationTracker.appendTrace("notifyFingerprintDBReady");
        for (DataReadyListener listener : this.dataReadyListeners) {
            listener.onFingerprintReady(this.fingerprintDb);
        }
    }

    private void notifyBeaconReady() {
        IndoorLocationTracker.appendTrace("notifyBeaconReady");
        for (DataReadyListener listener : this.dataReadyListeners) {
            listener.onBeaconReady(this.beaconDb);
        }
    }

    /**
     * Same as requestUpdate, which does nothing without plazaInfo or while an update is running.
     */
    public void requestCacheUpdate() {
        IndoorLocationTracker.appendTrace("doCacheUpdate");
        requestUpdate();
    }

    /**
     * Deletes every 2_ folder for the current plaza whose name no longer starts with 2_<current
     * version>_<descriptor from its own contents>. Example with version 7: 2_7_40 stays if
     * countFiles gives "40" for it, 2_6_40 goes, and 2_7_39 goes when its contents give "40".
     */
    private void clearStaleFingerprints() {
        IndoorLocationTracker.appendTrace("clearFileCached");
        final boolean isFp = this.basicData.isLocateEngineSupported();
        if (!isFp) {
            IndoorLocationTracker.appendTrace("clearFileCached no fingerprint return");
            return;
        }

        final FingerprintUrlDb fpDb = this.basicData.getFingerprintDB();
        if (fpDb == null) {
            IndoorLocationTracker.appendTrace("clearFileCached no mCurrentFingerprintDB return");
            return;
        }

        final PlazaInfo plaza = getPlazaInfo();
        String downLoadRegion = plaza.getPlazaId();
        final File plazaFile = new File(dbDir, downLoadRegion);
        final int version = fpDb.getVersion();
        final String cversion = version + "";

        // Needs basicData and plazaInfo set, as they are after a successful update response; both
        // early returns above leave the disk untouched.
        if (plazaFile.exists()) {
            File[] fs = plazaFile.listFiles();
            for (File file : fs) {
                String fileName = file.getName();
                if (fileName.startsWith("2_")) {
                    FingerprintCacheModel fpCacheModel = new FingerprintCacheModel(file);
                    String descFile = fpCacheModel.countFiles();
                    // The descriptor is recomputed from each folder's contents, so a folder whose
                    // files changed after it was named is removed as well.
                    if (!fileName.
                            startsWith("2_" + cversion + "_" + descFile)) {
                        boolean delDes = FileUtils.deleteFile(file);
                        IndoorLocationTracker.appendTrace("clearFileCached del: " + fileName +
                                "" + delDes);
                    }
                }
            }
        }
    }

    public String getCacheSource() {
        return this.cacheSource;
    }

    public PlazaInfo getPlazaInfo() {
        return this.plazaInfo;
    }

    /**
     * Last status passed to scheduleStatus, or 0 after reset.
     */
    public int getState() {
        return this.state;
    }

    /**
     * True while a full pull is in flight; cleared by each terminal callback and by
     * cancelFullPull.
     */
    public boolean isFullPullRunning() {
        return this.fullPullSubscription != null;
    }

    /**
     * Sends the cached plaza and versions to the server, saves the returned data, and downloads
     * and unzips a new fingerprint archive when no matching folder exists. Needs plazaInfo and
     * basicData from readNativeCache or a full pull.
     */
    public void requestUpdate() {
        IndoorLocationTracker.appendTrace("requestUpdate");
        // Returns quietly without plaza info or while a previous update is running; no status is
        // reported in either case.
        if (this.plazaInfo == null || this.updateSubscription != null) {
            return;
        }
        
        final String plazaId = this.plazaInfo.getPlazaId();

        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("callId", "");
        paramMap.put("reqTime", String.valueOf(System.currentTimeMillis()));
        // This first signature is overwritten below; the final one covers every parameter,
        // including this entry.
        paramMap.put("signValue", SignatureUtil.sign(paramMap));
        paramMap.put("plazaId", plazaId);
        paramMap.put("locateEngine", basicData.getLocateEngine());
        paramMap.put("beaconVersion", basicData.getBeaconDB().getVersion() + "");
        
        // The fingerprintVersion sent is the cache model's file count from whichever 2_ folder
        // findFingerprintCache finds first.
        if (basicData.isLocateEngineSupported()) {
            FingerprintCacheModel cacheModel = findFingerprintCache(new File(dbDir, plazaId), null);
            if (cacheModel != null) {
                paramMap.put("fingerprintVersion",
                        Integer.valueOf(cacheModel.getFileCount()).toString());
            }
        }
        paramMap.put("signValue", SignatureUtil.sign(paramMap));
        paramMap.put("", "android");

        IndoorLocationTracker.appendTrace("updateData  paramMap: " + paramMap.toString());
        // Both subscribeOn and observeOn use io, so saving and downloading run off the main
        // thread, and only the final callbacks move to the main thread.
        updateSubscription = ApiClient.getInstance().submitBeacon(paramMap)
                .subscribeOn(Schedulers.io()).observeOn(Schedulers.io())
                .flatMap(new Func1<DataSyncResponseModel, Observable<? extends DataSyncResponseModel>>() {
                    @Override
                    public Observable<? extends DataSyncResponseModel> call(DataSyncResponseModel m) {
                        return validateResponse(m);
                    }
                })
                .map(new Func1<DataSyncResponseModel, DataSyncModel>() {
                    @Override
                    public DataSyncModel call(DataSyncResponseModel m) {
                        handleResponse(m);
                        boolean result = saveDataSyncResponse(m);
                        return result ? m.getData() : null;
                    }
                })
                .flatMap(new Func1<DataSyncModel, Observable<Response<ResponseBody>>>() {
                    // Chooses between a real download and a single empty success response, so the
                    // rest of the chain runs in both cases.
                    @Override
                    public Observable<Response<ResponseBody>> call(DataSyncModel data) {
                        final boolean isFp = data.isLocateEngineSupported();
                        boolean needUpdate = false;
                        Observable<Response<ResponseBody>> result = null;
                        // Reset on every run so a URL from an earlier update cannot lead
                        // writeResponseToZip or unzipFingerprint to act when no download was
                        // chosen.
                        fingerprintUrlDb = null;

                        if (isFp) {
                            needUpdate = shouldUpdateFingerprint(data.getFingerprintDB());
                        }
                        IndoorLocationTracker.appendTrace("updateData update: " + needUpdate);

                        // Non-fingerprint data never downloads, since needUpdate stays false.
                        if (needUpdate) {
                            fingerprintUrlDb = data.getFingerprintDB();
                            result = downloadFingerprintZip(data);
                        } else {
                            result = Observable.create(new Observable.OnSubscribe<Response<ResponseBody>>() {
                                @Override
                                public void call(Subscriber<? super Response<ResponseBody>> subscriber) {
                                    Response<ResponseBody> resp = Response.success(ResponseBody.create(null, ""));
                                    subscriber.onNext(resp);
                                    subscriber.onCompleted();
                                }
                            });
                        }
                        return result;
                    }
                })
                .filter(new Func1<Response<ResponseBody>, Boolean>() {
                    // Drops null responses so writeResponseToZip is never handed one.
                    @Override
                    public Boolean call(Response<ResponseBody> response) {
                        return response != null;
                    }
                })
                .flatMap(new Func1<Response<ResponseBody>, Observable<File>>() {
                    // Each response becomes a file Observable; a missing zip arrives here as an
                    // error, which ends the chain in onError.
                    @Override
                    public Observable<File> call(Response<ResponseBody> response) {
                        return writeResponseToZip(response);
                    }
                })
                .map(new Func1<File, FingerprintDb>() {
                    // Unzipping runs on the io thread before observeOn moves the result to the
                    // main thread.
                    @Override
                    public FingerprintDb call(File file) {
                        return unzipFingerprint(file);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<FingerprintDb>() {
                    // Stale folders are cleared after each successful pass, using the basicData
                    // stored by handleResponse earlier in this chain.
                    @Override
                    public void onNext(FingerprintDb db) {
                        IndoorLocationTracker.appendTrace("updateData onNext");
                        updateSubscription = null;
                        clearStaleFingerprints();
                    }

                    @Override
                    public void onCompleted() {
                        updateSubscription = null;
                        IndoorLocationTracker.appendTrace("updateData onCompleted");
                    }

                    @Override
                    public void onError(Throwable e) {
                        updateSubscription = null;
                        IndoorLocationTracker.appendTrace("updateData onError: " + e.getMessage());
                    }
                });
    }
    
    /**
     * Returns false when some 2_<v>_<end> entry has v equal to the server version and passes
     * isCountMatched; otherwise true. Example: server version 5 with folders 2_4_10 and 2_5_30,
     * where 2_5_30 matches its contents, gives false.
     */
    private boolean shouldUpdateFingerprint(FingerprintUrlDb fingerprintUrlDb) {
        IndoorLocationTracker
                .appendTrace("checkShouldDownOrUpdateFingerPrintDb fingerprintUrlDB: " +
                        fingerprintUrlDb.toString());
        String region = plazaInfo.getPlazaId();
        File plazaFile = new File(dbDir, region);
        // A missing plaza folder is created, and true is returned without scanning.
        if (!plazaFile.exists()) {
            plazaFile.mkdirs();
            IndoorLocationTracker.appendTrace("checkShouldDownOrUpdateFingerPrintDb !plazaFile.exists()");
            return true;
        } else {
            File[] fs = plazaFile.listFiles();

            String version = fingerprintUrlDb.getVersion() + "";

            for (File file : fs) {
                String fileName = file.getName();
                IndoorLocationTracker
                        .appendTrace("checkShouldDownOrUpdateFingerPrintDb fileName: " + fileName);
                String endCode = "";
                // Names that are not 2_ entries or do not split into exactly three parts are
                // skipped, not treated as a match.
                if (fileName.startsWith("2_")) {
                    String[] strs = fileName.split("_");
                    IndoorLocationTracker
                            .appendTrace("checkShouldDownOrUpdateFingerPrintDb fileDes: " +
                                    Arrays.toString(strs));
                    if (strs.length == 3) {
                        String cversion = strs[1];
                        endCode = strs[2];
                        FingerprintCacheModel cacheModel = new FingerprintCacheModel(file, endCode);
                        // Any version mismatch or failed content check moves on to the next entry.
                        if (!cversion.equals(version) || !cacheModel.isCountMatched()) {
                            continue;
                        }
                    } else {
                        continue;
                    }
                } else {
                    continue;
                }
                IndoorLocationTracker
                        .appendTrace("checkShouldDownOrUpdateFingerPrintDb version.equals(fingerprintUrlDB.getVersion())");
                return false;
            }
        }
        // Reached when no entry matched, including an empty folder.
        return true;
    }

    /**
     * Ends all pending requests and empties the cache state; dbDir and tmpDir are kept, so init
     * need not run again.
     */
    public void release() {
        reset();
    }

    /**
     * Subscriptions are cancelled before fields are cleared, so no callback should later see
     * half-cleared state.
     */
    private void reset() {
        cancelFullPull();
        cancelNotify();
        cancelUpdate();

        beaconDb = null;
        plazaInfo = null;
        fingerprintDb = null;
        fingerprintUrlDb = null;
        cacheSource = null;
        basicData = null;

        // Listeners must register again after a reset.
        dataReadyListeners.clear();
        statusListeners.clear();
        
        // Status returns to 0, so getState no longer shows the last error.
        this.state = 0;
    }

    /**
     * Unsubscribing stops delivery of later results; the field is cleared so requestUpdate can
     * start again.
     */
    private void cancelUpdate() {
        if (updateSubscription != null) {
            updateSubscription.unsubscribe();
            updateSubscription = null;
        }
    }

    private void cancelNotify() {
        if (notifySubscription != null) {
            notifySubscription.unsubscribe();
            notifySubscription = null;
        }
    }

    private void cancelFullPull() {
        if (fullPullSubscription != null) {
            fullPullSubscription.unsubscribe();
            fullPullSubscription = null;
        }
    }
    
    /**
     * onDataReady calls one of the two methods per notification, chosen by cacheSource.
     */
    public interface DataReadyListener {
        void onBeaconReady(BeaconDbModel beaconDb);
        void onFingerprintReady(FingerprintDb fingerprintDb);
    }
    
    /**
     * Receives the status code and the message ErrorUtils gives for it, on the main thread.
     */
    public interface StatusListener {
        void onStatus(int status, String message);
    }
    
    /**
     * Records the status immediately, then delivers it to status listeners on the main thread,
     * whichever thread called this.
     */
    public void scheduleStatus(final int status) {
        this.state = status;
        // Observable.just emits one value and completes, so onNext clears the field and
        // onCompleted then notifies listeners, in that order.
        notifySubscription = Observable.just(Integer.valueOf(state))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Integer>() {
                    @Override
                    public void onNext(Integer integer) {
                        notifySubscription = null;
                    }

                    @Override
                    public void onCompleted() {
                        notifyStatus(status);
                    }

                    @Override
                    public void onError(Throwable e) {
                        notifySubscription = null;
                    }
                });
    }
}
