/*
 * Wraps a Baidu speech EventManager for wake-word detection as a single app-wide instance. init
 * creates the manager and registers this object for its events. startWakeUp and stopWakeUp send
 * the start and stop commands. release stops detection, unregisters and drops the manager, after
 * which start and stop do nothing until init runs again. onEvent sorts engine events by name,
 * parses data and error payloads into WakeUpResult, and calls whichever listener is set, skipping
 * null ones.
 */
package com.galvalio.o2o.business.laboratory.wakeup;

import android.content.Context;
import android.util.Log;

import com.baidu.speech.EventListener;
import com.baidu.speech.EventManager;
import com.baidu.speech.EventManagerFactory;
import com.baidu.speech.utils.LogUtil;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.base.config.AppContextHolder;
import com.mirero.log.WdLog;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 百度语音集成的助手功能
 */
@NBSInstrumented
public class WakeUpHelper implements EventListener {
    
    /**
     * The instance is built on the first getInstance call; JVM class initialization keeps this to
     * one instance across threads.
     */
    private static class SingletonHolder {
        private static WakeUpHelper instance = new WakeUpHelper();
    }

    private EventManager eventManager;

    private ExitListener exitListener;

    private ErrorListener errorListener;

    private ShutdownFirstRideClickClosure dataListener;

    private AudioDataListener audioListener;

    private WakeUpHelper() {
        // Debug builds turn on verbose SDK logging before any manager exists.
        if (AppContextHolder.isDebug()) {
            LogUtil.setLogLevel(Log.VERBOSE);
            com.baidu.speech.core.LogUtil.DEBUG = true;
        }
    }

    public static WakeUpHelper getInstance() {
        return SingletonHolder.instance;
    }

    public void setDataListener(ShutdownFirstRideClickClosure dataListener) {
        this.dataListener = dataListener;
    }

    public void setErrorListener(ErrorListener errorListener) {
        this.errorListener = errorListener;
    }
    
    public void init(Context context){
        // Must run before startWakeUp; until then start and stop return without effect.
        eventManager = EventManagerFactory.create(context, "wp");
        eventManager.registerListener(this);
    }
    
    public void release(){
        if (eventManager != null) {
            stopWakeUp();
            eventManager.unregisterListener(this);
            eventManager = null;
        }
    }
    

    public void startWakeUp() {
        if (eventManager != null) {
            // Volume callbacks are turned off, and the wake-word model file is loaded from the
            // app's assets.
            Map<String, Object> params = new LinkedHashMap<>();
            params.put("accept-audio-volume", false);
            params.put("kws-file", "assets:///WakeUp.bin");
            JSONObject json = new JSONObject(params);
            String jsondata = json.toString();
            
            // Start carries only the JSON parameters, with no byte payload, so the data is null
            // and the offset and length are 0.
            eventManager.send("wp.start", jsondata, null, 0, 0);
            WdLog.print("输入参数：" + jsondata);
        }
    }

    public void stopWakeUp() {
        if (eventManager != null) {
            eventManager.send("wp.stop", null, null, 0, 0);
        }
    }

    @Override
    public void onEvent(String name, String params, byte[] data, int offset, int length) {
        WdLog.printWithTag("BaiduWakeUpHelper", "wakeup name:" + name + "; params:" + params);
        // 回调
        if ("wp.data".equals(name)) {
            // A wp.data event can still carry an error code, so hasError decides whether the error
            // listener or the data listener is called.
            WakeUpResult result = WakeUpResult.parse(name, params);
            int errorCode = result.getErrorCode();
            if (result.hasError()) {
                if (errorListener != null) {
                    errorListener.onError(errorCode, WakeUpErrors.getErrorMessage(errorCode), result);
                }
            } else {
                String word = result.getWord();
                if (dataListener != null) {
                    dataListener.onData(word, result);
                }
            }
        } else if ("wp.error".equals(name)) {
            WakeUpResult result = WakeUpResult.parse(name, params);
            int errorCode = result.getErrorCode();
            // A wp.error event whose parsed result has no error flag is ignored.
            if (result.hasError()) {
                if (errorListener != null) {
                    errorListener.onError(errorCode, WakeUpErrors.getErrorMessage(errorCode), result);
                }
            }
        } else if ("wp.exit".equals(name)) {
            if (exitListener != null) {
                exitListener.onExit();
            }
        } else if ("wp.audio".equals(name)) {
            // The audio bytes are in data from offset for length bytes and are passed on
            // unchanged.
            if (audioListener != null) {
                audioListener.onAudioData(data, offset, length);
            }
        }
    }
}
