package com.galvalio.ps.framework.nfc.apdu;

import android.nfc.tech.IsoDep;

import com.galvalio.ps.framework.nfc.ByteUtils;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * A generic bytes value all objects from an APDU-transceiving session are extended from.
 */
public class ApduBytes {

    public static final byte[] DEFAULT = {0};

    protected byte[] data;

    protected ApduBytes() {
        super();
        this.data = DEFAULT;
    }

    protected ApduBytes(byte[] data) {
        this.data = (data == null) ? DEFAULT : data;
    }

    /**
     * Check if {@link #data} of <tt>this</tt> starts here.
     *
     * @param src source to be checked on
     * @return <tt>true</tt> iff it starts here
     */
    public boolean matchesAt(byte[] src, int srcPos) {
        if (data.length > (src.length - srcPos)) {
            return false;
        }
        for (byte b : data) {
            if (b != src[srcPos++]) {
                return false;
            }
        }
        return true;
    }

    public int getLength() {
        return data.length;
    }

    public byte[] getData() {
        return data;
    }

    @Override
    public String toString() {
        return ByteUtils.toHexString(data, 0, data.length);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (obj == null || !(obj instanceof ApduBytes)) {
            return false;
        }
        ApduBytes that = (ApduBytes) obj;
        return this.matchesAt(that.getData(), 0);
    }

    /**
     * Nfc helper around connected {@link IsoDep} tags. In special cases information obtained before
     * actual communications with tags is cached here.
     *
     * @see #connect
     * @see #close()
     */
    public final static class IsoDepChannel {

        private static final byte[] EMPTY_DATA = {};

        private final IsoDep isoDep;

        private ApduRaw idm;

        public IsoDepChannel(IsoDep isoDep) {
            this.isoDep = isoDep;
            idm = new ApduRaw(isoDep.getTag().getId());
        }

        public ApduResponse readBlock(int addr, boolean useHighAddr) throws IOException {
            byte[] command = new byte[5];
            command[0] = (byte) 0x80; // CLA
            command[1] = (byte) 0x5c; // INS
            command[2] = (byte) addr; // P1
            command[3] = (byte) ((useHighAddr ? 2 : 1) & 0xff); // P2
            command[4] = (byte) (0x04 & 0xff); // LE
            return new ApduResponse(transceiveAll(command));
        }

        public ApduResponse readRecord(int recNo, int offset) throws IOException {
            byte[] resp = transceiveAll(new byte[]{});
            return new ApduResponse(resp);
        }

        public ApduResponse readFile(int key) throws IOException {
            byte[] resp = transceiveAll(new byte[]{});
            return new ApduResponse(resp);
        }

        public ApduResponse readBinary(int offset) throws IOException {
            byte[] resp = transceiveAll(new byte[]{});
            return new ApduResponse(resp);
        }

        public ApduResponse selectApplication() throws IOException {
            byte[] resp = transceiveAll(new byte[]{});
            return new ApduResponse(resp);
        }

        public ApduResponse readCardInfo() throws IOException {
            byte[] resp = transceiveAll(new byte[]{});
            return new ApduResponse(resp);
        }

        public ApduResponse readBalance() throws IOException {
            byte[] resp = transceiveAll(new byte[]{});
            return new ApduResponse(resp);
        }

        public ApduResponse readHistory() throws IOException {
            byte[] resp = transceiveAll(new byte[]{});
            return new ApduResponse(resp);
        }

        public ApduResponse sendApdu(byte... command) throws IOException {
            byte[] resp = transceiveAll(ByteBuffer.allocate(command.length + 6).put((byte)0)// CLA
                                            .put((byte)0xA4)// INS, SELECT
                                            .put((byte)0x00)// P1
                                            .put((byte)0x00)// P2
                                            .put((byte) command.length)// LEN
                                            .put(command)// DATA(LEN bytes)
                                            .put((byte)0).array()); // Le
            return new ApduResponse(resp);
        }

