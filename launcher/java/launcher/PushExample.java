/*
 * Runs the push SDK end to end inside Robolectric as a single JUnit test; main lets it run from a
 * command line and exits with 0 or 1. The test installs the providers, starts the push API server
 * and gives the SDK that server's address. It then drives registration, token delivery, topic
 * subscription, an incoming message and a tap, in that order. Each step waits on what the server
 * has recorded for the device. waitFor pumps the SDK's asynchronous work by idling the main looper
 * between polls.
 */
package launcher;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;

import cl.wom.transformacion.appwommobile.enrolamiento.activity.SplashActivity;

import com.google.firebase.messaging.RemoteMessage;
import com.oblazo.android.Configuration;
import com.oblazo.android.Oblazo;
import com.oblazo.android.api.Client;
import com.oblazo.android.api.requests.DeviceRequest;
import com.oblazo.android.callbacks.InitCallBack;
import com.oblazo.android.callbacks.TopicsCallback;
import com.oblazo.android.commons.models.Error;
import com.oblazo.android.commons.utils.ApiUrl;
import com.oblazo.android.inapp.HiddenInAppActivity;
import com.oblazo.android.inapp.services.StatisticInAppService;
import com.oblazo.android.models.Device;
import com.oblazo.android.models.Permission;
import com.oblazo.android.models.Topic;
import com.oblazo.android.services.FirebaseMessagingService;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;

import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import stubs.backend.PushApiServer;

