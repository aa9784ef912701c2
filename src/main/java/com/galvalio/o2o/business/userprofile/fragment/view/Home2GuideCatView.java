/*
 * Shows one guide category as an icon and a name, switching between a normal and a selected icon
 * URL. Each constructor inflates the layout and looks up the two child views. setData stores both
 * URLs and the title. setData, toggleSelected, select and deselect all go through updateView,
 * which reapplies the text and loads the URL that matches the selected flag. Selection starts
 * false, so the normal icon is loaded until select or toggleSelected is called.
 */
package com.galvalio.o2o.business.userprofile.fragment.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.o2o.R;

public class Home2GuideCatView extends RelativeLayout{
    
    private GalvalioImageView iconView;
    
    private TextView nameView;
    
    private String normalIconUrl;
    
    private String selectedIconUrl;
    
    private String title;
    
    /**
     * setData does not reset this flag, so new data keeps the current selection.
     */
    private boolean selected = false;

    public Home2GuideCatView(Context context) {
        super(context);
        initView();
    }
    
    public Home2GuideCatView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }
    
    public Home2GuideCatView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }
    
    public Home2GuideCatView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }
    
    /**
     * The layout is attached to this view (attachToRoot true) before the lookups, so findViewById
     * searches the new children; every constructor calls this, so both view fields are set before
     * any other method can run.
     */
    private void initView(){
        LayoutInflater.from(getContext()).inflate(R.layout.home2_guide_view, this, true);
        iconView = (GalvalioImageView) findViewById(R.id.iv_guide_icon);
        nameView = (TextView) findViewById(R.id.tv_name);
    }
    
    public void setData(String normalUrl, String selectedUrl, String name) {
        this.normalIconUrl = normalUrl;
        this.selectedIconUrl = selectedUrl;
        this.title = name;
        updateView();
    }
    
    private void updateView() {
        nameView.setText(title);
        // Both branches pass the same default drawable resource; only the URL changes with the
        // flag.
        if (selected) {
            iconView.loadImage(selectedIconUrl, R.drawable.home2_guide_default);
        } else {
            iconView.loadImage(normalIconUrl, R.drawable.home2_guide_default);
        }
    }
    
    public void toggleSelected() {
        selected = !selected;
        updateView();
    }
    
    public void select() {
        selected = true;
        updateView();
    }
    
    public void deselect() {
        selected = false;
        updateView();
    }
    
    public boolean isGuideSelected() {
        return selected;
    }
}
