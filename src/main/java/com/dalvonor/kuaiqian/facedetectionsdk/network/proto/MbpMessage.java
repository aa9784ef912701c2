package com.dalvonor.kuaiqian.facedetectionsdk.network.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * Wire message exchanged with the MBP server: a header and the business content. Requests and
 * responses use the same message. The field tags follow the order in which the request builders
 * and response readers of the SDK name the fields.
 */
public final class MbpMessage extends Message {

    @ProtoField(tag = 1, type = Message.Datatype.MESSAGE)
    public final Header header;

    @ProtoField(tag = 2, type = Message.Datatype.MESSAGE)
    public final MsgContent msgContent;

    private MbpMessage(Builder builder) {
        this.header = builder.header;
        this.msgContent = builder.msgContent;
        setBuilder(builder);
    }

    public static final class Builder extends Message.Builder<MbpMessage> {

        public Header header;
        public MsgContent msgContent;

        public Builder() {
        }

        public Builder header(Header header) {
            this.header = header;
            return this;
        }

        public Builder msgContent(MsgContent msgContent) {
            this.msgContent = msgContent;
            return this;
        }

        @Override
        public MbpMessage build() {
            return new MbpMessage(this);
        }
    }

    public static final class DeviceInfo extends Message {

        @ProtoField(tag = 1, type = Message.Datatype.STRING)
        public final String imei;

        @ProtoField(tag = 2, type = Message.Datatype.STRING)
        public final String imsi;

        @ProtoField(tag = 3, type = Message.Datatype.STRING)
        public final String mac;

        @ProtoField(tag = 4, type = Message.Datatype.STRING)
        public final String deviceId;

        private DeviceInfo(Builder builder) {
            this.imei = builder.imei;
            this.imsi = builder.imsi;
            this.mac = builder.mac;
            this.deviceId = builder.deviceId;
            setBuilder(builder);
        }

        public static final class Builder extends Message.Builder<DeviceInfo> {

            public String imei;
            public String imsi;
            public String mac;
            public String deviceId;

            public Builder() {
            }

            public Builder imei(String imei) {
                this.imei = imei;
                return this;
            }

            public Builder imsi(String imsi) {
                this.imsi = imsi;
                return this;
            }

            public Builder mac(String mac) {
                this.mac = mac;
                return this;
            }

            public Builder deviceId(String deviceId) {
                this.deviceId = deviceId;
                return this;
            }

            @Override
            public DeviceInfo build() {
                return new DeviceInfo(this);
            }
        }
    }

    public static final class Header extends Message {

        @ProtoField(tag = 1, type = Message.Datatype.STRING)
        public final String appType;

        @ProtoField(tag = 2, type = Message.Datatype.STRING)
        public final String version;

        @ProtoField(tag = 3, type = Message.Datatype.MESSAGE)
        public final DeviceInfo deviceInfo;

        @ProtoField(tag = 4, type = Message.Datatype.STRING)
        public final String reqTime;

        @ProtoField(tag = 5, type = Message.Datatype.STRING)
        public final String appVersion;

        @ProtoField(tag = 6, type = Message.Datatype.STRING)
        public final String userName;

        @ProtoField(tag = 7, type = Message.Datatype.STRING)
        public final String loginToken;

        @ProtoField(tag = 8, type = Message.Datatype.STRING)
        public final String requestId;

        @ProtoField(tag = 9, type = Message.Datatype.STRING)
        public final String ip;

        @ProtoField(tag = 10, type = Message.Datatype.STRING)
        public final String sourceId;

        @ProtoField(tag = 11, type = Message.Datatype.STRING)
        public final String bizType;

        @ProtoField(tag = 12, type = Message.Datatype.STRING)
        public final String signType;

        @ProtoField(tag = 13, type = Message.Datatype.STRING)
        public final String sign;

        @ProtoField(tag = 14, type = Message.Datatype.STRING)
        public final String responseTime;

        @ProtoField(tag = 15, type = Message.Datatype.STRING)
        public final String responseCode;

        @ProtoField(tag = 16, type = Message.Datatype.STRING)
        public final String responseMsg;

        private Header(Builder builder) {
            this.appType = builder.appType;
            this.version = builder.version;
            this.deviceInfo = builder.deviceInfo;
            this.reqTime = builder.reqTime;
            this.appVersion = builder.appVersion;
            this.userName = builder.userName;
            this.loginToken = builder.loginToken;
            this.requestId = builder.requestId;
            this.ip = builder.ip;
            this.sourceId = builder.sourceId;
            this.bizType = builder.bizType;
            this.signType = builder.signType;
            this.sign = builder.sign;
            this.responseTime = builder.responseTime;
            this.responseCode = builder.responseCode;
            this.responseMsg = builder.responseMsg;
            setBuilder(builder);
        }

        public static final class Builder extends Message.Builder<Header> {

            public String appType;
            public String version;
            public DeviceInfo deviceInfo;
            public String reqTime;
            public String appVersion;
            public String userName;
            public String loginToken;
            public String requestId;
            public String ip;
            public String sourceId;
            public String bizType;
            public String signType;
            public String sign;
            public String responseTime;
            public String responseCode;
            public String responseMsg;

            public Builder() {
            }

            public Builder appType(String appType) {
                this.appType = appType;
                return this;
            }

            public Builder version(String version) {
                this.version = version;
                return this;
            }

            public Builder deviceInfo(DeviceInfo deviceInfo) {
                this.deviceInfo = deviceInfo;
                return this;
            }

