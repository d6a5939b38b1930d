/*
 * Converts print jobs into a byte stream of ESC/POS-style printer commands, covering text with
 * embedded escape sequences, stored and QR images, caller-supplied raster data and barcodes.
 * printText walks the text one character at a time. It sends plain characters through the
 * configured charset and hands each escape sequence to parseEscape. In line mode (layoutMode 0)
 * the bytes go straight into the shared output builder. printPage and printTextPage switch to
 * layout mode 1, where each printed line collects in its own CommandBuilder in lineBuffers, and
 * flushLineGroup closes a line, sets its feed and alignment and opens the next. The page methods
 * then write a header with the print area ahead of all line buffers. configure and setProfile must
 * run before any print method, because dot conversion reads printerInfo, deviceHandle and
 * printerProfile, and every public print method returns the bytes of the one output builder made
 * by the constructor.
 */
package com.norvazo.csjposlib.barcode;

import com.norvazo.csjposlib.internal.context.PrinterContext;
import com.norvazo.csjposlib.internal.exception.PrinterException;
import com.norvazo.csjposlib.util.TextUtil;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * One instance keeps formatting state between calls; the page and graphic methods set layoutMode
 * and bitmapMode and put both back to 0 in their finally blocks, while transmitDelay and the
 * output builder carry over to later calls.
 */
public final class EscPosPrintBuilder {
    /**
     * Value passed to setInitMode at the start of each line-mode printText call; set only by
     * configure.
     */
    private int initMode;
    /**
     * Device name handed to SymbologyData when barcode data is parsed.
     */
    private String deviceName;
    private int deviceHandle;
    /**
     * Profile supplying print area, fonts, spacing, feeds and feature flags; read throughout and
     * set only through setProfile.
     */
    private DeviceBase printerProfile;
    // font -> code page -> character byte width -> height multiplier -> width multiplier -> character count
    private HashMap lineGroups;
    /**
     * Copied from the profile by the page methods and used only as the second key of lineGroups.
     */
    private int codePage;
    /**
     * Current height scale, 1 or 2, set by the size escape and reset to 1 by the reset escape and
     * at the start of each printText; it is the fourth lineGroups key and multiplies line height.
     */
    private int heightMultiplier;
    /**
     * Current width scale, 1 or 2; every character's measured width is multiplied by it when lines
     * are measured and wrapped.
     */
    private int widthMultiplier;
    /**
     * Base line spacing in dots that flushLineGroup feeds for each closed line; printPage reloads
     * it from each entry's RecLineSpacing and printTextPage from the profile.
     */
    private int lineSpacing;
    /**
     * Stored by printPage to pick between two header chunks, 258 or any other value.
     */
    private int paperType;
    /**
     * 1 for a character encoded in one byte, 2 for longer encodings, or TextUtil's width under
     * code page 65001; any value other than 1 doubles the measured width, and it is the third
     * lineGroups key.
     */
    private int charByteCount;
    /**
     * Builder that every public print method returns; it is created only in the constructor.
     */
    private CommandBuilder output;
    private CommandSet commandSet;
    /**
     * Supplies dot conversion, delay estimates, the image map, the left and right mark texts and
     * the second command set hriCommands; set by configure.
     */
    private SymbolEncoder printerInfo;
    /**
     * Number of characters printed since the last line break; non-zero means the current line has
     * text, which changes how dot feeds, right alignment and carriage returns behave.
     */
    private int pendingLineFeed;
    /**
     * True after a line break, feed or block command and false after any printed character;
     * several escapes send startLine only when it is false.
     */
    private boolean lineStart;
    /**
     * 0 left, 1 centre, 2 right, as set by the align and reset escapes; in bitmap mode it decides
     * the x position of lines, images and barcodes.
     */
    private int alignment;
    /**
     * Margins last sent to the printer, kept so that setting one side can resend the other
     * unchanged.
     */
    private int leftMargin;
    private int rightMargin;
    /**
     * In layout mode, collects the reset, feed and init commands from printText and the page
     * header, and is written before all line buffers.
     */
    private CommandBuilder headerBuffer;
    /**
     * One CommandBuilder per laid-out line in print order; during layout the last entry is the
     * current lineBuffer.
     */
    private List lineBuffers;
    /**
     * Line being filled in layout mode; its chunk 0 starts as a 27,74,0 placeholder that is
     * replaced when the line is finished.
     */
    private CommandBuilder lineBuffer;
    /**
     * 0 writes straight to output (line mode); 1 collects into line buffers for a page (layout
     * mode); restored to 0 in the page methods' finally blocks.
     */
    private int layoutMode;
    /**
     * 1 while a page or graphic method runs, enabling absolute x positioning of lines, images and
     * barcodes; restored to 0 in finally.
     */
    private int bitmapMode;
    /**
     * Chunk index of the position command inside a line buffer, which flushLineGroup and
     * printTextPage overwrite with the alignment position.
     */
    private int lineBufferIndex;
    /**
     * Running height of the laid-out lines, images and barcodes of the page being built.
     */
    private int printedHeight;
    /**
     * Width taken on the current laid-out line, compared against lineWidth to decide wrapping and
     * used to centre or right-align the line.
     */
    private int lineWidthUsed;
    /**
     * Widest line, image or barcode seen so far in layout mode; printPage sends it as the last
     * pair of the area command.
     */
    private int maxLineWidth;
    /**
     * Line-mode column in dots, advanced by each character and tab and cleared at each line break.
     */
    private int columnPos;
    /**
     * Column where a right-align placeholder was written in line mode; 0 means no placeholder is
     * pending.
     */
    private int justifyStart;
    /**
     * Width printed since the placeholder, subtracted by patchFeedLength so that the text ends at
     * the right edge.
     */
    private int justifyCount;
    /**
     * True only while a barcode escape is being processed; flushLineGroup reads it to close a line
     * that holds only a barcode.
     */
    private boolean inBarcode;
    /**
     * Index into the profile's size and tab tables; the font escape sets 0, 1 or 2, and line mode
     * reloads the profile default on each printText call.
     */
    private int fontIndex;
    /**
     * Width across the print direction in dots, computed by the page and graphic methods and used
     * for centring and right alignment.
     */
    private int lineWidth;
    /**
     * Charset used to encode characters and barcode data.
     */
    private String charsetName;
    /**
     * Passed through unchanged to BarcodeCommands.
     */
    private PrinterContext context;
    private boolean bufferedMode;
    /**
     * Sum of printerInfo.getDelay estimates; it only grows after construction, so it covers every
     * job built by this instance.
     */
    private long transmitDelay;

    /**
     * Leaves printerInfo and printerProfile null, so configure and setProfile must be called
     * before any print method, or dot conversion dereferences null.
     */
    public EscPosPrintBuilder(final CommandSet commandSet, final PrinterContext context, final boolean bufferedMode) {
        this.output = null;
        this.commandSet = null;
        this.printerInfo = null;
        this.pendingLineFeed = 0;
        this.lineStart = false;
        this.alignment = 0;
        this.leftMargin = 0;
        this.rightMargin = 0;
        this.headerBuffer = null;
        this.lineBuffers = null;
        this.lineBuffer = null;
        this.layoutMode = 0;
        this.bitmapMode = 0;
        this.lineBufferIndex = 0;
        this.printedHeight = 0;
        this.lineWidthUsed = 0;
        this.maxLineWidth = 0;
        this.columnPos = 0;
        this.justifyStart = 0;
        this.justifyCount = 0;
        this.inBarcode = false;
        this.fontIndex = 0;
        this.lineWidth = 0;
        this.charsetName = "";
        this.context = null;
        this.bufferedMode = false;
        this.transmitDelay = 0L;
        this.commandSet = commandSet;
        this.output = new CommandBuilder();
        this.context = context;
        this.bufferedMode = bufferedMode;
    }

    /**
     * Converts a horizontal profile value to dots for this device through printerInfo.
     */
    private int toDotsX(final int n) {
        return this.printerInfo.xToDots(this.deviceHandle, 1, n);
    }

    private int toDotsY(final int n) {
        return this.printerInfo.yToDots(this.deviceHandle, 1, n);
    }

    /**
     * Builds an 8-byte command that first sets absolute position 0 and then moves right by the
     * alignment offset, sent as a low and high byte pair. Centred, with lineWidth 512 and
     * usedWidth 200, the offset is 156 (bytes 156,0); right-aligned it is 312 (bytes 56,1).
     * Returns null for left alignment or an empty line, and callers then keep the chunk that is
     * already there.
     */
    private byte[] buildPositionCommand(final int usedWidth) {
        byte[] command = null;
        if (usedWidth > 0) {
            if (this.alignment == 1) {
                command = new byte[8];
                final int offset = (this.lineWidth - usedWidth) / 2;
                final int low = offset % 256;
                final int high = offset / 256;
                command[0] = 27;
                command[1] = 36;
                command[2] = 0;
                command[3] = 0;
                command[4] = 27;
                command[5] = 92;
                command[6] = (byte)low;
                command[7] = (byte)high;
            }
            else if (this.alignment == 2) {
                command = new byte[8];
                final int offset = this.lineWidth - usedWidth;
                final int low = offset % 256;
                final int high = offset / 256;
                command[0] = 27;
                command[1] = 36;
                command[2] = 0;
                command[3] = 0;
                command[4] = 27;
                command[5] = 92;
                command[6] = (byte)low;
                command[7] = (byte)high;
            }
        }
        return command;
    }

