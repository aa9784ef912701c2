/*
 * Handles taps on one nearby-plaza item in the plaza pager. PlazaPagerAdapter creates it for each
 * item with the adapter, the item and its position. onClick reports to the trace engine and builds
 * a join point from the static part set up at class load. It passes the listener, view and join
 * point to ClickAspect.aroundClick through a PlazaPagerInvocation. handleClick then chooses a
 * destination from the item's type and category name, and finally records a stat event chosen by
 * the item's position.
 */
package com.galvalio.o2o.business.classic.adapter;

import android.view.View;

import com.galvalio.event.dispatch.ClickAspect;
import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.classic.model.CitySummaryResponseModel.BasePlazaEntity;
import com.galvalio.o2o.business.classic.model.NearbyPlaza;
import com.galvalio.o2o.h5.ConvenienceH5Activity;
import com.galvalio.o2o.stat.StatHelper;
import com.galvalio.o2ocommon.ffservice.plaza.PlazaServiceHolder;
import com.galvalio.o2ocommon.ffservice.supermarket.SupermarketService;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.base.config.AppContextHolder;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

    @NBSInstrumented
    class PlazaPagerAdapter$1 implements View.OnClickListener {
        
        private static JoinPoint.StaticPart joinPoint = null;
        /**
         * The item captured when the view was bound. Its type and category name decide where a tap
         * leads.
         */
        final NearbyPlaza       nearby;
        final PlazaPagerAdapter adapter;
        final int               position;
        
        static final void handleClick(PlazaPagerAdapter$1 listener, View v, JoinPoint joinPoint) {
            // The city id is read once here and used by the type switch below.
            String cityId = PlazaManager.getInstance().getCurrentCityId();
            // The cast runs before anything opens, so the item must be a BasePlazaEntity or the
            // click throws here.
            String plazaId = ((BasePlazaEntity) listener.nearby).getId();
            // Types 1, 2 and 4 all open the plaza page with the same arguments. Other types open
            // nothing here and may be handled by the category checks below.
            switch (listener.nearby.getType()) {
                case 1:
                    PlazaServiceHolder.getModule().getService().openPlaza(listener.adapter.getContext(), cityId, listener.nearby.getPlazaId(), listener.nearby.getName(),"HOMEPAGE_NEW_ENTER");
                    break;
                case 2:
                    PlazaServiceHolder.getModule().getService().openPlaza(listener.adapter.getContext(), cityId, listener.nearby.getPlazaId(), listener.nearby.getName(),"HOMEPAGE_NEW_ENTER");
                    break;
                case 4:
                	PlazaServiceHolder.getModule().getService().openPlaza(listener.adapter.getContext(), cityId, listener.nearby.getPlazaId(), listener.nearby.getName(),"HOMEPAGE_NEW_ENTER");
                    break;
                default:
                    break;
            }
            // The category name is compared with the text of a string resource from the adapter's
            // label context. Here a convenience-store category with type 0 opens the store's H5
            // detail page.
            if (listener.nearby.getCategoryName().equals(listener.adapter.labelContext.getResources().getString(R.string.goodsuper_tabs_name_convstore)) 
                    && (listener.nearby.getType()==0)) {
            	// Integer.parseInt throws NumberFormatException if the plaza id is not numeric,
            	// and no page opens.
            	ConvenienceH5Activity.launchWithoutLogin(listener.adapter.getContext(), PlazaPagerAdapter.buildDetailUrlFor(listener.adapter, plazaId),
                        new ConvenienceH5Activity.RightViewCreator(((BasePlazaEntity) listener.nearby).getMerchantId(), Integer.parseInt(plazaId)));
            }
            if (listener.nearby.getCategoryName().equals(listener.adapter.labelContext.getResources().getString(R.string.shopping_zone_tabs_name_supermarket))) {
                // In the supermarket category, type 0 opens the supermarket page and type 3 opens
                // the market plaza. Other types open nothing in this block.
                if (listener.nearby.getType()==0 && listener.nearby instanceof BasePlazaEntity) {
                    SupermarketService.getInstance().getSupermarket()
                    .openSupermarket(listener.adapter.getContext(), listener.nearby.getName(),((BasePlazaEntity) listener.nearby).getId(),"HOMEPAGE_NEW_ENTER");
                }
                if(listener.nearby.getType()==3){
                	// The current plaza id is updated before the market plaza is opened. The call
                	// uses the application context instead of the adapter's context.
                	PlazaManager.getInstance().setCurrentPlazaId(plazaId);
                     PlazaServiceHolder.getModule().getService().openMarketPlaza(AppContextHolder.getContext(), PlazaManager.getInstance().getCurrentCityId(), plazaId,  listener.nearby.getName(),"HOMEPAGE_NEW_ENTER");
                }
            }
            // Runs for every click, whether or not a page opened. For example, position 2 tracks
            // "HOMEPAGE_NEW_NEARBY_3"; position 4 or later tracks nothing.
            switch (listener.position) {
                case 0:
                    StatHelper.trackEvent("HOMEPAGE_NEW_NEARBY_1");
                    break;
                case 1:
                    StatHelper.trackEvent("HOMEPAGE_NEW_NEARBY_2");
                    break;
                case 2:
                    StatHelper.trackEvent("HOMEPAGE_NEW_NEARBY_3");
                    break;
                case 3:
                    StatHelper.trackEvent("HOMEPAGE_NEW_NEARBY_4");
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onClick(View v) {
            try {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                // Runs handleClick through the click aspect
                JoinPoint currentJoinPoint = Factory.makeJP(joinPoint, this, this, v);
                ClickAspect aspect = ClickAspect.aspectOf();
                Object[] state = {this, v, currentJoinPoint};
                // The array order of listener, view and join point is what the closure receives.
                aspect.aroundClick(new PlazaPagerInvocation(state).linkClosureAndJoinPoint(69648));
                NBSEventTraceEngine.onClickEventExit();
            } catch (Throwable e) {
                throw rethrow(e);
            }
        }

        // Rethrows any throwable without declaring it
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
        
        static {
            initJoinPoints();
        }
        
        /**
         * Prepares the static part that onClick combines with this listener and the view on every
         * click.
         */
        private static void initJoinPoints() {
            Factory factory = new Factory("PlazaPagerAdapter.java", PlazaPagerAdapter$1.class);
            joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.classic.adapter.PlazaPagerAdapter$1", "android.view.View", "v", "", "void"), 84);
        }
        
        PlazaPagerAdapter$1(PlazaPagerAdapter adapter, NearbyPlaza nearby, int position) {
            this.adapter = adapter;
            this.nearby = nearby;
            this.position = position;
        }
    }
