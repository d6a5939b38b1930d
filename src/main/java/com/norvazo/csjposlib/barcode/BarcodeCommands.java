package com.norvazo.csjposlib.barcode;

import com.norvazo.csjposlib.exception.PrinterException;
import com.norvazo.csjposlib.core.connection.ConnectionException;
import com.norvazo.csjposlib.core.connection.PrinterConnection;

public final class BarcodeCommands
{
	private PrinterConnection printer = null;
	private byte[] commandHeader = new byte[] { 0x1D, 0x6B, 0, 0 };
	private int width = 0;
	private int height = 0;
	private int extendedCount = 0;
	private int codeWordCount = 0;
	private boolean enabled = false;
	private static int[] ratioBaseA = new int[9];
	private static int[] ratioStepA = new int[9];
	private static int[] ratioBaseB = new int[9];
	private static int[] ratioStepB = new int[9];
	private static int[] ratioStepC = new int[9];
	private static int modeA = 1;
	private static int modeB = 2;
	private static int modeC = 3;
	private static int shiftA = 4;
	private static int shiftB = 5;
		
	//------------------------------------------------------------------------
	// Function:	BarcodeCommands.constructor
	// Description:	Barcode commands constructor. Handles interface for barcode 
	//				commands.
	//
	// Parameters:	PrinterConnection connection	- (IN OBJ) Connection object to
	//													printer.
	//				boolean enabled					- (IN  BOOL) Indicates whether
	//													the extended symbology
	//													types are allowed.
	//
	// Returns:		BarcodeCommands					- (OUT OBJ) BarcodeCommands object.
	//------------------------------------------------------------------------
	public BarcodeCommands(PrinterConnection connection, boolean enabled)
	{
		printer = connection;
		this.enabled = enabled;
	}
	
	public static byte[] buildPdf417(byte[] data, int num_bytes, int width, int level) throws PrinterException
	{
		CommandBuilder abs = new CommandBuilder();
		if(width <= 0 || width > 16) throw new PrinterException(106, "Invalid Barcode Width specified");
		if(level < 0x30 || 0x33 < level) throw new PrinterException(106, "Invalid Barcode ECLevel specified");
		num_bytes += 3;
		abs.appendBytes(new byte[] { 0x1D, 0x28, 0x6B, (byte)(num_bytes%0x100), (byte)(num_bytes/0x100), 0x31, 0x50, 0x30 });
		abs.appendBytes(data);
		abs.appendBytes(new byte[] { 0x1D, 0x28, 0x6B, 0x03, 0, 0x31, 0x43, (byte)width });
		abs.appendBytes(new byte[] { 0x1D, 0x28, 0x6B, 0x03, 0, 0x31, 0x45, (byte)level });
		abs.appendBytes(new byte[] { 0x1D, 0x28, 0x6B, 0x03, 0, 0x31, 0x51, 0x30 });
		return abs.getBytes();
	}

	public static byte[] buildMicroPdf417(byte[] data, int num_bytes, int digits, int steps, int width, int height, int level) throws PrinterException
	{
		CommandBuilder abs = new CommandBuilder();
		if(digits < 0 || 0x1E < digits) throw new PrinterException(106, "Invalid Barcode Digits specified");
		if(steps != 0 && (steps < 0x03 || 0x5A < steps)) throw new PrinterException(106, "Invalid Barcode Steps specified");
		if(width < 0x02 || 0x08 < width) throw new PrinterException(106, "Invalid Barcode ImoduleWidth specified");
		if(height < 0x02 || 0x08 < height) throw new PrinterException(106, "Invalid Barcode StepHeight specified");
		if(level < 0x30 || 0x38 < level) throw new PrinterException(106, "Invalid Barcode ECLevel specified");
		num_bytes += 3;
		abs.appendBytes(new byte[] { 0x1D, 0x28, 0x6B, (byte)(num_bytes%0x100), (byte)(num_bytes/0x100), 0x30, 0x50, 0x30 });
		abs.appendBytes(data);
		abs.appendBytes(new byte[] { 0x1D, 0x28, 0x6B, 0x03, 0, 0x30, 0x41, (byte)digits });
		abs.appendBytes(new byte[] { 0x1D, 0x28, 0x6B, 0x03, 0, 0x30, 0x42, (byte)steps });
		abs.appendBytes(new byte[] { 0x1D, 0x28, 0x6B, 0x03, 0, 0x30, 0x43, (byte)width });
		abs.appendBytes(new byte[] { 0x1D, 0x28, 0x6B, 0x03, 0, 0x30, 0x44, (byte)height });
		abs.appendBytes(new byte[] { 0x1D, 0x28, 0x6B, 0x04, 0, 0x30, 0x45, 0x30, (byte)level });
		abs.appendBytes(new byte[] { 0x1D, 0x28, 0x6B, 0x03, 0, 0x30, 0x46, 0 });
		abs.appendBytes(new byte[] { 0x1D, 0x28, 0x6B, 0x03, 0, 0x30, 0x51, 0x30 });
		return abs.getBytes();
	}

