/*
 * Builds the additional-lines screen, which lists the other phone lines on the customer's
 * accounts, lets each line get an alias, and opens the recharge, bag-purchase, consumption and
 * plan screens. onCreateView clears two cached lists, reads the cached customer data and starts
 * MultilineListTask through loadLines. renderAccounts then rebuilds the screen from the caches
 * that task fills. When there are no other lines it shows an empty-lines card driven by remote
 * config, and when there are some it adds one row per line through addLineRow. lineIndex,
 * expandedIndex, accountsList and the cached alias map tie the row builder to the click handlers
 * that run later.
 */
package app.lines.fragment;

import app.lines.validation.ValidationListener;
import app.lines.validation.PhoneInputBottomSheet;

import coil.request.ImageRequest;
import coil.request.CachePolicy;

import app.multilinea.tasks.ConsumoBalanceTask;
import app.multilinea.tasks.MultilineListTask;
import app.multilinea.tasks.MultilinePagedTask;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import app.analytics.MarcasUtil;
import resources.R;

import coil.ImageLoader;
import coil.transform.RoundedCornersTransformation;
import segments.SegmentNormalizer;

import cl.wom.transformacion.appwommobile.home.activity.HomeActivity;
import cl.wom.transformacion.appwommobile.micuenta.boletas.model.json.clienteinformacionobtener.ClienteInformacionObtenerResponse;
import cl.wom.transformacion.appwommobile.micuenta.boletas.model.json.customerinformation.SubscribersElement;
import cl.wom.transformacion.appwommobile.micuenta.historialcompras.activity.ShoppingHistoryActivity;
import cl.wom.transformacion.appwommobile.micuenta.otraslineas.activity.CompraBolsaMultilinea;
import cl.wom.transformacion.appwommobile.micuenta.otraslineas.activity.ConsumoMultilinea;
import cl.wom.transformacion.appwommobile.micuenta.otraslineas.activity.GallaVexMultilinea;
import cl.wom.transformacion.appwommobile.micuenta.otraslineas.model.BannerLineasAdicionalesModel;
import cl.wom.transformacion.appwommobile.micuenta.otraslineas.model.ListadoMultilinea;
import cl.wom.transformacion.appwommobile.micuenta.otraslineas.model.womv.EmptyLinesModel;
import cl.wom.transformacion.appwommobile.micuenta.otraslineas.model.womv.ListaCuenta;
import cl.wom.transformacion.appwommobile.micuenta.otraslineas.model.womv.ListaNumero;
import cl.wom.transformacion.appwommobile.micuenta.otraslineas.model.womv.PlanDetailsModel;
import cl.wom.transformacion.appwommobile.micuenta.otraslineas.model.womv.Respuesta;
import cl.wom.transformacion.appwommobile.micuenta.otraslineas.recargacontrafactura.rcbolsa.activity.RCBolsaActivity;
import cl.wom.transformacion.appwommobile.micuenta.recarga.activity.RecargaActivity;
import cl.wom.transformacion.helpers.CacheWomUtil;
import cl.wom.transformacion.helpers.FirebaseCacheParser;
import cl.wom.transformacion.helpers.FirebaseUtil;
import cl.wom.transformacion.helpers.PreferencesManager;
import cl.wom.transformacion.helpers.ServiceCacheParser;
import cl.wom.transformacion.helpers.VariablesGlobales;
import cl.wom.transformacion.helpers.WomUtil;
import cl.wom.transformacion.model.ClientInformationResponse;
import cl.wom.transformacion.model.WOMVDatosClienteTO;
import cl.wom.transformacion.model.firebase.recargafactura.RecargaFactura;
import cl.wom.transformacion.model.firebase.recargafactura.VersionCode;
import cl.wom.transformacion.model.firebase.whatsappadmin.WhatsappAdminFirebase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

/**
 * Pantalla "Otras líneas" del módulo Mi cuenta.
 */
public class OtherLinesFragment extends Fragment implements ValidationListener{

    /**
     * Static reference to the most recently created instance, assigned in onCreateView.
     */
    public static OtherLinesFragment current;
    /**
     * Customer information read from the service cache in onCreateView, keyed by the customer's
     * line; renderAccounts uses its client type and admin flag to choose between the single-line
     * layout and the list of lines.
     */
    private ClientInformationResponse clientInfo;

    private View rootView;
    private Typeface regularFont;
    /**
     * Set before rechargeLine opens the external recharge page, so onResume knows to expire the
     * customer-info cache and reload the lines once the user comes back.
     */
    private boolean refreshOnResume;
    /**
     * Cached customer data; its getLinea is the user's own number, which removeOwnLine filters out
     * of the list and which keys the customer-info cache lookup.
     */
    private WOMVDatosClienteTO clientData;

    public LinearLayout linesContainer;

    private PreferencesManager sessionHelper;

    /**
     * Kept so onStop and onDestroy can cancel the list load that is still running.
     */
    private MultilineListTask loadTask;

    /**
     * Accounts with ten or more lines, keyed by account code; created lazily in renderAccounts and
     * never cleared there, so entries persist across re-renders.
     */
    public HashMap largeAccounts = null;

    private ArrayList accountsList;
    /**
     * Set to 1 when renderAccounts finds an account with ten or more lines; it is never reset to 0
     * in this class.
     */
    public int hasLargeAccount;
    /**
     * Incremented once per added row and stored as that row's tag, so onLineDetailsToggle can read
     * the tag back as a child index into linesContainer.
     */
    int lineIndex = 0;
    /**
     * Tag of the row whose details were last expanded, used to collapse that row when another row
     * opens.
     */
    private int expandedIndex;
    private Typeface boldFont;
    public int viewMode = 2;

    private void onShoppingHistoryClick(View v) {
        startActivity(new Intent(getContext(), ShoppingHistoryActivity.class));
    }

    private void onBagButtonClick(View v) {
        showValidationDialog(PhoneInputBottomSheet.PhoneInputType.BAG);
    }

    private void onShoppingHistoryBannerClick(View v) {
        startActivity(new Intent(getContext(), ShoppingHistoryActivity.class));
    }

    private void onRechargeTopUpClick(View v) {
        showValidationDialog(PhoneInputBottomSheet.PhoneInputType.RECHARGE);
    }

    private void onBagTopUpClick(View v) {
        showValidationDialog(PhoneInputBottomSheet.PhoneInputType.BAG);
    }

    private void onLinesRetryClick(View v) {
        loadLines();
    }

    private void onBannerRetryClick(View v) {
        loadBanner();
    }

    private void onRechargeLineClick(ListaNumero element, String planLabel, View v) {
        rechargeLine(element.getNumeroSuscriptor(), planLabel);
    }

    private void buyBagForLine(ListaNumero element, String planLabel, View v) {
        openPlanPurchase(element.getNumeroSuscriptor(), element.getTipoSegmento(), planLabel);
    }

    private void buyBagForLineFromButton(ListaNumero element, String planLabel, View v) {
        openPlanPurchase(element.getNumeroSuscriptor(), element.getTipoSegmento(), planLabel);
    }

    /**
     * Opens the phone-number bottom sheet with this fragment as its ValidationListener, so a
     * validated number comes back through onNumberValidated carrying the same input type.
     */
    private void showValidationDialog(PhoneInputBottomSheet.PhoneInputType inputType) {
        PhoneInputBottomSheet validationDialog = new PhoneInputBottomSheet(this, inputType);
        validationDialog.setCancelable(true);
        validationDialog.show(this.getChildFragmentManager(), "VALIDATION DIALOG");
    }

    /**
     * Looks up the row's details container once and captures it, together with the row and the
     * line number, in the toggle's click listener.
     */
    private void bindDetailsToggle(LinearLayout linesContainer, View newRow, String entityId, boolean viewMode) {
        LinearLayout detailsContainer = newRow.findViewById(R.id.detailsContainer);
        newRow.findViewById(R.id.detailsToggle).setOnClickListener(v -> onLineDetailsToggle(viewMode, entityId, newRow, detailsContainer, linesContainer, v));
    }

