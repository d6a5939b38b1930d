/*
 * Connects to a printer over USB, TCP/IP or Bluetooth and reads back what model it is. Each public
 * connect method first checks its arguments and returns a nonzero code for bad input. It then
 * calls openPort, which retries PortFactory until a port opens or the timeout passes. After that
 * comes initialize, which runs a handshake chosen by the interfaceType given to the constructor.
 * The handshake fills modelName, and on the default path also modelCode, seriesType and
 * seriesName; if it throws, disconnect releases the port and the same exception is rethrown.
 * connectIp also runs a DeviceSearcher search before opening and records which search mode
 * answered in connectionMode.
 */
package com.norvazo.csjposlib.connection;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;

import com.norvazo.csjposlib.barcode.CommandBuilder;
import com.norvazo.csjposlib.exception.PrinterException;
import com.norvazo.csjposlib.printer.port.PortFactory;
import com.norvazo.csjposlib.printer.port.PortOpenException;
import com.norvazo.csjposlib.printer.port.PrinterChannel;
import com.norvazo.csjposlib.printer.port.PrinterCommands;
import com.norvazo.csjposlib.search.DeviceSearcher;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

/**
 * One connector keeps one port in its port field. The public fields are written by the connect
 * methods and by the handshake they run, and callers read them after a connect returns 0.
 */
public final class PrinterConnector {

    /** Bluetooth address prefixes accepted when connectBluetooth is given no target. */
    private static final String[] bluetoothOuiPrefixes = {
            "00:01:90",
            "00:13:7B",
            "74:F0:7D",
            "00:07:80",
            "88:6B:0F",
    };

    public int connectionMode = 0;      // Search mode that found the printer in connectIp.
    /**
     * Set by openPort and used by every handshake step. It is cleared only by disconnect, and only
     * once the port reports it is no longer alive.
     */
    public PrinterChannel port = null;
    /**
     * Text read back from the printer during initialize, with NUL bytes dropped in the type 8
     * path.
     */
    public String modelName = "";
    public String seriesName = "";
    /**
     * Set only on the default handshake path: the code of the first listed name found in
     * modelName, or 0 when none matches.
     */
    public int modelCode = 0;
    public int seriesType = 0;          // 0=unknown, 1=CT/PMU series, 2=CMP series.

    /**
     * Chosen by the caller. It picks the handshake in initialize and the search in connectIp, and
     * it is passed to PortFactory.open and port.release.
     */
    private byte interfaceType;

    public PrinterConnector(byte referredInterfaceType) {
        interfaceType = referredInterfaceType;
    }

    /**
     * Used after a failed handshake. Exceptions from release are swallowed so that the caller sees
     * the handshake's own error. The field is cleared only if the port then reports it is no
     * longer alive, so a port that is still alive stays referenced.
     */
    private void disconnect() {
        if (port == null) return;
        try {
            if (port.isAlive()) port.release(interfaceType);
        } catch (Exception ignored) {}
        if (!port.isAlive()) port = null;
    }

    /* =========================================================
       Repeats a device search until it answers or budgetMs runs
       out. The first three attempts are limited to 200, 500 and
       1000 ms; later ones get all the remaining time.
    ========================================================= */
    private static int connectWithBackoff(int mode, String targetAddr, long budgetMs) {
        DeviceSearcher ds = new DeviceSearcher();
        long deadline = System.currentTimeMillis() + budgetMs;
        int delayIdx = 0;
        int res = -1;
        long remaining;
        // The remaining time is recomputed on every pass, so a search that overruns its slice
        // shortens the later ones. With a 3000 ms budget the slices are 200, 500 and 1000 ms, then
        // about 1300 ms for the fourth attempt. A budget of zero or less runs no search and
        // returns -1.
        while (0 < (remaining = deadline - System.currentTimeMillis())) {
            switch (delayIdx) {
                case 0: if (remaining > 200L) remaining = 200L; break;
                case 1: if (remaining > 500L) remaining = 500L; break;
                case 2: if (remaining > 1000L) remaining = 1000L; break;
            }
            // Any result other than -1 ends the loop at once. Callers treat 0 as found and 1 as a
            // final answer that stops further searching.
            res = ds.search(mode, targetAddr, "public", (int) remaining);
            if (res != -1) break;
            delayIdx++;
        }
        return res;
    }

