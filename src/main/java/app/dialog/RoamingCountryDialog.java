/*
 * Presents a full-screen dialog listing countries, with a search box that narrows the list as the
 * user types. onCreateView reads the title and the country list from a BolsaTO stored under the
 * "PAISES" argument. If that list is missing or empty, it falls back to the list cached under
 * "CACHE_PAISES", then sorts the countries by name and shows them through CountryAdapter. The same
 * list goes to the search watcher, which builds a filtered adapter on each text change and
 * switches between the list and a no-results layout. The back and close controls both dismiss, and
 * onStart stretches the window to fill the screen.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import app.resources4.ResourceIds;
import app.resources4.ViewIds;

import cl.wom.transformacion.appwommobile.tienda.comprabolsa.model.json.categoriabolsas.Pais;
import cl.wom.transformacion.appwommobile.tienda.comprabolsa.model.to.BolsaTO;
import cl.wom.transformacion.appwommobile.tienda.comprabolsa.model.to.PaisTO;
import cl.wom.transformacion.helpers.CacheWomUtil;
import cl.wom.transformacion.helpers.VariablesGlobales;
import cl.wom.transformacion.helpers.WomUtil;

import app.bolsas.CompraBolsasUtil;

import adapters.CountryAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RoamingCountryDialog extends DialogFragment {

    /**
     * Devuelve un TextWatcher que filtra la lista de Paises según el texto buscado.
     *
     * @param paises      Lista de Paises.
     * @param countryList ListView donde se muestran los Paises.
     * @param noResults   LinearLayout donde se muestra mensaje si no se encuentran resultados para la búsqueda.
     * @return TextWatcher
     */
    private TextWatcher createSearchWatcher(List<Pais> paises, ListView countryList, LinearLayout noResults) {
        // Each change rescans the full list, not the previous result, so deleting characters
        // widens the match again.
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                List<Pais> filteredList = new ArrayList<>();

                for (Pais pais : paises) {

                    // The name and the query both pass through CompraBolsasUtil.removeAccents and
                    // toLowerCase, so the test is a case-insensitive substring match.
                    if (CompraBolsasUtil.removeAccents(pais.getNombrePais())
                            .toLowerCase()
                            .contains(CompraBolsasUtil.removeAccents(s.toString()).toLowerCase())) {

                        filteredList.add(pais);
                    }
                }

                // A new adapter over the filtered copy is set on every change, which leaves the
                // source list untouched.
                if (!filteredList.isEmpty()) {
                    countryList.setVisibility(View.VISIBLE);
                    noResults.setVisibility(View.GONE);
                    CountryAdapter adapter = new CountryAdapter(getContext(), filteredList, false);
                    countryList.setAdapter(adapter);
                } else {
                    countryList.setVisibility(View.GONE);
                    noResults.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
    }

    private void onCloseClick(View v) {
        dismiss();
    }

    private void onBackClick(View v) {
        dismiss();
    }

    private boolean onSearchKey(View root, View v, int keyCode, KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
            // Enter hides the soft keyboard, but false is returned, so the key event is not
            // consumed and the EditText still handles it.
            hideKeyboard(getContext(), root);
        }
        return false;
    }

    /**
     * Hides the keyboard using the window token of the given view, then moves focus to the
     * focusAnchor view inside it. The view must contain that id, or findViewById returns null.
     */
    public static void hideKeyboard(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        view.findViewById(ViewIds.focusAnchor).requestFocus();
    }

    /**
     * Orders by country name with String.compareTo, which compares character codes. Names must be
     * non-null, and lowercase or accented initials sort after plain uppercase ones.
     */
    private static int compareByName(Pais pais, Pais pais2) {
        return pais.getNombrePais().compareTo(pais2.getNombrePais());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        WomUtil.logDebug("AppWomMobile", "[DialogoDetalleRoamingFragment] onCreateView");
        View view = inflater.inflate(ResourceIds.dialogRoamingCountries, container, false);

        // requestFeature has to come before the dialog's content is set, which is why it runs here
        // in onCreateView; the transparent background lets the layout's own shape show.
        if (getDialog().getWindow() != null) {
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Passes false to WomUtil.setDialogCancelable, so leaving the dialog relies on the
            // back and close listeners set below.
            WomUtil.setDialogCancelable(getDialog(), false);
        }

        // The view is filled and wired only with context and arguments present and location off.
        // Otherwise the bare layout is returned with only the close and back listeners.
        if (getContext() != null && getArguments() != null &&
                !((VariablesGlobales) getContext().getApplicationContext()).getLocationOn()) {

            Typeface regularFont = Typeface.createFromAsset(getContext().getAssets(), "fonts/CeraPro-Regular.ttf");
            Typeface boldFont = Typeface.createFromAsset(getContext().getAssets(), "fonts/CeraPro-Bold.ttf");

            ((TextView) view.findViewById(ViewIds.roamingTitle)).setTypeface(boldFont);
            ((TextView) view.findViewById(ViewIds.roamingDescription)).setTypeface(regularFont);
            Button closeButton = view.findViewById(ViewIds.roamingCloseButton);
            closeButton.setTypeface(boldFont);

            String subcategoryTitle = null;
            List<Pais> paisList = null;
            // The argument may hold no BolsaTO; both title and list then stay null, and the layout
            // keeps its default title.
            BolsaTO bolsaTO = (BolsaTO) getArguments().getSerializable("PAISES");

            if (bolsaTO != null) {
                subcategoryTitle = bolsaTO.getNombreSubcategoria();
                paisList = bolsaTO.getPaises();
            }

            LinearLayout backButtonLayout = view.findViewById(ViewIds.roamingBackLayout);
            ListView countryList = view.findViewById(ViewIds.countryList);
            LinearLayout noResultsLayout = view.findViewById(ViewIds.noResultsLayout);
            EditText searchEditText = view.findViewById(ViewIds.countrySearch);
            searchEditText.setTypeface(regularFont);
            TextView noCoverageTextView = view.findViewById(ViewIds.noCountriesText);
            noCoverageTextView.setTypeface(regularFont);

            if (subcategoryTitle != null) {
                ((TextView) view.findViewById(ViewIds.roamingTitle)).setText(subcategoryTitle);
            }

            // An empty list from the arguments counts as missing, so the cache is tried in both
            // cases.
            if (paisList == null || paisList.isEmpty()) {
                PaisTO paisTO = (PaisTO) CacheWomUtil.getCachedData(getContext(), "CACHE_PAISES");
                paisList = paisTO != null ? paisTO.getPaises() : null;
            }

            if (paisList != null && !paisList.isEmpty()) {
                // Sorted in place before the list is shared with the adapter and the search
                // watcher, so filtered results keep the same name order.
                Collections.sort(paisList, RoamingCountryDialog::compareByName);

                CountryAdapter adapter = new CountryAdapter(getContext(), paisList, false);
                countryList.setAdapter(adapter);
                WomUtil.setListViewHeight(countryList);

                countryList.setVisibility(View.VISIBLE);
                view.findViewById(ViewIds.noCountriesText).setVisibility(View.GONE);
            } else {
                countryList.setVisibility(View.GONE);
                view.findViewById(ViewIds.noCountriesText).setVisibility(View.VISIBLE);
            }

            // With no countries, an empty list is passed so the watcher needs no null check; any
            // search then shows the no-results layout.
            searchEditText.addTextChangedListener(createSearchWatcher(paisList != null ? paisList : new ArrayList<>(), countryList, noResultsLayout));

            backButtonLayout.setOnClickListener(this::onBackClick);

            closeButton.setOnClickListener(this::onCloseClick);

            // The root view is captured so the key handler can hide the keyboard and find the
            // focus anchor within this layout.
            searchEditText.setOnKeyListener((v, keyCode, event) -> onSearchKey(view, v, keyCode, event));

            countryList.requestFocus();
        } else {
            view.findViewById(ViewIds.roamingBackLayout).setOnClickListener(this::onBackClick);
            view.findViewById(ViewIds.roamingCloseButton).setOnClickListener(this::onCloseClick);
        }

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dlg = getDialog();

        // MATCH_PARENT on both sides makes the dialog fill the screen; this is done in onStart
        // because the window exists and is shown by then.
        if (dlg != null && dlg.getWindow() != null) {
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.MATCH_PARENT;
            dlg.getWindow().setLayout(width, height);
        }
    }
}
