/*
 * Public entry point for a customer display that reports int result codes instead of throwing.
 * connectLib builds a PrinterConnector, opens an IP or Bluetooth link and wraps it in a
 * CustomerDisplay held in connection. Every other operation forwards to that object and returns
 * 1002 while it is null. PrinterException codes are mapped through toResultCode and other
 * exceptions become 1104. Only a successful disconnectLib clears connection, and lastError and
 * encoding carry state from one call to the next.
 */
package com.norvazo.csjposlib.connection;

import android.content.Context;
import android.hardware.usb.UsbDevice;
import android.util.Log;

import com.norvazo.csjposlib.exception.PrinterException;

import java.nio.charset.Charset;
import java.util.Iterator;
import java.util.SortedMap;

public class DisplayLib
{
  /**
   * Null until a connect succeeds; while it is set, the overloads that check it return 1001 at
   * once.
   */
  private CustomerDisplay connection;
  private static int versionCode = 204;
  private static String versionName = "2.04";

  /**
   * Loaded once per class and searched by setEncoding for names and aliases.
   */
  private static SortedMap charsets = Charset.availableCharsets();
  /**
   * These three values are the timeouts chosen by type in the three-argument connectLib: type 0
   * uses shortTimeout, types 1 and 2 use longTimeout, and type 3 uses extraTimeout.
   */
  private int shortTimeout = 4000;

  private int longTimeout = 8000;
  private int extraTimeout = 8000;

  private static int connectTimeout = 9200;
  /**
   * Holds the message of the latest connect failure until getLastError reads and clears it.
   */
  private String lastError = "";
  /**
   * Kept so that a connection created later is built with the encoding set beforehand.
   */
  private String encoding = "";
  /**
   * Floor for the connect timeout; smaller values are raised to it, so 500 becomes 1000.
   */
  private static int minTimeout = 1000;

  /**
   * The forwarding methods share this pattern. They start at 1104, return 1002 when there is no
   * connection, and otherwise return the display's own result. A PrinterException is mapped
   * through toResultCode, so error 108 becomes 1102, and any other exception gives 1104.
   */
  public int blinkDisplay(int interval)
  {
    int i = 1104;
    try
    {
      if (this.connection != null)
        i = this.connection.blinkDisplay(interval);
      else
        i = 1002;
    }
    catch (PrinterException e)
    {
      int errorCode = e.getErrorCode();
      e.getDetailCode();
      i = toResultCode(errorCode);
    }
    catch (Exception e)
    {
      i = 1104;
    }
    return i;
  }

  public int clearDisplayLib(int mode)
  {
    int i = 1104;
    try
    {
      if (this.connection != null)
        i = this.connection.clearDisplay(mode);
      else
        i = 1002;
    }
    catch (PrinterException e)
    {
      int errorCode = e.getErrorCode();
      e.getDetailCode();
      i = toResultCode(errorCode);
    }
    catch (Exception e)
    {
      i = 1104;
    }
    return i;
  }

  public int connectLib(int type, UsbDevice device)
  {
    int i = 0;
    this.lastError = "";
    try
    {
      if (this.connection != null)
        return 1001;
      new PrinterConnector((byte)8);
      i = 1101;
    }
    catch (Exception e)
    {
      Log.e("CSJPOSLib", e.toString());
      this.lastError = e.toString();
      disconnectLib();
      i = 1104;
    }
    return i;
  }

  public int connectLib(int type, String address)
  {
    return connectLib(type, address, connectTimeout);
  }

  public int connectLib(int type, String address, int port)
  {
    // Types outside 0 to 3 keep this default.
    int i = 8000;
    switch (type)
    {
    case 0:
      i = this.shortTimeout;
      break;
    case 1:
    case 2:
      i = this.longTimeout;
      break;
    case 3:
      i = this.extraTimeout;
    }
    return connectLib(type, address, port, i);
  }

