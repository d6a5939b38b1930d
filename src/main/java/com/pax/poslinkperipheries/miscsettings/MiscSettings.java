/*
 * Exposes device settings by calling SDK classes through reflection: APNs, system bars and keys,
 * screen timeout and saver, USB mode, Ethernet and Wi-Fi addressing, and settings menus. Most
 * public operations load a class through the class loader from NeptuneBase.loadDex, look up a
 * static method by name and parameter types, and invoke it with a null receiver. Any Exception is
 * caught, passed to handleException and turned into a fallback return value rather than
 * propagated. Public "enable" and "visible" flags are inverted before reaching the SDK's disable
 * and invisible methods. SDK results are copied into local types by field or constant name.
 */
package com.pax.poslinkperipheries.miscsettings;

import android.content.Context;
import android.os.Build;

import com.pax.poscomm.posapi.peripheries.NeptuneBase;
import com.pax.poscomm.utils.CommLog;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * The stored context is the only state kept between calls. Every operation reloads its SDK class
 * from that context, so no call depends on an earlier one having run.
 */
public class MiscSettings {
    public Context context;
    public static MiscSettings instance;

    public MiscSettings(Context context) {
        this.context = context;
    }

    /**
     * Synchronized lazy creation. The first call stores its argument's application context, and
     * later calls return that same instance and ignore their argument. A null context on the first
     * call throws NullPointerException.
     */
    public static synchronized MiscSettings getInstance(Context context) {
        if (instance == null) {
            instance = new MiscSettings(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * add apns
     *
     * @param apns raw apn data
     * @return result of execution
     */
    public boolean addApns(byte[] apns) {
        try {
            // The cast passes the array explicitly as the single invoke argument. The SDK's
            // boolean is returned, and false also covers any exception.
            Method addApns = loadMiscSettingsClass(context).getMethod("addApns", byte[].class);
            return (boolean) addApns.invoke(null, (Object) apns);
        } catch (Exception e) {
            handleException(e);
        }
        return false;
    }

    /**
     * enabled screen saver
     *
     * @param enable true: open screen saver; false: close screen saver
     * @return result of execution
     */
    public boolean enabledScreenSaver(boolean enable) {
        try {
            // Returns true whenever the call completes, without reading any result from the SDK.
            // False means only that lookup or invocation threw.
            Method enableScreenSaver = loadMiscSettingsClass(context).getMethod("setScreenSaverEnabled", boolean.class);
            enableScreenSaver.invoke(null, enable);
            return true;
        } catch (Exception e) {
            handleException(e);
        }
        return false;
    }

    /**
     * get apn list of sim card
     *
     * @return when throw exception return null  or apn list object if available
     */
    public List<ApnInfo> getApnList() {
        try {
            Method getApnList = loadMiscSettingsClass(context).getMethod("getApnList");
            // Each raw element is converted through toApnInfo, so an element whose fields cannot
            // be read becomes a null entry. An empty SDK list gives an empty result. A null SDK
            // list falls through to return null.
            List list = (List) getApnList.invoke(null);
            if (list != null) {
                List<ApnInfo> apnInfoList = new ArrayList<>();
                for (Object apn : list) {
                    apnInfoList.add(toApnInfo(apn));
                }
                return apnInfoList;
            }
        } catch (Exception e) {
            handleException(e);
        }
        return null;
    }

    /**
     * get current apn config info
     *
     * @return result of execution, null if no configuration information
     */
    public ApnInfo getCurrentApn() {
        try {
            Method getCurrentApn = loadMiscSettingsClass(context).getMethod("getCurrentApn");
            // A null SDK result and a failed conversion both come back as null through toApnInfo.
            return toApnInfo(getCurrentApn.invoke(null));
        } catch (Exception e) {
            handleException(e);
        }
        return null;
    }

    /**
     * get screen off time
     *
     * @return result of execution, -1 if exception
     */
    public int getScreenOffTime() {
        try {
            Method getScreenOffTime = loadMiscSettingsClass(context).getMethod("getScreenOffTime");
            // The reflective Integer is unboxed, and -1 marks failure. ScreenOffTime.getName can
            // map a returned value back to a constant name.
            return (int) getScreenOffTime.invoke(null);
        } catch (Exception e) {
            handleException(e);
        }
        return -1;
    }

    /**
     * get screen saver
     *
     * @return result of execution, "" if exception
     */
    public String getScreenSaver() {
        try {
            Method getScreenSaver = loadMiscSettingsClass(context).getMethod("getScreenSaverPackageName");
            return (String) getScreenSaver.invoke(null);
        } catch (Exception e) {
            handleException(e);
        }
        return "";
    }

    /**
     * check if home key is enabled
     *
     * @return result of execution, true if home key is enabled or exception throws
     */
    public boolean isHomeKeyEnable() {
        try {
            Method isHomeKeyDisabled = loadMiscSettingsClass(context).getMethod("isHomeKeyDisabled");
            // The SDK reports the disabled state, so the result is negated. Because the fallback
            // is true, a query that throws reads the same as an enabled key.
            return !(boolean) isHomeKeyDisabled.invoke(null);
        } catch (Exception e) {
            handleException(e);
        }
        return true;
    }

    /**
     * check if navigation bar is enabled
     *
     * @return result of execution, true if navigation bar is enabled or exception throws
     */
    public boolean isNavigationBarEnable() {
        try {
            Method isNavigationBarDisabled = loadMiscSettingsClass(context).getMethod("isNavigationBarDisabled");
            return !(boolean) isNavigationBarDisabled.invoke(null);
        } catch (Exception e) {
            handleException(e);
        }
        return true;
    }

    /**
     * @return result of execution
     */
    public boolean isNavigationBarVisible() {
        try {
            // Negates the SDK's invisible flag. Like the other state queries, it reports true when
            // the query throws.
            Method isNavigationBarInvisible = loadMiscSettingsClass(context).getMethod("isNavigationBarInvisible");
            return !(boolean) isNavigationBarInvisible.invoke(null);
        } catch (Exception e) {
            handleException(e);
        }
        return true;
    }

    /**
     * check if power key is enabled
     *
     * @return result of execution, true if power key is enabled or exception throws
     */
    public boolean isPowerKeyEnable() {
        try {
            Method isPowerKeyDisabled = loadMiscSettingsClass(context).getMethod("isPowerKeyDisabled");
            return !(boolean) isPowerKeyDisabled.invoke(null);
        } catch (Exception e) {
            handleException(e);
        }
        return true;
    }

    /**
     * check if recent key is enabled
     *
     * @return result of execution, true if recent key is enabled or exception throws
     */
    public boolean isRecentKeyEnable() {
        try {
            Method isRecentKeyDisabled = loadMiscSettingsClass(context).getMethod("isRecentKeyDisabled");
            return !(boolean) isRecentKeyDisabled.invoke(null);
        } catch (Exception e) {
            handleException(e);
        }
        return true;
    }

    /**
     * check if status bar is enabled
     *
     * @return result of execution, true if status bar is enabled or exception throws
     */
    public boolean isStatusBarEnable() {
        try {
            Method isStatusBarDisabled = loadMiscSettingsClass(context).getMethod("isStatusBarDisabled");
            return !(boolean) isStatusBarDisabled.invoke(null);
        } catch (Exception e) {
            handleException(e);
        }
        return true;
    }

    /**
     * check if status bar is visible
     *
     * @return result of execution, true if status bar is visible or exception throws
     */
    public boolean isStatusBarVisible() {
        try {
            Method isStatusBarInvisible = loadMiscSettingsClass(context).getMethod("isStatusBarInvisible");
            return !(boolean) isStatusBarInvisible.invoke(null);
        } catch (Exception e) {
            handleException(e);
        }
        return true;
    }

    /**
     * check if wifi hotspot is enabled
     *
     * @return result of execution, true if hotspot is enabled or exception throws
     */
    public boolean isWifiHotspotSettingsEnable() {
        try {
            Method isWifiHotspotDisable = loadMiscSettingsClass(context).getMethod("isWifiHotspotDisable");
            return !(boolean) isWifiHotspotDisable.invoke(null);
        } catch (Exception e) {
            handleException(e);
        }
        return true;
    }

    /**
     * remove apn
     *
     * @return result of execution
     */
    public boolean removeApn(String apn) {
        try {
            Method removeApn = loadMiscSettingsClass(context).getMethod("removeApn", String.class);
            // The APN string is forwarded unchanged and the SDK's boolean is returned. False also
            // covers lookup or invocation failure.
            return (boolean) removeApn.invoke(null, apn);
        } catch (Exception e) {
            handleException(e);
        }
        return false;
    }

    /**
     * @param enable true to enable home key
     * @return result of execution
     */
    public boolean setHomeKeyEnable(boolean enable) {
        try {
            Method setHomeKeyDisable = loadMiscSettingsClass(context).getMethod("setHomeKeyDisable", boolean.class);
            // The flag is inverted, so setHomeKeyEnable(true) invokes setHomeKeyDisable(false).
            // True is returned once the call does not throw, whatever the SDK does with the value.
            setHomeKeyDisable.invoke(null, !enable);
            return true;
        } catch (Exception e) {
            handleException(e);
        }
        return false;
    }

    /**
     * @param lanParam ethernet settings, DHCP or static
     * @return result of execution
     */
    public boolean setLanParam(LanParam lanParam) {
        // A null parameter object is rejected before any SDK class is loaded.
        if (lanParam == null) {
            return false;
        }
        try {
            Class<?> etherManagerClass = loadEthernetManagerClass(context);

            // EthernetManager is used through the object returned by its static
            // getInstance(Context). Later methods are therefore looked up on that object's class
            // and invoked on it rather than statically.
            Method getEthernetInstance = etherManagerClass.getMethod("getInstance", Context.class);
            Object etherManager = getEthernetInstance.invoke(null, context);

            Method ethOpen = etherManager.getClass().getMethod("ethOpen");
            // ethOpen runs on both paths, before either DHCP or static configuration is applied.
            ethOpen.invoke(etherManager);

            if (lanParam.isDhcp()) {
                Method openDhcp = etherManager.getClass().getMethod("openDhcp");
                openDhcp.invoke(etherManager);
            } else {
                Class<?> etherParaClass = loadEthernetParaClass(context);
                // The SDK parameter class needs an accessible no-argument constructor and public
                // fields with these exact names. If any is missing, an exception is thrown before
                // ethSet is reached and the method returns false.
                Object etherPara = etherParaClass.newInstance();
                Field host_ip = etherParaClass.getField("host_ip");
                Field host_mask = etherParaClass.getField("host_mask");
                Field gw_ip = etherParaClass.getField("gw_ip");
                Field dns_ip1 = etherParaClass.getField("dns_ip1");
                Field dns_ip2 = etherParaClass.getField("dns_ip2");
                host_ip.set(etherPara, lanParam.getLocalIp());
                host_mask.set(etherPara, lanParam.getSubnetMask());
                gw_ip.set(etherPara, lanParam.getGateway());
                dns_ip1.set(etherPara, lanParam.getDns1());
                dns_ip2.set(etherPara, lanParam.getDns2());

                Method ethSet = etherManager.getClass().getMethod("ethSet", etherParaClass);
                ethSet.invoke(etherManager, etherPara);
            }
            // True means every reflective call completed; the values returned by ethOpen, openDhcp
            // and ethSet are not inspected.
            return true;
        } catch (Exception e) {
            handleException(e);
        }
        return false;
    }

    /**
     * @param enable true to enable mobile data
     * @return result of execution
     */
    public boolean setMobileDataEnable(boolean enable) {
        try {

            // The flag selects between two argument-free SDK methods, and their boolean result is
            // returned directly.
            String methodName = enable ? "enableMobileData" : "disableMobileData";
            Method setMobileDataEnable = loadMiscSettingsClass(context).getMethod(methodName);
            return (boolean) setMobileDataEnable.invoke(null);
        } catch (Exception e) {
            handleException(e);
        }
        return false;
    }

    /**
     * @param enable true to enable navigation bar
     * @return result of execution
     */
    public boolean setNavigationBarEnable(boolean enable) {
        try {
            Method setNavigationBarDisable = loadMiscSettingsClass(context).getMethod("setNavigationBarDisable", boolean.class);
            setNavigationBarDisable.invoke(null, !enable);
            return true;
        } catch (Exception e) {
            handleException(e);
        }
        return false;
    }

    /**
     * @param visible true to set the navigation bar visible
     * @return result of execution
     */
    public boolean setNavigationBarVisible(boolean visible) {
        try {
            Method setNavigationBarInvisible = loadMiscSettingsClass(context).getMethod("setNavigationBarInvisible", boolean.class);
            // visible is inverted, so setNavigationBarVisible(false) hides the bar by passing true
            // to setNavigationBarInvisible.
            setNavigationBarInvisible.invoke(null, !visible);
            return true;
        } catch (Exception e) {
            handleException(e);
        }
        return false;
    }

    /**
     * set physical key enable or disabled
     *
     * @param enable true to enable physical keys
     */
    public boolean setPhysicalKeyEnable(boolean enable) {
        try {
            // The flag selects enableKeyEvent or disableKeyEvent, and the SDK's boolean is
            // returned.
            String methodName = enable ? "enableKeyEvent" : "disableKeyEvent";
            Method setPhysicalKeyEnable = loadMiscSettingsClass(context).getMethod(methodName);
            return (boolean) setPhysicalKeyEnable.invoke(null);
        } catch (Exception e) {
            handleException(e);
        }
        return false;
    }

    /**
     * @param enable true to enable power key
     * @return result of execution
     */
    public boolean setPowerKeyEnable(boolean enable) {
        try {
            Method setPowerKeyDisable = loadMiscSettingsClass(context).getMethod("setPowerKeyDisable", boolean.class);
            setPowerKeyDisable.invoke(null, !enable);
            return true;
        } catch (Exception e) {
            handleException(e);
        }
        return false;
    }

    /**
     * @param enable true to enable recent key
     * @return result of execution
     */
    public boolean setRecentKeyEnable(boolean enable) {
        try {
            Method setRecentKeyDisable = loadMiscSettingsClass(context).getMethod("setRecentKeyDisable", boolean.class);
            setRecentKeyDisable.invoke(null, !enable);
            return true;
        } catch (Exception e) {
            handleException(e);
        }
        return false;
    }

    /**
     * Set screen off timeout
     *
     * @param screenOffTime screen off time
     * @return result of execution
     */
    public boolean setScreenOffTime(ScreenOffTime screenOffTime) {
        try {
            Method setScreenOffTime = loadMiscSettingsClass(context).getMethod("setScreenOffTime", int.class);
            // A null screenOffTime throws NullPointerException inside the try and yields false.
            // Otherwise the constant's millisecond value is sent; for example, ONE_MINUTES sends
            // 60000.
            setScreenOffTime.invoke(null, screenOffTime.getValue());
            return true;
        } catch (Exception e) {
            handleException(e);
        }
        return false;
    }

    /**
     * set screen saver app
     *
     * @return result of execution
     */
    public boolean setScreenSaver(String appName, String serverName) {
        try {
            Method setScreenSaver = loadMiscSettingsClass(context).getMethod("setScreenSaver", Context.class, String.class, String.class);
            // The stored application context is passed along with the two names unchanged.
            setScreenSaver.invoke(null, context, appName, serverName);
            return true;
        } catch (Exception e) {
            handleException(e);
        }
        return false;
    }

    /**
     * set screen saver activate type
     *
     * @return result of execution
     */
    public boolean setScreenSaverActivateType(int activateType) {
        try {
            Method setScreenSaverActivateType = loadMiscSettingsClass(context).getMethod("setScreenSaverActivateType", int.class);
            // activateType is forwarded without any range check.
            setScreenSaverActivateType.invoke(null, activateType);
            return true;
        } catch (Exception e) {
            handleException(e);
        }
        return false;
    }

    /**
     * @param enable true to enable status bar
     * @return result of execution
     */
    public boolean setStatusBarEnable(boolean enable) {
        try {
            Method setStatusBarDisable = loadMiscSettingsClass(context).getMethod("setStatusBarDisable", boolean.class);
            setStatusBarDisable.invoke(null, !enable);
            return true;
        } catch (Exception e) {
            handleException(e);
        }
        return false;
    }

    /**
     * @param visible true to set the status bar visible
     * @return result of execution
     */
    public boolean setStatusBarVisible(boolean visible) {
        try {
            Method setStatusBarInvisible = loadMiscSettingsClass(context).getMethod("setStatusBarInvisible", boolean.class);
            setStatusBarInvisible.invoke(null, !visible);
            return true;
        } catch (Exception e) {
            handleException(e);
        }
        return false;
    }

    /**
     * set USB mode, only supports 0 and 1
     *
     * @param usbMode USB mode
     * @return result of execution
     */
    public boolean setUsbMode(int usbMode) {
        // Values outside 0..1 are rejected before the SDK class is loaded, so setUsbMode(2)
        // returns false.
        if (usbMode < 0 || usbMode > 1) {
            return false;
        }
        try {
            Class<?> miscSettingsClass = loadMiscSettingsClass(context);
            // On the checked model with an SDK level below Android M (API 23), the mode goes
            // through enableUsbSecurity: mode 0 passes true and mode 1 passes false. All other
            // devices receive the integer mode as is.
            if (Build.MODEL.equalsIgnoreCase("A920") && Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                Method enableUsbSecurity = miscSettingsClass.getMethod("enableUsbSecurity", boolean.class);
                enableUsbSecurity.invoke(null, usbMode == 0);
            } else {
                Method setUsbMode = miscSettingsClass.getMethod("setUsbMode", int.class);
                setUsbMode.invoke(null, usbMode);
            }
            return true;

        } catch (Exception e) {
            handleException(e);
        }
        return false;
    }

    /**
     * @param enable true to enable wifi hotspot
     * @return result of execution
     */
    public boolean setWifiHotspotSettingsEnable(boolean enable) {
        try {
            Method disableWifiHotspot = loadMiscSettingsClass(context).getMethod("disableWifiHotspot", boolean.class);
            // enable is inverted, so setWifiHotspotSettingsEnable(true) passes false to
            // disableWifiHotspot.
            disableWifiHotspot.invoke(null, !enable);
            return true;
        } catch (Exception e) {
            handleException(e);
        }
        return false;
    }

    /**
     * set static ip for wifi
     *
     * @param wifiParam param to config static ip
     * @return result of execution
     */
    public boolean setWifiStaticIp(WifiParam wifiParam) {
        try {
            // A null wifiParam throws here and yields false. The mask is sent as
            // networkPrefixLength rather than as a dotted string, e.g. 24 for 255.255.255.0.
            String ipAddress = wifiParam.getLocalIp();
            String gateway = wifiParam.getGateway();
            int networkPrefixLength = wifiParam.getNetworkPrefixLength();
            String dns1 = wifiParam.getDns1();
            String dns2 = wifiParam.getDns2();
            boolean reconnect = wifiParam.isReconnect();
            Method setWifiStaticIPConfig = loadMiscSettingsClass(context).getMethod("setWifiStaticIPConfig", String.class, String.class,
                    int.class, String.class, String.class, boolean.class);
            // The SDK's own boolean is returned, so a rejected configuration reads as false, the
            // same as an exception.
            return (boolean) setWifiStaticIPConfig.invoke(null, ipAddress, gateway, networkPrefixLength, dns1, dns2, reconnect);
        } catch (Exception e) {
            handleException(e);
        }
        return false;
    }

    /**
     * switch APN
     */
    public boolean switchAPN(String apn, String mnc, String mcc) {
        try {
            Method switchAPN = loadMiscSettingsClass(context).getMethod("switchAPN", String.class, String.class, String.class);
            // The SDK returns an int, and only 1 counts as success; 0 or any other code gives
            // false.
            return (int) switchAPN.invoke(null, apn, mnc, mcc) == 1;
        } catch (Exception e) {
            handleException(e);
        }
        return false;
    }

    /**
     * switch APN
     */
    public boolean switchAPN(String apn, String userName, String password, String apnType, int authtype) {
        try {
            Method switchAPN = loadMiscSettingsClass(context).getMethod("switchAPN", String.class, String.class, String.class, String.class, int.class);
            // Uses the same int-to-boolean rule as the three-argument overload. Credentials and
            // authtype are forwarded without checks.
            return (int) switchAPN.invoke(null, apn, userName, password, apnType, authtype) == 1;
        } catch (Exception e) {
            handleException(e);
        }
        return false;
    }

    /**
     * switch sim card
     *
     * @return result of execution
     */
    public boolean switchSimCard(int num) {
        try {
            Method switchSimCard = loadMiscSettingsClass(context).getMethod("switchSimCard", int.class);
            // num is forwarded unchanged and the SDK's boolean is returned.
            return (boolean) switchSimCard.invoke(null, num);
        } catch (Exception e) {
            handleException(e);
        }
        return false;
    }

    /**
     * Each call asks NeptuneBase.loadDex for a class loader and resolves the class by its fully
     * qualified name. Any failure propagates to the calling operation, which catches it.
     */
    public final Class<?> loadMiscSettingsClass(Context context) throws Exception {
        ClassLoader remoteContext = NeptuneBase.loadDex(context);
        return remoteContext.loadClass("com.pax.api.MiscSettings");
    }

    public final Class<?> loadEthernetManagerClass(Context context) throws Exception {
        ClassLoader remoteContext = NeptuneBase.loadDex(context);
        return remoteContext.loadClass("com.pax.api.EthernetManager");
    }

    /**
     * Resolves the parameter model class whose public fields setLanParam fills for a static
     * configuration.
     */
    public final Class<?> loadEthernetParaClass(Context context) throws Exception {
        ClassLoader remoteContext = NeptuneBase.loadDex(context);
        return remoteContext.loadClass("com.pax.api.model.ETHERNET_PARA");
    }

    /**
     * Each local POSMenu key is translated into the SDK's PosMenu constant of the same name, with
     * its Boolean kept, and the whole map is sent in one call. A name missing from the SDK enum
     * makes valueOf throw, so nothing is sent and false is returned. An empty map is sent as an
     * empty map, while a null map throws and returns false.
     */
    public boolean disablePosMenu(Map<POSMenu, Boolean> items) {
        try {
            Method disablePosMenu = loadMiscSettingsClass(context).getMethod("disablePosMenu", Map.class);
            Class<?> posMenuClass = NeptuneBase.loadDex(context).loadClass("com.pax.api.model.PosMenu");
            Method valueOf = posMenuClass.getMethod("valueOf", String.class);
            Object[] enumConstantArray = posMenuClass.getEnumConstants();
            Iterator<Map.Entry<POSMenu, Boolean>> iterator = items.entrySet().iterator();
            Map<Object, Boolean> itemsObject = new HashMap<>();
            while (iterator.hasNext()) {
                Map.Entry<POSMenu, Boolean> next = iterator.next();
                // valueOf is static, so invoke ignores its first argument and only the key's name
                // selects the constant.
                Object item = valueOf.invoke(enumConstantArray, next.getKey().name());
                itemsObject.put(item, next.getValue());
            }
            disablePosMenu.invoke(null, itemsObject);
            return true;
        } catch (Exception e) {
            handleException(e);
        }
        return false;
    }

    /**
     * Copies the 23 public fields of an SDK APN object into a new ApnInfo, looking each up by name
     * on its runtime class. Null input gives null. A missing field or a value of another type is
     * logged through CommLog without the stack print that handleException adds, and also gives
     * null.
     */
    public static ApnInfo toApnInfo(Object apn) {
        if (apn == null) {
            return null;
        }

        try {
            Class<?> clazz = apn.getClass();
            Field f_apn = clazz.getField("apn");
            Field f_authtype = clazz.getField("authtype");
            Field f_bearer = clazz.getField("bearer");
            Field f_carrierEnabled = clazz.getField("carrier_enabled");
            Field f_current = clazz.getField("current");
            Field f_id = clazz.getField("id");
            Field f_mcc = clazz.getField("mcc");
            Field f_mmsc = clazz.getField("mmsc");
            Field f_mmsport = clazz.getField("mmsport");
            Field f_mmsproxy = clazz.getField("mmsproxy");
            Field f_mnc = clazz.getField("mnc");
            Field f_mvno_match_data = clazz.getField("mvno_match_data");
            Field f_mvno_type = clazz.getField("mvno_type");
            Field f_name = clazz.getField("name");
            Field f_numeric = clazz.getField("numeric");
            Field f_password = clazz.getField("password");
            Field f_port = clazz.getField("port");
            Field f_protocol = clazz.getField("protocol");
            Field f_proxy = clazz.getField("proxy");
            Field f_roaming_protocol = clazz.getField("roaming_protocol");
            Field f_server = clazz.getField("server");
            Field f_type = clazz.getField("type");
            Field f_user = clazz.getField("user");

            // Arguments are positional, so their order must match the ApnInfo constructor. Numeric
            // and flag fields are read as boxed Integer and Boolean values.
            return new ApnInfo((String) f_apn.get(apn),
                    (Integer) f_authtype.get(apn),
                    (Integer) f_bearer.get(apn),
                    (Boolean) f_carrierEnabled.get(apn),
                    (Integer) f_current.get(apn),
                    (Integer) f_id.get(apn),
                    (String) f_mcc.get(apn),
                    (String) f_mmsc.get(apn),
                    (String) f_mmsport.get(apn),
                    (String) f_mmsproxy.get(apn),
                    (String) f_mnc.get(apn),
                    (String) f_mvno_match_data.get(apn),
                    (String) f_mvno_type.get(apn),
                    (String) f_name.get(apn),
                    (String) f_numeric.get(apn),
                    (String) f_password.get(apn),
                    (String) f_port.get(apn),
                    (String) f_protocol.get(apn),
                    (String) f_proxy.get(apn),
                    (String) f_roaming_protocol.get(apn),
                    (String) f_server.get(apn),
                    (String) f_type.get(apn),
                    (String) f_user.get(apn));
        } catch (Exception e) {
            CommLog.exceptionLog(e);
        }
        return null;
    }

    /**
     * Every instance operation routes its caught exception here. It prints the stack trace, also
     * logs it through CommLog, and never rethrows.
     */
    public final void handleException(Exception e) {
        e.printStackTrace();
        CommLog.exceptionLog(e);
    }

    /**
     * screen off time
     */
    public enum ScreenOffTime {
        /**
         * Values are in milliseconds; for example, TWO_HOUR is 2*60*60*1000 = 7200000. The largest
         * finite one, 86400000 for 24 hours, fits in an int.
         */
        FIFTEEN_SECONDS(15 * 1000),
        THIRTY_SECONDS(30 * 1000),
        ONE_MINUTES(60 * 1000),
        TWO_MINUTES(120 * 1000),
        FIVE_MINUTES(300 * 1000),
        TEN_MINUTES(600 * 1000),
        THIRTY_MINUTES(1800 * 1000),
        ONE_HOUR(1 * 60 * 60 * 1000),
        TWO_HOUR(2 * 60 * 60 * 1000),
        FOUR_HOUR(4 * 60 * 60 * 1000),
        EIGHT_HOUR(8 * 60 * 60 * 1000),
        TWELVE_HOUR(12 * 60 * 60 * 1000),
        SIXTEEN_HOUR(16 * 60 * 60 * 1000),
        TWENTY_FOUR_HOUR(24 * 60 * 60 * 1000),
        /**
         * NEVER uses Integer.MAX_VALUE instead of a computed duration.
         */
        NEVER(0x7fffffff);

        public int millis;

        ScreenOffTime(int millis) {
            this.millis = millis;
        }

        /**
         * Linear search for the constant whose millisecond value equals value; for example,
         * getName(30000) gives "THIRTY_SECONDS". A value matching no constant, such as 45000 or
         * the -1 failure result of getScreenOffTime, gives null.
         */
        public static String getName(int value) {
            ScreenOffTime[] screenOffTimeList = ScreenOffTime.values();
            for (ScreenOffTime screenOffTime : screenOffTimeList) {
                if (screenOffTime.getValue() == value) {
                    return screenOffTime.name();
                }
            }
            return null;
        }

        public int getValue() {
            return millis;
        }
    }

}
