/*
 * Static helper that has Glide, started from context, load the image at bankImgUrl into the given
 * GalvalioImageView.
 */
package com.dalvonor.kuaiqian.module.pay.utils;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;

public class ImageLoader {
    public ImageLoader() {
    }

    public static void loadImage(Context context, GalvalioImageView imageView, String bankImgUrl) {
        Glide.with(context).load(bankImgUrl).into(imageView);
    }
}
