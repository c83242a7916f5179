/*
 * Buys a data bundle with a stored card in the background and then shows the outcome on the
 * fragment that started it. onPreExecute shows a progress dialog that cannot be cancelled.
 * doInBackground builds and sends the purchase request through buyBundle, and onPostExecute hands
 * the response to showPurchaseResult. A null response means failure: buyBundle returns null both
 * when its inputs are missing and when the service throws, and it keeps any exception in
 * dialogError so the result step can tell a read timeout from other errors. On success it expires
 * the cached usage and bundle data and swaps the container to another fragment.
 */
package app.payment.task;

import android.os.AsyncTask;
import android.util.Log;

import androidx.fragment.app.Fragment;

import app.analytics.MarcasUtil;
import app.dallaza.FaqFragment;
import app.dallaza.CompraBolsaFragment;
import app.dallaza.HomeNavFragment;
import app.dialog.PurchaseSuccessDialog;
import app.resources4.DrawableIds;
import app.resources4.ResourceIds;
import app.resources4.StringRes;
import cl.wom.transformacion.appwommobile.marcas.model.MarcasWompayTO;
import cl.wom.transformacion.appwommobile.tienda.comprabolsa.model.to.BolsaTO;
import cl.wom.transformacion.appwommobile.tienda.metodosdepago.model.to.DialogoWomPayTO;
import cl.wom.transformacion.appwommobile.tienda.metodosdepago.model.to.comprabolsa.CompraBolsaWompayRequest;
import cl.wom.transformacion.appwommobile.tienda.metodosdepago.model.to.comprabolsa.CompraBolsaWompayResponse;
import cl.wom.transformacion.helpers.CacheWomUtil;
import cl.wom.transformacion.helpers.PreferencesManager;
import cl.wom.transformacion.helpers.WomException;
import cl.wom.transformacion.model.WOMVDatosClienteTO;
import evnevik.AvailabilityChecker;
import evnevik.WompayCardService;

public class BuyBundleWompayTask extends AsyncTask {
    private Fragment fragment;
    private BolsaTO bolsaTO;
    private String cvv;
    private String numeroTarjeta;
    private PreferencesManager sessionStore;
    private PurchaseSuccessDialog progressDialog;
    /**
     * Exception from this task's service call, read on the main thread by showPurchaseResult to
     * choose between timeout and generic error text; null when the call did not throw.
     */
    Exception dialogError;

    public BuyBundleWompayTask(Fragment fragmentParam, BolsaTO bolsaTOParam, String numeroTarjeta, String cvv) {
        this.fragment = fragmentParam;
        this.bolsaTO = bolsaTOParam;
        this.sessionStore = new PreferencesManager(fragmentParam.getContext());
        this.numeroTarjeta = numeroTarjeta;
        this.cvv = cvv;
    }

    /**
     * Returns null without calling the service unless the bundle, a non-empty card number and
     * cached client data are all present.
     */
    protected CompraBolsaWompayResponse buyBundle(Void... params) {
        CompraBolsaWompayResponse bundleResponse = null;
        // Cleared first so that only an error thrown by this call reaches showPurchaseResult.
        this.dialogError = null;
        WOMVDatosClienteTO clienteData = (WOMVDatosClienteTO) CacheWomUtil.getCachedData(this.fragment.getContext(), "CACHE_WOMV_DATOS_CLIENTE");
        try {
            if (this.bolsaTO != null && this.numeroTarjeta != null && clienteData != null && !this.numeroTarjeta.isEmpty()) {
                String nroTelefono = this.sessionStore.getDecryptedPreference("NRO_TELEFONO");
                CompraBolsaWompayRequest purchaseRequest = new CompraBolsaWompayRequest();
                // Bundles flagged as yapa are sent on the "APPYAPA" channel; every other bundle
                // uses "App".
                if (this.bolsaTO.isBolsaYapa()) {
                    purchaseRequest.setChannel("APPYAPA");
                } else {
                    purchaseRequest.setChannel("App");
                }

                purchaseRequest.setMsisdn(nroTelefono);
                purchaseRequest.setCardId(this.numeroTarjeta);
                purchaseRequest.setBundleCode(this.bolsaTO.getIdProducto());
                purchaseRequest.setCvv(this.cvv);
                Log.d("AppWomMobile", "[ComprarBolsaConWompayTask] Request: bundleCode=" + this.bolsaTO.getIdProducto());
                // If this throws, bundleResponse is still null, so the method returns null after
                // the catch block.
                bundleResponse = WompayCardService.purchaseBolsa(purchaseRequest, this.fragment.getContext());
                Log.d("AppWomMobile", "[ComprarBolsaConWompayTask] Response: " + bundleResponse);
                return bundleResponse;
            }

            return null;
        } catch (WomException womException) {
            this.dialogError = womException;
            Log.e("AppWomMobile", "[ComprarBolsaConWompayTask] error al invocar los servicios " + womException.getMessage(), womException);
        }

        return bundleResponse;
    }

