/*
 * Prints one bitmap line as a series of raster blocks. printBitmap sends the alignment command,
 * slices the bitmap into horizontal strips, and starts an ImageProducer thread that converts each
 * strip into raster bytes and puts them on a bounded queue. The calling thread polls that queue,
 * queries the printer status before each block and sends the block through the listener. The
 * shared printing flag stops both loops, and size tells the consumer how many blocks to expect.
 * setBitmapLine must be called before printBitmap, because without a line nothing is printed.
 */
package com.pax.gl.extprinter.impl;

import android.graphics.Bitmap;

import com.pax.gl.extprinter.entity.BitmapLine;
import com.pax.gl.extprinter.entity.EAlign;
import com.pax.gl.extprinter.exception.CommException;
import com.pax.gl.extprinter.exception.PrintException;
import com.pax.gl.extprinter.inf.ICommListener;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

class BitmapPrinter extends CommandBuilder {
    private static final String TAG = BitmapPrinter.class.getSimpleName(); // 调试 info

    private List<ImageData> pendingImages = new ArrayList<ImageData>(); // 待处理图片列表(切割)
    private BitmapLine bitmapLine; // 待打印的图片行

    /**
     * Shared by the consumer loop in printBitmap and the producer loop in ImageProducer.run;
     * setting it false ends both.
     */
    public volatile AtomicBoolean printing = new AtomicBoolean(true); // 打印进程 使能通道

    /**
     * Number of strips from the latest slicing; printBitmap leaves its loop once this many blocks
     * have been sent.
     */
    private volatile int size = 0; // 位图切割块数

    private ICommListener listener; // 打印接口

    /**
     * The listener both sends command bytes and reads status replies.
     */
    public BitmapPrinter(ICommListener l) {
        listener = l;
    }

    /**
     * Returns this so it can be chained, as in setBitmapLine(line).printBitmap().
     */
    public BitmapPrinter setBitmapLine(BitmapLine bitmapLine) {
        this.bitmapLine = bitmapLine;
        return this;
    }

    // 抽象父类方法的空实现
    @Override
    byte[] build() throws PrintException {
        return new byte[0];
    }

    // EAlign 枚举值对应的对齐指令
    private byte[] alignCommand(EAlign align) {
        byte[] headCommand;
        switch (align) {
            case LEFT: // 左对齐
                headCommand = EscPosCommand.alignLeft;
                break;
            case CENTER: // 居中
                headCommand = EscPosCommand.alignCenter;
                break;
            case RIGHT: // 右对齐
                headCommand = EscPosCommand.alignRight;
                break;
            // Any other enum value falls back to center alignment.
            default:
                headCommand = EscPosCommand.alignCenter;
                break;
        }
        return headCommand;
    }

    /**
     * Returns without sending anything when no line or no bitmap is set.
     */
    void printBitmap() throws CommException {

        if (bitmapLine == null) {
            return;
        }

        if (bitmapLine.getBitmap() == null) {
            return;
        }
        // Capacity 10 limits how many converted strips wait at once; the producer blocks in put
        // until the consumer takes one.
        BlockingQueue<ImageData> pendingImages = new LinkedBlockingQueue<ImageData>(10);
        listener.onSend(alignCommand(bitmapLine.getAlign())); // 发送 对齐方式
        Bitmap bitmap = bitmapLine.getBitmap();

        // 每行字节数，不足8点的部分补一个字节
        int lineArrayCount = bitmap.getWidth() / 8;
        // Worked example: width 385 gives 385 / 8 = 48 with remainder 1, so each raster row takes
        // 49 bytes, and this byte count is used as the width of every block.
        int mod = bitmap.getWidth() % 8;
        if (mod > 0)
            lineArrayCount++;

        // 位图按规定大小 切割
        ArrayList<Bitmap> cutBitmaps = BitmapSlicer.getCutBitmap(bitmap);
        size = cutBitmaps.size();

        // Reset to true because the previous call leaves it false; the producer's loop would
        // otherwise exit at once.
        printing.getAndSet(true); // 允许处理线程与打印循环运行

        // 开启一个异步线程 存储数据
        Thread bitmapProcessThread = new Thread(new ImageProducer(cutBitmaps, pendingImages, lineArrayCount));
        bitmapProcessThread.start();

        int printTotal = 0;
        GLExtPrinterDebug.debug(TAG, "print bitmap start");
        while (printing.get()) { // 打印状态使能

            ImageData imageData = null;

            try {
                // The 10 ms timeout lets the loop re-check the printing flag instead of blocking
                // forever, and an empty poll simply loops again.
                imageData = pendingImages.poll(10, TimeUnit.MILLISECONDS);
            } catch (InterruptedException e) {
                GLExtPrinterDebug.error(TAG, "take image data error from queue");
                e.printStackTrace();
                printing.getAndSet(false);
                bitmapProcessThread.interrupt();
                return;
            }

            if (imageData == null)
                continue;

            // 查询打印机状态
            int imageStatus = getStatus();
            // getStatus returns 0xFF for no reply or for a reply with the overheat bit, and 0xFF
            // has bit 0x08 set, so both cases also end printing here, dropping the remaining
            // blocks without an exception.
            if ((overHeatBit & imageStatus) != 0) {
                printing.getAndSet(false);
                GLExtPrinterDebug.error(TAG, "printer status: " + imageStatus);
                break;
            }

            // 打印数据
            int width = imageData.getWidth();
            int height = imageData.getHeight();
            int m = 0;
            // Width (bytes per row) and height (rows) are each split into low and high bytes; for
            // example width 300 gives xl 44 and xh 1, and height 200 gives yl 200 and yh 0.
            int xl = width & 0xFF;
            int xh = (width >> 8) & 0xFF;
            int yl = height & 0xFF;
            int yh = (height >> 8) & 0xFF;

            byte[] printByte = EscPosCommand.printBitmapData(imageData.getData(), m, xl, xh, yl, yh);
            GLExtPrinterDebug.debug(TAG, "send image data");
            listener.onSend(printByte);
            printTotal++;

            // Since size equals the number of strips, the loop ends after the last block without
            // waiting for another poll.
            if (printTotal == size)
                break;

        }

        // Clearing the flag and interrupting the producer stops it even if it is blocked in put.
        printing.getAndSet(false);
        bitmapProcessThread.interrupt();
        GLExtPrinterDebug.debug(TAG, "print bitmap end");
    }


