/*
 * Lazily created singleton that builds and configures an iFlytek SpeechRecognizer for Mandarin
 * Chinese dictation with punctuation. It keeps the most recently created recognizer, so stop acts
 * on that one. The native library is loaded when the class is initialized, before any recognizer
 * is made.
 */
package com.galvalio.o2o.business.laboratory.voiceaide.manager;

import com.iflytek.cloud.SpeechRecognizer;
import com.mirero.base.config.AppContextHolder;

/**
 * 语音识别Manager
 */

public class SpeechRecognizerManager {
    static {
        // Runs once at class initialization; if the library cannot be found, the class fails to
        // initialize and getInstance cannot be used.
        System.loadLibrary("msc");
    }

    /** 识别器 **/
    private SpeechRecognizer recognizer;


    /**
     * 单例Holder，使用静态内部类实现
     */
    private static class SpeechRecognizerHolder {
        static final SpeechRecognizerManager INSTANCE = new SpeechRecognizerManager();
    }

    public static SpeechRecognizerManager getInstance() {
        return SpeechRecognizerHolder.INSTANCE;
    }
    /**
     * 创建并配置SpeechRecognizer对象
     */
    public SpeechRecognizer createRecognizer() {
        // 创建语音识别对象
        recognizer = SpeechRecognizer.createRecognizer(AppContextHolder.getContext(), null);
        // 设置参数
        //应用领域
        recognizer.setParameter("domain", "iat");
        //语言
        recognizer.setParameter("language", "zh_cn");
        //方言
        recognizer.setParameter("accent", "mandarin");
        // Timeouts are in milliseconds: recording is capped at 60 seconds, with 4 seconds allowed
        // before speech starts and 2 seconds of trailing silence ending it.
        recognizer.setParameter("speech_timeout", "60000");
        //前端端点检测时长
        recognizer.setParameter("vad_bos", "4000");
        //后端静音控制时长
        recognizer.setParameter("vad_eos", "2000");
        // 设置听写结果是否带标点符号
        recognizer.setParameter("asr_ptt", "1");
        // Each call builds a new recognizer and replaces the stored one; earlier instances are no
        // longer reachable through stop.
        return recognizer;
    }

    /**
     * 停止录音
     */
    public void stop() {
        // Reads the field once so the null check and stopListening use the same instance; before
        // createRecognizer runs, stop does nothing.
        SpeechRecognizer speechRecognizer = recognizer;
        if(speechRecognizer != null ) {
            speechRecognizer.stopListening();
        }
    }

}
