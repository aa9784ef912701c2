/*
 * Persists one key record through LitePal: extending DataSupport gives it save and query methods,
 * and LitePal maps each private field to a column. The four key strings carry AES @Encrypt, so
 * LitePal encrypts them on save and decrypts them on load, while pk is stored exactly as it is
 * set.
 */
package com.garlavex.bean;

import org.litepal.annotation.Encrypt;
import org.litepal.crud.DataSupport;

/**
 * key相关
 *
 */
public class KeyBean extends DataSupport {
    private String pk;
    /**
     * The annotation covers only the field declared directly below it, so a new key field needs
     * its own annotation to be encrypted.
     */
    @Encrypt(algorithm = "AES")
    private String keyD;
    @Encrypt(algorithm = "AES")
    private String keyN;
    @Encrypt(algorithm = "AES")
    private String privateKeyStr;
    @Encrypt(algorithm = "AES")
    private String publicKeyStr;


    public String getKeyD() {
        return keyD;
    }

    public String getKeyN() {
        return keyN;
    }

    public String getPk() {
        return pk;
    }

    public String getPrivateKeyStr() {
        return privateKeyStr;
    }

    public String getPublicKeyStr() {
        return publicKeyStr;
    }

    public void setKeyD(String keyD) {
        this.keyD = keyD;
    }

    public void setKeyN(String keyN) {
        this.keyN = keyN;
    }

    public void setPk(String pk) {
        this.pk = pk;
    }

    public void setPrivateKeyStr(String privateKeyStr) {
        this.privateKeyStr = privateKeyStr;
    }

    public void setPublicKeyStr(String publicKeyStr) {
        this.publicKeyStr = publicKeyStr;
    }
}
