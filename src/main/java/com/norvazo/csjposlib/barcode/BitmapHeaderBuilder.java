/*
 * Builds a fixed header for a 4-bit-per-pixel bitmap. The constructor writes the prefix, label and
 * size fields through a ByteWriter, then copies the written bytes into the public data array,
 * which is the only output.
 */
package com.norvazo.csjposlib.barcode;

final class BitmapHeaderBuilder
{
  private final byte[] commandPrefix = { 29, 40, 122 };

  private final byte[] commandLabel = { 71, 114, 97, 121, 66, 77, 80, 32, 32, 32 };
  private byte[] prefix = this.commandPrefix;
  private byte[] label = this.commandLabel;
  private int length = 0;
  private int headerSize = 40;
  private int bitsPerPixel = 4;
  private byte flagA = 1;
  private byte flagB = 1;
  private int width = 0;
  private int height = 0;
  public byte[] data = null;

  public BitmapHeaderBuilder(int width, int height)
  {
    // The 14 equals the bytes written after this length field (2+2+1+1+4+4). Each pixel takes half
    // a byte, so odd widths round up: width 5 and height 3 give 14+3*3=23.
    this.length = (14 + (height * ((width + 1) / 2)));
    this.width = width;
    this.height = height;

    ByteWriter writer = new ByteWriter();

    writer.appendBytes(this.prefix, 0, this.prefix.length);
    writer.appendBytes(this.label, 0, this.label.length);

    writer.appendInt(this.length, 4);
    writer.appendInt(this.headerSize, 2);
    writer.appendInt(this.bitsPerPixel, 2);
    writer.appendInt(this.flagA, 1);
    writer.appendInt(this.flagB, 1);

    writer.appendInt(this.width, 4);
    writer.appendInt(this.height, 4);

    this.data = new byte[writer.size()];
    System.arraycopy(writer.toByteArray(), 0, this.data, 0, writer.size());
  }
}
