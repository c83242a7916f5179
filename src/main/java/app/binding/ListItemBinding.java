/*
 * Binds a LinearLayout whose children are seven included layouts plus a list container. For each
 * included child, bind finds the view by ID and at once builds that child's own binding with its
 * bind method, so every nested lookup runs inside this one. The walk is strictly ordered: header,
 * profile, stats, actions, info, footer, extra, then the container. The first absent ID ends it
 * with an exception naming that ID. inflate builds the tree from ViewIds.listItem and delegates to
 * bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;
import app.resources4.ResourceIds;
import app.resources4.ViewIds;

/** Binding for a list of included item layouts. */
public final class ListItemBinding {
    private final LinearLayout root;

    /**
     * Each included-item field holds a binding object built over the child view, not the view
     * itself.
     */
    public final GifPlaceholderBinding2 headerItem;

    public final SummaryRowBinding profileItem;

    public final ItemCardBinding4 statsItem;

    public final SummaryCardBinding actionsItem;

    public final ListItemBinding3 infoItem;

    public final DetailSummaryBinding footerItem;

    public final DetailBinding6 extraItem;

    public final LinearLayout listContainer;

    /**
     * Assigns each argument to the matching field with no checks. bind is its only caller.
     */
    private ListItemBinding(LinearLayout root1, GifPlaceholderBinding2 headerItem1,
            SummaryRowBinding profileItem1, ItemCardBinding4 statsItem1,
            SummaryCardBinding actionsItem1,
            ListItemBinding3 infoItem1, DetailSummaryBinding footerItem1,
            DetailBinding6 extraItem1,
            LinearLayout listContainer) {
        this.root = root1;
        this.headerItem = headerItem1;
        this.profileItem = profileItem1;
        this.statsItem = statsItem1;
        this.actionsItem = actionsItem1;
        this.infoItem = infoItem1;
        this.footerItem = footerItem1;
        this.extraItem = extraItem1;
        this.listContainer = listContainer;
    }

    /**
     * Only presence is checked for each included view; its internal structure is left to the
     * nested bind. An exception thrown by a nested bind propagates directly out of this method,
     * and later IDs are never looked up.
     */
    public static ListItemBinding bind(View rootView) {
        int id = ResourceIds.listHeaderItem;
        View headerItem = ViewBindings.findChildViewById(rootView, id);
        if (headerItem != null) {
            // Built right after the header view is found, before the profile item is searched for.
            // A failure inside it stops the walk at this step.
            GifPlaceholderBinding2 headerItemBinding = GifPlaceholderBinding2.bind(headerItem);
            id = ResourceIds.listProfileItem;
            View profileItem = ViewBindings.findChildViewById(rootView, id);
            if (profileItem != null) {
                SummaryRowBinding profileItemBinding = SummaryRowBinding.bind(profileItem);
                id = ResourceIds.listStatsItem;
                View statsItem = ViewBindings.findChildViewById(rootView, id);
                if (statsItem != null) {
                    ItemCardBinding4 statsItemBinding = ItemCardBinding4.bind(statsItem);
                    id = ResourceIds.listActionsItem;
                    View actionsItem = ViewBindings.findChildViewById(rootView, id);
                    if (actionsItem != null) {
                        SummaryCardBinding actionsItemBinding = SummaryCardBinding.bind(actionsItem);
                        id = ResourceIds.listInfoItem;
                        View infoItem = ViewBindings.findChildViewById(rootView, id);
                        if (infoItem != null) {
                            ListItemBinding3 infoItemBinding = ListItemBinding3.bind(infoItem);
                            id = ResourceIds.listFooterItem;
                            View footerItem = ViewBindings.findChildViewById(rootView, id);
                            if (footerItem != null) {
                                DetailSummaryBinding footerItemBinding = DetailSummaryBinding.bind(footerItem);
                                id = ResourceIds.listExtraItem;
                                View extraItem = ViewBindings.findChildViewById(rootView, id);
                                if (extraItem != null) {
                                    DetailBinding6 extraItemBinding = DetailBinding6.bind(extraItem);
                                    id = ResourceIds.listContainer;
                                    // The container is the only direct view in the walk, and it
                                    // must be a LinearLayout or the cast throws
                                    // ClassCastException.
                                    LinearLayout listContainer = ((LinearLayout) (ViewBindings.findChildViewById(rootView, id)));
                                    if (listContainer != null) {
                                        // The root view is cast only here, once every child and
                                        // nested binding exists.
                                        return new ListItemBinding(((LinearLayout) (rootView)), headerItemBinding, profileItemBinding, statsItemBinding, actionsItemBinding, infoItemBinding, footerItemBinding, extraItemBinding, listContainer);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id names the last ID tried. If the footer view is absent, the message ends with
        // ResourceIds.listFooterItem's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Parent lends layout parameters during inflation. The view joins it only when attachToParent
     * is true, and parent must then be non-null.
     */
    public static ListItemBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(ViewIds.listItem, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public LinearLayout getRoot() {
        return root;
    }
}
