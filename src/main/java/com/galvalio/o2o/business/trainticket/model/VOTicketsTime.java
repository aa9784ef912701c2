/*
 * Turns one train's schedule into ready-to-display parts: date, time, station names and codes, and
 * a link for a remaining-tickets page. Data comes either from a query result (formTrainData) or
 * from a held seat (fromHoldSeat). Both read the same fields, split the start and arrival
 * timestamps into date and time, and build the link from a string resource template. The two date
 * setters keep the full timestamp in startTime and arriveTime and also fill the split fields, so
 * those fields never change on their own.
 */
package com.galvalio.o2o.business.trainticket.model;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.trainticket.config.H5Urls;
import com.galvalio.o2o.business.trainticket.model.response.HoldSeatModel;
import com.galvalio.o2o.business.trainticket.model.response.TrainFetchModel;
import com.mirero.base.config.AppConfig;

import java.io.Serializable;
import java.net.URLEncoder;

/**
 * @description 火车票查询时间封装
 */

public class VOTicketsTime implements Serializable {
    private String trainFromData; // 开始日期，格式yyyy-MM-dd
    private String trainFromTime; // 格式 HH:mm
    /**
     * Set only by setTrainToData, with the full unsplit timestamp.
     */
    private String arriveTime; //结束时间
    /**
     * Set only by setTrainFromData, with the full unsplit timestamp.
     */
    private String startTime;
    private String trainToData;
    private String trainToTime;
    private String trainFromName;
    private String trainToName;
    private String trainNumber;
    /**
     * Built by formTrainData or fromHoldSeat as the H5 base URL followed by the filled-in
     * template.
     */
    private String trainTimeUrl; // 查询余票跳转url

    private String fromStationCode;//出发站code
    private String toStationCode;//到达站code
    private String train_no;//列车号

    private TrainSeatBean seatBean;

    public String getTrain_no() {
        return train_no;
    }

    public void setTrain_no(String train_no) {
        this.train_no = train_no;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getArriveTime() {
        return arriveTime;
    }

    public String getFromStationCode() {
        return fromStationCode;
    }

    public void setFromStationCode(String fromStationCode) {
        this.fromStationCode = fromStationCode;
    }

    public String getToStationCode() {
        return toStationCode;
    }

    public void setToStationCode(String toStationCode) {
        this.toStationCode = toStationCode;
    }

    public TrainSeatBean getSeatBean() {
        return seatBean;
    }

    public void setSeatBean(TrainSeatBean seatBean) {
        this.seatBean = seatBean;
    }

    public String getTrainFromData() {
        return trainFromData;
    }

    /**
     * Expects a timestamp of the form yyyy-MM-dd HH:mm, at least 16 characters long. Characters 0
     * to 9 become the date and characters 11 to 15 the time, skipping the separator at index 10. A
     * shorter string throws StringIndexOutOfBoundsException, and null throws NullPointerException.
     */
    public void setTrainFromData(String fromData) {
        startTime = fromData;
        trainFromData = fromData.substring(0,10);
        trainFromTime = fromData.substring(11, 16);
    }

    public String getTrainFromTime() {
        return trainFromTime;
    }

    public String getTrainFromName() {
        return trainFromName;
    }

    public void setTrainFromName(String trainFromName) {
        this.trainFromName = trainFromName;
    }

    public String getTrainNumber() {
        return trainNumber;
    }

    public void setTrainNumber(String trainNumber) {
        this.trainNumber = trainNumber;
    }

    public String getTrainTimeUrl() {
        return trainTimeUrl;
    }

    public void setTrainTimeUrl(String trainTimeUrl) {
        this.trainTimeUrl = trainTimeUrl;
    }

    public String getTrainToData() {
        return trainToData;
    }

    /**
     * Splits the timestamp the same way as setTrainFromData, with the same 16-character minimum.
     */
    public void setTrainToData(String toData) {
        arriveTime = toData;
        trainToData = toData.substring(0,10);
        trainToTime = toData.substring(11, 16);
    }

    public String getTrainToTime() {
        return trainToTime;
    }

    public String getTrainToName() {
        return trainToName;
    }

    public void setTrainToName(String trainToName) {
        this.trainToName = trainToName;
    }

    /**
     * The name setters must run before the URL is built, because the last format argument reads
     * the names back through getTrainFromName and getTrainToName. Template arguments in order:
     * start date, from code, to code, train_no, train code, and the URL-encoded "from-to" name
     * pair.
     */
    public void formTrainData(TrainFetchModel.DataBean.TrainDatasBean trainData) {
        setTrainFromData(trainData.getStart_time());
        setTrainToData(trainData.getArrive_time());
        setTrainFromName(trainData.getFrom_station_name());
        setTrainToName(trainData.getTo_station_name());
        setTrainNumber(trainData.getTrain_code());
        setFromStationCode(trainData.getFrom_station_code());
        setToStationCode(trainData.getTo_station_code());
        String urlFormat = AppConfig.getContext().getResources().getString(R.string.url_tickets_time);
        // The one-argument URLEncoder.encode uses the platform default charset.
        setTrainTimeUrl(H5Urls.getBaseUrl() + String.format(urlFormat, trainData.getStart_time().substring(0, 10),
                trainData.getFrom_station_code(), trainData.getTo_station_code(), trainData.getTrain_no(),
                trainData.getTrain_code(), URLEncoder.encode(getTrainFromName() + "-" + getTrainToName())));
        setTrain_no(trainData.getTrain_no());
    }

    /**
     * Follows the same steps and argument order as formTrainData, but reads from the held-seat
     * response data. The start time must again be at least 10 characters for the URL date.
     */
    public void fromHoldSeat(HoldSeatModel holdSeatModel) {
        setTrainFromData(holdSeatModel.getData().getStartTime());
        setTrainToData(holdSeatModel.getData().getArriveTime());
        setTrainFromName(holdSeatModel.getData().getFromStationName());
        setTrainToName(holdSeatModel.getData().getToStationName());
        setTrainNumber(holdSeatModel.getData().getTrainCode());
        setFromStationCode(holdSeatModel.getData().getFromStationCode());
        setToStationCode(holdSeatModel.getData().getToStationCode());
        String urlFormat = AppConfig.getContext().getResources().getString(R.string.url_tickets_time);
        setTrainTimeUrl(H5Urls.getBaseUrl() + String.format(urlFormat, holdSeatModel.getData().getStartTime().substring(0, 10),
                holdSeatModel.getData().getFromStationCode(), holdSeatModel.getData().getToStationCode(), holdSeatModel.getData().getTrainNo(),
                holdSeatModel.getData().getTrainCode(), URLEncoder.encode(getTrainFromName() + "-" + getTrainToName())));
        setTrain_no(holdSeatModel.getData().getTrainNo());
    }
}
