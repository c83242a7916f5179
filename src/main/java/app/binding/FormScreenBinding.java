/*
 * Binds a screen with six included state blocks, each wrapped in a nested holder class that
 * resolves that block's own children. The constructor finds each include under the root and hands
 * the included view to its holder, whose constructor searches only inside that include. Every
 * lookup goes through find, which throws a NullPointerException naming the first missing id, so a
 * returned binding has every field set. inflate and inflateAttached create the layout and then
 * call bind, which casts the root and runs the constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import cl.wom.transformacion.appwommobile.R;

/**
 * Views of the Amazon carrier-billing screen (layout form_screen_amazon): one included block per
 * state of the subscription (loading, offer not hired, hired/suspended/in process, active, not
 * available, post-paid conditions). Every lookup is required.
 */
public final class FormScreenBinding {

    @NonNull private final ConstraintLayout rootView;
    /**
     * Each include field is built in the constructor from the view found under the matching
     * include id; the holder's own fields are that include's children.
     */
    @NonNull public final Cargando includeCargando;
    @NonNull public final NoContratado includeNoContratado;
    @NonNull public final Contratado includeContratado;
    @NonNull public final Activo includeActivo;
    @NonNull public final NoDisponible includeNoDisponible;
    @NonNull public final Condiciones includeCondiciones;

