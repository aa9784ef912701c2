/*
 * Binds one navigation icon and routes its clicks. bind sets the title, the icon and an optional
 * corner badge, stores the data as the view's tag and makes this binder the click listener.
 * onClick passes the click to the event dispatcher through NavClickClosure. onItemClick reads the
 * tag back, updates the badge click count kept in AppPrefs, logs the target id and opens a
 * destination chosen by the nav id. The two sides share one badge rule: a type-1 badge shows while
 * the stored count is below getCornerClick.
 */
package com.galvalio.o2o.business.smartlife.mvc.controller;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.galvalio.basecore.AppPrefs;
import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.hotel.HotelServiceError;
import com.galvalio.o2o.business.mobilerecharge.activity.MobileRechargeH5Activity;
import com.galvalio.o2o.business.smartlife.constants.SmartLifeConstants;
import com.galvalio.o2o.business.smartlife.model.SmartLifeNavData;
import com.galvalio.o2o.business.smartlife.model.WebJumpModel;
import com.galvalio.o2o.business.smartlife.utils.EventLogger;
import com.galvalio.o2o.business.smartlife.utils.WebLoginHelper;
import com.galvalio.o2o.business.smartlife.view.NavImageItemView;
import com.galvalio.o2o.ffcommon.constants.SmartLifePaths;
import com.galvalio.o2o.ffcommon.utils.UrlOpener;
import com.galvalio.o2o.h5.ExternalH5Activity;
import com.galvalio.o2o.h5.config.H5Pages;
import com.galvalio.o2ocommon.ffservice.q.H5Service;
import com.galvalio.o2ocommon.ffservice.u.HotelService;
import com.galvalio.o2ocommon.ffservice.aj.PublicServiceService;
import com.galvalio.o2ocommon.ffservice.trainticket.TrainTicketService;
import com.galvalio.ps.sub.lifepayment.activity.LifePaymentMainActivity;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.mvc.BaseBinder;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
public class NavImageItemBinder extends BaseBinder<NavImageItemView, SmartLifeNavData>  implements View.OnClickListener {

    @Override
    public void bind(NavImageItemView view, SmartLifeNavData data) {

        if (view == null) {
            return;
        }

        view.getTitle().setText(data.getName());
        view.getImageView().loadImage(data.getIcon());

        // 用小角标标识“new”
        if (TextUtils.isEmpty(data.getCornerImage())) {
            view.getNewImageView().setVisibility(View.GONE);
        } else {
            // A corner type other than 0 or 1 changes nothing, so the badge keeps the visibility
            // left by an earlier bind.
            switch (data.getCornerType()) {
                // 如果cornerType为0则为常驻角标，不消失滴
                case 0:
                    view.getNewImageView().loadImage(data.getCornerImage());
                    view.getNewImageView().setVisibility(View.VISIBLE);
                    break;
                // 如果cornerType为1则为限定角标，点击次数=data.getCornerClick()的时候消失
                case 1:
                    int count = AppPrefs.getNavClickCount(data.getNavId());
                    // Example: with getCornerClick 3, stored counts 0 to 2 show the badge and a
                    // count of 3 hides it.
                    if (data.getCornerClick() > count) {
                        view.getNewImageView().loadImage(data.getCornerImage());
                        view.getNewImageView().setVisibility(View.VISIBLE);
                    } else {
                        view.getNewImageView().setVisibility(View.GONE);
                    }
                    break;
                default:
                    break;
            }
        }

        // onItemClick reads this tag back, so one binder instance can listen to many item views.
        view.setTag(data);
        view.setOnClickListener(this);
    }

	@Override
	public void onClick(View v) {
		try {
			NBSEventTraceEngine.onClickEventEnter(v, this);
			JoinPoint clickPoint = Factory.makeJP(joinPoint, this, this, v);
			EventDispatcher dispatcher = EventDispatcher.getInstance();
			// Slot order must match NavClickClosure.run: binder, then clicked view, then join
			// point.
			Object[] state = {this, v, clickPoint};
			// the event aspect runs onItemClick through the closure
			dispatcher.aroundClick(new NavClickClosure(state).linkClosureAndJoinPoint(69648));
			NBSEventTraceEngine.onClickEventExit();
		} catch (Throwable throwable) {
			// rethrow never returns; the throw keyword only lets the compiler treat this path as
			// ending, so checked throwables leave onClick unwrapped.
			throw rethrow(throwable);
		}
	}

