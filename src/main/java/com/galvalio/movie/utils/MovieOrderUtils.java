/*
 * Builds and reprices the movie ticket order held in CreateOrderInfo. buildCreateOrderInfo turns
 * selected seats into ticket products with product code 7009. addOverflowCollocation and the two
 * remove methods add or drop add-on products with code 7013, move the order's trade code between
 * 7060 and 7009, and adjust both the order amount and the real-pay amount. applyPromotionToOrder
 * and applyPromotionToProducts reprice the 7009 products against a promotion's count limit, using
 * countMovieProducts. buildGoodsInfo and buildPriceText format the seats and prices for display,
 * and the remaining helpers read or fill the SubPromotionCheckInfo and activity lists that feed
 * these pricing steps.
 */
package com.galvalio.movie.utils;

import android.content.Context;
import android.text.TextUtils;

import com.galvalio.movie.R;
import com.galvalio.movie.entity.FilmProductInfo;
import com.galvalio.movie.model.CinemaFilmItemModel.SceneItemModel;
import com.galvalio.movie.model.MovieConfirmOrderModel;
import com.galvalio.movie.model.MovieOptionConfig;
import com.galvalio.movie.model.MovieOrderActivitiesModel;
import com.galvalio.movie.model.MovieOrderActivitiesModel.MovieOrderActivitiesInfo;
import com.galvalio.movie.model.MovieOrderGoodsInfo;
import com.galvalio.movie.model.MovieSeatModel.MovieSeatsData;
import com.galvalio.movie.model.OverflowCollocationModel.OverflowCollocationInfo;
import com.galvalio.movie.model.SubPromotionCheckModel;
import com.galvalio.movie.model.SubPromotionCheckModel.MovieCountLimit;
import com.galvalio.movie.model.SubPromotionCheckModel.SubPromotionCheckInfo;
import com.galvalio.o2o.business.trade.entity.SpecialNotice;
import com.galvalio.o2o.business.trade.model.CreateOrderInfo;
import com.galvalio.o2o.business.trade.model.CreateOrderProductInfo;
import com.mirero.base.config.AppContextHolder;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.DateFormatUtils;
import com.mirero.base.utils.ResourceUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Description    :影院业务下单模块类
 */
public class MovieOrderUtils {

    /**
     * Returns null unless a seat, a play and at least one selected option are given; otherwise
     * every non-null option becomes one ticket product. Both order amounts start at totalPrice.
     * Each product also carries totalPrice as its formatted and numeric total rather than its own
     * ticket price.
     */
    public static CreateOrderInfo buildCreateOrderInfo(double ticketDiscountPrice, double ticketPrice, double totalPrice, MovieSeatsData currentSeat
            , SceneItemModel currentPlay, List<MovieOptionConfig> currentSelectedMovieOptions ,
            String promotionCode, int ticketDiscountMin, int ticketDiscountMax, int ticketProductLimit) {
        if (currentSeat == null || currentPlay == null || CollectionUtils.isEmpty(currentSelectedMovieOptions)) {
            return null;
        }
        // A zero store id is only reported as a tracking event; the order is still built.
        if (0 == currentPlay.storeId) {
            MovieStatHelper.trackRawEvent("MOVIE_SELECTSEAT_STOREID");
        }
        CreateOrderInfo orderInfo = new CreateOrderInfo(7009, 2010, 3, 3, "", "film");
        orderInfo.setOrderAmount(totalPrice);
        orderInfo.setRealPayAmount(totalPrice);
        orderInfo.setAdId(currentSeat.getAdId());
        // The seat's start time is in seconds and is turned into milliseconds before the date and
        // time are formatted.
        long startTime = currentSeat.getStartTime() * 1000L;
        String date = DateFormatUtils.formatDate(startTime);
        String showTime = DateFormatUtils.formatTime(startTime);
        String sceneStr = ResourceUtils.getString(R.string.ticket_film_two_string_with_space, showTime, currentPlay.getHallName());
        int selectedSize = currentSelectedMovieOptions.size();
        for (MovieOptionConfig movieOption:currentSelectedMovieOptions) {
            if(null != movieOption){
                String seatStr = ResourceUtils.getString(R.string.ticket_film_seat_n_row_n_column, movieOption.getHint(), movieOption.getDetail());
                List<String> seats = new ArrayList<String>();
                seats.add(seatStr);
                String screenCode = movieOption.getNote();
                double price = 0d;
                String promotion = "";
                // Pricing depends on how many products were already added. If fewer seats are
                // selected than ticketDiscountMin, every ticket is full price. Otherwise the first
                // ticketDiscountMax tickets get the discount price and the promotion code, and the
                // rest are full price. Example: min 1, max 2 and three seats give discount,
                // discount, full. If getProducts() returns null, the ticket keeps price 0 and no
                // promotion.
                if (null != orderInfo.getProducts()) {
                    if (selectedSize < ticketDiscountMin) {
                        price = ticketPrice;
                        promotion = "";
                    } else if (orderInfo.getProducts().size() + 1 <= ticketDiscountMax) {
                        price = ticketDiscountPrice;
                        promotion = promotionCode;
                    } else {
                        price = ticketPrice;
                        promotion = "";
                    }
                }
                CreateOrderProductInfo productInfo = new FilmProductInfo(screenCode, currentPlay.movieName, 1, price, ""
                        , ResourceUtils.getString(R.string.ticket_film_two_string_with_space_and_room, currentPlay.cinemaName, currentPlay.getHallName())
                        , seats, Long.toString(currentPlay.storeId)
                        , "", showTime, currentPlay.poster, ""
                        , promotion, NumberUtils.formatTwoDecimals(totalPrice), "", totalPrice );
                productInfo.setDate(date);
                productInfo.setScene(sceneStr);
                productInfo.addSeat(seatStr);
                // Code 7009 marks a ticket; countMovieProducts, the repricing methods and
                // priceBefore sums all look for it.
                productInfo.setProductCode(7009);
                orderInfo.addProduct(productInfo);
            }
        }
        return orderInfo;
    }

