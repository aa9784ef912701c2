/*
 * Holds two mutable static city code strings, a current one and a default.
 */
package com.galvalio.o2o.debugtool.b;

/**
 * CityCodes<br/>
 */
public class CityCodes {

	public static String cityCode = "110800";
    
    public static String defaultCityCode = "110100";

}
