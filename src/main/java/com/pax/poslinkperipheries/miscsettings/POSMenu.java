/*
 * Lists the menu entries that MiscSettings.disablePosMenu can switch. Each constant is matched by
 * its exact name to an SDK PosMenu constant, so a name absent there makes the call fail.
 */
package com.pax.poslinkperipheries.miscsettings;

public enum POSMenu {
    ABOUT,
    ACCESSIBILITY,
    ACCOUNTS,
    APPS,
    BATTERY,
    BT,
    BT_TETHER,
    DATA_USAGE,
    DATE,
    DISPLAY,
    GL_AIRPLANE,
    GOOGLE,
    LANGUAGE,
    LOCATION,
    MEMORY,
    MORE,
    NOTIFICATION,
    PASSWORD,
    PRINTING,
    PRIVACY,
    QS_AIRPLANE,
    QS_BT,
    QS_DATA,
    QS_DND,
    QS_HOTSPOT,
    QS_INVERSION,
    QS_LTE,
    QS_SAVER,
    QS_SETTING,
    QS_WIFI,
    SECURITY,
    SIM,
    STORAGE,
    UPDATES,
    WIFI
}