    /**
     * Renders an image as a series of 24-dot strips for page mode. Each strip is preceded by the
     * prefix bytes (direction and area commands) and followed by a feed and an optional position
     * command. Drawing stops once the running feed passes limit, so strips beyond the print area
     * are dropped. Returns null if the strips cannot be read, and null bytes if there are none.
     */
    private byte[] buildStripBitmap(final PrintImage printImage, final int defaultX, int feed, final CommandBuilder prefix) {
        byte[] bytes = null;
        // Image width in dots: image columns times the dots per column reported by printerInfo.
        final int imageWidth = printImage.width * this.printerInfo.getDotsPerColumn();
        int limit;
        // limit runs along the feed direction, so modes 1 and 3 use the area height and the other
        // modes the area width, which is the opposite of lineWidth in buildPageImage.
        if (this.printerProfile.printMode == 1 || this.printerProfile.printMode == 3) {
            limit = this.toDotsY(this.printerProfile.printArea[3]);
        }
        else {
            limit = this.toDotsX(this.printerProfile.printArea[2]);
        }
        int x = 0;
        List strips;
        try {
            strips = printImage.data.getStrips();
        }
        catch (PrinterException ex) {
            return null;
        }
        // x changes only in bitmap mode. Explicit alignment wins over the image's own offset,
        // where -2 centres, -3 right-aligns and 0 or less falls back to defaultX. Example:
        // lineWidth 512 and an image 200 dots wide give x = 156 when centred and 312 when
        // right-aligned.
        if (this.bitmapMode == 1) {
            if (this.alignment == 1) {
                x = (this.lineWidth - imageWidth) / 2;
            }
            else if (this.alignment == 2) {
                x = this.lineWidth - imageWidth;
            }
            else {
                x = printImage.offset;
                if (x == -2) {
                    x = (this.lineWidth - imageWidth) / 2;
                }
                else if (x == -3) {
                    x = this.lineWidth - imageWidth;
                }
                else if (x <= 0) {
                    x = defaultX;
                }
            }
        }
        if (strips != null) {
            final CommandBuilder commandBuilder = new CommandBuilder();
            // Feed after each strip is 24 dots minus (font height in dots - 3); a 24-dot font
            // gives 3.
            final int lineFeed = 24 - (this.toDotsY(this.printerProfile.fontHeight) - 3);
            // feed grows by 24 for each strip; starting at 0 with limit 480, strips at feeds 0
            // through 480 are drawn, so at most 21.
            for (int i = 0; i < strips.size() && feed <= limit; feed += 24, ++i) {
                commandBuilder.write(prefix.getBytes());
                if (feed > 0) {
                    // Feeds over 255 are split: one chunk per full 255 and one more for the
                    // remainder.
                    final int fullFeeds = feed / 255;
                    for (int j = 0; j < fullFeeds; ++j) {
                        commandBuilder.write(new byte[] {});
                    }
                    commandBuilder.write(new byte[] {});
                }
                final byte[] strip = (byte[])strips.get(i);
                // Strip header: the first count is strip.length / 24 because each strip is 3 × 8
                // dots tall, so a 1536-byte strip gives 64; the strip data follows directly.
                commandBuilder.write(new byte[] { 29, 42, (byte)(strip.length / 24), 3 });
                commandBuilder.write(strip);
                commandBuilder.write(new byte[] { 27, 74, (byte)lineFeed });
                // A non-zero x is sent as a low and high byte pair after a reset to position 0,
                // the same layout as buildPositionCommand.
                if (x != 0) {
                    final int low = x % 256;
                    final int high = x / 256;
                    commandBuilder.write(new byte[] { 27, 36, 0, 0, 27, 92, (byte)low, (byte)high });
                }
                commandBuilder.write(new byte[] { 29, 47, 0 });
            }
            // Every image builder in this class closes with this 29,76 command and a zero pair.
            commandBuilder.write(new byte[] { 29, 76, 0, 0 });
            bytes = commandBuilder.getBytes();
        }
        return bytes;
    }

