/*
 * Keeps one shared list of MemberCallback listeners that are told about member card changes.
 * Listeners are held through weak references, so being registered here does not keep a listener
 * object alive. notifyListeners walks the list and posts each live listener's onSuccess or onError
 * with the same message through ToastUtils2.post. The list is created on the first addListener
 * call.
 */
package com.galvalio.o2o.business.member.utils;

import com.galvalio.o2o.business.member.callback.MemberCallback;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.ToastUtils2;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 会员卡信息修改的监听
 */
public class MemberCardListenerHub {

    private MemberCardListenerHub() {
    }

    /**
     * A second null check inside the class lock makes concurrent first callers share a single
     * instance.
     */
    public static MemberCardListenerHub getInstance() {
        if (instance == null) {
            synchronized (MemberCardListenerHub.class) {
                if (instance == null) {
                    instance = new MemberCardListenerHub();
                }
            }
        }
        return instance;
    }

    /**
     * The first call creates the list, and later calls first drop null entries. Adding the same
     * callback twice stores two references, so it is notified twice.
     */
    public void addListener(MemberCallback memberCallback) {
        if (listeners == null) {
            listeners = new ArrayList<>();
        }else{
            removeNullListeners();
        }

        listeners.add(new WeakReference<>(memberCallback));
    }

    private void removeNullListeners(){
        List<WeakReference<MemberCallback>> nullListeners = new ArrayList<>();
        // removeAll with a list holding one null removes every null element. A weak reference
        // whose target has been collected is not null and stays in the list, so the loop below
        // skips it instead.
        nullListeners.add(null);
        if (!CollectionUtils.isEmpty(listeners)) {
            listeners.removeAll(nullListeners);
        }
    }

    public void notifyListeners(final boolean success, final String message) {
        if (!CollectionUtils.isEmpty(listeners)) {
            removeNullListeners();
            if (!CollectionUtils.isEmpty(listeners)){
                for (final WeakReference<MemberCallback> listenerWeafRef : listeners) {
                    if(listenerWeafRef == null){
                        continue;
                    }

                    // The listener may have been collected since it was registered, so a cleared
                    // reference is skipped.
                    final MemberCallback callback = listenerWeafRef.get();
                    if(callback == null){
                        continue;
                    }

                    // Each callback runs in a posted Runnable rather than inside this loop, which
                    // is why success, message and callback are captured as finals.
                    ToastUtils2.post(new Runnable() {
                        @Override
                        public void run() {
                            if (success) {
                                callback.onSuccess(message);
                            } else {
                                callback.onError(message);
                            }
                        }
                    });
                }
            }
        }
    }

    /**
     * Stays null until the first addListener call, so notifyListeners checks for an empty list
     * before touching it.
     */
    private List<WeakReference<MemberCallback>> listeners;
    public static MemberCardListenerHub instance;
}
