/*
 * Turns lines into ESC/POS byte commands and sends them through a communication listener, checking
 * the printer status before and after each operation. Text and barcode lines are built by
 * formatter objects, and bitmap lines are passed to BitmapPrinter. Every public method is
 * synchronized on the instance, so calls do not interleave on the shared listener and formatters.
 * checkStatus turns the status byte from getStatus into either a normal return or a PrintException
 * with a negative code.
 */
package com.pax.gl.extprinter.impl;

import com.pax.gl.extprinter.entity.BarcodeLine;
import com.pax.gl.extprinter.entity.BitmapLine;
import com.pax.gl.extprinter.entity.TextLine;
import com.pax.gl.extprinter.exception.CommException;
import com.pax.gl.extprinter.exception.PrintException;
import com.pax.gl.extprinter.inf.ICommListener;
import com.pax.gl.extprinter.inf.IExtPrinter;
import com.pax.gl.extprinter.inf.ILine;

import java.util.List;

class EscPosPrinter implements IExtPrinter {

    private ICommListener listener = null;
    private TextFormatter textFormatter = null;
    private BarcodeFormatter barcodeFormatter = null;
    private BitmapPrinter bitmapPrinter = null;
    /**
     * The paper width is stored and passed to the TextFormatter built in the constructor.
     */
    private int paperWidth = 0;

    protected EscPosPrinter(ICommListener listener, int paperWidth) {
        this.listener = listener;
        this.paperWidth = paperWidth;
        textFormatter = new TextFormatter(paperWidth);
        barcodeFormatter = new BarcodeFormatter();
        bitmapPrinter = new BitmapPrinter(listener);
    }

    @Override
    public synchronized void print(List<ILine> lines) throws CommException, PrintException {
        // 检测打印机状态
        checkStatus();

        // Status is checked before a line whenever step is a multiple of ten. With ten text lines,
        // the tenth line starts with step 10 and is checked. A bitmap resets step to 0, so the
        // line after a bitmap is always checked.
        int step = 1;
        // A null element, or a line of any other type, matches no branch and sends nothing.
        for (ILine line : lines) {
            // 每隔十行检测一次打印机状态
            if (step % 10 == 0) {
                checkStatus();
            }

            // 数据类型
            if (line instanceof TextLine) {
                listener.onSend(textFormatter.setTextLine((TextLine) line).build());
                // Only text lines get a line feed; barcode lines rely on their own built bytes.
                listener.onSend(EscPosCommand.lineFeed); // 打印换行命令
                step++;
            } else if (line instanceof BarcodeLine) {
                listener.onSend(barcodeFormatter.setBarcodeLine((BarcodeLine) line).build());
                step++;
            } else if (line instanceof BitmapLine) {
                step = 0;
                bitmapPrinter.setBitmapLine((BitmapLine) line).printBitmap();
            }
        }

        // 检测打印机状态
        checkStatus();
    }

    @Override
    public synchronized void print(ILine line) throws CommException, PrintException {

        // 检测打印机状态
        checkStatus();

        // 数据合法性检测
        if (line == null) {
            // A null line is rejected only after the first status check has already run.
            throw new PrintException(-2);
        }
        // 数据类型
        if (line instanceof TextLine) {
            // 文本打印
            listener.onSend(textFormatter.setTextLine((TextLine) line).build());
            listener.onSend(EscPosCommand.lineFeed); // 打印换行命令
        } else if (line instanceof BarcodeLine) {
            // 条形码打印
            listener.onSend(barcodeFormatter.setBarcodeLine((BarcodeLine) line).build());
        } else if (line instanceof BitmapLine) {
            // 图像打印
            bitmapPrinter.setBitmapLine((BitmapLine) line).printBitmap();
        }

        // 检测打印机状态
        checkStatus();
    }

    @Override
    public synchronized int getStatus() throws CommException {

        listener.onReset();
        listener.onSend(EscPosCommand.statusQuery); // 打印机实时状态查询 指令发送
        int STATUS_UNKNOWN_ERROR = 0xFF; // 未知错误
        byte[] bREVC;

        // Reply bytes 0x3C, 0x14 and 0x1C are each followed by three more bytes, which are read
        // and logged before another one-byte reply is awaited. Any other byte ends the loop.
        while (true) {
            byte[] buffer = listener.onRecv(1); // 接收一个字节状态
            if (buffer == null) {
                GLExtPrinterDebug.debug("GLEscPosPrint", "no data received for status");
                return STATUS_UNKNOWN_ERROR;
            } else if (buffer.length > 0) {
                if (buffer[0] == 0x3C || buffer[0] == 0x14 || buffer[0] == 0x1C) {
                    GLExtPrinterDebug.debug("GLEscPosPrint", "" + buffer[0]);
                    bREVC = listener.onRecv(3);
                    if (bREVC == null || bREVC.length < 3) {
                        GLExtPrinterDebug.debug("GLEscPosPrint", "no data received for ASB");
                        return STATUS_UNKNOWN_ERROR;
                    }
                    GLExtPrinterDebug.debug("GLEscPosPrint", bREVC[0] + " " + bREVC[1] + " " + bREVC[2]);
                } else {
                    GLExtPrinterDebug.debug("GLEscPosPrint", "result is " + buffer[0]);
                    // Masked to 0–255, so a negative byte such as 0xF0 is returned as 240.
                    return (int) buffer[0] & 0xFF;
                }
            } else {
                GLExtPrinterDebug.debug("GLEscPosPrint", "no data received");
                return STATUS_UNKNOWN_ERROR;
            }
        }
    }

