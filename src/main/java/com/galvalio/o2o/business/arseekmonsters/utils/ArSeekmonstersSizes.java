/*
 * Holds three shared size values as public, mutable static integers.
 */
package com.galvalio.o2o.business.arseekmonsters.utils;

public class ArSeekmonstersSizes {

    public static int baseSize = 100; 
    
    public static int mapHeight = 266;
    
    public static int iconSize = 66;
    
}
