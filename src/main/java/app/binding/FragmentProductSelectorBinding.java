/*
 * Binds a product selector fragment layout whose root is a ConstraintLayout, exposing nineteen
 * child views as public final fields. inflate builds the view tree from the layout resource named
 * in its call and passes it to bind. bind also accepts a view created elsewhere. It looks up each
 * child by an id from ResourceIds in a fixed order and either returns a complete instance or
 * throws for the first id it cannot find. Several fields are filled from ids whose names differ
 * from the field names, so the id used in bind decides which view a field holds.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources4.ResourceIds;
import app.resources4.ViewIds;
import androidx.viewbinding.ViewBindings;

/**
 * 複数のテキスト・画像・ボタンを含むAndroidレイアウトをバインディングするためのクラスです。
 */
public final class FragmentProductSelectorBinding {
    @NonNull
    public final TextView titleText;

    @NonNull
    public final Button confirmButton;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final FrameLayout frameContainer;

    /**
     * Holds the TextView found under ResourceIds.detailNameText.
     */
    @NonNull
    public final TextView cvBtnInternetMovil;

    /**
     * Holds the TextView found under ResourceIds.detailEmailText.
     */
    @NonNull
    public final TextView cvBtnInternetFibra;

    @NonNull
    public final TextView phoneText;

    /**
     * Holds the TextView found under ResourceIds.detailAddressText.
     */
    @NonNull
    public final TextView cvBtnWomTv;

    /**
     * Typed only as View, so any view class carrying ResourceIds.detailDivider satisfies the
     * lookup.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final ImageView avatarImage;

    @NonNull
    public final ImageView logoImage;

    @NonNull
    public final ImageView badgeImage;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final LinearLayout leftPanel;

    /**
     * Holds the LinearLayout found under ResourceIds.detailRightPanel.
     */
    @NonNull
    public final LinearLayout llDarkside;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final TextView quantityText;

    @NonNull
    public final TextView totalText;

    @NonNull
    public final TextView noteText;

    /**
     * Comes from casting rootView in bind after all nineteen lookups succeed. getRoot returns it
     * unchanged.
     */
    private final @NonNull ConstraintLayout root;

