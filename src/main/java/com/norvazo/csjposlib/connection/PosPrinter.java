/*
 * Wraps one printer link behind integer result codes. A connectLib overload opens an IP, Bluetooth
 * or USB link through PrinterConnector, chooses a DisplayDriver implementation from the
 * connector's series type, and stores it in the printer field that every other instance method
 * reads. Each print, feed, page-mode and setting method checks that field first, then delegates to
 * the driver. Most of them return 1002 when nothing is connected, convert a thrown
 * PrinterException through mapErrorCode, and turn any other exception into 1104. The expected
 * order is setContext (needed for the USB and search paths), an optional setEncoding, connectLib,
 * the print calls, then disconnectLib. printTextLocalFont has its own logic: it renders text into
 * a bitmap with Android text layout and then hands that bitmap to the driver.
 */
package com.norvazo.csjposlib.connection;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.hardware.usb.UsbDevice;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.Log;

import com.norvazo.csjposlib.model.TextBitmapSettings;
import com.norvazo.csjposlib.common.error.PrinterException;
import com.norvazo.csjposlib.discovery.PrinterSearchResult;
import com.norvazo.csjposlib.discovery.PrinterSearcher;
import com.norvazo.sdk.CitizenPrinterInfo;

import java.nio.charset.Charset;
import java.util.SortedMap;

public class PosPrinter {

    /**
     * Returned unchanged by getVersionName and getVersionCode; nothing else reads them.
     */
    private static String versionName = "2.04";
    private static int versionCode = 204;

    /**
     * Snapshot of the runtime's charsets, taken once when the class loads. setEncoding checks a
     * requested name against the canonical names and aliases in this map.
     */
    private static SortedMap<String, Charset> charsets = Charset.availableCharsets();

    /**
     * defaultPort is supplied by the two-argument connectLib. minTimeout is the floor the
     * four-argument connectLib clamps smaller timeouts up to.
     */
    private static int defaultPort = 9100;
    private static int minTimeout = 1000;

    /**
     * The three-argument connectLib picks a default from these by type: shortTimeout for type 0,
     * longTimeout for types 1 and 2. Both USB paths always use usbTimeout, whatever timeout the
     * caller passed.
     */
    private int shortTimeout = 4000;
    private int longTimeout = 8000;
    private int usbTimeout = 8000;

    /**
     * Null until setContext succeeds. It is handed as is to the connector for USB and to every
     * PrinterSearcher.
     */
    private Context context = null;
    /**
     * Non-null means connected. Only a successful connectLib assigns it, and it is cleared only
     * when the driver's disconnect returns 0.
     */
    private DisplayDriver printer;
    /**
     * Filled by connect failures with the exception message; getLastError returns it once and then
     * resets it.
     */
    private String lastError = "";
    /**
     * Passed to each driver's constructor, so an encoding set before connecting takes effect as
     * soon as the driver is created.
     */
    private String encoding = "";

    /**
     * A null context is rejected with 1101, and the previously stored context is kept.
     */
    public int setContext(Context context) {
        if (context == null) {
            return 1101;
        }
        this.context = context;
        return 0;
    }

    /**
     * USB connect to a given device. Only type 3 is handled; any other type yields 1101 without
     * opening anything. When a driver already exists, the method returns 1001 and leaves the
     * current connection alone.
     */
    public int connectLib(int type, UsbDevice device) {
        lastError = "";
        try {
            if (printer != null)
                return 1001;

            int resultCode;
            // A fresh connector is built for every attempt. If the attempt fails, no driver is
            // created and the connector is simply dropped.
            PrinterConnector connector = new PrinterConnector((byte) 1);
            switch (type) {
                case 3:
                    try {
                        resultCode = connector.connectUsb(context, device, usbTimeout);
                    } catch (PrinterException e) {
                        // Detail code 60001 becomes 1004, 60003 becomes 1005, and any other detail
                        // becomes 1003. The message is also stored for getLastError.
                        resultCode = e.getDetailCode() == 60001 ? 1004 : e.getDetailCode() == 60003 ? 1005 : 1003;
                        Log.e("CSJPOSLib", e.getMessage() + " (" + e.getErrorCode() + "," + e.getDetailCode() + ")");
                        lastError = e.getMessage();
                    }
                    break;

                default:
                    resultCode = 1101;
                    break;
            }

            if (resultCode == 0) {
                // A series type of 2 selects AltPrinterDriver; every other value selects
                // StandardPrinterDriver. Both receive the current encoding and the same connector.
                printer = (connector.seriesType == 2) ? new AltPrinterDriver(encoding, connector): new StandardPrinterDriver(encoding, connector);
                try {
                    // Initialisation runs first, then the initial settings. If either step throws,
                    // disconnectLib releases the driver just assigned and the caller gets 1003,
                    // even though the link itself had opened.
                    printer.initPrinter();
                    printer.applyInitialSettings();
                } catch (PrinterException e) {
                    disconnectLib();
                    return 1003;
                }
            }
            return resultCode;
        } catch (Exception e) {
            // Any other failure, including one from a driver constructor, is logged and kept in
            // lastError as e.toString(). The method then calls disconnectLib to release a driver
            // that may already have been assigned, and returns 1104.
            Log.e("CSJPOSLib", e.toString());
            lastError = e.toString();
            disconnectLib();
            return 1104;
        }
    }

    /**
     * Uses defaultPort (9100), so the caller only supplies type and address.
     */
    public int connectLib(int type, String address) {
        return connectLib(type, address, defaultPort);
    }

    /**
     * Chooses a timeout from the type and passes it on. For example, type 0 gets 4000 and type 2
     * gets 8000; unknown types also get 8000 and later fail with 1101 in the four-argument
     * overload.
     */
    public int connectLib(int type, String address, int port) {
        int timeout;
        switch (type) {
            case 0:
                timeout = shortTimeout;
                break;
            case 1:
            case 2:
                timeout = longTimeout;
                break;
            case 3:
                timeout = usbTimeout;
                break;
            default:
                timeout = 8000;
                break;
        }
        return connectLib(type, address, port, timeout);
    }

