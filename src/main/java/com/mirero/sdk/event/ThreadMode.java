package com.mirero.sdk.event;

/**
 * Each event handler method defines a thread mode, which is used to control how the method is
 * called.
 * 
 */
public enum ThreadMode {
    /**
     * Subscriber will be called in the same thread.
     */
    PostThread,

    /**
     * Subscriber will be called in Android's main thread (sometimes referred to as UI thread). If
     * the posting thread is the main thread, subscriber methods will be called directly,
     * blocking the posting thread, otherwise the event is queued for delivery (non-blocking).
     * Subscribers using this mode must return quickly to avoid blocking the main thread.
     */
    MainThread,

    /**
     * Subscriber will be called in the background. If posting thread is not the main thread,
     * subscriber methods will be called directly in the posting thread. If the posting thread is
     * the main thread, events will be delivered sequentially in a single background thread.
     * Subscribers using this mode should return quickly to avoid blocking the background thread.
     */
    BackgroundThread,

    /**
     * Event handler methods are called in a separate thread. This is always independent from the
     * posting thread and the main thread. Subscribers using this mode should try to avoid
     * triggering large numbers of long running asynchronous operations to limit the number of
     * concurrent threads.
     */
    Async
}
