/*
 * Wraps a contactless Mifare Ultralight card for page reads, page writes and key authentication.
 * The constructor probes the card with up to two commands to set cardType, and authentication uses
 * that type to pick the Ultralight C or EV1 exchange. Each card exchange through transceive first
 * runs loadParameter, which loads reader parameters with a mode byte, and then calls
 * device.transceive; reads use mode 3 and writes use mode 1. The Ultralight C exchange builds its
 * frames with tdesCbcEncrypt and tdesCbcDecrypt, which chain 8-byte blocks through encryptBlock
 * and decryptBlock and update a chaining array that the caller passes in. get returns an instance
 * only when the card reports technology 9 and a reader instance exists.
 */
package com.pax.poslinkperipheries.mifare;

import com.pax.poscomm.utils.CommLog;
import com.pax.poslinkperipheries.basesystemmanager.BaseSystemException;
import com.pax.poslinkperipheries.internal.BaseSystemAccess;
import com.pax.poslinkperipheries.internal.ByteArrayUtils;
import com.pax.poslinkperipheries.internal.DesCipher;
import com.pax.poslinkperipheries.internal.PiccDevice;
import com.pax.poslinkperipheries.internal.PiccReader;
import com.pax.poslinkperipheries.internal.PiccReader.PiccCmdExchangeParams;
import com.pax.poslinkperipheries.internal.ReflectBaseSystem;
import com.pax.poslinkperipheries.internal.ReflectCipher;

import java.util.Arrays;

public class MifareUltralight extends BasicTechnology {
    public static final int PAGE_SIZE = 4;
    /** Ultralight Type is unknown */
    public static final int TYPE_UNKNOWN = -1;
    /** Ultralight Type is ULTRALIGHT */
    public static final int TYPE_ULTRALIGHT = 1;
    /** Ultralight Type is ULTRALIGHT_C */
    public static final int TYPE_ULTRALIGHT_C = 2;
    /** Ultralight Type is ULTRALIGHT_EV1 */
    public static final int TYPE_ULTRALIGHT_EV1 = 3;
    /**
     * Same bound that validatePage enforces: pages 0 through 255 pass, so the page number fits the
     * single byte placed in read and write frames.
     */
    public static final int MAX_PAGE_COUNT = 256;
    /**
     * The CBC loops process xIn.length / BLOCK_SIZE whole blocks, so a 20-byte input runs as 2
     * blocks and its last 4 bytes are ignored.
     */
    public static final int BLOCK_SIZE = 8;
    /**
     * Only key length that authentication accepts for Ultralight C; the CBC helpers also handle 8-
     * and 24-byte keys.
     */
    public static final int KEY_LENGTH_16 = 16;
    public static final int KEY_LENGTH_24 = 24;
    /**
     * Passed as the mode argument of cipher.des by decryptBlock and encryptBlock.
     */
    public static final byte MODE_DECRYPT = 0;
    public static final byte MODE_ENCRYPT = 1;
    /**
     * Reader for every exchange, obtained without a Context; get checks that
     * PiccReader.getInstance(null) is non-null before constructing.
     */
    public PiccDevice device = PiccReader.getInstance(null);
    public DesCipher cipher = new ReflectCipher(null);
    /**
     * Supplies the 8 random bytes of rndA in the Ultralight C exchange.
     */
    public BaseSystemAccess random = new ReflectBaseSystem(null);
    /**
     * Set by the constructor to TYPE_ULTRALIGHT, TYPE_ULTRALIGHT_C or TYPE_ULTRALIGHT_EV1;
     * authentication branches on it.
     */
    public int cardType;

