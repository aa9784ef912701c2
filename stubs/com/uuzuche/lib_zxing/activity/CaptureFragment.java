// Stand-in for the lib_zxing QR library (not served by any registry): the scanning screen. It
// opens the camera, decodes its preview frames with zxing and reports the first code it reads to
// the analyze callback; any message to its handler (restart preview) starts decoding again.
package com.uuzuche.lib_zxing.activity;

import android.graphics.Color;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.uuzuche.lib_zxing.view.ViewfinderView;

public class CaptureFragment extends Fragment implements Camera.PreviewCallback, Handler.Callback {

    private final Handler handler = new Handler(Looper.getMainLooper(), this);
    private CodeUtils.AnalyzeCallback analyzeCallback;
    private Camera camera;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        root.setBackgroundColor(Color.BLACK);
        root.addView(new ViewfinderView(inflater.getContext(), null),
                new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        camera = Camera.open();
        if (camera != null) {
            camera.setPreviewCallback(this);
            camera.startPreview();
        }
    }

    @Override
    public void onPause() {
        if (camera != null) {
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
        super.onPause();
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera frameCamera) {
        Camera.Size size = frameCamera.getParameters().getPreviewSize();
        Result result;
        try {
            result = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(new PlanarYUVLuminanceSource(
                    data, size.width, size.height, 0, 0, size.width, size.height, false))));
        } catch (NotFoundException e) {
            return;
        }
        // One code a scan: decoding stops until the handler is told to restart the preview.
        frameCamera.setPreviewCallback(null);
        if (analyzeCallback != null) {
            analyzeCallback.onAnalyzeSuccess(null, result.getText());
        }
    }

    @Override
    public boolean handleMessage(Message message) {
        if (camera != null) {
            camera.setPreviewCallback(this);
        }
        return true;
    }

    public void setAnalyzeCallback(CodeUtils.AnalyzeCallback analyzeCallback) {
        this.analyzeCallback = analyzeCallback;
    }

    /**
     * Handler for scan control messages: each one restarts decoding.
     */
    public Handler getHandler() {
        return handler;
    }
}
