package com.pax.poslinkperipheries.printer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Stand-in for the device maker's print data converter (not served here). It reads the text that
 * POSLinkPrinter.PrintDataFormatter writes and draws it into one bitmap as wide as the paper.
 * A line ends at "\n". Alignment (\L \C \R) and font size (\1 \2 \3) hold until changed; on one
 * line the left, centred and right parts are drawn side by side, or one under the other when they
 * do not fit. \I prints the rest of its line white on black. \$Date and \$Time insert the current
 * date and time, \$SN# the terminal's serial number, and \$BARD,a,b,length,data a barcode made by
 * PrintBarcode. \$Header, \$Disclaimer and \$Trailer are texts kept on a terminal; this stand-in
 * terminal keeps none, so they insert nothing. Any other backslash is printed as it is.
 */
public class PrintDataConverter {
    /** Text sizes in dots for \1 (small), \2 (normal) and \3 (big). */
    public static final float[] FONT_SIZES = {16f, 24f, 48f};
    static final String[] FIELDS = {"Date", "Time", "Header", "Disclaimer", "Trailer", "SN#"};

    /** A run of text in one style, a field to fill in, or a barcode. */
    public static class Item {
        public int align; // 0 left, 1 centre, 2 right
        public int font;
        public boolean invert;
        public String text;
        public String field;
        public String barcode;
    }

    public static class Line {
        public final List<Item> items = new ArrayList<>();
        public int font;
    }

    public static class BarcodeParser {
        public static class BarcodeFormatException extends Exception {
            public BarcodeFormatException(String message) {
                super(message);
            }
        }

        /**
         * Reads "$BARD,a,b,length,data" from start and returns the index after its data, which is
         * exactly length characters long.
         */
        public static int end(String data, int start) throws BarcodeFormatException {
            int pos = start;
            for (int i = 0; i < 4; i++) {
                pos = data.indexOf(',', pos) + 1;
                if (pos == 0) {
                    throw new BarcodeFormatException("Barcode Format Invalid: " + data.substring(start));
                }
            }
            int comma = data.lastIndexOf(',', pos - 2);
            try {
                int end = pos + Integer.parseInt(data.substring(comma + 1, pos - 1).trim());
                if (end >= pos && end <= data.length()) {
                    return end;
                }
            } catch (NumberFormatException e) {
                // reported below
            }
            throw new BarcodeFormatException("Barcode Length Invalid: " + data.substring(start));
        }
    }

    public static List<Line> parse(String data) throws BarcodeParser.BarcodeFormatException {
        List<Line> lines = new ArrayList<>();
        Line line = new Line();
        StringBuilder text = new StringBuilder();
        int align = 0;
        int font = 1;
        boolean invert = false;
        int i = 0;
        while (i < data.length()) {
            char c = data.charAt(i);
            char next = i + 1 < data.length() ? data.charAt(i + 1) : 0;
            Item item = new Item();
            if (c == '\n') {
                add(line, text, align, font, invert);
                line.font = font;
                lines.add(line);
                line = new Line();
                invert = false;
                i++;
            } else if (c == '\\' && "LCR".indexOf(next) >= 0) {
                add(line, text, align, font, invert);
                align = "LCR".indexOf(next);
                i += 2;
            } else if (c == '\\' && "123".indexOf(next) >= 0) {
                add(line, text, align, font, invert);
                font = next - '1';
                i += 2;
            } else if (c == '\\' && next == 'I') {
                add(line, text, align, font, invert);
                invert = true;
                i += 2;
            } else if (c == '\\' && data.startsWith("$BARD,", i + 1)) {
                add(line, text, align, font, invert);
                int end = BarcodeParser.end(data, i + 1);
                item.barcode = data.substring(i + 1, end);
                line.items.add(style(item, align, font, invert));
                i = end;
            } else if (c == '\\' && next == '$' && field(data, i + 2) != null) {
                add(line, text, align, font, invert);
                item.field = field(data, i + 2);
                line.items.add(style(item, align, font, invert));
                i += 2 + item.field.length();
            } else {
                text.append(c);
                i++;
            }
        }
        add(line, text, align, font, invert);
        if (!line.items.isEmpty()) {
            line.font = font;
            lines.add(line);
        }
        return lines;
    }

    static String field(String data, int start) {
        for (String name : FIELDS) {
            if (data.startsWith(name, start)) {
                return name;
            }
        }
        return null;
    }

    static Item style(Item item, int align, int font, boolean invert) {
        item.align = align;
        item.font = font;
        item.invert = invert;
        return item;
    }

    static void add(Line line, StringBuilder text, int align, int font, boolean invert) {
        if (text.length() > 0) {
            Item item = new Item();
            item.text = text.toString();
            line.items.add(style(item, align, font, invert));
            text.setLength(0);
        }
    }

    /** A piece laid out on the paper: text or an image, with its size in dots. */
    static class Run {
        String text;
        Bitmap image;
        Item item;
        float width;
        int height;
    }

