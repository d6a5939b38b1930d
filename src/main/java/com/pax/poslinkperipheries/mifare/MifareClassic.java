/*
 * Wraps a card recognized as MIFARE Classic and drives the shared PICC reader device for it. The
 * constructor turns the card's last SAK byte into a type and a memory size, and helpers translate
 * between sector and block indexes. Authentication, read, write, value operations and raw
 * transceive calls go straight to the device. Callers get an instance through get, which needs
 * technology code 8 on the CardInfo. Authentication returns booleans and logs failures, while
 * block operations throw PiccException, and indexes are checked against fixed maximums of 40
 * sectors and 256 blocks rather than against the card's own size.
 */
package com.pax.poslinkperipheries.mifare;

import android.content.Context;

import com.pax.poscomm.utils.CommLog;
import com.pax.poslinkperipheries.internal.ByteArrayUtils;
import com.pax.poslinkperipheries.internal.PiccDevice;
import com.pax.poslinkperipheries.internal.PiccReader;

import java.util.Arrays;

public class MifareClassic extends BasicTechnology{
    /**
     * Tag is a Mifare Classic Standard.
     */
    public static final int TYPE_CLASSIC = 0;
    /**
     * Tag is a Mifare Classic Plus.
     */
    public static final int TYPE_PLUS = 1;
    /**
     * Tag is a Mifare Classic Pro.
     */
    public static final int TYPE_PRO = 2;
    /**
     * Tag is a Mifare Classic but the type could not be determined.
     */
    public static final int TYPE_UNKNOWN = -1;
    /**
     * Mifare Classic Mini (320 bytes)
     */
    public static final int SIZE_MINI = 320;
    /**
     * Mifare Classic 1k (1024 bytes)
     */
    public static final int SIZE_1K = 1024;
    /**
     * Mifare Classic 2k (2048 bytes)
     */
    public static final int SIZE_2K = 2048;
    /**
     * Mifare Classic 4k (4096 bytes)
     */
    public static final int SIZE_4K = 4096;

    /**
     * Fixed limits used by checkSectorRange and checkBlockRange. They match the 4K layout whatever
     * this card's size, so a block past the end of a 1K card still passes the check.
     */
    public static final int BLOCK_SIZE = 16;
    public static final byte[] KEY_DEFAULT = new byte[]{-1, -1, -1, -1, -1, -1};
    public static final int MAX_SECTOR_COUNT = 40;
    public static final int MAX_BLOCK_COUNT = 256;

    /**
     * Taken from PiccReader when the object is built, with a null Context. Most getters fall back
     * to 0 or -1 when it is null, and get refuses to build an instance in that case.
     */
    public PiccDevice       device          = PiccReader.getInstance((Context) null);
    public CardInfo         cardInfo;
    public int              type;
    public int              size;

    /**
     * Value-block operations; operate passes only operateType to the device, as its mode byte.
     */
    public enum OperationCommand {
        OPERATION_INCREASE((byte) 0x2B, "2"),
        OPERATION_DECREASE((byte) 0x2D, "3"),
        OPERATION_BACKUP((byte) 0x3E, "4");

        public String command;
        public byte   operateType;

        OperationCommand(byte type, String command) {
            this.operateType = type;
            this.command = command;
        }

        public String getCommand() {
            return command;
        }

        public byte getOperateType() {
            return operateType;
        }

    }

    /**
     * Sets type and size from the last SAK byte. For example, 0x18 gives TYPE_CLASSIC with 4096
     * bytes, and 0x10 gives TYPE_PLUS with 2048.
     */
    public MifareClassic(CardInfo card) {
        this.cardInfo = card;
        byte[] sak = card.getSak();
        switch (sak[sak.length - 1]) {
            case (byte) 0x08:
                type = TYPE_CLASSIC;
                size = SIZE_1K;
                break;
            case (byte) 0x18:
                type = TYPE_CLASSIC;
                size = SIZE_4K;
                break;
            case (byte) 0x09:
                type = TYPE_CLASSIC;
                size = SIZE_MINI;
                break;
            case (byte) 0x10:
                type = TYPE_PLUS;
                size = SIZE_2K;
                break;
            case (byte) 0x11:
                type = TYPE_PLUS;
                size = SIZE_4K;
                break;
            case (byte) 0x01:
                type = TYPE_CLASSIC;
                size = SIZE_1K;
                break;
            case (byte) 0x28:
                type = TYPE_CLASSIC;
                size = SIZE_1K;
                break;
            case (byte) 0x88:
                type = TYPE_CLASSIC;
                size = SIZE_1K;
                break;
            case (byte) 0x38:
                type = TYPE_CLASSIC;
                size = SIZE_4K;
                break;
            case (byte) 0x98:
                type = TYPE_PRO;
                size = SIZE_4K;
                break;
            case (byte) 0xB8:
                type = TYPE_PRO;
                size = SIZE_4K;
                break;
            default:
                // Probably an unknown MIFARE Classic -> throw an exception
                throw new RuntimeException("Tag incorrectly enumerated as MIFARE Classic, SAK = " + Arrays.toString(card.getSak()));
        }
    }