    /** Opens the port, retrying until it succeeds or timeoutMs has passed; -1 retries without limit. */
    private void openPort(int timeoutMs, int type, String parameter, int port2, Context context, UsbDevice usbDevice) throws PrinterException {
        boolean connectSuccess = true;
        PrinterException lastException = null;

        final int DEFAULT_TIMEOUT = 10000;  // ms.
        final int INTERVAL_MS = 100;        // Retry interval.

        // With -1, each open call is given 10000 ms. Otherwise the first try gets the full timeout
        // and later tries get only what is left of it.
        int remainingMs = (timeoutMs == -1) ? DEFAULT_TIMEOUT : timeoutMs;

        long startTime = System.currentTimeMillis();

        while (true) {

            try {

                // The opened object is cast to PrinterChannel and stored in the field, and a
                // successful open leaves the loop at once.
                port = (PrinterChannel) PortFactory.getInstance().open(type, parameter, port2, context, usbDevice, remainingMs, interfaceType);

                connectSuccess = true;

                break;

            } catch (PortOpenException e) {

                connectSuccess = false;

                // Map the port's result code to an SDK error.
                switch (e.getResultCode()) {
                    // Result code 1002 maps to its own SDK error 112. 1009 and every other code
                    // map to the generic port error 106/60002.
                    case 1002:
                        lastException = new PrinterException(112);
                        break;

                    case 1009:
                        lastException = new PrinterException(106, 60002);
                        break;

                    default:
                        lastException = new PrinterException(106, 60002);
                        break;
                }

                try {
                    // Port-open failures wait 200 ms before the next try, while other exceptions
                    // wait 100 ms.
                    Thread.sleep(INTERVAL_MS * 2);
                } catch (InterruptedException ignored) {}

            } catch (Exception e) {

                connectSuccess = false;

                // The exception message is kept so the error finally thrown describes the most
                // recent failure.
                lastException = new PrinterException(106, e.getMessage());

                try {
                    Thread.sleep(INTERVAL_MS);
                } catch (InterruptedException ignored) {}
            }

            // This can only reach zero or less when the elapsed time has used up timeoutMs, and
            // the check below then ends the loop, so no open is tried with a non-positive timeout.
            remainingMs = (timeoutMs == -1) ? DEFAULT_TIMEOUT : timeoutMs - (int) (System.currentTimeMillis() - startTime);

            // With timeoutMs -1 this never breaks, so failures are retried without limit.
            // Otherwise the loop stops at the first failure that finishes after the deadline.
            if (System.currentTimeMillis() - startTime >= timeoutMs && timeoutMs != -1) {
                break;
            }
        }

        // Only the last failure is thrown; the earlier ones are dropped.
        if (!connectSuccess) throw lastException;
    }

    // Flushes the port and reads the printer's name; interfaceType selects the handshake.
    private void initialize() throws PrinterException {

        // The whole handshake runs under port.lock, so other code that takes the same lock cannot
        // put its writes or reads between the steps.
        synchronized (port.lock) {

            // Types 8, 16 and 32 have their own handshakes. Any other value runs detectModel,
            // which is the only path that sets modelCode, seriesType and seriesName.
            switch (interfaceType) {

                case 8:
                {
                    final byte[] flushCommand = {0x1D, 0x49, 0x12};   // Sent after the flush to request the model name.
                    final int bufflen = 256;

                    // 1) Flush pending input; framed ports are sent a prefixed command first.
                    try {
                        // Send.
                        if (port.framed) {
                            // Framed ports are first sent PREFIX followed by a 5-byte block whose
                            // first byte is left as 0.
                            CommandBuilder mb = new CommandBuilder();

{
    mb.append(PrinterCommands.PREFIX);
    byte[] tmp = new byte[5];
    {
        tmp[1] = (byte) (0x01);
        tmp[2] = (byte) (0x53);
        tmp[3] = (byte) (0x50);
        tmp[4] = (byte) (0x31);
    }
    mb.append(tmp);
}

                            port.write(mb.getBytes());
                        }

                        // Discard.
                        byte[] tmpbuff = new byte[bufflen];

                        int readLen = bufflen;
                        // Reads until discard reports nothing, so stale input cannot be taken as
                        // part of the model-name reply.
                        do {
                            readLen = port.discard(tmpbuff, bufflen);
                        } while (readLen > 0);
                    } catch (Exception e) {
                        // Any failure in the flush is reported as the generic port error
                        // 106/60002.
                        throw new PrinterException(106, 60002);
                    }

                    // 2) Request the model name; framed ports wrap it in a prefixed header.
                    try {
                        // Send.
                        CommandBuilder mb = new CommandBuilder();

                        // Framed ports put PREFIX and a 4-byte header (first byte 0) before the
                        // request, while unframed ports send the request bytes alone.
                        if (port.framed) {
{
    mb.append(PrinterCommands.PREFIX);
    byte[] tmp = new byte[4];
    {
        tmp[1] = (byte) (0x03);
        tmp[2] = (byte) (0x44);
        tmp[3] = (byte) (0x30);
    }
    mb.append(tmp);
}
                        }

                        mb.append(flushCommand);

                        port.write(mb.getBytes());
                    } catch (Exception e) {
                        throw new PrinterException(106, 60002);
                    }

                    // 3) Collect the reply until 2 s pass or the data stops.
                    sleep(60);

                    // ＜＜Receive＞＞
                    byte[] receivedBuff = new byte[bufflen];

                    // The reply is collected in a local that shadows the field. The field is
                    // updated only after a reply has arrived, so a failed handshake leaves the
                    // previous modelName in place.
                    String modelName = "";
                    boolean receivedModelName = false;

{
    long stopAt = System.currentTimeMillis() + 2000;     // Receive deadline.

    while (System.currentTimeMillis() < stopAt) {

        int recvLen = 0;
        try {
            recvLen = port.read(receivedBuff, bufflen);
        } catch (Exception e){}

        // Parse.
        if (0 < recvLen) {
            int findStart = 0;
            // On framed ports the name is found by a 3-byte marker in the first chunk that has
            // one. After that, every later chunk is appended whole without searching again.
            if (port.framed && !receivedModelName) {
                boolean hit = false;

                // The data starts 5 bytes after the start of the marker. For example, a marker at
                // index 0 means the name starts at index 5. The scan stops at index recvLen - 4,
                // so a marker that starts in the last three bytes of a chunk is not found.
                for (findStart = 0; findStart < recvLen - 3; findStart++) {
                    if ((receivedBuff[findStart + 0] == (byte) (0x7F)) && (receivedBuff[findStart + 1] == (byte) (0x44)) && (receivedBuff[findStart + 2] == (byte) (0x54))) {
                        findStart += 5;   // Go to first data position.

                        hit = true;
                        break;
                    }
                }

                if (hit) {
                    // Process the data found.
                    receivedModelName = true;
                } else {
                    // Nothing to do: start the next receive.
                }
            } else {
                // Unframed data is the name itself.
                receivedModelName = true;
            }

            // Each non-NUL byte becomes one char by a plain cast, with no charset decoding.
            if (receivedModelName) {
                for (int i = findStart; i < recvLen; i++) {
                    if (receivedBuff[i] != (byte) (0x00)) {
                        modelName += String.valueOf((char) receivedBuff[i]);
                    }
                }
            }
        }

        // Exit when a model name is received and no data remains to process.
        if (receivedModelName) {
            // After the name has started, the loop ends only on an empty read, so a name split
            // across several reads is joined. If data keeps coming, it runs until the 2 s
            // deadline.
            if (recvLen == 0) break;
        }

        sleep(60);
    }
}

                    // No marker or data within 2 s counts as a port error, not as an unknown
                    // model.
                    if (receivedModelName == false) {
                        throw new PrinterException(106, 60002);
                    }

                    this.modelName = new String(modelName);
                }
                break;

                case 16:
                {
                    flushBuffer16();
                }
                break;

                case 32:
                {
                    flushBuffer32();
                }
                break;

                default:
                {
                    detectModel();
                }
                break;
            }
        }
    }

