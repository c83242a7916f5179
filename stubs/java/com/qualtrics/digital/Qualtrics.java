// Stand-in for the in-app survey SDK, whose library and server can't be had. It keeps the
// custom properties the app sets, and an evaluation answers with no intercepts (no survey
// project is reachable), so nothing is ever displayed.
package com.qualtrics.digital;

import android.content.Context;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class Qualtrics {
    private static final Qualtrics INSTANCE = new Qualtrics();

    public final Properties properties = new Properties();

    public static Qualtrics instance() {
        return INSTANCE;
    }

    public void evaluateProject(IQualtricsProjectEvaluationCallback callback) {
        Map<String, TargetingResult> none = Collections.emptyMap();
        callback.run(none);
    }

    /** Shows the intercept when its project passed targeting; without a project, nothing. */
    public boolean displayIntercept(Context context, String interceptId) {
        return false;
    }

    /** The custom values the surveys' targeting and embedded data read. */
    public static class Properties {
        private final Map<String, String> strings = new HashMap<>();

        public void setString(String key, String value) {
            strings.put(key, value);
        }
    }
}
