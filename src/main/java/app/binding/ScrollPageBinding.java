package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Space;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import resources.AppIds;
import resources.AppLayouts;

import cl.wom.transformacion.appwommobile.customview.NewItemSignView;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Holds one final reference to each view of the scroll page layout, so callers reach the children
 * without looking them up again. Instances come only from bind or inflate, because the constructor
 * is private. bind never returns an instance with a null field.
 */
public final class ScrollPageBinding {
    /**
     * Kept private and exposed only through getScrollView. It is the same object that was passed
     * to bind, narrowed to ScrollView.
     */
    private final ScrollView rootView;
    public final Button button;
    public final ConstraintLayout constraintLayout1;
    public final ConstraintLayout constraintLayout2;
    public final ConstraintLayout constraintLayout3;
    public final ConstraintLayout constraintLayout4;
    public final CardView cardView1;
    public final LinearLayout linearLayout1;
    public final CardView cardView2;
    public final LinearLayout linearLayout2;
    public final CardView cardView3;
    public final CardView cardView4;
    public final LinearLayout linearLayout3;
    public final LinearLayout linearLayout4;
    public final LinearLayout linearLayout5;
    public final LinearLayout linearLayout6;
    public final LinearLayout linearLayout7;
    public final LinearLayout linearLayout8;
    public final LinearLayout linearLayout9;
    public final LinearLayout linearLayout10;
    public final LinearLayout linearLayout11;
    public final LinearLayout linearLayout12;
    public final LinearLayout linearLayout13;
    public final LinearLayout linearLayout14;
    public final CardView cardView5;
    /**
     * linearLayout21 sits between linearLayout14 and linearLayout15 here, in the constructor and
     * in the call at the end of bind. Field order itself does not matter to Java. The constructor
     * parameter order and the argument order in bind must match each other exactly.
     */
    public final LinearLayout linearLayout21;
    /**
     * NewItemSignView is a custom view class. The layout must declare this class, or a subclass of
     * it, under this id, or the cast in bind fails.
     */
    public final NewItemSignView newItemSignView1;
    public final LinearLayout linearLayout15;
    public final LinearLayout linearLayout16;
    public final LinearLayout linearLayout17;
    public final LinearLayout linearLayout18;
    public final LinearLayout linearLayout19;
    public final LinearLayout linearLayout20;
    public final NewItemSignView newItemSignView2;
    public final CardView cardView6;
    public final LinearLayout linearLayout22;
    public final FrameLayout frameLayout1;
    public final FrameLayout frameLayout2;
    public final FrameLayout frameLayout3;
    public final FrameLayout frameLayout4;
    public final FrameLayout frameLayout5;
    public final FrameLayout frameLayout6;
    public final FrameLayout frameLayout7;
    public final FrameLayout frameLayout8;
    public final FrameLayout frameLayout9;
    public final FrameLayout frameLayout10;
    public final FrameLayout frameLayout11;
    public final ImageView imageView1;
    public final ImageView imageView2;
    public final ImageView imageView3;
    public final ImageView imageView4;
    public final ImageView imageView5;
    public final ImageView imageView6;
    public final ImageView imageView7;
    public final ImageView imageView8;
    public final ImageView imageView9;
    public final ImageView imageView10;
    public final ImageView imageView11;
    public final ImageView imageView12;
    public final ImageView imageView13;
    public final ImageView imageView14;
    public final ImageView imageView15;
    public final ImageView imageView16;
    public final ImageView imageView17;
    public final ImageView imageView18;
    public final ImageView imageView19;
    public final LinearLayout linearLayout23;
    public final LinearLayout linearLayout24;
    public final LinearLayout linearLayout25;
    public final LinearLayout linearLayout26;
    public final LinearLayout linearLayout27;
    public final LinearLayout linearLayout28;
    public final LinearLayout linearLayout29;
    public final LinearLayout linearLayout30;
    public final LinearLayout linearLayout31;
    public final LinearLayout linearLayout32;
    public final LinearLayout linearLayout33;
    public final LinearLayout linearLayout34;
    public final ConstraintLayout constraintLayout5;
    public final LinearLayout linearLayout35;
    public final LinearLayout linearLayout36;
    public final NewItemSignView newItemSignView3;
    public final RecyclerView recyclerView;
    public final ShimmerFrameLayout shimmerFrameLayout1;
    public final ShimmerFrameLayout shimmerFrameLayout2;
    public final ShimmerFrameLayout shimmerFrameLayout3;
    public final ShimmerFrameLayout shimmerFrameLayout4;
    public final ShimmerFrameLayout shimmerFrameLayout5;
    public final ShimmerFrameLayout shimmerFrameLayout6;
    public final ShimmerFrameLayout shimmerFrameLayout7;
    public final Space space1;
    public final Space space2;
    public final Space space3;
    public final Space space4;
    public final Space space5;
    public final Space space6;
    public final Space space7;
    public final Space space8;
    public final Space space9;
    public final Space space10;
    public final Space space11;
    public final Space space12;
    public final Space space13;
    public final TextView textView1;
    public final TextView textView2;
    public final TextView textView3;
    public final TextView textView4;
    public final TextView textView5;
    public final TextView textView6;
    public final TextView textView7;
    public final TextView textView8;
    public final TextView textView9;
    public final TextView textView10;
    public final TextView textView11;
    public final TextView textView12;
    public final TextView textView13;
    public final TextView textView14;
    public final TextView textView15;
    public final TextView textView16;
    public final TextView textView17;
    public final TextView textView18;
    public final TextView textView19;
    public final TextView textView20;
    public final TextView textView21;
    /**
     * view1 to view5 are typed as plain View. bind casts nothing for them, so any view class under
     * these ids is accepted.
     */
    public final View view1;
    public final View view2;
    public final View view3;
    public final View view4;
    public final View view5;