    /**
     * Default handshake in three steps. It checks the printer's status byte, then reads the model
     * name and maps it to modelCode and seriesType, and asks for a series marker only when no
     * listed name matches. A failed write throws 106/60002, a name or marker that does not arrive
     * within the budget throws 106/60001, and a status with all bits of 0x1A set throws 106/60003.
     */
    private void detectModel() throws PrinterException {
        final int POLL_ATTEMPTS = 5;
        final int POLL_INTERVAL_MS = 50;
        final int RECV_LOOP_INTERVAL_MS = 20;

        // Written once before the flush; whatever it makes the printer send back is discarded with
        // the rest of the pending input.
        final byte[] eot05 = {0x10, 0x04, 0x05, 0, 0, 0, 0, 0, 0, 0, 0};
        // Polled up to POLL_ATTEMPTS times until two polls in a row return the same status byte.
        final byte[] eot01 = {0x10, 0x04, 0x01};
        final byte[] requestDragonfly = {0x1D, 0x49, 0x43};
        final byte[] requestCmp = {0x1D, 0x49, 0x42};

        // Firmware response markers.
        final String VENDOR_TAG = new String(new byte[]{(byte) (0x5F), (byte) (0x43), (byte) (0x49), (byte) (0x54), (byte) (0x49), (byte) (0x5A), (byte) (0x45), (byte) (0x4E)});
        final String CBM_TAG = new String(new byte[]{(byte) (0x5F), (byte) (0x43), (byte) (0x42), (byte) (0x4D)});
        final String VENDOR_NAME = new String(new byte[]{(byte) (0x43), (byte) (0x49), (byte) (0x54), (byte) (0x49), (byte) (0x5A), (byte) (0x45), (byte) (0x4E)});

        final int bufflen = 256;
        // Shared by the status poll and the model-name read; it is reallocated before the name
        // read.
        byte[] receivedBuff = new byte[bufflen];

        // Step 1: send a status request and flush pending input.

        try {
            port.write(eot05);
        } catch (Exception e) {
            throw new PrinterException(106, 60002);
        }

{
    byte[] buffer = new byte[bufflen];
    int readLen = bufflen;
    try {
        do {
            // Each read is limited to the length of the previous one.
            readLen = port.discard(buffer, readLen);
        } while (0 < readLen);
    } catch (Exception e) {
        throw new PrinterException(106, 60002);
    }
}

        long budgetMs = 100;   // Receive budget; 2000 ms after the first poll.
        // 0xFF means that no status byte has been stored yet, and it is what the first reply is
        // compared against.
        int statusByte = 0xFF;

{
    // For example, replies 0x12 then 0x12 stop the loop after the second poll, and 0x12, 0x16,
    // 0x16 stop it after the third. If no two polls in a row match, all five polls run and the
    // last single byte received is kept.
    for (int watchCount = 0; watchCount < POLL_ATTEMPTS; watchCount++) {
        try {
            // A failed write skips straight to the next attempt, which also skips the budget
            // update at the end of the loop.
            port.write(eot01);
        } catch (Exception e) {
            if (watchCount > (POLL_ATTEMPTS - 1)) {
                throw new PrinterException(106, 60002);
            } else {
                continue;
            }
        }

        sleep(POLL_INTERVAL_MS);

        long stopAt = System.currentTimeMillis() + budgetMs;

        int recvLen = 0;
        while (System.currentTimeMillis() < stopAt) {
            try {
                recvLen = port.read(receivedBuff, bufflen);
            } catch (Exception e){}

            // The first non-empty read is taken as the whole reply to this poll.
            if (0 < recvLen) break;

            sleep(RECV_LOOP_INTERVAL_MS);
        }

        if (0 < recvLen)
        {

            if (1 < recvLen) {
                // A reply of one repeated byte counts as a single byte.
                {
                    byte check = receivedBuff[0];
                    int j;
                    for (j = 1; j < recvLen; j++) {
                        if (check != receivedBuff[j]) break;
                    }

                    // For example, a 3-byte reply 0x12 0x12 0x12 counts as the single byte 0x12,
                    // while 0x12 0x16 stays two bytes and is ignored for this poll.
                    if (j == recvLen) recvLen = 1;
                }
            }

            // The same status byte twice in a row ends the poll.
            if (recvLen == 1)
            {
                if (statusByte == receivedBuff[0]) {
                    break;
                }

                statusByte = receivedBuff[0];
            }
            else
            {
                // Nothing to do: retry.
            }

        }
        else
        {
            // Nothing to do: retry.
        }

        // Only the polls before the first completed one use 100 ms. Later polls, and both receive
        // loops below, get 2000 ms.
        budgetMs = 2000;
    }

    if (statusByte == 0xFF) {
        // No status byte was received.
        throw new PrinterException(106, 60002);
    } else {
        // All bits of mask 0x1A set.
        if ((statusByte & 0x1A) == 0x1A) {
            // A status with every bit of 0x1A set gets its own error code, 60003, apart from the
            // port errors.
            throw new PrinterException(106, 60003);
        } else {
            // Everything is OK: continue.
        }
    }
}

        // Step 2: read the model name.

        try {
            port.write(requestDragonfly);
        } catch (Exception e) {
            throw new PrinterException(106, 60002);
        }

        // Give the printer time to respond.
        sleep(50);

        // ＜＜Receive＞＞
        receivedBuff = new byte[bufflen];

        String modelName = "";
        boolean receivedModelName = false;

{
    // Uses whatever budget the poll left, which is 2000 ms once any poll has completed.
    long stopAt = System.currentTimeMillis() + budgetMs;

    while (System.currentTimeMillis() < stopAt) {

        int recvLen = 0;
        try {
            recvLen = port.read(receivedBuff, bufflen);
        } catch (Exception e){}

        // Parse.
        if (0 < recvLen) {

            // Bytes are appended one at a time until the name holds an underscore and a NUL
            // arrives, or holds the three-letter series text it tests for and the chunk ends. The
            // ending NUL is not kept, but the last byte of the chunk is. If neither happens, NUL
            // bytes are appended as characters.
            for (int i = 0; i < recvLen; i++)
            {
                if (
                (((modelName.indexOf('_') != -1)) && (receivedBuff[i] == (byte) (0x00)))
                ||
                (((modelName.indexOf("CMP") != -1)) && (i == (recvLen - 1))))
                {
                    if (receivedBuff[i] != (byte) (0x00)) {
                        modelName += String.valueOf((char) receivedBuff[i]);
                    }

                    receivedModelName = true;
                    break;
                }
                modelName += String.valueOf((char) receivedBuff[i]);
            }
        }

        // Reading stops on the first chunk that completes the name; otherwise the loop waits and
        // reads again until budgetMs runs out.
        if (receivedModelName) break;

        sleep(RECV_LOOP_INTERVAL_MS);
    }
}

        // A missing name is reported as 60001, apart from the port errors.
        if (receivedModelName == false) {
            throw new PrinterException(106, 60001);
        }

        this.modelName = new String(modelName);

        // seriesType starts at 1 and is changed by the switch below only when a name matched. When
        // nothing matches, it stays 1 unless the series request overrides it.
        seriesType = 1;
        // Longer names are tested before shorter names they contain, because indexOf matches
        // substrings. A name with a suffixed form also contains the base form, so testing the base
        // first would give it the base's code.
        if      (this.modelName.indexOf("CT-S601II") != -1)   modelCode = 5003;
        else if (this.modelName.indexOf("CT-S651II") != -1)   modelCode = 5004;
        else if (this.modelName.indexOf("CT-S801II") != -1)   modelCode = 5001;
        else if (this.modelName.indexOf("CT-S851II") != -1)   modelCode = 5002;
        else if (this.modelName.indexOf("CT-S251") != -1)     modelCode = 6001;
        else if (this.modelName.indexOf("CT-S255") != -1)     modelCode = 6101;
        else if (this.modelName.indexOf("CT-E651") != -1)     modelCode = 6102;
        else if (this.modelName.indexOf("CT-D151") != -1)     modelCode = 6103;
        else if (this.modelName.indexOf("CT-S257") != -1)     modelCode = 6104;
        else if (this.modelName.indexOf("CT-S751") != -1)     modelCode = 6105;
        else if (this.modelName.indexOf("CT-S601") != -1)     modelCode = 1003;
        else if (this.modelName.indexOf("CT-S651") != -1)     modelCode = 1004;
        else if (this.modelName.indexOf("CT-S801") != -1)     modelCode = 1001;
        else if (this.modelName.indexOf("CT-S851") != -1)     modelCode = 1002;
        else if (this.modelName.indexOf("CT-S253") != -1)     modelCode = 2003;
        else if (this.modelName.indexOf("CT-E351") != -1)     modelCode = 2004;
        else if (this.modelName.indexOf("CT-D150") != -1)     modelCode = 2005;
        else if (this.modelName.indexOf("CT-S310II") != -1)   modelCode = 2001;
        else if (this.modelName.indexOf("CT-S401") != -1)     modelCode = 2002;
        else if (this.modelName.indexOf("CT-S281") != -1)     modelCode = 3001;
        else if (this.modelName.indexOf("CT-S2000") != -1)    modelCode = 4001;
        else if (this.modelName.indexOf("CT-S4000") != -1)    modelCode = 4002;
        else if (this.modelName.indexOf("CT-S4500") != -1)    modelCode = 4003;
        else if (this.modelName.indexOf("PMU2XXXIII") != -1)  modelCode = 3501;
        else if (this.modelName.indexOf("PMU3300") != -1)     modelCode = 3601;
        else if (this.modelName.indexOf("CMP-20II") != -1)    modelCode = 12001;
        else if (this.modelName.indexOf("CMP-30II") != -1)    modelCode = 12002;
        else if (this.modelName.indexOf("CMP-20") != -1)      modelCode = 11001;
        else if (this.modelName.indexOf("CMP-30") != -1)      modelCode = 11002;
        else if (this.modelName.indexOf("CMP-40") != -1)      modelCode = 11003;
        else                                                  modelCode = 0;

        // Codes 1001 to 6105 give seriesType 1, and the 11xxx and 12xxx codes give 2.
        if (modelCode != 0) {
            switch (modelCode)
            {
                case 1001:
                case 1002:
                case 1003:
                case 1004:
                case 2001:
                case 2002:
                case 2003:
                case 2004:
                case 2005:
                case 3001:
                case 3501:
                case 3601:
                case 4001:
                case 4002:
                case 4003:
                case 5001:
                case 5002:
                case 5003:
                case 5004:
                case 6001:
                case 6101:
                case 6102:
                case 6103:
                case 6104:
                case 6105:
                {
                    seriesType = 1;
                }
                break;

                case 11001:
                case 11002:
                case 11003:
                case 12001:
                case 12002:
                {
                    seriesType = 2;
                }
                break;

                default:
                {
                    seriesType = 0;
                }
                break;
            }
            // seriesName is taken from one of the fixed markers, chosen by seriesType, not from
            // the printer's reply.
            seriesName = seriesType == 1 ? new String(VENDOR_TAG) : new String(VENDOR_NAME);
            return;
        }

        // Unknown model: ask for the series marker instead.
        try {
            // Reached only when modelName matched none of the listed names, so modelCode stays 0
            // on this path.
            port.write(requestCmp);
        } catch (Exception e) {
            throw new PrinterException(106, 60002);
        }

        // Give the printer time to respond.
        sleep(50);

        // ＜＜Receive＞＞
        String seriesReply = "";
        boolean receivedSeriesName = false;

{
    // Same budget as the name read. Unlike that read, the reply here builds up across reads and is
    // never cut at a NUL.
    long stopAt = System.currentTimeMillis() + budgetMs;

    while (System.currentTimeMillis() < stopAt) {

        int recvLen = 0;
        try {
            recvLen = port.read(receivedBuff, bufflen);
        } catch (Exception e){}

        // Parse.
        if (0 < recvLen) {

            // The whole reply is appended on every read, so a marker split over two chunks is
            // still found.
            for (int i = 0; i < recvLen; i++)
            {
                seriesReply += String.valueOf((char) receivedBuff[i]);
            }
        }

        // Exit if a known marker is received.
        if (seriesReply.indexOf(VENDOR_TAG) != -1) {
            // The markers are tested in a fixed order: the first two give seriesType 1 and the
            // third gives 2.
            seriesName = new String(VENDOR_TAG);
            seriesType = 1;
            receivedSeriesName = true;
            break;
        }
        else if (seriesReply.indexOf(CBM_TAG) != -1) {
            seriesName = new String(CBM_TAG);
            seriesType = 1;
            receivedSeriesName = true;
            break;
        }
        else if (seriesReply.indexOf(VENDOR_NAME) != -1) {
            seriesName = new String(VENDOR_NAME);
            seriesType = 2;
            receivedSeriesName = true;
            break;
        }
        else
        {/* Nothing to do: start the next receive.*/}

        sleep(RECV_LOOP_INTERVAL_MS);
    }
}

        // No known marker within the budget is reported as 60001.
        if (receivedSeriesName == false) {
            throw new PrinterException(106, 60001);
        }
    }

