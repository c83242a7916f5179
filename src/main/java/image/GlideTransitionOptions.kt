package image

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

/** The transition the app's Glide loads share: a cross-fade. */
object GlideTransitionOptions {
    @JvmField
    val DEFAULT: DrawableTransitionOptions = DrawableTransitionOptions.withCrossFade()
}
