/*
 * Shows a YouTube offer screen in one of two variants, chosen by the "tipo_youtube" intent extra.
 * onCreate loads the fonts and the extra, then setUpViews runs three steps in a fixed order: it
 * looks up the views, fills texts and click handlers for the chosen variant, then applies fonts
 * over the texts just set. Offer data comes from the Firebase cache parse and is read only when
 * the primary button is tapped. The secondary button opens the public YouTube or YouTube Music
 * home page.
 */
package cl.wom.transformacion.appwommobile.tienda.fenvoza.activity;

import app.analytics.MarcasUtil;
import app.analytics.ServiceEventNames;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.resources4.ResourceIds;
import resources.StringRes;
import app.resources4.ViewIds;

import cl.wom.transformacion.appwommobile.tienda.fenvoza.model.firebase.FenvoZaOfertas;
import cl.wom.transformacion.helpers.FirebaseCacheParser;
import cl.wom.transformacion.helpers.WomUtil;

public class YoutubeActivity extends FragmentActivity {

    private String youtubeType;
    private ImageView backButton;
    private TextView titleText;
    private TextView subtitleText;
    private TextView footerText;
    private TextView benefitOneText;
    private TextView benefitTwoText;
    private TextView benefitThreeText;
    private TextView benefitFourText;
    private TextView benefitFiveText;
    private TextView benefitSixText;
    private Button primaryButton;
    private Button secondaryButton;
    private Typeface regularFont;
    private Typeface boldFont;

    /**
     * Parses the cached Firebase offers once and captures them in the primary button lambda, so a
     * tap uses the offers as they were when the screen was built.
     */
    private void bindContent() {
        backButton.setOnClickListener(this::onBackClicked);
        FenvoZaOfertas ofertas = (FenvoZaOfertas) FirebaseCacheParser.parseFirebaseCache(this, "CACHE_FB_CARRIER_BILLING_OFERTAS");
        // A missing extra falls back to the premium variant, so the screen is never left without a
        // type to match.
        if (youtubeType == null) youtubeType = "youtube_premium";

        // Matching ignores case, so "YOUTUBE_PREMIUM" also selects this branch; a value that
        // matches neither branch leaves the layout's default texts and no handlers on either
        // button.
        if (youtubeType.equalsIgnoreCase("youtube_premium")) {
            titleText.setText(StringRes.youtubePremiumTitle);
            subtitleText.setText(StringRes.youtubePremiumSubtitle);
            benefitOneText.setText(StringRes.youtubePremiumBenefitOne);
            benefitTwoText.setText(StringRes.youtubePremiumBenefitTwo);
            benefitThreeText.setText(StringRes.youtubePremiumBenefitThree);
            benefitFourText.setText(StringRes.youtubePremiumBenefitFour);
            benefitFiveText.setText(StringRes.youtubePremiumBenefitFive);
            // Premium sets only five benefits, so the extra benefit row is hidden; the music
            // branch keeps it and fills the sixth benefit instead.
            findViewById(ResourceIds.musicExtraBenefitLayout).setVisibility(View.GONE);
            primaryButton.setOnClickListener(v -> onPremiumClicked(ofertas, v));
            secondaryButton.setOnClickListener(this::openYoutubeHome);
            // The analytics event fires on each screen build, after the views for this variant are
            // filled.
            MarcasUtil.sendEvent(ServiceEventNames.youtubePremiumEvent, this, false);
        } else if (youtubeType.equalsIgnoreCase("youtube_music")) {
            titleText.setText(StringRes.youtubeMusicTitle);
            subtitleText.setText(StringRes.youtubeMusicSubtitle);
            benefitOneText.setText(StringRes.youtubeMusicBenefitOne);
            benefitTwoText.setText(StringRes.youtubeMusicBenefitTwo);
            benefitThreeText.setText(StringRes.youtubeMusicBenefitThree);
            benefitFourText.setText(StringRes.youtubeMusicBenefitFour);
            benefitFiveText.setText(StringRes.youtubeMusicBenefitFive);
            benefitSixText.setText(StringRes.youtubeMusicBenefitSix);
            primaryButton.setOnClickListener(v -> onMusicClicked(ofertas, v));
            secondaryButton.setOnClickListener(this::openYoutubeMusicHome);
            MarcasUtil.sendEvent(ServiceEventNames.youtubeMusicEvent, this, false);
        }
    }

    private void findViews() {
        backButton = findViewById(ResourceIds.backButton);
        titleText = findViewById(ResourceIds.titleText);
        subtitleText = findViewById(ResourceIds.subtitleText);
        benefitOneText = findViewById(ResourceIds.benefitOneText);
        benefitTwoText = findViewById(ResourceIds.benefitTwoText);
        benefitThreeText = findViewById(ResourceIds.benefitThreeText);
        benefitFourText = findViewById(ResourceIds.benefitFourText);
        benefitFiveText = findViewById(ResourceIds.benefitFiveText);
        benefitSixText = findViewById(ResourceIds.benefitSixText);
        footerText = findViewById(ResourceIds.footerText);
        primaryButton = findViewById(ResourceIds.primaryButton);
        secondaryButton = findViewById(ResourceIds.secondaryButton);
    }