    /**
     * currentPlay and the order's product list are used without null checks. Only the first seat
     * of each product is used, and products with an empty seat list add nothing. The second seat
     * ends the first line when there are more than two seats: A, B, C, D give "A, B\nC, D", three
     * seats give "A, B\nC" and one seat gives "A".
     */
    public static MovieOrderGoodsInfo buildGoodsInfo(Context context, CreateOrderInfo orderInfo, SceneItemModel currentPlay) {
        String place = currentPlay.cinemaName + " " + currentPlay.getHallName();
        String time = currentPlay.getShowDate() + " " + currentPlay.getStartTime() + " " + currentPlay.getMovieSizeType() + " " + currentPlay.getMovieLanguage();
        List<CreateOrderProductInfo> productInfos = orderInfo.getProducts();
        StringBuilder seatTextBuilder = new StringBuilder();
        for (int index = 0; index < productInfos.size(); index++) {
            CreateOrderProductInfo productInfo = productInfos.get(index);
            if (!CollectionUtils.isEmpty(productInfo.getSeats())) {
                if (index == 1) {
                    seatTextBuilder.append(productInfo.getSeats().get(0));
                    if (productInfos.size() > 2) {
                        seatTextBuilder.append("\n");
                    }
                } else if (index == productInfos.size() - 1) {
                    seatTextBuilder.append(productInfo.getSeats().get(0));
                } else {
                    seatTextBuilder.append(productInfo.getSeats().get(0));
                    seatTextBuilder.append(", ");
                }
            }
        }
        return new MovieOrderGoodsInfo(currentPlay.movieName, place, time, seatTextBuilder.toString(), buildPriceText(context, productInfos), currentPlay.getPlayId());
    }

    /**
     * Returns an empty string for an empty list. Add-ons (code 7013) are removed from a copy, so
     * the caller's list is untouched. The remaining tickets are shown as one line for 1 or 2
     * tickets, two lines of 2 + 1 for three tickets and 2 + 2 for four. Any other count, including
     * zero tickets after removal, yields an empty string. Every line uses the unit price of the
     * first product in the unfiltered list.
     */
    public static String buildPriceText(Context context, List<CreateOrderProductInfo> productInfos) {
        StringBuilder priceTextBuilder = new StringBuilder();
        if (CollectionUtils.isEmpty(productInfos)) {
            return priceTextBuilder.toString();
        } else {
            String price = String.valueOf(productInfos.get(0).getUnitPrice());
            List<CreateOrderProductInfo> ticketList = new ArrayList<CreateOrderProductInfo>();
            ticketList.addAll(productInfos);
            for (Iterator<CreateOrderProductInfo> iterator = ticketList.iterator(); iterator.hasNext(); ) {
                if (iterator.next().getProductCode() == 7013) {
                    iterator.remove();
                }
            }
            if (ticketList.size() == 1 || ticketList.size() == 2) {
                CharSequence count = ResourceUtils.getString(R.string.movie_order_price_x_count, price, ticketList.size());
                MovieDeviceUtils.styleSplitText(context, count, count.length() - 2, R.style.film_order_price_first, R.style.film_order_price_first);
                priceTextBuilder.append(count.toString());
            } else if (ticketList.size() == 3){
                CharSequence count = ResourceUtils.getString(R.string.movie_order_price_x_count, price, 2);
                MovieDeviceUtils.styleSplitText(context, count, count.length() - 2, R.style.film_order_price_first, R.style.film_order_price_first);
                CharSequence count2 = ResourceUtils.getString(R.string.movie_order_price_x_count, price, 1);
                MovieDeviceUtils.styleSplitText(context, count2, count2.length() - 2, R.style.film_order_price_first, R.style.film_order_price_first);
                priceTextBuilder.append(count.toString());
                priceTextBuilder.append("\n");
                priceTextBuilder.append(count2.toString());
            } else if (ticketList.size() == 4) {
                CharSequence count = ResourceUtils.getString(R.string.movie_order_price_x_count, price, 2);
                MovieDeviceUtils.styleSplitText(context, count, count.length() - 2, R.style.film_order_price_first, R.style.film_order_price_first);
                CharSequence count2 = ResourceUtils.getString(R.string.movie_order_price_x_count, price, 2);
                MovieDeviceUtils.styleSplitText(context, count2, count2.length() - 2, R.style.film_order_price_first, R.style.film_order_price_first);
                priceTextBuilder.append(count.toString());
                priceTextBuilder.append("\n");
                priceTextBuilder.append(count2.toString());
            }
            return priceTextBuilder.toString();
        }
    }

