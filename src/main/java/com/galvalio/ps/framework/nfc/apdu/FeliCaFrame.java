/*
 * Models FeliCa frames over an NfcF connection. CommandFrame builds outgoing bytes as a length
 * byte, a command code, an optional 8-byte IDm and a payload, while FrameResponse and its
 * subclasses read the same layout back from the card. FeliCaSession owns the NfcF link and takes
 * its first IDm and PMm from the tag. It replaces them with the ones in each poll response and
 * puts the current IDm into every block read. connect must come before poll or readBlocks, and
 * close ends the link.
 */
package com.galvalio.ps.framework.nfc.apdu;

import android.nfc.tech.NfcF;

import com.galvalio.ps.framework.nfc.ByteUtils;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * Value object for all types of communication frames to and from FeliCa cards via NFC-F interface
 */
public class FeliCaFrame {

    public static final byte[] EMPTY = {};

    /**
     * Raw frame bytes. The constructor taking data maps null to EMPTY, while the no-argument
     * constructor leaves this for subclasses to set.
     */
    protected byte[] data;

    protected FeliCaFrame() {
    }

    protected FeliCaFrame(byte[] data) {
        this.data = (data == null) ? EMPTY : data;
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

    /**
     * {@link NfcF} helper which maintains {@link IdmData} and its correspondent {@link PmmData} in
     * context for connected FeliCa cards.
     *
     * @see #connect()
     * @see #close()
     */
    public final static class FeliCaSession {

        private final NfcF nfc;

        private byte[] systemCode;

        /**
         * Replaced by each poll, so later block reads address the card by the IDm it last answered
         * with.
         */
        private IdmData idm;

        private PmmData pmm;

        public FeliCaSession(NfcF nfc) {
            super();

            this.nfc = nfc;
            this.systemCode = nfc.getSystemCode();
            this.idm = new IdmData(nfc.getTag().getId());
            this.pmm = new PmmData(nfc.getManufacturer());
        }

        public IdmData getIdm() {
            return idm;
        }

        /**
         * Sends a polling command to the tag and keeps the returned IDm and PMm.
         *
         * @return the response frame from TAG
         */
        public PollResponse poll(int timeout) throws IOException {
            // A payload under 8 bytes gives no IDm, so the frame is just the length byte 2 and
            // command 0x00.
            byte[] resp = transceive(new CommandFrame((byte) 0x00, new byte[]{}).getData());

            PollResponse pr = new PollResponse(resp);
            // A response shorter than 10 bytes yields an empty IDm, and later readBlocks frames
            // then carry no IDm bytes.
            this.idm = pr.getIdm();
            this.pmm = pr.getPmm();

            return pr;
        }

        public ReadBlockResponse readBlocks(byte blockNumber, byte... blockList) throws IOException {
            // With an 8-byte IDm the frame is 16 bytes: length, 0x06, IDm, then 0x01, the first
            // two bytes of blockList, 0x01, 0x80 and blockNumber. blockList needs at least two
            // bytes, or indexing throws.
            byte[] resp = transceive(new CommandFrame((byte) 0x06, this.idm, new byte[]{0x01, blockList[0], blockList[1], 0x01, (byte) 0x80, blockNumber}).getData());
            return new ReadBlockResponse(resp);
        }

        public ReadBlockResponse readBlock(RawCommand command, byte blockNumber) throws IOException {
            return readBlocks(blockNumber, command.getData());
        }

        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder();
            if (this.idm != null) {
                sb.append(this.idm.toString());
                if (this.pmm != null) {
                    sb.append(this.pmm.toString());
                }
            }
            return sb.toString();
        }

        public void connect() throws IOException {
            nfc.connect();
        }

        public void close() throws IOException {
            nfc.close();
        }

        public byte[] transceive(byte... command) throws IOException {
            return nfc.transceive(command);
        }
    }

    public static final class ReadBlockResponse extends FrameResponse {

        public static final byte[] EMPTY_DATA = {};

        private final byte[] blockData;

        public ReadBlockResponse(byte[] data) {
            // Inputs under 12 bytes become empty, and FrameResponse also empties anything under 10
            // bytes.
            super((data == null || data.length < 12) ? EMPTY_DATA : data);

            // Block data is copied from byte 13 to the end only when the byte at index 10 is zero
            // and the byte at index 12 is positive; otherwise it is empty.
            if (getStatus1() == 0 && getStatus2() > 0) {
                blockData = Arrays.copyOfRange(this.data, 13, this.data.length);
            } else {
                this.blockData = EMPTY;
            }
        }

