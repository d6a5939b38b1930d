/*
 * Drives a network printer over Wi-Fi: a UDP broadcast finds printers, and a SocketSDK connection
 * carries writes and reads. WIFISearchPort runs searchPort twice with two probe messages and
 * merges the results by MAC address. OpenDevice keeps the host and port so WriteBuffer can
 * reconnect when the link has dropped. WriteBuffer sends data in chunks of at most WRITEBYTEMAX
 * bytes, while ReadBuffer runs the blocking read on a ReadInput thread and polls it until the
 * timeout. OpenDevice must run before CloseDevice or WriteBuffer, since both use mSocketSDK
 * without a null check.
 */
package POSAPI;

import android.os.SystemClock;

import android_wifi_api.SearchPortInfo;
import android_wifi_api.SocketSDK;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.Arrays;

public class POSWIFIAPI extends POSInterfaceAPI
{
	public static final int POS_SUCCESS = 1000;
	public static final int ERR_PROCESSING = 1001;
	public static final int POS_FAIL=1002;
	public static final int WRITEBYTEMAX = 4096;
	public static final int READBYTEMAX = 1024;
	public static final int WRITETIMEOUT = 10000;
	private static final String  LOG_TAG = "SNBC_WIFI_POS_SDK_API";
	private static final String  E = "E";
	private static final String  D = "D";

	String dstName;
    int dstPort;
    /**
     * True while a ReadInput thread is inside its read; ReadBuffer starts no new thread while it
     * is set and returns 0 instead.
     */
    private volatile boolean ThreadFlg=false;
    public SocketSDK mSocketSDK;

