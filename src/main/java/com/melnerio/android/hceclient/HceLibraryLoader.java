/*
 * Loads the native hce-engine library in a static initialiser, which runs once, when the class is
 * first initialised.
 */
package com.melnerio.android.hceclient;

import android.util.Log;

class HceLibraryLoader {
    private static final String LOG_TAG = "CPLibraryLoader";

    static {  // load native part of CPS engine
        try {
            Log.d(LOG_TAG," load cps-engine start");
            System.loadLibrary("hce-engine");
            Log.d(LOG_TAG,"load cps-engine end");
        }
        catch (Exception e){
            Log.d(LOG_TAG,"Failed to load cps-engine");
        }
    }
}
