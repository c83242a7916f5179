package evnevik;

import android.content.Context;
import android.os.Bundle;
import android.util.Patterns;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import java.util.List;

import app.mivirel.WomPayAdminDialog;
import app.resources4.DrawableIds;
import cl.wom.transformacion.appwommobile.marcas.model.MarcasWompayTO;
import cl.wom.transformacion.appwommobile.tienda.comprabolsa.model.to.BolsaTO;
import cl.wom.transformacion.appwommobile.tienda.metodosdepago.model.json.WompayTO;
import cl.wom.transformacion.appwommobile.tienda.metodosdepago.model.to.DialogoWomPayTO;
import cl.wom.transformacion.appwommobile.tienda.metodosdepago.model.to.TarjetaDeCredito;
import cl.wom.transformacion.appwommobile.tienda.metodosdepago.model.to.listarmetodosdepagobymsisdn.MetodoPagoByMisdnResponse;
import cl.wom.transformacion.appwommobile.tienda.metodosdepago.model.to.pagorecurrente.cuentaspagorecurrente.CuentasTO;
import cl.wom.transformacion.appwommobile.tienda.metodosdepago.model.to.pagorecurrente.cuentaspagorecurrente.ListadoPagoRecurrenteTO;
import cl.wom.transformacion.helpers.CacheWomUtil;
import cl.wom.transformacion.helpers.FirebaseCacheParser;
import cl.wom.transformacion.helpers.ServiceCacheParser;
import cl.wom.transformacion.model.WOMVDatosClienteTO;

/**
 * Wompay (stored card) helpers shared by the bag purchase, bill payment and card screens: whether
 * card payment is offered to the line, the card form checks, the card brand icon, the Wompay
 * dialog and the analytics data of a Wompay step.
 */
public abstract class AvailabilityChecker {

    /**
     * Card payment is offered when the remote configuration (wompay node, cached under
     * CACHE_FB_CREDENCIALES_WOMPAY) enables it for everyone or lists the line's plan.
     */
    public static boolean isAvailable(Context context) {
        if (context == null) {
            return false;
        }
        WompayTO config = (WompayTO) FirebaseCacheParser.parseFirebaseCache(context, "CACHE_FB_CREDENCIALES_WOMPAY");
        if (config == null) {
            return false;
        }
        if (config.isParaTodos()) {
            return true;
        }
        WOMVDatosClienteTO cliente = (WOMVDatosClienteTO) CacheWomUtil.getCachedData(context, "CACHE_WOMV_DATOS_CLIENTE");
        List<String> planes = config.getPlanes();
        return cliente != null && planes != null && planes.contains(cliente.getCodigoPlan());
    }

    /** True when the cached card list (CACHE_WOMPAY_TARJETAS) holds at least one enrolled card. */
    public static boolean hasPaymentMethod(Context context) {
        if (context == null) {
            return false;
        }
        MetodoPagoByMisdnResponse cards = (MetodoPagoByMisdnResponse) ServiceCacheParser.getCachedData(context, "CACHE_WOMPAY_TARJETAS");
        return cards != null && cards.getListadoTarjetasEnroladas() != null && !cards.getListadoTarjetasEnroladas().isEmpty();
    }

    /**
     * The analytics data of a Wompay step: the bag's traffic type, price and product when a bag is
     * bought, otherwise the bill debt of the recurring payment listing.
     */
    public static MarcasWompayTO buildMarcasWompayTO(BolsaTO bolsa, ListadoPagoRecurrenteTO pagoRecurrente,
                                                     String codigoError, String mensajeError,
                                                     String status, String medioPago) {
        MarcasWompayTO marca = new MarcasWompayTO();
        if (bolsa != null) {
            marca.setTipoTrafico(bolsa.getTipoBolsa());
            marca.setMonto(bolsa.getValorBolsa());
            marca.setIdProducto(bolsa.getIdProducto());
        } else {
            int deuda = 0;
            if (pagoRecurrente != null && pagoRecurrente.getListadoDeCuentasConDeuda() != null) {
                for (CuentasTO cuenta : pagoRecurrente.getListadoDeCuentasConDeuda()) {
                    deuda += cuenta.getMontoTotal();
                }
            }
            marca.setTipoTrafico("BOLETA");
            marca.setMonto(String.valueOf(deuda));
            marca.setIdProducto("");
        }
        marca.setCodigoError(codigoError);
        marca.setMensajeError(mensajeError);
        marca.setStatus(status);
        marca.setMedioPago(medioPago);
        return marca;
    }

