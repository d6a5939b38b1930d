/*
 * Holds a detected card's UID and raw response. On construction it pulls the SAK bytes out of the
 * response and tags the card with integer technology codes, which MifareClassic.get checks through
 * hasTech. The constructor runs initTechnologies, so sak and technologies are set before any
 * getter is used.
 */
package com.pax.poslinkperipheries.mifare;

import java.util.ArrayList;
import java.util.List;

public class CardInfo {
    public static final int SINGLE_UID_LENGTH = 4;
    /**
     * isMifareClassic checks these values only against the last SAK byte, and every value here has
     * a matching case in the MifareClassic constructor.
     */
    public static final byte[] MIFARE_CLASSIC_SAKS = new byte[]{1, 8, 9, 16, 17, 24, 40, 56, -120, -104, -72};
    public final byte[] serialNumber;
    public byte[] sak;
    public byte[] response;
    public List<Integer> technologies;

    public CardInfo(byte[] serialNumber, byte[] response) {
        this.serialNumber = serialNumber;
        this.response = response;
        this.initTechnologies();
    }

    /**
     * Writes each byte as 0x plus two lowercase hex digits and a comma, so {0x0A, 0xFF} gives
     * "0x0a,0xff," with a trailing comma; null or empty input returns null.
     */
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

    public final void initTechnologies() {
        // The SAK bytes follow the UID in the response; their count depends on the UID length
        if (this.serialNumber.length == 4) {
            // Precondition: the response holds at least six bytes here, seven for a 7-byte UID and
            // eight for any other length, or indexing throws.
            this.sak = new byte[]{this.response[5]};
        } else if (this.serialNumber.length == 7) {
            this.sak = new byte[]{this.response[5], this.response[6]};
        } else {
            this.sak = new byte[]{this.response[5], this.response[6], this.response[7]};
        }

        this.technologies = new ArrayList();
        List<String> techList = new ArrayList();
        // Code 9 is chosen when the last SAK byte is zero and the UID starts with 4; otherwise
        // code 8 is added only if isMifareClassic matches, and a card that matches neither keeps
        // an empty list.
        if ((this.sak[this.sak.length - 1] == 0) && (this.serialNumber[0] == 4)) {
            techList.add(MifareUltralight.class.getName());
            this.technologies.add(9);
        } else {
            if (this.isMifareClassic()) {
                techList.add(MifareClassic.class.getName());
                this.technologies.add(8);
            }

        }
    }

    public final boolean isMifareClassic() {
        for (byte sak : MIFARE_CLASSIC_SAKS) {
            if (sak == this.sak[this.sak.length - 1]) {
                return true;
            }
        }

        return false;
    }

    public byte[] getSerialInfo() {
        return this.serialNumber;
    }

    public boolean hasTech(int tech) {
        return this.technologies.contains(tech);
    }

    public byte[] getSak() {
        return this.sak;
    }
}
