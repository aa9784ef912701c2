/*
 * Lazily created singleton that speaks MessageReceiveModel text through a cloud iFlytek
 * SpeechSynthesizer, one item at a time from a FIFO queue. init must run first, because every
 * other method uses synthesizer. enqueue appends and starts playback if idle, and the completion
 * listener stops the current item and starts the next, chaining through the queue. speak treats a
 * repeat request for the message already playing as a stop. It mirrors playback state onto each
 * model through setPlaying.
 */
package com.galvalio.o2o.business.laboratory.voiceaide.manager;

import android.os.Environment;
import android.text.TextUtils;

import com.galvalio.o2o.business.laboratory.voiceaide.mvc.model.MessageReceiveModel;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechSynthesizer;
import com.iflytek.cloud.SynthesizerListener;
import com.mirero.base.config.AppContextHolder;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.NetworkUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.galvalio.laboratory.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 语音小助手语音管理器
 */

public class VoiceAideManager {

    /**
     * Assigned only by init and destroyed by release without being cleared, so init must run again
     * before reuse.
     */
    private SpeechSynthesizer synthesizer;
    /** 播放语音队列 **/
    private List<MessageReceiveModel> queue = new ArrayList<>();
    /** 是否正在播放 **/
    private volatile boolean playing = false;
    /** 当前播放的语音内容 **/
    private MessageReceiveModel currentMessage;

    /** 初始发音人 **/
    private String voiceName = "xiaoyan";

    /**
     * A nonzero error code only shows a toast; nothing is retried and later calls still use the
     * synthesizer.
     */
    private InitListener initListener = new InitListener() {

        @Override
        public void onInit(int errcode) {
            if (errcode != 0) {
                ToastUtils2.show("初始化失败,错误码：" + errcode);
            }
        }
    };

    /**
     * 单例Holder，使用静态内部类实现
     */
    private static class VoicePlayerHolder {
        static final VoiceAideManager INSTANCE = new VoiceAideManager();
    }

    public static VoiceAideManager getInstance() {
        return VoicePlayerHolder.INSTANCE;
    }

    public void init() {
        synthesizer = SpeechSynthesizer.createSynthesizer(AppContextHolder.getContext(), initListener);
        configureSynthesizer();
    }

    /**
     * An empty name resets the voice to xiaoyan. Otherwise the reply sample is spoken with the new
     * voice, and voice_name is then set back to this.voiceName. Only isFirstSet makes the new name
     * persistent; for example, with the stored voice xiaoyan and isFirstSet false, the sample
     * starts with the new voice and the setting returns to xiaoyan.
     */
    public void setVoice(String voiceName, final String replyMimic, boolean isFirstSet) {
        if(TextUtils.isEmpty(voiceName)) {
            synthesizer.setParameter("voice_name", "xiaoyan");
        } else {
            synthesizer.setParameter("voice_name", voiceName);
            if(!TextUtils.isEmpty(replyMimic)) {
                MessageReceiveModel model = new MessageReceiveModel(replyMimic, replyMimic);
                speak(model);
            }
            if(isFirstSet) {
                this.voiceName = voiceName;
            }
            synthesizer.setParameter("voice_name", this.voiceName);
        }
    }

    /** 添加一条待播放语音 **/
    public void enqueue(MessageReceiveModel voiceMessage) {
        // Locks on the class object, the same lock playNext uses, so appending and dequeuing do
        // not interleave.
        synchronized (VoiceAideManager.class) {
            queue.add(voiceMessage);
            playNext();
        }
    }

    /** 强制停止队列里的数据 立即播放 **/
    public void playImmediately(MessageReceiveModel voiceMessage) {
        // Drops pending items, then speaks this one, interrupting any other message; if this exact
        // message is already playing, speak stops it instead.
        queue.clear();
        speak(voiceMessage);
    }

    /** 朗读文字：语音合成 **/
    synchronized private void  speak(MessageReceiveModel message) {
        // Null or empty content is ignored without touching the current playback.
        if(message == null || TextUtils.isEmpty(message.getVoiceContent())) {
            return;
        }
        //已经在播放且是同一个条目，认为是用户点击停止播放
        if(playing) {
            // Compares by reference, so only the same model object counts as a stop request; an
            // equal but different object switches playback.
            if(currentMessage == message) {
                stopCurrent();
                return;
            } else {
                //已经在播放，切换语音
                stopCurrent();
            }
        }
        // The flag is set before synthesis starts, so playNext will not begin another item while
        // this one runs.
        playing = true;
        currentMessage = message;
        currentMessage.setPlaying(true);
        if(NetworkUtils.isNetworkAvailable()) {
            synthesizer.startSpeaking(currentMessage.getVoiceContent(), completeListener);
        } else {
            // Without a network, the item is abandoned and the queue is not advanced; remaining
            // items wait for the next enqueue.
            ToastUtils2.show(R.string.voice_aide_network_error);
            //没有网络则停止播放
            stopCurrent();
        }
    }

    /** 播放下一条数据 **/
    private void playNext() {
        synchronized (VoiceAideManager.class) {
            // Returns while something is playing or nothing is queued; otherwise it removes and
            // speaks the oldest item.
            if (playing == true || CollectionUtils.isEmpty(queue)) {
                return;
            }
            speak(queue.remove(0));
        }
    }

    private SynthesizerListener completeListener = new SynthesizerListener() {

        @Override
        public void onCompleted(SpeechError error) {
            // Runs on success and on error alike, so a failed item still lets the queue move on.
            stopCurrent();
            //播放下一个
            playNext();
        }
    };

    /** 配置语音合成器 **/
    private void configureSynthesizer() {
        // 清空参数
        synthesizer.setParameter("params", null);
        // 根据合成引擎设置相应参数(云端合成 VS 本地合成)
        synthesizer.setParameter("engine_type", "cloud");
        // 设置在线合成发音人
        synthesizer.setParameter("voice_name", "xiaoyan");

        // 设置合成语速
        synthesizer.setParameter("speed", "50");

        // 设置合成音调
        synthesizer.setParameter("pitch", "50");

        // 设置合成音量
        synthesizer.setParameter("volume", "50");

        // 设置播放器音频流类型
        synthesizer.setParameter("stream_type", "3");

        // 设置播放合成音频打断音乐播放
        synthesizer.setParameter("request_audio_focus", "true");

        // 设置音频格式及保存路径
        synthesizer.setParameter("audio_format", "wav");
        // Synthesized audio is also written as WAV to a fixed file under external storage.
        synthesizer.setParameter("tts_audio_path", Environment.getExternalStorageDirectory() + "/msc/tts.wav");
    }

    /**
     * Stops the current item before emptying the queue; playNext would not start anything anyway
     * with the queue empty.
     */
    public void stopAndClear() {
        stopCurrent();
        queue.clear();
    }

    /**
     * Resets the flag and the model's playing indicator before telling the synthesizer to stop.
     */
    private void stopCurrent() {
        playing = false;
        if(currentMessage != null) {
            currentMessage.setPlaying(false);
            currentMessage = null;
        }
        synthesizer.stopSpeaking();
    }

    public void release() {
        stopCurrent();
        synthesizer.destroy();
    }

}