    /** Shows the Wompay dialog for the data, with the fragment as the target of its buttons. */
    public static void showWomPayDialog(Fragment fragment, DialogoWomPayTO dialogData) {
        if (fragment == null || !fragment.isAdded()) {
            return;
        }
        Bundle args = new Bundle();
        args.putSerializable("DIALOGO_WOM_PAY_TO", dialogData);
        WomPayAdminDialog dialog = new WomPayAdminDialog();
        dialog.setArguments(args);
        dialog.setCancelable(dialogData.isBotonCerrar());
        dialog.setTargetFragment(fragment, 0);
        dialog.show(fragment.getParentFragmentManager(), "DIALOGO_WOM_PAY");
    }

    /** The brand from the number's first digits: VISA, MASTERCARD, AMEX or DINERS, else empty. */
    public static void detectCardType(TarjetaDeCredito card) {
        String number = card.getNroTarjeta() == null ? "" : card.getNroTarjeta().replace(" ", "");
        String type = "";
        if (number.startsWith("4")) {
            type = "VISA";
        } else if (number.matches("^(5[1-5]|2[2-7]).*")) {
            type = "MASTERCARD";
        } else if (number.matches("^3[47].*")) {
            type = "AMEX";
        } else if (number.matches("^3(0[0-5]|[68]).*")) {
            type = "DINERS";
        }
        card.setTipoTarjeta(type);
    }

    /**
     * Puts the brand's logo in the view (the light variant on dark backgrounds), or hides the view
     * for an unknown brand.
     */
    public static void setCardBrandIcon(String cardType, View view, boolean light) {
        if (!(view instanceof ImageView)) {
            return;
        }
        int icon = 0;
        if ("VISA".equalsIgnoreCase(cardType)) {
            icon = light ? DrawableIds.type_card_visa : DrawableIds.visaLogo;
        } else if ("MASTERCARD".equalsIgnoreCase(cardType)) {
            icon = light ? DrawableIds.type_card_mastercard : DrawableIds.mastercardLogo;
        }
        if (icon == 0) {
            view.setVisibility(View.GONE);
        } else {
            ((ImageView) view).setImageResource(icon);
            view.setVisibility(View.VISIBLE);
        }
    }

    private static void setButtonEnabled(View button, boolean enabled) {
        if (button != null) {
            button.setEnabled(enabled);
            button.setAlpha(enabled ? 1f : 0.5f);
        }
    }

    /**
     * Enables the next button of a card form step when its text is complete: step 1 card number
     * (at least minLength characters as typed, spaces included), step 3 expiry MM/YY with a real
     * month, step 5 an e-mail address.
     */
    public static void validateInput(View button, Context context, String text, int minLength, int step, View rootView) {
        String value = text == null ? "" : text.trim();
        boolean valid = value.length() >= minLength;
        if (valid && step == 3) {
            String[] parts = value.split("/");
            valid = parts.length == 2 && parts[0].matches("0[1-9]|1[0-2]") && parts[1].matches("\\d{2}");
        } else if (valid && step == 5) {
            valid = Patterns.EMAIL_ADDRESS.matcher(value).matches();
        }
        setButtonEnabled(button, valid);
    }

    /** Enables the button when the CVV has between minLength and maxLength digits. */
    public static void updateButtonState(View button, Context context, String text, int minLength, int maxLength, View rootView) {
        String value = text == null ? "" : text.trim();
        setButtonEnabled(button, value.matches("\\d+") && value.length() >= minLength && value.length() <= maxLength);
    }

    /** The cardholder step needs a first name and a last name (the enrolment splits at a space). */
    public static void validateName(View button, Context context, String name, int step) {
        String value = name == null ? "" : name.trim();
        setButtonEnabled(button, value.split("\\s+").length >= 2);
    }

    /** Fades the view from one opacity to another. */
    public static void animateAlpha(View view, float from, float to, Context context) {
        if (view == null || context == null) {
            return;
        }
        view.setAlpha(from);
        view.animate().alpha(to).setDuration(context.getResources().getInteger(android.R.integer.config_shortAnimTime)).start();
    }
}
