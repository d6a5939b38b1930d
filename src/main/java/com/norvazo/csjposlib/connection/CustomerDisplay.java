/*
 * Drives a text display over a port taken from a PrinterConnector by turning each public call into
 * a short byte command passed to the inherited send. Most methods check their argument first and
 * return 0 on success, 1101 for an argument outside the accepted range, and 1104 when sending
 * raises anything other than PrinterException, which is rethrown to the caller. Text is encoded
 * with the charset name chosen by setEncoding. The constructor calls setEncoding only after it has
 * built lowercase alias lists for Shift_JIS and UTF-8 from the platform's charsets. disconnect and
 * displayCheck both go through waitForReady, which clears pending input, sends a request and polls
 * the port until an answer arrives or a deadline passes.
 */
package com.norvazo.csjposlib.connection;

import com.norvazo.csjposlib.barcode.CommandBuilder;
import com.norvazo.csjposlib.barcode.PosChannel;
import com.norvazo.csjposlib.exception.PrinterException;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.SortedMap;

final class CustomerDisplay extends PosChannel{
    /**
     * Every charset the platform offers, keyed by canonical name, loaded once when the class is
     * initialized and shared by all instances.
     */
    private static SortedMap charsets = Charset.availableCharsets();
    private String encoding = "";
    /**
     * Lowercased aliases of the Shift_JIS charset, filled by initCharsetAliases; it stays empty if
     * the platform has no charset of that name.
     */
    private ArrayList shiftJisAliases = new ArrayList();
    private ArrayList utf8Aliases = new ArrayList();

    /**
     * The alias lists are built before setEncoding runs, so the encoding lookup sees them filled.
     * The port is copied from the connector's port field, and later sends and reads go through
     * that port.
     */
    public CustomerDisplay(String encoding, PrinterConnector port) {
        this.initCharsetAliases();
        this.setEncoding(encoding);
        this.port = port.port;
    }

    /**
     * Scans the charset values once and copies the aliases of the first charset named shift_jis
     * and the first named utf-8, in lowercase. Names are compared in lowercase, so Shift_JIS and
     * UTF-8 both match.
     */
    private void initCharsetAliases() {
        boolean shiftJis = false;
        boolean utf8 = false;
        Iterator iterator = this.charsets.values().iterator();

        while(iterator.hasNext()) {
            Charset charset = (Charset)iterator.next();
            String[] aliases;
            int length;
            // The flag stops a second match from adding the same aliases again.
            if(!shiftJis && charset.name().toLowerCase().equals("shift_jis")) {
                aliases = charset.aliases().toArray(new String[0]);
                length = aliases.length;

                for(int i = 0; i < length; ++i) {
                    String alias = aliases[i];
                    this.shiftJisAliases.add(alias.toLowerCase());
                }

                shiftJis = true;
            } else if(!utf8 && charset.name().toLowerCase().equals("utf-8")) {
                aliases = charset.aliases().toArray(new String[0]);
                length = aliases.length;

                for(int i = 0; i < length; ++i) {
                    String alias = aliases[i];
                    this.utf8Aliases.add(alias.toLowerCase());
                }

                utf8 = true;
            }
        }

    }

    // Drains pending input, sends a request and waits until the display answers.
    private void waitForReady(long msTimeout) throws PrinterException {
        byte[] data = new byte[0];
        byte[] response = new byte[256];

        int error;
        try {
            int initializeResets = 256;

            // discard returns how many bytes it dropped. The loop repeats until a call drops
            // nothing, so old bytes cannot be taken for the answer.
            while(initializeResets > 0) {
                error = this.port.discard(response, initializeResets);
                initializeResets = error;
            }

            super.send(data);
        } catch (Exception e) {
            throw new PrinterException(106, 60002);
        }

        // Gives the display 60 ms to react before the first read. The loop below then polls every
        // 60 ms, so a 500 ms timeout allows about eight reads.
        this.sleep(60L);
        response = new byte[256];
        long doneTimeOut = System.currentTimeMillis() + msTimeout;
        boolean ready = false;

        while(System.currentTimeMillis() < doneTimeOut) {
            error = 0;

            try {
                error = this.port.read(response, 256);
            } catch (Exception e) {
                // a failed read counts as no answer
            }

            if(error > 0) {
                if(!this.port.framed) {
                    ready = true;
                    break;
                }

                // the answer only counts when it contains 0x7F 'D' 'T'
                boolean markerFound = false;

                // Stopping at error - 2 keeps response[i + 2] within the bytes just read. For
                // example, when 5 bytes are read, i runs from 0 to 2.
                for(int i = 0; i < error - 2; ++i) {
                    if(response[i] == 127 && response[i + 1] == 68 && response[i + 2] == 84) {
                        markerFound = true;
                        break;
                    }
                }

                if(markerFound) {
                    ready = true;
                    break;
                }
            }

            this.sleep(60L);
        }

        if(!ready) {
            throw new PrinterException(106, 60002);
        }
    }