    /**
     * Parses one escape sequence starting at pos, which is two characters past the sequence start,
     * and returns its printer commands. result[0] receives how far printText must advance. An
     * optional decimal number comes first, and the command text after it selects the action; each
     * branch applies its own defaults, clamps and layout-mode rules. Early exits through break
     * parse set result[0] themselves and return whatever bytes were already built.
     */
    private byte[] parseEscape(final String text, int pos, final int[] result) throws PrinterException {
        final CommandBuilder commandBuilder = new CommandBuilder();
        final int length = text.length();
        // argument starts at 1. It is the default for character spacing and margins, and stays the
        // font index when the font escape gets value 2.
        int argument = 1;
        parse: {
            int value;
            int consumed;
            boolean checkCommand;
            boolean hasNumber;
            if (pos <= length - 1) {
                // Reads up to ten digits into value; consumed is the digit count plus one, and pos
                // moves to the first non-digit so the command text is matched there. Example: "25"
                // followed by a command gives value 25 and consumed 3.
                if (text.charAt(pos) >= '0' && text.charAt(pos) <= '9') {
                    try {
                        int end = pos;
                        value = 0;
                        for (; end < pos + 10 && end < text.length(); end++) {
                            final char digit = text.charAt(end);
                            if (digit < '0' || digit > '9') {
                                break;
                            }
                            value = value * 10 + (digit - '0');
                        }
                        consumed = end - pos + 1;
                        pos = end;
                        checkCommand = true;
                        hasNumber = true;
                    }
                    catch (Throwable t) {
                        result[0] = 1;
                        break parse;
                    }
                }
                else {
                    // Without digits, the fixed style commands are tried first; each sets its own
                    // consumed count and skips the numbered command checks.
                    checkCommand = false;
                    hasNumber = false;
                    value = 0;
                    if (text.startsWith("", pos)) {
                        consumed = 3;
                    }
                    else if (text.startsWith("", pos)) {
                        commandBuilder.write(this.commandSet.setUnderlineOn());
                        consumed = 3;
                    }
                    else if (text.startsWith("", pos)) {
                        commandBuilder.write(this.commandSet.setUnderlineOff());
                        consumed = 4;
                    }
                    else if (text.startsWith("", pos)) {
                        consumed = 3;
                    }
                    else if (text.startsWith("", pos)) {
                        consumed = 4;
                    }
                    else if (text.startsWith("", pos)) {
                        commandBuilder.write(this.commandSet.setReverseOn());
                        consumed = 4;
                    }
                    else if (text.startsWith("", pos)) {
                        commandBuilder.write(this.commandSet.setReverseOff());
                        consumed = 5;
                    }
                    else if (text.startsWith("", pos)) {
                        consumed = 4;
                    }
                    else if (text.startsWith("", pos)) {
                        consumed = 5;
                    }
                    else if (text.startsWith("", pos)) {
                        consumed = 4;
                    }
                    else if (text.startsWith("", pos)) {
                        consumed = 5;
                    }
                    else if (text.startsWith("", pos)) {
                        commandBuilder.write(this.commandSet.setAlignCenter());
                        this.alignment = 1;
                        consumed = 3;
                    }
                    else if (text.startsWith("", pos)) {
                        // When the line already has text in line mode, right alignment is done
                        // with a zero relative move, and the current column is remembered;
                        // patchFeedLength fills in the real distance at the next newline.
                        // Otherwise the printer's own right alignment command is sent.
                        if (this.pendingLineFeed != 0 && this.layoutMode != 1) {
                            commandBuilder.write(new byte[] { 27, 92, 0, 0 });
                            this.justifyStart = this.columnPos;
                            this.justifyCount = 0;
                        }
                        else {
                            commandBuilder.write(this.commandSet.setAlignRight());
                        }
                        this.alignment = 2;
                        consumed = 3;
                    }
                    else if (text.startsWith("", pos)) {
                        // Besides the reset commands, alignment and both size multipliers return
                        // to their defaults so that later width measuring matches the printer.
                        commandBuilder.write(this.buildResetCommands());
                        this.alignment = 0;
                        this.widthMultiplier = 1;
                        this.heightMultiplier = 1;
                        consumed = 2;
                    }
                    else {
                        // Anything else counts as a command without a number and is matched below
                        // with consumed 1.
                        consumed = 1;
                        checkCommand = true;
                    }
                }
            }
            else {
                // At the end of the text there is nothing to read, so consumed stays 1 and the
                // numbered command checks still run.
                consumed = 1;
                checkCommand = true;
                hasNumber = false;
                value = 0;
            }
            if (checkCommand) {
                command: {
                    if (text.startsWith("", pos)) {
                        // Dot feeds are dropped entirely in layout mode, but result still moves
                        // past the command.
                        if (this.layoutMode != 0) {
                            result[0] = consumed + 1;
                            break parse;
                        }
                        // A missing number, or one over 100, becomes 100 dots; 250 becomes 100.
                        if (!hasNumber || value > 100) {
                            value = 100;
                        }
                        ++consumed;
                        // Text pending on the line is ended with a newline first, so the feed
                        // starts from a fresh line.
                        if (this.pendingLineFeed != 0) {
                            commandBuilder.append("\n");
                            this.pendingLineFeed = 0;
                        }
                        else {
                            final int currentLength = commandBuilder.length;
                        }
                        commandBuilder.write(this.commandSet.setFeedDots(value));
                        // Each action adds printerInfo's delay estimate for its kind to
                        // transmitDelay.
                        this.transmitDelay += this.printerInfo.getDelay(3, 1);
                    }
                    else if (text.startsWith("", pos)) {
                        if (this.layoutMode != 0) {
                            result[0] = consumed + 2;
                            break parse;
                        }
                        if (!hasNumber || value > 100) {
                            value = 100;
                        }
                        consumed += 2;
                        // startLine is sent only when the printer is not already at a line start.
                        if (!this.lineStart) {
                            commandBuilder.write(this.commandSet.startLine());
                        }
                        commandBuilder.write(this.commandSet.setVerticalMove(value));
                        this.transmitDelay += this.printerInfo.getDelay(4, 1);
                    }
                    else if (text.startsWith("", pos)) {
                        // Uses the same clamp to 100 as the dot feed, but with no layout-mode
                        // check.
                        final int feedValue = (!hasNumber || value > 100) ? 100 : value;
                        consumed += 2;
                        commandBuilder.write(this.commandSet.feedBytes(this.printerInfo.getBytesPerRow() * 0));
                        commandBuilder.write(this.commandSet.setFeedDots(feedValue));
                    }
                    else if (text.startsWith("", pos)) {
                        ++consumed;
                        // With a profile qrSize set, the number goes to printBarcode, except value
                        // 21 in layout mode, which falls through to the image lookup. In that
                        // barcode case, layout mode or codeFlags 257 or 258 stop with result 3 and
                        // no output.
                        if (this.printerProfile.qrSize != 0 && (this.layoutMode != 1 || value != 21)) {
                            if (this.layoutMode == 1 || this.printerProfile.codeFlags == 258 || this.printerProfile.codeFlags == 257) {
                                result[0] = 3;
                                break parse;
                            }
                            if (!this.lineStart) {
                                commandBuilder.write(this.commandSet.startLine());
                            }
                            commandBuilder.write(this.commandSet.printBarcode(value, this.printerProfile.qrSize));
                            this.transmitDelay += this.printerInfo.getDelay(7, 1);
                        }
                        else {
                            // Image numbers must be positive and either at most maxAsciiCode or
                            // 900 and above; any other number stops with result 3. A valid number
                            // missing from imageMap emits nothing but still counts as handled.
                            if (value <= 0 || (value > this.printerInfo.maxAsciiCode && value < 900)) {
                                result[0] = 3;
                                break parse;
                            }
                            if (this.printerInfo.imageMap.containsKey(new Integer(value))) {
                                final PrintImage printImage = (PrintImage)this.printerInfo.imageMap.get(new Integer(value));
                                commandBuilder.write(this.printerInfo.hriCommands.feedBytes(0));
                                // In layout mode the current line is closed first and the image is
                                // written as a raster block, followed by a reset to position 0.
                                // printedHeight grows by image height + 1, and maxLineWidth
                                // becomes image width + 1 if the image is wider.
                                if (this.layoutMode == 1) {
                                    this.flushLineGroup();
                                    final byte[] rasterImage = this.buildRasterImage(printImage, this.lineGroups.size() == 0 ? this.toDotsX(this.printerProfile.startX) : 0);
                                    commandBuilder.write(rasterImage);
                                    this.transmitDelay += this.printerInfo.getDelay(6, rasterImage.length);
                                    commandBuilder.write(new byte[] { 27, 36, 0, 0, 27, 92, 0, 0 });
                                    this.printedHeight = this.printedHeight + printImage.height + 1;
                                    final int imageWidth = printImage.width * this.printerInfo.getDotsPerColumn();
                                    if (this.maxLineWidth < imageWidth) {
                                        this.maxLineWidth = imageWidth + 1;
                                    }
                                }
                                else {
                                    // In line mode the profile builds the image bytes, after a
                                    // startLine if the printer is mid-line.
                                    if (!this.lineStart) {
                                        commandBuilder.write(this.commandSet.startLine());
                                    }
                                    final byte[] image = this.printerProfile.buildImage(printImage, true);
                                    commandBuilder.write(image);
                                    this.transmitDelay += this.printerInfo.getDelay(6, image.length);
                                }
                                commandBuilder.write(this.printerInfo.hriCommands.feedBytes(0));
                            }
                        }
                        // An image ends the character count of the current line.
                        this.pendingLineFeed = 0;
                    }
                    else if (text.startsWith("", pos)) {
                        // Line count defaults to 1; values over 10000 become 9999, and exactly
                        // 10000 passes unchanged.
                        consumed += 2;
                        if (!hasNumber) {
                            value = 1;
                        }
                        if (value > 10000) {
                            value = 9999;
                        }
                        if (this.layoutMode == 0) {
                            commandBuilder.write(this.commandSet.setLineFeedLines(value));
                        }
                        else {
                            // In layout mode flushLineGroup supplies the first line's feed, so
                            // only the remaining lines are written; value 3 writes 2 extra lines
                            // and then closes the line.
                            final int extraLines = value - 1;
                            if (extraLines > 0) {
                                this.lineBuffer.write(this.commandSet.setLineFeedLines(extraLines));
                            }
                            this.flushLineGroup();
                        }
                        this.pendingLineFeed = 0;
                    }
                    else if (text.startsWith("", pos)) {
                        consumed += 2;
                        if (!hasNumber) {
                            value = 1;
                        }
                        // Feed size in bytes is the dot count times printerInfo's bytes per row,
                        // sent as commands of at most 255. Example: 600 bytes go out as 255, 255
                        // and 90.
                        final int totalBytes = this.toDotsY(value > 10000 ? 9999 : value) * this.printerInfo.getBytesPerRow();
                        final int fullFeeds = totalBytes / 255;
                        for (int k = 0; k < fullFeeds; ++k) {
                            commandBuilder.write(this.commandSet.feedBytes(255));
                        }
                        commandBuilder.write(this.commandSet.feedBytes(totalBytes - fullFeeds * 255));
                        this.pendingLineFeed = 0;
                        // Sets lineStart itself and leaves through break command, skipping the
                        // shared lineStart assignment at the end.
                        this.lineStart = true;
                        break command;
                    }
                    else if (text.startsWith("", pos)) {
                        consumed += 2;
                        commandBuilder.write(null);
                        this.pendingLineFeed = 0;
                    }
                    else if (text.startsWith("", pos)) {
                        // Copies the next value characters of the text unchanged as bytes: default
                        // 1, at most 999, and cut to what is left. With a text length of 10, pos 6
                        // and value 5, only 3 characters (indexes 7 to 9) are copied.
                        if (!hasNumber) {
                            value = 1;
                        }
                        else if (value > 999) {
                            value = 999;
                        }
                        if (text.length() <= pos + value) {
                            value = text.length() - 1 - pos;
                        }
                        // consumed grows by value + 1, so the copied characters are skipped rather
                        // than printed again.
                        consumed += value + 1;
                        if (value > 0) {
                            final int start = pos + 1;
                            commandBuilder.write(text.substring(start, value + start).getBytes());
                        }
                        break command;
                    }
                    else if (text.startsWith("", pos)) {
                        // value is the length of the barcode description that follows.
                        // SymbologyData parses it, and any exception drops the whole barcode, but
                        // consumed still skips the description afterwards.
                        this.inBarcode = true;
                        if (!hasNumber) {
                            value = 1;
                        }
                        else if (value > 999) {
                            value = 999;
                        }
                        final CommandBuilder barcodeBuilder = new CommandBuilder();
                        barcode: {
                            try {
                                // Unsupported barcodes and symbology 201 are thrown only to be
                                // caught below, so they produce no barcode output instead of an
                                // error.
                                if (!this.printerProfile.barcodeEnabled) {
                                    throw new PrinterException(106, "Barcode is not supported.");
                                }
                                final SymbologyData symbologyData = new SymbologyData(this.deviceName, this.deviceHandle, this.printerInfo);
                                symbologyData.parseData(text.substring(pos + 1, pos + value + 1));
                                if (symbologyData.symbologyType == 201) {
                                    throw new PrinterException(106, "PDF417 is not supported.");
                                }
                                if (!this.lineStart && this.layoutMode == 0) {
                                    commandBuilder.write(this.commandSet.startLine());
                                }
                                // In line mode the description's offset picks the alignment: -1
                                // left, -2 centre, -3 right, and 0 or more a left offset.
                                if (this.layoutMode == 0) {
                                    if (symbologyData.offset == -1) {
                                        barcodeBuilder.write(this.printerInfo.hriCommands.setAlignLeft());
                                    }
                                    else if (symbologyData.offset == -2) {
                                        barcodeBuilder.write(this.printerInfo.hriCommands.setAlignCenter());
                                    }
                                    else if (symbologyData.offset == -3) {
                                        barcodeBuilder.write(this.printerInfo.hriCommands.setAlignRight());
                                    }
                                    else if (symbologyData.offset >= 0) {
                                        barcodeBuilder.write(this.printerInfo.hriCommands.setLeftOffset(symbologyData.offset));
                                    }
                                }
                                // Line height in dots for the current font, taken from the
                                // profile's font size table.
                                int lineHeight = DeviceBase.sizesFor(this.printerProfile.fontSizes)[this.fontIndex];
                                if (symbologyData.symbologyType != 204) {
                                    if (this.layoutMode == 1) {
                                        // In layout mode a barcode taller than the line first
                                        // feeds the difference: height 80 with a 24-dot line feeds
                                        // 56.
                                        final int extraFeed = symbologyData.height - lineHeight;
                                        if (extraFeed > 0) {
                                            barcodeBuilder.write(new byte[] { 27, 74, (byte)extraFeed });
                                        }
                                    }
                                    if (this.layoutMode == 1 && symbologyData.alignment % 48 == 1) {
                                        barcodeBuilder.write(new byte[] {});
                                    }
                                }
                                final BarcodeCommands barcodeCommands = new BarcodeCommands(this.context, this.bufferedMode);
                                // For symbology 204 the printed size is queried first, so
                                // getHeight is known before the feed is worked out.
                                if (symbologyData.symbologyType == 204) {
                                    barcodeCommands.queryPrintedSize(symbologyData.data.getBytes(this.charsetName), symbologyData.data.getBytes(this.charsetName).length, symbologyData.ratio);
                                    if (this.layoutMode == 1) {
                                        barcodeBuilder.append(29);
                                        barcodeBuilder.append('\\');
                                        // Backward move of (lineHeight - 11) dots stored as a
                                        // 16-bit char: with lineHeight 24 the value -13 becomes
                                        // 65523 and is sent as bytes 243 and 255.
                                        final char offset = (char)-(lineHeight - 3 - 8);
                                        barcodeBuilder.append(offset % 256);
                                        barcodeBuilder.append(offset / 256);
                                    }
                                    barcodeBuilder.write(BarcodeCommands.buildPdf417(symbologyData.data.getBytes(this.charsetName), symbologyData.data.getBytes(this.charsetName).length, symbologyData.ratio, this.printerProfile.pdfOption));
                                    if (this.layoutMode == 1) {
                                        // The feed past the symbol is (lineHeight - 3) + barcode
                                        // height + 2, sent in steps of at most 255. Example:
                                        // lineHeight 24 and height 300 give 323, sent as 255 and
                                        // then 68.
                                        lineHeight -= 3;
                                        int remaining = lineHeight + barcodeCommands.getHeight() + 2;
                                        do {
                                            int step;
                                            if (255 < remaining) {
                                                step = 255;
                                            }
                                            else {
                                                step = remaining;
                                            }
                                            barcodeBuilder.append(27);
                                            barcodeBuilder.append('J');
                                            barcodeBuilder.append(step);
                                            remaining -= step;
                                        } while (remaining != 0);
                                    }
                                }
                                else {
                                    final byte[] barcodeCommand = barcodeCommands.buildBarcodeCommand(symbologyData.data, symbologyData.symbologyType, symbologyData.height, symbologyData.ratio, symbologyData.alignment, this.fontIndex);
                                    if (this.bitmapMode == 1) {
                                        int x;
                                        // A positive offset becomes an absolute x in dots; -2, -3
                                        // and 0 leave x at 0, and no position command is written.
                                        if (symbologyData.offset != -2 && symbologyData.offset != -3 && symbologyData.offset > 0) {
                                            x = this.toDotsX(symbologyData.offset);
                                        }
                                        else {
                                            x = 0;
                                        }
                                        if (x != 0) {
                                            final int low = x % 256;
                                            final int high = x / 256;
                                            barcodeBuilder.write(new byte[] { 27, 36, 0, 0, 27, 92, (byte)low, (byte)high });
                                        }
                                    }
                                    barcodeBuilder.write(barcodeCommand);
                                    // In layout mode the barcode closes the line. The method feeds
                                    // lineHeight, adds height + 1 to printedHeight, widens
                                    // maxLineWidth to the barcode width + 1 if needed, and calls
                                    // flushLineGroup, which sees inBarcode set.
                                    if (this.layoutMode == 1) {
                                        barcodeBuilder.write(new byte[] { 27, 74, (byte)lineHeight });
                                        this.printedHeight = this.printedHeight + symbologyData.height + 1;
                                        if (this.maxLineWidth < barcodeCommands.getWidth()) {
                                            this.maxLineWidth = barcodeCommands.getWidth() + 1;
                                        }
                                        this.flushLineGroup();
                                    }
                                    // An alignment value with remainder 2 modulo 48 adds a further
                                    // feed of lineHeight + 6 in layout mode; for a 24-dot line
                                    // that is 30.
                                    if (this.layoutMode == 1 && symbologyData.alignment % 48 == 2) {
                                        lineHeight += 6;
                                        barcodeBuilder.write(new byte[] { 27, 74, (byte)lineHeight });
                                    }
                                    // hriCommands alignment is set back to the current text
                                    // alignment, so the barcode's own alignment does not carry
                                    // over.
                                    if (this.alignment == 0) {
                                        barcodeBuilder.write(this.printerInfo.hriCommands.setAlignLeft());
                                    }
                                    else if (this.alignment == 1) {
                                        barcodeBuilder.write(this.printerInfo.hriCommands.setAlignCenter());
                                    }
                                    else if (this.alignment == 2) {
                                        barcodeBuilder.write(this.printerInfo.hriCommands.setAlignRight());
                                    }
                                }
                                // The left offset is cleared after every barcode, whatever offset
                                // the description gave.
                                barcodeBuilder.write(this.printerInfo.hriCommands.setLeftOffset(0));
                            }
                            catch (Exception ex) {
                                this.inBarcode = false;
                                break barcode;
                            }
                            commandBuilder.write(barcodeBuilder.getBytes());
                            this.transmitDelay += this.printerInfo.getDelay(5, 1);
                        }
                        consumed += value + 1;
                        this.inBarcode = false;
                    }
                    else if (text.startsWith("", pos)) {
                        // Needs a number; without one only one character is skipped. Values 0 and
                        // 1 map to font 0, value 2 leaves argument at 1, and value 3 maps to font
                        // 2. Any other value throws out of parseEscape and printText.
                        if (!hasNumber) {
                            result[0] = 1;
                            break parse;
                        }
                        if (value == 0 || value == 1) {
                            argument = 0;
                        }
                        else if (value != 2) {
                            if (value != 3) {
                                throw new PrinterException(106, "The input value is wrong.");
                            }
                            argument = 2;
                        }
                        this.fontIndex = argument;
                        consumed += 2;
                        commandBuilder.write(this.commandSet.setFontType(argument));
                        this.printerProfile.setFontIndex(argument);
                        break command;
                    }
                    else if (text.startsWith("", pos)) {
                        consumed += 2;
                        // Uses the number if given, otherwise the default 1.
                        final int spacing = hasNumber ? value : argument;
                        commandBuilder.write(this.commandSet.setCharacterSpacing(spacing));
                        break command;
                    }
                    else if (text.startsWith("", pos)) {
                        // No number or the value 2 turns bold on; any other number turns it off.
                        consumed += 2;
                        if (!hasNumber) {
                            commandBuilder.write(this.commandSet.setBoldOn());
                            break command;
                        }
                        switch (value) {
                            case 2: {
                                commandBuilder.write(this.commandSet.setBoldOn());
                                break;
                            }
                            default: {
                                commandBuilder.write(this.commandSet.setBoldOff());
                                break;
                            }
                        }
                        break command;
                    }
                    else if (text.startsWith("", pos)) {
                        consumed += 2;
                        break command;
                    }
                    else if (text.startsWith("", pos)) {
                        // Values 1 to 4 select width by height of 1×1, 2×1, 1×2 and 2×2, and the
                        // multipliers are kept for width measuring and line height. Any other
                        // value, including a missing number (value 0), stops with result 1 and
                        // emits nothing.
                        ++consumed;
                        int heightScale;
                        switch (value) {
                            case 1: {
                                this.widthMultiplier = 1;
                                this.heightMultiplier = 1;
                                heightScale = 1;
                                break;
                            }
                            case 2: {
                                this.widthMultiplier = 2;
                                this.heightMultiplier = 1;
                                argument = 2;
                                heightScale = 1;
                                break;
                            }
                            case 3: {
                                heightScale = 2;
                                this.heightMultiplier = 2;
                                this.widthMultiplier = 1;
                                break;
                            }
                            case 4: {
                                heightScale = 2;
                                this.widthMultiplier = 2;
                                this.heightMultiplier = 2;
                                argument = 2;
                                break;
                            }
                            default: {
                                result[0] = 1;
                                break parse;
                            }
                        }
                        commandBuilder.write(this.commandSet.setCharacterSize(argument, heightScale));
                        break command;
                    }
                    else if (text.startsWith("", pos)) {
                        // Uses the number or 1, and resends the stored right margin with it.
                        consumed += 2;
                        if (hasNumber) {
                            argument = value;
                        }
                        commandBuilder.write(this.commandSet.setMargins(argument, this.rightMargin));
                        this.leftMargin = argument;
                        break command;
                    }
                    else if (text.startsWith("", pos)) {
                        // Mirror of the left margin case; the stored left margin is resent
                        // unchanged.
                        consumed += 2;
                        if (hasNumber) {
                            argument = value;
                        }
                        commandBuilder.write(this.commandSet.setMargins(this.leftMargin, argument));
                        this.rightMargin = argument;
                        break command;
                    }
                    else if (text.startsWith("", pos)) {
                        consumed += 2;
                        break command;
                    }
                    else {
                        break command;
                    }
                    // Branches that fall through to here mark the printer as at a line start; the
                    // others leave lineStart as it was.
                    this.lineStart = true;
                }
            }
            // Normal finish only; every early exit has already set result[0].
            result[0] = consumed;
        }
        return commandBuilder.getBytes();
    }

