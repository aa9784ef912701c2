/*
 * Shows a default image, then plays frame ranges of a Lottie animation on a repeating timer. play
 * starts an RxJava interval on the main thread every 5050 ms: the first tick shows the given
 * range, and later ticks show its next range when one exists. The composition is loaded from a raw
 * resource on first use and kept, and stop cancels both the timer and the running animation.
 */
package com.galvalio.o2o.business.laboratory.voiceaide.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.OnCompositionLoadedListener;
import com.airbnb.lottie.extend.FrameInfo;
import com.galvalio.o2ocommon.R;

import java.util.concurrent.TimeUnit;

import rx.Subscriber;
import rx.Subscription;

public class AideHeadImage extends LottieAnimationView {
	private LottieComposition composition;
	private Subscription timerSubscription;

	public AideHeadImage(Context context) {
		super(context);
		initView(context);
	}

	public AideHeadImage(Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public AideHeadImage(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initView(context);
	}

	private void initView(Context context) {
		setImageResource(R.drawable.ai_default);
	}

	private void loadComposition(final FrameInfo frameInfo) {
		// Images the animation refers to are looked up in this assets folder, so it must be set
		// before the composition loads.
		setImageAssetsFolder("lottie/AiImage");
		LottieComposition.Factory.fromRawFile(getContext(), R.raw.ai_animation, new OnCompositionLoadedListener() {
			@Override
			public void onCompositionLoaded(@Nullable LottieComposition composition) {
				AideHeadImage.this.composition = composition;
				// Calling play rather than showFrame restarts the timer from tick 0, so the range
				// that waited for the load becomes the base of a fresh cycle.
				play(frameInfo);
			}
		});
	}

	public void play(FrameInfo frameInfo) {
		// Only one timer may run, so an earlier subscription is dropped before the new one is
		// made.
		cancelTimer();
		timerSubscription = rx.Observable.interval(0L, 5050L, TimeUnit.MILLISECONDS)
				.observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
				.subscribe(new Subscriber<Long>() {
					@Override
					public void onCompleted() {

					}

					@Override
					public void onError(Throwable e) {

					}

					@Override
					public void onNext(Long o) {
						// Tick 0 always shows frameInfo; ticks 1, 2, ... (5050 ms, 10100 ms, ...)
						// show getNextFrame(), falling back to frameInfo when there is none.
						if (0 != o && frameInfo != null && frameInfo.getNextFrame() != null) {
							showFrame(frameInfo.getNextFrame());
						} else {
							showFrame(frameInfo);
						}
					}


				});
	}
	/**
	 * Limits playback to the frame range and starts from its first frame.
	 */
	public void setFrame(FrameInfo frameInfo) {
		if (frameInfo != null) {
			setMinAndMaxFrame(frameInfo.getStartFrame(), frameInfo.getEndFrame());
			setFrame(frameInfo.getStartFrame());
		}
	}

	private void showFrame(FrameInfo frameInfo) {
		if (composition != null) {
			setComposition(composition);
			setFrame(frameInfo);
			playAnimation();
		} else {
			loadComposition(frameInfo);
		}
	}


	private void cancelTimer() {
		if (timerSubscription != null) {
			timerSubscription.unsubscribe();
		}
		cancelAnimation();
	}

	public void stop() {
		cancelTimer();
	}
}