	//------------------------------------------------------------------------
	// Function:	computeWidthEstimate
	// Description:	Compute width estimate of barcode being printed.
	//
	// Parameters:	int _in_nType		- (IN INT) Type of barcode being printed.
	//				int _in_nModWidth	- (IN INT) Module width.
	//				int _in_nNumChars	- (IN INT) Number of characters.
	//
	// Returns:		int					- (OUT INT) Ratio index for type 107,
	//										otherwise 0.
	//------------------------------------------------------------------------
	private int computeWidthEstimate(int _in_nType, int _in_nModWidth, int _in_nNumChars)
	{
		int n = 1;
		
		switch(_in_nType)
		{
			case 101:
			case 104:
				width = 12*8*_in_nModWidth;
				break;
				
			case 102:
				width = 9*6*_in_nModWidth;
				break;
				
			case 103:
				width = 68*_in_nModWidth;
				break;
				
			case 106:
				width = (9*(1 + _in_nNumChars))*_in_nModWidth;
				break;
				
			case 107:
				for(; n < 9; n++)
				{
					if((ratioBaseB[n]*extendedCount + ratioStepB[n]*(_in_nNumChars - extendedCount)) > _in_nModWidth) break;
				}
				n += 3;
				width = (extendedCount*12 + (_in_nNumChars - extendedCount)*12)*_in_nModWidth;
				return n;
				
			case 108:
				width = (15*(2 + _in_nNumChars))*_in_nModWidth;
				break;
				
			case 109:
				width = ((_in_nNumChars - extendedCount + 2)*9 + 20 + extendedCount*20)*_in_nModWidth;
				break;
				
			case 110:
				width = (codeWordCount*12 + 24)*_in_nModWidth;
				break;
				
			default:
				break;
		}
		return 0;
	}

	//------------------------------------------------------------------------
	// Function:	encodeNumeric
	// Description:	Encode numeric type barcodes
	//
	// Parameters:	String _in_p_char_String	- (IN STR) Data to be encoded.
	//
	// Returns:		byte[]						- (OUT BUF) Encoded data.
	//------------------------------------------------------------------------
	private static byte[] encodeNumeric(String _in_p_char_String) throws PrinterException
	{
		// Create one command builder for the framed data
		CommandBuilder cBuildFramed = new CommandBuilder();
		
		// Create one command builder for the source data
		CommandBuilder cBuildSource = new CommandBuilder();
		
		// Append the numeric data to be encoded to the source builder
		cBuildSource.append(_in_p_char_String);
		
		// Source buffer
		byte[] bib_source = cBuildSource.getBytes();
		
		// Loop through data to be encoded
		for(int i = 0; i < bib_source.length; i++)
		{
			if(bib_source[i] < 0x30 || 0x39 < bib_source[i]) throw new PrinterException(106, "Not all characters in data are supported by symbology");
			cBuildFramed.append(bib_source[i]);
		}
		return cBuildFramed.getBytes();
	}
	
