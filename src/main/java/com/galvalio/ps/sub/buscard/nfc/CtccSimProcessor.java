/*
 * Routes every card operation through ApduTransceiver.getConfig: connect sends the AID behind a
 * command prefix, transceive sends hex commands, and close passes null. Each failure is rethrown
 * as an IOException wrapping the cause.
 */
package com.galvalio.ps.sub.buscard.nfc;

import com.galvalio.ps.framework.nfc.ByteUtils;
import com.galvalio.ps.sub.buscard.util.SimCardUtil;

import app.open.ability.ApduTransceiver;

import java.io.IOException;

public class CtccSimProcessor implements CardProcessor {
    private ApduTransceiver apdu;
    private String aid;

    public CtccSimProcessor(ApduTransceiver apdu, String aid) {
        this.apdu = apdu;
        this.aid = aid;
    }

    @Override
    public void connect() throws IOException {
        try {
            // The text is the prefix, then the AID's byte length as one byte, then the AID; a
            // 16-character AID is 8 bytes, so the length byte holds 8.
            String selectInfo = "00A40400"
                            + ByteUtils.toHex(
                                    ByteUtils.intToBytes(SimCardUtil.hexToBytes(aid).length, 1)) + aid;
            String openCplcResult = apdu.getConfig(selectInfo);
            if (SimCardUtil.isResponseError(openCplcResult)) {
                throw new IOException("NfcCtccTransceiver connect fail " + openCplcResult);
            }
        }
        catch (Exception e) {
            // This also catches the error-reply IOException thrown above, so callers receive it
            // wrapped as the cause of a new one.
            e.printStackTrace();
            throw new IOException(e);
        }
    }

    @Override
    public void close() throws IOException {
        try {
            apdu.getConfig(null);
            System.out.println("nfcctt close === ");
        }
        catch (Exception e) {
            e.printStackTrace();
            throw new IOException(e);
        }
    }

    @Override
    public String transceive(byte[] selectApdu) throws IOException {
        try {
            String selectInfo = ByteUtils.toHex(selectApdu);
            String result = apdu.getConfig(selectInfo);
            // Only null or empty replies fail here; error status replies are returned and left to
            // the callers' isResponseError checks.
            if (result != null && !"".equals(result)) {

            } else {
                throw new IOException("NfcCtccTransceiver transceive fail " + result);
            }

            return result;
        }
        catch (Exception e) {
            e.printStackTrace();
            throw new IOException(e);
        }
    }
}
