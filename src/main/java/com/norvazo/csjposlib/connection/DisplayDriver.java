/*
 * Declares the operations a concrete device driver must supply on top of DeviceBase. These cover
 * teardown, raw reads and writes, text, data and stored-bitmap printing, drawer, feed,
 * configuration, timeout and encoding commands, and status queries. Most report an int result, and
 * many may throw PrinterException.
 */
package com.norvazo.csjposlib.connection;

import com.norvazo.csjposlib.exception.PrinterException;
import com.norvazo.csjposlib.barcode.DeviceBase;

abstract class DisplayDriver extends DeviceBase
{
  public abstract int disconnect();

  public abstract int writeData(byte[] data)
    throws PrinterException;

  public abstract byte[] readData(int length)
    throws PrinterException;

  public abstract int printText(String text, int value1, int value2, int value3)
    throws PrinterException;

  public abstract int printPaddingText(String text, int value1, int value2, int value3, int value4)
    throws PrinterException;

  public abstract int printData(byte[] data)
    throws PrinterException;

  public abstract int openDrawer(int drawer, int pulse)
    throws PrinterException;

  public abstract int unitFeed(int count)
    throws PrinterException;

  public abstract int printNVBitmap(int number)
    throws PrinterException;

  public abstract void initPrinter()
    throws PrinterException;

  public abstract int printerCheck();

  public abstract void configure(int value1, int value2, int value3, int value4, int value5)
    throws PrinterException;

  public abstract void setTimeout(int timeout)
    throws PrinterException;

  public abstract int setEncoding(String encoding);

  public abstract int status();

  public abstract int status(int type);
}
