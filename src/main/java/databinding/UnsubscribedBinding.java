/*
 * Wraps the inflated unsubscribed screen: three buttons, the logo and three texts under a
 * ScrollView root. inflate inflates without attaching, adds the root to parent on request, then
 * calls bind. bind resolves each view through require in a fixed order and throws a
 * NullPointerException naming the first id that is absent. The cast to ScrollView comes last,
 * after every child was found.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import cl.wom.transformacion.appwommobile.R;

/**
 * Binding of unsubscribed: a cancelled carrier-billed service (logo, start date, price, until-when text) with the reactivate, plan details (history) and FAQ buttons.
 */
public final class UnsubscribedBinding {
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final AppCompatButton btnReactivate;

    @NonNull
    public final AppCompatButton btnPlanDetails;

    /**
     * Typed as TextView. require's T is inferred from this declaration, so the view at btnFaq must
     * be a TextView or a subclass of it.
     */
    @NonNull
    public final TextView btnFaq;

    @NonNull
    public final ImageView imgSvaLogo;

    @NonNull
    public final TextView tvStartDate;

    @NonNull
    public final TextView tvDescription;

    @NonNull
    public final TextView tvPrice;

    private UnsubscribedBinding(@NonNull ScrollView rootView, @NonNull AppCompatButton btnReactivate, @NonNull AppCompatButton btnPlanDetails, @NonNull TextView btnFaq, @NonNull ImageView imgSvaLogo, @NonNull TextView tvStartDate, @NonNull TextView tvDescription, @NonNull TextView tvPrice) {
        this.rootView = rootView;
        this.btnReactivate = btnReactivate;
        this.btnPlanDetails = btnPlanDetails;
        this.btnFaq = btnFaq;
        this.imgSvaLogo = imgSvaLogo;
        this.tvStartDate = tvStartDate;
        this.tvDescription = tvDescription;
        this.tvPrice = tvPrice;
    }

    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static UnsubscribedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so parent only supplies layout params; attachment happens below and
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.unsubscribed, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UnsubscribedBinding bind(@NonNull View rootView) {
        // Lookups run in this order. For example, if tvPrice is the only missing view, the first
        // six views are found and the exception then names tvPrice.
        AppCompatButton btnReactivate = require(rootView, R.id.btnReactivate);
        AppCompatButton btnPlanDetails = require(rootView, R.id.btnPlanDetails);
        TextView btnFaq = require(rootView, R.id.btnFaq);
        ImageView imgSvaLogo = require(rootView, R.id.imgSvaLogo);
        TextView tvStartDate = require(rootView, R.id.tvStartDate);
        TextView tvDescription = require(rootView, R.id.tvDescription);
        TextView tvPrice = require(rootView, R.id.tvPrice);
        return new UnsubscribedBinding((ScrollView) rootView, btnReactivate, btnPlanDetails, btnFaq, imgSvaLogo, tvStartDate, tvDescription, tvPrice);
    }

    /**
     * T is taken from the caller's variable type. A view of another class at that id fails with a
     * ClassCastException on assignment, and an absent id throws a NullPointerException with the
     * id's resource name.
     */
    static <T extends View> T require(View rootView, int id) {
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return view;
    }
}
