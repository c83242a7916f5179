package report;

import java.io.Serializable;

/**
 * What a "Report" local broadcast carries (under the "Report" extra): the reported data, which
 * HttpServices' receiver logs.
 */
public class ReportPayload implements Serializable {

    private final Serializable data;

    public ReportPayload(Serializable data) {
        this.data = data;
    }

    public Serializable getData() {
        return data;
    }
}
