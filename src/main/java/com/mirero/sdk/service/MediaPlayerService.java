package com.mirero.sdk.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.AudioManager.OnAudioFocusChangeListener;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnBufferingUpdateListener;
import android.media.MediaPlayer.OnCompletionListener;
import android.media.MediaPlayer.OnErrorListener;
import android.media.MediaPlayer.OnPreparedListener;
import android.media.MediaPlayer.OnSeekCompleteListener;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.net.wifi.WifiManager.WifiLock;
import android.os.Environment;
import android.os.IBinder;
import android.os.PowerManager;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.mirero.sdk.log.WLog;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.locks.ReentrantLock;

public class MediaPlayerService extends Service implements OnCompletionListener, 
    OnPreparedListener, OnErrorListener, OnSeekCompleteListener,
    OnAudioFocusChangeListener, OnBufferingUpdateListener {
    
    public static final String ACTION_TOGGLE_PLAYBACK = "com.mirero.app.ktv.player.action.TOGGLE_PLAYBACK";
    public static final String ACTION_PLAY = "com.mirero.app.ktv.player.action.PLAY";
    public static final String ACTION_PAUSE = "com.mirero.app.ktv.player.action.PAUSE";
    public static final String ACTION_STOP = "com.mirero.app.ktv.player.action.STOP";
    public static final String ACTION_SEEK = "com.mirero.app.ktv.player.action.SEEK";
    public static final String ACTION_PLAY_STATECHANGED = "com.mirero.app.ktv.player.action.PLAY_STATECHANGED";
    public static final String ACTION_PLAY_COMPLETED = "com.mirero.app.ktv.player.action.PLAY_COMPLETED";
    public static final String ACTION_PLAY_ERROR = "com.mirero.app.ktv.player.action.PLAY_ERROR";
    public static final String ACTION_PLAYING = "com.mirero.app.ktv.player.action.PLAYING";
    public static final String ACTION_VIEW = "com.mirero.app.ktv.player.action.VIEW";
    
    public static final String EXTRA_IN_URI = "uri";
    public static final String EXTRA_IN_TITLE = "title";
    public static final String EXTRA_STATE = "state";
    public static final String EXTRA_POSITION = "position";
    public static final String EXTRA_DURATION = "duration";
    public static final String EXTRA_BUFFERED = "buffered";
    
    /** Notification ID */
    final int NOTIFICATION_ID = 1;
    
    private static final String PROTOCOL_HTTP = "http";
    private static final String PROTOCOL_HTTPS = "https";
    private static final String PROTOCOL_FTP = "ftp";
    private static final String PROTOCOL_FILE = "file";
    private static final String PROTOCOL_ASSETS = "assets";
    private static final String PROTOCOL_RAW = "raw";
    
    private static State mState = State.Stopped;
    private static int mStatusTextId = 0;
    private static int mContextTextId = 0;
    private static int mIconDrawableId = 0;
    private static String mReviewAction = ACTION_VIEW;
    
    NotificationManager mNotificationManager;
    LocalBroadcastManager mLocalBroadcastManager;
 
    MediaPlayer mPlayer = null;
    AudioManager mAudioManager;
    WifiLock mWifiLock;    
    ComponentName mMediaButtonReceiverComponent;
    Notification mNotification = null;
    
    PlayingThread mPlayingThread;
    
    public enum State {
        Stopped,
        Preparing,
        Playing,
        Paused
    };
    
    int mAudioFocusState = -1;
    public final static float DUCK_VOLUME = 0.1f;
    
    String mSongTitle = "";
    String mSongUrl = "";
    boolean mIsStreaming = false;
    boolean mStartPlayingAfterRetrieve = false;
    boolean isPlayerInitialized = false;
    int mBufferedPercent = 0;
    
    int mCurrPlayPos = 0;

    boolean mIsAutoPaused = false;
    
    public static void setStatusTextId(int textId) {
        MediaPlayerService.mStatusTextId = textId;
    }
    
    public static void setContextTextId(int textId) {
        MediaPlayerService.mContextTextId = textId;
    }
    
    public static void seticonDrawableId(int drawableId) {
        MediaPlayerService.mIconDrawableId = drawableId;
    }
    
    public static void setReviewAction(String action) {
        MediaPlayerService.mReviewAction = action;
    }
    
    public static State getPlayState() {
        return mState;
    }
    
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
    
    void createMediaPlayerIfNeeded() {
        mBufferedPercent = 0;
        
        if (null == mPlayer) {
            mPlayer = new MediaPlayer();

            // Make sure the media player will acquire a wake-lock while
            // playing. If we don't do that, the CPU might go to sleep while the
            // song is playing, causing playback to stop.
            mPlayer.setWakeMode(getApplicationContext(), PowerManager.PARTIAL_WAKE_LOCK);

            // we want the media player to notify us when it's ready preparing, and when it's done
            // playing:
            mPlayer.setOnPreparedListener(this);
            mPlayer.setOnCompletionListener(this);
            mPlayer.setOnErrorListener(this);
            mPlayer.setOnSeekCompleteListener(this);
            mPlayer.setOnBufferingUpdateListener(this);
        }
        else {
            mPlayer.reset();
            isPlayerInitialized = false;
        }
    }
    
    void configAndStartMediaPlayer() {
        if (mAudioFocusState == AudioManager.AUDIOFOCUS_LOSS || mAudioFocusState == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) {
            // If we don't have audio focus and can't duck, we have to pause, even if mState
            // is State.Playing. But we stay in the Playing state so that we know we have to resume
            // playback once we get the focus back.
            if (mPlayer.isPlaying())
                mPlayer.pause();

            return;
        }
        else if (mAudioFocusState == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK) {
            mPlayer.setVolume(DUCK_VOLUME, DUCK_VOLUME); // we'll be relatively quiet
        }
        else {
            mPlayer.setVolume(1.0f, 1.0f); // we can be loud
        }
            
        if (!mPlayer.isPlaying()) {
            mPlayer.start();
            
            if (mPlayingThread != null) {
                mPlayingThread.setStoped(true);
            }
            
            mPlayingThread = new PlayingThread();
            mPlayingThread.start();
        }
        
        if (!TextUtils.isEmpty(mSongUrl)) {
            Uri uri = Uri.parse(mSongUrl);
            String path = uri.getPath();
            File sdcard = Environment.getExternalStorageDirectory();
            if (path != null && path.startsWith(sdcard.getPath())) {
                mBufferedPercent = 100;//file on sdcard, no buffer on local
            }
        }
    }
    
    class PlayingThread extends Thread {
        private boolean stop = false;
        
        public void setStoped(boolean stop) {
            lock.lock();
            this.stop = stop;
            lock.unlock();
        }
        
        @Override
        public void run() {
            super.run();
            
            while (true) {
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

                lock.lock();
                try {
                    if (stop || mState == MediaPlayerService.State.Stopped) {
                        break;
                    }

                    Intent intent = new Intent(ACTION_PLAYING);
                    intent.putExtra(EXTRA_POSITION, position());
                    intent.putExtra(EXTRA_DURATION, duration());
                    intent.putExtra(EXTRA_BUFFERED, mBufferedPercent);
                    mLocalBroadcastManager.sendBroadcast(intent);
                } finally {
                    lock.unlock();
                }
            }
        }
    }

    // guards the playing thread's stop flag and its progress broadcasts
    private final ReentrantLock lock = new ReentrantLock();

    void relaxResources(boolean releaseMediaPlayer) {
        // stop being a foreground service
        stopForeground(true);

        // stop and release the media player, if it's available
        if (releaseMediaPlayer && null != mPlayer) {
            mPlayer.reset();
            mPlayer.release();
            mPlayer = null;
            isPlayerInitialized = false;
        }
        
        // we can also release the Wifi lock, if we're holding it
        if (mWifiLock.isHeld())
            mWifiLock.release();
        
    }

    void play() {
        mState = State.Stopped;
        relaxResources(false);

        try {
            if (null == mSongUrl || 0 == mSongUrl.length())
                throw new IOException();
            
            Uri uri = Uri.parse(mSongUrl);
            String protocol = uri.getScheme();
            if (PROTOCOL_HTTP.equals(protocol) | PROTOCOL_HTTPS.equals(protocol) | PROTOCOL_FTP.equals(protocol)) {
                mIsStreaming = true; // playing a remote song
            }
            else if (PROTOCOL_FILE.equals(protocol)) {
                mIsStreaming = false;
            }
            else if (PROTOCOL_ASSETS.equals(protocol)) {
                mIsStreaming = false;
            }
            else if (PROTOCOL_RAW.equals(protocol)) {
                mIsStreaming = false;
            }
            else {
                mIsStreaming = false;
            }
            
            createMediaPlayerIfNeeded();

            mPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mPlayer.setDataSource(uri.toString());
            isPlayerInitialized = true;

            mState = State.Preparing;
            setUpAsForeground();

            // starts preparing the media player in the background. When it's done, it will call
            // our OnPreparedListener (that is, the onPrepared() method on this class, since
            // we set the listener to 'this').
            mPlayer.prepareAsync();
            
            notifyPlayState();
            
            // If we are streaming from the internet, we want to hold a Wifi lock, which prevents
            // the Wifi radio from going to sleep while the song is playing. If, on the other hand,
            // we are *not* streaming, we want to release the lock if we were holding it before.
            if (mIsStreaming)
                mWifiLock.acquire();
            else if (mWifiLock.isHeld())
                mWifiLock.release();
        }
        catch (IOException ex) {
            WLog.e(MediaPlayerService.class, "IOException playing song: " + ex.getMessage());
            ex.printStackTrace();
            mLocalBroadcastManager.sendBroadcast(new Intent(ACTION_PLAY_ERROR).putExtra(EXTRA_IN_URI, mSongUrl));
        }
    }
    
    @Override
    public void onCreate() {
        WLog.i(MediaPlayerService.class, "debug: Creating service");

        // Create the Wifi lock (this does not acquire the lock, this just creates it)
        mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        mAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        mMediaButtonReceiverComponent = new ComponentName(getApplicationContext(), 
                MusicIntentReceiver.class);
        mWifiLock = ((WifiManager) getSystemService(Context.WIFI_SERVICE))
                .createWifiLock(WifiManager.WIFI_MODE_FULL, "mylock");
        mLocalBroadcastManager = LocalBroadcastManager.getInstance(this);
    }
    
    @Override
    public void onDestroy() {
        mState = State.Stopped;
        if (mPlayingThread != null) {
            mPlayingThread.setStoped(true);
        }
        relaxResources(true);
        giveUpAudioFocus();
    }

    
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        String action = intent.getAction();
        if (action.equals(ACTION_TOGGLE_PLAYBACK)) processTogglePlaybackRequest();
        else if (action.equals(ACTION_PLAY)) {
            String new_url = intent.getStringExtra(EXTRA_IN_URI);
            String new_title = intent.getStringExtra(EXTRA_IN_TITLE);
            if (new_url != null && new_title != null) {
                mSongUrl = new_url;
                mSongTitle = new_title;
            }
            processPlayRequest();
        }
        else if (action.equals(ACTION_PAUSE)) processPauseRequest();
        else if (action.equals(ACTION_STOP)) processStopRequest();
        else if (action.equals(ACTION_SEEK)) {
            int pos = intent.getIntExtra(EXTRA_POSITION, 0);
            processSeekRequest(pos);
        }
        
        mIsAutoPaused = false;
        
        return START_NOT_STICKY; // Means we started the service, but don't want it to
                                 // restart in case it's killed.
    }

    void processTogglePlaybackRequest() {
        if (mState == State.Paused || mState == State.Stopped) {
            processPlayRequest();
        }
        else {
            processPauseRequest();
        }
        
        mIsAutoPaused = false;
    }
    
    void processPlayRequest() {
        if (mState == State.Preparing) {
            // If we are still preparing (i.e, connecting) we just set the flag, then return.
            mStartPlayingAfterRetrieve = true;
            return;
        }
        
        if (!tryToGainAudioFocus()) {
            return;
        }
        
        if (mState == State.Stopped) {
            // If we're stopped, just go ahead and start playing
            mStartPlayingAfterRetrieve = true;
            play();
        }
        else if (mState == State.Paused) {
            // If we're paused, just continue playback and restore the 'foreground service' state.
            mState = State.Playing;
            setUpAsForeground();
            configAndStartMediaPlayer();
            notifyPlayState();
        }       
    }
    
    void processPauseRequest() {
        if (mState == State.Preparing) {
            // If we are preparing, there's nothing to pause at the moment, we only clear the flag.
            mStartPlayingAfterRetrieve = false;
            return;
        }

        if (mState == State.Playing) {
            // Pause media player and cancel the 'foreground service' state.
            mState = State.Paused;
            mPlayer.pause();
            relaxResources(false); // while paused, we always retain the MediaPlayer
            notifyPlayState();
        }
    }
    
    void processSeekRequest(int pos) {
        if (null != mPlayer && isPlayerInitialized) {
            mPlayer.seekTo(pos);
        }
    }
    
    void processStopRequest() {
        processStopRequest(false);
    }

    void processStopRequest(boolean force) {
        if (mState == State.Playing || mState == State.Paused || mState == State.Preparing || force) {
            mState = State.Stopped;

            if (mPlayingThread != null) {
                mPlayingThread.setStoped(true);
            }
            
            // Let go of all resources...
            relaxResources(true);
            giveUpAudioFocus();

            // Service is being killed, so make sure we release our resources
            stopSelf();
            
            notifyPlayState();
        }
    }
    
    @Override
    public void onSeekComplete(MediaPlayer mp) {

    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        WLog.e(MediaPlayer.class, "Error: what=" + String.valueOf(what) + ", extra=" + String.valueOf(extra));
        
        mState = State.Stopped;
        relaxResources(true);
        giveUpAudioFocus();
        
        mLocalBroadcastManager.sendBroadcast(new Intent(ACTION_PLAY_ERROR).putExtra(EXTRA_IN_URI, mSongUrl));
        
        return true; // true indicates we handled the error
    }
    
    @Override
    public void onPrepared(MediaPlayer mp) {
        // The media player is done preparing. That means we can start playing if we
        // have audio focus.
        if (!mStartPlayingAfterRetrieve) {
            mState = State.Paused;
            notifyPlayState();
            return;
        }
        mState = State.Playing;
        updateNotification();
        configAndStartMediaPlayer();
        notifyPlayState();
    }    
    
    @Override
    public void onCompletion(MediaPlayer mp) {
        // The media player finished playing the current song, so we stop and
        // notify the listeners.
        mState = State.Stopped;
        mLocalBroadcastManager.sendBroadcast(new Intent(ACTION_PLAY_COMPLETED));
        notifyPlayState();
        stopSelf();
    }
    
    @Override
    public void onAudioFocusChange(int focusChange) {
        mAudioFocusState = focusChange;
        if (focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) {
            // We have lost focus for a while, so we pause the playback.
            if (mState == State.Playing || mState == State.Preparing) {
                mIsAutoPaused = true;
            }
            processPauseRequest();
        }
        else if (focusChange == AudioManager.AUDIOFOCUS_LOSS) {
            // We have lost focus. Stop playback and release media player.
            processStopRequest();
        }
        else if (focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK) {
            // We have lost focus but may keep playing:
            if (mState == State.Playing || mState == State.Preparing) {
                mIsAutoPaused = true;
            }
            if (mIsAutoPaused) {
                configAndStartMediaPlayer();
            }
        }
        else if (focusChange == AudioManager.AUDIOFOCUS_GAIN) {
            // We have gained focus:
            if (mIsAutoPaused) {
                processPlayRequest();
                if (mState == State.Playing) configAndStartMediaPlayer();
            }
        }
    }
    
    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
        mBufferedPercent = percent;
    }
    
    void updateNotification() {
        if (mContextTextId > 0 && mStatusTextId > 0 && mReviewAction != null) {
            PendingIntent pi = PendingIntent.getActivity(getApplicationContext(), 0,
                    new Intent(mReviewAction), PendingIntent.FLAG_UPDATE_CURRENT);
            mNotification.setLatestEventInfo(getApplicationContext(), getString(mContextTextId), getString(mStatusTextId) + mSongTitle, pi);
            mNotificationManager.notify(NOTIFICATION_ID, mNotification);
        }
    }

    void setUpAsForeground() {
        if (mContextTextId > 0 && mStatusTextId > 0 && mReviewAction != null) {
            String text = getString(mStatusTextId) + mSongTitle;
            PendingIntent pi = PendingIntent.getActivity(getApplicationContext(), 0, 
                    new Intent(mReviewAction), PendingIntent.FLAG_UPDATE_CURRENT);
            mNotification = new Notification();
            mNotification.tickerText = text;
            if (mIconDrawableId > 0) {
                mNotification.icon = mIconDrawableId;
            }
            mNotification.flags |= Notification.FLAG_ONGOING_EVENT;
            mNotification.setLatestEventInfo(getApplicationContext(), getString(mContextTextId), text, pi);
            startForeground(NOTIFICATION_ID, mNotification);
        }
    }

    /**
     * Request audio focus.
     */
    private boolean tryToGainAudioFocus() {
        boolean isSuccess = true;
        if (mAudioFocusState != AudioManager.AUDIOFOCUS_GAIN) {
            int result = mAudioManager.requestAudioFocus(this, AudioManager.STREAM_MUSIC,
                    AudioManager.AUDIOFOCUS_GAIN);
            isSuccess = (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED);
            if (isSuccess) {
                mAudioFocusState = AudioManager.AUDIOFOCUS_GAIN;
                mAudioManager.registerMediaButtonEventReceiver(mMediaButtonReceiverComponent);
            }
        }
        return isSuccess;
    }

    /**
     * Release audio focus.
     */
    private boolean giveUpAudioFocus() {
            boolean isSuccess = true;
            int result = mAudioManager.abandonAudioFocus(this);
            if (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                mAudioFocusState = AudioManager.AUDIOFOCUS_LOSS;
            }
            else {
                mAudioFocusState = AudioManager.AUDIOFOCUS_LOSS;
                isSuccess = false;
            }
            mAudioManager.unregisterMediaButtonEventReceiver(mMediaButtonReceiverComponent);

            return isSuccess;
    }
    
    private void notifyPlayState() {
        Intent intent = new Intent(ACTION_PLAY_STATECHANGED);
        intent.putExtra(EXTRA_STATE, mState);
        mLocalBroadcastManager.sendBroadcast(intent);
    }
    
    /** Returns the duration in milliseconds of the current media. */
    private long duration() {
        return (null != mPlayer && isPlayerInitialized) ? mPlayer.getDuration() : 0;
    }
    
    /** Returns the current playback position in milliseconds */
    private long position() {
        return (null != mPlayer && isPlayerInitialized) ? mPlayer.getCurrentPosition() : 0;
    }

}