    /**
     * Logs and returns null when the card lacks technology code 8 or no reader instance exists.
     */
    public static MifareClassic get(CardInfo tag) {
        if (tag.hasTech(8) && PiccReader.getInstance((Context) null) != null) {
            return new MifareClassic(tag);
        }
        CommLog.v("The card is not a MifareClassic");
        return null;
    }

    /**
     * Failures from loadParameter are dropped here, so callers get no sign that the parameter was
     * not loaded.
     */
    public final void sendParameter(byte w) {
        try {
            loadParameter(w);
        } catch (PiccException e) {
        }
    }

    /**
     * Builds exchange parameters with value 1 and the given w byte, and hands them to
     * device.loadKey with mode byte 0x57. transceive calls this before every exchange.
     */
    private void loadParameter(byte w) throws PiccException {
        PiccReader.PiccCmdExchangeParams parameters = new PiccReader.PiccCmdExchangeParams();
        parameters.setValue((byte) 1);
        parameters.setW(w);
        device.loadKey((byte) 0x57, parameters);
    }

    public boolean authenticateSectorWithKeyA(int sectorIndex, byte[] key) {
        try {
            checkSectorRange(sectorIndex);
        } catch (PiccException ex) {
            CommLog.v("AuthenticateSectorWithKeyA failure! Error: " + ex.getErrMsg());
            return false;
        }

        if (null == device) return false;
        try {
            // Authentication targets the first block of the sector, cast to a byte: sector 5 maps
            // to block 20 and sector 33 to block 144. The UID is passed along with the key.
            device.authenticate((byte) 0x41, (byte) this.sectorToBlock(sectorIndex), key, cardInfo.getSerialInfo());
            CommLog.v("AuthenticateSectorWithKeyA success");
            return true;
        } catch (PiccException e) {
            CommLog.v("AuthenticateSectorWithKeyA failure! Error: " + e.getErrMsg());
            e.printStackTrace();
            return false;
        }
    }

