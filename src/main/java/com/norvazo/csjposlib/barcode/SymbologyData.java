/*
 * Parses a barcode request string into public fields and validates it. parseData finds
 * single-letter markers, parses the numeric fields between them, checks the type against a fixed
 * list and against the supportedChars tokens, then range-checks height, ratio, offset and
 * alignment. Every failure throws PrinterException 106 with the same message. On success the
 * encoder rewrites height and alignment is remapped.
 */
package com.norvazo.csjposlib.barcode;

import com.norvazo.csjposlib.exception.PrinterException;

import java.util.StringTokenizer;

public final class SymbologyData
{
  /**
   * Passed unchanged to encoder.convertValue when height is converted.
   */
  private int mode = 0;
  private SymbolEncoder encoder = null;
  /**
   * Holds comma-separated tokens, each a single character whose code is an allowed type number.
   */
  private String supportedChars;
  public String data;
  public int symbologyType;
  public int height;
  public int ratio;
  public int offset;
  public int alignment;

  public SymbologyData(String supportedChars, int mode, SymbolEncoder encoder)
  {
    this.supportedChars = supportedChars;
    this.mode = mode;
    this.encoder = encoder;
  }

  // Expected format: s<type>h<height>w<ratio>a<offset>t<alignment>d<data>e
  public final void parseData(String text)
    throws PrinterException
  {
    // Each marker is the first occurrence of its letter and e is the last, so the data part may
    // itself contain any of these letters.
    int sPos = text.indexOf("s");
    int hPos = text.indexOf("h");
    int wPos = text.indexOf("w");
    int aPos = text.indexOf("a");
    int tPos = text.indexOf("t");
    int dPos = text.indexOf("d");
    int ePos = text.lastIndexOf("e");

    // The markers must appear in this order, with s first and e last; "s110h50w3a0t-11d12345e"
    // passes.
    if ((sPos != 0) || (sPos >= hPos) || (hPos >= wPos) || (wPos >= aPos) || (aPos >= tPos) || (tPos >= dPos) || (dPos >= ePos) || (ePos != text.length() - 1))
      throw new PrinterException(106, "Not all characters in data are supported by symbology.");
    // A non-numeric or empty field makes parseInt fail, and that failure is reported as the same
    // 106 error.
    try
    {
      this.symbologyType = Integer.parseInt(text.substring(sPos + 1, hPos));
      this.height = Integer.parseInt(text.substring(hPos + 1, wPos));
      this.ratio = Integer.parseInt(text.substring(wPos + 1, aPos));
      this.offset = Integer.parseInt(text.substring(aPos + 1, tPos));
      this.alignment = Integer.parseInt(text.substring(tPos + 1, dPos));
      this.data = text.substring(dPos + 1, ePos);
    }
    catch (Exception e)
    {
      throw new PrinterException(106, "Not all characters in data are supported by symbology.");
    }

    int type = this.symbologyType;
    StringTokenizer tokenizer = new StringTokenizer("");

    supported:
    {
      // A type must be in this list or in 502 to 505, and also among the supportedChars tokens;
      // otherwise control falls through to the final throw.
      switch (type)
      {
      case 101:
      case 102:
      case 103:
      case 104:
      case 105:
      case 106:
      case 107:
      case 108:
      case 109:
      case 110:
      case 111:
      case 112:
      case 113:
      case 114:
      case 115:
      case 116:
      case 117:
      case 118:
      case 119:
      case 121:
      case 122:
      case 123:
      case 131:
      case 132:
      case 133:
      case 134:
      case 135:
      case 136:
      case 137:
      case 201:
      case 202:
      case 204:
      case 501:
        tokenizer = new StringTokenizer(this.supportedChars, ",");
        break;
      default:
        if ((type > 501) && (type <= 505))
        {
          tokenizer = new StringTokenizer(this.supportedChars, ",");
          break;
        }
        break supported;
      }

      // Supported types are listed as single characters whose code is the type number
      do
      {
        String token = (String)tokenizer.nextElement();
        if (token.equals(new String(new char[] { (char)type })))
        {
          if (this.height <= 0)
            throw new PrinterException(106, "Not all characters in data are supported by symbology.");
          if (this.symbologyType == 204)
          {
            // Ratio ranges depend on the type: 1 to 16 for 204, 2 to 8 for 201, and 2 to 6 for
            // every other type.
            if ((this.ratio <= 0) || (16 < this.ratio))
              throw new PrinterException(106, "Not all characters in data are supported by symbology.");
          }
          else if (this.symbologyType == 201)
          {
            if ((this.ratio < 2) || (8 < this.ratio))
              throw new PrinterException(106, "Not all characters in data are supported by symbology.");
          }
          else if ((this.ratio < 2) || (6 < this.ratio))
            throw new PrinterException(106, "Not all characters in data are supported by symbology.");

          // The condition reduces to offset < -3, so any offset from -3 upward passes.
          if ((this.offset < 0) && ((this.offset < -3) || (this.offset >= 0)))
            throw new PrinterException(106, "Not all characters in data are supported by symbology.");

          // Types 201 and 204 keep their alignment as given. For the other types, -11, -12 and -13
          // become 0, 1 and 2, and any other value is rejected.
          if ((this.symbologyType != 204) && (this.symbologyType != 201))
            switch (this.alignment)
            {
            default:
              throw new PrinterException(106, "Not all characters in data are supported by symbology.");
            case -11:
              this.alignment = 0;
              break;
            case -12:
              this.alignment = 1;
              break;
            case -13:
              this.alignment = 2;
            }
          if ((this.data == null) || (this.data.length() <= 0))
            throw new PrinterException(106, "Not all characters in data are supported by symbology.");
          // Height is converted only after every check passes, so a rejected request leaves the
          // parsed, unconverted height in the field.
          this.height = this.encoder.convertValue(this.mode, 1, this.height);
          // For type 110, data without a leading {A, {B or {C gets {A in front, so "12345" becomes
          // "{A12345".
          if ((this.symbologyType == 110) && (!this.data.startsWith("{A")) && (!this.data.startsWith("{B")) && (!this.data.startsWith("{C")))
            this.data = ("{A" + this.data);
          return;
        }
      }while (tokenizer.hasMoreElements());
    }

    // Reached for types outside the list and for listed types missing from supportedChars.
    throw new PrinterException(106, "Not all characters in data are supported by symbology.");
  }
}
