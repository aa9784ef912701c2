/*
 * Returns the bitmap it receives unchanged, applying no processing.
 */
package com.mirero.app.wanhui.utils;

import android.graphics.Bitmap;

import com.mirero.sdk.image.loader.BitmapProcessor;

public class EmptyBitmapProcessor implements BitmapProcessor{
    @Override
    public Bitmap process(Bitmap bmp){
        return bmp;
    }
}
