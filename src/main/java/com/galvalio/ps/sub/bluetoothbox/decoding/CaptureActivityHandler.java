package com.galvalio.ps.sub.bluetoothbox.decoding;

import android.hardware.Camera;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.galvalio.ps.sub.bluetoothbox.fragment.BoxCodeCaptureFragment;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.uuzuche.lib_zxing.camera.CameraManager;
import com.uuzuche.lib_zxing.view.ViewfinderView;

import java.util.EnumMap;
import java.util.EnumSet;
import java.util.Map;
import java.util.Vector;

/**
 * Drives scanning for BoxCodeCaptureFragment: asks the camera for one preview frame at a time,
 * decodes it on a background thread and hands a found code to the fragment's handleDecode.
 * Frames without a code lead to the next frame; auto focus is repeated while scanning.
 */
public final class CaptureActivityHandler extends Handler {

    static final int MSG_DECODE = 1;
    static final int MSG_DECODE_SUCCEEDED = 2;
    static final int MSG_DECODE_FAILED = 3;
    static final int MSG_AUTO_FOCUS = 4;
    static final int MSG_AUTO_FOCUS_DONE = 5;

    private static final long AUTO_FOCUS_INTERVAL_MS = 1500L;

    private enum State {
        PREVIEW, SUCCESS, DONE
    }

    private final BoxCodeCaptureFragment fragment;
    private final ViewfinderView viewfinderView;
    private final HandlerThread decodeThread;
    private final Handler decodeHandler;
    private State state;

    public CaptureActivityHandler(BoxCodeCaptureFragment fragment, Vector<BarcodeFormat> decodeFormats,
                                  String characterSet, ViewfinderView viewfinderView) {
        super(Looper.getMainLooper());
        this.fragment = fragment;
        this.viewfinderView = viewfinderView;
        decodeThread = new HandlerThread("BoxCodeDecode");
        decodeThread.start();
        decodeHandler = new DecodeHandler(decodeThread.getLooper(), this, buildHints(decodeFormats, characterSet));
        state = State.SUCCESS;
        restartPreviewAndDecode();
    }

