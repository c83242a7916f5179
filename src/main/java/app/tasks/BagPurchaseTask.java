/*
 * Activates a bag offer for a subscriber in the background and turns the result into screen
 * changes, cache expiry, analytics events and dialogs on a purchase fragment. doInBackground posts
 * a loading dialog to the UI thread and builds a PegarOfertaRequest from the purchase request. It
 * then calls the activation service and keeps any thrown exception in a field. onPostExecute
 * treats a non-empty order number other than the text "null" as success. On success it expires
 * cached data that the purchase changes and replaces the fragment container. On failure it picks a
 * dialog from the multiline flag, the exception and the response's state codes. Both outcomes send
 * a conversion event, and the loading dialog is dismissed at the end.
 */
package app.tasks;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import app.analytics.MarcasUtil;
import app.dallaza.CompraBolsaFragment;
import app.dallaza.FaqFragment;
import app.dallaza.HomeNavFragment;
import app.bolsas.CompraBolsaService;
import app.common.ProgressController;
import app.dialog.BagErrorDialog;
import app.dialog.BolsaErrorDialog;
import app.dialog.MultilineBagErrorDialog;
import app.dialog.PurchaseSuccessDialog;
import app.resources4.ResourceIds;

import cl.wom.transformacion.appwommobile.marcas.model.MarcasCompraBolsaTO;
import cl.wom.transformacion.appwommobile.tienda.comprabolsa.model.json.activarserviciocomplementario.ActivarServicioComplementarioResponse;
import cl.wom.transformacion.appwommobile.tienda.comprabolsa.model.json.comprabolsa.CompraBolsaRequest;
import cl.wom.transformacion.appwommobile.tienda.comprabolsa.model.json.crearbolsaop.PegarOfertaRequest;
import cl.wom.transformacion.appwommobile.tienda.comprabolsa.model.to.BolsaTO;
import cl.wom.transformacion.helpers.CacheWomUtil;
import cl.wom.transformacion.helpers.PreferencesManager;
import cl.wom.transformacion.helpers.VariablesGlobales;
import cl.wom.transformacion.helpers.WomUtil;
import cl.wom.transformacion.model.Estado;
import cl.wom.transformacion.model.WOMVDatosClienteTO;

import java.lang.ref.WeakReference;

public class BagPurchaseTask extends AsyncTask<Void, Void, ActivarServicioComplementarioResponse> {

    /**
     * Used for every Context lookup, while the fragment itself is held strongly.
     */
    private final WeakReference contextRef;
    private final CompraBolsaFragment fragment;
    private final BolsaTO bolsa;
    private final CompraBolsaRequest request;
    /**
     * Assigned only by showLoadingDialog, which runs on the UI thread; it can still be null in
     * onCancelled.
     */
    private PurchaseSuccessDialog progressDialog;
    /**
     * Starts as "" so the equals check in onPostExecute is safe. The state scan sets it to "9012".
     */
    private String errorCode = "";
    /**
     * Set when the activation throws and read in onPostExecute, where it takes precedence over the
     * response codes.
     */
    Exception exception;


    public BagPurchaseTask(CompraBolsaRequest compraBolsaRequest, Context context, BolsaTO bolsa, CompraBolsaFragment compraBolsaFragment) {
        this.request = compraBolsaRequest;
        this.contextRef = new WeakReference(context);
        this.bolsa = bolsa;
        this.fragment = compraBolsaFragment;

    }

    /**
     * Any exception while building or showing the dialog is swallowed, and the purchase goes on
     * without a loading dialog.
     */
    private void showLoadingDialog() {
        try {
            progressDialog = new PurchaseSuccessDialog();
            progressDialog.setTargetFragment(fragment, 0);
            progressDialog.setCancelable(false);
            progressDialog.show(fragment.getParentFragmentManager(), "DIALOGO_CARGA_1");
        } catch (Exception e) {
        }
    }

    /**
     * ROAMING bags replace container ResourceIds.fr with a FaqFragment tagged
     * COMPRA_BOLSA_ROAMING; all others get a HomeNavFragment tagged COMPRA_BOLSA.
     * commitAllowingStateLoss lets the replace go through after the fragment manager has saved
     * state.
     */
    private void showPurchaseFragment(BolsaTO bolsa) {

        HomeNavFragment bagInfo = new HomeNavFragment();
        FaqFragment faqFragment = new FaqFragment();
        if (bolsa.getTipoBolsa().equals("ROAMING")) {
            fragment.getParentFragmentManager().beginTransaction()
                    .replace(ResourceIds.fr, faqFragment, "COMPRA_BOLSA_ROAMING")
                    .commitAllowingStateLoss();
        } else {
            fragment.getParentFragmentManager().beginTransaction()
                    .replace(ResourceIds.fr, bagInfo, "COMPRA_BOLSA")
                    .commitAllowingStateLoss();
        }

    }

    /**
     * Example: "12345" succeeds; null, "" and "null" in any letter case fail.
     */
    private boolean isPurchaseSuccessful(ActivarServicioComplementarioResponse response) {
        return response.getNumeroOrden() != null &&
                !response.getNumeroOrden().isEmpty() &&
                !WomUtil.equalsIgnoreCaseNullSafe("null", response.getNumeroOrden());


    }

