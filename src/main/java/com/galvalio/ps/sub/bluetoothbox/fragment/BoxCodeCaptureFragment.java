/*
 * Runs a camera scanning screen for box codes. CameraManager is initialised in onCreate, the
 * camera opens once a preview surface exists (in onResume or surfaceCreated), and a
 * CaptureActivityHandler is built on it and exposed through getHandler. Results given to
 * handleDecode trigger a beep and vibration. The code is then either returned to the calling
 * activity with RESULT_OK when target is "_h5", or passed to BtBoxHelper.queryDevice. onPause
 * quits the handler and closes the camera driver; onDestroy shuts the timer, removes the surface
 * callback and releases the beep player.
 */
package com.galvalio.ps.sub.bluetoothbox.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;

import com.galvalio.o2o.base.fragment.FFBaseAsyncFragment;
import com.galvalio.ps.R;
import com.galvalio.ps.sub.bluetoothbox.decoding.CaptureActivityHandler;
import com.galvalio.ps.sub.bluetoothbox.decoding.InactivityTimer;
import com.galvalio.ps.sub.bluetoothbox.dialog.BusCardBtBoxDialog;
import com.galvalio.ps.sub.bluetoothbox.helper.BtBoxHelper;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.uuzuche.lib_zxing.camera.CameraManager;
import com.uuzuche.lib_zxing.view.ViewfinderView;

import java.io.IOException;
import java.util.Vector;

/**
 * 蓝牙盒子二维码扫描fragment
 */
public class BoxCodeCaptureFragment extends FFBaseAsyncFragment implements SurfaceHolder.Callback {

    /**
     * Null until initCamera succeeds, and reset to null in onPause after quit, so the next
     * initCamera builds a fresh handler.
     */
    private CaptureActivityHandler handler;

    private ViewfinderView viewfinderView;

    /**
     * The camera can be opened only against a live surface. onResume therefore opens at once when
     * this is true, or waits for surfaceCreated.
     */
    private boolean hasSurface;

    /**
     * decodeFormats and characterSet are reset to null on every onResume before reaching the
     * handler constructor.
     */
    private Vector<BarcodeFormat> decodeFormats;

    private String characterSet;

    private InactivityTimer inactivityTimer;

    private MediaPlayer mediaPlayer;

    private boolean playBeep;

    private boolean vibrate;

    private SurfaceView surfaceView;
    private SurfaceHolder surfaceHolder;

    /**
     * Set from CameraManager after openDriver. initCamera checks it to detect a failed open, and
     * surfaceDestroyed uses it to stop the preview.
     */
    private Camera camera;

    private BusCardBtBoxDialog busCardDialog;

    /**
     * "_target" from the arguments. newArguments sets it to "_h5", which hides the manual-input
     * button and makes handleDecode return the code to the caller.
     */
    private String target;

    @Override
    protected void onStartLoading() {

    }

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        viewfinderView = (ViewfinderView) mContentView.findViewById(R.id.viewfinder_view);
        surfaceView = (SurfaceView) mContentView.findViewById(R.id.preview_view);
        surfaceHolder = surfaceView.getHolder();
        hasSurface = false;
        inactivityTimer = new InactivityTimer(getActivity());
        busCardDialog = new BusCardBtBoxDialog();
        busCardDialog.setClickListener(new BusCardBtBoxDialog.DialogClickListener() {
            @Override
            public void onClick(BusCardBtBoxDialog dialog) {
                // After dismiss, getInputCode still reads the dialog's EditText reference. It is
                // null only if the dialog's init never ran.
                dialog.dismiss();
                BtBoxHelper.queryDevice(BoxCodeCaptureFragment.this , busCardDialog.getInputCode() , true);
            }
        });
        Button inputCode = (Button) mContentView.findViewById(R.id.inputCodeBtn);
        inputCode.setOnClickListener(new BoxCodeCaptureFragment$2(this));