	//------------------------------------------------------------------------
	// Function:	encodeCodabar
	// Description:	Encode Codabar type barcodes
	//
	// Parameters:	String _in_p_char_String	- (IN STR) Data to be encoded.
	//
	// Returns:		byte[]						- (OUT BUF) Encoded data.
	//------------------------------------------------------------------------
	private byte[] encodeCodabar(String _in_p_char_String) throws PrinterException
	{
		// Create one command builder for the framed data
		CommandBuilder cBuildFramed = new CommandBuilder();
		
		// Create one command builder for the source data
		CommandBuilder cBuildSource = new CommandBuilder();
		
		// Append the Codabar data to be encoded to the source builder
		cBuildSource.append(_in_p_char_String);
		
		// Source buffer
		byte[] bib_source = cBuildSource.getBytes();
		
		extendedCount = 0;
		
		// Loop through data to be encoded
		for(int i = 0; i < bib_source.length; i++)
		{
			if(bib_source[i] < 0x30 || 0x39 < bib_source[i])
			{
				if(bib_source[i] < 0x41 || 0x44 < bib_source[i])
				{
					if(bib_source[i] != 0x3A && bib_source[i] != 0x2F && bib_source[i] != 0x2E && bib_source[i] != 0x2B)
					{
						if(bib_source[i] != 0x24 && bib_source[i] != 0x2D) throw new PrinterException(106, "Not all characters in data are supported by symbology");
						cBuildFramed.append(bib_source[i]);
					}
					else
					{
						cBuildFramed.append(bib_source[i]);
						extendedCount++;
					}
				}
				else
				{
					cBuildFramed.append(bib_source[i]);
					extendedCount++;
				}
			}
			else
			{
				cBuildFramed.append(bib_source[i]);
			}
		}
		if(255 < cBuildFramed.length) throw new PrinterException(106, "Not all characters in data are supported by symbology");
		return cBuildFramed.getBytes();
	}
	
	//------------------------------------------------------------------------
	// Function:	encodeCode39
	// Description:	Encode CODE39 type barcodes
	//
	// Parameters:	String _in_p_char_String	- (IN STR) Data to be encoded.
	//
	// Returns:		byte[]						- (OUT BUF) Encoded data.
	//------------------------------------------------------------------------
	private static byte[] encodeCode39(String _in_p_char_String) throws PrinterException
	{
		// Create one command builder for the framed data
		CommandBuilder cBuildFramed = new CommandBuilder();
		
		// Create one command builder for the source data
		CommandBuilder cBuildSource = new CommandBuilder();
		
		// Append the CODE39 data to be encoded to the source builder
		cBuildSource.append(_in_p_char_String);
		
		// Source buffer
		byte[] bib_source = cBuildSource.getBytes();
		
		// Loop through data to be encoded
		for(int i = 0; i < bib_source.length; i++)
		{
			if(bib_source[i] < 0x2D || 0x39 < bib_source[i])
			{
				if(bib_source[i] < 0x41 || 0x5A < bib_source[i])
				{
					if(bib_source[i] != 0x20)
					{
						if(bib_source[i] != 0x24 && bib_source[i] != 0x25 && bib_source[i] != 0x2B) throw new PrinterException(106, "Not all characters in data are supported by symbology");
					}
				}
			}
			cBuildFramed.append(bib_source[i]);
		}
		if(255 < cBuildFramed.length) throw new PrinterException(106, "Not all characters in data are supported by symbology");
		return cBuildFramed.getBytes();
	}
	
	//------------------------------------------------------------------------
	// Function:	encodeCode93
	// Description:	Encode CODE93 type barcodes
	//
	// Parameters:	String _in_p_char_String	- (IN STR) Data to be encoded.
	//
	// Returns:		byte[]						- (OUT BUF) Encoded data.
	//------------------------------------------------------------------------
	private byte[] encodeCode93(String _in_p_char_String) throws PrinterException
	{
		// Create one command builder for the framed data
		CommandBuilder cBuildFramed = new CommandBuilder();
		
		// Create one command builder for the source data
		CommandBuilder cBuildSource = new CommandBuilder();
		
		// Append the CODE93 data to be encoded to the source builder
		cBuildSource.append(_in_p_char_String);
		
		// Source buffer
		byte[] bib_source = cBuildSource.getBytes();
		
		extendedCount = 0;
		
		// Loop through data to be encoded
		for(int i = 0; i < bib_source.length; i++)
		{
			if(bib_source[i] < 0x00 || 0x7F < bib_source[i]) throw new PrinterException(106, "Not all characters in data are supported by symbology");
			cBuildFramed.append(bib_source[i]);
			if((bib_source[i] >= 0x00 && bib_source[i] <= 0x1F) || (bib_source[i] >= 0x21 && bib_source[i] <= 0x23) || (bib_source[i] >= 0x26 && bib_source[i] <= 0x2A)
			|| bib_source[i] == 0x2C || (bib_source[i] >= 0x3A && bib_source[i] <= 0x40) || (bib_source[i] >= 0x5B && bib_source[i] <= 0x7F)) extendedCount++;
		}
		if(255 < cBuildFramed.length) throw new PrinterException(106, "Not all characters in data are supported by symbology");
		return cBuildFramed.getBytes();
	}
	