    /**
     * Resolves the six includes in field order; a failure in any include or in one of its children
     * aborts construction with find's exception, so no partial binding is returned.
     */
    private FormScreenBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
        // find is generic, so the include is inferred as View here and passed unchanged to the
        // holder constructor.
        includeCargando = new Cargando(find(rootView, R.id.includeCargando));
        includeNoContratado = new NoContratado(find(rootView, R.id.includeNoContratado));
        includeContratado = new Contratado(find(rootView, R.id.includeContratado));
        includeActivo = new Activo(find(rootView, R.id.includeActivo));
        includeNoDisponible = new NoDisponible(find(rootView, R.id.includeNoDisponible));
        includeCondiciones = new Condiciones(find(rootView, R.id.includeCondiciones));
    }

    /**
     * The cast to T is unchecked: because of erasure, a view of the wrong class is not caught
     * inside find but raises ClassCastException where the result is assigned to a typed field.
     */
    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View rootView, int id) {
        // Searches below rootView only; when rootView is an include, the search stays inside that
        // include, so the same id in two includes cannot be confused.
        View view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            // Built with concat around the resource's full name. Example: a layout without
            // tvCondicion3 fails here with that id's name, and the remaining condition texts are
            // never searched.
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(id)));
        }
        return (T) view;
    }

    /** The full-screen loader. */
    public static final class Cargando {
        @NonNull public final View root;
        @NonNull public final View cargandoMulti;

        /**
         * Package-private, so only FormScreenBinding creates it, from the view found for
         * includeCargando.
         */
        Cargando(@NonNull View root) {
            this.root = root;
            cargandoMulti = find(root, R.id.cargandoMulti);
        }
    }

    /** The offer, shown while the service is not hired. */
    public static final class NoContratado {
        @NonNull public final View root;
        @NonNull public final LinearLayout layoutAmazonNoContratado;
        @NonNull public final TextView tvTituloAmazon;
        @NonNull public final TextView tvDescripcionOferta;
        @NonNull public final ImageView imgVideoComoFuncionaAmazon;
        @NonNull public final TextView tvComoFunciona;
        @NonNull public final Button btnContratarAmazon;
        @NonNull public final TextView tvCondicionesNoContratado;
        /**
         * Typed as plain View, so any view class carrying this id satisfies the assignment.
         */
        @NonNull public final View btnBackNoContratado;

        /**
         * Looks the eight children up in field order; the first one missing ends the whole bind.
         */
        NoContratado(@NonNull View root) {
            this.root = root;
            layoutAmazonNoContratado = find(root, R.id.layoutAmazonNoContratado);
            tvTituloAmazon = find(root, R.id.tvTituloAmazon);
            tvDescripcionOferta = find(root, R.id.tvDescripcionOferta);
            imgVideoComoFuncionaAmazon = find(root, R.id.imgVideoComoFuncionaAmazon);
            tvComoFunciona = find(root, R.id.tvComoFunciona);
            btnContratarAmazon = find(root, R.id.btnContratarAmazon);
            tvCondicionesNoContratado = find(root, R.id.tvCondicionesNoContratado);
            btnBackNoContratado = find(root, R.id.btnBackNoContratado);
        }
    }

    /** The hired service (hired, suspended or in process) with its status pill and actions. */
    public static final class Contratado {
        @NonNull public final View root;
        @NonNull public final LinearLayout layoutAmazonContratado;
        @NonNull public final Button btnEstadoAmazon;
        @NonNull public final TextView tvEstadoAmazon;
        @NonNull public final LinearLayout layoutSuspendido;
        @NonNull public final Button btnPagarCuenta;
        @NonNull public final TextView tvInfoContratado;
        @NonNull public final TextView tvDetalleContratado;
        @NonNull public final LinearLayout layoutAccionesContratado;
        @NonNull public final Button btnIrAmazon;
        @NonNull public final TextView tvCondicionesContratado;
        @NonNull public final View btnBackContratado;

        /**
         * Eleven required lookups run in field order inside the include; all must be present even
         * while the block is not shown.
         */
        Contratado(@NonNull View root) {
            this.root = root;
            layoutAmazonContratado = find(root, R.id.layoutAmazonContratado);
            btnEstadoAmazon = find(root, R.id.btnEstadoAmazon);
            tvEstadoAmazon = find(root, R.id.tvEstadoAmazon);
            layoutSuspendido = find(root, R.id.layoutSuspendido);
            btnPagarCuenta = find(root, R.id.btnPagarCuenta);
            tvInfoContratado = find(root, R.id.tvInfoContratado);
            tvDetalleContratado = find(root, R.id.tvDetalleContratado);
            layoutAccionesContratado = find(root, R.id.layoutAccionesContratado);
            btnIrAmazon = find(root, R.id.btnIrAmazon);
            tvCondicionesContratado = find(root, R.id.tvCondicionesContratado);
            btnBackContratado = find(root, R.id.btnBackContratado);
        }
    }

    /** The active service, with the link to the provider's site. */
    public static final class Activo {
        @NonNull public final View root;
        @NonNull public final LinearLayout layoutAmazonActivo;
        @NonNull public final TextView tvIrPrimeVideo;
        @NonNull public final TextView tvCondicionesActivo;
        @NonNull public final View btnBackActivo;

        /**
         * Four lookups, all searched inside this include only.
         */
        Activo(@NonNull View root) {
            this.root = root;
            layoutAmazonActivo = find(root, R.id.layoutAmazonActivo);
            tvIrPrimeVideo = find(root, R.id.tvIrPrimeVideo);
            tvCondicionesActivo = find(root, R.id.tvCondicionesActivo);
            btnBackActivo = find(root, R.id.btnBackActivo);
        }
    }

    /** The service is not available to this line. */
    public static final class NoDisponible {
        @NonNull public final View root;
        @NonNull public final LinearLayout layoutNoDisponible;
        @NonNull public final View btnBackNoDisponible;

        /**
         * Two lookups; either one missing makes bind fail for the whole screen.
         */
        NoDisponible(@NonNull View root) {
            this.root = root;
            layoutNoDisponible = find(root, R.id.layoutNoDisponible);
            btnBackNoDisponible = find(root, R.id.btnBackNoDisponible);
        }
    }

    /** The conditions a post-paid line does not meet, up to five. */
    public static final class Condiciones {
        /**
         * Private here, unlike the other holders, so callers reach it through getRoot.
         */
        @NonNull private final View root;
        @NonNull public final TextView tvCondicion1;
        @NonNull public final TextView tvCondicion2;
        @NonNull public final TextView tvCondicion3;
        @NonNull public final TextView tvCondicion4;
        @NonNull public final TextView tvCondicion5;
        @NonNull public final View btnBackCondiciones;

        Condiciones(@NonNull View root) {
            this.root = root;
            // All five condition texts are required, so a layout with fewer than five of these ids
            // fails bind.
            tvCondicion1 = find(root, R.id.tvCondicion1);
            tvCondicion2 = find(root, R.id.tvCondicion2);
            tvCondicion3 = find(root, R.id.tvCondicion3);
            tvCondicion4 = find(root, R.id.tvCondicion4);
            tvCondicion5 = find(root, R.id.tvCondicion5);
            btnBackCondiciones = find(root, R.id.btnBackCondiciones);
        }

        @NonNull
        public View getRoot() {
            return root;
        }
    }

    @NonNull
    public static FormScreenBinding bind(@NonNull View view) {
        // The cast is the only check on the root's type; every child lookup then runs inside the
        // constructor.
        return new FormScreenBinding((ConstraintLayout) view);
    }

    @NonNull
    public static FormScreenBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attach, so the inflated root gets no layout params from
        // a parent.
        return inflateAttached(inflater, null, false);
    }

    @NonNull
    public static FormScreenBinding inflateAttached(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent,
                                                    boolean attachToParent) {
        // attachToRoot is false so the inflater returns the layout root itself, which bind casts
        // to ConstraintLayout.
        View root = inflater.inflate(R.layout.form_screen_amazon, parent, false);
        // When attachToParent is true, parent must be non-null because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after addView, so a missing child throws with the root already added to
        // parent.
        return bind(root);
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
