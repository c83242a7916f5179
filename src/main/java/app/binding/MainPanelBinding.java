/*
 * Holds references to all required views of the main panel layout, whose root is a FrameLayout,
 * plus a nested content binding. inflate creates the view tree from the panel layout resource and
 * hands its root to bind. bind walks a fixed sequence of ids and throws a NullPointerException
 * naming the first id that has no matching descendant. It hands the content child to
 * CardTextBinding.bind. The finished object only carries the references and keeps no other state.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import androidx.viewbinding.ViewBindings;
import app.resources4.ResourceIds;
import app.resources4.ViewIds;

/**
 * MainPanelBinding - 主面板布局视图绑定类
 */
public final class MainPanelBinding {
    /**
     * Root FrameLayout, obtained by casting the view passed to bind; exposed through getRoot and
     * not as a public field.
     */
    private final FrameLayout root;

    public final androidx.constraintlayout.widget.ConstraintLayout firstContainer;

    public final androidx.constraintlayout.widget.ConstraintLayout secondContainer;

    public final androidx.constraintlayout.widget.ConstraintLayout thirdContainer;

    /**
     * The check boxes are stored exactly as found; this class neither reads nor sets their checked
     * state.
     */
    public final CheckBox firstCheckBox;

    public final CheckBox secondCheckBox;

    public final CheckBox thirdCheckBox;

    public final androidx.cardview.widget.CardView firstCard;

    public final androidx.cardview.widget.CardView secondCard;

    public final ImageView firstImage;

    public final ImageView secondImage;

    public final ImageView thirdImage;

    public final TextView firstText;

    public final TextView secondText;

    public final TextView thirdText;

    public final TextView fourthText;

    public final TextView fifthText;

    public final TextView sixthText;

    public final TextView seventhText;

    public final TextView eighthText;

    /**
     * The buttons are typed as AppCompatButton, so the view under each button id must be that
     * class or a subclass. Otherwise the assignment in bind throws ClassCastException.
     */
    public final AppCompatButton firstButton;

    public final AppCompatButton secondButton;

    public final AppCompatButton thirdButton;

    public final AppCompatButton fourthButton;

    public final android.widget.ScrollView scrollView;

    public final LinearLayout linearContainer;

    /**
     * Nested binding built over the view with the content id; its fields point inside that child
     * view.
     */
    public final CardTextBinding contentBinding;

    /**
     * Typed as a plain View, so bind only requires that some view carries the separator id, of any
     * widget type.
     */
    public final View separator;

    /**
     * Only bind calls this constructor, passing all 28 arguments by position. The parameter order
     * puts buttons first, then check boxes, containers, cards, the content binding, images, the
     * linear container, the scroll view, texts and the separator. That differs from the field
     * order, so changes must be made in both places.
     */
    private MainPanelBinding(FrameLayout root,
                             AppCompatButton firstButton,
                             AppCompatButton secondButton,
                             AppCompatButton thirdButton,
                             AppCompatButton fourthButton,
                             CheckBox firstCheckBox,
                             CheckBox secondCheckBox,
                             CheckBox thirdCheckBox,
                             androidx.constraintlayout.widget.ConstraintLayout firstContainer,
                             androidx.constraintlayout.widget.ConstraintLayout secondContainer,
                             androidx.constraintlayout.widget.ConstraintLayout thirdContainer,
                             androidx.cardview.widget.CardView firstCard,
                             androidx.cardview.widget.CardView secondCard,
                             CardTextBinding contentBinding,
                             ImageView firstImage,
                             ImageView secondImage,
                             ImageView thirdImage,
                             LinearLayout linearContainer,
                             android.widget.ScrollView scrollView,
                             TextView firstText,
                             TextView secondText,
                             TextView thirdText,
                             TextView fourthText,
                             TextView fifthText,
                             TextView sixthText,
                             TextView seventhText,
                             TextView eighthText,
                             View separator) {
        this.root = root;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.fourthButton = fourthButton;
        this.firstCheckBox = firstCheckBox;
        this.secondCheckBox = secondCheckBox;
        this.thirdCheckBox = thirdCheckBox;
        this.firstContainer = firstContainer;
        this.secondContainer = secondContainer;
        this.thirdContainer = thirdContainer;
        this.firstCard = firstCard;
        this.secondCard = secondCard;
        this.contentBinding = contentBinding;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.linearContainer = linearContainer;
        this.scrollView = scrollView;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
        this.sixthText = sixthText;
        this.seventhText = seventhText;
        this.eighthText = eighthText;
        this.separator = separator;
    }

