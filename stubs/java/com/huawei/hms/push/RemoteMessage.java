// Stand-in for Huawei Mobile Services push (not served by the Maven registry): a received
// message with its sender, recipient and data payload (a JSON object's text).
package com.huawei.hms.push;

public class RemoteMessage {

    private final String from;
    private final String to;
    private final String data;

    public RemoteMessage(String from, String to, String data) {
        this.from = from;
        this.to = to;
        this.data = data;
    }

    public String getFrom() {
        return from;
    }

    public String getTo() {
        return to;
    }

    public String getData() {
        return data;
    }
}