    /**
     * Returns orderInfo unchanged when either argument is null. Any existing add-on is removed
     * first, so its amounts do not stay in the totals. The add-on's original price is added to the
     * order amount and its price to the real-pay amount. Example: an order of 70/70 with an add-on
     * of original price 30 and price 20 becomes 100/90.
     */
    public static CreateOrderInfo addOverflowCollocation(CreateOrderInfo orderInfo, OverflowCollocationInfo addInfo) {
        if (orderInfo == null || addInfo == null) {
            return orderInfo;
        }
        removeCollocation(orderInfo);
        // Trade code 7060 is set while an add-on is present; both remove methods set it back to
        // 7009.
        orderInfo.setTradeCode(7060);
        List<CreateOrderProductInfo> products = orderInfo.getProducts();
        double collocationPrice = 1.0 * NumberUtils.parseDoubleSafe(addInfo.getOriginalPrice());
        double realPayAmount = 1.0 * NumberUtils.parseDoubleSafe(addInfo.getPrice());
        orderInfo.setRealPayAmount(orderInfo.getRealPayAmount() + realPayAmount);
        orderInfo.setOrderAmount(orderInfo.getOrderAmount() + collocationPrice);
        CreateOrderProductInfo createOrderProductInfo = new FilmProductInfo(NumberUtils.longToString(addInfo.getSkuId())
                , addInfo.getProductName(), 1, collocationPrice, "", "", null
                , NumberUtils.longToString(addInfo.getStoreId())
                , "", "", "", "dashou"
                , NumberUtils.longToString(addInfo.getPromotionId()), NumberUtils.formatTwoDecimals(collocationPrice)
                , "", realPayAmount);
        // Code 7013 is what removeCollocation, removeOverflowCollocation and buildPriceText use to
        // find add-ons.
        createOrderProductInfo.setProductCode(7013);
        products.add(createOrderProductInfo);
        return orderInfo;
    }

    /**
     * Ignores a null order. Otherwise sets the trade code to 7009 and removes each add-on product,
     * subtracting its unit price from the order amount and its collocation price from the real-pay
     * amount.
     */
    public static void removeCollocation(CreateOrderInfo orderInfo) {
        if (orderInfo != null) {
            orderInfo.setTradeCode(7009);
            for (Iterator<CreateOrderProductInfo> iterator = orderInfo.getProducts().iterator(); iterator.hasNext(); ) {
                CreateOrderProductInfo productInfo = iterator.next();
                if (productInfo.getProductCode() == 7013) {
                    orderInfo.setRealPayAmount(orderInfo.getRealPayAmount() - productInfo.getCollocationPrice());
                    orderInfo.setOrderAmount(orderInfo.getOrderAmount() - productInfo.getUnitPrice());
                    iterator.remove();
                }
            }
        }
    }

    /**
     * Returns null for a null order and the order unchanged when removeInfo is null. Unlike
     * removeCollocation, the amounts subtracted come from removeInfo rather than from the stored
     * product, once per add-on found. The trade code is reset to 7009 even when no add-on exists.
     */
    public static CreateOrderInfo removeOverflowCollocation(CreateOrderInfo orderInfo, OverflowCollocationInfo removeInfo) {
        if (orderInfo == null) {
            return null;
        }
        if (removeInfo == null) {
            return orderInfo;
        }

        orderInfo.setTradeCode(7009);
        for (Iterator<CreateOrderProductInfo> iterator = orderInfo.getProducts().iterator(); iterator.hasNext(); ) {
            CreateOrderProductInfo productInfo = iterator.next();
            if (productInfo.getProductCode() == 7013) {
                orderInfo.setRealPayAmount(orderInfo.getRealPayAmount() - NumberUtils.parseDoubleSafe(removeInfo.getPrice()));
                orderInfo.setOrderAmount(orderInfo.getOrderAmount() - NumberUtils.parseDoubleSafe(removeInfo.getOriginalPrice()));
                iterator.remove();
            }
        }
        return orderInfo;
    }