    /**
     * Clears both stored margins and sends default margins, left alignment, and underline,
     * upside-down, bold and reverse off. printText sends it at the start of every call and after a
     * lone carriage return.
     */
    private byte[] buildResetCommands() throws PrinterException {
        final CommandBuilder commandBuilder = new CommandBuilder();
        this.leftMargin = 0;
        this.rightMargin = 0;
        commandBuilder.write(this.commandSet.setMargins(this.leftMargin, this.rightMargin));
        commandBuilder.write(this.commandSet.setAlignLeft());
        commandBuilder.write(this.commandSet.setUnderlineOff());
        commandBuilder.write(this.commandSet.setUpsideDownOff());
        commandBuilder.write(this.commandSet.setBoldOff());
        commandBuilder.write(this.commandSet.setReverseOff());
        return commandBuilder.getBytes();
    }

    private byte[] buildFeedCommands() {
        final CommandBuilder commandBuilder = new CommandBuilder();
        commandBuilder.write(null);
        return commandBuilder.getBytes();
    }

    /**
     * Sends the page size, line spacing in dots, default font and print spacing. A failing font or
     * spacing command is skipped, so the rest still goes out.
     */
    private byte[] buildInitCommands() {
        final CommandBuilder commandBuilder = new CommandBuilder();
        commandBuilder.write(this.commandSet.setPageSize(this.printerInfo.getPageWidth(), this.printerInfo.getPageHeight()));
        final int lineSpacingDots = this.toDotsY(this.printerProfile.lineSpacing);
        commandBuilder.write(this.commandSet.setLineSpacing(lineSpacingDots));
        try {
            commandBuilder.write(this.commandSet.setFontType(this.printerProfile.defaultFont));
        }
        catch (PrinterException ex) {
        }
        try {
            commandBuilder.write(this.commandSet.setPrintSpacing(this.printerProfile.printerSpacing));
        }
        catch (PrinterException ex2) {
        }
        // User-defined characters are enabled only when all three bits of 0x103 are set in
        // codeFlags and no custom characters are stored; otherwise they are cleared.
        if ((this.printerProfile.codeFlags & 0x103) == 0x103 && this.printerProfile.customChars.size() == 0) {
            commandBuilder.write(this.commandSet.setUserDefined());
        }
        else {
            commandBuilder.write(this.commandSet.clearUserDefined());
        }
        // Code page 932 and 65001 (UTF-8) get a kanji code setting, and 65001 also switches on
        // UTF-8 mode.
        if (this.printerProfile.codePage == 932) {
            commandBuilder.write(this.commandSet.setKanjiCode(1));
        }
        else if (this.printerProfile.codePage == 65001) {
            commandBuilder.write(this.commandSet.setKanjiCode(8));
            commandBuilder.write(this.commandSet.setUtf8());
        }
        if (this.printerProfile.kanjiMode == 2) {
            commandBuilder.write(this.commandSet.setBoldOn());
        }
        return commandBuilder.getBytes();
    }

    /**
     * Closes the current laid-out line. It writes the feed, replaces the chunk 0 placeholder,
     * positions the line for alignment in bitmap mode, and opens a new line buffer. An empty line
     * is skipped unless a barcode is being printed at a line start; printText covers blank lines
     * by appending a raw newline instead.
     */
    private void flushLineGroup() {
        // Captured before lineWidthUsed is cleared below, because the position command needs the
        // finished line's width.
        final int usedWidth = this.lineWidthUsed;
        if (this.lineGroups.size() <= 0 && (!this.lineStart || !this.inBarcode)) {
            return;
        }
        if (this.maxLineWidth < this.lineWidthUsed) {
            this.maxLineWidth = this.lineWidthUsed;
        }
        // The fourth map level holds height multipliers; the largest one across all fonts, code
        // pages and widths sets the extra feed.
        int maxHeightMultiplier = 1;
        for (final Integer font : (Set<Integer>)this.lineGroups.keySet()) {
            final HashMap codePageGroups = (HashMap)this.lineGroups.get(font);
            for (final Integer codePageKey : (Set<Integer>)codePageGroups.keySet()) {
                final HashMap charWidthGroups = (HashMap)codePageGroups.get(codePageKey);
                final Iterator charWidths = charWidthGroups.keySet().iterator();
                while (charWidths.hasNext()) {
                    for (final Integer multiplier : (Set<Integer>)((HashMap)charWidthGroups.get((Integer)charWidths.next())).keySet()) {
                        if (maxHeightMultiplier < multiplier.intValue()) {
                            maxHeightMultiplier = multiplier;
                        }
                    }
                }
            }
        }
        // Feed adds 3 dots per extra height step: spacing 30 with a double-height character gives
        // 33. For a barcode at a line start the spacing part is dropped, leaving 3.
        final int feed = this.lineSpacing + (maxHeightMultiplier * 3 - 3);
        final int lineFeed = (this.lineStart && this.inBarcode) ? feed - this.lineSpacing : feed;
        this.lineBuffer.write(new byte[] { 27, 74, (byte)lineFeed });
        // lineBuffer is already the last list entry; this keeps that slot pointing at it.
        this.lineBuffers.set(this.lineBuffers.size() - 1, this.lineBuffer);
        this.lineWidthUsed = 0;
        final int[] sizesFor = DeviceBase.sizesFor(this.printerProfile.fontSizes);
        int lineHeightUnit = 24;
        int tallestMultiplier = 1;
        int lineHeight = 1;
        // Finds the tallest character on the line as font height times height multiplier; a 24-dot
        // font at double height gives 48, which is added to printedHeight.
        for (final Integer font : (Set<Integer>)this.lineGroups.keySet()) {
            final HashMap codePageGroups = (HashMap)this.lineGroups.get(font);
            for (final Integer codePageKey : (Set<Integer>)codePageGroups.keySet()) {
                final HashMap charWidthGroups = (HashMap)codePageGroups.get(codePageKey);
                final Iterator charWidths = charWidthGroups.keySet().iterator();
                while (charWidths.hasNext()) {
                    for (final Integer multiplier : (Set<Integer>)((HashMap)charWidthGroups.get((Integer)charWidths.next())).keySet()) {
                        final int charHeight = sizesFor[font.intValue()];
                        if (lineHeight < charHeight * multiplier.intValue()) {
                            tallestMultiplier = multiplier;
                            lineHeight = charHeight * multiplier.intValue();
                            lineHeightUnit = charHeight;
                        }
                    }
                }
            }
        }
        this.lineBuffer.chunks.set(0, new byte[] {});
        // Only bitmap mode repositions the line, overwriting the chunk at lineBufferIndex; left
        // alignment or an empty line keeps the zero position written when the buffer was opened.
        if (this.bitmapMode == 1) {
            final byte[] positionCommand = this.buildPositionCommand(usedWidth);
            if (positionCommand != null) {
                this.lineBuffer.chunks.set(this.lineBufferIndex, positionCommand);
            }
        }
        // Counts start over for the next line, which begins with the same placeholder and, in
        // bitmap mode, a zero position command that a later flush may overwrite.
        this.lineGroups = new HashMap();
        this.printedHeight += lineHeight;
        this.lineBuffer = new CommandBuilder();
        this.lineBuffers.add(this.lineBuffer);
        this.lineBuffer.write(new byte[] { 27, 74, 0 });
        if (this.bitmapMode == 1) {
            this.lineBuffer.write(new byte[] { 27, 36, 0, 0, 27, 92, 0, 0 });
        }
    }

