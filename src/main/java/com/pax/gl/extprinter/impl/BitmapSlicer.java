/*
 * Cuts a bitmap into full-width horizontal strips, preferring to cut just above an all-white row.
 * Each strip starts at 200 rows. When more rows remain than that, the strip grows one row at a
 * time until the row below it is all white, the image ends, or it reaches 4800 rows. Rows that fit
 * in one default strip become the last strip.
 */
package com.pax.gl.extprinter.impl;

import android.graphics.Bitmap;

import java.util.ArrayList;

// 图片切割类
class BitmapSlicer {
    /**
     * Default strip height in rows; it is public and static, so a change affects every later call.
     */
    public static int defaultChunkHeight = 200;
    /**
     * Largest height a strip may grow to while searching for a white row.
     */
    private static int maxHeight = 4800;

    public static ArrayList<Bitmap> getCutBitmap(Bitmap original) {
        int chunkHeight = defaultChunkHeight; // 短图
        // Counts the rows still left to cut, not a number of chunks.
        int chunkNumbers = original.getHeight();
        int currentOffset = 0;
        ArrayList<Bitmap> cutBitmaps = new ArrayList<Bitmap>(); // 切图数组
        boolean flag = false; // 判断某一行是否都为白色
        // Buffer for one row of pixels, reused for every row tested.
        int[] pixels = new int[original.getWidth()];
        while (chunkNumbers > 0) {
            if (chunkNumbers > chunkHeight) // 为长图时
            {
                while (!flag) // 在行中直到找到全为白的一行
                {
                    // 最后一行处理
                    if (currentOffset + chunkHeight + 1 > original.getHeight()) {
                        // The row below the strip would be past the end, so the strip takes all
                        // the remaining rows.
                        chunkHeight = original.getHeight() - currentOffset;
                        break;
                    }

                    // 截取新的一行判断是否全为白
                    original.getPixels(pixels, 0, original.getWidth(), 0, currentOffset + chunkHeight, original.getWidth(),
                            1);
                    for (int i = 0; i < pixels.length; i++) {
                        int pixelColor = pixels[i];
                        int r = (pixelColor & 0x00ff0000) >> 16;
                        int g = (pixelColor & 0x0000ff00) >> 8;
                        int b = (pixelColor & 0x000000ff);

                        // Alpha is ignored; a pixel counts as white only at a weighted value of
                        // 128 or more, so pure red gives 76 and counts as dark.
                        int avgGry = (int) ((0.299 * r) + (0.587 * g) + (0.114 * b));
                        if (avgGry < 128) {
                            // 不是白色
                            flag = false;
                            break;
                        }
                        // 白色
                        flag = true;
                    }
                    // 寻找白色行的条件
                    if (!flag && currentOffset + chunkHeight < original.getHeight() && chunkHeight < maxHeight) {
                        chunkHeight++;
                    } else {
                        break;
                    }
                }
                // Reset so that the search for the next strip starts over.
                flag = false;
                // 剪切下一块，高chunkHeight
                cutBitmaps.add(Bitmap.createBitmap(original, 0, currentOffset, original.getWidth(), chunkHeight));
            } else // 剪切剩下的轨迹块
            {
                // The last strip takes the rows that remain; the offset then overshoots, but
                // chunkNumbers drops to zero or below and the loop ends.
                cutBitmaps.add(Bitmap.createBitmap(original, 0, currentOffset, original.getWidth(), chunkNumbers));
            }

            // Example: height 450, with rows 200 and 400 white, gives strips of 200, 200 and 50
            // rows.
            currentOffset += chunkHeight;
            chunkNumbers -= chunkHeight;
            chunkHeight = defaultChunkHeight;
        }

        // 图片过小切成长度为零
        if (cutBitmaps.size() == 0) {
            // Reached only for a zero-height bitmap, since any positive height produces at least
            // one strip.
            cutBitmaps.add(original);
        }
        return cutBitmaps;
    }

}
