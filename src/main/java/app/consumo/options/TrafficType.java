package app.consumo.options;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Traffic type with its numeric code.
 *
 * @property code Numeric code:
 *   `1` = voz,
 *   `2` = SMS,
 *   `3` = datos.
 */
public enum TrafficType {
    /**
     * Codes come from the constructor argument, not the ordinal, so reordering these constants
     * keeps every code.
     */
    VOICE(1),
    SMS(2),
    DATA(3);

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
    private final int code;

    TrafficType(int code) {
        this.code = code;
    }

    public final int getCode() {
        return code;
    }
}