    public POSWIFIAPI()
	{
	}
	@Override
	public synchronized int WIFISearchPort(SearchPortInfo[] port_info,
			int printer_num_max)
	{

		// The second pass fills its own array so its entries can be checked against first-pass MAC
		// addresses before being appended. Both arrays need printer_num_max non-null entries,
		// because searchPort fills slots in place.
		SearchPortInfo[] temp_port_info=new SearchPortInfo[printer_num_max];
		for(int i=0;i<printer_num_max;i++)
			temp_port_info[i]=new SearchPortInfo();
		int prt_num1=0;
		int prt_num2=0;
		int prt_num=0;
		prt_num1=searchPort(port_info, printer_num_max,1);
		prt_num2=searchPort(temp_port_info, printer_num_max,2);
		prt_num=prt_num1;
		boolean flag=false;
		// If the first pass already filled the caller's array, the second pass's results are
		// dropped.
		if(prt_num>=printer_num_max)
		{
			return prt_num;
		}
		// Appends each second-pass printer only if no entry so far has the same MAC. For example,
		// if the first pass finds A and B and the second finds B and C, port_info ends as A, B, C
		// and 3 is returned.
		for(int i=0;i<prt_num2;i++)
		{
			flag=false;
			for(int k=0;k<prt_num;k++)
			{
				String temp_ipadd=port_info[k].GetMACAddress();
				flag=temp_ipadd.equals(temp_port_info[i].GetMACAddress());
				if(flag)
					break;
			}
			if(flag==false)
			{
				port_info[prt_num]=temp_port_info[i];
				prt_num++;
				if(prt_num>=printer_num_max)
				{
					return prt_num;
				}
			}
		}

		return prt_num;
	}
	/**
	 * Broadcasts a probe to UDP port 3000 and collects replies. A netsegmentsupp of 1 or 2 picks
	 * the probe, and any other value returns 0. Returns how many entries of port_info were filled.
	 */
	public synchronized int searchPort(SearchPortInfo[] port_info,int printer_num_max,int netsegmentsupp)
	{
    	DatagramSocket sendSocket;
        try {
			sendSocket = new DatagramSocket();
		} catch (SocketException e3) {
        	e3.printStackTrace();
			return 0;
		}
        int port = 3000;
        String mes;
        if(netsegmentsupp==1)
        	mes = new String("BG");
        else if(netsegmentsupp==2)
        	mes = new String("B[]G");
        else
        	return 0;

		byte[] buf = mes.getBytes();
		InetAddress ip = null;
		String ip_str="255.255.255.255";
		try {
			ip = InetAddress.getByName(ip_str);
		} catch (UnknownHostException e2) {
        	e2.printStackTrace();
		}
		DatagramPacket sendPacket= new DatagramPacket(buf, buf.length, ip, port);

		try {
			sendSocket.send(sendPacket);
		} catch (IOException e) {
        	e.printStackTrace();
			sendSocket.close();
			return 0;
		}
		byte[] getBuf = new byte[1024];
		int Ipos_bg;

		DatagramPacket getPacket = new DatagramPacket(getBuf, getBuf.length);
		try {
			// Each receive waits at most 3000 ms, so collection ends through the IOException
			// thrown once no more replies arrive.
			sendSocket.setSoTimeout(3000);
		} catch (SocketException e1) {
        	e1.printStackTrace();
			sendSocket.close();
			return 0;
		}
		boolean flag=false;
		int prt_num=0;
		int i=0;
		do{

			try {
				sendSocket.receive(getPacket);
			} catch (IOException e) {
				e.printStackTrace();
				break;
			}
			if(getPacket.getLength()==0)
            	break;
            String backMes = new String(getBuf, 0, getPacket.getLength());
            char[] temp_mes=backMes.toCharArray();
            if(backMes.length()>=1)
            {

        		// The whole reply goes to SetAllinfo, and the IP, device name and MAC fields are
        		// then cut out separately.
        		port_info[prt_num].SetAllinfo(backMes);


            	// Each field runs from just after its key to the next ';'. For a reply containing
            	// "IP:abc;", the substring from Ipos_bg+3 gives "abc". A missing key makes indexOf
            	// return -1, so the loop does not run and that field stays unset.
            	Ipos_bg=backMes.indexOf("IP:");
        	  	for (i=Ipos_bg;Ipos_bg>=0&&i<temp_mes.length;i++)
        	  	{
        	  		if(temp_mes[i]==';')
        	  		{
        	    		port_info[prt_num].SetIPAddress(backMes.substring(Ipos_bg+3,i));
							break;
        	  		}
        	  	}
        		Ipos_bg=backMes.indexOf("DEVICENAME:");
        	  	for (i=Ipos_bg;Ipos_bg>=0&&i<temp_mes.length;i++)
        	  	{
        	  		if(temp_mes[i]==';')
        	  		{
        	  			port_info[prt_num].SetPrtName(backMes.substring(Ipos_bg+11,i));
							break;
        	  		}
        	  	}



            	Ipos_bg=backMes.indexOf("MAC:");
        	  	for (i=Ipos_bg;Ipos_bg>=0&&i<temp_mes.length;i++)
        	  	{
        	  		if(temp_mes[i]==';')
        	  		{
        	  			port_info[prt_num].SetMACAddress(backMes.substring(Ipos_bg+4,i));
							break;
        	  		}
        	  	}
        	  	prt_num++;
        	  	if(prt_num>=printer_num_max)
        	  	{
        	  		break;
        	  	}
        	  	else//check existence of printer
        	  	{
        	  		// Compares the new entry's MAC with every earlier one. On a match the count is
        	  		// taken back so the duplicate slot is reused, and flag ends the do-while, so
        	  		// the first repeated printer stops collection.
        	  		for(i=0;i<prt_num-1;i++)
        	  		{
        	  			String temp_ipadd=port_info[i].GetMACAddress();
        	  			flag=temp_ipadd.equals(port_info[prt_num-1].GetMACAddress());
        				if(flag)
        					break;
        	  		}
        	  		if(flag)
        	  			prt_num--;
        	  	}
            }
            else
            	break;

		}while(flag==false);
    	sendSocket.close();
    	return prt_num;
	}
	/**
	 * Builds a new SocketSDK on each call and reports ERR_PROCESSING if it did not connect.
	 */
	@Override
	public int OpenDevice(String dstName, int dstPort)
	{
		this.dstName=dstName;
		this.dstPort=dstPort;
		int result=POS_SUCCESS;
		mSocketSDK=new SocketSDK(dstName,dstPort);
		if(!mSocketSDK.isConnected())
			result=ERR_PROCESSING;
		return result;
	}
	@Override
	public int CloseDevice()
	{
		int result=POS_SUCCESS;
		// Clears the socket only if one exists, and returns ERR_PROCESSING when clearSocket
		// reports failure.
		if(mSocketSDK.socket!=null)
			if(!mSocketSDK.clearSocket())
				result=ERR_PROCESSING;
		return result;
	}
	@Override
	public int WriteBuffer(byte[] WriteBuffer, int OffsetSize,
			int nBytesToWrite, int WriteTimeOut)// POS API.Write.(写数据)
	{
		boolean issucceed;
		if ((WriteBuffer != null) && (nBytesToWrite > 0)&& (OffsetSize >= 0)) // drire is ok and there is data to be  printing.
		{
			// Replaces a dropped connection by closing and reopening with the stored host and
			// port. If reopening fails, nothing is written and 0 is returned.
			if (!mSocketSDK.getConnectedToPos())
			{
				POSWIFIAPI.this.CloseDevice();
				if(POSWIFIAPI.this.OpenDevice(dstName, dstPort)!=POSWIFIAPI.POS_SUCCESS)
					return 0;
			}
			// The deadline is checked only before each full chunk, so a slow write can still run
			// past it.
			long tick = System.currentTimeMillis();
			long totulTick = WriteTimeOut + tick;

			byte[] des_buf = new byte[nBytesToWrite];
			Arrays.fill(des_buf, (byte) 0x00);
			if ((OffsetSize + nBytesToWrite) > WriteBuffer.length)
				return 0; // error
			System.arraycopy(WriteBuffer, OffsetSize, des_buf, 0, nBytesToWrite);

			// Returns the count of bytes known to be sent. For 10000 bytes, mode_len is 2 and
			// res_len is 1808. A failure on the second chunk returns 4096, a failure on the tail
			// returns 8192, and full success returns 10000.
			if (des_buf.length > WRITEBYTEMAX)
			{
				byte[] temp_buf = new byte[WRITEBYTEMAX];
				Arrays.fill(temp_buf, (byte) 0x00);
				int mode_len = des_buf.length / WRITEBYTEMAX;
				int res_len = des_buf.length % WRITEBYTEMAX;
				for (int count = 0; count < mode_len; count++)
				{
					if (System.currentTimeMillis() > totulTick)
						return count * WRITEBYTEMAX;

					System.arraycopy(des_buf, count * WRITEBYTEMAX, temp_buf, 0, WRITEBYTEMAX);
					issucceed=mSocketSDK.write(temp_buf);

					if (!issucceed)
					{
						return count * WRITEBYTEMAX;
					}
				}
				if (res_len != 0)
				{
					// The tail gets its own array of res_len bytes, because write is given only an
					// array and no length.
					byte[] res_buf = new byte[res_len];
					for (int i = 0; i < res_len; i++)
					{
						res_buf[i] = des_buf[mode_len * WRITEBYTEMAX + i];
					}

					issucceed=mSocketSDK.write(res_buf);
					if (!issucceed)
					{
						return mode_len * WRITEBYTEMAX;
					}
					else
					{
						return nBytesToWrite;
					}

				}
				else
				{
					return nBytesToWrite;
				}
			}
			else
			{
				issucceed=mSocketSDK.write(des_buf);


				if (!issucceed)
				{
					return 0;
				}
				else
				{
					return nBytesToWrite;
				}
			}
		}
		else
		{
			return 0;
		}
	}

