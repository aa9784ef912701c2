/*
 * Looks up a string resource by id, returning an empty string and reporting the exception through
 * CrashReporter when the id is not found.
 */
package com.dalvonor.kuaiqian.framework.core.logging;

import android.content.res.Resources;

import com.mirero.base.utils.ResourceUtils;

public class ResourceStrings {
    public static String getString(int id) {
        String stringValue = "";
        try {
            stringValue = ResourceUtils.getString(id);
        } catch (Resources.NotFoundException e) {
            CrashReporter.logException(e);
        }
        return stringValue;
    }
}
