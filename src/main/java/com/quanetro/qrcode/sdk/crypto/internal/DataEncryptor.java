package com.quanetro.qrcode.sdk.crypto.internal;

import org.bouncycastle.crypto.CryptoException;
import org.bouncycastle.crypto.params.ECPrivateKeyParameters;
import org.bouncycastle.crypto.params.ParametersWithID;
import org.bouncycastle.crypto.params.ParametersWithRandom;
import org.bouncycastle.crypto.signers.PlainDSAEncoding;
import org.bouncycastle.crypto.signers.SM2Signer;
import org.bouncycastle.crypto.signers.StandardDSAEncoding;

import java.io.IOException;
import java.security.SecureRandom;

/**
 * SM2 signatures of the SDK, made with the private key of KeyHolder and the user id as signer
 * id.
 */
public class DataEncryptor {

    /**
     * Signs data for a request body.
     *
     * @return the DER-encoded signature
     */
    public static byte[] sign(byte[] userId, ECPrivateKeyParameters privateKey, byte[] data) throws IOException {
        return encrypt(userId, privateKey, data, true);
    }

    /**
     * Signs data.
     *
     * @param derEncoded true for a DER-encoded signature, false for the plain 64 bytes r || s
     *                   that fit into a qrcode
     */
    public static byte[] encrypt(byte[] userId, ECPrivateKeyParameters privateKey, byte[] data, boolean derEncoded)
            throws IOException {
        SM2Signer signer = new SM2Signer(derEncoded ? StandardDSAEncoding.INSTANCE : PlainDSAEncoding.INSTANCE);
        signer.init(true, new ParametersWithID(new ParametersWithRandom(privateKey, new SecureRandom()), userId));
        signer.update(data, 0, data.length);
        try {
            return signer.generateSignature();
        } catch (CryptoException e) {
            throw new IOException(e);
        }
    }
}
