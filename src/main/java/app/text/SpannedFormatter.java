package app.text;

import android.os.Build;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;

/**
 * Turns the HTML-marked texts the server sends (names in &lt;b&gt;, line breaks) into styled text.
 */
public final class SpannedFormatter {

    private SpannedFormatter() {
    }

    /**
     * The styled text; unless keepTrailingBreaks, without the line breaks HTML parsing leaves at
     * the end (after a closing paragraph, say).
     */
    @SuppressWarnings("deprecation")
    public static CharSequence format(String html, boolean keepTrailingBreaks) {
        Spanned spanned = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY)
                : Html.fromHtml(html);
        if (keepTrailingBreaks) {
            return spanned;
        }
        SpannableStringBuilder builder = new SpannableStringBuilder(spanned);
        int end = builder.length();
        while (end > 0 && Character.isWhitespace(builder.charAt(end - 1))) {
            end--;
        }
        return builder.delete(end, builder.length());
    }
}
