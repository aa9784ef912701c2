package com.galvalio.o2o.business.laboratory.starface.share;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.i;

import io.reactivex.annotations.NonNull;
import io.reactivex.c.g;
import io.reactivex.q;
import io.reactivex.r;
import io.reactivex.s;

public class StarFaceImageLoader {

    /**
     * Loads imageUrl as a bitmap and passes it to callback once it is ready.
     */
    public static void loadBitmap(final Context context, final String imageUrl, final BitmapCallback callback) {
        q.a(new s<Bitmap>() {
            @Override
            public void a(@NonNull r<Bitmap> emitter) throws Exception {
                // Emits the bitmap once and then completes; any exception from the load goes to
                // onError instead.
                try {
                    Bitmap bitmap = i.b(context).a(imageUrl).j()
                            .c(Integer.MIN_VALUE, Integer.MIN_VALUE).get();
                    emitter.onNext(bitmap);
                    emitter.onComplete();
                } catch (Exception e) {
                    emitter.onError(e);
                }
            }
        }).b(io.reactivex.f.a_2.b())
                .a(io.reactivex.a.b.a_2.a())
                .e(new g<Bitmap>() {
                    @Override
                    public void accept(@NonNull Bitmap bitmap) throws Exception {
                        // A null callback is allowed: the bitmap is still loaded, then dropped.
                        if (callback != null) {
                            callback.onBitmapLoaded(bitmap);
                        }
                    }
                });
    }


    public static void showImage(Context context, String imageUrl, ImageView imageView) {
        i.b(context).a(imageUrl).a().a(imageView);
    }



    public interface BitmapCallback {
        void onBitmapLoaded(Bitmap bitmap);
    }
}
