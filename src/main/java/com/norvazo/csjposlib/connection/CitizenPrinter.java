/*
 * Sets up a receipt-printer driver from a connector's model code, then turns text, raw bytes,
 * symbols, drawer pulses and stored bitmaps into commands. Each command either goes straight to
 * the port or is queued in pageData or batchData. The constructor must load the charset alias
 * lists before setEncoding reads them, and its model switch fills fields that initState,
 * openDrawer, printSymbol and printData rely on later. printerCheck polls up to three status bytes
 * through readStatusBytes and stores the combined bits in statusBits, which both status methods
 * report.
 */
package com.norvazo.csjposlib.connection;

import com.norvazo.csjposlib.core.barcode.BarcodeBuilder;
import com.norvazo.csjposlib.barcode.CommandBuilder;
import com.norvazo.csjposlib.core.barcode.CommandSet;
import com.norvazo.csjposlib.core.barcode.DefaultCommandSet;
import com.norvazo.csjposlib.barcode.SymbolEncoder;
import com.norvazo.csjposlib.core.exception.PrinterException;
import com.norvazo.csjposlib.core.port.PortException;
import com.norvazo.csjposlib.util.CharWidth;

import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.SortedMap;

/**
 * Many fields set here, such as port, modelCode, paperWidth, batchMode and charsetName, are
 * inherited from DisplayDriver.
 */
final class CitizenPrinter extends DisplayDriver {
	/**
	 * Shared by all instances and filled once from Charset.availableCharsets(), a map sorted by
	 * canonical charset name.
	 */
	private static SortedMap charsetTable;
	private String encodingName;
	/**
	 * Filled by loadCharsetAliases with lowercased aliases; setEncoding lowercases the requested
	 * name and looks it up here and in utf8Aliases to pick codePage.
	 */
	private ArrayList shiftJisAliases;
	private ArrayList utf8Aliases;
	/**
	 * Holds the last result of printerCheck as state bits plus detail bits; it starts at 0, so
	 * both status methods return 0 until a check succeeds.
	 */
	private int statusBits;
	private byte[] initCommand = new byte[] {};
	private boolean drawerEnabled;
	private boolean escape30Enabled;
	/**
	 * Chosen per model in the constructor; initPrinter appends initCommand only when this is above
	 * 0 and then copies the value to port.initMode.
	 */
	private int initMode;

	static {
		charsetTable = Charset.availableCharsets();
	}