    /**
     * Never returns null: when the list is empty or no activity's number equals promotionCode, an
     * empty SubPromotionCheckInfo is returned. If several activities match, the last one wins
     * because the loop does not stop early.
     */
    public static SubPromotionCheckInfo toPromotionCheckInfo (MovieOrderActivitiesModel activities, String promotionCode) {
        MovieOrderActivitiesInfo selected = null;
        if (activities != null && !CollectionUtils.isEmpty(activities.getData())) {
            for (MovieOrderActivitiesInfo activity : activities.getData()) {
                if (promotionCode != null && activity.getNumber() != null && promotionCode.equals(activity.getNumber())) {
                    selected = activity;
                }
            }
        }
        SubPromotionCheckInfo checkInfo = new SubPromotionCheckInfo();
        if (selected != null) {
            checkInfo.setIsChange(selected.getIsAvailable());
            checkInfo.setLimit(selected.getLimit());
            checkInfo.setNumber(selected.getNumber());
            checkInfo.setOriginalPrice(selected.getOriginalPrice());
            checkInfo.setPrice(selected.getPrice());
            checkInfo.setPlay_refundable(selected.getPlay_refundable());
            checkInfo.setPlay_refundable_msg(selected.getLay_refundable_msg());
        }
        return checkInfo;
    }