    /**
     * Probes in order: any reply to the single byte 0x60 marks EV1; otherwise the card is detected
     * again and sent 0x1A 0x00, and a reply marks Ultralight C; if that also throws, the card is
     * detected once more and typed as plain Ultralight.
     */
    public MifareUltralight(CardInfo cardInfo) {
        byte[] cmd_tag = new byte[1];
        cmd_tag[0] = 0x60;
        try {
            // Only whether this throws matters; the reply content is not checked.
            transceive(cmd_tag);
            cardType = TYPE_ULTRALIGHT_EV1;
            CommLog.v("Card Type: Mifare Ultralight EV1");
            return;
        } catch (PiccException cError) {
        }
        try {
            byte detectMode = PiccManager.DetectMode.ONLY_M.getDetectMode();
            // Runs detection again in ONLY_M mode after the failed first probe, before the next
            // command is sent.
            this.device.getCardInfo(detectMode);
            byte[] ultralightCC = new byte[2];
            ultralightCC[0] = 0x1A;
            ultralightCC[1] = 0x00;
            transceive(ultralightCC);
            cardType = TYPE_ULTRALIGHT_C;
            // 0x1A is also the opening request of authenticateUltralightC; halt, activate and
            // getCardInfo run so the card is detected afresh after this half-finished request.
            this.device.halt();
            this.device.activate();
            byte detectMode2 = PiccManager.DetectMode.ONLY_M.getDetectMode();
            this.device.getCardInfo(detectMode2);
            CommLog.v("Card Type: Mifare Ultralight C");
            return;
        } catch (PiccException cError2) {
            // Errors from this detection are swallowed, so the constructor always ends with a type
            // set.
            try {
                byte detectMode3 = PiccManager.DetectMode.ONLY_M.getDetectMode();
                this.device.getCardInfo(detectMode3);
            } catch (PiccException cError3) {
            }
            cardType = TYPE_ULTRALIGHT;
            CommLog.v("Card Type: Mifare Ultralight");
        }
    }

    public static MifareUltralight get(CardInfo cardInfo) {
        // 9 equals Technology.MIFARE_ULTRALIGHT; the method returns null instead of throwing when
        // that tech is missing or no reader instance is available.
        if (!cardInfo.hasTech(9) || PiccReader.getInstance(null) == null) {
            CommLog.v("The card is not a MifareUltralight");
            return null;
        }
        return new MifareUltralight(cardInfo);
    }

    /**
     * Returns true only when the type-specific exchange succeeds. A PiccException raised during
     * the exchange is logged and becomes false, while a C key that is not 16 bytes or a
     * TYPE_ULTRALIGHT card throws to the caller. EV1 keys are sent with no length check.
     */
    public boolean authentication(byte[] key) throws PiccException {
        if (cardType == MifareUltralight.TYPE_ULTRALIGHT_C) {
            if (key.length != KEY_LENGTH_16) {
                throw new PiccException(EPiccException.PARAMETER_ERROR.setErrMsgEn("PARAMETER ERROR# Key must be 16-bytes"));
            }
            try {
                return authenticateUltralightC(key);
            } catch (PiccException cError) {
                CommLog.v(MessageBuilder.startMessage("authentication failure! Error: ")
                        .append(cError.getErrMsg()).toString());
                return false;
            }
        } else if (cardType == MifareUltralight.TYPE_ULTRALIGHT_EV1) {
            try {
                return authenticateUltralightEV1(key);
            } catch (PiccException cError) {
                CommLog.v(MessageBuilder.startMessage("authentication failure! Error: ")
                        .append(cError.getErrMsg()).toString());
                return false;
            }
        } else {
            CommLog.v("Authentication only Support ULTRALIGHT_C and ULTRALIGHT_EV1");
            throw new PiccException(EPiccException.DEVICES_ERR_NO_SUPPORT);
        }
    }

