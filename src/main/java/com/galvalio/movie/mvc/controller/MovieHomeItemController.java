/*
 * Binds one showtime row (times, prices, hall, seats, buy button) and routes its clicks. A row
 * click passes a login gate: with no network it shows a toast, a logged-out user goes to login
 * with the shared loginCallback registered, and a logged-in user triggers a play-info request that
 * picks between a refund warning dialog and seat selection. Both click listeners run their bodies
 * inside the click aspect's around advice through closure classes. The caller sets cardId and the
 * ActionCallback, which are read when seat selection opens or login succeeds.
 */
package com.galvalio.movie.mvc.controller;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;

import com.galvalio.basecore.base.activity.BaseAsyncActivity;
import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.movie.R;
import com.galvalio.movie.activity.MovieSelectSeatActivity;
import com.galvalio.movie.api.PlayInfoRequestBuilder;
import com.galvalio.movie.model.CinemaFilmItemModel.PlayDescription;
import com.galvalio.movie.model.CinemaFilmItemModel.SceneItemModel;
import com.galvalio.movie.model.SceneTimeModel;
import com.galvalio.movie.mvc.view.MovieHomeItemView;
import com.galvalio.movie.utils.MovieStatHelper;
import com.galvalio.movie.view.MovieHomePromoteDialog;
import com.galvalio.o2o.business.account.callback.AccountChangeListener;
import com.galvalio.o2ocommon.ffservice.account.ServiceLocator;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.mvc.BaseBinder;
import com.mirero.account.WandaAccountManager;
import com.mirero.account.model.WandaAccountModel;
import com.mirero.base.utils.NetworkUtils;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.sliding.utils.SlidingActivityUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class MovieHomeItemController extends BaseBinder<MovieHomeItemView, SceneItemModel> {

	/**
	 * One callback shared by every row this controller binds; each gated click overwrites its
	 * model and view before registering it, so it holds only the last clicked row.
	 */
	LoginCallback loginCallback = new ItemLoginCallback(this);
	/**
	 * Notified from LoginCallback.onSuccess; stays null until setListener is called.
	 */
	private ActionCallback listener;
	/**
	 * Written onto the model just before seat selection opens; null until setCardId is called.
	 */
	private String cardId;
	/**
	 * Null data leaves the row as is. The next-day mark is only touched when there is no play
	 * description, so with one it keeps its earlier visibility.
	 */
	@Override
	public void bind(MovieHomeItemView entity, SceneItemModel data) {
		if (data != null) {
			// A description counts only if its type is non-empty; otherwise the row takes the else
			// branch.
			if (data.getPlayDescription() != null && !TextUtils.isEmpty(data.getPlayDescription().getType())) {
				entity.getItemLeftLl().setClickable(true);
				PlayDescription description = data.getPlayDescription();
				entity.getMeetGreetTv().setVisibility(View.VISIBLE);
				entity.getMeetGreetTv().setText(description.getType());
				entity.getItemLeftLl().setOnClickListener(new PlayDescriptionClickListener(this, description));
			} else {
				entity.getItemLeftLl().setClickable(false);
				entity.getMeetGreetTv().setVisibility(View.GONE);
				if ( data.getIsTomorrowPlay() == 1 ) {
					entity.getNextDayMarkView().setVisibility(View.VISIBLE);
				} else {
					entity.getNextDayMarkView().setVisibility(View.GONE);
				}
			}
			entity.getStartTimeView().setText(data.getStartTime());
			entity.getEndTimeView().setText(String.format(ResourceUtils.getString(R.string.movie_date_end),data.getEndTime()));
			entity.getPriceView().setText(String.format(ResourceUtils.getString(R.string.movie_date_price_prefix), data.getFfanPrice()));
			// Without equity card text the struck-through original price shows and the equity
			// label hides; with it, the label and card price show and the original price hides.
			if (TextUtils.isEmpty(data.getEquityCardContent())) {
				entity.getOriginlaPrice().setVisibility(View.VISIBLE);
				entity.getOriginlaPrice().setText(String.format(ResourceUtils.getString(R.string.movie_date_price_prefix), data.getOriginal_price()));
				entity.getOriginlaPrice().getPaint().setAntiAlias(true);
				entity.getOriginlaPrice().getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
				entity.getEquityLabelRl().setVisibility(View.GONE);
			} else {
				entity.getEquityLabelRl().setVisibility(View.VISIBLE);
				entity.getEquityLabelTv().setText(data.getEquityCardContent());
				entity.getEquityPriceTv().setText(String.format(ResourceUtils.getString(R.string.movie_date_price_prefix), data.getEquityCardPrice()));
				entity.getOriginlaPrice().setVisibility(View.GONE);
			}
			
			entity.getTypeView().setText(data.getType());
			entity.getLanguageView().setText(data.getMovieLanguage());
			entity.getSceneView().setText(data.getHallName());
			// The available count fills the template first, then the total.
			entity.getSeatView().setText(String.format(ResourceUtils.getString(R.string.movie_date_seat_num),data.getSeatAvailableNum(),data.getSeatTotalNum()));
			
		
			// is_sold 3 gets the origin-style button, 2 and 1 both get choose-seat on red, and any
			// other value leaves the button's text and background unchanged.
			if(data.getIs_sold() == 3){
				entity.getBuyButton().setText(ResourceUtils.getString(R.string.film_indulgence));
				entity.getBuyButton().setBackgroundResource(R.drawable.movie_list_selector_btn_origin);
			}else if(data.getIs_sold() == 2){
				entity.getBuyButton().setText(ResourceUtils.getString(R.string.film_choose_seat));
				entity.getBuyButton().setBackgroundResource(R.drawable.movie_list_selector_btn_red);
			}else if(data.getIs_sold() == 1){
				entity.getBuyButton().setText(ResourceUtils.getString(R.string.film_choose_seat));
				entity.getBuyButton().setBackgroundResource(R.drawable.movie_list_selector_btn_red);
			}
			
			entity.setOnClickListener(new LoginGateClickListener(this, data, entity));
		}
	}

	/**
	 * Login result handler owned by the controller. onSuccess records a buy stat and notifies the
	 * controller's ActionCallback but does not itself open seat selection; onStart and onFailure
	 * do nothing.
	 */
	public abstract class LoginCallback implements AccountChangeListener{

		public SceneItemModel model;
		public MovieHomeItemView itemView;

		@Override
		public void onStart() {

		}

		@Override
		public void onSuccess(WandaAccountModel model) {
			MovieStatHelper.statCinemaSelectBuy();
			if (MovieHomeItemController.this.listener != null) {
				MovieHomeItemController.this.listener.onSuccess();
			}
		}

		@Override
		public void onFailure(String errorMessage) {

		}
		
		public void setItemView(MovieHomeItemView itemView) {
			this.itemView = itemView;
		}
		
		public void setModel(SceneItemModel model) {
			this.model = model;
		}
	}
	
	/**
	 * Row click listener: onClick wraps onClickBody in the click aspect's around advice, and the
	 * body runs through LoginGateClickClosure when that advice proceeds.
	 */
	@NBSInstrumented
	static class LoginGateClickListener implements View.OnClickListener {

		/**
		 * Built once in the static initializer and shared by every click to make its join point.
		 */
		private static JoinPoint.StaticPart clickStaticPart = null;

		private final SceneItemModel model;
		private final MovieHomeItemView itemView;
		private final MovieHomeItemController controller;

		static {
			initStaticPart();
		}

		private static void initStaticPart() {
			Factory factory = new Factory("MovieHomeItemController.java", LoginGateClickListener.class);
			clickStaticPart = factory.makeSJP("method-execution",
					factory.makeMethodSig("1", "onClick", "com.galvalio.movie.mvc.controller.MovieHomeItemController$3", "android.view.View",
					"v", "", "void"), 125);
		}

		LoginGateClickListener(MovieHomeItemController controller, SceneItemModel model, MovieHomeItemView itemView){
			this.controller = controller;
			this.model = model;
			this.itemView = itemView;
		}

		// Click body, run through the click aspect's around advice
		static final void onClickBody(LoginGateClickListener listener, View v, JoinPoint joinPoint) {
			// The network check comes first, so offline users get the toast even when logged out,
			// and no request is sent unless logged in.
			if (!NetworkUtils.isNetworkAvailable()) {
				ToastUtils2.showToast(R.string.network_error);
			} else if (!WandaAccountManager.getInstance().isLogin()) {
				ServiceLocator.getService().getNavigator().openLogin(v.getContext());
				// The shared callback is given this row's model and view before it is added as a
				// login listener.
				listener.controller.loginCallback.setModel(listener.model);
				listener.controller.loginCallback.setItemView(listener.itemView);
				ServiceLocator.getService().getNavigator().addLoginListener(listener.controller.loginCallback);
			} else {
				MovieStatHelper.statCinemaSelectBuy();
				listener.controller.checkRefundAndSelectSeat(v, listener.model);
			}
		}

		@Override
		public void onClick(View v) {
			// Trace enter and exit bracket the advised call; the args order {listener, view, join
			// point} must match what LoginGateClickClosure.run reads.
			try {
				NBSEventTraceEngine.onClickEventEnter(v, this);
				JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, v);
				EventDispatcher dispatcher = EventDispatcher.aspectOf();
				Object[] args = {this, v, joinPoint};
				// linkClosureAndJoinPoint returns the proceeding join point that aroundClick
				// receives.
				dispatcher.aroundClick(new LoginGateClickClosure(args).linkClosureAndJoinPoint(69648));
				NBSEventTraceEngine.onClickEventExit();
			} catch (Throwable throwable) {
				// Any Throwable from the advice, checked or not, is rethrown unchanged through
				// sneakyThrow.
				throw sneakyThrow(throwable);
			}
		}

		/**
		 * The unchecked cast to the inferred type parameter lets a checked exception escape
		 * undeclared. It never returns; the return type only allows writing throw
		 * sneakyThrow(...).
		 */
		private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
			throw (T) thrown;
		}
	
	}
	
	/**
	 * Acts only when the view's activity is a BaseAsyncActivity; otherwise the click does nothing.
	 * It shows loading and requests play info for the play id; on reply, refundable == 0 shows the
	 * refund dialog and any other value opens seat selection.
	 */
	private void checkRefundAndSelectSeat(final View view, final SceneItemModel model) {
		Activity activity = SlidingActivityUtils.getActivity(view);
		
		if (activity instanceof BaseAsyncActivity) {
			final BaseAsyncActivity asyncActivity = (BaseAsyncActivity) activity;
			asyncActivity.showLoadingView();
			
			PlayInfoRequestBuilder builder = new PlayInfoRequestBuilder();
			builder.setPlayId(String.valueOf(model.getPlayId()));
			builder.setCallback(new DataCallback<SceneTimeModel>() {
	
				@Override
				public void onDataCallback(SceneTimeModel obj) {
					handleSceneTime(obj);
				}
	
				public void handleSceneTime(SceneTimeModel obj) {
					// Loading is dismissed before the checks, so it closes on every delivered
					// reply; a null, failed or data-less reply does nothing else.
					asyncActivity.dissmissLoadingView();
					if (obj != null && ResponseUtils.isSuccess(obj.getStatus())
							&& obj.getData() != null) {
						if (obj.getData().getRefundable() == 0) {
							showRefundDialog(model, obj.getData().getMsg(), asyncActivity);
						} else {
							openSeatSelection(activity, model);
						}
					}
				}
	
			});
			
			builder.build().execute();
		}
	}


	/**
	 * Records round stats, tracks an extra event when storeId is 0, writes the controller's cardId
	 * onto the model over any earlier value, then launches seat selection.
	 */
	private void openSeatSelection(Context context, SceneItemModel model) {
		MovieStatHelper.statRoundSelectBuy(model);
		if( model != null && 0 == model.storeId ){
			MovieStatHelper.trackRawEvent("MOVIE_CINEMA_INDEX_STOREID2");
		}
		model.setCardId(cardId);
		MovieSelectSeatActivity.launch(context, model);
	}

	/**
	 * Yes opens seat selection and no only closes the dialog; back and outside touches cannot
	 * dismiss it. A null msg falls back to ticket_refund_tip.
	 */
	protected void showRefundDialog(final SceneItemModel model, String msg, final Activity activity) {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setTitle(R.string.dialog_title_tip);
		builder.setMessage(msg == null ? ResourceUtils.getString(R.string.ticket_refund_tip) : msg)
				.setPositiveButton(R.string.dialog_yes, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						openSeatSelection(activity, model);
					}
				}).setNegativeButton(R.string.dialog_no, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						// ignore
					}
				});
		AlertDialog dialog = builder.create();
		dialog.setCanceledOnTouchOutside(false);
		dialog.setCancelable(false);
		dialog.show();
	}
	
	/**
	 * Left-area click listener with the same advised-click pattern; its body shows a promote
	 * dialog with the description's title and content.
	 */
	@NBSInstrumented
	static class PlayDescriptionClickListener implements View.OnClickListener {

		private static JoinPoint.StaticPart clickStaticPart = null;

		private final PlayDescription description;
		private final MovieHomeItemController controller;

		static {
			initStaticPart();
		}

		private static void initStaticPart() {
			Factory factory = new Factory("MovieHomeItemController.java", PlayDescriptionClickListener.class);
			clickStaticPart = factory.makeSJP("method-execution",
					factory.makeMethodSig("1", "onClick", "com.galvalio.movie.mvc.controller.MovieHomeItemController$2", "android.view.View",
					"v", "", "void"), 76);
		}

		PlayDescriptionClickListener(MovieHomeItemController controller, PlayDescription description) {
			this.controller = controller;
			this.description = description;
		}

		// Click body, run through the click aspect's around advice
		static final void onClickBody(PlayDescriptionClickListener listener, View view, JoinPoint joinPoint) {
			MovieHomePromoteDialog dialog = new MovieHomePromoteDialog(view.getContext());
			dialog.setSubject(listener.description.getTitle());
			dialog.setDescription(listener.description.getContent());
			dialog.show();
		}

		@Override
		public void onClick(View view) {
			// The args order must match what PlayDescriptionClickClosure.run reads.
			try {
				NBSEventTraceEngine.onClickEventEnter(view, this);
				JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, view);
				EventDispatcher dispatcher = EventDispatcher.aspectOf();
				Object[] args = {this, view, joinPoint};
				dispatcher.aroundClick(new PlayDescriptionClickClosure(args).linkClosureAndJoinPoint(69648));
				NBSEventTraceEngine.onClickEventExit();
			} catch (Throwable throwable) {
				throw sneakyThrow(throwable);
			}
		}

		private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
			throw (T) thrown;
		}

	}
	
	/**
	 * Fired after a successful login started by a row click.
	 */
	public static interface ActionCallback {
		public void onSuccess();
	}

	/**
	 * Must be set before clicks for LoginCallback.onSuccess to reach it; null means no
	 * notification.
	 */
	public void setListener(ActionCallback listener) {
		this.listener = listener;
	}
	/**
	 * Applied to the model in openSeatSelection.
	 */
	public void setCardId(String cardId) {
		this.cardId = cardId;
	}
	
}