            public Builder reqTime(String reqTime) {
                this.reqTime = reqTime;
                return this;
            }

            public Builder appVersion(String appVersion) {
                this.appVersion = appVersion;
                return this;
            }

            public Builder userName(String userName) {
                this.userName = userName;
                return this;
            }

            public Builder loginToken(String loginToken) {
                this.loginToken = loginToken;
                return this;
            }

            public Builder requestId(String requestId) {
                this.requestId = requestId;
                return this;
            }

            public Builder ip(String ip) {
                this.ip = ip;
                return this;
            }

            public Builder sourceId(String sourceId) {
                this.sourceId = sourceId;
                return this;
            }

            public Builder bizType(String bizType) {
                this.bizType = bizType;
                return this;
            }

            public Builder signType(String signType) {
                this.signType = signType;
                return this;
            }

            public Builder sign(String sign) {
                this.sign = sign;
                return this;
            }

            public Builder responseTime(String responseTime) {
                this.responseTime = responseTime;
                return this;
            }

            public Builder responseCode(String responseCode) {
                this.responseCode = responseCode;
                return this;
            }

            public Builder responseMsg(String responseMsg) {
                this.responseMsg = responseMsg;
                return this;
            }

            @Override
            public Header build() {
                return new Header(this);
            }
        }
    }

    public static final class MsgContent extends Message {

        @ProtoField(tag = 1, type = Message.Datatype.STRING)
        public final String name;

        @ProtoField(tag = 2, type = Message.Datatype.STRING)
        public final String idCardNo;

        @ProtoField(tag = 3, type = Message.Datatype.STRING)
        public final String idCardImg;

        @ProtoField(tag = 4, type = Message.Datatype.STRING)
        public final String photo;

        @ProtoField(tag = 5, type = Message.Datatype.STRING)
        public final String businessType;

        @ProtoField(tag = 6, type = Message.Datatype.STRING)
        public final String userMebCode;

        @ProtoField(tag = 7, type = Message.Datatype.STRING)
        public final String globalMerchantId;

        @ProtoField(tag = 8, type = Message.Datatype.STRING)
        public final String publicKey;

        @ProtoField(tag = 9, type = Message.Datatype.STRING)
        public final String pin;

        @ProtoField(tag = 10, type = Message.Datatype.STRING)
        public final String signFlag;

        @ProtoField(tag = 11, type = Message.Datatype.STRING)
        public final String realNameFlg;

        @ProtoField(tag = 12, type = Message.Datatype.STRING)
        public final String status;

        @ProtoField(tag = 13, type = Message.Datatype.STRING)
        public final String sign;

        @ProtoField(tag = 14, type = Message.Datatype.STRING)
        public final String digitalEnvelope;

        @ProtoField(tag = 15, type = Message.Datatype.STRING)
        public final String verified;

        private MsgContent(Builder builder) {
            this.name = builder.name;
            this.idCardNo = builder.idCardNo;
            this.idCardImg = builder.idCardImg;
            this.photo = builder.photo;
            this.businessType = builder.businessType;
            this.userMebCode = builder.userMebCode;
            this.globalMerchantId = builder.globalMerchantId;
            this.publicKey = builder.publicKey;
            this.pin = builder.pin;
            this.signFlag = builder.signFlag;
            this.realNameFlg = builder.realNameFlg;
            this.status = builder.status;
            this.sign = builder.sign;
            this.digitalEnvelope = builder.digitalEnvelope;
            this.verified = builder.verified;
            setBuilder(builder);
        }

        public static final class Builder extends Message.Builder<MsgContent> {

            public String name;
            public String idCardNo;
            public String idCardImg;
            public String photo;
            public String businessType;
            public String userMebCode;
            public String globalMerchantId;
            public String publicKey;
            public String pin;
            public String signFlag;
            public String realNameFlg;
            public String status;
            public String sign;
            public String digitalEnvelope;
            public String verified;

            public Builder() {
            }

            public Builder name(String name) {
                this.name = name;
                return this;
            }

            public Builder idCardNo(String idCardNo) {
                this.idCardNo = idCardNo;
                return this;
            }

            public Builder idCardImg(String idCardImg) {
                this.idCardImg = idCardImg;
                return this;
            }

            public Builder photo(String photo) {
                this.photo = photo;
                return this;
            }

            public Builder businessType(String businessType) {
                this.businessType = businessType;
                return this;
            }

            public Builder userMebCode(String userMebCode) {
                this.userMebCode = userMebCode;
                return this;
            }

            public Builder globalMerchantId(String globalMerchantId) {
                this.globalMerchantId = globalMerchantId;
                return this;
            }

            public Builder publicKey(String publicKey) {
                this.publicKey = publicKey;
                return this;
            }

            public Builder pin(String pin) {
                this.pin = pin;
                return this;
            }

            public Builder signFlag(String signFlag) {
                this.signFlag = signFlag;
                return this;
            }

            public Builder realNameFlg(String realNameFlg) {
                this.realNameFlg = realNameFlg;
                return this;
            }

            public Builder status(String status) {
                this.status = status;
                return this;
            }

            public Builder sign(String sign) {
                this.sign = sign;
                return this;
            }

            public Builder digitalEnvelope(String digitalEnvelope) {
                this.digitalEnvelope = digitalEnvelope;
                return this;
            }

            public Builder verified(String verified) {
                this.verified = verified;
                return this;
            }

            @Override
            public MsgContent build() {
                return new MsgContent(this);
            }
        }
    }
}
