/*
 * Turns an Android bitmap, an image file path or encoded image bytes into raster data for a
 * printer. Each constructor records the threshold and grayscale choices first, then a loader
 * decodes the image and scales it to an optional target width. The loader copies the pixels into a
 * bottom-up 24-bit BGR buffer with rows padded to 4 bytes and hands that buffer to one converter:
 * ordered dithering, a fixed threshold, or 8-bit grayscale. The converter stores its result in
 * data and overwrites stride with its own row length. The public getters repack data into 24-row
 * strips or column-major images, and they cache the column-major forms once those are built.
 */
package com.norvazo.csjposlib.barcode;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import com.norvazo.csjposlib.exception.PrinterException;

import java.util.ArrayList;
import java.util.List;

public final class BitmapConverter {
	/**
	 * Converted output: packed 1-bit rows, top row first, where a set bit is a dark dot, or one
	 * gray byte per pixel when grayscale is chosen.
	 */
	private byte[] data = null;
	/**
	 * Row length in bytes. While loading it is the padded 24-bit source row; the converter then
	 * replaces it with its output row length (for example 48 for a 384-pixel dithered image), and
	 * getWidth returns that value.
	 */
	private int stride;
	/**
	 * Width, height and bits per pixel of the scaled image, filled by the loader and read by every
	 * converter and repacker.
	 */
	private BitmapInfo info = new BitmapInfo();
	/**
	 * Caches, filled by the first successful call of getTransposedData and getColumnData.
	 */
	private byte[] transposedData = null;
	private byte[] columnData = null;
    /**
     * Chooses thresholdBits over ordered dithering; it has no effect when grayscale is set.
     */
    private boolean threshold = false;
	private boolean grayscale = false;
	/**
	 * Copies of the scaled size, taken once after loading.
	 */
	private int bitmapHeight;
	private int bitmapWidth;

	// Constructor
	public BitmapConverter(Bitmap object, int desiredWidth, boolean thresholdBitmap, boolean grayscaleBitmap) {
		// Both flags must be set before loading, because the loader reads them to pick the
		// converter.
		threshold = thresholdBitmap;
		grayscale = grayscaleBitmap;
		loadFromBitmap(object, desiredWidth);
        bitmapHeight = info.height;
        bitmapWidth = info.width;
	}

	public BitmapConverter(String fileName, int desiredWidth, boolean thresholdBitmap, boolean grayscaleBitmap) {
		threshold = thresholdBitmap;
		grayscale = grayscaleBitmap;
		loadFromFile(fileName, desiredWidth);
        bitmapHeight = info.height;
        bitmapWidth = info.width;
	}

	public BitmapConverter(byte[] objects, int desiredWidth, boolean thresholdBitmap, boolean grayscaleBitmap) {
		threshold = thresholdBitmap;
		grayscale = grayscaleBitmap;
		loadFromBytes(objects, desiredWidth);
        bitmapHeight = info.height;
        bitmapWidth = info.width;
	}

