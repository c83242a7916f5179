/*
 * Creates the application's manifest content providers inside a Robolectric run. installProviders
 * reads the package's provider list and orders a copy of it. It then loads each provider class by
 * name and creates it through Robolectric's content-provider controller, passing it its
 * ProviderInfo.
 */
package launcher;

import android.app.Application;
import android.content.ContentProvider;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Comparator;

/**
 * What Android does for an app process that Robolectric leaves out: it creates the manifest's
 * content providers (Firebase's start-up among them), highest initOrder first.
 */
public final class AndroidHost {
    private AndroidHost() {
    }

    public static void installProviders() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo info = app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS);
        // PackageInfo.providers is null when the manifest declares no providers; nothing is
        // created then.
        if (info.providers == null) {
            return;
        }
        // The sort works on a clone, so the PackageInfo's own array keeps its order. reversed()
        // makes the order descending, so a provider with initOrder 100 is created before one with
        // 0.
        ProviderInfo[] providers = info.providers.clone();
        Arrays.sort(providers, Comparator.comparingInt((ProviderInfo p) -> p.initOrder).reversed());
        for (ProviderInfo provider : providers) {
            Class<? extends ContentProvider> type =
                    Class.forName(provider.name).asSubclass(ContentProvider.class);
            Robolectric.buildContentProvider(type).create(provider);
        }
    }
}
