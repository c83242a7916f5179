package app.drawable;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.NonNull;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Static helpers for inflating drawables from XML.
 */
public abstract class DrawableUtil {

    /**
     * Creates a drawable from XML.
     *
     * @param resources resource provider
     * @param parser xml parser
     * @param attrs parsed attributes
     * @param theme resource theme
     * @return parsed drawable
     * @throws IOException when parsing fails
     * @throws XmlPullParserException when xml structure is invalid
     */
    @NonNull
    public static Drawable createDrawableFromXml(
        @NonNull Resources resources,
        @NonNull XmlPullParser parser,
        @NonNull AttributeSet attrs,
        Resources.Theme theme
    ) throws IOException, XmlPullParserException {
        // Theme may be null, unlike the other arguments. The parser must sit on the drawable's
        // start tag.
        return Drawable.createFromXmlInner(resources, parser, attrs, theme);
    }

    /**
     * Returns changing configuration flags from a styled attribute payload.
     *
     * @param a typed array
     * @return configuration flags
     */
    public static int getChangingConfigurations(@NonNull TypedArray a) {
        // Returns a bitmask of configuration changes that would alter the styled values.
        return a.getChangingConfigurations();
    }

    /**
     * Inflates a drawable in place.
     *
     * @param drawable target drawable
     * @param resources resources
     * @param parser xml parser
     * @param attrs attrs
     * @param theme theme
     * @throws IOException when parsing fails
     * @throws XmlPullParserException when xml structure is invalid
     */
    public static void inflateDrawable(
        @NonNull Drawable drawable,
        @NonNull Resources resources,
        @NonNull XmlPullParser parser,
        @NonNull AttributeSet attrs,
        Resources.Theme theme
    ) throws IOException, XmlPullParserException {
        // Fills the given drawable from the parser instead of creating a new one, so the caller
        // keeps its instance.
        drawable.inflate(resources, parser, attrs, theme);
    }
}