        /**
         * Sends a SELECT command with P1 = 0x04 carrying the given bytes as data.
         *
         * @param command data of the SELECT command
         * @return response of the card
         */
        public ApduResponse sendApduWithLe(byte... command) throws IOException {
            byte[] resp = transceiveAll(ByteBuffer.allocate(command.length + 6).put((byte)0)// CLA
                                            .put((byte)0xA4)// INS, SELECT
                                            .put((byte)0x04)// P1
                                            .put((byte)0x00)// P2
                                            .put((byte) command.length)// LEN
                                            .put(command)// DATA(LEN bytes)
                                            .put((byte)0).array()); // Le
            return new ApduResponse(resp);
        }

        public void connect() throws IOException {
            isoDep.connect();
        }

        public void close() throws IOException {
            isoDep.close();
        }

        /**
         * Send <tt>command</tt>, resending it with the corrected Le on 0x6C and
         * collecting further parts on 0x61.
         *
         * @param command to be sent
         * @return the collected response
         */
        public byte[] transceiveAll(byte[] command) throws IOException {
            try {
                byte[] resp, all = null;
                for (; (resp = isoDep.transceive(command)) != null;) {
                    int base = resp.length - 2;
                    if (base < 0) {
                        return resp; // > directly return if response too short
                    } else if (resp[base] == 0x6C) {
                        command[command.length - 1] = resp[base + 1]; // > fix it and resend
                        continue;
                    } else if (all == null) {
                        all = resp; // > directly handle the remaining
                    } else {
                        int old = all.length; // > append new one, skip last 2 byte
                        all = Arrays.copyOf(all, old + base);
                        for (int j = 0, oi = old - 2; j < resp.length; j++, oi++) {
                            all[oi] = resp[j];
                        }
                    }
                    if (resp[base] != 0x61) {
                        return all; // > handle finished
                    } else if (resp[base + 1] == (byte) 0x00) {
                        all[all.length - 1] = (byte) 0x90;
                        return all; // > also handle finished
                    } else {
                        // > make <apdu> clean again, then resend it!
                        command = EMPTY_DATA.clone();
                    }
                }
                return all; // > no further response from the tag
            } catch (Exception e) {
                return ApduResponse.ERROR_DEFAULT;
            }
        }
    }

    /**
     * A raw conversion directly from APDU bytes
     * <p/>
     * use {@link ApduResponse#getData()} for SELECT FILE responses.
     */
    public static class ApduResponse extends ApduBytes {
        public static final byte[] EMPTY_DATA = {};
        public static final byte[] ERROR_DEFAULT = new byte[] {0x6F, 0x00};

        public ApduResponse(byte[] data) {
            super((data == null || data.length < 2) ? ERROR_DEFAULT : data);
        }

        /**
         * Get the value of SW1 concatenated with one of SW2
         *
         * @return SW1 * 256 + SW2, the corresponding integral type
         */
        public short getStatusWord() {
            int n = data.length;
            return (short) ((data[n - 2] << 8) | (data[n - 1] & 0xFF));
        }

        /**
         * @return <tt>true</tt> iff this response means success
         */
        public boolean isSuccess() {
            return matchesStatus((short) 0x9000);
        }

        /**
         * @param status expected status word
         * @return <tt>true</tt> iff this response carries out status word
         * expected
         */
        public boolean matchesStatus(short status) {
            return getStatusWord() == status;
        }

        /**
         * @return length of {@link #data} field excluding the last two status word bytes
         */
        @Override
        public int getLength() {
            return data.length - 2;
        }

        /**
         * This method returns the actual data(readBlock) segment, excluding the ending two byte
         * SW1,SW2 segment. it returns <tt>EMPTY_DATA</tt> if {@link #isSuccess()} is <tt>false</tt>
         *
         * @return the actual data(readBlock) segment
         */
        @Override
        public byte[] getData() {
            return isSuccess() ? Arrays.copyOfRange(data, 0, getLength()) : EMPTY_DATA;
        }
    }

    /**
     * A raw conversion directly to APDU bytes
     */
    public static final class ApduRaw extends ApduBytes {
        /**
         * Construct by any APDU bytes
         *
         * @param data APDU bytes, not validated
         */
        public ApduRaw(byte... data) {
            super(data);
        }
    }
}
