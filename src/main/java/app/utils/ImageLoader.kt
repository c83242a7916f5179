/*
 * Loads images, SVG included, from a URL into an ImageView with Coil. Each function builds a fresh
 * ImageLoader with an SvgDecoder registered and enqueues one request, so loading is asynchronous
 * and the view is filled when the request completes.
 */
package app.utils

import android.content.Context
import android.widget.ImageView
import coil.ComponentRegistry
import coil.ImageLoader
import coil.decode.SvgDecoder
import coil.request.ImageRequest
import coil.size.Scale

fun loadImage(
    context: Context,
    url: String,
    imageView: ImageView,
    placeHolder: Int
) {
    val imageRequestBuilder = ImageLoader.Builder(context).componentRegistry(
        ComponentRegistry.Builder().add(
            SvgDecoder(context)
        ).build()
    ).build()

    imageRequestBuilder.enqueue(
        ImageRequest.Builder(context).placeholder(placeHolder)
            .data(url)
            .target(imageView).build()
    )
}

fun ImageView.loadImageFill(
    url: String,
) {
    val imageRequestBuilder = ImageLoader.Builder(context).componentRegistry(
        ComponentRegistry.Builder().add(
            SvgDecoder(context)
        ).build()
    ).build()

    // Scale.FILL decodes the image so it covers both target dimensions; no placeholder is set for
    // this variant.
    imageRequestBuilder.enqueue(
        ImageRequest.Builder(context)
            .scale(Scale.FILL)
            .data(url)
            .target(this).build()
    )
}

fun ImageView.loadImageSized(
    url: String,
    placeHolder: Int
) {
    val imageRequestBuilder = ImageLoader.Builder(context).componentRegistry(
        ComponentRegistry.Builder().add(
            SvgDecoder(context)
        ).build()
    ).build()

    // Same request as loadImage, written as an extension on the target view.
    imageRequestBuilder.enqueue(
        ImageRequest.Builder(context)
            .data(url)
            .placeholder(placeHolder)
            .target(this).build()
    )
}
