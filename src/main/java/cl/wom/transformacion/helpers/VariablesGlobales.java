/*
 * Keeps process-wide state in memory: the Application instance is shared, so every component that
 * reaches it through its context reads and writes the same fields. Each field is a plain value
 * behind a getter and setter, with no copying or checks, so a setter's argument is what later
 * getters return. Nothing here is written to storage, so every field goes back to its Java default
 * (false, 0 or null) when the process is recreated. clearPhoto is the one method that changes two
 * fields together, and getDensityDpi is the only value read from the system instead of from a
 * field.
 */
package cl.wom.transformacion.helpers;

import android.app.Application;
import android.graphics.Bitmap;

import app.help.FaqTO;

import cl.wom.transformacion.appwommobile.tienda.comprabolsa.model.to.TipoBolsaTO;
import cl.wom.transformacion.appwommobile.tienda.norvavik.model.json.GetAllTwPkResponse;

import java.util.HashMap;
import java.util.List;

/**
 * The Application: state shared by the screens for as long as the process lives (session flags,
 * the profile photo, the bag categories of the store, the pending help action).
 */
public class VariablesGlobales extends Application {

    /**
     * Every primitive flag starts false, so a getter called before its setter reports the feature
     * as off or the step as not done.
     */
    private boolean locationOn;
    private boolean appRunning;
    private boolean quickLoginOn;
    private boolean tokenValid;
    private boolean tokenRefreshCompleted;
    private boolean pushEnabled;
    private boolean geoEnabled;
    private boolean hasGeoBlock;
    private boolean firstAccessDone;
    private boolean offlineMode;
    private boolean pinEnabled;
    private boolean biometricOn;
    private boolean notificationsOn;
    private boolean darkModeOn;
    private boolean maintenanceMode;
    private boolean promoEnabled;
    private boolean smsPremiumEnabled;
    private boolean wizardDone;
    private boolean rated;
    private boolean photoPending;
    private boolean gpsGranted;
    private boolean planChanged;
    /**
     * A Boolean object, not a primitive, so it has three states: null until first set, then true
     * or false; assigning getSurveyShown() to a boolean while it is still null throws
     * NullPointerException on unboxing.
     */
    private Boolean surveyShown;
    /**
     * Held as a reference to the caller's Bitmap; in this class only setProfilePhoto and
     * clearPhoto change it.
     */
    private Bitmap profilePhoto;
    /**
     * The collection setters keep the very list or map they are given, so later changes the caller
     * makes to that object show up through the getters, and the getters return null until a setter
     * runs.
     */
    private List<TipoBolsaTO> menuItems;
    private FaqTO navigationHandler;
    private GetAllTwPkResponse norvaVikCatalog;
    private HashMap<Integer, Boolean> analyticsParams;
    private HashMap<Integer, Boolean> userAttributes;
    private String phoneNumber;
    private String customerLine;
    private String customerName;
    private String lastScreen;
    private String loginToken;
    private String fcmToken;
    private String landingUrl;
    private String regionCode;

    /**
     * Read from the current resources at each call, not cached, so it follows the display in use;
     * an xxhdpi screen gives 480.
     */
    public int getDensityDpi() {
        return getResources().getDisplayMetrics().densityDpi;
    }

    /** Forgets the profile photo, as at log out. */
    public void clearPhoto() {
        // Dropping the Bitmap reference lets it be garbage-collected once no view still holds it.
        profilePhoto = null;
        // Reset together with the photo so a cleared session cannot look as if a photo is still on
        // its way.
        photoPending = false;
    }

