/*
 * Holds the parameters of one payment request and carries them between Android components as a
 * Parcelable. Callers assemble it with the nested Builder, whose build() copies each builder field
 * into a new instance and derives showAccountInfo. After that, only outTradeNo, supportFinger,
 * status, the two risk strings and the M340 flag can still be changed on the built object.
 * writeToParcel and the Parcel constructor handle the same fields in one fixed order, with
 * booleans as single bytes and the assigned payment method as a nested PaymentType parcelable, and
 * CREATOR rebuilds the request on the receiving side.
 */
package com.dalvonor.kuaiqian.framework.business.model.pay;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalvonor.kuaiqian.framework.utils.StringUtils2;

/**
 * 支付请求参数
 */
public class PayRequest implements Parcelable {

    /**
     * 会返货订单号
     */
    public static final String TRADE_TYPE_ORDER = "1";
    /**
     * 不会返货订单号
     */
    public static final String TRADE_TYPE_NO_ORDER = "2";

    public static final String TRADE_TYPE_BSAOC = "3";

    private String orderTradeType;// 订单类型标识

    private boolean showPayDetail;// 是否显示支付详情
    private boolean showVoucher;// 是否显示代金券

    private boolean isInApp;// 是否应用内

    private String appId;// 应用id
    private String merchantCode;// 商户号
    private String merchantName;// 商户名称
    private boolean showAccountInfo;// 显示商户号和外部订单号信息
    private String channelType;// 渠道类型
    private String productCode;// 产品代码
    private String orderType;// 分账标识
    private String orderAmount;// 订单金额
    private String outTradeNo;// 外部订单号
    private String billOrderNo;// 账单号
    private String supportFinger;// 支持指纹支付方式参数
    private PaymentType assignedPaymentType;// 指定支付方式
    private String assignedVoucherId;// 指定代金券id
    private boolean isOpenDigitalCert;// 是否打开数字证书
    private String notifyMode;// M103,消息订阅标识
    private String businessType;// 业务类型
    private boolean isNeedQueryM340;// 是否需要查询M340
    private String status;// 状态
    private String authCode;// 请求码
    private boolean showDefaultResultPage;// 扫码支付返回继承页面
    private String payRiskInfo;// 风险信息
    private String slifeRiskInfo;// slifeRiskInfo非会员结算支付的风险信息

    private String statOrderType;// 订单分类， 由商户定义

    private String pixCtrlNumber;    // 独立PIC串
    private String pixOrderStr;      // 独立订单号

    /**
     * Protected, so code outside this package (other than subclasses) gets instances through
     * Builder.build() or CREATOR; every field starts null or false until build() fills it.
     */
    protected PayRequest() {
    }

    /**
     * Rebuilds a request from a Parcel. A Parcel carries no field names, so each read must match
     * the type and position of the write in writeToParcel; adding or moving a field on only one
     * side shifts every later value. For example, showAccountInfo is the fourth value and isInApp
     * the fifth, so swapping only their writes would swap the two flags on the receiving side.
     */
    protected PayRequest(Parcel in) {
        orderTradeType = in.readString();
        // Booleans travel as one byte; any non-zero byte reads back as true, matching the 1 or 0
        // written by writeToParcel.
        showPayDetail = in.readByte() != 0;
        showVoucher = in.readByte() != 0;
        showAccountInfo = in.readByte() != 0;
        isInApp = in.readByte() != 0;
        appId = in.readString();
        merchantCode = in.readString();
        merchantName = in.readString();
        channelType = in.readString();
        productCode = in.readString();
        orderType = in.readString();
        orderAmount = in.readString();
        outTradeNo = in.readString();
        billOrderNo = in.readString();
        supportFinger = in.readString();
        // The nested PaymentType is read with its own class loader so its CREATOR can be found; a
        // null written on the other side comes back as null.
        assignedPaymentType = in.readParcelable(PaymentType.class.getClassLoader());
        assignedVoucherId = in.readString();
        isOpenDigitalCert = in.readByte() != 0;
        notifyMode = in.readString();
        businessType = in.readString();
        isNeedQueryM340 = in.readByte() != 0;
        status = in.readString();
        authCode = in.readString();
        showDefaultResultPage = in.readByte() != 0;
        payRiskInfo = in.readString();
        slifeRiskInfo = in.readString();
        statOrderType = in.readString();
        pixCtrlNumber = in.readString();
        pixOrderStr = in.readString();
    }