    /**
     * Returns false rather than throwing on a malformed card reply or a failed random request;
     * PiccExceptions from device.transceive propagate to the caller.
     */
    public final boolean authenticateUltralightC(byte[] key) throws PiccException {
        int authRet;
        // ivc starts as 8 zero bytes, but each of the three CBC calls below updates it, and the
        // next call chains from that value, so their order matters.
        byte[] ivc = new byte[BLOCK_SIZE];
        Arrays.fill(ivc, (byte) 0x0);

        //step 1:
        //send initial request
        byte[] req = new byte[30];
        byte[] rndB;
        byte[] encryptedRndB;
        byte[] rndAB;
        byte[] rndA = new byte[10];
        byte[] encryptedRndRdB;
        Arrays.fill(req, (byte) 0x0);
        req[0] = 0x1A;
        req[1] = 0x0;
        byte[] rdat = new byte[2];
        ByteArrayUtils.copy(rdat, req, 2);
        // Loads exchange mode 3; a failure here is ignored and the exchange still proceeds.
        configureReader((byte) 3);
        byte[] atrp = device.transceive(rdat, 200);
        if (atrp.length != 9  //ATR 9bytes:1 byte authUltralightC+8 byte TDES encrypted RndB
                || atrp[0] != (byte) 0xAF) {
            CommLog.v(MessageBuilder.startMessage("authentication UltralightC failure! Error Code: ")
                    .append(bytesToHex(atrp)).toString());
            return false;
        }
        rndB = new byte[8];
        // Bytes 1..8 of the reply, after the 0xAF status byte.
        ByteArrayUtils.copyAt(rndB, atrp, 1, 8);
        // After this call ivc holds rndB, the chaining value for the decrypt step below; the
        // result is a 16-byte buffer whose bytes 8..15 stay zero.
        encryptedRndB = tdesCbcEncrypt(ivc, key, rndB);

        //step 2:
        //send mutual authentication request
        try {
            // Replaces the 10-byte placeholder with 8 fresh bytes.
            rndA = random.getRandom(8);
        } catch (BaseSystemException e) {
            e.printStackTrace();
            CommLog.v("authentication UltralightC failure!");
            return false;
        }
        // rndAB is rndA followed by the first block of the previous result rotated left one byte:
        // for a block b0..b7 the second half becomes b1..b7 b0.
        rndAB = new byte[BLOCK_SIZE * 2];
        ByteArrayUtils.copy(rndAB, rndA, 8);
        ByteArrayUtils.copyRange(rndAB, 8, encryptedRndB, 1, 7);
        rndAB[(BLOCK_SIZE * 2) - 1] = encryptedRndB[0];
        req[0] = (byte) 0xAF;
        // Chains from ivc = rndB and returns two 8-byte blocks; ivc is left holding the second
        // block, which is the chaining value used to read the card's reply.
        byte[] rndABRdB = tdesCbcDecrypt(ivc, key, rndAB);
        // The frame is 0xAF plus these 16 bytes, so 17 bytes are taken from req.
        ByteArrayUtils.copyFrom(req, 1, rndABRdB, rndABRdB.length);
        byte[] atrp2 = new byte[17];   //length of AF and encrypted data is 17bytes
        ByteArrayUtils.copy(atrp2, req, 17);
        byte[] atrp21 = device.transceive(atrp2, 200);
        if (atrp21.length != 9  //ATR 9bytes: 00 byte TDES encrypted rndA'
                || atrp21[0] != (byte) 0x00) {
            CommLog.v(MessageBuilder.startMessage("authentication UltralightC failure! Error Code: ")
                    .append(bytesToHex(atrp21)).toString());
            return false;
        }
        encryptedRndRdB = new byte[8];
        ByteArrayUtils.copyAt(encryptedRndRdB, atrp21, 1, 8);
        // Runs with ivc holding the last block sent, and the card's echo of rndA lands in the
        // first 8 bytes of the result.
        byte[] rndA2 = tdesCbcEncrypt(ivc, key, encryptedRndRdB);
        // A non-zero result means a mismatch; together with the next check, which pairs rndA[0]
        // with rndA2[7], rndA must come back rotated left one byte, so 01 02 .. 08 is expected as
        // 02 .. 08 01.
        authRet = ByteArrayUtils.compare(rndA, 1, rndA2, 7);
        if (authRet != 0) {
            CommLog.v("authentication UltralightC failure!");
            return false;
        }
        if (rndA[0] != rndA2[7]) {
            CommLog.v("authentication UltralightC failure!");
            return false;
        }
        CommLog.v("authentication UltralightC success!");
        return true;
    }