    /**
     * Completes a right-align placeholder in line mode. shift is the print width in dots minus the
     * column where right alignment began and minus the width printed since, and the most recent
     * 27,92,0,0 chunk in output receives it. Example: 576 - 200 - 96 = 280, sent as bytes 24 and
     * 1. With no placeholder pending, or a shift of 0 or less, nothing changes, and in the second
     * case the justify values stay set.
     */
    private void patchFeedLength() {
        if (this.justifyStart == 0) {
            return;
        }
        final int shift = this.toDotsX(this.printerProfile.printWidth) - this.justifyStart - this.justifyCount;
        if (shift <= 0) {
            return;
        }
        // Searches from the end so that only the latest placeholder is patched.
        for (int i = this.output.chunks.size() - 1; i >= 0; --i) {
            final byte[] chunk = (byte[])this.output.chunks.elementAt(i);
            if (chunk.length == 4 && chunk[0] == 27 && chunk[1] == 92 && chunk[2] == 0 && chunk[3] == 0) {
                final int low = shift % 256;
                final int high = shift / 256;
                this.output.chunks.set(i, new byte[] { 27, 92, (byte)low, (byte)high });
                break;
            }
        }
        this.justifyCount = 0;
        this.justifyStart = 0;
    }

    /**
     * Builds one raster block for layout mode. The width count is the width in bytes rounded up.
     * The height count covers the height rounded up to a multiple of 32 dots, in units of 8.
     * Example: a 100×50 image gives 13 and 8 (64 dots). Returns null if the raster cannot be read,
     * and null bytes if it is missing.
     */
    private byte[] buildRasterImage(final PrintImage printImage, final int defaultX) {
        byte[] bytes = null;
        final int width = printImage.width;
        final int height = printImage.height;
        final int widthBytes = (width + 7) / 8;
        final int heightUnits = (height + 31) / 32 << 2;
        final int imageWidth = printImage.width * this.printerInfo.getDotsPerColumn();
        byte[] raster;
        try {
            raster = printImage.data.getRaster();
        }
        catch (PrinterException ex) {
            return null;
        }
        if (raster != null) {
            final CommandBuilder commandBuilder = new CommandBuilder();
            commandBuilder.write(new byte[] { 29, 42, (byte)widthBytes, (byte)heightUnits });
            commandBuilder.write(raster);
            // Feed after the image is the rounded height minus (font height in dots - 3), split
            // into 255-dot parts; 64 dots with a 24-dot font gives 43.
            final int feed = (heightUnits << 3) - (this.toDotsY(this.printerProfile.fontHeight) - 3);
            final int fullFeeds = feed / 255;
            for (int i = 0; i < fullFeeds; ++i) {
                commandBuilder.write(new byte[] {});
            }
            commandBuilder.write(new byte[] {});
            // Same x rules as the strip builders: alignment first, then the image offset (-2, -3,
            // or defaultX for 0 or less).
            if (this.bitmapMode == 1) {
                int x;
                if (this.alignment == 1) {
                    x = (this.lineWidth - imageWidth) / 2;
                }
                else if (this.alignment == 2) {
                    x = this.lineWidth - imageWidth;
                }
                else if ((x = printImage.offset) == -2) {
                    x = (this.lineWidth - imageWidth) / 2;
                }
                else if (x == -3) {
                    x = this.lineWidth - imageWidth;
                }
                else if (x <= 0) {
                    x = defaultX;
                }
                if (x != 0) {
                    final int low = x % 256;
                    final int high = x / 256;
                    commandBuilder.write(new byte[] { 27, 36, 0, 0, 27, 92, (byte)low, (byte)high });
                }
            }
            commandBuilder.write(new byte[] { 29, 47, 0 });
            commandBuilder.write(new byte[] { 29, 76, 0, 0 });
            bytes = commandBuilder.getBytes();
        }
        return bytes;
    }

    /**
     * Strip renderer used by printGraphic. It writes every strip, with no area limit and no
     * prefix; the first strip is followed by the font-based feed and each later one by a separate
     * chunk. Outside bitmap mode x is 0 and no position command is sent. Returns null if the
     * strips cannot be read.
     */
    private byte[] buildBitmapStrips(final PrintImage printImage, final int defaultX) {
        byte[] bytes = null;
        final int imageWidth = printImage.width * this.printerInfo.getDotsPerColumn();
        List strips;
        try {
            strips = printImage.data.getStrips();
        }
        catch (PrinterException ex) {
            return null;
        }
        int x;
        if (this.bitmapMode == 1) {
            if (this.alignment == 1) {
                x = (this.lineWidth - imageWidth) / 2;
            }
            else if (this.alignment == 2) {
                x = this.lineWidth - imageWidth;
            }
            else {
                x = printImage.offset;
                if (x == -2) {
                    x = (this.lineWidth - imageWidth) / 2;
                }
                else if (x == -3) {
                    x = this.lineWidth - imageWidth;
                }
                else if (x <= 0) {
                    x = defaultX;
                }
            }
        }
        else {
            x = 0;
        }
        if (strips != null) {
            final CommandBuilder commandBuilder = new CommandBuilder();
            final int lineFeed = 24 - (this.toDotsY(this.printerProfile.fontHeight) - 3);
            for (int i = 0; i < strips.size(); ++i) {
                final byte[] strip = (byte[])strips.get(i);
                commandBuilder.write(new byte[] { 29, 42, (byte)(strip.length / 24), 3 });
                commandBuilder.write(strip);
                if (i == 0) {
                    commandBuilder.write(new byte[] { 27, 74, (byte)lineFeed });
                }
                else {
                    commandBuilder.write(new byte[] {});
                }
                if (x != 0) {
                    final int low = x % 256;
                    final int high = x / 256;
                    commandBuilder.write(new byte[] { 27, 36, 0, 0, 27, 92, (byte)low, (byte)high });
                }
                commandBuilder.write(new byte[] { 29, 47, 0 });
            }
            commandBuilder.write(new byte[] { 29, 76, 0, 0 });
            bytes = commandBuilder.getBytes();
        }
        return bytes;
    }

    /**
     * Prints a non-QR image in page mode through buildStripBitmap. commandBuilder holds the
     * direction and area commands and is passed as the prefix, so they are repeated before each
     * strip instead of being written to output once. If no strips come back, only the closing feed
     * reaches output. Any exception becomes PrinterException 106, and both modes return to 0.
     */
    private byte[] buildPageImage(final PrintImage printImage) throws PrinterException {
        final CommandBuilder commandBuilder = new CommandBuilder();
        this.bitmapMode = 1;
        // lineWidth is measured across the print direction: the area width for modes 1 and 3, and
        // the area height otherwise.
        if (this.printerProfile.printMode == 1 || this.printerProfile.printMode == 3) {
            this.lineWidth = this.toDotsX(this.printerProfile.printArea[2]);
        }
        else {
            this.lineWidth = this.toDotsY(this.printerProfile.printArea[3]);
        }
        try {
            if (this.printerProfile.printMode == 1) {
                commandBuilder.write(new byte[] { 27, 84, 0 });
            }
            else if (this.printerProfile.printMode == 2) {
                commandBuilder.write(new byte[] {});
            }
            else if (this.printerProfile.printMode == 3) {
                commandBuilder.write(new byte[] {});
            }
            else if (this.printerProfile.printMode == 4) {
                commandBuilder.write(new byte[] {});
            }
            // Print area values are converted to dots and sent as low and high pairs in the order
            // left, top, width, height; a width of 512 becomes 0 and 2.
            final int left = this.toDotsX(this.printerProfile.printArea[0]);
            final int top = this.toDotsY(this.printerProfile.printArea[1]);
            final int areaWidth = this.toDotsX(this.printerProfile.printArea[2]);
            final int areaHeight = this.toDotsY(this.printerProfile.printArea[3]);
            commandBuilder.write(new byte[] { 27, 87, (byte)(left % 256), (byte)(left / 256), (byte)(top % 256), (byte)(top / 256), (byte)(areaWidth % 256), (byte)(areaWidth / 256), (byte)(areaHeight % 256), (byte)(areaHeight / 256) });
            // The starting feed is the bottom feed in dots, so the strip limit counts it too.
            final byte[] strips = this.buildStripBitmap(printImage, this.toDotsX(this.printerProfile.startX), this.toDotsY(this.printerProfile.bottomFeed), commandBuilder);
            if (strips != null) {
                this.output.write(strips);
            }
            this.output.write(new byte[] { 27, 74, 0 });
        }
        catch (Exception ex) {
            throw new PrinterException(106, ex.getMessage());
        }
        finally {
            this.layoutMode = 0;
            this.bitmapMode = 0;
        }
        return this.output.getBytes();
    }

