/*
 * Scans the text with one regex and rebuilds it in a SpannableStringBuilder, copying the plain
 * runs between matches and appending each marked run with a bold, italic or strikethrough span
 * over it.
 */
package formatting;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Message text markup: *bold*, _italic_ and ~struck~ spans within one line. With keepMarkers false
 * the marker characters are removed from the result.
 */
public final class TextFormatter {
    /**
     * Marker, content that starts and ends with a non-space and has no newline, then the same
     * marker. Lazy, so the closest closing marker ends the match. "* x*" does not match; in
     * "*_x_*" only the bold match is made.
     */
    private static final Pattern MARKUP = Pattern.compile("([*_~])(?=\\S)([^\\n]*?\\S)\\1");

    private TextFormatter() {
    }

    public static CharSequence format(String text, boolean keepMarkers) {
        if (text == null) {
            // Null input gives an empty result rather than an exception.
            return "";
        }
        SpannableStringBuilder builder = new SpannableStringBuilder();
        Matcher matcher = MARKUP.matcher(text);
        int last = 0;
        while (matcher.find()) {
            builder.append(text, last, matcher.start());
            int start = builder.length();
            builder.append(keepMarkers ? matcher.group() : matcher.group(2));
            Object span;
            switch (matcher.group(1)) {
                case "*":
                    span = new StyleSpan(Typeface.BOLD);
                    break;
                case "_":
                    span = new StyleSpan(Typeface.ITALIC);
                    break;
                default:
                    span = new StrikethroughSpan();
                    break;
            }
            // The span covers only the run just appended, e.g. "a *b c* d" becomes "a " + bold "b
            // c" + " d".
            builder.setSpan(span, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            last = matcher.end();
        }
        // Copies the text after the last match, or all of it when nothing matched.
        builder.append(text, last, text.length());
        return builder;
    }
}