    /**
     * Main connect path for IP (type 0), Bluetooth (types 1 and 2) and USB (type 3). It returns
     * 1001 if already connected and 1101 for any other type. Failures are reported the same way as
     * in the UsbDevice overload.
     */
    public int connectLib(int type, String address, int port, int timeout) {
        lastError = "";
        try {
            if (printer != null) {
                return 1001;
            }

            int resultCode;
            PrinterConnector connector = new PrinterConnector((byte) 1);
            // A timeout below minTimeout is raised to it: 500 becomes 1000, while 1000 and larger
            // values pass through unchanged.
            if (timeout < minTimeout) {
                timeout = minTimeout;
            }
            switch (type) {
                case 0:
                    try {
                        resultCode = connector.connectIp(address, port, timeout);
                    } catch (PrinterException e) {
                        resultCode = e.getDetailCode() == 60001 ? 1004 : e.getDetailCode() == 60003 ? 1005 : 1003;
                        Log.e("CSJPOSLib", e.getMessage() + " (" + e.getErrorCode() + "," + e.getDetailCode() + ")");
                        lastError = e.getMessage();
                    }
                    break;

                case 2:
                    try {
                        // Types 1 and 2 both call connectBluetooth with the same address and
                        // timeout. The only difference is the boolean passed: true here for type
                        // 2, false for type 1.
                        resultCode = connector.connectBluetooth(address, true, timeout);
                    } catch (PrinterException e) {
                        resultCode = e.getDetailCode() == 60001 ? 1004 : e.getDetailCode() == 60003 ? 1005 : 1003;
                        Log.e("CSJPOSLib", e.getMessage() + " (" + e.getErrorCode() + "," + e.getDetailCode() + ")");
                        lastError = e.getMessage();
                    }
                    break;

                case 3:
                    try {
                        // USB in this overload ignores address, port and timeout. It passes a null
                        // device and usbTimeout, and relies on context having been set through
                        // setContext.
                        resultCode = connector.connectUsb(context, null, usbTimeout);
                    } catch (PrinterException e) {
                        resultCode = e.getDetailCode() == 60001 ? 1004 : e.getDetailCode() == 60003 ? 1005 : 1003;
                        Log.e("CSJPOSLib", e.getMessage() + " (" + e.getErrorCode() + "," + e.getDetailCode() + ")");
                        lastError = e.getMessage();
                    }
                    break;
                case 1:
                    try {
                        resultCode = connector.connectBluetooth(address, false, timeout);

                    } catch (PrinterException e) {
                       resultCode= e.getDetailCode() == 60001 ? 1004 : e.getDetailCode() == 60003 ? 1005 : 1003;
                        Log.e("CSJPOSLib", e.getMessage() + " (" + e.getErrorCode() + "," + e.getDetailCode() + ")");
                        lastError = e.getMessage();

                    }
                    break;
                default:
                    resultCode = 1101;
                    break;

            }
            if (resultCode == 0) {
                // Driver selection and initialisation follow exactly the same rules as the
                // UsbDevice overload: series type 2 gives AltPrinterDriver, and an init failure
                // disconnects and returns 1003.
                this.printer = connector.seriesType==2?new AltPrinterDriver(this.encoding, connector):new StandardPrinterDriver(this.encoding, connector);

                try {
                    this.printer.initPrinter();
                    this.printer.applyInitialSettings();

                } catch (PrinterException e) {
                    disconnectLib();
                    return 1003;
                }
            }
            return  resultCode;
        }
        catch (Exception e)
        {
            Log.e("CSJPOSLib", e.toString());
            this.lastError = e.toString();
            disconnectLib();
            return 1104;
        }
    }

    /**
     * Returns 1002 when not connected. Otherwise the driver's result is passed through unchanged,
     * with no exception mapping.
     */
    public int printerCheck()
    {
        return this.printer!=null?
                this.printer.printerCheck():1002;
    }

    /**
     * Returns 1002 when nothing is connected. The field is cleared only when the driver returns 0,
     * so a failed disconnect keeps the driver in place and later connect attempts still get 1001.
     * If disconnect throws, the error is logged and the initial 1002 is returned.
     */
    public int disconnectLib()
    {
            int rc= 1002;
        try {
            if (this.printer != null) {
                rc = this.printer.disconnect();
            }

            if (rc == 0) {
                this.printer = null;
            }
            return rc;
        } catch (Exception e) {
            Log.e("CSJPOSLib", e.toString());
        }
        return rc;
    }

    /**
     * Sends the bytes to the driver without inspecting them. The driver's own result is returned
     * as is.
     */
    public int writeData(byte[] data) {
        try {
            DisplayDriver displayDriver = this.printer;
            return displayDriver != null ? displayDriver.writeData(data) : 1002;
        } catch (PrinterException e) {
            return mapErrorCode(e.getErrorCode(), e.getDetailCode());
        } catch (Exception e2) {
            return 1104;
        }
    }

