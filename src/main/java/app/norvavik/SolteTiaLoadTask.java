/*
 * Loads the SolteTia association status for the stored phone number off the UI thread and switches
 * the options fragment's root view to the state that status calls for. onPreExecute refreshes the
 * FB_SOLTETIA cache entry, shows the loading view and hides every state panel. doInBackground
 * calls the status service and reads the result back from the service cache. onPostExecute stores
 * the response on the application object and routes it by out, origen, estado and codError to one
 * show method. Each show method only turns on its own views, so it relies on onPreExecute having
 * hidden the rest; the remove and modify dialogs are only built here and handed to the fragment.
 */
package app.norvavik;

import android.content.Context;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import soltetia.SolteTiaInfo;
import resources.ColorIds;
import app.resources4.DrawableIds;
import app.resources4.ResourceIds;
import resources.StringRes;
import app.norvavik.services.SolteTiaUtils;
import app.norvavik.services.NorvavikServiciosUtil;

import cl.wom.transformacion.appwommobile.tienda.norvavik.model.json.DialogoSoltetiaTO;
import cl.wom.transformacion.appwommobile.tienda.norvavik.model.json.EstadoSolteTiaResponse;
import cl.wom.transformacion.appwommobile.tienda.norvavik.model.json.GetAllTwPkResponse;
import cl.wom.transformacion.helpers.FirebaseCacheParser;
import cl.wom.transformacion.helpers.FirebaseUtil;
import cl.wom.transformacion.helpers.PreferencesManager;
import cl.wom.transformacion.helpers.ServiceCacheParser;
import cl.wom.transformacion.helpers.VariablesGlobales;
import cl.wom.transformacion.helpers.WomException;
import cl.wom.transformacion.helpers.WomUtil;
import cl.wom.transformacion.model.firebase.configuracionesgenerales.ConfiguracionesGenerales;

import soltetia.SolteTiaOpcionesFragment;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;

public class SolteTiaLoadTask extends AsyncTask<Void, Integer, GetAllTwPkResponse> {

    /**
     * The fragment is held strongly while the context is held through a WeakReference, so the task
     * does not keep that context alive, and contextRef.get() can return null once it is collected.
     */
    private SolteTiaOpcionesFragment fragment;
    private WeakReference<Context> contextRef;
    /**
     * Built from the constructor's context and used only in doInBackground to read the decrypted
     * NRO_TELEFONO preference.
     */
    private PreferencesManager preferenceStore;

    public SolteTiaLoadTask(SolteTiaOpcionesFragment fragment, Context context) {
        this.fragment = fragment;
        this.contextRef = new WeakReference<>(context);
        this.preferenceStore = new PreferencesManager(context);
    }

    @Override
    protected void onPreExecute() {
        // When the fragment has no activity, the whole pre-step is skipped: the loading view is
        // not shown and the panels keep whatever visibility they had, yet onPostExecute still runs
        // and turns on one panel on top of them.
        if (fragment.getActivity() != null) {
            // FB_SOLTETIA is refreshed here because the show methods below read vigencia, values
            // and texts from it.
            FirebaseUtil.refreshCacheByKey(contextRef.get(), "FB_SOLTETIA", "");

            // Nine state views are hidden after the loader is shown; soltetia_content is not
            // touched here and is only hidden later by the unavailable paths.
            fragment.getRootView().findViewById(ResourceIds.soltetia_loading).setVisibility(View.VISIBLE);
            fragment.getRootView().findViewById(ResourceIds.soltetia_associated_layout).setVisibility(View.GONE);
            fragment.getRootView().findViewById(ResourceIds.soltetia_associated_info).setVisibility(View.GONE);
            fragment.getRootView().findViewById(ResourceIds.soltetia_associated_options).setVisibility(View.GONE);
            fragment.getRootView().findViewById(ResourceIds.soltetia_subtitle).setVisibility(View.GONE);
            fragment.getRootView().findViewById(ResourceIds.soltetia_activate_layout).setVisibility(View.GONE);
            fragment.getRootView().findViewById(ResourceIds.soltetia_unavailable).setVisibility(View.GONE);
            fragment.getRootView().findViewById(ResourceIds.soltetia_button).setVisibility(View.GONE);
            fragment.getRootView().findViewById(ResourceIds.soltetia_active_chips_layout).setVisibility(View.GONE);
            fragment.getRootView().findViewById(ResourceIds.soltetia_inactive_layout).setVisibility(View.GONE);
        }
    }

