package com.quanetro.qrcode.sdk.crypto.internal;

import org.bouncycastle.asn1.x9.X9ECParameters;
import org.bouncycastle.asn1.gm.GMNamedCurves;
import org.bouncycastle.crypto.AsymmetricCipherKeyPair;
import org.bouncycastle.crypto.generators.ECKeyPairGenerator;
import org.bouncycastle.crypto.params.ECDomainParameters;
import org.bouncycastle.crypto.params.ECKeyGenerationParameters;
import org.bouncycastle.crypto.params.ECPrivateKeyParameters;
import org.bouncycastle.crypto.params.ECPublicKeyParameters;

import java.security.SecureRandom;

/**
 * Holds the SM2 key pair of the current request. The pair is generated at random on first use;
 * clearKeys drops it, so every request gets a new pair and sends its public key to the server.
 */
public class KeyHolder {

    private static final KeyHolder INSTANCE = new KeyHolder();

    private final SecureRandom random = new SecureRandom();
    private AsymmetricCipherKeyPair keyPair;

    private KeyHolder() {
    }

    public static KeyHolder getInstance() {
        return INSTANCE;
    }

    static ECDomainParameters getDomainParameters() {
        X9ECParameters curve = GMNamedCurves.getByName("sm2p256v1");
        return new ECDomainParameters(curve.getCurve(), curve.getG(), curve.getN(), curve.getH());
    }

    private synchronized AsymmetricCipherKeyPair getKeyPair() {
        if (keyPair == null) {
            ECKeyPairGenerator generator = new ECKeyPairGenerator();
            generator.init(new ECKeyGenerationParameters(getDomainParameters(), random));
            keyPair = generator.generateKeyPair();
        }
        return keyPair;
    }

    public ECPrivateKeyParameters getPrivateKey() {
        return (ECPrivateKeyParameters) getKeyPair().getPrivate();
    }

    /**
     * @return the public key as an uncompressed EC point (0x04 || x || y)
     */
    public byte[] getPublicKeyBytes() {
        return ((ECPublicKeyParameters) getKeyPair().getPublic()).getQ().getEncoded(false);
    }

    public synchronized void clearKeys() {
        keyPair = null;
    }
}
