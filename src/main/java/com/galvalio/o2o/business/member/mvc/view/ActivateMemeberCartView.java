/*
 * A text view that, from every constructor, installs an ActivateMemberCartViewClickListener
 * holding a reference back to itself; a static helper builds one from its layout instead.
 */
package com.galvalio.o2o.business.member.mvc.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.mirero.base.utils.ViewInflater;

public class ActivateMemeberCartView extends TextView {

    public ActivateMemeberCartView(Context context) {
        super(context);
        setupClickListener();
    }

    public ActivateMemeberCartView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setupClickListener();
    }

    public ActivateMemeberCartView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupClickListener();
    }

    public static ActivateMemeberCartView inflate(Context context) {
        // The root of the layout must be this class, or the cast throws ClassCastException.
        return (ActivateMemeberCartView) ViewInflater.inflate(context, R.layout.view_activate_memver_cart);
    }

    void setupClickListener() {
        // Each call replaces any earlier click listener with a fresh one bound to this view.
        setOnClickListener(new ActivateMemberCartViewClickListener(this));
    }
}