    /**
     * Handshake for interface type 16. Framed ports get the same prefixed block as the type 8
     * flush, then pending input is drained. Framed ports must then report a status through
     * queryStatus, while unframed ports only get the drain.
     */
    private void flushBuffer16() throws PrinterException {

        try {
            // Send.
{
    CommandBuilder mb = new CommandBuilder();

    if (port.framed) {
{
    mb.append(PrinterCommands.PREFIX);
    byte[] tmp = new byte[5];
    {
        tmp[1] = (byte) (0x01);
        tmp[2] = (byte) (0x53);
        tmp[3] = (byte) (0x50);
        tmp[4] = (byte) (0x31);
    }
    mb.append(tmp);
}

        port.write(mb.getBytes());
    }
}

            // Discard.
{
    byte[] buff = new byte[256];
    int recvLen = buff.length;
    do {
        // Repeats until discard returns 0 or less. Any exception in the send or the drain becomes
        // 106/60002.
        recvLen = port.discard(buff, buff.length);
    } while (0 < recvLen);
}
        } catch (Exception e) {
            throw new PrinterException(106, 60002);
        }

        if (port.framed) {
            // Type 16 accepts a status byte with bit 0x01 or 0x02 set.
            queryStatus((byte) 16);
        }
    }

    /**
     * Handshake for interface type 32. It matches flushBuffer16 except that queryStatus checks
     * bits 0x0C instead of 0x03.
     */
    private void flushBuffer32() throws PrinterException {

        try {
            // Send.
{
    CommandBuilder mb = new CommandBuilder();

    if (port.framed) {
{
    mb.append(PrinterCommands.PREFIX);
    byte[] tmp = new byte[5];
    {
        tmp[1] = (byte) (0x01);
        tmp[2] = (byte) (0x53);
        tmp[3] = (byte) (0x50);
        tmp[4] = (byte) (0x31);
    }
    mb.append(tmp);
}

        port.write(mb.getBytes());
    }
}

            // Discard.
{
    byte[] buff = new byte[256];
    int recvLen = buff.length;
    do {
        recvLen = port.discard(buff, buff.length);
    } while (0 < recvLen);
}
        } catch (Exception e) {
            throw new PrinterException(106, 60002);
        }

        if (port.framed) {
            // Type 32 accepts a status byte with bit 0x04 or 0x08 set.
            queryStatus((byte) 32);
        }
    }