    public static MainPanelBinding bind(View rootView) {
        // findChildViewById searches only the descendants of rootView. Each null result ends bind
        // at once, so a layout missing several ids reports just the first one in this sequence.
        androidx.appcompat.widget.AppCompatButton firstButton = ViewBindings.findChildViewById(rootView, ResourceIds.resourceIdFirstButton);
        if (firstButton == null) {
            // getResourceName converts the id into a readable resource name for the message. If
            // the id itself is unknown to the resources, it throws Resources.NotFoundException
            // instead.
            String missingId = rootView.getResources().getResourceName(ResourceIds.resourceIdFirstButton);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        androidx.appcompat.widget.AppCompatButton secondButton = ViewBindings.findChildViewById(rootView, ResourceIds.resourceIdSecondButton);
        if (secondButton == null) {
            String missingId = rootView.getResources().getResourceName(ResourceIds.resourceIdSecondButton);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        androidx.appcompat.widget.AppCompatButton thirdButton = ViewBindings.findChildViewById(rootView, ResourceIds.resourceIdThirdButton);
        if (thirdButton == null) {
            String missingId = rootView.getResources().getResourceName(ResourceIds.resourceIdThirdButton);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        androidx.appcompat.widget.AppCompatButton fourthButton = ViewBindings.findChildViewById(rootView, ResourceIds.resourceIdFourthButton);
        if (fourthButton == null) {
            String missingId = rootView.getResources().getResourceName(ResourceIds.resourceIdFourthButton);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The check boxes are looked up after the four buttons. Reordering these blocks changes
        // which missing id is reported first, but not the result when all views are present.
        CheckBox firstCheckBox = ViewBindings.findChildViewById(rootView, ResourceIds.resourceIdFirstCheckBox);
        if (firstCheckBox == null) {
            String missingId = rootView.getResources().getResourceName(ResourceIds.resourceIdFirstCheckBox);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        CheckBox secondCheckBox = ViewBindings.findChildViewById(rootView, ResourceIds.resourceIdSecondCheckBox);
        if (secondCheckBox == null) {
            String missingId = rootView.getResources().getResourceName(ResourceIds.resourceIdSecondCheckBox);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        CheckBox thirdCheckBox = ViewBindings.findChildViewById(rootView, ResourceIds.resourceIdThirdCheckBox);
        if (thirdCheckBox == null) {
            String missingId = rootView.getResources().getResourceName(ResourceIds.resourceIdThirdCheckBox);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        androidx.constraintlayout.widget.ConstraintLayout firstContainer = ViewBindings.findChildViewById(rootView, ResourceIds.resourceIdPanelFirstContainer);
        if (firstContainer == null) {
            String missingId = rootView.getResources().getResourceName(ResourceIds.resourceIdPanelFirstContainer);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        androidx.constraintlayout.widget.ConstraintLayout secondContainer = ViewBindings.findChildViewById(rootView, ResourceIds.resourceIdPanelSecondContainer);
        if (secondContainer == null) {
            String missingId = rootView.getResources().getResourceName(ResourceIds.resourceIdPanelSecondContainer);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        androidx.constraintlayout.widget.ConstraintLayout thirdContainer = ViewBindings.findChildViewById(rootView, ResourceIds.resourceIdPanelThirdContainer);
        if (thirdContainer == null) {
            String missingId = rootView.getResources().getResourceName(ResourceIds.resourceIdPanelThirdContainer);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        androidx.cardview.widget.CardView firstCard = ViewBindings.findChildViewById(rootView, ResourceIds.resourceIdFirstCard);
        if (firstCard == null) {
            String missingId = rootView.getResources().getResourceName(ResourceIds.resourceIdFirstCard);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        androidx.cardview.widget.CardView secondCard = ViewBindings.findChildViewById(rootView, ResourceIds.resourceIdSecondCard);
        if (secondCard == null) {
            String missingId = rootView.getResources().getResourceName(ResourceIds.resourceIdSecondCard);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The content view is first found as a plain View and checked here, so a missing content
        // id is reported by this binding rather than by CardTextBinding.
        View contentView = ViewBindings.findChildViewById(rootView, ResourceIds.resourceIdContent);
        if (contentView == null) {
            String missingId = rootView.getResources().getResourceName(ResourceIds.resourceIdContent);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // CardTextBinding.bind runs its own lookups inside the content view. Any exception it
        // throws aborts this bind before the images, containers and texts below are checked.
        CardTextBinding contentBinding = CardTextBinding.bind(contentView);

        ImageView firstImage = ViewBindings.findChildViewById(rootView, ResourceIds.resourceIdFirstImage);
        if (firstImage == null) {
            String missingId = rootView.getResources().getResourceName(ResourceIds.resourceIdFirstImage);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        ImageView secondImage = ViewBindings.findChildViewById(rootView, ResourceIds.resourceIdSecondImage);
        if (secondImage == null) {
            String missingId = rootView.getResources().getResourceName(ResourceIds.resourceIdSecondImage);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        ImageView thirdImage = ViewBindings.findChildViewById(rootView, ResourceIds.resourceIdThirdImage);
        if (thirdImage == null) {
            String missingId = rootView.getResources().getResourceName(ResourceIds.resourceIdThirdImage);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The linear container and the scroll view are looked up independently; bind does not
        // check whether one contains the other.
        LinearLayout linearContainer = ViewBindings.findChildViewById(rootView, ResourceIds.resourceIdLinearContainer);
        if (linearContainer == null) {
            String missingId = rootView.getResources().getResourceName(ResourceIds.resourceIdLinearContainer);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        android.widget.ScrollView scrollView = ViewBindings.findChildViewById(rootView, ResourceIds.resourceIdScrollView);
        if (scrollView == null) {
            String missingId = rootView.getResources().getResourceName(ResourceIds.resourceIdScrollView);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        TextView firstText = ViewBindings.findChildViewById(rootView, ResourceIds.resourceIdFirstText);
        if (firstText == null) {
            String missingId = rootView.getResources().getResourceName(ResourceIds.resourceIdFirstText);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        TextView secondText = ViewBindings.findChildViewById(rootView, ResourceIds.resourceIdSecondText);
        if (secondText == null) {
            String missingId = rootView.getResources().getResourceName(ResourceIds.resourceIdSecondText);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        TextView thirdText = ViewBindings.findChildViewById(rootView, ResourceIds.resourceIdThirdText);
        if (thirdText == null) {
            String missingId = rootView.getResources().getResourceName(ResourceIds.resourceIdThirdText);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        TextView fourthText = ViewBindings.findChildViewById(rootView, ResourceIds.resourceIdFourthText);
        if (fourthText == null) {
            String missingId = rootView.getResources().getResourceName(ResourceIds.resourceIdFourthText);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // Unlike its neighbours, the fifth text is looked up through resourceIdPanelFifthText, not
        // through resourceIdFifthText, which MaterialCardBinding uses.
        TextView fifthText = ViewBindings.findChildViewById(rootView, ResourceIds.resourceIdPanelFifthText);
        if (fifthText == null) {
            String missingId = rootView.getResources().getResourceName(ResourceIds.resourceIdPanelFifthText);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        TextView sixthText = ViewBindings.findChildViewById(rootView, ResourceIds.resourceIdSixthText);
        if (sixthText == null) {
            String missingId = rootView.getResources().getResourceName(ResourceIds.resourceIdSixthText);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        TextView seventhText = ViewBindings.findChildViewById(rootView, ResourceIds.resourceIdSeventhText);
        if (seventhText == null) {
            String missingId = rootView.getResources().getResourceName(ResourceIds.resourceIdSeventhText);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        TextView eighthText = ViewBindings.findChildViewById(rootView, ResourceIds.resourceIdEighthText);
        if (eighthText == null) {
            String missingId = rootView.getResources().getResourceName(ResourceIds.resourceIdEighthText);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The separator only needs to be a View, so any widget type carrying this id passes the
        // check.
        View separator = ViewBindings.findChildViewById(rootView, ResourceIds.resourceIdSeparator);
        if (separator == null) {
            String missingId = rootView.getResources().getResourceName(ResourceIds.resourceIdSeparator);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // Runs only after all 27 lookups succeed. The cast throws ClassCastException if rootView
        // is not a FrameLayout.
        return new MainPanelBinding((FrameLayout) rootView, firstButton, secondButton, thirdButton, fourthButton, firstCheckBox, secondCheckBox, thirdCheckBox, firstContainer, secondContainer, thirdContainer, firstCard, secondCard, contentBinding, firstImage, secondImage, thirdImage, linearContainer, scrollView, firstText, secondText, thirdText, fourthText, fifthText, sixthText, seventhText, eighthText, separator);
    }

    public static MainPanelBinding inflate(LayoutInflater inflater) {
        // Convenience form with no parent: nothing is attached, and the root's layout parameters
        // are not generated against a container.
        return inflate(inflater, null, false);
    }

    public static MainPanelBinding inflate(LayoutInflater inflater,
                                           ViewGroup parent,
                                           boolean attachToParent) {
        // attachToRoot is always false here, so inflate returns the panel's own root view. The
        // parent, if any, is still used to generate layout parameters.
        View root = inflater.inflate(ViewIds.viewIdMainPanel,
                parent, false);
        // Attaching is done by hand after inflation. With attachToParent true, a null parent leads
        // to a NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the attach, so a failed lookup throws while the view is already added to
        // the parent.
        return MainPanelBinding.bind(root);
    }

    public FrameLayout getRoot() {
        return root;
    }

}
