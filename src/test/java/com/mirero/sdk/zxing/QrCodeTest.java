package com.mirero.sdk.zxing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import android.content.Intent;

import com.galvalio.movie.activity.MovieQRCodeActivity;
import com.mirero.sdk.zxing.widget.QRCodeView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

/**
 * A QR code is made and read: the ticket code screen (MovieQRCodeActivity) draws its code with the
 * program's QRCodeView, and the program's scanner (CaptureActivity, fed camera preview frames
 * through Robolectric's camera) reads the same text back and reports it once. The movie link
 * router opens that screen. (The older app's KTV and coupon screens need its own application,
 * MainApp, which the manifest does not start.)
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class QrCodeTest {

    private final List<String> scanned = new ArrayList<String>();

    @Test
    public void codeScreenCodeIsScannedBackOnce() {
        Bitmap code = drawnCode("KTV-20261214-0042");

        CaptureActivity scanner = startScanner();
        Camera camera = ReflectionHelpers.getField(scanner, "mCamera");
        showFrames(scanner, camera, code, 2);

        assertEquals("[KTV-20261214-0042 QR_CODE]", scanned.toString());
        assertTrue(shadowOf(camera).isReleased());
    }

    @Test
    public void emptyCodeClearsTheDrawnCode() {
        QRCodeView view = codeScreen("A1");
        assertNotNull(view.getDrawable());

        view.setCode("");

        assertNull(view.getDrawable());
    }

    @Test
    public void frameWithoutCodeKeepsScanning() {
        Bitmap blank = Bitmap.createBitmap(200, 200, Bitmap.Config.RGB_565);
        blank.eraseColor(Color.WHITE);
        CaptureActivity scanner = startScanner();
        Camera camera = ReflectionHelpers.getField(scanner, "mCamera");

        showFrames(scanner, camera, blank, 1);

        assertTrue(scanned.isEmpty());
        assertFalse(shadowOf(camera).isReleased());

        showFrames(scanner, camera, drawnCode("B-7"), 1);
        assertEquals("[B-7 QR_CODE]", scanned.toString());
    }

    /** The code the code screen draws. */
    private Bitmap drawnCode(String code) {
        return ((BitmapDrawable) codeScreen(code).getDrawable()).getBitmap();
    }

    /** The code screen opened for a code, laid out. */
    private QRCodeView codeScreen(String code) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MovieQRCodeActivity.class)
                .putExtra(MovieQRCodeActivity.EXTRA_QR_CODE, code);
        MovieQRCodeActivity activity = Robolectric.buildActivity(MovieQRCodeActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return find(activity.getWindow().getDecorView());
    }

    private static QRCodeView find(View view) {
        if (view instanceof QRCodeView) {
            return (QRCodeView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                QRCodeView found = find(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private CaptureActivity startScanner() {
        FragmentActivity host = Robolectric.setupActivity(FragmentActivity.class);
        CaptureActivity scanner = new CaptureActivity();
        scanner.setCaptureActivityOfResult(new CaptureActivityOfResult() {
            @Override
            public void getScanCodeResult(String code, long time, String format) {
                scanned.add(code + " " + format);
            }
        });
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, scanner).commitNow();
        SurfaceView surface = (SurfaceView) scanner.getView();
        for (SurfaceHolder.Callback callback : shadowOf(surface).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(surface.getHolder());
        }
        shadowOf(Looper.getMainLooper()).idle();
        return scanner;
    }

    /** NV21 preview frames of the picture, as the camera hands them over, decoded to the end. */
    private void showFrames(CaptureActivity scanner, Camera camera, Bitmap picture, int count) {
        int width = picture.getWidth();
        int height = picture.getHeight();
        Camera.Parameters parameters = camera.getParameters();
        parameters.setPreviewSize(width, height);
        camera.setParameters(parameters);
        byte[] frame = new byte[width * height * 3 / 2];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int pixel = picture.getPixel(x, y);
                frame[y * width + x] = (byte) ((Color.red(pixel) + Color.green(pixel) + Color.blue(pixel)) / 3);
            }
        }
        for (int i = 0; i < count; i++) {
            shadowOf(camera).invokePreviewCallback(frame);
        }
        Handler decodeHandler = ReflectionHelpers.getField(scanner, "mDecodeHandler");
        shadowOf(decodeHandler.getLooper()).idle();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
