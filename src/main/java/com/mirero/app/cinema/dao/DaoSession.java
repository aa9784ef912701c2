package com.mirero.app.cinema.dao;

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

    private final DaoConfig cityDaoConfig;
    private final DaoConfig cinemaDaoConfig;
    private final DaoConfig hotFilmDaoConfig;
    private final DaoConfig comingSoonFilmDaoConfig;
    private final DaoConfig filmDetailDaoConfig;
    private final DaoConfig cinemaDetailDaoConfig;
    private final DaoConfig advertiseDaoConfig;
    private final DaoConfig cinemaActivityDaoConfig;
    private final DaoConfig bindingDaoConfig;
    private final DaoConfig profileDaoConfig;
    private final DaoConfig filmCommentDaoConfig;
    private final DaoConfig showDaoConfig;
    private final DaoConfig cinemaProductDaoConfig;
    private final DaoConfig hallSectionDaoConfig;
    private final DaoConfig seatDaoConfig;
    private final DaoConfig buyCardTypeDaoConfig;
    private final DaoConfig pointProductDaoConfig;
    private final DaoConfig userFilmCommentDaoConfig;
    private final DaoConfig orderDetailDaoConfig;
    private final DaoConfig filmRemindDaoConfig;
    private final DaoConfig cardDaoConfig;
    private final DaoConfig couponDaoConfig;
    private final DaoConfig userNoPickUpTicketOrderDaoConfig;
    private final DaoConfig userOrderDaoConfig;
    private final DaoConfig cinemaProductOrderDetailDaoConfig;
    private final DaoConfig aroundInfoDaoConfig;
    private final DaoConfig advertiseByTypeDaoConfig;
    private final DaoConfig filmContentDaoConfig;
    private final DaoConfig filmContentCommentDaoConfig;
    private final DaoConfig filmSessionDaoConfig;
    private final DaoConfig filmContentImageDaoConfig;
    private final DaoConfig favorActivityDaoConfig;
    private final DaoConfig presaleFilmDaoConfig;
    private final DaoConfig popularizeDaoConfig;
    private final DaoConfig ticketDetailDaoConfig;
    private final DaoConfig messageDetailDaoConfig;

    private final CityDao cityDao;
    private final CinemaDao cinemaDao;
    private final HotFilmDao hotFilmDao;
    private final ComingSoonFilmDao comingSoonFilmDao;
    private final FilmDetailDao filmDetailDao;
    private final CinemaDetailDao cinemaDetailDao;
    private final AdvertiseDao advertiseDao;
    private final CinemaActivityDao cinemaActivityDao;
    private final BindingDao bindingDao;
    private final ProfileDao profileDao;
    private final FilmCommentDao filmCommentDao;
    private final ShowDao showDao;
    private final CinemaProductDao cinemaProductDao;
    private final HallSectionDao hallSectionDao;
    private final SeatDao seatDao;
    private final BuyCardTypeDao buyCardTypeDao;
    private final PointProductDao pointProductDao;
    private final UserFilmCommentDao userFilmCommentDao;
    private final OrderDetailDao orderDetailDao;
    private final FilmRemindDao filmRemindDao;
    private final CardDao cardDao;
    private final CouponDao couponDao;
    private final UserNoPickUpTicketOrderDao userNoPickUpTicketOrderDao;
    private final UserOrderDao userOrderDao;
    private final CinemaProductOrderDetailDao cinemaProductOrderDetailDao;
    private final AroundInfoDao aroundInfoDao;
    private final AdvertiseByTypeDao advertiseByTypeDao;
    private final FilmContentDao filmContentDao;
    private final FilmContentCommentDao filmContentCommentDao;
    private final FilmSessionDao filmSessionDao;
    private final FilmContentImageDao filmContentImageDao;
    private final FavorActivityDao favorActivityDao;
    private final PresaleFilmDao presaleFilmDao;
    private final PopularizeDao popularizeDao;
    private final TicketDetailDao ticketDetailDao;
    private final MessageDetailDao messageDetailDao;

    public DaoSession(SQLiteDatabase db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        cityDaoConfig = daoConfigMap.get(CityDao.class).clone();
        cityDaoConfig.initIdentityScope(type);

        cinemaDaoConfig = daoConfigMap.get(CinemaDao.class).clone();
        cinemaDaoConfig.initIdentityScope(type);

        hotFilmDaoConfig = daoConfigMap.get(HotFilmDao.class).clone();
        hotFilmDaoConfig.initIdentityScope(type);

        comingSoonFilmDaoConfig = daoConfigMap.get(ComingSoonFilmDao.class).clone();
        comingSoonFilmDaoConfig.initIdentityScope(type);

        filmDetailDaoConfig = daoConfigMap.get(FilmDetailDao.class).clone();
        filmDetailDaoConfig.initIdentityScope(type);

        cinemaDetailDaoConfig = daoConfigMap.get(CinemaDetailDao.class).clone();
        cinemaDetailDaoConfig.initIdentityScope(type);

        advertiseDaoConfig = daoConfigMap.get(AdvertiseDao.class).clone();
        advertiseDaoConfig.initIdentityScope(type);

        cinemaActivityDaoConfig = daoConfigMap.get(CinemaActivityDao.class).clone();
        cinemaActivityDaoConfig.initIdentityScope(type);

        bindingDaoConfig = daoConfigMap.get(BindingDao.class).clone();
        bindingDaoConfig.initIdentityScope(type);

        profileDaoConfig = daoConfigMap.get(ProfileDao.class).clone();
        profileDaoConfig.initIdentityScope(type);

        filmCommentDaoConfig = daoConfigMap.get(FilmCommentDao.class).clone();
        filmCommentDaoConfig.initIdentityScope(type);

        showDaoConfig = daoConfigMap.get(ShowDao.class).clone();
        showDaoConfig.initIdentityScope(type);

        cinemaProductDaoConfig = daoConfigMap.get(CinemaProductDao.class).clone();
        cinemaProductDaoConfig.initIdentityScope(type);

        hallSectionDaoConfig = daoConfigMap.get(HallSectionDao.class).clone();
        hallSectionDaoConfig.initIdentityScope(type);

        seatDaoConfig = daoConfigMap.get(SeatDao.class).clone();
        seatDaoConfig.initIdentityScope(type);

        buyCardTypeDaoConfig = daoConfigMap.get(BuyCardTypeDao.class).clone();
        buyCardTypeDaoConfig.initIdentityScope(type);

        pointProductDaoConfig = daoConfigMap.get(PointProductDao.class).clone();
        pointProductDaoConfig.initIdentityScope(type);

        userFilmCommentDaoConfig = daoConfigMap.get(UserFilmCommentDao.class).clone();
        userFilmCommentDaoConfig.initIdentityScope(type);

        orderDetailDaoConfig = daoConfigMap.get(OrderDetailDao.class).clone();
        orderDetailDaoConfig.initIdentityScope(type);

        filmRemindDaoConfig = daoConfigMap.get(FilmRemindDao.class).clone();
        filmRemindDaoConfig.initIdentityScope(type);

        cardDaoConfig = daoConfigMap.get(CardDao.class).clone();
        cardDaoConfig.initIdentityScope(type);

        couponDaoConfig = daoConfigMap.get(CouponDao.class).clone();
        couponDaoConfig.initIdentityScope(type);

        userNoPickUpTicketOrderDaoConfig = daoConfigMap.get(UserNoPickUpTicketOrderDao.class).clone();
        userNoPickUpTicketOrderDaoConfig.initIdentityScope(type);

        userOrderDaoConfig = daoConfigMap.get(UserOrderDao.class).clone();
        userOrderDaoConfig.initIdentityScope(type);

        cinemaProductOrderDetailDaoConfig = daoConfigMap.get(CinemaProductOrderDetailDao.class).clone();
        cinemaProductOrderDetailDaoConfig.initIdentityScope(type);

        aroundInfoDaoConfig = daoConfigMap.get(AroundInfoDao.class).clone();
        aroundInfoDaoConfig.initIdentityScope(type);

        advertiseByTypeDaoConfig = daoConfigMap.get(AdvertiseByTypeDao.class).clone();
        advertiseByTypeDaoConfig.initIdentityScope(type);

        filmContentDaoConfig = daoConfigMap.get(FilmContentDao.class).clone();
        filmContentDaoConfig.initIdentityScope(type);

        filmContentCommentDaoConfig = daoConfigMap.get(FilmContentCommentDao.class).clone();
        filmContentCommentDaoConfig.initIdentityScope(type);

        filmSessionDaoConfig = daoConfigMap.get(FilmSessionDao.class).clone();
        filmSessionDaoConfig.initIdentityScope(type);

        filmContentImageDaoConfig = daoConfigMap.get(FilmContentImageDao.class).clone();
        filmContentImageDaoConfig.initIdentityScope(type);

        favorActivityDaoConfig = daoConfigMap.get(FavorActivityDao.class).clone();
        favorActivityDaoConfig.initIdentityScope(type);

        presaleFilmDaoConfig = daoConfigMap.get(PresaleFilmDao.class).clone();
        presaleFilmDaoConfig.initIdentityScope(type);

        popularizeDaoConfig = daoConfigMap.get(PopularizeDao.class).clone();
        popularizeDaoConfig.initIdentityScope(type);

        ticketDetailDaoConfig = daoConfigMap.get(TicketDetailDao.class).clone();
        ticketDetailDaoConfig.initIdentityScope(type);

        messageDetailDaoConfig = daoConfigMap.get(MessageDetailDao.class).clone();
        messageDetailDaoConfig.initIdentityScope(type);

        cityDao = new CityDao(cityDaoConfig, this);
        cinemaDao = new CinemaDao(cinemaDaoConfig, this);
        hotFilmDao = new HotFilmDao(hotFilmDaoConfig, this);
        comingSoonFilmDao = new ComingSoonFilmDao(comingSoonFilmDaoConfig, this);
        filmDetailDao = new FilmDetailDao(filmDetailDaoConfig, this);
        cinemaDetailDao = new CinemaDetailDao(cinemaDetailDaoConfig, this);
        advertiseDao = new AdvertiseDao(advertiseDaoConfig, this);
        cinemaActivityDao = new CinemaActivityDao(cinemaActivityDaoConfig, this);
        bindingDao = new BindingDao(bindingDaoConfig, this);
        profileDao = new ProfileDao(profileDaoConfig, this);
        filmCommentDao = new FilmCommentDao(filmCommentDaoConfig, this);
        showDao = new ShowDao(showDaoConfig, this);
        cinemaProductDao = new CinemaProductDao(cinemaProductDaoConfig, this);
        hallSectionDao = new HallSectionDao(hallSectionDaoConfig, this);
        seatDao = new SeatDao(seatDaoConfig, this);
        buyCardTypeDao = new BuyCardTypeDao(buyCardTypeDaoConfig, this);
        pointProductDao = new PointProductDao(pointProductDaoConfig, this);
        userFilmCommentDao = new UserFilmCommentDao(userFilmCommentDaoConfig, this);
        orderDetailDao = new OrderDetailDao(orderDetailDaoConfig, this);
        filmRemindDao = new FilmRemindDao(filmRemindDaoConfig, this);
        cardDao = new CardDao(cardDaoConfig, this);
        couponDao = new CouponDao(couponDaoConfig, this);
        userNoPickUpTicketOrderDao = new UserNoPickUpTicketOrderDao(userNoPickUpTicketOrderDaoConfig, this);
        userOrderDao = new UserOrderDao(userOrderDaoConfig, this);
        cinemaProductOrderDetailDao = new CinemaProductOrderDetailDao(cinemaProductOrderDetailDaoConfig, this);
        aroundInfoDao = new AroundInfoDao(aroundInfoDaoConfig, this);
        advertiseByTypeDao = new AdvertiseByTypeDao(advertiseByTypeDaoConfig, this);
        filmContentDao = new FilmContentDao(filmContentDaoConfig, this);
        filmContentCommentDao = new FilmContentCommentDao(filmContentCommentDaoConfig, this);
        filmSessionDao = new FilmSessionDao(filmSessionDaoConfig, this);
        filmContentImageDao = new FilmContentImageDao(filmContentImageDaoConfig, this);
        favorActivityDao = new FavorActivityDao(favorActivityDaoConfig, this);
        presaleFilmDao = new PresaleFilmDao(presaleFilmDaoConfig, this);
        popularizeDao = new PopularizeDao(popularizeDaoConfig, this);
        ticketDetailDao = new TicketDetailDao(ticketDetailDaoConfig, this);
        messageDetailDao = new MessageDetailDao(messageDetailDaoConfig, this);

        registerDao(City.class, cityDao);
        registerDao(Cinema.class, cinemaDao);
        registerDao(HotFilm.class, hotFilmDao);
        registerDao(ComingSoonFilm.class, comingSoonFilmDao);
        registerDao(FilmDetail.class, filmDetailDao);
        registerDao(CinemaDetail.class, cinemaDetailDao);
        registerDao(Advertise.class, advertiseDao);
        registerDao(CinemaActivity.class, cinemaActivityDao);
        registerDao(Binding.class, bindingDao);
        registerDao(Profile.class, profileDao);
        registerDao(FilmComment.class, filmCommentDao);
        registerDao(Show.class, showDao);
        registerDao(CinemaProduct.class, cinemaProductDao);
        registerDao(HallSection.class, hallSectionDao);
        registerDao(Seat.class, seatDao);
        registerDao(BuyCardType.class, buyCardTypeDao);
        registerDao(PointProduct.class, pointProductDao);
        registerDao(UserFilmComment.class, userFilmCommentDao);
        registerDao(OrderDetail.class, orderDetailDao);
        registerDao(FilmRemind.class, filmRemindDao);
        registerDao(Card.class, cardDao);
        registerDao(Coupon.class, couponDao);
        registerDao(UserNoPickUpTicketOrder.class, userNoPickUpTicketOrderDao);
        registerDao(UserOrder.class, userOrderDao);
        registerDao(CinemaProductOrderDetail.class, cinemaProductOrderDetailDao);
        registerDao(AroundInfo.class, aroundInfoDao);
        registerDao(AdvertiseByType.class, advertiseByTypeDao);
        registerDao(FilmContent.class, filmContentDao);
        registerDao(FilmContentComment.class, filmContentCommentDao);
        registerDao(FilmSession.class, filmSessionDao);
        registerDao(FilmContentImage.class, filmContentImageDao);
        registerDao(FavorActivity.class, favorActivityDao);
        registerDao(PresaleFilm.class, presaleFilmDao);
        registerDao(Popularize.class, popularizeDao);
        registerDao(TicketDetail.class, ticketDetailDao);
        registerDao(MessageDetail.class, messageDetailDao);
    }
    
    public void clear() {
        cityDaoConfig.getIdentityScope().clear();
        cinemaDaoConfig.getIdentityScope().clear();
        hotFilmDaoConfig.getIdentityScope().clear();
        comingSoonFilmDaoConfig.getIdentityScope().clear();
        filmDetailDaoConfig.getIdentityScope().clear();
        cinemaDetailDaoConfig.getIdentityScope().clear();
        advertiseDaoConfig.getIdentityScope().clear();
        cinemaActivityDaoConfig.getIdentityScope().clear();
        bindingDaoConfig.getIdentityScope().clear();
        profileDaoConfig.getIdentityScope().clear();
        filmCommentDaoConfig.getIdentityScope().clear();
        showDaoConfig.getIdentityScope().clear();
        cinemaProductDaoConfig.getIdentityScope().clear();
        hallSectionDaoConfig.getIdentityScope().clear();
        seatDaoConfig.getIdentityScope().clear();
        buyCardTypeDaoConfig.getIdentityScope().clear();
        pointProductDaoConfig.getIdentityScope().clear();
        userFilmCommentDaoConfig.getIdentityScope().clear();
        orderDetailDaoConfig.getIdentityScope().clear();
        filmRemindDaoConfig.getIdentityScope().clear();
        cardDaoConfig.getIdentityScope().clear();
        couponDaoConfig.getIdentityScope().clear();
        userNoPickUpTicketOrderDaoConfig.getIdentityScope().clear();
        userOrderDaoConfig.getIdentityScope().clear();
        cinemaProductOrderDetailDaoConfig.getIdentityScope().clear();
        aroundInfoDaoConfig.getIdentityScope().clear();
        advertiseByTypeDaoConfig.getIdentityScope().clear();
        filmContentDaoConfig.getIdentityScope().clear();
        filmContentCommentDaoConfig.getIdentityScope().clear();
        filmSessionDaoConfig.getIdentityScope().clear();
        filmContentImageDaoConfig.getIdentityScope().clear();
        favorActivityDaoConfig.getIdentityScope().clear();
        presaleFilmDaoConfig.getIdentityScope().clear();
        popularizeDaoConfig.getIdentityScope().clear();
        ticketDetailDaoConfig.getIdentityScope().clear();
        messageDetailDaoConfig.getIdentityScope().clear();
    }

    public CityDao getCityDao() {
        return cityDao;
    }

    public CinemaDao getCinemaDao() {
        return cinemaDao;
    }

    public HotFilmDao getHotFilmDao() {
        return hotFilmDao;
    }

    public ComingSoonFilmDao getComingSoonFilmDao() {
        return comingSoonFilmDao;
    }

    public FilmDetailDao getFilmDetailDao() {
        return filmDetailDao;
    }

    public CinemaDetailDao getCinemaDetailDao() {
        return cinemaDetailDao;
    }

    public AdvertiseDao getAdvertiseDao() {
        return advertiseDao;
    }

    public CinemaActivityDao getCinemaActivityDao() {
        return cinemaActivityDao;
    }

    public BindingDao getBindingDao() {
        return bindingDao;
    }

    public ProfileDao getProfileDao() {
        return profileDao;
    }

    public FilmCommentDao getFilmCommentDao() {
        return filmCommentDao;
    }

    public ShowDao getShowDao() {
        return showDao;
    }

    public CinemaProductDao getCinemaProductDao() {
        return cinemaProductDao;
    }

    public HallSectionDao getHallSectionDao() {
        return hallSectionDao;
    }

    public SeatDao getSeatDao() {
        return seatDao;
    }

    public BuyCardTypeDao getBuyCardTypeDao() {
        return buyCardTypeDao;
    }

    public PointProductDao getPointProductDao() {
        return pointProductDao;
    }

    public UserFilmCommentDao getUserFilmCommentDao() {
        return userFilmCommentDao;
    }

    public OrderDetailDao getOrderDetailDao() {
        return orderDetailDao;
    }

    public FilmRemindDao getFilmRemindDao() {
        return filmRemindDao;
    }

    public CardDao getCardDao() {
        return cardDao;
    }

    public CouponDao getCouponDao() {
        return couponDao;
    }

    public UserNoPickUpTicketOrderDao getUserNoPickUpTicketOrderDao() {
        return userNoPickUpTicketOrderDao;
    }

    public UserOrderDao getUserOrderDao() {
        return userOrderDao;
    }

    public CinemaProductOrderDetailDao getCinemaProductOrderDetailDao() {
        return cinemaProductOrderDetailDao;
    }

    public AroundInfoDao getAroundInfoDao() {
        return aroundInfoDao;
    }

    public AdvertiseByTypeDao getAdvertiseByTypeDao() {
        return advertiseByTypeDao;
    }

    public FilmContentDao getFilmContentDao() {
        return filmContentDao;
    }

    public FilmContentCommentDao getFilmContentCommentDao() {
        return filmContentCommentDao;
    }

    public FilmSessionDao getFilmSessionDao() {
        return filmSessionDao;
    }

    public FilmContentImageDao getFilmContentImageDao() {
        return filmContentImageDao;
    }

    public FavorActivityDao getFavorActivityDao() {
        return favorActivityDao;
    }

    public PresaleFilmDao getPresaleFilmDao() {
        return presaleFilmDao;
    }

    public PopularizeDao getPopularizeDao() {
        return popularizeDao;
    }

    public TicketDetailDao getTicketDetailDao() {
        return ticketDetailDao;
    }

    public MessageDetailDao getMessageDetailDao() {
        return messageDetailDao;
    }

}