    /**
     * Runs on the main thread. Everything except the progress dialog dismissal is skipped when the
     * fragment has no context.
     */
    protected void showPurchaseResult(CompraBolsaWompayResponse purchaseResult) {
        if (this.fragment.getContext() != null) {
            DialogoWomPayTO dialogObject = new DialogoWomPayTO();
            HomeNavFragment bagsContainerFragment = new HomeNavFragment();
            FaqFragment detailFragment = new FaqFragment();
            MarcasWompayTO bundleInfo;
            if (purchaseResult != null) {
                // Analytics payload for the conversion event, marked "EXITO" here and "FRACASO" on
                // failure, both with the credit card label.
                bundleInfo = AvailabilityChecker.buildMarcasWompayTO(this.bolsaTO, null, "", "", "EXITO", "TARJETA DE CREDITO");
                WOMVDatosClienteTO clienteData = (WOMVDatosClienteTO) CacheWomUtil.getCachedData(this.fragment.getContext(), "CACHE_WOMV_DATOS_CLIENTE");
                // Expires cached usage, bundle offers (keyed by line plus category), bundle
                // categories, last purchased bundle and bundle history so they are not served from
                // cache after the purchase.
                CacheWomUtil.expireCache(this.fragment.getContext(), "CACHE_WOMVOLUTION_001_CONSUMOS" + clienteData.getLinea());
                CacheWomUtil.expireCache(this.fragment.getContext(), "CACHE_WOMVOLUTION_003_OFERTAS_BOLSAS" + clienteData.getLinea() + this.bolsaTO.getCodigoCategoria());
                CacheWomUtil.expireCache(this.fragment.getContext(), "CACHE_WOMVOLUTION_035_CATEGORIA_BOLSAS" + clienteData.getLinea());
                CacheWomUtil.expireCache(this.fragment.getContext(), "CACHE_WOMVOLUTION_077_ULTIMA_BOLSA_COMPRADA");
                CacheWomUtil.expireCache(this.fragment.getContext(), "CACHE_WOMVOLUTION_013_HISTORIAL_BOLSAS");
                // Roaming bundles land on FaqFragment under the tag "COMPRA_BOLSA_ROAMING"; all
                // others land on HomeNavFragment under "COMPRA_BOLSA". commitAllowingStateLoss
                // lets the replace go through even if the activity saved its state while the
                // request was running.
                if (this.bolsaTO.getTipoBolsa().equals("ROAMING")) {
                    this.fragment.getParentFragmentManager().beginTransaction().replace(ResourceIds.fragmentContainer, detailFragment, "COMPRA_BOLSA_ROAMING").commitAllowingStateLoss();
                } else {
                    this.fragment.getParentFragmentManager().beginTransaction().replace(ResourceIds.fragmentContainer, bagsContainerFragment, "COMPRA_BOLSA").commitAllowingStateLoss();
                }
            } else {
                bundleInfo = AvailabilityChecker.buildMarcasWompayTO(this.bolsaTO, null, "", "", "FRACASO", "TARJETA DE CREDITO");
                String errMsg;
                // A message containing "Read timed out", the text of a socket read timeout,
                // selects the timeout dialog. A null response with no exception, or with any other
                // message, gets the generic error dialog.
                if (this.dialogError != null && this.dialogError.getMessage() != null
                        && this.dialogError.getMessage().contains("Read timed out")) {
                    errMsg = this.fragment.getContext().getString(StringRes.purchaseTimeoutMessage);
                    dialogObject.setIcono(DrawableIds.purchaseTimeoutIcon);
                    dialogObject.setTitulo(StringRes.purchaseTimeoutTitle);
                    dialogObject.setTipoBotones("BTN_COMPRA_BOLSA_TIMEOUT");
                } else {
                    errMsg = this.fragment.getContext().getString(StringRes.purchaseErrorMessage);
                    dialogObject.setIcono(DrawableIds.purchaseErrorIcon);
                    dialogObject.setTitulo(StringRes.purchaseErrorTitle);
                    dialogObject.setTipoBotones("BTN_COMPRA_BOLSA_ERROR");
                }

                dialogObject.setBajada(errMsg);
                dialogObject.setBotonCerrar(false);
                dialogObject.setSubscriptionId("");
                AvailabilityChecker.showWomPayDialog(this.fragment, dialogObject);
            }

            // Sent once per result, on both success and failure.
            MarcasUtil.sendWompayEvent("WOMPAY_CONVERSION", bundleInfo, this.fragment.getContext(), false);
        }

        // progressDialog is null when onPreExecute returned early or failed, so nothing is
        // dismissed in that case.
        if (this.fragment.getView() != null && this.progressDialog != null) {
            this.progressDialog.dismiss();
        }
    }

    @Override
    protected Object doInBackground(Object[] anyParams) {
        // AsyncTask runs this on a worker thread; the raw Object[] is cast to Void[] for
        // buyBundle.
        return this.buyBundle((Void[]) anyParams);
    }

    @Override
    protected void onPostExecute(Object postResult) {
        this.showPurchaseResult((CompraBolsaWompayResponse) postResult);
    }

    @Override
    protected void onPreExecute() {
        // Errors while showing the dialog are swallowed so the background purchase still runs.
        try {
            // The progress dialog only appears for a CompraBolsaFragment that has a view and a
            // context; any other caller runs the purchase without it.
            if (!(this.fragment instanceof CompraBolsaFragment) || this.fragment.getView() == null || this.fragment.getContext() == null) {
                return;
            }

            // Not cancelable, so the user cannot dismiss it before showPurchaseResult does.
            this.progressDialog = new PurchaseSuccessDialog();
            this.progressDialog.setTargetFragment(this.fragment, 0);
            this.progressDialog.setCancelable(false);
            this.progressDialog.show(this.fragment.getParentFragmentManager(), "DIALOGO_CARGA_3");
        } catch (Exception preError) {
        }
    }
}
