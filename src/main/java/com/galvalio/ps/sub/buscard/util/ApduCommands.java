/*
 * Packs arguments into fixed five-byte ISO 7816 command APDUs (class, instruction, P1, P2, Le) for
 * reading card files and the balance; nothing is sent here.
 */
package com.galvalio.ps.sub.buscard.util;

import java.io.IOException;

/**
 * 卡操作指令的工具类
 */
public class ApduCommands {


    /**
     * 读取二元文件指令
     *
     * @param sfi 数据文件的SFI
     * @return 指令
     */
    public static byte[] readBinary(int sfi) {
        // The top bit of P1 selects the file by SFI, taken from the low five bits of sfi: sfi 0x15
        // gives P1 0x95.
        return new byte[]{(byte) 0x00, (byte) 0xB0, (byte) (0x80 | (sfi & 0x1F)), (byte) 0x00, (byte) 0x00};
    }

    /**
     * 获取卡余额指令
     *
     * @return 指令
     */
    public static byte[] getBalanceCommand(int applicationNum) {
        return new byte[] {(byte) 0x80, (byte) 0x5C, (byte) applicationNum, (byte) 0x02, (byte) 0x04};
    }

    /**
     * 读记录文件中指定记录的指令
     *
     * @return 指令
     */
    public static byte[] readRecord(int sfi, int recordNumber) throws IOException {
        // P2 holds the SFI above the low bits 0x04, so sfi 0x18 gives P2 0xC4; an sfi above 31 is
        // cut off by the byte cast.
        return new byte[]{(byte) 0x00, (byte) 0xB2, (byte) recordNumber, (byte) ((sfi << 3) | 0x04), (byte) 0x00};
    }

    /**
     * 读上一次交易记录文件的最后一条记录的指令
     *
     * @return 指令
     */
    public static byte[] readLastTransaction(int sfi) throws IOException {
        return new byte[]{(byte) 0x00, (byte) 0xB2, (byte) 0x01, (byte) ((sfi << 3) | 0x05), (byte) 0x00};
    }

}
