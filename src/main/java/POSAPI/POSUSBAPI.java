package POSAPI;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.usb.UsbAccessory;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.os.ParcelFileDescriptor;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;

/**
 * USB transport for the POS interface. It keeps at most one target device (des_dev) and one open
 * connection. Open and close return POS_SUCCESS or ERR_PROCESSING; write and read return byte
 * counts, with 0 meaning nothing was transferred.
 */
public class POSUSBAPI extends POSInterfaceAPI
{
	public static final int POS_SUCCESS = 1000;
	public static final int ERR_PROCESSING = 1001;
	/**
	 * Largest single bulk transfer that WriteBuffer issues; longer payloads are sent in chunks of
	 * this size.
	 */
	public static final int WRITEBYTEMAX = 4096;
	private static final String ACTION_USB_PERMISSION = "com.android.example.USB_PERMISSION";
	private static final String  LOG_TAG = "SNBC_POS";
	public UsbManager mUsbManager;
    private UsbDevice device = null;
    private UsbDevice des_dev = null;
	private UsbDeviceConnection connection = null;
     /**
      * True while no permission request is outstanding for the chosen device. It is cleared after
      * requestPermission and set again when an open fails, so the next OpenDevice() rescans and
      * asks again.
      */
     private boolean request_flag = true;
	private Context mActivity;
	public UsbAccessory mAccessory;
	ParcelFileDescriptor mFileDescriptor;
	FileInputStream mInputStream;
	FileOutputStream mOutputStream;
    private PendingIntent mPermissionIntent;
    private boolean mPermissionRequestPending;
    private boolean mReceiverRegistered = false;
    /**
     * Handles the permission reply broadcast. It is registered once in OpenDevice and unregistered
     * in CloseDevice.
     */
    private final BroadcastReceiver mUsbReceiver = new BroadcastReceiver()
    {
      @Override
      public void onReceive(Context context, Intent intent)
      {
    	String action = intent.getAction();
        if (ACTION_USB_PERMISSION.equals(action))
        {
           synchronized (this)
           {
             device = (UsbDevice)intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
             // the grant result is not used
             intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false);
             mPermissionRequestPending = false;
           }
        }
        else if (UsbManager.ACTION_USB_ACCESSORY_DETACHED.equals(action))
        {
        	 UsbAccessory accessory = (UsbAccessory)intent.getParcelableExtra(UsbManager.EXTRA_ACCESSORY);
        	 if (accessory != null && accessory.equals(mAccessory))
             {
             }
         }
       }
  };
	/**
	 * Takes the first listed device whose vendor id matches either accepted id. If none matches,
	 * device is null.
	 */
	public POSUSBAPI(Context activity)
	{
		mActivity=activity;
		mUsbManager=(UsbManager) activity.getSystemService(Context.USB_SERVICE);
	    HashMap<String, UsbDevice> deviceList = mUsbManager.getDeviceList();
	    Iterator<UsbDevice> deviceIterator = deviceList.values().iterator();
	    while(deviceIterator.hasNext())
	    {
	    	device = deviceIterator.next();
		    if ( device.getVendorId() == 0x154f || device.getVendorId() == 0x3F0)
		    {
		    	break;
		    }
		    device = null;
		 }
	}
	@Override
	public int OpenDevice()							//POS API.OpenDevice.
	{

		// Rescans only on a fresh open, when no device is remembered, no request is outstanding
		// and no target is chosen.
		if((device == null) && request_flag&&(des_dev==null))		     //open  USB  device in second  times.
		{
			mUsbManager=(UsbManager) mActivity.getSystemService(Context.USB_SERVICE);
		    HashMap<String, UsbDevice> deviceList = mUsbManager.getDeviceList();
		    Iterator<UsbDevice> deviceIterator = deviceList.values().iterator();
		    while(deviceIterator.hasNext())
		    {
		    	device = deviceIterator.next();
			    if (device.getVendorId() == 0x154f || device.getVendorId() == 0x3F0)
			    {
			    	break;
			    }
			    device = null;
			 }
		    // An empty device list or no matching device leaves device null, so the open fails
		    // before any permission request.
		    if (device!=null)
		    {
		    }
		    else
		    	return ERR_PROCESSING;
		}

        // With request code 0 and flags 0, repeated calls describe the same broadcast for
        // ACTION_USB_PERMISSION.
        mPermissionIntent = PendingIntent.getBroadcast(mActivity, 0, new Intent(ACTION_USB_PERMISSION), 0);

        IntentFilter filter = new IntentFilter(ACTION_USB_PERMISSION);

        // Registered once, and unregistered by CloseDevice.
        if(!mReceiverRegistered)
        {
        	mActivity.registerReceiver(mUsbReceiver, filter);
        	mReceiverRegistered = true;
        }

        // Permission is requested once per chosen device; later calls reuse des_dev and open
        // it once permission is held.
        if(request_flag)                      //open  usb  device or open  printer and permit to   USB   access;
        {
        	if(device != null)
        	{
	        	des_dev=device;
		        mUsbManager.requestPermission(device, mPermissionIntent);
		        request_flag=false;
		        mPermissionRequestPending = true;
        	}
        }

		if(des_dev!= null)
		{
	        if(!mUsbManager.hasPermission(des_dev))
	        {
	        	if(!mPermissionRequestPending)
	        	{
	        		request_flag=true;
	        		des_dev=null;
	        	}
	        	return ERR_PROCESSING;
	        }
	        connection = mUsbManager.openDevice(des_dev);
	         if ( connection != null )
	         {
	        	 return POS_SUCCESS;
	         }
	        else
	         {
	   	      // Resetting both lets the next OpenDevice() rescan and request permission again.
	   	      request_flag=true;
	   	      des_dev=null;
	   	     return ERR_PROCESSING;
	         }

		}
		else
		{
			request_flag=true;
			return ERR_PROCESSING;
		}

	}

	/**
	 * Opens the first device matching both Vid and Pid. It rescans on every call, requests
	 * permission when it is not held and never changes request_flag.
	 */
	@Override
	public int OpenDevice(int Vid, int Pid)							//POS API.OpenDevice.
	{

		mUsbManager=(UsbManager) mActivity.getSystemService(Context.USB_SERVICE);
	    HashMap<String, UsbDevice> deviceList = mUsbManager.getDeviceList();
	    Iterator<UsbDevice> deviceIterator = deviceList.values().iterator();
	    boolean if_get_dev = false;
	    while(deviceIterator.hasNext())
	    {
	    	device = deviceIterator.next();
		    if ( device.getVendorId() == Vid && device.getProductId() == Pid)
		    {
		    	if_get_dev = true;
		    	break;
		    }
		    device = null;
		 }

	    // if_get_dev separates a real match from device merely holding the last scanned entry.
	    if ((device == null) || (if_get_dev == false))
	    {
	    	return ERR_PROCESSING;

	    }

        mPermissionIntent = PendingIntent.getBroadcast(mActivity, 0, new Intent(ACTION_USB_PERMISSION), 0);

        IntentFilter filter = new IntentFilter(ACTION_USB_PERMISSION);

        if(!mReceiverRegistered)
        {
        	mActivity.registerReceiver(mUsbReceiver, filter);
        	mReceiverRegistered = true;
        }

        if(if_get_dev)                      //open  usb  device or open  printer and permit to   USB   access;
        {
        	if(device != null)
        	{
	        	des_dev=device;
	        	if(!mUsbManager.hasPermission(device))
		        	mUsbManager.requestPermission(device, mPermissionIntent);
        	}
        }

		if(des_dev!= null)
		{
	        if(!mUsbManager.hasPermission(des_dev))
	        	return ERR_PROCESSING;
	        connection = mUsbManager.openDevice(des_dev);
	         if ( connection != null )
	         {
	        	 return POS_SUCCESS;
	         }
	        else
	         {
	   	      des_dev=null;
	   	     return ERR_PROCESSING;
	         }

		}
		else
		{
			return ERR_PROCESSING;
		}

	}

	/**
	 * Sends nBytesToWrite bytes from WriteBuffer at OffsetSize through endpoint 0 of interface 0.
	 * It returns nBytesToWrite on full success, and 0 on bad arguments, no connection, or a failed
	 * single transfer. When a full chunk fails or the deadline passes, it returns
	 * count*WRITEBYTEMAX, and when the last transfer fails, mode_len*WRITEBYTEMAX.
	 */
	@Override
	public int WriteBuffer(byte[] WriteBuffer, int OffsetSize,int nBytesToWrite, int WriteTimeOut)					//POS API.Write.
	{
		if((des_dev!= null)&&(connection != null)&&(WriteBuffer!=null)&&(nBytesToWrite>0)&&(OffsetSize>=0))			   //drire is ok and there is data to be  printing.
		{
			UsbInterface intf = des_dev.getInterface(0);
			boolean forceClaim = true;
			UsbEndpoint endpoint = intf.getEndpoint(0);  //0bulk out 1intr out  2bulk in 3intr in
			connection.claimInterface(intf, forceClaim);
			// The deadline is checked only before each full chunk; each bulkTransfer still gets
			// the whole WriteTimeOut.
			long tick=System.currentTimeMillis();
			long totulTick=WriteTimeOut+tick;

			byte[] des_buf=new byte[nBytesToWrite];
			Arrays.fill(des_buf, (byte) 0x00);
			// Offset plus length must fit inside WriteBuffer; otherwise 0 is returned before any
			// transfer.
			if((OffsetSize+nBytesToWrite)>WriteBuffer.length)
				return 0;   //error

			System.arraycopy(WriteBuffer, OffsetSize, des_buf, 0, nBytesToWrite);

			int write_size=0;

			// Example: 10000 bytes give mode_len 2 (two 4096-byte chunks) and res_len 1808.
			if(des_buf.length > WRITEBYTEMAX)
			{
				byte[] temp_buf=new byte[WRITEBYTEMAX];
				Arrays.fill(temp_buf, (byte) 0x00);
				int mode_len = des_buf.length / WRITEBYTEMAX;
				int  res_len= des_buf.length % WRITEBYTEMAX;
				for (int count = 0; count < mode_len; count++)
				{
				   if(System.currentTimeMillis()>totulTick)
						return count*WRITEBYTEMAX;
				   System.arraycopy(des_buf, count*WRITEBYTEMAX, temp_buf, 0, WRITEBYTEMAX);
				   write_size=connection.bulkTransfer(endpoint, temp_buf, WRITEBYTEMAX,WriteTimeOut);
				   if( write_size!= WRITEBYTEMAX)
				   {
					   return count*WRITEBYTEMAX;
				   }
			    }
				// The remainder reuses temp_buf; only its first res_len bytes are sent.
				if(res_len!=0)
				{
					for (int i = 0; i < res_len; i++)
					{
                          temp_buf[i]=des_buf[mode_len*WRITEBYTEMAX+i];
					}
					write_size=connection.bulkTransfer(endpoint, temp_buf, res_len,WriteTimeOut);
					if(write_size==res_len)
					{
						return nBytesToWrite;
					}
					else
					{
						return mode_len*WRITEBYTEMAX;
					}
				}
				else
				{
					return nBytesToWrite;
				}
			 }
			else
			{
				 write_size=connection.bulkTransfer(endpoint, des_buf, nBytesToWrite,WriteTimeOut);
				 if(write_size==nBytesToWrite)
				 {
					 return nBytesToWrite;
     			 }
				 else
				 {
					return 0;
				 }
			 }

		}
		else
		{
			return 0;
	    }

	}

	/**
	 * Reads from endpoint 2 of interface 0 into ReadBuffer at OffsetSize. It returns the byte
	 * count, or 0 with no connection or a non-positive transfer result. ReadBuffer must have room
	 * for OffsetSize plus the bytes read, and nBytesToRead must not exceed ReadBuffer.length
	 * because temp_buf has that size.
	 */
	@Override
	public int ReadBuffer(byte[] ReadBuffer, int OffsetSize, int nBytesToRead,	int ReadTimeOut) 			//POS API.Read.
	{

		int read_size=0;
		if((des_dev!= null)&&(connection != null))
		{
			UsbInterface intf = des_dev.getInterface(0);
			boolean forceClaim = true;
			UsbEndpoint endpoint = intf.getEndpoint(2);
			connection.claimInterface(intf, forceClaim);
			byte[] temp_buf=new byte[ReadBuffer.length];

			read_size=connection.bulkTransfer(endpoint, temp_buf, nBytesToRead, ReadTimeOut);

			if(read_size>0)
			{
				for (int i = OffsetSize; i <(OffsetSize+ read_size); i++)
				{
				   ReadBuffer[i]=temp_buf[i-OffsetSize];
				}
				return read_size;
            }
			else
			{
				return 0;
			}
		}
		else
		{
			return 0;
		}
	}
	/**
	 * PortNum selects the endpoint of interface 0, and only 1 and 2 are accepted. Port 1 does one
	 * transfer; port 2 does two and keeps the second one's length.
	 */
	@Override
	public int ReadBuffer(byte[] ReadBuffer, int OffsetSize, int nBytesToRead,	int ReadTimeOut,int PortNum) 			//POS API.Read.
	{

		int read_size=0;
		if((des_dev!= null)&&(connection != null)&&(PortNum > 0)&&(PortNum < 3))
		{
			UsbInterface intf = des_dev.getInterface(0);
			boolean forceClaim = true;
			UsbEndpoint endpoint = intf.getEndpoint(PortNum);
			connection.claimInterface(intf, forceClaim);
			byte[] temp_buf=new byte[ReadBuffer.length];

			if(PortNum == 1)
			{
				read_size=connection.bulkTransfer(endpoint, temp_buf, nBytesToRead, ReadTimeOut);
			}
			else
			{
				connection.bulkTransfer(endpoint, temp_buf, nBytesToRead, ReadTimeOut);
				read_size=connection.bulkTransfer(endpoint, temp_buf, nBytesToRead, ReadTimeOut);
			}

			if(read_size>0)
			{
				for (int i = OffsetSize; i <(OffsetSize+ read_size); i++)
				{
				   ReadBuffer[i]=temp_buf[i-OffsetSize];
				}
				return read_size;
            }
			else
			{
				return 0;
			}
		}
		else
		{
			return 0;
		}
	}
	/**
	 * Always returns POS_SUCCESS. The receiver is unregistered if it was registered.
	 */
	@Override
	public int CloseDevice()
	{
		Context obt=mActivity;							//POS API.Close.
		if(connection != null)
		{
			connection.close();
			connection = null;
		}
		if(mReceiverRegistered)
		{
			obt.unregisterReceiver(mUsbReceiver);
			mReceiverRegistered = false;
			mPermissionRequestPending = false;
		}
		return POS_SUCCESS;

	}
	/**
	 * Writes each byte as two lowercase hex digits preceded by a space; for example {0x0A,
	 * (byte)0xFF} gives " 0a ff".
	 */
	public String byte2hex(byte[] buffer)
	{
		String h = "";
	   		for (int i = 0; i < buffer.length; i++)
	 		{
	   			// Masking with 0xFF maps negative bytes to 0..255, so (byte)0xFF prints "ff" and
	   			// not "ffffffff".
	   			String temp = Integer.toHexString(buffer[i] & 0xFF);
	   			if (temp.length() == 1)
		        {
		   			temp = "0" + temp;

	   			}
	   			h = h + " " + temp;


	   		}
	   		return h;
	 }
}
