/*
 * A big-photo fragment whose default photo resource is this app's large default-photo drawable.
 */
package com.mirero.app.wanhui.assist.fragment;

import com.mirero.app.wanhui.R;
import com.mirero.uicomp.fragment.bigphoto.BigPhotoFragment;

public class BigPhotoFragmentWithDefaultPhoto extends BigPhotoFragment {
    @Override
    protected int getDefaultPhotoResource() {
        return R.drawable.default_photo_large_layer;
    }
}
