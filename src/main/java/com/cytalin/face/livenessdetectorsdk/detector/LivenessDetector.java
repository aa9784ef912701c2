/*
 * Owns one liveness detection session. init loads the native library, builds the process-wide
 * image config, unpacks the bundled model, starts the native session manager, and then starts a
 * FrameWorker thread and a pool for saving frames. doDetection is the producer side: it wraps each
 * camera buffer in an indexed, timestamped Frame and offers it to the FrameBuffer2. The worker is
 * constructed with this detector, whose public frameBuffer, sessionManager, handler and listener
 * fields it can reach. Every public method holds the same lock and checks state, so init must come
 * first, and uninit tears everything down so that init can run again.
 */
package com.cytalin.face.livenessdetectorsdk.detector;

import android.app.Activity;
import android.os.Handler;

import com.cytalin.face.livenessdetectorsdk.detector.config.DetectorConfig;
import com.cytalin.face.livenessdetectorsdk.detector.model.DetectionConfig;
import com.cytalin.face.livenessdetectorsdk.detector.model.DetectionParams;
import com.cytalin.face.livenessdetectorsdk.detector.model.Frame;
import com.cytalin.face.livenessdetectorsdk.detector.model.FrameBuffer2;
import com.cytalin.face.livenessdetectorsdk.worker.FrameSaveTask;
import com.cytalin.face.livenessdetectorsdk.worker.FrameWorker;
import com.cytalin.face.livenessdetectorsdk.utils.common.FileUtils;
import com.cytalin.face.livenessdetectorsdk.utils.common.LivenessLogger;
import com.cytalin.face.livenessdetectorsdk.utils.common.ModelUnzipper;
import com.cytalin.face.livenessdetectorsdk.nativecode.session_manager.NativeSession;
import com.cytalin.face.livenessdetectorsdk.nativecode.session_manager.NativeSessionConfig;
import com.cytalin.face.livenessdetectorsdk.nativecode.session_manager.liveness_session_manager_android_wrapperJNI;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class LivenessDetector {

  private Activity activity;
  public Handler handler;
  public LivenessResultListener listener;

  public FrameBuffer2 frameBuffer;

  public NativeSession sessionManager;

  private FrameWorker worker;
  private ExecutorService executor;

  private int frameWidth = 0;
  private int frameHeight = 0;

  /**
   * Guards state and the fields set by init, uninit and doDetection; each of the three methods
   * holds it for its whole check-and-update.
   */
  private Object lock = new Object();
  // 1000: 未初始化, 1001: 已初始化
  private int state = 1000;
  /**
   * Index for the next Frame. It counts every frame handed to the buffer, whether the offer
   * succeeds or not, and uninit never resets it.
   */
  private int frameCount = 0;

  /** 传给工作线程的内容标签 */
  private String contentTag = "";

  /**
   * 初始化LivenessDetection,初始化资源
   *
   * @param activity 绑定的activity
   * @param handler 绑定的handler
   * @param listener 绑定的listener
   * @param detectionParams 绑定的params
   */
  public void init(
      Activity activity,
      Handler handler,
      LivenessResultListener listener,
      DetectionParams detectionParams,
      DetectionConfig detectionConfig)
      throws Exception {
    // The state check comes first, so a second init fails even with valid arguments. The null
    // checks run before any field or native state is touched.
    synchronized (this.lock) {
      LivenessLogger.info("LivenessDetector", "[BEGIN] LivenessDetector::init");
      if (this.state == 1001) {
        throw new Exception("LivenessDetector 已初始化, 不再进行初始化操作");
      } else if (activity == null) {
        throw new IllegalArgumentException("Activity不能为空");
      } else if (handler == null) {
        throw new IllegalArgumentException("Handler不能为空");
      } else if (listener == null) {
        throw new IllegalArgumentException("LivenessResultListenerIf不能为空");
      }
      System.loadLibrary("facial_action");
      this.activity = activity;
      this.handler = handler;
      this.listener = listener;
      // If any later step throws, these fields stay assigned but state stays 1000, so a later init
      // can run and overwrite them.
      this.frameBuffer = new FrameBuffer2();
      this.contentTag = "custemer_content";

      // A null params argument falls back to defaults. It is only read when the static config has
      // not been built yet.
      if (detectionParams == null) {
        detectionParams = new DetectionParams(0.9F);
      }

      // Frame.sessionConfig is static and built only once per process; the controller
      // (imageConfig) and the worker (imageConfigForVerify) read the same config. Here frameWidth and
      // frameHeight are still 0. The real size is written in on the first doDetection call, and
      // later params never rebuild it.
      if (Frame.sessionConfig == null) {
        Frame.sessionConfig = Frame.imageConfig = Frame.imageConfigForVerify =
            new NativeSessionConfig(
                this.frameWidth,
                this.frameHeight,
                DetectorConfig.imageOrientation,
                DetectorConfig.imageFormat,
                detectionParams.minFaceSize,
                detectionParams.maxFaceSize,
                detectionParams.faceMargin,
                DetectorConfig.faceDetectMode,
                detectionParams.qualityThreshold);
      }

      if (detectionConfig == null) {
        detectionConfig = new DetectionConfig();
      }

      try {
        LivenessLogger.info("LivenessDetector", "[START] prepare model...");
        // Copies the raw resource to the model directory, overwriting any earlier copy since
        // append is false, and then unpacks it into modelFolder. An IOException is logged and
        // rethrown, which leaves state uninitialized.
        String modelPath = DetectorConfig.modelDirectory + "/cytalin_face_model.zip";
        String modelFolder = DetectorConfig.modelFolder;
        String packageName = this.activity.getPackageName();
        InputStream is0 =
            this.activity
                .getResources()
                .openRawResource(this.activity.getResources().getIdentifier("cytalin_face_model", "raw", packageName));
        OutputStream os0 = new FileOutputStream(new File(modelPath), false);
        FileUtils.copy(is0, os0);
        ModelUnzipper.unzip(modelPath, modelFolder);
      } catch (IOException e) {
        LivenessLogger.error("LivenessDetector", "无法加载资源文件，请检查sdcard是否有读写权限", e);
        throw e;
      }

      this.sessionManager = new NativeSession();
      NativeSession session = this.sessionManager;
      String configString = detectionConfig.toString();
      // detectionConfig reaches the native side as its toString text. Any nonzero return aborts
      // init before the worker or pool exist.
      int rv =
          liveness_session_manager_android_wrapperJNI.LivenessSessionManagerAndroidWrapper_Init(
              session.nativePtr, session, configString);
      if (rv != 0) {
        throw new Exception("Can't initialize session manager, rtn: " + rv);
      }

      // Removes the unpacked model only after the native init returned 0. Failures here are just
      // logged, so init still completes.
      try {
        File rawTemp = new File(DetectorConfig.modelFolder);
        FileUtils.deleteContents(rawTemp);
        rawTemp.delete();
        new File(DetectorConfig.modelArchivePath).delete();
      } catch (Exception e) {
        LivenessLogger.error("LivenessDetector", "", e);
      }

      // Save tasks run on this fixed pool of saveThreadCount threads, off the thread that calls
      // doDetection.
      this.executor = Executors.newFixedThreadPool(DetectorConfig.saveThreadCount);
      this.worker = new FrameWorker(this, this.contentTag);
      this.worker.start();

      // Set last, so state 1001 means every step above succeeded.
      this.state = 1001;
      LivenessLogger.info("LivenessDetector", "[END] LivenessDetector::init");
      return;
    }
  }

  /**
   * 释放内存资源
   *
   * @return 是否成功
   */
  public boolean uninit() throws Exception {
    synchronized (lock) {
      if (state == 1000) {
        throw new Exception("LivenessDetector 未初始化或已被析构, 无法进行析构");
      } else {
        if (this.worker != null) {
          this.worker.interrupt();
          try {
            // Waits at most 400 ms. If the worker has not ended by then, the reference is dropped
            // anyway and teardown continues.
            this.worker.join(400L);
            LivenessLogger.info("LivenessDetector", "[UNINIT] WorkerThread Ended.");
          } catch (InterruptedException e) {
            LivenessLogger.error("LivenessDetector", "InterruptedException at LivenessDetector::uninit", e);
          }

          this.worker = null;
        }
        if (this.sessionManager != null) {
          this.sessionManager.release();
          this.sessionManager = null;
        }
        if (this.frameBuffer != null) {
          FrameBuffer2 buffer = this.frameBuffer;
          if (buffer.frames != null) {
            // Clears the frames under the buffer's own lock object, so the clear cannot interleave
            // with other code synchronized on it.
            synchronized (buffer.lock) {
              try {
                buffer.frames.clear();
              } catch (NullPointerException e) {
                // ignored
              }
            }
          }
          this.frameBuffer = null;
        }
        if (this.executor != null) {
          // shutdownNow interrupts running save tasks and discards queued ones, so frames not yet
          // written are never saved.
          this.executor.shutdownNow();
          this.executor = null;
        }

        this.activity = null;
        this.listener = null;

        // frameWidth, frameHeight and frameCount are left as they are, so a later init on this
        // instance still requires the first frame size.
        this.state = 1000;
        LivenessLogger.info("LivenessDetector", "[END] LivenessDetector::uninit");
        return true;
      }
    }
  }

  /**
   * 执行检测任务
   *
   * @param data 图像数据
   * @param width 图像宽度
   * @param height 图像高度
   * @return 始终返回false
   */
  public boolean doDetection(byte[] data, int width, int height) throws Exception {
    synchronized (lock) {
      if (state == 1000) {
        throw new Exception("LivenessDetector 未初始化或已被析构, 无法进行检测");
      } else {
        LivenessLogger.debug(
            "LivenessDetector", "[BEGIN] LivenessDetector::doDetection, with width=" + width + ", height=" + height);
        // Both sizes being 0 marks the first call, and its size is written into the shared native
        // config. A first call of 0 by 0 leaves the size unset, so the next call fixes it instead.
        if (this.frameWidth == 0 && this.frameHeight == 0) {
          this.frameWidth = width;
          this.frameHeight = height;
          NativeSessionConfig config = Frame.sessionConfig;
          liveness_session_manager_android_wrapperJNI.ImageForVerifyConf_imgHeight_set(config.nativePtr, config, height);
          NativeSessionConfig config1 = Frame.sessionConfig;
          liveness_session_manager_android_wrapperJNI.ImageForVerifyConf_imgWidth_set(config1.nativePtr, config1, width);
        } else {
          // After that, every frame must match; for example, a 640x480 stream that switches to
          // 1280x720 throws here.
          if (this.frameWidth != width || this.frameHeight != height) {
            throw new IllegalArgumentException("图像宽高不应该改变");
          }
        }
        // Checked after the size is recorded, so a null or empty first frame still fixes the size
        // before throwing.
        if (data == null || data.length == 0) {
          throw new NullPointerException("yuv数据不能为空");
        }
        if (this.frameBuffer != null) {
          Frame frame = new Frame();
          frame.data = data;
          frame.timestamp = System.currentTimeMillis();
          frame.index = this.frameCount;
          ++this.frameCount;
          // The offer result picks the folder for a saved copy: frames_processed when accepted,
          // frames_dropped otherwise.
          boolean bufferResult = this.frameBuffer.offer(frame);
          if (DetectorConfig.saveFrames) {
            if (bufferResult) {
              LivenessLogger.debug("LivenessDetector", "[SAVE FRAME]-> Ready To Save Frame #" + frame.index);
              this.executor.submit(new FrameSaveTask(this.sessionManager, frame, "frames_processed"));
            } else {
              LivenessLogger.debug("LivenessDetector", "[SAVE FRAME]------> About To Drop Frame #" + frame.index);
              this.executor.submit(new FrameSaveTask(this.sessionManager, frame, "frames_dropped"));
            }
          }
        }
      }
    }
    // Logged outside the lock. The result is always false; detection outcomes do not come back
    // through this return.
    LivenessLogger.debug("LivenessDetector", "[END] LivenessDetector::doDetection");
    return false;
  }
}