    // 打印机切纸
    @Override
    public synchronized void cutPaper(int cutMode) throws CommException, PrintException {

        // 检测打印机状态
        checkStatus();

        // Out-of-range modes are logged and replaced with 0; for example, 2 becomes 0.
        if (cutMode < 0 || cutMode > 1) {
            GLExtPrinterDebug.error("GLEscPosPrint", "cut paper mode is " + cutMode + ", should be 0 or 1");
            cutMode = 0;
        }

        listener.onSend(EscPosCommand.selectCutMode(cutMode));

        // 检测打印机状态
        checkStatus();

    }

    @Override
    public synchronized void feedPaper(int dots) throws CommException, PrintException {

        // 检测打印机状态
        checkStatus();

        // Values below 1 are only logged; no feed is sent, but the status is still checked
        // afterwards.
        if (dots < 1) {
            GLExtPrinterDebug.error("GLEscPosPrint", "dots:" + dots + ", should be >= 1");
        } else {

            // 单条指令最多走纸255点，超出部分分多次发送
            int i = 255;
            // Example: for 600 dots the loop sends 255 twice and leaves i at 765, so the last
            // command feeds 600 + 255 − 765 = 90. For 255 dots or fewer, only one command is sent.
            while (i < dots) {
                GLExtPrinterDebug.debug("GLEscPosPrint", "feed paper cmd is " + toHex(EscPosCommand.printAndFeedPaperDots(255)));
                listener.onSend(EscPosCommand.printAndFeedPaperDots(255));
                i += 255;
            }

            GLExtPrinterDebug.debug("GLEscPosPrint", "feed paper cmd is " + toHex(EscPosCommand.printAndFeedPaperDots(dots + 255 - i)));
            listener.onSend(EscPosCommand.printAndFeedPaperDots(dots + 255 - i));

        }

        // 检测打印机状态
        checkStatus();
    }

    // 重置打印机
    @Override
    public synchronized void reset() throws CommException, PrintException {
        listener.onReset();
        listener.onSend(EscPosCommand.initializePrinter());

        // 检测打印机状态
        checkStatus();
    }

    @Override
    public synchronized void setGrayLevel(int grayLevel) throws CommException, PrintException {

        listener.onReset();
        // Three bytes are sent: 0x1B, 0x1B and the low byte of grayLevel, so for example 300 is
        // sent as 44.
        byte[] cmdAry = new byte[3];
        cmdAry[0] = 0x1B;
        cmdAry[1] = 0x1B;
        cmdAry[2] = (byte) (grayLevel & 0xFF);
        listener.onSend(cmdAry);

        // 检测打印机状态
        checkStatus();
    }

    /**
     * Only 0 and 1 return normally; the listed values throw their own codes, and any other value,
     * including the 0xFF returned when there is no reply, throws -1.
     */
    private void checkStatus() throws PrintException, CommException {

        int status = getStatus();

        if (status == 0) {
            GLExtPrinterDebug.debug("GLEscPosPrint", "printer is ok");
            return; // 打印机正常
        } else if (0x01 == status) { // 标志位0
            GLExtPrinterDebug.debug("GLEscPosPrint", "printer is busy");
            return;
        } else if (0x02 == status) { // 标志位1
            GLExtPrinterDebug.error("GLEscPosPrint", "printer is out of paper");
            throw new PrintException(-5);
        } else if (0x03 == status) { // 标志位0,1
            GLExtPrinterDebug.error("GLEscPosPrint", "data format error");
            throw new PrintException(-6);
        } else if (0x08 == status) { // 标志位3
            GLExtPrinterDebug.error("GLEscPosPrint", "printer is over heat");
            throw new PrintException(-7);
        } else if (0x09 == status) { // 标志位0,3
            GLExtPrinterDebug.error("GLEscPosPrint", "printer voltage is low");
            throw new PrintException(-9);
        } else if (0x04 == status) { // 标志位2
            GLExtPrinterDebug.error("GLEscPosPrint", "printer is fault");
            throw new PrintException(-8);
        } else if (0xF0 == status) { // 标志位4-7
            GLExtPrinterDebug.error("GLEscPosPrint", "not print completely");
            throw new PrintException(-4);
        } else if (0xFE == status) {
            GLExtPrinterDebug.error("GLEscPosPrint", "proto package is too long");
            throw new PrintException(-3);
        } else if (0xFC == status) {
            GLExtPrinterDebug.error("GLEscPosPrint", "printer is not load font library");
            throw new PrintException(-11);
        }
        GLExtPrinterDebug.error("GLEscPosPrint", "unknown error");
        throw new PrintException(-1);



    }

    /**
     * Builds uppercase two-digit hex, each byte followed by a space; for example, bytes 0x0A and
     * 0xFF give "0A FF ". It is used only for debug logs.
     */
    private String toHex(byte[] value) {
        final char HEX_DIGITS[] = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9',
                'A', 'B', 'C', 'D', 'E', 'F',};
        StringBuilder result = new StringBuilder(value.length * 2);
        int i;

        for (i = 0; i < value.length; i++) {
            result.append(HEX_DIGITS[(value[i] & 0xF0) >>> 4]);
            result.append(HEX_DIGITS[value[i] & 0x0F]);
            result.append(" ");
        }

        return result.toString();
    }
}