    /**
     * Reprices the ticket products (code 7009) in place for the given promotion, updates both
     * order totals and the display price, and sets a refund notice on the model. Nothing happens
     * when the model, its order, info, info's limit or the product list is missing. The old ticket
     * sum priceBefore is subtracted so that non-ticket amounts such as an add-on are kept, except
     * in the within-limit branch, which replaces the totals.
     */
    public static void applyPromotionToOrder(MovieConfirmOrderModel confirmOrderModel, SubPromotionCheckInfo info, String promotionCode, OverflowCollocationInfo addOverflowCollocationInfo) {
        if (confirmOrderModel == null || confirmOrderModel.orderInfo == null || info == null || info.getLimit() == null || CollectionUtils.isEmpty(confirmOrderModel.orderInfo.getProducts())) {
            return;
        }

        CreateOrderInfo createOrderInfo = confirmOrderModel.orderInfo;
        String discountPrice = info.getPrice();
        String originalPrice = info.getOriginalPrice();
        double ticketDiscountPrice = NumberUtils.parseDoubleSafe(originalPrice);
        int ticketDiscountMin = info.getLimit().getMin();
        int ticketDiscountMax = info.getLimit().getMax();
        int ticketProductLimit = info.getTotalLimit();
        int ticketCount = countMovieProducts(confirmOrderModel.orderInfo);

        if (confirmOrderModel.goodsInfo != null) {
            confirmOrderModel.goodsInfo.moviePrices = discountPrice;
        }

        double priceBefore = 0;
        for (CreateOrderProductInfo productInfo: createOrderInfo.getProducts()) {
            priceBefore = productInfo.getProductCode() == 7009 ? priceBefore + productInfo.getUnitPrice() : priceBefore;
        }

        double finalRealPayMount = 0;
        double finalOrderMount = 0;
        // An empty promotion code means no promotion, so every ticket gets the original price.
        // Example: two tickets at 35, a real pay of 90 that includes a 20 add-on, and an original
        // price of 40 give 90 - 70 + 80 = 100.
        if (TextUtils.isEmpty(promotionCode)) {
            double priceAfter = 0;
            double promotionPrice = NumberUtils.parseDoubleSafe(originalPrice);
            priceAfter = promotionPrice;
            for (CreateOrderProductInfo productInfo: createOrderInfo.getProducts()) {
                if (productInfo.getProductCode() == 7009) {
                    productInfo.setmUnitPrice(priceAfter);
                    productInfo.setTotalPrice(originalPrice);
                    productInfo.setMpromotionCode(promotionCode);
                }
                // These are recomputed on each pass, but from amounts that only change after the
                // loop, so every pass gives the same value. The guard above ensures the list is
                // not empty and the loop runs.
                finalRealPayMount = createOrderInfo.getRealPayAmount() - priceBefore + NumberUtils.roundTwoDecimals(ticketCount * priceAfter);
                finalOrderMount = createOrderInfo.getOrderAmount() - priceBefore + NumberUtils.roundTwoDecimals(ticketCount * priceAfter);
            }
            createOrderInfo.setOrderAmount(finalOrderMount);
            createOrderInfo.setRealPayAmount(finalRealPayMount);
        } else {
            double priceAfter = 0;
            double promotionPrice = NumberUtils.parseDoubleSafe(discountPrice);
            // Within the limit, every ticket gets the discount price, and both totals become the
            // ticket count times that price. Anything else in the totals is not carried over.
            // Example: three tickets at a discount of 30 give 90.
            if (ticketCount <= ticketDiscountMax) {
                priceAfter = promotionPrice;
                for (CreateOrderProductInfo productInfo: createOrderInfo.getProducts()) {
                    if (productInfo.getProductCode() == 7009) {
                        productInfo.setmUnitPrice(priceAfter);
                        productInfo.setTotalPrice(discountPrice);
                        productInfo.setMpromotionCode(promotionCode);
                    }
                }
                finalRealPayMount = NumberUtils.roundTwoDecimals(ticketCount * priceAfter);
                finalOrderMount = NumberUtils.roundTwoDecimals(ticketCount * priceAfter);
                createOrderInfo.setRealPayAmount(finalRealPayMount);
                createOrderInfo.setOrderAmount(finalOrderMount);
            } else if (ticketCount > ticketDiscountMax) {
                double unOriginalPrice = NumberUtils.parseDoubleSafe(originalPrice);
                for (int i = 0; i < ticketDiscountMax; i ++) {
                    CreateOrderProductInfo productInfo = createOrderInfo.getProducts().get(i);
                    if (productInfo.getProductCode() == 7009) {
                        productInfo.setmUnitPrice(promotionPrice);
                        productInfo.setTotalPrice(discountPrice);
                        productInfo.setMpromotionCode(promotionCode);
                    }
                }
                for (int i = ticketDiscountMax; i < ticketCount; i ++) {
                    CreateOrderProductInfo productInfo = createOrderInfo.getProducts().get(i);
                    if (productInfo.getProductCode() == 7009) {
                        productInfo.setmUnitPrice(NumberUtils.parseDoubleSafe(originalPrice));
                        productInfo.setTotalPrice(originalPrice);
                        productInfo.setMpromotionCode("");
                    }
                }
                finalRealPayMount = createOrderInfo.getRealPayAmount() - priceBefore + NumberUtils.roundTwoDecimals((ticketDiscountMax * promotionPrice + (ticketCount - ticketDiscountMax) * unOriginalPrice));
                finalOrderMount = createOrderInfo.getOrderAmount() - priceBefore + NumberUtils.roundTwoDecimals((ticketDiscountMax * promotionPrice + (ticketCount - ticketDiscountMax) * unOriginalPrice));
                createOrderInfo.setRealPayAmount(finalRealPayMount);
                createOrderInfo.setOrderAmount(finalOrderMount);
            }
        }

        // With no add-on, the notice follows play_refundable. A value of 1 gives a normal
        // refundable tag, 0 gives a warning non-refundable tag, and any other value leaves level
        // and tag unset; the content is the promotion's message. With an add-on, the notice is
        // always a non-refundable warning with a fixed message.
        SpecialNotice notice = new SpecialNotice();
        if (addOverflowCollocationInfo == null) {
            if (1 == info.getPlay_refundable()) {
                notice.setLevel(SpecialNotice.NoticeLevel.NORMAL);
                notice.setTag(ResourceUtils.getString(R.string.movie_home_ticket_refundable));
            } else if (info.getPlay_refundable() == 0) {
                notice.setLevel(SpecialNotice.NoticeLevel.WARNING);
                notice.setTag(ResourceUtils.getString(R.string.movie_home_ticket_un_refundable));
            }
            notice.setContent(info.getPlay_refundable_msg());
        } else {
            notice.setLevel(SpecialNotice.NoticeLevel.WARNING);
            notice.setTag(ResourceUtils.getString(R.string.movie_home_ticket_un_refundable));
            notice.setContent(ResourceUtils.getString(R.string.movie_order_no_support_return_ticket));
        }

        confirmOrderModel.setmSpecialNotice(notice);

    }

