package com.starmicronics.starmgsio;

/**
 * Stand-in for the scale maker's SDK piece (not served here): a number read from a scale and its decimal places; both null when the text was not a
 * number.
 */
class ParsedValue {
    final Double value;
    final Integer decimalPlaces;

    ParsedValue(Double value, Integer decimalPlaces) {
        this.value = value;
        this.decimalPlaces = decimalPlaces;
    }

    static class Builder {
        private Double value;
        private Integer decimalPlaces;

        Builder setValue(double value) {
            this.value = value;
            return this;
        }

        Builder setDecimalPlaces(int decimalPlaces) {
            this.decimalPlaces = decimalPlaces;
            return this;
        }

        ParsedValue build() {
            return new ParsedValue(value, decimalPlaces);
        }
    }
}
