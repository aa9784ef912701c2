/*
 * Uses TsmClient as the channel: connect calls queryWithParam with the AID, transceive passes the
 * hex command to payWithParam, and close releases the client. Any error reply becomes an
 * IOException.
 */
package com.galvalio.ps.sub.buscard.nfc;

import com.galvalio.ps.framework.nfc.ByteUtils;
import com.galvalio.ps.sub.buscard.util.SimCardUtil;

import cn.obdarix.service.sdk.TsmClient;

import java.io.IOException;

public class CuccSimProcessor implements CardProcessor {

    private final TsmClient channel;
    private final String aid;

    public CuccSimProcessor(TsmClient channel, String aid) {
        this.channel = channel;
        this.aid = aid;
    }

    @Override
    public void connect() throws IOException {
        String resp = channel.queryWithParam(aid);
        if (SimCardUtil.isResponseError(resp)) {
            throw new IOException("Connect failed, invalid response:" + resp);
        }
    }

    @Override
    public void close() throws IOException {
        System.out.println("nfc cutt close ===");
        channel.release();
    }

    @Override
    public String transceive(byte[] selectApdu) throws IOException {
        String result = channel.payWithParam(ByteUtils.toHex(selectApdu));
        // Because error replies throw here, BusCardSession loops that skip error records stop at
        // the first one, and readCard flags the card instead.
        if (SimCardUtil.isResponseError(result)) {
            throw new IOException("Transceive fialed, invalid repsonse:" + result);
        }

        return result;
    }
}
