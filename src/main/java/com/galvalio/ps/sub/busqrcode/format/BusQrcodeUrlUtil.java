/*
 * Checks account-flag values, groups card numbers in fours and appends query parameters to base
 * URLs, adding the signed-in user's phone number for record and logon pages. Every URL builder
 * goes through appendQuerySeparator and returns the base unchanged when it is null or empty.
 * bindAndFinish ties a bus-event subscription to a fragment's lifecycle, so any event received
 * closes the fragment's activity.
 */
package com.galvalio.ps.sub.busqrcode.format;

import android.net.Uri;
import android.text.TextUtils;

import com.galvalio.basecore.base.fragment.AsyncLoadFragment;
import com.galvalio.ps.common.event.BusCardEventFactory;
import com.galvalio.ps.common.provider.ServiceProvider;
import com.galvalio.ps.sub.busqrcode.model.BusQrcodeRechargeModel;
import com.galvalio.ps.sub.busqrcode.model.BusQrcodeSkuModel;
import com.mirero.account.WandaAccountManager;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

public class BusQrcodeUrlUtil {

    /**
     * Enabled only when the flag is exactly the text 0; a null payload or any other flag value,
     * including null, gives false.
     */
    public static boolean isAcEnabled(BusQrcodeSkuModel.Data data) {
        boolean isAcEnabled = false;
        if (data != null) {
            isAcEnabled = isAcFlagZero(data.getAcFlag());
        }
        return isAcEnabled;
    }

    public static boolean isAcEnabled(BusQrcodeRechargeModel.Data data) {
        boolean isAcEnabled = false;
        if (data != null) {
            isAcEnabled = isAcFlagZero(data.getAcFlag());
        }
        return isAcEnabled;
    }

    private static boolean isAcFlagZero(String acFlag) {
        return "0".equals(acFlag);
    }

    /**
     * Spaces are removed first. A space is then inserted at every fourth offset, starting from the
     * highest and moving down, so the lower offsets stay valid. A 17-digit number gives index 4
     * and spaces at 16, 12, 8 and 4. With 16 digits the index drops to 3, so no trailing space is
     * added. An empty string gives index -1 and is returned as is.
     */
    public static String formatCardNumber(String cardNo) {
        String cardNumFormat = "";
        if (cardNo == null) {
            return cardNumFormat;
        }

        cardNumFormat = cardNo.replace(" ", "");
        StringBuilder sb = new StringBuilder(cardNumFormat);
        int index = sb.length() / 4;
        if (sb.length() % 4 == 0) {
            index = index - 1;
        }
        for (int i = index; i > 0; i--) {
            sb = sb.insert(i * 4, " ");
        }
        cardNumFormat = sb.toString();
        return cardNumFormat;
    }

    /**
     * Card type and city id are appended as given, without URL encoding.
     */
    public static String buildCardTypeUrl(String baseDes, String cardType, String cityId) {
        String typeDes = "";
        if (TextUtils.isEmpty(baseDes)) {
            return baseDes;
        }
        typeDes = appendQuerySeparator(baseDes)
                + "cardType=" + cardType
                + "&cardCityId=" + cityId;
        return typeDes;
    }

    /**
     * Only openCardUrlParam and cardTypeName pass through Uri.encode, so values containing
     * reserved characters stay intact in those two parameters.
     */
    public static String buildOpenCardUrl(String baseDes, String cardType,
                                          String openCardUrlParam, String cardTypeName) {
        String openCardDes = "";
        if (TextUtils.isEmpty(baseDes)) {
            return baseDes;
        }

        openCardDes = appendQuerySeparator(baseDes)
                + "cardType=" + cardType
                + "&openCardUrlParam=" + Uri.encode(openCardUrlParam)
                + "&cardTypeName=" + Uri.encode(cardTypeName);
        return openCardDes;
    }

    /**
     * The phone number is read from the account manager at call time, so the URL carries whoever
     * is signed in when it is built.
     */
    public static String buildRecordDetailUrl(String base, String recordId, String lineId, String cardNo) {
        String recordDetailDes = "";
        if (TextUtils.isEmpty(base)) {
            return base;
        }

        recordDetailDes = appendQuerySeparator(base)
                + "recordId=" + recordId
                + "&lineId=" + lineId
                + "&mobileNo=" + WandaAccountManager.getInstance().getUserPhone()
                + "&cardNo=" + cardNo;
        return recordDetailDes;
    }

    public static String buildRecordUrl(String base, String recordId) {
        String recordDes = "";
        if (TextUtils.isEmpty(base)) {
            return base;
        }

        recordDes = appendQuerySeparator(base)
                + "recordId=" + recordId
                + "&mobileNo=" + WandaAccountManager.getInstance().getUserPhone();
        return recordDes;
    }

    public static String buildLogonUrl(String base, String logonId) {
        String logonDes = "";
        if (TextUtils.isEmpty(base)) {
            return base;
        }

        logonDes = appendQuerySeparator(base)
                + "logonId=" + logonId
                + "&mobileNo=" + WandaAccountManager.getInstance().getUserPhone();
        return logonDes;
    }

    /**
     * A base that already has a query string gets an ampersand instead of a question mark, so
     * page?a=1 becomes page?a=1& and page becomes page?.
     */
    private static String appendQuerySeparator(String base) {
        if (base.contains("?")) {
            return base + "&";
        } else {
            return base + "?";
        }
    }

    /**
     * The subscription ends with the fragment's lifecycle through bindToLifecycle. The cast
     * assumes every emitted object is a BusCardEventFactory, and the event's content is ignored
     * because any event just calls tryFinishActivity.
     */
    public static void bindAndFinish(final AsyncLoadFragment fragment) {
        ServiceProvider.getRxBus().f().stream().compose(fragment.bindToLifecycle())
                .subscribe(new Consumer() {
                    @Override
                    public void accept(@NonNull Object o) throws Exception {
                        handleEvent((BusCardEventFactory) o);
                    }
                    public void handleEvent(@NonNull BusCardEventFactory o) throws
                            Exception {
                        fragment.tryFinishActivity();
                    }
                });
    }
}
