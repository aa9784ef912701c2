/*
 * Holds the app-wide runtime state as one instance that init builds and getInst returns, so init
 * must run once before any caller uses getInst. The constructor does all the startup work in
 * order: it creates the member and push models, sets up the message center and a local receiver
 * for its new-message results, configures the shared image loader and its caches, builds the image
 * display presets, sorts the screen into a width class, and reports device info to the server.
 * Static initUserInfo then fills the user models from login data through the same instance.
 */
package com.mirero.app.wanhui.model;

import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Build;
import android.preference.PreferenceManager;
import android.support.v4.content.LocalBroadcastManager;
import android.util.DisplayMetrics;

import com.mirero.app.member.LoginModel;
import com.mirero.app.member.MemberCardModel;
import com.mirero.app.member.User;
import com.mirero.app.member.UserExtend;
import com.mirero.app.member.UserExtendModel;
import com.mirero.app.member.UserModel;
import com.mirero.app.wanhui.R;
import com.mirero.app.wanhui.model.indoorlocation.IndoorLocationProvider;
import com.mirero.app.wanhui.model.list.MessageModel;
import com.mirero.app.wanhui.net.InfoAPINewMessageCount;
import com.mirero.app.wanhui.net.UtilAPIDeviceInfo;
import com.mirero.app.wanhui.profile.MessageList;
import com.mirero.app.wanhui.utils.EmptyBitmapProcessor;
import com.mirero.sdk.cache.disk.impl.TotalSizeLimitedDiscCache;
import com.mirero.sdk.cache.disk.naming.Md5FileNameGenerator;
import com.mirero.sdk.cache.mem.AbstractMemoryCache;
import com.mirero.sdk.image.display.BitmapDisplayerImpl;
import com.mirero.sdk.image.display.DisplayAnim;
import com.mirero.sdk.image.display.DisplayShape;
import com.mirero.sdk.image.loader.DisplayImageOptions;
import com.mirero.sdk.image.loader.ImageLoader;
import com.mirero.sdk.image.loader.ImageLoaderConfiguration;
import com.mirero.sdk.image.loader.L;
import com.mirero.sdk.image.loader.assist.LRULimitedMemoryCacheBitmapCache;
import com.mirero.sdk.image.loader.assist.LRUMemoryCacheBitmapCache;
import com.mirero.sdk.image.loader.assist.QueueProcessingType;
import com.mirero.sdk.location.LocationProvider;
import com.mirero.sdk.message.MessageCenter;
import com.mirero.sdk.message.MsgCenterConfig;
import com.mirero.sdk.net.download.BaseImageDownloader;
import com.mirero.sdk.net.download.SlowNetworkImageDownloader;
import com.mirero.sdk.net.http.BasicResponse;
import com.mirero.sdk.net.http.WandaHttpResponseHandler;
import com.mirero.sdk.net.http.WandaRestClient;
import com.mirero.sdk.utils.NetworkUtils;
import com.mirero.sdk.utils.NotificationUtils;
import com.mirero.sdk.utils.StorageUtils;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *  维护系统运行时的全局状态
 * 
 *
 */
public class Global {
    /**
     * Single shared instance; stays null until init runs, so getInst returns null before then.
     */
    private static Global sInst;
    /**
     * Starts as LARGE but the constructor always overwrites it from the display width.
     */
    private int mScreenType = Global.SCREEN_TYPE_VALUE_LARGE;
    private final Context mContext;

    public final UserModel mUserModel;
    public final UserExtendModel mUserExtendModel;
    public final MemberCardModel mMemberCardModel;
    public final LoginModel mLoginModel;
    public final RemoteModel mRemoteModel;
    public final MQTTModel mMQTTModel;
    public final MessageCenter mMessageCenter;
    public final LocationProvider mLocationProvider;

    public final IndoorLocationProvider mIndoorLocationProvider;