    public String getOrderTradeType() {
        return orderTradeType;
    }

    public boolean isShowPayDetail() {
        return showPayDetail;
    }

    public boolean isShowVoucher() {
        return showVoucher;
    }

    /**
     * Holds the value build() derived from merchantCode and outTradeNo, or the value read from a
     * Parcel; there is no setter for it.
     */
    public boolean isShowAccountInfo() {
        return showAccountInfo;
    }

    public boolean isOpenDigitalCert() {
        return isOpenDigitalCert;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public boolean isInApp() {
        return isInApp;
    }

    public String getAppId() {
        return appId;
    }

    public String getMerchantCode() {
        return merchantCode;
    }

    public String getChannelType() {
        return channelType;
    }

    public String getProductCode() {
        return productCode;
    }


    public String getOrderType() {
        return orderType;
    }

    public String getOrderAmount() {
        return orderAmount;
    }

    public String getOutTradeNo() {
        return outTradeNo;
    }
    
    /**
     * Fluent mutator that replaces outTradeNo on an already built request and returns this for
     * chaining. It does not recompute showAccountInfo, which keeps the value build() derived
     * earlier.
     */
    public PayRequest outTradeNo(String outTradeNo) {
        this.outTradeNo = outTradeNo;
        return this;
    }

    public String getBillOrderNo() {
        return billOrderNo;
    }

    public String getSupportFinger() {
        return supportFinger;
    }

    /**
     * Fluent mutator for supportFinger on a built request; the Builder has no setter for this
     * field, so this is where it gets a value.
     */
    public PayRequest supportFinger(String supportFinger) {
        this.supportFinger = supportFinger;
        return this;
    }

    public PaymentType getAssignedPaymentType() {
        return assignedPaymentType;
    }

    public String getAssignedVoucherId() {
        return assignedVoucherId;
    }

    public String getNotifyMode() {
        return notifyMode;
    }

    public String getBusinessType() {
        return businessType;
    }

    public boolean isNeedQueryM340() {
        return isNeedQueryM340;
    }

    /**
     * The M340 flag, status and the risk strings can be reset after building; writeToParcel sends
     * the new values like any other field.
     */
    public void setNeedQueryM340(boolean needQueryM340) {
        isNeedQueryM340 = needQueryM340;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getAuthCode() {
        return authCode;
    }

    public boolean isShowDefaultResultPage() {
        return showDefaultResultPage;
    }

    public String getPayRiskInfo() {
        return payRiskInfo;
    }

    public void setPayRiskInfo(String payRiskInfo) {
        this.payRiskInfo = payRiskInfo;
    }

    public String getSlifeRiskInfo() {
        return slifeRiskInfo;
    }

    public void setSlifeRiskInfo(String slifeRiskInfo) {
        this.slifeRiskInfo = slifeRiskInfo;
    }

    public String getStatOrderType() {
        return statOrderType;
    }

    public String getPixCtrlNumber() {
        return pixCtrlNumber;
    }

    public String getPixOrderStr() {
        return pixOrderStr;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so the content-description bitmask is 0.
        return 0;
    }

    /**
     * Writes the fields in the exact order the Parcel constructor reads them; a new field must go
     * at the same position in both methods.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(orderTradeType);
        dest.writeByte((byte) (showPayDetail ? 1 : 0));
        dest.writeByte((byte) (showVoucher ? 1 : 0));
        dest.writeByte((byte) (showAccountInfo ? 1 : 0));
        dest.writeByte((byte) (isInApp ? 1 : 0));
        dest.writeString(appId);
        dest.writeString(merchantCode);
        dest.writeString(merchantName);
        dest.writeString(channelType);
        dest.writeString(productCode);
        dest.writeString(orderType);
        dest.writeString(orderAmount);
        dest.writeString(outTradeNo);
        dest.writeString(billOrderNo);
        dest.writeString(supportFinger);
        // Writes the nested PaymentType, which may be null, with flag 1; the constructor reads it
        // back with PaymentType's class loader.
        dest.writeParcelable(assignedPaymentType, 1);
        dest.writeString(assignedVoucherId);
        dest.writeByte((byte) (isOpenDigitalCert ? 1 : 0));
        dest.writeString(notifyMode);
        dest.writeString(businessType);
        dest.writeByte((byte) (isNeedQueryM340 ? 1 : 0));
        dest.writeString(status);
        dest.writeString(authCode);
        dest.writeByte((byte) (showDefaultResultPage ? 1 : 0));
        dest.writeString(payRiskInfo);
        dest.writeString(slifeRiskInfo);
        dest.writeString(statOrderType);
        dest.writeString(pixCtrlNumber);
        dest.writeString(pixOrderStr);
    }

    /**
     * Parcelable requires this: createFromParcel rebuilds a request from received data, and
     * newArray makes arrays of requests when unparcelling.
     */
    public static final Creator<PayRequest> CREATOR = new Creator<PayRequest>() {
        @Override
        public PayRequest createFromParcel(Parcel in) {
            return new PayRequest(in);
        }

        @Override
        public PayRequest[] newArray(int size) {
            return new PayRequest[size];
        }
    };

    /**
     * Collects request values and turns them into a PayRequest. Its defaults differ from the bare
     * object: orderTradeType starts as TRADE_TYPE_ORDER, and showPayDetail, showVoucher, isInApp
     * and isNeedQueryM340 start true. Fields with no setter here (channelType, orderAmount,
     * supportFinger, isOpenDigitalCert, notifyMode, businessType, status, authCode) are copied by
     * build() as null or false.
     */
    public static class Builder {
        private String orderTradeType = TRADE_TYPE_ORDER;
        private boolean showPayDetail = true;
        private boolean showVoucher = true;

        private String appId;
        private String merchantCode;
        private String merchantName;
        private String channelType;
        private String productCode;
        private String orderType;
        private String orderAmount;
        private String outTradeNo;
        private String supportFinger;
        private PaymentType assignedPaymentType;
        private String assignedVoucherId;
        private String billOrderNo;
        private boolean isInApp = true;
        private boolean isOpenDigitalCert;
        private String notifyMode;// M103,消息订阅标识
        private String businessType; // 业务类型
        private boolean isNeedQueryM340 = true;
        private String status;
        private String authCode;
        private boolean showDefaultResultPage;// 扫码支付返回继承页面
        private String payRiskInfo;
        private String slifeRiskInfo; // slifeRiskInfo非会员结算支付的风险信息
        private String statOrderType;// 订单分类， 由商户定义

        private String pixCtrlNumber;    // 独立PIC串
        private String pixOrderStr;      // 独立订单号

        /**
         * Accepts any string. TRADE_TYPE_ORDER, TRADE_TYPE_NO_ORDER and TRADE_TYPE_BSAOC are the
         * values defined in this class, but nothing limits the argument to them.
         */
        public Builder setOrderTradeType(String trade_type) {
            orderTradeType = trade_type;
            return this;
        }

        public Builder setShowPayDetail(boolean showPayDetail) {
            this.showPayDetail = showPayDetail;
            return this;
        }

        public Builder setShowVoucher(boolean showVoucher) {
            this.showVoucher = showVoucher;
            return this;
        }

        public Builder setAppId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder setAssignedPaymentType(PaymentType paymentType) {
            this.assignedPaymentType = paymentType;
            return this;
        }

        public Builder setAssignedVoucherId(String assignedVoucherId) {
            this.assignedVoucherId = assignedVoucherId;
            return this;
        }

        public Builder setBillOrderNo(String billOrderNo) {
            this.billOrderNo = billOrderNo;
            return this;
        }

        public Builder setInApp(boolean inApp) {
            this.isInApp = inApp;
            return this;
        }

        public Builder setShowDefaultResultPage(boolean showDefaultResultPage) {
            this.showDefaultResultPage = showDefaultResultPage;
            return this;
        }

        public Builder setMerchantName(String merchantName) {
            this.merchantName = merchantName;
            return this;
        }

        /**
         * Besides being copied, merchantCode decides showAccountInfo in build().
         */
        public Builder setMerchantCode(String merchantCode) {
            this.merchantCode = merchantCode;
            return this;
        }

        public Builder setOrderType(String orderType) {
            this.orderType = orderType;
            return this;
        }

        /**
         * Besides being copied, outTradeNo decides showAccountInfo in build(), together with
         * merchantCode.
         */
        public Builder setOutTradeNo(String outTradeNo) {
            this.outTradeNo = outTradeNo;
            return this;
        }

        public Builder setProductCode(String productCode) {
            this.productCode = productCode;
            return this;
        }
        
        public Builder setPayRiskInfo2(String payRiskInfo) {
            this.payRiskInfo = payRiskInfo;
            return this;
        }

        public Builder setSlifeRiskInfo2(String slifeRiskInfo) {
            this.slifeRiskInfo = slifeRiskInfo;
            return this;
        }

        public Builder setStatOrderType(String statOrderType) {
            this.statOrderType = statOrderType;
            return this;
        }

        public Builder setPixCtrlNumber(String pixCtrlNumber) {
            this.pixCtrlNumber = pixCtrlNumber;
            return this;
        }

        public Builder setPixOrderStr(String pixOrderStr) {
            this.pixOrderStr = pixOrderStr;
            return this;
        }

        /**
         * Creates a new PayRequest on each call, so one Builder can produce several requests, and
         * later setter calls do not change requests already built. The PaymentType object is
         * passed by reference, so the builder and each built request point to the same instance.
         */
        public PayRequest build() {
            PayRequest model = new PayRequest();

            model.orderTradeType = this.orderTradeType;
            model.showPayDetail = this.showPayDetail;
            model.showVoucher = this.showVoucher;
            model.appId = this.appId;
            model.assignedPaymentType = this.assignedPaymentType;
            model.assignedVoucherId = this.assignedVoucherId;
            model.billOrderNo = this.billOrderNo;
            model.channelType = this.channelType;
            model.isInApp = this.isInApp;
            model.isOpenDigitalCert = this.isOpenDigitalCert;
            model.merchantCode = this.merchantCode;
            model.merchantName = this.merchantName;
            model.productCode = this.productCode;
            model.orderType = this.orderType;
            model.orderAmount = this.orderAmount;
            model.outTradeNo = this.outTradeNo;
            model.supportFinger = this.supportFinger;

            model.notifyMode = this.notifyMode;
            model.businessType = this.businessType;
            // showAccountInfo is the only derived field. It is true only when
            // StringUtils2.isNotEmpty accepts both merchantCode and outTradeNo. Example:
            // merchantCode "M1" with outTradeNo null gives false; both values set gives true.
            model.showAccountInfo = StringUtils2.isNotEmpty(merchantCode) && StringUtils2.isNotEmpty(outTradeNo);

            model.isNeedQueryM340 = this.isNeedQueryM340;
            model.status = this.status;
            model.authCode = this.authCode;
            model.showDefaultResultPage = this.showDefaultResultPage;
            model.payRiskInfo = this.payRiskInfo;
            model.slifeRiskInfo = this.slifeRiskInfo;

            model.statOrderType = this.statOrderType;

            model.pixCtrlNumber = this.pixCtrlNumber;
            model.pixOrderStr = this.pixOrderStr;

            return model;
        }
    }
}
