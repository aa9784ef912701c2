/*
 * Holds the database version as a compile-time int, inlined into the classes that reference it.
 */
package com.mirero.app.cinema.model.columns;

public class ProviderConstants {
    /**
     * The database version.
     */
    public static final int DATABASE_VERSION = 6;
}
