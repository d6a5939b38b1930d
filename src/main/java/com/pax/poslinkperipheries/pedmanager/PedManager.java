/*
 * Keeps one lazily created, shared manager whose key listener is built from the context given on
 * first use. It forwards PIN-pad key layouts to that listener, either as a map from key codes to
 * existing views or as a list of key positions and sizes. The lock flag is passed through
 * unchanged. The nested value class and enum describe the keys in those layouts.
 */
package com.pax.poslinkperipheries.pedmanager;

import android.content.Context;
import android.view.View;

import com.pax.poslinkperipheries.internal.PedKeyListener;
import com.pax.poslinkperipheries.internal.PedKeyboardLayout;

import java.util.List;
import java.util.Map;

/**
 * set PedKeyboardLayout
 */
public class PedManager {

    /**
     * Set by getInstance on its first call; only that call's context is used, and the context
     * passed on later calls is ignored.
     */
    public static PedManager instance;
    public PedKeyListener keyboardLayout;

    /**
     * Public, so callers can still build managers of their own beside the shared one, each with
     * its own listener.
     */
    public PedManager(Context context) {
        keyboardLayout = new PedKeyboardLayout(context);
    }

    /**
     * Synchronized so that two threads calling this for the first time at once cannot create two
     * managers.
     */
    public static synchronized PedManager getInstance(Context context) {
        if (instance == null) {
            instance = new PedManager(context);
        }
        return instance;
    }

    /**
     * Both overloads only delegate; the listener alone decides how the views or key descriptions
     * and the lock flag are applied.
     */
    public void setPedKeyBoardLayout(boolean lock, Map<KeyCode, View> map) {
        keyboardLayout.onKeyViews(lock, map);
    }

    public void setPedKeyBoardLayout(boolean lock, List<PedKeyInfo> pedKeys) {
        keyboardLayout.onKeyList(lock, pedKeys);
    }

    /**
     * Mutable description of one key's placement; the constructor takes keyCode, offsetX, offsetY,
     * width, height in that order, which differs from the field order, so check argument positions
     * when calling it.
     */
    public static class PedKeyInfo {
        public int height;
        public int width;
        public KeyCode keyCode;
        public int offsetX;
        public int offsetY;

        public PedKeyInfo( KeyCode keyCode, int offsetX, int offsetY, int width, int height) {
            this.height = height;
            this.width = width;
            this.keyCode = keyCode;
            this.offsetX = offsetX;
            this.offsetY = offsetY;
        }

        public int getHeight() {
            return height;
        }

        public KeyCode getKeyCode() {
            return keyCode;
        }

        public int getOffsetX() {
            return offsetX;
        }

        public int getOffsetY() {
            return offsetY;
        }

        public int getWidth() {
            return width;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public void setKeyCode(KeyCode keyCode) {
            this.keyCode = keyCode;
        }

        public void setOffsetX(int offsetX) {
            this.offsetX = offsetX;
        }

        public void setOffsetY(int offsetY) {
            this.offsetY = offsetY;
        }

        public void setWidth(int width) {
            this.width = width;
        }
    }


    /**
     * Thirteen keys: the digits 0 to 9 plus enter, clear and cancel.
     */
    public enum KeyCode {
        KEYCODE_0,
        KEYCODE_1,
        KEYCODE_2,
        KEYCODE_3,
        KEYCODE_4,
        KEYCODE_5,
        KEYCODE_6,
        KEYCODE_7,
        KEYCODE_8,
        KEYCODE_9,
        KEYCODE_ENTER,
        KEYCODE_CLEAR,
        KEYCODE_CANCEL,
        ;

        KeyCode() {
        }
    }
}
