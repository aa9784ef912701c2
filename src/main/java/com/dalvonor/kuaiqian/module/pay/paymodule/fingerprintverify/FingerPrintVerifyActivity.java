package com.dalvonor.kuaiqian.module.pay.paymodule.fingerprintverify;

import android.content.Context;
import android.content.Intent;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.CancellationSignal;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.TextView;

import com.dalvonor.kuaiqian.framework.business.foundation.context.BaseToolBarActivity;
import com.dalvonor.kuaiqian.framework.core.logging.CrashReporter;
import com.galvalio.pay.R;

import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.ECGenParameterSpec;

/**
 * Fingerprint check before paying. The device key (kept in the Android key store and usable only
 * after a fingerprint is accepted) signs the bill order number; the Base64 signature goes back to
 * PayActivity as "extra_finger_token" with RESULT_OK. Any other end returns RESULT_CANCELED, with
 * "extra_finger_not_match" true when fingers were rejected too often.
 */
public class FingerPrintVerifyActivity extends BaseToolBarActivity implements View.OnClickListener {

    public static final String EXTRA_BILL_ORDER = "extra_bill_order";
    public static final String EXTRA_FINGER_TOKEN = "extra_finger_token";
    public static final String EXTRA_FINGER_NOT_MATCH = "extra_finger_not_match";

    private static final String KEY_STORE = "AndroidKeyStore";
    private static final String KEY_ALIAS = "kuaiqian_pay_fingerprint";
    /** Rejected fingers accepted before the screen falls back to the password. */
    private static final int MAX_NOT_MATCH = 3;

    private String billOrderNo;
    private TextView tipText;
    private FingerprintManager fingerprintManager;
    private CancellationSignal cancellationSignal;
    private Signature signature;
    private int notMatchCount;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_finger_print_verify;
    }

    @Override
    protected void initViews() {
        tipText = (TextView) findViewById(R.id.tv_finger_tip);
        findViewById(R.id.img_close_icon).setOnClickListener(this);
        findViewById(R.id.tv_use_password).setOnClickListener(this);
    }

    @Override
    protected void initData() {
        billOrderNo = getIntent().getStringExtra(EXTRA_BILL_ORDER);
        if (billOrderNo == null) {
            billOrderNo = "";
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        startListening();
    }

    @Override
    protected void onPause() {
        super.onPause();
        stopListening();
    }

    @Override
    public void onClick(View v) {
        // Close and "use password" both end the check without a token.
        finishCanceled(false);
    }

    @Override
    public void onBackPressed() {
        finishCanceled(false);
    }

    /**
     * Starts listening for a finger. Devices without a sensor, without an enrolled finger or
     * without a usable key end the check at once.
     */
    private void startListening() {
        if (cancellationSignal != null || isFinishing()) {
            return;
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            finishCanceled(false);
            return;
        }
        fingerprintManager = (FingerprintManager) getSystemService(Context.FINGERPRINT_SERVICE);
        if (fingerprintManager == null || !fingerprintManager.isHardwareDetected()
                || !fingerprintManager.hasEnrolledFingerprints()) {
            finishCanceled(false);
            return;
        }
        signature = initSignature();
        if (signature == null) {
            finishCanceled(false);
            return;
        }
        cancellationSignal = new CancellationSignal();
        fingerprintManager.authenticate(new FingerprintManager.CryptoObject(signature), cancellationSignal, 0,
                new VerifyCallback(), null);
    }

    private void stopListening() {
        if (cancellationSignal != null) {
            cancellationSignal.cancel();
            cancellationSignal = null;
        }
    }

    /**
     * Loads the device key, creating it on first use, and prepares a signature with it. A key made
     * invalid by a change of the enrolled fingers is dropped and made again.
     */
    private Signature initSignature() {
        try {
            KeyStore keyStore = KeyStore.getInstance(KEY_STORE);
            keyStore.load(null);
            if (!keyStore.containsAlias(KEY_ALIAS)) {
                createKey();
            }
            Signature sign = Signature.getInstance("SHA256withECDSA");
            try {
                sign.initSign((PrivateKey) keyStore.getKey(KEY_ALIAS, null));
            } catch (android.security.keystore.KeyPermanentlyInvalidatedException e) {
                keyStore.deleteEntry(KEY_ALIAS);
                createKey();
                sign.initSign((PrivateKey) keyStore.getKey(KEY_ALIAS, null));
            }
            return sign;
        } catch (Exception e) {
            CrashReporter.logException(e);
            return null;
        }
    }

    private void createKey() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance(KeyProperties.KEY_ALGORITHM_EC, KEY_STORE);
        generator.initialize(new KeyGenParameterSpec.Builder(KEY_ALIAS, KeyProperties.PURPOSE_SIGN)
                .setDigests(KeyProperties.DIGEST_SHA256)
                .setAlgorithmParameterSpec(new ECGenParameterSpec("secp256r1"))
                .setUserAuthenticationRequired(true)
                .build());
        generator.generateKeyPair();
    }

    /**
     * Signs the bill order with the unlocked signature and returns the token.
     */
    final void onAuthenticated(FingerprintManager.AuthenticationResult result) {
        cancellationSignal = null;
        String token = null;
        try {
            Signature unlocked = result.getCryptoObject() != null ? result.getCryptoObject().getSignature() : signature;
            unlocked.update(billOrderNo.getBytes("UTF-8"));
            token = Base64.encodeToString(unlocked.sign(), Base64.NO_WRAP);
        } catch (Exception e) {
            CrashReporter.logException(e);
        }
        if (TextUtils.isEmpty(token)) {
            finishCanceled(false);
            return;
        }
        Intent data = new Intent();
        data.putExtra(EXTRA_FINGER_TOKEN, token);
        setResult(RESULT_OK, data);
        finish();
    }

    final void onNotMatched() {
        notMatchCount++;
        if (notMatchCount >= MAX_NOT_MATCH) {
            stopListening();
            finishCanceled(true);
        } else if (tipText != null) {
            tipText.setText(R.string.finger_not_match_retry);
        }
    }

    final void onHelp(CharSequence helpString) {
        if (tipText != null && !TextUtils.isEmpty(helpString)) {
            tipText.setText(helpString);
        }
    }

    /**
     * Errors end the check, except the one caused by this screen cancelling on pause.
     */
    final void onError(int errorCode) {
        if (errorCode == FingerprintManager.FINGERPRINT_ERROR_CANCELED) {
            return;
        }
        cancellationSignal = null;
        finishCanceled(errorCode == FingerprintManager.FINGERPRINT_ERROR_LOCKOUT);
    }

    private void finishCanceled(boolean notMatch) {
        stopListening();
        Intent data = new Intent();
        data.putExtra(EXTRA_FINGER_NOT_MATCH, notMatch);
        setResult(RESULT_CANCELED, data);
        finish();
    }

    private class VerifyCallback extends FingerprintManager.AuthenticationCallback {
        @Override
        public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
            onAuthenticated(result);
        }

        @Override
        public void onAuthenticationFailed() {
            onNotMatched();
        }

        @Override
        public void onAuthenticationHelp(int helpCode, CharSequence helpString) {
            onHelp(helpString);
        }

        @Override
        public void onAuthenticationError(int errorCode, CharSequence errString) {
            onError(errorCode);
        }
    }
}