  public int connectLib(int type, String address, int port, int timeout)
  {
    int i = 0;
    this.lastError = "";
    try
    {
      if (this.connection != null)
        return 1001;
      PrinterConnector connector = new PrinterConnector((byte)8);
      if (timeout < minTimeout)
        timeout = minTimeout;
      PrinterException connectError = null;
      // Type 0 connects over IP, and types 1 and 2 use Bluetooth with the flag false or true. Any
      // other type returns 1101 without connecting. A PrinterException is kept rather than thrown
      // so it can be mapped below.
      switch (type)
      {
      case 0:
        try
        {
          i = connector.connectIp(address, port, timeout);
        }
        catch (PrinterException e)
        {
          connectError = e;
        }
        break;
      case 1:
        try
        {
          i = connector.connectBluetooth(address, false, timeout);
        }
        catch (PrinterException e)
        {
          connectError = e;
        }
        break;
      case 2:
        try
        {
          i = connector.connectBluetooth(address, true, timeout);
        }
        catch (PrinterException e)
        {
          connectError = e;
        }
        break;
      default:
        i = 1101;
      }
      if (connectError != null)
      {
        // Detail code 60001 maps to 1004, 60003 maps to 1005, and any other connect failure maps
        // to 1003. The message is logged and saved for getLastError.
        if (connectError.getDetailCode() == 60001)
          i = 1004;
        else if (connectError.getDetailCode() == 60003)
          i = 1005;
        else
          i = 1003;
        Log.e("CSJPOSLib", connectError.getMessage() + " (" + connectError.getErrorCode() + "," + connectError.getDetailCode() + ")");

        this.lastError = connectError.getMessage();
      }

      // Only a zero result creates the display, using the encoding already set, so a failed
      // attempt leaves connection null and a retry is possible.
      if (i == 0)
        this.connection = new CustomerDisplay(this.encoding, connector);
    }
    catch (Exception e)
    {
      Log.e("CSJPOSLib", e.toString());
      this.lastError = e.toString();
      // Cleans up after an unexpected exception; the result of that call is discarded and 1104 is
      // returned.
      disconnectLib();
      i = 1104;
    }
    return i;
  }

  public int disconnectLib()
  {
    int i = 1002;
    try
    {
      if (this.connection != null)
        i = this.connection.disconnect();
      else
        i = 1002;
      // A nonzero disconnect result keeps the connection, so later connectLib calls still return
      // 1001.
      if (i == 0) {
        this.connection = null;
      }
    }
    catch (Exception e)
    {
      Log.e("CSJPOSLib", e.toString());
    }
    return i;
  }

  public int displayCheck()
  {
    int i;
    if (this.connection != null)
      i = this.connection.displayCheck();
    else
      i = 1002;
    return i;
  }

  public int displayData(byte[] data)
  {
    int i = 1104;
    try
    {
      if (this.connection != null)
        i = this.connection.displayData(data);
      else
        i = 1002;
    }
    catch (PrinterException e)
    {
      int errorCode = e.getErrorCode();
      e.getDetailCode();
      i = toResultCode(errorCode);
    }
    catch (Exception e)
    {
      i = 1104;
    }
    return i;
  }

  public int displayTextLib(String text, boolean option)
  {
    int i = 1104;
    try
    {
      if (this.connection != null)
        i = this.connection.displayText(text, option);
      else
        i = 1002;
    }
    catch (PrinterException e)
    {
      int errorCode = e.getErrorCode();
      e.getDetailCode();
      i = toResultCode(errorCode);
    }
    catch (Exception e)
    {
      i = 1104;
    }
    return i;
  }

  public String getLastError()
  {
    // Reading clears the message, so a second call returns an empty string until another failure
    // is recorded.
    String str = this.lastError;
    this.lastError = "";
    return str;
  }

  public int getVersionCode()
  {
    return versionCode;
  }

  public String getVersionName()
  {
    return versionName;
  }

  public int initializeDisplay()
  {
    int i = 1104;
    try
    {
      if (this.connection != null)
        i = this.connection.initializeDisplay();
      else
        i = 1002;
    }
    catch (PrinterException e)
    {
      int errorCode = e.getErrorCode();
      e.getDetailCode();
      i = toResultCode(errorCode);
    }
    catch (Exception e)
    {
      i = 1104;
    }
    return i;
  }

  public int moveCursor(int direction, int count)
  {
    int i = 1104;
    try
    {
      if (this.connection != null)
        i = this.connection.moveCursor(direction, count);
      else
        i = 1002;
    }
    catch (PrinterException e)
    {
      int errorCode = e.getErrorCode();
      e.getDetailCode();
      i = toResultCode(errorCode);
    }
    catch (Exception e)
    {
      i = 1104;
    }
    return i;
  }

  public byte[] readData(int length, int[] result)
  {
    int i = 0;
    // result must have at least one element. result[0] starts at 0 and is set to 1002 or a mapped
    // error code on failure, while the returned array stays empty unless the read succeeds.
    result[i] = 0;
    byte[] bytes = new byte[i];
    try
    {
      if (this.connection != null)
        bytes = this.connection.readBytes(length);
      else
        result[i] = 1002;
    }
    catch (PrinterException e)
    {
      int errorCode = e.getErrorCode();
      e.getDetailCode();
      result[i] = toResultCode(errorCode);
    }
    catch (Exception e)
    {
      result[i] = 1104;
    }
    return bytes;
  }

