package launcher;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * The host's part of a start: Robolectric has created the manifest's Application; this starts the
 * launcher activity (or the activity or deep link named by the system property start.target),
 * follows each activity it starts, then prints the texts the last screen shows and writes its PNG
 * to target/screen.png. The back end's stand-in runs on 127.0.0.1 meanwhile.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartScreen {

    private static final String LAUNCHER =
            "cl.wom.transformacion.appwommobile.enrolamiento.activity.SplashActivity";

    @Test
    public void start() throws Exception {
        AndroidHost.installProviders();
        // The back end's stand-in (stubs/), and the one setting that points the app's URLs at it.
        stubs.backend.BackendServer.start(0);
        System.setProperty("backend.url", stubs.backend.BackendServer.url());
        String target = System.getProperty("start.target", "");
        Intent intent;
        if (target.contains("://")) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(target));
            intent.setClassName(RuntimeEnvironment.getApplication(), LAUNCHER);
        } else {
            intent = new Intent(Intent.ACTION_MAIN);
            intent.setClassName(RuntimeEnvironment.getApplication(), target.isEmpty() ? LAUNCHER : target);
        }
        Activity activity = follow(intent);
        List<String> texts = new ArrayList<>();
        View root = activity.getWindow().getDecorView();
        collectTexts(root, texts);
        System.out.println("Screen: " + activity.getClass().getName());
        for (String text : texts) {
            System.out.println("  " + text);
        }
        writePng(root, new File("target/screen.png"));
        System.out.println("PNG: target/screen.png");
    }

    /** Starts the intent's activity and each activity it starts in turn; returns the last one. */
    static Activity follow(Intent intent) throws Exception {
        Activity current = null;
        for (int hops = 0; intent != null && hops < 10; hops++) {
            Class<? extends Activity> type =
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            ActivityController<? extends Activity> controller =
                    Robolectric.buildActivity(type, intent).setup();
            current = controller.get();
            settle();
            intent = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (intent == null) {
                intent = Shadows.shadowOf(current).getNextStartedActivity();
            }
            if (intent != null && intent.getComponent() == null) {
                intent = null; // a browser or another app: not ours to start
            }
        }
        return current;
    }

    /** Lets the main looper run what start-up posted (delays included) for a few seconds. */
    static void settle() {
        for (int i = 0; i < 30; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    static void collectTexts(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                out.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), out);
            }
        }
    }

    static void writePng(View root, File file) throws Exception {
        int width = root.getWidth() > 0 ? root.getWidth() : 1080;
        int height = root.getHeight() > 0 ? root.getHeight() : 1920;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
