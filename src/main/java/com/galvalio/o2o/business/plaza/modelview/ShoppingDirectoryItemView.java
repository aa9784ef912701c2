/*
 * Shows one shopping-guide entry as an image with a bold stroked label, and opens the find-store
 * screen when tapped. bind loads the entry's image and name and installs a click listener tied to
 * that entry. setFindStoreParams stores the from and tag values, which the listener reads at click
 * time.
 */
package com.galvalio.o2o.business.plaza.modelview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.plaza.model.PlazaDetailShoppingDirectoryModel;
import com.galvalio.o2o.business.plaza.view.StrokeTextView;
import com.mirero.base.utils.ViewInflater;

/**
 * 商场导购-item
 */
public class ShoppingDirectoryItemView extends RelativeLayout {

    private GalvalioImageView pic;
    private StrokeTextView textIcon;
    /**
     * Package-private so ShoppingDirectoryItemClickListener can read these fields directly when a
     * click happens.
     */
    String findStoreFrom;
    String findStoreTag;

    public ShoppingDirectoryItemView(Context context) {
        super(context);
    }

    public ShoppingDirectoryItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShoppingDirectoryItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public static ShoppingDirectoryItemView inflate(Context context) {
        return (ShoppingDirectoryItemView) ViewInflater.inflate(context, R.layout.shopping_directory_item_view);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        pic = (GalvalioImageView) findViewById(R.id.shopping_directory_pic);
        textIcon = (StrokeTextView) findViewById(R.id.shopping_directory_text_icon);
        textIcon.setBold();
    }

    public void setFindStoreParams(String findStoreFrom, String findStoreTag){
        this.findStoreFrom = findStoreFrom;
        this.findStoreTag = findStoreTag;
    }

    public GalvalioImageView getPic() {
        return pic;
    }

    public TextView getText() {
        return textIcon;
    }

    /**
     * Each call replaces the click listener, so a reused item view opens the entry it was last
     * bound to. setFindStoreParams may come before or after this call, as long as it runs before
     * the tap.
     */
    public void bind(PlazaDetailShoppingDirectoryModel data) {
        pic.loadImage(data.getImg());
        textIcon.setText(data.getName());
        setOnClickListener(new ShoppingDirectoryItemClickListener(this, data));
    }
}
