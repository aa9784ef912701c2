/*
 * Handles taps on a buy button for three screens, chosen by which constructor built the listener:
 * an equity card controller, a poster gallery with its model and adapter, or a film detail binder
 * with its data. onClick records the tap with NBSEventTraceEngine and builds an AspectJ JoinPoint
 * from the static part matching the fields that are set. It then hands a closure holding the
 * listener, the view and that join point to EventDispatcher.aroundClick. The static methods
 * onBuyClick, handleClick and openCinemaSelectAndTrack hold the click bodies, and each reads only
 * the fields its own constructor set.
 */
package com.galvalio.movie.mvc.controller;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.movie.activity.CinemaSelectActivity;
import com.galvalio.movie.model.CinemaFilmModel;
import com.galvalio.movie.model.MovieDetailModel;
import com.galvalio.movie.mvc.adapter.CinemaFilmAdapter;
import com.galvalio.movie.mvc.view.MovieHomeGallery;
import com.galvalio.movie.utils.MovieStatHelper;
import com.galvalio.movie.utils.NumberUtils;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 购票按钮的点击事件
 */
@NBSInstrumented
 class  BuyClickListener implements View.OnClickListener  {
     final MovieInformationFilmDetailController binder;
     /**
      * Read by openCinemaSelectAndTrack for the film id and name; it is null for the other two
      * constructors.
      */
     final MovieDetailModel.MovieDetailData data;

	/**
	 * Used for the join point only when neither equityController nor controller is set.
	 */
	private static JoinPoint.StaticPart clickPointcut = null;
	private static void initPointcuts() {
		Factory factory = new Factory("MovieInformationFilmDetailController.java", 
								BuyClickListener.class);
		clickPointcut = factory.makeSJP("method-execution", 
						factory.makeMethodSig("1", "onClick", 
						"com.galvalio.movie.mvc.controller.MovieInformationFilmDetailController$1","android.view.View", "v", "", "void"),220);
		
	}
	static {initPointcuts();} 

    /**
     * The poster's buy button (MoviePosterController) opens cinema selection for the centered
     * film. The click calls handleClick through PosterBuyClickClosure.
     */
    final MovieHomeGallery gallery;
    final CinemaFilmAdapter adapter;
    final CinemaFilmModel model;
    final MoviePosterController controller;

    /**
     * Poster gallery path: every other field stays null, and the non-null controller sends onClick
     * to the poster branch.
     */
    BuyClickListener(MoviePosterController controller, CinemaFilmModel model, MovieHomeGallery gallery, CinemaFilmAdapter adapter) {
        this.controller = controller;
        this.model = model;
        this.gallery = gallery;
        this.adapter = adapter;
        this.binder = null;
        this.data = null;
        this.equityController = null;
    }
    private static JoinPoint.StaticPart posterJoinPoint = null;

    // The buy button of the equity card (EquityCardBuyController); it runs onBuyClick through
    // BuyClickAspect.
    private static JoinPoint.StaticPart staticPart = null;
    final EquityCardBuyController equityController;

    /**
     * Equity card path: equityController is tested first in onClick, so instances built here
     * always take that branch.
     */
    BuyClickListener(EquityCardBuyController controller) {
        this.equityController = controller;
        this.binder = null;
        this.data = null;
        this.gallery = null;
        this.adapter = null;
        this.model = null;
        this.controller = null;
    }

    /**
     * Calls the card controller's callback only when one is registered; with a null callback the
     * tap does nothing.
     */
    static final void onBuyClick(BuyClickListener listener, View v, JoinPoint joinPoint) {
        if (listener.equityController.callback != null) {
            listener.equityController.callback.onBuy();
        }
    }

    static final void handleClick(final BuyClickListener buyClickListener, final View view, final JoinPoint joinPoint){

        int selectedPosition;
        // With at least three films, the gallery position is taken modulo the list size, so a
        // position past the end wraps: 5 films and position 12 give 2. With fewer films or no
        // data, the raw position is used.
        if (buyClickListener.model.getData() != null && buyClickListener.model.getData().size() >= 3) {
            selectedPosition = buyClickListener.gallery.getSelectedItemPosition() % buyClickListener.model.getData().size();
        } else {
            selectedPosition = buyClickListener.gallery.getSelectedItemPosition();
        }
        CinemaFilmModel.CinemaFilmData filmData = buyClickListener.adapter.getItem(selectedPosition);
        buyClickListener.controller.openCinemaSelect(view.getContext(), filmData);

    }

    static {
        // Static blocks run in source order during class initialization, so posterJoinPoint and
        // staticPart are set before any onClick can read them.
        final Factory joinPointFactory = new Factory("MoviePosterController.java", BuyClickListener.class);
        posterJoinPoint = joinPointFactory.makeSJP("method-execution", joinPointFactory.makeMethodSig("1", "onClick", "com.galvalio.movie.mvc.controller.MoviePosterController" + "$3", "android.view.View", "v", "", "void"), 79);
        Factory factory = new Factory("EquityCardBuyController.java", BuyClickListener.class);
        staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.movie.mvc.controller.EquityCardBuyController$1", "android.view.View", "v", "", "void"), 46);
    }

	@Override
	public void onClick(View v) {
		try {
			NBSEventTraceEngine.onClickEventEnter( v, this);
			// The branch order is equity, then poster, then the film detail path that needs data,
			// and each branch calls onClickEventExit before it returns.
			if (equityController != null) {
				JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, v);
				EventDispatcher.getInstance().aroundClick(new BuyClickAspect(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
				NBSEventTraceEngine.onClickEventExit();
				return;
			}
			if (controller != null) {
				JoinPoint clickJoinPoint = Factory.makeJP(posterJoinPoint, this, this, v);
				EventDispatcher.getInstance().aroundClick(new PosterBuyClickClosure(new Object[]{this, v, clickJoinPoint}).linkClosureAndJoinPoint(69648));
				NBSEventTraceEngine.onClickEventExit();
				return;
			}
			EventDispatcher.getInstance().aroundClick(new MovieInfoCinemaClosure(new Object[]{this, v,
					Factory.makeJP(clickPointcut, this, this, v)}).linkClosureAndJoinPoint(
					69648));
			NBSEventTraceEngine.onClickEventExit();
		} catch (Throwable throwable) {
			throw rethrowUnchecked(throwable);
		}

	}

	// Rethrows the throwable unchanged without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
		// The cast to T is not checked at runtime, so a checked exception passes through as is.
		// The RuntimeException return type only lets the caller write throw, so the compiler sees
		// that path end.
		throw (T) thrown;
	}

		/**
		 * Opens CinemaSelectActivity with the film id as a string, the name and false, then logs
		 * the click under the same id; data must be non-null here.
		 */
		static final void openCinemaSelectAndTrack(BuyClickListener listener, View v, JoinPoint joinPoint) {
	    	CinemaSelectActivity.launch(v.getContext(), NumberUtils.intToString(listener.data.getId()), listener.data.getName(), false);
	        MovieStatHelper.statCityInfoMovieClick(NumberUtils.intToString(listener.data.getId()));
		}

     /**
      * Film detail path: both controller fields stay null, so onClick falls through to the
      * MovieInfoCinemaClosure branch.
      */
     BuyClickListener(MovieInformationFilmDetailController binder, MovieDetailModel.MovieDetailData data)
    {
    	super();
        this.binder = binder;
		this.data = data;
		this.gallery = null;
		this.adapter = null;
		this.model = null;
		this.controller = null;
		this.equityController = null;
    }
}