	/**
	 * The order matters: aliases before encoding, port before the switch (case 3501 writes
	 * port.checkStatusOnClose), symbolEncoder before the switch (every branch sets its
	 * resolution), and initState last.
	 */
	public CitizenPrinter(String encoding, CitizenPrinterConnector connector) {
		encodingName = "";
		shiftJisAliases = new ArrayList();
		utf8Aliases = new ArrayList();
		statusBits = 0;
		drawerEnabled = true;
		escape30Enabled = true;
		initMode = 0;
		loadCharsetAliases();
		setEncoding(encoding);
		port = connector.port;
		modelCode = connector.modelCode;
		String deviceName = connector.deviceName;
		seriesName = connector.seriesName;
		initialize();
		commandSet = new DefaultCommandSet();
		symbolEncoder = new SymbolEncoder(commandSet);
		CommandSet consmd = commandSet;
		SymbolEncoder synenc = symbolEncoder;
		timeout = 8000L;
		lineGap = 12;
		// Groups model codes into profiles; any code not listed takes the default profile with
		// 576-dot paper, a raster limit of 938, resolution 200 and no cutter or symbols.
		switch (modelCode) {
		case 1001:
		case 1002:
		case 1003:
		case 1004:
			productName = "";
			vendorName = "";
			fontHeight = 24;
			lineHeight = 34;
			fontName = "";
			maxRasterHeight = 1662;
			paperWidth = 576;
			paperName = "";
			cutterSupported = true;
			twoColorSupported = true;
			symbolSupported = false;
			nvBitmapMode = 2;
			bufferSize = 0x60000;
			markType = 1;
			symbolEncoder.setResolution(300);
			drawerEnabled = true;
			initMode = 1;
			break;

		case 2001:
		case 2002:
		case 2003:
		case 2004:
		case 2005:
			productName = "";
			vendorName = "";
			fontHeight = 24;
			lineHeight = 34;
			fontName = "";
			maxRasterHeight = 1662;
			paperWidth = 576;
			paperName = "";
			cutterSupported = true;
			twoColorSupported = true;
			symbolSupported = false;
			nvBitmapMode = 2;
			bufferSize = 0x60000;
			markType = 1;
			symbolEncoder.setResolution(300);
			drawerEnabled = true;
			initMode = 2;
			break;

		case 3001:
			fontHeight = 24;
			lineHeight = 34;
			fontName = "";
			productName = "";
			vendorName = "";
			paperWidth = 384;
			paperName = "";
			maxRasterHeight = 938;
			cutterSupported = false;
			twoColorSupported = false;
			symbolSupported = false;
			nvBitmapMode = 1;
			bufferSize = 0x40000;
			markType = 0;
			symbolEncoder.setResolution(100);
			drawerEnabled = true;
			escape30Enabled = false;
			initMode = 0;
			break;

		case 3501:
			fontHeight = 24;
			lineHeight = 34;
			fontName = "";
			productName = "";
			vendorName = "";
			paperWidth = 576;
			paperName = "";
			maxRasterHeight = 938;
			cutterSupported = false;
			twoColorSupported = false;
			symbolSupported = false;
			nvBitmapMode = 1;
			bufferSize = 0x40000;
			markType = 0;
			symbolEncoder.setResolution(100);
			drawerEnabled = false;
			initMode = 0;
			// This is the only profile that sets checkStatusOnClose, which makes disconnect run
			// printerCheck before closing the port.
			port.checkStatusOnClose = true;
			break;

		case 3601:
			fontHeight = 24;
			lineHeight = 34;
			fontName = "";
			productName = "";
			vendorName = "";
			paperWidth = 576;
			paperName = "";
			maxRasterHeight = 938;
			cutterSupported = true;
			twoColorSupported = false;
			symbolSupported = false;
			nvBitmapMode = 1;
			bufferSize = 0x40000;
			markType = 0;
			symbolEncoder.setResolution(100);
			drawerEnabled = false;
			initMode = 1;
			break;

		case 4001:
		case 4002:
			// The two codes share one profile and differ only in paper width: 4001 gets 576 dots
			// and 4002 gets 832.
			if (modelCode == 4001) {
				paperWidth = 576;
				paperName = "";
			} else {
				paperWidth = 832;
				paperName = "";
			}
			fontHeight = 24;
			lineHeight = 34;
			fontName = "";
			productName = "";
			vendorName = "";
			maxRasterHeight = 1662;
			symbolEncoder.setResolution(200);
			cutterSupported = false;
			twoColorSupported = false;
			symbolSupported = false;
			nvBitmapMode = 2;
			bufferSize = 0x60000;
			markType = 0;
			drawerEnabled = true;
			initMode = 0;
			break;

		case 4003:
			productName = "";
			vendorName = "";
			fontHeight = 24;
			lineHeight = 34;
			fontName = "";
			maxRasterHeight = 1662;
			paperWidth = 832;
			paperName = "";
			cutterSupported = true;
			twoColorSupported = true;
			symbolSupported = false;
			nvBitmapMode = 2;
			bufferSize = 0x60000;
			markType = 1;
			symbolEncoder.setResolution(300);
			drawerEnabled = true;
			initMode = 2;
			break;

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
			// Within this group only 6001 uses 432-dot paper; all the others get 576 dots and
			// symbol support.
			if (modelCode == 6001) {
				paperWidth = 432;
				paperName = "";
			} else {
				paperWidth = 576;
				paperName = "";
			}
			productName = "";
			vendorName = "";
			fontHeight = 24;
			lineHeight = 34;
			fontName = "";
			maxRasterHeight = 1662;
			cutterSupported = true;
			twoColorSupported = true;
			symbolSupported = true;
			nvBitmapMode = 2;
			bufferSize = 0x60000;
			markType = 1;
			symbolEncoder.setResolution(300);
			drawerEnabled = true;
			initMode = 3;
			break;

		default:
			fontHeight = 24;
			lineHeight = 34;
			fontName = "";
			productName = "";
			vendorName = "";
			paperWidth = 576;
			paperName = "";
			maxRasterHeight = 938;
			cutterSupported = false;
			twoColorSupported = false;
			symbolSupported = false;
			nvBitmapMode = 1;
			bufferSize = 0x40000;
			markType = 0;
			symbolEncoder.setResolution(200);
			drawerEnabled = true;
			initMode = 0;
			break;
		}
		// Runs after the switch so that the layout is computed from the model's paperWidth,
		// fontHeight and lineHeight.
		initState();
		printing = false;
	}