    private static byte overHeatBit = 0x08; // 打印机过热位

    // 获取打印机当前状态
    public int getStatus() throws CommException {
        // One query out, one byte back; unlike EscPosPrinter.getStatus there is no reset and no
        // retry loop.
        listener.onSend(EscPosCommand.statusQuery);

        int STATUS_UNKNOWN_ERROR = 0xFF; // 未知错误
        byte[] buffer = listener.onRecv(1);
        if (buffer == null) {
            GLExtPrinterDebug.error(TAG, "no data received for printer status");
            return STATUS_UNKNOWN_ERROR;
        } else if (buffer.length > 0) {
            // A reply with bit 0x08 set is followed by three more bytes, which are read and
            // dropped so they do not disturb the next reply.
            if ((buffer[0] & overHeatBit) != 0) {
                GLExtPrinterDebug.error(TAG, "status is " + buffer[0]);
                // 读走后续的3个状态字节
                listener.onRecv(3);
                return STATUS_UNKNOWN_ERROR;
            } else {
                // The mask maps negative byte values to 128–255, so for example reply byte 0x01
                // gives 1.
                return (int) buffer[0] & 0xFF;
            }
        } else {
            GLExtPrinterDebug.error(TAG, "no data received");
            return STATUS_UNKNOWN_ERROR;
        }
    }

    /**
     * 图片制作者
     */
    private class ImageProducer implements Runnable {
        BlockingQueue<ImageData> pendingImages = null;
        private ArrayList<Bitmap> cutBitmaps = null;
        /**
         * Bytes per raster row computed in printBitmap, not pixels; it is passed to getImageData
         * and stored as each block's width.
         */
        private int width = 0;

        public ImageProducer(ArrayList<Bitmap> cutBitmaps, BlockingQueue<ImageData> pendingImages, int width) {
            this.cutBitmaps = cutBitmaps;
            this.pendingImages = pendingImages;
            this.width = width;
        }

        /**
         * Converts the strips in order, one per pass, and stops after the last strip or as soon as
         * printing turns false.
         */
        @Override
        public void run() {
            // 判断线程是否被中断
            if (Thread.currentThread().isInterrupted()) {
                GLExtPrinterDebug.error(TAG, "bitmap process thread is interrupt");
                return;
            }

            int size = cutBitmaps.size();
            int i = 0;
            while (printing.get()) {
                // Index 0 always exists, because the slicer never returns an empty list.
                Bitmap originalBitmap = cutBitmaps.get(i);
                byte[] result = EscPosCommand.getImageData(originalBitmap, width);
                try {
                    pendingImages.put(new ImageData(result, width, originalBitmap.getHeight()));
                } catch (InterruptedException e) {
                    GLExtPrinterDebug.error(TAG, "put image data error to queue");
                    e.printStackTrace();
                    // The interrupt status is restored, but the loop still advances i, so that
                    // strip's data never reaches the queue.
                    Thread.currentThread().interrupt();
                }
                i++;

                if (i == size)
                    break;
            }

            GLExtPrinterDebug.debug(TAG, "process bitmap thread is over!");
        }
    }

    /**
     * 图片数据
     */
    private static class ImageData {
        /**
         * Holds one raster block: the data bytes, its width in bytes per row, and its height in
         * rows.
         */
        private byte[] data = null;
        private int width = 0;
        private int height = 0;

        public ImageData(byte[] data, int width, int height) {
            this.data = data;
            this.width = width;
            this.height = height;
        }

        public byte[] getData() {
            return data;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }
    }

}