    @Override
    protected GetAllTwPkResponse doInBackground(final Void ... params) {
        // Stays null if the service call, the cache read or the cast throws, and onPostExecute
        // treats null as the unavailable case.
        GetAllTwPkResponse response = null;

        try {
            // The stored number is decrypted on the background thread and passed as the msisdn to
            // the status check.
            String msisdnActual = preferenceStore.getDecryptedPreference("NRO_TELEFONO");
            // The return value of the call is not used. The cast below assumes the entry under
            // CACHE_NORVAVIK_GET_ALL is a GetAllTwPkResponse.
            NorvavikServiciosUtil.checkSolteTiaStatus(contextRef.get(),
                    3,
                    msisdnActual);

            // the result is read back from the service cache after the call
            response = (GetAllTwPkResponse) ServiceCacheParser.getCachedData(contextRef.get(), "CACHE_NORVAVIK_GET_ALL");

            Log.d("AppWomMobile", "NorvaVik - GetAllTwPkResponse: " + response);
        } catch (final WomException | RuntimeException wex) {
            Log.e("AppWomMobile", "NorvaVik - GetAllTwPkResponse Error: ", wex);
        }

        return response;
    }

    @Override
    protected void onPostExecute(GetAllTwPkResponse getAllTwPkResponse) {
        // Both the wrapper and its inner response must be present. Otherwise the content area is
        // hidden directly, without going through showUnavailableState, so on this path no
        // ignoreMessage call is made.
        if (getAllTwPkResponse != null && getAllTwPkResponse.getResponse() != null) {
            // The application context is cast to VariablesGlobales, and the successful response is
            // stored there before the state is chosen.
            VariablesGlobales variablesGlobales = (VariablesGlobales) contextRef.get().getApplicationContext();
            variablesGlobales.setGetAllTwPkResponse(getAllTwPkResponse);
            // The codError argument comes from the same inner response that is passed as the
            // second argument.
            handleResponseByOrigen(getAllTwPkResponse.getResponse().getCodError(), getAllTwPkResponse.getResponse());
        } else {
            fragment.getRootView().findViewById(ResourceIds.soltetia_content).setVisibility(View.GONE);
            fragment.getRootView().findViewById(ResourceIds.soltetia_unavailable).setVisibility(View.VISIBLE);
        }

        // Hidden in both branches, only after the state panels have been set, so the loader and
        // the result never show at the same time.
        fragment.getRootView().findViewById(ResourceIds.soltetia_loading).setVisibility(View.GONE);
    }

    /**
     * Routing: a null out goes to unavailable. Out true with origen "1" goes to handleActiveState.
     * Origen "0" goes to handleStateByEstado whatever out is. Every other case, including a null
     * origen, also goes to handleActiveState. Example: out false, origen "1" fails the first test,
     * fails the "0" test and still ends in handleActiveState.
     */
    private void handleResponseByOrigen(String codError, EstadoSolteTiaResponse estadoSolteTiaResponse) {
        // getOut is checked for null before the && below unboxes it; without this check a missing
        // out would throw instead of showing the unavailable state.
        if (estadoSolteTiaResponse.getOut() != null) {
            if (estadoSolteTiaResponse.getOut() && estadoSolteTiaResponse.getOrigen() != null &&
                    WomUtil.equalsIgnoreCaseNullSafe(estadoSolteTiaResponse.getOrigen(), "1")) {
                handleActiveState(codError, estadoSolteTiaResponse);
            } else if (estadoSolteTiaResponse.getOrigen() != null &&
                    WomUtil.equalsIgnoreCaseNullSafe(estadoSolteTiaResponse.getOrigen(), "0")) {
                handleStateByEstado(codError, estadoSolteTiaResponse);
            } else {
                handleActiveState(codError, estadoSolteTiaResponse);
            }
        } else {
            showUnavailableState();
        }
    }

