/*
 * Builds a short fixed command from a type selector and the last two decimal digits of a number,
 * written through a ByteWriter into the public data array.
 */
package com.norvazo.csjposlib.barcode;

final class SymbolHeaderBuilder
{
  private final byte[] commandPrefix = { 29, 68, 48 };
  private byte[] prefix = this.commandPrefix;

  private byte typeCode = 67;

  private byte fieldA = 48;

  private byte tensDigit = 48;

  private byte unitsDigit = 49;

  private byte fieldB = 52;
  private byte fieldC = 49;
  public byte[] data = null;

  public SymbolHeaderBuilder(boolean isTypeC, int number)
  {
    // Only the last two digits count, so 123 gives the characters '2' and '3'.
    byte tens = (byte)(48 + number % 100 / 10);
    byte units = (byte)(48 + number % 10);

    // The flag only chooses between the two type code values.
    if (isTypeC)
      this.typeCode = 67;
    else
      this.typeCode = 83;
    if ((tens < 32) || (tens > 126))
      tens = 48;
    this.tensDigit = tens;
    if ((units < 32) || (units > 126))
      units = 48;
    this.unitsDigit = units;
    this.fieldB = 52;

    ByteWriter writer = new ByteWriter();

    writer.appendBytes(this.prefix, 0, this.prefix.length);
    writer.appendInt(this.typeCode, 1);
    writer.appendInt(this.fieldA, 1);
    writer.appendInt(this.tensDigit, 1);
    writer.appendInt(this.unitsDigit, 1);
    writer.appendInt(this.fieldB, 1);
    writer.appendInt(this.fieldC, 1);

    this.data = new byte[writer.size()];
    System.arraycopy(writer.toByteArray(), 0, this.data, 0, writer.size());
  }
}
