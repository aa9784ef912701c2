/*
 * Holds the state of a payment detail screen: the order, the available payment types, vouchers,
 * installment stages, limits and the figures shown after paying. Choosing a payment type or a
 * voucher marks the stages as needing a query, loads any stage list already cached in stageMap
 * under a key built from the payment method id plus the voucher number, and then picks a current
 * stage through setDefaultInstallment. setStageList stores a fresh list under the same key.
 * updateCurrentVoucher works out the pay amount from the voucher or from the order amount. A
 * payment type has to be set first, because the voucher and stage setters return without effect
 * while currentPayType is null.
 */
package com.dalvonor.kuaiqian.module.pay.data.model;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.dalvonor.kuaiqian.framework.business.model.pay.InstallmentRepayment;
import com.dalvonor.kuaiqian.framework.business.model.pay.PaymentType;
import com.dalvonor.kuaiqian.framework.business.repository.BaseResponse;
import com.dalvonor.kuaiqian.framework.core.logging.CrashReporter;
import com.dalvonor.kuaiqian.framework.utils.StringUtils2;
import com.dalvonor.kuaiqian.module.pay.data.model.response.ResponseM287;
import com.dalvonor.kuaiqian.module.pay.data.model.response.ResponseM315;
import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.base.utils.GsonProvider;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 支付详情页面数据模型
 */
@NBSInstrumented
public class PayOrderDetail extends BaseResponse {
    /**
     * Turned into JSON by getPayResultString.
     */
    private ResponseM287 responseM287;
    private String type;
    private String payErrorCode;
    private String errorMsg;
    private boolean fingerStatus;
    private String merchantName;
    private PayOrderInfo payOrderInfo;
    private ArrayList<PaymentType> payTypeList;
    private PaymentType currentPayType; // 当前支付方式
    /**
     * Keyed by voucher number; starts empty, but setInstallmentsMap can replace it with any map.
     */
    private Map<String, ArrayList<InstallmentRepayment>> installmentsMap = new HashMap<>();
    private ArrayList<VoucherInfo> voucherInfoList;
    private HashMap<String,ArrayList<VoucherInfo>> voucherInfoMap;
    private VoucherInfo currentVoucherInfo; // 当前红包选择
    /**
     * "-1" means no earlier choice; setDefaultInstallment treats any value that does not parse to
     * 1 or more the same way.
     */
    private String lastSelectStageCount = String.valueOf(-1); // 上一次选择分期的分期数
    private boolean isInAppFunction;
    private String payAmount;// 支付金额
    private String failStatus;//交易失败状态
    private String txnEndTime;//不能超过的时间
    private boolean needValidteCheck;
    private String validateCode;
    private Map<String, String> expandingData; //扩展字段
    private List<BankLimitAmountDto> bankLimitAmountList; //银行限额列表
    private boolean paymentTypeChangeable = true; //是否可以切换支付方式
    private boolean voucherChangeable = true; //是否可以切换默认券
    /**
     * Caches stage lists by the key from getStageMapKey, so returning to an earlier method and
     * voucher pair reuses its stages.
     */
    private Map<String ,List<ResponseM315.Stage>> stageMap = new HashMap<>();

    /**
     * Set to true each time the payment type or voucher changes; only resetQueryStage clears it.
     */
    private boolean needQueryStage; //是否需要查询分期信息
    private String payResultPayAmount; // 支付结果中付款金额
    private String payResultVoucerAmount; // 支付结果中红包金额
    private String payResultOrderAmount; // 支付结果中订单金额
    private String subMerchantName; // 子商户名称

    public ResponseM287 getResponseM287() {
        return responseM287;
    }

    public void setResponseM287(ResponseM287 responseM287) {
        this.responseM287 = responseM287;
    }

