package com.galvalio.ps.sub.busqrcode.mvp.presenter;

import android.support.annotation.NonNull;

import com.galvalio.ps.sub.busqrcode.model.BusQrcodeTimeRange;
import com.galvalio.ps.sub.busqrcode.provider.ICardStatusViewProviderParam;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Shows the codes of the server's code list one after the other. Each item holds the code (label),
 * the local time from which it is valid (startTime) and how long it stays valid in ms (endTime).
 * Codes whose time has passed are dropped; when none is left the card action is told.
 */
public class BusQrcodeCardListPresenter extends BusQrcodePresenter<List<BusQrcodeTimeRange>> {

    private final List<BusQrcodeTimeRange> items = new ArrayList<>();

    public BusQrcodeCardListPresenter(@NonNull ICardStatusViewProviderParam provider) {
        super(provider);
    }

    @Override
    public void replaceItems(List<BusQrcodeTimeRange> newItems) {
        onCodeReady(newItems);
    }

    @Override
    public void onCodeReady(List<BusQrcodeTimeRange> codeObtained) {
        items.clear();
        if (codeObtained != null) {
            items.addAll(codeObtained);
        }
    }

    @Override
    public String nextCode() {
        long now = System.currentTimeMillis();
        Iterator<BusQrcodeTimeRange> iterator = items.iterator();
        while (iterator.hasNext()) {
            BusQrcodeTimeRange item = iterator.next();
            if (item == null || item.getLabel() == null || item.getStartTime() + item.getEndTime() <= now) {
                // expired
                iterator.remove();
            } else if (item.getStartTime() <= now) {
                // valid now; shown once
                iterator.remove();
                return item.getLabel();
            }
        }
        // none valid yet: the earliest coming one
        if (!items.isEmpty()) {
            return items.remove(0).getLabel();
        }
        return null;
    }
}
