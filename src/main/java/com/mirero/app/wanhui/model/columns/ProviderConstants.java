/*
 * Holds one integer constant, DATABASE_VERSION, set to 8.
 */
package com.mirero.app.wanhui.model.columns;

public class ProviderConstants {

    public static final int DATABASE_VERSION = 8;

}
