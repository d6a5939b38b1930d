package com.pax.poslinkperipheries.mifare;

import android.content.Context;

import com.pax.poscomm.utils.CommLog;
import com.pax.poslinkperipheries.basesystemmanager.BaseSystemException;
import com.pax.poslinkperipheries.internal.BaseSystemAccess;
import com.pax.poslinkperipheries.internal.PiccCardInfo;
import com.pax.poslinkperipheries.internal.PiccDevice;
import com.pax.poslinkperipheries.internal.PiccReader;
import com.pax.poslinkperipheries.internal.ReflectBaseSystem;

public class PiccManager {
    /** Detect Card mode */
    public enum DetectMode {
        /** Only M type Card */
        ONLY_M((byte)'M');

        public byte mode;

        DetectMode(byte mode) {
            this.mode = mode;
        }

        /**
         * @return detect mode Only M
         */
        public byte getDetectMode() {
            return mode;
        }
    }

    public static PiccManager instance = null;
    public PiccDevice device = null;
    public BaseSystemAccess random = null;

    public PiccManager(Context context){
        device = PiccReader.getInstance(context);
        random = new ReflectBaseSystem(context);
    }

    public synchronized static PiccManager getInstance(Context context) {
        if (instance == null) {
            instance = new PiccManager(context);
        }
        return instance;
    }

    /**
     * Turn off the contactless device, and release the contactless device.
     *
     * @throws PiccException if error occur during operation
     */
    public void close() throws PiccException {
        this.device.halt();
        try {
            random.notifyLight((byte) 3, (byte) 0);
        }
        catch (BaseSystemException e){}
        CommLog.v("Picc Close...");
    }

    /**
     * Detect the card.
     *
     * @param detectMode designate the detect mode.
     *                   <p>Please refer to {@link DetectMode}
     * @return CardInfo - Detected card info. or null if nothing detected.
     * @throws PiccException if error occur during operation
     */
    public CardInfo detect(DetectMode detectMode) throws PiccException {
        PiccCardInfo cardInfo = device.getCardInfo(detectMode.getDetectMode());
        if(cardInfo == null){
            return null;
        } else {
            return new CardInfo(cardInfo.getSerialInfo(), cardInfo.getOther());
        }
    }

    /**
     * Open the PICC  (Contactless Device) to ready to detect the Card.
     *
     * @throws PiccException if error occur during operation
     */
    public void open() throws PiccException {
        this.device.activate();
        try {
            random.notifyLight((byte) 3, (byte) 1);
        }
        catch (BaseSystemException e){}
        CommLog.v("Picc Open...");
    }
}