  public int setCodePage(int codePage)
  {
    int i = 1104;
    try
    {
      if (this.connection != null)
        i = this.connection.setCodePage(codePage);
      else
        i = 1002;
    }
    catch (PrinterException e)
    {
      int errorCode = e.getErrorCode();
      e.getDetailCode();
      i = toResultCode(errorCode);
    }
    catch (Exception e)
    {
      i = 1104;
    }
    return i;
  }

  public int setContext(Context context)
  {
    int i;
    // Only checks for null; the context is not stored.
    if (context == null)
      i = 1101;
    else
      i = 0;
    return i;
  }

  public int setCursorPosition(int x, int y)
  {
    int i = 1104;
    try
    {
      if (this.connection != null)
        i = this.connection.setCursorPosition(x, y);
      else
        i = 1002;
    }
    catch (PrinterException e)
    {
      int errorCode = e.getErrorCode();
      e.getDetailCode();
      i = toResultCode(errorCode);
    }
    catch (Exception e)
    {
      i = 1104;
    }
    return i;
  }

  public int setCursorTypeLib(int cursorType)
  {
    int i = 1104;
    try
    {
      if (this.connection != null)
        i = this.connection.setCursorType(cursorType);
      else
        i = 1002;
    }
    catch (PrinterException e)
    {
      int errorCode = e.getErrorCode();
      e.getDetailCode();
      i = toResultCode(errorCode);
    }
    catch (Exception e)
    {
      i = 1104;
    }
    return i;
  }

  public int setDisplayConfig(int config)
  {
    int i = 1104;
    try
    {
      if (this.connection != null)
        i = this.connection.setDisplayConfig(config);
      else
        i = 1002;
    }
    catch (PrinterException e)
    {
      int errorCode = e.getErrorCode();
      e.getDetailCode();
      i = toResultCode(errorCode);
    }
    catch (Exception e)
    {
      i = 1104;
    }
    return i;
  }

  public int setDisplayMode(int mode)
  {
    int i = 1104;
    try
    {
      if (this.connection != null)
        i = this.connection.setDisplayMode(mode);
      else
        i = 1002;
    }
    catch (PrinterException e)
    {
      int errorCode = e.getErrorCode();
      e.getDetailCode();
      i = toResultCode(errorCode);
    }
    catch (Exception e)
    {
      i = 1104;
    }
    return i;
  }

  public int setEncoding(String encoding)
  {
    int i = 0;
    // The first pass matches canonical charset names, and only if none matches does the second
    // pass try every alias of every charset.
    Iterator iterator = charsets.values().iterator();
    while (iterator.hasNext())
    {
      Charset charset = (Charset)iterator.next();
      if (charset.name().equals(encoding))
      {
        i = 1;
        break;
      }
    }
    if (i == 0)
    {
      iterator = charsets.values().iterator();
      while (iterator.hasNext())
      {
        Charset charset = (Charset)iterator.next();

        for (String alias : charset.aliases())
        {
          if (alias.equals(encoding))
          {
            i = 1;
            break;
          }
        }
        if (i != 0) {
          break;
        }
      }
      // An unknown name returns 1101 and leaves both the stored encoding and the connection
      // unchanged.
      if (i == 0)
        return 1101;
    }
    // A live connection is switched at once, and the stored name also applies to connections made
    // later.
    if (this.connection != null)
      this.connection.setEncoding(encoding);
    this.encoding = encoding;
    return 0;
  }

  public int setInternationalCharacterset(int charset)
  {
    int i = 1104;
    try
    {
      if (this.connection != null)
        i = this.connection.setInternationalCharacterset(charset);
      else
        i = 1002;
    }
    catch (PrinterException e)
    {
      int errorCode = e.getErrorCode();
      e.getDetailCode();
      i = toResultCode(errorCode);
    }
    catch (Exception e)
    {
      i = 1104;
    }
    return i;
  }

  public int writeData(byte[] data)
  {
    int i = 1104;
    try
    {
      if (this.connection != null)
        i = this.connection.writeData(data);
      else
        i = 1002;
    }
    catch (PrinterException e)
    {
      int errorCode = e.getErrorCode();
      e.getDetailCode();
      i = toResultCode(errorCode);
    }
    catch (Exception e)
    {
      i = 1104;
    }
    return i;
  }

  /**
   * Maps PrinterException error codes to results: 108 becomes 1102, 111 becomes 1104, and every
   * other code becomes 1101.
   */
  private static int toResultCode(int errorCode)
  {
    int i = 1101;
    switch (errorCode)
    {
    case 108:
      i = 1102;
      break;
    case 111:
      i = 1104;
      break;
    }
    return i;
  }
}
