package com.jalmetro.tsm.sdk.apdu;

import com.jalmetro.tsm.sdk.bean.Rapdu;

/**
 * Channel used by the card readers: sends one APDU (hex) and gives its response, or null when
 * there is no answer.
 */
public interface ApduLocalMultiExeCallback {

    Rapdu transiveAPDU(String apdu);

    void closeSEChannel();
}
