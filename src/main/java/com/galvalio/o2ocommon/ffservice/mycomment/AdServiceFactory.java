package com.galvalio.o2ocommon.ffservice.mycomment;

import android.content.Context;

import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.o2ocommon.ffservice.m.FreshmanService;

/**
 * Hands out the service that opens ad pages.
 */
public class AdServiceFactory {
    private static final AdServiceFactory INSTANCE = new AdServiceFactory();

    private final AdService adService = new NewUserAdService();

    public static AdServiceFactory getInstance() {
        return INSTANCE;
    }

    public AdService getAdService() {
        return adService;
    }

    public interface AdService {
        /** Opens the page of the ad. */
        void openAdPage(Context context, String adId);
    }

    /**
     * Opens an ad as the new-user area of the current city and plaza.
     */
    static class NewUserAdService implements AdService {
        @Override
        public void openAdPage(Context context, String adId) {
            FreshmanService service = FreshmanService.getFreshmanService();
            if (service == null) {
                return;
            }
            service.getRouter().openNewUserArea(context, adId, PlazaManager.getInstance().getCurrentCityId(),
                    PlazaManager.getInstance().getCurrentPlazaId());
        }
    }
}
