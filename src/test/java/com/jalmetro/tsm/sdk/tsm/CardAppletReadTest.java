package com.jalmetro.tsm.sdk.tsm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.tech.IsoDep;
import android.nfc.tech.TagTechnology;
import android.os.Bundle;

import com.galvalio.ps.framework.nfc.bean.BusCard;
import com.galvalio.ps.sub.tsmwrapper.TsmManager;
import com.jalmetro.tsm.sdk.sp.nfc.NfcOperator;
import com.jalmetro.tsm.sdk.util.DataConvertUtil;

import java.io.IOException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowIsoDep;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * A card applet is reached through the SE channel: TsmManager hands the NFC intent's tag to the
 * TSM SDK (NfcOperator over IsoDep), which selects the transit applet and reads its card number,
 * validity, balance and records with APDUs; the answers come back as a BusCard. The card is
 * Robolectric's IsoDep, answering the test's responses and noting the commands sent; the
 * Bluetooth SE is the stubs' device stand-in (no device).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class, shadows = CardAppletReadTest.Card.class)
public class CardAppletReadTest {

    private static final String SELECT_TRANSIT = "00A4040008A00000063201010500";

    /** The card held to the reader: answers in turn, then it is gone (or keeps refusing). */
    @Implements(IsoDep.class)
    public static class Card extends ShadowIsoDep {
        static final List<String> sent = new ArrayList<String>();
        static final Deque<String> answers = new ArrayDeque<String>();
        static String refusal;

        @Implementation
        @Override
        protected byte[] transceive(byte[] command) throws IOException {
            sent.add(DataConvertUtil.bytesToHex(command));
            String answer = answers.isEmpty() ? refusal : answers.poll();
            if (answer == null) {
                throw new IOException("Tag was lost");
            }
            return DataConvertUtil.hexToBytes(answer);
        }
    }

    @Before
    public void clearCard() {
        Card.sent.clear();
        Card.answers.clear();
        Card.refusal = null;
    }

    @Test
    public void transitCardIsReadFromTheTag() {
        Card.answers.addAll(Arrays.asList(
                "9000",
                "1000000000000000" + "01" + "02" + "31040000000012345678" + "20240101" + "20341231" + "9000",
                "000004D2" + "9000",
                "0001" + "000000" + "000000C8" + "06" + "112233445566" + "20261213" + "081500" + "9000",
                "6A83"));

        BusCard card = TsmManager.getInstance().readBusCardFromIntent(tagIntent());

        assertEquals(Arrays.asList(SELECT_TRANSIT, "00B0950000", "805C000204", "00B201C400", "00B202C400"),
                Card.sent);
        assertEquals("31040000000012345678", card.getCardNo());
        assertEquals(12.34f, card.getBalance(), 0.001f);
        assertEquals("2024.01.01 - 2034.12.31", card.getLimitDate());
        assertEquals(1, card.getCardTranLogs().size());
        assertFalse(card.isHasException());
        assertFalse(NfcOperator.getInstance().isConnected());
    }

    @Test
    public void lockedAppletIsReportedLocked() {
        Card.answers.add("9303");

        BusCard card = TsmManager.getInstance().readBusCardFromIntent(tagIntent());

        assertTrue(card.isLock());
        assertEquals(Arrays.asList(SELECT_TRANSIT), Card.sent);
    }

    @Test
    public void cardWithoutTransitAppletGivesNoCard() {
        Card.refusal = "6A82";

        assertNull(TsmManager.getInstance().readBusCardFromIntent(tagIntent()));
        assertEquals(SELECT_TRANSIT, Card.sent.get(0));
        assertFalse(NfcOperator.getInstance().isConnected());
    }

    @Test
    public void cardTakenAwayMidReadGivesNoCard() {
        Card.answers.add("9000");

        assertNull(TsmManager.getInstance().readBusCardFromIntent(tagIntent()));
        assertEquals(Arrays.asList(SELECT_TRANSIT, "00B0950000"), Card.sent);
        assertFalse(NfcOperator.getInstance().isConnected());
    }

    @Test
    public void noBluetoothSeGivesNoCard() {
        TsmManager.getInstance().initBoxBluetoothDevice();

        assertNull(TsmManager.getInstance().readBusCard("6"));
        assertEquals("", TSMOperator.getInstance().getCPLC());
    }

    /** The intent the system delivers when an ISO-DEP card is held to the phone. */
    private static Intent tagIntent() {
        Tag tag = ReflectionHelpers.callStaticMethod(Tag.class, "createMockTag",
                ClassParameter.from(byte[].class, new byte[] {1, 2, 3, 4}),
                ClassParameter.from(int[].class, new int[] {TagTechnology.ISO_DEP}),
                ClassParameter.from(Bundle[].class, new Bundle[] {new Bundle()}),
                ClassParameter.from(long.class, 0L));
        return new Intent(NfcAdapter.ACTION_TECH_DISCOVERED).putExtra(NfcAdapter.EXTRA_TAG, tag);
    }
}