    /**
     * Every parameter after rootView shares its type with other parameters, so the compiler cannot
     * catch two swapped arguments in bind. A swap compiles and leaves two fields pointing at each
     * other's views. Keep this list, the assignments below and the call in bind in the same order.
     * The constructor takes 129 reference parameters: rootView plus 128 views. The JVM allows at
     * most 255 parameter slots including the implicit this. That leaves room for 254 - 129 = 125
     * more views before the class stops compiling.
     */
    private ScrollPageBinding(ScrollView rootView, Button button, ConstraintLayout constraintLayout1, ConstraintLayout constraintLayout2, ConstraintLayout constraintLayout3, ConstraintLayout constraintLayout4, CardView cardView1, LinearLayout linearLayout1, CardView cardView2, LinearLayout linearLayout2, CardView cardView3, CardView cardView4, LinearLayout linearLayout3, LinearLayout linearLayout4, LinearLayout linearLayout5, LinearLayout linearLayout6, LinearLayout linearLayout7, LinearLayout linearLayout8, LinearLayout linearLayout9, LinearLayout linearLayout10, LinearLayout linearLayout11, LinearLayout linearLayout12, LinearLayout linearLayout13, LinearLayout linearLayout14, CardView cardView5, LinearLayout linearLayout21, NewItemSignView newItemSignView1, LinearLayout linearLayout15, LinearLayout linearLayout16, LinearLayout linearLayout17, LinearLayout linearLayout18, LinearLayout linearLayout19, LinearLayout linearLayout20, NewItemSignView newItemSignView2, CardView cardView6, LinearLayout linearLayout22, FrameLayout frameLayout1, FrameLayout frameLayout2, FrameLayout frameLayout3, FrameLayout frameLayout4, FrameLayout frameLayout5, FrameLayout frameLayout6, FrameLayout frameLayout7, FrameLayout frameLayout8, FrameLayout frameLayout9, FrameLayout frameLayout10, FrameLayout frameLayout11, ImageView imageView1, ImageView imageView2, ImageView imageView3, ImageView imageView4, ImageView imageView5, ImageView imageView6, ImageView imageView7, ImageView imageView8, ImageView imageView9, ImageView imageView10, ImageView imageView11, ImageView imageView12, ImageView imageView13, ImageView imageView14, ImageView imageView15, ImageView imageView16, ImageView imageView17, ImageView imageView18, ImageView imageView19, LinearLayout linearLayout23, LinearLayout linearLayout24, LinearLayout linearLayout25, LinearLayout linearLayout26, LinearLayout linearLayout27, LinearLayout linearLayout28, LinearLayout linearLayout29, LinearLayout linearLayout30, LinearLayout linearLayout31, LinearLayout linearLayout32, LinearLayout linearLayout33, LinearLayout linearLayout34, ConstraintLayout constraintLayout5, LinearLayout linearLayout35, LinearLayout linearLayout36, NewItemSignView newItemSignView3, RecyclerView recyclerView, ShimmerFrameLayout shimmerFrameLayout1, ShimmerFrameLayout shimmerFrameLayout2, ShimmerFrameLayout shimmerFrameLayout3, ShimmerFrameLayout shimmerFrameLayout4, ShimmerFrameLayout shimmerFrameLayout5, ShimmerFrameLayout shimmerFrameLayout6, ShimmerFrameLayout shimmerFrameLayout7, Space space1, Space space2, Space space3, Space space4, Space space5, Space space6, Space space7, Space space8, Space space9, Space space10, Space space11, Space space12, Space space13, TextView textView1, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView textView7, TextView textView8, TextView textView9, TextView textView10, TextView textView11, TextView textView12, TextView textView13, TextView textView14, TextView textView15, TextView textView16, TextView textView17, TextView textView18, TextView textView19, TextView textView20, TextView textView21, View view1, View view2, View view3, View view4, View view5) {
        // Plain assignment only. No argument is checked here, because bind has already rejected
        // every null before calling this constructor.
        this.rootView = rootView;
        this.button = button;
        this.constraintLayout1 = constraintLayout1;
        this.constraintLayout2 = constraintLayout2;
        this.constraintLayout3 = constraintLayout3;
        this.constraintLayout4 = constraintLayout4;
        this.cardView1 = cardView1;
        this.linearLayout1 = linearLayout1;
        this.cardView2 = cardView2;
        this.linearLayout2 = linearLayout2;
        this.cardView3 = cardView3;
        this.cardView4 = cardView4;
        this.linearLayout3 = linearLayout3;
        this.linearLayout4 = linearLayout4;
        this.linearLayout5 = linearLayout5;
        this.linearLayout6 = linearLayout6;
        this.linearLayout7 = linearLayout7;
        this.linearLayout8 = linearLayout8;
        this.linearLayout9 = linearLayout9;
        this.linearLayout10 = linearLayout10;
        this.linearLayout11 = linearLayout11;
        this.linearLayout12 = linearLayout12;
        this.linearLayout13 = linearLayout13;
        this.linearLayout14 = linearLayout14;
        this.cardView5 = cardView5;
        this.linearLayout21 = linearLayout21;
        this.newItemSignView1 = newItemSignView1;
        this.linearLayout15 = linearLayout15;
        this.linearLayout16 = linearLayout16;
        this.linearLayout17 = linearLayout17;
        this.linearLayout18 = linearLayout18;
        this.linearLayout19 = linearLayout19;
        this.linearLayout20 = linearLayout20;
        this.newItemSignView2 = newItemSignView2;
        this.cardView6 = cardView6;
        this.linearLayout22 = linearLayout22;
        this.frameLayout1 = frameLayout1;
        this.frameLayout2 = frameLayout2;
        this.frameLayout3 = frameLayout3;
        this.frameLayout4 = frameLayout4;
        this.frameLayout5 = frameLayout5;
        this.frameLayout6 = frameLayout6;
        this.frameLayout7 = frameLayout7;
        this.frameLayout8 = frameLayout8;
        this.frameLayout9 = frameLayout9;
        this.frameLayout10 = frameLayout10;
        this.frameLayout11 = frameLayout11;
        this.imageView1 = imageView1;
        this.imageView2 = imageView2;
        this.imageView3 = imageView3;
        this.imageView4 = imageView4;
        this.imageView5 = imageView5;
        this.imageView6 = imageView6;
        this.imageView7 = imageView7;
        this.imageView8 = imageView8;
        this.imageView9 = imageView9;
        this.imageView10 = imageView10;
        this.imageView11 = imageView11;
        this.imageView12 = imageView12;
        this.imageView13 = imageView13;
        this.imageView14 = imageView14;
        this.imageView15 = imageView15;
        this.imageView16 = imageView16;
        this.imageView17 = imageView17;
        this.imageView18 = imageView18;
        this.imageView19 = imageView19;
        this.linearLayout23 = linearLayout23;
        this.linearLayout24 = linearLayout24;
        this.linearLayout25 = linearLayout25;
        this.linearLayout26 = linearLayout26;
        this.linearLayout27 = linearLayout27;
        this.linearLayout28 = linearLayout28;
        this.linearLayout29 = linearLayout29;
        this.linearLayout30 = linearLayout30;
        this.linearLayout31 = linearLayout31;
        this.linearLayout32 = linearLayout32;
        this.linearLayout33 = linearLayout33;
        this.linearLayout34 = linearLayout34;
        this.constraintLayout5 = constraintLayout5;
        this.linearLayout35 = linearLayout35;
        this.linearLayout36 = linearLayout36;
        this.newItemSignView3 = newItemSignView3;
        this.recyclerView = recyclerView;
        this.shimmerFrameLayout1 = shimmerFrameLayout1;
        this.shimmerFrameLayout2 = shimmerFrameLayout2;
        this.shimmerFrameLayout3 = shimmerFrameLayout3;
        this.shimmerFrameLayout4 = shimmerFrameLayout4;
        this.shimmerFrameLayout5 = shimmerFrameLayout5;
        this.shimmerFrameLayout6 = shimmerFrameLayout6;
        this.shimmerFrameLayout7 = shimmerFrameLayout7;
        this.space1 = space1;
        this.space2 = space2;
        this.space3 = space3;
        this.space4 = space4;
        this.space5 = space5;
        this.space6 = space6;
        this.space7 = space7;
        this.space8 = space8;
        this.space9 = space9;
        this.space10 = space10;
        this.space11 = space11;
        this.space12 = space12;
        this.space13 = space13;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.textView6 = textView6;
        this.textView7 = textView7;
        this.textView8 = textView8;
        this.textView9 = textView9;
        this.textView10 = textView10;
        this.textView11 = textView11;
        this.textView12 = textView12;
        this.textView13 = textView13;
        this.textView14 = textView14;
        this.textView15 = textView15;
        this.textView16 = textView16;
        this.textView17 = textView17;
        this.textView18 = textView18;
        this.textView19 = textView19;
        this.textView20 = textView20;
        this.textView21 = textView21;
        this.view1 = view1;
        this.view2 = view2;
        this.view3 = view3;
        this.view4 = view4;
        this.view5 = view5;
    }

