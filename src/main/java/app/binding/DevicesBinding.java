/*
 * Resolves the required views of the device store home layout into typed fields, grouping them
 * into small nested holder classes per section. inflate and bind both end in the private
 * constructor, which looks up each view through find in declaration order. Each nested holder then
 * runs its own lookups, searching only inside the view it was given. The first id that cannot be
 * found aborts construction with a NullPointerException naming it, so a partly filled binding is
 * never returned. A few fields are aliases that point at the same object as another field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;

import cl.wom.transformacion.appwommobile.R;

/**
 * Typed references to the store home layout R.layout.devices: the category tab row, the four tab
 * sections (plan/bags, home internet plans, additional services, device carousel), the news block
 * and the insurance, balance and tracking cards.
 */
public final class DevicesBinding {
    /**
     * Kept as a plain View because neither bind nor the constructor casts the root, so a root of
     * any type is accepted.
     */
    private final View rootView;

    public final LinearLayout llCategoryTabs;
    public final LinearLayout llNewsContainer;
    public final LinearLayout thirdGroup;
    /** Tab 1: featured bags, recharge/new-line cards and the plan change or migration card. */
    public final SectionBlock sectionBlock;
    /** The same section as sectionBlock, under the name the tab switch uses. */
    public final SectionBlock obdeRenSection;
    /** Tab 2: home internet plans. */
    public final TabSection secondTabSection;
    public final BannerBlock bannerBlock;
    /** Tab 3: additional services (carrier billing). */
    public final PanelBlock panelBlock;
    /** Tab 4: device carousel. */
    public final TabSection fourthTabSection;
    public final ToolbarBlock toolbarBlock;
    public final MaterialCardView cvPrepaidInsurance;
    public final MaterialCardView cvPostpaidInsurance;
    public final MaterialCardView cvQuaviLia;
    public final MaterialCardView secondCard;

