package app.utils

import android.content.Context
import android.widget.ImageView
import imaging.ImageRequestBuilder
import imaging.RequestOptions
import app.image.loader.ImageLoaderSettings
import requests.ImageRequest
import scaling.ScaleType

/**
 * Each call builds a new request builder with fresh ImageLoaderSettings. placeHolder is handed to
 * the request as its placeholder.
 */
fun loadImage(
    context: Context,
    url: String,
    imageView: ImageView,
    placeHolder: Int
) {
    val imageRequestBuilder = ImageRequestBuilder.Builder(context).setRequestOptions(
        RequestOptions.RequestOptionsBuilder().setLoaderSettings(
            ImageLoaderSettings(context)
        ).build()
    ).build()

    imageRequestBuilder.load(
        ImageRequest.Builder(context).setPlaceholder(placeHolder)
            .setUrl(url)
            .setTarget(imageView).build()
    )
}

/**
 * Fills the view with the image and sets no placeholder.
 */
fun ImageView.loadImageFill(
    url: String,
) {
    val imageRequestBuilder = ImageRequestBuilder.Builder(context).setRequestOptions(
        RequestOptions.RequestOptionsBuilder().setLoaderSettings(
            ImageLoaderSettings(context)
        ).build()
    ).build()

    imageRequestBuilder.load(
        ImageRequest.Builder(context)
            .setScaleType(ScaleType.FILL)
            .setUrl(url)
            .setTarget(this).build()
    )
}

/**
 * Same as loadImageFill, but it keeps the default scale type and passes placeHolder to the
 * request.
 */
fun ImageView.loadImageSized(
    url: String,
    placeHolder: Int
) {
    val imageRequestBuilder = ImageRequestBuilder.Builder(context).setRequestOptions(
        RequestOptions.RequestOptionsBuilder().setLoaderSettings(
            ImageLoaderSettings(context)
        ).build()
    ).build()

    imageRequestBuilder.load(
        ImageRequest.Builder(context)
            .setUrl(url)
            .setPlaceholder(placeHolder)
            .setTarget(this).build()
    )
}