    /**
     * codError and estadoSolteTiaResponse.getCodError() are the same value here, because both
     * come from the same response body.
     */
    private void handleActiveState(String codError, EstadoSolteTiaResponse estadoSolteTiaResponse) {
        // The general configuration is parsed on every call, but it is read only by the codError
        // "1"/"3" branch.
        ConfiguracionesGenerales config = (ConfiguracionesGenerales) FirebaseCacheParser.parseFirebaseCache(contextRef.get(), "FB_CONFIGURACIONES_GENERALES");
        // Estado "A" with codError "0" shows the associated line. Otherwise codError "1" or "3"
        // with the general SolteTia flag on offers activation. Anything else is unavailable.
        // Example: estado "I", codError "3", flag true shows activation.
        if (estadoSolteTiaResponse.getEstado() != null && WomUtil.equalsIgnoreCaseNullSafe(estadoSolteTiaResponse.getEstado(), "A") &&
                WomUtil.equalsIgnoreCaseNullSafe(estadoSolteTiaResponse.getCodError(), "0")) {
            // Each branch here marks its own TARJETON_..._ONLOAD key with ignoreMessage before
            // showing its panel. The associated and activation branches of handleStateByEstado
            // make no such call.
            SolteTiaUtils.ignoreMessage(contextRef.get(), "TARJETON_SOLTETIA_PARQUE_ACTIVO_ONLOAD");
            showAssociatedLine(estadoSolteTiaResponse);
        } else if ((WomUtil.equalsIgnoreCaseNullSafe(codError, "1") || WomUtil.equalsIgnoreCaseNullSafe(codError, "3")) && config.isSolteTia()) {
            SolteTiaUtils.ignoreMessage(contextRef.get(), "TARJETON_SOLTETIA_PARQUE_ACTIVAR_ONLOAD");
            showActivationState();
        } else {
            showUnavailableState();
        }
    }

    /**
     * Estado is tested before codError, so estado "I" with codError "1" shows the inactive panel,
     * not activation. Only "I", "T" and the "A"/"0" pair are decided by estado; the rest fall
     * through to the codError "1"/"3" check and then to unavailable.
     */
    private void handleStateByEstado(String codError, EstadoSolteTiaResponse estadoSolteTiaResponse) {
        // As in handleActiveState, config is read only in the codError "1"/"3" branch.
        ConfiguracionesGenerales config = (ConfiguracionesGenerales) FirebaseCacheParser.parseFirebaseCache(contextRef.get(), "FB_CONFIGURACIONES_GENERALES");
        if (estadoSolteTiaResponse.getEstado() != null && WomUtil.equalsIgnoreCaseNullSafe(estadoSolteTiaResponse.getEstado(), "I")) {
            showInactiveState();
        } else if (estadoSolteTiaResponse.getEstado() != null && WomUtil.equalsIgnoreCaseNullSafe(estadoSolteTiaResponse.getEstado(), "T")) {
            showActiveChipsState(estadoSolteTiaResponse);
        } else if (WomUtil.equalsIgnoreCaseNullSafe(estadoSolteTiaResponse.getEstado(), "A") &&
                WomUtil.equalsIgnoreCaseNullSafe(estadoSolteTiaResponse.getCodError(), "0")) {
            showAssociatedLine(estadoSolteTiaResponse);
        } else if ((WomUtil.equalsIgnoreCaseNullSafe(codError, "1") || WomUtil.equalsIgnoreCaseNullSafe(codError, "3")) && config.isSolteTia()) {
            showActivationState();
        } else {
            showUnavailableState();
        }
    }

    /**
     * Hides the whole soltetia_content area rather than single panels, after marking the
     * unavailable onload key with ignoreMessage.
     */
    private void showUnavailableState() {
        SolteTiaUtils.ignoreMessage(contextRef.get(), "TARJETON_SOLTETIA_NO_DISPONIBLE_ONLOAD");
        fragment.getRootView().findViewById(ResourceIds.soltetia_content).setVisibility(View.GONE);
        fragment.getRootView().findViewById(ResourceIds.soltetia_unavailable).setVisibility(View.VISIBLE);
    }

