/*
 * Opens the cash drawer and reads its status by reflection. Each call loads the class through
 * NeptuneBase.loadDex, gets its singleton from a static getInstance, and invokes a method on it by
 * name. No failure reaches the caller: open reports it as a result code and cashBoxStatus as -1.
 * The shared instance keeps the application context, and every call uses it to load the class
 * again.
 */
package com.pax.poslinkperipheries.cashdrawer;

import android.content.Context;

import com.pax.poscomm.posapi.peripheries.NeptuneBase;
import com.pax.poscomm.utils.CommLog;
import com.pax.poslinkperipheries.ProcessResult;

import java.lang.reflect.Method;

public class POSLinkCashDrawer {
    public static POSLinkCashDrawer instance;
    public Context context;

    public POSLinkCashDrawer(Context context) {
        this.context = context;
    }

    /**
     * Stores the application context rather than the caller's context. A later call with any other
     * context returns the first instance. The method is synchronized so two threads cannot each
     * create an instance.
     */
    public static synchronized POSLinkCashDrawer getInstance(Context context) {
        if (instance == null) {
            instance = new POSLinkCashDrawer(context.getApplicationContext());
        }
        return instance;
    }

    public ProcessResult open() {
        CommLog.v("Open Cash Drawer...");
        try {
            ClassLoader dex = NeptuneBase.loadDex(context);
            Class<?> clsBaseSystemManager = dex.loadClass("com.pax.api.BaseSystemManager");
            Method getInstanceMethod = clsBaseSystemManager.getMethod("getInstance");
            Object obj = getInstanceMethod.invoke(null);
            Method cashBoxPopupMethod = obj.getClass().getMethod("cashBoxPopup");
            cashBoxPopupMethod.invoke(obj);
            // "000000" is returned only when every step of the lookup and the call completes. Any
            // exception goes to the catch and ends in "209901".
            return new ProcessResult("000000");
        } catch (Exception e) {
            e.printStackTrace();
            CommLog.exceptionLog(e);
        }
        return new ProcessResult("209901");
    }

    public int cashBoxStatus() {
        try {
            Object obj = getBaseSystemManager(context);
            Method cashBoxStatusMethod = obj.getClass().getMethod("cashBoxStatus");
            // The reflected result is unboxed as Integer. A null or non-Integer result throws, and
            // the method then returns -1.
            int cashBoxStatus = (Integer) cashBoxStatusMethod.invoke(obj);
            return cashBoxStatus;
        } catch (Exception e) {
            CommLog.exceptionLog(e);
        }

        // -1 stands for any failure in loading, lookup, invocation or the cast.
        return -1;
    }

    /**
     * Performs the same lookup that open writes inline, but throws instead of handling errors.
     */
    public static Object getBaseSystemManager(Context context) throws Exception {
        ClassLoader dex = NeptuneBase.loadDex(context);
        Class<?> clsBaseSystemManager = dex.loadClass("com.pax.api.BaseSystemManager");
        Method getInstanceMethod = clsBaseSystemManager.getMethod("getInstance");
        Object obj = getInstanceMethod.invoke(null);
        return obj;
    }
}