    private static Map<DecodeHintType, Object> buildHints(Vector<BarcodeFormat> decodeFormats, String characterSet) {
        Map<DecodeHintType, Object> hints = new EnumMap<DecodeHintType, Object>(DecodeHintType.class);
        if (decodeFormats == null || decodeFormats.isEmpty()) {
            hints.put(DecodeHintType.POSSIBLE_FORMATS, EnumSet.of(BarcodeFormat.QR_CODE, BarcodeFormat.DATA_MATRIX,
                    BarcodeFormat.CODE_128, BarcodeFormat.CODE_39, BarcodeFormat.EAN_13, BarcodeFormat.EAN_8,
                    BarcodeFormat.UPC_A, BarcodeFormat.UPC_E, BarcodeFormat.ITF));
        } else {
            hints.put(DecodeHintType.POSSIBLE_FORMATS, EnumSet.copyOf(decodeFormats));
        }
        if (characterSet != null) {
            hints.put(DecodeHintType.CHARACTER_SET, characterSet);
        }
        return hints;
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case MSG_AUTO_FOCUS:
                if (state == State.PREVIEW) {
                    requestAutoFocus();
                }
                break;
            case MSG_AUTO_FOCUS_DONE:
                // The next focus is asked for after a pause.
                if (state == State.PREVIEW) {
                    sendEmptyMessageDelayed(MSG_AUTO_FOCUS, AUTO_FOCUS_INTERVAL_MS);
                }
                break;
            case MSG_DECODE_SUCCEEDED:
                state = State.SUCCESS;
                fragment.handleDecode((Result) message.obj, null);
                break;
            case MSG_DECODE_FAILED:
                if (state == State.PREVIEW) {
                    requestPreviewFrame();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Stops scanning: no more frames are asked for and the decode thread ends.
     */
    public void quit() {
        state = State.DONE;
        Camera camera = CameraManager.get() == null ? null : CameraManager.get().getCamera();
        if (camera != null) {
            camera.setOneShotPreviewCallback(null);
        }
        if (CameraManager.get() != null) {
            CameraManager.get().getPreviewCallback().setHandler(null, 0);
            CameraManager.get().getAutoFocusCallback().setHandler(null, 0);
        }
        decodeHandler.removeCallbacksAndMessages(null);
        decodeThread.quit();
        removeCallbacksAndMessages(null);
    }

    private void restartPreviewAndDecode() {
        if (state == State.SUCCESS) {
            state = State.PREVIEW;
            requestPreviewFrame();
            requestAutoFocus();
            fragment.drawViewfinder();
        }
    }

    private void requestPreviewFrame() {
        Camera camera = CameraManager.get() == null ? null : CameraManager.get().getCamera();
        if (camera != null && CameraManager.get().isPreviewing()) {
            CameraManager.FrameCallback callback = CameraManager.get().getPreviewCallback();
            callback.setHandler(decodeHandler, MSG_DECODE);
            try {
                camera.setOneShotPreviewCallback(callback);
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
    }

    private void requestAutoFocus() {
        Camera camera = CameraManager.get() == null ? null : CameraManager.get().getCamera();
        if (camera != null && CameraManager.get().isPreviewing()) {
            CameraManager.FrameCallback callback = CameraManager.get().getAutoFocusCallback();
            callback.setHandler(this, MSG_AUTO_FOCUS_DONE);
            try {
                camera.autoFocus(callback);
            } catch (RuntimeException e) {
                // Cameras without auto focus: keep scanning at the fixed focus.
                callback.setHandler(null, 0);
            }
        }
    }

    /**
     * Decodes preview frames (NV21 data, luminance plane first) on the decode thread.
     */
    private static final class DecodeHandler extends Handler {

        private final CaptureActivityHandler resultHandler;
        private final MultiFormatReader reader = new MultiFormatReader();

        DecodeHandler(Looper looper, CaptureActivityHandler resultHandler, Map<DecodeHintType, Object> hints) {
            super(looper);
            this.resultHandler = resultHandler;
            reader.setHints(hints);
        }

        @Override
        public void handleMessage(Message message) {
            if (message.what != MSG_DECODE || !(message.obj instanceof byte[])) {
                return;
            }
            Result result = decode((byte[]) message.obj);
            if (result != null) {
                Message.obtain(resultHandler, MSG_DECODE_SUCCEEDED, result).sendToTarget();
            } else {
                Message.obtain(resultHandler, MSG_DECODE_FAILED).sendToTarget();
            }
        }

        private Result decode(byte[] data) {
            Camera camera = CameraManager.get() == null ? null : CameraManager.get().getCamera();
            if (camera == null) {
                return null;
            }
            Camera.Size size;
            try {
                size = camera.getParameters().getPreviewSize();
            } catch (RuntimeException e) {
                return null;
            }
            int width = size.width;
            int height = size.height;
            if (data.length < width * height) {
                return null;
            }
            try {
                PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false);
                Result result = decodeSource(source);
                // Preview frames are landscape; a portrait code is tried once more turned.
                return result != null ? result : decodeSource(rotate(data, width, height));
            } finally {
                reader.reset();
            }
        }

        private Result decodeSource(PlanarYUVLuminanceSource source) {
            try {
                return reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
            } catch (ReaderException e) {
                return null;
            } finally {
                reader.reset();
            }
        }

        private static PlanarYUVLuminanceSource rotate(byte[] data, int width, int height) {
            byte[] rotated = new byte[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    rotated[x * height + height - y - 1] = data[x + y * width];
                }
            }
            return new PlanarYUVLuminanceSource(rotated, height, width, 0, 0, height, width, false);
        }
    }
}
