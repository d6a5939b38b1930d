/*
 * Opens a printer device through a peripheral manager and keeps only the integer handle it
 * returns. Reads, writes and close are forwarded to the same manager with that handle, so the
 * constructor must run first.
 */
package com.jalmetro.paypoint.register2.printer;

import android.content.Context;
import android.util.Log;

import com.jalmetro.library.EloPeripheralManager;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class SerialPort {

   private static final String TAG="SDK_API_PRINTER";
   // While use the SDK-API, this public variable is true;
   public static final boolean USE_SDK_API = true;

   private static final String VERSION = "1.0.0";
   
   private FileDescriptor mFd;
   private FileInputStream mFileInputStream;
   private FileOutputStream mFileOutputStream;
   
   /* --- SDK-API variable --- */
   private EloPeripheralManager mEloManager;
   /**
    * Handle from openPrinter; readPrinter and writePrinter skip the manager call when it is -1.
    */
   private int                  mIntFd;

   public SerialPort(Context context, File device, int baudRate, int flags) throws SecurityException,
           IOException {
	   
       mEloManager = new EloPeripheralManager(context, null);

       // The device is named by its absolute path, and the returned handle is used by every later
       // read, write and close.
       mIntFd = mEloManager.openPrinter(device.getAbsolutePath(),baudRate, flags );
       getVersion();
       Log.d(TAG,"SerialPort(), mIntFd: " + mIntFd);
   }
   
   
   /**
    * Logs and returns the constant; the constructor calls it only for the log line.
    */
   public String getVersion() {
	  Log.d(TAG, "SDK API's PRINTER layer version: " + VERSION);
	  return VERSION;
   }
 
   public InputStream getInputStream() {
       return mFileInputStream;
   }
 
   public OutputStream getOutputStream() {
       return mFileOutputStream;
   }

   // JNI
   private native static FileDescriptor nativeOpen(String path, int baudrate, int flags);
   private native void nativeClose();
      
   /**
    * Passes the handle as it is, with no -1 check, unlike the read and write methods.
    */
   public void close() {
      Log.d(TAG,"closePrinter: " + mIntFd);
      mEloManager.closePrinter( mIntFd );
   }
   
   public int readPrinter (byte[] buf)
   {
      // Stays -1 when the handle is -1, because the manager is then never called.
      int ret = -1;

      Log.d(TAG,"readPrinter: " + mIntFd);
      
      if (mIntFd != -1) {
          ret = mEloManager.readPrinter( mIntFd, buf);
      }
      
      return (ret);
   
   }     
  
   /**
    * Nothing is returned, so the caller cannot see how many of the sz bytes were written.
    */
   public void writePrinter (byte[] buf, int sz)
   {
      Log.d(TAG,"writePrinter: " + mIntFd);
     
      if( mIntFd != -1)  {
         mEloManager.writePrinter(mIntFd, buf, sz);
      }
   }

}
