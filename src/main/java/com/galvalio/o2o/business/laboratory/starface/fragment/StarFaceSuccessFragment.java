/*
 * Shows a star face match: reads a SimilarstarModel from the arguments, fills two copies of each
 * photo, name and similarity view, and loads the star photo over the network. After the loader
 * callback sets imageLoaded, an Rx chain started in onCreate waits one more second. It then draws
 * llShare to a bitmap on the main thread and saves it under a per-instance file name. The share
 * button's listener reads that bitmap and path, and onDestroy disposes the chain and recycles the
 * bitmap.
 */
package com.galvalio.o2o.business.laboratory.starface.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.o2o.business.laboratory.starface.share.StarFaceImageLoader;
import com.galvalio.o2o.business.laboratory.starface.share.StarFaceImageUtils;
import com.galvalio.o2o.business.laboratory.voiceaide.model.SimilarstarModel;
import com.mirero.base.utils.ScreenUtils;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.base.utils.ScreenUtils;
import com.mirero.galvalio.laboratory.R;

import io.reactivex.annotations.NonNull;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import java.util.concurrent.TimeUnit;

public class StarFaceSuccessFragment extends StarFaceFailFragment {

    private TextView tvStarSimilarDegree;
    private TextView tvStarSimilarDegree2;

    private TextView tvStarName;
    private TextView tvStarName2;

    private ImageView ivMyPhoto;
    private ImageView ivStarPhoto;

    private ImageView ivMyPhoto2;
    private ImageView ivStarPhoto2;

    private View llShare;
    private TextView urlStarName;
    private TextView urlStarName2;
    /**
     * Package-private so StarFaceSuccessFragment$1 can read them; both stay null until the capture
     * subscriber runs.
     */
    String shareImagePath;
    Bitmap shareBitmap;
    private String shareFileName;
    /**
     * Written by the loader callback and read by the spin loop on an Rx worker thread; volatile
     * makes that write visible to the loop.
     */
    private volatile boolean imageLoaded;
    private Disposable captureDisposable;