	/**
	 * Scales the given bitmap, copies it into a bottom-up BGR buffer and converts that buffer into
	 * data. Failures surface as PrinterException: 206 when memory runs out while scaling or
	 * copying, 207 when createBitmap yields nothing, and 106 for anything else.
	 */
	private void loadFromBitmap(Bitmap object, int desiredWidth) {
		Bitmap resizedBitmap = null;
		try {
			byte rgb[];
			try {
                int width = object.getWidth();
                int height = object.getHeight();

                int srcWidth = object.getWidth();
                int srcHeight = object.getHeight();

                if (desiredWidth > 0) {
                    width = desiredWidth;
                    // Integer division keeps the aspect ratio: a 600x400 source at desiredWidth
                    // 384 gives 400*384/600 = 256 rows. A desiredWidth of zero or less keeps the
                    // source size.
                    height = height * desiredWidth / srcWidth;
                    if (height == 0) {
                        // Avoid creating an invalid bitmap
                        height = 1;
                    }
                }

                // calculate the scale
                float scaleWidth = (float) width / (float) srcWidth;
                // Separate x and y factors make the matrix map the source exactly onto width by
                // height, e.g. 384/600 = 0.64 both ways in the example above.
                float scaleHeight = (float) height / (float) srcHeight;

                // create a matrix for the manipulation
                Matrix matrix = new Matrix();
                // resize the bitmap
                matrix.postScale(scaleWidth, scaleHeight);

                // do the transform
                try {
                    // The filter flag smooths the scaled pixels. On OutOfMemoryError there is one
                    // retry after a garbage-collection request, and a second failure reaches the
                    // 206 handler.
                    resizedBitmap = Bitmap.createBitmap(object, 0, 0, srcWidth, srcHeight, matrix, true);
                } catch (OutOfMemoryError e) {
                    // If bitmap is too large, call garbage collection and then try again
                    System.gc();
                    resizedBitmap = Bitmap.createBitmap(object, 0, 0, srcWidth, srcHeight, matrix, true);
                }

                if (resizedBitmap == null) {
                    throw new PrinterException(207, "createBitmap errort.", (byte) 0);
                }

                int bitmapWidth = resizedBitmap.getWidth();
                int bitmapHeight = resizedBitmap.getHeight();

                info.width = bitmapWidth;
                info.height = bitmapHeight;
                info.bitsPerPixel = 24;

                int infoWidth = info.width;
                int infoBitsPerPixel = info.bitsPerPixel;

                // Rows are padded to a multiple of 4 bytes: a 5-pixel row needs 15 bytes,
                // (120+31)/32 = 4 words, so 16 bytes with one padding byte. The converters rely on
                // this padding to find each row's end.
                stride = ((infoWidth * infoBitsPerPixel + 31) / 32) << 2;
                int infoHeight = info.height;

                rgb = new byte[infoHeight * stride];

                int[] argbPixels = new int[bitmapWidth * bitmapHeight];
                resizedBitmap.getPixels(argbPixels, 0, bitmapWidth, 0, 0, bitmapWidth, bitmapHeight);

                int pos = 0;

                // bottom-up BGR rows
                for (int y = 0; y < bitmapHeight; y++) {
                    for (int x = 0; x < bitmapWidth; x++) {
                        int value = (int) argbPixels[y * bitmapWidth + x];

                        // Only alpha 0 is whitened; partly transparent pixels keep their colour
                        // channels as stored.
                        if ((value & 0xFF000000) == 0) {
                            // Fully transparent. Make it pure white
                            value = 0x00FFFFFF;
                        }

                        // Image row y goes to buffer row infoHeight-y-1, so the buffer starts with
                        // the bottom row; the converters flip it back.
                        pos = x * 3 + ((infoHeight - y - 1) * stride);

                        rgb[pos + 2] = (byte) (value >> 16); // Red
                        rgb[pos + 1] = (byte) (value >> 8); // Green
                        rgb[pos + 0] = (byte) (value); // Blue
                    }
                }
			} catch (PrinterException e) {
				throw e;
			} catch (OutOfMemoryError e) {
				throw new PrinterException(206, "Bitmap size is too big.", (byte) 0);
			} catch (Exception e) {
				throw new PrinterException(106);
			} finally {
				// createBitmap can return the source bitmap itself. That bitmap belongs to the
				// caller, so it is recycled only when the result is a new object.
				if (resizedBitmap != null && !resizedBitmap.equals(object)) {
					resizedBitmap.recycle();
				}
			}

			// Grayscale takes precedence; otherwise ditherBits also decides between dithering and
			// thresholding.
			if (!grayscale) {
				this.data = ditherBits(rgb, stride);
			} else {
				this.data = toGrayscale(rgb, stride);
			}
		} catch (PrinterException e) {
			throw e;
		} catch (OutOfMemoryError e) {
			throw new PrinterException(106);
		} catch (Exception e) {
			throw new PrinterException(106);
		}
	}