    /**
     * resultCode must be non-null with at least one element, because it is written before the try
     * block; a null or empty array throws to the caller. On every failure the returned array is
     * empty and resultCode[0] holds the reason.
     */
    public byte[] readData(int expectedCount, int[] resultCode) {
        resultCode[0] = 0;
        byte[] data = new byte[0];
        try {
            DisplayDriver displayDriver = this.printer;
            if (displayDriver != null) {
                data = displayDriver.readBytes(expectedCount);
            } else {
                resultCode[0] = 1002;
            }
            return data;
        } catch (PrinterException e) {
            resultCode[0] = mapErrorCode(e.getErrorCode(), e.getDetailCode());
            return data;
        } catch (Exception e2) {
            resultCode[0] = 1104;
            return data;
        }
    }
    /**
     * Renders the text itself into a bitmap using the given Typeface, size, attribute bits and
     * scale percentages, then prints that bitmap at width -11 as 1-bit dithered image. Each input
     * line becomes one row. The bitmap is as wide as the widest line and as tall as the sum of the
     * row heights.
     */
    public int printTextLocalFont(String strPrintData, int alignment, Typeface font, int fontSize, int fontTextAttribute, int fontTextScaleWidth, int fontTextScaleHeight)
    {
        try {
            String str = strPrintData;
            Typeface font2 = font;
            if (this.printer != null) {
                int rc;
                // Null or empty text is rejected with 1101 before any other argument is checked.
                if (str == null || strPrintData.length() <= 0) {
                    return 1101;
                } else if ((alignment == 0 || 1 == alignment || 2 == alignment) && fontSize >= 0 && (fontTextAttribute == 0 || 8 == (fontTextAttribute & 8) || 16 == (fontTextAttribute & 16) || 128 == (fontTextAttribute & 128) || 256 == (fontTextAttribute & 256) || 512 == (fontTextAttribute & 512))) {
                    // Getting here requires alignment 0, 1 or 2, fontSize of at least 0, and an
                    // attribute that is 0 or has at least one of bits 8, 16, 128, 256 or 512.
                    // Other bits alongside are ignored: 12 passes because bit 8 is set, while 4
                    // alone returns 1101. Both scales must then lie in 1..1000.
                    if (fontTextScaleWidth <= 0 || fontTextScaleWidth > 1000) {
                        return 1101;
                    } else if (fontTextScaleHeight <= 0 || fontTextScaleHeight > 1000) {
                        return  1101;
                    } else {
                        TextBitmapSettings settings = new TextBitmapSettings();
                        settings.alignment = alignment;
                        settings.fontSize = fontSize;
                        settings.typeface = font2;
                        settings.attribute = fontTextAttribute;
                        settings.scaleWidth = fontTextScaleWidth;
                        settings.scaleHeight = fontTextScaleHeight;
                        // The driver's current line spacing becomes the minimum height of each
                        // rendered row.
                        settings.lineSpacing = this.printer.getRecLineSpacing();
                        // Bits 8, 16, 128, 256 and 512 select bold, reversed colours, underline,
                        // italic and strike-through. Each bit is tested on its own, so any
                        // combination is allowed.
                        boolean boldText = (settings.attribute & 8) != 0;
                        boolean reverseText = (settings.attribute & 16) != 0;
                        boolean underlineText = (settings.attribute & 128) != 0;
                        boolean italicText = (settings.attribute & 256) != 0;
                        boolean strikethroughText = (settings.attribute & 512) != 0;
                        if (str == null || strPrintData.length() == 0) {
                            settings.bitmap = null;
                            rc = 1101;
                        } else {
                            int reverseTextColor;
                            // Point size is converted to pixels at settings.dpi and then
                            // multiplied by the height percentage. For example, fontSize 12 at a
                            // dpi of 180 with scaleHeight 200 gives 12*180/72 = 30, times 2 = 60
                            // px.
                            float textSizePx = ((((float) settings.fontSize) * settings.dpi) / 72.0f) * (((float) settings.scaleHeight) / 100.0f);
                            // Width is expressed relative to height, because the height scale is
                            // already built into the text size. With scaleWidth 100 and
                            // scaleHeight 200, scaleX is 0.5, which cancels the doubled size
                            // horizontally and gives glyphs of normal width but double height.
                            float scaleX = ((float) settings.scaleWidth) / ((float) settings.scaleHeight);
                            // Android ARGB ints: -16777216 is opaque black and -1 is opaque white.
                            // Text starts black on white.
                            int textColor = -16777216;
                            int backColor = -1;
                            // Reversed text swaps the colours, giving white glyphs on black line
                            // backgrounds.
                            if (reverseText) {
                                textColor = -1;
                                backColor = -16777216;
                            }
                            // One TextPaint is configured here and reused for measuring and
                            // drawing, so both passes below see identical metrics.
                            TextPaint textPaint = new TextPaint(65);
                            textPaint.setStyle(Paint.Style.FILL);
                            textPaint.setColor(textColor);
                            textPaint.setTextScaleX(scaleX);
                            if (settings.typeface != null) {
                                textPaint.setTypeface(settings.typeface);
                            }
                            textPaint.setFakeBoldText(boldText);
                            textPaint.setUnderlineText(underlineText);
                            if (italicText) {
                                reverseTextColor = backColor;
                                // The -0.25 skew slants glyphs to the right, so the last glyph
                                // overhangs its measured width. The italic extra computed below
                                // reserves room for that overhang. reverseTextColor gets backColor
                                // in both branches; it is later used to fill each line's
                                // background rectangle.
                                textPaint.setTextSkewX(-0.25f);
                            } else {
                                reverseTextColor = backColor;
                                textPaint.setTextSkewX(0.0f);
                            }
                            textPaint.setStrikeThruText(strikethroughText);
                            textPaint.setTextSize(textSizePx);
                            // A limit of 0 drops trailing empty strings, so "a\n\nb\n" gives ["a",
                            // "", "b"]. Text made only of newlines gives an empty array, which is
                            // replaced by one space so the bitmap still has a row.
                            String[] aryText = strPrintData.split("\n", 0);
                            if (aryText.length == 0) {
                                aryText = new String[]{" "};
                            }
                            // The first pass only measures, to size the bitmap. Inside the loop
                            // endPos holds the line index. startPos is borrowed as a character
                            // count while trailing blanks are stripped, then restored from endPos
                            // before the line is measured.
                            int startPos = 0;
                            float textHeight = 0.0f;
                            float imgWidth = 0.0f;
                            while (true) {
                                int endPos = startPos;
                                if (endPos >= aryText.length) {
                                    break;
                                }
                                char[] char_buf = aryText[endPos].toCharArray();
                                startPos = char_buf.length;
                                // strip trailing control characters, spaces and ideographic spaces
                                while (startPos > 0) {
                                    int startPos2 = startPos - 1;
                                    if (char_buf[startPos2] > ' ' && char_buf[startPos2] != 12288) {
                                        break;
                                    }
                                    startPos = startPos2;
                                }
                                // Trailing blanks are cut off so they do not widen the image. A
                                // line that becomes empty is set to a single space, so blank lines
                                // still take up a full row.
                                aryText[endPos] = aryText[endPos].substring(0, startPos);
                                if (aryText[endPos].length() == 0) {
                                    aryText[endPos] = " ";
                                }
                                startPos = endPos;
                                float baseTextWidth = textPaint.measureText(aryText[endPos]);
                                float italicExtra = 0.0f;
                                if (italicText) {
                                    // Extra width for the italic overhang is a quarter of the last
                                    // character's width, scaled by height over width. For example,
                                    // a last glyph 20 px wide at scales 100/100 adds 5 px; at
                                    // height 200 and width 100 it adds 10 px.
                                    italicExtra = (((textPaint.measureText(aryText[endPos].substring(aryText[endPos].length() - 1)) * 0.25f) * ((float) settings.scaleHeight)) / ((float) settings.scaleWidth)) + 0.0f;
                                }
                                endPos = startPos;
                                // The layout width is the ceiling of the measured width plus the
                                // overhang, so the line does not wrap. The layout is used here
                                // only to read its height.
                                StaticLayout staticLayout = new StaticLayout(aryText[startPos], textPaint, (int) Math.ceil((double) (baseTextWidth + italicExtra)), Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, false);
                                float textHeight1 = (float) staticLayout.getHeight();
                                float minLineHeight = settings.lineSpacing;
                                // Each row uses the larger of the layout height and the line
                                // spacing. With spacing 30 and a layout height of 24, three lines
                                // make textHeight 90.
                                if (textHeight1 < minLineHeight) {
                                    textHeight += minLineHeight;
                                } else {
                                    textHeight += textHeight1;
                                }
                                // The image width tracks the widest line including its italic
                                // overhang.
                                if (imgWidth < baseTextWidth + italicExtra) {
                                    imgWidth = baseTextWidth + italicExtra;
                                }
                                startPos = endPos + 1;
                            }
                            // Both dimensions are rounded up, so 199.2 by 90.0 becomes a 200 by 90
                            // bitmap. RGB_565 has no alpha channel, so every pixel is opaque.
                            settings.bitmap = Bitmap.createBitmap((int) Math.ceil((double) imgWidth), (int) Math.ceil((double) textHeight), Bitmap.Config.RGB_565);
                            Canvas canvas = new Canvas(settings.bitmap);
                            // The whole bitmap is painted white first. The same Paint is then
                            // switched to the background colour used for each line's rectangle.
                            Paint paint = new Paint(65);
                            paint.setStyle(Paint.Style.FILL);
                            paint.setColor(-1);
                            canvas.drawPaint(paint);
                            paint.setColor(reverseTextColor);
                            float y = 0.0f;
                            float x = 0.0f;
                            int startPos4 = 0;
                            // The second pass repeats the measurement for each line. Here the
                            // italic overhang is added into baseTextWidth2, so the background
                            // rectangle and the layout include it.
                            while (startPos4 < aryText.length) {
                                float baseTextWidth2 = textPaint.measureText(aryText[startPos4]);
                                float italicExtra2 = 0.0f;
                                if (italicText) {
                                    italicExtra2 = (((textPaint.measureText(aryText[startPos4].substring(aryText[startPos4].length() - 1)) * 0.25f) * ((float) settings.scaleHeight)) / ((float) settings.scaleWidth)) + 0.0f;
                                    baseTextWidth2 += italicExtra2;
                                }
                                StaticLayout staticLayout2 = new StaticLayout(aryText[startPos4], textPaint, (int) Math.ceil((double) baseTextWidth2), Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, false);
                                float textHeight2 = (float) staticLayout2.getHeight();
                                // Alignment 0 leaves x at 0 for every line; 1 centres and 2
                                // right-aligns within imgWidth. For example, imgWidth 200 and a
                                // 120 px line with no italic give x = 40 when centred and x = 80
                                // when right-aligned.
                                if (1 == alignment) {
                                    x = ((imgWidth - italicExtra2) - baseTextWidth2) / 2.0f;
                                } else if (2 == alignment) {
                                    x = (imgWidth - italicExtra2) - baseTextWidth2;
                                }
                                // The canvas is shifted to the line's origin and shifted back
                                // after drawing, so each StaticLayout draws at (0,0) in its own
                                // row without moving later rows.
                                canvas.translate(x, y);
                                canvas.drawRect(0.0f, 0.0f, baseTextWidth2, textHeight2, paint);
                                staticLayout2.draw(canvas);
                                canvas.translate(-x, -y);
                                // The advance uses the same rule as the first pass, so the rows
                                // land exactly inside the height computed earlier.
                                float minLineHeight2 = settings.lineSpacing;
                                if (textHeight2 < minLineHeight2) {
                                    y += minLineHeight2;
                                } else {
                                    y += textHeight2;
                                }
                                startPos4++;
                            }
                            canvas.save();
                            canvas.restore();
                            rc = 0;
                        }
                        if (rc != 0) {
                            return rc;
                        }
                        // Alignment has already been limited to 0..2, so mapScaleMode returns -1,
                        // -2 or -3 here and the 1101 branch is not reached from this path.
                        int nPrintModeParam = mapScaleMode(alignment);
                        if (nPrintModeParam == 1101) {
                            return nPrintModeParam;
                        }
                        // The rendered image is printed at width -11 as 1-bit data with dithering
                        // on, the same defaults that printBitmapLib uses for mode 0.
                        this.printer.printBitmap(settings.bitmap, -11, nPrintModeParam, 1, true);
                        return 0;
                    }
                } else {
                    return 1101;
                }
            } else {
                return 1002;
            }
        } catch (PrinterException e) {
            return mapErrorCode(e.getErrorCode(), e.getDetailCode());
        } catch (Exception e2) {
            return 1104;
        }
    }

