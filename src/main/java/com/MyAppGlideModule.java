package com;

import com.bumptech.glide.module.AppGlideModule;

/**
 * Overrides nothing, so Glide runs with its default options.
 */
public class MyAppGlideModule extends AppGlideModule {
}
