package com.pax.poslinksemiintegration;

import android.content.Context;

import com.pax.poscore.commsetting.CommunicationSetting;

/**
 * Stand-in for the device maker's payment terminal SDK entry (not served here). No link is
 * opened: every setting reaches the one stand-in terminal, {@link Terminal}.
 */
public class POSLinkSemi {
    static final POSLinkSemi instance = new POSLinkSemi();
    final Terminal terminal = new Terminal();

    public static POSLinkSemi getInstance() {
        return instance;
    }

    public Terminal getTerminal(Context context, CommunicationSetting setting) {
        return setting == null ? null : terminal;
    }
}
