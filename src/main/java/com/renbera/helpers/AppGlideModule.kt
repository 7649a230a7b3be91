package com.renbera.helpers

import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.module.AppGlideModule

/**
 * The app's Glide module, from which Glide's processor makes GlideApp.
 */
@GlideModule
class AppGlideModule : AppGlideModule()
