package com.galvalio.o2o.business.trainticket.request;

import com.galvalio.o2o.business.trainticket.model.response.TrainFetchModel;
import com.galvalio.o2o.business.trainticket.model.vo.VOTrainFetch;
import com.galvalio.o2o.business.trainticket.model.vo.VOTrainFetchFilter;
import com.galvalio.o2o.business.trainticket.request.callback.ApiCallback;
import com.mirero.rpc.http.request.GsonRequestBuilder;

import java.util.LinkedHashMap;
import java.util.Map;

import rx.Subscription;

/**
 * The trains between two stations on a day: the entry page's search (VOTrainFetch), or the same
 * search narrowed by the list's filter or to one train (VOTrainFetchFilter).
 */
public class TrainFetchRequest extends TrainApi<TrainFetchModel> {

    private final Map<String, Object> query = new LinkedHashMap<>();

    public static Subscription fetch(VOTrainFetch fetch, ApiCallback<TrainFetchModel> callback) {
        TrainFetchRequest request = new TrainFetchRequest();
        request.put("fromStationCode", fetch.getFromStationCode());
        request.put("fromStationName", fetch.getFromStationName());
        request.put("toStationCode", fetch.getToStationCode());
        request.put("toStationName", fetch.getToStationName());
        request.put("trainDate", fetch.getTrainDate());
        request.put("isFSCity", fetch.getIsFSCity());
        request.put("isTSCity", fetch.getIsTSCity());
        request.put("dcOnly", fetch.isDcOnly());
        request.put("appendTrainDate", fetch.getAppendTrainDate());
        request.put("accurateStationMatch", fetch.getAccurateStationMatch());
        request.put("containAllData", fetch.getContainAllData());
        return request.send(callback);
    }

    public static Subscription fetch(VOTrainFetchFilter filter, ApiCallback<TrainFetchModel> callback) {
        TrainFetchRequest request = new TrainFetchRequest();
        request.put("fromStationCode", filter.getFromStationCode());
        request.put("fromStationName", filter.getFromStationName());
        request.put("toStationCode", filter.getToStationCode());
        request.put("toStationName", filter.getToStationName());
        request.put("trainDate", filter.getTrainDate());
        request.put("isFSCity", filter.getIsFSCity());
        request.put("isTSCity", filter.getIsTSCity());
        request.put("trainType", filter.getTrainType());
        request.put("trainCode", filter.getTrainCode());
        request.put("startPeriod", filter.getStartPeriod());
        request.put("arrivePeriod", filter.getArrivePeriod());
        request.put("seatType", filter.getSeatType());
        request.put("pickedFromStationName", filter.getPickedFromStationName());
        request.put("pickedToStationName", filter.getPickedToStationName());
        request.put("appendTrainDate", filter.getAppendTrainDate());
        request.put("accurateStationMatch", filter.getAccurateStationMatch());
        request.put("containAllData", filter.getContainAllData());
        return request.send(callback);
    }

    private void put(String key, Object value) {
        query.put(key, value);
    }

    @Override
    protected String getPath() {
        return "/trainticket/v1/trains";
    }

    @Override
    protected Class<TrainFetchModel> getResponseClass() {
        return TrainFetchModel.class;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        for (Map.Entry<String, Object> entry : query.entrySet()) {
            checkNullAndSet(params, entry.getKey(), entry.getValue());
        }
    }
}
