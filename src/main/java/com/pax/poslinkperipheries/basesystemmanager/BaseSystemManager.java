package com.pax.poslinkperipheries.basesystemmanager;

import android.content.Context;

import com.pax.poslinkperipheries.internal.BaseSystemAccess;
import com.pax.poslinkperipheries.internal.ReflectBaseSystem;

/**
 * Category: Base system <br>
 * Function: system management, include: beep, setting led light, getting base status<br>
 * <p>
 * <p>
 */
public class BaseSystemManager {

    /**
     * Not volatile; read and written only inside the synchronized getInstance.
     */
    public static BaseSystemManager sharedInstance;

    public BaseSystemAccess driver;

    /**
     * The application context is kept, so the shared instance holds no Activity. The driver is
     * fixed by the first call.
     */
    public static synchronized BaseSystemManager getInstance(Context context) {
        if (sharedInstance == null) {
            sharedInstance = new BaseSystemManager(context.getApplicationContext());
        }
        return sharedInstance;
    }

    /**
     * Every operation of this class delegates to this driver.
     */
    public BaseSystemManager(Context context) {
        driver = new ReflectBaseSystem(context);
    }

    /**
     * Beep public method<br>
     *
     * @throws BaseSystemException base system exceptions
     */
    public void beep() throws BaseSystemException {
        driver.beep();
    }

    /**
     * Enumerated beep tone.
     */
    public enum EBeepMode {
        /**
         * These byte values, 0x00 to 0x06, are passed unchanged to beepFrequency.
         */
        FREQUENCY_LEVEL_0((byte) 0x00),

        FREQUENCY_LEVEL_1((byte) 0x01),

        FREQUENCY_LEVEL_2((byte) 0x02),

        FREQUENCY_LEVEL_3((byte) 0x03),

        FREQUENCY_LEVEL_4((byte) 0x04),

        FREQUENCY_LEVEL_5((byte) 0x05),

        FREQUENCY_LEVEL_6((byte) 0x06);

        public byte mode;

        EBeepMode(byte mode) {
            this.mode = mode;
        }

        public byte getMode() {
            return mode;
        }

    }

    /**
     * Beep tone set public method.<br>
     *
     * @param eBeepMode beep tone
     * @param time      beep time
     * @throws BaseSystemException base system exceptions
     */
    public void beep(EBeepMode eBeepMode, int time) throws BaseSystemException {
        // eBeepMode must not be null, or getMode throws a NullPointerException. time is passed
        // through unchanged; this class defines no unit or range for it.
        driver.beepFrequency(eBeepMode.getMode(), time);
    }

    /**
     * Get base status public method<br>
     * <p>
     * <p>
     * return: The status <br>
     * <li><code>true</code>on base <br>
     * <li><code>false</code>not on base <br>
     *
     * @return Whether the base stand is on, default: <code>false</code>
     */
    public boolean isOnBase() {
        // A BaseSystemException is reported as false, so a driver failure cannot be told apart
        // from being off the base. Other exceptions still propagate.
        try {
            return driver.isBaseReady();
        } catch (BaseSystemException e) {
            return false;
        }
    }

    /**
     * Enumerated LED tone.
     */
    public enum LedMode {
        /**
         * <li>open led
         */
        LIGHT_ON((byte) 0x01),
        /**
         * <li>close led
         */
        LIGHT_OFF((byte) 0x00);

        public byte mode;

        LedMode(byte mode) {
            this.mode = mode;
        }

        public byte getMode() {
            return mode;
        }
    }


    /**
     * Led light switch public method<br>
     *
     * @param ledId led id
     * @param mode  0:off, 1:on
     * @throws BaseSystemException base system exceptions
     */
    public void ledControl(byte ledId, LedMode mode) throws BaseSystemException {
        // The LedMode constant itself is passed, not its byte. The 0 and 1 in the parameter doc
        // are LedMode's byte values. ledId is passed through unchecked.
        driver.setLed(ledId, mode);
    }


}