    /**
     * Same repricing as applyPromotionToOrder, with three differences. The promotion code comes
     * from info's number, and neither the display price nor the notice is touched. The
     * within-limit branch keeps non-ticket amounts by subtracting priceBefore. info's limit is
     * read without a null check, so info must carry one.
     */
    public static void applyPromotionToProducts(CreateOrderInfo createOrderInfo, SubPromotionCheckInfo info) {
        if (createOrderInfo == null || CollectionUtils.isEmpty(createOrderInfo.getProducts()) || info == null) {
            return;
        }
        String discountPrice = info.getPrice();
        String promotionCode = info.getNumber();
        String originalPrice = info.getOriginalPrice();
        double ticketDiscountPrice = NumberUtils.parseDoubleSafe(originalPrice);
        int ticketDiscountMin = info.getLimit().getMin();
        int ticketDiscountMax = info.getLimit().getMax();
        int ticketProductLimit = info.getTotalLimit();
        int ticketCount = countMovieProducts(createOrderInfo);

        double priceBefore = 0;
        for (CreateOrderProductInfo productInfo: createOrderInfo.getProducts()) {
            priceBefore = productInfo.getProductCode() == 7009 ? priceBefore + productInfo.getUnitPrice() : priceBefore;
        }

        double finalRealPayMount = 0;
        double finalOrderMount = 0;
        if (TextUtils.isEmpty(promotionCode)) {
            double priceAfter = 0;
            double promotionPrice = NumberUtils.parseDoubleSafe(originalPrice);
            priceAfter = promotionPrice;
            for (CreateOrderProductInfo productInfo: createOrderInfo.getProducts()) {
                if (productInfo.getProductCode() == 7009) {
                    productInfo.setmUnitPrice(priceAfter);
                    productInfo.setTotalPrice(originalPrice);
                    productInfo.setMpromotionCode(promotionCode);
                }
                finalRealPayMount = createOrderInfo.getRealPayAmount() - priceBefore + NumberUtils.roundTwoDecimals(ticketCount * priceAfter);
                finalOrderMount = createOrderInfo.getOrderAmount() - priceBefore + NumberUtils.roundTwoDecimals(ticketCount * priceAfter);
            }
            createOrderInfo.setOrderAmount(finalOrderMount);
            createOrderInfo.setRealPayAmount(finalRealPayMount);
        } else {
            double priceAfter = 0;
            double promotionPrice = NumberUtils.parseDoubleSafe(discountPrice);
            // Example: a real pay of 90 made of two tickets at 35 and a 20 add-on, with a discount
            // of 30, gives 90 - 70 + 60 = 80.
            if (ticketCount <= ticketDiscountMax) {
                priceAfter = promotionPrice;
                for (CreateOrderProductInfo productInfo: createOrderInfo.getProducts()) {
                    if (productInfo.getProductCode() == 7009) {
                        productInfo.setmUnitPrice(priceAfter);
                        productInfo.setTotalPrice(discountPrice);
                        productInfo.setMpromotionCode(promotionCode);
                    }
                }
                finalRealPayMount = createOrderInfo.getRealPayAmount() - priceBefore + NumberUtils.roundTwoDecimals(ticketCount * priceAfter);
                finalOrderMount = createOrderInfo.getOrderAmount() - priceBefore + NumberUtils.roundTwoDecimals(ticketCount * priceAfter);
                createOrderInfo.setRealPayAmount(finalRealPayMount);
                createOrderInfo.setOrderAmount(finalOrderMount);
            } else if (ticketCount > ticketDiscountMax) {
                double unOriginalPrice = NumberUtils.parseDoubleSafe(originalPrice);
                for (int i = 0; i < ticketDiscountMax; i ++) {
                    CreateOrderProductInfo productInfo = createOrderInfo.getProducts().get(i);
                    if (productInfo.getProductCode() == 7009) {
                        productInfo.setmUnitPrice(promotionPrice);
                        productInfo.setTotalPrice(discountPrice);
                        productInfo.setMpromotionCode(promotionCode);
                    }
                }

                for (int i = ticketDiscountMax; i < ticketCount; i ++) {
                    CreateOrderProductInfo productInfo = createOrderInfo.getProducts().get(i);
                    if (productInfo.getProductCode() == 7009) {
                        productInfo.setmUnitPrice(NumberUtils.parseDoubleSafe(originalPrice));
                        productInfo.setTotalPrice(originalPrice);
                        productInfo.setMpromotionCode("");
                    }
                }
                finalRealPayMount = createOrderInfo.getRealPayAmount() - priceBefore + NumberUtils.roundTwoDecimals((ticketDiscountMax * promotionPrice + (ticketCount - ticketDiscountMax) * unOriginalPrice));
                finalOrderMount = createOrderInfo.getOrderAmount() - priceBefore + NumberUtils.roundTwoDecimals((ticketDiscountMax * promotionPrice + (ticketCount - ticketDiscountMax) * unOriginalPrice));
                createOrderInfo.setRealPayAmount(finalRealPayMount);
                createOrderInfo.setOrderAmount(finalOrderMount);
            }
        }
    }

