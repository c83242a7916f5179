/*
 * Holds typed references to the views of one page whose root is a ScrollView, so callers reach
 * each child through a field instead of repeated id lookups. Control enters through inflate, which
 * builds the hierarchy from AppLayouts.scrollPage and can append it to a parent, or through bind
 * when a hierarchy already exists; inflate ends by calling bind. bind finds every child by its
 * AppIds constant, casts it to the field's type, throws at the first id it cannot find, and only
 * then passes all references to the private constructor. Once built, a binding has no logic of its
 * own: its fields are final and point at the same view objects that live in the hierarchy.
 */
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
 * Instances come only from bind, called directly or through inflate, because the constructor is
 * private. A binding describes one hierarchy: two calls to inflate give two bindings whose fields
 * point at different view objects, while two calls to bind on the same root give two bindings that
 * share the same views. Field names here often differ from the ids they were read from, so the id
 * behind any field has to be looked up in bind rather than guessed from the name.
 */
public final class ScrollPageBinding {
    /**
     * Kept private and exposed only through getRoot. It is the same object that was passed
     * to bind, narrowed to ScrollView.
     */
    private final ScrollView rootView;
    /**
     * button is read from AppIds.button and is one of the fields whose name matches its id. Like
     * every public field below, it is set once in the constructor. bind rejects a null for every
     * lookup before it constructs anything, so in a binding that bind returned no field is null.
     */
    public final Button button;
    /**
     * clAttentionChannels is read from AppIds.constraintLayout1 and clChatOnline from
     * AppIds.constraintLayout2, while constraintLayout3 and constraintLayout4 keep the names of
     * their ids. Renaming a field does not change which view it receives; only the id used in bind
     * decides that.
     */
    public final ConstraintLayout clAttentionChannels;
    public final ConstraintLayout clChatOnline;
    public final ConstraintLayout constraintLayout3;
    public final ConstraintLayout constraintLayout4;
    /**
     * The CardView fields take cardView1 to cardView6 in the order they are declared:
     * cvBagsClaimForm is cardView1, cvChatOnlineAccess cardView2, cvHelpCenter11 cardView3,
     * errorClaimFormCardView cardView4, rechargeClaimFormCardView cardView5 and releaseCardView
     * cardView6.
     */
    public final CardView cvBagsClaimForm;
    /**
     * firebaseRoamingCardView is declared and cast as LinearLayout and is read from
     * AppIds.linearLayout1; roamingActivacionCardView is likewise a LinearLayout, read from
     * AppIds.linearLayout2. Callers get the methods of LinearLayout on both, whatever the names
     * say.
     */
    public final LinearLayout firebaseRoamingCardView;
    public final CardView cvChatOnlineAccess;
    public final LinearLayout roamingActivacionCardView;
    public final CardView cvHelpCenter11;
    public final CardView errorClaimFormCardView;
    /**
     * attentionChannelsLayout, from linearLayout3, starts a run in which the linearLayoutN ids
     * follow the declaration order: llClaimForms2 is linearLayout4, llClaimFormsContainer
     * linearLayout5, llFrequentQuestionsContainer linearLayout6, and so on, ending with
     * normalFaqLinearLayout at linearLayout14.
     */
    public final LinearLayout attentionChannelsLayout;
    public final LinearLayout llClaimForms2;
    public final LinearLayout llClaimFormsContainer;
    public final LinearLayout llFrequentQuestionsContainer;
    /**
     * llHelpCenter2 to llHelpCenter4 come from linearLayout7 to linearLayout9, so the digit in a
     * name does not give the digit of its id. For example, llHelpCenter3 is linearLayout8.
     */
    public final LinearLayout llHelpCenter2;
    public final LinearLayout llHelpCenter3;
    public final LinearLayout llHelpCenter4;
    /**
     * llHelpCenterContainer is linearLayout10, llSmsPremium linearLayout11, llSupport2
     * linearLayout12 and llSupportContainer linearLayout13.
     */
    public final LinearLayout llHelpCenterContainer;
    public final LinearLayout llSmsPremium;
    public final LinearLayout llSupport2;
    public final LinearLayout llSupportContainer;
    public final LinearLayout normalFaqLinearLayout;
    /**
     * rechargeClaimFormCardView is cardView5. It sits between normalFaqLinearLayout and
     * normalFaqLinearLayout8 in the fields, in the constructor parameters and in the final call of
     * bind.
     */
    public final CardView rechargeClaimFormCardView;
    /**
     * normalFaqLinearLayout8 sits between normalFaqLinearLayout and normalFaqLinearLayout2 here, in the constructor and
     * in the call at the end of bind. Field order itself does not matter to Java. The constructor
     * parameter order and the argument order in bind must match each other exactly.
     */
    public final LinearLayout normalFaqLinearLayout8;
    /**
     * newItemSignView1 to newItemSignView3 have the NewItemSignView type from the customview
     * package and are read from ids of the same names. bind casts to that class, so a layout that
     * puts another class under one of these ids fails with ClassCastException at the cast, not
     * with the NullPointerException used for a missing view.
     */
    public final NewItemSignView newItemSignView1;
    /**
     * normalFaqLinearLayout2 to normalFaqLinearLayout7 come from linearLayout15 to linearLayout20,
     * thirteen apart. For example, normalFaqLinearLayout4 is linearLayout17.
     * normalFaqLinearLayout8 is linearLayout21, so the numbering of these names is not the order
     * of their ids.
     */
    public final LinearLayout normalFaqLinearLayout2;
    public final LinearLayout normalFaqLinearLayout3;
    public final LinearLayout normalFaqLinearLayout4;
    public final LinearLayout normalFaqLinearLayout5;
    public final LinearLayout normalFaqLinearLayout6;
    public final LinearLayout normalFaqLinearLayout7;
    public final NewItemSignView newItemSignView2;
    /**
     * releaseCardView is cardView6, the last of the card ids.
     */
    public final CardView releaseCardView;
    /**
     * linearLayout22 keeps the name of its id. It is the id right after the one used for
     * normalFaqLinearLayout8.
     */
    public final LinearLayout linearLayout22;
    /**
     * frameLayout1 to frameLayout11 match their ids one to one and are cast to FrameLayout. Any
     * subclass of FrameLayout placed under those ids also passes the cast.
     */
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
    /**
     * imageView1 matches its id. ivHelpCenter1 to ivHelpCenter11 are shifted by one: ivHelpCenterN
     * is read from imageView(N+1), so ivHelpCenter1 is imageView2 and ivHelpCenter11 is
     * imageView12.
     */
    public final ImageView imageView1;
    public final ImageView ivHelpCenter1;
    public final ImageView ivHelpCenter2;
    public final ImageView ivHelpCenter3;
    public final ImageView ivHelpCenter4;
    public final ImageView ivHelpCenter5;
    public final ImageView ivHelpCenter6;
    public final ImageView ivHelpCenter7;
    public final ImageView ivHelpCenter8;
    public final ImageView ivHelpCenter9;
    public final ImageView ivHelpCenter10;
    public final ImageView ivHelpCenter11;
    /**
     * helpCenterShowMoreImageView is imageView13, pronteSeccionAyudaShowMoreImageView imageView14,
     * pronteFormulariosCasoShowMoreImageView imageView15 and targetSignalImageView imageView16.
     * From imageView17 on, the names match the ids again.
     */
    public final ImageView helpCenterShowMoreImageView;
    public final ImageView pronteSeccionAyudaShowMoreImageView;
    public final ImageView pronteFormulariosCasoShowMoreImageView;
    public final ImageView targetSignalImageView;
    public final ImageView imageView17;
    /**
     * imageView18 is declared as TextView, and bind casts the view with id AppIds.imageView18 to
     * TextView. Callers therefore get TextView methods such as setText, not ImageView ones. If the
     * layout gives that id a class outside the TextView hierarchy, the cast in bind throws.
     */
    public final TextView imageView18;
    public final ImageView imageView19;
    /**
     * normalFaqLinearLayout9 and normalFaqLinearLayout10 come from linearLayout23 and
     * linearLayout24. They skip linearLayout21 and linearLayout22, which belong to
     * normalFaqLinearLayout8 and linearLayout22.
     */
    public final LinearLayout normalFaqLinearLayout9;
    public final LinearLayout normalFaqLinearLayout10;
    /**
     * This group continues the linearLayout ids in declaration order. openWomFaqLinearLayout is
     * linearLayout25, pinPukLinearLayout linearLayout26, pronteRedInfo linearLayout27,
     * shouldShowUpos linearLayout28, targetSignalLayout2 linearLayout29 and womCheckLinearLayout
     * linearLayout30.
     */
    public final LinearLayout openWomFaqLinearLayout;
    public final LinearLayout pinPukLinearLayout;
    public final LinearLayout pronteRedInfo;
    /**
     * shouldShowUpos holds a LinearLayout reference, not a flag. Whether that view is shown is
     * decided by whoever sets its visibility, not by this field.
     */
    public final LinearLayout shouldShowUpos;
    public final LinearLayout targetSignalLayout2;
    public final LinearLayout womCheckLinearLayout;
    /**
     * llHelpCenterShowMore is linearLayout31, llSupportShowMore linearLayout32 and
     * llClaimFormsShowMore linearLayout33.
     */
    public final LinearLayout llHelpCenterShowMore;
    public final LinearLayout llSupportShowMore;
    public final LinearLayout llClaimFormsShowMore;
    /**
     * linearLayout34, constraintLayout5, linearLayout35 and linearLayout36 keep the names of their
     * ids.
     */
    public final LinearLayout linearLayout34;
    public final ConstraintLayout constraintLayout5;
    public final LinearLayout linearLayout35;
    public final LinearLayout linearLayout36;
    public final NewItemSignView newItemSignView3;
    /**
     * rvWeltaNia is read from AppIds.recyclerView. bind sets neither an adapter nor a layout
     * manager on it, so whatever the layout resource does not provide has to be set by the caller
     * before the list can show items.
     */
    public final RecyclerView rvWeltaNia;
    /**
     * The shimmer fields take shimmerFrameLayout1 to shimmerFrameLayout7 in the order they are
     * declared, from shimmerViewHelpCenterContainer to shimmerViewWeltaNiaContainer. bind neither
     * starts nor stops their animation, so any shimmer state comes from the layout attributes or
     * from the caller.
     */
    public final ShimmerFrameLayout shimmerViewHelpCenterContainer;
    public final ShimmerFrameLayout shimmerViewChatOnline;
    public final ShimmerFrameLayout shimmerViewSupportContainer;
    public final ShimmerFrameLayout shimmerViewFrequentQuestionsContainer;
    public final ShimmerFrameLayout shimmerViewAttentionsChannels;
    public final ShimmerFrameLayout shimmerViewClaimFormsContainer;
    public final ShimmerFrameLayout shimmerViewWeltaNiaContainer;
    /**
     * spaceClaimForm1 is read from space1. space2 to space13 match their ids.
     */
    public final Space spaceClaimForm1;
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
    /**
     * helpCenterTitleTextView is textView1 and helpCenterTitleTextView2 is textView2. textView3
     * keeps its own id, which shifts the rest by one: helpCenterTitleTextViewN for N from 3 to 11
     * is textView(N+1), so helpCenterTitleTextView11 is textView12.
     */
    public final TextView helpCenterTitleTextView;
    public final TextView helpCenterTitleTextView2;
    public final TextView textView3;
    public final TextView helpCenterTitleTextView3;
    public final TextView helpCenterTitleTextView4;
    public final TextView helpCenterTitleTextView5;
    public final TextView helpCenterTitleTextView6;
    public final TextView helpCenterTitleTextView7;
    public final TextView helpCenterTitleTextView8;
    public final TextView helpCenterTitleTextView9;
    public final TextView helpCenterTitleTextView10;
    public final TextView helpCenterTitleTextView11;
    /**
     * helpCenterShowMoreTextView is textView13, pronteSeccionAyudaShowMoreTextView textView14,
     * pronteFormulariosCasoShowMoreTextView textView15 and tvWeltaNiaTitle textView16.
     */
    public final TextView helpCenterShowMoreTextView;
    public final TextView pronteSeccionAyudaShowMoreTextView;
    public final TextView pronteFormulariosCasoShowMoreTextView;
    public final TextView tvWeltaNiaTitle;
    /**
     * textView211 is read from AppIds.textView17, not from an id named textView211. textView18 to
     * textView21 match their ids.
     */
    public final TextView textView211;
    public final TextView textView18;
    public final TextView textView19;
    public final TextView textView20;
    public final TextView textView21;
    /**
     * view1 to view5 are typed as plain View and bind does not cast them. Any class the layout
     * places under these ids is accepted; only a missing view makes bind fail.
     */
    public final View view1;
    public final View view2;
    public final View view3;
    public final View view4;
    public final View view5;

