/*
 * Turns printer operations into integer-returning calls on a POSCommand built around a
 * POSInterfaceAPI. Each call logs its entry and exit through LogManager, passes its arguments to
 * one or more POSCommand methods, stores the result in the shared error_code field and returns it.
 * Calls that send several commands in a row (font style, barcodes, images, margins, positions)
 * hold one ReentrantLock for the whole sequence and stop at the first step that does not return
 * POS_SUCCESS. Single-command calls take no lock. Build the object with the POSInterfaceAPI
 * constructor, or assign pos_command, before calling any command method.
 */
package JALDAZA;

import POSAPI.POSInterfaceAPI;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class JALDAZA_2 {

	private static final String LOG_TAG = "SNBC_POS";
	private static final String DEBUG_LEVEL = "D";
	private static final String ERROR_LEVEL = "E";
	/**
	 * Used as the timeout argument of every WriteBuffer call that sends raw payload bytes, in
	 * textPrint and in the four barcode paths.
	 */
	public static final int WRITETIMEOUT = 90000;

	// error code
	public static final int POS_SUCCESS = 1000;
	/**
	 * In this class ERR_PROCESSING means a raw write sent fewer bytes than asked, an image could
	 * not be prepared, or some setup steps failed. ERR_PARAM means an argument failed one of the
	 * range checks made here, before anything is sent.
	 */
	public static final int ERR_PROCESSING = 1001;
	public static final int ERR_PARAM = 1002;

	/**
	 * Holds the result of the most recent command, and every method overwrites it. Early ERR_PARAM
	 * returns and null-argument returns leave it unchanged. Single-command methods write it
	 * without the lock, so when threads run concurrently, a read of it may show another call's
	 * result.
	 */
	private int error_code = 0;

	// printmode
	public static final int PRINT_MODE_STANDARD = 0;
	public static final int PRINT_MODE_PAGE = 1;

	// paper type
	public static final int PaperTypeCoutinuous = 0;
	public static final int PaperTypeMarked = 1;
	public static final int PaperTypeWhiteMarked = 2;

	// cut mode
	public static final int CutFullImmdediately = 0;
	public static final int CutPartImmdediately = 1;
	/**
	 * These values are passed unchanged as CutMode to systemCutPaper, together with its
	 * FeedDistance argument.
	 */
	public static final int CutPartAfterFeed = 66;

	// CharacterSet
	public static final int CharacterSetUSA = 0;
	public static final int CharacterSetFrance = 1;
	public static final int CharacterSetGermany = 2;
	public static final int CharacterSetUK = 3;
	public static final int CharacterSetDenmark_I = 4;
	public static final int CharacterSetSweden = 5;
	public static final int CharacterSetItaly = 6;
	public static final int CharacterSetSpain_I = 7;
	public static final int CharacterSetJapan = 8;
	public static final int CharacterSetNorway = 9;
	public static final int CharacterSetDenmark_II = 10;
	public static final int CharacterSetSpain_II = 11;
	public static final int CharacterSetLatin_America = 12;
	public static final int CharacterSetKorea = 13;

	// rotate
	public static final int RotatePrintNormal = 0;
	public static final int RotatePrintR90 = 1;
	public static final int RotatePrint180 = 2;
	public static final int RotatePrintL90 = 3;

	// Font Type
	public static final int FontTypeStandardASCII = 0;
	public static final int FontTypeCompressedASCII = 1;
	public static final int FontTypeUserDefined = 2;
	public static final int FontTypeChinese = 3;

	// Font Style
	public static final int FontStyleNormal = 0;
	/**
	 * These style values are bit flags that can be ORed together and are decoded in
	 * textSelectFont. Bold (bit 3) and one-dot underline (bit 7) sit in the low byte. Two-dot
	 * underline, upside-down, reverse and smooth are bits 0 to 3 of FontStyle / 256.
	 */
	public static final int FontStyleBold = 8;
	public static final int FontStyleUnderlineOneDotThick = 128;
	public static final int FontStyleUnderlineTwoDotThick = 256;
	public static final int FontStyleReverse = 1024;
	public static final int FontStyleSmooth = 2048;
	public static final int FontStyleUpsideDown = 512;

	// Text Alignment
	public static final int TextAlignmentLeft = 0;
	public static final int TextAlignmentCenter = 1;
	public static final int TextAlignmentRight = 2;

	// Barcode Symbol
	public static final int BarcodeUPC_A = 65;
	public static final int BarcodeUPC_E = 66;
	public static final int BarcodeJAN13orEAN13 = 67;
	public static final int BarcodeJAN8orEAN8 = 68;
	public static final int BarcodeCODE39 = 69;
	public static final int BarcodeITF = 70;
	public static final int BarcodeCODABAR = 71;
	public static final int BarcodeCODE93 = 72;
	public static final int BarcodeCODE128 = 73;

	// ports and log recording
	public static final int SECONDPORT = 2;
	public static final int FIRSTPORT = 1;
	/**
	 * RECORD_LOG is the only IsRecord value that makes recordCommunicationData or LogTrace
	 * initialise anything. Any other value, NO_RECODE_LOG included, does nothing and still returns
	 * POS_SUCCESS.
	 */
	public static final int NO_RECODE_LOG = 0;
	public static final int RECORD_LOG = 1;

	/**
	 * Serialises multi-step command sequences so another thread's commands cannot land between
	 * them, for example between the barcode height command and the barcode data. Every locking
	 * path releases the lock before each of its returns.
	 */
	private Lock m_Lock = new ReentrantLock();

	// object for command
	public POSCommand pos_command;

	/**
	 * Leaves pos_command null, so any command method throws NullPointerException until pos_command
	 * is assigned.
	 */
	public JALDAZA_2() {
	}

	/**
	 * Every printer command issued by this object goes through this POSCommand.
	 */
	public JALDAZA_2(POSInterfaceAPI pos_interface) {
		pos_command = new POSCommand(pos_interface);
	}

	/**
	 * Always returns POS_SUCCESS, whether or not RecordData.init was called.
	 */
	public int recordCommunicationData(Context contexts, int IsRecord,
			String FileName) {
		int nRet = POS_SUCCESS;
		if (IsRecord == RECORD_LOG) {
			RecordData.init(contexts, FileName);
		}
		return nRet;
	}

	/**
	 * Always returns POS_SUCCESS. LogManager.init runs only for RECORD_LOG, but writeLog is still
	 * called by every method either way.
	 */
	public int LogTrace(Context contexts, int IsRecord, String FileName) {
		int nRet = POS_SUCCESS;
		if (IsRecord == RECORD_LOG) {
			LogManager.init(contexts, FileName);
		}
		return nRet;
	}

	/**
	 * Sends the reset and then calls _systemCloseQueryReturn inside one locked section. The
	 * returned code is the second call's result, because the first result is overwritten.
	 */
	public int systemReset() {

		LogManager.writeLog(DEBUG_LEVEL, "systemReset --enter");
		m_Lock.lock();
		int nRet = pos_command._systemReset();
		nRet = pos_command._systemCloseQueryReturn();
		error_code = nRet;
		m_Lock.unlock();
		LogManager.writeLog(DEBUG_LEVEL, "systemReset --out,error_code="
				+ nRet);
		return nRet;
	}

	/**
	 * Forwards Mode unchanged; no range check is made here.
	 */
	public int systemSelectPrintMode(int Mode) {

		LogManager.writeLog(DEBUG_LEVEL, "systemSelectPrintMode --enter,"
				+ "parameter:" + Mode);
		error_code = pos_command._systemSelectPrintMode(Mode);
		LogManager.writeLog(DEBUG_LEVEL, "systemSelectPrintMode --out,"
				+ "error_code=" + error_code);
		return error_code;
	}

	public int systemSelectPaperType(int PaperType) {

		LogManager.writeLog(DEBUG_LEVEL, "systemSelectPaperType --enter,"
				+ "parameter:" + PaperType);
		error_code = pos_command._systemSelectPaperType(PaperType);
		LogManager.writeLog(DEBUG_LEVEL, "systemSelectPaperType --out,"
				+ "error_code=" + error_code);
		return error_code;
	}

	public int systemSetMotionUnit(int HorizontalUnit, int VerticalUnit) {

		LogManager.writeLog(DEBUG_LEVEL, "systemSetMotionUni --enter,"
				+ "parameter:" + HorizontalUnit + "--" + VerticalUnit);
		error_code = pos_command._systemSetMotionUnit(HorizontalUnit,
				VerticalUnit);
		LogManager.writeLog(DEBUG_LEVEL, "systemSetMotionUni --out,"
				+ "error_code=" + error_code);
		return error_code;
	}

	/**
	 * The buffer, read size and port type are forwarded unchanged. No lock is taken, so a status
	 * read can interleave with another thread's commands.
	 */
	public int systemQueryStatus(byte[] QueryStatusBuffer, int ReadSize,
			int Port_type) {

		LogManager.writeLog(DEBUG_LEVEL, "systemQueryStatus --enter");
		error_code = pos_command._systemQueryStatus(QueryStatusBuffer,
				ReadSize, Port_type);
		LogManager.writeLog(DEBUG_LEVEL, "systemQueryStatus --out,"
				+ "error_code=" + error_code);
		return error_code;
	}

	public int systemFeedLine(int LineNum) {

		LogManager.writeLog(DEBUG_LEVEL, "systemFeedLine --enter,"
				+ "parameter:" + LineNum);
		// Accepts 1 to 255 lines. Zero, negative or larger counts return ERR_PARAM before the lock
		// is taken and before any feed is sent.
		if (LineNum <= 0 || LineNum > 255) {
			return ERR_PARAM;
		}
		m_Lock.lock();
		// Sends one single-line feed per requested line. Only the last iteration's result
		// survives, so with LineNum 3, a failed second feed followed by a successful third returns
		// POS_SUCCESS.
		for (int i = 0; i < LineNum; i++) {
			error_code = pos_command._systemFeedLine();
		}
		m_Lock.unlock();
		LogManager.writeLog(DEBUG_LEVEL, "systemFeedLine --out,"
				+ "error_code=" + error_code);
		return error_code;
	}

	public int systemCutPaper(int CutMode, int FeedDistance) {

		LogManager.writeLog(DEBUG_LEVEL, "systemCutPaper --enter,"
				+ "parameter:" + CutMode + "--" + FeedDistance);
		error_code = pos_command._systemCutPaper(CutMode, FeedDistance);
		LogManager.writeLog(DEBUG_LEVEL, "systemCutPaper --out,"
				+ "error_code=" + error_code);
		return error_code;
	}

	public int systemDownloadFile(String FileName, int TimeOut) {

		LogManager.writeLog(DEBUG_LEVEL, "systemDownloadFile --enter");
		error_code = pos_command._systemDownloadFile(FileName, TimeOut);
		LogManager.writeLog(DEBUG_LEVEL, "systemDownloadFile --out,"
				+ "error_code=" + error_code);
		return error_code;
	}

	public int cashdrawerOpen(int CashdrawerID, int PulseOnTimes,
			int PulseOffTimes) {

		LogManager.writeLog(DEBUG_LEVEL, "cashdrawerOpen --enter,"
				+ "parameter:" + CashdrawerID + "--" + PulseOnTimes + "--"
				+ PulseOffTimes);
		error_code = pos_command._cashdrawerOpen(CashdrawerID, PulseOnTimes,
				PulseOffTimes);
		LogManager.writeLog(DEBUG_LEVEL, "cashdrawerOpen --out,"
				+ "error_code=" + error_code);
		return error_code;
	}

	public int textSelectCharSetAndCodePage(int CharSet, int CodePage) {

		LogManager.writeLog(DEBUG_LEVEL,
				"textSelectCharSetAndCodePage --enter," + "parameter:"
						+ CharSet + "--" + CodePage);
		// The character set goes first and the code page only if it succeeded. A failure returns
		// early with just the character set result, and the exit log is skipped.
		m_Lock.lock();
		error_code = pos_command._textSelectCharSet(CharSet);
		if (error_code != POS_SUCCESS) {
			m_Lock.unlock();
			return error_code;
		}
		error_code = pos_command._textSelectCodePage(CodePage);
		m_Lock.unlock();
		LogManager.writeLog(DEBUG_LEVEL,
				"textSelectCharSetAndCodePage --out," + "error_code="
						+ error_code);
		return error_code;
	}

	public int textSetLineHeight(int Height) {

		LogManager.writeLog(DEBUG_LEVEL, "textSetLineHeight --enter,"
				+ "parameter:" + Height);
		error_code = pos_command._textSetLineHeight(Height);
		LogManager.writeLog(DEBUG_LEVEL, "textSetLineHeight --out,"
				+ "error_code=" + error_code);
		return error_code;
	}

	public int textSetCharacterSpace(int LeftSpace, int RightSpace, int Mode) {

		LogManager.writeLog(DEBUG_LEVEL, "textSetCharacterSpace --enter,"
				+ "parameter:" + LeftSpace + "--" + RightSpace + "--" + Mode);
		error_code = pos_command
				._textSetCharacterSpace(LeftSpace, RightSpace, Mode);
		LogManager.writeLog(DEBUG_LEVEL, "textSetCharacterSpace --out,"
				+ "error_code=" + error_code);
		return error_code;
	}

	public int textStandardModeAlignment(int Alignment) {

		LogManager.writeLog(DEBUG_LEVEL, "textStandardModeAlignment --enter,"
				+ "parameter:" + Alignment);
		error_code = pos_command._textStandardModeAlignment(Alignment);
		LogManager.writeLog(DEBUG_LEVEL, "textStandardModeAlignment --out,"
				+ "error_code=" + error_code);
		return error_code;
	}

	public int textSetColorPrint(int Color) {

		LogManager.writeLog(DEBUG_LEVEL, "textSetPrintColor --enter,"
				+ "parameter:" + Color);
		error_code = pos_command._textSetColorPrint(Color);
		LogManager.writeLog(DEBUG_LEVEL, "textSetPrintColor --out,"
				+ "error_code=" + error_code);
		return error_code;
	}

	/**
	 * Sends the bytes as they are, with no encoding or formatting, directly through WriteBuffer.
	 */
	public int textPrint(byte[] Buffer, int BytesOfBuffer) {

		LogManager.writeLog(DEBUG_LEVEL, "textPrint --enter");
		// A null buffer or negative count returns ERR_PROCESSING without sending anything or
		// changing error_code.
		if (Buffer == null || BytesOfBuffer < 0) {
			return ERR_PROCESSING;
		}
		// Success only when WriteBuffer reports exactly BytesOfBuffer written. For example, 40
		// requested and 32 written gives ERR_PROCESSING.
		if (pos_command.WriteBuffer(Buffer, 0, BytesOfBuffer, WRITETIMEOUT) == BytesOfBuffer) {
			error_code = POS_SUCCESS;
		} else {
			error_code = ERR_PROCESSING;
		}

		LogManager.writeLog(DEBUG_LEVEL, "textPrint --out,"
				+ "error_code=" + error_code);
		return error_code;
	}

	public int textSelectFontMagnifyTimes(int HorizontalTimes,
			int VerticalTimes) {

		LogManager.writeLog(DEBUG_LEVEL, "textSelectFontMagnifyTimes --enter,"
				+ "parameter:" + HorizontalTimes + "--" + VerticalTimes);
		error_code = pos_command._textSelectFontMagnifyTimes(HorizontalTimes,
				VerticalTimes);
		LogManager.writeLog(DEBUG_LEVEL, "textSelectFontMagnifyTimes --out,"
				+ "error_code=" + error_code);
		return error_code;
	}

	public int textStandardModeRotate(int Rotate) {

		LogManager.writeLog(DEBUG_LEVEL, "textStandardModeRotate --enter,"
				+ "parameter:" + Rotate);
		error_code = pos_command._textStandardModeRotate(Rotate);
		LogManager.writeLog(DEBUG_LEVEL, "textStandardModeRotate --out,"
				+ "error_code=" + error_code);
		return error_code;
	}

	public int textStandardModeUpsideDown(int UpsideDown) {

		LogManager.writeLog(DEBUG_LEVEL, "textStandardModeUpsideDown --enter,"
				+ "parameter:" + UpsideDown);
		error_code = pos_command._textStandardModeUpsideDown(UpsideDown);
		LogManager.writeLog(DEBUG_LEVEL, "textStandardModeUpsideDown --out,"
				+ "error_code=" + error_code);
		return error_code;
	}

	/**
	 * Sets the font type and then each style attribute as a separate command, all under one lock,
	 * so the full style is applied as one uninterrupted sequence.
	 */
	public int textSelectFont(int FontType, int FontStyle) {

		int nHigh;
		int nLow;
		int nTemp;
		// The style is split with 256. Examples: 256 gives nHigh 1 and nLow 0, so two-dot
		// underline; 512 gives nHigh 2, so upside-down; 1024 gives nHigh 4, so reverse; 136 (Bold
		// | one-dot underline) gives nHigh 0 and nLow 136, so bold and one-dot underline.
		nHigh = FontStyle / 256;
		nLow = FontStyle % 256;

		LogManager.writeLog(DEBUG_LEVEL, "textSelectFont --enter,"
				+ "parameter:" + FontType + "--" + FontStyle);
		m_Lock.lock();
		// The order is type, reverse, smooth, bold, upside-down, underline. If a step fails, the
		// attributes already sent stay applied on the printer and the later ones are not sent.
		error_code = pos_command._textSelectFontType(FontType);
		if (error_code != POS_SUCCESS) {
			LogManager.writeLog(DEBUG_LEVEL,
					"textSelectFont --out," + "_textSelectFontType::error_code="
							+ error_code);
			m_Lock.unlock();
			return error_code;
		}

		// Bit 2 of nHigh is the reverse flag. FontStyleReverse 1024 gives nHigh 4, so nTemp is 1;
		// any style without that bit sends 0, turning reverse off.
		nTemp = (nHigh >> 2) & 1;
		error_code = pos_command._textStyleReverse(nTemp);
		if (error_code != POS_SUCCESS) {
			LogManager.writeLog(DEBUG_LEVEL,
					"textSelectFont --out," + "_textStyleReverse::error_code="
							+ error_code);
			m_Lock.unlock();
			return error_code;
		}

		// Bit 3 of nHigh is smooth, so 2048 gives nHigh 8 and nTemp 1.
		nTemp = (nHigh >> 3) & 1;
		error_code = pos_command._textStyleSmooth(nTemp);
		if (error_code != POS_SUCCESS) {
			LogManager.writeLog(DEBUG_LEVEL,
					"textSelectFont --out," + "_textStyleSmooth::error_code="
							+ error_code);
			m_Lock.unlock();
			return error_code;
		}

		// Bit 3 of nLow is bold, so 8 gives nTemp 1, and 136 (bold plus one-dot underline) also
		// gives 1.
		nTemp = (nLow >> 3) & 1;
		error_code = pos_command._textStyleBold(nTemp);
		if (error_code != POS_SUCCESS) {
			LogManager.writeLog(DEBUG_LEVEL,
					"textSelectFont --out," + "_textStyleBold::error_code="
							+ error_code);
			m_Lock.unlock();
			return error_code;
		}

		// Bit 1 of nHigh is upside-down, so 512 gives nHigh 2 and nTemp 1.
		nTemp = (nHigh >> 1) & 1;
		error_code = pos_command._textStandardModeUpsideDown(nTemp);
		if (error_code != POS_SUCCESS) {
			LogManager
					.writeLog(DEBUG_LEVEL,
							"textSelectFont --out,"
									+ "_textStandardModeUpsideDown::error_code="
									+ error_code);
			m_Lock.unlock();
			return error_code;
		}

		// One-dot underline wins when both underline flags are set. For example, 384 gives nLow
		// 128, so mode 1 is sent. Mode 2 is used only when bit 7 of nLow is clear and bit 0 of
		// nHigh is set, and 0 turns underline off. FontType is passed along with the mode.
		if ((nLow & 0x80) == 128) {
			error_code = pos_command._textStyleUnderline(1, FontType);
		} else if ((nHigh & 0x01) == 1) {
			error_code = pos_command._textStyleUnderline(2, FontType);
		} else {
			error_code = pos_command._textStyleUnderline(0, FontType);
		}

		m_Lock.unlock();
		LogManager.writeLog(DEBUG_LEVEL, "textSelectFont --out,"
				+ "error_code=" + error_code);
		return error_code;
	}

	public int textEnterOrQuitColorPrint(int ColorPrint) {

		LogManager.writeLog(DEBUG_LEVEL, "textEnterOrQuitColorPrint --enter,"
				+ "parameter:" + ColorPrint);
		error_code = pos_command._textEnterOrQuitColorPrint(ColorPrint);
		LogManager.writeLog(DEBUG_LEVEL, "textEnterOrQuitColorPrint --out,"
				+ "error_code=" + error_code);
		return error_code;
	}

	public int textUserDefinedCharacterEnable(int Enable) {

		LogManager.writeLog(DEBUG_LEVEL,
				"textUserDefinedCharacterEnable --enter," + "parameter:"
						+ Enable);
		error_code = pos_command._textUserDefinedCharacterEnable(Enable);
		LogManager.writeLog(DEBUG_LEVEL,
				"textUserDefinedCharacterEnable --out," + "error_code="
						+ error_code);
		return error_code;
	}

	/**
	 * The code range, dimensions and bitmap array are forwarded unchanged. No check here ties the
	 * array length to EndingCode - StartingCode.
	 */
	public int textUserDefinedCharacterDefine(int BytesOfHeight,
			int DotsOfWidth, int StartingCode, int EndingCode, Bitmap[] image) {

		LogManager.writeLog(DEBUG_LEVEL,
				"textUserDefinedCharacterDefine --enter," + "parameter:"
						+ BytesOfHeight + "--" + DotsOfWidth + "--"
						+ StartingCode + "--" + EndingCode);
		error_code = pos_command._textUserDefinedCharacterDefine(BytesOfHeight,
				DotsOfWidth, StartingCode, EndingCode, image);
		LogManager.writeLog(DEBUG_LEVEL,
				"textUserDefinedCharacterDefine --out," + "error_code="
						+ error_code);
		return error_code;
	}

	public int textUserDefinedCharacterCancel(int CharCode) {
		LogManager.writeLog(DEBUG_LEVEL,
				"textUserDefinedCharacterCancel --enter," + "parameter:"
						+ CharCode);
		error_code = pos_command._textUserDefinedCharacterCancel(CharCode);
		LogManager.writeLog(DEBUG_LEVEL,
				"textUserDefinedCharacterCancel --out," + "error_code="
						+ error_code);
		return error_code;
	}

	public int imageStandardModePrint(Bitmap image, int SingleDoubleFlag,
			int StartHorPos, int PrinterWidth) {

		// PrinterWidth must be 0 or 64 to 65535. For example, 32 returns ERR_PARAM while 0 passes.
		// The check runs before the entry log, so rejected calls leave no log line.
		if ((PrinterWidth < 64 && PrinterWidth != 0) || PrinterWidth > 65535) {
			return ERR_PARAM;
		}

		LogManager.writeLog(DEBUG_LEVEL, "imagePrint --enter," + "parameter:"
				+ SingleDoubleFlag + "--" + StartHorPos + "--" + PrinterWidth);
		m_Lock.lock();
		// The caller's bitmap is first converted by _imageInitWithUIImage using PrinterWidth. A
		// null result aborts with ERR_PROCESSING before anything is printed.
		Bitmap m_image = pos_command._imageInitWithUIImage(image, PrinterWidth);
		if (m_image == null) {
			m_Lock.unlock();
			return ERR_PROCESSING;
		}

		error_code = pos_command._imageDownLoadAndPrint(m_image,
				SingleDoubleFlag, StartHorPos);
		// The prepared bitmap is recycled right after it is sent, so it must not be used again
		// once this method returns.
		m_image.recycle();
		m_Lock.unlock();
		LogManager.writeLog(DEBUG_LEVEL, "imagePrint --out," + "error_code="
				+ error_code);
		return error_code;
	}

	/**
	 * Prepares the bitmap the same way as imageStandardModePrint, but makes no PrinterWidth range
	 * check before doing so.
	 */
	public int imageDownloadToPrinterRAM(int ImageID, Bitmap image,
			int PrinterWidth) {

		LogManager.writeLog(DEBUG_LEVEL, "imageDownloadToPrinterRAM --enter,"
				+ "parameter:" + ImageID + "--" + PrinterWidth);
		m_Lock.lock();
		Bitmap m_image = pos_command._imageInitWithUIImage(image, PrinterWidth);
		if (m_image == null) {
			m_Lock.unlock();
			return ERR_PROCESSING;
		}

		error_code = pos_command._imageDownloadToPrinterRAM(m_image, ImageID);
		m_image.recycle();
		m_Lock.unlock();
		LogManager.writeLog(DEBUG_LEVEL, "imageDownloadToPrinterRAM --out,"
				+ "error_code=" + error_code);
		return error_code;
	}

	/**
	 * Prints an image stored earlier by imageDownloadToPrinterRAM, selected by ImageID; Mode is
	 * forwarded unchanged.
	 */
	public int imageRAMPrint(int ImageID, int Mode) {

		LogManager.writeLog(DEBUG_LEVEL, "imageRAMPrint --enter,"
				+ "parameter:" + ImageID + "--" + Mode);
		error_code = pos_command._imageRAMPrint(ImageID, Mode);
		LogManager.writeLog(DEBUG_LEVEL, "imageRAMPrint --out," + "error_code="
				+ error_code);
		return error_code;
	}

	/**
	 * Prepares every bitmap first and downloads all of them in one command only if each one
	 * converted successfully.
	 */
	public int imageDownloadToPrinterFlash(int image_num, Bitmap cg_image[],
			int PrinterWidth) {

		// image_num sizes the working array, so a negative value throws
		// NegativeArraySizeException. cg_image must hold at least image_num entries, or the loop
		// throws ArrayIndexOutOfBoundsException.
		Bitmap image[] = new Bitmap[image_num];

		LogManager.writeLog(DEBUG_LEVEL,
				"imageDownloadToPrinterFlash --enter," + "parameter:"
						+ image_num + "--" + PrinterWidth);
		m_Lock.lock();
		for (int i = 0; i < image_num; i++) {
			image[i] = pos_command
					._imageInitWithUIImage(cg_image[i], PrinterWidth);

			// One failed conversion at any index aborts the whole download with ERR_PROCESSING,
			// and nothing is sent to flash.
			if (image[i] == null) {
				m_Lock.unlock();
				return ERR_PROCESSING;
			}
		}

		error_code = pos_command._imageDownloadToPrinterFlash(image_num, image);

		// Every prepared bitmap is recycled after the download, whatever its result.
		for (int i = 0; i < image_num; i++) {
			image[i].recycle();
		}
		m_Lock.unlock();
		LogManager.writeLog(DEBUG_LEVEL, "imageDownloadToPrinterFlash --out,"
				+ "error_code=" + error_code);
		return error_code;
	}

	/**
	 * Prints an image stored by imageDownloadToPrinterFlash; both arguments are forwarded
	 * unchanged.
	 */
	public int imageFlashPrint(int ImageID, int Mode) {

		LogManager.writeLog(DEBUG_LEVEL, "imageFlashPrint --enter,"
				+ "parameter:" + ImageID + "--" + Mode);
		error_code = pos_command._imageFlashPrint(ImageID, Mode);
		LogManager.writeLog(DEBUG_LEVEL, "imageFlashPrint --out,"
				+ "error_code=" + error_code);
		return error_code;
	}

	/**
	 * Returns the bitmap from _createRasterBitmap without sending anything to the printer and
	 * without changing error_code. The result can then be passed to one of the image print
	 * methods.
	 */
	public Bitmap imageCreateRasterBitmap(String printText, int textSize,
			int bold) {

		Bitmap image;
		LogManager
				.writeLog(DEBUG_LEVEL, "createRasterBitmap --enter,"
						+ "parameter:" + printText + "--" + textSize + "--"
						+ bold);
		image = pos_command._createRasterBitmap(printText, textSize, bold);
		LogManager.writeLog(DEBUG_LEVEL, "createRasterBitmap --out,"
				+ "error_code=" + error_code);

		return image;
	}

	public int imageStandardModeRasterPrint(Bitmap image, int PrinterWidth) {

		LogManager.writeLog(DEBUG_LEVEL, "imageStandardModeRasterPrint --enter,"
				+ "parameter:" + PrinterWidth);
		// The upper limit here is 2040, narrower than imageStandardModePrint's 65535. For example,
		// 2048 is rejected here but accepted there. 0 is allowed in both.
		if ((PrinterWidth < 64 && PrinterWidth != 0) || PrinterWidth > 2040) {
			return ERR_PARAM;
		}

		m_Lock.lock();
		Bitmap m_image = pos_command._imageInitWithUIImage(image, PrinterWidth);
		if (m_image == null) {
			m_Lock.unlock();
			return ERR_PROCESSING;
		}

		error_code = pos_command._imageStandardModeRasterPrint(m_image);
		m_image.recycle();
		m_Lock.unlock();
		LogManager.writeLog(DEBUG_LEVEL, "imageStandardModeRasterPrint --out,"
				+ "error_code=" + error_code);
		return error_code;
	}

	/**
	 * Sends the symbology settings, then a header carrying type and length, then the raw data
	 * bytes, all in one locked sequence.
	 */
	public int barcodePrint1Dimension(String pszBuffer, int DataLength,
			int nType, int nWidthX, int nHeight, int nHriFontType,
			int nHriFontPosition) {

		byte send_buf[] = null;

		LogManager.writeLog(DEBUG_LEVEL, "_barcodePrint1Dimension---parameter"
				+ " error," + " nType:" + nType + " nWidthX:" + nWidthX
				+ " nHeight:" + nHeight + " nHriFontType:" + nHriFontType
				+ " nBytesOfBuffer:" + DataLength);
		// General ranges are checked first: nType 65 to 73, nWidthX 2 to 6, nHeight 1 to 255, HRI
		// font 0 or 1, HRI position 0 to 3, and at least one data byte.
		if (nType < 65 || nType > 73 // symbol
				|| nWidthX < 2 || nWidthX > 6 || nHeight < 1 || nHeight > 255
				|| nHriFontType < 0 || nHriFontType > 1 || nHriFontPosition < 0
				|| nHriFontPosition > 3 || DataLength < 1// buffer
		) {
			Log.e(LOG_TAG, "_barcodePrint1Dimension---parameter error," + " nType:"
					+ nType + " nWidthX:" + nWidthX + " nHeight:" + nHeight
					+ " nHriFontType:" + nHriFontType + " nBytesOfBuffer:"
					+ DataLength);
			LogManager.writeLog(ERROR_LEVEL, "_barcodePrint1Dimension---parameter"
					+ " error," + " nType:" + nType + " nWidthX:" + nWidthX
					+ " nHeight:" + nHeight + " nHriFontType:" + nHriFontType
					+ " nBytesOfBuffer:" + DataLength);
			return ERR_PARAM;
		}

		// Per-symbol lengths: UPC-A and UPC-E accept 11 or 12, EAN13 12 or 13, EAN8 7 or 8,
		// CODE39, CODABAR and CODE93 1 to 255, and CODE128 2 to 255.
		if (nType == 65 && (DataLength < 11 || DataLength > 12))
			return ERR_PARAM;
		if (nType == 66 && (DataLength < 11 || DataLength > 12))
			return ERR_PARAM;
		if (nType == 67 && (DataLength < 12 || DataLength > 13))
			return ERR_PARAM;
		if (nType == 68 && (DataLength < 7 || DataLength > 8))
			return ERR_PARAM;
		if (nType == 69 && (DataLength < 1 || DataLength > 255))
			return ERR_PARAM;
		// ITF also needs an even length, so 10 passes and 9 returns ERR_PARAM.
		if (nType == 70
				&& (DataLength < 1 || DataLength > 255 || DataLength % 2 != 0))
			return ERR_PARAM;
		if (nType == 71 && (DataLength < 1 || DataLength > 255))
			return ERR_PARAM;
		if (nType == 72 && (DataLength < 1 || DataLength > 255))
			return ERR_PARAM;
		if (nType == 73 && (DataLength < 2 || DataLength > 255))
			return ERR_PARAM;
		try {
			// The check compares encoded GB18030 bytes, not characters. When DataLength is smaller
			// than the encoding, only the first DataLength bytes are sent; for example, a 12-digit
			// string with DataLength 11 sends 11 bytes.
			send_buf = pszBuffer.getBytes("GB18030");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		if (send_buf.length < DataLength)
			return ERR_PARAM;

		int nRet = 0;
		m_Lock.lock();
		// Each setup command must succeed before the next is sent. A failure returns that
		// command's own code and leaves error_code unchanged.
		if ((nRet = pos_command._barcodeSetModuleWidth(nWidthX)) != POS_SUCCESS) {
			m_Lock.unlock();
			return nRet;
		}

		if ((nRet = pos_command._barcodeSelectBarcodeHeight(nHeight)) != POS_SUCCESS) {
			m_Lock.unlock();
			return nRet;
		}

		if ((nRet = pos_command._barcodeSelectHriFontType(nHriFontType)) != POS_SUCCESS) {
			m_Lock.unlock();
			return nRet;
		}

		if ((nRet = pos_command._barcodeSetHriFontPosition(nHriFontPosition)) != POS_SUCCESS) {
			m_Lock.unlock();
			return nRet;
		}

		// The header announces DataLength, and the write below sends exactly that many bytes, so
		// the two stay in step.
		if ((nRet = pos_command._barcodePrint1Dimension(
				nType, DataLength)) != POS_SUCCESS) {

			m_Lock.unlock();
			return nRet;
		}

		// Success requires WriteBuffer to report all DataLength bytes written.
		if (pos_command.WriteBuffer(send_buf, 0, DataLength, WRITETIMEOUT) == DataLength) {
			error_code = POS_SUCCESS;
		} else {
			error_code = ERR_PROCESSING;
		}

		m_Lock.unlock();
		Log.d(LOG_TAG, "_barcodePrint1Dimension---out,error_code ="
				+ error_code);
		LogManager.writeLog(DEBUG_LEVEL,
				"_barcodePrint1Dimension---out,error_code =" + error_code);
		return error_code;
	}

	public int barcodePrintQR(String pszBuffer, int DataLength, int nOrgx,
			int BasicElementWidth, int SymbolType, int LanguageMode) {
		byte send_buf[] = null;

		Log.d(LOG_TAG, "barcodePrintQR---enter,parameter:" + "pszInfo:"
				+ pszBuffer + ";nOrgx:" + nOrgx + ";BasicElementWidth:"
				+ BasicElementWidth + ";SymbolType:" + SymbolType
				+ ";iLanguageMode:" + LanguageMode + ";nBytesOfBuffer:"
				+ DataLength);
		LogManager.writeLog(DEBUG_LEVEL, "barcodePrintQR---enter,parameter:"
				+ "pszInfo:" + pszBuffer + ";nOrgx:" + nOrgx
				+ ";BasicElementWidth:" + BasicElementWidth + ";SymbolType:"
				+ SymbolType + ";iLanguageMode:" + LanguageMode
				+ ";nBytesOfBuffer:" + DataLength);
		// nOrgx is used below as the horizontal starting position and must be 0 to 9999.
		if (nOrgx < 0 || nOrgx > 9999) {
			Log.e(LOG_TAG, "barcodePrintQR---parameter error,nOrgx = " + nOrgx);
			LogManager.writeLog(ERROR_LEVEL,
					"barcodePrintQR---parameter error,nOrgx = " + nOrgx);
			return ERR_PARAM;
		}

		if (BasicElementWidth < 1 || BasicElementWidth > 10) {
			Log.e(LOG_TAG,
					"barcodePrintQR---parameter error,BasicElementWidth ="
							+ BasicElementWidth);
			LogManager.writeLog(ERROR_LEVEL,
					"barcodePrintQR---parameter error,BasicElementWidth ="
							+ BasicElementWidth);
			return ERR_PARAM;
		}
		// SymbolType must be 1 or 2 and LanguageMode 0 or 1. Other values return ERR_PARAM before
		// the lock is taken.
		if (SymbolType < 1 || SymbolType > 2) {
			Log.e(LOG_TAG, "barcodePrintQR---parameter error,iSymbolType = "
					+ SymbolType);
			LogManager.writeLog(ERROR_LEVEL,
					"barcodePrintQR---parameter error,iSymbolType = "
							+ SymbolType);
			return ERR_PARAM;
		}
		if (LanguageMode < 0 || LanguageMode > 1) {
			Log.e(LOG_TAG,
					"barcodePrintQR---parameter error,iLanguageMode ="
							+ LanguageMode);
			LogManager.writeLog(ERROR_LEVEL,
					"barcodePrintQR---parameter error,iLanguageMode ="
							+ LanguageMode);
			return ERR_PARAM;
		}
		// pszBuffer.length() is called on the argument, so a null string throws
		// NullPointerException here rather than returning ERR_PARAM.
		if (DataLength < 1 || pszBuffer.length() <= 0) {
			Log.e(LOG_TAG, "barcodePrintQR---parameter error,pszInfo = "
					+ pszBuffer);
			LogManager.writeLog(ERROR_LEVEL,
					"barcodePrintQR---parameter error,pszInfo = " + pszBuffer);
			return ERR_PARAM;
		}

		try {
			send_buf = pszBuffer.getBytes("GB18030");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		if (send_buf.length < DataLength)
			return ERR_PARAM;
		m_Lock.lock();
		// The position is set before the QR settings so the symbol starts at nOrgx. If this step
		// fails, the result is reported as ERR_PROCESSING rather than the command's own code.
		if (pos_command._standardModeSetHorStartingPosition(0, nOrgx) != POS_SUCCESS) {
			m_Lock.unlock();
			return ERR_PROCESSING;
		}
		
		error_code = pos_command._barcodePrintQR(BasicElementWidth,
				SymbolType, LanguageMode);

		if (error_code != POS_SUCCESS) {
			m_Lock.unlock();
			return error_code;
		}
		
		// The header selector differs per method: 0x4c in this path, 0x4b for PDF417, 0x4d for
		// Maxicode and 0x4e for GS1 DataBar.
		error_code = pos_command._barcodePrint2Dimension(0x4c,
				DataLength);
		if (error_code != POS_SUCCESS) {
			m_Lock.unlock();
			return error_code;
		}

		if (pos_command.WriteBuffer(send_buf, 0, DataLength, WRITETIMEOUT) != DataLength) {
			error_code = ERR_PROCESSING;
		} else {
			error_code = POS_SUCCESS;
		}
		m_Lock.unlock();
		Log.d(LOG_TAG, "barcodePrintQR---out,error_code = " + error_code);
		LogManager.writeLog(DEBUG_LEVEL,
				"barcodePrintQR---out,error_code = " + error_code);
		return error_code;
	}

	public int barcodePrintPDF417(String pszBuffer, int DataLength,
			int AppearanceToHeight, int AppearanceToWidth, int RowsNumber,
			int ColumnsNumber, int Xsize, int LineHeight, int nCorrectGrade) {

		byte send_buf[] = null;

		LogManager.writeLog(DEBUG_LEVEL,
				"barcodePrintPDF417---enter,parameter:" + "pszBuffer:"
						+ pszBuffer + ";DataLength:" + DataLength
						+ ";AppearanceToHeight:" + AppearanceToHeight
						+ ";AppearanceToWidth:" + AppearanceToWidth
						+ ";RowsNumber:" + RowsNumber + ";ColumnsNumber:"
						+ ColumnsNumber + ";Xsize:" + Xsize + ";LineHeight:"
						+ LineHeight + ";nCorrectGrade:" + nCorrectGrade);

		// Only the data is checked here. The geometry and correction grade are forwarded to
		// POSCommand unchecked.
		if (DataLength < 1 || pszBuffer.length() <= 0) {
			return ERR_PARAM;
		}
		try {
			send_buf = pszBuffer.getBytes("GB18030");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		int buf_size = send_buf.length;
		if (buf_size < DataLength) {
			return ERR_PARAM;
		}
		m_Lock.lock();
		// The correction grade is sent before the layout command. If it fails, the call returns
		// ERR_PROCESSING and error_code is left unchanged.
		if (pos_command._barcodePrintPDF417CorrectionGrade(nCorrectGrade) != POS_SUCCESS) {
			m_Lock.unlock();
			return ERR_PROCESSING;
		}
		error_code = pos_command._barcodePrintPDF417(AppearanceToHeight,
				AppearanceToWidth, RowsNumber, ColumnsNumber, Xsize, LineHeight);
		

		if (error_code != POS_SUCCESS) {
			m_Lock.unlock();
			return error_code;
		}
		
		error_code = pos_command._barcodePrint2Dimension(0x4b,
				DataLength);
		if (error_code != POS_SUCCESS) {
			m_Lock.unlock();
			return error_code;
		}

		if (pos_command.WriteBuffer(send_buf, 0, DataLength, WRITETIMEOUT) != DataLength) {
			error_code = ERR_PROCESSING;
		} else {
			error_code = POS_SUCCESS;
		}
		m_Lock.unlock();
		LogManager
				.writeLog(
						DEBUG_LEVEL,
						"barcodePrintPDF417---out,error_code = "
								+ error_code);

		return error_code;
	}

	/**
	 * DataLength is only compared with the encoded byte count, so zero or negative lengths are not
	 * rejected here.
	 */
	public int barcodePrintMaxicode(String pszBuffer, int DataLength) {
		byte send_buf[] = null;

		LogManager.writeLog(DEBUG_LEVEL,
				"barcodePrintMaxicode---enter,parameter:" + "pszBuffer:"
						+ pszBuffer + ";DataLength:" + DataLength);
		try {
			send_buf = pszBuffer.getBytes("GB18030");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		if (send_buf.length < DataLength)
			return ERR_PARAM;
		m_Lock.lock();
		// No symbology settings are sent first; the header and data form the whole sequence.
		error_code = pos_command._barcodePrint2Dimension(0x4d,
				DataLength);

		if (error_code != POS_SUCCESS) {
			m_Lock.unlock();
			return error_code;
		}
		
		if (pos_command.WriteBuffer(send_buf, 0, DataLength, WRITETIMEOUT) != DataLength) {
			error_code = ERR_PROCESSING;
		} else {
			error_code = POS_SUCCESS;
		}
		m_Lock.unlock();
		Log.d(LOG_TAG, "barcodePrintMaxicode---out,error_code = " + error_code);
		LogManager.writeLog(DEBUG_LEVEL,
				"barcodePrintMaxicode---out,error_code = " + error_code);
		return error_code;
	}

	/**
	 * All eight layout arguments go to POSCommand in one command before the header and data.
	 */
	public int barcodePrintGS1DataBar(String pszBuffer, int DataLength,
			int BarcodeType, int BasicElementWidth, int BarcodeHeight,
			int BasicElementHeight, int SeparatorHeight, int SegmentHeight,
			int HRI, int AI) {
		byte send_buf[] = null;

		LogManager.writeLog(DEBUG_LEVEL,
				"barcodePrintGS1DataBar---enter,parameter:" + "pszBuffer:"
						+ pszBuffer + ";DataLength:" + DataLength
						+ ";BarcodeType:" + BarcodeType
						+ ";BasicElementWidth:" + BasicElementWidth
						+ ";BarcodeHeight:" + BarcodeHeight
						+ ";BasicElementHeight:" + BasicElementHeight
						+ ";SeparatorHeight:" + SeparatorHeight
						+ ";SegmentHeight:" + SegmentHeight + ";HRI:" + HRI
						+ ";AI:" + AI);

		try {
			send_buf = pszBuffer.getBytes("GB18030");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		// As in the other barcode paths, the encoded length must cover DataLength; any extra bytes
		// are not sent.
		int buf_size = send_buf.length;
		if (buf_size < DataLength) {
			return ERR_PARAM;
		}
		m_Lock.lock();
		error_code = pos_command._barcodePrintGS1DataBar1Dimension(
				BarcodeType, BasicElementWidth, BarcodeHeight,
				BasicElementHeight, SeparatorHeight, SegmentHeight, HRI, AI);

		if (error_code != POS_SUCCESS) {
			m_Lock.unlock();
			return error_code;
		}
		
		error_code = pos_command._barcodePrint2Dimension(0x4e,
				DataLength);
		if (error_code != POS_SUCCESS) {
			m_Lock.unlock();
			return error_code;
		}
		if (pos_command.WriteBuffer(send_buf, 0, DataLength, WRITETIMEOUT) != DataLength) {
			error_code = ERR_PROCESSING;
		} else {
			error_code = POS_SUCCESS;
		}
		m_Lock.unlock();
		Log.d(LOG_TAG, "barcodePrintGS1DataBar---out,error_code = "
				+ error_code);
		LogManager.writeLog(DEBUG_LEVEL,
				"barcodePrintGS1DataBar---out,error_code = " + error_code);
		return error_code;
	}

	public int standardModeSetPrintAreaWidth(int LeftMargin, int Width) {

		LogManager.writeLog(DEBUG_LEVEL,
				"standardModeSetPrintAreaWidth---enter,parameter:" + LeftMargin
						+ "--" + Width);
		// Both values must be 0 to 65535.
		if (LeftMargin < 0 || LeftMargin > 65535 || Width < 0 || Width > 65535) {
			return ERR_PARAM;
		}
		m_Lock.lock();
		// The left margin is sent before the width. A margin failure returns at once, so the width
		// is not sent and no exit log is written.
		error_code = pos_command._standardModeSeLeftMargin(LeftMargin);
		if (error_code != POS_SUCCESS) {
			m_Lock.unlock();
			return error_code;
		}

		error_code = pos_command._standardModeSetPrintAreaWidth(Width);
		m_Lock.unlock();
		
		LogManager
				.writeLog(
						DEBUG_LEVEL,
						"standardModeSetPrintAreaWidth---out,error_code = "
								+ error_code);
		return error_code;

	}

	public int pageModeSetPrintArea(int X, int Y, int AreaWidth,
			int AreaHeight, int Direction) {

		LogManager.writeLog(DEBUG_LEVEL,
				"pageModeSetPrintArea---enter,parameter:" + X + "--" + Y + "--"
						+ AreaWidth + "--" + AreaHeight + "--" + Direction);
		// Coordinates and size must be 0 to 65535 and Direction 0 to 3, all checked before the
		// lock is taken.
		if (X < 0 || X > 65535 || Y < 0 || Y > 65535 || AreaWidth < 0
				|| AreaWidth > 65535 || AreaHeight < 0 || AreaHeight > 65535
				|| Direction < 0 || Direction > 3) {
			return ERR_PARAM;
		}
		m_Lock.lock();
		error_code = pos_command._pageModeSetPrintArea(X, Y, AreaWidth,
				AreaHeight);
		if (error_code != POS_SUCCESS) {
			m_Lock.unlock();
			LogManager
					.writeLog(
							DEBUG_LEVEL,
							"pageModeSetPrintArea---out,error_code = "
									+ error_code);
			return error_code;
		}

		// The direction is sent only after the area succeeded, and in the same locked section.
		error_code = pos_command._pageModeSetPrintDirection(Direction);
		m_Lock.unlock();
		LogManager.writeLog(DEBUG_LEVEL,
				"pageModeSetPrintArea---out,error_code = " + error_code);
		return error_code;
	}

	public int standardModeSetStartingPosition(int X) {

		LogManager.writeLog(DEBUG_LEVEL,
				"standardModeSetStartingPosition---enter,parameter:" + X);
		// Single command, so no lock is taken. The first argument is 0, the same as the position
		// call in barcodePrintQR.
		error_code = pos_command._standardModeSetHorStartingPosition(0, X);
		LogManager
				.writeLog(
						DEBUG_LEVEL,
						"standardModeSetStartingPosition---out,error_code = "
								+ error_code);
		return error_code;

	}

	public int pageModeSetStartingPosition(int X, int Y) {

		LogManager.writeLog(DEBUG_LEVEL,
				"pageModeSetStartingPosition---enter,parameter:" + X + "--" + Y);
		m_Lock.lock();
		// The horizontal part reuses _standardModeSetHorStartingPosition, and the vertical part
		// follows only if it succeeded.
		error_code = pos_command._standardModeSetHorStartingPosition(0, X);
		if (error_code != POS_SUCCESS) {
			m_Lock.unlock();
			return error_code;
		}

		error_code = pos_command._pageModeSetVerStartingPosition(0, Y);
		m_Lock.unlock();
		LogManager
				.writeLog(
						DEBUG_LEVEL,
						"pageModeSetStartingPosition---out,error_code = "
								+ error_code);
		return error_code;
	}

	public int pageModePrint() {

		LogManager.writeLog(DEBUG_LEVEL, "pageModePrint---enter");
		// No lock is taken; the result of the single command is stored and returned.
		error_code = pos_command._pageModePrint();
		LogManager.writeLog(DEBUG_LEVEL, "pageModePrint---out,error_code = "
				+ error_code);
		return error_code;
	}

	/**
	 * Unlike the other methods, this one writes no log lines; it only stores and returns the
	 * command's result.
	 */
	public int pageModeClearBuffer() {

		error_code = pos_command._pageModeClearBuffer();
		return error_code;
	}
}
