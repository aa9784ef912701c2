/*
 * Base for background steps that receive APDU commands from the server and relay them to the card
 * through a CardChannel. Subclasses call sendApdu from doInBackground with the parsed server data.
 * The card's reply is written back into that same object, which doInBackground then returns.
 */
package com.galvalio.ps.sub.buscard.city.beijing.service;

import android.text.TextUtils;

import com.galvalio.ps.framework.net.BackgroundTask;
import com.galvalio.ps.sub.buscard.city.beijing.model.BaseApduData;
import com.galvalio.ps.sub.buscard.nfc.CardChannel;
import com.galvalio.ps.sub.buscard.util.SimCardUtil;

import java.io.IOException;

/**
 * @param <Q> Request
 * @param <P> Response
 */
public abstract class ApduTask<Q extends BackgroundTask.NamedInput, P extends BaseApduData>
    extends BackgroundTask<Q, P>
{

    /**
     * The channel used by sendApdu to send APDUs to the card.
     */
    private final CardChannel apduService;

    public ApduTask(CardChannel apduService)
    {
        this.apduService = apduService;
    }

    /**
     * 把服务端下发的APDU发给卡,并把卡的响应写回result
     */
    protected boolean sendApdu(P result)
    {
        // Returns false without touching the card when result is null or not successful. On
        // success the server sequence is replaced by the card's hex reply and apdupaclen by its
        // byte count; for example, "0A0B0C" gives "3". An empty reply or an IOException calls
        // setData(null) and returns false.
        boolean success = false;
        if(result != null && result.isSuccess())
        {
            String apduseq = null;
            try
            {
                apduseq = apduService.readRecords(result.getApduseq(), result.getApduordernum());
                if(TextUtils.isEmpty(apduseq))
                {
                    setData(null);
                }
                else
                {
                    result.setApduseq(apduseq);
                    result.setApdupaclen(String.valueOf(SimCardUtil.hexToBytes(apduseq).length));
                    success = true;
                }
            }
            catch(IOException e)
            {
                e.printStackTrace();
                setData(null);
            }
        }
        return success;
    }
}
