/*
 * Turns a comma-separated barcode request into a printable black-and-white Bitmap. createBarcode
 * splits and parses the request, looks up a BarCodeDefinition by type code in the static registry,
 * and validates the declared size and data length against it. It then derives the bitmap width and
 * height from printSize and the definition's scale factors. Finally it hands the data to the
 * definition's generator, which encodes it with ZXing, crops the side margins and scales the image
 * to exactly that size. The registry is one shared static map, filled once in a static
 * initializer.
 */
package com.pax.poslinkperipheries.printer;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.ArrayMap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.pax.poscomm.utils.CommLog;
import com.pax.poscore.internal.util.PaxStringUtil;
import com.pax.poslinkperipheries.mifare.MessageBuilder;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public class PrintBarcode {

    /**
     * create barcode
     * @param formatHexStr  comma separated barcode format: prefix, code, size, dataLength, data
     * @param printSize base size used to compute the bitmap width and height
     * @return barcode result include bitmap&data&type
     * @throws PrintDataException parameter invalid
     */
    public static BarcodeResult createBarcode(String formatHexStr,int printSize) throws PrintDataException {
        // These start empty so the NumberFormatException message can still show whichever fields
        // were read before parsing failed.
        String code = "";
        String size = "";
        String dataLen ="";
        String data = "";

        if (PaxStringUtil.isEmpty(formatHexStr)){
            throw new PrintDataException("Barcode Data Invalid");
        }

        try{
            // params[0] is never read. split drops trailing empty fields, so "x,2,1,5," has only
            // four elements and throws ArrayIndexOutOfBoundsException, which is reported as
            // "Barcode Format Invalid".
            String[] params = formatHexStr.split(",");
            code        = params[1]; //code
            size        = params[2];
            dataLen     = params[3];
            data        = params[4];

            // dataLen is only the declared length; nothing here compares it with data.length().
            int iCode     = Integer.parseInt(code);
            int iSize     = Integer.parseInt(size);
            int iDataLen   = Integer.parseInt(dataLen);

            // Codes with no registry entry, including GRIDMATRIX (6), get null and are rejected as
            // unsupported.
            BarCodeDefinition barCodeDefinition = BarCodeType.registry.get(iCode);
            if(barCodeDefinition == null){
                throw new PrintDataException("Barcode Type Not Supported:" + code);
            }else if(!barCodeDefinition.validate(data,iSize,iDataLen)){
                throw new PrintDataException("Barcode Format Invalid:" +  String.format("code=%s, size=%s, dataLength=%s", code, size, dataLen));
            }

            Bitmap bitmap;
            try{
                int width = printSize;
                int height = width;
                // Worked example with printSize 384, CODE128 and length 15: the length scale is
                // 1.3 - 0.3 = 1.0, so width is 384. The dimension scale is 8 - 1.5 = 6.5, so
                // height is (int)59.07 = 59. A QR code instead gets a square 384x384 bitmap.
                if(barCodeDefinition.getSizeMode() == 2){
                    width = printSize;
                    height = printSize;
                }else{
                    width = (int)(printSize / barCodeDefinition.getLengthScale(iDataLen));
                    height = barCodeDefinition.getSizeMode() == 1 ? (int)(printSize / barCodeDefinition.getDimensionScale(iDataLen)):width;
                }
                bitmap = barCodeDefinition.getGenerator().gen(data,width,height);
            }catch (Exception e) {
            	e.printStackTrace();
            	CommLog.exceptionLog(e);
                throw new PrintDataException("Generate Barcode Fail:" + e.getMessage());
            }

            BarcodeResult result = new BarcodeResult(bitmap,iCode,data);
            return result;

        }catch (NumberFormatException e) {
            throw new PrintDataException(MessageBuilder.startMessage("Barcode Format Invalid:").append(String.format("code=%s, size=%s, dataLength=%s", code, size, dataLen)).toString());
        }catch (ArrayIndexOutOfBoundsException e){
            e.printStackTrace();
            CommLog.exceptionLog(e);
            throw new PrintDataException("Barcode Format Invalid");
        }
    }

    /**
     * data is the raw input, so GS1 brackets are kept here even though the generator strips them
     * before encoding.
     */
    public static class BarcodeResult{
        public Bitmap bitmap;
        public String data;
        public int type;

        public BarcodeResult(Bitmap bitmap, int type,String data){
            this.bitmap = bitmap;
            this.type = type;
            this.data = data;
        }

        public Bitmap getBitmap(){
            return this.bitmap;
        }

        public String getData(){
            return this.data;
        }

        public int getType(){
            return this.type;
        }

        /**
         * Codes 1-4 are linear and codes 5-7 are two-dimensional; any other code also falls
         * through to false.
         */
        public boolean isLinear(){
            switch (this.type){
                case BarCodeType.CODE39:
                case BarCodeType.CODE128:
                case BarCodeType.EAN13:
                case BarCodeType.EAN128:
                    return true;
                case BarCodeType.QRCODE:
                case BarCodeType.PDF417:
                case BarCodeType.GRIDMATRIX:
                    return false;
            }
            return false;
        }
    }

    public static class BarCodeType{
        public static final int CODE39 = 1;
        public static final int CODE128 = 2;
        public static final int EAN13 = 3;
        public static final int EAN128 = 4;
        public static final int PDF417 = 5;
        public static final int GRIDMATRIX = 6;
        public static final int QRCODE = 7;


        /**
         * Maps each type code to its definition. Each entry in a definition's ranges list pairs an
         * accepted size value with an inclusive range of data lengths.
         */
        public static final Map<Integer,BarCodeDefinition> registry = new ArrayMap<>();

        static {
            registry.put(CODE39,new BarCodeDefinition(CODE39,1,Collections.singletonList(new AbstractMap.SimpleEntry<>(1,new LengthRange(1,12))),new ZxingBarcodeGenerator(BarcodeFormat.CODE_39)));
            // Accepts size 1 with lengths 1-26, or size 2 with lengths 1-8 or exactly 10. Size 2
            // with length 9 is therefore rejected.
            registry.put(CODE128,new BarCodeDefinition(CODE128,1, Arrays.asList(new AbstractMap.SimpleEntry<>(1,new LengthRange(1,26)),new AbstractMap.SimpleEntry<>(2,new LengthRange(1,8)),new AbstractMap.SimpleEntry<>(2,new LengthRange(10,10))),new ZxingBarcodeGenerator(BarcodeFormat.CODE_128)));
            registry.put(EAN13,new BarCodeDefinition(EAN13,1,Arrays.asList(new AbstractMap.SimpleEntry<>(1,new LengthRange(12,12))),new ZxingBarcodeGenerator(BarcodeFormat.EAN_13)));

            // EAN128 is drawn as CODE_128 with the GS1 hint. Its Gs1BarCodeType overrides
            // validate, so the range list given here is not consulted.
            ZxingBarcodeGenerator ean128 = new ZxingBarcodeGenerator(BarcodeFormat.CODE_128);
            ean128.setHint(EncodeHintType.GS1_FORMAT,Boolean.TRUE);
            registry.put(EAN128,new Gs1BarCodeType(EAN128,1,Arrays.asList(new AbstractMap.SimpleEntry<>(1,new LengthRange(5,28))),ean128));

            ZxingBarcodeGenerator pdf417 = new ZxingBarcodeGenerator(BarcodeFormat.PDF_417);
            // Replaces the UTF-8 character set that the generator constructor sets by default.
            pdf417.setHint(EncodeHintType.CHARACTER_SET,"ISO8859-1");
            registry.put(PDF417,new BarCodeDefinition(PDF417,1, Arrays.asList(new AbstractMap.SimpleEntry<>(2,new LengthRange(1,74))),pdf417));

            // QR uses size mode 2, so its bitmap is a printSize square. It accepts only size 8,
            // with lengths 1-126.
            registry.put(QRCODE,new BarCodeDefinition(QRCODE,2,Arrays.asList(new AbstractMap.SimpleEntry<>(8,new LengthRange(1,126))),new ZxingBarcodeGenerator(BarcodeFormat.QR_CODE)));
        }
    }

    public static class Gs1BarCodeType extends BarCodeDefinition{
        public Gs1BarCodeType(int kind, int sizeMode, List<AbstractMap.SimpleEntry<Integer, LengthRange>> ranges,BarcodeGenerator generator) {
            super(kind, sizeMode, ranges,generator);
        }


        /**
         * size is ignored. The data's leading bracketed application identifier alone selects the
         * inclusive range that the declared dataLength must fall in.
         */
        @Override
        public boolean validate(String data, int size, int dataLength) {
            List<AbstractMap.SimpleEntry<String,LengthRange>> validator = Arrays.asList(
                    new AbstractMap.SimpleEntry<>("[01]",new LengthRange(18,18)),
                    new AbstractMap.SimpleEntry<>("[02]",new LengthRange(18,18)),
                    new AbstractMap.SimpleEntry<>("[10]",new LengthRange(5,28)),
                    new AbstractMap.SimpleEntry<>("[21]",new LengthRange(5,26)),
                    new AbstractMap.SimpleEntry<>("[11]",new LengthRange(10,10)),
                    new AbstractMap.SimpleEntry<>("[13]",new LengthRange(10,10)),
                    new AbstractMap.SimpleEntry<>("[15]",new LengthRange(10,10)),
                    new AbstractMap.SimpleEntry<>("[17]",new LengthRange(10,10)),
                    new AbstractMap.SimpleEntry<>("[30]",new LengthRange(5,26)),
                    new AbstractMap.SimpleEntry<>("[37]",new LengthRange(5,26)),
                    new AbstractMap.SimpleEntry<>("[400]",new LengthRange(6,26)),
                    new AbstractMap.SimpleEntry<>("[401]",new LengthRange(6,26)),
                    new AbstractMap.SimpleEntry<>("[410]",new LengthRange(18,18))
            );
            // The list is rebuilt on every call. The ten extra slots hold the "[3100]" to "[3109]"
            // entries, each of which requires a length of exactly 12.
            List<AbstractMap.SimpleEntry<String,LengthRange>> validator2 = new ArrayList<>(validator.size() + 10);
            validator2.addAll(validator);
            for(int i=0;i<10;i++){
                validator2.add(new AbstractMap.SimpleEntry<>("[310" + i + "]",new LengthRange(12,12)));
            }
            // The first prefix that data starts with decides the result. For example, "[10]ABC12"
            // with dataLength 9 matches "[10]" (5-28) and passes. Data with none of these prefixes
            // fails.
            for(AbstractMap.SimpleEntry<String,LengthRange> v:validator2){
                if(data.startsWith(v.getKey())){
                    return inRange(v.getValue().getMin(),v.getValue().getMax(),dataLength);
                }
            }
            return false;
        }

        /**
         * Both bounds are inclusive.
         */
        public static boolean inRange(int left, int right, int value) {
            return value >= left && value <= right;
        }
    }

    public static class BarCodeDefinition{
        public int kind;
        public int sizeMode; // 2: square bitmap, 1: height from getDimensionScale, otherwise height equals width
        public List<AbstractMap.SimpleEntry<Integer,LengthRange>> ranges;
        public BarcodeGenerator generator;

        public BarCodeDefinition(int kind,int sizeMode,List<AbstractMap.SimpleEntry<Integer,LengthRange>> ranges,BarcodeGenerator generator){
            this.kind = kind;
            this.sizeMode = sizeMode;
            this.ranges = ranges;
            this.generator = generator;
        }


        public int getSizeMode() {
            return sizeMode;
        }

        public BarcodeGenerator getGenerator() {
            return generator;
        }

        public List<AbstractMap.SimpleEntry<Integer, LengthRange>> getRanges() {
            return ranges;
        }

        /**
         * data is ignored. The check passes if any entry's key equals size and dataLength lies
         * within its inclusive min and max. For example, CODE128 with size 2 and length 10 matches
         * the third entry.
         */
        public boolean validate(String data,int size,int dataLength){
            for(AbstractMap.SimpleEntry<Integer,LengthRange> range:this.ranges){
                if(range.getKey() == size && dataLength >= range.getValue().getMin() && dataLength <= range.getValue().getMax()){
                    return true;
                }
            }
            return false;
        }

        /**
         * The caller passes the data length, not the sizeMode field. For non-PDF417 types the
         * scale is 1.3 - 0.02 × length, so length 5 gives 1.2 and length 30 gives 0.7, making the
         * width larger than printSize.
         */
        public float getLengthScale(int size){
            return (kind == BarCodeType.PDF417 ? 1.2f : (1.3f - (size / 30f * 0.6f)));
        }

        /**
         * PDF417 uses 6 - length/15, and at its registered maximum of 74 this is about 1.07, so
         * its height approaches printSize. The other types use 8 - length/10.
         */
        public float getDimensionScale(int size){
            return kind == BarCodeType.PDF417?(6 - (size / 30f * 2)):8 - (size / 30f * 3);
        }
    }

    /**
     * Each instance owns its hint map. The constructor sets UTF-8 and a margin of 2, and setHint
     * overwrites or adds entries before gen is used.
     */
    public static class ZxingBarcodeGenerator implements BarcodeGenerator{
        public com.google.zxing.BarcodeFormat format;
        public EnumMap<EncodeHintType,Object> hints;

        public ZxingBarcodeGenerator(com.google.zxing.BarcodeFormat format) {
            this.hints = new EnumMap<>(EncodeHintType.class);
            this.format = format;
            hints.put(EncodeHintType.CHARACTER_SET,"UTF-8");
            hints.put(EncodeHintType.MARGIN,2);
        }

        public void setHint(EncodeHintType hint,Object value){
            hints.put(hint,value);
        }

        @Override
        public Bitmap gen(String data ,int width,int height) throws  com.google.zxing.WriterException{
            String content = data;
            // The reference comparison works because setHint stores the Boolean.TRUE constant
            // itself. Stripping the brackets turns "[01]..." into "01...", so the identifier
            // digits are encoded without bracket characters.
            if(this.format == BarcodeFormat.CODE_128 && Boolean.TRUE == this.hints.get(EncodeHintType.GS1_FORMAT)){
                content = data.replaceAll("\\[","").replaceAll("\\]","");
            }
            return encode2(content,width,height, this.format ,this.hints);

        }

        public static Bitmap encode2(String contents, int width, int height,BarcodeFormat format, Map<EncodeHintType,Object> hints) throws  com.google.zxing.WriterException {
            MultiFormatWriter writer = new MultiFormatWriter();
            // The matrix can be larger than the requested width and height when the symbol needs
            // more modules, so the real dimensions are read back from it.
            BitMatrix born = writer.encode(contents, format, width, height, hints);
            int realWidth = born.getWidth();
            int realHeight = born.getHeight();
            int[] pixels = new int[realWidth * realHeight];
            // The margin columns are found from row 0 only. If that row has no dark module, left
            // stays 0 and right stays realWidth, so no crop happens.
            int left = 0;
            for (int scanLine = 0; scanLine < realWidth; scanLine++) {
                if (born.get(scanLine, 0)) {
                    left = scanLine;
                    break;
                }
            }
            int right = realWidth;
            for (int scanLine = realWidth - 1 ; scanLine >= 0 ; scanLine --) {
                if (born.get(scanLine, 0)) {
                    right = scanLine + 1;
                    break;
                }
            }

            // The matrix is copied row-major, with set modules as black and clear ones as white.
            for(int row = 0 ; row < realHeight ; row ++) {
                int offset= row * realWidth;
                for(int col = 0 ; col < realWidth ; col++){
                    pixels[offset + col] = born.get(col, row) ? Color.BLACK : Color.WHITE;
                }
            }

            Bitmap bitmap = Bitmap.createBitmap(realWidth,realHeight,Bitmap.Config.RGB_565);
            bitmap.setPixels(pixels,0,realWidth,0,0,realWidth,realHeight);

            // A crop happens only when the dark extent of row 0 is narrower than the full width.
            // It trims the side margins but keeps every row.
            if(!(left == 0 && right - left == bitmap.getWidth() && bitmap.getHeight() == realHeight)){
                bitmap = Bitmap.createBitmap(bitmap,left,0,right - left,realHeight);
            }


            // The image is scaled without filtering so that modules stay pure black or white. For
            // example, a cropped 300x59 image becomes exactly 384x59.
            if(bitmap.getWidth() != width || bitmap.getHeight() != height){
                return Bitmap.createScaledBitmap(bitmap,width,height,false);
            }

            return bitmap;
        }
    }


    /**
     * Inclusive bounds on a data length, used by both validate methods.
     */
    public static class LengthRange{
        public int min;
        public int max;

        public LengthRange(int min,int max){
            this.min = min;
            this.max = max;
        }

        public int getMin() {
            return min;
        }

        public int getMax() {
            return max;
        }
    }

    /**
     * Renders data at the given width and height. createBarcode wraps any exception this throws as
     * a PrintDataException.
     */
    public interface BarcodeGenerator{
       Bitmap gen(String data, int width, int height) throws com.google.zxing.WriterException;
    }
}