    private void showAssociatedLine(EstadoSolteTiaResponse estadoSolteTiaResponse) {
        // A null response leaves every associated view hidden and sets no dialog on the fragment.
        if (estadoSolteTiaResponse != null) {
            // The raw associated number is kept for the dialogs, and this formatted copy is used
            // only for display.
            String msisdnFormatted = SolteTiaUtils.formatMsisdnDisplay(estadoSolteTiaResponse.getMsisdnAsociado());

            fragment.getRootView().findViewById(ResourceIds.soltetia_associated_layout).setVisibility(View.VISIBLE);
            fragment.getRootView().findViewById(ResourceIds.soltetia_associated_info).setVisibility(View.VISIBLE);
            fragment.getRootView().findViewById(ResourceIds.soltetia_associated_options).setVisibility(View.VISIBLE);

            ((ImageView) fragment.getRootView().findViewById(ResourceIds.soltetia_image)).setImageResource(DrawableIds.img_soltetia_associated);
            ((TextView) fragment.getRootView().findViewById(ResourceIds.association_date_text)).setText(SolteTiaUtils.formatVigenciaLabel(contextRef.get(), estadoSolteTiaResponse.getFecAlta()));
            ((TextView) fragment.getRootView().findViewById(ResourceIds.soltetia_title)).setText(fragment.getResources().getString(StringRes.soltetia_associated_title));
            ((TextView) fragment.getRootView().findViewById(ResourceIds.associated_msisdn_text)).setText(msisdnFormatted);

            // The remove dialog is prepared for every associated line. The modify dialog is
            // prepared only in the else branch below.
            showDeleteDialog(estadoSolteTiaResponse);

            // When msisdnRut equals the associated number, ignoring case, the modify control is
            // shown as disabled: grey icon, disabled background, no click listener and disabled
            // text colour. In that case no modify dialog is set on the fragment.
            if (estadoSolteTiaResponse.getMsisdnRut() != null && estadoSolteTiaResponse
                    .getMsisdnRut()
                    .equalsIgnoreCase(estadoSolteTiaResponse.getMsisdnAsociado())) {
                ((ImageView) fragment.getRootView().findViewById(ResourceIds.modify_icon)).setImageResource(DrawableIds.ic_modify_disabled);
                fragment.getRootView().findViewById(ResourceIds.modify_button).setBackgroundResource(DrawableIds.bg_button_disabled);
                // Clearing the listener removes any click handling set on modify_button elsewhere,
                // so the disabled look matches what a tap does.
                fragment.getRootView().findViewById(ResourceIds.modify_button).setOnClickListener(null);
                ((TextView) fragment.getRootView().findViewById(ResourceIds.modify_text)).setTextColor(ContextCompat.getColor(fragment.getContext(), ColorIds.text_disabled));
            } else {
                showModifyDialog(estadoSolteTiaResponse);
            }
        }
    }

    /**
     * The associated number is both the text argument and NroSolteTiaB of the removal dialog.
     */
    private void showDeleteDialog(EstadoSolteTiaResponse estadoSolteTiaResponse) {
        // The associated number serves both as the single format argument of soltetia_remove_text
        // and as NroSolteTiaB.
        String linea = estadoSolteTiaResponse.getMsisdnAsociado();
        String[] argumentos = new String[]{linea};
        // Arrays.asList gives a fixed-size List, and copying it yields the ArrayList type that
        // setArgs is given.
        ArrayList<String> lista = new ArrayList<>(Arrays.asList(argumentos));

        DialogoSoltetiaTO dialogoRut = new DialogoSoltetiaTO();
        dialogoRut.setIcono(DrawableIds.ic_soltetia_remove);
        dialogoRut.setTitulo(StringRes.soltetia_remove_title);
        dialogoRut.setBajada(StringRes.soltetia_remove_text);
        dialogoRut.setTipoBotones("FC_BOTONES_ELIMINAR");
        dialogoRut.setArgs(lista);
        // Height 350 and FC_BOTONES_ELIMINAR set the dialog's size and button set; NroSolteTiaA
        // and RutEnrolador are left empty for removal.
        dialogoRut.setHeigth(350);
        dialogoRut.setNroSolteTiaA("");
        dialogoRut.setNroSolteTiaB(linea);
        dialogoRut.setRutEnrolador("");
        dialogoRut.setIconoCerrar(true);

        // Only stored on the fragment, under setDialogoRut, while the modify dialog goes to
        // setDialogoId; the fragment decides when either is shown.
        fragment.setDialogoRut(dialogoRut);
    }