	//------------------------------------------------------------------------
	// Function:	encodeCode128
	// Description:	Encode CODE128 type barcodes
	//
	// Parameters:	String _in_p_char_String	- (IN STR) Data to be encoded.
	//
	// Returns:		byte[]						- (OUT BUF) Encoded data.
	//------------------------------------------------------------------------
	private byte[] encodeCode128(String _in_p_char_String) throws PrinterException
	{
		// Create one command builder for the framed data
		CommandBuilder cBuildFramed = new CommandBuilder();
		
		// Create one command builder for the source data
		CommandBuilder cBuildSource = new CommandBuilder();
		
		// Append the CODE128 data to be encoded to the source builder
		cBuildSource.append(_in_p_char_String);
		
		// Source buffer
		byte[] bib_source = cBuildSource.getBytes();
		
		// Verify length of data
		if(bib_source.length < 2) throw new PrinterException(106, "Not all characters in data are supported by symbology");
		
		// Verify data set
		if(bib_source[0] == 0x7B && bib_source[1] != 0x41 && bib_source[1] != 0x42 && bib_source[1] != 0x43)
		{
			throw new PrinterException(106, "Not all characters in data are supported by symbology");
		}
		codeWordCount = 0;
		boolean flag = false;
		int n3 = 0;
		
		// Loop through data to be encoded
		for(int i = 0; i < bib_source.length; i++)
		{
			if(bib_source[i] < 0x00 || 0x7F < bib_source[i]) throw new PrinterException(106, "Not all characters in data are supported by symbology");
			cBuildFramed.append(bib_source[i]);
			if(flag)
			{
				if(bib_source[i] == 0x41)
				{
					if(n3 == modeA) throw new PrinterException(106, "Not all characters in data are supported by symbology");
					n3 = modeA;
					codeWordCount++;
				}
				else if(bib_source[i] == 0x42)
				{
					if(n3 == modeB) throw new PrinterException(106, "Not all characters in data are supported by symbology");
					n3 = modeB;
					codeWordCount++;
				}
				else if(bib_source[i] == 0x43)
				{
					if(n3 == modeC) throw new PrinterException(106, "Not all characters in data are supported by symbology");
					n3 = modeC;
					codeWordCount++;
				}
				else
				{
					if(bib_source[i] == 0x53)
					{
						if(n3 == modeA)
						{
							n3 = shiftA;
						}
						else if(n3 == modeB)
						{
							n3 = shiftB;
						}
						else
						{
							throw new PrinterException(106, "Not all characters in data are supported by symbology");
						}
					}
					if(bib_source[i] != 0x31)
					{
						if(bib_source[i] < 0x32 || 0x34 < bib_source[i])
						{
							if(bib_source[i] != 0x53)
							{
								if(bib_source[i] != 0x7B) throw new PrinterException(106, "Not all characters in data are supported by symbology");
								if(n3 != modeB) throw new PrinterException(106, "Not all characters in data are supported by symbology");
							}
							else
							{
								if(n3 == modeC) throw new PrinterException(106, "Not all characters in data are supported by symbology");
								codeWordCount++;
							}
						}
						else
						{
							if(n3 == modeC) throw new PrinterException(106, "Not all characters in data are supported by symbology");
							codeWordCount++;
						}
					}
					else
					{
						codeWordCount++;
					}
				}
				flag = false;
				continue;
			}
			if(bib_source[i] == 0x7B)
			{
				flag = true;
				continue;
			}
			if((n3 == modeA || n3 == shiftB) && bib_source[i] >= 0x60 && bib_source[i] <= 0x7F) throw new PrinterException(106, "Not all characters in data are supported by symbology");
			if((n3 == modeB || n3 == shiftA) && bib_source[i] >= 0x00 && bib_source[i] <= 0x1F) throw new PrinterException(106, "Not all characters in data are supported by symbology");
			if(n3 == modeC && bib_source[i] >= 0x64 && bib_source[i] <= 0x7F) throw new PrinterException(106, "Not all characters in data are supported by symbology");
			codeWordCount++;
			if(n3 == shiftA) n3 = modeA; else if(n3 == shiftB) n3 = modeB;
		}
		if(255 < cBuildFramed.length) throw new PrinterException(106, "Not all characters in data are supported by symbology");
		return cBuildFramed.getBytes();
	}
	
