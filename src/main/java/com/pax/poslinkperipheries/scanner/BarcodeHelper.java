package com.pax.poslinkperipheries.scanner;

/**
 * Helpers for UPC-A check digits and for conversion between the 8-digit UPC-E and 12-digit UPC-A
 * forms. Each method returns an empty string when its input is rejected.
 */
public class BarcodeHelper {

    /**
     * Reads only the first 11 characters. A shorter string throws StringIndexOutOfBoundsException,
     * and a non-digit throws NumberFormatException. Example: "03600029145" gives 14*7 + 16*9 =
     * 242, so the check digit is "2".
     */
    public static String calculateCheckDigit(String number) {
        // 7 9 7 9 7 9 7 9 7 9 7
        // 1 2 3 4 5 6 7 8 9 10 11
        // Odd position : multiply by 7 (-3 mod 10)
        // Even position: multiply by 9 (-1 mod 10)
        // so the sum modulo 10 is already the check digit
        int sum = 0;
        for (int i = 0; i < 11; i++) {
            int digit = Integer.parseInt(number.substring(i, i + 1));
            if (isOdd(i + 1)) {
                sum += digit * 7;
            } else {
                sum += digit * 9;
            }
        }
        return String.valueOf(sum % 10);
    }

    public static boolean isOdd(int n) {
        return n % 2 != 0;
    }

    /**
     * Accepts 7 or 8 characters. An 8th character, the check digit, is ignored and then
     * recomputed. Example: "01234565" expands to "01234500006" and gets check digit 5, giving
     * "012345000065".
     */
    public static String convertUPCEtoUPCA(String upce) {
        if (upce == null || upce.length() < 7 || upce.length() > 8) {
            return "";
        }

        switch (upce.charAt(0)) {
            case '0':
            case '1':
                break;
            default:
                return "";
        }

        char[] chars = new char[6];
        // Copies only the six body digits after the number system digit.
        upce.getChars(1, 7, chars, 0);
        StringBuilder stringBuilder = new StringBuilder(12);
        stringBuilder.append(upce.charAt(0));
        char lastChar = chars[5];
        // The last body digit decides where the five or four zeros are put back.
        switch (lastChar) {
            case '0':
            case '1':
            case '2':
                stringBuilder.append(chars, 0, 2);
                stringBuilder.append(lastChar);
                stringBuilder.append("0000");
                stringBuilder.append(chars, 2, 3);
                break;
            case '3':
                stringBuilder.append(chars, 0, 3);
                stringBuilder.append("00000");
                stringBuilder.append(chars, 3, 2);
                break;
            case '4':
                stringBuilder.append(chars, 0, 4);
                stringBuilder.append("00000");
                stringBuilder.append(chars[4]);
                break;
            default:
                stringBuilder.append(chars, 0, 5);
                stringBuilder.append("0000");
                stringBuilder.append(lastChar);
                break;
        }

        // A non-digit anywhere in the body makes this throw NumberFormatException.
        stringBuilder.append(calculateCheckDigit(stringBuilder.toString()));
        return stringBuilder.toString();
    }

    /**
     * The check digit is copied from the last character and is not recomputed.
     */
    public static String convertUPCAtoUPCE(String upca) {
        if (upca == null || upca.length() > 12) {
            return "";
        }
        //padding with zeros so that we will have upca with 12 digits.
        if (upca.length() < 12) {
            String pre = "000000000000";
            // Example: "12345" becomes "000000012345". An empty string becomes all zeros.
            upca = (pre + upca).substring((pre + upca).length() - 12, (pre + upca).length());
        }
        if (upca.charAt(0) != '0' && upca.charAt(0) != '1') {
            return "";
        }
        String result;
        // Logical AND of its first grouping of numbers followed by "000",
        // the second grouping of numbers followed by "0000"
        if (upca.substring(3, 6).equals("000") || upca.substring(3, 6).equals("100") || upca.substring(3, 6).equals("200")) {
            if (!upca.substring(6, 8).equals("00")) {
                return "";
            }
            result = upca.substring(1, 3) + upca.substring(8, 11) + upca.substring(3, 4);
        }
        // Logical AND of its first grouping of numbers followed by "00000"
        // and the second grouping of numbers
        else if (upca.substring(4, 6).equals("00")) {
            if (!upca.substring(6, 9).equals("000")) {
                return "";
            }
            result = upca.substring(1, 4) + upca.substring(9, 11) + "3";
        }
        // Logical AND of its first grouping of numbers followed by "00000"
        // and the second digit of the second grouping of numbers
        else if (upca.substring(5, 6).equals("0")) {
            if (!upca.substring(6, 10).equals("0000")) {
                return "";
            }
            result = upca.substring(1, 5) + upca.substring(10, 11) + "4";
        } else {
            // Returns empty when digit 10 is below 5, because the last-digit values 0 to 4 are
            // used by the earlier patterns.
            if (upca.charAt(10) < '5' || !upca.substring(6, 10).equals("0000")) {
                return "";
            }
            result = upca.substring(1, 6) + upca.substring(10, 11);
        }
        return "" + upca.charAt(0) + result + upca.charAt(upca.length() - 1);
    }
}
