package com.bumptech.glide;

import android.content.Context;
import android.support.annotation.NonNull;

import com.talsavan.didi.weight.glide.DidiGlideModule;

import java.util.Collections;
import java.util.Set;

/**
 * What Glide's annotation processor generates for the app's AppGlideModule (DidiGlideModule):
 * Glide finds this class by name, applies the module and builds GlideRequests as request managers.
 */
@SuppressWarnings("deprecation")
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
    private final DidiGlideModule appGlideModule;

    /**
     * A single DidiGlideModule instance serves every call below, so options and components come
     * from the same object.
     */
    GeneratedAppGlideModuleImpl() {
        appGlideModule = new DidiGlideModule();
    }

    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
        appGlideModule.applyOptions(context, builder);
    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        appGlideModule.registerComponents(context, glide, registry);
    }

    @Override
    public boolean isManifestParsingEnabled() {
        // Whether Glide also loads modules listed in the manifest is up to DidiGlideModule.
        return appGlideModule.isManifestParsingEnabled();
    }

    @Override
    @NonNull
    public Set<Class<?>> getExcludedModuleClasses() {
        // No library modules are excluded; all of them are applied alongside DidiGlideModule.
        return Collections.emptySet();
    }

    @Override
    @NonNull
    GeneratedRequestManagerFactory getRequestManagerFactory() {
        return new GeneratedRequestManagerFactory();
    }
}