    /**
     * Sends 0x1B followed by the raw key in exchange mode 3; a reply of exactly 2 bytes counts as
     * success, any other length returns false, and exchange errors propagate.
     */
    public final boolean authenticateUltralightEV1(byte[] key) throws PiccException {
        byte cmd = 0x1B;
        byte rdat[] = new byte[1 + key.length];
        rdat[0] = cmd;
        ByteArrayUtils.copyFrom(rdat, 1, key, key.length);
        byte[] atrp = transceive(rdat);
        if (atrp.length != 2) {  //ATR 2bytes
            CommLog.v(MessageBuilder.startMessage("authentication UltralightEV1 failure! Error Code: ")
                    .append(bytesToHex(atrp)).toString());
            return false;
        }
        CommLog.v("authentication UltralightEV1 success!");
        return true;
    }

    /**
     * Formats bytes for logs as 0x-prefixed lowercase pairs, each followed by a comma: {0x0A,
     * (byte)0xFF} gives "0x0a,0xff,". Null or empty input returns null.
     */
    public final String bytesToHex(byte[] bytes) {
        StringBuilder hex = new StringBuilder("");
        if (bytes == null || bytes.length == 0) {
            return null;
        }
        for (int i = 0; i < bytes.length; i++) {
            // Masking drops the sign extension that would make (byte)0xFF print as ffffffff.
            int value = bytes[i] & 0xFF;
            hex.append("0x");
            String s = Integer.toHexString(value);
            // Pads single-digit values, so 0x0A prints as 0a.
            if (s.length() < 2) {
                hex.append(0);
            }
            hex.append(s + ",");
        }
        return hex.toString();
    }

    public int getType() {
        // Reports TYPE_UNKNOWN when no reader was obtained, whatever cardType holds.
        if (this.device == null) {
            return TYPE_UNKNOWN;
        }
        return cardType;
    }

    /**
     * Sends 0x30 and the page number in mode 3 and returns the raw card reply; a page outside
     * 0..255 throws PARAMETER_ERROR before any exchange.
     */
    public byte[] readPages(int i) throws PiccException {
        validatePage(i);
        byte[] bArr = new byte[2];
        bArr[0] = 0x30;
        bArr[1] = (byte) i;
        return transceive(bArr);
    }

    /**
     * Default exchange in mode 3, used by the constructor probes, readPages and the EV1 exchange.
     */
    public byte[] transceive(byte[] cmd) throws PiccException {
        return transceive(cmd, (byte) 3);
    }

    /**
     * Frames 0xA2, the page, then every byte of data, and sends it in mode 1; the reply is
     * discarded, so only an exception signals failure.
     */
    public void writePage(int page, byte[] data) throws PiccException {
        validatePage(page);
        byte[] bArr = new byte[(data.length + 2)];
        bArr[0] = (byte) 0xA2;
        bArr[1] = (byte) page;
        System.arraycopy(data, 0, bArr, 2, data.length);
        transceive(bArr, (byte) 1);
    }

    /**
     * Reloads reader parameters before each send, then uses timeout 20; the Ultralight C exchange
     * instead calls device.transceive directly with 200 after configureReader.
     */
    public byte[] transceive(byte[] command, byte mode) throws PiccException {
        loadParameter(mode);
        return this.device.transceive(command, 20);
    }

    public static void validatePage(int page) throws PiccException {
        // Page 255 still fits the frame, since (byte) 255 is 0xFF.
        if (page < 0 || page >= 256) {
            throw new PiccException(EPiccException.PARAMETER_ERROR.setErrMsgEn("PARAMETER ERROR# page out of bounds: " + page));
        }
    }

    /**
     * Runs loadParameter and swallows its PiccException.
     */
    public final void configureReader(byte mode) {
        try {
            loadParameter(mode);
        } catch (PiccException cError) { }
    }

    private void loadParameter(byte mode) throws PiccException {
        // A parameter block with value 1 and W set to mode is loaded under key type 'W'.
        PiccCmdExchangeParams params = new PiccCmdExchangeParams();
        params.setValue((byte) 1);
        params.setW(mode);
        device.loadKey((byte) 'W', params);
    }

