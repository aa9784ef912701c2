/*
 * Keeps a bounded, newest-first stack of activities held through soft references, shared through
 * one lazily created instance. push adds the new activity at the head; when ten entries are
 * already held it first removes the oldest from the tail and finishes it if it still exists. pop
 * drops the head entry and clears its reference without finishing the activity.
 */
package com.galvalio.o2o.business.home2.utils;

import android.app.Activity;

import java.lang.ref.SoftReference;
import java.util.ArrayDeque;

/**
 * 自定义管理Activity的栈结构
 * 将当前的Activity对象采用软引用方式持有
 */

public class ActivityStack {

    /**
     * Capacity: at ten entries the next push evicts the tail before adding, so the size never goes
     * above ten.
     */
    private int maxSize = 10;
    /**
     * Head is the newest activity and tail the oldest; soft references let the garbage collector
     * reclaim an activity the stack still lists.
     */
    private ArrayDeque<SoftReference<Activity>> activities;

    private static ActivityStack instance = null;

    private ActivityStack() {
        activities = new ArrayDeque<>();
    }

    public static ActivityStack getInstance(){
        if(instance == null){
            synchronized (ActivityStack.class){
                if(instance == null){
                    instance = new ActivityStack();
                }
            }
        }
        return instance;
    }


    /**
     * 将当前的activity压入栈
     */
    public void push(Activity activity){
        if(activities.isEmpty()){
            activities.push(new SoftReference<Activity>(activity));
        }else{
            if(activities.size() >= maxSize){
                //如果当前的size大于等于最大的size直接将最后一个元素
                // 取出来 就最早进入的Activity 将栈底元素弹出-并将该页面finish掉
                SoftReference<Activity> reference = activities.pollLast();
                // The referent may already have been collected, so get() is checked before
                // finish() is called on it.
                if(reference != null && reference.get() != null){
                    reference.get().finish();
                }
            }
            activities.push(new SoftReference<Activity>(activity));
        }
    }


    public void pop(){
        if(!activities.isEmpty()){
            //从栈顶弹出一个元素
            SoftReference<Activity> reference = activities.pollFirst();
            if( reference != null){
                reference.clear();
            }
        }
    }
}