    /**
     * The constructor only copies references. Lookups, null checks and casts all happen in bind
     * before it runs. Parameters are positional and many share a type, such as LinearLayout,
     * ImageView, TextView and Space. Two same-typed arguments swapped in bind's call would still
     * compile, but each of those fields would then hold the other's view.
     */
    private ScrollPageBinding(ScrollView rootView, Button button, ConstraintLayout clAttentionChannels, ConstraintLayout clChatOnline, ConstraintLayout constraintLayout3, ConstraintLayout constraintLayout4, CardView cvBagsClaimForm, LinearLayout firebaseRoamingCardView, CardView cvChatOnlineAccess, LinearLayout roamingActivacionCardView, CardView cvHelpCenter11, CardView errorClaimFormCardView, LinearLayout attentionChannelsLayout, LinearLayout llClaimForms2, LinearLayout llClaimFormsContainer, LinearLayout llFrequentQuestionsContainer, LinearLayout llHelpCenter2, LinearLayout llHelpCenter3, LinearLayout llHelpCenter4, LinearLayout llHelpCenterContainer, LinearLayout llSmsPremium, LinearLayout llSupport2, LinearLayout llSupportContainer, LinearLayout normalFaqLinearLayout, CardView rechargeClaimFormCardView, LinearLayout normalFaqLinearLayout8, NewItemSignView newItemSignView1, LinearLayout normalFaqLinearLayout2, LinearLayout normalFaqLinearLayout3, LinearLayout normalFaqLinearLayout4, LinearLayout normalFaqLinearLayout5, LinearLayout normalFaqLinearLayout6, LinearLayout normalFaqLinearLayout7, NewItemSignView newItemSignView2, CardView releaseCardView, LinearLayout linearLayout22, FrameLayout frameLayout1, FrameLayout frameLayout2, FrameLayout frameLayout3, FrameLayout frameLayout4, FrameLayout frameLayout5, FrameLayout frameLayout6, FrameLayout frameLayout7, FrameLayout frameLayout8, FrameLayout frameLayout9, FrameLayout frameLayout10, FrameLayout frameLayout11, ImageView imageView1, ImageView ivHelpCenter1, ImageView ivHelpCenter2, ImageView ivHelpCenter3, ImageView ivHelpCenter4, ImageView ivHelpCenter5, ImageView ivHelpCenter6, ImageView ivHelpCenter7, ImageView ivHelpCenter8, ImageView ivHelpCenter9, ImageView ivHelpCenter10, ImageView ivHelpCenter11, ImageView helpCenterShowMoreImageView, ImageView pronteSeccionAyudaShowMoreImageView, ImageView pronteFormulariosCasoShowMoreImageView, ImageView targetSignalImageView, ImageView imageView17, TextView imageView18, ImageView imageView19, LinearLayout normalFaqLinearLayout9, LinearLayout normalFaqLinearLayout10, LinearLayout openWomFaqLinearLayout, LinearLayout pinPukLinearLayout, LinearLayout pronteRedInfo, LinearLayout shouldShowUpos, LinearLayout targetSignalLayout2, LinearLayout womCheckLinearLayout, LinearLayout llHelpCenterShowMore, LinearLayout llSupportShowMore, LinearLayout llClaimFormsShowMore, LinearLayout linearLayout34, ConstraintLayout constraintLayout5, LinearLayout linearLayout35, LinearLayout linearLayout36, NewItemSignView newItemSignView3, RecyclerView rvWeltaNia, ShimmerFrameLayout shimmerViewHelpCenterContainer, ShimmerFrameLayout shimmerViewChatOnline, ShimmerFrameLayout shimmerViewSupportContainer, ShimmerFrameLayout shimmerViewFrequentQuestionsContainer, ShimmerFrameLayout shimmerViewAttentionsChannels, ShimmerFrameLayout shimmerViewClaimFormsContainer, ShimmerFrameLayout shimmerViewWeltaNiaContainer, Space spaceClaimForm1, Space space2, Space space3, Space space4, Space space5, Space space6, Space space7, Space space8, Space space9, Space space10, Space space11, Space space12, Space space13, TextView helpCenterTitleTextView, TextView helpCenterTitleTextView2, TextView textView3, TextView helpCenterTitleTextView3, TextView helpCenterTitleTextView4, TextView helpCenterTitleTextView5, TextView helpCenterTitleTextView6, TextView helpCenterTitleTextView7, TextView helpCenterTitleTextView8, TextView helpCenterTitleTextView9, TextView helpCenterTitleTextView10, TextView helpCenterTitleTextView11, TextView helpCenterShowMoreTextView, TextView pronteSeccionAyudaShowMoreTextView, TextView pronteFormulariosCasoShowMoreTextView, TextView tvWeltaNiaTitle, TextView textView211, TextView textView18, TextView textView19, TextView textView20, TextView textView21, View view1, View view2, View view3, View view4, View view5) {
        // Every field is final, so Java requires each one to be assigned exactly once here. A
        // field added to the class without an assignment in this block is a compile error rather
        // than a silent null.
        this.rootView = rootView;
        this.button = button;
        this.clAttentionChannels = clAttentionChannels;
        this.clChatOnline = clChatOnline;
        this.constraintLayout3 = constraintLayout3;
        this.constraintLayout4 = constraintLayout4;
        this.cvBagsClaimForm = cvBagsClaimForm;
        this.firebaseRoamingCardView = firebaseRoamingCardView;
        this.cvChatOnlineAccess = cvChatOnlineAccess;
        this.roamingActivacionCardView = roamingActivacionCardView;
        this.cvHelpCenter11 = cvHelpCenter11;
        this.errorClaimFormCardView = errorClaimFormCardView;
        this.attentionChannelsLayout = attentionChannelsLayout;
        this.llClaimForms2 = llClaimForms2;
        this.llClaimFormsContainer = llClaimFormsContainer;
        this.llFrequentQuestionsContainer = llFrequentQuestionsContainer;
        this.llHelpCenter2 = llHelpCenter2;
        this.llHelpCenter3 = llHelpCenter3;
        this.llHelpCenter4 = llHelpCenter4;
        this.llHelpCenterContainer = llHelpCenterContainer;
        this.llSmsPremium = llSmsPremium;
        this.llSupport2 = llSupport2;
        this.llSupportContainer = llSupportContainer;
        this.normalFaqLinearLayout = normalFaqLinearLayout;
        this.rechargeClaimFormCardView = rechargeClaimFormCardView;
        this.normalFaqLinearLayout8 = normalFaqLinearLayout8;
        this.newItemSignView1 = newItemSignView1;
        this.normalFaqLinearLayout2 = normalFaqLinearLayout2;
        this.normalFaqLinearLayout3 = normalFaqLinearLayout3;
        this.normalFaqLinearLayout4 = normalFaqLinearLayout4;
        this.normalFaqLinearLayout5 = normalFaqLinearLayout5;
        this.normalFaqLinearLayout6 = normalFaqLinearLayout6;
        this.normalFaqLinearLayout7 = normalFaqLinearLayout7;
        this.newItemSignView2 = newItemSignView2;
        this.releaseCardView = releaseCardView;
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
        this.ivHelpCenter1 = ivHelpCenter1;
        this.ivHelpCenter2 = ivHelpCenter2;
        this.ivHelpCenter3 = ivHelpCenter3;
        this.ivHelpCenter4 = ivHelpCenter4;
        this.ivHelpCenter5 = ivHelpCenter5;
        this.ivHelpCenter6 = ivHelpCenter6;
        this.ivHelpCenter7 = ivHelpCenter7;
        this.ivHelpCenter8 = ivHelpCenter8;
        this.ivHelpCenter9 = ivHelpCenter9;
        this.ivHelpCenter10 = ivHelpCenter10;
        this.ivHelpCenter11 = ivHelpCenter11;
        this.helpCenterShowMoreImageView = helpCenterShowMoreImageView;
        this.pronteSeccionAyudaShowMoreImageView = pronteSeccionAyudaShowMoreImageView;
        this.pronteFormulariosCasoShowMoreImageView = pronteFormulariosCasoShowMoreImageView;
        this.targetSignalImageView = targetSignalImageView;
        this.imageView17 = imageView17;
        this.imageView18 = imageView18;
        this.imageView19 = imageView19;
        this.normalFaqLinearLayout9 = normalFaqLinearLayout9;
        this.normalFaqLinearLayout10 = normalFaqLinearLayout10;
        this.openWomFaqLinearLayout = openWomFaqLinearLayout;
        this.pinPukLinearLayout = pinPukLinearLayout;
        this.pronteRedInfo = pronteRedInfo;
        this.shouldShowUpos = shouldShowUpos;
        this.targetSignalLayout2 = targetSignalLayout2;
        this.womCheckLinearLayout = womCheckLinearLayout;
        this.llHelpCenterShowMore = llHelpCenterShowMore;
        this.llSupportShowMore = llSupportShowMore;
        this.llClaimFormsShowMore = llClaimFormsShowMore;
        this.linearLayout34 = linearLayout34;
        this.constraintLayout5 = constraintLayout5;
        this.linearLayout35 = linearLayout35;
        this.linearLayout36 = linearLayout36;
        this.newItemSignView3 = newItemSignView3;
        this.rvWeltaNia = rvWeltaNia;
        this.shimmerViewHelpCenterContainer = shimmerViewHelpCenterContainer;
        this.shimmerViewChatOnline = shimmerViewChatOnline;
        this.shimmerViewSupportContainer = shimmerViewSupportContainer;
        this.shimmerViewFrequentQuestionsContainer = shimmerViewFrequentQuestionsContainer;
        this.shimmerViewAttentionsChannels = shimmerViewAttentionsChannels;
        this.shimmerViewClaimFormsContainer = shimmerViewClaimFormsContainer;
        this.shimmerViewWeltaNiaContainer = shimmerViewWeltaNiaContainer;
        this.spaceClaimForm1 = spaceClaimForm1;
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
        this.helpCenterTitleTextView = helpCenterTitleTextView;
        this.helpCenterTitleTextView2 = helpCenterTitleTextView2;
        this.textView3 = textView3;
        this.helpCenterTitleTextView3 = helpCenterTitleTextView3;
        this.helpCenterTitleTextView4 = helpCenterTitleTextView4;
        this.helpCenterTitleTextView5 = helpCenterTitleTextView5;
        this.helpCenterTitleTextView6 = helpCenterTitleTextView6;
        this.helpCenterTitleTextView7 = helpCenterTitleTextView7;
        this.helpCenterTitleTextView8 = helpCenterTitleTextView8;
        this.helpCenterTitleTextView9 = helpCenterTitleTextView9;
        this.helpCenterTitleTextView10 = helpCenterTitleTextView10;
        this.helpCenterTitleTextView11 = helpCenterTitleTextView11;
        this.helpCenterShowMoreTextView = helpCenterShowMoreTextView;
        this.pronteSeccionAyudaShowMoreTextView = pronteSeccionAyudaShowMoreTextView;
        this.pronteFormulariosCasoShowMoreTextView = pronteFormulariosCasoShowMoreTextView;
        this.tvWeltaNiaTitle = tvWeltaNiaTitle;
        this.textView211 = textView211;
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
     * Returns the top of the bound hierarchy, the view to pass to setContentView or to return from
     * a fragment's onCreateView. The type is ScrollView because bind cast the root before
     * construction. After inflate it is the inflated view, even when attachToParent was true, and
     * never the parent.
     */
    public ScrollView getRoot() {
        return rootView;
    }

    /**
     * Resolves each child by id in a fixed sequence and fails fast: the first id that finds no
     * view throws, later ids are not searched and no binding is produced. The argument must be the
     * root of a hierarchy that holds all these ids, and it must itself be a ScrollView, because
     * the last step casts it. bind inflates nothing and changes no view, so it can run on a
     * hierarchy that is already attached or on one that is not.
     */
    public static ScrollPageBinding bind(View rootView) {
        // id is reused by every lookup so that the throw under each lookup reports the id that has
        // just failed. Each block overwrites it before searching, so its value only has meaning
        // inside the current block.
        int id;

        // Each block follows the same three steps: store the id, search below rootView with
        // ViewBindings.findChildViewById, then check for null. For a missing view, the message
        // uses getResourceName, which gives the full name in package:type/entry form instead of
        // the raw integer. A failure therefore names the id that is absent.
        id = AppIds.button;
        // The cast is applied to the search result before the null check. A null result passes the
        // cast and reaches the check below. A view of the wrong class throws ClassCastException on
        // this line. The two kinds of exception tell a missing view apart from one of the wrong
        // type.
        Button button = (Button) ViewBindings.findChildViewById(rootView, id);
        if (button == null) {
            // The exception is thrown here so that no binding with a null field can be built.
            // Building the message calls rootView.getResources(). If the id has no resource name,
            // getResourceName throws Resources.NotFoundException instead of this
            // NullPointerException.
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        // The variable is named clAttentionChannels, but constraintLayout1 is the id searched.
        // Only the id decides which view is found.
        id = AppIds.constraintLayout1;
        ConstraintLayout clAttentionChannels = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        if (clAttentionChannels == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = AppIds.constraintLayout2;
        ConstraintLayout clChatOnline = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        if (clChatOnline == null) {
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

        // cvBagsClaimForm comes from cardView1. The first card id fills the claim-form card, not a
        // card whose name carries the digit 1.
        id = AppIds.cardView1;
        CardView cvBagsClaimForm = (CardView) ViewBindings.findChildViewById(rootView, id);
        if (cvBagsClaimForm == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        // The view is cast to LinearLayout although the variable is named for a card. If the view
        // under linearLayout1 were a CardView, this cast would throw, because CardView extends
        // FrameLayout, not LinearLayout.
        id = AppIds.linearLayout1;
        LinearLayout firebaseRoamingCardView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (firebaseRoamingCardView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = AppIds.cardView2;
        CardView cvChatOnlineAccess = (CardView) ViewBindings.findChildViewById(rootView, id);
        if (cvChatOnlineAccess == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = AppIds.linearLayout2;
        LinearLayout roamingActivacionCardView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (roamingActivacionCardView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        // cvHelpCenter11 is read from cardView3, while ivHelpCenter11 comes from imageView12 and
        // helpCenterTitleTextView11 from textView12. Fields with the same suffix can therefore
        // come from unrelated ids.
        id = AppIds.cardView3;
        CardView cvHelpCenter11 = (CardView) ViewBindings.findChildViewById(rootView, id);
        if (cvHelpCenter11 == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = AppIds.cardView4;
        CardView errorClaimFormCardView = (CardView) ViewBindings.findChildViewById(rootView, id);
        if (errorClaimFormCardView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = AppIds.linearLayout3;
        LinearLayout attentionChannelsLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (attentionChannelsLayout == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = AppIds.linearLayout4;
        LinearLayout llClaimForms2 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (llClaimForms2 == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = AppIds.linearLayout5;
        LinearLayout llClaimFormsContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (llClaimFormsContainer == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = AppIds.linearLayout6;
        LinearLayout llFrequentQuestionsContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (llFrequentQuestionsContainer == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = AppIds.linearLayout7;
        LinearLayout llHelpCenter2 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (llHelpCenter2 == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = AppIds.linearLayout8;
        LinearLayout llHelpCenter3 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (llHelpCenter3 == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = AppIds.linearLayout9;
        LinearLayout llHelpCenter4 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (llHelpCenter4 == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = AppIds.linearLayout10;
        LinearLayout llHelpCenterContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (llHelpCenterContainer == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = AppIds.linearLayout11;
        LinearLayout llSmsPremium = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (llSmsPremium == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = AppIds.linearLayout12;
        LinearLayout llSupport2 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (llSupport2 == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = AppIds.linearLayout13;
        LinearLayout llSupportContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (llSupportContainer == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = AppIds.linearLayout14;
        LinearLayout normalFaqLinearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (normalFaqLinearLayout == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = AppIds.cardView5;
        CardView rechargeClaimFormCardView = (CardView) ViewBindings.findChildViewById(rootView, id);
        if (rechargeClaimFormCardView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        // linearLayout21 is searched here, between cardView5 and newItemSignView1, not after
        // linearLayout20. Search order only changes which missing id is reported first, so for a
        // layout that has every id, moving this block does not change the result.
        id = AppIds.linearLayout21;
        LinearLayout normalFaqLinearLayout8 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (normalFaqLinearLayout8 == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        // newItemSignView1 is cast to the custom view class itself. A plain View or a parent class
        // under this id fails the cast.
        id = AppIds.newItemSignView1;
        NewItemSignView newItemSignView1 = (NewItemSignView) ViewBindings.findChildViewById(rootView, id);
        if (newItemSignView1 == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = AppIds.linearLayout15;
        LinearLayout normalFaqLinearLayout2 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (normalFaqLinearLayout2 == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = AppIds.linearLayout16;
        LinearLayout normalFaqLinearLayout3 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (normalFaqLinearLayout3 == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = AppIds.linearLayout17;
        LinearLayout normalFaqLinearLayout4 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (normalFaqLinearLayout4 == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = AppIds.linearLayout18;
        LinearLayout normalFaqLinearLayout5 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (normalFaqLinearLayout5 == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = AppIds.linearLayout19;
        LinearLayout normalFaqLinearLayout6 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (normalFaqLinearLayout6 == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = AppIds.linearLayout20;
        LinearLayout normalFaqLinearLayout7 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (normalFaqLinearLayout7 == null) {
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
        CardView releaseCardView = (CardView) ViewBindings.findChildViewById(rootView, id);
        if (releaseCardView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = AppIds.linearLayout22;
        LinearLayout linearLayout22 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (linearLayout22 == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        // frameLayout1 to frameLayout11 are searched in numeric order. A missing frame reports the
        // lowest missing number only if every earlier id was found.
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

        // ivHelpCenter1 is read from imageView2, the start of the shift by one that runs up to
        // ivHelpCenter11 at imageView12.
        id = AppIds.imageView2;
        ImageView ivHelpCenter1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (ivHelpCenter1 == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = AppIds.imageView3;
        ImageView ivHelpCenter2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (ivHelpCenter2 == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = AppIds.imageView4;
        ImageView ivHelpCenter3 = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (ivHelpCenter3 == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = AppIds.imageView5;
        ImageView ivHelpCenter4 = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (ivHelpCenter4 == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = AppIds.imageView6;
        ImageView ivHelpCenter5 = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (ivHelpCenter5 == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = AppIds.imageView7;
        ImageView ivHelpCenter6 = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (ivHelpCenter6 == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = AppIds.imageView8;
        ImageView ivHelpCenter7 = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (ivHelpCenter7 == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = AppIds.imageView9;
        ImageView ivHelpCenter8 = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (ivHelpCenter8 == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = AppIds.imageView10;
        ImageView ivHelpCenter9 = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (ivHelpCenter9 == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = AppIds.imageView11;
        ImageView ivHelpCenter10 = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (ivHelpCenter10 == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = AppIds.imageView12;
        ImageView ivHelpCenter11 = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (ivHelpCenter11 == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = AppIds.imageView13;
        ImageView helpCenterShowMoreImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (helpCenterShowMoreImageView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = AppIds.imageView14;
        ImageView pronteSeccionAyudaShowMoreImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (pronteSeccionAyudaShowMoreImageView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = AppIds.imageView15;
        ImageView pronteFormulariosCasoShowMoreImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (pronteFormulariosCasoShowMoreImageView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = AppIds.imageView16;
        ImageView targetSignalImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (targetSignalImageView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = AppIds.imageView17;
        ImageView imageView17 = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (imageView17 == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        // The cast is to TextView to match the declared field type, even though the id is named
        // imageView18. For this id, a layout that puts an ImageView there fails with
        // ClassCastException.
        id = AppIds.imageView18;
        TextView imageView18 = (TextView) ViewBindings.findChildViewById(rootView, id);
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
        LinearLayout normalFaqLinearLayout9 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (normalFaqLinearLayout9 == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = AppIds.linearLayout24;
        LinearLayout normalFaqLinearLayout10 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (normalFaqLinearLayout10 == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = AppIds.linearLayout25;
        LinearLayout openWomFaqLinearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (openWomFaqLinearLayout == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = AppIds.linearLayout26;
        LinearLayout pinPukLinearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (pinPukLinearLayout == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = AppIds.linearLayout27;
        LinearLayout pronteRedInfo = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (pronteRedInfo == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        // shouldShowUpos is linearLayout28 and holds a view like its neighbours. It is required,
        // so a layout without this id fails like any other missing view.
        id = AppIds.linearLayout28;
        LinearLayout shouldShowUpos = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (shouldShowUpos == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = AppIds.linearLayout29;
        LinearLayout targetSignalLayout2 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (targetSignalLayout2 == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = AppIds.linearLayout30;
        LinearLayout womCheckLinearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (womCheckLinearLayout == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = AppIds.linearLayout31;
        LinearLayout llHelpCenterShowMore = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (llHelpCenterShowMore == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = AppIds.linearLayout32;
        LinearLayout llSupportShowMore = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (llSupportShowMore == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = AppIds.linearLayout33;
        LinearLayout llClaimFormsShowMore = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (llClaimFormsShowMore == null) {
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

        // The only RecyclerView. It comes from AppIds.recyclerView and is stored as rvWeltaNia.
        id = AppIds.recyclerView;
        RecyclerView rvWeltaNia = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
        if (rvWeltaNia == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        // ShimmerFrameLayout is cast like any other view. The seven ids shimmerFrameLayout1 to
        // shimmerFrameLayout7 fill the shimmer fields in declaration order.
        id = AppIds.shimmerFrameLayout1;
        ShimmerFrameLayout shimmerViewHelpCenterContainer = (ShimmerFrameLayout) ViewBindings.findChildViewById(rootView, id);
        if (shimmerViewHelpCenterContainer == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = AppIds.shimmerFrameLayout2;
        ShimmerFrameLayout shimmerViewChatOnline = (ShimmerFrameLayout) ViewBindings.findChildViewById(rootView, id);
        if (shimmerViewChatOnline == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = AppIds.shimmerFrameLayout3;
        ShimmerFrameLayout shimmerViewSupportContainer = (ShimmerFrameLayout) ViewBindings.findChildViewById(rootView, id);
        if (shimmerViewSupportContainer == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = AppIds.shimmerFrameLayout4;
        ShimmerFrameLayout shimmerViewFrequentQuestionsContainer = (ShimmerFrameLayout) ViewBindings.findChildViewById(rootView, id);
        if (shimmerViewFrequentQuestionsContainer == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = AppIds.shimmerFrameLayout5;
        ShimmerFrameLayout shimmerViewAttentionsChannels = (ShimmerFrameLayout) ViewBindings.findChildViewById(rootView, id);
        if (shimmerViewAttentionsChannels == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = AppIds.shimmerFrameLayout6;
        ShimmerFrameLayout shimmerViewClaimFormsContainer = (ShimmerFrameLayout) ViewBindings.findChildViewById(rootView, id);
        if (shimmerViewClaimFormsContainer == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = AppIds.shimmerFrameLayout7;
        ShimmerFrameLayout shimmerViewWeltaNiaContainer = (ShimmerFrameLayout) ViewBindings.findChildViewById(rootView, id);
        if (shimmerViewWeltaNiaContainer == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        // spaceClaimForm1 takes space1. The remaining Space ids keep their names.
        id = AppIds.space1;
        Space spaceClaimForm1 = (Space) ViewBindings.findChildViewById(rootView, id);
        if (spaceClaimForm1 == null) {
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
        TextView helpCenterTitleTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (helpCenterTitleTextView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = AppIds.textView2;
        TextView helpCenterTitleTextView2 = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (helpCenterTitleTextView2 == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        // textView3 sits between helpCenterTitleTextView2 and helpCenterTitleTextView3. Because of
        // it, the next title field, helpCenterTitleTextView3, reads textView4.
        id = AppIds.textView3;
        TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (textView3 == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = AppIds.textView4;
        TextView helpCenterTitleTextView3 = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (helpCenterTitleTextView3 == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = AppIds.textView5;
        TextView helpCenterTitleTextView4 = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (helpCenterTitleTextView4 == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = AppIds.textView6;
        TextView helpCenterTitleTextView5 = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (helpCenterTitleTextView5 == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = AppIds.textView7;
        TextView helpCenterTitleTextView6 = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (helpCenterTitleTextView6 == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = AppIds.textView8;
        TextView helpCenterTitleTextView7 = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (helpCenterTitleTextView7 == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = AppIds.textView9;
        TextView helpCenterTitleTextView8 = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (helpCenterTitleTextView8 == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = AppIds.textView10;
        TextView helpCenterTitleTextView9 = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (helpCenterTitleTextView9 == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = AppIds.textView11;
        TextView helpCenterTitleTextView10 = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (helpCenterTitleTextView10 == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = AppIds.textView12;
        TextView helpCenterTitleTextView11 = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (helpCenterTitleTextView11 == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        // helpCenterShowMoreTextView is textView13. The two blocks after it read textView14 and
        // textView15 for the pronte show-more texts.
        id = AppIds.textView13;
        TextView helpCenterShowMoreTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (helpCenterShowMoreTextView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = AppIds.textView14;
        TextView pronteSeccionAyudaShowMoreTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (pronteSeccionAyudaShowMoreTextView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = AppIds.textView15;
        TextView pronteFormulariosCasoShowMoreTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (pronteFormulariosCasoShowMoreTextView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = AppIds.textView16;
        TextView tvWeltaNiaTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (tvWeltaNiaTitle == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        // textView211 is filled from AppIds.textView17. Searching for textView211 in the layout
        // resources finds no id of that name used here.
        id = AppIds.textView17;
        TextView textView211 = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (textView211 == null) {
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

        // Unlike every block above, there is no cast here, because view1 to view5 are stored as
        // plain View. The null check still makes them required.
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


        // Runs only after every lookup has succeeded. The root is cast to ScrollView last. A root
        // of another class that holds every child throws ClassCastException here, while a root
        // that lacks a child throws the NullPointerException above first. Arguments follow the
        // constructor's parameter order, and the compiler checks only their types.
        return new ScrollPageBinding((ScrollView) rootView, button, clAttentionChannels, clChatOnline, constraintLayout3, constraintLayout4, cvBagsClaimForm, firebaseRoamingCardView, cvChatOnlineAccess, roamingActivacionCardView, cvHelpCenter11, errorClaimFormCardView, attentionChannelsLayout, llClaimForms2, llClaimFormsContainer, llFrequentQuestionsContainer, llHelpCenter2, llHelpCenter3, llHelpCenter4, llHelpCenterContainer, llSmsPremium, llSupport2, llSupportContainer, normalFaqLinearLayout, rechargeClaimFormCardView, normalFaqLinearLayout8, newItemSignView1, normalFaqLinearLayout2, normalFaqLinearLayout3, normalFaqLinearLayout4, normalFaqLinearLayout5, normalFaqLinearLayout6, normalFaqLinearLayout7, newItemSignView2, releaseCardView, linearLayout22, frameLayout1, frameLayout2, frameLayout3, frameLayout4, frameLayout5, frameLayout6, frameLayout7, frameLayout8, frameLayout9, frameLayout10, frameLayout11, imageView1, ivHelpCenter1, ivHelpCenter2, ivHelpCenter3, ivHelpCenter4, ivHelpCenter5, ivHelpCenter6, ivHelpCenter7, ivHelpCenter8, ivHelpCenter9, ivHelpCenter10, ivHelpCenter11, helpCenterShowMoreImageView, pronteSeccionAyudaShowMoreImageView, pronteFormulariosCasoShowMoreImageView, targetSignalImageView, imageView17, imageView18, imageView19, normalFaqLinearLayout9, normalFaqLinearLayout10, openWomFaqLinearLayout, pinPukLinearLayout, pronteRedInfo, shouldShowUpos, targetSignalLayout2, womCheckLinearLayout, llHelpCenterShowMore, llSupportShowMore, llClaimFormsShowMore, linearLayout34, constraintLayout5, linearLayout35, linearLayout36, newItemSignView3, rvWeltaNia, shimmerViewHelpCenterContainer, shimmerViewChatOnline, shimmerViewSupportContainer, shimmerViewFrequentQuestionsContainer, shimmerViewAttentionsChannels, shimmerViewClaimFormsContainer, shimmerViewWeltaNiaContainer, spaceClaimForm1, space2, space3, space4, space5, space6, space7, space8, space9, space10, space11, space12, space13, helpCenterTitleTextView, helpCenterTitleTextView2, textView3, helpCenterTitleTextView3, helpCenterTitleTextView4, helpCenterTitleTextView5, helpCenterTitleTextView6, helpCenterTitleTextView7, helpCenterTitleTextView8, helpCenterTitleTextView9, helpCenterTitleTextView10, helpCenterTitleTextView11, helpCenterShowMoreTextView, pronteSeccionAyudaShowMoreTextView, pronteFormulariosCasoShowMoreTextView, tvWeltaNiaTitle, textView211, textView18, textView19, textView20, textView21, view1, view2, view3, view4, view5);
    }

    /**
     * Builds a new hierarchy from AppLayouts.scrollPage and binds it. parent may be null only when
     * attachToParent is false. With true and a null parent, parent.addView throws a
     * NullPointerException after inflation has already happened.
     */
    public static ScrollPageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout resource whose views bind expects to find. Only this method uses it; bind
        // never reads it.
        final int resId = AppLayouts.scrollPage;
        // attachToRoot is always false here, even when the caller asked to attach. With false,
        // LayoutInflater returns the inflated root itself; with true it would return parent, which
        // bind would then try to cast to ScrollView. Passing parent still lets the inflater create
        // layout params for the root from the parent's type, so the root's layout_ attributes
        // apply. With a null parent, those attributes are dropped.
        final View view = inflater.inflate(resId, parent, false);
        // Attaching is done by hand so that the view handed to bind stays the layout root. addView
        // with one argument adds the view after the parent's existing children and uses the layout
        // params made during inflation.
        if (attachToParent) {
            parent.addView(view);
        }
        // bind runs after any attach, but it searches below view, not parent, so the result is the
        // same either way. If bind throws, a view that was already attached stays in the parent,
        // even though no binding is returned.
        return bind(view);
    }

}
