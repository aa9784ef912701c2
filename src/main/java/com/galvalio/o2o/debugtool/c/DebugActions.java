/*
 * Static helpers behind debug menu actions. They resolve a readable and writable cache
 * subdirectory, clear the app's shared preferences with a toast, and deliberately crash or hang
 * the app to test failure handling.
 */
package com.galvalio.o2o.debugtool.c;

import com.galvalio.basecore.AppPrefs;
import com.galvalio.o2o.R;
import com.mirero.base.config.AppContextHolder;
import com.mirero.base.utils.ToastUtils2;

import java.io.File;

/**
 * DebugActions<br/>
 */
public class DebugActions {

	
    /**
     * Prefers the external cache and falls back to the internal cache only when the external one
     * is null. Returns null when neither exists, or when the subdirectory is not both readable and
     * writable.
     */
    public static String getCacheDirPath(String dirName){
        File cacheDir = AppContextHolder.getContext().getExternalCacheDir();
        if(cacheDir != null){
            return resolveCacheDir(cacheDir, dirName);
        } else {
            cacheDir = AppContextHolder.getContext().getCacheDir();
            if(cacheDir != null){
                return resolveCacheDir(cacheDir, dirName);
            }
        }
        return null;
    }

    private static String resolveCacheDir(File cacheDir, String dirName) {
    	String filePath = null;
        File subDir = new File(cacheDir, dirName);
        
        if(subDir.exists() == false){
            // The mkdirs result is not checked; the canRead and canWrite test below decides the
            // outcome.
            subDir.mkdirs();
        }
        
        if(subDir.canRead() && subDir.canWrite()){
        	filePath = subDir.getAbsolutePath();
        }
        
        return filePath;
    }
	
	
	public static void clearSharedPreferences() {
		AppPrefs.clearAll();
		ToastUtils2.show(R.string.clear_sp_success);
	}

    public static void causeCrash() {
    	//模拟发生崩溃
    	int zero = 0;
    	// Integer division by zero throws ArithmeticException, which crashes the app if nothing
    	// catches it.
    	int crash = zero / 0;
    }
    
    public static void causeAnr() {
    	//模拟发生ANR 
    	while (true) {}
    }
}