    public final static int SCREEN_TYPE_VALUE_LARGE = 0;
    public final static int SCREEN_TYPE_VALUE_NORMAL = 1;
    public final static int SCREEN_TYPE_VALUE_SMALL = 2;
    
    /**
     *一些常用的图像显示效果
    */
    public final DisplayImageOptions mDefaultRoundSmallDisplayOptions;
    public final DisplayImageOptions mDefaultSmallDisplayOptions;
    public final DisplayImageOptions mDefaultMiddleDisplayOptions;
    public final DisplayImageOptions mDefaultBigDisplayOptions;


    /**
     * Steps run in a fixed order: the models and location providers exist before updatePlaza, the
     * login check and registerDevice read them at the end.
     */
    private Global(final Context appCtx){
        mContext = appCtx;
        mUserModel = new UserModel(mContext);
        mUserExtendModel = new UserExtendModel(mContext);
        mMemberCardModel = new MemberCardModel(mContext);
        mLoginModel = new LoginModel(mContext);
        mRemoteModel = new RemoteModel(mContext);
        mMQTTModel = new MQTTModel(mContext);
        mMessageCenter = MessageCenter.getInstance();
        MsgCenterConfig msgCenterCfg = new MsgCenterConfig(mContext);
        // Uses the 180,000 ms (3 minute) interval; the static field is set before any instance is
        // built, so its value is ready here.
        msgCenterCfg.setCheckRepeatInterval(CHECK_NEW_MESSAGE_ALARM_REPEAT_MILLIS);
        mMessageCenter.init(msgCenterCfg, new InfoAPINewMessageCount());

        final NewMessageCountReceiver receiver = new NewMessageCountReceiver();
        IntentFilter filterMessage = new IntentFilter();
        filterMessage.addAction("com.mirero.sdk.message.CHECK_NEW_MESSAGE_SUCCESS");
        // Registered through LocalBroadcastManager, so only broadcasts sent inside this app with
        // this action reach the receiver; it is never unregistered and lives as long as this
        // instance.
        LocalBroadcastManager.getInstance(mContext).registerReceiver(receiver, filterMessage);
        
        mLocationProvider = new LocationProvider(mContext, 1);

        mIndoorLocationProvider = new IndoorLocationProvider(mContext);

        File cacheDir = StorageUtils.getOwnCacheDirectory(mContext.getApplicationContext(), "Wanda/wanhui/cache");
        // Result is discarded; the call is made only to create the apk directory up front.
        StorageUtils.getOwnCacheDirectory(mContext.getApplicationContext(), "Wanda/wanhui/apk");

        // One eighth of the heap limit, e.g. a 64 MB maxMemory gives an 8 MB bitmap memory cache.
        int memoryCacheSize = (int) (Runtime.getRuntime().maxMemory() / 8);

        AbstractMemoryCache<String, Bitmap> memCache = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            memCache =  new LRUMemoryCacheBitmapCache(memoryCacheSize);
        }else{
            memCache =  new LRULimitedMemoryCacheBitmapCache(memoryCacheSize);
        }

        // Disk cache is capped at 10 MB (10 * 1024 * 1024 = 10,485,760 bytes) with MD5 file names,
        // and LIFO makes the most recently requested image load first.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(mContext)
        .threadPriority(Thread.NORM_PRIORITY - 2)
        .memoryCache(memCache)
        .denyCacheImageMultipleSizesInMemory()
        .discCache(new TotalSizeLimitedDiscCache(cacheDir, new Md5FileNameGenerator(), 10 * 1024 * 1024))
        .imageDownloader(new SlowNetworkImageDownloader(new BaseImageDownloader(mContext)))
        .tasksProcessingOrder(QueueProcessingType.LIFO)
        .build();

        // Must run before any ImageLoader display call anywhere in the app, which is why it sits
        // in this startup path.
        ImageLoader.getInstance().init(config);

        L.disableLogging();

        // Shared by the small, middle and big presets below; only the round preset gets its own
        // displayer with a corner radius.
        BitmapDisplayerImpl bitmapDisplayerImpl = new BitmapDisplayerImpl(DisplayShape.DEFAULT, DisplayAnim.NONE, 0);

