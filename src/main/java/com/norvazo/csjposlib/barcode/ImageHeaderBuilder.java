/*
 * Builds a fixed-size header from a type flag, a two-digit number and three 16-bit values. The
 * constructor validates every argument, formats the values as characters and writes them through a
 * ByteWriter into the public data array. If any argument is out of range the constructor returns
 * early and data stays null, so callers must check it.
 */
package com.norvazo.csjposlib.barcode;

final class ImageHeaderBuilder
{
  private final byte[] commandPrefix = { 29, 40, 122 };

  private final byte[] label = { 87, 97, 116, 101, 114, 77, 97, 114, 107, 32 };

  private final byte[] valueX = { 48, 48, 48, 48 };

  private final byte[] valueY = { 48, 48, 48, 48 };

  private final byte[] valueZ = { 48, 48, 48, 48 };
  private byte[] prefix = this.commandPrefix;
  private byte[] labelBytes = this.label;

  /**
   * Fixed at 15 because the fields after it are always three single bytes plus three 4-character
   * hex codes.
   */
  private int length = 15;

  private byte typeFlag = 1;

  private byte tensDigit = 76;

  private byte unitsDigit = 49;
  private byte[] xCode = this.valueX;
  private byte[] yCode = this.valueY;
  private byte[] zCode = this.valueZ;
  public byte[] data = null;

  public ImageHeaderBuilder(int type, int number, int x, int y, int z)
  {
    // Accepted ranges are type 0 or 1, number 1 to 20, and x, y and z each 0 to 65535, so each
    // value fits four hex digits.
    if ((type < 0) || (1 < type))
      return;
    if (number <= 0)
      return;
    if ((number > 20) || (x < 0))
      return;
    if ((x > 65535) || (y < 0))
      return;
    if ((y > 65535) || (z < 0))
    {
      return;
    }
    if (65535 < z)
    {
      return;
    }

    this.typeFlag = (byte)type;

    // Gives the two decimal digit characters of the number: 7 gives '0','7' and 20 gives '2','0'.
    this.tensDigit = (byte)(48 + number % 100 / 10);
    this.unitsDigit = (byte)(48 + number % 10);
    // The range check guarantees four uppercase hex digits here; 300 becomes "012C".
    this.xCode = String.format("%1$04X", new Object[] { Integer.valueOf(x) }).getBytes();
    this.yCode = String.format("%1$04X", new Object[] { Integer.valueOf(y) }).getBytes();
    this.zCode = String.format("%1$04X", new Object[] { Integer.valueOf(z) }).getBytes();

    ByteWriter writer = new ByteWriter();

    writer.appendBytes(this.prefix, 0, this.prefix.length);
    writer.appendBytes(this.labelBytes, 0, this.labelBytes.length);

    writer.appendInt(this.length, 4);
    writer.appendInt(this.typeFlag, 1);
    writer.appendInt(this.tensDigit, 1);
    writer.appendInt(this.unitsDigit, 1);

    // Each code is written last character first, so "012C" goes out as C, 2, 1, 0.
    writer.appendBytes(this.xCode, 3, 1);
    writer.appendBytes(this.xCode, 2, 1);
    writer.appendBytes(this.xCode, 1, 1);
    writer.appendBytes(this.xCode, 0, 1);

    writer.appendBytes(this.yCode, 3, 1);
    writer.appendBytes(this.yCode, 2, 1);
    writer.appendBytes(this.yCode, 1, 1);
    writer.appendBytes(this.yCode, 0, 1);

    writer.appendBytes(this.zCode, 3, 1);
    writer.appendBytes(this.zCode, 2, 1);
    writer.appendBytes(this.zCode, 1, 1);
    writer.appendBytes(this.zCode, 0, 1);

    this.data = new byte[writer.size()];
    System.arraycopy(writer.toByteArray(), 0, this.data, 0, writer.size());
  }
}
