package com.pax.poslinkperipheries.icc;

import android.content.Context;

import com.pax.poslinkperipheries.internal.ReflectIcc;

/**
 * ICC , also known as smart card , circuit card ,integrated circuit , IC Card.<br/>
 * Responsible for managing the ICC device of base system.<br/>
 * This class is singleton , please use {@link #getInstance(Context)} to get instance.<br/>
 */
public class POSLinkIcc {

    /**
     * Every method delegates to this object. It rejects channel 0 with ICC_ERR_CHANNEL before
     * touching the device, except in light, which takes no channel.
     */
    public ReflectIcc icc;

    public static POSLinkIcc instance;

    public POSLinkIcc(Context context) {
        this.icc = new ReflectIcc(context);
    }

    /**
     * get the instance of POSLinkIcc <br/>
     *
     * @param context the context
     * @return the instance of POSLinkIcc
     */
    public static synchronized POSLinkIcc getInstance(Context context) {
        // The first caller's context is used to build ReflectIcc. Later calls return the same
        // instance and ignore their argument.
        if (instance == null) {
            instance = new POSLinkIcc(context);
        }
        return instance;
    }

    /**
     * Initialize card reader and return the ATR of the smart card. <br/>
     *
     * @param channel the channel id; channel 0 is rejected
     * @return ATR
     * @throws PaxIccException a Exception
     */
    public byte[] init(byte channel) throws PaxIccException {
        return icc.init(channel);
    }

    /**
     * detect the card present
     *
     * @param channel the channel id
     * @return true if existed
     * @throws PaxIccException a Exception
     */
    public boolean detect(byte channel) throws PaxIccException {
        return icc.detect(channel);
    }

    /**
     * to close the power of a card
     *
     * @param channel the channel id
     * @throws PaxIccException a Exception
     */
    public void close(byte channel) throws PaxIccException {
        icc.close(channel);
    }

    /**
     * Make the light work
     *
     * @param on true on,false off
     * @throws PaxIccException a Exception
     */
    public void light(boolean on) throws PaxIccException {
        // The flag reaches the device as the byte 1 for on and 0 for off.
        icc.light((byte) (on ? 1 : 0));
    }

    /**
     * Automatic response IC card data : automatic function GET RESPONSE CMD
     *
     * @param channel the channel id
     * @throws PaxIccException a Exception
     */
    public void autoResp(byte channel, boolean on) throws PaxIccException {
        icc.autoResp(channel, on);
    }

    /**
     * stands for the international ISO comand of APDU communication way <br/>
     *
     * @param channel   the channel id
     * @param apdusSend ApdusSend
     * @return ApduRespInfo
     * @throws PaxIccException a Exception
     */
    public ApduRespInfo isoCommandByApdu(byte channel, ApduSendInfo apdusSend) throws PaxIccException {
        // The result may be null if the device response could not be read into ApduRespInfo.
        return icc.isoCommand(channel, apdusSend);
    }
}