    /**
     * Picks the button set for a row: when viewMode is false the plan layout with the bag button
     * shows, and when it is true the hybrid layout with the recharge button shows. The boolean
     * comes from isHybridLine, and tag is the label from planLabel.
     */
    private void bindLineButtons(ListaNumero listaNumero, View newRow, boolean viewMode, String tag) {
        Button buyBagButton = newRow.findViewById(R.id.buyBagButton);
        Button rechargeNowButton = newRow.findViewById(R.id.rechargeNowButton);
        Button rechargeNowButtonPrepago = newRow.findViewById(R.id.buyBagFromButton);
        ImageView icon = newRow.findViewById(R.id.detailsToggleIcon);
        ConstraintLayout hybridButtonsLayout = newRow.findViewById(R.id.hybridButtonsLayout);
        ConstraintLayout planButtonsLayout = (ConstraintLayout)newRow.findViewById(R.id.planButtonsLayout);
        // Non-hybrid branch: the row's details-toggle icon is first hidden by id and then made
        // visible again through the same view held in icon, so its final state is VISIBLE.
        if (!viewMode) {
            hybridButtonsLayout.setVisibility(View.GONE);
            planButtonsLayout.setVisibility(View.VISIBLE);
            rechargeNowButtonPrepago.setVisibility(View.VISIBLE);
            newRow.findViewById(R.id.hybridInfoText).setVisibility(View.GONE);
            newRow.findViewById(R.id.detailsToggleIcon).setVisibility(View.GONE);
            icon.setVisibility(View.VISIBLE);
        } else {
            rechargeNowButtonPrepago.setVisibility(View.GONE);
            rechargeNowButton.setOnClickListener(v -> onRechargeLineClick(listaNumero, tag, v));
            icon.setVisibility(View.GONE);
            hybridButtonsLayout.setVisibility(View.VISIBLE);
            planButtonsLayout.setVisibility(View.GONE);
        }

        // Both bag buttons are wired whatever the mode, but only the one in the visible layout can
        // be tapped.
        buyBagButton.setOnClickListener(v -> buyBagForLine(listaNumero, tag, v));
        rechargeNowButtonPrepago.setOnClickListener(v -> buyBagForLineFromButton(listaNumero, tag, v));
    }

    /**
     * The add-line button can be missing from the inflated view, so it is null-checked before its
     * listener is set.
     */
    private void bindEmptyLinesButton(EmptyLinesModel model, View newLineButton) {
        ConstraintLayout addLineButton = newLineButton.findViewById(R.id.addLineButton);
        if (addLineButton != null) {
            addLineButton.setOnClickListener(v -> openEmptyLinesUrl(model, v));
        }
    }


    /**
     * The one-element array is a mutable flag that the click lambda can capture and flip; the
     * chevron turns 180 degrees over 300 ms when opening and back to 0 when closing.
     */
    private static void toggleLinePlanDetails(boolean[] isExpanded, LinearLayout planDetailsContainer, ImageView expandIcon, TextView detailsHint, View v) {
        isExpanded[0] = !isExpanded[0];
        if (isExpanded[0]) {
            planDetailsContainer.setVisibility(View.VISIBLE);
            expandIcon.animate().rotation(180f).setDuration(300).start();
            detailsHint.setText("OCULTAR INFORMACIÓN");
        } else {
            planDetailsContainer.setVisibility(View.GONE);
            expandIcon.animate().rotation(0f).setDuration(300).start();
            detailsHint.setText("VER LO QUE INCLUYE");
        }
    }

    /**
     * Fills the new-plan card from the remote-config model. Every view lookup is null-checked, so
     * the card still binds when the inflated layout lacks any of these ids.
     */
    private void bindEmptyLinesCard(EmptyLinesModel model, View fbSuccessLayout) {
        TextView tvEmptyLinesTitle = fbSuccessLayout.findViewById(R.id.tvEmptyLinesTitle);
        TextView tvNewPlanLabel = fbSuccessLayout.findViewById(R.id.tvNewPlanLabel);
        TextView tvNewPlanName = fbSuccessLayout.findViewById(R.id.tvNewPlanName);
        TextView tvNewPlanPrice = fbSuccessLayout.findViewById(R.id.tvNewPlanPrice);
        TextView tvNewPlanNotice = fbSuccessLayout.findViewById(R.id.tvNewPlanNotice);
        ConstraintLayout planToggle = fbSuccessLayout.findViewById(R.id.planToggle);
        ConstraintLayout clOfferBanner = fbSuccessLayout.findViewById(R.id.clOfferBanner);
        TextView tvOfferText = fbSuccessLayout.findViewById(R.id.tvOfferText);

        ConstraintLayout cardDetailsToggle = fbSuccessLayout.findViewById(R.id.cardDetailsToggle);
        LinearLayout cardIncludedList = fbSuccessLayout.findViewById(R.id.cardIncludedList);
        ImageView cardChevron = fbSuccessLayout.findViewById(R.id.cardChevron);
        TextView cardDetailsText = fbSuccessLayout.findViewById(R.id.cardDetailsText);

        // Starts collapsed; each card binding gets its own flag, so two cards never share expand
        // state.
        final boolean[] isExpanded = {false};

        // The toggle is wired only when all four views exist, because toggleLinePlanDetails
        // touches each of them.
        if (cardDetailsToggle != null && cardIncludedList != null && cardChevron != null && cardDetailsText != null) {
            cardDetailsToggle.setOnClickListener(v -> toggleLinePlanDetails(isExpanded, cardIncludedList, cardChevron, cardDetailsText, v));
        }

        // The offer banner shows only for a non-null, non-empty offer text; otherwise it is
        // hidden.
        if (model.getBugetOferta() != null && !model.getBugetOferta().isEmpty()) {
            if (clOfferBanner != null) clOfferBanner.setVisibility(View.VISIBLE);
            if (tvOfferText != null) tvOfferText.setText(model.getBugetOferta());
        } else {
            if (clOfferBanner != null) clOfferBanner.setVisibility(View.GONE);
        }

        if (tvEmptyLinesTitle != null) tvEmptyLinesTitle.setText("Agrega una nueva línea");
        if (tvNewPlanLabel != null) tvNewPlanLabel.setText("Nuevo Plan");
        if (tvNewPlanName != null) tvNewPlanName.setText(model.getNombrePlan());
        if (tvNewPlanPrice != null) tvNewPlanPrice.setText(model.getPrecio());

        if (model.getBajadaTexto() != null && !model.getBajadaTexto().isEmpty()) {
            if (tvNewPlanNotice != null) {
                tvNewPlanNotice.setText(model.getBajadaTexto());
                tvNewPlanNotice.setVisibility(View.VISIBLE);
            }
        } else {
            if (tvNewPlanNotice != null) tvNewPlanNotice.setVisibility(View.GONE);
        }

        // Clears the list before refilling it, so binding the card again does not duplicate the
        // included items; a null or empty information list leaves it empty.
        if (cardIncludedList != null) {
            cardIncludedList.removeAllViews();
            if (model.getInformacion() != null && !model.getInformacion().isEmpty()) {
                LayoutInflater inflater = LayoutInflater.from(cardIncludedList.getContext());
                for (PlanDetailsModel detail : model.getInformacion()) {
                    View itemView = inflater.inflate(R.layout.item_details, cardIncludedList, false);

                    ImageView imgIcon = itemView.findViewById(R.id.imgIcon);
                    TextView tvText = itemView.findViewById(R.id.tvIncludedText);

                    // The icon is loaded with Glide only when a URL is present; otherwise the
                    // inflated item keeps its default image.
                    if (detail.getIcono() != null && !detail.getIcono().isEmpty()) {
                        com.bumptech.glide.Glide.with(cardIncludedList.getContext())
                                .load(detail.getIcono())
                                .into(imgIcon);
                    }

                    if (tvText != null) tvText.setText(detail.getDescripcion());

                    cardIncludedList.addView(itemView);
                }
            }
        }

        // Tapping the plan area opens the same URL as the empty-lines button.
        if (planToggle != null) planToggle.setOnClickListener(v -> openNewPlanUrl(model, v));
    }

