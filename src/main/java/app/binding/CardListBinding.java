/*
 * Binds a card-and-list layout whose root is a LinearLayout. inflate creates the view tree from
 * ViewIds.viewIdCardList and hands it to bind, and bind can also be called directly on an existing
 * view. bind looks up ten descendant views in a fixed order and reuses the root itself as
 * headerPanel. It then either returns a fully populated instance or throws on the first id it
 * cannot find. getRoot returns the same LinearLayout that headerPanel holds.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

import app.resources4.ResourceIds;
import app.resources4.ViewIds;
import androidx.viewbinding.ViewBindings;

/**
 * カード + リストAndroidレイアウトをバインディングするためのクラスです。
 */
public final class CardListBinding {
    @NonNull
    public final AppCompatButton submitButton;

    @NonNull
    public final MaterialCardView cardView;

    @NonNull
    public final Guideline guideline;

    @NonNull
    public final ImageView iconImage;

    /**
     * This field is not looked up by id. bind stores the cast rootView here, so headerPanel and
     * getRoot() return the same object.
     */
    @NonNull
    public final LinearLayout headerPanel;

    @NonNull
    public final LinearLayout footerPanel;

    @NonNull
    public final RecyclerView itemList;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final AppCompatTextView detailText;

    @NonNull
    public final AppCompatTextView footerText;

    private final @NonNull LinearLayout root;

    private CardListBinding(
            @NonNull LinearLayout root,
            @NonNull AppCompatButton submitButton,
            @NonNull MaterialCardView cardView,
            @NonNull Guideline guideline,
            @NonNull ImageView iconImage,
            @NonNull LinearLayout headerPanel,
            @NonNull LinearLayout footerPanel,
            @NonNull RecyclerView itemList,
            @NonNull AppCompatTextView titleText,
            @NonNull AppCompatTextView subtitleText,
            @NonNull AppCompatTextView detailText,
            @NonNull AppCompatTextView footerText) {
        this.root = root;
        this.submitButton = submitButton;
        this.cardView = cardView;
        this.guideline = guideline;
        this.iconImage = iconImage;
        this.headerPanel = headerPanel;
        this.footerPanel = footerPanel;
        this.itemList = itemList;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
        this.footerText = footerText;
    }

    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Inflates with attachToRoot false, so a given parent only supplies layout parameters, and
     * then adds the view itself when asked. In both cases the returned binding's root is the new
     * view, not parent.
     */
    @NonNull
    public static CardListBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(ViewIds.viewIdCardList, parent, false);
        if (attachToParent) {
            // The view is attached here and not by the inflater. With attachToRoot true, inflate
            // would return parent, and bind would then run on the wrong view. parent is marked
            // @Nullable, but it must be non-null when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CardListBinding bind(@NonNull View rootView) {
        // id is assigned just before each lookup. A break therefore leaves id naming the view that
        // failed, and the throw after the block relies on that.
        int id;
        missingId: {
            id = ResourceIds.cardListSubmitButton;
            AppCompatButton submitButton = ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }

            id = ResourceIds.cardListCardView;
            MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }

            id = ResourceIds.cardListGuideline;
            Guideline guideline = ViewBindings.findChildViewById(rootView, id);
            if (guideline == null) {
                break missingId;
            }

            id = ResourceIds.cardListIconImage;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            // ルートビュー自身もパネルとして保持する
            LinearLayout headerPanel = (LinearLayout) rootView;

            // The root cast above runs only after four lookups have succeeded. A root that is not
            // a LinearLayout fails there with a ClassCastException before footerPanel is looked
            // up.
            id = ResourceIds.cardListFooterPanel;
            LinearLayout footerPanel = ViewBindings.findChildViewById(rootView, id);
            if (footerPanel == null) {
                break missingId;
            }

            id = ResourceIds.cardListItemList;
            RecyclerView itemList = ViewBindings.findChildViewById(rootView, id);
            if (itemList == null) {
                break missingId;
            }

            id = ResourceIds.cardListTitleText;
            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = ResourceIds.cardListSubtitleText;
            AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = ResourceIds.cardListDetailText;
            AppCompatTextView detailText = ViewBindings.findChildViewById(rootView, id);
            if (detailText == null) {
                break missingId;
            }

            id = ResourceIds.cardListFooterText;
            AppCompatTextView footerText = ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }

            // headerPanel appears twice: first as the root argument and again as the headerPanel
            // argument. Four arguments share the AppCompatTextView type, so swapping any of them
            // would still compile but would store the wrong views in the fields.
            return new CardListBinding(headerPanel, submitButton, cardView, guideline, iconImage,
                    headerPanel, footerPanel, itemList, titleText, subtitleText, detailText,
                    footerText);
        }
        // Example: submitButton, cardView and guideline are found but iconImage is not. id still
        // equals ResourceIds.cardListIconImage, and the message ends with that id's resource name.
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }
}
