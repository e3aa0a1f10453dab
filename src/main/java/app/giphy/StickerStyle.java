/*
 * Holds one fixed int resource identifier as the constant id.
 */
package app.giphy;

public final class StickerStyle {
    public static final int id = 0x7f140154;
}
