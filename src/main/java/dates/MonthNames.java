package dates;

/**
 * Month names by month number, with December at index 0 so that a month 1-12 taken modulo 12
 * indexes it (BillingHelper.getMonthName maps 12 to 0).
 */
public final class MonthNames {

    public static final String[] names = {
            "Diciembre", "Enero", "Febrero", "Marzo", "Abril", "Mayo", "Junio",
            "Julio", "Agosto", "Septiembre", "Octubre", "Noviembre"
    };

    private MonthNames() {
    }
}
