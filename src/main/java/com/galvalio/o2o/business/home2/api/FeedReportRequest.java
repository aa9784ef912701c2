/*
 * Files a report against an article with method code 1, the code its class doc marks as POST.
 * Callers either chain the setters and build the request themselves, or use the static report
 * helper, which builds, executes and delivers the EmptyResponseModel as an Observable. setParams
 * sends blogId, refId, reason, reportType and type, then appends the cached device location when
 * one is available.
 */
package com.galvalio.o2o.business.home2.api;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.location.map.manager.LocationManager2;
import com.galvalio.location.map.model.GalvalioLocation;
import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.home2.model.EmptyResponseModel;
import com.mirero.rpc.http.request.GsonRequestBuilder;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.annotations.NonNull;

/**
 * 举报接口
 * <pre>
 * Request Method: POST
 * </pre>
 */
public class FeedReportRequest extends ApiRequest<EmptyResponseModel> {

    /**
     * constructor
     */
    public FeedReportRequest(){
        this.setMethod(1);
    }

    public FeedReportRequest setBlogId(String blogId) {
        this.blogId = blogId;
        return this;
    }

    public FeedReportRequest setRefId(String refId) {
        this.refId = refId;
        return this;
    }

    public FeedReportRequest setReportType(int reportType) {
        this.reportType = reportType;
        return this;
    }

    public FeedReportRequest setType(String type) {
        this.type = type;
        return this;
    }

    public FeedReportRequest setReason(String reason) {
        this.reason = reason;
        return this;
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getVersion();
    }

    @Override
    protected String getUrl() {
        return getServerApiUrl() + "/ffan/v1/feed/feed/report";
    }

    @Override
    protected Class<EmptyResponseModel> getResponseClass() {
        return EmptyResponseModel.class;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        checkNullAndSet(params, "blogId", blogId);
        checkNullAndSet(params, "refId", refId);
        checkNullAndSet(params, "reason", reason);
        checkNullAndSet(params, "reportType", reportType);
        checkNullAndSet(params, "type", type);
        // The location lookup is wrapped so that any exception only prints a stack trace, and the
        // report still goes out without latitude and longitude. When no location is cached, both
        // keys are left out.
        try {
            GalvalioLocation location = LocationManager2.getInstance().readCachedLocation();
            if (null != location) {
                // Coordinates are put as GalvalioLocation returns them, not through
                // checkNullAndSet or String.valueOf.
                params.put("latitude", location.getLatitude());
                params.put("longitude", location.getLongitude());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private String blogId;

    private String refId;

    private String reason;

    private String type;

    private int reportType;

    /**
     * Nothing runs until subscription. subscribe then creates a fresh request, executes it
     * synchronously on an RxJava io thread, and emits its data once before completing; observers
     * are called back on the Android main thread. An exception from execute is passed to onError
     * by Observable.create instead of reaching the caller.
     */
    public static Observable<EmptyResponseModel> report(final String blogId, final String refId, final String reason, final String type, final int reportType) {
        return Observable.create(new ObservableOnSubscribe<EmptyResponseModel>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<EmptyResponseModel> emitter) throws Exception {
                FeedReportRequest request = new FeedReportRequest();
                request.setBlogId(blogId);
                request.setRefId(refId);
                request.setReason(reason);
                request.setType(type);
                request.setReportType(reportType);
                emitter.onNext(request.build().execute().getData());
                emitter.onComplete();
            }
        }).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

}