    /**
     * The modify dialog shows the FB_SOLTETIA modification value and carries the associated
     * number and docIden as its targets.
     */
    private void showModifyDialog(EstadoSolteTiaResponse estadoSolteTiaResponse) {
        SolteTiaInfo solteTiaInfo = (SolteTiaInfo) FirebaseCacheParser.parseFirebaseCache(contextRef.get(), "FB_SOLTETIA");
        // Without a cached FB_SOLTETIA the single argument is an empty string, so the modify text
        // is formatted with "".
        String linea = solteTiaInfo != null ? solteTiaInfo.getValorModificacion() : "";
        String[] argumentos = new String[]{linea};
        ArrayList<String> lista = new ArrayList<>(Arrays.asList(argumentos));

        DialogoSoltetiaTO dialogoRut = new DialogoSoltetiaTO();
        // Icon is set to 0 rather than a drawable id, and the height is 430, taller than the
        // remove dialog's 350.
        dialogoRut.setIcono(0);
        dialogoRut.setTitulo(StringRes.soltetia_modify_title);
        dialogoRut.setBajada(StringRes.soltetia_modify_text);
        dialogoRut.setArgs(lista);
        dialogoRut.setHeigth(430);
        dialogoRut.setTipoBotones("FC_BOTONES_MODIFICAR");
        dialogoRut.setNroSolteTiaA("");
        dialogoRut.setNroSolteTiaB(estadoSolteTiaResponse.getMsisdnAsociado());
        // docIden is carried as RutEnrolador, which the remove dialog leaves empty.
        dialogoRut.setRutEnrolador(estadoSolteTiaResponse.getDocIden());
        dialogoRut.setIconoCerrar(true);

        fragment.setDialogoId(dialogoRut);
    }

    /**
     * Shows the inactive layout, image and subtitle. Unlike the associated and activation paths,
     * it does not set the title.
     */
    private void showInactiveState() {
        fragment.getRootView().findViewById(ResourceIds.soltetia_inactive_layout).setVisibility(View.VISIBLE);

        ((ImageView) fragment.getRootView().findViewById(ResourceIds.soltetia_image)).setImageResource(DrawableIds.img_soltetia_inactive);

        fragment.getRootView().findViewById(ResourceIds.soltetia_subtitle).setVisibility(View.VISIBLE);
        ((TextView) fragment.getRootView().findViewById(ResourceIds.soltetia_subtitle)).setText(fragment.getResources().getString(StringRes.soltetia_inactive_text));

        // The button is hidden again even though onPreExecute hid it. This matters when
        // onPreExecute skipped its step for a detached fragment.
        fragment.getRootView().findViewById(ResourceIds.soltetia_button).setVisibility(View.GONE);
    }

