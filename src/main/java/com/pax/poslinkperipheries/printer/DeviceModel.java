/*
 * Holds device model name constants and reads the terminal serial number through
 * ReflectBaseSystem, turning any failure into an empty string.
 */
package com.pax.poslinkperipheries.printer;

import android.content.Context;

import com.pax.poscomm.utils.CommLog;
import com.pax.poslinkperipheries.internal.ReflectBaseSystem;

public class DeviceModel {
    public static final String A920 = "A920";
    public static final String A920Pro = "A920Pro";
    public static final String A930 = "A930";
    public static final String A60 = "A60";
    public static final String E500 = "E500";
    public static final String IM30 = "IM30";
    public static final String A80 = "A80";
    public static final String ARIES8 = "Aries8";
    public static final String E700 = "E700";
    public static final String E600 = "E600";
    public static final String SK700 = "SK700";
    public static final String SK600 = "SK600";
    public static final String E800 = "E800";
    public static final String SK800 = "SK800";



    /**
     * Any exception from building the reader or reading is printed and logged, and "" is returned,
     * so callers see an empty serial number instead of an error.
     */
    public static String getSN(Context context){
        try {
            return new ReflectBaseSystem(context).readSerialNumber();
        } catch (Exception e) {
            e.printStackTrace();
            CommLog.exceptionLog(e);
            return "";
        }
    }
}
