/*
 * Callback that receives the PED key layout with an enable flag. The layout comes either as a map
 * from key code to view or as a list of key info.
 */
package com.pax.poslinkperipheries.internal;

import android.view.View;

import com.pax.poslinkperipheries.pedmanager.PedManager;

import java.util.List;
import java.util.Map;

public interface PedKeyListener {

    void onKeyViews(boolean enable, Map<PedManager.KeyCode, View> viewMap);

    void onKeyList(boolean enable, List<PedManager.PedKeyInfo> keyList);
}
