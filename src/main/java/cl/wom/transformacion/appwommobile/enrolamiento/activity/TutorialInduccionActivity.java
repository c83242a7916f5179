/*
 * Intro tutorial screen. It plays a video that resumes from a saved position, pages through
 * tutorial content in a ViewPager linked to a TabLayout, and leaves for IngresoFacilActivity when
 * the continue button is tapped. onCreate restores the position, binds the views, stores schedule
 * days through WhatsappHelpUtil for both flag values, starts VideoTutorialTask and fills the
 * pager. The position passes through onSaveInstanceState and onResume, and back presses are
 * ignored.
 */
package cl.wom.transformacion.appwommobile.enrolamiento.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.VideoView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import adapters.TutorialPagerAdapter;

import cl.wom.transformacion.helpers.FirebaseCacheParser;
import cl.wom.transformacion.helpers.WomUtil;
import cl.wom.transformacion.model.firebase.tutorial.TutorialTO;

import com.google.android.material.tabs.TabLayout;

import resources.R;

import app.faq2.WhatsappHelpUtil;

import app.video.VideoTutorialTask;

public class TutorialInduccionActivity extends FragmentActivity {

    private ViewPager viewPager;
    private VideoView videoView;
    private ConstraintLayout rootLayout;
    /**
     * Playback position of the video in milliseconds. It is 0 on first launch, comes from the
     * saved state on recreation, and is updated from the video whenever state is saved.
     */
    private int currentPosition;
    private Button continueButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Read before the views are set up so that onResume, which seeks to it, gets the restored
        // value.
        if (savedInstanceState != null)
            currentPosition = savedInstanceState.getInt("position");

        setContentView(R.layout.activity_tutorial_induccion);
        WomUtil.setStatusBarStyle(this, false);

        viewPager = findViewById(R.id.tutorialViewPager);
        videoView = findViewById(R.id.tutorialVideoView);
        rootLayout = findViewById(R.id.tutorialRootLayout);

        Typeface customFont = Typeface.createFromAsset(getAssets(), "fonts/CeraPro-Bold.ttf");

        continueButton = findViewById(R.id.continueButton);
        continueButton.setTypeface(customFont);
        continueButton.setOnClickListener(this::onContinueClick);

        WhatsappHelpUtil.storeScheduleDays(this, true);
        WhatsappHelpUtil.storeScheduleDays(this, false);

        startTutorialLoad();
    }

    @Override
    public void onBackPressed() {
        // Back navigation is disabled on this screen
    }

    private void startTutorialLoad() {
        new VideoTutorialTask(this).execute();
        populateTutorial();
    }

    private void navigateToLogin() {
        Intent intent = new Intent(this, IngresoFacilActivity.class);
        startActivity(intent);
        finish();
    }

    private void onContinueClick(View view) {
        navigateToLogin();
    }

    @Override
    protected void onResume() {
        super.onResume();
        WomUtil.logDebug("AppWomMobile", "[TutorialInduccionActivity] onResume: se activa el video");
        // seekTo before start resumes where onSaveInstanceState left off, or at 0 on first launch.
        videoView.seekTo(currentPosition);
        videoView.start();
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        WomUtil.logDebug("AppWomMobile", "[TutorialInduccionActivity] onSaveInstanceState: se guarda video en segundo plano");
        // The position is captured and the video paused here, so the saved value is the point
        // where playback stopped. Because the field is also updated, onResume continues from it
        // even when the activity is not recreated.
        currentPosition = videoView.getCurrentPosition();
        videoView.pause();
        savedInstanceState.putInt("position", currentPosition);
    }

    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        // Held per listener instance. The first scroll callback with zero offset and zero pixels
        // is passed to onPageScrollStateChanged once as an idle state, and never again after that.
        private boolean isFirstScroll = true;

        @Override
        public void onPageScrolled(int position, float positionOffset,
                                   int positionOffsetPixels) {
            if (isFirstScroll) {
                if (positionOffsetPixels == 0 && Float.compare(positionOffset, 0) == 0) {
                    onPageScrollStateChanged(ViewPager.SCROLL_STATE_IDLE);
                    isFirstScroll = false;
                }
            }
        }

        @Override
        public void onPageSelected(int position) {

        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    public VideoView getVideoView() {
        return videoView;
    }

    public void populateTutorial() {
        // The parser result is cast to TutorialTO. When nothing is cached, the button falls back
        // to the tutorial_continue string and the adapter receives null.
        TutorialTO tutorialTO = (TutorialTO) FirebaseCacheParser.parseFirebaseCache(this, "FB_TUTORIAL");
        if (tutorialTO != null)
            continueButton.setText(tutorialTO.getTextoBoton());
        else
            continueButton.setText(R.string.tutorial_continue);

        TutorialPagerAdapter adapter = new TutorialPagerAdapter(this, tutorialTO);
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(pageChangeListener);
        TabLayout tabLayout = findViewById(R.id.tutorialTabLayout);
        // The second argument, true, makes the tabs refresh when the adapter's data changes, so
        // the indicators stay in step with the pager.
        tabLayout.setupWithViewPager(viewPager, true);
    }

    public ConstraintLayout getRootLayout() {
        return rootLayout;
    }
}
