/*
 * Builds a horizontal strip of toggle-button tabs, each paired with a content panel that drops
 * down below the strip in one shared PopupWindow. addTab inflates a button, tags it with its
 * position and stores a wrapping container in popupViews at that same index, so tag, child index
 * and panel index line up. A tab click unchecks the previous tab, records the tag in selectedIndex
 * and calls togglePopup, which creates the window lazily and then shows, swaps or hides it.
 * Switching tabs while the window is open goes through onDismiss to show the new panel, and
 * dismissPopup closes the window and unchecks the active tab.
 */
package com.galvalio.o2o.business.search.expandtab;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.galvalio.o2o.R;

import java.util.ArrayList;

public class ExpandPopTabView extends LinearLayout implements PopupWindow.OnDismissListener {
    
    private Context context;
    
    private int tabBackgroundResId;
    private int tabBackgroundColor;
    private int tabTextColor;
    private int popupBackgroundColor;
    private float tabTextSize;
    
    private int selectedIndex;
    /**
     * Starts at -1 because addTab pre-increments it: the first tab gets tag 0, the second 1,
     * matching their positions in popupViews.
     */
    private int tagCounter = -1;
    
    private PopupWindow popupWindow;
    
    private ToggleButton selectedButton;
    private ArrayList<RelativeLayout> popupViews = new ArrayList<RelativeLayout>();
    
    private int screenWidth;
    private int screenHeight;
    
    public ExpandPopTabView(Context context) {
        super(context);
        initAttributes(context, null);
    }
    