        BitmapDisplayerImpl roundedBitmapDisplayerImpl = new BitmapDisplayerImpl(DisplayShape.ROUND, DisplayAnim.NONE, 0);
        roundedBitmapDisplayerImpl.setRoundPixels(mContext.getResources().getDimensionPixelSize(R.dimen.default_rounded_corner_radius));

        // The round preset is the only one with an EmptyBitmapProcessor post-processor; all
        // presets use RGB_565 and cache in memory and on disc.
        mDefaultRoundSmallDisplayOptions = new DisplayImageOptions.Builder()
        .displayer(roundedBitmapDisplayerImpl)
        .showImageOnLoading(R.drawable.default_photo_small_round_layer)
        .showImageForEmptyUri(R.drawable.default_photo_small_round_layer)
        .cacheInMemory(true)
        .cacheOnDisc(true)
        .postProcessor(new EmptyBitmapProcessor())
        .bitmapConfig(Bitmap.Config.RGB_565)
        .build();

        mDefaultSmallDisplayOptions = new DisplayImageOptions.Builder()
        .displayer(bitmapDisplayerImpl)
        .showImageOnLoading(R.drawable.default_photo_small_layer)
        .showImageForEmptyUri(R.drawable.default_photo_small_layer)
        .cacheInMemory(true)
        .cacheOnDisc(true)
        .bitmapConfig(Bitmap.Config.RGB_565)
        .build();

        /*使用默认的图片*/
        mDefaultMiddleDisplayOptions = new DisplayImageOptions.Builder()
        .displayer(bitmapDisplayerImpl)
        .showImageOnLoading(R.drawable.default_photo_middle_layer)
        .showImageForEmptyUri(R.drawable.default_photo_middle_layer)
        .cacheInMemory(true)
        .cacheOnDisc(true)
        .bitmapConfig(Bitmap.Config.RGB_565)
        .build();

        mDefaultBigDisplayOptions = new DisplayImageOptions.Builder()
        .displayer(bitmapDisplayerImpl)
        .showImageOnLoading(R.drawable.default_photo_large_layer)
        .showImageForEmptyUri(R.drawable.default_photo_large_layer)
        .cacheInMemory(true)
        .cacheOnDisc(true)
        .bitmapConfig(Bitmap.Config.RGB_565)
        .build();

        // Needs mLocationProvider, so it must stay after the provider is created.
        mRemoteModel.updatePlaza(mContext, mLocationProvider.getLocation());

        DisplayMetrics dm = appCtx.getApplicationContext().getResources().getDisplayMetrics();
        // Bounds are exclusive: a width of 720 is LARGE, 480 is NORMAL, 560 is also NORMAL, and
        // 400 falls to SMALL.
        if(dm.widthPixels > 560){
            mScreenType = SCREEN_TYPE_VALUE_LARGE;
        }else if(dm.widthPixels > 400){
            mScreenType = SCREEN_TYPE_VALUE_NORMAL;
        }else{
            mScreenType = SCREEN_TYPE_VALUE_SMALL;
        }