    /**
     * Must run after bindContent, because each benefit text is read back from its view and rebuilt
     * through WomUtil.createTypefaceSpan with the bold font and bounds 0 and 7. If it ran earlier,
     * the spans would be built from the layout's placeholder text, and bindContent would then
     * overwrite them.
     */
    private void applyFonts() {
        titleText.setTypeface(boldFont);
        subtitleText.setTypeface(regularFont);
        benefitOneText.setTypeface(regularFont);
        SpannableString benefitOneTypeface = WomUtil.createTypefaceSpan(benefitOneText.getText().toString(), boldFont, 0, 7);
        benefitOneText.setText(benefitOneTypeface);
        benefitTwoText.setTypeface(regularFont);
        SpannableString benefitTwoTypeface = WomUtil.createTypefaceSpan(benefitTwoText.getText().toString(), boldFont, 0, 7);
        benefitTwoText.setText(benefitTwoTypeface);
        benefitThreeText.setTypeface(regularFont);
        SpannableString benefitThreeTypeface = WomUtil.createTypefaceSpan(benefitThreeText.getText().toString(), boldFont, 0, 7);
        benefitThreeText.setText(benefitThreeTypeface);
        benefitFourText.setTypeface(regularFont);
        SpannableString benefitFourTypeface = WomUtil.createTypefaceSpan(benefitFourText.getText().toString(), boldFont, 0, 7);
        benefitFourText.setText(benefitFourTypeface);
        benefitFiveText.setTypeface(regularFont);
        SpannableString benefitFiveTypeface = WomUtil.createTypefaceSpan(benefitFiveText.getText().toString(), boldFont, 0, 7);
        benefitFiveText.setText(benefitFiveTypeface);
        // The sixth benefit is spanned in both variants; under premium it holds whatever text the
        // layout gives it, since its row is hidden.
        benefitSixText.setTypeface(regularFont);
        SpannableString benefitSixTypeface = WomUtil.createTypefaceSpan(benefitSixText.getText().toString(), boldFont, 0, 7);
        benefitSixText.setText(benefitSixTypeface);
        footerText.setTypeface(boldFont);
        primaryButton.setTypeface(boldFont);
        secondaryButton.setTypeface(boldFont);
    }

    /**
     * Order matters: views must be found before bindContent uses them, and fonts are applied last
     * so they wrap the final texts.
     */
    private void setUpViews() {
        findViews();
        bindContent();
        applyFonts();
    }

    private void onBackClicked(View view) {
        onBackPressed();
    }

    private void onPremiumClicked(FenvoZaOfertas ofertas, View view) {
        // The URL is read from the captured premium offer at tap time. The container view is
        // handed to WomUtil.startActivityOrShowError together with the intent.
        openVideoUrl(this, ofertas.getYoutubePremium().getVideoUrl(), findViewById(ResourceIds.youtubeContainer));
    }

    private void openYoutubeHome(View view) {
        // Any exception while building or starting the intent is logged and swallowed, so a failed
        // launch leaves this screen open and unchanged.
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("https://www.youtube.com/"));
            WomUtil.startActivityOrShowError(this, findViewById(ResourceIds.youtubeContainer), intent, this);
        } catch (Exception e) {
            Log.e("AppWomMobile", "[YoutubeActivity] levantar youtube: Error al levantar url ", e);
        }

    }

    private void onMusicClicked(FenvoZaOfertas ofertas, View view) {
        openVideoUrl(this, ofertas.getYoutubeMusic().getVideoUrl(), findViewById(ResourceIds.youtubeContainer));
    }

    private void openYoutubeMusicHome(View view) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("https://music.youtube.com"));
            WomUtil.startActivityOrShowError(this, findViewById(ResourceIds.youtubeContainer), intent, this);
        } catch (Exception e) {
            Log.e("AppWomMobile", "[YoutubeActivity] levantar youtube: Error al levantar url ", e);
        }
    }

    /**
     * Does nothing when context is null. The BROWSABLE category restricts resolution to activities
     * that accept links opened from a browser.
     */
    public static void openVideoUrl(Context context, String url, View view) {
        if (context != null) {
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            intent.addCategory("android.intent.category.BROWSABLE");
            intent.setData(Uri.parse(url));
            WomUtil.startActivityOrShowError(context, view, intent, context);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call in setUpViews.
        setContentView(ViewIds.activityYoutube);
        // Both fonts must be loaded before setUpViews, because applyFonts uses them on every text
        // view.
        regularFont = Typeface.createFromAsset(getAssets(), "fonts/CeraPro-Regular.ttf");
        boldFont = Typeface.createFromAsset(getAssets(), "fonts/CeraPro-Bold.ttf");
        // Read before setUpViews so bindContent can pick the variant; it may be null, which
        // bindContent handles.
        youtubeType = getIntent().getStringExtra("tipo_youtube");
        setUpViews();
        WomUtil.setStatusBarStyle(this, false);
    }
}
