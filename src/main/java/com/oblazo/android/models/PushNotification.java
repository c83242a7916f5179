/*
 * Builds and posts an Android notification from a Push. showNotification reads an accent color and
 * icon from the app's manifest metadata and creates a builder, with a channel on Android O and
 * later or with sound, vibration and lights on older versions. It then adds title, text, icons,
 * tap and button intents, and picks a style or a custom RemoteViews layout based on whether an
 * image downloads, the push layout and the stored basic layout preference. The helpers read
 * context, log, pm, appInfo, smallIcon and largeIcon, which only showNotification assigns, so they
 * work only after it has started. GIF frames are cycled on a background thread that reposts the
 * same notification id every two seconds.
 */
package com.oblazo.android.models;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.service.notification.StatusBarNotification;
import android.view.View;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.oblazo.android.HiddenActivity;
import com.oblazo.android.R;
import com.oblazo.android.commons.models.BaseAction;
import com.oblazo.android.commons.models.ErrorCode;
import com.oblazo.android.commons.models.Layout;
import com.oblazo.android.commons.models.LayoutBasic;
import com.oblazo.android.commons.models.Push;
import com.oblazo.android.commons.models.PushAction;
import com.oblazo.android.commons.models.PushButton;
import com.oblazo.android.commons.utils.ErrorUtils;
import com.oblazo.android.commons.utils.IntentUtils;
import com.oblazo.android.commons.utils.Log;
import com.oblazo.android.commons.utils.PreferenceUtils;
import com.oblazo.android.utils.GifDecoder;
import com.oblazo.android.utils.ImageUtils;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Clase que se encarga de generar la notificación.
 */
public class PushNotification {

    /**
     * The received push that drives every text, image, intent and id used here.
     */
    private Push push;
    /**
     * Created at the start of showNotification; stays null before that, so any helper that logs
     * must not run earlier.
     */
    private Log log = null;
    private Context context;
    private ApplicationInfo appInfo;
    private PackageManager pm;
    /**
     * Shared between showNotification, the custom layout helpers and the GIF thread started by
     * startGif, which keeps changing it after the first notify.
     */
    private NotificationCompat.Builder builder;
    /**
     * Bitmap of the small icon tinted with the accent hex; drawn into the header of the custom
     * layouts when not null.
     */
    private Bitmap smallIcon = null;
    /**
     * Downloaded from the push icon URL and stays null when there is no URL or the download fails;
     * custom layouts show their icon area only when it is set.
     */
    private Bitmap largeIcon = null;
    /**
     * Color resource id from the manifest metadata key oblazo.color; Bundle.getInt gives 0 for a
     * missing key, and 0 means the default color is used.
     */
    private int colorManifest = 0;
    /**
     * Icon resource id from the metadata key oblazo.icon; 0 selects the launcher foreground icon
     * instead.
     */
    private int iconManifest = 0;

    /**
     * Constructor de la clase.
     *
     * @param push define la notificación push recibida.
     */
    public PushNotification(Push push) {
        // Only stores the push; the context and everything derived from it are filled in later by
        // showNotification.
        this.push = push;
    }


    /**
     * Builds the channel with id "default" and high importance, used from Android O on. The
     * vibration pattern waits 100 ms and then vibrates for 300 ms. Because the id never changes,
     * every push shares this one channel, and registering it again does not change the importance
     * or vibration of a channel that already exists.
     */
    @TargetApi(Build.VERSION_CODES.O)
    protected NotificationChannel createChannel() {
        int importance = NotificationManager.IMPORTANCE_HIGH;
        NotificationChannel channel = new NotificationChannel("default", "default", importance);
        channel.enableLights(true);
        channel.setLightColor(Color.WHITE);
        channel.enableVibration(true);
        channel.setShowBadge(true);
        channel.setVibrationPattern(new long[]{100, 300});
        channel.setImportance(importance);
        return channel;
    }