    private FragmentProductSelectorBinding(
            @NonNull ConstraintLayout root,
            @NonNull TextView titleText,
            @NonNull Button confirmButton,
            @NonNull ConstraintLayout contentLayout,
            @NonNull FrameLayout frameContainer,
            @NonNull TextView cvBtnInternetMovil,
            @NonNull TextView cvBtnInternetFibra,
            @NonNull TextView phoneText,
            @NonNull TextView cvBtnWomTv,
            @NonNull View divider,
            @NonNull ImageView avatarImage,
            @NonNull ImageView logoImage,
            @NonNull ImageView badgeImage,
            @NonNull TextView statusText,
            @NonNull LinearLayout leftPanel,
            @NonNull LinearLayout llDarkside,
            @NonNull TextView priceText,
            @NonNull TextView quantityText,
            @NonNull TextView totalText,
            @NonNull TextView noteText) {
        this.root = root;
        this.titleText = titleText;
        this.confirmButton = confirmButton;
        this.contentLayout = contentLayout;
        this.frameContainer = frameContainer;
        this.cvBtnInternetMovil = cvBtnInternetMovil;
        this.cvBtnInternetFibra = cvBtnInternetFibra;
        this.phoneText = phoneText;
        this.cvBtnWomTv = cvBtnWomTv;
        this.divider = divider;
        this.avatarImage = avatarImage;
        this.logoImage = logoImage;
        this.badgeImage = badgeImage;
        this.statusText = statusText;
        this.leftPanel = leftPanel;
        this.llDarkside = llDarkside;
        this.priceText = priceText;
        this.quantityText = quantityText;
        this.totalText = totalText;
        this.noteText = noteText;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * The layout id here comes from a resource reference in the call itself, not from ViewIds.
     * attachToRoot is still false, so inflate returns the new root and parent only contributes
     * layout parameters.
     */
    @NonNull
    public static FragmentProductSelectorBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(cl.wom.transformacion.appwommobile.R.layout.fragment_product_selector, parent, false);
        if (attachToParent) {
            // parent is marked @Nullable but is dereferenced here, so attachToParent true requires
            // a non-null parent. The view is added before bind runs, so a bind failure leaves it
            // attached.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentProductSelectorBinding bind(@NonNull View rootView) {
        // id tracks the lookup currently being tried, which lets the single throw after the
        // labeled block report whichever of the nineteen ids failed first.
        int id;
        missingId: {
            id = ResourceIds.detailTitleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = ResourceIds.detailConfirmButton;
            Button confirmButton = ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break missingId;
            }

            id = ResourceIds.detailContentLayout;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = ResourceIds.detailFrameContainer;
            FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
            if (frameContainer == null) {
                break missingId;
            }

            id = ResourceIds.detailNameText;
            // The id name and the local name differ. The view stored in this field is whatever
            // ResourceIds.detailNameText finds.
            TextView cvBtnInternetMovil = ViewBindings.findChildViewById(rootView, id);
            if (cvBtnInternetMovil == null) {
                break missingId;
            }

            id = ResourceIds.detailEmailText;
            TextView cvBtnInternetFibra = ViewBindings.findChildViewById(rootView, id);
            if (cvBtnInternetFibra == null) {
                break missingId;
            }

            id = ResourceIds.detailPhoneText;
            TextView phoneText = ViewBindings.findChildViewById(rootView, id);
            if (phoneText == null) {
                break missingId;
            }

            id = ResourceIds.detailAddressText;
            TextView cvBtnWomTv = ViewBindings.findChildViewById(rootView, id);
            if (cvBtnWomTv == null) {
                break missingId;
            }

            id = ResourceIds.detailDivider;
            // Searching as a plain View means this check only proves that something with the id
            // exists, not what kind of view it is.
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = ResourceIds.detailAvatarImage;
            ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
            if (avatarImage == null) {
                break missingId;
            }

            id = ResourceIds.detailLogoImage;
            ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
            if (logoImage == null) {
                break missingId;
            }

            id = ResourceIds.detailBadgeImage;
            ImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
            if (badgeImage == null) {
                break missingId;
            }

            id = ResourceIds.detailStatusText;
            TextView statusText = ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }

            id = ResourceIds.detailLeftPanel;
            LinearLayout leftPanel = ViewBindings.findChildViewById(rootView, id);
            if (leftPanel == null) {
                break missingId;
            }

            id = ResourceIds.detailRightPanel;
            // Filled from ResourceIds.detailRightPanel, while leftPanel just above comes from
            // ResourceIds.detailLeftPanel.
            LinearLayout llDarkside = ViewBindings.findChildViewById(rootView, id);
            if (llDarkside == null) {
                break missingId;
            }

            id = ResourceIds.detailPriceText;
            TextView priceText = ViewBindings.findChildViewById(rootView, id);
            if (priceText == null) {
                break missingId;
            }

            id = ResourceIds.detailQuantityText;
            TextView quantityText = ViewBindings.findChildViewById(rootView, id);
            if (quantityText == null) {
                break missingId;
            }

            id = ResourceIds.detailTotalText;
            TextView totalText = ViewBindings.findChildViewById(rootView, id);
            if (totalText == null) {
                break missingId;
            }

            id = ResourceIds.detailNoteText;
            TextView noteText = ViewBindings.findChildViewById(rootView, id);
            if (noteText == null) {
                break missingId;
            }

            // Many parameters share the TextView or ImageView type, so a reordered argument list
            // would compile and silently store views in the wrong fields. The root cast runs last,
            // and a non-ConstraintLayout root throws ClassCastException here.
            return new FragmentProductSelectorBinding((ConstraintLayout) rootView, titleText, confirmButton,
                    contentLayout, frameContainer, cvBtnInternetMovil, cvBtnInternetFibra, phoneText, cvBtnWomTv, divider,
                    avatarImage, logoImage, badgeImage, statusText, leftPanel, llDarkside, priceText,
                    quantityText, totalText, noteText);
        }
        // Example: the first eight lookups succeed and nothing carries ResourceIds.detailDivider.
        // id still equals that id, so the message names it, and the eleven views after it are
        // never looked up.
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }
}
