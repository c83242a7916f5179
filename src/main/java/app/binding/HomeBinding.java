package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.res.AppIds;
import app.res.AppLayouts;

/**
 * Binding for the home layout. Four fields hold bindings of included layouts rather than views,
 * each built from the view found under its include id. Every lookup is required.
 */
public final class HomeBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AutofitCardBinding headerBinding;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final Guideline startGuideline;

    @NonNull
    public final Guideline endGuideline;

    @NonNull
    public final View separator;

    @NonNull
    public final LinearDetailBinding footerBinding;

    @NonNull
    public final ProfileBinding3 searchBinding;

    @NonNull
    public final ButtonRowBinding buttonBarBinding;

    @NonNull
    public final LinearLayout listLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ShimmerBinding2 listBinding;

    private HomeBinding(@NonNull ConstraintLayout rootView,
            @NonNull AutofitCardBinding headerBinding, @NonNull CardView cardView,
            @NonNull Guideline startGuideline, @NonNull Guideline endGuideline,
            @NonNull View separator, @NonNull LinearDetailBinding footerBinding,
            @NonNull ProfileBinding3 searchBinding, @NonNull ButtonRowBinding buttonBarBinding,
            @NonNull LinearLayout listLayout, @NonNull RecyclerView recyclerView,
            @NonNull ShimmerBinding2 listBinding) {
        this.rootView = rootView;
        this.headerBinding = headerBinding;
        this.cardView = cardView;
        this.startGuideline = startGuideline;
        this.endGuideline = endGuideline;
        this.separator = separator;
        this.footerBinding = footerBinding;
        this.searchBinding = searchBinding;
        this.buttonBarBinding = buttonBarBinding;
        this.listLayout = listLayout;
        this.recyclerView = recyclerView;
        this.listBinding = listBinding;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater never attaches, so the inflated root comes back for bind. A null parent
        // with attachToParent true throws NullPointerException at addView.
        View root = inflater.inflate(AppLayouts.home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        missingId: {
            id = AppIds.resHeaderBinding;
            View headerBinding = ViewBindings.findChildViewById(rootView, id);
            if (headerBinding == null) {
                break missingId;
            }
            // The nested bind runs at once, so any check it makes happens before the remaining
            // lookups in this method.
            AutofitCardBinding binding_headerBinding = AutofitCardBinding.bind(headerBinding);

            id = AppIds.resHomeCard;
            CardView cardView = ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }

            // Guidelines are views in the tree and must carry their ids like any other child.
            // Dropping one from the layout makes bind throw.
            id = AppIds.resStartGuideline;
            Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
            if (startGuideline == null) {
                break missingId;
            }

            id = AppIds.resEndGuideline;
            Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
            if (endGuideline == null) {
                break missingId;
            }

            id = AppIds.resHomeSeparator;
            // separator is typed as View, so any view class under this id passes.
            View separator = ViewBindings.findChildViewById(rootView, id);
            if (separator == null) {
                break missingId;
            }

            id = AppIds.resHomeFooter;
            View footerBinding = ViewBindings.findChildViewById(rootView, id);
            if (footerBinding == null) {
                break missingId;
            }
            LinearDetailBinding binding_footerBinding = LinearDetailBinding.bind(footerBinding);

            id = AppIds.resSearchBinding;
            View searchBinding = ViewBindings.findChildViewById(rootView, id);
            if (searchBinding == null) {
                break missingId;
            }
            ProfileBinding3 binding_searchBinding = ProfileBinding3.bind(searchBinding);

            id = AppIds.resHomeButtonBar;
            View buttonBarBinding = ViewBindings.findChildViewById(rootView, id);
            if (buttonBarBinding == null) {
                break missingId;
            }
            ButtonRowBinding binding_buttonBarBinding = ButtonRowBinding.bind(buttonBarBinding);

            id = AppIds.resListLayout;
            LinearLayout listLayout = ViewBindings.findChildViewById(rootView, id);
            if (listLayout == null) {
                break missingId;
            }

            id = AppIds.resRecyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = AppIds.resListBinding;
            View listBinding = ViewBindings.findChildViewById(rootView, id);
            if (listBinding == null) {
                break missingId;
            }
            ShimmerBinding2 binding_listBinding = ShimmerBinding2.bind(listBinding);

            // The root is cast only after all lookups and nested binds succeed, so a wrong root
            // type surfaces last.
            return new HomeBinding((ConstraintLayout) rootView, binding_headerBinding, cardView,
                    startGuideline, endGuideline, separator, binding_footerBinding, binding_searchBinding,
                    binding_buttonBarBinding, listLayout, recyclerView, binding_listBinding);
        }
        // id still holds the failed lookup; its resource name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