	/**
	 * Follows the same pipeline as loadFromBitmap but decodes the file itself. Both decoded
	 * bitmaps are owned here and recycled in the inner finally block.
	 */
	private void loadFromFile(String fileName, int desiredWidth) {
		Bitmap originalBitmap = null;
		Bitmap resizedBitmap = null;
		try {
			byte rgb[];
			try {
			    // decode only the bounds first, not the image
			    BitmapFactory.Options options = new BitmapFactory.Options();

                // A bounds-only decode reads the size without allocating pixels. BitmapFactory
                // leaves a negative outWidth or outHeight when it cannot read the file.
                options.inJustDecodeBounds = true;

	            BitmapFactory.decodeFile(fileName, options);

                // check for errors
                if (options.outWidth < 0 || options.outHeight < 0)
                {
                    throw new PrinterException(207, "unsupported format.", (byte) 0);
                }

                int width = options.outWidth;
                int height = options.outHeight;

                int srcWidth = options.outWidth;
                int srcHeight = options.outHeight;

                if (desiredWidth > 0) {
                    width = desiredWidth;

                    // The target size comes from the bounds, but the scale factors below divide by
                    // the decoded size, which is read again from the real bitmap. A zero width
                    // here throws ArithmeticException, which is reported as 106.
                    height = height * desiredWidth / srcWidth;
                    if (height == 0) {
                        // Avoid creating an invalid bitmap
                        height = 1;
                    }
                }

                options.inJustDecodeBounds = false;
                options.inSampleSize = 1;

	            // The bounds pass succeeding does not guarantee this decode does; a null result is
	            // reported as 207.
	            originalBitmap = BitmapFactory.decodeFile(fileName, options);

			    try {
					if (originalBitmap == null) {
						throw new PrinterException(207, "unsupported format.", (byte) 0);
					}

					srcWidth = originalBitmap.getWidth();
					srcHeight = originalBitmap.getHeight();

					// calculate the scale
					float scaleWidth = (float) width / (float) srcWidth;
					float scaleHeight = (float) height / (float) srcHeight;

					// create a matrix for the manipulation
					Matrix matrix = new Matrix();
					// resize the bitmap
					matrix.postScale(scaleWidth, scaleHeight);

					// do the transform
					try {
						resizedBitmap = Bitmap.createBitmap(originalBitmap, 0, 0, srcWidth, srcHeight, matrix, true);
					} catch (OutOfMemoryError e) {
						// If bitmap is too large, call garbage collection and then try again
						System.gc();
						resizedBitmap = Bitmap.createBitmap(originalBitmap, 0, 0, srcWidth, srcHeight, matrix, true);
					}

					if (resizedBitmap == null) {
						throw new PrinterException(207, "createBitmap errort.", (byte) 0);
					}

					int bitmapWidth = resizedBitmap.getWidth();
					int bitmapHeight = resizedBitmap.getHeight();

                    info.width = bitmapWidth;
                    info.height = bitmapHeight;
                    info.bitsPerPixel = 24;

                    int infoWidth = info.width;
                    int infoBitsPerPixel = info.bitsPerPixel;

                    stride = ((infoWidth * infoBitsPerPixel + 31) / 32) << 2;
                    int infoHeight = info.height;

                    rgb = new byte[infoHeight * stride];

                    int[] argbPixels = new int[bitmapWidth * bitmapHeight];
					resizedBitmap.getPixels(argbPixels, 0, bitmapWidth, 0, 0, bitmapWidth,bitmapHeight);

					int pos = 0;

					// bottom-up BGR rows
					for (int y = 0; y < bitmapHeight; y++) {
						for (int x = 0; x < bitmapWidth; x++) {
							int value = (int) argbPixels[y * bitmapWidth + x];

							if ((value & 0xFF000000) == 0) {
								// Fully transparent. Make it pure white
								value = 0x00FFFFFF;
							}

							pos = x * 3 + ((infoHeight - y - 1) * stride);

							rgb[pos + 2] = (byte) (value >> 16); // Red
							rgb[pos + 1] = (byte) (value >> 8); // Green
							rgb[pos + 0] = (byte) (value); // Blue
						}
					}
                } catch (PrinterException e) {
                    throw e;
			    } catch (OutOfMemoryError e) {
			        throw new PrinterException(206, "Bitmap size is too big.", (byte) 0);
			    } catch (Exception e) {
			        throw new PrinterException(106);
			    } finally {
					// Runs on both success and error paths, so native pixel memory is released
					// before the converter works on rgb alone.
					if (originalBitmap != null) originalBitmap.recycle();
					if (resizedBitmap != null) resizedBitmap.recycle();
				}
			} catch (PrinterException e) {
				throw e;
			} catch (OutOfMemoryError e) {
				throw new PrinterException(206, "Bitmap size is too big.", (byte) 0);
			} catch (Exception e) {
				throw new PrinterException(106);
			}

			if (!grayscale) {
				this.data = ditherBits(rgb, stride);
			} else {
				this.data = toGrayscale(rgb, stride);
			}
		} catch (PrinterException e) {
			throw e;
		} catch (OutOfMemoryError e) {
			throw new PrinterException(106);
		} catch (Exception e) {
			throw new PrinterException(106);
		}
	}

