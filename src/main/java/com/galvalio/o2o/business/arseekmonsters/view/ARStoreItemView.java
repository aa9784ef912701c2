/*
 * An item view that shows an egg image with a name and a distance, built by inflating its layout
 * through inflate(parent). onFinishInflate looks up the children and gives the content area a
 * background from the system resource category. Callers then fill the name and distance through
 * the getters and pass the map item to setImage.
 */
package com.galvalio.o2o.business.arseekmonsters.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.o2o.business.arseekmonsters.enums.NetResCategory;
import com.galvalio.o2o.business.arseekmonsters.manager.NetResDrawableManager;
import com.galvalio.o2o.business.arseekmonsters.map.base.MapItem;
import com.galvalio.o2o.business.arseekmonsters.map.marker.MonsterMarker;
import com.galvalio.o2o.business.arseekmonsters.utils.ViewSizeUtils;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ViewInflater;
import com.mirero.galvalio.arseekmonsters.R;

public class ARStoreItemView extends RelativeLayout implements ViewProvider {
    private ImageView imageView;
    private TextView nameView;
    private TextView distanceView;
    private View contentView;

    public ARStoreItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ImageView getImageView() {
        return imageView;
    }

    public TextView getName() {
        return nameView;
    }

    public TextView getDistance() {
        return distanceView;
    }

    public View getContentView() {
        return contentView;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        nameView = (TextView) findViewById(R.id.name);
        distanceView = (TextView) findViewById(R.id.distance);
        imageView = (ImageView) findViewById(R.id.arsm_item_img);
        contentView = findViewById(R.id.arsm_content_view);
        // Needs the layout to contain arsm_content_view; the background is set here once per
        // inflation, not on each setImage call.
        contentView.setBackground(NetResDrawableManager.getInstance().getDrawableInCategory(
                NetResCategory.TYPE_RES_SYSTEM,
                "ar_store_item_bg.png"));
    }

    public static ARStoreItemView inflate(ViewGroup parent) {
        return (ARStoreItemView) ViewInflater.inflate(parent, R.layout.arsm_store_item);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    public void setImage(MapItem item) {
        // A null item is ignored. Any other item must be a MonsterMarker or the cast fails.
        // Gacha-mode items get the super egg image and hide the content area, and all others get
        // the normal egg image.
        if (item != null) {
            String fileName = "normallEggSmall.png";
            if (((MonsterMarker) item).isGachaMode()) {
                fileName = "superEggSmall.png";
                contentView.setVisibility(View.GONE);
            }
            imageView.setImageDrawable(NetResDrawableManager.getInstance().getDrawableInCategory(
                    NetResCategory.TYPE_RES_EGG,fileName));
            // The image is resized against the screen width after every drawable change.
            ViewSizeUtils.setViewSizeByScreenWidth(getContext(),imageView, 0.18125, 1);
        }
    }
}
