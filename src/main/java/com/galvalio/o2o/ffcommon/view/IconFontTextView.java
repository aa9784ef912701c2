/*
 * Text view whose every constructor ends by applying the typeface returned by IconFontLoader, so
 * any text set on it is drawn with that font.
 */
package com.galvalio.o2o.ffcommon.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import com.galvalio.account.security.IconFontLoader;
import com.mirero.base.config.AppContextHolder;

public class IconFontTextView extends TextView {

    public IconFontTextView(Context context) {
        super(context);
        applyIconFont();
    }

    public IconFontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyIconFont();
    }

    public IconFontTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyIconFont();
    }

    private void applyIconFont(){
        // The typeface is fetched with the application context from AppContextHolder rather than
        // the view's own context.
        Typeface typeface = IconFontLoader.getTypeface(AppContextHolder.getContext());
        this.setTypeface(typeface);
    }
}