    public ExpandPopTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }
    
    /**
     * Reads the styleable attributes by index, 0 to 4, with -1 as the default; addTab and the
     * popup container treat -1 as not set and skip that styling.
     */
    private void initAttributes(Context context, AttributeSet attrs){
        TypedArray a = null;
        try {
            a = context.obtainStyledAttributes(attrs, R.styleable.ExpandPopTabView);
            tabBackgroundResId = a.getResourceId(0, -1);
            tabBackgroundColor = a.getColor(1, -1);
            tabTextColor = a.getColor(2, -1);
            popupBackgroundColor = a.getColor(4, -1);
            tabTextSize = a.getDimension(3, -1);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (a != null) {
                a.recycle();
            }
        }
        
        this.context = context;
        // The context is cast to Activity to read the display size, so constructing this view with
        // any other kind of Context throws ClassCastException.
        this.screenWidth = ((Activity)this.context).getWindowManager().getDefaultDisplay().getWidth();
        this.screenHeight = ((Activity)this.context).getWindowManager().getDefaultDisplay().getHeight();
        
        this.setOrientation(HORIZONTAL);
    }
    
    public void addTab(final String tabText, ViewGroup contentView) {
        final ToggleButton toggleButton = (ToggleButton)LayoutInflater.from(context).inflate(R.layout.expand_tab_toggle_button, this, false);
        // Each check change swaps the right-hand arrow and the text colour, so an explicit
        // tabTextColor set below lasts only until the tab is first checked or unchecked.
        toggleButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    ExpandPopTabView.this.setTextDrawableRight(toggleButton, R.drawable.ic_forward_top);
                    toggleButton.setTextColor(getResources().getColor(R.color.fc_2abfff));
                }else{
                    ExpandPopTabView.this.setTextDrawableRight(toggleButton, R.drawable.ic_forward_bottom);
                    toggleButton.setTextColor(getResources().getColor(R.color.c2));
                }
            }
        });
        
        if(tabBackgroundResId != -1) {
            toggleButton.setBackgroundResource(tabBackgroundResId);
        }
        // Runs after the resource background, so when both are set the plain colour replaces the
        // resource.
        if(tabBackgroundColor != -1) {
            toggleButton.setBackgroundColor(tabBackgroundColor);
        }
        if(tabTextColor != -1) {
            toggleButton.setTextColor(tabTextColor);
        }
        if(tabTextSize != -1) {
            toggleButton.setTextSize(tabTextSize);
        }
        
        toggleButton.setText(tabText);
        toggleButton.setTag(++tagCounter);
        // ToggleButton flips its checked state before onClick runs, so togglePopup sees the new
        // state: a first click shows this tab's panel, and a second click on the same tab hides
        // it.
        toggleButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ToggleButton radioButton = (ToggleButton) v;

                // Unchecking the previous tab keeps at most one tab checked; setChecked fires only
                // the change listener, not this click handler.
                if (selectedButton != null && selectedButton != radioButton) {
                    selectedButton.setChecked(false);
                }

                selectedButton = radioButton;
                selectedIndex = (Integer) selectedButton.getTag();

                togglePopup();
            }
        });
        addView(toggleButton);
        
        RelativeLayout popupContainerView = new RelativeLayout(context);
        if(popupBackgroundColor != -1) {
            popupContainerView.setBackgroundColor(popupBackgroundColor);
         }else{
            popupContainerView.setBackgroundColor(getResources().getColor(R.color.color_search_b0));
         }
        // The content takes 70% of the screen height (a 1920 px screen gives 1344 px) while the
        // window itself is full screen, so the container's background fills the rest and a tap
        // there reaches the listener below and closes the popup.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, (int)(screenHeight*0.70));
        popupContainerView.addView(contentView, lp);
        popupContainerView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dismissPopup();
            }
        });
        popupViews.add(popupContainerView);
    }
    
    public void setToggleButtonText(String text) {
        // Picks the tab child as selectedIndex modulo 4: for indexes 0 to 3 this is the selected
        // tab itself, while index 5 would address child 1; getChildAt returns null for a missing
        // child, hence the check.
        ToggleButton tb = (ToggleButton)getChildAt(selectedIndex%4);
        if(tb != null) {
            tb.setText(text);
        }
    }
    
    private void togglePopup() {
        if (popupWindow == null) {
            // Created once, on the first tab click, with that tab's panel at full screen size;
            // later clicks reuse it and showPopup swaps the panel in.
            popupWindow = new PopupWindow(popupViews.get(selectedIndex), screenWidth, screenHeight);
            popupWindow.setFocusable(false);
            popupWindow.setOutsideTouchable(true);
        }
        if (selectedButton.isChecked()) {
            
            if(!popupWindow.isShowing()) {
                showPopup();
            } else {
                // Switching tabs while open: dismiss first, onDismiss shows the new content
                popupWindow.setOnDismissListener(this);
                popupWindow.dismiss();
            }
        }else{
            // Clicking the checked tab again unchecks it, and this branch then hides the window.
            if(popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
        }
    }

    /**
     * Returns true only when a visible window was closed; it also unchecks the active tab so its
     * arrow and colour reset, while selectedIndex keeps pointing at that tab, which
     * setToggleButtonText relies on.
     */
    public boolean dismissPopup() {
        if (null != popupWindow && popupWindow.isShowing()) {
            popupWindow.dismiss();
            if (selectedButton != null) {
                selectedButton.setChecked(false);
            }
            return true;
        }

        return false;
    }
    
    /**
     * Needs popupWindow to exist, which first happens in togglePopup; the content is replaced only
     * when another tab's panel is selected.
     */
    public void showPopup() {
        
        if(popupWindow.getContentView() != popupViews.get(selectedIndex)) {
            popupWindow.setContentView(popupViews.get(selectedIndex));
        }
        popupWindow.showAsDropDown(this,0,0);
    }

    /**
     * The dismiss listener is attached only for a tab switch; after showing the new panel it is
     * removed so a later ordinary dismiss does not reopen the window.
     */
    @Override
    public void onDismiss() {
        showPopup();
        popupWindow.setOnDismissListener(null);
    }
    
    public void setTextDrawableRight(TextView textView,int drawableId) {
        if (textView != null) {
            Drawable drawable = getResources().getDrawable(drawableId);
            // setCompoundDrawables uses the drawable's own bounds, so they are set to its minimum
            // size first; without bounds the arrow would have no size.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            textView.setCompoundDrawables(null, null, drawable, null);
        }
    }
}
