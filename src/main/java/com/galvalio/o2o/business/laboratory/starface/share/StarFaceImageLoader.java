/*
 * Image helpers. loadBitmap fetches a full bitmap with a blocking Glide call on an RxJava io
 * thread and reports it to a callback on the Android main thread. showImage lets Glide load a URL
 * into a view on its own.
 */
package com.galvalio.o2o.business.laboratory.starface.share;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public class StarFaceImageLoader {

    public static void loadBitmap(final Context context, final String imageUrl, final BitmapCallback callback) {
        Observable.create(new ObservableOnSubscribe<Bitmap>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<Bitmap> emitter) throws Exception {
                try {
                    // get() blocks until the decode finishes, which is why this runs on the io
                    // scheduler rather than the main thread.
                    Bitmap bitmap = Glide.with(context).load(imageUrl).asBitmap()
                            .into(Integer.MIN_VALUE, Integer.MIN_VALUE).get();
                    emitter.onNext(bitmap);
                    emitter.onComplete();
                } catch (Exception e) {
                    // Routes any load exception to the error consumer below instead of letting it
                    // escape subscribe.
                    emitter.onError(e);
                }
            }
        }).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Bitmap>() {
                    @Override
                    public void accept(@NonNull Bitmap bitmap) throws Exception {
                        // The callback is optional; when it is null, the loaded bitmap is dropped.
                        if (callback != null) {
                            callback.onBitmapLoaded(bitmap);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        // The load failed: the callback gets null, as for a missing bitmap.
                        if (callback != null) {
                            callback.onBitmapLoaded(null);
                        }
                    }
                });
    }


    public static void showImage(Context context, String imageUrl, ImageView imageView) {
        // Loads asynchronously and center-crops the image to the view's bounds.
        Glide.with(context).load(imageUrl).centerCrop().into(imageView);
    }



    /**
     * Called on the main thread with the bitmap, or with null when loading failed.
     */
    public interface BitmapCallback {
        void onBitmapLoaded(Bitmap bitmap);
    }
}