    /**
     * Counts products with code 7009 and returns 0 for a null order or an empty product list.
     */
    public static int countMovieProducts(CreateOrderInfo createOrderInfo) {
        int ticketCount = 0;
        if (createOrderInfo != null && !CollectionUtils.isEmpty(createOrderInfo.getProducts())) {
            for (CreateOrderProductInfo productInfo: createOrderInfo.getProducts()) {
                if (productInfo.getProductCode() == 7009) {
                    ticketCount ++;
                }
            }
            return ticketCount;
        }
        return ticketCount;
    }

    /**
     * Marks every activity whose number equals code as selected. Other activities keep their
     * current flag, so earlier selections are not cleared. Each activity's number must be non-null
     * because equals is called on it.
     */
    public static void selectActivity(String code, MovieOrderActivitiesModel activitiesModel) {
        if (activitiesModel != null && !CollectionUtils.isEmpty(activitiesModel.getData())) {
            for (MovieOrderActivitiesInfo info: activitiesModel.getData()) {
                if (info.getNumber().equals(code)) {
                    info.setSelect(true);
                }
            }
        }
    }

    /**
     * True for a null or empty hint, and for a hint containing the seat-select text from
     * resources.
     */
    public static boolean isSeatSelectHint(String hint) {
        if (TextUtils.isEmpty(hint) || hint.contains(AppContextHolder.getContext().getResources().getString(R.string.movie_order_seat_select))) {
            return true;
        }
        return false;
    }

    /**
     * True for a null or empty hint, and for a hint containing the amount-different text from
     * resources.
     */
    public static boolean isAmountDifferentHint(String hint) {
        if (TextUtils.isEmpty(hint) || hint.contains(AppContextHolder.getContext().getResources().getString(R.string.movie_order_amount_different))) {
            return true;
        }
        return false;
    }

    /**
     * Returns the promotion's minimum, or 0 when the model or its limit is null or the minimum is
     * negative; getData() must not return null.
     */
    public static int getMinLimit(SubPromotionCheckModel checkModel) {
        int min = 0;
        if (checkModel != null && checkModel.getData().getLimit() != null && checkModel.getData().getLimit().getMin() >= 0) {
            min = checkModel.getData().getLimit().getMin();
        }
        return min;
    }

    /**
     * Returns the promotion's maximum, or 0 under the same conditions as getMinLimit.
     */
    public static int getMaxLimit(SubPromotionCheckModel checkModel) {
        int max = 0;
        if (checkModel != null && checkModel.getData().getLimit() != null && checkModel.getData().getLimit().getMax() >= 0) {
            max = checkModel.getData().getLimit().getMax();
        }
        return max;
    }

    /**
     * Returns 0 only for a null model. Otherwise the data's total limit is returned as is, without
     * the limit and sign checks of getMinLimit.
     */
    public static int getTotalLimit2(SubPromotionCheckModel checkModel) {
        int total = 0;
        if (checkModel == null) {
            return total;
        } else {
            total = checkModel.getData().getTotalLimit();
            return total;
        }
    }

    /**
     * Exactly one branch runs. More seats than haveDiscountMin give two parts: haveDiscountMin
     * seats at discountPrice plus the rest at price. Otherwise all seats are shown at
     * discountPrice. Example: min 2 and five seats give 2 at the discount + 3 at full price.
     */
    public static String buildSeatPriceText(int selectMovieOptionSize, int haveDiscountMin, int haveDiscountMax, double discountPrice, double price) {
        StringBuilder builder = new StringBuilder();
        if (selectMovieOptionSize > haveDiscountMin) {
            builder.append(ResourceUtils.getString(R.string.movie_select_seat_price_seat, discountPrice, haveDiscountMin));
            builder.append(" + ");
            builder.append(ResourceUtils.getString(R.string.movie_select_seat_price_seat, price, selectMovieOptionSize - haveDiscountMin));
        }
        if (selectMovieOptionSize <= haveDiscountMin) {
            builder.append(ResourceUtils.getString(R.string.movie_select_seat_price_seat, discountPrice, selectMovieOptionSize));
        }

        return builder.toString();
    }