    /**
     * Clears the driver's page area. Returns 0 on success and 1002 when not connected.
     */
    public int clearPrintArea()
    {
        try  {
            if (this.printer != null) {
                this.printer.clearPageArea();
                return 0;
            }
            return 1002;
        }
        catch (PrinterException ex) {
            int er1 = ex.getErrorCode(), er2 = ex.getDetailCode();
            return mapErrorCode(er1, er2);
        }
        catch (Exception ex) {
            return  1104;
        }
    }

    /**
     * Clears the driver's output buffer. Failures are converted the same way as in the print
     * methods.
     */
    public int clearOutput()
    {
        try  {
            if (this.printer != null) {
                this.printer.clearOutputBuffer();
                return 0;
            }
            return 1002;
        }
        catch (PrinterException ex) {
            int er1 = ex.getErrorCode(), er2 = ex.getDetailCode();
            return mapErrorCode(er1, er2);
        }
        catch (Exception ex) {
            return  1104;
        }
    }

    /**
     * Modes -1 to -4 select fixed sequences; any other mode must lie in 0..100, so 101 or -5
     * returns 1101. This check runs before the connection check, so a bad mode gives 1101 even
     * when disconnected.
     */
    public int cutPaper(int nMode)
    {
        switch (nMode)
        {
            case -1:
            case -2:
            case -3:
            case -4:
                break;

            default:
                if(nMode<0 || 100<nMode) return 1101;
        }

        try  {
            if(this.printer==null) return 1002;

            // The negative modes send fixed escape strings through printRawText, the same path
            // printNormal uses. Modes 0..100 go to the driver's cut method.
            if(nMode == -1)
            {
                String sHex = new String("\u001b|P");
                this.printer.printRawText(sHex);

            }
            else if(nMode == -2)
            {
                String sHex = new String("\u001b|90P");
                this.printer.printRawText(sHex);

            }
            else if(nMode == -3)
            {
                String sHex = new String("\u001b|fP");
                this.printer.printRawText(sHex);

            }
            else {
                if(nMode == -4)
                    this.printer.printRawText(new String("\u001b|90fP"));

                else

                    this.printer.cut(nMode);
            }
            return 0;
        }
        catch (PrinterException ex) {
            int er1 = ex.getErrorCode(), er2 = ex.getDetailCode();
            return mapErrorCode(er1, er2);
        }
        catch (Exception ex) {

            return  1104;
        }
    }
    /**
     * Keeps -11, turns any other negative value into 1101, and returns non-negative values
     * unchanged: 384 stays 384 and -1 becomes 1101. The callers apply it to width or threshold
     * arguments.
     */
    private static int validateAlignment(int n)
    {
        switch (n)
        {
            case -11:
                break;
            default:
                if(n<0) n = 1101;
        }

        return n;
    }

    /**
     * Maps 0, 1 and 2 to -1, -2 and -3, and other negative values to 1101. Positive values above 2
     * pass through unchanged, so 5 stays 5.
     */
    private static int mapPrintMode(int n)
    {
        switch (n)
        {
            case 0:
                n = -1;
                break;
            case 1:
                n = -2;
                break;
            case 2:
                n = -3;
                break;
            default:
                if(n<0) n = 1101;
        }

        return n;
    }

    /**
     * Same mapping as mapPrintMode. The callers use it to turn an alignment argument into the
     * driver's print-mode value.
     */
    private static int mapScaleMode(int n)
    {
        switch (n)
        {
            case 0:
                n = -1;
                break;
            case 1:
                n = -2;
                break;
            case 2:
                n = -3;
                break;
            default:
                if(n<0) n = 1101;
        }

        return n;
    }

    /**
     * The driver validates the arguments and returns its own code, which is passed through on
     * success.
     */
    public int printText(String string, int align, int attr, int scaleSize)
    {
        try  {
            return this.printer!=null?this.printer.printText(string, align, attr, scaleSize):1002;
        }
        catch (PrinterException ex) {
            int er1 = ex.getErrorCode(), er2 = ex.getDetailCode();
            return mapErrorCode(er1, er2);
        }
        catch (Exception ex) {
            return  1104;
        }
    }

