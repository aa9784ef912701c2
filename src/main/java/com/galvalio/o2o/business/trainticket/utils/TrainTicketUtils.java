package com.galvalio.o2o.business.trainticket.utils;

import com.galvalio.o2o.stat.StatHelper;

/**
 * The train ticket pages' statistics events.
 */
public class TrainTicketUtils {

    /** The train's timetable link on a tickets-time card. */
    public static void recordTrainTimeClick() {
        StatHelper.onEvent("TRAIN_TICKET_TRAIN_TIME_CLICK");
    }

    /** The entry page's search. */
    public static void recordQuery() {
        StatHelper.onEvent("TRAIN_TICKET_QUERY");
    }

    /** The entry page shown again. */
    public static void refreshState() {
        StatHelper.onEvent("TRAIN_TICKET_HOME_SHOW");
    }

    /** The train list shown. */
    public static void onListPageResumed() {
        StatHelper.onEvent("TRAIN_TICKET_LIST_SHOW");
    }

    /** A train's detail shown. */
    public static void onDetailPageResumed() {
        StatHelper.onEvent("TRAIN_TICKET_DETAIL_SHOW");
    }

    /** The order form shown. */
    public static void onMakeOrderResume() {
        StatHelper.onEvent("TRAIN_TICKET_ORDER_FORM_SHOW");
    }

    /** The order form left. */
    public static void onMakeOrderFinish() {
        StatHelper.onEvent("TRAIN_TICKET_ORDER_FORM_CLOSE");
    }

    /** The order form's add passenger. */
    public static void trackAddPassengerOnlyClick() {
        StatHelper.onEvent("TRAIN_TICKET_ADD_PASSENGER_CLICK");
    }

    /** The order form's agreement link. */
    public static void trackAgreementClick() {
        StatHelper.onEvent("TRAIN_TICKET_AGREEMENT_CLICK");
    }

    /** An order placed. */
    public static void trackSubmitSuccess() {
        StatHelper.onEvent("TRAIN_TICKET_ORDER_SUBMIT_SUCCESS");
    }

    /** The order page's reserve tips. */
    public static void onReserveTipClick() {
        StatHelper.onEvent("TRAIN_TICKET_RESERVE_TIP_CLICK");
    }

    /** The order page's refresh. */
    public static void onRefreshClick() {
        StatHelper.onEvent("TRAIN_TICKET_ORDER_REFRESH_CLICK");
    }

    /** The order page's cancel. */
    public static void onCancelOrderClick() {
        StatHelper.onEvent("TRAIN_TICKET_ORDER_CANCEL_CLICK");
    }

    /** The order page's pay. */
    public static void onPayClick() {
        StatHelper.onEvent("TRAIN_TICKET_ORDER_PAY_CLICK");
    }
}