	/**
	 * Copies at most nBytesToRead of the thread's bytes into ReadBuffer starting at OffsetSize, so
	 * ReadBuffer needs room for them there. The 500 ms polling can overrun ReadTimeOut by up to
	 * one poll.
	 */
	@Override
	public int ReadBuffer(byte[] ReadBuffer, int OffsetSize,int nBytesToRead, int ReadTimeOut)// POS API.Read.(读数据)
	{
		int read_size = 0;
		ReadInput read_thread = new ReadInput();
		if ((mSocketSDK != null)&& (nBytesToRead >= 1))
		{
			byte[] temp_buf = new byte[READBYTEMAX];
			if(!ThreadFlg)
			{
			read_thread.start();
			long tick = System.currentTimeMillis();
			long totulTick = ReadTimeOut + tick;
			while (!read_thread.isread())
			{
				SystemClock.sleep(500);
				tick=System.currentTimeMillis();
				if(totulTick<tick)
				{
					break;
				}
			}
			if (!read_thread.isread())
			{
				// On timeout the thread is interrupted and ThreadFlg is cleared, so the next call
				// may start a new read.
				read_thread.interrupt();
                ThreadFlg=false;
				return 0;
			}
			read_size = read_thread.getlen();
			// Switches to the thread's own 1024-byte buffer, which the read filled.
			temp_buf = read_thread.gettemp();
			read_size = Math.min(read_size, nBytesToRead);
		}
			if (read_size > 0)
			{
				for (int i = OffsetSize; i < (OffsetSize + read_size); i++)
				{
				 ReadBuffer[i] = temp_buf[(i - OffsetSize)];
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
	 * Runs one blocking mSocketSDK.read into its own buffer. It publishes the length and
	 * completion through volatile fields that ReadBuffer polls.
	 */
	private class ReadInput extends Thread
    {
		private volatile boolean isread = false;
		private byte[] temp = new byte[1024];
		private volatile int read_size;
		@Override
		public void run()
		    	{
			 super.run();
			 ThreadFlg=true;
			 read_size=mSocketSDK.read(temp);
			 isread=true;
			 ThreadFlg=false;
		  	}
		public boolean isread()
		{
			return isread;
		}
		public int getlen()
		{
			 return read_size;
		}
			public byte[] gettemp()
		{
			   return temp;
		}
    }

}
