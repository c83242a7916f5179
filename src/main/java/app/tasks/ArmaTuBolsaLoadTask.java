/*
 * Loads the build-your-own bundle offers off the main thread and hands them to the hosting
 * fragment. doInBackground delegates to loadArmaTuBolsa, which reads the cached client data, asks
 * for offers in a fixed category and converts them into one transfer object. onPostExecute
 * delegates to handleResult, which fills the fragment or resets it and shows an error.
 */
package app.tasks;

import android.os.AsyncTask;

import androidx.fragment.app.Fragment;

import app.dallaza.BundleBuilderFragment;
import app.bolsas.ArmaTuBolsaUtil;
import app.bolsas.CompraBolsaUtil;
import cl.wom.transformacion.appwommobile.tienda.comprabolsa.model.json.categoriabolsas.Categoria;
import cl.wom.transformacion.appwommobile.tienda.comprabolsa.model.to.WOMVArmaTuBolsaTO;
import cl.wom.transformacion.helpers.CacheWomUtil;
import cl.wom.transformacion.helpers.WomException;
import cl.wom.transformacion.model.WOMVDatosClienteTO;

import java.util.List;

public class ArmaTuBolsaLoadTask extends AsyncTask<Void, Void, WOMVArmaTuBolsaTO> {

    private Fragment fragment;

    public ArmaTuBolsaLoadTask(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected void onPreExecute() {}

    protected WOMVArmaTuBolsaTO loadArmaTuBolsa(Void... args) {
        WOMVDatosClienteTO datosClienteTO = (WOMVDatosClienteTO) CacheWomUtil.getCachedData(this.fragment.getContext(), "CACHE_WOMV_DATOS_CLIENTE");
        Categoria categoria = new Categoria();
        categoria.setNombreCategoria("ARMATUBOLSA");
        categoria.setCodigoCategoria("8");

        WOMVArmaTuBolsaTO data = new WOMVArmaTuBolsaTO();
        try {
            List bolsas = CompraBolsaUtil.getOfertasBolsa(fragment.getContext(), datosClienteTO, categoria);

            // No offers gives null, which handleResult turns into a section reset plus the error
            // dialog.
            if (bolsas == null || bolsas.isEmpty()) //No retorno datos el servicio.
                return null;

            return ArmaTuBolsaUtil.buildArmaTuBolsa(bolsas);
        } catch (WomException ex) {
            return data;
        }
    }

    protected void handleResult(WOMVArmaTuBolsaTO result) {
        super.onPostExecute(result);

        // Only a BundleBuilderFragment whose view still exists is touched; once the view is
        // destroyed the result is dropped.
        if (this.fragment instanceof BundleBuilderFragment && this.fragment.getView() != null) {
            if(result != null)
            ((BundleBuilderFragment)this.fragment).setBundleData(result);
            else {
                ((BundleBuilderFragment)this.fragment).resetSections();
                ((BundleBuilderFragment)this.fragment).showErrorDialog();
            }
        }

    }

    @Override
    protected WOMVArmaTuBolsaTO doInBackground(Void... args) {
        return loadArmaTuBolsa(args);
    }

    @Override
    protected void onPostExecute(WOMVArmaTuBolsaTO data) {
        handleResult(data);
    }
}
