/*
 * Holds an order-and-payment response and, in dataMapping, turns its raw fields into derived
 * views. dataMapping packs the order fields into a PayOrderInfo and attaches matching activities
 * to each payment method. It also formats amounts and merges interest offers and vouchers into one
 * list and into a map keyed by payment method id. orderVoucherList then sorts each list in that
 * map with three comparators, applied one after another. The derived fields payOrderInfo,
 * paymentTypeArrayList, installmentList, voucherInfoList and voucherInfoMap stay null until
 * dataMapping runs, unless they are set directly.
 */
package com.dalvonor.kuaiqian.module.pay.data.model.response;

import android.text.TextUtils;

import com.dalvonor.kuaiqian.framework.business.model.pay.InstallmentRepayment;
import com.dalvonor.kuaiqian.framework.business.model.pay.PaymentType;
import com.dalvonor.kuaiqian.framework.business.repository.BaseResponse;
import com.dalvonor.kuaiqian.framework.core.logging.CrashReporter;
import com.dalvonor.kuaiqian.framework.utils.AmountUtils;
import com.dalvonor.kuaiqian.framework.utils.StringUtils2;
import com.dalvonor.kuaiqian.module.pay.data.model.ActivityInfo;
import com.dalvonor.kuaiqian.module.pay.data.model.Interest;
import com.dalvonor.kuaiqian.module.pay.data.model.PayOrderInfo;
import com.dalvonor.kuaiqian.module.pay.data.model.VoucherInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

public class ResponseM251 extends BaseResponse {
    private String billOrderNo; // O 订单号
    private String merchantCode; // O 商户号
    private String appId; // o 应用ID
    private String outTradeNo; // o 外部交易号
    private String channelType; // o 渠道类型
    private String orderType; // O 订单类型
    private String memo; // o 商户备注信息
    private String orderAmount; // D 订单总金额
    private String outOrderType; // O 外部订单种类
    private String txnTimeStart; // o 有效时间
    private String txnTimeExpire; // O 过期时间
    private String orderStatus; // O 订单状态
    private String payStatus; // O 支付状态
    private String type; // O 客户端交易类型
    private String fingerPrintStatus;//o 指纹标识，0：关闭，1：开启
    private String subMerchantName;
    private ArrayList<InstallmentRepayment> instalment; // o 分期信息
    private ArrayList<PaymentType> payMethodList; // o 支付方式列表
    private ArrayList<VoucherInfo> voucherList; // o 优惠券列表
    /**
     * Built by dataMapping from the order fields above; null until then unless set directly.
     */
    private PayOrderInfo payOrderInfo;
    /**
     * Interest offers converted to VoucherInfo, followed by the vouchers from voucherList;
     * dataMapping replaces it with a new list on each call.
     */
    private ArrayList<VoucherInfo> voucherInfoList;
    /**
     * Maps each payment method id to the vouchers usable with it, or to null when none is; filled
     * by dataMapping and sorted list by list.
     */
    private HashMap<String, ArrayList<VoucherInfo>> voucherInfoMap;

    /**
     * After dataMapping this is the same list object as payMethodList, not a copy.
     */
    private ArrayList<PaymentType> paymentTypeArrayList;
    /**
     * After dataMapping this is the same list object as instalment.
     */
    private ArrayList<InstallmentRepayment> installmentList;
    /**
     * Activities that dataMapping links to payment methods by matching pay type strings.
     */
    private ArrayList<ActivityInfo> activityList;
    /**
     * Interest offers that dataMapping converts into VoucherInfo entries whose interest flag is
     * "true".
     */
    private ArrayList<Interest> interestList;
    /**
     * Starts as an empty list, so the getter returns non-null unless setStageList was given null;
     * dataMapping does not touch it.
     */
    private List<ResponseM315.Stage> stageList = new ArrayList<ResponseM315.Stage>();
    private String defaultStage;

    // 指纹相关
    public static final String FINGER_STATUS_CLOSE = "0";
    public static final String FINGER_STATUS_OPEN = "1";

