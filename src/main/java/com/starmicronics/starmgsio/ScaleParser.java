package com.starmicronics.starmgsio;

import java.util.ArrayList;
import java.util.List;

/**
 * Abstract implementation of interface {@link ScaleDataParser} that all family-specific
 * implementations of that interface should extend.
 */
abstract class ScaleParser implements ScaleDataParser {

    /**
     * The list of scale data retrieved at the end of each call to feed()
     */
    protected List<ScaleData> scaleDataList = new ArrayList<>();

    /**
     * Unused data that was passed to feed() which may be useful in the future. Set by each call to feed().
     */
    protected byte[] remainder = new byte[] {};

    /**
     * Abstract method to try parsing scale data at the given offset of the given data. The
     * implementation must determine what is required to succeed or fail.
     *
     * @param data Raw data received from the scale.
     * @param startOffset Offset of the data at which to try parsing.
     * @return A ScaleData instance if sufficient data exists and the data form a valid scale data
     *     frame of the family-specific implementation. Or null if unable to parse one frame from
     *     the offset.
     */
    protected abstract ScaleData parseAt(byte[] data, int startOffset);

    /**
     * @return The minimum number of bytes necessary to announce a data frame found.
     */
    abstract int minLength();

    /**
     * @return The number of bytes by which to move the start of search when a data frame is found.
     */
    abstract int frameLength();

    /**
     * Generic parsing function to get the value field of the received string. May be reused by
     * multiple implementations as some families have similar formatting.
     *
     * @param valueString The ASCII string representing the numeric value of a measurement.
     * @return The numeric value represented within this class.
     */
    protected ParsedValue parseValue(String valueString) {
        // When no value is set, build() yields a ParsedValue with null fields. That is the failure
        // result below.
        ParsedValue.Builder parsedValueBuilder = new ParsedValue.Builder();

        // Convert the parsed string value into decimal number.
        double floatVal;

        // First check if the string indicates a negative value, then strip special characters.
        boolean isNegative = valueString.contains("-");
        // A '-' anywhere counts as negative. For example, " - 12.50" becomes "12.50" and then
        // -12.5.
        valueString = valueString.replace("+", "").replace("-", "").replace(" ", "");

        // determine the number of decimal places based on
        // whether the value contains a period to denote radix.
        int decimalPoints;
        if (valueString.contains(".")) {
            // Counts the digits after the first '.', so "012.50" gives 2. The trailing zero is
            // kept here even though the double loses it.
            decimalPoints = valueString.substring(valueString.indexOf(".")+1).length();
        }
        else {
            decimalPoints = 0;
        }

        // Parse the numeric value.
        try {
            // Throws for text such as "" left after stripping, or for a second '.' as in "1.2.3".
            // Both lead to the empty result.
            floatVal = Double.parseDouble(valueString);
            if (isNegative) {
                floatVal *= -1.0;
            }
        }
        catch (Exception e) {
            // if the string is not a well-formatted number string, return a value with null fields to
            // indicate an invalid parsed value.
            return parsedValueBuilder.build();
        }

        parsedValueBuilder.setValue(floatVal);
        parsedValueBuilder.setDecimalPlaces(decimalPoints);

        return parsedValueBuilder.build();
    }

    /**
     * Process the given data to identify one or more data frames. Calls the family-specific
     * implementation of the abstract method parseAt on each offset of the given data.
     * Any leftover bytes that do not form a data frame are stored as the remainder.
     *
     * @param data Raw byte stream.
     */
    @Override
    public void feed(byte[] data) {
        // reset the list of scale data entries.
        scaleDataList.clear();
        // Each feed starts fresh. Bytes kept from an earlier feed are not reused here unless the
        // caller passes them back in data.
        remainder = new byte[]{};

        // too little data, so just process it the next time.
        if (data.length < minLength()) {
            // Input shorter than minLength() becomes the remainder as-is, with no parse attempt.
            remainder = data;
            return;
        }

        int startingIndex = 0;

        // start parsing at index 0.
        while(startingIndex < data.length) {
            // try to parse even if there are too few bytes left.
            ScaleData scaleData = parseAt(data, startingIndex);

            if (scaleData != null) {
                scaleDataList.add(scaleData);
                // bytes before a matched frame can never form a frame, so they are dropped.
                remainder = new byte[]{};
                // A matched frame is skipped whole. If frameLength() exceeds the bytes left, the
                // loop simply ends.
                startingIndex += frameLength();
            }
            else {
                // if the data doesn't match a frame at the current start search location, it
                // needs to be remembered for the next feed to see if the data makes a full frame
                remainder = ByteUtils.append(remainder, data[startingIndex]);
                startingIndex += 1;
            }
        }
    }

    /**
     * If data in the byte array to a previous feed() call was not used to
     * determine a valid ScaleData object, retrieve that data with this
     * function.
     *
     * @return A byte array of unused data.
     */
    @Override
    public byte[] getRemainder() {
        return remainder;
    }

    /**
     * Return the latest found data entry or null if none were found.
     *
     * @return The latest ScaleData object that was parsed by a feed() call.
     */
    @Override
    public ScaleData getLastData() {
        // Only the most recent frame of the last feed is returned. Null when that feed found none.
        return (scaleDataList.size() == 0) ? null : scaleDataList.get(scaleDataList.size() - 1);
    }
}
