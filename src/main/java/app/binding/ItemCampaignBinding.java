/*
 * Binds a ConstraintLayout screen holding buttons, images, texts, guidelines and four footer
 * texts, some of whose children are included layouts wrapped in their own IconLabelBinding. bind
 * walks the required IDs in a fixed order. For included children it finds the view and immediately
 * hands it to IconLabelBinding.bind, so nested bindings are built during the outer walk. Any
 * absent ID ends the walk with an exception naming it. inflate produces the tree from
 * ViewIds.profileScreen and then calls bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import androidx.viewbinding.ViewBindings;
import app.resources4.ResourceIds;
import app.resources4.ViewIds;

/** Binding for profile screen layout. */
public final class ItemCampaignBinding {
    private final ConstraintLayout root;

    public final AppCompatButton actionButton;

    /**
     * Built by IconLabelBinding.bind from the child found under the header-item ID, so its own
     * child lookups have already run once this binding exists.
     */
    public final IconLabelBinding headerItem;

    public final ImageView avatarImage;

    public final IconLabelBinding bodyItem;

    public final LinearLayout buttonRow;

    public final ImageView badgeImage;

    public final TextView badgeText;

    /**
     * The child found under ResourceIds.profilePanelLayout, which the constructor receives as
     * panelLayout1.
     */
    public final ConstraintLayout llCsDetailsContainer;

    /**
     * itemOne through itemFour each wrap a separately found child view in its own
     * IconLabelBinding, in the order one, two, three, four.
     */
    public final IconLabelBinding itemOne;

    public final IconLabelBinding itemTwo;

    public final IconLabelBinding itemThree;

    public final IconLabelBinding itemFour;

    /**
     * The two guidelines are required like every other child. If either is absent, bind throws
     * even though neither is otherwise touched here.
     */
    public final Guideline startGuideline;

    public final Guideline endGuideline;

    public final ImageView thumbnailImage;

    public final TextView nameText;

    public final TextView emailText;

    public final LinearLayout footerRow;

    public final TextView footerTextOne;

    public final TextView footerTextTwo;

    public final TextView footerTextThree;

    public final TextView footerTextFour;

    /**
     * Copies each argument into the matching field with no checks. panelLayout1 goes to
     * llCsDetailsContainer. bind is its only caller and passes only non-null views.
     */
    private ItemCampaignBinding(ConstraintLayout root1,
            AppCompatButton actionButton1, IconLabelBinding headerItem1,
            ImageView avatarImage1, IconLabelBinding bodyItem1,
            LinearLayout buttonRow1, ImageView badgeImage1,
            TextView badgeText1, ConstraintLayout panelLayout1,
            IconLabelBinding itemOne1, IconLabelBinding itemTwo1,
            IconLabelBinding itemThree1, IconLabelBinding itemFour1,
            Guideline startGuideline1, Guideline endGuideline1,
            ImageView thumbnailImage1, TextView nameText1,
            TextView emailText1, LinearLayout footerRow1,
            TextView footerTextOne1, TextView footerTextTwo1,
            TextView footerTextThree1, TextView footerTextFour1) {
        this.root = root1;
        this.actionButton = actionButton1;
        this.headerItem = headerItem1;
        this.avatarImage = avatarImage1;
        this.bodyItem = bodyItem1;
        this.buttonRow = buttonRow1;
        this.badgeImage = badgeImage1;
        this.badgeText = badgeText1;
        this.llCsDetailsContainer = panelLayout1;
        this.itemOne = itemOne1;
        this.itemTwo = itemTwo1;
        this.itemThree = itemThree1;
        this.itemFour = itemFour1;
        this.startGuideline = startGuideline1;
        this.endGuideline = endGuideline1;
        this.thumbnailImage = thumbnailImage1;
        this.nameText = nameText1;
        this.emailText = emailText1;
        this.footerRow = footerRow1;
        this.footerTextOne = footerTextOne1;
        this.footerTextTwo = footerTextTwo1;
        this.footerTextThree = footerTextThree1;
        this.footerTextFour = footerTextFour1;
    }