	/**
	 * Walks every available charset once and copies the aliases of the first charset whose
	 * lowercased name matches each target. The flags stop further additions after a match, and the
	 * continue keeps one charset from filling both lists.
	 */
	private void loadCharsetAliases() {
		boolean shiftJisFound = false;
		boolean utf8Found = false;
		Iterator charsets = charsetTable.values().iterator();
		do {
			if (!charsets.hasNext())
				break;
			Charset charset = (Charset) charsets.next();
			if (!shiftJisFound && charset.name().toLowerCase().equals("")) {
				Iterator aliases = charset.aliases().iterator();
				while (aliases.hasNext()) {
					String alias = (String) aliases.next();
					shiftJisAliases.add(alias.toLowerCase());
				}
				shiftJisFound = true;
				continue;
			}
			if (!utf8Found && charset.name().toLowerCase().equals("")) {
				Iterator aliases = charset.aliases().iterator();
				while (aliases.hasNext()) {
					String alias = (String) aliases.next();
					utf8Aliases.add(alias.toLowerCase());
				}

				utf8Found = true;
			}
		} while (true);
	}

	/**
	 * Makes up to five attempts. Each attempt sends the command, then polls port.read for up to
	 * 2000 ms and stops at the first non-empty read. It returns a one-byte array, or throws if
	 * sending or reading fails or no stable byte arrives, so the worst case is about ten seconds.
	 */
	private byte[] readStatusBytes(byte[] command) throws Exception {
		byte[] response = new byte[64];
		int count = 0;
		byte previous = 0;
		for (int attempt = 0; attempt < 5; attempt++) {
			try {
				sendCommand(command);
			} catch (PrinterException e) {
				throw new Exception("");
			}
			long deadline = System.currentTimeMillis() + 2000L;
			do {
				try {
					count = port.read(response, 64);
				} catch (PortException e) {
					throw new Exception("");
				}
				if (count > 0) {
					port.logRead(response, count);
					break;
				}
			} while (System.currentTimeMillis() < deadline);
			// a reply made of one repeated byte counts as a single status byte
			if (count > 1) {
				int k;
				// For example, the reply {0x16, 0x16, 0x16} runs k up to 3, which equals count, so
				// count becomes 1.
				for (k = 1; k < count && response[0] == response[k]; k++)
					;
				if (k == count)
					count = 1;
			}
			// the status is accepted once the same valid byte arrives twice in a row
			if (count == 1) {
				// The byte must have bits 0x02 and 0x10 set and bits 0x01 and 0x80 clear; 0x16 &
				// 0x93 is 0x12, so 0x16 is valid. When 0x16 arrives on two attempts in a row, the
				// loop ends.
				if ((response[0] & 0x93) == 18 && response[0] == previous)
					break;
				previous = response[0];
				// Clearing count means a byte that does not repeat on the final attempt ends in
				// the exception below.
				count = 0;
			} else {
				// An empty or multi-byte reply clears previous, so the two matching bytes must
				// come from consecutive attempts.
				previous = 0;
			}
		}

		if (count != 1)
			throw new Exception("");
		else
			return (new byte[] { response[0] });
	}

	@Override
	public final void setPaperWidth(int width) throws PrinterException {
		if (width <= 0) {
			throw new PrinterException(106);
		} else {
			paperWidth = width;
			printArea[0] = paperWidth;
			return;
		}
	}

