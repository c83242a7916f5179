package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources4.ResourceIds;
import app.resources4.ViewIds;
import androidx.viewbinding.ViewBindings;

/**
 * Enlace de vista para una pantalla compuesta por una cabecera y cinco
 * paneles incluidos.
 */
public final class FormScreenBinding {

    @NonNull private final ConstraintLayout rootView;

    @NonNull public final ThumbnailBinding header;
    /**
     * This is the same ConstraintLayout instance as rootView, because bind passes the root for
     * both. container and getRoot() return one object.
     */
    @NonNull public final ConstraintLayout container;
    @NonNull public final DetailScrollBinding firstPanel;
    @NonNull public final ArticleItemBinding secondPanel;

    @NonNull public final CardItemBinding3 thirdPanel;

    @NonNull
    public final CardGridBinding fourthPanel;


    @NonNull
    public final CardItemBinding12 fifthPanel;

    private FormScreenBinding(@NonNull ConstraintLayout rootView,
                              @NonNull ThumbnailBinding header,
                              @NonNull ConstraintLayout container,
                              @NonNull DetailScrollBinding firstPanel,
                              @NonNull ArticleItemBinding secondPanel,
                              @NonNull CardItemBinding3 thirdPanel,
                              @NonNull CardGridBinding fourthPanel,
                              @NonNull CardItemBinding12 fifthPanel) {
        this.rootView = rootView;
        this.header = header;
        this.container = container;
        this.firstPanel = firstPanel;
        this.secondPanel = secondPanel;
        this.thirdPanel = thirdPanel;
        this.fourthPanel = fourthPanel;
        this.fifthPanel = fifthPanel;
    }

    @NonNull
    public static FormScreenBinding bind(@NonNull View view) {
        int id;
        id = ResourceIds.formHeader;
        // Each panel is found by id under the root and then handed to that panel's own bind. An
        // exception thrown by a nested bind leaves this method before the remaining panels are
        // looked up.
        View header = ViewBindings.findChildViewById(view, id);
        if (header != null) {
            ThumbnailBinding headerBinding = ThumbnailBinding.bind(header);
            // The root is cast only after the header is found. A root of another type fails here
            // with ClassCastException while the panels are still unchecked.
            ConstraintLayout container = (ConstraintLayout) view;

            id = ResourceIds.formFirstPanel;
            View panel1 = ViewBindings.findChildViewById(view, id);
            if (panel1 != null) {
                DetailScrollBinding firstPanel = DetailScrollBinding.bind(panel1);
                id = ResourceIds.formSecondPanel;
                View panel2 = ViewBindings.findChildViewById(view, id);
                if (panel2 != null) {
                    ArticleItemBinding secondPanel = ArticleItemBinding.bind(panel2);

                    id = ResourceIds.formThirdPanel;
                    View panel3 = ViewBindings.findChildViewById(view, id);
                    if (panel3 != null) {
                        CardItemBinding3 thirdPanel = CardItemBinding3.bind(panel3);

                        id = ResourceIds.formFourthPanel;
                        View panel4 = ViewBindings.findChildViewById(view, id);
                        if (panel4 != null) {
                            CardGridBinding fourthPanel = CardGridBinding.bind(panel4);
                            id = ResourceIds.formFifthPanel;
                            View panel5 = ViewBindings.findChildViewById(view, id);
                            if (panel5 != null) {

                                CardItemBinding12 fifthPanel = CardItemBinding12.bind(panel5);
                                return new
                                        FormScreenBinding(container, headerBinding, container,
                                        firstPanel, secondPanel, thirdPanel, fourthPanel, fifthPanel);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. id then holds the constant of that panel, or
        // of the header if it was the first one missing.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    @NonNull
    public static FormScreenBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root gets no layout parameters from a parent and is not
        // attached anywhere.
        return inflateAttached(inflater, null, false);
    }

    @NonNull
    public static FormScreenBinding inflateAttached(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent,
                                                    boolean attachToParent) {
        // attachToRoot is false so that the inflater returns the layout root itself, which bind
        // needs. parent still supplies the root's layout parameters, and attaching is done by hand
        // below.
        View root = inflater.inflate(ViewIds.formScreen, parent, false);
        // parent must be non-null when attachToParent is true, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after addView. With attachToParent true, a missing view throws only after the
        // root is already attached to parent.
        return bind(root);
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