    /**
     * All twenty-two child lookups must succeed before the binding is built. The nesting means a
     * failure at any step skips every later lookup.
     */
    public static ItemCampaignBinding bind(View rootView) {
        int id = ResourceIds.profileActionButton;
        AppCompatButton actionButton = ((AppCompatButton) (ViewBindings.findChildViewById(rootView, id)));
        if (actionButton != null) {
            id = ResourceIds.profileHeaderItem;
            // Found as a plain View because it is wrapped rather than used directly. Only its
            // presence is checked before IconLabelBinding.bind receives it.
            View headerItem = ViewBindings.findChildViewById(rootView, id);
            if (headerItem != null) {
                // Runs before the avatar lookup. Any exception thrown inside the nested bind
                // leaves this method at once, without the missing-view message below, and the
                // remaining lookups never run.
                IconLabelBinding headerItemBinding = IconLabelBinding.bind(headerItem);
                id = ResourceIds.profileAvatarImage;
                ImageView avatarImage = ((ImageView) (ViewBindings.findChildViewById(rootView, id)));
                if (avatarImage != null) {
                    id = ResourceIds.profileBodyItem;
                    View bodyItem = ViewBindings.findChildViewById(rootView, id);
                    if (bodyItem != null) {
                        IconLabelBinding bodyItemBinding = IconLabelBinding.bind(bodyItem);
                        id = ResourceIds.profileButtonRow;
                        LinearLayout buttonRow = ((LinearLayout) (ViewBindings.findChildViewById(rootView, id)));
                        if (buttonRow != null) {
                            id = ResourceIds.profileBadgeImage;
                            ImageView badgeImage = ((ImageView) (ViewBindings.findChildViewById(rootView, id)));
                            if (badgeImage != null) {
                                id = ResourceIds.profileBadgeText;
                                TextView badgeText = ((TextView) (ViewBindings.findChildViewById(rootView, id)));
                                if (badgeText != null) {
                                    id = ResourceIds.profilePanelLayout;
                                    // The local keeps the field's name but is looked up with
                                    // ResourceIds.profilePanelLayout.
                                    ConstraintLayout llCsDetailsContainer = ((ConstraintLayout) (ViewBindings.findChildViewById(rootView, id)));
                                    if (llCsDetailsContainer != null) {
                                        id = ResourceIds.profileItemOne;
                                        View itemOne = ViewBindings.findChildViewById(rootView, id);
                                        if (itemOne != null) {
                                            // Same pattern as the header item. The four item
                                            // bindings are built one after another, each only
                                            // after the previous one succeeded.
                                            IconLabelBinding itemOneBinding = IconLabelBinding.bind(itemOne);
                                            id = ResourceIds.profileItemTwo;
                                            View itemTwo = ViewBindings.findChildViewById(rootView, id);
                                            if (itemTwo != null) {
                                                IconLabelBinding itemTwoBinding = IconLabelBinding.bind(itemTwo);
                                                id = ResourceIds.profileItemThree;
                                                View itemThree = ViewBindings.findChildViewById(rootView, id);
                                                if (itemThree != null) {
                                                    IconLabelBinding itemThreeBinding = IconLabelBinding.bind(itemThree);
                                                    id = ResourceIds.profileItemFour;
                                                    View itemFour = ViewBindings.findChildViewById(rootView, id);
                                                    if (itemFour != null) {
                                                        IconLabelBinding itemFourBinding = IconLabelBinding.bind(itemFour);
                                                        id = ResourceIds.profileStartGuideline;
                                                        Guideline startGuideline = ((Guideline) (ViewBindings.findChildViewById(rootView, id)));
                                                        if (startGuideline != null) {
                                                            id = ResourceIds.profileEndGuideline;
                                                            Guideline endGuideline = ((Guideline) (ViewBindings.findChildViewById(rootView, id)));
                                                            if (endGuideline != null) {
                                                                id = ResourceIds.profileThumbnailImage;
                                                                ImageView thumbnailImage = ((ImageView) (ViewBindings.findChildViewById(rootView, id)));
                                                                if (thumbnailImage != null) {
                                                                    id = ResourceIds.profileNameText;
                                                                    TextView nameText = ((TextView) (ViewBindings.findChildViewById(rootView, id)));
                                                                    if (nameText != null) {
                                                                        id = ResourceIds.profileEmailText;
                                                                        TextView emailText = ((TextView) (ViewBindings.findChildViewById(rootView, id)));
                                                                        if (emailText != null) {
                                                                            id = ResourceIds.profileFooterRow;
                                                                            LinearLayout footerRow = ((LinearLayout) (ViewBindings.findChildViewById(rootView, id)));
                                                                            if (footerRow != null) {
                                                                                id = ResourceIds.profileFooterTextOne;
                                                                                TextView footerTextOne = ((TextView) (ViewBindings.findChildViewById(rootView, id)));
                                                                                if (footerTextOne != null) {
                                                                                    id = ResourceIds.profileFooterTextTwo;
                                                                                    TextView footerTextTwo = ((TextView) (ViewBindings.findChildViewById(rootView, id)));
                                                                                    if (footerTextTwo != null) {
                                                                                        id = ResourceIds.profileFooterTextThree;
                                                                                        TextView footerTextThree = ((TextView) (ViewBindings.findChildViewById(rootView, id)));
                                                                                        if (footerTextThree != null) {
                                                                                            id = ResourceIds.profileFooterTextFour;
                                                                                            TextView footerTextFour = ((TextView) (ViewBindings.findChildViewById(rootView, id)));
                                                                                            if (footerTextFour != null) {
                                                                                                // The root view is cast here, after every lookup. A
                                                                                                // root that is not a ConstraintLayout therefore
                                                                                                // throws ClassCastException only once all children
                                                                                                // were found.
                                                                                                return new ItemCampaignBinding(((ConstraintLayout) (rootView)), actionButton, headerItemBinding, avatarImage, bodyItemBinding, buttonRow, badgeImage, badgeText, llCsDetailsContainer, itemOneBinding, itemTwoBinding, itemThreeBinding, itemFourBinding, startGuideline, endGuideline, thumbnailImage, nameText, emailText, footerRow, footerTextOne, footerTextTwo, footerTextThree, footerTextFour);
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id holds whichever ID failed last. If everything up to the email text exists but the
        // footer row does not, the message names ResourceIds.profileFooterRow's resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * The parent supplies layout parameters during inflation and receives the view only when
     * attachToParent is true. In that case parent must not be null.
     */
    public static ItemCampaignBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(ViewIds.profileScreen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Returns the root view passed to bind, as a ConstraintLayout.
     */
    public ConstraintLayout getRoot() {
        return root;
    }
}