    // Sends a status request and waits up to 2 s for a status byte with the bits that interfaceType selects.
    private void queryStatus(byte interfaceType) throws PrinterException {

        // Send.
        final int readlen = 256;
        // The interfaceType parameter shadows the field. Type 16 accepts status bits 0x03 and type
        // 32 accepts bits 0x0C.
        CommandBuilder mb = new CommandBuilder();

{
    // Sends PREFIX followed by a 4-byte block whose first two bytes stay 0.
    mb.append(PrinterCommands.PREFIX);
    byte[] tmp = new byte[4];
    {
        tmp[2] = (byte) (0x47);
        tmp[3] = (byte) (0x55);
    }
    mb.append(tmp);
}

        try {
            port.write(mb.getBytes());
        } catch (Exception e) {
            throw new PrinterException(106, 60002);
        }

        // Gives the printer time to answer before the first read.
        sleep(60);

        // ＜＜Receive＞＞
        long stopAt = System.currentTimeMillis() + 2000;         // Receive deadline.
        byte[] receivedData = new byte[readlen];
        boolean statusReceived = false;

        while (System.currentTimeMillis() < stopAt) {

            int recvLen = 0;
            try {
                recvLen = port.read(receivedData, readlen);
            } catch (Exception e) {
            }

            if (0 < recvLen) {
                // Every position is scanned for the 3-byte reply marker, and the status byte sits
                // 5 bytes after its start. For example, a marker at index 2 puts the status at
                // index 7, which must be below recvLen to be checked.
                for (int i = 0; i < recvLen - 3; i++) {
                    if ((receivedData[i + 0] == (byte) (0x7F)) && (receivedData[i + 1] == (byte) (0x47)) && (receivedData[i + 2] == (byte) (0x55))) {
                        i += 5;   // Go to first data position.

                        if (i < recvLen
                                && ((interfaceType == 16 && (receivedData[i] & 0x03) != 0)
                                || (interfaceType == 32 && (receivedData[i] & 0x0C) != 0))) {
                            statusReceived = true;
                        }
                    }
                }
            }

            // One matching status in a chunk is enough. Chunks are not joined, so a marker and its
            // status byte must arrive in the same read.
            if (statusReceived) break;

            sleep(60);
        }

        // A status byte without the wanted bits is treated the same as no reply.
        if (statusReceived == false) {
            // Error on the port.
            throw new PrinterException(106, 60002);
        }
    }