        // Automatic new-message polling starts here only for a user who is already logged in;
        // otherwise it stays off.
        if(mLoginModel.isLogin()) {
            mMessageCenter.startAutoCheck();
        }
        //向服务器报送手机信息
        registerDevice(mRemoteModel.getPhoneMacAddress());
    }

    /**
     * Each call replaces the instance and repeats all constructor work, including the receiver
     * registration.
     */
    public static void init(final Context appCtx){
        sInst = new Global(appCtx);
    }

    public static Global getInst(){
        return sInst;
    }

    public int getScreenType(){
        return mScreenType;
    }

    public Context getApplicationContext(){
        return this.mContext;
    }

    /**
     * 3 * 60 * 1000 = 180,000 ms between message-center checks.
     */
    private static final long CHECK_NEW_MESSAGE_ALARM_REPEAT_MILLIS = 3 * 60 * 1000;
    /**
     * Inner class so it can use the outer mContext for the notification and the content update.
     */
    class NewMessageCountReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(
                    "com.mirero.sdk.message.CHECK_NEW_MESSAGE_SUCCESS")) {
                // A missing extra reads as 0, which skips the notification.
                int messageCount = intent.getIntExtra(
                        "messageCount", 0);
                if (messageCount > 0) {
                    
                    // Fixed notification id 30001, so a later count replaces the earlier
                    // notification instead of adding one.
                    NotificationUtils.showNotification(mContext,
                            MessageList.buildIntent(mContext),
                            mContext.getString(R.string.new_message_count, messageCount),
                            R.drawable.icon, 30001);
                    
                    // Sets CreateTime to 0 on the MessageModel table through DataProvider, passing
                    // a null selection and null arguments.
                    ContentValues values = new ContentValues();
                    values.put("CreateTime", 0);
                    mContext.getContentResolver().update(
                            DataProvider.getLocalUri(MessageModel.class, false),
                            values, null, null);
                }
            }

        }

    }

    /** 将设备信息上传到服务器*/
    private static final String LAST_DEVICE_INFO_SYNC_TIME = "last_device_info_sync_time";
    /**
     * Runs only from the constructor; does nothing when the network is down, and then waits until
     * the next construction to try again.
     */
    private void registerDevice(String defaultPhoneMac){
        if(!NetworkUtils.isNetworkAvaliable(mContext)){
            return;
        }
        final SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(mContext);
        long lastTime = sp.getLong(LAST_DEVICE_INFO_SYNC_TIME, 0);
        //如果和服务器同步没做过。或者距离上次同步超过一定时间（24H）做重新同步
        if(lastTime == 0 || (System.currentTimeMillis() - lastTime) > 24 * 60 * 60 *1000){
            UtilAPIDeviceInfo api = new UtilAPIDeviceInfo(mContext, defaultPhoneMac);
            new WandaHttpResponseHandler(api, new BasicResponse.APIFinishCallback() {
                @Override
                public void OnRemoteApiFinish(BasicResponse response) {
                    // The time is saved only when status is 0, so a failed upload leaves the old
                    // time and the next startup retries.
                    if (response.status == 0) {

                        SharedPreferences.Editor editor=sp.edit();
                        editor.putLong(LAST_DEVICE_INFO_SYNC_TIME, System.currentTimeMillis()).commit();
                    }
                }
            });
            WandaRestClient.execute(api);
        }
    }
    /*
     * 封装固定的DisplayImageOptions实例
     */
    public DisplayImageOptions getCustomDisplayImageOptions(int drawableId) {
        BitmapDisplayerImpl bitmapDisplayerImpl = new BitmapDisplayerImpl(DisplayShape.DEFAULT, DisplayAnim.NONE, 0);

       return new DisplayImageOptions.Builder()
            .displayer(bitmapDisplayerImpl)
            .showImageOnLoading(drawableId)
            .showImageForEmptyUri(drawableId)
            .cacheInMemory(true)
            .cacheOnDisc(true)
            .bitmapConfig(Bitmap.Config.RGB_565)
            .build(); 
    }

    /**
     * 初始化登录附带的用户信息
     */
    public static void initUserInfo(JSONObject json) throws JSONException {
        // Throws JSONException if the "user" or "userextend" object is missing, before either
        // model is touched.
        User user = new User(json.getJSONObject("user"));
        UserExtend userExtend = new UserExtend(json.getJSONObject("userextend"));
        initUserInfo(user, userExtend);
    }

    /**
     * Relies on init having run; with no instance, getInst returns null and this call throws.
     */
    public static void initUserInfo(User user, UserExtend userExtend) {
        Global global = Global.getInst();
        global.mUserModel.initUser(user);
        global.mUserExtendModel.initUserExtend(userExtend);
    }

}
