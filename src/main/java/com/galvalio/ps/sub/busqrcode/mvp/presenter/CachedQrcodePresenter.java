/*
 * Presenter whose code source is a queue holding at most one code. A code from onCodeReady or
 * showCode replaces whatever was queued, and the next loadCode takes it out and shows it.
 */
package com.galvalio.ps.sub.busqrcode.mvp.presenter;

import android.support.annotation.NonNull;

import com.galvalio.ps.sub.busqrcode.provider.ICardStatusViewProviderParam;

import java.util.ArrayList;

public class CachedQrcodePresenter extends BusQrcodePresenter<String> {
    @Override
    public void onCodeReady(String s) {
        // Clearing before adding keeps at most one code, the newest.
        ensureQueue().clear();
        ensureQueue().add(s);
    }

    @Override
    public String nextCode() {
        // Removes the head, so each code is shown once. When the next scheduled refresh finds the
        // queue empty, the base class reports the codes exhausted.
        if (codeQueue == null || codeQueue.isEmpty()) {
            return null;
        } else {
            String toReturn = codeQueue.remove(0);
            if (toReturn != null) {
                return toReturn;
            } else {
                return null;
            }
        }
    }

    public CachedQrcodePresenter(@NonNull ICardStatusViewProviderParam provider) {
        super(provider);
    }

    /**
     * The code made by the QR code SDK is queued, and shown when loadCode runs (onStart).
     */
    @Override
    public void showCode(@NonNull String qrcode) {
        onCodeReady(qrcode);
    }

    /**
     * Created lazily by ensureQueue; while it is null, nextCode returns null.
     */
    private ArrayList<String> codeQueue;

    private ArrayList<String> ensureQueue() {
        if (codeQueue == null) {
            codeQueue = new ArrayList<>();
        }
        return codeQueue;
    }
}