    /**
     * Sends the QR data encoded by qrData, feeds past the symbol, positions it in bitmap mode, and
     * then adjusts the vertical position so the next text lines up with the font. Encoded data
     * over 393216 bytes throws a PrinterException, which the catch turns into a null result, the
     * same as having no QR data.
     */
    private byte[] buildQrCode(final PrintImage printImage, final int defaultX) {
        final int width = printImage.width;
        int height = printImage.height;
        final int imageWidth = printImage.width * this.printerInfo.getDotsPerColumn();
        byte[] data;
        try {
            if (printImage.qrData != null) {
                data = printImage.qrData.encode(0, false);
                if (data.length > 393216) {
                    throw new PrinterException(114, 206);
                }
            }
            else {
                data = null;
            }
        }
        catch (PrinterException ex) {
            return null;
        }
        if (data != null) {
            final CommandBuilder commandBuilder = new CommandBuilder();
            commandBuilder.write(new byte[] { 29, 40, 76, 5, 0, 48, 81, 67, 76, 82 });
            commandBuilder.write(data);
            // Symbols shorter than 21 dots are treated as 21 dots tall for the feed.
            if (height < 21) {
                height = 21;
            }
            final int fontFeed = this.toDotsY(this.printerProfile.fontHeight) - 3;
            final int feed = height - fontFeed;
            final int fullFeeds = feed / 255;
            for (int i = 0; i < fullFeeds; ++i) {
                commandBuilder.write(new byte[] {});
            }
            commandBuilder.write(new byte[] {});
            if (this.bitmapMode == 1) {
                int x;
                if (this.alignment == 1) {
                    x = (this.lineWidth - imageWidth) / 2;
                }
                else if (this.alignment == 2) {
                    x = this.lineWidth - imageWidth;
                }
                else {
                    x = printImage.offset;
                    if (x == -2) {
                        x = (this.lineWidth - imageWidth) / 2;
                    }
                    else if (x == -3) {
                        x = this.lineWidth - imageWidth;
                    }
                    else if (x <= 0) {
                        x = defaultX;
                    }
                }
                if (x != 0) {
                    final int low = x % 256;
                    final int high = x / 256;
                    commandBuilder.write(new byte[] { 27, 36, 0, 0, 27, 92, (byte)low, (byte)high });
                }
            }
            commandBuilder.write(new byte[] { 29, 40, 76, 6, 0, 48, 85, 48, 48, 1, 1 });
            // adjust is fontFeed minus the padding added to reach 21. Height 15 with fontFeed 21
            // gives 15, sent as a forward feed. A negative value goes out as a 16-bit two's
            // complement pair, so -10 becomes 246 and 255.
            int adjust = fontFeed - (height - printImage.height);
            if (adjust > 0) {
                commandBuilder.write(new byte[] { 27, 74, (byte)adjust });
            }
            else if (adjust < 0) {
                adjust += 256;
                commandBuilder.write(new byte[] { 29, 92, (byte)adjust, -1 });
            }
            commandBuilder.write(new byte[] { 29, 76, 0, 0 });
            return commandBuilder.getBytes();
        }
        return null;
    }

    /**
     * Stores the device values that every later call depends on; printerInfo and deviceHandle feed
     * all dot conversions, and charsetName all text encoding.
     */
    public final void configure(final int deviceHandle, final int initMode, final String deviceName, final SymbolEncoder printerInfo, final String charsetName) {
        this.deviceHandle = deviceHandle;
        this.initMode = initMode;
        this.deviceName = deviceName;
        this.printerInfo = printerInfo;
        this.charsetName = charsetName;
    }

    /**
     * Keeps a reference to the profile, so later changes to its fields, such as pendingReset, are
     * seen by the next call.
     */
    public final void setProfile(final DeviceBase printerProfile) {
        this.printerProfile = printerProfile;
    }

    /**
     * 改行コードごとにバイト変換
     */
    public final byte[] printText(final String s, final boolean lineStart) throws PrinterException {
        // Alignment always starts left, and lineStart comes from the caller. In layout mode the
        // setup commands go to headerBuffer instead of output, so each printText call within a
        // page adds another copy to the header.
        this.alignment = 0;
        this.lineStart = lineStart;
        // Print width in dots; in line mode each character at or past it adds one line's delay
        // estimate.
        final int printWidth = this.toDotsX(this.printerProfile.printWidth);
        final StringBuffer sb = new StringBuffer(s);
        // pendingReset is used once: cleared here, with a startLine command sent in line mode
        // only.
        if (this.printerProfile.pendingReset) {
            this.printerProfile.pendingReset = false;
            if (this.layoutMode == 0) {
                this.output.write(this.commandSet.startLine());
            }
        }
        // Only line mode reloads the default font and sends setInitMode; the page methods set
        // fontIndex themselves before calling printText.
        if (this.layoutMode == 0) {
            this.fontIndex = this.printerProfile.defaultFont;
        }
        if (this.layoutMode == 0) {
            this.output.write(this.commandSet.setInitMode(this.initMode));
        }
        if (this.layoutMode == 0) {
            this.output.write(this.buildResetCommands());
        }
        else {
            this.headerBuffer.write(this.buildResetCommands());
        }
        if (this.layoutMode == 0) {
            this.output.write(this.buildFeedCommands());
        }
        else {
            this.headerBuffer.write(this.buildFeedCommands());
        }
        if (this.layoutMode == 0) {
            this.output.write(this.buildInitCommands());
        }
        else {
            this.headerBuffer.write(this.buildInitCommands());
        }
        // length is read again after a marker insertion, because the buffer grows.
        int length = sb.length();
        this.widthMultiplier = 1;
        this.heightMultiplier = 1;
        int transmittedBytes = 0;
        for (int index = 0; index < length; index++) {
            final char char1 = sb.charAt(index);
            final int codePoint = sb.codePointAt(index);
            if (char1 == '\n') {
                // In layout mode a second newline in a row adds a raw newline to the line buffer,
                // because flushLineGroup does nothing for an empty line.
                if (this.layoutMode == 1 && index > 0 && sb.charAt(index - 1) == char1) {
                    this.lineBuffer.append(char1);
                }
                if (this.layoutMode == 0) {
                    // Line mode patches any right-align placeholder before ending the line, so
                    // justifyCount covers exactly that line's text.
                    this.patchFeedLength();
                    this.output.append("\n");
                }
                else {
                    this.flushLineGroup();
                }
                this.pendingLineFeed = 0;
                this.columnPos = 0;
                // A carriage return right after the newline is skipped, so CR LF and LF CR each
                // count as one break.
                if (index < length - 1 && sb.charAt(index + 1) == '\r') {
                    ++index;
                }
                this.lineStart = true;
                this.transmitDelay += this.printerInfo.getDelay(2, 1);
            }
            else if (char1 == '\r') {
                // A carriage return acts only when the line has text and no newline follows. It
                // then ends the line and resends the reset commands, so styles do not carry past
                // it.
                if (this.pendingLineFeed != 0 && (index >= length - 1 || sb.charAt(index + 1) != '\n')) {
                    if (this.layoutMode == 0) {
                        this.output.append("\n");
                    }
                    else {
                        this.lineBuffer.append("\n");
                    }
                    if (this.layoutMode == 0) {
                        this.output.write(this.buildResetCommands());
                    }
                    else {
                        this.lineBuffer.write(this.buildResetCommands());
                    }
                    this.pendingLineFeed = 0;
                    this.columnPos = 0;
                }
                this.lineStart = true;
            }
            else if (char1 == '\t') {
                // Tab stops are tabCols × 8 dots apart; with tabCols 12 and column 100, the next
                // stop is 192. The tab itself is sent to the printer and counted as 8 bytes for
                // the delay estimate.
                final int tabCols = DeviceBase.sizesFor(this.printerProfile.tabSizes)[this.fontIndex];
                if (this.layoutMode == 0) {
                    this.columnPos = (this.columnPos / (tabCols << 3) + 1) * tabCols << 3;
                    this.output.append("\t");
                }
                else {
                    this.lineWidthUsed = (this.lineWidthUsed / (tabCols << 3) + 1) * tabCols << 3;
                    this.lineBuffer.append("\t");
                }
                transmittedBytes += 8;
            }
            else {
                int insertAt;
                StringBuffer mark;
                // The two markers insert the printer's left or right mark text at index + 4; index
                // then moves past the marker, so the inserted text is processed as ordinary
                // characters.
                if (sb.toString().startsWith("", index)) {
                    insertAt = index + 4;
                    mark = this.printerInfo.leftMark;
                }
                else if (sb.toString().startsWith("", index)) {
                    insertAt = index + 4;
                    mark = this.printerInfo.rightMark;
                }
                else if (sb.toString().startsWith("", index)) {
                    // Escapes are parsed from index + 2, and the loop then advances by result[0]
                    // plus its own increment.
                    final int[] consumed = new int[1];
                    if (this.layoutMode == 0) {
                        this.output.write(this.parseEscape(sb.toString(), index + 2, consumed));
                    }
                    else {
                        this.lineBuffer.write(this.parseEscape(sb.toString(), index + 2, consumed));
                    }
                    index += consumed[0];
                    continue;
                }
                else {
                    // Character width comes from the same profile table as tab stops, indexed by
                    // font.
                    int charWidth = DeviceBase.sizesFor(this.printerProfile.tabSizes)[this.fontIndex];
                    try {
                        final byte[] bytes = String.format("", codePoint).getBytes(this.charsetName);
                        // Skips the second half of a surrogate pair, so a supplementary code point
                        // is handled once.
                        index += Character.charCount(codePoint) - 1;
                        if (this.printerProfile.codePage == 65001) {
                            this.charByteCount = TextUtil.getCharWidth(bytes);
                        }
                        else if (bytes.length > 1) {
                            this.charByteCount = 2;
                        }
                        else {
                            this.charByteCount = 1;
                        }
                        // Any character encoded in more than one byte, or wider under UTF-8,
                        // counts as double width.
                        if (this.charByteCount != 1) {
                            charWidth <<= 1;
                        }
                        if (this.layoutMode == 1) {
                            // Wraps when the character would pass lineWidth: the line is closed
                            // and the character starts the next one. With lineWidth 512, 500 used
                            // and a double-width 12-dot character (24), the line wraps and
                            // lineWidthUsed becomes 24.
                            if (this.lineWidthUsed + this.widthMultiplier * charWidth > this.lineWidth) {
                                this.flushLineGroup();
                                this.lineWidthUsed = charWidth * this.widthMultiplier;
                            }
                            else {
                                this.lineWidthUsed += charWidth * this.widthMultiplier;
                            }
                            // Counts the character under fontIndex, codePage, charByteCount,
                            // heightMultiplier and widthMultiplier, creating any missing map
                            // level. The first one-byte, normal-size character in font 0 under
                            // code page 932 gives {0:{932:{1:{1:{1:1}}}}}, and a second one raises
                            // the count to 2.
                            final int charByteCount = this.charByteCount;
                            try {
                                new HashMap();
                                final HashMap newCharWidthGroups = new HashMap();
                                final HashMap newHeightGroups = new HashMap();
                                final HashMap newWidthCounts = new HashMap();
                                final HashMap codePageGroups = (HashMap)this.lineGroups.get(this.fontIndex);
                                if (codePageGroups == null) {
                                    newWidthCounts.put(this.widthMultiplier, 1);
                                    newHeightGroups.put(this.heightMultiplier, newWidthCounts);
                                    newCharWidthGroups.put(charByteCount, newHeightGroups);
                                    final HashMap newCodePageGroups = new HashMap();
                                    newCodePageGroups.put(this.codePage, newCharWidthGroups);
                                    this.lineGroups.put(this.fontIndex, newCodePageGroups);
                                }
                                else {
                                    final HashMap charWidthGroups = (HashMap)codePageGroups.get(this.codePage);
                                    if (charWidthGroups == null) {
                                        newWidthCounts.put(this.widthMultiplier, 1);
                                        newHeightGroups.put(this.heightMultiplier, newWidthCounts);
                                        final HashMap createdCharWidthGroups = new HashMap();
                                        createdCharWidthGroups.put(charByteCount, newHeightGroups);
                                        codePageGroups.put(this.codePage, createdCharWidthGroups);
                                    }
                                    else {
                                        final HashMap heightGroups = (HashMap)charWidthGroups.get(charByteCount);
                                        if (heightGroups == null) {
                                            newWidthCounts.put(this.widthMultiplier, 1);
                                            final HashMap createdHeightGroups = new HashMap();
                                            createdHeightGroups.put(this.heightMultiplier, newWidthCounts);
                                            charWidthGroups.put(charByteCount, createdHeightGroups);
                                            codePageGroups.put(this.codePage, charWidthGroups);
                                        }
                                        else {
                                            final HashMap widthCounts = (HashMap)heightGroups.get(this.heightMultiplier);
                                            if (widthCounts == null) {
                                                final HashMap createdWidthCounts = new HashMap();
                                                createdWidthCounts.put(this.widthMultiplier, 1);
                                                heightGroups.put(this.heightMultiplier, createdWidthCounts);
                                                charWidthGroups.put(charByteCount, heightGroups);
                                                codePageGroups.put(this.codePage, charWidthGroups);
                                            }
                                            else {
                                                final Integer count = (Integer)widthCounts.get(this.widthMultiplier);
                                                if (count == null) {
                                                    widthCounts.put(this.widthMultiplier, 1);
                                                    heightGroups.put(this.heightMultiplier, widthCounts);
                                                    charWidthGroups.put(charByteCount, heightGroups);
                                                    codePageGroups.put(this.codePage, charWidthGroups);
                                                }
                                                else {
                                                    final Integer value = count.intValue() + 1;
                                                    widthCounts.put(this.widthMultiplier, value);
                                                    heightGroups.put(this.heightMultiplier, widthCounts);
                                                    charWidthGroups.put(charByteCount, heightGroups);
                                                    codePageGroups.put(this.codePage, charWidthGroups);
                                                }
                                            }
                                        }
                                    }
                                    this.lineGroups.put(this.fontIndex, codePageGroups);
                                }
                            }
                            catch (Exception ex) {
                                // Any failure while building the maps is rethrown as
                                // PrinterException 106 with the original message.
                                throw new PrinterException(106, ex.getMessage());
                            }
                        }
                        else {
                            // Line mode only tracks the column, used for wrap delays and right
                            // alignment.
                            this.columnPos += this.widthMultiplier * charWidth;
                            if (this.columnPos >= printWidth) {
                                this.transmitDelay += this.printerInfo.getDelay(2, 1);
                            }
                            // A column before justifyStart means a new line has begun, so the
                            // right-align record is dropped; otherwise text printed after the
                            // placeholder adds to justifyCount.
                            if (this.columnPos < this.justifyStart) {
                                this.justifyCount = 0;
                                this.justifyStart = 0;
                            }
                            if (this.justifyStart > 0) {
                                this.justifyCount += charWidth * this.widthMultiplier;
                            }
                        }
                        // Encoded bytes go to output or the current line buffer, and each counts
                        // toward the send-time estimate.
                        for (int n = 0; n < bytes.length; ++n) {
                            ++transmittedBytes;
                            if (this.layoutMode == 0) {
                                this.output.append(bytes[n]);
                            }
                            else {
                                this.lineBuffer.append(bytes[n]);
                            }
                        }
                    }
                    catch (UnsupportedEncodingException ex2) {}
                    // Runs even when the charset cannot encode the character, which then
                    // contributes no bytes but still counts as text on the line.
                    ++this.pendingLineFeed;
                    this.lineStart = false;
                    continue;
                }
                sb.insert(insertAt, mark.toString());
                length = sb.length();
                index += 3;
            }
        }
        if (this.pendingLineFeed != 0) {
            this.pendingLineFeed = 0;
        }
        // One delay estimate covers all character and tab bytes sent in this call.
        this.transmitDelay += this.printerInfo.getDelay(1, transmittedBytes);
        return this.output.getBytes();
    }

