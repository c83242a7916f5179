/*
 * Static helpers that turn a bag-offer category into BolsaTO items for display. buildBagList walks
 * each subcategory and its offers, and keeps offers that have at least one payment method and pass
 * the eligibility check. For each kept offer it fills in the subcategory name and code and
 * attaches "yapa" add-on bags built from each AgrandaCombo. It then routes the bag to either the
 * featured list or the regular list. Countries gathered from all subcategories are cached under
 * CACHE_PAISES. sortBags orders bags by subcategory code, then by price.
 */
package app.tasks;

import android.content.Context;
import android.os.AsyncTask;

import app.bolsas.CompraBolsaUtil;

import cl.wom.transformacion.appwommobile.tienda.comprabolsa.model.json.categoriabolsas.AgrandaCombo;
import cl.wom.transformacion.appwommobile.tienda.comprabolsa.model.json.categoriabolsas.Seccion;
import cl.wom.transformacion.appwommobile.tienda.comprabolsa.model.json.ofertabolsa.CategoriaOferta;
import cl.wom.transformacion.appwommobile.tienda.comprabolsa.model.json.ofertabolsa.OfertaBolsa;
import cl.wom.transformacion.appwommobile.tienda.comprabolsa.model.json.ofertabolsa.SubCategoria;
import cl.wom.transformacion.appwommobile.tienda.comprabolsa.model.to.BolsaTO;
import cl.wom.transformacion.appwommobile.tienda.comprabolsa.model.to.PaisTO;
import cl.wom.transformacion.helpers.CacheWomUtil;
import cl.wom.transformacion.helpers.WomUtil;
import cl.wom.transformacion.model.WOMVDatosClienteTO;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public abstract class BagListTask extends AsyncTask {

    /**
     * Sorts the given list in place and returns that same list. Example: (A, 5000), (B, 1000), (A,
     * 3000) becomes (A, 3000), (A, 5000), (B, 1000).
     */
    public static List<BolsaTO> sortBags(List<BolsaTO> bolsaTOList) {
        Collections.sort(bolsaTOList, new Comparator<BolsaTO>() {
            public int compare(BolsaTO o1, BolsaTO o2) {
                int codigo = o1.getCodigoSubcategoria().compareTo(o2.getCodigoSubcategoria());
                if (codigo != 0) return codigo;
                return Integer.valueOf(o1.getPrecioBolsa()).compareTo(Integer.valueOf(o2.getPrecioBolsa()));
            }
        });
        return bolsaTOList;
    }


    /**
     * Returns nothing and appends to the caller's two lists instead. Non-featured bags go to
     * bolsaTOList and featured bags go to bolsasDestacadas.
     */
    public static void buildBagList(List<BolsaTO> bolsaTOList, List<BolsaTO> bolsasDestacadas, CategoriaOferta categoriaOferta, Context context, WOMVDatosClienteTO datosCliResponse) {
        BolsaTO nuevoBolsaTO;
        List<BolsaTO> bolsasYapaWom;
        int precioBolsa;
        // Accumulates countries across all subcategories so that one cache write covers the whole
        // category.
        PaisTO paisesDisponibles = new PaisTO();

        for (SubCategoria subCategoria : categoriaOferta.getSubCategoria()) {
            // Loop de ofertas

            for (OfertaBolsa ofertaBolsa : subCategoria.getOferta()) {

                // Se revisa si contiene al menos un metodo de compra
                if (ofertaBolsa != null && ofertaBolsa.getMetodosPago() != null &&
                        ofertaBolsa.getMetodosPago().getMetodoPago() != null &&
                        !ofertaBolsa.getMetodosPago().getMetodoPago().isEmpty()) {

                    // Offers failing either the payment-method check or the eligibility check are
                    // skipped without notice.
                    if (CompraBolsaUtil.isElegibleBolsa(ofertaBolsa)) {
                        nuevoBolsaTO = CompraBolsaUtil.crearBolsaDesdeOfertaBolsa(
                                context,
                                ofertaBolsa,
                                categoriaOferta.getCodigoCategoria(),
                                datosCliResponse);

                        // Null names and codes become "", so sortBags' compareTo on the code never
                        // receives null.
                        if (subCategoria.getNombreSubcategoria() != null) {
                            nuevoBolsaTO.setNombreSubcategoria(subCategoria.getNombreSubcategoria());
                        } else {
                            nuevoBolsaTO.setNombreSubcategoria("");
                        }

                        if (subCategoria.getCodigoSubcategoria() != null) {
                            nuevoBolsaTO.setCodigoSubcategoria(subCategoria.getCodigoSubcategoria());
                        } else {
                            nuevoBolsaTO.setCodigoSubcategoria("");
                        }

                        // Each bag gets its own list, which stays empty when the offer has no
                        // combos.
                        bolsasYapaWom = new ArrayList<BolsaTO>(); //Bolsa YapaWom inicializada

                        if (ofertaBolsa.getAgrandaCombo() != null && ofertaBolsa.getAgrandaCombo().size() > 0) {

                            for (int x = 0; x < ofertaBolsa.getAgrandaCombo().size(); x++) {

                                BolsaTO bolsaYapaWom = new BolsaTO();
                                AgrandaCombo agrandaCombo = ofertaBolsa.getAgrandaCombo().get(x);

                                // The price goes through its string form; a value that is not an
                                // integer throws NumberFormatException out of buildBagList, and
                                // the remaining offers are not processed.
                                precioBolsa = Integer.parseInt(String.valueOf(agrandaCombo.getPrecio()));
                                // The parent offer's sale price is parsed from a string and has
                                // the same failure rule.
                                bolsaYapaWom.setValorBolsaPadre(Integer.parseInt(ofertaBolsa.getPrecioVenta()));
                                bolsaYapaWom.setIdProducto(agrandaCombo.getCodigoOferta());
                                bolsaYapaWom.setNuevaVigenciaBolsa(agrandaCombo.getDescripcionOferta());
                                bolsaYapaWom.setNombreBolsa(agrandaCombo.getNombreOferta());
                                bolsaYapaWom.setValorBolsa(WomUtil.formatCurrency(precioBolsa));
                                bolsaYapaWom.setPrecioBolsa(precioBolsa);
                                bolsaYapaWom.setPcrfProd(agrandaCombo.getCodigoOferta());
                                // The add-on takes its type and payment method from the parent bag
                                // built just above.
                                bolsaYapaWom.setTipoBolsa(nuevoBolsaTO.getTipoBolsa());
                                bolsaYapaWom.setBolsaYapa(true);
                                bolsaYapaWom.setMetodoPago(nuevoBolsaTO.getMetodoPago());
                                if (agrandaCombo.getDescripcionOferta() == null) {
                                    bolsaYapaWom.setNameExtraYapa("");
                                } else {
                                    bolsaYapaWom.setNameExtraYapa(agrandaCombo.getDescripcionOferta());
                                }
                                bolsaYapaWom.setValorExtraYapa(WomUtil.formatCurrency(precioBolsa));
                                CompraBolsaUtil.setVigenciaYapa(bolsaYapaWom, ofertaBolsa, x);
                                bolsaYapaWom.setNombreTipoBolsa(CompraBolsaUtil.getNombreTipoBolsa(categoriaOferta.getCodigoCategoria(), true));

                                bolsasYapaWom.add(bolsaYapaWom);
                            }
                        }

                        nuevoBolsaTO.setBolsasYapaWomList(bolsasYapaWom);

                        // Se guardan los paises disponibles del servicio
                        if (subCategoria.getPaises() != null) {
                            // Countries are copied whenever the paises wrapper exists, even if its
                            // list is null.
                            nuevoBolsaTO.setPaises(subCategoria.getPaises().getPais());
                        }

                        // Si es Destacada
                        if (WomUtil.equalsIgnoreCaseNullSafe("destacada", ofertaBolsa.getCodigoIPPDestacada())) {

                            if (ofertaBolsa.getSecciones() != null && ofertaBolsa.getSecciones().getSeccion() != null) {
                                for (Seccion seccion : ofertaBolsa.getSecciones().getSeccion()) {

                                    // Example: "home:categoria" splits into "home" and "categoria"
                                    // and adds the bag. The bag is added once per matching part
                                    // across all sections, so "categoria:categoria" adds it twice.
                                    String[] nombreSeccion = seccion.getNombreSeccion().split(":");
                                    for (String nombre : nombreSeccion) {
                                        if (nombre.equalsIgnoreCase("categoria")) {
                                            bolsasDestacadas.add(nuevoBolsaTO);
                                        }
                                    }
                                }

                            }

                        } else {
                            bolsaTOList.add(nuevoBolsaTO);
                        }

                    }

                }
            }

            // Runs after all offers of the subcategory. Countries are appended without removing
            // duplicates, so a country listed in two subcategories appears twice.
            if (subCategoria.getPaises() != null && subCategoria.getPaises().getPais() != null && !subCategoria.getPaises().getPais().isEmpty()) {

                paisesDisponibles.getPaises().addAll(subCategoria.getPaises().getPais());

            }

        }

        // The cache is written only when at least one country was found; otherwise the stored
        // CACHE_PAISES entry is left as it is.
        if (!paisesDisponibles.getPaises().isEmpty()) {
            CacheWomUtil.saveCache(context, paisesDisponibles, "CACHE_PAISES");
        }
    }
}