	@Override
	public final byte[] readData(int waitMillis) throws PrinterException {
		byte[] buffer = new byte[1024];
		byte[] received = new byte[0];
		if (waitMillis < 0)
			throw new PrinterException(1101);
		long deadline = System.currentTimeMillis() + waitMillis;
		int total = 0;
		do {
			try {
				int count = port.read(buffer, 1024);
				if (count > 0) {
					total += count;
					byte[] joined = new byte[total];
					System.arraycopy(received, 0, joined, 0, received.length);
					System.arraycopy(buffer, 0, joined, received.length, count);
					received = joined;
				}
				if (count > 0 && count < 1024 || count == 0 && total > 0)
					return received;
			} catch (PortException e) {
				// Code 1010 is swallowed, so polling goes on after a 5 ms sleep; 1009 maps to 108
				// and any other code to 111.
				if (e.getResultCode() == 1009)
					throw new PrinterException(108);
				if (e.getResultCode() != 1010)
					throw new PrinterException(111);
			}
			try {
				Thread.sleep(5L);
			} catch (Exception exception) {
			}
		} while (System.currentTimeMillis() < deadline);

		return received;
	}

	@Override
	public final void printSymbol(int mode, int moduleSize, int width, int height, int option) throws PrinterException {
		if (!symbolSupported)
			throw new PrinterException(106);
		if (mode < 0 || mode > 1)
			throw new PrinterException(106);
		if (moduleSize <= 0 || moduleSize > 20)
			throw new PrinterException(106);
		if (width < 0)
			throw new PrinterException(106);
		if (height < 0)
			throw new PrinterException(106);
		if (option < 0)
			throw new PrinterException(106);
		byte[] command = BarcodeBuilder.build(mode, moduleSize, toDots(width), toDots(height), option);
		if (batchMode)
			batchData.add(command);
		else
			sendData(command);
	}

	@Override
	public final int disconnect() {
		if (port.checkStatusOnClose)
			printerCheck();
		closePort();
		return 0;
	}

	@Override
	public final void initPrinter() throws PrinterException {
		CommandBuilder command = new CommandBuilder();
		command.append(commandSet.getInitCommand());
		if (initMode > 0)
			command.append(initCommand);
		sendCommand(command.getBytes());
		port.initMode = initMode;
	}

	@Override
	public final int openDrawer(int drawer, int pulse) throws PrinterException {
		if (!drawerEnabled)
			return 1101;
		if (drawer != 1 && drawer != 2)
			return 1101;
		if (pulse <= 0 || 8 < pulse)
			return 1101;
		byte[] command = new byte[] {};
		if (batchMode) {
			batchData.add(command);
			addWait(8, pulse);
		} else {
			sendData(command);
		}
		return 0;
	}

	@Override
	public final int printData(byte[] data) throws PrinterException {
		if (data == null)
			return 1101;
		if (pageState == 1) {
			pageData.add(data);
		} else if (batchMode) {
			batchData.add(data);
			for (int i = 1; i < data.length; i++) {
				// ESC p: its pulse times are added as wait time, then the command is skipped
				if (data[i - 1] == 27 && data[i] == 112) {
					// The pulse bytes are read only when three bytes follow 'p'; the skip by four
					// happens either way. For {27,112,0,50,50} the wait is 50+50=100 units.
					if (i + 3 < data.length
							&& (data[i + 1] == 0 || data[i + 1] == 1 || data[i + 1] == 48 || data[i + 1] == 49))
						addWait(9, (data[i + 2] & 0xff) + (data[i + 3] & 0xff));
					i += 4;
				}
				// The i < data.length guard is needed because the skip above may move i past the
				// end; escape30Enabled is false only for model 3001.
				if (escape30Enabled && i < data.length && data[i - 1] == 27 && data[i] == 30) {
					addWait(11, 1);
					i++;
				}
			}

		} else {
			sendData(data);
		}
		return 0;
	}

	@Override
	public final int printNVBitmap(int number) throws PrinterException {
		if (number <= 0 || number > 20)
			return 1101;
		CommandBuilder command = new CommandBuilder();
		command.append(new byte[] { 0x1b, 0x4a, 0x00 });
		command.append(commandSet.getNvBitmapCommand(number, nvBitmapMode));
		if (batchMode) {
			batchData.add(command.getBytes());
			addWait(7, 1);
		} else {
			sendData(command.getBytes());
		}
		return 0;
	}

