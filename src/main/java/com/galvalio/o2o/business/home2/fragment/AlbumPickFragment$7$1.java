/*
 * Background work for the Done button: rotates and then crops the selected images, because
 * cropping reads the sizes that rotation records, then through ToastUtils2.runOnMain hides the
 * loading view and opens the edit screen.
 */
package com.galvalio.o2o.business.home2.fragment;

import com.mirero.base.utils.ToastUtils2;

class AlbumPickFragment$7$1 implements Runnable {
    final AlbumPickFragment$7 owner;

    AlbumPickFragment$7$1(AlbumPickFragment$7 listener) {
        this.owner = listener;
    }

    @Override
    public void run() {
        this.owner.fragment.rotateImages();
        this.owner.fragment.cropImagesToRatio();
        ToastUtils2.runOnMain(new Runnable() {
            @Override
            public void run() {
                owner.fragment.dismissLoadingView();
                owner.fragment.finishWithResults();
            }
        });
    }
}