	/**
	 * Identical to loadFromFile except that the encoded image comes from a byte array. A null
	 * array fails at objects.length and is reported as 106.
	 */
	private void loadFromBytes(byte[] objects, int desiredWidth) {
		Bitmap originalBitmap = null;
		Bitmap resizedBitmap = null;
		try {
			byte rgb[];
			try {
			    // decode only the bounds first, not the image
			    BitmapFactory.Options options = new BitmapFactory.Options();

                options.inJustDecodeBounds = true;

                BitmapFactory.decodeByteArray(objects, 0, objects.length, options);

                // check for errors
                if (options.outWidth < 0 || options.outHeight < 0)
                {
                    throw new PrinterException(207, "unsupported format.", (byte) 0);
                }

                int width = options.outWidth;
                int height = options.outHeight;

                int srcWidth = options.outWidth;
                int srcHeight = options.outHeight;

                if (desiredWidth > 0) {
                    width = desiredWidth;

                    height = height * desiredWidth / srcWidth;
                    if (height == 0) {
                        // Avoid creating an invalid bitmap
                        height = 1;
                    }
                }

                options.inJustDecodeBounds = false;
                options.inSampleSize = 1;

	            originalBitmap = BitmapFactory.decodeByteArray(objects, 0, objects.length, options);

			    try {
					if (originalBitmap == null) {
						throw new PrinterException(207, "unsupported format.", (byte) 0);
					}

					srcWidth = originalBitmap.getWidth();
					srcHeight = originalBitmap.getHeight();

					// calculate the scale
					float scaleWidth = (float) width / (float) srcWidth;
					float scaleHeight = (float) height / (float) srcHeight;

					// create a matrix for the manipulation
					Matrix matrix = new Matrix();
					// resize the bitmap
					matrix.postScale(scaleWidth, scaleHeight);

					// do the transform
					try {
						resizedBitmap = Bitmap.createBitmap(originalBitmap, 0, 0, srcWidth, srcHeight, matrix, true);
					} catch (OutOfMemoryError e) {
						// If bitmap is too large, call garbage collection and then try again
						System.gc();
						resizedBitmap = Bitmap.createBitmap(originalBitmap, 0, 0, srcWidth, srcHeight, matrix, true);
					}

					if (resizedBitmap == null) {
						throw new PrinterException(207, "createBitmap errort.", (byte) 0);
					}

					int bitmapWidth = resizedBitmap.getWidth();
					int bitmapHeight = resizedBitmap.getHeight();

                    info.width = bitmapWidth;
                    info.height = bitmapHeight;
                    info.bitsPerPixel = 24;

                    int infoWidth = info.width;
                    int infoBitsPerPixel = info.bitsPerPixel;

                    stride = ((infoWidth * infoBitsPerPixel + 31) / 32) << 2;
                    int infoHeight = info.height;

                    rgb = new byte[infoHeight * stride];

                    int[] argbPixels = new int[bitmapWidth * bitmapHeight];
					resizedBitmap.getPixels(argbPixels, 0, bitmapWidth, 0, 0, bitmapWidth,bitmapHeight);

					int pos = 0;

					// bottom-up BGR rows
					for (int y = 0; y < bitmapHeight; y++) {
						for (int x = 0; x < bitmapWidth; x++) {
							int value = (int) argbPixels[y * bitmapWidth + x];

							if ((value & 0xFF000000) == 0) {
								// Fully transparent. Make it pure white
								value = 0x00FFFFFF;
							}

							pos = x * 3 + ((infoHeight - y - 1) * stride);

							rgb[pos + 2] = (byte) (value >> 16); // Red
							rgb[pos + 1] = (byte) (value >> 8); // Green
							rgb[pos + 0] = (byte) (value); // Blue
						}
					}
                } catch (PrinterException e) {
                    throw e;
			    } catch (OutOfMemoryError e) {
			        throw new PrinterException(206, "Bitmap size is too big.", (byte) 0);
			    } catch (Exception e) {
			        throw new PrinterException(106);
			    } finally {
					if (originalBitmap != null) originalBitmap.recycle();
					if (resizedBitmap != null) resizedBitmap.recycle();
				}
			} catch (PrinterException e) {
				throw e;
			} catch (OutOfMemoryError e) {
				throw new PrinterException(206, "Bitmap size is too big.", (byte) 0);
			} catch (Exception e) {
				throw new PrinterException(106);
			}

			if (!grayscale) {
				this.data = ditherBits(rgb, stride);
			} else {
				this.data = toGrayscale(rgb, stride);
			}
		} catch (PrinterException e) {
			throw e;
		} catch (OutOfMemoryError e) {
			throw new PrinterException(106);
		} catch (Exception e) {
			throw new PrinterException(106);
		}
	}