    /**
     * Returns "" when there is no responseM287. For a non-null Gson the instanceof test is true,
     * so the JSON is produced by NBSGsonInstrumentation.toJson.
     */
    public String getPayResultString() {
        String result = "";
        if (getResponseM287() != null ) {
            Gson gson = GsonProvider.getGson();
            ResponseM287 response = getResponseM287();
            result = !(gson instanceof Gson) ? gson.toJson(response)
                    : NBSGsonInstrumentation.toJson(gson, response);
        }
        return result;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getPayErrorCode() {
        return payErrorCode;
    }

    public void setPayErrorCode(String payErrorCode) {
        this.payErrorCode = payErrorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public boolean getFingerStatus() {
        return fingerStatus;
    }

    public void setFingerStatus(boolean fingerStatus) {
        this.fingerStatus = fingerStatus;
    }

    public boolean isInAppFunction() {
        return isInAppFunction;
    }

    public void setIsInAppFunction(boolean isInAppFunction) {
        this.isInAppFunction = isInAppFunction;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public PayOrderInfo getPayOrderInfo() {
        return payOrderInfo;
    }

    public void setPayOrderInfo(PayOrderInfo payOrderInfo) {
        this.payOrderInfo = payOrderInfo;
    }

    public ArrayList<PaymentType> getPayTypeList() {
        return payTypeList;
    }

    public void setPayTypeList(ArrayList<PaymentType> payTypeList) {
        this.payTypeList = payTypeList;
    }

    public PaymentType getCurrentPayType() {
        return currentPayType;
    }

    /**
     * A null type is ignored. Otherwise the remembered stage count is reset so the new method
     * starts from its own default stage. The type is assigned before getStageList because the
     * cache key is built from it. The cached list may be null if this method and voucher have not
     * been queried yet.
     */
    public void setCurrentPayType(PaymentType currentPayType) {
        if (null == currentPayType) {
            return;
        }
        resetLastSelectStageCount();
        this.currentPayType = currentPayType;
        setNeedQueryStage(true);
        this.currentPayType.setStageList(getStageList());
        setDefaultInstallment();
    }

    /**
     * Returns null when nothing is stored for that voucher number.
     */
    public ArrayList<InstallmentRepayment> getInstallmentList(String voucherNo) {
        return installmentsMap.get(voucherNo);
    }

    public void setInstallmentList(String voucherNo, ArrayList<InstallmentRepayment> installmentList) {
        installmentsMap.put(voucherNo, installmentList);
    }

    public ArrayList<VoucherInfo> getVoucherInfoList() {
        return voucherInfoList;
    }

    public void setVoucherInfoList(ArrayList<VoucherInfo> voucherInfoList) {
        this.voucherInfoList = voucherInfoList;
    }

    public HashMap<String, ArrayList<VoucherInfo>> getVoucherInfoMap() {
        return voucherInfoMap;
    }

    public void setVoucherInfoMap(HashMap<String, ArrayList<VoucherInfo>> voucherInfoMap) {
        this.voucherInfoMap = voucherInfoMap;
    }

    public VoucherInfo getCurrentVoucherInfo() {
        return currentVoucherInfo;
    }

    /**
     * Ignored when no payment type is set, even for a null voucher. Unlike setCurrentPayType it
     * keeps lastSelectStageCount, so the earlier installment count is chosen again if the new
     * stage list contains it.
     */
    public void setCurrentVoucherInfo(VoucherInfo currentVoucherInfo) {
        if (null == currentPayType) {
            return;
        }
        this.currentVoucherInfo = currentVoucherInfo;
        setNeedQueryStage(true);
        this.currentPayType.setStageList(getStageList());
        setDefaultInstallment();
    }

    public String getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(String payAmount) {
        this.payAmount = payAmount;
    }

    public String getFailStatus() {
        return failStatus;
    }

    public void setFailStatus(String failStatus) {
        this.failStatus = failStatus;
    }

    public String getTxnEndTime() {
        return txnEndTime;
    }

    public void setTxnEndTime(String txnEndTime) {
        this.txnEndTime = txnEndTime;
    }

    public boolean isNeedValidteCheck() {
        return needValidteCheck;
    }

    public void setNeedValidteCheck(boolean needValidteCheck) {
        this.needValidteCheck = needValidteCheck;
    }

    public String getValidateCode() {
        return validateCode;
    }

    public void setValidateCode(String validateCode) {
        this.validateCode = validateCode;
    }

    /**
     * Created on first access, so this getter never returns null, even after
     * setExpandingData(null).
     */
    public Map<String, String> getExpandingData() {
        if (expandingData == null) {
            this.expandingData = new HashMap<>();
        }
        return expandingData;
    }

    public void setExpandingData(Map<String, String> expandingData) {
        this.expandingData = expandingData;
    }

    /**
     * Creates the map on demand, like the getter.
     */
    public void putExpandingData(String key, String value) {
        if (expandingData == null) {
            this.expandingData = new HashMap<>() ;
        }
        this.expandingData.put(key, value);
    }

    /**
     * 获取当前银行付款限额
     *
     * @return 付款限额
     */
    public List<BankLimitAmountDto> getBankLimitAmountList() {
        return bankLimitAmountList;
    }

    public void setBankLimitAmountList(List<BankLimitAmountDto> bankLimitAmountList) {
        this.bankLimitAmountList = bankLimitAmountList;
    }

    public String getPayResultPayAmount() {
        return payResultPayAmount;
    }

    public void setPayResultPayAmount(String payResultPayAmount) {
        this.payResultPayAmount = payResultPayAmount;
    }

    public String getPayResultVoucerAmount() {
        return payResultVoucerAmount;
    }

    public void setPayResultVoucerAmount(String payResultVoucerAmount) {
        this.payResultVoucerAmount = payResultVoucerAmount;
    }

    public String getPayResultOrderAmount() {
        return payResultOrderAmount;
    }

    public void setPayResultOrderAmount(String payResultOrderAmount) {
        this.payResultOrderAmount = payResultOrderAmount;
    }

    public String getSubMerchantName() {
        return subMerchantName;
    }

    public void setSubMerchantName(String subMerchantName) {
        this.subMerchantName = subMerchantName;
    }

    public boolean isPaymentTypeChangeable() {
        return paymentTypeChangeable;
    }

    public void setPaymentTypeChangeable(boolean paymentTypeChangeable) {
        this.paymentTypeChangeable = paymentTypeChangeable;
    }

    public boolean isVoucherChangeable() {
        return voucherChangeable;
    }

    public void setVoucherChangeable(boolean voucherChangeable) {
        this.voucherChangeable = voucherChangeable;
    }

    public void setInAppFunction(boolean inAppFunction) {
        isInAppFunction = inAppFunction;
    }

    public Map<String, ArrayList<InstallmentRepayment>> getInstallmentsMap() {
        return installmentsMap;
    }

    public void setInstallmentsMap(Map<String, ArrayList<InstallmentRepayment>> installmentsMap) {
        this.installmentsMap = installmentsMap;
    }

    public String getLastSelectStageCount() {
        return lastSelectStageCount;
    }

    /**
     * Copies the count of the current stage only when both a payment type and a current stage
     * exist; otherwise the old value stays.
     */
    public void saveLastSelectStageCount(){
        if(null != getCurrentPayType() && getCurrentPayType().getCurrentStage() != null) {
            lastSelectStageCount = getCurrentPayType().getCurrentStage().getStageCount();
        }
    }

    public void resetLastSelectStageCount(){
        lastSelectStageCount = String.valueOf(-1);
    }

    /**
     * Ignored without a payment type. The list is given to the current type, cached under the
     * current method and voucher key, and a current stage is picked from it. needQueryStage is not
     * cleared here.
     */
    public void setStageList(List<ResponseM315.Stage> stageList) {
        if (null == currentPayType) {
            return;
        }
        currentPayType.setStageList(stageList);
        storeStageList(stageList);
        setDefaultInstallment();
    }

    public boolean isFingerStatus() {
        return fingerStatus;
    }

    public boolean isNeedQueryStage() {
        return needQueryStage;
    }

    public void setNeedQueryStage(boolean needQueryStage) {
        this.needQueryStage = needQueryStage;
    }

    public void resetQueryStage(){
        this.needQueryStage = false;
    }

    /**
     * Ignored without a payment type, so nothing is cached under the empty key.
     */
    public void storeStageList(@NonNull List<ResponseM315.Stage> stageTypeList){
        if (null == currentPayType) {
            return;
        }
        stageMap.put(getStageMapKey(),stageTypeList);
    }

    public List<ResponseM315.Stage> getStageList(){
        return stageMap.get(getStageMapKey());
    }

    /**
     * Example: method id "A1" with voucher "V9" gives "A1V9", and without a voucher it gives "A1".
     * Changing either one therefore selects a different cache entry.
     */
    private String getStageMapKey(){
        if (null == currentPayType) {
            return "";
        }
        String key = currentPayType.getMethodId();
        if (null != currentVoucherInfo) {
            key +=  currentVoucherInfo.getVoucherNo();
        }
        return key;
    }

    /**
     * With a null voucher, setCurrentVoucherInfo(null) runs and the pay amount goes back to the
     * order amount if that is not empty. A voucher that carries its own pay amount uses it
     * directly. Otherwise the pay amount is the order amount minus the voucher amount.
     */
    public void updateCurrentVoucher(VoucherInfo voucherInfo) {
        if(voucherInfo == null){
            setCurrentVoucherInfo(null);
            //将数据重置
            if( null != getPayOrderInfo() && StringUtils2.isNotEmpty(getPayOrderInfo().getOrderAmount())){
                setPayAmount(getPayOrderInfo().getOrderAmount());
            }
        } else {
            //1.选择后有付款金额的
            if (!TextUtils.isEmpty(voucherInfo.getPayAmount())) {
                //更新当前的选择券的信息
                setCurrentVoucherInfo(voucherInfo);
                setPayAmount(voucherInfo.getPayAmount());
            } else {
                try {
                    // Example: order "100.00" and voucher "30" give 70.00, stored as "70.0". If
                    // either string fails to parse, the catch below leaves both the pay amount and
                    // the current voucher unchanged.
                    BigDecimal orderAmount = new BigDecimal(getPayOrderInfo().getOrderAmount());
                    BigDecimal voucherAmount = new BigDecimal(voucherInfo.getVoucherAmount());
                    //计算支付金额
                    BigDecimal payBigDecimal = orderAmount.subtract(voucherAmount);
                    // A voucher worth more than the order, such as 120 against 100, would give a
                    // negative amount, so the pay amount is held at "0".
                    if (payBigDecimal.doubleValue() < 0){
                        setPayAmount("0");
                    } else {
                        // String.valueOf on the double drops trailing zeros, so 70.00 becomes
                        // "70.0".
                        setPayAmount(String.valueOf(payBigDecimal.doubleValue()));
                    }
                    //最后在将当前券设置
                    setCurrentVoucherInfo(voucherInfo);
                } catch (NumberFormatException e) {
                    CrashReporter.logException(e);
                }
            }
        }
    }

    /**
     * Picks the current stage of the current payment type. It does nothing when there is no type,
     * the type cannot be split into installments, or the type has no stages. It first looks for a
     * stage matching the remembered count, then for one flagged as default, and last takes the
     * first stage.
     */
    public void setDefaultInstallment() {

        if (null == currentPayType) {
            return;
        }

        if (!currentPayType.isStagable()) {
            return;
        }

        List<ResponseM315.Stage> stageList = currentPayType.getStageList();

        if (null == stageList || stageList.isEmpty()) {
            return;
        }

        // A null count is replaced by "", which fails to parse and leaves the number at -1. This
        // also keeps the equals call below from running on null.
        if (TextUtils.isEmpty(lastSelectStageCount)) {
            lastSelectStageCount = "";
        }

        int intLastSelectStageCount = -1;
        try {
            intLastSelectStageCount = Integer.parseInt(lastSelectStageCount);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 有上次选择的分期数时按其匹配，否则取标记为默认的分期
        boolean hasStageSelected = intLastSelectStageCount >= 1;

        ResponseM315.Stage defaultStage = null;
        for (ResponseM315.Stage stage : stageList) {
            if (null != stage) {
                // The match compares strings exactly, so the remembered text must equal the
                // stage's count text.
                if ((hasStageSelected && lastSelectStageCount.equals(stage.getStageCount())) ||
                        (!hasStageSelected && stage.isDefaultStage())) {
                    defaultStage = stage;
                    break;
                }
            }
        }

        // When nothing matches, the first stage is used and flagged as default. Later calls that
        // have no remembered count then find it through isDefaultStage.
        if (null == defaultStage) {
            defaultStage = stageList.get(0);
            defaultStage.setDefaultStage(true);
        }
        currentPayType.setCurrentStage(defaultStage);
    }
}
