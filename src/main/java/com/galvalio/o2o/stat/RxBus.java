/*
 * In-process event bus keyed by tag, built on one lazily created instance whose map is shared by
 * all callers. register files a new PublishSubject under the tag, post pushes content to every
 * subject under that tag, and unregister removes one subject and drops the tag once its list is
 * empty. The one-argument post uses the content's fully qualified class name as the tag, so a
 * subscriber must register under that exact name string to receive it.
 */
package com.galvalio.o2o.stat;

import android.support.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import rx.Observable;
import rx.subjects.PublishSubject;
import rx.subjects.Subject;

public class RxBus {
    private static final String PACKAGE_NAME = "com.galvalio.o2o.stat";
    private static final String TAG = RxBus.class.getSimpleName();
    private static RxBus instance;
    private ConcurrentHashMap<Object, List<Subject>> subjectMapper;

    public static synchronized RxBus get() {
        if (instance == null) {
            instance = new RxBus();
        }
        return instance;
    }

    private RxBus() {
        subjectMapper = new ConcurrentHashMap<>();
    }

    /**
     * Each call creates a distinct subject, so registering twice under one tag gives two streams
     * that both receive every post; keep the returned Observable to unregister it later.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public <T> Observable<T> register(@NonNull Object tag, @NonNull Class<T> clazz) {
        List<Subject> subjectList = subjectMapper.get(tag);
        if (null == subjectList) {
            subjectList = new ArrayList<>();
            subjectMapper.put(tag, subjectList);
        }

        PublishSubject<T> subject = PublishSubject.create();
        subjectList.add(subject);

        return subject;
    }

    public void unregister(@NonNull Object tag, @NonNull Observable observer) {
        List<Subject> subjectList = subjectMapper.get(tag);
        if (null != subjectList) {
            // Only the exact object returned by register matches here; any other Observable under
            // the tag leaves the list unchanged.
            subjectList.remove((Subject) observer);
            if (subjectList.isEmpty()) {
                subjectMapper.remove(tag);
            }
        }
    }

    public void post(@NonNull Object content) {
        post(content.getClass().getName(), content);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public void post(@NonNull Object tag, @NonNull Object content) {
        List<Subject> subjectList = subjectMapper.get(tag);
        if (null != subjectList) {
            for (Subject subject : subjectList) {
                // Subjects are called in registration order on the posting thread; a tag with no
                // list receives nothing.
                subject.onNext(content);
            }
        }
    }
}