	//------------------------------------------------------------------------
	// Function:	encodeCode93Checked
	// Description:	Encode CODE93Checked type barcodes
	//
	// Parameters:	String _in_p_char_String	- (IN STR) Data to be encoded.
	//
	// Returns:		byte[]						- (OUT BUF) Encoded data.
	//------------------------------------------------------------------------
	private byte[] encodeCode93Checked(String _in_p_char_String) throws PrinterException
	{
		// Create one command builder for the framed data
		CommandBuilder cBuildFramed = new CommandBuilder();
		
		// Create one command builder for the source data
		CommandBuilder cBuildSource = new CommandBuilder();
		
		// Append the CODE93Checked data to be encoded to the source builder
		cBuildSource.append(_in_p_char_String);
		
		// Source buffer
		byte[] bib_source = cBuildSource.getBytes();
		
		extendedCount = 0;
		
		// Loop through data to be encoded
		for(int i = 0; i < bib_source.length; i++)
		{
			if(bib_source[i] < 0x00 || 0x7F < bib_source[i]) throw new PrinterException(106, "Not all characters in data are supported by symbology");
			cBuildFramed.append(bib_source[i]);
			if((bib_source[i] >= 0x00 && bib_source[i] <= 0x1F) 
			|| (bib_source[i] >= 0x21 && bib_source[i] <= 0x23) 
			|| (bib_source[i] >= 0x26 && bib_source[i] <= 0x2A)
			|| bib_source[i] == 0x2C 
			|| (bib_source[i] >= 0x3A && bib_source[i] <= 0x40) 
			|| (bib_source[i] >= 0x5B && bib_source[i] <= 0x7F)) extendedCount++;
		}
		if(2 > cBuildFramed.length || cBuildFramed.length > 255) throw new PrinterException(106, "Not all characters in data are supported by symbology");
		return cBuildFramed.getBytes();
	}
	
	//------------------------------------------------------------------------
	// Function:	BarcodeCommands.buildPdfSymbol
	// Description:	Builds symbols with the GS ( k command (symbol type 0x33)
	//
	// Parameters:	String _in_p_char_String	- (IN STR) Data to be encoded.
	//				int _in_nType				- (IN INT) Type of barcode being printed.
	//				int _in_nModWidth			- (IN INT) Module width.
	//				int _in_nRowNum				- (IN INT) Extra value sent for
	//												type 134 (106 to 39528).
	//
	// Returns:		byte[]				- (OUT BUF) Barcode command buffer.
	//------------------------------------------------------------------------
	public final byte[] buildPdfSymbol(String _in_p_char_String, int _in_nType, int _in_nModWidth, int _in_nRowNum) throws PrinterException
	{
		// Create a command builder object
		CommandBuilder cmdBuilder = new CommandBuilder();
		if(!enabled) throw new PrinterException(106);
		
		byte[] barcodeData = null;
		int modEnc = 0x00;
		
		switch(_in_nType)
		{
			case 133:
				barcodeData = BarcodeCommands.encodeNumeric(_in_p_char_String);
				if(barcodeData.length != 13) throw new PrinterException(106);
				modEnc = 0x48;
				break;
				
			case 134:
				barcodeData = encodeCode93Checked(_in_p_char_String);
				modEnc = 0x4C;
				break;
				
			case 137:
				barcodeData = BarcodeCommands.encodeNumeric(_in_p_char_String);
				if(barcodeData.length != 13) throw new PrinterException(106);
				modEnc = 0x49;
				break;
				
			default:
				throw new PrinterException(106);
		}
		if(!(0x02 <= _in_nModWidth) || !(0x08 >= _in_nModWidth)) throw new PrinterException(106);
		byte[] f0CommandByteArray = new byte[] { 0x1D, 0x28, 0x6B, 0x03, 0, 0x33, 0x43, (byte)_in_nModWidth };
		cmdBuilder.appendBytes(f0CommandByteArray);
		if(0x4C == modEnc)
		{
			if(!(0x006A <= _in_nRowNum) || !(_in_nRowNum <= 0x9A68)) throw new PrinterException(106);
			f0CommandByteArray = new byte[] { 0x1D, 0x28, 0x6B, 0x04, 0, 0x33, 0x47, (byte)(_in_nRowNum%256), (byte)(_in_nRowNum/256) };
			cmdBuilder.appendBytes(f0CommandByteArray);
		}
		f0CommandByteArray = new byte[] { 0x1D, 0x28, 0x6B, (byte)((4 + barcodeData.length)%256), (byte)((4 + barcodeData.length)/256), 0x33, 0x50, 0x30, (byte)modEnc };
		cmdBuilder.appendBytes(f0CommandByteArray);
		cmdBuilder.appendBytes(barcodeData);
		f0CommandByteArray = new byte[] { 0x1D, 0x28, 0x6B, 0x03, 0, 0x33, 0x51, 0x30 };
		cmdBuilder.appendBytes(f0CommandByteArray);
		return cmdBuilder.getBytes();
	}
	