    @Override
    protected void onInflated(View rootView, Bundle savedInstanceState) {
        super.onInflated(rootView, savedInstanceState);
        // The millisecond timestamp gives each fragment instance its own file: app_face_share_,
        // then the current millis, then .png.
        shareFileName = "app_face_share_" + System.currentTimeMillis() + ".png";

        // The arguments must carry a SimilarstarModel under StarModel; without one, the bind calls
        // below fail on a null model.
        SimilarstarModel starModel = (SimilarstarModel) getArguments().getSerializable("StarModel");

        bindPhotos(rootView, starModel);
        bindStarName(rootView, starModel);
        bindSimilarity(rootView, starModel);


        llShare = rootView.findViewById(R.id.llShare);
        rootView.findViewById(R.id.btnShare).setOnClickListener(new StarFaceSuccessFragment$1(this));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The 100 ms timer, the wait for imageLoaded and the one-second timer run off the main
        // thread; observeOn moves only the capture onto the main thread, where views must be
        // drawn.
        captureDisposable = Observable.timer(100L, TimeUnit.MILLISECONDS)
            .flatMap(new Function() {
                // Spins until imageLoaded is true. If the star photo is null or never loads, this
                // spins until the subscription is disposed and no share image is made.
                @Override
                public ObservableSource apply(@NonNull Object aLong) throws Exception {
                    //await for image to be loaded.
                    while (!imageLoaded && !Thread.currentThread().isInterrupted()) {}
                    // Capture happens one second after the star photo is set, not at once.
                    return Observable.timer(1L, TimeUnit.SECONDS);
                }
            })
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Consumer() {
                @Override
                public void accept(@NonNull Object tLong) throws Exception {
                    // Both fields are set here on the main thread, bitmap first, because
                    // saveBitmap writes the bitmap just captured.
                    shareBitmap = StarFaceImageUtils.captureView(llShare);
                    shareImagePath = StarFaceImageUtils.saveBitmap(getContext(), shareBitmap, shareFileName);
                }
            });

    }


    private void bindSimilarity(View rootView, SimilarstarModel starModel) {
        tvStarSimilarDegree = (TextView) rootView.findViewById(R.id.tvStarSimilarDegree);
        tvStarSimilarDegree2 = (TextView) rootView.findViewById(R.id.tvStarSimilarDegree2);
        tvStarSimilarDegree.setText(String.format(ResourceUtils.getString(R.string.starface_success_similar_degree), starModel.getSimilarity()));
        tvStarSimilarDegree2.setText(String.format(ResourceUtils.getString(R.string.starface_success_similar_degree), starModel.getSimilarity()));

        TextView tvHappyFoot = (TextView) rootView.findViewById(R.id.tvDescretion);
        TextView tvHappyFoot2 = (TextView) rootView.findViewById(R.id.tvDescretion2);
        tvHappyFoot.setText(starModel.getSimilarDesc());
        tvHappyFoot2.setText(starModel.getSimilarDesc());
    }

    private void bindStarName(View rootView, SimilarstarModel starModel) {
        tvStarName = (TextView) rootView.findViewById(R.id.tvStarName);
        tvStarName2 = (TextView) rootView.findViewById(R.id.tvStarName2);
        urlStarName = (TextView) rootView.findViewById(R.id.url_star_name);
        urlStarName2 = (TextView) rootView.findViewById(R.id.url_star_name2);
        tvStarName.setText(String.format(ResourceUtils.getString(R.string.starface_success_star_face), starModel.getStarName()));
        tvStarName2.setText(String.format(ResourceUtils.getString(R.string.starface_success_star_face), starModel.getStarName()));
        urlStarName.setText(starModel.getStarName());
        urlStarName2.setText(starModel.getStarName());
    }

    private void bindPhotos(View rootView, SimilarstarModel starModel) {
        ivMyPhoto = (ImageView) rootView.findViewById(R.id.ivMyPhoto);
        ivStarPhoto = (ImageView) rootView.findViewById(R.id.ivStarPhoto);
        ivMyPhoto2 = (ImageView) rootView.findViewById(R.id.ivMyPhoto2);
        ivStarPhoto2 = (ImageView) rootView.findViewById(R.id.ivStarPhoto2);

        setPhotoSize(ivMyPhoto);
        setPhotoSize(ivMyPhoto2);
        setPhotoSize(ivStarPhoto);
        setPhotoSize(ivStarPhoto2);
        // The user's photo is decoded once from the local path, and both ImageViews share that
        // bitmap.
        Bitmap bitmap = StarFaceImageUtils.decodeLocalImage(starModel.getLocalPath());
        ivMyPhoto.setImageBitmap(bitmap);
        ivMyPhoto2.setImageBitmap(bitmap);

        StarFaceImageLoader.BitmapCallback loadCallback = new StarFaceImageLoader.BitmapCallback() {
            @Override
            public void onBitmapLoaded(Bitmap photo) {
                // imageLoaded is set only after both star views hold a non-null photo.
                if (photo != null) {
                    ivStarPhoto.setImageBitmap(photo);
                    ivStarPhoto2.setImageBitmap(photo);
                    imageLoaded = true;
                }
            }
        };
        // The model's star image path is appended to a fixed host prefix; this callback is the
        // only place imageLoaded becomes true.
        StarFaceImageLoader.loadBitmap(getContext(), "http://img1.cdn.example/" + starModel.getStarImgUrl(), loadCallback);
    }

    private void setPhotoSize(ImageView iv) {
        // The cast requires the ImageView's parent to be a LinearLayout.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) iv.getLayoutParams();
        float parentWidth = ScreenUtils.getScreenWidth(getContext());
        float margin = ScreenUtils.dpToPx(25.0F);
        // Two photos sit side by side, with a 25 dp margin on each side and a 45 dp gap, so each
        // gets half of what remains; on a 1080 px screen at 3 px per dp, (1080 - 150 - 135) * 0.5
        // = 397.5, truncated to 397.
        float actualWidth = (parentWidth - 2 * margin - ScreenUtils.dpToPx(45.0F)) * 0.5f;
        params.width = (int) actualWidth;
        // keep the 280:370 photo aspect ratio
        params.height = (int) actualWidth * 370 / 280;
        // The cast applies to actualWidth before the multiply, so height is integer math: 397 *
        // 370 / 280 = 146890 / 280 = 524.
        iv.setLayoutParams(params);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.starface_success_fragment;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing ends the capture chain, so its subscriber does not run after destroy.
        if (captureDisposable != null) {
            captureDisposable.dispose();
        }
        // Skipped when the capture never ran or the bitmap is already recycled; recycle frees its
        // pixel memory.
        if (shareBitmap != null && !shareBitmap.isRecycled()) {
            shareBitmap.recycle();
        }
    }

}
