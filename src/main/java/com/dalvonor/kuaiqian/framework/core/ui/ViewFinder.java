/*
 * Looks up views by id in a Window, given directly or taken from an Activity, and attaches click
 * listeners to them. The Runnable overloads wrap the Runnable in ViewFinderRunnableListener or
 * ViewFinderMultiListener, whose clicks run it through the event dispatcher.
 */
package com.dalvonor.kuaiqian.framework.core.ui;

import android.app.Activity;
import android.view.View;
import android.view.Window;

public class ViewFinder {

     private final ViewLookup finder;

     public ViewFinder(final Window window) {
          this.finder = new WindowViewFinder(window);
     }

     public ViewFinder(final Activity activity) {
          this(activity.getWindow());
     }

     @SuppressWarnings("unchecked")
     public <V extends View> V findView(final int id) {
          // Unchecked cast: the type is inferred from the caller, so a mismatch fails with
          // ClassCastException at the caller's assignment.
          return (V) finder.findView(id);
     }

     public View onClick(int id, View.OnClickListener listener) {
          // An id missing from the window gives null here and a NullPointerException on the next
          // line.
          View view = findView(id);
          view.setOnClickListener(listener);
          return view;
     }

     public View onClick(int id, Runnable runnable) {
          return onClick(id, new ViewFinderRunnableListener(this, runnable));
     }

     public void onClick(View.OnClickListener listener, int... ids) {
          // All ids share one listener instance; an empty ids array does nothing.
          for (int id : ids) {
               findView(id).setOnClickListener(listener);
          }
     }

     public void onClick(Runnable runnable, int... ids) {
          onClick(new ViewFinderMultiListener(this, runnable), ids);
     }

     private interface ViewLookup {
          View findView(int id);
     }


     private static class WindowViewFinder
               implements
               ViewLookup {

          private final Window window;

          WindowViewFinder(Window window) {
               this.window = window;
          }

          @Override
          public View findView(int id) {
               return window.findViewById(id);
          }
     }
}