    /**
     * Both the FB_SOLTETIA parse and the application-object cast run before the null check.
     */
    private void showActiveChipsState(EstadoSolteTiaResponse estadoSolteTiaResponse) {
        SolteTiaInfo solteTiaInfo = (SolteTiaInfo) FirebaseCacheParser.parseFirebaseCache(contextRef.get(), "FB_SOLTETIA");
        VariablesGlobales variablesGlobales = (VariablesGlobales) contextRef.get().getApplicationContext();

        // Needs both the response and the cached FB_SOLTETIA; if either is missing no panel is
        // made visible, and after the loader hides the screen shows none of the state panels.
        if (estadoSolteTiaResponse != null && solteTiaInfo != null) {
            fragment.getRootView().findViewById(ResourceIds.soltetia_active_chips_layout).setVisibility(View.VISIBLE);

            ((ImageView) fragment.getRootView().findViewById(ResourceIds.soltetia_image)).setImageResource(DrawableIds.img_soltetia_active_chips);

            // The chip_activos_bajada resource is used as a format pattern, with vigencia as its
            // argument.
            String bajada = String.format(WomUtil.getStringByName(contextRef.get(), "chip_activos_bajada"), solteTiaInfo.getVigencia());
            ((TextView) fragment.getRootView().findViewById(ResourceIds.soltetia_subtitle)).setText(bajada);
            fragment.getRootView().findViewById(ResourceIds.soltetia_subtitle).setVisibility(View.VISIBLE);

            // The remaining-days string is used twice: to pick singular or plural labels, and as
            // the number shown in remaining_days_text.
            String remainingDays = SolteTiaUtils.calculateRemainingDays(estadoSolteTiaResponse, contextRef.get());

            // Sets activation_days_text with the plural pattern. The setActivationDaysText call
            // below writes the same view again whenever vigenciaActivacionDias is not null, so
            // this value remains only when it is null.
            String diasParaActivarInfo = String.format(WomUtil.getStringByName(contextRef.get(),
                    "dias_para_activar_info"), solteTiaInfo.getVigenciaActivacionDias());
            ((TextView) fragment.getRootView().findViewById(ResourceIds.activation_days_text)).setText(diasParaActivarInfo);

            setActiveChipsText(remainingDays);
            setActivationDaysText(solteTiaInfo);

            ((TextView) fragment.getRootView().findViewById(ResourceIds.remaining_days_text)).setText(remainingDays);

            // The listener is attached before the button is made visible.
            fragment.getRootView().findViewById(ResourceIds.soltetia_button).setOnClickListener(fragment.getActivarListener());
            fragment.getRootView().findViewById(ResourceIds.soltetia_button).setVisibility(View.VISIBLE);

            // A null associated number is stored as "" in the application object's phone number.
            String msisdnAsociado = estadoSolteTiaResponse.getMsisdnAsociado() != null ? estadoSolteTiaResponse.getMsisdnAsociado() : "";
            variablesGlobales.setPhoneNumber(msisdnAsociado);
        }
    }

    private void setActiveChipsText(String remainingDays) {
        // Singular label and unit only when remainingDays parses to exactly 1; null or empty go to
        // the plural pair. Example: "1" gives texto_te_queda_chips_activos with
        // texto_dia_chips_activos, "5" gives chip_activos_te_quedan with chips_activos_dias. A
        // non-numeric value makes Integer.parseInt throw NumberFormatException.
        if (remainingDays != null && !remainingDays.isEmpty() && Integer.parseInt(remainingDays) == 1) {
            ((TextView) fragment.getRootView().findViewById(ResourceIds.remaining_label_text)).setText(WomUtil.getStringByName(contextRef.get(), "texto_te_queda_chips_activos"));
            ((TextView) fragment.getRootView().findViewById(ResourceIds.remaining_unit_text)).setText(WomUtil.getStringByName(contextRef.get(), "texto_dia_chips_activos").toUpperCase());
        } else {
            ((TextView) fragment.getRootView().findViewById(ResourceIds.remaining_label_text)).setText(WomUtil.getStringByName(contextRef.get(), "chip_activos_te_quedan"));
            ((TextView) fragment.getRootView().findViewById(ResourceIds.remaining_unit_text)).setText(WomUtil.getStringByName(contextRef.get(), "chips_activos_dias").toUpperCase());
        }
    }

