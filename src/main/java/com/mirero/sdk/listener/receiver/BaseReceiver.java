/*
 * Holds the listener list that every receiver subclass shares. Subclasses fan each broadcast out
 * over mListeners in add order, and register binds the receiver to a Context.
 */
package com.mirero.sdk.listener.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseReceiver<T> extends BroadcastReceiver {
  protected List<T> mListeners;

  public BaseReceiver() {
    this.mListeners = new ArrayList<T>();
  }
  
  public void registerListener(T listener) {
    if (listener!=null) {
      // Duplicates are kept, so a listener added twice is called twice; null is ignored.
      this.mListeners.add(listener);
    }
  }
  
  public void unregisterListener(T listener) {
    if (listener!=null) {
      this.mListeners.remove(listener);
    }
  }
  
  public void clearListener() {
    this.mListeners.clear();
  }
  
  public abstract void register(Context context);
}
