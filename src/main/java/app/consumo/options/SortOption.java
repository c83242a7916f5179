package app.consumo.options;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Sort order over a named column.
 *
 * @property column Name of the column used for ordering.
 * @property ascending `true` for ascending order, `false` for descending.
 */
public enum SortOption {
    /**
     * Each column name is shared by an ascending and a descending constant, so a sort direction is
     * changed by picking the other constant of the pair.
     */
    DATE_ASC("time", true),
    DATE_DESC("time", false),
    DURATION_ASC("callDuration", true),
    DURATION_DESC("callDuration", false);

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String column;
    private final boolean ascending;

    /**
     * Stores both values as given; nothing checks the column name.
     */
    SortOption(String column, boolean ascending) {
        this.column = column;
        this.ascending = ascending;
    }

    public final String getColumn() {
        return column;
    }

    public final boolean getAscending() {
        return ascending;
    }
}