    /**
     * CBC chaining over the 8-byte blocks of xIn: each block goes through the block
     * decryption (decrypt-encrypt-decrypt for 16- and 24-byte keys) and is XORed with
     * the previous input block.
     *
     * @param ivIn initial chaining value, overwritten with the last input block
     * @param key  8, 16 or 24 bytes
     * @param xIn  input data, a multiple of 8 bytes
     * @return 16-byte result buffer
     */
    public final byte[] tdesCbcEncrypt(byte[] ivIn, byte[] key, byte[] xIn) {
        int Kblen = key.length;
        int dlen = xIn.length;
        // Fixed at 16 bytes whatever the input length; callers here pass one 8-byte block, which
        // lands in bytes 0..7. An unsupported key length returns 16 zero bytes.
        byte[] ivout = new byte[16];
        byte[] bSrc = new byte[8];

        if (Kblen == BLOCK_SIZE) { // single length key
            for (int i = 0; i < dlen / BLOCK_SIZE; i++) {
                int offset = i * BLOCK_SIZE;
                ByteArrayUtils.copyAt(bSrc, xIn, offset, BLOCK_SIZE);
                ByteArrayUtils.copyFrom(ivout, offset, decryptBlock(key, bSrc), BLOCK_SIZE);
                for (int j = 0; j < BLOCK_SIZE; j++) {
                    // XOR with the previous input block after the block operation; ivIn then takes
                    // the current input block.
                    ivout[offset + j] ^= ivIn[j];
                }
                ByteArrayUtils.copyAt(ivIn, xIn, offset, BLOCK_SIZE);
            }
        } else if (Kblen == KEY_LENGTH_16) { // double length key
            byte[] K1 = new byte[8];
            byte[] K2 = new byte[8];
            ByteArrayUtils.copyAt(K1, key, 0, 8);
            ByteArrayUtils.copyAt(K2, key, 8, 8);
            for (int i = 0; i < dlen / BLOCK_SIZE; i++) {
                int offset = i * BLOCK_SIZE;
                ByteArrayUtils.copyAt(bSrc, xIn, offset, BLOCK_SIZE);
                // For 16-byte keys the outer steps pass the whole key to decryptBlock and the
                // middle step uses K2.
                byte[] encblk = decryptBlock(key, bSrc);
                encblk = encryptBlock(K2, encblk);
                encblk = decryptBlock(key, encblk);
                ByteArrayUtils.copyFrom(ivout, offset, encblk, BLOCK_SIZE);
                for (int j = 0; j < BLOCK_SIZE; j++) {
                    ivout[offset + j] ^= ivIn[j];
                }
                ByteArrayUtils.copyAt(ivIn, xIn, offset, BLOCK_SIZE);
            }
        } else if (Kblen == KEY_LENGTH_24) { // triple length key
            byte[] K1 = new byte[8];
            byte[] K2 = new byte[8];
            byte[] K3 = new byte[8];
            ByteArrayUtils.copyAt(K1, key, 0, 8);
            ByteArrayUtils.copyAt(K2, key, 8, 8);
            ByteArrayUtils.copyAt(K3, key, 16, 8);
            for (int i = 0; i < dlen / BLOCK_SIZE; i++) {
                int offset = i * BLOCK_SIZE;
                ByteArrayUtils.copyAt(bSrc, xIn, offset, BLOCK_SIZE);
                // 24-byte keys: decrypt with K3, encrypt with K2, then decrypt with the whole key.
                byte[] encblk = decryptBlock(K3, bSrc);
                encblk = encryptBlock(K2, encblk);
                encblk = decryptBlock(key, encblk);
                ByteArrayUtils.copyFrom(ivout, offset, encblk, BLOCK_SIZE);
                for (int j = 0; j < BLOCK_SIZE; j++) {
                    ivout[offset + j] ^= ivIn[j];
                }
                ByteArrayUtils.copyAt(ivIn, xIn, offset, BLOCK_SIZE);
            }
        }
        return ivout;
    }

    /**
     * Decrypts one block with the given key.
     * @param key  binary key
     * @param binary input block
     * @return byte[] resulting block
     */
    public final byte[] decryptBlock(byte[] key, byte[] binary) {
        // cipher.des takes block, key and mode in that order.
        return cipher.des(binary, key, MODE_DECRYPT);
    }

