/*
 * Lets the user assemble a mobile bundle from a validity period (7 or 15 days), a minutes option,
 * a data option and a roaming flag, then prices it and starts a purchase. onCreateView starts an
 * ArmaTuBolsaLoadTask behind a loading bar; setBundleData stores the loaded data and hides that
 * bar. Choosing a duration resets the screen and fills both radio groups from that duration's
 * details. Each radio or roaming change rewrites one of four code fields, which updateBuyButton
 * joins into a bundle code and looks up in the list of possible bundles. initViews must run before
 * any method that touches the cached views.
 */
package app.dallaza;

import app.analytics.MarcasUtil;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import app.dialog.ValidityDialog;
import app.resources4.R;
import app.tasks.ArmaTuBolsaLoadTask;
import app.bolsas.ArmaTuBolsaUtil;
import app.bolsas.CompraBolsasUtil;

import cl.wom.transformacion.appwommobile.tienda.comprabolsa.model.to.ArmaTuBolsaDetallesTO;
import cl.wom.transformacion.appwommobile.tienda.comprabolsa.model.to.BolsaTO;
import cl.wom.transformacion.appwommobile.tienda.comprabolsa.model.to.WOMVArmaTuBolsaTO;
import cl.wom.transformacion.helpers.WomUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class BundleBuilderFragment extends Fragment {

    /**
     * These four codes are joined by ArmaTuBolsaUtil.buildBolsaCode; a quantity of 000 means none,
     * as formatOption shows, and durationCode stays empty until a duration is picked.
     */
    private String minutesCode = "MI000";
    private String dataCode = "GB000";
    private String durationCode = "";
    private String roamingState = "RS0";
    /**
     * Written by updateBuyButton and read by purchaseBundle, so a purchase uses the code last
     * priced.
     */
    private String selectedBundleCode;

    private View rootView;
    private TextView priceLabel;

    private LinearLayout sevenDaysOption;
    private RadioButton sevenDaysRadio;
    private LinearLayout fifteenDaysOption;
    private RadioButton fifteenDaysRadio;

    private ConstraintLayout minutesCard;
    private ConstraintLayout minutesHeader;
    private LinearLayout minutesRow;
    private RadioGroup minutesGroup;
    private ImageView minutesArrow;

    private ConstraintLayout dataCard;
    private ConstraintLayout dataHeader;
    private LinearLayout dataRow;
    private RadioGroup dataGroup;
    private ImageView dataArrow;

    ConstraintLayout priceCard;
    AppCompatCheckBox roamingCheckBox;
    AppCompatButton buyButton;

    /**
     * Maps each generated radio button id (as Integer) to its option code; rebuilt by
     * populateOptions and read by the checked-change listeners.
     */
    HashMap minutesOptions;
    HashMap dataOptions;

    /**
     * Holds "7" or "15" from selectDuration; it picks the details list and is handed to the error
     * dialog.
     */
    String validity;

    ArmaTuBolsaLoadTask loadTask;

    private WOMVArmaTuBolsaTO bundleData;
    private ArmaTuBolsaDetallesTO bundleDetails;

    /**
     * True while the section is expanded; toggleSection's return value is stored back here.
     */
    private boolean minutesExpanded;
    private boolean dataExpanded;

    private Typeface boldTypeface;

    /**
     * The same listener instance goes on both the row layout and its radio button, so tapping
     * either does the same thing.
     */
    private View.OnClickListener sevenDaysClickListener = view -> onSevenDaysSelected(view);
    private View.OnClickListener fifteenDaysClickListener = view -> onFifteenDaysSelected(view);
    private RadioGroup.OnCheckedChangeListener minutesCheckedListener = (group, checkedId) -> onMinutesOptionChecked(group, checkedId);
    private RadioGroup.OnCheckedChangeListener dataCheckedListener = (group, checkedId) -> onDataOptionChecked(group, checkedId);
    private CompoundButton.OnCheckedChangeListener roamingCheckedListener = (buttonView, isChecked) -> onRoamingToggled(buttonView, isChecked);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        WomUtil.logDebug("AppWomMobile", "[ArmaTuBolsaFragment] onCreateView");
        // loadBundles runs before initViews because setLoading reaches its views through
        // rootView.findViewById, not through the cached fields.
        rootView = inflater.inflate(R.layout.bundle_builder_layout, container, false);
        bundleData = new WOMVArmaTuBolsaTO();
        loadBundles();
        initViews();
        // Needs the fields set by initViews; it starts with both sections collapsed and disabled,
        // roaming off and the buy button off.
        resetSections();
        MarcasUtil.sendEvent("ARMABOLSA_ONLOAD", getContext(), false);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels the task started in loadBundles when the view is torn down.
        WomUtil.cancelTask(loadTask);
    }

    /**
     * The two radios are checked and unchecked by hand so only one shows as selected; any value
     * other than "7" counts as 15 days, and a null selection throws.
     */
    public void selectDuration(String selection) {
        if (selection.equals("7")) {
            sevenDaysRadio.setChecked(true);
            fifteenDaysRadio.setChecked(false);
            durationCode = "DY07";
        } else {
            sevenDaysRadio.setChecked(false);
            fifteenDaysRadio.setChecked(true);
            durationCode = "DY15";
        }
        validity = selection;
        refreshBundles();
    }

    private void hideDataPlaceholder() {
        rootView.findViewById(R.id.dataPlaceHolderAlpha).setVisibility(View.GONE);
        // Converts 2dp to pixels, rounded to nearest: at density 2.625, 5.25 + 0.5 truncates to 5
        // px.
        int elevationPx = (int) (2 * getResources().getDisplayMetrics().density + 0.5f);
        priceCard.setElevation(elevationPx);
        roamingCheckBox.setClickable(true);
        roamingCheckBox.setEnabled(true);
    }

    private void refreshBundles() {
        // Resetting first clears the previous codes, price and roaming before new options appear.
        resetSections();
        // If validity is neither "7" nor "15", this empty object stays in use, so neither group is
        // repopulated.
        bundleDetails = new ArmaTuBolsaDetallesTO();
        if (validity.equals("7")) {
            bundleDetails = bundleData.getBolsas7Dias();
        } else if (validity.equals("15")) {
            bundleDetails = bundleData.getBolsas15Dias();
        }
        if (bundleDetails != null && bundleDetails.getListaOpcionesMinutos() != null && !bundleDetails.getListaOpcionesMinutos().isEmpty()) {
            populateOptions(bundleDetails.getListaOpcionesMinutos(), minutesOptions, minutesGroup);
        }
        if (bundleDetails != null && bundleDetails.getListaOpcionesDatos() != null && !bundleDetails.getListaOpcionesDatos().isEmpty()) {
            populateOptions(bundleDetails.getListaOpcionesDatos(), dataOptions, dataGroup);
        }
        // Both sections are enabled even when a list was null or empty.
        showSections();
    }

    private void updateRoamingVisibility() {
        // Roaming is offered only when some data is chosen and it is not GB999 (unlimited per
        // formatOption), or when data is GB000 but minutes are not zero; for example MI100 with
        // GB000 enables it, MI000 with GB000 does not.
        if (WomUtil.isEqual(dataCode, "GB999") || (WomUtil.isEqual(dataCode, "GB000") && WomUtil.isEqual(minutesCode, "MI000"))) {
            disableRoaming();
        } else {
            hideDataPlaceholder();
        }
    }

    private void onBuyClick(View view) {
        purchaseBundle();
    }

    private void onCloseClick(View view) {
        getActivity().finish();
    }

    private void onMinutesHeaderClick(View view) {
        minutesExpanded = toggleSection(minutesRow.getId(), minutesArrow.getId(), minutesExpanded);
    }

    private void onDataHeaderClick(View view) {
        dataExpanded = toggleSection(dataRow.getId(), dataArrow.getId(), dataExpanded);
    }

    private void onSevenDaysSelected(View view) {
        selectDuration("7");
    }

    private void onFifteenDaysSelected(View view) {
        selectDuration("15");
    }

    private void onMinutesOptionChecked(RadioGroup group, int checkedId) {
        // The checked id is the generated view id, so it keys straight into minutesOptions.
        minutesCode = (String) minutesOptions.get(checkedId);
        updateRoamingVisibility();
        updateBuyButton();
    }

    private void onDataOptionChecked(RadioGroup group, int checkedId) {
        dataCode = (String) dataOptions.get(checkedId);
        updateRoamingVisibility();
        updateBuyButton();
    }

    /**
     * RS1 and RS0 are the roaming part of the bundle code.
     */
    private void onRoamingToggled(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            roamingState = "RS1";
        } else {
            roamingState = "RS0";
        }
        updateBuyButton();
    }

    /**
     * Swaps the loading bar and the scroll view, showing a fresh random phrase each time loading
     * starts.
     */
    private void setLoading(boolean isLoading) {
        if (isLoading) {
            AppCompatTextView loadingMessage = rootView.findViewById(R.id.loadingBarMessage);
            loadingMessage.setText(WomUtil.getRandomLoadingPhrase(getContext()));
            rootView.findViewById(R.id.loadingBar).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.screenScrollView).setVisibility(View.GONE);
        } else {
            rootView.findViewById(R.id.loadingBar).setVisibility(View.GONE);
            rootView.findViewById(R.id.screenScrollView).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Reverses the disabling done by collapseDataSection.
     */
    public void showDataSection() {
        rootView.findViewById(R.id.dataDisabledForegroundView).setVisibility(View.GONE);
        int elevationPx = (int) (2 * getResources().getDisplayMetrics().density + 0.5f);
        dataHeader.setEnabled(true);
        dataHeader.setClickable(true);
        dataCard.setElevation(elevationPx);
    }

    public void showMinutesSection() {
        rootView.findViewById(R.id.minutesDisabledForegroundView).setVisibility(View.GONE);
        int elevationPx = (int) (2 * getResources().getDisplayMetrics().density + 0.5f);
        minutesHeader.setEnabled(true);
        minutesHeader.setClickable(true);
        minutesCard.setElevation(elevationPx);
    }

    public void showSections() {
        showMinutesSection();
        showDataSection();
    }

    public void initViews() {
        Context activity = getActivity();
        Objects.requireNonNull(activity);
        boldTypeface = Typeface.createFromAsset(activity.getAssets(), "fonts/CeraPro-Bold.ttf");
        priceLabel = rootView.findViewById(R.id.totalAmount);

        sevenDaysOption = rootView.findViewById(R.id.sevenDays);
        sevenDaysRadio = rootView.findViewById(R.id.sevenDaysRadio);
        fifteenDaysOption = rootView.findViewById(R.id.fifteenDays);
        fifteenDaysRadio = rootView.findViewById(R.id.fifteenDaysRadio);

        sevenDaysOption.setOnClickListener(sevenDaysClickListener);
        sevenDaysRadio.setOnClickListener(sevenDaysClickListener);
        fifteenDaysOption.setOnClickListener(fifteenDaysClickListener);
        fifteenDaysRadio.setOnClickListener(fifteenDaysClickListener);

        minutesCard = (ConstraintLayout) rootView.findViewById(R.id.minutesCard);
        minutesHeader = rootView.findViewById(R.id.minutosDisponiblesLayout);
        minutesRow = rootView.findViewById(R.id.expandedMinutesLayout);
        minutesGroup = rootView.findViewById(R.id.minutesRadiosGroup);
        minutesArrow = rootView.findViewById(R.id.minutesArrow);
        // Both radio groups stack their options vertically; the listener here is what feeds
        // minutesCode.
        minutesGroup.setOrientation(RadioGroup.VERTICAL);
        minutesGroup.setOnCheckedChangeListener(minutesCheckedListener);

        dataCard = (ConstraintLayout) rootView.findViewById(R.id.dataCard);
        dataHeader = rootView.findViewById(R.id.datosDisponiblesLayout);
        dataRow = rootView.findViewById(R.id.expandedDataLayout);
        dataGroup = rootView.findViewById(R.id.dataRadiosGroup);
        dataArrow = rootView.findViewById(R.id.dataArrow);

        priceCard = rootView.findViewById(R.id.priceCard);
        roamingCheckBox = rootView.findViewById(R.id.roamingCheckbox);
        roamingCheckBox.setOnCheckedChangeListener(roamingCheckedListener);

        buyButton = rootView.findViewById(R.id.buyBundleButton);
        buyButton.setOnClickListener(view -> onBuyClick(view));

        rootView.findViewById(R.id.formCloseButton).setOnClickListener(view -> onCloseClick(view));

        dataGroup.setOrientation(RadioGroup.VERTICAL);
        dataGroup.setOnCheckedChangeListener(dataCheckedListener);

        // populateOptions and the checked-change listeners need these maps to exist before any
        // duration is chosen.
        minutesOptions = new HashMap();
        dataOptions = new HashMap();

        minutesHeader.setOnClickListener(view -> onMinutesHeaderClick(view));
        dataHeader.setOnClickListener(view -> onDataHeaderClick(view));
    }

    /**
     * Returns the new expanded state, which the caller must store.
     */
    public boolean toggleSection(int listId, int arrowId, boolean alreadyExpanded) {
        if (!alreadyExpanded) {
            return expandSection(listId, arrowId);
        } else {
            return collapseSection(listId, arrowId);
        }
    }

    /**
     * Animates the list closed over 300 ms, points the arrow down and returns false as the new
     * expanded state.
     */
    public boolean collapseSection(int listId, int imageId) {
        WomUtil.collapseView(rootView.findViewById(listId), 300);
        View arrowView = rootView.findViewById(imageId);
        Context context = getContext();
        Objects.requireNonNull(context);
        arrowView.setBackground(ContextCompat.getDrawable(context, R.drawable.round_arrow_down));
        return false;
    }

    /**
     * Locks both duration choices; showErrorDialog calls it, so the user cannot change validity
     * behind the dialog.
     */
    public void disableOptions() {
        sevenDaysRadio.setEnabled(false);
        sevenDaysRadio.setClickable(false);
        fifteenDaysRadio.setEnabled(false);
        fifteenDaysRadio.setClickable(false);
        sevenDaysOption.setEnabled(false);
        fifteenDaysOption.setEnabled(false);
        sevenDaysOption.setClickable(false);
        fifteenDaysOption.setClickable(false);
    }

    /**
     * Besides collapsing, this disables the header, flattens the card and shows a foreground
     * overlay over it.
     */
    public void collapseDataSection() {
        collapseSection(dataRow.getId(), dataArrow.getId());
        dataExpanded = false;
        dataHeader.setEnabled(false);
        dataHeader.setClickable(false);
        dataCard.setElevation(0);
        rootView.findViewById(R.id.dataDisabledForegroundView).setVisibility(View.VISIBLE);
    }

    public void collapseMinutesSection() {
        collapseSection(minutesRow.getId(), minutesArrow.getId());
        minutesExpanded = false;
        minutesHeader.setEnabled(false);
        minutesHeader.setClickable(false);
        minutesCard.setElevation(0);
        rootView.findViewById(R.id.minutesDisabledForegroundView).setVisibility(View.VISIBLE);
    }

    /**
     * Also resets roamingState directly, since setChecked(false) fires the listener only when the
     * box was checked.
     */
    public void disableRoaming() {
        roamingCheckBox.setChecked(false);
        roamingCheckBox.setClickable(false);
        roamingCheckBox.setEnabled(false);
        roamingState = "RS0";
        priceCard.setElevation(0);
        rootView.findViewById(R.id.dataPlaceHolderAlpha).setVisibility(View.VISIBLE);
    }

    /**
     * Order matters: roaming is turned off before resetSelection rewrites the codes and disables
     * the buy button.
     */
    public void resetSections() {
        collapseMinutesSection();
        collapseDataSection();
        disableRoaming();
        resetSelection();
    }

    /**
     * Loading is hidden first so the error dialog does not sit over the loading bar; the validity
     * goes to the dialog under the key "vigencia", and this fragment is set as its target.
     */
    public void showErrorDialog() {
        setLoading(false);
        disableOptions();
        ValidityDialog dialog = new ValidityDialog();
        Bundle args = new Bundle();
        args.putString("vigencia", validity);
        dialog.setArguments(args);
        dialog.setTargetFragment(this, 0);
        dialog.show(Objects.requireNonNull(getParentFragmentManager()), "ERROR ARMA TU BOLSA");
    }

    /**
     * Animates the list open over 300 ms, points the arrow up and returns true as the new expanded
     * state.
     */
    public boolean expandSection(int listId, int imageId) {
        WomUtil.expandView(rootView.findViewById(listId), 300, false);
        View arrowView = rootView.findViewById(imageId);
        Context context = getContext();
        Objects.requireNonNull(context);
        arrowView.setBackground(ContextCompat.getDrawable(context, R.drawable.round_arrow_up));
        return true;
    }

    /**
     * Each option gets a new themed radio button with a unique generated id, and the map records
     * id to code so a later check can be turned back into the code.
     */
    public void populateOptions(List bundleOptions, Map optionsMap, RadioGroup targetGroup) {
        optionsMap.clear();
        targetGroup.removeAllViews();
        for (int i = 0; i < bundleOptions.size(); i++) {
            AppCompatRadioButton radioView = new AppCompatRadioButton(new ContextThemeWrapper(getContext(),
                    R.style.ArmaTuBolsaRadioButton), null, 0);
            radioView.setId(View.generateViewId());
            radioView.setText(formatOption((String) bundleOptions.get(i)));
            optionsMap.put(Integer.valueOf(radioView.getId()), (String) bundleOptions.get(i));
            targetGroup.addView(radioView);
        }
    }

    // Option codes are a two-letter type prefix followed by the quantity; 999 means unlimited.
    public SpannableString formatOption(String bundleOptionCode) {
        SpannableString formattedOption;
        // Example: "GB1.5" gives type GB, quantity 1.5 and text "1.5 GB" with "1.5" bold; "MI100"
        // gives "100 minutos" with "100" bold; "MI000" gives "Sin minutos" and "GB000" gives "Sin
        // Datos". A code shorter than two characters, or with a non-numeric suffix, throws.
        String resourceType = bundleOptionCode.substring(0, 2);
        float quantity = Float.parseFloat(bundleOptionCode.substring(2));
        // An unknown prefix keeps this unit text.
        String displayUnit = "fallo";
        if (resourceType.equals("MI")) {
            displayUnit = "minutos";
        }
        if (resourceType.equals("GB")) {
            displayUnit = "GB";
        }
        if (quantity == 999.0f) {
            // The span end 10 is the length of "Ilimitados", so the whole word is bold.
            formattedOption = WomUtil.createTypefaceSpan("Ilimitados", boldTypeface, 0, 10);
        } else if (quantity == 0.0f) {
            if (resourceType.equals("GB")) {
                formattedOption = new SpannableString("Sin Datos");
            } else {
                formattedOption = new SpannableString("Sin " + displayUnit);
            }
        } else {
            String displayQuantity;
            // Whole quantities drop the ".0" that String.valueOf(float) would add.
            if (Math.floor(quantity) != quantity) {
                displayQuantity = String.valueOf(quantity);
            } else {
                displayQuantity = String.valueOf((int) quantity);
            }
            formattedOption = WomUtil.createTypefaceSpan(displayQuantity + " " + displayUnit, boldTypeface, 0, displayQuantity.length());
        }
        return formattedOption;
    }

    public void updateBuyButton() {
        // Price stays 0 if the code is not among the possible bundles or if any exception occurs,
        // such as a null bundleDetails, and 0 disables the button.
        int price = 0;
        selectedBundleCode = ArmaTuBolsaUtil.buildBolsaCode(durationCode, minutesCode, dataCode, roamingState);
        try {
            if (ArmaTuBolsaUtil.containsBolsa(selectedBundleCode, bundleDetails.getListaPosiblesBolsas())) {
                price = ArmaTuBolsaUtil.getPrecioBolsa(selectedBundleCode, bundleDetails.getListaPosiblesBolsas());
            }
        } catch (Exception ignored) {
        }
        if (price == 0) {
            buyButton.setBackgroundResource(R.drawable.default_button_deactivated);
            buyButton.setClickable(false);
            buyButton.setEnabled(false);
        } else {
            buyButton.setBackgroundResource(R.drawable.default_button);
            buyButton.setClickable(true);
            buyButton.setEnabled(true);
        }
        priceLabel.setText(WomUtil.formatCurrency(price));
    }

    public void purchaseBundle() {
        // Checks again that the code exists; the possible-bundles collection is keyed by bundle
        // code, and the matching entry is passed on to start the purchase.
        if (ArmaTuBolsaUtil.containsBolsa(selectedBundleCode, bundleDetails.getListaPosiblesBolsas())) {
            CompraBolsasUtil.startCompraBolsa(getActivity(),
                    bundleDetails.getListaPosiblesBolsas().get(selectedBundleCode), false, null);
        }
    }

    public void loadBundles() {
        setLoading(true);
        // Each call makes a new task, since an AsyncTask-style task runs only once; loadTask keeps
        // it for cancelling.
        loadTask = new ArmaTuBolsaLoadTask(this);
        loadTask.execute();
    }

    public void resetSelection() {
        // Clears the codes and price shown, but leaves the radio groups' checked buttons as they
        // are.
        selectedBundleCode = "";
        minutesCode = "MI000";
        dataCode = "GB000";
        roamingState = "RS0";
        roamingCheckBox.setChecked(false);
        buyButton.setBackgroundResource(R.drawable.default_button_deactivated);
        buyButton.setClickable(false);
        buyButton.setEnabled(false);
        priceLabel.setText("$ 0");
    }

    /**
     * Only stores the data and hides loading; options appear only once a duration is chosen
     * through selectDuration.
     */
    public void setBundleData(WOMVArmaTuBolsaTO loadedData) {
        bundleData = loadedData;
        setLoading(false);
    }
}