    /**
     * Converts the interval to 50 ms units, rounding up. For example, 120 ms gives (120 + 49) / 50
     * = 3 units and 0 ms gives 0. Any count above 255 is sent as 254, so 20000 ms (400 units)
     * becomes 254.
     */
    public final int blinkDisplay(int milliseconds) {
        int ret = 0;

        try {
            if(milliseconds < 0) {
                ret = 1101;
            } else {
                // blink interval in units of 50 ms, rounded up
                int units = (milliseconds + 50 - 1) / 50;
                if(units > 255) {
                    units = 254;
                }

                byte[] data = new byte[]{(byte)31, (byte)69, (byte)units};

                try {
                    super.send(data);
                } catch (PrinterException e) {
                    // PrinterException passes through unchanged, while any other failure from send
                    // becomes 1104. The outer try has the same effect, which means the caller sees
                    // either a code or a PrinterException.
                    throw e;
                } catch (Exception e) {
                    ret = 1104;
                }
            }

            return ret;
        } catch (PrinterException e) {
            throw e;
        }
    }

    /**
     * Only styles 0 and 1 are accepted, and both send the same bytes. Any other style returns 1101
     * without sending anything.
     */
    public final int clearDisplay(int style) {
        int ret = 0;

        switch(style) {
        case 0:
            try {
                super.send(new byte[0]);
            } catch (PrinterException e) {
                throw e;
            } catch (Exception e) {
                ret = 1104;
            }
            break;
        case 1:
            try {
                super.send(new byte[0]);
            } catch (PrinterException e) {
                throw e;
            } catch (Exception e) {
                ret = 1104;
            }
            break;
        default:
            ret = 1101;
        }

        return ret;
    }

    /**
     * The port is always closed and 0 is returned, even when waitForReady throws because the
     * display gave no answer within 500 ms.
     */
    public final int disconnect() {
        int iRet;

        try {
            this.waitForReady(500L);
        } catch (Exception e) {
            // the port is closed even when the display does not answer
        }

        super.closePort();
        iRet = 0;
        return iRet;
    }

    /**
     * Returns 0 only if the display answers within 2000 ms. A send failure or a timeout both leave
     * 1104.
     */
    public final int displayCheck() {
        int iRet = 1104;

        try {
            this.waitForReady(2000L);
            iRet = 0;
        } catch (Exception e) {
            // no answer: keep the error code
        }

        return iRet;
    }

    /**
     * A null array returns 1101. A PrinterException from send is not caught here.
     */
    public final int displayData(byte[] data) {
        int ret;
        if(data == null) {
            ret = 1101;
        } else {
            super.send(data);
            ret = 0;
        }

        return ret;
    }

    /**
     * The third command byte is 1 when standby is true and 0 otherwise. The text follows it,
     * encoded with charsetName. An encoding name the platform does not support throws on getBytes
     * and returns 1104.
     */
    public final int displayText(String str, boolean standby) {
        int ret = 0;

        try {
            if(str == null) {
                ret = 1101;
            } else {
                try {
                    CommandBuilder builder = new CommandBuilder();
                    byte[] command = new byte[]{(byte)31, (byte)114, (byte)0};
                    if(standby) {
                        command[2] = 1;
                    }

                    builder.append(command);
                    builder.append(str.getBytes(this.charsetName));
                    super.send(builder.getBytes());
                } catch (PrinterException e) {
                    throw e;
                } catch (Exception e) {
                    ret = 1104;
                }
            }

            return ret;
        } catch (PrinterException e) {
            throw e;
        }
    }

    public final int initializeDisplay() {
        int ret = 1104;

        try {
            try {
                super.send(new byte[0]);
                ret = 0;
            } catch (PrinterException e) {
                throw e;
            } catch (Exception e) {
                ret = 1104;
            }

            return ret;
        } catch (PrinterException e) {
            throw e;
        }
    }

    /**
     * Each argument must fit a signed byte (-128 to 127). The cursor moves one step per byte: byte
     * 8 for each column to the left, byte 9 for each column to the right and byte 10 for each row
     * down. For example, col -2 and row 3 send 8 8 10 10 10. A call with (0, 0) sends nothing and
     * returns 0.
     */
    public final int moveCursor(int col, int row) {
        int ret = 0;
        if(col >= -128 && col <= 127 && row >= -128 && row <= 127) {
            if(col == 0 && row == 0) {
                ret = 0;
            } else {
                try {
                    CommandBuilder builder = new CommandBuilder();
                    int i;
                    if(col < 0) {
                        for(i = col; i < 0; ++i) {
                            builder.append(new byte[]{(byte)8});
                        }
                    } else {
                        for(i = 0; i < col; ++i) {
                            builder.append(new byte[]{(byte)9});
                        }
                    }

                    if(row < 0) {
                        for(i = row; i < 0; ++i) {
                            builder.append(new byte[0]);
                        }
                    } else {
                        for(i = 0; i < row; ++i) {
                            builder.append(new byte[]{(byte)10});
                        }
                    }

                    super.send(builder.getBytes());
                } catch (PrinterException e) {
                    throw e;
                } catch (Exception e) {
                    ret = 1104;
                }
            }
        } else {
            ret = 1101;
        }

        return ret;
    }

