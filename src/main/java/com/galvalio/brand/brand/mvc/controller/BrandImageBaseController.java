/*
 * Base for binders that show remote images: loadImage ignores a null image view, displays the URL
 * through ImageUtils, and falls back to a bundled placeholder.
 */
package com.galvalio.brand.brand.mvc.controller;

import android.text.TextUtils;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.basecore.util.ImageUtils;
import com.galvalio.brand.R;
import com.mirero.mvc.BaseModel;
import com.mirero.mvc.ViewProvider;

public abstract class BrandImageBaseController<V extends ViewProvider, M extends BaseModel> extends BrandBaseController<V, M> {
    protected void loadImage(GalvalioImageView img, String url) {
        if(img == null){
            return;
        }

        // A null or empty URL shows R.drawable.default_photo_small instead of leaving the previous
        // image.
        if (!TextUtils.isEmpty(url)) {
            ImageUtils.displayImage(img, url);
        } else {
            img.setImageResource(R.drawable.default_photo_small);
        }
    }
}
