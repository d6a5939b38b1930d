/*
 * Drives a receipt printer over a serial port by building command byte sequences and writing them
 * with SerialPort.writePrinter. Each constructor opens the port from a path, a baud rate and
 * flags, then wraps it in a PrinterAPI and keeps its input and output streams. Most formatting
 * calls get a byte list from PrinterAPI and convert it to an array before writing.
 * reconnectPrinter closes and reopens the port from the current fields; setBaudRate and
 * setPrinterPath change those fields first. Opening failures are only logged, leaving the port,
 * API and streams null, so later calls on them throw NullPointerException.
 */
package com.brivetor.device.paypointRefresh;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;

import com.brivetor.device.enums.Alignment;
import com.brivetor.device.enums.Language;
import com.brivetor.device.exceptions.UnsupportedPeripheralMethodException;
import com.brivetor.device.exceptions.UnsupportedPeripheralMethodValueException;
import com.brivetor.device.logger.Logger;
import com.brivetor.device.logger.LoggerFactory;
import com.brivetor.device.peripherals.Printer;
import com.jalmetro.paypoint.register2.printer.PrinterAPI;
import com.jalmetro.paypoint.register2.printer.SerialPort;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class PrinterImpl implements Printer {

    private static final Logger logger = LoggerFactory.getDefaultLogger();

    private Context context;
    private SerialPort serialPort;
    /**
     * Defaults used by the first constructor. reconnectPrinter reopens the port from whatever
     * these fields hold at that moment.
     */
    private String printerPath = "/dev/ttyUSB1";
    private int baudRate = 9600;
    private int flags = 0;

    private OutputStream spOutputStream;
    private InputStream spInputStream;

    private PrinterAPI printerAPI;

    private String TAG = PrinterImpl.class.getSimpleName();

    public PrinterImpl(Context context) {
        try {
            this.context = context;
            serialPort = new SerialPort(this.context, new File(printerPath), baudRate, flags);

            printerAPI = new PrinterAPI(serialPort);

            spOutputStream = serialPort.getOutputStream();
            spInputStream = serialPort.getInputStream();
        }
        catch (IOException e) {
            // Any IOException leaves serialPort, printerAPI and the streams unassigned.
            logger.e(TAG, "Exception while opening SerialPort during initialization of Printer", e);
        }
    }

    @Deprecated
    public PrinterImpl(Context context, int baudRate) {
        try {
            this.context = context;
            this.baudRate = baudRate;
            serialPort = new SerialPort(this.context, new File(printerPath), this.baudRate, flags);

            printerAPI = new PrinterAPI(serialPort);

            spOutputStream = serialPort.getOutputStream();
            spInputStream = serialPort.getInputStream();
        }
        catch (IOException e) {
            logger.e(TAG, "Exception while opening SerialPort during initialization of Printer", e);
        }
    }

    @Deprecated
    public PrinterImpl(Context context, int baudRate, String printerPath) {
        try {
            this.context = context;
            this.printerPath = printerPath;
            this.baudRate = baudRate;
            serialPort = new SerialPort(this.context, new File(this.printerPath), this.baudRate, flags);
            printerAPI = new PrinterAPI(serialPort);
            spOutputStream = serialPort.getOutputStream();
            spInputStream = serialPort.getInputStream();
        }
        catch (IOException e) {
            logger.e(TAG, "Exception while opening SerialPort during initialization of Printer", e);
        }
    }

    @Override
    public void setBold(boolean bold) {
        // The list returned by PrinterAPI is emptied by the conversion in sendToPrinter.
        sendToPrinter(bold ? printerAPI.SetBold() : printerAPI.SetNormal());
    }

    @Override
    public void setAlignment(Alignment alignment) {
        List<Byte> printerCommand;

        // Any alignment other than LEFT or RIGHT prints centered. A null alignment throws
        // NullPointerException at the switch.
        switch (alignment){
            case LEFT:
                printerCommand = printerAPI.AlignLeft();
                break;
            case RIGHT:
                printerCommand = printerAPI.AlignRight();
                break;
            default:
                printerCommand = printerAPI.AlignCenter();
        }

        sendToPrinter(printerCommand);
    }

    @Override
    public void setLanguage(Language language) throws UnsupportedPeripheralMethodException {
        // Only English is supported; any other language throws
        if(language != Language.ENGLISH)
            throw new UnsupportedPeripheralMethodValueException("Unsupported Language", "Printer", "setLanguage", "language", "" + language.toString());

    }

    @Override
    public void setChineseMode(boolean enabled) throws UnsupportedPeripheralMethodException {
        sendToPrinter(enabled ? printerAPI.SetChineseMode() : printerAPI.CancelChineseMode());
    }

    @Override
    public void setFontSize(int lineSize, int letterSize) {
        // Each size is masked to its low 8 bits and the two are ORed into one byte. For example,
        // lineSize 0x10 and letterSize 0x01 give 0x11, sent after the two fixed command bytes.
        Byte lVal = (byte) (lineSize & 0xFF);
        Byte rVal = (byte) (letterSize & 0xFF);
        Byte command = (byte) (lVal | rVal);

        ArrayList<Byte> cmdList = new ArrayList<>();
        cmdList.add((byte)0x1D);
        cmdList.add((byte)0x21);
        cmdList.add((byte)command);

        sendToPrinter(cmdList);
    }

    /**
     * Sends a string to the printer, followed by a line feed and a carriage return.
     */
    @Override
    public void print(String message) {
        List<Byte> binaryText = toByteArray(message);
        sendToPrinter(binaryText);
    }

    @Override
    public void print(byte[] data) {
        // Raw bytes go straight to the port, with no line ending added.
        sendToPrinter(data);
    }

    @Override
    public void printImage(Bitmap image, int left, int top, int _height, int _width) {

        // The mode and left-alignment commands are written before the decoded image bytes, so they
        // apply to the image. The position and size arguments are not used.
        sendToPrinter(new byte[]{0x1B, 0x21, 0x03});  // 设置打印模式

        RongtaPrinterHelper printerHelper = new RongtaPrinterHelper();

        byte[] bytes = printerHelper.decodeBitmap(image);

        sendToPrinter(RongtaPrinterHelper.ESC_ALIGN_LEFT);//设置打印左对齐
        sendToPrinter(bytes);
    }

    @Override
    public void feed(int numberOfLines) {
        // Calls print_feed once per line; zero or a negative count does nothing.
        for(int i = 0; i < numberOfLines; i++) {
            printerAPI.print_feed();
        }
    }

    @Override
    public void printBarcode(String barcodeData, boolean withHRI, int width, int height) {


        // Each entry is cast to a byte, so width and height keep only their low 8 bits; for
        // example, a width of 300 (0x12C) is sent as 0x2C, which is 44.
        int cmd[] = new int[]{
                0x1D, 0x77, width, // width in dots
                0x1D, 0x68, height, // height in dots
                0x1D, 0x48, withHRI ? 0x32 : 0x30,
                0x1D, 0x6B, 0x04
        };
        // The platform default charset encodes the data, which follows the 12 command bytes and
        // ends with a 0x00 terminator. For example, "123" produces 16 bytes in all.
        byte[] bytes = barcodeData.getBytes();

        ArrayList<Byte> sendCmd = new ArrayList<>();
        for(int i = 0; i < cmd.length; i++) {
            sendCmd.add((byte) cmd[i]);
        }

        byte[] codeData = bytes;
        for(byte b : codeData) {
            sendCmd.add(b);
        }

        sendCmd.add((byte) 0x00);
        sendToPrinter(sendCmd);
    }

    @Override
    public boolean hasPaper() throws IOException {
        // Queries the printer through the stored streams; an IOException from that exchange
        // propagates to the caller.
        return printerAPI.isPaperAvailable(spOutputStream, spInputStream);
    }

    private byte[] getPrinterBaudRateCommand(int baudRate) {
        // Each supported rate maps to an 11-byte command whose third byte is its index 0 to 5 in
        // this ascending list. Any other rate returns null.
        switch (baudRate) {
            case 4800:
                return new byte[] {0x1F, 0x73, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00};  /* 4800  */
            case 9600:
                return new byte[] {0x1F, 0x73, 0x01, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00};  /* 9600  */
            case 19200:
                return new byte[] {0x1F, 0x73, 0x02, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00};  /* 19200 */
            case 38400:
                return new byte[] {0x1F, 0x73, 0x03, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00};  /* 38400 */
            case 57600:
                return new byte[] {0x1F, 0x73, 0x04, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00};  /* 57600 */
            case 115200:
                return new byte[] {0x1F, 0x73, 0x05, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00};  /* 115200 */
            default:
                return null;
        }
    }

    private void setPrinterBaudRate(int newBaud) {
        byte[] command = getPrinterBaudRateCommand(newBaud);

        if (command == null ) {
            Log.d(TAG, "baud rate not supported");
            return;
        }

        // Goes through print(byte[]), so the command is written unchanged with no line ending.
        print(command);
    }

    /**
     * Reopens the port so the new rate takes effect on the host side.
     */
    private void setSerialPortBaudRate(int newBaud) {
        baudRate = newBaud;
        reconnectPrinter();
    }

    @Override
    public void setBaudRate(int newBaud) {
        /* send the new printer baud rate three times at each supported serial port baud rate */
        int[] bauds = {4800, 9600, 19200, 38400, 57600, 115200};

        // The port is reopened at each of the six rates in turn, and the command is sent three
        // times at each, followed by a 100 ms pause. This takes at least 600 ms of sleeping. An
        // interrupt is only printed and the loop continues.
        for(int i = 0; i < bauds.length; i++) {
            setSerialPortBaudRate(bauds[i]);

            setPrinterBaudRate(newBaud);
            setPrinterBaudRate(newBaud);
            setPrinterBaudRate(newBaud);

            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

        // The port always ends at newBaud, even when newBaud has no printer command and nothing
        // was sent.
        setSerialPortBaudRate(newBaud);
    }

    @Override
    public void setPrinterPath(String printerPath) {
        // Returns early when the path is unchanged. A null current path also returns early, so the
        // path can never be set again after that.
        if(this.printerPath == null || this.printerPath.equals(printerPath)) {
            return;
        }

        this.printerPath = printerPath;

        reconnectPrinter();
    }

    private void reconnectPrinter(){
        // Each close step has its own try, so a failure closing the input still lets the output
        // and port be closed.
        try {
            if (spInputStream != null)
                spInputStream.close();
        }
        catch (IOException e) {
            logger.e(TAG, "Exception while closing SerialPort InputStream", e);
        }

        try {
            if (spOutputStream != null) {
                spOutputStream.flush();
                spOutputStream.close();
            }
        }
        catch (IOException e) {
            logger.e(TAG, "Exception while closing SerialPort OutputStream", e);
        }

        if(serialPort != null) {
            serialPort.close();
        }

        try {
            // A failed reopen leaves the old closed port and streams in the fields; the error is
            // only logged.
            serialPort = new SerialPort(this.context, new File(printerPath), baudRate, flags);
            printerAPI = new PrinterAPI(serialPort);
            spOutputStream = serialPort.getOutputStream();
            spInputStream = serialPort.getInputStream();
        }
        catch (IOException e) {
            logger.e(TAG, "Exception while opening SerialPort", e);
        }
    }

    /***
     * Converts and returns a byte array from a list of bytes.  In addition the list
     * passed in will be cleared of its bytes.
     */
    private byte[] convertFromListByteArrayTobyteArray(List<Byte> ByteArrayList) {

        byte[] ByteArray = new byte[ByteArrayList.size()];

        for (int i = 0; i < ByteArray.length; i++)
            ByteArray[i] = ByteArrayList.get(i);

        // Because of this clear, any list passed to sendToPrinter is empty once it has been sent.
        ByteArrayList.clear();

        return ByteArray;
    }

    private void sendToPrinter(List<Byte> command) {
        byte[] commandBytes = convertFromListByteArrayTobyteArray(command);
        sendToPrinter(commandBytes);
    }

    private void sendToPrinter(byte[] binaryData) {
        // Writes the whole array. A null port, left by a failed open, throws NullPointerException
        // here.
        serialPort.writePrinter(binaryData, binaryData.length);
    }

    /**
     * Returns the passed in string as a list of bytes.  A line feed and a carriage
     * return byte will also be attached to the end:
     * <ul>
     *     <li>\n = 0x0A</li>
     *     <li>\r = 0x0D</li>
     * </ul>
     */
    private ArrayList<Byte> toByteArray(String content) {

        ArrayList<Byte> bytes = new ArrayList<>();

        // A null string still prints as a line ending alone. Non-null text is encoded with the
        // platform default charset, so "Hi" becomes 4 bytes.
        if (content != null) {
            for (byte b : content.getBytes())
                bytes.add(Byte.valueOf(b));
        }

        bytes.add(Byte.valueOf((byte) 0x0A)); // calculate \n as 0x0A;
        bytes.add(Byte.valueOf((byte) 0x0D)); // calculate \r as 0x0D;

        return bytes;
    }
}
