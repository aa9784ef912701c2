/*
 * Picks the view provider for a card's status and keeps one instance per provider class.
 * getProvider reads the status from the param's card data and passes it to getProviderByStatus,
 * which tests it against the BusQrcodeRouter checks in a fixed order. createOrCacheProvider first
 * looks in a lazily created map keyed by class name. On a miss it builds the class reflectively
 * through its constructor that takes ICardStatusViewProviderParam, using the current param. Cached
 * providers keep the param they were built with, so setParam only reaches providers built
 * afterwards.
 */
package com.galvalio.ps.sub.busqrcode.provider;

import android.support.annotation.NonNull;

import com.galvalio.ps.sub.busqrcode.manager.BusQrcodeRouter;

import java.util.HashMap;

public class CardStatusViewProviderManager {

    private ICardStatusViewProviderParam param;
    private HashMap<String, BaseICardStatusViewProviderImpl> cache;

    public CardStatusViewProviderManager(@NonNull ICardStatusViewProviderParam param) {
        setParam(param);
    }

    public BaseICardStatusViewProviderImpl getProvider() {
        return getProviderByStatus(getParam().getCardData().getCardStatus());
    }

    /**
     * Checks run top to bottom and the first match wins, so their order decides the provider
     * whenever more than one check could accept a status; codes 05 and 06 both lead to the audit
     * provider.
     */
    public BaseICardStatusViewProviderImpl getProviderByStatus(@NonNull String status) {
        if(BusQrcodeRouter.isCode01(status)) {
            return createOrCacheProvider(QrcodeNormalViewProvider.class);

        } else if(BusQrcodeRouter.isCode05(status) || BusQrcodeRouter.isCode06(status)) {
            return createOrCacheProvider(QrcodeAuditViewProvider.class);//审核中无码

        } else if(BusQrcodeRouter.isCode02(status)) {
            return createOrCacheProvider(QrcodeReturnedViewProvider.class);

        } else if(BusQrcodeRouter.isCode03(status)) {
            return createOrCacheProvider(QrcodeLostViewProvider.class);

        } else if(BusQrcodeRouter.isCode04(status)) {
            return createOrCacheProvider(QrcodeLockedViewProvider.class);

        } else if(BusQrcodeRouter.isCode99(status)) {
            return createOrCacheProvider(QrcodeBlacklistViewProvider.class);

        } else if(BusQrcodeRouter.isCode07(status)) {
            return createOrCacheProvider(QrcodeRiskInterceptionViewProvider.class);

        } else if(BusQrcodeRouter.isCode11(status)) {
            return createOrCacheProvider(QrcodeCardInsufficientBalanceViewProvider.class);

        } else if(BusQrcodeRouter.isCode08(status)) {
            return createOrCacheProvider(QrcodeCardPayFailedViewProvider.class);

        } else if(BusQrcodeRouter.isCode09(status)) {
            return createOrCacheProvider(QrcodeCardShutdownFirstRideAfterPayServiceViewProvider.class);

        } else if(BusQrcodeRouter.isCode10(status)) {
            return createOrCacheProvider(QrcodeNeedFillUpViewProvider.class);

        } else if(BusQrcodeRouter.isCode12(status)) {
            return createOrCacheProvider(QrcodeServiceErrorProvider.class);

        } else {
            // Any status that none of the checks above accepts ends here, whatever its value.
            return createOrCacheProvider(QrcodeNeedUpgradeProvider.class);//升级中无码
        }
    }

    /**
     * On a cache miss the class needs a public constructor taking exactly
     * ICardStatusViewProviderParam. If lookup or construction throws, the stack trace is printed,
     * null is returned and nothing is cached, so the next call for that status tries again.
     */
    private BaseICardStatusViewProviderImpl createOrCacheProvider(Class<? extends BaseICardStatusViewProviderImpl> clazz) {
        BaseICardStatusViewProviderImpl provider = getCachedProvider(clazz);

        if(null == provider) {
            try {
                provider = clazz.getConstructor(ICardStatusViewProviderParam.class).newInstance(getParam());

            } catch (Exception e) {
                e.printStackTrace();
            }

            if(null != provider) {
                cacheProvider(clazz, provider);
            }
        }

        return provider;
    }

    /**
     * Keys are fully qualified class names, so each provider class has at most one cached
     * instance.
     */
    private String getClassKey(Class clazz) {
        return null == clazz ? null : clazz.getName();
    }

    private BaseICardStatusViewProviderImpl getCachedProvider(Class clazz) {
        return getCachedProviderByKey(getClassKey(clazz));
    }

    private BaseICardStatusViewProviderImpl getCachedProviderByKey(String key) {
        return getCache().get(key);
    }

    private void cacheProvider(Class clazz, BaseICardStatusViewProviderImpl object) {
       if( null != object) {
           getCache().put(getClassKey(clazz), object);
       }
    }

    public ICardStatusViewProviderParam getParam() {
        return param;
    }

    public void setParam(ICardStatusViewProviderParam param) {
        this.param = param;
    }

    /**
     * Created on first use; the returned map is the live cache, so changes a caller makes to it
     * affect later lookups.
     */
    public HashMap<String, BaseICardStatusViewProviderImpl> getCache() {
        if(null == cache) {
            cache = new HashMap<>();
        }

        return cache;
    }
}