    // 支付方式类型
    public static final String PAY_TYPE_CREDIT_ACCOUNT = "4";
    public static final String PAY_TYPE_CREDIT_CARD = "5";
    public static final String PAY_TYPE_DEBIT_CARD = "1";

    public ArrayList<ActivityInfo> getActivityList() {
        return activityList;
    }

    public void setActivityList(ArrayList<ActivityInfo> activityList) {
        this.activityList = activityList;
    }

    public ArrayList<Interest> getInterestList() {
        return interestList;
    }

    public void setInterestList(ArrayList<Interest> interestList) {
        this.interestList = interestList;
    }

    public ArrayList<PaymentType> getPaymentTypeArrayList() {
        return paymentTypeArrayList;
    }

    public void setPaymentTypeArrayList(
            ArrayList<PaymentType> paymentTypeArrayList) {
        this.paymentTypeArrayList = paymentTypeArrayList;
    }

    public ArrayList<InstallmentRepayment> getInstallmentList() {
        return installmentList;
    }

    public void setInstallmentList(
            ArrayList<InstallmentRepayment> installmentList) {
        this.installmentList = installmentList;
    }

    public PayOrderInfo getPayOrderInfo() {
        return payOrderInfo;
    }

    public void setPayOrderInfo(PayOrderInfo payOrderInfo) {
        this.payOrderInfo = payOrderInfo;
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

    public void setVoucherInfoMap(
            HashMap<String, ArrayList<VoucherInfo>> voucherInfoMap) {
        this.voucherInfoMap = voucherInfoMap;
    }

    public String getFingerPrintStatus() {
        return fingerPrintStatus;
    }

    public void setFingerPrintStatus(String fingerPrintStatus) {
        this.fingerPrintStatus = fingerPrintStatus;
    }

    public String getSubMerchantName() {
        return subMerchantName;
    }

    public void setSubMerchantName(String subMerchantName) {
        this.subMerchantName = subMerchantName;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getMerchantCode() {
        return merchantCode;
    }

    public void setMerchantCode(String merchantCode) {
        this.merchantCode = merchantCode;
    }

    public String getBillOrderNo() {
        return billOrderNo;
    }

    public void setBillOrderNo(String billOrderNo) {
        this.billOrderNo = billOrderNo;
    }

    public String getOutTradeNo() {
        return outTradeNo;
    }

    public void setOutTradeNo(String outTradeNo) {
        this.outTradeNo = outTradeNo;
    }

    public String getChannelType() {
        return channelType;
    }

    public void setChannelType(String channelType) {
        this.channelType = channelType;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public String getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(String orderAmount) {
        this.orderAmount = orderAmount;
    }

    public String getOutOrderType() {
        return outOrderType;
    }

    public void setOutOrderType(String outOrderType) {
        this.outOrderType = outOrderType;
    }

    public String getTxnTimeStart() {
        return txnTimeStart;
    }

    public void setTxnTimeStart(String txnTimeStart) {
        this.txnTimeStart = txnTimeStart;
    }

    public String getTxnTimeExpire() {
        return txnTimeExpire;
    }

    public void setTxnTimeExpire(String txnTimeExpire) {
        this.txnTimeExpire = txnTimeExpire;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(String payStatus) {
        this.payStatus = payStatus;
    }

    public ArrayList<InstallmentRepayment> getInstalment() {
        return instalment;
    }

    public void setInstalment(ArrayList<InstallmentRepayment> instalment) {
        this.instalment = instalment;
    }

    public ArrayList<PaymentType> getPayMethodList() {
        return payMethodList;
    }

    public void setPayMethodList(ArrayList<PaymentType> payMethodList) {
        this.payMethodList = payMethodList;
    }

    public ArrayList<VoucherInfo> getVoucherList() {
        return voucherList;
    }

    public void setVoucherList(ArrayList<VoucherInfo> voucherList) {
        this.voucherList = voucherList;
    }

    public List<ResponseM315.Stage> getStageList() {
        return stageList;
    }

    public void setStageList(List<ResponseM315.Stage> stageList) {
        this.stageList = stageList;
    }

    public String getDefaultStage() {
        return defaultStage;
    }

    public void setDefaultStage(String defaultStage) {
        this.defaultStage = defaultStage;
    }

    /**
     * Sorts each non-empty voucher list in the map in place; null or empty values are left alone,
     * and voucherInfoList keeps its order because it is a separate list object.
     */
    private void orderVoucherList() {
        HashMap<String, ArrayList<VoucherInfo>> voucherInfoMap = getVoucherInfoMap();
        if (voucherInfoMap == null || voucherInfoMap.size() < 1)
            return;
        Collection<ArrayList<VoucherInfo>> values = voucherInfoMap.values();
        for (ArrayList<VoucherInfo> methodVoucherList : values) {
            if (methodVoucherList != null && methodVoucherList.size() > 0) {

                // Three stable sorts in turn: by status descending, then by interest flag among
                // equal statuses, then by amount among equal status and flag. The later
                // comparators return 0 across different statuses or flags, so each one only orders
                // vouchers that the earlier keys leave tied.
                Collections.sort(methodVoucherList, new StatusComparator());
                Collections.sort(methodVoucherList, new TypeComparator());
                Collections.sort(methodVoucherList, new VoucherAmountComparator());

            }
        }

    }

    /**
     * Orders vouchers by status string in descending lexicographic order, so status "1" comes
     * before "0"; it expects non-null statuses on both vouchers.
     */
    private static class StatusComparator implements Comparator<VoucherInfo>, Serializable {
        @Override
        public int compare(VoucherInfo object1, VoucherInfo object2) {
            int result = 0;
            try {
                String oldLeftValue = object1.getStatus();
                String newLeftValue = object2.getStatus();
                result = newLeftValue.compareTo(oldLeftValue);
            } catch (NumberFormatException exception) {
                CrashReporter.logException(exception);
            }
            return result;
        }
    }

    /**
     * Orders by the interest flag in descending order, but only between vouchers with equal
     * status; every other pair compares as 0. Since "true" sorts after "false" lexicographically,
     * the descending order puts interest-derived entries ahead of plain vouchers.
     */
    private static class TypeComparator implements Comparator<VoucherInfo>, Serializable {
        @Override
        public int compare(VoucherInfo object1, VoucherInfo object2) {
            if (StringUtils2.isEqual(object1.getStatus(), object2.getStatus())) {
                int result = 0;
                try {
                    String oldLeftValue = object1.getInterest();
                    String newLeftValue = object2.getInterest();
                    result = newLeftValue.compareTo(oldLeftValue);
                } catch (NumberFormatException exception) {
                    CrashReporter.logException(exception);
                }
                return result;
            }
            return 0;
        }
    }

    /**
     * Orders by parsed voucher amount, largest first, only between vouchers with equal status and
     * equal interest flag. For example, amounts "10", "" and "5" end up as 10, then 5, then the
     * empty one.
     */
    private static class VoucherAmountComparator implements Comparator<VoucherInfo>, Serializable {
        @Override
        public int compare(VoucherInfo leftObject, VoucherInfo rightObject) {
            try {
                if (StringUtils2.isEqual(leftObject.getStatus(), rightObject.getStatus())
                        && StringUtils2.isEqual(leftObject.getInterest(), rightObject.getInterest())) {
                    // TextUtils.isEmpty is true for both null and "", so either counts as an
                    // amount of 0.
                    Double oldLeftValue = TextUtils.isEmpty(leftObject.getVoucherAmount())
                            ? 0d : Double.parseDouble(leftObject.getVoucherAmount());
                    Double newLeftValue = TextUtils.isEmpty(rightObject.getVoucherAmount())
                            ? 0d : Double.parseDouble(rightObject.getVoucherAmount());
                    // A zero or empty amount ranks after any non-zero one, even a negative one.
                    if (oldLeftValue.doubleValue() == 0 && newLeftValue.doubleValue() == 0) {
                        return 0;
                    } else if (oldLeftValue.doubleValue() == 0) {
                        return 1;
                    } else if (newLeftValue.doubleValue() == 0) {
                        return -1;
                    } else {
                        return newLeftValue.compareTo(oldLeftValue);
                    }
                }
            } catch (NumberFormatException exception) {
                // An amount that parseDouble cannot read is logged, and the pair is then treated
                // as equal.
                CrashReporter.logException(exception);
            }
            return 0;
        }
    }

    /**
     * Fills payOrderInfo, installmentList, paymentTypeArrayList, voucherInfoList and
     * voucherInfoMap from the raw fields, then sorts the map's lists. It also changes
     * payMethodList and voucherList entries in place: activity link, activity flag, formatted
     * amounts and interest flag.
     */
    @Override
    public void dataMapping() {
        // The base implementation runs before any of this class's mapping.
        super.dataMapping();
        PayOrderInfo info = new PayOrderInfo();
        // Only non-empty order fields are copied; an empty or null field leaves the new
        // PayOrderInfo's own default in place.
        if (StringUtils2.isNotEmpty(appId)) {
            info.setAppId(appId);
        }
        if (StringUtils2.isNotEmpty(merchantCode)) {
            info.setMerchantCode(merchantCode);
        }
        if (StringUtils2.isNotEmpty(billOrderNo)) {
            info.setBillOrderNo(billOrderNo);
        }
        if (StringUtils2.isNotEmpty(outTradeNo)) {
            info.setOutTradeNo(outTradeNo);
        }
        if (StringUtils2.isNotEmpty(channelType)) {
            info.setChannelType(channelType);
        }
        if (StringUtils2.isNotEmpty(orderType)) {
            info.setOrderType(orderType);
        }
        if (StringUtils2.isNotEmpty(memo)) {
            info.setMemo(memo);
        }
        if (StringUtils2.isNotEmpty(orderAmount)) {
            // The order amount is the only order field passed through AmountUtils.formatAmount
            // before it is stored.
            info.setOrderAmount(AmountUtils.formatAmount(orderAmount));
        }
        if (StringUtils2.isNotEmpty(outOrderType)) {
            info.setOutOrderType(outOrderType);
        }
        if (StringUtils2.isNotEmpty(txnTimeStart)) {
            info.setTxnTimeStart(txnTimeStart);
        }
        if (StringUtils2.isNotEmpty(txnTimeExpire)) {
            info.setTxnTimeExpire(txnTimeExpire);
        }
        if (StringUtils2.isNotEmpty(orderStatus)) {
            info.setOrderStatus(orderStatus);
        }
        if (StringUtils2.isNotEmpty(payStatus)) {
            info.setPayStatus(payStatus);
        }
        setPayOrderInfo(info);
        // Shares the instalment list reference; no conversion is applied.
        setInstallmentList(instalment);

        // Activities are linked only when both lists have entries; otherwise no payment type is
        // changed in this block.
        if (payMethodList != null && payMethodList.size() > 0 && activityList != null && activityList.size() > 0) {
            for (PaymentType temp : payMethodList) {
                for (ActivityInfo activity : activityList) {
                    String payTypeStr = temp.getPayType();
                    if (StringUtils2.isNotEmpty(payTypeStr) && activity.getPayType() != null) {
                        // activity.getPayType() holds several pay type strings, and the payment
                        // type matches if any of them equals its own pay type.
                        for (String ps : activity.getPayType()) {
                            if (payTypeStr.equals(ps)) {
                                // A later matching activity overwrites an earlier one, so the last
                                // match in activityList wins.
                                temp.setActivityInfo(activity);
                            }
                        }
                    }
                }
                // Set on every payment type once both lists are non-empty, whether or not any
                // activity matched it.
                temp.setHasOtherActivities(1);
            }
        }
        // Stores payMethodList itself, so changes to its entries show through both fields.
        setPaymentTypeArrayList(payMethodList);
        // Keys are payment method ids; only vouchers that support one of these ids are grouped.
        HashMap<String, ArrayList<VoucherInfo>> map = new HashMap<String, ArrayList<VoucherInfo>>();
        if (null != payMethodList && payMethodList.size() > 0) {
            for (PaymentType paymentType : payMethodList) {
                // Each method starts with a null list. Duplicate method ids collapse into one key,
                // and a method that never receives a voucher keeps null in the final map.
                map.put(paymentType.getMethodId(), null);
                //没获取到数据有可能是空字符串
                String remainingSum = paymentType.getRemainingSum();
                if (StringUtils2.isNotEmpty(remainingSum)) {
                    paymentType.setRemainingSum(AmountUtils.formatAmount(remainingSum));
                }
            }
        }
        // Recreated on each call, so entries from an earlier call are dropped.
        voucherInfoList = new ArrayList<VoucherInfo>();
        if (null != interestList && interestList.size() > 0) {
            for (Interest info2 : interestList) {
                // Each interest becomes a new VoucherInfo: its discount amount becomes
                // voucherAmount and its voucher type becomes type.
                VoucherInfo temp = new VoucherInfo();
                temp.setOid(info2.getOid());
                temp.setName(info2.getName());
                temp.setStatus(info2.getStatus());
                temp.setExpDate(info2.getExpDate());
                temp.setVoucherInfo(info2.getInterestInfo());
                if (!TextUtils.isEmpty(info2.getDiscountAmount())) {
                    temp.setVoucherAmount(AmountUtils.formatAmount(info2.getDiscountAmount()));
                }
                temp.setSupportedMethodIdList(info2.getSupportedMethodIdList());
                if (!TextUtils.isEmpty(info2.getPayAmount())) {
                    temp.setPayAmount(AmountUtils.formatAmount(info2.getPayAmount()));
                }
                temp.setType(info2.getVoucherType());
                // The "true" flag tells these entries apart from voucherList entries, which get
                // "false".
                temp.setInterest("true");
                // 按支付方式归类
                List<String> supportIds = info2.getSupportedMethodIdList();
                if (null != supportIds && supportIds.size() > 0) {
                    int count = supportIds.size();
                    for (int i = 0; i < count; i++) {
                        // An id with no matching payment method is skipped for the map, but the
                        // voucher still goes into voucherInfoList. For example, with methods "A"
                        // and "B", an interest supporting ["A", "C"] lands only in A's list, and
                        // B's value stays null.
                        if (map.containsKey(supportIds.get(i))) {
                            ArrayList<VoucherInfo> list = map
                                    .get(supportIds.get(i));
                            // A method's list is created on the first voucher that reaches it.
                            if (list == null) {
                                list = new ArrayList<VoucherInfo>();
                                map.put(supportIds.get(i), list);
                            }
                            // The same VoucherInfo object is shared by every method list it lands
                            // in and by voucherInfoList; an id repeated in supportIds adds it to
                            // that list twice.
                            list.add(temp);
                        }
                    }
                }
                voucherInfoList.add(temp);
            }
        }
        if (null != voucherList && voucherList.size() > 0) {
            for (VoucherInfo info1 : voucherList) {
                // Unlike the interest entries, these are the response's own objects and are
                // changed in place.
                info1.setInterest("false");
                if (!TextUtils.isEmpty(info1.getPayAmount())) {
                    info1.setPayAmount(AmountUtils.formatAmount(info1
                            .getPayAmount()));

                }
                if (!TextUtils.isEmpty(info1.getVoucherAmount())) {
                    info1.setVoucherAmount(AmountUtils.formatAmount(info1
                            .getVoucherAmount()));
                }
                List<String> supportIds = info1.getSupportedMethodIdList();
                if (null != supportIds && supportIds.size() > 0) {
                    int count = supportIds.size();
                    for (int i = 0; i < count; i++) {
                        // Same grouping rule as for the interest entries above.
                        if (map.containsKey(supportIds.get(i))) {
                            ArrayList<VoucherInfo> list = map
                                    .get(supportIds.get(i));
                            if (list == null) {
                                list = new ArrayList<VoucherInfo>();
                                map.put(supportIds.get(i), list);
                            }
                            list.add(info1);
                        }
                    }
                }
            }
        }
        if(null != voucherList){
            // Interest-derived entries come first in voucherInfoList, followed by voucherList in
            // its original order; this list is never sorted.
            voucherInfoList.addAll(voucherList);
        }

        // The map must be stored before orderVoucherList runs, because that method reads it back
        // through getVoucherInfoMap.
        setVoucherInfoMap(map);
        orderVoucherList();
    }

}