    public boolean getLocationOn() { return locationOn; }
    public void setLocationOn(boolean locationOn) { this.locationOn = locationOn; }
    public boolean getAppRunning() { return appRunning; }
    /**
     * Same field as getAppRunning; both spellings return identical results.
     */
    public boolean isAppRunning() { return appRunning; }
    public void setAppRunning(boolean appRunning) { this.appRunning = appRunning; }
    public boolean getQuickLoginOn() { return quickLoginOn; }
    public void setQuickLoginOn(boolean quickLoginOn) { this.quickLoginOn = quickLoginOn; }
    public boolean getTokenValid() { return tokenValid; }
    public void setTokenValid(boolean tokenValid) { this.tokenValid = tokenValid; }
    public boolean getTokenRefreshCompleted() { return tokenRefreshCompleted; }
    public void setTokenRefreshCompleted(boolean completed) { this.tokenRefreshCompleted = completed; }
    public boolean getPushEnabled() { return pushEnabled; }
    public void setPushEnabled(boolean pushEnabled) { this.pushEnabled = pushEnabled; }
    public boolean getGeoEnabled() { return geoEnabled; }
    public void setGeoEnabled(boolean geoEnabled) { this.geoEnabled = geoEnabled; }
    public boolean getHasGeoBlock() { return hasGeoBlock; }
    public void setHasGeoBlock(boolean hasGeoBlock) { this.hasGeoBlock = hasGeoBlock; }
    public boolean getFirstAccessDone() { return firstAccessDone; }
    public void setFirstAccessDone(boolean firstAccessDone) { this.firstAccessDone = firstAccessDone; }
    public boolean getOfflineMode() { return offlineMode; }
    public void setOfflineMode(boolean offlineMode) { this.offlineMode = offlineMode; }
    public boolean getPinEnabled() { return pinEnabled; }
    public void setPinEnabled(boolean pinEnabled) { this.pinEnabled = pinEnabled; }
    public boolean getBiometricOn() { return biometricOn; }
    public void setBiometricOn(boolean biometricOn) { this.biometricOn = biometricOn; }
    public boolean getNotificationsOn() { return notificationsOn; }
    public void setNotificationsOn(boolean notificationsOn) { this.notificationsOn = notificationsOn; }
    public boolean getDarkModeOn() { return darkModeOn; }
    public void setDarkModeOn(boolean darkModeOn) { this.darkModeOn = darkModeOn; }
    public boolean isMaintenanceMode() { return maintenanceMode; }
    public void setMaintenanceMode(boolean maintenanceMode) { this.maintenanceMode = maintenanceMode; }
    public boolean isPromoEnabled() { return promoEnabled; }
    public void setPromoEnabled(boolean promoEnabled) { this.promoEnabled = promoEnabled; }
    public boolean isSmsPremiumEnabled() { return smsPremiumEnabled; }
    public void setSmsPremiumEnabled(boolean smsPremiumEnabled) { this.smsPremiumEnabled = smsPremiumEnabled; }
    public boolean isWizardDone() { return wizardDone; }
    public void setWizardDone(boolean wizardDone) { this.wizardDone = wizardDone; }
    public boolean getRated() { return rated; }
    public void setRated(boolean rated) { this.rated = rated; }
    public boolean getPhotoPending() { return photoPending; }
    public void setPhotoPending(boolean photoPending) { this.photoPending = photoPending; }
    public boolean getGpsGranted() { return gpsGranted; }
    public void setGpsGranted(boolean gpsGranted) { this.gpsGranted = gpsGranted; }
    public boolean getPlanChanged() { return planChanged; }
    public void setPlanChanged(boolean planChanged) { this.planChanged = planChanged; }
    /**
     * Returns the Boolean as stored, possibly null; callers that need a plain boolean must handle
     * null first.
     */
    public Boolean getSurveyShown() { return surveyShown; }
    public void setSurveyShown(Boolean surveyShown) { this.surveyShown = surveyShown; }
    public Bitmap getProfilePhoto() { return profilePhoto; }
    public void setProfilePhoto(Bitmap profilePhoto) { this.profilePhoto = profilePhoto; }
    public List<TipoBolsaTO> getMenuItems() { return menuItems; }
    public void setMenuItems(List<TipoBolsaTO> menuItems) { this.menuItems = menuItems; }
    public FaqTO getNavigationHandler() { return navigationHandler; }
    public void setNavigationHandler(FaqTO navigationHandler) { this.navigationHandler = navigationHandler; }
    /**
     * Paired with setGetAllTwPkResponse below: the two names differ but both use norvaVikCatalog.
     */
    public GetAllTwPkResponse getNorvaVikCatalog() { return norvaVikCatalog; }
    public void setGetAllTwPkResponse(GetAllTwPkResponse response) { this.norvaVikCatalog = response; }
    public HashMap<Integer, Boolean> getAnalyticsParams() { return analyticsParams; }
    public void setAnalyticsParams(HashMap<Integer, Boolean> analyticsParams) { this.analyticsParams = analyticsParams; }
    public HashMap<Integer, Boolean> getUserAttributes() { return userAttributes; }
    public void setUserAttributes(HashMap<Integer, Boolean> userAttributes) { this.userAttributes = userAttributes; }
    public String getPhoneNumber() { return phoneNumber; }
    public void setPhoneNumber(String phoneNumber) { this.phoneNumber = phoneNumber; }
    public String getCustomerLine() { return customerLine; }
    public void setCustomerLine(String customerLine) { this.customerLine = customerLine; }
    public String getCustomerName() { return customerName; }
    public void setCustomerName(String customerName) { this.customerName = customerName; }
    public String getLastScreen() { return lastScreen; }
    public void setLastScreen(String lastScreen) { this.lastScreen = lastScreen; }
    /**
     * The login and push tokens live only in this field, so after a process restart they read null
     * until set again.
     */
    public String getLoginToken() { return loginToken; }
    public void setLoginToken(String loginToken) { this.loginToken = loginToken; }
    public String getFcmToken() { return fcmToken; }
    public void setFcmToken(String fcmToken) { this.fcmToken = fcmToken; }
    public String getLandingUrl() { return landingUrl; }
    public void setLandingUrl(String landingUrl) { this.landingUrl = landingUrl; }
    /**
     * Stored exactly as given; no format is checked, so an empty string and null stay distinct.
     */
    public String getRegionCode() { return regionCode; }
    public void setRegionCode(String regionCode) { this.regionCode = regionCode; }

    // Set by the bag purchase (the last bag type bought), the bag purchase screen when its flow
    // ends, and the Spotify screen when it hands over to the billing home.
    private String pinCode;
    private boolean flowFinished;
    private boolean cacheReady;
    /**
     * Each of these setters overwrites the earlier value, so the last call wins: a second bag
     * purchase replaces the pinCode left by the first.
     */
    public void setPinCode(String pinCode) { this.pinCode = pinCode; }
    /**
     * Primitive fields, so flowFinished and cacheReady read false until their setters are called.
     */
    public void setFlowFinished(boolean flowFinished) { this.flowFinished = flowFinished; }
    public void setCacheReady(boolean cacheReady) { this.cacheReady = cacheReady; }
}