    /**
     * Opens the model URL in the default handler with "#" and the stored SSO_REFRESH_TOKEN
     * preference appended as the fragment. A null or empty URL makes the tap do nothing.
     */
    private void openEmptyLinesUrl(EmptyLinesModel model, View v) {
        String baseUrl = model.getUrl();
        if (baseUrl != null && !baseUrl.isEmpty()) {
            String fullUrl = baseUrl + "#" + sessionHelper.getStringPreference("SSO_REFRESH_TOKEN");

            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(fullUrl));
            v.getContext().startActivity(intent);
        }
    }

    /**
     * Same URL building as openEmptyLinesUrl, bound to the plan card's toggle area instead of the
     * add-line button.
     */
    private void openNewPlanUrl(EmptyLinesModel model, View v) {
        String baseUrl = model.getUrl();
        if (baseUrl != null && !baseUrl.isEmpty()) {
            String fullUrl = baseUrl + "#" + sessionHelper.getStringPreference("SSO_REFRESH_TOKEN");

            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(fullUrl));
            v.getContext().startActivity(intent);
        }
    }

    /**
     * isHybrid is the row's viewMode. Hybrid rows start ConsumoBalanceTask on every tap, whether
     * the panel is opening or closing, to load that line's balance into the row; other rows only
     * hide the divider.
     */
    private void onLineDetailsToggle(boolean isHybrid, String entityId, View newRow, LinearLayout detailsContainer, LinearLayout linesContainer, View v) {
        if (isHybrid) {
            loadLineDetails(entityId, newRow);
        } else {
            newRow.findViewById(R.id.detailsDivider).setVisibility(View.GONE);
        }

        // A GONE container means the tap opens this row; any other visibility means it closes.
        if (detailsContainer.getVisibility() == View.GONE) {
            ((TextView)newRow.findViewById(R.id.detailsLabel)).setText("Cerrar detalles");
            // Cierra la fila que estaba expandida antes de abrir esta
            if (linesContainer != null && linesContainer.getChildAt(expandedIndex) != null
                    && linesContainer.getChildAt(expandedIndex).findViewById(R.id.detailsContainer) != null &&
                    linesContainer.getChildAt(expandedIndex).findViewById(R.id.detailsContainer)
                            .getVisibility() == View.VISIBLE) {
                linesContainer.getChildAt(expandedIndex)
                        .findViewById(R.id.detailsArrow)
                        .setBackgroundResource(R.drawable.arrow_mas_white);
                ((TextView)linesContainer.getChildAt(expandedIndex).findViewById(R.id.detailsLabel)).setText("Ver detalles");
                WomUtil.collapseView(linesContainer.getChildAt(expandedIndex).findViewById(R.id.detailsContainer), 300);
            }

            // Must run after the old row is collapsed, because expandedIndex still points at that
            // row until this assignment; the tag is the Integer set in addLineRow.
            expandedIndex = (Integer)newRow.getTag();
            newRow.findViewById(R.id.detailsArrow).setBackgroundResource(R.drawable.arrow_mas_black);
            WomUtil.expandView(detailsContainer, 300, false);
        } else {
            ((TextView)newRow.findViewById(R.id.detailsLabel)).setText("Ver detalles");
            newRow.findViewById(R.id.detailsArrow).setBackgroundResource(R.drawable.arrow_mas_white);
            WomUtil.collapseView(detailsContainer, 300);
        }

    }

    /**
     * Shows the stored alias, or the placeholder string when the alias is null or empty.
     */
    private void bindAliasText(String lineAlias, View newRow) {
        if (lineAlias != null && !lineAlias.isEmpty()) {
            ((TextView)newRow.findViewById(R.id.lineName)).setText(lineAlias);
        } else {
            ((TextView)newRow.findViewById(R.id.lineName)).setText(R.string.line_name_placeholder);
        }

    }

    /**
     * Saves the alias when the edit box loses focus; clearNameFocus causes this by clearing focus
     * on every row.
     */
    private void onLineFocusChanged(View newRow, HashMap nickNames, ListaNumero element, View v, boolean hasFocus) {
        if (!hasFocus) {
            saveAlias(newRow, nickNames, element);
        }
    }

    /**
     * Swaps the alias label for the edit box, prefilled with the stored alias and the cursor at
     * its end, then focuses it and asks the input method to show the keyboard.
     */
    private void startAliasEdit(View newRow, HashMap nickNames, ListaNumero element, EditText editName, View v) {
        newRow.findViewById(R.id.lineName).setVisibility(View.GONE);
        newRow.findViewById(R.id.editName).setVisibility(View.VISIBLE);
        // Aliases are keyed by subscriber number in the map read from CACHE_NOMBRES_MULTILINEAS.
        String nameAux = (String)nickNames.get(element.getNumeroSuscriptor());
        if (nameAux != null && !nameAux.isEmpty()) {
            editName.setText(nameAux);
            editName.setSelection(editName.getText().length());
        } else {
            editName.setText("");
        }

        // The keyboard request runs after requestFocus and is skipped when the fragment has no
        // activity.
        editName.requestFocus();
        if (getActivity() != null) {
            InputMethodManager imm = (InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.showSoftInput(editName, InputMethodManager.SHOW_IMPLICIT);
            }
        }
    }

    /**
     * Handles the keyboard's Done action by saving the alias and clearing focus everywhere.
     */
    private boolean onAliasEditorAction(View newRow, HashMap nickNames, ListaNumero element, TextView v, int actionId, KeyEvent event) {
        // The mask strips option flags from actionId before the comparison, so a Done action that
        // carries extra flags still matches.
        if ((actionId & EditorInfo.IME_MASK_ACTION) == EditorInfo.IME_ACTION_DONE) {
            saveAlias(newRow, nickNames, element);
            clearNameFocus();
        }

        // Returning false leaves the editor action unconsumed, so the default handling still runs.
        return false;
    }

    /**
     * Wires the alias editing flow for a row: tapping the label starts editing, and Done or losing
     * focus saves through saveAlias.
     */
    private void bindLineInputs(HashMap nickNames, ListaNumero element, View newRow) {
        EditText editName = newRow.findViewById(R.id.editName);
        editName.setOnFocusChangeListener((v, hasFocus) -> onLineFocusChanged(newRow, nickNames, element, v, hasFocus));
        editName.setTypeface(boldFont);
        newRow.findViewById(R.id.lineName).setOnClickListener(v -> startAliasEdit(newRow, nickNames, element, editName, v));
        editName.setOnEditorActionListener((v, actionId, event) -> onAliasEditorAction(newRow, nickNames, element, v, actionId, event));
    }

    public static OtherLinesFragment newInstance() {
        return new OtherLinesFragment();
    }

    /**
     * Touches on the root view clear alias editing; returning false lets the touch continue to
     * other handlers.
     */
    private boolean onTouchOutside(View v, MotionEvent event) {
        v.performClick();
        clearNameFocus();
        return false;
    }

    /**
     * Hides the keyboard and clears focus from each row's edit box, which fires onLineFocusChanged
     * and saves any alias being edited.
     */
    private void clearNameFocus() {
        WomUtil.hideKeyboard(getActivity());
        if(getContext() != null){
            // The row count comes from the list cached under LISTADO_MULTILINEAS, not from
            // linesContainer; null checks skip row indexes that have no child.
            ListadoMultilinea multilines = (ListadoMultilinea) CacheWomUtil.getCachedData(getContext(), "LISTADO_MULTILINEAS");
            if(multilines != null){
                List<SubscribersElement> accountsList = multilines.getMultilineas();
                LinearLayout layout = getRootView().findViewById(R.id.linesContainer);
                for (int i = 0; i < accountsList.size(); i++) {
                    View v = layout.getChildAt(i);
                    if (v != null) {
                        ((EditText) v.findViewById(R.id.editName)).clearFocus();
                    }
                }
            }
        }
    }

    /**
     * Removes the first entry whose subscriber number matches the user's own line,
     * case-insensitively, and stops there, so at most one entry is removed. The list is changed in
     * place.
     */
    private void removeOwnLine(List<ListaNumero> multilines) {
        try {
            for (int i = 0; i < multilines.size(); i++) {
                if (clientData != null) {
                    if (clientData.getLinea() != null && clientData.getLinea().equalsIgnoreCase(multilines.get(i).getNumeroSuscriptor())) {
                        multilines.remove(i);
                        break;
                    }
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * Lines labelled "Prepago" or "Plan control" open the in-app RecargaActivity. Any other label
     * opens a web recharge page built by WomUtil from a template with {linea} and {saldo}
     * placeholders, and sets refreshOnResume so the list reloads when the user returns.
     */
    private void rechargeLine(String phoneNumber, String tag) {
        // Exact, case-sensitive comparison against the strings that planLabel produces.
        if (!tag.equals("Prepago") && !tag.equals("Plan control")) {
            if (getContext() != null) {
                refreshOnResume = true;
                Intent intent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse(WomUtil.buildMultilineRechargeUrl(getContext(), "https://www.recargaenlinea.cl/rele/faces/index.xhtml?ixemp=109&ver=app-1&app=&linea={linea}&saldoactual={saldo}", "", phoneNumber)));
                WomUtil.startActivityOrShowError(this, rootView, intent, getContext());
            }
            return;
        }
        openRechargeActivity(phoneNumber);
    }

    /**
     * Uses the banner model from the remote-config cache when it is already there; otherwise it
     * registers a listener that parses the cache again and binds the banner when loading
     * completes.
     */
    private void loadAdditionalBanner() {
        Object cachedBanner = FirebaseCacheParser.parseFirebaseCache(requireContext(), "CACHE_FB_BANNER_ADICIONALES");

        if (cachedBanner instanceof BannerLineasAdicionalesModel) {
            bindAdditionalBanner((BannerLineasAdicionalesModel) cachedBanner);
        } else {
            // If the cache still does not hold a BannerLineasAdicionalesModel when the listener
            // fires, nothing is bound.
            FirebaseUtil.setListener(new FirebaseUtil.ConfigListener() {

                @Override
                public void onComplete() {
                    Object newBanner = FirebaseCacheParser.parseFirebaseCache(requireContext(), "CACHE_FB_BANNER_ADICIONALES");
                    if (newBanner instanceof BannerLineasAdicionalesModel) {
                        bindAdditionalBanner((BannerLineasAdicionalesModel) newBanner);
                    }
                }
            });
        }
    }

    /**
     * Sets up the recharge-on-invoice block: it is hidden unless the customer type is "A", the
     * invoice item shows only when the version entry matching the literal allows Android, and the
     * three actions open the validation sheet or the purchase history.
     */
    private void bindSingleLineLayout() {
        // A null clientData also hides the block, because of the short-circuit.
        if(clientData == null || !clientData.getTipoCliente().equalsIgnoreCase("A")){
            rootView.findViewById(R.id.clRecargaFactura).setVisibility(View.GONE);
        }

        // The cast assumes the cache holds a RecargaFactura under RECARGA_FACTURA;
        // bindRechargeBanner checks this with instanceof first.
        RecargaFactura recFactura = (RecargaFactura) FirebaseCacheParser.parseFirebaseCache(requireContext(), "RECARGA_FACTURA");
        View cnstLytBannerRecargaFactura = rootView.findViewById(R.id.clRecargaFactura);
        Log.d("verificar", String.valueOf(recFactura.getOnoff()));

        // Every entry with the matching version string sets the visibility, so the last such entry
        // wins; a null version list hides the item.
        if (recFactura.getVersiones() != null) {
            for (VersionCode versionCode : recFactura.getVersiones()) {
                if (versionCode.getVersion() != null && versionCode.getVersion().equals("3.7.0")) {
                    if(versionCode.getAndroid()){
                        this.rootView.findViewById(R.id.itemRechargeInvoice).setVisibility(View.VISIBLE);
                    } else {
                        this.rootView.findViewById(R.id.itemRechargeInvoice).setVisibility(View.GONE);
                    }
                }
            }
        } else {
            this.rootView.findViewById(R.id.itemRechargeInvoice).setVisibility(View.GONE);
        }

        // Substitutes the bold phrase for the {bold} placeholder in the banner text before any
        // styling is applied.
        final String rechargeInvoiceText = getContext().getResources().getString(R.string.multiline_recarga_factura_text).replace("{bold}",getContext().getResources().getString(R.string.multiline_recarga_factura_bold));
        // Applies boldFont from character 37 to the end of the substituted text.
        final SpannableString rechargeInvoiceCharSequence =  WomUtil.createTypefaceSpan(rechargeInvoiceText, boldFont, 37, rechargeInvoiceText.length());


        TextView rechargeBannerText = rootView.findViewById(R.id.rechargeInvoiceText);
        rechargeBannerText.setText(rechargeInvoiceCharSequence);

        // These buttons open the phone-number sheet with RECHARGE, BAG, or the purchase history.
        rootView.findViewById(R.id.btnRechargeInvoice).setOnClickListener(this::onRechargeClick);
        rootView.findViewById(R.id.btnBagRechargeInvoice).setOnClickListener(this::onBagButtonClick);
        rootView.findViewById(R.id.btnShoppingHistoryRechargeInvoice).setOnClickListener(this::onShoppingHistoryClick);

        // Also hides the loading and empty layouts, which is why the business path in
        // renderAccounts can return straight after calling this.
        rootView.findViewById(R.id.emptyLayout).setVisibility(View.GONE);
        rootView.findViewById(R.id.loadingLayout).setVisibility(View.GONE);
    }

    /**
     * Despite its name, this hides the loading, empty, no-lines and invoice views and shows the
     * error layout, whose retry button reloads the list through loadLines.
     */
    private void showNoLinesLayout() {
        this.rootView.findViewById(R.id.loadingLayout).setVisibility(View.GONE);
        this.rootView.findViewById(R.id.emptyLayout).setVisibility(View.GONE);
        this.rootView.findViewById(R.id.no_lines_layout).setVisibility(View.GONE);
        this.rootView.findViewById(R.id.itemRechargeInvoice).setVisibility(View.GONE);
        this.rootView.findViewById(R.id.errorLayout).setVisibility(View.VISIBLE);

        this.rootView.findViewById(R.id.btnErrorRetry).setOnClickListener(this::onLinesRetryClick);
    }

    /**
     * Shows the recharge-on-invoice banner only when the cached RECARGA_FACTURA object is a
     * RecargaFactura whose on/off flag is true. When that flag is false the banner is hidden, and
     * when the cache holds something else the banner's visibility is left as it was.
     */
    private void bindRechargeBanner() {
        View rechargeInvoiceLayout = rootView.findViewById(R.id.clRecargaFactura);
        Object recFactura =  FirebaseCacheParser.parseFirebaseCache(getContext(), "RECARGA_FACTURA");
        RecargaFactura cachedRecargaFactura;
        // The instanceof check also skips a null cache entry.
        if (recFactura instanceof RecargaFactura){
            cachedRecargaFactura = (RecargaFactura)recFactura;
            Boolean isActive = cachedRecargaFactura.getOnoff();
            // Controlar estado (visible/no visible)
            if (isActive) {
                rechargeInvoiceLayout.setVisibility(View.VISIBLE);

        final String rechargeInvoiceText = getContext().getResources().getString(R.string.multiline_recarga_factura_text).replace("{bold}",getContext().getResources().getString(R.string.multiline_recarga_factura_bold));
        final SpannableString rechargeInvoiceCharSequence =  WomUtil.createTypefaceSpan(rechargeInvoiceText, boldFont, 37, rechargeInvoiceText.length());

                // Rellenar texto del banner
                TextView tvText = rechargeInvoiceLayout.findViewById(R.id.rechargeInvoiceText);
                if (tvText != null) {
                    tvText.setText(rechargeInvoiceCharSequence);
                }

                // Acciones de los botones del banner de recarga en factura
                rechargeInvoiceLayout.findViewById(R.id.btnRechargeInvoice).setOnClickListener(this::onRechargeTopUpClick);
                rechargeInvoiceLayout.findViewById(R.id.btnBagRechargeInvoice).setOnClickListener(this::onBagTopUpClick);
                rechargeInvoiceLayout.findViewById(R.id.btnShoppingHistoryRechargeInvoice).setOnClickListener(this::onShoppingHistoryBannerClick);
            } else {
                rechargeInvoiceLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Shows the additional-lines banner with its two texts and a rounded logo loaded by Coil when
     * the model is switched on; a model that is null or switched off hides it.
     */
    private void bindAdditionalBanner(BannerLineasAdicionalesModel model) {
        View includedLayout = rootView.findViewById(R.id.lytAdditionalBanner);

        // The banner is made visible before its views are filled, so only a missing thumbnail or a
        // switched-off model hides it again.
        if (model != null && model.getEncendido()) {
            // Solo mostrar porque hay datos para llenar
            includedLayout.setVisibility(View.VISIBLE);

            TextView tvWhite = includedLayout.findViewById(R.id.tvBannerTextWhite);
            TextView tvPurple = includedLayout.findViewById(R.id.tvBannerTextPurple);
            ImageView ivLogo = includedLayout.findViewById(R.id.imgBannerLogo);

            // Asignar textos que vienen de Firebase
            tvWhite.setText(model.getTexto_blanco());
            tvPurple.setText(model.getTexto_morado());

            //imagen banner cargar desde url si hay logo
            if (model.getThumbnail() != null && !model.getThumbnail().isEmpty()) {
                // A fixed background color sits behind the logo while the image loads.
                ivLogo.setBackgroundColor(Color.parseColor("#270046"));

                // A new Coil ImageLoader with memory caching is built on each bind; enqueue loads
                // the image asynchronously into ivLogo with 8-pixel rounded corners.
                ImageLoader request = new ImageLoader.Builder(requireContext())
                        .memoryCachePolicy(CachePolicy.ENABLED)
                        .build();

                // The request targets ivLogo directly, so the image is set without a callback in
                // this class.
                ImageRequest response = new ImageRequest.Builder(requireContext())
                        .data(model.getThumbnail())
                        .target(ivLogo)
                        .transformations(new RoundedCornersTransformation(8F))
                        .build();

                request.enqueue(response);

            } else {
                includedLayout.setVisibility(View.GONE);
            }

            // Configurar Clic
            includedLayout.setOnClickListener(v -> openBannerUrl(model, v));

        } else {
            // Ocultar porque no hay datos o encender es false
            includedLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Chooses the business or consumer URL from the cached customer data, then opens a fixed
     * redirect address with that URL as its path parameter and the stored refresh token after "#".
     * An empty URL aborts the tap.
     */
    private void openBannerUrl(BannerLineasAdicionalesModel model, View v) {
        String baseUrl = "";

        WOMVDatosClienteTO clienteData = (WOMVDatosClienteTO) CacheWomUtil.getCachedData(requireContext(), "CACHE_WOMV_DATOS_CLIENTE");

        // A null customer-data entry counts as a consumer.
        if(clienteData != null && clienteData.isClienteBusiness()) {
            // Cliente business
            baseUrl = model.getUrlBusiness();
        } else {
            // Cualquier otro caso
            baseUrl = model.getUrlConsumer();
        }

        if (baseUrl == null || baseUrl.isEmpty()) return;

        // Failures while parsing or starting the intent, such as no app being able to handle it,
        // are logged and not rethrown.
        try {
            // Construir URL: redireccion + URLBase + "#" + refreshToken
            String fullUrl = "https://auth.portal.example/portal-redirect/?path=" + baseUrl + "#" + sessionHelper.getStringPreference("SSO_REFRESH_TOKEN");

            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(fullUrl));
            startActivity(intent);
        } catch (Exception e) {
            android.util.Log.e("BANNER_CLICK", "Error al abrir la URL: " + e.getMessage());
        }
    }
    /**
     * Bound to the recharge button of the single-line block in bindSingleLineLayout.
     */
    private void onRechargeClick(View v) {
        showValidationDialog(PhoneInputBottomSheet.PhoneInputType.RECHARGE);
    }

    /**
     * Commits the edit box text for a row. Text that is blank after trimming shows the placeholder
     * and stores "", other text is shown and stored trimmed, and the whole alias map is written
     * back to the cache each time.
     */
    private void saveAlias(View newRow, HashMap nickNames, ListaNumero element) {
        EditText editName = newRow.findViewById(R.id.editName);
        String aliasClean = editName.getText().toString().trim();
        // Storing "" rather than removing the key means bindAliasText and startAliasEdit both fall
        // back to the placeholder or an empty box.
        if (aliasClean.isEmpty()) {
            ((TextView)newRow.findViewById(R.id.lineName)).setText(R.string.line_name_placeholder);
            nickNames.put(element.getNumeroSuscriptor(), "");
        } else {
            ((TextView)newRow.findViewById(R.id.lineName)).setText(((EditText)newRow.findViewById(R.id.editName)).getText().toString().trim());
            nickNames.put(element.getNumeroSuscriptor(), ((EditText)newRow.findViewById(R.id.editName)).getText().toString().trim());
        }

        // Runs after every save, so the persisted map always matches what the rows show.
        CacheWomUtil.saveCache(this.getContext(), nickNames, "CACHE_NOMBRES_MULTILINEAS");
        newRow.findViewById(R.id.lineName).setVisibility(View.VISIBLE);
        newRow.findViewById(R.id.editName).setVisibility(View.GONE);
    }

    /**
     * Derives a row's label from the accounts containing the line. Segment "N" with hybrid flag
     * "N" gives "Prepago", hybrid flag "Y" gives "Plan control", and anything else keeps "Plan".
     * Every matching account is checked, so the last one decides; for example, segment "N" with
     * flag "Y" gives "Plan control".
     */
    private String planLabel(ArrayList list, ListaNumero element) {
        String lineType = "Plan";

        // Entries of list are cast to ListaCuenta; the list is the raw accountsList set in
        // renderAccounts.
        for (Object obj : list) {
            ListaCuenta listaCuenta = (ListaCuenta) obj;
            if (listaCuenta.isNumeroInList(element.getNumeroSuscriptor())) {
                // These are exact, case-sensitive string comparisons on the segment and the hybrid
                // flag.
                if ((listaCuenta.getTipoSegmento().equals("N")) && (element.getFlagHibrido().equals("N"))) {
                    lineType = "Prepago";
                } else {
                    if (element.getFlagHibrido().equals("Y")) {
                        lineType = "Plan control";
                    }
                }
            }
        }
        return lineType;
    }

    /**
     * Opens the recharge-on-invoice bag screen, passing the line and the segment as extras.
     */
    private void openRcBagActivity(String numeroLinea, String tipoSegmento) {
        Bundle bundle = new Bundle();
        bundle.putString("RECHARGE_NUMBER_KEY", numeroLinea);
        bundle.putString("NUMBER_SEGMENT", tipoSegmento);
        Intent intent = new Intent(getActivity(), RCBolsaActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
    }
    /**
     * Opens the recharge screen with the number in RECHARGE_NUMBER_KEY, the same key that
     * openRcBagActivity uses.
     */
    private void openRechargeActivity(String multilineNumber) {
        Bundle bundle = new Bundle();
        bundle.putString("RECHARGE_NUMBER_KEY", multilineNumber);
        Intent intent = new Intent(getActivity(), RecargaActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * "Prepago" lines go to the bag screen with segment PREPAID. Other lines go to
     * CompraBolsaMultilinea with the segment uppercased, after "control" in any letter case is
     * mapped to HYBRID; for example, "Control" becomes "HYBRID" and "postpaid" becomes "POSTPAID".
     * Nothing opens if the fragment is detached.
     */
    private void openPlanPurchase(String numeroLinea, String tipoSegmento, String planLabel) {
        if (planLabel.equals("Prepago")) {
            openRcBagActivity(numeroLinea, "PREPAID");
        } else {
            if (getContext() != null && getFragmentManager() != null && getActivity() != null) {
                Bundle bundle = new Bundle();
                bundle.putString("NRO_MULTILINEA", numeroLinea);
                // The match ignores case, so "CONTROL" and "control" are both mapped.
                if(WomUtil.equalsIgnoreCaseNullSafe(tipoSegmento, "control")){
                    tipoSegmento = "HYBRID";
                }
                // Locale.US keeps the uppercasing independent of the device locale.
                bundle.putString("SEGMENTO_MULTILINEA", tipoSegmento.toUpperCase(Locale.US));
                Intent intent = new Intent(getActivity(), CompraBolsaMultilinea.class);
                intent.putExtras(bundle);
                getActivity().startActivity(intent);
            }
        }
    }

    /**
     * Returns, for the first account that contains the line, whether it would be labelled
     * "Prepago" or "Plan control" by planLabel; lines labelled "Plan", or found in no account,
     * give false.
     */
    private boolean isHybridLine(ArrayList list, ListaNumero element) {
        for (Object obj : list) {
            ListaCuenta listaCuenta = (ListaCuenta) obj;
            if (listaCuenta.isNumeroInList(element.getNumeroSuscriptor())) {
                // && binds tighter than ||, so this reads as (segment "N" and flag "N") or flag
                // "Y".
                return (
                        (listaCuenta.getTipoSegmento().equals("N")) && (element.getFlagHibrido().equals("N")) ||
                                (element.getFlagHibrido().equals("Y"))
                );
            }
        }
        return false;
    }

    /**
     * Opens the consumption screen for the tapped line.
     */
    private void openConsumption(ListaNumero element, View v) {
        Intent intent = new Intent(getContext(), ConsumoMultilinea.class);
        intent.putExtra("ID_LINEA_HIJA", element.getNumeroSuscriptor());
        startActivity(intent);
    }

    /**
     * Opens the plan-details screen for the tapped line, using the same extra key as
     * openConsumption.
     */
    private void openPlanDetails(ListaNumero element, View v) {
        Intent intent = new Intent(getContext(), GallaVexMultilinea.class);
        intent.putExtra("ID_LINEA_HIJA", element.getNumeroSuscriptor());
        startActivity(intent);
    }

    /**
     * Inflates one row for a line, sets its fonts, alias, number and plan label, mode-dependent
     * buttons, details toggle and navigation taps, then appends it and adds the line to the cached
     * multiline list if it is missing there. accountsList must be set before this runs, because
     * the label and the mode are derived from it.
     */
    public void addLineRow(ListaNumero statusResponse, HashMap nickNames, List multilines, LinearLayout linesContainer, String typeSeparator) {
        View newRow = getLayoutInflater().inflate(R.layout.item_line, null);
        ((TextView)newRow.findViewById(R.id.lineName)).setTypeface(boldFont);
        // True for prepaid and control lines; this boolean drives both the button layout and the
        // details toggle.
        boolean viewMode = isHybridLine(accountsList, statusResponse);
        String lineAlias = (String)nickNames.get(statusResponse.getNumeroSuscriptor());


        String phoneNumberAndPlanType = "";

        // Normalizacion del tipo de segmento de la linea
        statusResponse.setTipoSegmento(SegmentNormalizer.normalize(statusResponse.getTipoSegmento()));

        // The segment has already been normalized at this point, so the purchase buttons wired
        // later read the normalized value.
        bindAliasText(lineAlias, newRow);

        //Obtener tipo de la particion de perfilamiento
        String perfilamiento = statusResponse.getPerfilamiento();
        // Rows whose profile is "BAM", in any letter case, get a white bordered background.
        if (perfilamiento != null && WomUtil.equalsIgnoreCaseNullSafe(perfilamiento, "BAM")){
            newRow.findViewById(R.id.backgroundComm).setBackgroundResource(R.drawable.button_round_white_bordered);
        }

        // For example, a line labelled "Plan" produces the formatted number, " - " and "Plan",
        // since renderAccounts passes "-" as the separator.
        phoneNumberAndPlanType = WomUtil.formatPhoneNumber(statusResponse.getNumeroSuscriptor()) + " " + typeSeparator + " " + planLabel(accountsList, statusResponse);

        // Applies boldFont from character 16 to the end, so only the tail of this line, normally
        // the plan label, is bold.
        final SpannableString spannableNumberPlanType = WomUtil.createTypefaceSpan(phoneNumberAndPlanType, boldFont, 16, phoneNumberAndPlanType.length());
        ((TextView)newRow.findViewById(R.id.lineNumberPlanType)).setText(spannableNumberPlanType);
        ((TextView)newRow.findViewById(R.id.lineNumberPlanType)).setTypeface(regularFont);
        ((TextView)newRow.findViewById(R.id.detailsLabel)).setTypeface(boldFont);
        ((TextView)newRow.findViewById(R.id.detailsLabel)).setText("Ver detalles");
        // The tag is the current lineIndex, which onLineDetailsToggle later uses as this row's
        // position in linesContainer.
        newRow.setTag(lineIndex);
        ((Button)newRow.findViewById(R.id.buyBagButton)).setTypeface(boldFont);
        ((Button)newRow.findViewById(R.id.buyBagFromButton)).setTypeface(boldFont);
        ((Button)newRow.findViewById(R.id.rechargeNowButton)).setTypeface(boldFont);
        bindLineInputs(nickNames, statusResponse, newRow);
        // The hybrid note is shown for hybrid-mode rows except those labelled "Plan control",
        // which in practice means prepaid rows.
        if (viewMode  && !planLabel(accountsList, statusResponse).equals("Plan control")) {
            ((TextView)newRow.findViewById(R.id.newPlanLoyal)).setText(R.string.line_note_hybrid);
        }

        bindLineButtons(statusResponse, newRow, viewMode, planLabel(accountsList, statusResponse));
        ((TextView)newRow.findViewById(R.id.planDetails)).setTypeface(regularFont);
        ((TextView)newRow.findViewById(R.id.lineInfo)).setTypeface(boldFont);
        ((TextView)newRow.findViewById(R.id.planIncluded)).setTypeface(regularFont);
        ((TextView)newRow.findViewById(R.id.lineNote)).setTypeface(boldFont);
        bindDetailsToggle(linesContainer, newRow, statusResponse.getNumeroSuscriptor(), viewMode);
        ((TextView)newRow.findViewById(R.id.lineSubtitle)).setTypeface(boldFont);
        ((TextView)newRow.findViewById(R.id.newPlanLoyal)).setTypeface(boldFont);
        newRow.findViewById(R.id.lytConsumptionContainer).setOnClickListener(v -> openConsumption(statusResponse, v));
        newRow.findViewById(R.id.lytPlanDetailsContainer).setOnClickListener(v -> openPlanDetails(statusResponse, v));

        // Adds bottom padding to the row whose index is the last position of multilines.
        if (lineIndex + 1 == multilines.size()) {
            newRow.setPadding(0, 0, 0, 30);
        }

        linesContainer.addView(newRow);
        ++lineIndex;
        // Exceptions while updating the cached list are logged and do not stop rendering; a null
        // cached list is written back as null.
        try {
            ListaCuenta account = (ListaCuenta) CacheWomUtil.getCachedData(getContext(), "LISTADO_MULTILINEAS_WOMV");
            if(account != null && account.getListaNumero() != null && !containsLine(account.getListaNumero(), statusResponse)){
                account.getListaNumero().add(statusResponse);
            }
            CacheWomUtil.saveCache(getContext(), account, "LISTADO_MULTILINEAS_WOMV");
        } catch (Exception e) {
            Log.e("AppMobile", "Error al guardar listado de multilineas", e);
        }
    }

    /**
     * Compares subscriber numbers with Objects.equals, so two null numbers match; null entries in
     * the list are skipped.
     */
    private static boolean containsLine(List<ListaNumero> lines, ListaNumero line) {
        for (ListaNumero item : lines) {
            if (item != null && Objects.equals(item.getNumeroSuscriptor(), line.getNumeroSuscriptor())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Shows the large-account button only when at least one account with ten or more lines was
     * recorded.
     */
    public void showLargeAccountButton() {
        if (largeAccounts != null && largeAccounts.size() > 0) {
            rootView.findViewById(R.id.btnOpenLargeAccountBottomsheet).setVisibility(View.VISIBLE);
            ((Button) rootView.findViewById(R.id.btnOpenLargeAccountBottomsheet)).setOnClickListener(v-> onBannerRetryClick(v));
        }
    }

    /**
     * The opposite case of showLargeAccountButton: with no large accounts the button is hidden and
     * the empty message shown in bold.
     */
    public void showEmptyMessage() {
        if (largeAccounts == null || largeAccounts.size() == 0) {
            rootView.findViewById(R.id.btnOpenLargeAccountBottomsheet).setVisibility(View.GONE);
            ((TextView) rootView.findViewById(R.id.emptyMessage)).setTypeface(boldFont);
            rootView.findViewById(R.id.emptyMessage).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Callback cuando el validador nos redirige con un número válido.
     * Este método manejará la navegación según el tipo de acción.
     */
    @Override
    public void onNumberValidated(String phoneNumber, String planType, PhoneInputBottomSheet.PhoneInputType actionType) {

        // Validación de la data recibida
        if (planType.isEmpty() || phoneNumber.isEmpty()) {
            // An empty plan type or number leaves the screen unchanged.
            return;
        }

        // RECHARGE opens the recharge screen; every other input type, BAG among them, opens the
        // bag screen with planType as the segment.
        switch (actionType) {
            case RECHARGE:
                openRechargeActivity(phoneNumber);
                break;

            default:
                openRcBagActivity(phoneNumber, planType);
                break;
        }
    }

    /**
     * Shows the loading overlay and starts MultilinePagedTask without keeping a reference to it,
     * so onStop and onDestroy cannot cancel it.
     */
    public void loadBanner() {
        rootView.findViewById(R.id.loadingLayout).setVisibility(View.VISIBLE);
        new MultilinePagedTask(getContext()).execute();
    }

    public void hideLoading() {
        rootView.findViewById(R.id.loadingLayout).setVisibility(View.GONE);
    }

    public View getRootView() {
        return rootView;
    }

    /**
     * Shows the loading overlay and starts the list load; loadTask is replaced on each call, so
     * only the latest task is cancelled later.
     */
    public void loadLines() {
        rootView.findViewById(R.id.loadingLayout).setVisibility(View.VISIBLE);
        loadTask = new MultilineListTask(getContext(), this);
        loadTask.execute();
    }

    /**
     * Loads the consumption balance for one line into the given row; called on each details tap of
     * a hybrid row.
     */
    public void loadLineDetails(String entityId, View newRow) {
        (new ConsumoBalanceTask(this.getActivity(), entityId, newRow)).execute();
    }

    /**
     * With a cached EmptyLinesModel, an active model shows the new-plan card and hides the
     * add-line button, while an inactive one does the reverse; each path sends its own analytics
     * event. Without a cached model it waits for remote config and then runs renderAccounts again.
     */
    public void loadEmptyLines() {
        Object cachedEmpty = FirebaseCacheParser.parseFirebaseCache(getContext(), "CACHE_FB_EMPTY_LINES");
        if (cachedEmpty instanceof EmptyLinesModel) {
            EmptyLinesModel model = (EmptyLinesModel) cachedEmpty;
            // getEncendido decides which of the two layouts is shown.
            boolean activar = model.getEncendido(); // Leemos el estado

            View newPlanLayout = rootView.findViewById(R.id.fbPlanModeLayout); // El designer
            View newLineButton = rootView.findViewById(R.id.newLineButton);   // El de botón

            // Lógica para Nuevo Plan según la data y estado inicial

            if (activar) {
                // If the target layout is missing, neither visibility is changed and no event is
                // sent.
                if (newPlanLayout != null) {
                    newPlanLayout.setVisibility(View.VISIBLE);

                    if(newLineButton != null) newLineButton.setVisibility(View.GONE);

                    bindEmptyLinesCard(model, newPlanLayout);

                    MarcasUtil.sendLineasAdicionalesPlanBaseEvent(getContext());
                }
            } else {
                // The add-line button is bound with the same URL-opening behaviour as the card.
                if (newLineButton != null) {
                    newLineButton.setVisibility(View.VISIBLE);
                    if (newPlanLayout != null) newPlanLayout.setVisibility(View.GONE);

                    bindEmptyLinesButton(model, newLineButton);

                    MarcasUtil.sendLineasAdicionalesEmptyEvent(getContext());
                }
            }

        } else {
            // Si no hay cache, esperamos señal de Firebase
            FirebaseUtil.setListener(new FirebaseUtil.ConfigListener() {

                // Re-running the whole render lets this method run again with the model once the
                // config has arrived.
                @Override
                public void onComplete() {
                    OtherLinesFragment.this.renderAccounts();
                }
            });
        }
    }

    /**
     * Rebuilds the screen from the caches. Business non-admin customers get only the single-line
     * block. A missing account list shows the error layout. More than one line produces one row
     * per line other than the user's own, and otherwise the empty-lines card is loaded.
     */
    public void renderAccounts() {
        WhatsappAdminFirebase adminFirebase = (WhatsappAdminFirebase) FirebaseCacheParser.parseFirebaseCache(getContext(), "CACHE_FB_WHATSAPP_ADMIN");
        // Client types "A" and "B" mark the cached customer data as business; this mutates the
        // cached object held in clientData.
        if(clientData != null && clientInfo != null && clientInfo.getInformacionSuscriptor() != null){
            if (Objects.equals(clientInfo.getInformacionSuscriptor().getTipoCliente(), "A") || Objects.equals(clientInfo.getInformacionSuscriptor().getTipoCliente(), "B")){
                clientData.setClienteBusiness(true);}
        }

        BannerLineasAdicionalesModel bannerModel = (BannerLineasAdicionalesModel) FirebaseCacheParser.parseFirebaseCache(getContext(), "CACHE_FB_BANNER_ADICIONALES");
        rootView.findViewById(R.id.errorLayout).setVisibility(View.GONE);


        // A business customer whose admin flag is anything but "Y" sees only the single-line
        // block; bindSingleLineLayout hides the loading overlay before the early return.
        if (clientData != null && clientData.isClienteBusiness() && clientInfo != null && clientInfo.getInformacionCliente() != null && clientInfo.getInformacionCliente().getAdministrador() != null
                && !clientInfo.getInformacionCliente().getAdministrador().equals("Y") && clientInfo.getInformacionSuscriptor() != null && clientInfo.getInformacionSuscriptor().getTipoCliente() != null) {
            ClienteInformacionObtenerResponse clienteInformacionObtenerResponse =
                    (ClienteInformacionObtenerResponse) ServiceCacheParser.getCachedDataWithSuffix(requireContext(), "CACHE_WOMVOLUTION_008_INFO_CLIENTE", clientData.getLinea());

            bindSingleLineLayout();
            return;
        }

        // The container is cleared before rows are added, so calling renderAccounts again does not
        // duplicate rows.
        linesContainer = getRootView().findViewById(R.id.linesContainer);

        linesContainer.removeAllViews();
        rootView.findViewById(R.id.emptyLayout).setVisibility(View.GONE);
        rootView.findViewById(R.id.errorLayout).setVisibility(View.GONE);
        rootView.findViewById(R.id.no_lines_layout).setVisibility(View.VISIBLE);

        bindRechargeBanner();


        // The alias map and both lists come from caches that MultilineListTask is expected to fill
        // after onCreateView cleared them.
        HashMap nickNames = (HashMap)CacheWomUtil.getCachedData(getContext(), "CACHE_NOMBRES_MULTILINEAS");
        ListaCuenta multilineas = (ListaCuenta)CacheWomUtil.getCachedData(getContext(), "LISTADO_MULTILINEAS_WOMV");
        Respuesta listaCuentas = (Respuesta)CacheWomUtil.getCachedData(getContext(), "LISTADO_CUENTAS_WOMV");
        // A null account list is treated as a load failure: the error layout with retry is shown
        // and the additional banner is hidden.
        if (listaCuentas == null) {
            showNoLinesLayout();
            rootView.findViewById(R.id.lytAdditionalBanner).setVisibility(View.GONE);
            return;
        } else {
            // accountsList keeps this list for planLabel and isHybridLine when the rows are built
            // below.
            List<ListaCuenta> list = listaCuentas.listaCuenta;
            try {
                if (list != null) {
                    accountsList = (ArrayList)list;
                    Iterator accountIterator = list.iterator();

                    // Cuentas con 10 o mas lineas se agrupan como cuentas grandes
                    while(accountIterator.hasNext()) {
                        // For example, an account with 12 lines is stored under its code and sets
                        // hasLargeAccount to 1; one with 9 lines is ignored.
                        ListaCuenta cuenta = (ListaCuenta)accountIterator.next();
                        // A null line list raises the NullPointerException caught below, which
                        // logs and hides the additional banner.
                        if (cuenta.getListaNumero().size() >= 10) {
                            hasLargeAccount = 1;
                            if (largeAccounts == null) {
                                largeAccounts = new HashMap();
                            }

                            largeAccounts.put(cuenta.codigoCuenta, cuenta);
                        }
                    }
                }
            } catch (NullPointerException e) {
                Log.e("AppMobile", "Error no se pueden mostrar lineas adicionales");
                rootView.findViewById(R.id.lytAdditionalBanner).setVisibility(View.GONE);
            }

            // Runs even if the scan above failed, using whatever accounts were recorded before the
            // failure.
            showLargeAccountButton();
            // More than one cached line is required because the user's own line is expected among
            // them; for example, 3 cached lines give 2 rows once the own line is removed.
            if (multilineas != null && multilineas.getListaNumero() != null && multilineas.getListaNumero().size() > 1) {
                List<ListaNumero> multilinesList = multilineas.getListaNumero();
                // Removal happens before the rows are built, so multilinesList.size() in
                // addLineRow counts only the lines shown.
                removeOwnLine(multilinesList);
                bindSingleLineLayout();
                Iterator lineIterator = multilinesList.iterator();

                // Rows are appended in list order, and that order sets each row's tag.
                while(lineIterator.hasNext()) {
                    ListaNumero multilinea = (ListaNumero)lineIterator.next();
                    addLineRow(multilinea, nickNames, multilinesList, linesContainer, "-");
                }
                // The additional banner is bound only when rows were built.
                loadAdditionalBanner();
            } else {
                // With one or no cached lines, the no-lines and empty layouts are hidden and the
                // empty-lines card takes their place.
                rootView.findViewById(R.id.emptyLayout).setVisibility(View.GONE);
                rootView.findViewById(R.id.no_lines_layout).setVisibility(View.GONE);
                loadEmptyLines();
            }
        }

        // Hides the overlay on the paths that reach the end; the early-return paths hide it
        // themselves.
        rootView.findViewById(R.id.loadingLayout).setVisibility(View.GONE);
    }

    /**
     * Inflates the layout, records this instance in current, clears the two list caches, reads
     * customer data, and starts loading only when the application's location flag is off.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        WomUtil.logDebug("AppMobile", "[WomCheckDialog] onCreateView");
        current = this;
        // rootView is kept because every later method looks up views through it.
        rootView = inflater.inflate(R.layout.fragment_other_lines, container, false);
        sessionHelper = new PreferencesManager(requireContext());

        // Saving null clears both list caches, so renderAccounts cannot use lists left over from a
        // previous session.
        CacheWomUtil.saveCache(this.getContext(), null, "LISTADO_CUENTAS_WOMV");
        CacheWomUtil.saveCache(this.getContext(), null, "LISTADO_MULTILINEAS_WOMV");

        // clientInfo is read only when customer data exists, because its cache key is suffixed
        // with the customer's line.
        clientData = (WOMVDatosClienteTO) CacheWomUtil.getCachedData(getContext(), "CACHE_WOMV_DATOS_CLIENTE");
        if (clientData != null) {
            clientInfo = (ClientInformationResponse) ServiceCacheParser.getCachedDataWithSuffix(getContext(), "CACHE_WOMVOLUTION_008_INFO_CLIENTE_NEW", clientData.getLinea());
        }

        // The fonts, touch listener and first load are all set up only in this branch, and
        // addLineRow later relies on the fonts being set.
        if (getContext() != null && !((VariablesGlobales) getContext().getApplicationContext()).getLocationOn()) {
            ((VariablesGlobales) getContext().getApplicationContext()).setQuickLoginOn(false);
            this.regularFont = Typeface.createFromAsset(getContext().getAssets(), "fonts/CeraPro-Regular.ttf");
            this.boldFont = Typeface.createFromAsset(getContext().getAssets(), "fonts/CeraPro-Bold.ttf");

            // Any touch on the root ends alias editing through onTouchOutside.
            this.rootView.findViewById(R.id.rootTouch).setOnTouchListener((this::onTouchOutside));


            this.refreshOnResume = false;

            ((TextView)this.rootView.findViewById(R.id.titleText)).setTypeface(this.regularFont);

            // Starts MultilineListTask; the rows are drawn later, when renderAccounts runs.
            loadLines();
        }

        return this.rootView;
    }

    /**
     * Cancels a list load that is still running when the fragment is destroyed.
     */
    @Override
    public void onDestroy() {
        WomUtil.cancelTask(this.loadTask);
        super.onDestroy();
    }

    /**
     * Reloads in two cases: after the external recharge page was opened, or when the application's
     * quick-login flag is set; both expire the customer-info cache first and clear their flag.
     * Otherwise, when the application token flag is set and the host is HomeActivity, it clears
     * that flag and switches the bottom navigation to the shop item.
     */
    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before loadLines so the reload happens only once per return.
        if (this.refreshOnResume) {
            // Invalidar caché de info de cliente para recargar con datos frescos
            CacheWomUtil.expireCache(getContext(), "CACHE_WOMVOLUTION_008_INFO_CLIENTE");
            this.refreshOnResume = false;
            this.loadLines();
        } else if (getContext() != null && ((VariablesGlobales) getContext().getApplicationContext()).getQuickLoginOn()) {
            ((VariablesGlobales) getContext().getApplicationContext()).setQuickLoginOn(false);
            // Limpiar caché de info de cliente para forzar la recarga
            CacheWomUtil.expireCache(getContext(), "CACHE_WOMVOLUTION_008_INFO_CLIENTE");
            this.loadLines();
        } else if (getContext() != null && ((VariablesGlobales) getContext().getApplicationContext()).getTokenValid() && getActivity() instanceof HomeActivity) {
            ((VariablesGlobales) getContext().getApplicationContext()).setTokenValid(false);
            ((HomeActivity) getActivity()).getBottomNavigation().setSelectedItemId(R.id.menuShopFragment);
        }

    }

    /**
     * Cancels the list load when the fragment stops, so onResume can start a new one through
     * loadLines.
     */
    @Override
    public void onStop() {
        WomUtil.cancelTask(this.loadTask);
        super.onStop();
    }

}
