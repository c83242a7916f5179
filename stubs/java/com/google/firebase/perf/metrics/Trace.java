// Stand-in for Firebase Performance Monitoring, which the Maven registry does not serve.
package com.google.firebase.perf.metrics;

/** A named timing; this stand-in records nothing. */
public class Trace {

    public void start() {
    }

    public void stop() {
    }
}
