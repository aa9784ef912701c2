/*
 * An EditText that reads android:maxLength from its XML attributes and, if one is set, caps input
 * at that many chars with its own filter. The filter works out how much room is left after the
 * edit, accepts input that fits, cuts longer input down to the room left without splitting a
 * surrogate pair, and shows a toast when there is no room at all.
 */
package com.galvalio.o2o.business.ugc.mytip.view;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.AttributeSet;
import android.widget.EditText;

import com.mirero.base.utils.ToastUtils2;

public class MaxLengthEditText extends EditText {
    
    public MaxLengthEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyMaxLength(attrs, context);
    }

    public MaxLengthEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyMaxLength(attrs, context);
    }
    
    private void applyMaxLength(AttributeSet attrs, Context context) {
        // Returns -1 when the attribute is absent, so only a non-negative maxLength installs the
        // filter; setFilters replaces the whole filter array the superclass set up.
        final int maxLength = attrs.getAttributeIntValue("http://schemas.android.com/apk/res/android", "maxLength", -1);
        if (maxLength > -1) {
            setFilters(new InputFilter[] {new MaxLengthFilter(maxLength, context)});
        }
    }
   
    class MaxLengthFilter implements InputFilter {

        private final int mMaxLength;
        private Context mContext;
        public MaxLengthFilter(int maxLength, Context context) {
            mMaxLength = maxLength;
            this.mContext = context;
        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // Room left is the max minus the text that survives the edit. Example: max 15, dest
            // length 12, replacing chars 3 to 5 gives 15 - (12 - 2) = 5.
            int destMaxLength = mMaxLength - (dest.length() - (dend - dstart));
            if (destMaxLength <= 0) {
                ToastUtils2.show("活动标题只能10-15字");
                // Returning an empty string rejects the whole insertion.
                return "";
            } else if (destMaxLength >= end - start) {
                // Null tells the framework to keep the source unchanged, since it fits.
                return null;
            }

            // Cut the source to the room left. Example: room 5 and source 0 to 8 gives realEnd 5.
            int realEnd = start + destMaxLength;
            
            // check not to split a surrogate pair
            char lastChar = source.charAt(realEnd - 1);
            // If the last kept char starts a surrogate pair, drop it too; if that leaves nothing,
            // reject the input.
            if (Character.isHighSurrogate(lastChar)) {
                --realEnd;
                if (realEnd == start) {
                    return "";
                }
            }
            
            return source.subSequence(start, realEnd);
        }
    }
    
}