    public static Bitmap convertPrintDataToBitmap(Context context, List<Line> lines, int width,
            Typeface typeface) throws PrintDataException, BarcodeParser.BarcodeFormatException {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTypeface(typeface != null ? typeface : Typeface.MONOSPACE);
        List<List<Run>> rows = new ArrayList<>();
        for (Line line : lines) {
            List<List<Run>> parts = new ArrayList<>();
            float total = 0;
            for (int align = 0; align < 3; align++) {
                List<Run> part = new ArrayList<>();
                for (Item item : line.items) {
                    if (item.align == align) {
                        Run run = run(context, item, width, paint);
                        total += run.width;
                        part.add(run);
                    }
                }
                parts.add(part);
            }
            if (parts.get(0).isEmpty() && parts.get(1).isEmpty() && parts.get(2).isEmpty()) {
                Run blank = new Run();
                blank.height = lineHeight(FONT_SIZES[line.font]);
                blank.item = new Item();
                List<Run> row = new ArrayList<>();
                row.add(blank);
                rows.add(row);
            } else if (total <= width) {
                List<Run> row = new ArrayList<>();
                for (List<Run> part : parts) {
                    row.addAll(part);
                }
                rows.add(row);
            } else {
                for (List<Run> part : parts) {
                    wrap(part, width, paint, rows);
                }
            }
        }
        int height = 0;
        for (List<Run> row : rows) {
            height += rowHeight(row);
        }
        if (height == 0) {
            throw new PrintDataException("Print Data Empty");
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        int top = 0;
        for (List<Run> row : rows) {
            int rowHeight = rowHeight(row);
            float[] x = new float[3];
            for (Run run : row) {
                x[run.item.align] += run.width;
            }
            x[1] = (width - x[1]) / 2;
            x[2] = width - x[2];
            x[0] = 0;
            for (Run run : row) {
                float left = x[run.item.align];
                draw(canvas, paint, run, left, top, rowHeight);
                x[run.item.align] = left + run.width;
            }
            top += rowHeight;
        }
        return bitmap;
    }

    static Run run(Context context, Item item, int width, Paint paint)
            throws PrintDataException {
        Run run = new Run();
        run.item = item;
        if (item.barcode != null) {
            Bitmap image = PrintBarcode.createBarcode(item.barcode, width).getBitmap();
            if (image.getWidth() > width) {
                image = Bitmap.createScaledBitmap(image, width,
                        Math.max(1, image.getHeight() * width / image.getWidth()), false);
            }
            run.image = image;
            run.width = image.getWidth();
            run.height = image.getHeight();
            return run;
        }
        run.text = item.text != null ? item.text : fieldText(context, item.field);
        paint.setTextSize(FONT_SIZES[item.font]);
        run.width = paint.measureText(run.text);
        run.height = lineHeight(FONT_SIZES[item.font]);
        return run;
    }

    static String fieldText(Context context, String field) {
        switch (field) {
            case "Date":
                return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
            case "Time":
                return new SimpleDateFormat("HH:mm:ss", Locale.US).format(new Date());
            case "SN#":
                return DeviceModel.getSN(context);
            default:
                return "";
        }
    }

    /**
     * Lays one part out on rows of its own, breaking text that runs past the paper's edge.
     */
    static void wrap(List<Run> part, int width, Paint paint, List<List<Run>> rows) {
        List<Run> row = new ArrayList<>();
        float used = 0;
        for (Run run : part) {
            while (used + run.width > width && run.text != null && run.text.length() > 1) {
                paint.setTextSize(FONT_SIZES[run.item.font]);
                int fit = paint.breakText(run.text, true, width - used, null);
                if (fit == 0 && used == 0) {
                    fit = 1;
                }
                if (fit > 0) {
                    Run head = new Run();
                    head.item = run.item;
                    head.text = run.text.substring(0, fit);
                    head.width = paint.measureText(head.text);
                    head.height = run.height;
                    row.add(head);
                    run.text = run.text.substring(fit);
                    run.width = paint.measureText(run.text);
                }
                rows.add(row);
                row = new ArrayList<>();
                used = 0;
            }
            if (used > 0 && used + run.width > width) {
                rows.add(row);
                row = new ArrayList<>();
                used = 0;
            }
            row.add(run);
            used += run.width;
        }
        if (!row.isEmpty()) {
            rows.add(row);
        }
    }

    static int lineHeight(float size) {
        return (int) Math.ceil(size * 1.25f);
    }

    static int rowHeight(List<Run> row) {
        int height = 0;
        for (Run run : row) {
            height = Math.max(height, run.height);
        }
        return height;
    }

    static void draw(Canvas canvas, Paint paint, Run run, float left, int top, int rowHeight) {
        if (run.image != null) {
            canvas.drawBitmap(run.image, left, top + rowHeight - run.height, null);
            return;
        }
        if (run.text == null) {
            return;
        }
        float size = FONT_SIZES[run.item.font];
        paint.setTextSize(size);
        if (run.item.invert) {
            paint.setColor(Color.BLACK);
            canvas.drawRect(left, top + rowHeight - run.height, left + run.width, top + rowHeight, paint);
        }
        paint.setColor(run.item.invert ? Color.WHITE : Color.BLACK);
        canvas.drawText(run.text, left, top + rowHeight - (run.height - size), paint);
    }
}