        // In "_h5" mode a scan is the only path, and its result goes back to the caller in
        // handleDecode.
        if("_h5".equals(target)) {
            inputCode.setVisibility(View.GONE);
        }

    }

    @Override
    protected void onParseArgs(@NonNull Bundle arguments) {
        // Null when the bundle has no "_target", which keeps the scan-then-queryDevice path.
        this.target = arguments.getString("_target");
    }

    public static Bundle newArguments() {
        Bundle bundle = new Bundle();
        bundle.putString("_target" , "_h5");
        return bundle;
    }

    @Override
    protected int getTitleResId() {
        return R.string.scan;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_boxbluetooth_code_capture;
    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs in onCreate, ahead of every CameraManager.get() call in onResume, onPause and the
        // surface callbacks.
        CameraManager.init(getActivity().getApplication());
        hasSurface = false;
        inactivityTimer = new InactivityTimer(getActivity());
    }

    @Override
    public void onResume() {
        super.onResume();
        // With a surface already present the camera opens now. Otherwise this fragment registers
        // for surfaceCreated, which opens it later.
        if (hasSurface) {
            initCamera(surfaceHolder);
        } else {
            surfaceHolder.addCallback(this);
            surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        }
        decodeFormats = null;
        characterSet = null;
        playBeep = true;
        AudioManager audioService = (AudioManager) getActivity().getSystemService(Context.AUDIO_SERVICE);
        // The beep plays only in normal ringer mode. In silent or vibrate mode playBeep stays
        // false, so initBeepSound creates no player, while vibrate is still set true.
        if (audioService.getRingerMode() != AudioManager.RINGER_MODE_NORMAL) {
            playBeep = false;
        }
        initBeepSound();
        vibrate = true;
    }



    @Override
    public void onPause() {
        super.onPause();
        if (handler != null) {
            handler.quit();
            handler = null;
        }
        // Runs even when the handler was already null, so the driver is closed on every pause.
        CameraManager.get().closeDriver();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        inactivityTimer.shutdown();
        if (surfaceHolder != null) {
            surfaceHolder.removeCallback(this);
        }
        if (mediaPlayer != null) {
            try {
                mediaPlayer.release();
                mediaPlayer=null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        CameraManager.c = -1;
    }

    /**
     * Handles a scan result.
     */
    public void handleDecode(Result result, Bitmap barcode) {
        // Every result, including null or empty text, beeps and vibrates before the check.
        inactivityTimer.onActivity();
        playBeepAndVibrate();
        if(result == null || TextUtils.isEmpty(result.getText())) {
            BtBoxHelper.showToastRes(getActivity() , R.string.btbox_code_not_match , true);
        } else {
            if("_h5".equals(target)) {
                // The extracted code is stored on the activity's own launch intent under
                // "_scan_result" and returned as the result before finishing.
                getActivity().setResult(Activity.RESULT_OK , getActivity().getIntent().putExtra("_scan_result" ,
                        BtBoxHelper.extractQrCode(result.getText())));
                tryFinishActivity();
            } else {
                BtBoxHelper.queryDevice(BoxCodeCaptureFragment.this , BtBoxHelper.extractQrCode(result.getText()) , true);
            }
        }
    }

    private void initCamera(SurfaceHolder surfaceHolder) {
        try {
            CameraManager.get().openDriver(surfaceHolder);
            camera = CameraManager.get().getCamera();
        } catch (IOException ioe) {
            ioe.printStackTrace();
        } catch (RuntimeException e){
            e.printStackTrace();
        }
        // Both open failures are caught and logged, leaving camera null. The activity is finished
        // instead of starting a decode handler.
        if (camera == null) {
            tryFinishActivity();
        } else {
            if (handler == null) {
                handler = new CaptureActivityHandler(this, decodeFormats, characterSet, viewfinderView);
            }
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Guards against a repeated surfaceCreated opening the camera twice.
        if (!hasSurface) {
            hasSurface = true;
            initCamera(holder);
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Cleared first, so the next onResume registers for a new surface instead of opening
        // against this one.
        hasSurface = false;
        try {
            // Teardown runs only with a camera and CameraManager.get().isPreviewing() true. Any
            // exception is logged, never propagated.
            if(camera != null &&  CameraManager.get().isPreviewing()){
                if (!CameraManager.get().isUseOneShotPreviewCallback()) {
                    camera.setPreviewCallback(null);
                }
                // Both callbacks lose their handler and previewing is set false before stopPreview
                // is called.
                CameraManager.get().getPreviewCallback().setHandler(null, 0);
                CameraManager.get().getAutoFocusCallback().setHandler(null, 0);
                CameraManager.get().setPreviewing(false);
                if (CameraManager.get().getCamera()!=null) {
                    camera.stopPreview();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public Handler getHandler(){
        return  handler;
    }

    public void drawViewfinder(){
        viewfinderView.drawViewfinder();
    }

    private void initBeepSound() {
        // Created at most once, because only onDestroy releases it; later resumes reuse it.
        if (playBeep && mediaPlayer == null) {
            getActivity().setVolumeControlStream(AudioManager.STREAM_MUSIC);
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setOnCompletionListener(beepCompletionListener);
            AssetFileDescriptor file = getResources().openRawResourceFd(R.raw.beep);
            try {
                mediaPlayer.setDataSource(file.getFileDescriptor(), file.getStartOffset(), file.getLength());
                file.close();
                // VOLUME 0.10 on both channels plays the beep at a tenth of the stream's volume.
                mediaPlayer.setVolume(VOLUME, VOLUME);
                mediaPlayer.prepare();
            } catch (IOException e) {
                // A null player makes playBeepAndVibrate skip the beep, and the next onResume
                // tries again.
                mediaPlayer = null;
            }
        }
    }

    /**
     * Each decoded result vibrates for 200 ms when vibrate is true.
     */
    private static final long VIBRATE_DURATION = 200L;

    private void playBeepAndVibrate() {
        if (playBeep && mediaPlayer != null) {
            mediaPlayer.start();
        }
        if (vibrate) {
            Vibrator vibrator = (Vibrator) getActivity().getSystemService(Context.VIBRATOR_SERVICE);
            vibrator.vibrate(VIBRATE_DURATION);
        }
    }

    /**
     * When the beep has finished playing, rewind to queue up another one.
     */
    private static final  MediaPlayer.OnCompletionListener beepCompletionListener = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mediaPlayer) {
            mediaPlayer.seekTo(0);
        }
    };

    private static final float VOLUME = 0.10f;
}
