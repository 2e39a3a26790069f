/*
 * Marks the app's Glide module so that Glide's annotation processor generates its API.
 */
package com;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

@GlideModule
public class MyAppGlideModule extends AppGlideModule {
}
