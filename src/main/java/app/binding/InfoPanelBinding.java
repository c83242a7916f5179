/*
 * Binds a LinearLayout panel to seven required children, one of which is an included section
 * wrapped in its own GifLabelBinding. bind searches the ids in constructor order and hands the
 * section view to GifLabelBinding.bind as soon as it is found. It builds the binding only when
 * every lookup succeeds; otherwise a NullPointerException names the first missing id. There is no
 * inflate method, so the caller supplies an already inflated root.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources4.ResourceIds;
import androidx.viewbinding.ViewBindings;

/**
 * Clase de enlace para un panel con botón, una tarjeta y una sección incluida.
 */
public final class InfoPanelBinding {

    /**
     * Root obtained by casting the view given to bind, after every lookup has passed.
     */
    @NonNull private final LinearLayout rootView;

    /** Botón principal. */
    @NonNull public final Button actionButton;
    /** Tarjeta del panel. */
    @NonNull public final CardView card;
    /** Enlace para la sección incluida. */
    @NonNull public final GifLabelBinding infoSection;
    /** Primer texto del panel. */
    @NonNull public final TextView titleText;
    /** Icono del panel. */
    @NonNull public final ImageView icon;
    /** Contenedor interno. */
    @NonNull public final ConstraintLayout content;
    /** Segundo texto del panel. */
    @NonNull public final TextView footerText;

    /**
     * Called only from bind with all seven children verified non-null.
     */
    private InfoPanelBinding(@NonNull LinearLayout rootView,
                             @NonNull Button actionButton,
                             @NonNull CardView card,
                             @NonNull GifLabelBinding infoSection,
                             @NonNull TextView titleText,
                             @NonNull ImageView icon,
                             @NonNull ConstraintLayout content,
                             @NonNull TextView footerText) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.card = card;
        this.infoSection = infoSection;
        this.titleText = titleText;
        this.icon = icon;
        this.content = content;
        this.footerText = footerText;
    }

    @NonNull
    public static InfoPanelBinding bind(@NonNull View view) {
        // Lookups run actionButton, card, infoSection, titleText, icon, content, footerText, the
        // same order as the constructor parameters; id always names the one in progress.
        int id = ResourceIds.infoActionButton;
        Button actionButton = ViewBindings.findChildViewById(view, id);
        if (actionButton != null) {
            id = ResourceIds.infoCard;
            CardView card = ViewBindings.findChildViewById(view, id);
            if (card != null) {
                id = ResourceIds.infoSection;
                // Fetched as a plain View, because only its wrapper binding is stored.
                View infoSection = ViewBindings.findChildViewById(view, id);
                if (infoSection != null) {
                    // Runs before titleText is searched, so any exception thrown while binding the
                    // section propagates ahead of every later missing-id check.
                    GifLabelBinding infoSectionBinding = GifLabelBinding.bind(infoSection);
                    id = ResourceIds.infoTitleText;
                    TextView titleText = ViewBindings.findChildViewById(view, id);
                    if (titleText != null) {
                        id = ResourceIds.infoIcon;
                        ImageView icon = ViewBindings.findChildViewById(view, id);
                        if (icon != null) {
                            id = ResourceIds.infoContent;
                            ConstraintLayout content = ViewBindings.findChildViewById(view, id);
                            if (content != null) {
                                id = ResourceIds.infoFooterText;
                                TextView footerText = ViewBindings.findChildViewById(view, id);
                                if (footerText != null) {
                                    // The root is cast only when all seven children exist, so a
                                    // root that is not a LinearLayout surfaces as
                                    // ClassCastException only in that case.
                                    return new InfoPanelBinding(
                                            (LinearLayout) view,
                                            actionButton,
                                            card,
                                            infoSectionBinding,
                                            titleText,
                                            icon,
                                            content,
                                            footerText);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any of the seven checks fails. Example: if only footerText is absent, id is
        // infoFooterText here.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }
}