    /**
     * Sleeps for at least delay ms. Each pass sleeps only the time still missing, so an
     * interrupted or early wake is topped up instead of being cut short. Interrupts are swallowed,
     * and Thread.sleep clears the thread's interrupt flag when it throws.
     */
    private static void sleep(long delay){
	    final long startAt = System.currentTimeMillis();   // Start time.

        long currentTime = System.currentTimeMillis();
        do
        {
            try {
                Thread.sleep(delay - (currentTime - startAt));
            } catch (Exception e) {}
            currentTime = System.currentTimeMillis();
        } while (currentTime - startAt < delay);
    }

    // Returns 1006 without a context, 1101 without a USB manager or for a non-printer interface, 1003 if no printer-class device is attached, 1004 for an unknown vendor, else 0. Throws if opening or initializing fails.
    public final int connectUsb(Context context, UsbDevice targetDev, int timeout) throws PrinterException {
        if(context == null) return 1006;

        // A null USB service gives 1101, the same code used for a bad device, not a separate code.
        UsbManager mUsbManager = (UsbManager)context.getSystemService(Context.USB_SERVICE);
        if (mUsbManager == null) return 1101;

        UsbDevice usbDev = targetDev;

        // With no device given, take the first printer-class device with a known vendor ID.
        if (targetDev == null)
        {
            usbDev = null;
            // The order comes from the HashMap, so with several matching printers, which one is
            // picked is not defined.
            HashMap<String, UsbDevice> deviceList = mUsbManager.getDeviceList();
            Iterator<UsbDevice> deviceIterator = deviceList.values().iterator();

            int deviceCount = 0;
            while(deviceIterator.hasNext()) {
                UsbDevice device = deviceIterator.next();

                // Only printer-class interfaces count.
{
    UsbInterface usbInterface = device.getInterface(0);
    int interfaceClass = usbInterface.getInterfaceClass();

    if(interfaceClass != UsbConstants.USB_CLASS_PRINTER) {
        continue;
    }
}

                // deviceCount counts printer-class devices of any vendor. That is how 1003 (no
                // printer attached) is told apart from 1004 (none with a known vendor).
                deviceCount++;

                // Known vendor IDs; the last one only with a specific product ID.
                int vID = device.getVendorId();
                int pID = device.getProductId();
                // The first printer-class device with a known vendor ID wins, and the rest are not
                // examined.
                if ((vID == 0x1D90) || (vID == 0x2730) || (vID == 0x0525 && pID == 0xA702)) {
                    usbDev = device;
                    break;
                }
            }

            if (deviceCount == 0) return 1003;
            if (usbDev == null) return 1004;
        }
        else
        {
            int vID = usbDev.getVendorId();
            int pID = usbDev.getProductId();

            // A device given by the caller gets the same vendor check and returns 1004 without
            // searching for another device.
            if ((vID != 0x1D90) && (vID != 0x2730) && !(vID == 0x0525 && pID == 0xA702))
                return 1004;
        }

        // Reject targets whose interface 0 isn't USB_CLASS_PRINTER.
{
    // Auto-selected devices already passed this check in the loop, so in practice it applies to a
    // device given by the caller.
    UsbInterface usbInterface = usbDev.getInterface(0);
    int interfaceClass = usbInterface.getInterfaceClass();

    if(interfaceClass != UsbConstants.USB_CLASS_PRINTER) {
        return 1101;
    }
}

        // Port type 2, with the device name as the parameter. The timeout follows openPort's
        // rules, where -1 retries without limit.
        openPort(timeout, 2, usbDev.getDeviceName(), 0, context, usbDev);

        try
        {
            // If the handshake fails, the port is released before the error is rethrown.
            initialize();
        }
        catch (PrinterException e)
        {
            disconnect();

            throw e;
        }

        return 0;
    }