    public boolean authenticateSectorWithKeyB(int sectorIndex, byte[] key) {
        try {
            checkSectorRange(sectorIndex);
        } catch (PiccException ex) {
            CommLog.v("AuthenticateSectorWithKeyB failure! Error: " + ex.getErrMsg());
            return false;
        }

        if (null == device) return false;
        try {
            // Same as the key A path except for the key-type byte 0x42.
            device.authenticate((byte) 0x42, (byte) this.sectorToBlock(sectorIndex), key, cardInfo.getSerialInfo());
            CommLog.v("AuthenticateSectorWithKeyB success");
            return true;
        } catch (PiccException e) {
            CommLog.v("AuthenticateSectorWithKeyB failure! Error: " + e.getErrMsg());
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Like bytesToHexPrefixed but without prefixes or commas, so {0x0A, 0xFF} gives "0aff"; null
     * or empty input returns null.
     */
    public final String bytesToHex(byte[] bytes) {
        StringBuilder buffer = new StringBuilder("");
        if (bytes == null || bytes.length == 0) {
            return null;
        }
        for (int i = 0; i < bytes.length; i++) {
            String hex = Integer.toHexString(bytes[i] & 0xFF);
            if (hex.length() < 2) {
                buffer.append(0);
            }
            buffer.append(hex);
        }
        return buffer.toString();
    }

    public final String bytesToHexPrefixed(byte[] bytes) {
        StringBuilder buffer = new StringBuilder("");
        if (bytes == null || bytes.length == 0) {
            return null;
        }
        for (int i = 0; i < bytes.length; i++) {
            buffer.append("0x");
            String hex = Integer.toHexString(bytes[i] & 0xFF);
            if (hex.length() < 2) {
                buffer.append(0);
            }
            buffer.append(hex + ",");
        }
        return buffer.toString();
    }

    /**
     * Each block is sixteen bytes, so a 1K card reports 64 blocks and a 4K card 256.
     */
    public int getBlockCount() {
        if (null == device) return 0;
        else return this.size / 16;
    }

    /**
     * Uses the fixed sector layout, not this card's size: sectors 0 to 31 hold 4 blocks and
     * sectors 32 to 39 hold 16. An index outside 0 to 39 gives -1.
     */
    public int getBlockCountInSector(int sectorIndex) {
        try {
            checkSectorRange(sectorIndex);
        } catch (PiccException ex) {
            return -1;
        }
        if (sectorIndex < 32) {
            return 4;
        } else {
            return 16;
        }
    }

    /**
     * Any size outside the four known values gives 0, though the constructor only assigns one of
     * them.
     */
    public int getSectorCount() {
        if (null == device) return 0;
        switch (this.size) {
            case SIZE_MINI:
                return 5;
            case SIZE_1K:
                return 16;
            case SIZE_2K:
                return 32;
            case SIZE_4K:
                return 40;
            default:
                return 0;
        }
    }

    public int getSize() {
        if (null == device) return 0;
        else return this.size;
    }

    public int getType() {
        if (null == device) return -1;
        else return this.type;
    }

    /**
     * The block index is range-checked and then cast to a byte, so blocks 128 to 255 are sent as
     * negative byte values.
     */
    public byte[] readBlock(int block) throws PiccException {
        checkBlockRange(block);
        return device.readBlock((byte) block);
    }

    public byte[] transceive(byte[] command) throws PiccException {
        return transceive(command, (byte) 0x03);
    }

    /**
     * Each exchange first reloads the detection mode through loadParameter, and any failure there
     * propagates to the caller.
     */
    public byte[] transceive(byte[] command, byte detectionMode) throws PiccException {
        if (null == device) throw new PiccException(EPiccException.DEVICES_ERR_NO_SUPPORT);
        loadParameter(detectionMode);
        return device.transceive(command, 20);
    }

    /**
     * The value becomes its shortest big-endian hex bytes, copied into a zeroed 4-byte buffer from
     * index 0. For example, 300 gives "12c", padded to "012c", then {0x01, 0x2C, 0x00, 0x00}. A
     * negative value gives eight hex digits and fills all four bytes.
     */
    public void operate(int block, int value, int operateType, OperationCommand operateMode) throws PiccException {
        checkBlockRange(block);
        String hexValue = Integer.toHexString(value);
        if (hexValue.length() % 2 != 0) hexValue = "0" + hexValue;
        byte[] operateParam = hexToBytes(hexValue);
        byte[] data = new byte[4];
        Arrays.fill(data, (byte) 0);
        ByteArrayUtils.copyFrom(data, 0, operateParam, operateParam.length);
        device.operate(operateMode.getOperateType(), (byte) block, data, (byte) operateType);
    }

    /**
     * Accepts exactly 16 bytes; null data throws NullPointerException at the length check.
     */
    public void writeBlock(int block, byte[] data) throws PiccException {
        checkBlockRange(block);
        if (data.length != 16) throw new PiccException(
            EPiccException.PARAMETER_ERROR.setErrMsgEn("PARAMETER ERROR# must write 16-bytes"));
        byte[] value = new byte[16];
        Arrays.fill(value, (byte) 0);
        ByteArrayUtils.copyFrom(value, 0, data, data.length);
        device.writeValue((byte) block, value);
    }

    /**
     * Setting the message on the shared PARAMETER_ERROR constant changes its text for every later
     * user until it is set again.
     */
    public static void checkSectorRange(int sectorIndex) throws PiccException {
        if (sectorIndex < 0 || sectorIndex >= MAX_SECTOR_COUNT) {
            throw new PiccException(
                EPiccException.PARAMETER_ERROR.setErrMsgEn("PARAMETER ERROR# sector out of bounds: " + sectorIndex));
        }
    }

    /**
     * Accepts 0 to 255, the full block range of a 4K card, whatever this card's size.
     */
    public static void checkBlockRange(int block) throws PiccException {
        if (block < 0 || block >= MAX_BLOCK_COUNT) {
            throw new PiccException(
                EPiccException.PARAMETER_ERROR.setErrMsgEn("PARAMETER ERROR# block out of bounds: " + block));
        }
    }

    /**
     * No range check here. Sectors below 32 start every 4 blocks and later ones every 16 from
     * block 128, so sector 31 gives 124 and sector 39 gives 240.
     */
    public int sectorToBlock(int sectorIndex) {
        if (sectorIndex < 32) {
            return sectorIndex * 4;
        } else {
            return 128 + (sectorIndex - 32) * 16;
        }
    }

    /**
     * Maps any block in a sector back to that sector: block 200 gives 32 + 72 / 16 = 36. An index
     * outside 0 to 255 gives -1.
     */
    public int blockToSector(int blockIndex) {
        try {
            checkBlockRange(blockIndex);
        } catch (PiccException ex) {
            return -1;
        }
        if (blockIndex < 128) {
            return blockIndex / 4;
        } else {
            return 32 + (blockIndex - 128) / 16;
        }
    }

    /**
     * Reads two characters per byte, so an odd length drops the last character; "012c" gives
     * {0x01, 0x2C}. Null, empty or non-hex input gives an empty array.
     */
    public static byte[] hexToBytes(String hexString) {
        if (hexString == null) {
            return new byte[]{};
        }
        if (hexString.length() == 0) {
            return new byte[]{};
        }
        try {
            int length = hexString.length() / 2;
            byte[] bytes = new byte[length];
            for (int i = 0; i < length; i++) {
                int position = i * 2;
                bytes[i] = (byte) Integer.parseInt(hexString.substring(position, position + 2), 16);
            }
            return bytes;
        } catch (Exception e) {
            return new byte[]{};
        }
    }


}
