package launcher;

import org.robolectric.annotation.Config;
import org.robolectric.pluginapi.config.GlobalConfigProvider;

/**
 * What Android does that Robolectric does only when asked: each activity gets its own context with
 * its display (ChangePlanFragment reads activity.display). Robolectric reads that switch only as a
 * system property, which the pom sets for the tests and the start command; this provider, named in
 * META-INF/services, sets it for any Robolectric run on the test classpath before its first
 * activity, and keeps Robolectric's default configuration.
 */
public class ActivityDisplays implements GlobalConfigProvider {
    @Override
    public Config get() {
        System.setProperty("robolectric.createActivityContexts", "true");
        return new Config.Builder().build();
    }
}