	/**
	 * Packs the 24-bit buffer into 1 bit per pixel, one top-down row of dstStride bytes per image
	 * row. Bit 7 of each byte is the leftmost pixel, and a set bit means a dark dot. Gray levels
	 * are spread with a 4x4 ordered matrix unless threshold is set.
	 */
	private byte[] ditherBits(byte[] src, int srcStride) {
		if (threshold) {
			return thresholdBits(src, srcStride);
		} else {
	        byte[] src2 = src;
	        byte[] dst = null;

	        int srcWidthBytes = info.width * info.bitsPerPixel / 8;
	        // Output rows are padded to 4 bytes too: 384 pixels give (384+31)/32 = 12 words, which
	        // is 48 bytes.
	        int dstStride = ((info.width + 31) / 32) << 2;

	        // Bytes after the last pixel of each source row, e.g. 16 - 15 = 1 for a 5-pixel row.
	        int paddingBytes = srcStride - srcWidthBytes;

	        switch(info.bitsPerPixel) {
	            case 8:
	            case 16:
	            case 24:
	            case 32:
	            	int bytesPerPixel = info.bitsPerPixel / 8;
	            	// 4x4 ordered dither matrix
	            	int c_t[][] = {
		        		{10,  4,  6,  8 },
		        		{12,  0,  2, 14 },
		        		{ 7,  9, 11,  5 },
		        		{ 3, 15, 13,  1 },
	        		};
	            	int srcX = 0;
	            	int y = 1;
	            	int x = 0;
    				int srcIndex = 0;
    				double grayscaleValue = 0.0;
    				long pixelPosition = 0;
	            	// From here on, stride describes data rather than the source buffer.
	            	stride = dstStride;

	            	dst = new byte[info.height * dstStride];

                    try {
                        for (y = 1; y <= info.height; y++) {
                            // Despite its name, this is the start of the output row. Source row
                            // y-1 holds image row height-y and lands there, so output rows run top
                            // to bottom.
                            srcIndex = (info.height - y) * dstStride;
                        	srcX = (y - 1) * srcStride;
                        	x = 0;
        					pixelPosition = 0;

                            // Each pass fills one output byte from up to 8 pixels. The inner loop
                            // also stops at the end of the source row, which leaves the remaining
                            // low bits clear.
                            for (int dstX = 0; dstX < info.width; dstX += 8) {
                                int dstIndex = x + srcIndex;

                                // Zero the current byte
                                dst[dstIndex] = 0;

                                // Set the bits
                                for (int k = 7; (k >= 0) && (srcX < (y * srcStride)); k--) {
                                	byte grayscaleValueByte = new Integer(0).byteValue();

                                	// padding at the end of the source row
                    				if (paddingBytes != 0 && (pixelPosition + paddingBytes >= srcStride)) {
                        				grayscaleValueByte = new Integer(255).byteValue();
                        				grayscaleValue = 255.0;
                        				srcX += paddingBytes;
                    				} else {
                            			switch(info.bitsPerPixel) {
                                            case 8: grayscaleValueByte = new Integer(0xff & src2[srcX]).byteValue();
                                                    // 8-bit sources are rejected
                                                    throw new PrinterException(207,
                                                            "The specifed file is either not a bitmap file, or it is an unsupported format.",
                                                            (byte) 0);
                                            case 16: grayscaleValueByte = new Integer((src2[srcX++]) | (src2[srcX++])).byteValue();
                                                    break;
                                            case 24: int red = 0xff & src2[srcX + 2];
                                                    int green = 0xff & src2[srcX + 1];
                                                    int blue = 0xff & src2[srcX];

						                            // Linearizes each channel with a 2.2 gamma, weights
						                            // them (the weights sum to 1) and re-encodes, giving
						                            // 0 to 255; white stays 255.
						                            grayscaleValue = Math.pow(
						                                    (Math.pow(red, 2.2) * 0.222015) +
						                                    (Math.pow(green, 2.2) * 0.706655) +
						                                    (Math.pow(blue, 2.2) * 0.071330),
						                                    (1 / 2.2));

                                                    srcX += 3;
                                                    break;
                                            case 32: grayscaleValueByte = new Integer((src2[srcX++]) | (src2[srcX++]) | (src2[srcX++]) | (src2[srcX++])).byteValue();
                                                    break;
                            			}
                    				}

				                    if (info.bitsPerPixel == 24) {
				                    	// Thresholds are the matrix value*16+8, ranging from 8 to
				                    	// 248. The row index is the output row, and dstX - (k - 7)
				                    	// is the pixel's x. A gray of 128 is below the thresholds
				                    	// of entries 8 to 15, so half the dots in each 4x4 block
				                    	// are set.
				                    	if ((c_t[(info.height - y) % 4][(dstX - (k - 7)) % 4] << 4) + 8 > grayscaleValue) {
                                            // Set the bit
                                            dst[dstIndex] |= new Integer(1 << k).byteValue();
                						}
				                    } else {
                						if ((grayscaleValueByte & 0xff) < 232) {
                                            // Set the bit
                                            dst[dstIndex] |= new Integer(1 << k).byteValue();
                						}
				                    }

				                    // Counts the source bytes used in this row so the padding test
				                    // knows when the pixels run out.
				                    pixelPosition += bytesPerPixel;
                                }

                                x++;
                            }
                        }
                    } catch (Exception e) {
                        // return what has been converted so far
                    }

	                break;
	            default:
	            	src = new byte[0];
	            	stride = 0;
	    	        return src;
	        }

	        return dst;
        }
	}