        public int getStatus1() {
            return data[10] & 0xFF;
        }

        public int getStatus2() {
            // Byte 12 is read only when present, so a 12-byte reply reports 0 here.
            return (data.length > 12) ? data[12] & 0xFF : 0;
        }

        public byte[] getBlockData() {
            return blockData;
        }

        public boolean isSuccess() {
            return getStatus1() == 0;
        }
    }

    public static final class PollResponse extends FrameResponse {

        private final PmmData pmm;

        public PollResponse(byte[] data) {
            super(data);

            // getLength counts the bytes kept by FrameResponse. A poll reply of at least 18 bytes
            // gives a PMm from bytes 10 to 17, and anything shorter gives an empty PMm.
            if (getLength() >= 18) {
                pmm = new PmmData(Arrays.copyOfRange(data, 10, 18));
            } else {
                pmm = new PmmData(null);
            }
        }

        public PmmData getPmm() {
            return pmm;
        }
    }

    public static class FrameResponse extends FeliCaFrame {

        protected final int length;

        protected final byte command;

        protected final IdmData idm;

        public FrameResponse(byte[] data) {
            super();

            // Replies under 10 bytes cannot hold the length, command and 8-byte IDm, so every
            // field falls back to zero or empty.
            if (data == null || data.length < 10) {
                this.length = 0;
                this.command = 0;
                this.idm = new IdmData(null);
                this.data = EMPTY;
            } else {
                // Byte 0 is the card's own length value, read unsigned and not checked against the
                // array size.
                this.length = data[0] & 0xFF;
                this.command = data[1];
                this.idm = new IdmData(Arrays.copyOfRange(data, 2, 10));
                this.data = data;
            }
        }

        public IdmData getIdm() {
            return idm;
        }
    }

    public static final class CommandFrame extends FeliCaFrame {
        private final byte command;
        private final IdmData idm;
        private final int length;

        public CommandFrame(byte command, byte... payload) {
            super();

            this.command = command;
            // With at least 8 bytes, the first 8 are the IDm and the rest the payload. The 2 added
            // to the length covers the length and command bytes, so an 8-byte payload gives length
            // 10.
            if (payload.length >= 8) {
                this.idm = new IdmData(Arrays.copyOfRange(payload, 0, 8));
                this.data = Arrays.copyOfRange(payload, 8, payload.length);
            } else {
                this.idm = null;
                this.data = payload;
            }
            this.length = payload.length + 2;
        }

        public CommandFrame(byte command, IdmData idm, byte... data) {
            super();

            this.command = command;
            this.idm = idm;
            this.data = data;
            this.length = idm.getData().length + data.length + 2;
        }

        @Override
        public byte[] getData() {
            // The frame is rebuilt into a fresh buffer on every call, so changes to the returned
            // array never reach this object.
            ByteBuffer command = ByteBuffer.allocate(this.length);
            byte length = (byte) this.length;
            if (this.idm != null) {
                command.put(length).put(this.command).put(this.idm.getData()).put(this.data);
            } else {
                command.put(length).put(this.command).put(this.data);
            }

            return command.array();
        }
    }

    /**
     * A {@link FeliCaFrame} sent to FeliCa without pre-processing.
     */
    public static final class RawCommand extends FeliCaFrame {
        /**
         * The data used when the given data is null or shorter than two bytes.
         */
        public static final byte[] EMPTY_DATA = {};

        public RawCommand(byte[] data) {
            super((data == null || data.length < 2) ? EMPTY_DATA : data);
        }

        public RawCommand(int code) {
            this(new byte[]{});
        }
    }

    /**
     * PMm of the FeliCa card; data shorter than 8 bytes is treated as empty.
     */
    public static final class PmmData extends FeliCaFrame {
        public static final byte[] EMPTY_DATA = {};

        public PmmData(byte[] data) {
            super((data == null || data.length < 8) ? EMPTY_DATA : data);
        }
    }

    /**
     * IDm of the FeliCa card; data shorter than 8 bytes is treated as empty.
     */
    public static final class IdmData extends FeliCaFrame {
        public static final byte[] EMPTY_DATA = {};

        public IdmData(byte[] data) {
            super((data == null || data.length < 8) ? EMPTY_DATA : data);
        }
    }

}