    /**
     * 1ページ印刷
     */
    public final byte[] printPage(final List pageData, final int paperType) throws PrinterException {
        // Lays out one page in layout mode from a list of maps, each giving PrintData text and
        // RecLineSpacing. Size, font and code page start from the profile on every call, and
        // layoutMode returns to 0 in finally.
        this.layoutMode = 1;
        this.heightMultiplier = 1;
        this.widthMultiplier = 1;
        this.codePage = this.printerProfile.codePage;
        this.fontIndex = this.printerProfile.defaultFont;
        this.paperType = paperType;
        // Each page starts with a fresh header and a single line buffer that begins with the
        // 27,74,0 placeholder.
        this.headerBuffer = new CommandBuilder();
        this.lineBuffer = new CommandBuilder();
        this.lineBuffer.write(new byte[] { 27, 74, 0 });
        this.lineBuffers = new ArrayList();
        this.lineBuffers.add(this.lineBuffer);
        try {
            this.lineGroups = new HashMap();
            String text = "";
            String firstData = "";
            for (int i = 0; i < pageData.size(); ++i) {
                final Map map = (Map)pageData.get(i);
                final String printData = (String)map.get("PrintData");
                if (i == 0 && pageData.size() == 1) {
                    firstData = printData;
                }
                // RecLineSpacing is read even for entries with empty text; a missing value fails
                // unboxing and comes out as PrinterException 106.
                this.lineSpacing = this.toDotsY((Integer)map.get("RecLineSpacing"));
                if (printData != null && !printData.equals("")) {
                    this.printText(printData, true);
                    text = "";
                }
            }
            // The page is written unless the list holds exactly one entry whose text is empty.
            if (this.lineBuffers.size() > 0 && text.equals("") && (pageData.size() != 1 || firstData.length() > 0)) {
                final int lineSpacingDots = this.toDotsY(this.printerProfile.lineSpacing);
                final int[] sizesFor = DeviceBase.sizesFor(this.printerProfile.fontSizes);
                DeviceBase.sizesFor(this.printerProfile.densitySizes);
                // Measures the last line, which no newline has closed, with the same
                // tallest-character rule as flushLineGroup.
                final Iterator fonts = this.lineGroups.keySet().iterator();
                int lineHeightUnit = 24;
                int lineHeight = 1;
                int tallestMultiplier = 1;
                while (fonts.hasNext()) {
                    final Integer font = (Integer)fonts.next();
                    final HashMap codePageGroups = (HashMap)this.lineGroups.get(font);
                    for (final Integer codePageKey : (Set<Integer>)codePageGroups.keySet()) {
                        final HashMap charWidthGroups = (HashMap)codePageGroups.get(codePageKey);
                        final Iterator charWidths = charWidthGroups.keySet().iterator();
                        while (charWidths.hasNext()) {
                            for (final Integer multiplier : (Set<Integer>)((HashMap)charWidthGroups.get((Integer)charWidths.next())).keySet()) {
                                final int charHeight = sizesFor[font.intValue()];
                                if (lineHeight < charHeight * multiplier.intValue()) {
                                    lineHeight = charHeight * multiplier.intValue();
                                    tallestMultiplier = multiplier;
                                    lineHeightUnit = charHeight;
                                }
                            }
                        }
                    }
                }
                this.printedHeight += lineHeight;
                if (this.maxLineWidth < this.lineWidthUsed) {
                    this.maxLineWidth = this.lineWidthUsed;
                }
                // A last line with characters keeps a replaced placeholder, while an empty last
                // line loses its first chunk.
                final int groupCount = this.lineGroups.size();
                final CommandBuilder lastLine = this.lineBuffer;
                if (groupCount > 0) {
                    lastLine.chunks.set(0, new byte[] {});
                }
                else {
                    lastLine.chunks.remove(0);
                }
                this.headerBuffer.write(new byte[] {});
                this.headerBuffer.write(new byte[] {});
                if (this.paperType == 258) {
                    this.headerBuffer.write(new byte[] {});
                }
                else {
                    this.headerBuffer.write(new byte[] {});
                }
                // Line spacing in dots goes into the header, followed by the area command: origin
                // 0,0, width from printWidth and the last pair from maxLineWidth.
                this.headerBuffer.write(new byte[] { 27, 51, (byte)lineSpacingDots });
                final int areaWidth = this.toDotsX(this.printerProfile.printWidth);
                this.headerBuffer.write(new byte[] { 27, 87, 0, 0, 0, 0, (byte)(areaWidth % 256), (byte)(areaWidth / 256), (byte)(this.maxLineWidth % 256), (byte)(this.maxLineWidth / 256) });
                // Header first, then every line buffer in order, then a closing zero feed.
                this.output.write(this.headerBuffer.getBytes());
                for (int j = 0; j < this.lineBuffers.size(); ++j) {
                    this.lineBuffer = (CommandBuilder)this.lineBuffers.get(j);
                    if (this.lineBuffer != null) {
                        this.output.write(this.lineBuffer.getBytes());
                    }
                }
                this.output.write(new byte[] { 27, 74, 0 });
                this.output.write(new byte[] {});
            }
        }
        catch (Exception ex) {
            throw new PrinterException(106, ex.getMessage());
        }
        finally {
            this.layoutMode = 0;
        }
        return this.output.getBytes();
    }

