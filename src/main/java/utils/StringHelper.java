/*
 * Appends to the caller's builder without clearing it, so the result includes any text already
 * there. An empty builder with 7 and ".jpg" gives "7.jpg".
 */
package utils;

/**
 * Appends a number and a suffix to the given builder and returns the text.
 */
public final class StringHelper {
    public static String padNumber(StringBuilder sb, int number, String suffix) {
        sb.append(number);
        sb.append(suffix);
        return sb.toString();
    }
}