    // Returns 1101 for a malformed address or port; otherwise searches for the printer, opens the port and returns 0, or throws.
    public final int connectIp(String targetIp, int port_, int timeout) throws PrinterException {
        if(targetIp == null) return 1101;

        String[] strIP = targetIp.split("\\.");
        if(strIP.length != 4) return 1101;

        short ipShort[] = new short[4];
        for(int ii = 0; ii < 4; ii++)
        {
            try {
                ipShort[ii] = Short.parseShort(strIP[ii]);
            } catch (NumberFormatException e) {
                return 1101;
            }

            if(ipShort[ii] < 0x00 || 0xFF < ipShort[ii])
                return 1101;
        }

        // The port must fit in 16 bits; 0 is accepted.
        if(port_ < 0x0000 || 0xFFFF < port_)
            return 1101;

        // Types 8 and 32 search in mode 1, and type 16 in mode 3 and then mode 2. Any other type
        // skips the search and leaves connectionMode unchanged.
        switch(interfaceType)
        {
            case 8:
            case 32:
            {
                // Search mode 1 until it succeeds; a result of 1 or running out of time fails.
                long time_expect = System.currentTimeMillis() + timeout;
                while(true)
                {
                    long time_left = time_expect - System.currentTimeMillis();
                    if(0 < time_left)
                    {
                        // A result of 0 means found. A result of 1 gives up at once. -1 or any
                        // other value waits 100 ms and searches again with whatever is left of the
                        // timeout.
                        int res = connectWithBackoff(1, targetIp, time_left);
                        if     (res == 0){connectionMode = 1; break;}
                        else if(res != 1){sleep(100); continue;}
                    }

                    // Reached when the timeout is used up or when the search answered 1.
                    throw new PrinterException(106, 60002);
                }
            }
            break;

            case 16:
            {
                // Search mode 3; if it answers 1, search mode 2 with a fresh budget.
                long time_expect = System.currentTimeMillis() + timeout;
                int res = -1;
                int mode;
                modeSearch:
                while(true)
                {
                    long time_left = time_expect - System.currentTimeMillis();
                    if(0 < time_left)
                    {
                        mode = 3;
                        // Mode 3 is retried the same way as mode 1 above, until it returns 0 or 1
                        // or time runs out.
                        res = connectWithBackoff(3, targetIp, time_left);
                        if     (res == 0){break;}
                        else if(res != 1){sleep(100); continue;}
                    }

                    // Only an answer of 1 from mode 3 leads to mode 2. Mode 2 gets a fresh full
                    // timeout, so this path can take about twice timeout before the port is
                    // opened.
                    if(res == 1)
                    {
                        long time_expect2 = System.currentTimeMillis() + timeout;
                        while(true)
                        {
                            long time_left2 = time_expect2 - System.currentTimeMillis();
                            if(0 >= time_left2) break;

                            mode = 2;
                            int res2 = connectWithBackoff(2, targetIp, time_left2);
                            // Success leaves both loops and records mode 2. An answer of 1 or
                            // used-up time falls through to the throw.
                            if     (res2 == 0){break modeSearch;}
                            else if(res2 == 1){break;}

                            sleep(100);
                        }
                    }

                    // Also reached when mode 3 ran out of time without ever answering 1.
                    throw new PrinterException(106, 60002);
                }
                // mode is 3 or 2 here, whichever search returned 0.
                connectionMode = mode;
            }
            break;

            default:
            break;
        }

        // Port type 6, with the address and port; no Context or UsbDevice is passed.
        openPort(timeout, 6, targetIp, port_, null, null);

        try
        {
            // If the handshake fails, release is attempted before the error is rethrown.
            initialize();
        }
        catch (PrinterException e)
        {
            disconnect();

            throw e;
        }

        return 0;
    }