    /**
     * Reads through the inherited receive. Unlike the other methods, it lets any PrinterException
     * reach the caller as a declared exception.
     */
    public final byte[] readBytes(int clsBytesToRead) throws PrinterException {
        return super.receive(clsBytesToRead);
    }

    /**
     * Any value from 0 to 255 is accepted. The cast keeps the bit pattern, so 200 is sent as byte
     * 0xC8 even though its Java byte value is -56.
     */
    public final int setCodePage(int page) {
        int ret = 0;
        if(page >= 0 && page <= 255) {
            try {
                try {
                    byte value = (byte)page;
                    byte[] command = new byte[]{(byte)27, (byte)116, value};
                    super.send(command);
                    ret = 0;
                } catch (PrinterException e) {
                    throw e;
                } catch (Exception e) {
                    ret = 1104;
                }
            } catch (PrinterException e) {
                throw e;
            }
        } else {
            ret = 1101;
        }

        return ret;
    }

    public final int setCursorPosition(int column, int row) {
        int ret = 0;
        // Columns 1 to 20 and rows 1 to 2 are accepted, so (21, 1) or (5, 0) return 1101 without
        // sending.
        if(column > 0 && column <= 20 && row > 0 && row <= 2) {
            try {
                byte x = (byte)column;
                byte y = (byte)row;
                byte[] command = new byte[]{(byte)31, (byte)36, x, y};
                super.send(command);
                ret = 0;
            } catch (PrinterException e) {
                throw e;
            } catch (Exception e) {
                ret = 1104;
            }
        } else {
            ret = 1101;
        }

        return ret;
    }

    /**
     * Only styles 0 and 1 are accepted, and the style becomes the last command byte.
     */
    public final int setCursorType(int style) {
        int ret = 0;
        switch(style) {
        case 0:
        case 1:
            try {
                byte value = (byte)style;
                byte[] command = new byte[]{(byte)31, (byte)67, value};
                super.send(command);
                ret = 0;
            } catch (PrinterException e) {
                throw e;
            } catch (Exception e) {
                ret = 1104;
            }
            break;
        default:
            ret = 1101;
        }

        return ret;
    }

    public final int setDisplayConfig(int brightness) {
        int ret = 0;
        if(brightness >= 0 && brightness <= 100) {
            try {
                // A brightness of 0 sends an empty array. Values from 1 to 100 send one array with
                // two commands: the blinkDisplay command with a unit count of 0, followed by a
                // command whose last byte is the brightness.
                if(brightness == 0) {
                    super.send(new byte[0]);
                } else {
                    byte[] command = new byte[]{(byte)31, (byte)69, (byte)0, (byte)31, (byte)88, (byte)brightness};
                    super.send(command);
                }

                ret = 0;
            } catch (PrinterException e) {
                throw e;
            } catch (Exception e) {
                ret = 1104;
            }
        } else {
            ret = 1101;
        }

        return ret;
    }

    /**
     * Modes 1 to 3 are sent as the second byte after 31. Any other value returns 1101.
     */
    public final int setDisplayMode(int mode) {
        int ret = 0;
        switch(mode) {
        case 1:
        case 2:
        case 3:
            try {
                byte value = (byte)mode;
                byte[] command = new byte[]{(byte)31, value};
                super.send(command);
                ret = 0;
            } catch (PrinterException e) {
                throw e;
            } catch (Exception e) {
                ret = 1104;
            }
            break;
        default:
            ret = 1101;
        }

        return ret;
    }

    /**
     * Always returns 0 and stores the name without checking it. An unknown name only fails later,
     * in displayText. A null name fails with NullPointerException at the alias lookup.
     */
    public final int setEncoding(String encoding) {
        // an empty name selects the platform default encoding
        if("".equals(encoding)) {
            this.encoding = System.getProperty("file.encoding");
            this.charsetName = this.encoding;
        } else {
            this.encoding = encoding;
            this.charsetName = this.encoding;
            if(!this.shiftJisAliases.contains(this.charsetName.toLowerCase())) {
                this.utf8Aliases.contains(this.charsetName.toLowerCase());
            }
        }

        return 0;
    }

    public final int setInternationalCharacterset(int set) {
        int ret = 0;
        // Sets 0 to 16 are accepted and sent as the last of three command bytes.
        if(set >= 0 && set <= 16) {
            try {
                try {
                    byte value = (byte)set;
                    byte[] command = new byte[]{(byte)27, (byte)82, value};
                    super.send(command);
                    ret = 0;
                } catch (PrinterException e) {
                    throw e;
                } catch (Exception e) {
                    ret = 1104;
                }
            } catch (PrinterException e) {
                throw e;
            }
        } else {
            ret = 1101;
        }

        return ret;
    }

    /**
     * Unlike displayData, this sends data without a null check and always returns 0 unless send
     * throws.
     */
    public final int writeData(byte[] data) {
        super.send(data);
        return 0;
    }
}