	/**
	 * Uses the same 1-bit layout and row walk as ditherBits, but a pixel is dark only when its
	 * weighted luminance falls below a fixed midpoint.
	 */
	private byte[] thresholdBits(byte[] src, int srcStride) {
        byte[] src2 = src;
        byte[] dst = null;

        int srcWidthBytes = info.width * info.bitsPerPixel / 8;
        int dstStride = ((info.width + 31) / 32) << 2;
        int bytesPerPixel = info.bitsPerPixel / 8;
        stride = dstStride;
        int paddingBytes = srcStride - srcWidthBytes;

        switch(info.bitsPerPixel) {
            case 24:
                int srcX = 0;
                int y = 1;
                int x = 0;
				int srcIndex = 0;
				int grayscaleValue = 0;
				long pixelPosition = 0;

                dst = new byte[info.height * dstStride];

                try {
                    for (y = 1; y <= info.height; y++) {
                        srcIndex = (info.height - y) * dstStride;
                        srcX = (y - 1) * srcStride;
                        x = 0;
    					pixelPosition = 0;

                        for (int dstX = 0; dstX < info.width; dstX += 8) {
                            int dstIndex = x + srcIndex;

                            // Zero the current byte
                            dst[dstIndex] = 0;

                            // Set the bits
                            for (int k = 7; (k >= 0) && (srcX < (y * srcStride)); k--) {
                            	// padding at the end of the source row
                				if (paddingBytes != 0 && (pixelPosition + paddingBytes >= srcStride)) {
                    				// Padding is scored as pure white, 255 * 1002 = 255510, so its
                    				// bit stays clear.
                    				grayscaleValue = (255 * 299) + (255 * 589) + (255 * 114);
                    				srcX += paddingBytes;
                				} else {
					                int red = 0xff & src2[srcX + 2];
					                int green = 0xff & src2[srcX + 1];
					                int blue = 0xff & src2[srcX];

				                    // Integer weights summing to 1002 avoid floating point. Since
				                    // 128000 is about half of white, gray 127 (127254) prints dark
				                    // and gray 128 (128256) stays clear.
				                    grayscaleValue = (red * 299) + (green * 589) + (blue * 114);

                				    srcX += 3;
                				}

				                if (grayscaleValue < 128000) {
                                    // Set the bit
                                    dst[dstIndex] |= new Integer(1 << k).byteValue();
                				}

				                pixelPosition += bytesPerPixel;
                            }

                            x++;
                        }
                    }
                } catch (Exception e) {
                    // return what has been converted so far
                }

                break;
            default:
            	src = new byte[0];
            	stride = 0;
    	        return src;
        }

        return dst;
	}

	/**
	 * Produces one unpadded byte per pixel, top row first, with 0 for black and 0xFF for white, so
	 * stride becomes the pixel width; nothing is dithered.
	 */
	private byte[] toGrayscale(byte[] src, int srcStride) {
		int width = info.width;
		int height = info.height;
        int bytesPerPixel = info.bitsPerPixel / 8;

		byte[] dst = null;

        int srcIndex;
        int srcX = 0;
        int y = 1;
        int x = 0;

        switch(info.bitsPerPixel) {
            case 24:
            case 32:
                dst = new byte[width * height];
                for(y = 1; y <= height; y++) {
			        // Flips the bottom-up source rows back to top-down, as ditherBits does.
			        // Padding is skipped because each row restarts at (y-1)*srcStride.
			        srcIndex = (height - y) * width;
                	srcX = (y - 1) * srcStride;
                	x = 0;

                    for(int dstX = 0; dstX < width; dstX++) {
                    	dst[x + srcIndex] = (byte) (int) ((src[srcX + 2] & 0xFF) * 0.298912f
                    			+ (src[srcX + 1] & 0xFF) * 0.586611f
                    			+ (src[srcX] & 0xFF) * 0.114478f);

                		x++;
                		srcX += bytesPerPixel;
                    }
                }
                stride = width;
                break;
            default:
            	stride = 0;
    	        return null;
        }

        return dst;
	}

