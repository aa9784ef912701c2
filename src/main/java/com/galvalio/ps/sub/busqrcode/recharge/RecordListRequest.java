/*
 * Pages through one card's transaction records. Callers set the card and the filters direction,
 * hintId and transStatus. For later pages they also set the txnCode and reqTime of the last record
 * already shown. setParams sends all eight fields after the base parameters, and the reply is
 * parsed into the record list model.
 */
package com.galvalio.ps.sub.busqrcode.recharge;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.ps.base.request.VersionedRequest;
import com.galvalio.ps.sub.busqrcode.model.BusQrcodeRecordListModel;
import com.mirero.rpc.http.request.GsonRequestBuilder;

public class RecordListRequest extends VersionedRequest<BusQrcodeRecordListModel> {

    /**
     * Method code 0 is fixed here, and none of the chained setters changes it.
     */
    public RecordListRequest() {
        setMethod(0);
    }

    private String cardType;
    private String cardNo;
    private String txnCode;
    /**
     * This is a primitive int, so it is never null, and 0 is handed on when nothing else has been
     * stored in it.
     */
    private int pageSize;
    /**
     * This is a String the caller supplies, sent under "reqTime" with a capital T. It is unlike
     * the "reqtime" that other requests here stamp with the current clock.
     */
    private String reqTime;
    private String direction;
    private String hintId;
    private String transStatus;

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getApiVersion();
    }

    @Override
    protected String getUrl() {
        // The URL is built on getServerApiUrl instead of the HTTPS variant that most requests here
        // use.
        return getServerApiUrl() + "/qrbiz/v1/trans";
    }

    @Override
    protected Class<BusQrcodeRecordListModel> getResponseClass() {
        return BusQrcodeRecordListModel.class;
    }

    /**
     * All eight fields are passed on every build. For a first page, txnCode and reqTime are
     * usually never set, so they reach checkNullAndSet as null. Later pages need both values taken
     * from the previous page's last record, or the listing can't continue from the right place.
     */
    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        checkNullAndSet(params, "cardType", cardType);
        checkNullAndSet(params, "cardNo", cardNo);
        checkNullAndSet(params, "txnCode", txnCode);
        checkNullAndSet(params, "pageSize", pageSize);
        checkNullAndSet(params, "reqTime", reqTime);
        checkNullAndSet(params, "direction", direction);
        checkNullAndSet(params, "hintId", hintId);
        checkNullAndSet(params, "transStatus", transStatus);
    }

    /**
     * 卡种类型
     *
     * @param cardType
     * @return
     */
    public RecordListRequest setCardType(String cardType) {
        this.cardType = cardType;
        return this;
    }

    /**
     * 二维码乘车的卡号
     *
     * @param cardNo
     * @return
     */
    public RecordListRequest setCardNo(String cardNo) {
        this.cardNo = cardNo;
        return this;
    }

    /**
     * 分页条件，记录上一页最后一条流水的txnCode
     *
     * @param txnCode
     * @return
     */
    public RecordListRequest setTxnCode(String txnCode) {
        this.txnCode = txnCode;
        return this;
    }

    /**
     * 分页条件，记录上一页最后一条流水的 reqTime
     *
     * @param reqTime
     * @return
     */
    public RecordListRequest setReqTime(String reqTime) {
        this.reqTime = reqTime;
        return this;
    }

    /**
     * 流水方向
     *
     * @param direction
     * @return
     */
    public RecordListRequest setDirection(String direction) {
        this.direction = direction;
        return this;
    }

    /**
     * 查询条件
     *
     * @param hintId
     * @return
     */
    public RecordListRequest setHintId(String hintId) {
        this.hintId = hintId;
        return this;
    }

    /**
     * 查询条件
     *
     * @param transStatus
     * @return
     */
    public RecordListRequest setTransStatus(String transStatus) {
        this.transStatus = transStatus;
        return this;
    }
}
