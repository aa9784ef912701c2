/*
 * Base support Fragment that adds resource and view helpers returning an empty string, 0 or null
 * instead of throwing when no Activity is at hand. Its lifecycle hooks also report to the NBS
 * instrumentation. The Activity received in onAttach is kept in a field, and resolveActivity
 * prefers getActivity() but falls back to that field, so the helpers keep working after detach. A
 * destroyed flag tracks onDestroy against a later onResume.
 */
package com.dalvonor.kuaiqian.framework.core.ui;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.ColorRes;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import java.lang.reflect.Field;

@NBSInstrumented
public abstract class BaseCoreFragment extends Fragment {

     protected String tag;
     protected Activity activity;
     /**
      * True after onDestroy and reset to false by onResume; subclasses can read it to skip work on
      * a destroyed fragment.
      */
     protected boolean destroyed = false;



     public BaseCoreFragment() {
          // Taken from the runtime class, so each subclass logs under its own simple name.
          tag = getClass().getSimpleName();
     }

     public String getStringSafe(@StringRes int resId) {
          String s = "";
          try {
               // If resolveActivity() is null, getContext() returns getActivity(), which is null
               // too. The call then throws, and the catch leaves the empty string as the result.
               s = resolveActivity() != null ? resolveActivity().getString(resId) : getContext().getString(resId);
          } catch (Exception e) {
               Log.e(tag, e.toString());
          }

          return s;
     }


     public String getFormattedString(@StringRes int resId, Object... formatArgs) {
          String s = "";
          try {
               s = resolveActivity() != null ? resolveActivity().getString(resId, formatArgs) : getContext().getString(resId, formatArgs);
          } catch (Exception e) {
               Log.e(tag, e.toString());
          }

          return s;
     }


     public Resources getSafeResources() {
          // Unlike the string and color helpers, this one catches nothing, so with no Activity at
          // all the exception reaches the caller.
          return resolveActivity() != null ? resolveActivity().getResources() : getContext().getResources();
     }

     public int getSafeColor(@ColorRes int resId) {
          int color = 0;
          try {
               // Uses Resources.getColor(int) without a theme. A missing resource or an absent
               // Activity is logged and yields 0, which is also the value of a fully transparent
               // color.
               color = getSafeResources().getColor(resId);
          } catch (Exception e) {
               Log.e(tag, e.toString());
          }

          return color;
     }


     @Override
     public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
          super.onViewCreated(view, savedInstanceState);
     }

     public View findViewSafe(int viewId) {
          // Returns null before the view is created, after it is destroyed, or when the id is not
          // found.
          return getView() != null ? getView().findViewById(viewId) : null;
     }


     @Override
     public void onAttach(Activity activity) {
          super.onAttach(activity);
          this.activity = activity;
     }

     @Override
     public void onAttach(Context context) {
          super.onAttach(context);
          if (context instanceof Activity) {
               this.activity = (Activity) context;
          }

     }

     @Override
     public void onResume() {
          super.onResume();
          destroyed = false;
     }

     @Override
     public void onPause() {
          NBSFragmentSession.getInstance().fragmentSessionStopped(this.getClass().getName(), this.isVisible());
          super.onPause();
     }

     @Override
     public Context getContext() {
          // Overridden to return the host Activity, so it is null whenever the fragment is not
          // attached.
          return getActivity();
     }

     @Override
     public void onDestroyView() {

          super.onDestroyView();
     }

     @Override
     public void onDestroy() {

          super.onDestroy();

          destroyed = true;
     }

     @Override
     public void onDetach() {
          super.onDetach();
          // Clear the child fragment manager through reflection
          try {
               // Clears the support Fragment's private mChildFragmentManager field through
               // reflection after detaching. If the field is absent in the library in use, the
               // checked exception is rethrown unchecked and onDetach fails.
               Field childFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
               childFragmentManager.setAccessible(true);
               childFragmentManager.set(this, null);

          } catch (NoSuchFieldException e) {
               throw new RuntimeException(e);
          } catch (IllegalAccessException e) {
               throw new RuntimeException(e);
          }

     }


     public Activity resolveActivity() {
          return getActivity() != null ? getActivity() : activity;
     }

     @Override
     public void onCreate(Bundle savedInstanceState) {
          super.onCreate(savedInstanceState);
          NBSTraceEngine.startTracing(this.getClass().getName());
     }

     @Override
     public void onStart() {
          NBSFragmentSession.getInstance().fragmentSessionStarted(this.getClass().getName());
          super.onStart();
     }



}
