package colors;

/**
 * Colour arithmetic on packed ARGB ints.
 */
public final class ColorUtils {

    private ColorUtils() {
    }

    /**
     * The colour with its alpha replaced by alpha (0..1): withAlpha(0xFF336699, 0.5f) gives
     * 0x80336699.
     */
    public static int withAlpha(int color, float alpha) {
        int a = Math.round(Math.max(0f, Math.min(1f, alpha)) * 255);
        return (color & 0x00FFFFFF) | (a << 24);
    }
}