    /**
     * Returns the root that was passed to bind. For a binding made by inflate, this is the freshly
     * inflated view, never the parent.
     */
    public ScrollView getScrollView() {
        return rootView;
    }

    /**
     * Looks up every required view under rootView by its id and stops at the first one that is
     * absent. rootView must be a ScrollView, because the final step casts it. Each id must also
     * resolve to a view of the declared type; otherwise the cast throws ClassCastException instead
     * of the NullPointerException below. Nothing is ever returned partly bound. The first failure
     * ends the method, and later ids are not checked.
     */
    public static ScrollPageBinding bind(View rootView) {
        // id is reassigned before every lookup so the exception message names whichever view was
        // missing. getResourceName turns the int into its full "package:type/entry" name. It
        // throws Resources.NotFoundException if rootView's resources do not know the id.
        int id;

        // Every block below follows the same steps: set id, look up, cast, then throw on null. The
        // cast runs before the null check. Casting null succeeds in Java, so a missing view
        // reaches the check, while a view of the wrong type throws at the cast.
        id = AppIds.button;
        Button button = (Button) ViewBindings.findChildViewById(rootView, id);
        if (button == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        // When several views are absent, the order of these blocks decides which one is reported.
        // The order has no other effect.
        id = AppIds.constraintLayout1;
        ConstraintLayout constraintLayout1 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        if (constraintLayout1 == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = AppIds.constraintLayout2;
        ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        if (constraintLayout2 == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = AppIds.constraintLayout3;
        ConstraintLayout constraintLayout3 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        if (constraintLayout3 == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = AppIds.constraintLayout4;
        ConstraintLayout constraintLayout4 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        if (constraintLayout4 == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = AppIds.cardView1;
        CardView cardView1 = (CardView) ViewBindings.findChildViewById(rootView, id);
        if (cardView1 == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = AppIds.linearLayout1;
        LinearLayout linearLayout1 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (linearLayout1 == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = AppIds.cardView2;
        CardView cardView2 = (CardView) ViewBindings.findChildViewById(rootView, id);
        if (cardView2 == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = AppIds.linearLayout2;
        LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (linearLayout2 == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = AppIds.cardView3;
        CardView cardView3 = (CardView) ViewBindings.findChildViewById(rootView, id);
        if (cardView3 == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = AppIds.cardView4;
        CardView cardView4 = (CardView) ViewBindings.findChildViewById(rootView, id);
        if (cardView4 == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = AppIds.linearLayout3;
        LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (linearLayout3 == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = AppIds.linearLayout4;
        LinearLayout linearLayout4 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (linearLayout4 == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = AppIds.linearLayout5;
        LinearLayout linearLayout5 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (linearLayout5 == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = AppIds.linearLayout6;
        LinearLayout linearLayout6 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (linearLayout6 == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = AppIds.linearLayout7;
        LinearLayout linearLayout7 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (linearLayout7 == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = AppIds.linearLayout8;
        LinearLayout linearLayout8 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (linearLayout8 == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = AppIds.linearLayout9;
        LinearLayout linearLayout9 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (linearLayout9 == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = AppIds.linearLayout10;
        LinearLayout linearLayout10 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (linearLayout10 == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = AppIds.linearLayout11;
        LinearLayout linearLayout11 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (linearLayout11 == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = AppIds.linearLayout12;
        LinearLayout linearLayout12 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (linearLayout12 == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = AppIds.linearLayout13;
        LinearLayout linearLayout13 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (linearLayout13 == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = AppIds.linearLayout14;
        LinearLayout linearLayout14 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (linearLayout14 == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = AppIds.cardView5;
        CardView cardView5 = (CardView) ViewBindings.findChildViewById(rootView, id);
        if (cardView5 == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        // The lookup order here need not match the constructor. Only the argument list in the
        // final return must follow the constructor's parameter order.
        id = AppIds.linearLayout21;
        LinearLayout linearLayout21 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (linearLayout21 == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        // A different class under this id fails with ClassCastException at this cast, before the
        // null check is reached.
        id = AppIds.newItemSignView1;
        NewItemSignView newItemSignView1 = (NewItemSignView) ViewBindings.findChildViewById(rootView, id);
        if (newItemSignView1 == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = AppIds.linearLayout15;
        LinearLayout linearLayout15 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (linearLayout15 == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = AppIds.linearLayout16;
        LinearLayout linearLayout16 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (linearLayout16 == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = AppIds.linearLayout17;
        LinearLayout linearLayout17 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (linearLayout17 == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = AppIds.linearLayout18;
        LinearLayout linearLayout18 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (linearLayout18 == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = AppIds.linearLayout19;
        LinearLayout linearLayout19 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (linearLayout19 == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = AppIds.linearLayout20;
        LinearLayout linearLayout20 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (linearLayout20 == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = AppIds.newItemSignView2;
        NewItemSignView newItemSignView2 = (NewItemSignView) ViewBindings.findChildViewById(rootView, id);
        if (newItemSignView2 == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = AppIds.cardView6;
        CardView cardView6 = (CardView) ViewBindings.findChildViewById(rootView, id);
        if (cardView6 == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = AppIds.linearLayout22;
        LinearLayout linearLayout22 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (linearLayout22 == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = AppIds.frameLayout1;
        FrameLayout frameLayout1 = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
        if (frameLayout1 == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = AppIds.frameLayout2;
        FrameLayout frameLayout2 = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
        if (frameLayout2 == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = AppIds.frameLayout3;
        FrameLayout frameLayout3 = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
        if (frameLayout3 == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = AppIds.frameLayout4;
        FrameLayout frameLayout4 = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
        if (frameLayout4 == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = AppIds.frameLayout5;
        FrameLayout frameLayout5 = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
        if (frameLayout5 == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = AppIds.frameLayout6;
        FrameLayout frameLayout6 = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
        if (frameLayout6 == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = AppIds.frameLayout7;
        FrameLayout frameLayout7 = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
        if (frameLayout7 == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = AppIds.frameLayout8;
        FrameLayout frameLayout8 = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
        if (frameLayout8 == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = AppIds.frameLayout9;
        FrameLayout frameLayout9 = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
        if (frameLayout9 == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = AppIds.frameLayout10;
        FrameLayout frameLayout10 = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
        if (frameLayout10 == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = AppIds.frameLayout11;
        FrameLayout frameLayout11 = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
        if (frameLayout11 == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = AppIds.imageView1;
        ImageView imageView1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (imageView1 == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = AppIds.imageView2;
        ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (imageView2 == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = AppIds.imageView3;
        ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (imageView3 == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = AppIds.imageView4;
        ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (imageView4 == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = AppIds.imageView5;
        ImageView imageView5 = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (imageView5 == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = AppIds.imageView6;
        ImageView imageView6 = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (imageView6 == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = AppIds.imageView7;
        ImageView imageView7 = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (imageView7 == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = AppIds.imageView8;
        ImageView imageView8 = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (imageView8 == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = AppIds.imageView9;
        ImageView imageView9 = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (imageView9 == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = AppIds.imageView10;
        ImageView imageView10 = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (imageView10 == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = AppIds.imageView11;
        ImageView imageView11 = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (imageView11 == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = AppIds.imageView12;
        ImageView imageView12 = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (imageView12 == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = AppIds.imageView13;
        ImageView imageView13 = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (imageView13 == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = AppIds.imageView14;
        ImageView imageView14 = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (imageView14 == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = AppIds.imageView15;
        ImageView imageView15 = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (imageView15 == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = AppIds.imageView16;
        ImageView imageView16 = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (imageView16 == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = AppIds.imageView17;
        ImageView imageView17 = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (imageView17 == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = AppIds.imageView18;
        ImageView imageView18 = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (imageView18 == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = AppIds.imageView19;
        ImageView imageView19 = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (imageView19 == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = AppIds.linearLayout23;
        LinearLayout linearLayout23 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (linearLayout23 == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = AppIds.linearLayout24;
        LinearLayout linearLayout24 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (linearLayout24 == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = AppIds.linearLayout25;
        LinearLayout linearLayout25 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (linearLayout25 == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = AppIds.linearLayout26;
        LinearLayout linearLayout26 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (linearLayout26 == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = AppIds.linearLayout27;
        LinearLayout linearLayout27 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (linearLayout27 == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = AppIds.linearLayout28;
        LinearLayout linearLayout28 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (linearLayout28 == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = AppIds.linearLayout29;
        LinearLayout linearLayout29 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (linearLayout29 == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = AppIds.linearLayout30;
        LinearLayout linearLayout30 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (linearLayout30 == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = AppIds.linearLayout31;
        LinearLayout linearLayout31 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (linearLayout31 == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = AppIds.linearLayout32;
        LinearLayout linearLayout32 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (linearLayout32 == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = AppIds.linearLayout33;
        LinearLayout linearLayout33 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (linearLayout33 == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = AppIds.linearLayout34;
        LinearLayout linearLayout34 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (linearLayout34 == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = AppIds.constraintLayout5;
        ConstraintLayout constraintLayout5 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        if (constraintLayout5 == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = AppIds.linearLayout35;
        LinearLayout linearLayout35 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (linearLayout35 == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = AppIds.linearLayout36;
        LinearLayout linearLayout36 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (linearLayout36 == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = AppIds.newItemSignView3;
        NewItemSignView newItemSignView3 = (NewItemSignView) ViewBindings.findChildViewById(rootView, id);
        if (newItemSignView3 == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        // The layout must declare the androidx RecyclerView, or a subclass of it, under this id
        // for this cast to succeed.
        id = AppIds.recyclerView;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
        if (recyclerView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        // Likewise, the layout must declare the shimmer library's ShimmerFrameLayout, or a
        // subclass of it, under each of these ids.
        id = AppIds.shimmerFrameLayout1;
        ShimmerFrameLayout shimmerFrameLayout1 = (ShimmerFrameLayout) ViewBindings.findChildViewById(rootView, id);
        if (shimmerFrameLayout1 == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = AppIds.shimmerFrameLayout2;
        ShimmerFrameLayout shimmerFrameLayout2 = (ShimmerFrameLayout) ViewBindings.findChildViewById(rootView, id);
        if (shimmerFrameLayout2 == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = AppIds.shimmerFrameLayout3;
        ShimmerFrameLayout shimmerFrameLayout3 = (ShimmerFrameLayout) ViewBindings.findChildViewById(rootView, id);
        if (shimmerFrameLayout3 == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = AppIds.shimmerFrameLayout4;
        ShimmerFrameLayout shimmerFrameLayout4 = (ShimmerFrameLayout) ViewBindings.findChildViewById(rootView, id);
        if (shimmerFrameLayout4 == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = AppIds.shimmerFrameLayout5;
        ShimmerFrameLayout shimmerFrameLayout5 = (ShimmerFrameLayout) ViewBindings.findChildViewById(rootView, id);
        if (shimmerFrameLayout5 == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = AppIds.shimmerFrameLayout6;
        ShimmerFrameLayout shimmerFrameLayout6 = (ShimmerFrameLayout) ViewBindings.findChildViewById(rootView, id);
        if (shimmerFrameLayout6 == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = AppIds.shimmerFrameLayout7;
        ShimmerFrameLayout shimmerFrameLayout7 = (ShimmerFrameLayout) ViewBindings.findChildViewById(rootView, id);
        if (shimmerFrameLayout7 == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = AppIds.space1;
        Space space1 = (Space) ViewBindings.findChildViewById(rootView, id);
        if (space1 == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = AppIds.space2;
        Space space2 = (Space) ViewBindings.findChildViewById(rootView, id);
        if (space2 == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = AppIds.space3;
        Space space3 = (Space) ViewBindings.findChildViewById(rootView, id);
        if (space3 == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = AppIds.space4;
        Space space4 = (Space) ViewBindings.findChildViewById(rootView, id);
        if (space4 == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = AppIds.space5;
        Space space5 = (Space) ViewBindings.findChildViewById(rootView, id);
        if (space5 == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = AppIds.space6;
        Space space6 = (Space) ViewBindings.findChildViewById(rootView, id);
        if (space6 == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = AppIds.space7;
        Space space7 = (Space) ViewBindings.findChildViewById(rootView, id);
        if (space7 == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = AppIds.space8;
        Space space8 = (Space) ViewBindings.findChildViewById(rootView, id);
        if (space8 == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = AppIds.space9;
        Space space9 = (Space) ViewBindings.findChildViewById(rootView, id);
        if (space9 == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = AppIds.space10;
        Space space10 = (Space) ViewBindings.findChildViewById(rootView, id);
        if (space10 == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = AppIds.space11;
        Space space11 = (Space) ViewBindings.findChildViewById(rootView, id);
        if (space11 == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = AppIds.space12;
        Space space12 = (Space) ViewBindings.findChildViewById(rootView, id);
        if (space12 == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = AppIds.space13;
        Space space13 = (Space) ViewBindings.findChildViewById(rootView, id);
        if (space13 == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = AppIds.textView1;
        TextView textView1 = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (textView1 == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = AppIds.textView2;
        TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (textView2 == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = AppIds.textView3;
        TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (textView3 == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = AppIds.textView4;
        TextView textView4 = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (textView4 == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = AppIds.textView5;
        TextView textView5 = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (textView5 == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = AppIds.textView6;
        TextView textView6 = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (textView6 == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = AppIds.textView7;
        TextView textView7 = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (textView7 == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = AppIds.textView8;
        TextView textView8 = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (textView8 == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = AppIds.textView9;
        TextView textView9 = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (textView9 == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = AppIds.textView10;
        TextView textView10 = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (textView10 == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = AppIds.textView11;
        TextView textView11 = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (textView11 == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = AppIds.textView12;
        TextView textView12 = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (textView12 == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = AppIds.textView13;
        TextView textView13 = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (textView13 == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = AppIds.textView14;
        TextView textView14 = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (textView14 == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = AppIds.textView15;
        TextView textView15 = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (textView15 == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = AppIds.textView16;
        TextView textView16 = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (textView16 == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = AppIds.textView17;
        TextView textView17 = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (textView17 == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = AppIds.textView18;
        TextView textView18 = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (textView18 == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = AppIds.textView19;
        TextView textView19 = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (textView19 == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = AppIds.textView20;
        TextView textView20 = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (textView20 == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = AppIds.textView21;
        TextView textView21 = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (textView21 == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        // No cast here because view1 is declared as View. Only an absent view can make this step
        // fail.
        id = AppIds.view1;
        View view1 = ViewBindings.findChildViewById(rootView, id);
        if (view1 == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = AppIds.view2;
        View view2 = ViewBindings.findChildViewById(rootView, id);
        if (view2 == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = AppIds.view3;
        View view3 = ViewBindings.findChildViewById(rootView, id);
        if (view3 == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = AppIds.view4;
        View view4 = ViewBindings.findChildViewById(rootView, id);
        if (view4 == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = AppIds.view5;
        View view5 = ViewBindings.findChildViewById(rootView, id);
        if (view5 == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }


        // The ScrollView cast comes after all the lookups, so a root of the wrong type is reported
        // only after every child was found. The arguments must follow the constructor's parameter
        // order exactly, because same-typed arguments in the wrong place still compile.
        return new ScrollPageBinding((ScrollView) rootView, button, constraintLayout1, constraintLayout2, constraintLayout3, constraintLayout4, cardView1, linearLayout1, cardView2, linearLayout2, cardView3, cardView4, linearLayout3, linearLayout4, linearLayout5, linearLayout6, linearLayout7, linearLayout8, linearLayout9, linearLayout10, linearLayout11, linearLayout12, linearLayout13, linearLayout14, cardView5, linearLayout21, newItemSignView1, linearLayout15, linearLayout16, linearLayout17, linearLayout18, linearLayout19, linearLayout20, newItemSignView2, cardView6, linearLayout22, frameLayout1, frameLayout2, frameLayout3, frameLayout4, frameLayout5, frameLayout6, frameLayout7, frameLayout8, frameLayout9, frameLayout10, frameLayout11, imageView1, imageView2, imageView3, imageView4, imageView5, imageView6, imageView7, imageView8, imageView9, imageView10, imageView11, imageView12, imageView13, imageView14, imageView15, imageView16, imageView17, imageView18, imageView19, linearLayout23, linearLayout24, linearLayout25, linearLayout26, linearLayout27, linearLayout28, linearLayout29, linearLayout30, linearLayout31, linearLayout32, linearLayout33, linearLayout34, constraintLayout5, linearLayout35, linearLayout36, newItemSignView3, recyclerView, shimmerFrameLayout1, shimmerFrameLayout2, shimmerFrameLayout3, shimmerFrameLayout4, shimmerFrameLayout5, shimmerFrameLayout6, shimmerFrameLayout7, space1, space2, space3, space4, space5, space6, space7, space8, space9, space10, space11, space12, space13, textView1, textView2, textView3, textView4, textView5, textView6, textView7, textView8, textView9, textView10, textView11, textView12, textView13, textView14, textView15, textView16, textView17, textView18, textView19, textView20, textView21, view1, view2, view3, view4, view5);
    }

    /**
     * Inflates the scroll page layout and binds it. parent must be non-null when attachToParent is
     * true, because addView is called on it.
     */
    public static ScrollPageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        final int resId = AppLayouts.scrollPage;
        // attachToRoot is always false here, even when attaching. With true, LayoutInflater
        // returns parent instead of the inflated view, and bind would then search and cast the
        // wrong root. Passing parent still lets LayoutInflater build layout params for the new
        // view from parent. With a null parent, the layout attributes on the layout's root element
        // are dropped.
        final View view = inflater.inflate(resId, parent, false);
        // Adding the view by hand keeps the layout params generated above, because addView(View)
        // uses the child's own params when they are set.
        if (attachToParent) {
            parent.addView(view);
        }
        // Binding runs after the view is added. If bind throws, the inflated view remains attached
        // to parent.
        return bind(view);
    }

}
