package com.galvalio.o2o.framework.rxjava.rxbus;

import android.support.annotation.NonNull;

import com.galvalio.basecore.event.EventBus;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.Observable;

/**
 * Each instance supports only one stream. Use copy() to get another subscription on the same name.
 */
public class NamedRxBusChannel<T> implements RxBusChannel<T> {
    private final String name;
    private Observable<T> subject;

    @Override
    public Object clone() throws CloneNotSupportedException {
        return copy();
    }

    public NamedRxBusChannel(@NonNull EventRequest action) {
        this(action.getUrl());
    }

    public NamedRxBusChannel(@NonNull String name) {
        this.name = name;
    }

    /**
     * Create a stream for the channel, after then, {@link #post}
     * would post the action to this channel stream.
     *
     * @return The target stream.
     */
    @Override
    public Observable<T> stream() {
        // release() does not clear subject, so a second call to stream() throws even after a
        // release.
        if (subject != null) {
            throw new IllegalStateException("Already registered!");
        }
        // The Action given to the chain calls release(), which unregisters this subject from the
        // bus.
        subject = EventBus.getInstance().<T> register(name).observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        release();
                    }
                });
        return subject;
    }

    /**
     * Release the subject handled by this channel.
     *
     * You need to call this if you haven't released it before yet.
     */
    public void release() {
        // Does nothing before stream() has been called.
        if (subject != null) {
            EventBus.getInstance().unregister(name, subject);
        }
    }

    @Override
    public void post(@NonNull T event) {
        EventBus.getInstance().post(name, event);
    }

    /**
     * Return a new independent copy of the channel, with the same name.
     *
     * @return A copy of the channel.
     */
    public RxBusChannel<T> copy() {
        return new NamedRxBusChannel<T>(name);
    }
}