    /**
     * Lookups run top to bottom. When several ids are absent, only the first one in this order is
     * reported, including ids inside the nested holders, which are built in line.
     */
    private DevicesBinding(View root) {
        this.rootView = root;
        llCategoryTabs = find(root, R.id.llCategoryTabs);
        llNewsContainer = find(root, R.id.llNewsContainer);
        thirdGroup = find(root, R.id.thirdGroup);
        // find is inferred as LinearLayout here because SectionBlock takes one, so the view under
        // this id must be a LinearLayout or the assignment throws ClassCastException.
        sectionBlock = new SectionBlock(find(root, R.id.sectionBlock));
        // Same instance as sectionBlock, not a second lookup. Changes made through either name are
        // seen through both.
        obdeRenSection = sectionBlock;
        secondTabSection = new TabSection(find(root, R.id.secondTabSection));
        // BannerBlock accepts any View, so only the presence of this id is checked, not its type.
        bannerBlock = new BannerBlock(find(root, R.id.bannerBlock));
        panelBlock = new PanelBlock(find(root, R.id.panelBlock));
        fourthTabSection = new TabSection(find(root, R.id.fourthTabSection));
        toolbarBlock = new ToolbarBlock(find(root, R.id.toolbarBlock));
        cvPrepaidInsurance = find(root, R.id.cvPrepaidInsurance);
        cvPostpaidInsurance = find(root, R.id.cvPostpaidInsurance);
        cvQuaviLia = find(root, R.id.cvQuaviLia);
        secondCard = find(root, R.id.secondCard);
    }

    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static DevicesBinding inflate(@NonNull LayoutInflater inflater) {
        // Builds the binding with no parent, so the root gets no LayoutParams from a parent and
        // nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DevicesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The root is inflated detached so that inflate returns the new root rather than parent.
        // parent is still passed so that the layout attributes yield LayoutParams.
        View root = inflater.inflate(R.layout.devices, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after attaching, so a missing view throws with the root already added to
        // parent.
        return bind(root);
    }

    @NonNull
    public static DevicesBinding bind(@NonNull View root) {
        // No type check on root happens here. Every check happens inside the constructor's
        // lookups.
        return new DevicesBinding(root);
    }

    /** Finds a required view; a missing id throws naming it, as generated bindings do. */
    @SuppressWarnings("unchecked")
    static <T extends View> T find(View root, int id) {
        // The root itself counts as a match. This lets a holder be given a view whose own id is
        // the one being looked up.
        View view = root.getId() == id ? root : root.findViewById(id);
        if (view == null) {
            // getResourceName turns the numeric id into its resource name for the message. It
            // throws Resources.NotFoundException instead if the id is not defined.
            throw new NullPointerException("Missing required view with ID: "
                    + root.getResources().getResourceName(id));
        }
        // The cast is unchecked because of erasure, so a view of the wrong type passes here and
        // fails with ClassCastException at the caller's assignment.
        return (T) view;
    }

    /** A block that is only shown or hidden. */
    public static final class Part {
        /**
         * No children are looked up, so only the presence of the block's id is required.
         */
        public final View root;

        Part(View root) {
            this.root = root;
        }
    }

    public static final class TabSection {
        public final LinearLayout content;

        /**
         * Holds only the container. Its children are neither looked up nor required.
         */
        TabSection(LinearLayout content) {
            this.content = content;
        }
    }

    public static final class SectionBlock {
        public final LinearLayout content;
        public final LinearLayout llObdeRenMigracionContainer;
        public final LinearLayout llBolsasDestacdasContainer;
        public final LinearLayout llCardRecharge;
        public final LinearLayout llCardsNewLineRecharge;

        /**
         * All four ids are searched within content alone, so views with these ids elsewhere in the
         * layout are ignored.
         */
        SectionBlock(LinearLayout content) {
            this.content = content;
            llObdeRenMigracionContainer = find(content, R.id.llObdeRenMigracionContainer);
            llBolsasDestacdasContainer = find(content, R.id.llBolsasDestacdasContainer);
            llCardRecharge = find(content, R.id.llCardRecharge);
            llCardsNewLineRecharge = find(content, R.id.llCardsNewLineRecharge);
        }
    }

    public static final class BannerBlock {
        public final View root;
        public final Button btnMasPlanes;
        public final LinearLayout llPlanesContainer;

        BannerBlock(View root) {
            this.root = root;
            btnMasPlanes = find(root, R.id.btnMasPlanes);
            llPlanesContainer = find(root, R.id.llPlanesContainer);
        }
    }

    /** Retry and server error views of the device carousel. */
    public static final class ErrorView {
        public final View root;
        public final Button retryButton;
        public final Button homeButton;

        /**
         * errorView and serverErrorView each build one of these. Because each search is confined
         * to its own root, the same retryButton and homeButton ids resolve to two different
         * buttons.
         */
        ErrorView(View root) {
            this.root = root;
            retryButton = find(root, R.id.retryButton);
            homeButton = find(root, R.id.homeButton);
        }
    }

    public static final class ToolbarBlock {
        public final LinearLayout root;
        public final ShimmerFrameLayout shimmerCarruselEquiposContainer;
        /** The carousel's shimmer, under the name the retry path uses. */
        public final ShimmerFrameLayout shimmerLayout;
        public final RecyclerView rvCarruselEquipos;
        public final RecyclerView rvCarruselEquiposIndicator;
        public final ConstraintLayout clVerMasContainer;
        public final TextView tvVerMasEquipos;
        public final ErrorView errorView;
        public final ErrorView serverErrorView;
        /** Shown in place of the carousel once every SSO attempt failed. */
        public final Part equiposBlock;

        ToolbarBlock(LinearLayout root) {
            this.root = root;
            shimmerCarruselEquiposContainer = find(root, R.id.shimmerCarruselEquiposContainer);
            // Same object as shimmerCarruselEquiposContainer.
            shimmerLayout = shimmerCarruselEquiposContainer;
            rvCarruselEquipos = find(root, R.id.rvCarruselEquipos);
            rvCarruselEquiposIndicator = find(root, R.id.rvCarruselEquiposIndicator);
            clVerMasContainer = find(root, R.id.clVerMasContainer);
            tvVerMasEquipos = find(root, R.id.tvVerMasEquipos);
            errorView = new ErrorView(find(root, R.id.errorView));
            serverErrorView = new ErrorView(find(root, R.id.serverErrorView));
            // Searched within the toolbar block's root, so equiposBlock must sit inside that
            // LinearLayout.
            equiposBlock = new Part(find(root, R.id.equiposBlock));
        }
    }

    public static final class ErrorLayout {
        public final View secondError;
        public final Button btnBack;

        ErrorLayout(View secondError) {
            this.secondError = secondError;
            // btnBack must be a descendant of secondError, or the whole binding fails.
            btnBack = find(secondError, R.id.btnBack);
        }
    }

    public static final class ButtonItem {
        public final Button button;

        /**
         * Wraps an already resolved button and performs no lookup of its own.
         */
        ButtonItem(Button button) {
            this.button = button;
        }
    }

    public static final class ActionItem {
        public final Button actionButton;

        ActionItem(Button actionButton) {
            this.actionButton = actionButton;
        }
    }

    public static final class SummaryPart {
        public final View flCbEmptySva;

        /**
         * Stores the flCbEmptySva view found by PanelBlock. No children are required.
         */
        SummaryPart(View flCbEmptySva) {
            this.flCbEmptySva = flCbEmptySva;
        }
    }

    public static final class EmailPart {
        public final View root;
        public final TextView emailLabel;

        EmailPart(View root) {
            this.root = root;
            // emailLabel is looked up only inside bloqueCorreo.
            emailLabel = find(root, R.id.emailLabel);
        }
    }

    public static final class PanelBlock {
        public final LinearLayout tabContent;
        public final View clShimmerview;
        public final View clServiciosContainer;
        public final View clSvaContentWrapper;
        public final SummaryPart summaryBinding;
        public final MaterialCardView cvServicioAdicional;
        public final RecyclerView recyclerView;
        public final ErrorLayout errorLayout;
        public final ButtonItem additionalServicesItem;
        public final ButtonItem emailItem;
        public final ActionItem emailSheetItem;
        public final Button googlePlayButton;
        /** Client without e-mail (bloqueCard). */
        public final Part footerBinding;
        /** Client with e-mail (bloqueCorreo). */
        public final EmailPart headerBinding;
        /** E-mail lookup failed (bloquZonaHistorialError). */
        public final Part statsBinding;
        /** Services failed (bloquePostPagoError). */
        public final Part chartBinding;
        /** Anchored below whichever of the blocks above is shown. */
        public final View actionRow;

        /**
         * Every lookup is confined to tabContent. All of these ids, including the four alternative
         * blocks, must therefore be inside this tab's container.
         */
        PanelBlock(LinearLayout tabContent) {
            this.tabContent = tabContent;
            clShimmerview = find(tabContent, R.id.clShimmerview);
            clServiciosContainer = find(tabContent, R.id.clServiciosContainer);
            clSvaContentWrapper = find(tabContent, R.id.clSvaContentWrapper);
            summaryBinding = new SummaryPart(find(tabContent, R.id.flCbEmptySva));
            cvServicioAdicional = find(tabContent, R.id.cvServicioAdicional);
            recyclerView = find(tabContent, R.id.recyclerView);
            errorLayout = new ErrorLayout(find(tabContent, R.id.secondError));
            additionalServicesItem = new ButtonItem(find(tabContent, R.id.additionalServicesButton));
            emailItem = new ButtonItem(find(tabContent, R.id.emailButton));
            // This actionButton is resolved within the panel, so another view elsewhere with the
            // same id does not satisfy it.
            emailSheetItem = new ActionItem(find(tabContent, R.id.actionButton));
            googlePlayButton = find(tabContent, R.id.googlePlayButton);
            footerBinding = new Part(find(tabContent, R.id.bloqueCard));
            headerBinding = new EmailPart(find(tabContent, R.id.bloqueCorreo));
            statsBinding = new Part(find(tabContent, R.id.bloquZonaHistorialError));
            chartBinding = new Part(find(tabContent, R.id.bloquePostPagoError));
            actionRow = find(tabContent, R.id.actionRow);
        }
    }
}