    /**
     * Pass-through to the driver. Unlike the bitmap methods, it does no argument checks here.
     */
    public int printPaddingText(String string, int width, int leftPadding, int align, int attr)
    {
        try {
            return this.printer!=null?this.printer.printPaddingText(string, width, leftPadding, align, attr):1002;
        }
        catch (PrinterException ex) {
            int er1 = ex.getErrorCode(), er2 = ex.getDetailCode();
            return mapErrorCode(er1, er2);
        }
        catch (Exception ex) {
            return  1104;
        }
    }

    /**
     * Validates in a fixed order: symbology, then printMode, then HRIPos. The first invalid
     * argument returns 1101, and only then is the driver called.
     */
    public int printBarCode(String code, int symbology, int width, int height, int printMode, int HRIPos)
    {
        try {
            if(this.printer!=null)
            {
                int n;
                // Translates public symbology numbers to driver numbers. 105 and 106 merge into
                // 103 and 104, 107 to 111 each shift down by one, 112 becomes 123, and 101, 102,
                // 131, 132, 135 and 136 stay the same. Anything else is rejected.
                switch (symbology)
                {
                    case 101:
                        n = 101;
                        break ;

                    case 102:
                        n = 102;
                        break;

                    case 103:
                    case 105:
                        n = 103;
                        break;

                    case 104:
                    case 106:
                        n = 104;
                        break;

                    case 107:
                        n = 106;
                        break;

                    case 108:
                        n = 107;
                        break;

                    case 109:
                        n = 108;
                        break;

                    case 111:
                        n = 110;
                        break;

                    case 112:
                        n = 123;
                        break;

                    case 110:
                        n = 109;
                        break;

                    case 131:
                        n = 131;
                        break;

                    case 132:
                        n = 132;
                        break;

                    case 135:
                        n = 135;
                        break;

                    case 136:
                        n = 136;
                        break;

                    default:
                        n = 1101;
                        break;
                }

                if(n == 1101)
                    return n;

                int nPrintMode = mapPrintMode(printMode);

                if(nPrintMode == 1101)
                    return nPrintMode;

                int nHRIPos;
                // HRIPos 0, 1 and 2 map to -11, -12 and -13; any other value is rejected with
                // 1101.
                switch (HRIPos)
                {
                    case 0:
                        nHRIPos = -11;
                        break;
                    case 1:
                        nHRIPos = -12;
                        break;
                    case 2:
                        nHRIPos = -13;
                        break;
                    default:
                        nHRIPos = 1101;
                        break;
                }

                if(nHRIPos == 1101)
                    return nHRIPos;

                this.printer.printBarCodeSymbol(code, n, width, height, nPrintMode, nHRIPos);

                return 0;
            }
            else {
                return 1002;
            }
        }
        catch (PrinterException ex) {
            int er1 = ex.getErrorCode(), er2 = ex.getDetailCode();
            return mapErrorCode(er1, er2);
        }
        catch (Exception e) {
            return 1104;
        }
    }

    /**
     * The segments argument goes through mapPrintMode and is checked before the symbology. Only
     * 133, 134 and 137 are accepted as symbologies.
     */
    public int printGS1DataBarStacked(String code, int symbology, int width, int height, int segments)
    {
        try {
            if(this.printer!=null)
            {
                int nPrintMode = mapPrintMode(segments);
                if(nPrintMode == 1101)
                    return nPrintMode;

                int nSymbology;
                switch (symbology)
                {
                    case 133:
                        nSymbology = 133;
                        break;
                    case 134:
                        nSymbology = 134;
                        break;
                    case 137:
                        nSymbology = 137;
                        break;
                    default:
                        nSymbology = 1101;
                        break;
                }

                if(nSymbology == 1101)
                    return 1101;

                this.printer.printGS1DataBar(code, nSymbology, width, height, nPrintMode);
                return 0;
            }
            else {
                return  1002;
            }
        }
        catch (PrinterException ex) {
            int er1 = ex.getErrorCode(), er2 = ex.getDetailCode();
            return mapErrorCode(er1, er2);
        }
        catch (Exception ex) {
            return  1104;
        }
    }

    /**
     * Only printMode is validated here. errorCorrection and size go to the driver unchanged.
     */
    public int printQRCode(String code, int errorCorrection, int size, int printMode)
    {
        try {
            if(this.printer !=null)
            {
                int nPrintMode = mapPrintMode(printMode);
                if(nPrintMode == 1101)
                    return nPrintMode;

                this.printer.printQRCodeSymbol(code, errorCorrection, size, nPrintMode);
                return 0;
            }
            else {
                return  1002;
            }
        }
        catch (PrinterException ex) {
            int er1 = ex.getErrorCode(), er2 = ex.getDetailCode();
            return mapErrorCode(er1, er2);
        }
        catch (Exception ex) {
            return  1104;
        }
    }

    /**
     * Only printMode is validated here. The dimensions and securityLevel go to the driver
     * unchanged.
     */
    public int printPDF417(String code, int column, int row, int width, int height, int securityLevel, int printMode)
    {
        try {
            if(this.printer !=null)
            {
                int nPrintMode = mapPrintMode(printMode);
                if(nPrintMode == 1101)
                    return nPrintMode;

                this.printer.printPDF417Symbol(code, column, row, width, height, securityLevel, nPrintMode);
                return 0;
            }
            else {
                return  1002;
            }
        }
        catch (PrinterException ex) {
            int er1 = ex.getErrorCode(), er2 = ex.getDetailCode();
            return mapErrorCode(er1, er2);
        }
        catch (Exception ex) {
            return  1104;
        }
    }

    /**
     * Shorthand overloads using width -11 and mode 0, which means dithering on and a depth of 0,
     * giving 1 bit.
     */
    public int printBitmapLib(Bitmap bitmap, int align)
    {
        return printBitmapLib(bitmap, -11, align, 0);
    }

    public int printBitmapLib(Bitmap bitmap, int width, int align)
    {
        return printBitmapLib(bitmap, width, align, 0);
    }

    /**
     * Width is checked by validateAlignment and alignment by mapScaleMode. mode packs the
     * dithering switch and the bit depth.
     */
    public int printBitmapLib(Bitmap bitmap, int width, int align, int mode)
    {
        try {
            if(this.printer!=null) {
                int nWidth = validateAlignment(width);
                if(nWidth == 1101)
                    return  nWidth;

                int nPrintMode = mapScaleMode(align);
                if(nPrintMode == 1101)
                    return nPrintMode;

                // upper nibble 0x20 turns dithering off, lower nibble selects the bit depth
                boolean dither = (mode & 240) != 32;
                int depth = mode & 15;
                // Only depths 8 and 2 are kept; every other depth prints 1 bit. For example, mode
                // 0x28 gives dithering off at 8 bits, and mode 3 gives dithering on at 1 bit.
                int bits = depth == 8 ? 8 : depth == 2 ? 2 : 1;

                this.printer.printBitmap(bitmap, width, nPrintMode, bits, dither);
                return 0;
            }
            else {
                return 1002;
            }
        }
        catch (PrinterException ex) {
            int er1= ex.getErrorCode(), er2= ex.getDetailCode();
            return  mapErrorCode(er1, er2);
        }
        catch (Exception ex) {
            return  1104;
        }
    }