    /**
     * Places caller-supplied image bytes in page mode. It sets direction and area from the
     * profile, feeds the bottom feed and the height beyond the font, positions the image, and
     * copies data unchanged. width is taken as dots when centring or right-aligning. Failures
     * become PrinterException 106, and both modes return to 0.
     */
    public final byte[] printRaw(final byte[] data, final int lineHeight, final int width, final int position, final int feedMode) throws PrinterException {
        this.bitmapMode = 1;
        if (this.printerProfile.printMode == 1 || this.printerProfile.printMode == 3) {
            this.lineWidth = this.toDotsX(this.printerProfile.printArea[2]);
        }
        else {
            this.lineWidth = this.toDotsY(this.printerProfile.printArea[3]);
        }
        try {
            if (this.printerProfile.printMode == 1) {
                this.output.write(new byte[] { 27, 84, 0 });
            }
            else if (this.printerProfile.printMode == 2) {
                this.output.write(new byte[] {});
            }
            else if (this.printerProfile.printMode == 3) {
                this.output.write(new byte[] {});
            }
            else if (this.printerProfile.printMode == 4) {
                this.output.write(new byte[] {});
            }
            final int left = this.toDotsX(this.printerProfile.printArea[0]);
            final int top = this.toDotsY(this.printerProfile.printArea[1]);
            final int areaWidth = this.toDotsX(this.printerProfile.printArea[2]);
            final int areaHeight = this.toDotsY(this.printerProfile.printArea[3]);
            this.output.write(new byte[] { 27, 87, (byte)(left % 256), (byte)(left / 256), (byte)(top % 256), (byte)(top / 256), (byte)(areaWidth % 256), (byte)(areaWidth / 256), (byte)(areaHeight % 256), (byte)(areaHeight / 256) });
            if (this.printerProfile.bottomFeed > 0) {
                // The bottom feed is split into one chunk per full 255 dots plus one for the
                // remainder.
                final int fullFeeds = this.toDotsY(this.printerProfile.bottomFeed) / 255;
                for (int i = 0; i < fullFeeds; ++i) {
                    this.output.write(new byte[] {});
                }
                this.output.write(new byte[] {});
            }
            // Only a line taller than the font adds a feed: lineHeight 40 and a font of 24 in dots
            // give 16.
            final int extraFeed = this.toDotsY(lineHeight) - this.toDotsY(this.printerProfile.fontHeight);
            if (extraFeed > 0) {
                this.output.write(new byte[] { 27, 74, (byte)extraFeed });
            }
            // feedMode -12 adds a feed of font height + 6 dots, so 30 for a 24-dot font.
            if (feedMode == -12) {
                final int feed = this.toDotsY(this.printerProfile.fontHeight) + 6;
                this.output.write(new byte[] { 27, 74, (byte)feed });
            }
            int x;
            // -2 centres and -3 right-aligns within lineWidth; 512 and width 300 centre at 106.
            // Other values of 0 or less use the profile startX, and positive values are converted
            // to dots.
            if (position == -2) {
                x = (this.lineWidth - width) / 2;
            }
            else if (position == -3) {
                x = this.lineWidth - width;
            }
            else {
                x = this.toDotsX((position <= 0) ? this.printerProfile.startX : position);
            }
            if (x != 0) {
                final int low = x % 256;
                final int high = x / 256;
                this.output.write(new byte[] { 27, 36, 0, 0, 27, 92, (byte)low, (byte)high });
            }
            this.output.write(data);
            this.output.write(new byte[] { 27, 74, 0 });
        }
        catch (Exception ex) {
            throw new PrinterException(106, ex.getMessage());
        }
        finally {
            this.layoutMode = 0;
            this.bitmapMode = 0;
        }
        return this.output.getBytes();
    }

    /**
     * Lets callers know whether the last printText call ended at a line start.
     */
    public final boolean isLineStart() {
        return this.lineStart;
    }

    /**
     * Total estimated send time of everything built so far by this instance.
     */
    public final long getTransmitDelay() {
        return this.transmitDelay;
    }

    /**
     * Images not marked QR go to buildPageImage when the profile has qrEnabled. Otherwise the
     * image is drawn here after page setup, either as strips or as a QR symbol. If either builder
     * returns null, only the closing feed follows the setup.
     */
    public final byte[] printGraphic(final PrintImage printImage) throws PrinterException {
        if (!printImage.isQr && this.printerProfile.qrEnabled) {
            return this.buildPageImage(printImage);
        }
        this.bitmapMode = 1;
        if (this.printerProfile.printMode == 1 || this.printerProfile.printMode == 3) {
            this.lineWidth = this.toDotsX(this.printerProfile.printArea[2]);
        }
        else {
            this.lineWidth = this.toDotsY(this.printerProfile.printArea[3]);
        }
        try {
            if (this.printerProfile.printMode == 1) {
                this.output.write(new byte[] { 27, 84, 0 });
            }
            else if (this.printerProfile.printMode == 2) {
                this.output.write(new byte[] {});
            }
            else if (this.printerProfile.printMode == 3) {
                this.output.write(new byte[] {});
            }
            else if (this.printerProfile.printMode == 4) {
                this.output.write(new byte[] {});
            }
            final int left = this.toDotsX(this.printerProfile.printArea[0]);
            final int top = this.toDotsY(this.printerProfile.printArea[1]);
            final int areaWidth = this.toDotsX(this.printerProfile.printArea[2]);
            final int areaHeight = this.toDotsY(this.printerProfile.printArea[3]);
            this.output.write(new byte[] { 27, 87, (byte)(left % 256), (byte)(left / 256), (byte)(top % 256), (byte)(top / 256), (byte)(areaWidth % 256), (byte)(areaWidth / 256), (byte)(areaHeight % 256), (byte)(areaHeight / 256) });
            if (this.printerProfile.bottomFeed > 0) {
                final int fullFeeds = this.toDotsY(this.printerProfile.bottomFeed) / 255;
                for (int i = 0; i < fullFeeds; ++i) {
                    this.output.write(new byte[] {});
                }
                this.output.write(new byte[] {});
            }
            // startX in dots is the fallback x for images whose offset is 0 or less.
            final int startX = this.toDotsX(this.printerProfile.startX);
            byte[] image;
            if (!printImage.isQr) {
                image = this.buildBitmapStrips(printImage, startX);
            }
            else {
                image = this.buildQrCode(printImage, startX);
            }
            if (image != null) {
                this.output.write(image);
            }
            this.output.write(new byte[] { 27, 74, 0 });
        }
        catch (Exception ex) {
            throw new PrinterException(106, ex.getMessage());
        }
        finally {
            this.layoutMode = 0;
            this.bitmapMode = 0;
        }
        return this.output.getBytes();
    }

    /**
     * テキスト1枚印刷
     */
    public final byte[] printTextPage(final String printData) throws PrinterException {
        // Lays out a whole text in page mode with bitmap positioning. The first line buffer gets
        // the placeholder, the bottom feed parts and a startX position command, and
        // lineBufferIndex counts the chunks up to that command so that flushLineGroup and the end
        // of this method can overwrite it for alignment.
        this.layoutMode = 1;
        this.bitmapMode = 1;
        this.heightMultiplier = 1;
        this.widthMultiplier = 1;
        this.codePage = this.printerProfile.codePage;
        this.fontIndex = this.printerProfile.defaultFont;
        this.lineBufferIndex = 0;
        if (this.printerProfile.printMode == 1 || this.printerProfile.printMode == 3) {
            this.lineWidth = this.toDotsX(this.printerProfile.printArea[2]);
        }
        else {
            this.lineWidth = this.toDotsY(this.printerProfile.printArea[3]);
        }
        this.headerBuffer = new CommandBuilder();
        this.lineBuffer = new CommandBuilder();
        this.lineBuffer.write(new byte[] { 27, 74, 0 });
        ++this.lineBufferIndex;
        // bottom feed
        if (this.printerProfile.bottomFeed > 0) {
            // Each feed chunk written moves lineBufferIndex on, so it keeps pointing at the
            // position command written next.
            final int fullFeeds = this.toDotsY(this.printerProfile.bottomFeed) / 255;
            for (int i = 0; i < fullFeeds; ++i) {
                this.lineBuffer.write(new byte[] {});
                ++this.lineBufferIndex;
            }
            this.lineBuffer.write(new byte[] {});
            ++this.lineBufferIndex;
        }
        // startX in dots goes out as a low and high pair; 300 becomes 44 and 1.
        final int startX = this.toDotsX(this.printerProfile.startX);
        final int low = startX % 256;
        final int high = startX / 256;
        this.lineBuffer.write(new byte[] { 27, 36, 0, 0, 27, 92, (byte)low, (byte)high });
        this.lineBuffers = new ArrayList();
        this.lineBuffers.add(this.lineBuffer);
        try {
            this.lineGroups = new HashMap();
            // Line spacing comes from the profile here, not from a per-entry value as in
            // printPage.
            this.lineSpacing = this.toDotsY(this.printerProfile.lineSpacing);
            this.printText(printData, true);
            final int lineSpacingDots = this.toDotsY(this.printerProfile.lineSpacing);
            final int[] sizesFor = DeviceBase.sizesFor(this.printerProfile.fontSizes);
            DeviceBase.sizesFor(this.printerProfile.densitySizes);
            final Iterator fonts = this.lineGroups.keySet().iterator();
            int lineHeightUnit = 24;
            int tallestMultiplier = 1;
            int lineHeight = 1;
            while (fonts.hasNext()) {
                final Integer font = (Integer)fonts.next();
                final HashMap codePageGroups = (HashMap)this.lineGroups.get(font);
                for (final Integer codePageKey : (Set<Integer>)codePageGroups.keySet()) {
                    final HashMap charWidthGroups = (HashMap)codePageGroups.get(codePageKey);
                    final Iterator charWidths = charWidthGroups.keySet().iterator();
                    while (charWidths.hasNext()) {
                        for (final Integer multiplier : (Set<Integer>)((HashMap)charWidthGroups.get((Integer)charWidths.next())).keySet()) {
                            final int charHeight = sizesFor[font.intValue()];
                            if (lineHeight < charHeight * multiplier.intValue()) {
                                lineHeight = multiplier.intValue() * charHeight;
                                tallestMultiplier = multiplier;
                                lineHeightUnit = charHeight;
                            }
                        }
                    }
                }
            }
            // The last line is finished here because no newline closes it: the placeholder is
            // replaced and, unless the line is left aligned or empty, its position command is
            // rewritten from lineWidthUsed.
            this.lineBuffer.chunks.set(0, new byte[] {});
            final byte[] positionCommand = this.buildPositionCommand(this.lineWidthUsed);
            if (positionCommand != null) {
                this.lineBuffer.chunks.set(this.lineBufferIndex, positionCommand);
            }
            // The header holds direction, line spacing and the full print area from printArea, all
            // in dots.
            if (this.printerProfile.printMode == 1) {
                this.headerBuffer.write(new byte[] { 27, 84, 0 });
            }
            else if (this.printerProfile.printMode == 2) {
                this.headerBuffer.write(new byte[] {});
            }
            else if (this.printerProfile.printMode == 3) {
                this.headerBuffer.write(new byte[] {});
            }
            else if (this.printerProfile.printMode == 4) {
                this.headerBuffer.write(new byte[] {});
            }
            this.headerBuffer.write(new byte[] { 27, 51, (byte)lineSpacingDots });
            final int left = this.toDotsX(this.printerProfile.printArea[0]);
            final int top = this.toDotsY(this.printerProfile.printArea[1]);
            final int areaWidth = this.toDotsX(this.printerProfile.printArea[2]);
            final int areaHeight = this.toDotsY(this.printerProfile.printArea[3]);
            this.headerBuffer.write(new byte[] { 27, 87, (byte)(left % 256), (byte)(left / 256), (byte)(top % 256), (byte)(top / 256), (byte)(areaWidth % 256), (byte)(areaWidth / 256), (byte)(areaHeight % 256), (byte)(areaHeight / 256) });
            // Header first, then every line buffer in order, then a closing zero feed.
            this.output.write(this.headerBuffer.getBytes());
            for (int i = 0; i < this.lineBuffers.size(); ++i) {
                this.lineBuffer = (CommandBuilder)this.lineBuffers.get(i);
                if (this.lineBuffer != null) {
                    this.output.write(this.lineBuffer.getBytes());
                }
            }
            this.output.write(new byte[] { 27, 74, 0 });
        }
        catch (Exception ex) {
            throw new PrinterException(106, ex.getMessage());
        }
        finally {
            this.layoutMode = 0;
            this.bitmapMode = 0;
        }
        return this.output.getBytes();
    }
}
