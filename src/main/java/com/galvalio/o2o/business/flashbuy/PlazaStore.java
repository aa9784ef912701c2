package com.galvalio.o2o.business.flashbuy;

/**
 * The plaza the flash-sale screens show. Kept in FlashBuyManager's text, which the goods binders
 * and the flash-sale statistics read.
 */
public class PlazaStore {

    private static final PlazaStore instance = new PlazaStore();

    private PlazaStore() {
    }

    public static PlazaStore getInstance() {
        return instance;
    }

    public void setPlazaId(String plazaId) {
        FlashBuyManager.getInstance().setText(plazaId);
    }

    public String getPlazaId() {
        return FlashBuyManager.getInstance().getText();
    }
}