	@Override
	public final int printPaddingText(String s, int attribute, int size, int width, int padSide) throws PrinterException {
		if (s == null)
			return 1101;
		if (width <= 0)
			return 1101;
		if (padSide != 0 && padSide != 1)
			return 1101;
		int used = 0;
		String padded = "";
		if (padSide == 0) {
			int index;
			for (index = 0; index < s.length();) {
				String ch = String.valueOf(s.charAt(index));
				byte[] bytes;
				int charWidth;
				try {
					bytes = ch.getBytes(charsetName);
					// Width per character is CharWidth.measure for codePage 65001, otherwise 2
					// when the encoding needs more than one byte, else 1. An unsupported charset
					// counts as 1.
					if (codePage == 65001)
						charWidth = CharWidth.measure(bytes);
					else if (bytes.length > 1)
						charWidth = 2;
					else
						charWidth = 1;
				} catch (UnsupportedEncodingException e) {
					charWidth = 1;
				}
				// Stops at the first character that would overflow rather than trying later ones.
				// For example, width 2 and "a" followed by a 2-wide character: 'a' uses 1, the
				// next would make 3, so the result is "a" plus one space.
				if (width < used + charWidth)
					break;
				used += charWidth;
				padded = (new StringBuilder(String.valueOf(padded))).append(ch).toString();
				index++;
			}

			for (int i = 0; i < width - used; i++)
				padded = (new StringBuilder(String.valueOf(padded))).append(" ").toString();

		} else {
			int index;
			for (index = s.length() - 1; index >= 0;) {
				String ch = String.valueOf(s.charAt(index));
				byte[] bytes;
				int charWidth;
				try {
					bytes = ch.getBytes(charsetName);
					if (codePage == 65001)
						charWidth = CharWidth.measure(bytes);
					else if (bytes.length > 1)
						charWidth = 2;
					else
						charWidth = 1;
				} catch (UnsupportedEncodingException e) {
					charWidth = 1;
				}
				if (width < used + charWidth)
					break;
				used += charWidth;
				padded = (new StringBuilder(String.valueOf(ch))).append(padded).toString();
				index--;
			}

			for (int i = 0; i < width - used; i++)
				padded = " " + padded;

		}
		return printText(padded, 0, attribute, size);
	}

	@Override
	public final int printText(String s, int alignment, int attribute, int size) throws PrinterException {
		if (s == null)
			return 1101;
		if (alignment != 0 && 1 != alignment && 2 != alignment)
			return 1101;
		if (attribute != 0 && 1 != (attribute & 1) && 2 != (attribute & 2) && 8 != (attribute & 8) && 0x10 != (attribute & 0x10) && 128 != (attribute & 0x80))
			return 1101;
		if (255 < size)
			return 1101;
		int widthBits = size & 0xf0;
		if (112 < widthBits)
			return 1101;
		int heightBits = size & 0xf;
		if (7 < heightBits)
			return 1101;
		String prefix = new String("");
		if (1 == alignment)
			prefix = (new StringBuilder(String.valueOf(prefix))).append('\033').append("").toString();
		else if (2 == alignment)
			prefix = (new StringBuilder(String.valueOf(prefix))).append('\033').append("").toString();
		// Bit 1 takes precedence over bit 2, and when neither is set a third sequence is added, so
		// each call emits exactly one of these three.
		if (1 == (attribute & 1))
			prefix = (new StringBuilder(String.valueOf(prefix))).append('\033').append("").toString();
		else if (2 == (attribute & 2))
			prefix = (new StringBuilder(String.valueOf(prefix))).append('\033').append("").toString();
		else
			prefix = (new StringBuilder(String.valueOf(prefix))).append('\033').append("").toString();
		if (8 == (attribute & 8))
			prefix = (new StringBuilder(String.valueOf(prefix))).append('\033').append("").toString();
		if (16 == (attribute & 0x10))
			prefix = (new StringBuilder(String.valueOf(prefix))).append('\033').append("").toString();
		if (128 == (attribute & 0x80))
			prefix = (new StringBuilder(String.valueOf(prefix))).append('\033').append("").toString();
		// Each nibble gives a scale of one more than its value; size 0x21 gives widthScale 3 and
		// heightScale 2, so both scale sequences are appended.
		int widthScale = widthBits / 16 + 1;
		int heightScale = heightBits + 1;
		if (widthScale > 1)
			prefix = (new StringBuilder(String.valueOf(prefix))).append('\033').append(String.format("", new Object[] { Integer.valueOf(widthScale) }))
					.toString();
		if (heightScale > 1)
			prefix = (new StringBuilder(String.valueOf(prefix))).append('\033').append(String.format("", new Object[] { Integer.valueOf(heightScale) }))
					.toString();
		sendText((new StringBuilder(String.valueOf(prefix))).append(s).toString());
		return 0;
	}

