package segments;

import java.util.Locale;

/**
 * Brings a line's segment to the one spelling the screens compare against (PREPAID, POSTPAID,
 * HYBRID): trimmed, upper case, and the Spanish names the services also send mapped to them.
 * Other values (such as CONTROL) are only trimmed and upper-cased.
 */
public final class SegmentNormalizer {

    private SegmentNormalizer() {
    }

    public static String normalize(String segment) {
        if (segment == null) {
            return null;
        }
        String value = segment.trim().toUpperCase(Locale.US);
        switch (value) {
            case "PREPAGO":
                return "PREPAID";
            case "POSTPAGO":
                return "POSTPAID";
            case "HIBRIDO":
            case "HÍBRIDO":
                return "HYBRID";
            default:
                return value;
        }
    }
}