    /**
     * Encrypts one block with the given key.
     * @param key  binary key
     * @param binary input block
     * @return byte[] resulting block
     */
    public final byte[] encryptBlock(byte[] key, byte[] binary) {
        return cipher.des(binary, key, MODE_ENCRYPT);
    }

    /**
     * CBC chaining over the 8-byte blocks of xIn: each block is XORed with the chaining
     * value and then goes through the block encryption (encrypt-decrypt-encrypt for 16-
     * and 24-byte keys).
     *
     * @param ivIn initial chaining value
     * @param key  8, 16 or 24 bytes
     * @param xIn  input data, a multiple of 8 bytes
     * @return result of the same length as xIn
     */
    public final byte[] tdesCbcDecrypt(byte[] ivIn, byte[] key, byte[] xIn) {
        byte[] decblk;
        int Kblen = key.length;
        int dlen = xIn.length;
        // Same length as xIn; bytes past the last whole block stay zero, and an unsupported key
        // length returns all zeros.
        byte[] ivout = new byte[dlen];

        if (Kblen == BLOCK_SIZE) { // single length key
            for (int i = 0; i < dlen / BLOCK_SIZE; i++) {
                for (int j = 0; j < BLOCK_SIZE; j++) {
                    // XORs into the caller's ivIn in place, then ivIn is rebound to each new
                    // cipher block.
                    ivIn[j] ^= xIn[j + i * BLOCK_SIZE];
                }
                ivIn = encryptBlock(key, ivIn);
                ByteArrayUtils.copyFrom(ivout, i * BLOCK_SIZE, ivIn, BLOCK_SIZE);
            }
        } else if (Kblen == KEY_LENGTH_16) { // double length key
            byte[] K1 = new byte[8];
            byte[] K2 = new byte[8];
            // Works on a copy of the chaining value and writes each output block back into ivIn,
            // so the caller's array ends holding the last block; authenticateUltralightC relies on
            // this.
            byte[] bSrc = new byte[ivIn.length];
            ByteArrayUtils.copy(bSrc, ivIn, 8);
            ByteArrayUtils.copyAt(K1, key, 0, 8);
            ByteArrayUtils.copyAt(K2, key, 8, 8);
            for (int i = 0; i < dlen / BLOCK_SIZE; i++) {
                for (int j = 0; j < BLOCK_SIZE; j++) {
                    bSrc[j] ^= xIn[j + i * BLOCK_SIZE];
                }
                decblk = encryptBlock(K1, bSrc);
                decblk = decryptBlock(K2, decblk);
                bSrc = encryptBlock(K1, decblk);
                ByteArrayUtils.copyFrom(ivout, i * BLOCK_SIZE, bSrc, BLOCK_SIZE);
                ByteArrayUtils.copy(ivIn, bSrc, bSrc.length);
            }
        } else if (Kblen == KEY_LENGTH_24) { // triple length key
            byte[] K1 = new byte[8];
            byte[] K2 = new byte[8];
            byte[] K3 = new byte[8];
            ByteArrayUtils.copyAt(K1, key, 0, 8);
            ByteArrayUtils.copyAt(K2, key, 8, 8);
            ByteArrayUtils.copyAt(K3, key, 16, 8);
            for (int i = 0; i < dlen / BLOCK_SIZE; i++) {
                for (int j = 0; j < BLOCK_SIZE; j++) {
                    ivIn[j] ^= xIn[j + i * BLOCK_SIZE];
                }
                // Encrypt with K1, decrypt with K2, encrypt with K3; as in the single-key path,
                // ivIn is rebound to each new block after the XOR.
                decblk = encryptBlock(K1, ivIn);
                decblk = decryptBlock(K2, decblk);
                ivIn = encryptBlock(K3, decblk);
                ByteArrayUtils.copyFrom(ivout, i * BLOCK_SIZE, ivIn, BLOCK_SIZE);
            }
        }
        return ivout;
    }
}