    /**
     * A null value leaves activation_days_text as showActiveChipsState set it. Example: "1" uses
     * dia_para_activar_info and "3" uses dias_para_activar_info, each formatted with the raw
     * string.
     */
    private void setActivationDaysText(SolteTiaInfo solteTiaInfo) {
        String vigenciaActivacionDias = solteTiaInfo.getVigenciaActivacionDias();

        if (vigenciaActivacionDias != null) {
            if (Integer.parseInt(vigenciaActivacionDias) == 1) {
                ((TextView) fragment.getRootView().findViewById(ResourceIds.activation_days_text)).setText(String.format(WomUtil.getStringByName(contextRef.get(), "dia_para_activar_info"), vigenciaActivacionDias));
            } else {
                ((TextView) fragment.getRootView().findViewById(ResourceIds.activation_days_text)).setText(String.format(WomUtil.getStringByName(contextRef.get(), "dias_para_activar_info"), vigenciaActivacionDias));
            }
        }
    }

    private void showActivationState() {
        // FB_SOLTETIA is parsed again here; its absence only changes the texts, not which views
        // are visible.
        SolteTiaInfo solteTiaInfo = (SolteTiaInfo) FirebaseCacheParser.parseFirebaseCache(contextRef.get(), "FB_SOLTETIA");

        fragment.getRootView().findViewById(ResourceIds.soltetia_activate_layout).setVisibility(View.VISIBLE);

        // The bold font is loaded from assets on each call and used only for the span on
        // soltetia_check_2.
        Typeface fontBold = Typeface.createFromAsset(contextRef.get().getAssets(), "fonts/CeraPro-Bold.ttf");
        ((ImageView) fragment.getRootView().findViewById(ResourceIds.soltetia_image)).setImageResource(DrawableIds.img_soltetia_activate);
        ((TextView) fragment.getRootView().findViewById(ResourceIds.soltetia_title)).setText(WomUtil.getStringByName(contextRef.get(), "texto_soltetia_titulo"));

        // The button and subtitle are shown in both branches. Without FB_SOLTETIA the subtitle
        // keeps whatever text it already had.
        fragment.getRootView().findViewById(ResourceIds.soltetia_button).setVisibility(View.VISIBLE);
        fragment.getRootView().findViewById(ResourceIds.soltetia_subtitle).setVisibility(View.VISIBLE);

        // With FB_SOLTETIA, the texts come from its own format patterns. Without it, the checks
        // use the default string resources.
        if (solteTiaInfo != null) {
            String bajada = String.format(WomUtil.getStringByName(contextRef.get(), "texto_soltetia_bajada"), solteTiaInfo.getVigencia());
            ((TextView) fragment.getRootView().findViewById(ResourceIds.soltetia_subtitle)).setText(bajada);

            // textoHome1 and textoHome2 are format patterns from FB_SOLTETIA, filled with vigencia
            // and valor.
            String textoHome1 = String.format(solteTiaInfo
                    .getTextoHome1(), solteTiaInfo.getVigencia());
            // The span runs from the first occurrence of valor to the end of the string. Example:
            // pattern "Solo %s al mes" with valor "$1.990" gives "Solo $1.990 al mes", and the
            // span covers 5 to 18, so "$1.990 al mes" is bold.
            String strValorPesos = String.format(solteTiaInfo
                    .getTextoHome2(), solteTiaInfo.getValor());
            ((TextView) fragment.getRootView().findViewById(ResourceIds.soltetia_check_1)).setText(textoHome1);
            ((TextView) fragment.getRootView()
                    .findViewById(ResourceIds.soltetia_check_2))
                    .setText(WomUtil.createTypefaceSpan(strValorPesos, fontBold, strValorPesos
                            .indexOf(solteTiaInfo
                                    .getValor()), strValorPesos
                            .length()));
        } else {
            ((TextView) fragment.getRootView().findViewById(ResourceIds.soltetia_check_1)).setText(WomUtil.
                    getStringByName(contextRef.get(), "texto_soltetia_bajada"));
            ((TextView) fragment.getRootView().findViewById(ResourceIds.soltetia_check_1)).setText(WomUtil
                    .getStringByName(contextRef.get(), "texto_friend_chip_check_1_default"));
            ((TextView) fragment.getRootView().findViewById(ResourceIds.soltetia_check_2)).setText(WomUtil
                    .getStringByName(contextRef.get(), "texto_friend_chip_check_2_default"));
        }
    }
}