    /**
     * Sets a collapsed custom view with a header (tinted small icon, app label in the accent
     * color, time), a down arrow, the title, the body and the optional large icon. The same view
     * is used for the heads-up display. A malformed hex makes Color.parseColor throw; the error is
     * logged and the builder keeps whatever view it had before.
     */
    protected void customBasic(NotificationCompat.Builder builder, String hex) {
        try {
            RemoteViews contentView = new RemoteViews(context.getPackageName(), R.layout.notification_custom_base);
            if (smallIcon != null) {
                contentView.setImageViewBitmap(R.id.small_icon, smallIcon);
            }
            contentView.setTextViewText(R.id.app_name, pm.getApplicationLabel(appInfo));
            contentView.setTextColor(R.id.app_name, Color.parseColor(hex));
            // Above API 23, RemoteViews calls setShowRelativeTime and setTime on the time view by
            // reflection, so R.id.time must be a view type that has those methods. On 23 and
            // below, a plain clock string such as 14:05 goes into sendMoment.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                contentView.setBoolean(R.id.time, "setShowRelativeTime", true);
                contentView.setLong(R.id.time, "setTime", System.currentTimeMillis());
            } else {
                @SuppressLint("SimpleDateFormat") DateFormat format = new SimpleDateFormat("HH:mm");
                String hora = format.format(new Date());
                contentView.setTextViewText(R.id.sendMoment, hora);
            }
            // The up arrow is tinted with the accent hex and turned 180 degrees, so the collapsed
            // view shows it pointing down. setImageComposition uses the same arrow without turning
            // it.
            Bitmap icArrow = ImageUtils.tintBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_arrow_up), hex);
            Matrix matrix = new Matrix();
            matrix.postRotate(180);
            Bitmap rotate = Bitmap.createBitmap(icArrow, 0, 0, icArrow.getWidth(), icArrow.getHeight(), matrix, true);
            if (rotate != null) {
                contentView.setImageViewBitmap(R.id.arrow, rotate);
            }
            contentView.setTextViewText(R.id.title, push.getTitle());
            contentView.setTextViewText(R.id.body, push.getBody());
            // The icon container is made visible only when a large icon was downloaded.
            if (largeIcon != null) {
                contentView.setImageViewBitmap(R.id.large_icon, largeIcon);
                contentView.setViewVisibility(R.id.icon_content, View.VISIBLE);
            }
            // Setting both the content and the heads-up view makes the floating banner look the
            // same as the shade entry.
            builder.setCustomContentView(contentView);
            builder.setCustomHeadsUpContentView(contentView);
        } catch (Exception ex) {
            log.e(ErrorUtils.INSTANCE.pushError(ErrorCode.PUSH_RECEPTION_ERROR.getErrorId(), ex.getLocalizedMessage()));
            log.writeLog();
        }
    }

    /**
     * Replaces the collapsed and heads-up views with a layout that holds only the image, with no
     * header or text.
     */
    protected void customFullWidth(NotificationCompat.Builder builder, Bitmap image) {
        try {
            RemoteViews contentView = new RemoteViews(context.getPackageName(), R.layout.notification_custom_full_width);
            if (image != null) {
                contentView.setImageViewBitmap(R.id.image, image);
            }
            builder.setCustomContentView(contentView);
            builder.setCustomHeadsUpContentView(contentView);
        } catch (Exception ex) {
            log.e(ErrorUtils.INSTANCE.pushError(ErrorCode.PUSH_RECEPTION_ERROR.getErrorId(), ex.getLocalizedMessage()));
            log.writeLog();
        }
    }

    /**
     * Same header, arrow, title and body as customBasic, but the image is placed in the layout and
     * the large icon is not.
     */
    protected void customHalfWidth(NotificationCompat.Builder builder, String hex, Bitmap image) {
        try {
            RemoteViews contentView = new RemoteViews(context.getPackageName(), R.layout.notification_custom_half_width);
            if (smallIcon != null) {
                contentView.setImageViewBitmap(R.id.small_icon, smallIcon);
            }
            contentView.setTextViewText(R.id.app_name, pm.getApplicationLabel(appInfo));
            contentView.setTextColor(R.id.app_name, Color.parseColor(hex));
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                contentView.setBoolean(R.id.time, "setShowRelativeTime", true);
                contentView.setLong(R.id.time, "setTime", System.currentTimeMillis());
            } else {
                @SuppressLint("SimpleDateFormat") DateFormat format = new SimpleDateFormat("HH:mm");
                String hora = format.format(new Date());
                contentView.setTextViewText(R.id.sendMoment, hora);
            }
            Bitmap icArrow = ImageUtils.tintBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_arrow_up), hex);
            Matrix matrix = new Matrix();
            matrix.postRotate(180);
            Bitmap rotate = Bitmap.createBitmap(icArrow, 0, 0, icArrow.getWidth(), icArrow.getHeight(), matrix, true);
            if (rotate != null) {
                contentView.setImageViewBitmap(R.id.arrow, rotate);
            }
            contentView.setTextViewText(R.id.title, push.getTitle());
            contentView.setTextViewText(R.id.body, push.getBody());
            if (image != null) {
                contentView.setImageViewBitmap(R.id.image, image);
            }
            builder.setCustomContentView(contentView);
            builder.setCustomHeadsUpContentView(contentView);
        } catch (Exception ex) {
            log.e(ErrorUtils.INSTANCE.pushError(ErrorCode.PUSH_RECEPTION_ERROR.getErrorId(), ex.getLocalizedMessage()));
            log.writeLog();
        }
    }

    /**
     * Downloads a GIF through the Firebase Performance stream wrapper and splits it into one
     * bitmap per frame. If the stream cannot be opened, the error is logged and an empty array is
     * returned. If decoding throws before the array is allocated, null is returned; if it throws
     * inside the loop, the later slots stay null.
     */
    protected Bitmap[] decodeGif(String url) {
        Bitmap[] bitmaps = null;
        InputStream input = null;
        try {
            input = FirebasePerfUrlConnection.openStream(new URL(url));
        } catch (IOException ex) {
            log.e(ErrorUtils.INSTANCE.pushError(ErrorCode.PUSH_RECEPTION_ERROR.getErrorId(), ex.getLocalizedMessage()));
            log.writeLog();
        }
        try {
            if (input != null) {
                GifDecoder decoder = new GifDecoder();
                decoder.read(input, 0);
                int frameCount = decoder.getFrameCount();
                bitmaps = new Bitmap[frameCount];
                for (int i = 0; i < frameCount; i++) {
                    // Each loop step advances the decoder before taking its frame, so the array
                    // holds the frames in playback order.
                    decoder.advance();
                    bitmaps[i] = Bitmap.createBitmap(decoder.getNextFrame());
                }
            } else {
                bitmaps = new Bitmap[0];
            }
        } catch (Exception ex) {
            log.e(ErrorUtils.INSTANCE.pushError(ErrorCode.PUSH_RECEPTION_ERROR.getErrorId(), ex.getLocalizedMessage()));
            log.writeLog();
        }

        return bitmaps;
    }

    /**
     * Turns the push GIF URLs into frames. Example: a single URL such as "x.gif" is decoded frame
     * by frame, while ["a.png", "b.png"] gives two frames, each downloaded as a still image. Two
     * ".gif" URLs also go the still-image way. A null or empty array returns null, and a failed
     * download leaves a null slot.
     */
    protected Bitmap[] getGif(String[] urls) {
        Bitmap[] bitmaps = null;
        try {
            if (urls != null && urls.length > 0) {
                // Only a lone URL is checked for ".gif"; the match is a substring test, so ".gif"
                // anywhere in the URL counts.
                if (urls.length == 1 && urls[0].contains(".gif")) {
                    bitmaps = decodeGif(urls[0]);
                } else {
                    bitmaps = new Bitmap[urls.length];
                    for (int i = 0; i < urls.length; i++) {
                        bitmaps[i] = getImage(urls[i]);
                    }
                }
            }
        } catch (Exception ex) {
            log.e(ErrorUtils.INSTANCE.pushError(ErrorCode.PUSH_RECEPTION_ERROR.getErrorId(), ex.getLocalizedMessage()));
            log.writeLog();
        }
        return bitmaps;
    }

    /**
     * Downloads and decodes one image synchronously. It returns null for a null URL, a malformed
     * URL, a network failure or data BitmapFactory cannot decode. Called on the main thread,
     * Android throws NetworkOnMainThreadException, which is caught here and also gives null.
     */
    protected Bitmap getImage(String url) {
        Bitmap image = null;
        if (url != null) {
            try {
                URL imageUrl = new URL(url);
                image = BitmapFactory.decodeStream(FirebasePerfUrlConnection.openStream(imageUrl));
            } catch (Exception ex) {
                // If logging the first failure throws, that error is logged once more; an error in
                // that second attempt escapes to the caller.
                try {
                    log.e(ErrorUtils.INSTANCE.pushError(ErrorCode.PUSH_RECEPTION_ERROR.getErrorId(), ex.getLocalizedMessage()));
                    log.writeLog();
                } catch (Exception ex1) {
                    log.e(ErrorUtils.INSTANCE.pushError(ErrorCode.PUSH_RECEPTION_ERROR.getErrorId(), ex1.getLocalizedMessage()));
                    log.writeLog();
                }
            }
        }
        return image;
    }

    /**
     * Wraps the action's own intent in an intent for HiddenActivity that carries the app key, the
     * push, sending, campaign and journey ids, and which target was tapped. The clicked value is 0
     * for the body and 1 or 2 for the buttons. It returns null when the action gives no intent or
     * when anything throws.
     */
    protected PendingIntent getIntent(PushAction action, int clicked) {
        PendingIntent pendingIntent = null;
        try {
            Intent intent = action.getIntent(context);
            if (intent != null) {
                // Only APP-type actions get the whole push, serialized with toString, as an extra.
                if (action.getType() == BaseAction.Type.APP) {
                    intent.putExtra("com.oblazo.android.EXTRA_PUSH", push.toString());
                }
                Intent hiddenIntent = new Intent(context, HiddenActivity.class);
                hiddenIntent.putExtra("StatisticService.EXTRA_APP_KEY", PreferenceUtils.getAppKey(context));
                hiddenIntent.putExtra("StatisticService.EXTRA_PUSH_ID", push.getId());
                hiddenIntent.putExtra("StatisticService.EXTRA_SENDING_ID", push.getSendingId());
                hiddenIntent.putExtra("StatisticService.EXTRA_CAMPAIGN_ID", push.getCampaignId());
                hiddenIntent.putExtra("StatisticService.EXTRA_JOURNEY_STATE_ID", push.getJourneyStateId());
                hiddenIntent.putExtra("StatisticService.EXTRA_CLICKED_BUTTON", clicked);
                // The real destination travels as a Parcelable extra, so HiddenActivity receives
                // it together with the statistics extras.
                hiddenIntent.putExtra("StatisticService.EXTRA_INTENT_ACTION", intent);
                if (action.getTopics() != null && action.getTopics().length > 0) {
                    hiddenIntent.putExtra("StatisticService.EXTRA_ACTION_TOPICS", action.topicsToString());
                }
                TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
                // Also adds any parent activities declared for HiddenActivity, so back navigation
                // follows that declared parent stack.
                stackBuilder.addNextIntentWithParentStack(hiddenIntent);
                if (action.isDestroy()) {
                    // The request code id*10+clicked keeps each tap target apart. Example: push 7
                    // gives 70 for the body, 71 for button 1 and 72 for button 2, so
                    // FLAG_UPDATE_CURRENT replaces only the matching earlier PendingIntent.
                    pendingIntent = stackBuilder.getPendingIntent(push.getId() * 10 + clicked, IntentUtils.getPendingIntentFlags(PendingIntent.FLAG_UPDATE_CURRENT));
                } else {
                    // When the action is not marked destroy, the result is built from an empty
                    // Intent with request code 0 instead of the statistics stack.
                    pendingIntent = PendingIntent.getActivity(context, 0, new Intent(), IntentUtils.getPendingIntentFlags(0));
                }
            }
        } catch (Exception ex) {
            log.e(ErrorUtils.INSTANCE.pushError(ErrorCode.PUSH_RECEPTION_ERROR.getErrorId(), ex.getLocalizedMessage()));
            log.writeLog();
        }
        return pendingIntent;
    }

    /**
     * Builds the expanded view: header, up arrow, title, body, optional large icon, the image and
     * up to two in-layout buttons. It sets this view as the big content view with an empty
     * BigPictureStyle, which replaces any style set earlier.
     */
    protected void setImageComposition(NotificationCompat.Builder builder, Bitmap image, String hex) {
        try {
            RemoteViews contentView = new RemoteViews(context.getPackageName(), R.layout.notification_custom_big_content);
            if (smallIcon != null) {
                contentView.setImageViewBitmap(R.id.small_icon, smallIcon);
            }
            contentView.setTextViewText(R.id.app_name, pm.getApplicationLabel(appInfo));
            contentView.setTextColor(R.id.app_name, Color.parseColor(hex));
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                contentView.setBoolean(R.id.time, "setShowRelativeTime", true);
                contentView.setLong(R.id.time, "setTime", System.currentTimeMillis());
            } else {
                @SuppressLint("SimpleDateFormat") DateFormat format = new SimpleDateFormat("HH:mm");
                String hora = format.format(new Date());
                contentView.setTextViewText(R.id.sendMoment, hora);
            }
            Bitmap icArrow = ImageUtils.tintBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_arrow_up), hex);
            if (icArrow != null) {
                contentView.setImageViewBitmap(R.id.arrow, icArrow);
            }
            contentView.setTextViewText(R.id.title, push.getTitle());
            contentView.setTextViewText(R.id.body, push.getBody());
            if (largeIcon != null) {
                contentView.setImageViewBitmap(R.id.large_icon, largeIcon);
                contentView.setViewVisibility(R.id.icon_content, View.VISIBLE);
            }
            // Callers pass only an image that downloaded, so the image slot is always filled.
            contentView.setImageViewBitmap(R.id.image, image);
            builder.setCustomBigContentView(contentView);
            builder.setStyle(new NotificationCompat.BigPictureStyle());

            // Only the first two buttons are used. Their clicked indexes 1 and 2 match the action
            // buttons added in showNotification, so both give the same request code and
            // PendingIntent.
            if (push.getButtons() != null && push.getButtons().length > 0) {
                PushButton[] buttons = push.getButtons();
                contentView.setViewVisibility(R.id.buttons_content, View.VISIBLE);
                contentView.setViewVisibility(R.id.button1, View.VISIBLE);
                contentView.setTextViewText(R.id.text_button1, buttons[0].getLabel());
                contentView.setTextColor(R.id.text_button1, Color.parseColor(hex));
                contentView.setOnClickPendingIntent(R.id.button1, getIntent(buttons[0].getAction(), 1));
                if (buttons.length > 1) {
                    contentView.setViewVisibility(R.id.button2, View.VISIBLE);
                    contentView.setTextViewText(R.id.text_button2, buttons[1].getLabel());
                    contentView.setTextColor(R.id.text_button2, Color.parseColor(hex));
                    contentView.setOnClickPendingIntent(R.id.button2, getIntent(buttons[1].getAction(), 2));
                }
            }

        } catch (Exception ex) {
            log.e(ErrorUtils.INSTANCE.pushError(ErrorCode.PUSH_RECEPTION_ERROR.getErrorId(), ex.getLocalizedMessage()));
            log.writeLog();
        }
    }

    /**
     * Método que genera y muestra la notificación.
     *
     * @param context es el Contexto de la app.
     */
    @SuppressLint("RestrictedApi")
    public void showNotification(Context context) {
        //Seteo el contexto
        this.context = context;
        // Assigns context and log before anything else, because every helper and catch block below
        // uses them.
        this.log = new Log("[IND]PushNotification", context);

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        try {
            pm = context.getPackageManager();
            // A missing package or an app with no meta-data (null metaData makes getInt throw) is
            // logged, and the color and icon ids stay 0 so the defaults are used.
            appInfo = pm.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle bundle = appInfo.metaData;
            colorManifest = bundle.getInt("oblazo.color");
            iconManifest = bundle.getInt("oblazo.icon");
        } catch (PackageManager.NameNotFoundException | NullPointerException ex) {
            log.e(ErrorUtils.INSTANCE.pushError(ErrorCode.PUSH_RECEPTION_ERROR.getErrorId(), ex.getLocalizedMessage()));
            log.writeLog();
        }
        // Without a NotificationManager, nothing is built or shown.
        if (notificationManager != null) {
            try {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                    // Before O there are no channels, so sound, vibration and lights are set on
                    // each notification: a 300 ms vibration after 100 ms, and a green light on for
                    // 300 ms and off for 100 ms.
                    builder = new NotificationCompat.Builder(context, (String) null);
                    // define notification sound
                    Uri notification = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                    builder.setSound(notification);
                    // set vibration and color lights
                    long[] pattern = {100, 300};
                    builder.setVibrate(pattern);
                    builder.setLights(Color.GREEN, 300, 100);
                } else {
                    NotificationChannel channel = createChannel();
                    notificationManager.createNotificationChannel(channel);
                    // From O on, the channel sets sound, vibration and importance, so the builder
                    // only needs its id.
                    builder = new NotificationCompat.Builder(context, channel.getId());
                    builder.setBadgeIconType(NotificationCompat.BADGE_ICON_SMALL);
                }

                // The color resource is read as text to get the hex string that Color.parseColor
                // and tintBitmap use in the custom layouts.
                String hex = context.getResources().getString(R.color.colorNotificationDefault);
                builder.setColor(ContextCompat.getColor(context, R.color.colorNotificationDefault));
                if (colorManifest != 0) {
                    try {
                        // hex is replaced before setColor runs, so if only getColor fails, the new
                        // hex stays paired with the default builder color.
                        hex = context.getResources().getString(colorManifest);
                        builder.setColor(ContextCompat.getColor(context, colorManifest));
                    } catch (Resources.NotFoundException ex) {
                        log.e(ErrorUtils.INSTANCE.pushError(ErrorCode.PUSH_RECEPTION_ERROR.getErrorId(), ex.getLocalizedMessage()));
                        log.writeLog();
                    }
                }
                if (iconManifest != 0) {
                    // The system small icon must be a resource id, while the custom layouts need a
                    // tinted bitmap; both come from the same resource.
                    smallIcon = ImageUtils.tintBitmap(BitmapFactory.decodeResource(context.getResources(), iconManifest), hex);
                    builder.setSmallIcon(iconManifest);
                } else {
                    smallIcon = ImageUtils.tintBitmap(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher_foreground), hex);
                    builder.setSmallIcon(R.mipmap.ic_launcher_foreground);
                }
                if (push.getIcon() != null) {
                    largeIcon = getImage(push.getIcon());
                }
                if (largeIcon != null) {
                    builder.setLargeIcon(largeIcon);
                }

                builder.setContentTitle(push.getTitle());
                builder.setContentText(push.getBody());
                //generate intent when click in the notification or a action
                if (push.getAction() != null) {
                    // Auto-cancel follows the destroy flag, and a body tap intent is attached only
                    // when the action is marked destroy.
                    builder.setAutoCancel(push.getAction().isDestroy());
                    if (push.getAction().isDestroy()) {
                        builder.setContentIntent(getIntent(push.getAction(), 0));
                    }
                }
                if (push.getButtons() != null && push.getButtons().length > 0) {
                    PushButton[] buttons = push.getButtons();
                    // Up to two text-only action buttons are added (icon 0), with clicked indexes
                    // 1 and 2.
                    builder.addAction(new NotificationCompat.Action.Builder(0, buttons[0].getLabel(), getIntent(buttons[0].getAction(), 1)).build());
                    if (buttons.length > 1) {
                        builder.addAction(new NotificationCompat.Action.Builder(0, buttons[1].getLabel(), getIntent(buttons[1].getAction(), 2)).build());
                    }
                }
                Bitmap image = null;
                if (push.getImage() != null) {
                    image = getImage(push.getImage());
                }
                // Example trace with an image: a custom basic layout and a half_width push first
                // get customBasic, and then customHalfWidth overwrites both views. A non-custom
                // basic layout with no special push layout keeps the plain BigPictureStyle. A
                // custom push layout gets the BigPictureStyle replaced by setImageComposition.
                if (image != null) {
                    LayoutBasic layoutBasic = PreferenceUtils.getLayoutBasic(context);
                    if (layoutBasic == LayoutBasic.custom) {
                        customBasic(builder, hex);
                    } else {
                        NotificationCompat.BigPictureStyle bigPictureStyle = new NotificationCompat.BigPictureStyle();
                        bigPictureStyle.bigPicture(image);
                        bigPictureStyle.setSummaryText(push.getBody());
                        bigPictureStyle.bigLargeIcon(largeIcon);
                        builder.setStyle(bigPictureStyle);
                    }
                    if (push.getLayout() == Layout.half_width) {
                        customHalfWidth(builder, hex, image);
                    } else if (push.getLayout() == Layout.full_width) {
                        customFullWidth(builder, image);
                    } else if (push.getLayout() == Layout.custom || layoutBasic == LayoutBasic.custom) {
                        setImageComposition(builder, image, hex);
                    }
                } else {
                    // Without an image, BigTextStyle lets the full body expand past one line.
                    NotificationCompat.BigTextStyle style = new NotificationCompat.BigTextStyle();
                    style.bigText(push.getBody());
                    builder.setStyle(style);
                }
                // Frames are fetched even for silent pushes, but they are used only after a
                // notify.
                Bitmap[] gifMap = getGif(push.getGif());
                // Priority sets the heads-up behavior below Android O; from O on, the channel
                // importance does that.
                builder.setPriority(NotificationCompat.PRIORITY_MAX);
                if (!push.isDisposable()) {
                    // A push that is not disposable becomes ongoing and cannot be swiped away.
                    builder.setOngoing(true);
                }
                // A silent push builds everything but posts nothing, so no GIF animation starts
                // either.
                if (!push.isSilent()) {
                    //lauch notification
                    notificationManager.notify(push.getId(), builder.build());
                    // The animation runs only above API 23, and only with at least one frame.
                    if (gifMap != null && gifMap.length > 0 && Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                        startGif(notificationManager, builder, gifMap);
                    }
                }
            } catch (Exception ex) {
                log.e(ErrorUtils.INSTANCE.pushError(ErrorCode.PUSH_RECEPTION_ERROR.getErrorId(), ex.getLocalizedMessage()));
                log.writeLog();
            }
        }
    }

    /**
     * Runs a background thread that reposts the same notification id with the next frame every two
     * seconds. Sound, vibration and lights are cleared, and only-alert-once is set, so the updates
     * stay quiet.
     */
    protected void startGif(NotificationManager notificationManager, NotificationCompat.Builder builder, Bitmap[] gif) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    int t = 0;
                    int size = gif.length;
                    builder.setSound(null);
                    builder.setVibrate(new long[0]);
                    builder.setLights(0, 0, 0);
                    builder.setOnlyAlertOnce(true);
                    NotificationManager notifyManager = notificationManager;
                    // keep cycling frames while this push is the first active notification
                    while (true) {
                        StatusBarNotification[] notifications = notifyManager.getActiveNotifications();
                        if (notifications.length <= 0 || notifications[0].getId() != push.getId()) {
                            break;
                        }
                        updateImage(builder, gif[t]);
                        notifyManager.notify(push.getId(), builder.build());
                        // The index wraps around, so 3 frames play as 0, 1, 2, 0, 1 and so on.
                        t = t + 1;
                        if (t >= size) {
                            t = 0;
                        }
                        try {
                            Thread.sleep(2000);
                        } catch (InterruptedException ie) {
                            log.d("Gif -> sleep failure");
                            log.writeLog();
                        }
                    }
                } catch (Exception ex) {
                    log.e(ErrorUtils.INSTANCE.pushError(ErrorCode.PUSH_RECEPTION_ERROR.getErrorId(), ex.getLocalizedMessage()));
                    log.writeLog();
                }

            }
        }).start();
    }

    /**
     * getContentView is a restricted NotificationCompat API, which is why the lint warning is
     * suppressed.
     */
    @SuppressLint("RestrictedApi")
    protected void updateImage(NotificationCompat.Builder builder, Bitmap image) {
        try {
            // A new BigPictureStyle carries each frame into the expanded view and keeps the large
            // icon beside it.
            NotificationCompat.BigPictureStyle bigPictureStyle = new NotificationCompat.BigPictureStyle();
            bigPictureStyle.bigPicture(image);
            bigPictureStyle.bigLargeIcon(largeIcon);
            builder.setStyle(bigPictureStyle);
            RemoteViews contentView = builder.getContentView();
            // If a custom collapsed view was set, its image slot is updated too; layouts without
            // an image slot are unaffected.
            if (contentView != null) {
                contentView.setImageViewBitmap(R.id.image, image);
            }
        } catch (Exception ex) {
            log.e(ErrorUtils.INSTANCE.pushError(ErrorCode.PUSH_RECEPTION_ERROR.getErrorId(), ex.getLocalizedMessage()));
            log.writeLog();
        }
    }

}