	//------------------------------------------------------------------------
	// Function:	BarcodeCommands.buildBarcodeCommand
	// Description:	Builds other type barcodes
	//
	// Parameters:	String _in_p_char_String	- (IN STR) Data to be encoded.
	//				int _in_nType				- (IN INT) Type of barcode being printed.
	//				int _in_nHeight				- (IN INT) Height of barcode.
	//				int _in_nModWidth			- (IN INT) Module width.
	//				int _in_nTextPosition		- (IN INT) Position of text.
	//				int _in_nFont				- (IN INT) Font used.
	//
	// Returns:		byte[]				- (OUT BUF) Barcode command buffer.
	//------------------------------------------------------------------------
	public final byte[] buildBarcodeCommand(String _in_p_char_String, int _in_nType, int _in_nHeight, int _in_nModWidth, int _in_nTextPosition, int _in_nFont) throws PrinterException
	{
		// Create a command builder object
		CommandBuilder cmdBuilder = new CommandBuilder();
		
		if(_in_nHeight > 0 && _in_nHeight <= 255)
		{
			Integer num = new Integer(_in_nHeight);
			cmdBuilder.appendBytes(new byte[] { 0x1D, 0x68, num.byteValue() });
		}
		else
			throw new PrinterException(106, "Invalid Barcode Height specified");
		
		if(_in_nModWidth < 0x02 || 0x06 < _in_nModWidth) throw new PrinterException(106, "Invalid Barcode Width specified");
		cmdBuilder.appendBytes(new byte[] { 0x1D, 0x77, new Integer(_in_nModWidth).byteValue() });
		
		int num2 = _in_nTextPosition % 48;
		if(0x00 <= num2 && num2 <= 0x03)
		{
			byte b2 = new Integer(_in_nTextPosition).byteValue();
			cmdBuilder.appendBytes(new byte[] { 0x1D, 0x48, b2 });
		}
		else
			throw new PrinterException(106, "Invalid Barcode text position specified");
		
		num2 = _in_nFont % 48;
		if(0x00 <= num2 && num2 <= 0x03)
		{
			byte b2 = new Integer(_in_nFont).byteValue();
			cmdBuilder.appendBytes(new byte[] { 0x1D, 0x66, b2 });
		}
		else
			throw new PrinterException(106, "Invalid Font type specified");
		
		int i = 1;
		commandHeader[2] = 0x48;
		byte[] barcodeData = null;
		
		switch (_in_nType)
		{
			case 101:
				barcodeData = BarcodeCommands.encodeNumeric(_in_p_char_String);
				if(barcodeData.length < 0x0B || barcodeData.length > 0x0C) throw new PrinterException(106, "Not all characters in data are supported by symbology");
				commandHeader[2] = 0x41;
				break;
			case 102:
				if(_in_p_char_String.charAt(0) != '0') throw new PrinterException(106, "Not all characters in data are supported by symbology");
				barcodeData = BarcodeCommands.encodeNumeric(_in_p_char_String);
				if(barcodeData.length < 0x0B || barcodeData.length > 0x0C) throw new PrinterException(106, "Not all characters in data are supported by symbology");
				commandHeader[2] = 0x42;
				break;
			case 103:
				barcodeData = BarcodeCommands.encodeNumeric(_in_p_char_String);
				if(barcodeData.length < 0x07 || barcodeData.length > 0x08) throw new PrinterException(106, "Not all characters in data are supported by symbology");
				commandHeader[2] = 0x44;
				break;
			case 104:
				barcodeData = BarcodeCommands.encodeNumeric(_in_p_char_String);
				if(barcodeData.length < 0x0C || barcodeData.length > 0x0D) throw new PrinterException(106, "Not all characters in data are supported by symbology");
				commandHeader[2] = 0x43;
				break;
			case 106:
				barcodeData = BarcodeCommands.encodeNumeric(_in_p_char_String);
				if(barcodeData.length > 0 && barcodeData.length <= 0xFF && barcodeData.length%2 != 1)
				{
					while(i < 9 && (ratioBaseA[i] + ratioStepA[i]*barcodeData.length) <= _in_nModWidth) i++;
					commandHeader[2] = 0x46;
				}
				else
					throw new PrinterException(106, "Not all characters in data are supported by symbology");
				break;
			case 107:
				barcodeData = encodeCodabar(_in_p_char_String);
				commandHeader[2] = 0x47;
				break;
			case 108:
				barcodeData = BarcodeCommands.encodeCode39(_in_p_char_String);
				for(; i < 9; i++)
				{
					if(ratioStepC[i]*(barcodeData.length + 2) > _in_nModWidth) break;
				}
				commandHeader[2] = 0x45;
				break;
			case 109:
				barcodeData = encodeCode93(_in_p_char_String);
				i = _in_nModWidth/((barcodeData.length - extendedCount + 2)*9 + 19 + extendedCount*18);
				break;
			case 110:
				barcodeData = encodeCode128(_in_p_char_String);
				commandHeader[2] = 0x49;
				break;
			case 131:
				if(!enabled) throw new PrinterException(106);
				barcodeData = BarcodeCommands.encodeNumeric(_in_p_char_String);
				if(barcodeData.length != 0x0D) throw new PrinterException(106, "Not all characters in data are supported by symbology");
				commandHeader[2] = 0x4B;
				break;
			case 132:
				if(!enabled) throw new PrinterException(106);
				barcodeData = encodeCode93Checked(_in_p_char_String);
				commandHeader[2] = 0x4E;
				break;
			case 135:
				if(!enabled) throw new PrinterException(106);
				barcodeData = BarcodeCommands.encodeNumeric(_in_p_char_String);
				if(barcodeData.length != 0x0D) throw new PrinterException(106, "Not all characters in data are supported by symbology");
				commandHeader[2] = 0x4C;
				break;
			case 136:
				if(!enabled) throw new PrinterException(106);
				barcodeData = BarcodeCommands.encodeNumeric(_in_p_char_String);
				if(barcodeData.length != 0x0D) throw new PrinterException(106, "Not all characters in data are supported by symbology");
				commandHeader[2] = 0x4D;
				break;
			default:
				throw new PrinterException(106, "Symbology not supported");
		}
		computeWidthEstimate(_in_nType, _in_nModWidth, barcodeData.length);
		commandHeader[3] = (byte)barcodeData.length;
		cmdBuilder.appendBytes(commandHeader);
		cmdBuilder.appendBytes(barcodeData);
		return cmdBuilder.getBytes();
	}
	
