/*
 * Shared static PublishSubject for String messages: publish pushes only to subscribers present at
 * that moment, and any exception thrown from onNext is caught and dropped.
 */
package com.galvalio.account.rx;

import rx.subjects.PublishSubject;

public class StringEventBus {
    private static PublishSubject<String> subject =
            PublishSubject.create();

    public static PublishSubject<String> getSubject() {
        return subject;
    }

    public static void publish(String msg) {
        try {
            subject.onNext(msg);
        } catch (Exception e) {
            // 发送失败时忽略
        }
    }
}
