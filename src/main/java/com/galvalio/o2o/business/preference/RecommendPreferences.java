/*
 * Reads and writes simple values in the private "share_data" preferences file through the
 * application context. Getters fall back to the given default when the context is null. Each
 * writer edits one key and hands the editor to EditorApplier, which calls apply through reflection
 * when it exists and otherwise commits on a background thread.
 */
package com.galvalio.o2o.business.preference;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.concurrent.Executors;

public class RecommendPreferences {
   private static SharedPreferences getPrefs(Context context) {
       // A null context yields null prefs. The getters turn that into defValue, but getEditor
       // would throw on it, so writers need a non-null context.
       if (context == null) return null;
       return context.getApplicationContext()
               .getSharedPreferences("share_data", Context.MODE_PRIVATE);
   }

   private static Editor getEditor(Context context) {
       return getPrefs(context).edit();
   }

   public static void putString(Context context, String key, String values) {
       Editor editor = getEditor(context);
       editor.putString(key, values);
       // Each write is saved as soon as its single key is set; writes are not batched across
       // calls.
       EditorApplier.applyEditor(editor);
   }

   public static String getString(Context context, String key, String defValue) {
       SharedPreferences prefs = getPrefs(context);
       return prefs != null ? prefs.getString(key, defValue) : defValue;
   }

   public static void putBoolean(Context context, String key, boolean bool) {
       Editor editor = getEditor(context);
       editor.putBoolean(key, bool);
       EditorApplier.applyEditor(editor);
   }

   public static boolean getBoolean(Context context, String key, boolean defValue) {
       SharedPreferences prefs = getPrefs(context);
       return prefs != null ? prefs.getBoolean(key, defValue) : defValue;
   }

   public static void putLong(Context context, String key, long value) {
       Editor editor = getEditor(context);
       editor.putLong(key, value);
       EditorApplier.applyEditor(editor);
   }

   public static void remove(Context context, String key) {
       Editor editor = getEditor(context);
       editor.remove(key);
       EditorApplier.applyEditor(editor);
   }

   /**
    * 通过反射调用apply提交，apply不可用时在后台线程commit
    */
   private final static class EditorApplier {
       // 反射查找apply的方法
       @SuppressWarnings({ "unchecked", "rawtypes" })
       private static Method findApplyMethod() {
           try {
               Class cls = SharedPreferences.Editor.class;
               return cls.getMethod("apply");
           } catch (NoSuchMethodException unused) {
               // fall through
           }
           
           // Null tells applyEditor to use the commit fallback.
           return null;
       }

       /**
        * Looked up once when the class initializes and reused by every applyEditor call.
        */
       private static final Method applyMethod = findApplyMethod();

       public static void applyEditor(final Editor editor) {
           try {
               if (applyMethod != null) {
                   // The return skips the fallback. Any reflection exception falls through to it,
                   // as does a null method.
                   applyMethod.invoke(editor);
                   return;
               }
           } catch (IllegalArgumentException unused) {
               // fall through
           } catch (IllegalAccessException unused) {
               // fall through
           } catch (InvocationTargetException unused) {
               // fall through
           }
           
           // apply不可用，在后台线程commit
           Executors.newSingleThreadExecutor().execute(new Runnable() {
               public void run() {
                   // commit runs off the caller's thread; each fallback call creates its own
                   // single-thread executor.
                   editor.commit();
               }
           });
       }
   }
}
