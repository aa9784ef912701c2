/*
 * Keeps the user's profile for the whole process: refresh fetches it on a ThreadPool worker, saves
 * it as JSON through AppPrefs and then passes it to registered listeners on the UI thread.
 * Building the single instance hooks it into the navigator's account callbacks. A member load then
 * starts a refresh, while the start or failure of an account change clears the saved profile and
 * calls onCleared. Listeners are held weakly and are dropped once collected.
 */
package com.galvalio.o2o.business.profile.cache;

import android.os.Looper;

import com.galvalio.basecore.AppPrefs;
import com.galvalio.basecore.concurrent.ThreadPool;
import com.galvalio.basecore.config.api.ApiConstants;
import com.galvalio.o2o.business.account.callback.AccountChangeListener;
import com.galvalio.o2o.business.account.callback.AccountListener;
import com.galvalio.o2o.business.account.model.GalvalioMemberModel;
import com.galvalio.o2o.business.profile.model.ProfileResultModel;
import com.galvalio.o2o.business.profile.request.UserProfileRequest;
import com.galvalio.o2ocommon.ffservice.account.ServiceLocator;
import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.mirero.account.WandaAccountManager;
import com.mirero.account.model.WandaAccountModel;
import com.mirero.base.utils.DateFormatUtils;
import com.mirero.base.utils.GsonProvider;
import com.mirero.base.utils.NetworkUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.rpc.http.callback.HttpResponse;

import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 * 
 * @功能 ‘我的’数据管理
 */
public class ProfileManager {
    private static ProfileManager instance;
    /**
     * Weak so the manager never keeps a listener alive; WeakReference compares by identity, so
     * adding one listener twice stores two entries and notifies it twice.
     */
    private final Set<WeakReference<ProfileListener>> listeners = new HashSet<>();

    private ProfileManager() {

        if (accountListener == null) {
            accountListener = new AccountChangeListener() {
                @Override
                public void onStart() {
                    // The saved profile is cleared before listeners hear onCleared.
                    AppPrefs.clearProfile();
                    notifyListenersCleared();
                }

                // Success does nothing here; the profile is fetched again only through
                // onMemberLoaded.
                @Override
                public void onSuccess(WandaAccountModel result) {

                }

                @Override
                public void onFailure(String errorMsg) {
                    AppPrefs.clearProfile();
                    notifyListenersCleared();
                }
            };
        }

        ServiceLocator.getService().getNavigator().addAccountChangeListener(accountListener);

        if (memberListener == null) {
            memberListener = new AccountListener() {
                @Override
                public void onMemberLoaded(GalvalioMemberModel memberModel) {
                    refresh();
                }
            };
        }
        ServiceLocator.getService().getNavigator().addAccountListener(memberListener);
    }
    private AccountChangeListener accountListener;
    private AccountListener memberListener;

    /**
     * Synchronized so that concurrent first calls build one instance and register the account
     * listeners once.
     */
    public static synchronized ProfileManager getInstance() {
        if (instance == null) {
            instance = new ProfileManager();
        }
        return instance;
    }

    public void refresh() {
        ThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                // fetchProfile throws on the main thread, which is why the whole refresh runs on
                // the pool.
                final ProfileResultModel result = fetchProfile();
                // 对请求的数据进行缓存
                if (result == null) {
                    // A failed fetch keeps the saved profile and still calls onUpdated(null), so
                    // listeners must accept a null model.
                    ToastUtils2.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            notifyListenersUpdated(null);
                        }
                    });
                    return;
                }

                Gson gson = GsonProvider.getGson();
                String json = !(gson instanceof Gson) ? gson.toJson(result, ProfileResultModel.class) : NBSGsonInstrumentation.toJson(gson, result, ProfileResultModel.class);
                // Saved before listeners are told, so the stored JSON already matches bean when
                // onUpdated runs.
                AppPrefs.saveProfile(json);

                // 通知页面层更新

                final ProfileResultModel bean = result;
                ToastUtils2.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        notifyListenersUpdated(bean);
                    }
                });
            }
        });
    }

    /**
     * Removes collected references through the iterator during the same pass, so dead entries are
     * pruned on every notify.
     */
    private void notifyListenersCleared() {
        Iterator<WeakReference<ProfileListener>> iter = listeners.iterator();
        ProfileListener l = null;
        while (iter.hasNext()) {
            WeakReference<ProfileListener> ref = iter.next();
            l = ref.get();
            if (l != null) {
                l.onCleared();
            } else {
                iter.remove();
            }
        }
    }

    private void notifyListenersUpdated(ProfileResultModel bean) {
        Iterator<WeakReference<ProfileListener>> iter = listeners.iterator();
        ProfileListener l = null;
        while (iter.hasNext()) {
            WeakReference<ProfileListener> ref = iter.next();
            l = ref.get();
            if (l != null) {
                l.onUpdated(bean);
            } else {
                iter.remove();
            }
        }
    }

    public void addListener(ProfileListener listener) {
        synchronized (listeners) {
            listeners.add(new WeakReference<ProfileListener>(listener));
        }
    }

    /**
     * Blocks in executeSync, and the login token and user id are read from the account manager at
     * call time, the user id going in through setDay. A null HttpResponse gives null; otherwise
     * its data is returned as is.
     */
    public static ProfileResultModel fetchProfile() {
        assertNotMainThread();
        HttpResponse<ProfileResultModel> response =
                new UserProfileRequest().setLoginToken(WandaAccountManager.getInstance().getLoginToken()).setAppId("YOUR_APP_ID")
                        .setCouponStatus(String.valueOf(ApiConstants.couponStatus))
                        .setMac(DateFormatUtils.formatMac(DateFormatUtils.getContext()))
                        .setKeywordType(String.valueOf(NetworkUtils.getNetworkType())).setDay(WandaAccountManager.getInstance().getUserId()).build().executeSync();
        return response == null ? null : response.getData();
    }

    /**
     * A thread without a Looper gets null from myLooper, which differs from the main Looper, so
     * plain pool threads pass.
     */
    public static void assertNotMainThread() {
        // To check whether instance method called in UI thread
        if (Looper.getMainLooper() == Looper.myLooper()) {
            throw new IllegalStateException("Cannot call in UI thread.");
        }
    }

    /**
     * onUpdated from refresh arrives on the UI thread; onCleared arrives on whichever thread runs
     * the account callbacks.
     */
    public interface ProfileListener {

        void onUpdated(ProfileResultModel info);

        void onCleared();
    }
}
