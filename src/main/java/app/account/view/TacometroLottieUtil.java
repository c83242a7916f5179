/*
 * Drives the Lottie gauge animations from TacometroTO values. bindTacometro picks the voice view
 * (type 1) or the data and 4G views (type 0) and turns the remaining amounts into a whole
 * percentage with calculatePercent. applyProgress then caps the animation at that fraction and
 * plays it. Unlimited plans are drawn at 100. setNotificationAnimation separately plays or rewinds
 * a notification animation.
 */
package app.account.view;

import android.util.Log;
import android.view.View;

import cl.wom.transformacion.appwommobile.micuenta.consumo.model.to.TacometroTO;

import com.airbnb.lottie.LottieAnimationView;

import app.resources4.ResourceIds;

public abstract class TacometroLottieUtil {

    /**
     * Percentage used for unlimited plans, which gives a full gauge.
     */
    private static final Long fullValue = 100L;
    private static final Float lowThreshold = 0.014f;
    private static final Float minProgress = 0.001f;
    private static final Float progressScale = 100.00f;

    /**
     * A lottieType other than 0 or 1 does nothing. The 4G view may be absent from a layout, so it
     * is animated only when found.
     */
    public static void bindTacometro(View rootView, TacometroTO dataTO, int lottieType, boolean reverseAnimation) {
        if (lottieType == 1) {
            LottieAnimationView lottieDatos = (LottieAnimationView) rootView.findViewById(ResourceIds.lottieTacometroVoz);

            Long porcentajeDatos;

            porcentajeDatos = dataTO.isIlimitada() ? fullValue : calculatePercent("dato_transversal", dataTO);

            applyProgress(lottieDatos, porcentajeDatos, reverseAnimation);

        } else if (lottieType == 0) {
            LottieAnimationView lottieTransversales = (LottieAnimationView) rootView.findViewById(ResourceIds.lottieTacometroDatos);
            LottieAnimationView lottie4G = (LottieAnimationView) rootView.findViewById(ResourceIds.lottieTacometro4g);

            Long porcentajeDatos;
            Long porcentaje4g;

            porcentajeDatos = dataTO.isIlimitada() ? fullValue : calculatePercent("dato_transversal", dataTO);
            porcentaje4g = dataTO.isIlimitada4g() ? fullValue : calculatePercent("dato_4g", dataTO);

            applyProgress(lottieTransversales, porcentajeDatos, reverseAnimation);

            if (lottie4G != null) {
                applyProgress(lottie4G, porcentaje4g, reverseAnimation);
            }
        }
    }

    /**
     * Maps a 0 to 100 percentage to the animation's max progress: 45 becomes 0.45, and zero
     * becomes minProgress. With reverseAnimation the complement is shown, so 30 becomes 70. A
     * NullPointerException from a missing view or a null percentage is logged and the animation is
     * not played.
     */
    private static void applyProgress(LottieAnimationView lottieAnimationView, Long porcentaje, boolean reverseAnimation) {
        try {
            if (reverseAnimation) {
                porcentaje = 100L - porcentaje;
            }

            if (porcentaje > 0L && porcentaje < lowThreshold) {
                lottieAnimationView.setProgress(lowThreshold);
            } else if (porcentaje > lowThreshold) {
                lottieAnimationView.setMaxProgress((porcentaje / progressScale));
            } else {
                lottieAnimationView.setMaxProgress(minProgress);
            }
            lottieAnimationView.playAnimation();

        } catch (NullPointerException e) {
            Log.e("TelcoPortal", "Error al configurar animacion tacometro");
        }
    }

    /**
     * Type 1 plays the animation and type 0 rewinds it to the start. Other types and a null view
     * leave it untouched.
     */
    public static void setNotificationAnimation(LottieAnimationView notificationLottie, Integer animationType) {
        if (notificationLottie != null) {
            switch (animationType) {
                case 1:
                    notificationLottie.playAnimation();
                    break;

                case 0:
                    Log.i("lottie", "lottieNotificationNews: ");
                    notificationLottie.setProgress(0f);
                    break;
            }
        }
    }


    /**
     * Whole percentage of total data still remaining, truncated by integer division, so 3 of 7
     * gives 42. The 4G case adds 4G to transversal: (3+2)*100/10 = 50. A zero total yields 0, and
     * an unknown tipo returns null.
     */
    private static Long calculatePercent(String tipo, TacometroTO dataTO) {
        Long porcentaje = null;

        if (dataTO.getTotalDatos() == 0) { //Prevent DivisionByZero Exception
            porcentaje = 0L;

        } else {
            switch (tipo) {

                case "dato_transversal":
                    porcentaje = dataTO.getRestanteTranversales() * 100L / dataTO.getTotalDatos();
                    break;

                case "dato_4g":
                    porcentaje = (dataTO.getRestanteTranversales() + dataTO.getRestante4g()) * 100L / dataTO.getTotalDatos();
                    break;

                default:
                    Log.e("TelcoPortal", "[LottieUtil] Categoria no corresponde");
            }
        }
        return porcentaje;
    }

}