	@Override
	public final int printerCheck() {
		int stateBits = 0;
		int detailBits = 4;
		try {
			byte[] status = readStatusBytes(new byte[] {});
			if ((status[0] & 4) != 0)
				stateBits = 2;
			if ((status[0] & 8) != 0) {
				byte[] detail = readStatusBytes(new byte[] {});
				detailBits = ((detail[0] & 4) == 0 ? 0 : 16) + ((detail[0] & 0x20) == 0 ? 0 : 32);
				if (detailBits == 0) {
					detailBits = 128;
				}
			} else {
				byte[] sensor = readStatusBytes(new byte[] {});
				if ((sensor[0] & 0xc) == 0) {
					detailBits = 0;
				}
			}
			// Assigned only after every read succeeds, so a failure returns 1104 and leaves the
			// previous statusBits in place.
			statusBits = stateBits + detailBits;
		} catch (Exception exception) {
			return 1104;
		}
		return 0;
	}

	@Override
	public final int setEncoding(String encoding) {
		if ("".equals(encoding)) {
			encodingName = System.getProperty("");
			charsetName = encodingName;
			codePage = 0;
		} else {
			encodingName = encoding;
			charsetName = encodingName;
			if (shiftJisAliases.contains(charsetName.toLowerCase()))
				codePage = 0x3a4;
			else if (utf8Aliases.contains(charsetName.toLowerCase()))
				codePage = 65001;
			else
				codePage = 0;
		}
		return 0;
	}

	@Override
	public final int status() {
		// Keeps only the detail bits 16, 32 and 128; for example, statusBits 18 (2+16) returns 16.
		return statusBits & 0xb0;
	}

	@Override
	public final int status(int mask) {
		return mask & statusBits;
	}

	@Override
	public final int unitFeed(int amount) throws PrinterException {
		if (amount < 0)
			return 1101;
		sendText((new StringBuilder("")).append(String.format("", new Object[] { Integer.valueOf(amount) })).toString());
		return 0;
	}

	@Override
	public final int writeData(byte[] data) throws PrinterException {
		if (data == null)
			throw new PrinterException(1101);
		try {
			if (false)
				throw (PortException) null;
			writeRaw(data);
			return 0;
		} catch (PortException e) {
			if (e.getResultCode() == 1009)
				throw new PrinterException(108);
			if (e.getResultCode() == 1010)
				throw new PrinterException(112);
			else
				throw new PrinterException(111);
		}
	}

	@Override
	protected final void initState() {
		autoWrap = true;
		upsideDown = false;
		defaultAlignment = 2;
		autoFeed = true;
		inverted = false;
		lineFeedDots = 3;
		charSpacing = 1;
		SymbolEncoder synenc = symbolEncoder;
		synenc.reset();
		SymbolEncoder synenc1 = symbolEncoder;
		SymbolEncoder synenc2 = symbolEncoder;
		SymbolEncoder synenc3 = symbolEncoder;
		SymbolEncoder synenc4 = symbolEncoder;
		int width = paperWidth;
		int height = lineHeight;
		int gap = lineGapDots;
		SymbolEncoder synenc5 = symbolEncoder;
		SymbolEncoder synenc6 = symbolEncoder;
		SymbolEncoder synenc7 = symbolEncoder;
		SymbolEncoder synenc8 = symbolEncoder;
		lineFeedDots = toLineFeed(lineHeight);
		lineGapDots = toGapDots(lineGap);
		setLayout(paperWidth, fontHeight, fontHeight, lineHeight);
	}
}