/**
 * The push SDK's example: an app that uses the SDK starts it with an application of
 * stubs/push-data.json against the push server's stand-in (oblazo.url), the device gets its push
 * token, subscribes a topic, gets and shows the application's in-app message, and the user taps it;
 * it prints what the SDK showed and the server answered.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@ConscryptMode(ConscryptMode.Mode.OFF) // the JDK's TLS talks to the stand-in
public class PushExample {

    /**
     * Both go into the SDK configuration; SENDER_ID also forms the sender address of the FCM
     * message built further down.
     */
    private static final String APP_KEY = "local-app-key";
    private static final String SENDER_ID = "100000000000";

    /**
     * Runs the test class through JUnit outside any IDE runner, prints each failure's stack trace
     * to stderr and turns the outcome into the exit code.
     */
    public static void main(String[] args) {
        Result result = new JUnitCore().run(PushExample.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        AndroidHost.installProviders();
        // The server must run and its URL must be in the system property before init, since the
        // SDK registers the device with that address.
        PushApiServer.start(0);
        System.setProperty(ApiUrl.PROPERTY, PushApiServer.url());
        Application app = RuntimeEnvironment.getApplication();

        // As an app that uses the SDK does, it names the activity a tapped message opens by default: its launcher
        Configuration configuration = new Configuration.Builder(APP_KEY, SENDER_ID).build();
        configuration.setDefaultActivity(SplashActivity.class.getName());
        // The run does not depend on which callback fires; only the server seeing a device,
        // checked by the waitFor below, lets it go on.
        Oblazo.init(app, configuration, new InitCallBack() {
            @Override
            public void onNewUserRegistered(Device device) {
                System.out.println("SDK: new device " + device.getDeviceId());
            }

            @Override
            public void onOblazoInitialized(Permission[] permissions, Device device) {
                System.out.println("SDK: device " + device.getDeviceId());
            }

            @Override
            public void onErrorInitialized(Error error) {
                System.out.println("SDK reported: " + error); // FCM hands no token offline; the service below gets one
            }
        });
        // Every later step reads entry 0 of devices() as this device's JSON record.
        waitFor("the device registered", () -> !PushApiServer.devices().isEmpty());
        System.out.println("Device registered: " + PushApiServer.devices().get(0).get("deviceId").getAsString());

        // Firebase hands the app a push token through the SDK's messaging service
        FirebaseMessagingService messaging = Robolectric.buildService(FirebaseMessagingService.class).create().get();
        // Handing the token straight to the SDK's messaging service replaces FCM's delivery. The
        // wait after it holds until the device record has a pushToken field.
        messaging.onNewToken("example-push-token");
        waitFor("the push token on the server", () -> PushApiServer.devices().get(0).has("pushToken"));
        System.out.println("Push token: " + PushApiServer.devices().get(0).get("pushToken").getAsString());

        DeviceRequest topics = new DeviceRequest(app);
        topics.setTopics(new String[]{"ofertas"});
        // The callback may run on another thread, so the answer passes through an AtomicReference.
        // Null means no answer yet, and either outcome ends the wait.
        AtomicReference<String> topicsAnswer = new AtomicReference<>();
        Client.postDeviceTopics(topics, new TopicsCallback() {
            @Override
            public void onSuccess(Topic[] subscribed) {
                topicsAnswer.set("subscribed");
            }

            @Override
            public void onFail(Error error) {
                topicsAnswer.set("refused: " + error);
            }
        });
        waitFor("the topics' answer", () -> topicsAnswer.get() != null);
        System.out.println("Topics " + topicsAnswer.get() + ": " + PushApiServer.devices().get(0).get("topics"));

        // The server sends the device the application's in-app message as FCM data; the SDK shows it
        Map<String, String> message = PushApiServer.inAppMessage(PushApiServer.devices().get(0).get("deviceId").getAsString());
        // The same service instance that took the token receives the server's message. The lookup
        // below uses the message's id field as the notification id, and parseInt throws if that
        // field is missing or not a number.
        messaging.onMessageReceived(new RemoteMessage.Builder(SENDER_ID + "@fcm.googleapis.com").setData(message).build());
        int id = Integer.parseInt(message.get("id"));
        Notification shown = Shadows.shadowOf(app.getSystemService(NotificationManager.class)).getNotification(id);
        System.out.println("In-app message shown: " + shown.extras.getCharSequence(Notification.EXTRA_TITLE)
                + ": " + shown.extras.getCharSequence(Notification.EXTRA_TEXT) + " [" + shown.actions[0].title + "]");
        // The PendingIntent's saved intent carries the intent to open in the
        // StatisticService.EXTRA_INTENT_ACTION extra; its component is the activity that the
        // default action opens.
        System.out.println("Its default action opens: " + Shadows.shadowOf(shown.contentIntent).getSavedIntent()
                .getParcelableExtra("StatisticService.EXTRA_INTENT_ACTION", Intent.class).getComponent().getClassName());

        // The user taps it: the SDK counts the tap on its server
        Intent tap = new Intent(app, HiddenInAppActivity.class)
                .putExtra(StatisticInAppService.EXTRA_INAPP_ID, id)
                .putExtra(StatisticInAppService.EXTRA_CLICKED_BUTTON, "accept");
        // Starting the hidden activity with the message id and the accept button plays the user's
        // tap. The activity hands the statistic to a service, and Robolectric only records that
        // start. So the recorded intent is taken from the application, and the service is created
        // and started by hand.
        Robolectric.buildActivity(HiddenInAppActivity.class, tap).setup();
        Intent statistics = Shadows.shadowOf(app).getNextStartedService();
        Robolectric.buildService(StatisticInAppService.class, statistics).create().startCommand(0, 1);
        // The check matches the quoted word inApp anywhere in the device's JSON text, whether as a
        // key or as a value.
        waitFor("the in-app message's tap on the server", () -> PushApiServer.devices().get(0).toString().contains("\"inApp\""));
        System.out.println("Events on the server: " + PushApiServer.devices().get(0).get("events"));
        PushApiServer.stop();
    }

    /**
     * Checks done, and while it is false idles the main looper and sleeps 20 ms; after 30 seconds
     * it throws an IllegalStateException naming what. For example, a condition that turns true on
     * the third check returns after two sleeps, about 40 ms.
     */
    private static void waitFor(String what, BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 30_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new IllegalStateException("timed out waiting for " + what);
            }
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }
}
