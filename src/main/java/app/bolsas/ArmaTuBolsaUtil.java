/*
 * Supports the build-your-own bundle flow. It checks the cached plan categories for that option,
 * groups the available bundles by validity code into option lists, and composes and looks up
 * product codes. Product ids are underscore-separated, and getCodePart reads a single segment by
 * index. buildDetalles filters on segment 2 and collects segments 3 to 7 as option lists, while
 * buildBolsaCode writes the same layout back, so a user's choice can be matched with containsBolsa
 * and priced with getPrecioBolsa against the map that buildDetalles produced. No state is kept
 * between calls.
 */
package app.bolsas;

import android.content.Context;

import androidx.annotation.Nullable;

import cl.wom.transformacion.appwommobile.tienda.comprabolsa.model.json.categoriabolsas.Categoria;
import cl.wom.transformacion.appwommobile.tienda.comprabolsa.model.json.categoriabolsas.PlanCategoriasObtenerResponse;
import cl.wom.transformacion.appwommobile.tienda.comprabolsa.model.to.ArmaTuBolsaDetallesTO;
import cl.wom.transformacion.appwommobile.tienda.comprabolsa.model.to.BolsaTO;
import cl.wom.transformacion.appwommobile.tienda.comprabolsa.model.to.WOMVArmaTuBolsaTO;
import cl.wom.transformacion.helpers.CacheWomUtil;
import cl.wom.transformacion.helpers.ServiceCacheParser;
import cl.wom.transformacion.model.WOMVDatosClienteTO;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public abstract class ArmaTuBolsaUtil {

    /**
     * Validity codes found at product-id segment 2; index 0 fills the 7-day details and index 1
     * the 15-day details in buildArmaTuBolsa.
     */
    private static final String[] OPC_PASO2 = new String[]{"DY07", "DY15"};

    public static boolean hasArmaTuBolsa(Context context) {

        // The category response is cached per line, so the current line from the cached client
        // data is the key suffix; the cached client data must already be present.
        PlanCategoriasObtenerResponse detalleResp = (PlanCategoriasObtenerResponse) ServiceCacheParser.getCachedDataWithSuffix(context, "CACHE_WOMVOLUTION_035_CATEGORIA_BOLSAS",
                ((WOMVDatosClienteTO) CacheWomUtil.getCachedData(context, "CACHE_WOMV_DATOS_CLIENTE")).getLinea());
        if (detalleResp != null && detalleResp.getPlan() != null && detalleResp.getPlan().getCategorias() != null) {
            List<Categoria> categorias = detalleResp.getPlan().getCategorias().getListaCategoria();
            for (Categoria categoria: categorias) {
                // Either the category code "8" or the name "ARMATUBOLSA" is enough, and the first
                // match ends the loop; a missing response, plan or category block gives false.
                if (categoria.getCodigoCategoria().equals("8") || categoria.getNombreCategoria().equals("ARMATUBOLSA")) {
                    return true;
                }
            }
        }

        return false;
    }

    public static WOMVArmaTuBolsaTO buildArmaTuBolsa(java.util.List<BolsaTO> listaBolsas) {
        ArmaTuBolsaDetallesTO detalles7 = buildDetalles(listaBolsas, OPC_PASO2[0]);
        ArmaTuBolsaDetallesTO detalles15 = buildDetalles(listaBolsas, OPC_PASO2[1]);

        WOMVArmaTuBolsaTO armaTuBolsa = new WOMVArmaTuBolsaTO();

        // buildDetalles returns null only for an empty input list, so both setters are skipped
        // then and the result carries no details.
        if (detalles7 != null) {
            armaTuBolsa.setBolsas7Dias(detalles7);
        }

        if (detalles15 != null) {
            armaTuBolsa.setBolsas15Dias(detalles15);
        }

        return armaTuBolsa;
    }

    private static ArmaTuBolsaDetallesTO buildDetalles(java.util.List<BolsaTO> listaBolsas, String opcionDias) {
        ArmaTuBolsaDetallesTO detallesArmaTuBolsa = new ArmaTuBolsaDetallesTO();
        HashMap<String, BolsaTO> listaPosiblesBolsas = new HashMap<>();

        ArrayList<String> listaOpcionesMinutos = new ArrayList<>();
        ArrayList<String> listaOpcionesDatos = new ArrayList<>();
        ArrayList<String> listaOpcionesRRSS = new ArrayList<>();
        ArrayList<String> listaOpcionesVideo = new ArrayList<>();
        ArrayList<String> listaOpcionesNocturno = new ArrayList<>();

        // For a non-empty list the details are returned even when no id matches the validity code;
        // the option lists and the map are then empty.
        if (!listaBolsas.isEmpty()) {
            for (BolsaTO bolsa : listaBolsas) {

                // Example: for id VOL_ARMA_DY07_MI100_GB005_RS1_VL0_GN0, segment 2 is DY07, so the
                // bolsa joins the 7-day set and adds MI100, GB005, RS1, VL0 and GN0 to the five
                // option lists.
                if (getCodePart(bolsa.getIdProducto(), 2).equals(opcionDias)) {
                    addOpcion(listaOpcionesMinutos, bolsa.getIdProducto(), 3);
                    addOpcion(listaOpcionesDatos, bolsa.getIdProducto(), 4);
                    addOpcion(listaOpcionesRRSS, bolsa.getIdProducto(), 5);
                    addOpcion(listaOpcionesVideo, bolsa.getIdProducto(), 6);
                    addOpcion(listaOpcionesNocturno, bolsa.getIdProducto(), 7);

                    // Keyed by full product id, which is what buildBolsaCode rebuilds; a repeated
                    // id keeps the last bolsa.
                    listaPosiblesBolsas.put(bolsa.getIdProducto(), bolsa);
                }
            }

            // Sorting is plain string order, so values such as MI050 and MI100 line up numerically
            // only while their digit widths match.
            Collections.sort(listaOpcionesMinutos);
            Collections.sort(listaOpcionesRRSS);
            Collections.sort(listaOpcionesVideo);
            Collections.sort(listaOpcionesNocturno);

            detallesArmaTuBolsa.setListaPosiblesBolsas(listaPosiblesBolsas);
            detallesArmaTuBolsa.setListaOpcionesMinutos(listaOpcionesMinutos);
            detallesArmaTuBolsa.setListaOpcionesDatos(listaOpcionesDatos);
            detallesArmaTuBolsa.setListaOpcionesRRSS(listaOpcionesRRSS);
            detallesArmaTuBolsa.setListaOpcionesVideo(listaOpcionesVideo);
            detallesArmaTuBolsa.setListaOpcionesNocturno(listaOpcionesNocturno);

            return detallesArmaTuBolsa;
        } else {
            return null;
        }
    }

    private static void addOpcion(List<String> opciones, String valor, int indice) {
        String opcion = getCodePart(valor, indice);
        // contains keeps each list free of duplicates; ids with fewer segments than the index add
        // a single empty-string option.
        if (!opciones.contains(opcion)) {
            opciones.add(opcion);
        }
    }

    // Formato: VOL_ARMA_<dias>_<minutos>_<datos>_<rrss>_VL0_GN0
    public static String buildBolsaCode(String diasSeleccionados, String minutos, String datos, String rrss) {
        StringBuilder codigoBolsa = new StringBuilder();
        // Empty parts get default zero codes so the result always has eight segments; example:
        // (DY07, "", GB005, "") gives VOL_ARMA_DY07_MI000_GB005_RS0_VL0_GN0.
        if (minutos.isEmpty()) minutos = "MI000";
        if (datos.isEmpty()) datos = "GB000";
        if (rrss.isEmpty()) rrss = "RS0";

        // With no days chosen the method returns an empty string instead of a code.
        if (!diasSeleccionados.isEmpty())
            codigoBolsa.append("VOL_ARMA_").append(diasSeleccionados).append("_").append(minutos).append("_").append(datos).append("_").append(rrss).append("_").append("VL0").append("_").append("GN0");

        return codigoBolsa.toString();
    }

    public static boolean containsBolsa(String idBolsa, Map<String, BolsaTO> listaPosiblesBolsas) {
        return listaPosiblesBolsas.containsKey(idBolsa);
    }

    public static int getPrecioBolsa(String idBolsa, Map<String, BolsaTO> listaPosiblesBolsas) {
        if (containsBolsa(idBolsa, listaPosiblesBolsas)) {
            @Nullable BolsaTO bolsaFiltro = listaPosiblesBolsas.get(idBolsa);
            // A key present with a null value makes requireNonNull throw NullPointerException; an
            // absent key gives 0.
            return Objects.requireNonNull(bolsaFiltro).getPrecioBolsa();
        }
        return 0;
    }

    private static String getCodePart(String code, int index) {
        String[] parts = code.split("_");
        // Example: index 2 of VOL_ARMA_DY15_MI000 is DY15, while index 7 of a four-part code is
        // out of range and gives an empty string.
        if (parts.length > index) {
            return parts[index];
        }
        return "";
    }
}
