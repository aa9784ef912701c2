/*
 * Holds custom permission names as string constants, grouped in a nested class named like
 * Android's permission constants.
 */
package com.mirero.app.wanhui;

public final class Manifest {
    
    public static final class permission {
        public static final String MMOAUTH_CALLBACK ="com.mirero.app.wanhui.permission.MMOAUTH_CALLBACK";
        
        public static final String MM_MESSAGE ="com.mirero.app.wanhui.permission.MM_MESSAGE";
    }
}