    public int printBitmapLib(byte[] imageBytes, int align)
    {
        return printBitmapLib(imageBytes, -11, align, 0);
    }

    public int printBitmapLib(byte[] imageBytes, int width, int align)
    {
        return printBitmapLib(imageBytes, width, align, 0);
    }

    /**
     * Same checks as the Bitmap overload, but the depth is chosen by testing single bits in
     * priority order 1, 2, then 8. So bright 10 gives 2 bits here where the Bitmap and file
     * overloads give 1, and bright 9 gives 1.
     */
    public int printBitmapLib(byte[] imageBytes, int width, int align, int bright )
    {
        try {
            if(this.printer!=null) {
                int nWidth = validateAlignment(width);

                if(nWidth == 1101)
                    return  nWidth;

                int nPrintMode = mapScaleMode(align);

                if(nPrintMode == 1101)
                    return nPrintMode;
                int bits;

                boolean dither = (bright & 240) != 32;

                if ((bright & 1) == 1) {
                    bits = 1;
                } else if ((bright & 2) == 2) {
                    bits = 2;
                } else {
                    bits = (bright & 8) == 8 ? 8 : 1;
                }

                this.printer.printBitmapData(imageBytes, width, nPrintMode, bits, dither);
                return 0;
            }
            else {
                return 1002;
            }
        }
        catch (PrinterException ex) {
            int er1= ex.getErrorCode(), er2= ex.getDetailCode();
            return  mapErrorCode(er1, er2);
        }
        catch (Exception ex) {
            return  1104;
        }

    }

    public int printBitmapLib(String imageFilePath, int align)
    {
        return printBitmapLib(imageFilePath, -11, align, 0);
    }

    public int printBitmapLib(String imageFilePath, int width, int align)
    {
        return printBitmapLib(imageFilePath, width, align, 0);
    }

    /**
     * Same decoding as the Bitmap overload: dithering is off only when the upper nibble is 0x20,
     * and the depth is 8, 2 or otherwise 1.
     */
    public int printBitmapLib(String imageFilePath, int width, int align, int bright)
    {
        try {
            if(this.printer!=null) {
                int nWidth = validateAlignment(width);
                if(nWidth == 1101)
                    return  nWidth;

                int nPrintMode = mapScaleMode(align);
                if(nPrintMode == 1101)
                    return nPrintMode;

                boolean dither = (bright & 240) != 32;
                int depth = bright & 15;
                int bits = depth == 8 ? 8 : depth == 2 ? 2 : 1;
                this.printer.printBitmapFile(imageFilePath, width, nPrintMode, bits, dither);

                return 0;
            }
            else {
                return 1002;
            }
        }
        catch (PrinterException ex) {
            int er1= ex.getErrorCode(), er2= ex.getDetailCode();
            return  mapErrorCode(er1, er2);
        }
        catch (Exception ex) {
            return  1104;
        }

    }

    /**
     * Forwards the map mode to the driver. Returns 0 on success and 1002 when not connected.
     */
    public int setMapMode(int nMapMode) {
        int resultCode;
        try {
            DisplayDriver displayDriver = this.printer;
            if (displayDriver != null) {
                displayDriver.applyMapMode(nMapMode);
                resultCode = 0;
            } else {
                resultCode = 1002;
            }
            return resultCode;
        } catch (PrinterException e) {
            return mapErrorCode(e.getErrorCode(), e.getDetailCode());
        } catch (Exception e2) {
            return 1104;
        }
    }

    /**
     * Returns 1 when not connected or on any failure, so a result of 1 can also mean an error.
     */
    public int getMapMode()
    {
        try  {
            return this.printer!=null?this.printer.getMapMode():1;
        }
        catch (PrinterException ex) {
            return 1;
        }
        catch (Exception ex)

        {
            return 1;
        }
    }

    /**
     * Also affects printTextLocalFont, which reads the spacing back as its minimum row height.
     */
    public int setRecLineSpacing(int nSpacingPoint) {
        try {
            if (this.printer != null) {
                this.printer.setLineSpacing(nSpacingPoint);
                return 0;
            }
            return 1002;
        } catch (PrinterException ex) {
            return mapErrorCode(ex.getErrorCode(), ex.getDetailCode());
        } catch (Exception ex2) {
            return 1104;
        }
    }

    /**
     * Returns 0 when not connected or on any failure.
     */
    public int getRecLineSpacing()
    {
        try  {
            return this.printer!=null?this.printer.getRecLineSpacing():0;
        }
        catch (PrinterException ex) {
            return 0;
        }
        catch (Exception ex) {
            return 0;
        }
    }

    /**
     * Forwards the width to the driver. Returns 0 on success and 1002 when not connected.
     */
    public int setRecLineWidth(int nLinePixel)
    {
        try {
            if(this.printer !=null)
            {
                this.printer.setRecLineWidth(nLinePixel);
                return 0;
            }
            else {
                return  1002;
            }
        }
        catch (PrinterException ex) {
            int er1= ex.getErrorCode(), er2= ex.getDetailCode();
            return  mapErrorCode(er1, er2);
        }
        catch (Exception ex) {
            return  1104;
        }
    }

    /**
     * Returns 1 when not connected or on any failure.
     */
    public int getRecLineWidth()
    {
        try {
            return this.printer !=null?this.printer.getRecLineWidth():1;
        }
        catch (PrinterException ex) {
            return 1;
        }
        catch (Exception ex) {
            return 1;
        }
    }

    /**
     * Forwards the rotation to the driver. Returns 0 on success and 1002 when not connected.
     */
    public int rotatePrint(int nRotation)
    {
        try {
            if(this.printer !=null)
            {
                this.printer.setRotation(nRotation);
                return 0;
            }
            else {
                return 1002;
            }
        }
        catch (PrinterException ex) {
            int er1= ex.getErrorCode(), er2= ex.getDetailCode();
            return  mapErrorCode(er1, er2);
        }
        catch (Exception ex) {
            return  1104;
        }
    }

    /**
     * Forwards the height to the driver's page-mode print. Returns 0 on success and 1002 when not
     * connected.
     */
    public int pageModePrint(int nHeight)
    {
        try {
            if(this.printer!=null)
            {
                this.printer.printPageMode(nHeight);
                return 0;
            }
            else {
                return  1002;
            }
        }
        catch (PrinterException ex) {
            int er1 = ex.getErrorCode(), er2 = ex.getDetailCode();
            return mapErrorCode(er1, er2);
        }
        catch (Exception ex) {
            return  1104;
        }
    }

    /**
     * Forwards nControl to the driver. Returns 0 on success and 1002 when not connected.
     */
    public int transactionPrint(int nControl)
    {
        try  {
            if (this.printer != null) {
                this.printer.setTransaction(nControl);
                return 0;
            }
            return 1002;
        }
        catch (PrinterException ex) {
            int er1= ex.getErrorCode(), er2= ex.getDetailCode();
            return  mapErrorCode(er1, er2);
        }
        catch (Exception ex) {
            return  1104;
        }
    }

