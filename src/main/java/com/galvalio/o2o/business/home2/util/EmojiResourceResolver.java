package com.galvalio.o2o.business.home2.util;

import android.content.Context;
import android.text.TextUtils;

import com.mirero.base.config.AppContextHolder;

import java.util.Locale;
import java.util.regex.Pattern;

/**
 * Finds the picture of an emoji code as typed in notes, "[name]": the drawable of the app named
 * after the code's name. Codes whose name is not a valid resource name, or that name no drawable,
 * have no picture.
 */
public class EmojiResourceResolver {

    private static final Pattern RESOURCE_NAME = Pattern.compile("[a-z_][a-z0-9_]*");

    /**
     * Returns the drawable id for code, e.g. "[smile]" gives R.drawable.smile if the app has it;
     * 0 when there is none.
     */
    public static int resolveEmojiResource(String code) {
        if (TextUtils.isEmpty(code)) {
            return 0;
        }
        String name = code;
        if (name.startsWith("[") && name.endsWith("]") && name.length() > 2) {
            name = name.substring(1, name.length() - 1);
        }
        name = name.trim().toLowerCase(Locale.US);
        if (!RESOURCE_NAME.matcher(name).matches()) {
            return 0;
        }
        Context context = AppContextHolder.getContext();
        if (context == null) {
            return 0;
        }
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }
}