	/**
	 * Cuts the 1-bit data into bands of 24 rows and repacks each band column by column: 3 bytes
	 * per pixel column, each byte covering 8 rows with the top row in bit 7. Rows below the image
	 * read as 0, so a 50-row image gives strips at rows 0, 24 and 48, and the last strip holds
	 * only two real rows.
	 */
	private List splitStrips() throws PrinterException {
        int bytesPerLine;
        int srcHeight;
        int srcWidth;

        srcWidth = info.width;
        srcHeight = info.height;
        bytesPerLine = ((srcWidth + 31) / 32) << 2;

		List strips = new ArrayList();

        if (data == null) {
			throw new PrinterException(106);
		}

        try {
            // Each strip holds 24 rows; every column is packed into 3 bytes of 8 vertical dots
            byte[] s = data;
            byte[] srcStrip = null;
            int stripMask = 0xff;

            int maxGrabHeight = 24;
            int maxLineWidth = 2040;
            int lineWidth = srcWidth;

            if (lineWidth > maxLineWidth) {
                lineWidth = maxLineWidth;
            }

            // Strip length is the width rounded up to 8 columns, times 3 bytes: 384 pixels give
            // 48*24 = 1152 bytes. Widths over 2040 are capped here, and the bound check below
            // drops the extra columns.
            lineWidth = ((lineWidth + 7) / 8) * 3 << 3;

            int mask = 0x80;

            for (int y = 0; y < srcHeight; y += maxGrabHeight) {
                srcStrip = new byte[lineWidth];
                int k = 0;

                for (int i = 0; i < srcWidth; i++) {
                    if ((i % 8) == 0) {
                        // mask picks column i's bit inside byte i/8, restarting at bit 7 every 8
                        // columns.
                        mask = (1 << 7);
                    }

                    int srcLine = y;

                    // srcLine carries on across the three bytes, so b = 0, 1 and 2 cover rows
                    // y..y+7, y+8..y+15 and y+16..y+23.
                    for (int b = 0; b < 3; b++) {
                    	byte dstByteValue = 0;
	                    int dstBitCount = 8;

                        // Fill dst[k + b]
                        while (--dstBitCount >= 0) {
    		                int srcIndex = (bytesPerLine * srcLine) + (i / 8);

    		                if (srcLine < srcHeight) {
    		                	// Rows past the image and indexes past data leave the bit clear.
    		                	if (srcIndex < s.length) {
	                                if ((s[srcIndex] & stripMask & mask) != 0) {
		                                dstByteValue |= 1 << dstBitCount;
				                    }
    		                	}
                            }

                            srcLine++;
                        }

                        // Save the dst byte value
                        if ((k + b) < lineWidth) {
	                        srcStrip[k + b] = dstByteValue;
	                    }
                    }

                    k = k + 3;
                    mask /= 2;
                }

                strips.add(srcStrip);
            }
        } catch (Exception e) {
			throw new PrinterException(106);
        }

		return strips;
	}

	/**
	 * Height in pixels after scaling.
	 */
	public final int getHeight () {
        return info.height;
    }

	/**
	 * Returns the row length of data in bytes, not pixels: 48 for a 384-pixel dithered image, and
	 * the pixel width in grayscale mode.
	 */
	public final int getWidth () {
        return stride;
    }

	public final byte[] getData () {
        return data;
    }

	/**
	 * Builds, once, a column-major copy of the 1-bit data. For each pixel column from left to
	 * right, including padding up to a multiple of 8, it emits ceil(height/8) bytes from top to
	 * bottom, each holding 8 rows with the top row in bit 7. A 384x50 image yields 384 columns of
	 * 7 bytes, 2688 bytes in all.
	 */
	public final byte[] getTransposedData() throws PrinterException {
        if (transposedData == null) {
            try {
	            byte[] buffer = null;

	            int width = info.width;
	            int height = info.height;

				int vPageMaxWidthInBits = (width + 7) / 8;
				int vPageMaxHeightInBits = (height + 7) / 8;

	            int vStride = ((width + 31) / 32) << 2;

				buffer = new byte[vPageMaxHeightInBits * vPageMaxWidthInBits << 3];

	            int dstPos = 0;

				for (int x = 0; x < vPageMaxWidthInBits; x++) {
	            	for (int b = 0; b < 8; b++) {
						for (int y = 0; y < vPageMaxHeightInBits; y++) {
			                byte dstByteValue = 0;
			                String binString = new String("");

			                // bit b of 8 consecutive rows forms one output byte
			                for (int yy = 0; yy < 8; yy++) {
				                // Row 8y+yy of byte column x. Rows past the data are skipped, so
				                // only trailing bits can be missing, and the padding below fills
				                // them with 0.
				                int srcIndex = ((8 * y) * vStride) + yy * vStride + x;

				                if (data.length > srcIndex) {
                					Integer integer = data[srcIndex] & 0xFF;
                					byte maskByte = 0;
									String binaryString = String.format("%08d", Integer.valueOf(Integer.toBinaryString(integer)));

									// The chain selects 0x80 >> b, the bit of pixel column x*8+b.
									maskByte = (byte) ((b == 0) ? 0x80 : maskByte);
									maskByte = (byte) ((b == 1) ? 0x40 : maskByte);
									maskByte = (byte) ((b == 2) ? 0x20 : maskByte);
									maskByte = (byte) ((b == 3) ? 0x10 : maskByte);
									maskByte = (byte) ((b == 4) ? 0x08 : maskByte);
									maskByte = (byte) ((b == 5) ? 0x04 : maskByte);
									maskByte = (byte) ((b == 6) ? 0x02 : maskByte);
									maskByte = (byte) ((b == 7) ? 0x01 : maskByte);

                                	if ((data[srcIndex] & maskByte) == maskByte) {
                                		binString = binString + "1";
                                	} else {
                                		binString = binString + "0";
				                    }
				                }
					        }

					        for (int i = binString.length(); i < 8; i++) {
                                // Pad the missing bits
                                binString = binString + "0";
					        }

			                // The bit string is read as base 2, so the first row appended becomes
			                // the most significant bit.
			                dstByteValue = (byte) Integer.parseInt(binString, 2);

			                buffer[dstPos] = dstByteValue;

			                dstPos++;
		                }
			        }
			    }

	            this.transposedData = buffer;
			} catch(Exception e) {
				// A failure leaves the cache empty, so a later call tries again.
				e.printStackTrace();
				throw new PrinterException(106);
			}
        }

	    return this.transposedData;
	}

