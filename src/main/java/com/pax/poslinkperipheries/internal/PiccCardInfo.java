/*
 * Holds one detected contactless card as returned by PiccReader.getCardInfo: serial bytes, a card
 * type byte, a CID byte and extra bytes, with plain getters and setters.
 */
package com.pax.poslinkperipheries.internal;

/** PICC card detection data class
 */
public class PiccCardInfo {
    public byte[] serialInfo;
    public byte cardType;
    public byte cid;
    public byte[] other;

    /**
     * Stores the array references as passed, without copying, so later changes to those arrays
     * show through the getters.
     */
    public PiccCardInfo(byte[] SerialInfo, byte CardType, byte CID, byte[] Other) {
        this.serialInfo = SerialInfo;
        this.cardType = CardType;
        this.cid = CID;
        this.other = Other;
    }

    public byte getCid() { return cid; }

    public void setSerialInfo(byte[] serialInfo) { this.serialInfo = serialInfo; }

    public byte[] getOther() { return other; }
    public byte[] getSerialInfo() { return serialInfo; }

    public void setCid(byte cid) { this.cid = cid; }

    public byte getCardType() { return cardType; }

    public void setOther(byte[] other) { this.other = other; }
    public void setCardType(byte cardType) { this.cardType = cardType; }
}