    @Override
    protected ActivarServicioComplementarioResponse doInBackground(Void... v) {
        ActivarServicioComplementarioResponse ret = null;
        exception = null;

        try {

            if (this.fragment.getActivity() != null) {
                // Dialogs must be shown on the UI thread, so this is posted there. The post does
                // not wait, and the service call below does not wait for the dialog. It is skipped
                // when the fragment has no activity.
                this.fragment.getActivity().runOnUiThread(() -> {
                    this.showLoadingDialog();
                });
            }
            PegarOfertaRequest pegarOfertaRequest = new PegarOfertaRequest();

            // The APPYAPA client sends the PCRF product id as the offer code; all other clients
            // send the product id.
            if (request.getClientName().equals("APPYAPA")) {
                pegarOfertaRequest.setCodigoOferta(request.getIdPcrfProd());
            } else {
                pegarOfertaRequest.setCodigoOferta(request.getIdProd());
            }

            pegarOfertaRequest.setNumeroSuscriptor(request.getPhoneNumber());
            pegarOfertaRequest.setTipoEfecto("2");
            pegarOfertaRequest.setRealizarCargo("Y");

            // Any exception leaves ret null, which onPostExecute handles as a failure.
            ret = CompraBolsaService.activarOferta((Context) contextRef.get(), pegarOfertaRequest, 3);

        } catch (Exception e) {
            Log.e("AppWomMobile", "[ComprarBolsaTask] doInBackground : Error" + e.getMessage(), e);
            exception = e;
        }

        return ret;
    }

