package com.mirero.app.wanhui.dao;

import android.database.sqlite.SQLiteDatabase;

import java.util.Map;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.identityscope.IdentityScopeType;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * {@inheritDoc}
 * 
 * @see de.greenrobot.dao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig plazaActivityHotDaoConfig;
    private final DaoConfig plazaActivityLatestDaoConfig;
    private final DaoConfig plazaActivityComeSoonDaoConfig;
    private final DaoConfig activityDetailDaoConfig;
    private final DaoConfig storeActivityDaoConfig;
    private final DaoConfig foodActivityDaoConfig;
    private final DaoConfig storeDaoConfig;
    private final DaoConfig storeDetailDaoConfig;
    private final DaoConfig storeFoodDetailDaoConfig;
    private final DaoConfig storeDealDaoConfig;
    private final DaoConfig storeFoodDaoConfig;
    private final DaoConfig plazaDealDaoConfig;
    private final DaoConfig foodDealDaoConfig;
    private final DaoConfig messageDaoConfig;
    private final DaoConfig storeCouponDaoConfig;
    private final DaoConfig dealDetailDaoConfig;
    private final DaoConfig plazaCouponDaoConfig;
    private final DaoConfig foodCouponDaoConfig;
    private final DaoConfig couponDetailDaoConfig;
    private final DaoConfig storeProductDaoConfig;
    private final DaoConfig productDetailDaoConfig;
    private final DaoConfig couponTicketDaoConfig;
    private final DaoConfig couponTicketDetailDaoConfig;
    private final DaoConfig dishesDaoConfig;
    private final DaoConfig takeoutDishesDaoConfig;
    private final DaoConfig dishesCategoryDaoConfig;
    private final DaoConfig takeoutDishesCategoryDaoConfig;
    private final DaoConfig plazaDaoConfig;
    private final DaoConfig plazaActivityAdvertiseDaoConfig;
    private final DaoConfig plazaAdvertiseDaoConfig;
    private final DaoConfig foodAdvertiseDaoConfig;
    private final DaoConfig couponOrderDaoConfig;
    private final DaoConfig dealOrderDaoConfig;
    private final DaoConfig productOrderDaoConfig;
    private final DaoConfig dealOrderInfoDaoConfig;
    private final DaoConfig dealTicketDetailDaoConfig;
    private final DaoConfig userPointDaoConfig;
    private final DaoConfig dealTicketDaoConfig;
    private final DaoConfig storeFoodCouponDaoConfig;
    private final DaoConfig storeFoodDealDaoConfig;
    private final DaoConfig storeFoodActivityDaoConfig;
    private final DaoConfig plazaProductPromotionDaoConfig;
    private final DaoConfig plazaProductHotDaoConfig;
    private final DaoConfig plazaProductNewDaoConfig;
    private final DaoConfig homeDetailDaoConfig;
    private final DaoConfig couponOrderDetailDaoConfig;
    private final DaoConfig dealOrderDetailDaoConfig;
    private final DaoConfig plazaProductAdvertiseDaoConfig;
    private final DaoConfig storePoiPointDaoConfig;
    private final DaoConfig searchPoiPointDaoConfig;
    private final DaoConfig couponIndexStoreDaoConfig;
    private final DaoConfig plazaCouponAdvertiseDaoConfig;
    private final DaoConfig plazaFilmAdvertiseDaoConfig;
    private final DaoConfig consumeListSummaryDaoConfig;
    private final DaoConfig consumeDaoConfig;
    private final DaoConfig consumeDetailDaoConfig;
    private final DaoConfig ktvCityDaoConfig;
    private final DaoConfig ktvBookingDaoConfig;
    private final DaoConfig ktvStoreDaoConfig;
    private final DaoConfig ktvRoomDaoConfig;
    private final DaoConfig ktvStoreDetailDaoConfig;
    private final DaoConfig ktvStoreCouponDaoConfig;
    private final DaoConfig ktvStoreActivityDaoConfig;
    private final DaoConfig plazaLiteAdvertiseDaoConfig;
    private final DaoConfig homeLiteDetailDaoConfig;

    private final PlazaActivityHotDao plazaActivityHotDao;
    private final PlazaActivityLatestDao plazaActivityLatestDao;
    private final PlazaActivityComeSoonDao plazaActivityComeSoonDao;
    private final ActivityDetailDao activityDetailDao;
    private final StoreActivityDao storeActivityDao;
    private final FoodActivityDao foodActivityDao;
    private final StoreDao storeDao;
    private final StoreDetailDao storeDetailDao;
    private final StoreFoodDetailDao storeFoodDetailDao;
    private final StoreDealDao storeDealDao;
    private final StoreFoodDao storeFoodDao;
    private final PlazaDealDao plazaDealDao;
    private final FoodDealDao foodDealDao;
    private final MessageDao messageDao;
    private final StoreCouponDao storeCouponDao;
    private final DealDetailDao dealDetailDao;
    private final PlazaCouponDao plazaCouponDao;
    private final FoodCouponDao foodCouponDao;
    private final CouponDetailDao couponDetailDao;
    private final StoreProductDao storeProductDao;
    private final ProductDetailDao productDetailDao;
    private final CouponTicketDao couponTicketDao;
    private final CouponTicketDetailDao couponTicketDetailDao;
    private final DishesDao dishesDao;
    private final TakeoutDishesDao takeoutDishesDao;
    private final DishesCategoryDao dishesCategoryDao;
    private final TakeoutDishesCategoryDao takeoutDishesCategoryDao;
    private final PlazaDao plazaDao;
    private final PlazaActivityAdvertiseDao plazaActivityAdvertiseDao;
    private final PlazaAdvertiseDao plazaAdvertiseDao;
    private final FoodAdvertiseDao foodAdvertiseDao;
    private final CouponOrderDao couponOrderDao;
    private final DealOrderDao dealOrderDao;
    private final ProductOrderDao productOrderDao;
    private final DealOrderInfoDao dealOrderInfoDao;
    private final DealTicketDetailDao dealTicketDetailDao;
    private final UserPointDao userPointDao;
    private final DealTicketDao dealTicketDao;
    private final StoreFoodCouponDao storeFoodCouponDao;
    private final StoreFoodDealDao storeFoodDealDao;
    private final StoreFoodActivityDao storeFoodActivityDao;
    private final PlazaProductPromotionDao plazaProductPromotionDao;
    private final PlazaProductHotDao plazaProductHotDao;
    private final PlazaProductNewDao plazaProductNewDao;
    private final HomeDetailDao homeDetailDao;
    private final CouponOrderDetailDao couponOrderDetailDao;
    private final DealOrderDetailDao dealOrderDetailDao;
    private final PlazaProductAdvertiseDao plazaProductAdvertiseDao;
    private final StorePoiPointDao storePoiPointDao;
    private final SearchPoiPointDao searchPoiPointDao;
    private final CouponIndexStoreDao couponIndexStoreDao;
    private final PlazaCouponAdvertiseDao plazaCouponAdvertiseDao;
    private final PlazaFilmAdvertiseDao plazaFilmAdvertiseDao;
    private final ConsumeListSummaryDao consumeListSummaryDao;
    private final ConsumeDao consumeDao;
    private final ConsumeDetailDao consumeDetailDao;
    private final KtvCityDao ktvCityDao;
    private final KtvBookingDao ktvBookingDao;
    private final KtvStoreDao ktvStoreDao;
    private final KtvRoomDao ktvRoomDao;
    private final KtvStoreDetailDao ktvStoreDetailDao;
    private final KtvStoreCouponDao ktvStoreCouponDao;
    private final KtvStoreActivityDao ktvStoreActivityDao;
    private final PlazaLiteAdvertiseDao plazaLiteAdvertiseDao;
    private final HomeLiteDetailDao homeLiteDetailDao;

    public DaoSession(SQLiteDatabase db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        plazaActivityHotDaoConfig = daoConfigMap.get(PlazaActivityHotDao.class).clone();
        plazaActivityHotDaoConfig.initIdentityScope(type);

        plazaActivityLatestDaoConfig = daoConfigMap.get(PlazaActivityLatestDao.class).clone();
        plazaActivityLatestDaoConfig.initIdentityScope(type);

        plazaActivityComeSoonDaoConfig = daoConfigMap.get(PlazaActivityComeSoonDao.class).clone();
        plazaActivityComeSoonDaoConfig.initIdentityScope(type);

        activityDetailDaoConfig = daoConfigMap.get(ActivityDetailDao.class).clone();
        activityDetailDaoConfig.initIdentityScope(type);

        storeActivityDaoConfig = daoConfigMap.get(StoreActivityDao.class).clone();
        storeActivityDaoConfig.initIdentityScope(type);

        foodActivityDaoConfig = daoConfigMap.get(FoodActivityDao.class).clone();
        foodActivityDaoConfig.initIdentityScope(type);

        storeDaoConfig = daoConfigMap.get(StoreDao.class).clone();
        storeDaoConfig.initIdentityScope(type);

        storeDetailDaoConfig = daoConfigMap.get(StoreDetailDao.class).clone();
        storeDetailDaoConfig.initIdentityScope(type);

        storeFoodDetailDaoConfig = daoConfigMap.get(StoreFoodDetailDao.class).clone();
        storeFoodDetailDaoConfig.initIdentityScope(type);

        storeDealDaoConfig = daoConfigMap.get(StoreDealDao.class).clone();
        storeDealDaoConfig.initIdentityScope(type);

        storeFoodDaoConfig = daoConfigMap.get(StoreFoodDao.class).clone();
        storeFoodDaoConfig.initIdentityScope(type);

        plazaDealDaoConfig = daoConfigMap.get(PlazaDealDao.class).clone();
        plazaDealDaoConfig.initIdentityScope(type);

        foodDealDaoConfig = daoConfigMap.get(FoodDealDao.class).clone();
        foodDealDaoConfig.initIdentityScope(type);

        messageDaoConfig = daoConfigMap.get(MessageDao.class).clone();
        messageDaoConfig.initIdentityScope(type);

        storeCouponDaoConfig = daoConfigMap.get(StoreCouponDao.class).clone();
        storeCouponDaoConfig.initIdentityScope(type);

        dealDetailDaoConfig = daoConfigMap.get(DealDetailDao.class).clone();
        dealDetailDaoConfig.initIdentityScope(type);

        plazaCouponDaoConfig = daoConfigMap.get(PlazaCouponDao.class).clone();
        plazaCouponDaoConfig.initIdentityScope(type);

        foodCouponDaoConfig = daoConfigMap.get(FoodCouponDao.class).clone();
        foodCouponDaoConfig.initIdentityScope(type);

        couponDetailDaoConfig = daoConfigMap.get(CouponDetailDao.class).clone();
        couponDetailDaoConfig.initIdentityScope(type);

        storeProductDaoConfig = daoConfigMap.get(StoreProductDao.class).clone();
        storeProductDaoConfig.initIdentityScope(type);

        productDetailDaoConfig = daoConfigMap.get(ProductDetailDao.class).clone();
        productDetailDaoConfig.initIdentityScope(type);

        couponTicketDaoConfig = daoConfigMap.get(CouponTicketDao.class).clone();
        couponTicketDaoConfig.initIdentityScope(type);

        couponTicketDetailDaoConfig = daoConfigMap.get(CouponTicketDetailDao.class).clone();
        couponTicketDetailDaoConfig.initIdentityScope(type);

        dishesDaoConfig = daoConfigMap.get(DishesDao.class).clone();
        dishesDaoConfig.initIdentityScope(type);

        takeoutDishesDaoConfig = daoConfigMap.get(TakeoutDishesDao.class).clone();
        takeoutDishesDaoConfig.initIdentityScope(type);

        dishesCategoryDaoConfig = daoConfigMap.get(DishesCategoryDao.class).clone();
        dishesCategoryDaoConfig.initIdentityScope(type);

        takeoutDishesCategoryDaoConfig = daoConfigMap.get(TakeoutDishesCategoryDao.class).clone();
        takeoutDishesCategoryDaoConfig.initIdentityScope(type);

        plazaDaoConfig = daoConfigMap.get(PlazaDao.class).clone();
        plazaDaoConfig.initIdentityScope(type);

        plazaActivityAdvertiseDaoConfig = daoConfigMap.get(PlazaActivityAdvertiseDao.class).clone();
        plazaActivityAdvertiseDaoConfig.initIdentityScope(type);

        plazaAdvertiseDaoConfig = daoConfigMap.get(PlazaAdvertiseDao.class).clone();
        plazaAdvertiseDaoConfig.initIdentityScope(type);

        foodAdvertiseDaoConfig = daoConfigMap.get(FoodAdvertiseDao.class).clone();
        foodAdvertiseDaoConfig.initIdentityScope(type);

        couponOrderDaoConfig = daoConfigMap.get(CouponOrderDao.class).clone();
        couponOrderDaoConfig.initIdentityScope(type);

        dealOrderDaoConfig = daoConfigMap.get(DealOrderDao.class).clone();
        dealOrderDaoConfig.initIdentityScope(type);

        productOrderDaoConfig = daoConfigMap.get(ProductOrderDao.class).clone();
        productOrderDaoConfig.initIdentityScope(type);

        dealOrderInfoDaoConfig = daoConfigMap.get(DealOrderInfoDao.class).clone();
        dealOrderInfoDaoConfig.initIdentityScope(type);

        dealTicketDetailDaoConfig = daoConfigMap.get(DealTicketDetailDao.class).clone();
        dealTicketDetailDaoConfig.initIdentityScope(type);

        userPointDaoConfig = daoConfigMap.get(UserPointDao.class).clone();
        userPointDaoConfig.initIdentityScope(type);

        dealTicketDaoConfig = daoConfigMap.get(DealTicketDao.class).clone();
        dealTicketDaoConfig.initIdentityScope(type);

        storeFoodCouponDaoConfig = daoConfigMap.get(StoreFoodCouponDao.class).clone();
        storeFoodCouponDaoConfig.initIdentityScope(type);

        storeFoodDealDaoConfig = daoConfigMap.get(StoreFoodDealDao.class).clone();
        storeFoodDealDaoConfig.initIdentityScope(type);

        storeFoodActivityDaoConfig = daoConfigMap.get(StoreFoodActivityDao.class).clone();
        storeFoodActivityDaoConfig.initIdentityScope(type);

        plazaProductPromotionDaoConfig = daoConfigMap.get(PlazaProductPromotionDao.class).clone();
        plazaProductPromotionDaoConfig.initIdentityScope(type);

        plazaProductHotDaoConfig = daoConfigMap.get(PlazaProductHotDao.class).clone();
        plazaProductHotDaoConfig.initIdentityScope(type);

        plazaProductNewDaoConfig = daoConfigMap.get(PlazaProductNewDao.class).clone();
        plazaProductNewDaoConfig.initIdentityScope(type);

        homeDetailDaoConfig = daoConfigMap.get(HomeDetailDao.class).clone();
        homeDetailDaoConfig.initIdentityScope(type);

        couponOrderDetailDaoConfig = daoConfigMap.get(CouponOrderDetailDao.class).clone();
        couponOrderDetailDaoConfig.initIdentityScope(type);

        dealOrderDetailDaoConfig = daoConfigMap.get(DealOrderDetailDao.class).clone();
        dealOrderDetailDaoConfig.initIdentityScope(type);

        plazaProductAdvertiseDaoConfig = daoConfigMap.get(PlazaProductAdvertiseDao.class).clone();
        plazaProductAdvertiseDaoConfig.initIdentityScope(type);

        storePoiPointDaoConfig = daoConfigMap.get(StorePoiPointDao.class).clone();
        storePoiPointDaoConfig.initIdentityScope(type);

        searchPoiPointDaoConfig = daoConfigMap.get(SearchPoiPointDao.class).clone();
        searchPoiPointDaoConfig.initIdentityScope(type);

        couponIndexStoreDaoConfig = daoConfigMap.get(CouponIndexStoreDao.class).clone();
        couponIndexStoreDaoConfig.initIdentityScope(type);

        plazaCouponAdvertiseDaoConfig = daoConfigMap.get(PlazaCouponAdvertiseDao.class).clone();
        plazaCouponAdvertiseDaoConfig.initIdentityScope(type);

        plazaFilmAdvertiseDaoConfig = daoConfigMap.get(PlazaFilmAdvertiseDao.class).clone();
        plazaFilmAdvertiseDaoConfig.initIdentityScope(type);

        consumeListSummaryDaoConfig = daoConfigMap.get(ConsumeListSummaryDao.class).clone();
        consumeListSummaryDaoConfig.initIdentityScope(type);

        consumeDaoConfig = daoConfigMap.get(ConsumeDao.class).clone();
        consumeDaoConfig.initIdentityScope(type);

        consumeDetailDaoConfig = daoConfigMap.get(ConsumeDetailDao.class).clone();
        consumeDetailDaoConfig.initIdentityScope(type);

        ktvCityDaoConfig = daoConfigMap.get(KtvCityDao.class).clone();
        ktvCityDaoConfig.initIdentityScope(type);

        ktvBookingDaoConfig = daoConfigMap.get(KtvBookingDao.class).clone();
        ktvBookingDaoConfig.initIdentityScope(type);

        ktvStoreDaoConfig = daoConfigMap.get(KtvStoreDao.class).clone();
        ktvStoreDaoConfig.initIdentityScope(type);

        ktvRoomDaoConfig = daoConfigMap.get(KtvRoomDao.class).clone();
        ktvRoomDaoConfig.initIdentityScope(type);

        ktvStoreDetailDaoConfig = daoConfigMap.get(KtvStoreDetailDao.class).clone();
        ktvStoreDetailDaoConfig.initIdentityScope(type);

        ktvStoreCouponDaoConfig = daoConfigMap.get(KtvStoreCouponDao.class).clone();
        ktvStoreCouponDaoConfig.initIdentityScope(type);

        ktvStoreActivityDaoConfig = daoConfigMap.get(KtvStoreActivityDao.class).clone();
        ktvStoreActivityDaoConfig.initIdentityScope(type);

        plazaLiteAdvertiseDaoConfig = daoConfigMap.get(PlazaLiteAdvertiseDao.class).clone();
        plazaLiteAdvertiseDaoConfig.initIdentityScope(type);

        homeLiteDetailDaoConfig = daoConfigMap.get(HomeLiteDetailDao.class).clone();
        homeLiteDetailDaoConfig.initIdentityScope(type);

        plazaActivityHotDao = new PlazaActivityHotDao(plazaActivityHotDaoConfig, this);
        plazaActivityLatestDao = new PlazaActivityLatestDao(plazaActivityLatestDaoConfig, this);
        plazaActivityComeSoonDao = new PlazaActivityComeSoonDao(plazaActivityComeSoonDaoConfig, this);
        activityDetailDao = new ActivityDetailDao(activityDetailDaoConfig, this);
        storeActivityDao = new StoreActivityDao(storeActivityDaoConfig, this);
        foodActivityDao = new FoodActivityDao(foodActivityDaoConfig, this);
        storeDao = new StoreDao(storeDaoConfig, this);
        storeDetailDao = new StoreDetailDao(storeDetailDaoConfig, this);
        storeFoodDetailDao = new StoreFoodDetailDao(storeFoodDetailDaoConfig, this);
        storeDealDao = new StoreDealDao(storeDealDaoConfig, this);
        storeFoodDao = new StoreFoodDao(storeFoodDaoConfig, this);
        plazaDealDao = new PlazaDealDao(plazaDealDaoConfig, this);
        foodDealDao = new FoodDealDao(foodDealDaoConfig, this);
        messageDao = new MessageDao(messageDaoConfig, this);
        storeCouponDao = new StoreCouponDao(storeCouponDaoConfig, this);
        dealDetailDao = new DealDetailDao(dealDetailDaoConfig, this);
        plazaCouponDao = new PlazaCouponDao(plazaCouponDaoConfig, this);
        foodCouponDao = new FoodCouponDao(foodCouponDaoConfig, this);
        couponDetailDao = new CouponDetailDao(couponDetailDaoConfig, this);
        storeProductDao = new StoreProductDao(storeProductDaoConfig, this);
        productDetailDao = new ProductDetailDao(productDetailDaoConfig, this);
        couponTicketDao = new CouponTicketDao(couponTicketDaoConfig, this);
        couponTicketDetailDao = new CouponTicketDetailDao(couponTicketDetailDaoConfig, this);
        dishesDao = new DishesDao(dishesDaoConfig, this);
        takeoutDishesDao = new TakeoutDishesDao(takeoutDishesDaoConfig, this);
        dishesCategoryDao = new DishesCategoryDao(dishesCategoryDaoConfig, this);
        takeoutDishesCategoryDao = new TakeoutDishesCategoryDao(takeoutDishesCategoryDaoConfig, this);
        plazaDao = new PlazaDao(plazaDaoConfig, this);
        plazaActivityAdvertiseDao = new PlazaActivityAdvertiseDao(plazaActivityAdvertiseDaoConfig, this);
        plazaAdvertiseDao = new PlazaAdvertiseDao(plazaAdvertiseDaoConfig, this);
        foodAdvertiseDao = new FoodAdvertiseDao(foodAdvertiseDaoConfig, this);
        couponOrderDao = new CouponOrderDao(couponOrderDaoConfig, this);
        dealOrderDao = new DealOrderDao(dealOrderDaoConfig, this);
        productOrderDao = new ProductOrderDao(productOrderDaoConfig, this);
        dealOrderInfoDao = new DealOrderInfoDao(dealOrderInfoDaoConfig, this);
        dealTicketDetailDao = new DealTicketDetailDao(dealTicketDetailDaoConfig, this);
        userPointDao = new UserPointDao(userPointDaoConfig, this);
        dealTicketDao = new DealTicketDao(dealTicketDaoConfig, this);
        storeFoodCouponDao = new StoreFoodCouponDao(storeFoodCouponDaoConfig, this);
        storeFoodDealDao = new StoreFoodDealDao(storeFoodDealDaoConfig, this);
        storeFoodActivityDao = new StoreFoodActivityDao(storeFoodActivityDaoConfig, this);
        plazaProductPromotionDao = new PlazaProductPromotionDao(plazaProductPromotionDaoConfig, this);
        plazaProductHotDao = new PlazaProductHotDao(plazaProductHotDaoConfig, this);
        plazaProductNewDao = new PlazaProductNewDao(plazaProductNewDaoConfig, this);
        homeDetailDao = new HomeDetailDao(homeDetailDaoConfig, this);
        couponOrderDetailDao = new CouponOrderDetailDao(couponOrderDetailDaoConfig, this);
        dealOrderDetailDao = new DealOrderDetailDao(dealOrderDetailDaoConfig, this);
        plazaProductAdvertiseDao = new PlazaProductAdvertiseDao(plazaProductAdvertiseDaoConfig, this);
        storePoiPointDao = new StorePoiPointDao(storePoiPointDaoConfig, this);
        searchPoiPointDao = new SearchPoiPointDao(searchPoiPointDaoConfig, this);
        couponIndexStoreDao = new CouponIndexStoreDao(couponIndexStoreDaoConfig, this);
        plazaCouponAdvertiseDao = new PlazaCouponAdvertiseDao(plazaCouponAdvertiseDaoConfig, this);
        plazaFilmAdvertiseDao = new PlazaFilmAdvertiseDao(plazaFilmAdvertiseDaoConfig, this);
        consumeListSummaryDao = new ConsumeListSummaryDao(consumeListSummaryDaoConfig, this);
        consumeDao = new ConsumeDao(consumeDaoConfig, this);
        consumeDetailDao = new ConsumeDetailDao(consumeDetailDaoConfig, this);
        ktvCityDao = new KtvCityDao(ktvCityDaoConfig, this);
        ktvBookingDao = new KtvBookingDao(ktvBookingDaoConfig, this);
        ktvStoreDao = new KtvStoreDao(ktvStoreDaoConfig, this);
        ktvRoomDao = new KtvRoomDao(ktvRoomDaoConfig, this);
        ktvStoreDetailDao = new KtvStoreDetailDao(ktvStoreDetailDaoConfig, this);
        ktvStoreCouponDao = new KtvStoreCouponDao(ktvStoreCouponDaoConfig, this);
        ktvStoreActivityDao = new KtvStoreActivityDao(ktvStoreActivityDaoConfig, this);
        plazaLiteAdvertiseDao = new PlazaLiteAdvertiseDao(plazaLiteAdvertiseDaoConfig, this);
        homeLiteDetailDao = new HomeLiteDetailDao(homeLiteDetailDaoConfig, this);

        registerDao(PlazaActivityHot.class, plazaActivityHotDao);
        registerDao(PlazaActivityLatest.class, plazaActivityLatestDao);
        registerDao(PlazaActivityComeSoon.class, plazaActivityComeSoonDao);
        registerDao(ActivityDetail.class, activityDetailDao);
        registerDao(StoreActivity.class, storeActivityDao);
        registerDao(FoodActivity.class, foodActivityDao);
        registerDao(Store.class, storeDao);
        registerDao(StoreDetail.class, storeDetailDao);
        registerDao(StoreFoodDetail.class, storeFoodDetailDao);
        registerDao(StoreDeal.class, storeDealDao);
        registerDao(StoreFood.class, storeFoodDao);
        registerDao(PlazaDeal.class, plazaDealDao);
        registerDao(FoodDeal.class, foodDealDao);
        registerDao(Message.class, messageDao);
        registerDao(StoreCoupon.class, storeCouponDao);
        registerDao(DealDetail.class, dealDetailDao);
        registerDao(PlazaCoupon.class, plazaCouponDao);
        registerDao(FoodCoupon.class, foodCouponDao);
        registerDao(CouponDetail.class, couponDetailDao);
        registerDao(StoreProduct.class, storeProductDao);
        registerDao(ProductDetail.class, productDetailDao);
        registerDao(CouponTicket.class, couponTicketDao);
        registerDao(CouponTicketDetail.class, couponTicketDetailDao);
        registerDao(Dishes.class, dishesDao);
        registerDao(TakeoutDishes.class, takeoutDishesDao);
        registerDao(DishesCategory.class, dishesCategoryDao);
        registerDao(TakeoutDishesCategory.class, takeoutDishesCategoryDao);
        registerDao(Plaza.class, plazaDao);
        registerDao(PlazaActivityAdvertise.class, plazaActivityAdvertiseDao);
        registerDao(PlazaAdvertise.class, plazaAdvertiseDao);
        registerDao(FoodAdvertise.class, foodAdvertiseDao);
        registerDao(CouponOrder.class, couponOrderDao);
        registerDao(DealOrder.class, dealOrderDao);
        registerDao(ProductOrder.class, productOrderDao);
        registerDao(DealOrderInfo.class, dealOrderInfoDao);
        registerDao(DealTicketDetail.class, dealTicketDetailDao);
        registerDao(UserPoint.class, userPointDao);
        registerDao(DealTicket.class, dealTicketDao);
        registerDao(StoreFoodCoupon.class, storeFoodCouponDao);
        registerDao(StoreFoodDeal.class, storeFoodDealDao);
        registerDao(StoreFoodActivity.class, storeFoodActivityDao);
        registerDao(PlazaProductPromotion.class, plazaProductPromotionDao);
        registerDao(PlazaProductHot.class, plazaProductHotDao);
        registerDao(PlazaProductNew.class, plazaProductNewDao);
        registerDao(HomeDetail.class, homeDetailDao);
        registerDao(CouponOrderDetail.class, couponOrderDetailDao);
        registerDao(DealOrderDetail.class, dealOrderDetailDao);
        registerDao(PlazaProductAdvertise.class, plazaProductAdvertiseDao);
        registerDao(StorePoiPoint.class, storePoiPointDao);
        registerDao(SearchPoiPoint.class, searchPoiPointDao);
        registerDao(CouponIndexStore.class, couponIndexStoreDao);
        registerDao(PlazaCouponAdvertise.class, plazaCouponAdvertiseDao);
        registerDao(PlazaFilmAdvertise.class, plazaFilmAdvertiseDao);
        registerDao(ConsumeListSummary.class, consumeListSummaryDao);
        registerDao(Consume.class, consumeDao);
        registerDao(ConsumeDetail.class, consumeDetailDao);
        registerDao(KtvCity.class, ktvCityDao);
        registerDao(KtvBooking.class, ktvBookingDao);
        registerDao(KtvStore.class, ktvStoreDao);
        registerDao(KtvRoom.class, ktvRoomDao);
        registerDao(KtvStoreDetail.class, ktvStoreDetailDao);
        registerDao(KtvStoreCoupon.class, ktvStoreCouponDao);
        registerDao(KtvStoreActivity.class, ktvStoreActivityDao);
        registerDao(PlazaLiteAdvertise.class, plazaLiteAdvertiseDao);
        registerDao(HomeLiteDetail.class, homeLiteDetailDao);
    }
    
    public void clear() {
        plazaActivityHotDaoConfig.getIdentityScope().clear();
        plazaActivityLatestDaoConfig.getIdentityScope().clear();
        plazaActivityComeSoonDaoConfig.getIdentityScope().clear();
        activityDetailDaoConfig.getIdentityScope().clear();
        storeActivityDaoConfig.getIdentityScope().clear();
        foodActivityDaoConfig.getIdentityScope().clear();
        storeDaoConfig.getIdentityScope().clear();
        storeDetailDaoConfig.getIdentityScope().clear();
        storeFoodDetailDaoConfig.getIdentityScope().clear();
        storeDealDaoConfig.getIdentityScope().clear();
        storeFoodDaoConfig.getIdentityScope().clear();
        plazaDealDaoConfig.getIdentityScope().clear();
        foodDealDaoConfig.getIdentityScope().clear();
        messageDaoConfig.getIdentityScope().clear();
        storeCouponDaoConfig.getIdentityScope().clear();
        dealDetailDaoConfig.getIdentityScope().clear();
        plazaCouponDaoConfig.getIdentityScope().clear();
        foodCouponDaoConfig.getIdentityScope().clear();
        couponDetailDaoConfig.getIdentityScope().clear();
        storeProductDaoConfig.getIdentityScope().clear();
        productDetailDaoConfig.getIdentityScope().clear();
        couponTicketDaoConfig.getIdentityScope().clear();
        couponTicketDetailDaoConfig.getIdentityScope().clear();
        dishesDaoConfig.getIdentityScope().clear();
        takeoutDishesDaoConfig.getIdentityScope().clear();
        dishesCategoryDaoConfig.getIdentityScope().clear();
        takeoutDishesCategoryDaoConfig.getIdentityScope().clear();
        plazaDaoConfig.getIdentityScope().clear();
        plazaActivityAdvertiseDaoConfig.getIdentityScope().clear();
        plazaAdvertiseDaoConfig.getIdentityScope().clear();
        foodAdvertiseDaoConfig.getIdentityScope().clear();
        couponOrderDaoConfig.getIdentityScope().clear();
        dealOrderDaoConfig.getIdentityScope().clear();
        productOrderDaoConfig.getIdentityScope().clear();
        dealOrderInfoDaoConfig.getIdentityScope().clear();
        dealTicketDetailDaoConfig.getIdentityScope().clear();
        userPointDaoConfig.getIdentityScope().clear();
        dealTicketDaoConfig.getIdentityScope().clear();
        storeFoodCouponDaoConfig.getIdentityScope().clear();
        storeFoodDealDaoConfig.getIdentityScope().clear();
        storeFoodActivityDaoConfig.getIdentityScope().clear();
        plazaProductPromotionDaoConfig.getIdentityScope().clear();
        plazaProductHotDaoConfig.getIdentityScope().clear();
        plazaProductNewDaoConfig.getIdentityScope().clear();
        homeDetailDaoConfig.getIdentityScope().clear();
        couponOrderDetailDaoConfig.getIdentityScope().clear();
        dealOrderDetailDaoConfig.getIdentityScope().clear();
        plazaProductAdvertiseDaoConfig.getIdentityScope().clear();
        storePoiPointDaoConfig.getIdentityScope().clear();
        searchPoiPointDaoConfig.getIdentityScope().clear();
        couponIndexStoreDaoConfig.getIdentityScope().clear();
        plazaCouponAdvertiseDaoConfig.getIdentityScope().clear();
        plazaFilmAdvertiseDaoConfig.getIdentityScope().clear();
        consumeListSummaryDaoConfig.getIdentityScope().clear();
        consumeDaoConfig.getIdentityScope().clear();
        consumeDetailDaoConfig.getIdentityScope().clear();
        ktvCityDaoConfig.getIdentityScope().clear();
        ktvBookingDaoConfig.getIdentityScope().clear();
        ktvStoreDaoConfig.getIdentityScope().clear();
        ktvRoomDaoConfig.getIdentityScope().clear();
        ktvStoreDetailDaoConfig.getIdentityScope().clear();
        ktvStoreCouponDaoConfig.getIdentityScope().clear();
        ktvStoreActivityDaoConfig.getIdentityScope().clear();
        plazaLiteAdvertiseDaoConfig.getIdentityScope().clear();
        homeLiteDetailDaoConfig.getIdentityScope().clear();
    }

    public PlazaActivityHotDao getPlazaActivityHotDao() {
        return plazaActivityHotDao;
    }

    public PlazaActivityLatestDao getPlazaActivityLatestDao() {
        return plazaActivityLatestDao;
    }

    public PlazaActivityComeSoonDao getPlazaActivityComeSoonDao() {
        return plazaActivityComeSoonDao;
    }

    public ActivityDetailDao getActivityDetailDao() {
        return activityDetailDao;
    }

    public StoreActivityDao getStoreActivityDao() {
        return storeActivityDao;
    }

    public FoodActivityDao getFoodActivityDao() {
        return foodActivityDao;
    }

    public StoreDao getStoreDao() {
        return storeDao;
    }

    public StoreDetailDao getStoreDetailDao() {
        return storeDetailDao;
    }

    public StoreFoodDetailDao getStoreFoodDetailDao() {
        return storeFoodDetailDao;
    }

    public StoreDealDao getStoreDealDao() {
        return storeDealDao;
    }

    public StoreFoodDao getStoreFoodDao() {
        return storeFoodDao;
    }

    public PlazaDealDao getPlazaDealDao() {
        return plazaDealDao;
    }

    public FoodDealDao getFoodDealDao() {
        return foodDealDao;
    }

    public MessageDao getMessageDao() {
        return messageDao;
    }

    public StoreCouponDao getStoreCouponDao() {
        return storeCouponDao;
    }

    public DealDetailDao getDealDetailDao() {
        return dealDetailDao;
    }

    public PlazaCouponDao getPlazaCouponDao() {
        return plazaCouponDao;
    }

    public FoodCouponDao getFoodCouponDao() {
        return foodCouponDao;
    }

    public CouponDetailDao getCouponDetailDao() {
        return couponDetailDao;
    }

    public StoreProductDao getStoreProductDao() {
        return storeProductDao;
    }

    public ProductDetailDao getProductDetailDao() {
        return productDetailDao;
    }

    public CouponTicketDao getCouponTicketDao() {
        return couponTicketDao;
    }

    public CouponTicketDetailDao getCouponTicketDetailDao() {
        return couponTicketDetailDao;
    }

    public DishesDao getDishesDao() {
        return dishesDao;
    }

    public TakeoutDishesDao getTakeoutDishesDao() {
        return takeoutDishesDao;
    }

    public DishesCategoryDao getDishesCategoryDao() {
        return dishesCategoryDao;
    }

    public TakeoutDishesCategoryDao getTakeoutDishesCategoryDao() {
        return takeoutDishesCategoryDao;
    }

    public PlazaDao getPlazaDao() {
        return plazaDao;
    }

    public PlazaActivityAdvertiseDao getPlazaActivityAdvertiseDao() {
        return plazaActivityAdvertiseDao;
    }

    public PlazaAdvertiseDao getPlazaAdvertiseDao() {
        return plazaAdvertiseDao;
    }

    public FoodAdvertiseDao getFoodAdvertiseDao() {
        return foodAdvertiseDao;
    }

    public CouponOrderDao getCouponOrderDao() {
        return couponOrderDao;
    }

    public DealOrderDao getDealOrderDao() {
        return dealOrderDao;
    }

    public ProductOrderDao getProductOrderDao() {
        return productOrderDao;
    }

    public DealOrderInfoDao getDealOrderInfoDao() {
        return dealOrderInfoDao;
    }

    public DealTicketDetailDao getDealTicketDetailDao() {
        return dealTicketDetailDao;
    }

    public UserPointDao getUserPointDao() {
        return userPointDao;
    }

    public DealTicketDao getDealTicketDao() {
        return dealTicketDao;
    }

    public StoreFoodCouponDao getStoreFoodCouponDao() {
        return storeFoodCouponDao;
    }

    public StoreFoodDealDao getStoreFoodDealDao() {
        return storeFoodDealDao;
    }

    public StoreFoodActivityDao getStoreFoodActivityDao() {
        return storeFoodActivityDao;
    }

    public PlazaProductPromotionDao getPlazaProductPromotionDao() {
        return plazaProductPromotionDao;
    }

    public PlazaProductHotDao getPlazaProductHotDao() {
        return plazaProductHotDao;
    }

    public PlazaProductNewDao getPlazaProductNewDao() {
        return plazaProductNewDao;
    }

    public HomeDetailDao getHomeDetailDao() {
        return homeDetailDao;
    }

    public CouponOrderDetailDao getCouponOrderDetailDao() {
        return couponOrderDetailDao;
    }

    public DealOrderDetailDao getDealOrderDetailDao() {
        return dealOrderDetailDao;
    }

    public PlazaProductAdvertiseDao getPlazaProductAdvertiseDao() {
        return plazaProductAdvertiseDao;
    }

    public StorePoiPointDao getStorePoiPointDao() {
        return storePoiPointDao;
    }

    public SearchPoiPointDao getSearchPoiPointDao() {
        return searchPoiPointDao;
    }

    public CouponIndexStoreDao getCouponIndexStoreDao() {
        return couponIndexStoreDao;
    }

    public PlazaCouponAdvertiseDao getPlazaCouponAdvertiseDao() {
        return plazaCouponAdvertiseDao;
    }

    public PlazaFilmAdvertiseDao getPlazaFilmAdvertiseDao() {
        return plazaFilmAdvertiseDao;
    }

    public ConsumeListSummaryDao getConsumeListSummaryDao() {
        return consumeListSummaryDao;
    }

    public ConsumeDao getConsumeDao() {
        return consumeDao;
    }

    public ConsumeDetailDao getConsumeDetailDao() {
        return consumeDetailDao;
    }

    public KtvCityDao getKtvCityDao() {
        return ktvCityDao;
    }

    public KtvBookingDao getKtvBookingDao() {
        return ktvBookingDao;
    }

    public KtvStoreDao getKtvStoreDao() {
        return ktvStoreDao;
    }

    public KtvRoomDao getKtvRoomDao() {
        return ktvRoomDao;
    }

    public KtvStoreDetailDao getKtvStoreDetailDao() {
        return ktvStoreDetailDao;
    }

    public KtvStoreCouponDao getKtvStoreCouponDao() {
        return ktvStoreCouponDao;
    }

    public KtvStoreActivityDao getKtvStoreActivityDao() {
        return ktvStoreActivityDao;
    }

    public PlazaLiteAdvertiseDao getPlazaLiteAdvertiseDao() {
        return plazaLiteAdvertiseDao;
    }

    public HomeLiteDetailDao getHomeLiteDetailDao() {
        return homeLiteDetailDao;
    }

}