	/**
	 * Builds a column-major image whose columns are padded to a multiple of 32 rows, giving each
	 * pixel column dstStride bytes with the top rows first in bit 7. It is built only when
	 * ceil(width/8) is at most 255, dstStride is at most 48 bytes (384 rows) and their product is
	 * at most 1536. Otherwise nothing is cached, null is returned, and the check is repeated on
	 * each call.
	 */
	public final byte[] getColumnData() throws PrinterException {
	    if (columnData == null) {
                int width = info.width;
                int height = info.height;
                // Column length in bytes: 50 rows round up to 64 dots, which is 8 bytes.
                int dstStride = ((height + 31) / 32) << 2;
                int dstWidth = (width + 31) / 32;

                try {
                    // Row length of the 1-bit data, matching the stride used by the dither and
                    // threshold steps.
                    int stripWidth = dstWidth << 2;
                    byte[] srcBitmapData = null;

                    srcBitmapData = data;

                    if (srcBitmapData != null) {
			            // Rotate the original bitmap
			            int vPageMaxWidthInBits = (width + 7) / 8;
			            int vPageMaxHeightInBits = dstStride;
			            int vPageMaxSizeInBits = vPageMaxWidthInBits * vPageMaxHeightInBits;
			            int vPageMaxSizeInBytes = vPageMaxSizeInBits << 3;

			            byte[] vBitmapBuf = new byte[vPageMaxSizeInBytes];

			            // For 384x50 the product is 48 * 8 = 384, so the 3072-byte buffer is
			            // filled. At the full 384-row height, the product limit allows at most 32
			            // bytes of width, which is 256 pixels.
			            if (vPageMaxWidthInBits <= 255 &&
		                    vPageMaxHeightInBits <= 48 &&
		                    vPageMaxSizeInBits <= 1536) {
			                int srcPos = 0;
			                int srcMask = 0xFF;
			                int b = 0x80;

			                for (int x = 0; x < width; x++) {
			                    int srcLine = 0;

			                    for (int yy = 0; yy < dstStride; yy++) {
			                        int dstByteValue = 0;

			                        for (int dstBitCount = 7; dstBitCount >= 0; dstBitCount--) {
			                            int srcIndex = stripWidth * srcLine + srcPos;

			                            if (srcLine < height && srcIndex < srcBitmapData.length) {
			                                if ((srcBitmapData[srcIndex] & srcMask & b) != 0) {
			                                    dstByteValue |= 1 << dstBitCount;
			                                }
			                            }

			                            srcLine++;
			                        }

			                        // Column x occupies bytes x*dstStride through
			                        // x*dstStride+dstStride-1.
			                        int dstIndex = dstStride * x + yy;

			                        if (dstIndex < vPageMaxSizeInBytes) {
			                            vBitmapBuf[dstIndex] = (byte) dstByteValue;
			                        }
			                    }

			                    // b walks the bits of source byte srcPos from 0x80 to 0x01, moving
			                    // to the next byte after every 8 columns.
			                    b /= 2;

			                    if (b <= 0) {
			                        srcPos++;
			                        b = 0x80;
			                    }
			                }

			                this.columnData = vBitmapBuf;
			            }
				    }
                } catch (Exception e) {
					throw new PrinterException(106);
                }
		}

	    return this.columnData;
	}

	/**
	 * Recomputes the strips on every call; nothing is cached.
	 */
	public final List getStrips() throws PrinterException {
	    return splitStrips();
	}

    /**
     * Same value as getHeight, copied once when the object was built.
     */
    public final int getBitmapHeight() {
        return bitmapHeight;
    }

    public final int getBitmapWidth() {
        return bitmapWidth;
    }
}