    /**
     * Each page-mode getter returns 0, or an empty string for the area strings, when not connected
     * or on failure. A caller cannot tell these defaults from real values.
     */
    public int getPageModeDescriptor()
    {
        try  {
            return this.printer!=null?this.printer.getPageModeDescriptor():0;
        }
        catch (PrinterException ex) {
            return 0;
        }
        catch (Exception e) {
            return  0;
        }
    }

    public String getPageModeArea()
    {
        try  {
            return this.printer!=null?this.printer.getPageModeArea():"";
        }
        catch (PrinterException ex) {
            return "";
        }
        catch (Exception e) {
            return "";
        }
    }

    /**
     * Forwards the position to the driver. Returns 0 on success and 1002 when not connected.
     */
    public int setPageModeVerticalPosition(int nVertical)
    {
        try  {
            if (this.printer != null) {
                this.printer.setVerticalPosition(nVertical);
                return 0;
            }
            return 1002;
        }
        catch (PrinterException ex) {
            int er1= ex.getErrorCode(), er2= ex.getDetailCode();
            return  mapErrorCode(er1, er2);
        }
        catch (Exception ex) {
            return  1104;
        }
    }

    /**
     * Forwards the position to the driver. Returns 0 on success and 1002 when not connected.
     */
    public int setPageModeHorizontalPosition(int nHorizontal)
    {
        try  {
            if (this.printer != null) {
                this.printer.setHorizontalPosition(nHorizontal);
                return 0;
            }
            return 1002;
        }
        catch (PrinterException ex) {
            int er1= ex.getErrorCode(), er2= ex.getDetailCode();
            return  mapErrorCode(er1, er2);
        }
        catch (Exception ex) {
            return  1104;
        }
    }

    public int getPageModeVerticalPosition()
    {
        try  {
            return this.printer!=null?this.printer.getPageModeVerticalPosition():0;
        }
        catch (PrinterException ex) {
            return 0;
        }
        catch (Exception ex) {
            return  0;
        }
    }

    public int getPageModeHorizontalPosition()
    {
        try  {
            return this.printer!=null?this.printer.getPageModeHorizontalPosition():0;
        }
        catch (PrinterException ex) {
            return 0;
        }
        catch (Exception ex) {
            return  0;
        }
    }

    public int getPageModeStation()
    {
        try  {
            return this.printer!=null?this.printer.getPageModeStation():0;
        }
        catch (PrinterException ex) {
            return 0;
        }
        catch (Exception ex) {
            return  0;
        }
    }

    /**
     * The area string is passed to the driver unparsed.
     */
    public int setPageModePrintArea(String sPrintArea)
    {
        try  {
            if (this.printer != null) {
                this.printer.setPrintArea(sPrintArea);
                return 0;
            }
            return 1002;
        }
        catch (PrinterException ex) {
            int er1= ex.getErrorCode(), er2= ex.getDetailCode();
            return  mapErrorCode(er1, er2);
        }
        catch (Exception ex) {
            return  1104;
        }
    }

    public String getPageModePrintArea()
    {
        try  {
            return this.printer!=null?this.printer.getPageModePrintArea():"";
        }
        catch (PrinterException ex) {
            return "";
        }
        catch (Exception ex) {
            return "";
        }
    }

    /**
     * Forwards the direction to the driver. Returns 0 on success and 1002 when not connected.
     */
    public int setPageModePrintDirection(int nDirection)
    {
        try  {
            if (this.printer != null) {
                this.printer.setPrintDirection(nDirection);
                return 0;
            }
            return 1002;
        }
        catch (PrinterException ex) {
            int er1= ex.getErrorCode(), er2= ex.getDetailCode();
            return  mapErrorCode(er1, er2);
        }
        catch (Exception ex) {
            return  1104;
        }
    }

    public int getPageModePrintDirection()
    {
        try  {
            return this.printer!=null?this.printer.getPageModePrintDirection():0;
        }
        catch (PrinterException ex) {
            return 0;
        }
        catch (Exception ex) {
            return  0;
        }
    }

    /**
     * The printMode argument fills the threshold slot of the four-argument overload, and bright is
     * 0, which means dithering on with mode 4.
     */
    public int setNVBitmapLib(int nBitPatNumber, String imageFileName, int printMode)
    {
        return setNVBitmapLib(nBitPatNumber, imageFileName, printMode, 0);
    }

    /**
     * threshold must be -11 or at least 0. A low nibble of 8 in bright selects 8 and any other
     * value selects 4; dithering is off only when the upper nibble is 0x20. For example, bright
     * 0x28 gives 8 with dithering off.
     */
    public int setNVBitmapLib(int nBitPatNumber, String imageFileName, int threshold, int bright)
    {
        try {

            if(this.printer!=null) {

                int nAlignMode = validateAlignment(threshold);

                if(nAlignMode == 1101)
                    return  nAlignMode;

                int nPrintMode;

                boolean dither = (bright & 240) != 32;
                if ((bright & 15) == 8) {
                    nPrintMode = 8;
                } else {
                    nPrintMode = 4;
                }

                this.printer.storeNVBitmap(nBitPatNumber, imageFileName, nAlignMode, nPrintMode, dither);

                return 0;
            }
            else {
                return 1002;
            }
        }
        catch (PrinterException ex) {
            int er1= ex.getErrorCode(), er2= ex.getDetailCode();
            return  mapErrorCode(er1, er2);
        }
        catch (Exception ex) {
            return  1104;
        }

    }

    /**
     * The driver's own result is returned on success.
     */
    public int printNVBitmap(int nBitPatNumber)
    {

        try {
            return this.printer!=null?this.printer.printNVBitmap(nBitPatNumber):1002;
        }
        catch (PrinterException ex) {
            int er1= ex.getErrorCode(), er2= ex.getDetailCode();
            return  mapErrorCode(er1, er2);
        }
        catch (Exception ex) {
            return  1104;
        }
    }

    /**
     * Sends raw bytes through the driver's printData, a different driver call from writeData.
     */
    public int printData(byte[] data)
    {
        try {
            return this.printer!=null?this.printer.printData(data):1002;
        }
        catch (PrinterException ex) {
            int er1= ex.getErrorCode(), er2= ex.getDetailCode();
            return  mapErrorCode(er1, er2);
        }
        catch (Exception ex) {
            return  1104;
        }
    }

    /**
     * The string goes to printRawText unchanged, so escape strings like those in cutPaper pass
     * straight through.
     */
    public int printNormal(String data)
    {
        try {
            if(this.printer != null)
            {
                this.printer.printRawText(data);
                return 0;
            }
            else {
                return  1002;
            }
        }
        catch (PrinterException ex) {
            int er1= ex.getErrorCode(), er2= ex.getDetailCode();
            return  mapErrorCode(er1, er2);
        }
        catch (Exception ex) {
            return  1104;
        }
    }