    /**
     * Replaces the check info with a copy that drops the promotion: the number becomes empty and
     * the price falls back to the original price. Fields not set here keep the values of a new
     * SubPromotionCheckInfo. Does nothing when the model or its check info is null.
     */
    public static void resetCheckInfo(MovieConfirmOrderModel confirmOrderModel) {
        if (confirmOrderModel != null && confirmOrderModel.getCheckInfo() != null) {
            SubPromotionCheckInfo checkInfo = new SubPromotionCheckInfo();
            checkInfo.setIsChange(confirmOrderModel.getCheckInfo().getIsChange());
            checkInfo.setOriginalPrice(confirmOrderModel.getCheckInfo().getOriginalPrice());
            checkInfo.setPlay_refundable_msg(confirmOrderModel.getCheckInfo().getPlay_refundable_msg());
            checkInfo.setLimit(confirmOrderModel.getCheckInfo().getLimit());
            checkInfo.setMessage(confirmOrderModel.getCheckInfo().getMessage());
            checkInfo.setNumber("");
            checkInfo.setPlay_refundable(confirmOrderModel.getCheckInfo().getPlay_refundable());
            checkInfo.setPrice(confirmOrderModel.getCheckInfo().getOriginalPrice());
            confirmOrderModel.setCheckInfo(checkInfo);
        }
    }

    /**
     * Fills info in place with no-promotion defaults: both prices become singleOriginalPrice, the
     * count limit is 0 to 4, number and message are empty, and isChange is "0". Refundability
     * comes from the order's notice and is 1 only for a NORMAL level. Without a notice it is 0
     * with the non-refundable message. A null info is ignored.
     */
    public static void fillCheckInfo(CreateOrderInfo createOrderInfo, SubPromotionCheckInfo info, String singleOriginalPrice) {
        if (info != null) {
            if (createOrderInfo != null && createOrderInfo.getSpecialNotice() != null) {
                info.setPlay_refundable_msg(createOrderInfo.getSpecialNotice().getContent());
                if (SpecialNotice.NoticeLevel.NORMAL == createOrderInfo.getSpecialNotice().getLevel()) {
                    info.setPlay_refundable(1);
                } else {
                    info.setPlay_refundable(0);
                }
            } else {
                info.setPlay_refundable(0);
                info.setPlay_refundable_msg(ResourceUtils.getString(R.string.movie_order_no_support_return_ticket));
            }
            info.setIsChange("0");
            info.setOriginalPrice(singleOriginalPrice);
            info.setLimit(new MovieCountLimit(0, 4));
            info.setMessage("");
            info.setNumber("");
            info.setPrice(singleOriginalPrice);

        }
    }

    /**
     * Returns the saving, not the price: seat count times originalPrice minus what is charged. At
     * or below the maximum, every seat is charged discountPrice, including counts under the
     * minimum; above it, only the maximum number of seats is discounted. Example: five seats,
     * original 40, discount 30 and max 4 give 200 - (40 + 120) = 40. A null limit gives 0.
     */
    public static double calculateSeatsPrice(int selectSeatsSize, double originalPrice, double discountPrice, MovieCountLimit limit) {
        double price = 0d;
        if (limit != null) {
            int ddiscountMax = limit.getMax();
            int discountMin = limit.getMin();
            price = selectSeatsSize * originalPrice - (selectSeatsSize >= discountMin && selectSeatsSize <= ddiscountMax
                    || selectSeatsSize < discountMin ? selectSeatsSize * discountPrice
                    : (selectSeatsSize > ddiscountMax
                    ? (selectSeatsSize - ddiscountMax) * originalPrice + ddiscountMax * discountPrice
                    : selectSeatsSize * originalPrice));
        }
        return price;
    }

    /**
     * Returns the original price of the last activity in the list, or an empty string for a null
     * or empty list.
     */
    public static String getLastOriginalPrice(List<MovieOrderActivitiesInfo> list) {
        String price = "";
        if (!CollectionUtils.isEmpty(list)) {
            for (MovieOrderActivitiesInfo info: list) {
                price = info.getOriginalPrice();
            }
        }
        return price;
    }

    /**
     * Returns the last non-empty promotion code among the products and, as a side effect, stores
     * it as the order's ad id. This overwrites the ad id with an empty string when no product has
     * a code. A null order or an empty product list returns an empty string and leaves the order
     * unchanged.
     */
    public static String extractPromotionCode(CreateOrderInfo orderInfo) {
        String promotionCode = "";
        if (orderInfo != null && !CollectionUtils.isEmpty(orderInfo.getProducts())) {
            for (CreateOrderProductInfo productInfo: orderInfo.getProducts()) {
                promotionCode = !TextUtils.isEmpty(productInfo.mpromotionCode) ? productInfo.mpromotionCode : promotionCode;
            }
            orderInfo.setAdId(promotionCode);
        }
        return promotionCode;
    }

    /**
     * True only when info has card info with a non-empty id.
     */
    public static boolean hasCardInfo(SubPromotionCheckInfo info) {
        return info != null && info.getCard_info() != null && !TextUtils.isEmpty(info.getCard_info().getId());
    }

}
