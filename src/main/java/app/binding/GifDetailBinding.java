/*
 * Binds the views of a screen whose root is a ScrollView into final fields: one GifImageView and
 * five TextViews. bind looks each one up by id and, if any is absent, throws a
 * NullPointerException naming that id; otherwise it sets every field. The root is stored twice, as
 * the private rootView and as contentScroll.
 */
package app.binding;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import app.resources4.ResourceIds;

import pl.droidsonroids.gif.GifImageView;

public final class GifDetailBinding {
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final GifImageView gifImage;

    @NonNull
    public final ScrollView contentScroll;

    @NonNull
    public final TextView status;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView description;

    @NonNull
    public final TextView body;

    @NonNull
    public final TextView meta;

    private GifDetailBinding(@NonNull ScrollView rootView, @NonNull GifImageView gifImage,
            @NonNull ScrollView contentScroll, @NonNull TextView status, @NonNull TextView title,
            @NonNull TextView description, @NonNull TextView body, @NonNull TextView meta) {
        this.rootView = rootView;
        this.gifImage = gifImage;
        this.contentScroll = contentScroll;
        this.status = status;
        this.title = title;
        this.description = description;
        this.body = body;
        this.meta = meta;
    }

    @NonNull
    public static GifDetailBinding bind(@NonNull View rootView) {
        // Any missing view breaks out to the exception naming its id.
        int id;
        // Each failed lookup breaks out of this block. Because id is reassigned before every
        // lookup, the throw after the block names exactly the view that was not found, for example
        // ResourceIds.gifDetailBody when only body is absent.
        missingId: {
            id = ResourceIds.gifDetailGifImage;
            GifImageView gifImage = ViewBindings.findChildViewById(rootView, id);
            if (gifImage == null) {
                break missingId;
            }

            // contentScroll is the root cast to ScrollView rather than a lookup, since
            // findChildViewById searches only below the root. A root of another type throws
            // ClassCastException here, after gifImage was already found.
            ScrollView contentScroll = (ScrollView) rootView;

            // From here on, four TextView lookups share one type, so the id set just before each
            // lookup is the only thing that keeps status, title, description and body apart.
            id = ResourceIds.gifDetailStatus;
            TextView status = ViewBindings.findChildViewById(rootView, id);
            if (status == null) {
                break missingId;
            }

            id = ResourceIds.gifDetailTitle;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = ResourceIds.gifDetailDescription;
            TextView description = ViewBindings.findChildViewById(rootView, id);
            if (description == null) {
                break missingId;
            }

            id = ResourceIds.gifDetailBody;
            TextView body = ViewBindings.findChildViewById(rootView, id);
            if (body == null) {
                break missingId;
            }

            id = ResourceIds.gifDetailMeta;
            TextView meta = ViewBindings.findChildViewById(rootView, id);
            if (meta == null) {
                break missingId;
            }

            // The same ScrollView goes in as both rootView and contentScroll, so the two fields
            // always refer to one object.
            return new GifDetailBinding(contentScroll, gifImage, contentScroll, status,
                    title, description, body, meta);
        }
        // getResourceName gives the id's package:type/entry name and throws
        // Resources.NotFoundException for an id the root's resources lack.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