    // Resolves a Bluetooth address (given directly, by bonded device name, or by known address prefix), checks its format and opens the port.
	public final int connectBluetooth(String targetBdAddress, boolean isSecure, int timeout) throws PrinterException {
        final String MACAddrNotFound = "";
        String macAddr = "";

        // Returns 1007 when the adapter is missing or turned off, 1008 when no bonded device
        // matches, and 1101 for a malformed address. Otherwise it opens the port, runs the
        // handshake and returns 0.
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if(bluetoothAdapter == null) return 1007;               // Bluetooth Adapter isn't available.

        if (bluetoothAdapter.isEnabled() == false) return 1007;  // Bluetooth is disabled.

	    //
        //  Search for a Bluetooth Device
        //

        // If the target isn't a MAC addr, use a bonded Bluetooth Device found by name or by auto search.
        if( (targetBdAddress == null) || (targetBdAddress.indexOf(":") == -1) )
        {
            // Only bonded devices are searched; no discovery is started.
            Set<BluetoothDevice> bondedDevices = bluetoothAdapter.getBondedDevices();
            macAddr = MACAddrNotFound;

            // The labelled block lets the first match in either search leave both loops at once.
            targetBdAddressSearch:
            {
                BluetoothDevice tmpBtDevice;

                // Search for the MAC Address of the target device.
                if( (targetBdAddress == null) || (targetBdAddress.length() == 0) )
                {
                    // Any printer.
{
    String tmpMACAddr;

    // Auto search takes the first bonded device whose address starts with one of
    // bluetoothOuiPrefixes, in whatever order the set iterates.
    for (Iterator<BluetoothDevice> it = bondedDevices.iterator(); it.hasNext();) {
        tmpBtDevice = it.next();
        tmpMACAddr = tmpBtDevice.getAddress();

        for(String prefix : bluetoothOuiPrefixes) {
            if(tmpMACAddr.startsWith(prefix)) {
                macAddr = tmpBtDevice.getAddress();
                break targetBdAddressSearch;
            }
        }
    }
}
                }
                else
                {
                    // Particular printer.
{
    for (Iterator<BluetoothDevice> it = bondedDevices.iterator(); it.hasNext();) {
        tmpBtDevice = it.next();

        // A target without a colon is compared exactly with each bonded device's name.
        if( targetBdAddress.equals(tmpBtDevice.getName()) )
        {
            macAddr = tmpBtDevice.getAddress();
            break targetBdAddressSearch;
        }
    }
}
                }
            }

            // This compares references: macAddr is still the same object as MACAddrNotFound only
            // if neither search assigned a device address.
            if(macAddr == MACAddrNotFound) return 1008;
        }
        else
        {
            // If targetBdAddress is a MAC Address.
            macAddr = targetBdAddress;
        }

	    //
	    //  Check the obtained MAC Address.
	    //

	    // Check the string format.
        String[] strMAC = macAddr.split(":");
        // Any target that contains a colon is taken as an address and checked here. It must have
        // six groups of exactly two hex digits, so a group of one or three characters, or five or
        // seven groups, returns 1101.
        if(strMAC.length != 6) return 1101;

        short macShort[] = new short[6];
        for(int ii = 0; ii < 6; ii++)
        {
            int length = strMAC[ii].length();
            if(length != 2) return 1101;

            try {
                macShort[ii] = Short.parseShort(strMAC[ii], 16);
            } catch (NumberFormatException e) {
                return 1101;
            }

            // Two hex digits cannot go above 0xFF. This check rejects the negative values
            // parseShort accepts, such as a group with a leading minus.
            if(macShort[ii] < 0x00 || 0xFF < macShort[ii])
                return 1101;
        }

        //
        //  Open the port.
        //

        int portType;

        // Secure connections use port type 8 and insecure ones use type 7.
        if(isSecure)
            portType = 8;
        else
            portType = 7;

        // The checked address is passed as the port parameter, following openPort's timeout rules.
        openPort(timeout, portType, macAddr, 0, null, null);

        try
        {
            // If the handshake fails, release is attempted before the error is rethrown.
            initialize();
        }
        catch (PrinterException e)
        {
            disconnect();

            throw e;
        }

        return 0;
    }
}