    /**
     * Runs the click action. The view must be the NavImageItemView that bind tagged, because its
     * tag and badge view are read here. A view without a tag does nothing.
     */
    static final void onItemClick(NavImageItemBinder binder, View view, JoinPoint joinPoint) {
        SmartLifeNavData data = (SmartLifeNavData) view.getTag();
        if (data != null) {
            int id = data.getNavId();
            if (data.getCornerType() == 1) {
                int count = AppPrefs.getNavClickCount(id);
                // Example with getCornerClick 2 and a stored count of 1: count becomes 2, the
                // badge hides and 2 is saved. A later click computes 3, which is not saved, so the
                // stored count never exceeds the limit.
                count ++;
                if (count >= data.getCornerClick()) {
                    ((NavImageItemView) view).getNewImageView().setVisibility(View.GONE);
                }
                if (count <= data.getCornerClick()) {
                    AppPrefs.setNavClickCount(data.getNavId(), count);    // 记录点击次数
                }
            }
            // Runs for every tapped item before its destination opens; a null target id skips
            // logging.
            binder.trackClick(data.getTargetId());
            // Id 11 only counts and logs. Ids without a case fall through to the URL-driven
            // default.
            switch (id) {
                case 11:
            	break;
                case 12:
                    WebJumpModel jiayouSource = new WebJumpModel();
                    jiayouSource.setWishdomSource(SmartLifeConstants.jiayouSource);
                    WebLoginHelper.openWishdomAuthen(view.getContext(), jiayouSource);
                    break;
                // Ids 6 to 9 open fixed H5 paths under the current base URL from
                // ApiVersionProvider.
                case 6:
                    UrlOpener.openH5Page(view.getContext(), ApiVersionProvider.getBaseUrl() + SmartLifePaths.PATH_PREFIX + SmartLifePaths.NAV_6_PATH);
                    break;
                case 7:
                    UrlOpener.openH5Page(view.getContext(), ApiVersionProvider.getBaseUrl() + SmartLifePaths.PATH_PREFIX + SmartLifePaths.NAV_7_PATH);
                    break;
                case 8:
                    UrlOpener.openH5Page(view.getContext(), ApiVersionProvider.getBaseUrl() + SmartLifePaths.PATH_PREFIX + SmartLifePaths.NAV_8_PATH);
                    break;
                case 9:
                    UrlOpener.openH5Page(view.getContext(), ApiVersionProvider.getBaseUrl() + SmartLifePaths.PATH_PREFIX + SmartLifePaths.NAV_9_PATH);
                    break;
                case 18:
                    PublicServiceService.getInstance().getHandler().open(view.getContext());
                    break;

                case 21: //酒店
                    HotelService hotelService = HotelService.getHotelService();
                    // If the hotel service is unavailable, the user gets an upgrade dialog
                    // instead.
                    if (hotelService != null) {
                        hotelService.getNavigator().openHotel(view.getContext());
                    } else {
                        HotelServiceError.showUpgradeDialog(view.getContext());
                    }
                    break;
                case 20://火车票
                    TrainTicketService trainTicketService = TrainTicketService.getInstance();
                    // Same fallback as the hotel entry: without a train ticket service the user
                    // gets an upgrade notice.
                    if (trainTicketService != null) {
                        trainTicketService.getTrainTicket().openTrainTicket(view.getContext());
                    } else {
                        TrainTicketService.showUpgradeNotice(view.getContext());
                    }
                    break;

                case 22://生活缴费
                    LifePaymentMainActivity.launch(view.getContext());
                    break;
                case 66:
                    // Uses the item's own URL and title rather than a fixed path.
                    MobileRechargeH5Activity.launch(view.getContext(), data.getUrl(), data.getNavTitle());
                    break;
                default:
                    // Without a URL the click ends here, after the count and log updates above.
                    if (TextUtils.isEmpty(data.getUrl())) {
                        return;
                    }
                    // Only in the in-app branch below, a navigationBarHidden query value of "1"
                    // hides the navigation bar.
                    String navBarShow = Uri.parse(data.getUrl()).getQueryParameter("navigationBarHidden");
                    // selfNav "0" opens the in-app H5 container with the item title and its own
                    // navigation; any other value, including null, launches ExternalH5Activity.
                    if ("0".equals(data.getSelfNav())) {
                        H5Service.getH5Service().with(view.getContext())
                            .setUrl(H5Pages.DEFAULT_URL.getUrl(data.getUrl()))
                            .setNavigationBarHidden("1".equals(navBarShow))
                            .setTitle(data.getNavTitle())
                            .setSelfNav(true).start();
                    } else {
                        ExternalH5Activity.launch(view.getContext(), H5Pages.DEFAULT_URL.getUrl(data.getUrl()), false);
                    }
                    break;
            }
        }
    }
	
	private void trackClick(String eventId) {
	    // Null ids are skipped, so only items configured with a target id are logged.
	    if (eventId != null) {
	        EventLogger.logEvent(eventId);
	    }
	}

    private static JoinPoint.StaticPart joinPoint;
    static {
        // Built once at class load; every onClick passes this static part to Factory.makeJP.
        initJoinPoints();
    }
    private static void initJoinPoints() {
		Factory factory = new Factory("WishdomIconItemController.java",
				NavImageItemBinder.class);
		joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
				"com.galvalio.o2o.business.smartlife.mvc.controller.WishdomIconItemController",
                        "android.view.View", "v", "", "void"), 77);
	}

    // rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
