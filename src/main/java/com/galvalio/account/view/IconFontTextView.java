/*
 * Text view whose typeface is set to the icon font in each constructor, so its text characters
 * render as icon glyphs.
 */
package com.galvalio.account.view;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.galvalio.account.security.IconFontLoader;
import com.mirero.base.config.AppContextHolder;

public class IconFontTextView
        extends AppCompatTextView {
    public IconFontTextView(Context context) {
        super(context);
        applyIconFont();
    }

    public IconFontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyIconFont();
    }

    public IconFontTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyIconFont();
    }

    private void applyIconFont() {
        // The font loader is given the application context from the holder, not this view's own
        // context.
        setTypeface(IconFontLoader.getTypeface(AppContextHolder.getContext()));
    }
}