    public int getVersionCode()
    {
        return versionCode;
    }

    public String getVersionName()
    {
        return versionName;
    }

    /**
     * The error can be read once: it is returned and then reset to an empty string.
     */
    public String getLastError()
    {
        String temp = this.lastError;
        this.lastError = "";
        return temp;
    }

    /**
     * With a resultCode array, the method runs the searcher's searchESCPOSPrinter, which reports
     * its status there. With null, it runs searchPrinterAddresses instead. Any exception gives an
     * empty array and, if possible, 1104.
     */
    public String[] searchESCPOSPrinter(int type, int timeout, int[] resultCode)
    {
        try
        {
            PrinterSearcher searcher = new PrinterSearcher();
            searcher.setContext(context);

            if (resultCode != null) {
                return searcher.searchESCPOSPrinter(type, timeout, resultCode);
            }
            return searcher.searchPrinterAddresses(type, timeout);
        }
        catch (Exception ex)
        {
            if (resultCode != null) resultCode[0]= 1104;
            return new String[0];
        }
    }

    /**
     * Always searches with an internal status array and copies that status to resultCode when one
     * is given. The results are then read from PrinterSearcher's static getSearchResults. A
     * non-zero status returns an empty array.
     */
    public CitizenPrinterInfo[] searchCitizenPrinter(int type, int timeout, int[] resultCode)
    {

        try {
            int[] result = new int[1];
            PrinterSearcher searcher = new PrinterSearcher();
            searcher.setContext(context);
            searcher.searchESCPOSPrinter(type, timeout, result);
            if (resultCode != null) resultCode[0] = result[0];

            if (result[0] == 0) {
                PrinterSearchResult[] printers = PrinterSearcher.getSearchResults();
                int len = printers.length;
                CitizenPrinterInfo[] aryReturn = new CitizenPrinterInfo[len];

                for (int i = 0; i < len; i++) {
                    aryReturn[i] = new CitizenPrinterInfo();

                    // Type 0 fills the IP and MAC fields. Any other type puts the found macAddress
                    // into bdAddress and copies deviceName, leaving the IP fields empty.
                    if (type == 0) {
                        aryReturn[i].ipAddress = printers[i].ipAddress;
                        aryReturn[i].macAddress = printers[i].macAddress;
                        aryReturn[i].bdAddress = "";
                        aryReturn[i].deviceName = "";
                    } else {
                        aryReturn[i].ipAddress = "";
                        aryReturn[i].macAddress = "";
                        aryReturn[i].bdAddress = printers[i].macAddress;
                        aryReturn[i].deviceName = printers[i].deviceName;
                    }
                }
                return aryReturn;
            }
            return new CitizenPrinterInfo[0];
        } catch (Exception e) {
            if (resultCode != null) resultCode[0] = 1104;
            return new CitizenPrinterInfo[0];
        }
    }

    /**
     * The driver's own result is returned on success.
     */
    public int openDrawer(int on_time, int off_time)
    {
        try  {
            return this.printer!=null?this.printer.openDrawer(on_time, off_time):1002;
        }
        catch (PrinterException ex) {
            int er1= ex.getErrorCode(), er2= ex.getDetailCode();
            return  mapErrorCode(er1, er2);
        }
        catch (Exception ex) {
            return  1104;
        }
    }

    /**
     * The driver's own result is returned on success.
     */
    public int unitFeed(int distance)
    {
        try  {
            return this.printer!=null?this.printer.unitFeed(distance):1002;
        }
        catch (PrinterException ex) {
            int er1= ex.getErrorCode(), er2= ex.getDetailCode();
            return  mapErrorCode(er1, er2);
        }
        catch (Exception ex) {
            return  1104;
        }
    }

    /**
     * Forwards the station to the driver. Returns 0 on success and 1002 when not connected.
     */
    public int markFeed(int printingStation)
    {
        try  {
            if (this.printer != null) {
                this.printer.feedToMark(printingStation);
                return 0;
            }
            return 1002;
        }
        catch (PrinterException ex) {
            int er1= ex.getErrorCode(), er2= ex.getDetailCode();
            return  mapErrorCode(er1, er2);
        }
        catch (Exception ex) {
            return  1104;
        }
    }

    /**
     * Unlike the other calls, both status overloads return 0 rather than 1002 when not connected.
     * They also catch nothing.
     */
    public int status()
    {
        return this.printer!=null?this.printer.status():0;
    }

    public int status(int timeout)
    {
        return this.printer!=null?this.printer.status(timeout):0;
    }

    /**
     * Prints a watermark.
     * @return 0 on success, 1002 if no printer is connected, 1104 on an unexpected error,
     * otherwise the code mapped from the printer error.
     */
    public int watermarkPrint(int widthPercent, int dotLine, int spaceSdotLine, int logoNo, int density)
    {
        try  {
            if (this.printer != null) {
                this.printer.configure(widthPercent, dotLine, spaceSdotLine, logoNo, density);
                return 0;
            }
            return 1002;
        }
        catch (PrinterException ex) {
            int er1= ex.getErrorCode(), er2= ex.getDetailCode();
            return  mapErrorCode(er1, er2);
        }
        catch (Exception ignored) {
            return  1104;
        }
    }

    /**
     * Looks for a case-sensitive match, first among canonical names and then among aliases. A name
     * differing only in case is rejected with 1101, even though Charset.forName would accept it. A
     * valid name is applied to the current driver and also stored for future connections.
     */
    public int setEncoding(String encode)
    {
        boolean isFind = false;
        for (Charset cs : charsets.values()) {
            if (cs.name().equals(encode)) {
                isFind = true;
                break;
            }
        }

        if(!isFind) {
            search:
            for (Charset cs : charsets.values()) {
                for (String alias : cs.aliases()) {
                    if (alias.equals(encode)) {
                        isFind = true;
                        break search;
                    }
                }
            }
        }

        if(isFind) {
            if(this.printer!=null)
                this.printer.setEncoding(encode);
            this.encoding = encode;
            return 0;
        }
        else {
            return  1101;
        }
    }

    /**
     * Error codes 108, 109, 111 and 112 map to 1102 to 1105. Code 114 is resolved by its detail:
     * 201 gives 1201, 203 gives 1202, 206 gives 1204 and 207 gives 1203. Anything else, such as
     * 114 with detail 205, gives 1101.
     */
    private static int mapErrorCode(int n1, int n2) {
        int scaleMode = 1101;
        switch (n1) {
            case 108:
                scaleMode = 1102;
                break;
            case 109:
                scaleMode = 1103;
                break;
            case 111:
                scaleMode = 1104;
                break;
            case 112:
                scaleMode = 1105;
                break;
            case 114:
                switch (n2) {
                    case 201:
                        scaleMode = 1201;
                        break;
                    case 203:
                        scaleMode = 1202;
                        break;
                    case 206:
                        scaleMode = 1204;
                        break;
                    case 207:
                        scaleMode = 1203;
                        break;
                }
                break;
        }

        return scaleMode;
    }




}
