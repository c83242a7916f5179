package report;

import java.io.Serializable;

/**
 * The payload of a local "Report" broadcast, carried under its "Report" extra.
 */
public class ReportPayload implements Serializable {

    private final Object data;

    public ReportPayload(Object data) {
        this.data = data;
    }

    public Object getData() {
        return data;
    }
}
