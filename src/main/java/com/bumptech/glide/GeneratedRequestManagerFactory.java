package com.bumptech.glide;

import android.content.Context;
import android.support.annotation.NonNull;

import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerRetriever;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.talsavan.didi.weight.glide.GlideRequests;

/**
 * What Glide's annotation processor generates beside GeneratedAppGlideModuleImpl: request managers
 * are GlideRequests, which GlideApp's casts rely on.
 */
final class GeneratedRequestManagerFactory implements RequestManagerRetriever.RequestManagerFactory {
    @Override
    @NonNull
    public RequestManager build(@NonNull Glide glide, @NonNull Lifecycle lifecycle,
                                @NonNull RequestManagerTreeNode treeNode, @NonNull Context context) {
        // Every request manager this Glide builds is a GlideRequests, so casting any of them to
        // GlideRequests holds.
        return new GlideRequests(glide, lifecycle, treeNode, context);
    }
}