    @Override
    protected void onPostExecute(ActivarServicioComplementarioResponse response) {
        // Created up front but used only by the state-code branch below.
        ProgressController progress = new ProgressController(fragment.getContext(), this.fragment.getRootView());

        // A fragment with no fragment manager skips all result handling, events and the pin
        // update; the final dismiss still runs.
        if (fragment.getFragmentManager() != null) {
            if (response != null && isPurchaseSuccessful(response)) { /*Compra Exitosa*/

                HomeNavFragment bagInfo = new HomeNavFragment();
                FaqFragment faqFragment = new FaqFragment();
                FaqFragment newbagInfo = new FaqFragment();

                PreferencesManager preferencesManager = new PreferencesManager((Context) contextRef.get());
                preferencesManager.setPreference("BOLSA_COMPRADA", true);
                // The line's bag history lists the bag bought.
                CacheWomUtil.expireCache((Context) contextRef.get(), "CACHE_WOMVOLUTION_013_HISTORIAL_BOLSAS");

                // Multiline keys use the child line from CACHE_WOMV_DATOS_CLIENTE_HIJO and are
                // built by plain concatenation. Example: line "L1" and category "C2" give
                // "CACHE_WOMVOLUTION_003_OFERTAS_BOLSASL1C2".
                if (bolsa.isMultilinea()) {
                    WOMVDatosClienteTO datosClienteTO = (WOMVDatosClienteTO) CacheWomUtil.getCachedData((Context) this.contextRef.get(), "CACHE_WOMV_DATOS_CLIENTE_HIJO");
                    //Limpiando Cache Consumos, categorias y ofertas
                    CacheWomUtil.expireCache((Context) this.contextRef.get(), "CACHE_WOMVOLUTION_001_CONSUMOS" + datosClienteTO.getLinea());
                    CacheWomUtil.expireCache((Context) this.contextRef.get(), "CACHE_WOMVOLUTION_003_OFERTAS_BOLSAS" + datosClienteTO.getLinea() + this.bolsa.getCodigoCategoria());
                    CacheWomUtil.expireCache((Context) this.contextRef.get(), "CACHE_WOMVOLUTION_035_CATEGORIA_BOLSAS" + datosClienteTO.getLinea());
                    showPurchaseFragment(bolsa);

                } else {
                    // Recurring bags expire only the consumption cache, which has no line suffix
                    // here, so cached categories and offers stay.
                    if (bolsa.isRecurrente()) {
                        CacheWomUtil.expireCache((Context) contextRef.get(), "CACHE_WOMVOLUTION_001_CONSUMOS");
                        showPurchaseFragment(bolsa);
                    } else {
                        // Non-recurring single-line bags also expire the line's categories, the
                        // category's offers and the last-purchased bag.
                        CacheWomUtil.expireCache((Context) contextRef.get(), "CACHE_WOMVOLUTION_001_CONSUMOS");
                        WOMVDatosClienteTO womvDetailRequestTO = (WOMVDatosClienteTO) CacheWomUtil.getCachedData((Context) contextRef.get(), "CACHE_WOMV_DATOS_CLIENTE");

                        CacheWomUtil.expireCache((Context) contextRef.get(), "CACHE_WOMVOLUTION_035_CATEGORIA_BOLSAS" + womvDetailRequestTO.getLinea());
                        CacheWomUtil.expireCache((Context) contextRef.get(), "CACHE_WOMVOLUTION_003_OFERTAS_BOLSAS" + womvDetailRequestTO.getLinea() + bolsa.getCodigoCategoria());
                        CacheWomUtil.expireCache((Context) contextRef.get(), "CACHE_WOMVOLUTION_077_ULTIMA_BOLSA_COMPRADA");
                        showPurchaseFragment(bolsa);
                    }
                }

                // The success event carries "EXITO"; the failure path sends "FRACASO" with the
                // same fields.
                MarcasCompraBolsaTO marcasCompraBolsaTO = new MarcasCompraBolsaTO(
                        bolsa.getTipoBolsa(),
                        bolsa.getValorBolsa(),
                        bolsa.getMedioPagoCompraBolsa(),
                        bolsa.getPcrfProd(),
                        "EXITO");

                MarcasUtil.sendCompraBolsaEvent("COMPRA_BOLSA_PASO_CONVERSION_EXITO", marcasCompraBolsaTO, (Context) contextRef.get(), bolsa.isMultilinea());

            } else {
                WomUtil.logDebug("AppWomMobile", "[ComprarBolsaTask] onPostExecute: compra fallo, se despliega Error");

                // Multiline failures always show the multiline dialog, whatever the exception or
                // codes.
                if (bolsa.isMultilinea()) {
                    MultilineBagErrorDialog multilineBagErrorDialog = new MultilineBagErrorDialog();
                    multilineBagErrorDialog.setTargetFragment(fragment, 0);
                    multilineBagErrorDialog.setCancelable(true);
                    multilineBagErrorDialog.show(fragment.getParentFragmentManager(), "DIALOGO_ERROR_MULTILINEA");
                } else {

                    // Both "9012" and "200743" call progress.showError(), but only "9012" is remembered.
                    // Every state is visited and nothing resets errorCode, so one "9012" anywhere
                    // decides.
                    if (response != null && response.getEstados() != null) {
                        // Verificar codigos de respuesta del servicio
                        for (Estado estado : response.getEstados().getEstado()) {

                            if (WomUtil.equalsIgnoreCaseNullSafe("9012", estado.getCodigoRespuesta())) {
                                progress.showError();
                                this.errorCode = "9012";
                            }

                            if (WomUtil.equalsIgnoreCaseNullSafe("200743", estado.getCodigoRespuesta())) {
                                progress.showError();
                            }

                        }
                    }

                    // A thrown exception decides the dialog before any state code. A message
                    // containing "Read timed out" shows BagErrorDialog, and any other exception
                    // shows BolsaErrorDialog.
                    if (exception != null) { //errores de Servicios
                        if (exception.getMessage() != null && exception.getMessage().contains("Read timed out")) {
                            WomUtil.logDebug("AppWomMobile", "[ComprarBolsaTask] onPostExecute: compra fallo, se despliega Error: TimeOut");
                            BagErrorDialog postPurchaseFailedDialog = new BagErrorDialog();
                            postPurchaseFailedDialog.setTargetFragment(fragment, 0);
                            postPurchaseFailedDialog.setCancelable(true);
                            postPurchaseFailedDialog.show(fragment.getFragmentManager(), "DIALOGO_ERROR");
                        } else {
                            BolsaErrorDialog postPurchaseFailedDialog = new BolsaErrorDialog();
                            postPurchaseFailedDialog.setTargetFragment(fragment, 0);
                            postPurchaseFailedDialog.setCancelable(true);
                            postPurchaseFailedDialog.show(fragment.getFragmentManager(), "DIALOGO_ERROR");
                        }
                    } else if (this.errorCode.equals("9012")) {

                        // "9012" shows no error dialog. Instead the loading dialog closes,
                        // progress.hide() runs and the header text is refreshed.
                        this.progressDialog.dismiss();

                        // Runs only when no exception was thrown and a "9012" state was seen.
                        progress.hide();
                        this.fragment.setHeaderText();

                    } else {
                        // Reached with no exception and no "9012" state, including a null response
                        // or one that only has "200743".
                        BolsaErrorDialog postPurchaseFailedDialog = new BolsaErrorDialog();
                        postPurchaseFailedDialog.setTargetFragment(fragment, 0);
                        postPurchaseFailedDialog.setCancelable(true);
                        postPurchaseFailedDialog.show(fragment.getParentFragmentManager(), "DIALOGO_ERROR");
                    }


                }
                // Sent for both multiline and single-line failures.
                MarcasCompraBolsaTO marcasCompraBolsaTO = new MarcasCompraBolsaTO(
                        bolsa.getTipoBolsa(),
                        bolsa.getValorBolsa(),
                        bolsa.getMedioPagoCompraBolsa(),
                        bolsa.getPcrfProd(),
                        "FRACASO");

                MarcasUtil.sendCompraBolsaEvent("COMPRA_BOLSA_PASO_CONVERSION_ERROR", marcasCompraBolsaTO, (Context) contextRef.get(), bolsa.isMultilinea());
            }
            ((VariablesGlobales) ((Context) contextRef.get()).getApplicationContext()).setPinCode(bolsa.getTipoBolsa());
        }

        // Runs on every completion, including when result handling was skipped.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();

        try {
            progressDialog.dismiss();
        } catch (Exception e) {
        }
    }
}
