/*
 * Persists a signature record through LitePal, which maps each private field to a column and
 * supplies the save and query methods through DataSupport. signature1Plain, signatureFianlEncoded
 * and keyCer carry AES @Encrypt, so LitePal encrypts them on save and decrypts them on load. pk,
 * content, the key version and index, both times and the QR version are stored as they are set.
 */
package com.garlavex.bean;

import org.litepal.annotation.Encrypt;
import org.litepal.crud.DataSupport;

/**
 * 签名相关
 *
 */
public class SignatureBean extends DataSupport {
    private String pk;
    private String content;
    @Encrypt(algorithm = "AES")
    private String signature1Plain;
    @Encrypt(algorithm = "AES")
    private String signatureFianlEncoded;
    @Encrypt(algorithm = "AES")
    private String keyCer;
    private String keyVersion;//密钥版本号
    private String keyIndex;//密钥版本索引号
    /**
     * Both times are plain longs with no unit or check in this class, and nothing here relates
     * validTime to generateTime.
     */
    private long generateTime;
    private long validTime;
    /**
     * Held as a String, whereas UserCert keeps its QR version and key version as ints, so moving
     * values between the two classes needs a conversion.
     */
    private String qrversion;


    public String getContent() {
        return content;
    }

    public long getGenerateTime() {
        return generateTime;
    }

    public String getKeyCer() {
        return keyCer;
    }

    public String getKeyIndex() {
        return keyIndex;
    }

    public String getKeyVersion() {
        return keyVersion;
    }

    public String getPk() {
        return pk;
    }

    public String getQRVersion() {
        return qrversion;
    }

    public String getSignature1Plain() {
        return signature1Plain;
    }

    public String getSignatureFianlEncoded() {
        return signatureFianlEncoded;
    }

    public long getValidTime() {
        return validTime;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setGenerateTime(long generateTime) {
        this.generateTime = generateTime;
    }

    public void setKeyCer(String keyCer) {
        this.keyCer = keyCer;
    }

    public void setKeyIndex(String keyIndex) {
        this.keyIndex = keyIndex;
    }

    public void setKeyVersion(String keyVersion) {
        this.keyVersion = keyVersion;
    }

    public void setPk(String pk) {
        this.pk = pk;
    }

    public void setQRVersion(String qrversion) {
        this.qrversion = qrversion;
    }

    public void setSignature1Plain(String signature1Plain) {
        this.signature1Plain = signature1Plain;
    }

    public void setSignatureFianlEncoded(String signatureFianlEncoded) {
        this.signatureFianlEncoded = signatureFianlEncoded;
    }

    public void setValidTime(long validTime) {
        this.validTime = validTime;
    }
}
