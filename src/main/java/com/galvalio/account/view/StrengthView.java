/*
 * Shows one password-strength icon whose image follows an integer level passed to setStrength; the
 * icon is looked up once inflation finishes.
 */
package com.galvalio.account.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.galvalio.account.R;

public class StrengthView extends RelativeLayout {
	/**
	 * These are the four levels setStrength recognizes. WEAK, STRENGTH_LOW and STRENGTH_WEAK below
	 * copy LEVEL_WEAK's value when the class initializes.
	 */
	public static int LEVEL_NONE = 0;
	public static int LEVEL_WEAK = 1;
	public static int LEVEL_MIDDLE = 2;
	public static int LEVEL_STRONG = 3;
	// names used by other screens for the weak level
	public static int WEAK = LEVEL_WEAK, STRENGTH_LOW = LEVEL_WEAK, STRENGTH_WEAK = LEVEL_WEAK;
	
	
    public StrengthView(Context context) {
        super(context);
    }

    public StrengthView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StrengthView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public StrengthView(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
    }
    
    private ImageView strengthIcon;

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initViews();
    }

    private void initViews() {
        strengthIcon = (ImageView)findViewById(R.id.img_pw_strength);
    }
    
    public void setStrength(int level) {
    	// The icon is made visible first so each recognized image shows, and LEVEL_NONE then hides
    	// it. A level matching none of the four leaves it visible with its previous image; for
    	// example, 2 selects icon_middle.
    	strengthIcon.setVisibility(View.VISIBLE);
    	if(level == LEVEL_WEAK) {
        	strengthIcon.setImageResource(R.drawable.icon_weak);
    	} else if (level == LEVEL_MIDDLE) {
        	strengthIcon.setImageResource(R.drawable.icon_middle);
    	} else if (level == LEVEL_STRONG) {
        	strengthIcon.setImageResource(R.drawable.icon_strong);
    	} else if (level == LEVEL_NONE) {
    		strengthIcon.setVisibility(View.GONE);
    	}
    }
}
