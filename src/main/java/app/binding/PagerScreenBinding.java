/*
 * Holds the views of a large screen layout as final fields of one object built once per inflated
 * root: buttons, dropdowns, cards, images, inner linear layouts, a nested scroll view, a
 * PagerView, a RecyclerView, text input layouts and texts. inflate creates the view tree from
 * AppLayouts.pagerScreen and hands it to bind. bind walks twenty-six child ids in a fixed order,
 * delegates one child to GifPlaceholderBinding2.bind, and constructs the holder only after every
 * lookup succeeds. A missing child ends the walk and is reported by resource name in a
 * NullPointerException.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import resources.AppIds;
import resources.AppLayouts;

import cl.wom.transformacion.appwommobile.customview.PagerView;

import com.google.android.material.textfield.TextInputLayout;

public final class PagerScreenBinding {
    /**
     * Private and reachable only through getRoot. It is the view handed to bind, cast to
     * ConstraintLayout, not a child found by id.
     */
    private final ConstraintLayout rootLayout;
    /**
     * Every public field of a returned binding is non-null, because bind reaches the constructor
     * only after each of its null checks has passed; callers need no null checks of their own.
     */
    public final AppCompatButton firstButton;
    public final AppCompatButton secondButton;
    public final AutoCompleteTextView firstDropdown;
    public final AutoCompleteTextView secondDropdown;
    public final ConstraintLayout contentLayout;
    public final CardView firstCard;
    public final CardView secondCard;
    public final FrameLayout frameContainer;
    /**
     * Unlike its neighbours this field is a nested binding, not a view. It is built from the child
     * at AppIds.pagerInnerLayout, so that subtree's views are reached through this object rather
     * than through fields of this class.
     */
    public final GifPlaceholderBinding2 innerBinding;
    public final ImageView imageFirst;
    public final ImageView imageSecond;
    public final ImageView imageThird;
    public final ImageView imageFourth;
    public final ImageView imageFifth;
    public final LinearLayout layoutFirst;
    public final LinearLayout layoutSecond;
    public final LinearLayout layoutThird;
    public final NestedScrollView scrollView;
    public final PagerView pagerView;
    public final RecyclerView recyclerView;
    public final TextInputLayout inputFirst;
    public final TextInputLayout inputSecond;
    public final TextView textFirst;
    public final TextView textSecond;
    public final TextView textThird;
    /**
     * Kept as a plain View because bind applies no cast at this id, so any widget type placed
     * there is accepted.
     */
    public final View extraView;

    /**
     * Stores references only, with no checks. The parameter order matches both the field order and
     * the argument order at the construction call in bind. Many parameters share a type (buttons,
     * images, layouts, texts), so swapping two of the same type still compiles; keep all three
     * orders aligned when a view is added or removed.
     */
    private PagerScreenBinding(ConstraintLayout rootLayout, AppCompatButton firstButton,
            AppCompatButton secondButton, AutoCompleteTextView firstDropdown,
            AutoCompleteTextView secondDropdown, ConstraintLayout contentLayout, CardView firstCard,
            CardView secondCard, FrameLayout frameContainer,
            GifPlaceholderBinding2 innerBinding, ImageView imageFirst, ImageView imageSecond,
            ImageView imageThird, ImageView imageFourth, ImageView imageFifth,
            LinearLayout layoutFirst, LinearLayout layoutSecond, LinearLayout layoutThird,
            NestedScrollView scrollView, PagerView pagerView, RecyclerView recyclerView,
            TextInputLayout inputFirst, TextInputLayout inputSecond, TextView textFirst,
            TextView textSecond, TextView textThird, View extraView) {
        this.rootLayout = rootLayout;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.firstDropdown = firstDropdown;
        this.secondDropdown = secondDropdown;
        this.contentLayout = contentLayout;
        this.firstCard = firstCard;
        this.secondCard = secondCard;
        this.frameContainer = frameContainer;
        this.innerBinding = innerBinding;
        this.imageFirst = imageFirst;
        this.imageSecond = imageSecond;
        this.imageThird = imageThird;
        this.imageFourth = imageFourth;
        this.imageFifth = imageFifth;
        this.layoutFirst = layoutFirst;
        this.layoutSecond = layoutSecond;
        this.layoutThird = layoutThird;
        this.scrollView = scrollView;
        this.pagerView = pagerView;
        this.recyclerView = recyclerView;
        this.inputFirst = inputFirst;
        this.inputSecond = inputSecond;
        this.textFirst = textFirst;
        this.textSecond = textSecond;
        this.textThird = textThird;
        this.extraView = extraView;
    }

    /**
     * Returns the view that was passed to bind; when the binding comes from inflate, this is the
     * same object that may have been added to parent.
     */
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /**
     * Each lookup searches view's tree with ViewBindings.findChildViewById and casts the result to
     * the field's type. A view of another type at one of these ids raises ClassCastException
     * instead of the missing-view NullPointerException.
     */
    public static PagerScreenBinding bind(View view) {
        // id is reassigned before each lookup and never after, so when a lookup returns null the
        // variable still holds that lookup's id, and the code after the chain turns it into the
        // message. For example, with both buttons found but no first dropdown, id is
        // AppIds.pagerFirstDropdown when control reaches the throw.
        int id = AppIds.pagerFirstButton;
        AppCompatButton firstButton = (AppCompatButton) ViewBindings.findChildViewById(view,
                id);
        if (firstButton != null) {
            id = AppIds.pagerSecondButton;
            AppCompatButton secondButton = (AppCompatButton) ViewBindings.findChildViewById(view,
                    id);
            if (secondButton != null) {
                // The two dropdowns are AutoCompleteTextView children looked up by their own ids.
                // This method does not tie them to the two TextInputLayout fields found later.
                id = AppIds.pagerFirstDropdown;
                AutoCompleteTextView firstDropdown = (AutoCompleteTextView) ViewBindings.findChildViewById(view,
                        id);
                if (firstDropdown != null) {
                    id = AppIds.pagerSecondDropdown;
                    AutoCompleteTextView secondDropdown = (AutoCompleteTextView) ViewBindings.findChildViewById(view,
                            id);
                    if (secondDropdown != null) {
                        // contentLayout is a ConstraintLayout found by its own id, separate from
                        // the root that becomes rootLayout, so the layout needs a child carrying
                        // this id even though the root has the same type.
                        id = AppIds.pagerContentLayout;
                        ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(view,
                                id);
                        if (contentLayout != null) {
                            id = AppIds.pagerFirstCard;
                            CardView firstCard = (CardView) ViewBindings.findChildViewById(view,
                                    id);
                            if (firstCard != null) {
                                id = AppIds.pagerSecondCard;
                                CardView secondCard = (CardView) ViewBindings.findChildViewById(view,
                                        id);
                                if (secondCard != null) {
                                    // A missing card or frame stops the walk here; nothing after
                                    // it is looked up, so no images, lists or inputs are touched.
                                    id = AppIds.pagerFrameContainer;
                                    FrameLayout frameContainer = (FrameLayout) ViewBindings.findChildViewById(view,
                                            id);
                                    if (frameContainer != null) {
                                        // This child is taken as a plain View because it is not
                                        // stored directly. It is handed to
                                        // GifPlaceholderBinding2.bind on the next line, and that
                                        // nested bind runs immediately, before any image lookup,
                                        // so its work on the subtree happens even if a later
                                        // lookup here fails.
                                        id = AppIds.pagerInnerLayout;
                                        View innerView = ViewBindings.findChildViewById(view,
                                                id);
                                        if (innerView != null) {
                                            GifPlaceholderBinding2 innerBinding = GifPlaceholderBinding2.bind(innerView);
                                            // The walk resumes on view, the outer root, not on
                                            // innerView, so the image ids are searched across the
                                            // whole screen tree.
                                            id = AppIds.pagerImageFirst;
                                            ImageView imageFirst = (ImageView) ViewBindings.findChildViewById(view,
                                                    id);
                                            if (imageFirst != null) {
                                                id = AppIds.pagerImageSecond;
                                                ImageView imageSecond = (ImageView) ViewBindings.findChildViewById(view,
                                                        id);
                                                if (imageSecond != null) {
                                                    id = AppIds.pagerImageThird;
                                                    ImageView imageThird = (ImageView) ViewBindings.findChildViewById(view,
                                                            id);
                                                    if (imageThird != null) {
                                                        id = AppIds.pagerImageFourth;
                                                        ImageView imageFourth = (ImageView) ViewBindings.findChildViewById(view,
                                                                id);
                                                        if (imageFourth != null) {
                                                            id = AppIds.pagerImageFifth;
                                                            ImageView imageFifth = (ImageView) ViewBindings.findChildViewById(view,
                                                                    id);
                                                            if (imageFifth != null) {
                                                                // The three LinearLayouts are filled in field order;
                                                                // if one is missing, id names that layout, e.g.
                                                                // AppIds.pagerLayoutSecond when only the first
                                                                // exists.
                                                                id = AppIds.pagerLayoutFirst;
                                                                LinearLayout layoutFirst = (LinearLayout) ViewBindings.findChildViewById(view,
                                                                        id);
                                                                if (layoutFirst != null) {
                                                                    id = AppIds.pagerLayoutSecond;
                                                                    LinearLayout layoutSecond = (LinearLayout) ViewBindings.findChildViewById(view,
                                                                            id);
                                                                    if (layoutSecond != null) {
                                                                        id = AppIds.pagerLayoutThird;
                                                                        LinearLayout layoutThird = (LinearLayout) ViewBindings.findChildViewById(view,
                                                                                id);
                                                                        if (layoutThird != null) {
                                                                            // The scroll view is typed as the androidx
                                                                            // NestedScrollView, so a layout using a plain
                                                                            // ScrollView at this id would fail the cast.
                                                                            id = AppIds.pagerScrollView;
                                                                            NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(view,
                                                                                    id);
                                                                            if (scrollView != null) {
                                                                                // PagerView is an imported custom widget class. The
                                                                                // view at AppIds.pagerView must be that class or a
                                                                                // subclass for the cast to succeed.
                                                                                id = AppIds.pagerView;
                                                                                PagerView pagerView = (PagerView) ViewBindings.findChildViewById(view,
                                                                                        id);
                                                                                if (pagerView != null) {
                                                                                    // RecyclerView is only located here; this binding
                                                                                    // sets no adapter or layout manager, so the caller
                                                                                    // must do that after bind returns.
                                                                                    id = AppIds.pagerRecyclerView;
                                                                                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view,
                                                                                            id);
                                                                                    if (recyclerView != null) {
                                                                                        // The two TextInputLayout fields come from the
                                                                                        // Material components library and must be that type
                                                                                        // or a subclass for these casts to succeed.
                                                                                        id = AppIds.pagerInputFirst;
                                                                                        TextInputLayout inputFirst = (TextInputLayout) ViewBindings.findChildViewById(view,
                                                                                                id);
                                                                                        if (inputFirst != null) {
                                                                                            id = AppIds.pagerInputSecond;
                                                                                            TextInputLayout inputSecond = (TextInputLayout) ViewBindings.findChildViewById(view,
                                                                                                    id);
                                                                                            if (inputSecond != null) {
                                                                                                // The three text views are the last typed lookups; a
                                                                                                // failure among them leaves id at the text id that
                                                                                                // returned null.
                                                                                                id = AppIds.pagerTextFirst;
                                                                                                TextView textFirst = (TextView) ViewBindings.findChildViewById(view,
                                                                                                        id);
                                                                                                if (textFirst != null) {
                                                                                                    id = AppIds.pagerTextSecond;
                                                                                                    TextView textSecond = (TextView) ViewBindings.findChildViewById(view,
                                                                                                            id);
                                                                                                    if (textSecond != null) {
                                                                                                        id = AppIds.pagerTextThird;
                                                                                                        TextView textThird = (TextView) ViewBindings.findChildViewById(view,
                                                                                                                id);
                                                                                                        if (textThird != null) {
                                                                                                            // The final lookup is the only one besides the inner
                                                                                                            // child with no cast, so only absence can make it
                                                                                                            // fail.
                                                                                                            id = AppIds.pagerExtraView;
                                                                                                            View extraView = ViewBindings.findChildViewById(view,
                                                                                                                    id);
                                                                                                            if (extraView != null) {
                                                                                                                // The root is cast only here, after all twenty-six
                                                                                                                // children were found. A root that is not a
                                                                                                                // ConstraintLayout therefore throws
                                                                                                                // ClassCastException only when every child exists;
                                                                                                                // otherwise the missing-child NullPointerException
                                                                                                                // surfaces first.
                                                                                                                return new PagerScreenBinding((ConstraintLayout) view, firstButton, secondButton, firstDropdown, secondDropdown, contentLayout, firstCard, secondCard, frameContainer, innerBinding, imageFirst, imageSecond, imageThird, imageFourth, imageFifth, layoutFirst, layoutSecond, layoutThird, scrollView, pagerView, recyclerView, inputFirst, inputSecond, textFirst, textSecond, textThird, extraView);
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
                    }
                }
            }
        }
        // Resources.getResourceName returns the full package:type/entry form, so the message names
        // the missing view's resource. Callers that want to handle a bad layout must catch
        // NullPointerException, since that is the type thrown.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Creates the tree and binds it in one call. The returned binding's getRoot is the freshly
     * inflated root.
     */
    public static PagerScreenBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Passing false makes inflate return the inflated root itself rather than parent, which
        // bind needs as its starting point. parent, when non-null, still supplies the layout
        // parameters.
        View view = inflater.inflate(AppLayouts.pagerScreen, parent, false);
        // With attachToParent true, parent must be non-null or addView fails. Adding happens
        // before bind, so if bind throws, the incomplete screen remains attached to parent.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}