	//------------------------------------------------------------------------
	// Function:	BarcodeCommands.queryPrintedSize
	// Description:	Query width height values of barcode
	//
	// Parameters:	byte[] _in_b_Barcode	- (IN BUF) Barcode.
	//				int _in_nSize			- (IN INT) Size of barcode.
	//				int moduleWidth			- (IN INT) Width of module.
	//
	// Returns:		void
	//------------------------------------------------------------------------
	public final void queryPrintedSize(byte[] _in_b_Barcode, int _in_nSize, int moduleWidth) throws PrinterException
	{
		byte[] ah2 = new byte[16];
		int count3 = 0;
		int j2 = 0;
		long millis2 = 0;
		byte[] bytes2 = new byte[0x40];
		byte b = 0;
		CommandBuilder cmdBuilder = new CommandBuilder();
		int num2 = _in_nSize + 3;
		byte num3 = (byte)(num2%256);
		byte num4 = (byte)(num2/256);
		byte[] bytes = new byte[] { 0x1D, 0x28, (byte)'k', num3, num4, (byte)'1', (byte)'P', (byte)'0' };
		cmdBuilder.appendBytes(bytes);
		cmdBuilder.appendBytes(_in_b_Barcode);
		byte[] bytes3 = new byte[] { 0x1D, 0x28, 0x6B, 0x03 };
		System.arraycopy(bytes3, 0, ah2, 0x00, 0x04);
		byte[] bytes4 = new byte[4];
		bytes4[1] = 0x31;
		bytes4[2] = 0x43;
		bytes4[3] = (byte)moduleWidth;
		System.arraycopy(bytes4, 0, ah2, 0x04, 0x04);
		System.arraycopy(bytes3, 0, ah2, 0x08, 0x04);
		byte[] bytes5 = new byte[4];
		bytes5[1] = 0x31;
		bytes5[2] = 0x52;
		bytes5[3] = 0x30;
		System.arraycopy(bytes5, 0, ah2, 0x0C, 0x04);
		cmdBuilder.appendBytes(ah2);
		byte[] buffer = cmdBuilder.getBytes();
		buffer[8 + _in_nSize + 7] = bytes4[3];
		try
		{
			printer.write(buffer);
		}
		catch(ConnectionException connection2)
		{
			throw new PrinterException(111, "");
		}
		millis2 = System.currentTimeMillis() + 5000L;
		count3 = 0x0000FFFF;
		j2 = 0;
		while(j2 < 0x40)
		{
			byte[] ah4 = new byte[0x40];
			int count2;
			try
			{
				count2 = printer.read(ah4, 0x40);
				System.arraycopy(ah4, 0, bytes2, j2, count2);
			}
			catch(ConnectionException connection2)
			{
				throw new PrinterException(111, "");
			}
			j2 += count2;
			bytes2[j2] = 0x7F;
			for(int i2 = 0; i2 < j2 - 1; i2++)
			{
				if(bytes2[i2] == 0x37 && bytes2[i2 + 1] == 0x36 || bytes2[i2] == 0x37 && bytes2[i2 + 1] == 0x2F)
				{
					count3 = i2;
					break;
				}
				count3 = 0x0000FFFF;
			}
			if(count3 != 0x0000FFFF)
			{
				// The reply must be terminated by a zero byte preceded by '0'
				int num7 = j2;
				int i3 = count3;
				while(i3 < num7 && bytes2[i3] != 0) i3++;
				if(bytes2[i3] == 0)
				{
					int num8 = i3 - 1;
					if(bytes2[num8] != 0x30) count3 = 0x0000FFFF;
				}
				else
				{
					count3 = 0x0000FFFF;
				}
			}
			else
			{
				count3 = 0x0000FFFF;
			}
			if(count3 != 0x0000FFFF) break;
			if(millis2 - System.currentTimeMillis() < (long)0)
			{
				throw new PrinterException(112, "");
			}
		}
		if(count3 != 0x0000FFFF)
		{
			int num6 = 0;
			for(b = (byte)(count3 + 2); b < j2 && 0x30 <= bytes2[b] && 0x39 >= bytes2[b]; b++)
			{
				num6 = (num6*10) + (bytes2[b] - 0x30);
			}
			b = (byte)(b + 1);
			int num3a = 0;
			while(b < j2 && 0x30 <= bytes2[b] && 0x39 >= bytes2[b])
			{
				num3a = (num3a*10) + (bytes2[b] - 0x30);
				b = (byte)(b + 1);
			}
			width = num6;
			height = num3a;
		}
		else
		{
			throw new PrinterException(111, "");
		}
	}
	
	//------------------------------------------------------------------------
	// Function:	BarcodeCommands.getHeight
	// Description:	Gets the height of the barcode.
	//
	// Returns:		int				- (OUT INT) Barcode height.
	//------------------------------------------------------------------------
	public final int getHeight()
	{
		return height;
	}
	
	//------------------------------------------------------------------------
	// Function:	BarcodeCommands.getWidth
	// Description:	Gets the width of the barcode.
	//
	// Returns:		int				- (OUT INT) Barcode width.
	//------------------------------------------------------------------------
	public final int getWidth()
	{
		return width;
	}
}
