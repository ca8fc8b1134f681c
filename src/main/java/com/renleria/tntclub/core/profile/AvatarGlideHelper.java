/*
 * Keeps one shared Glide request manager and builds every avatar load from it. Each loadAvatar
 * overload turns its input (a media hosting id, a local Uri or a ready URL) into a model and
 * passes it to avatarRequest, which sizes it to the avatar icon size and crops it to a circle. The
 * result then goes into the given ImageView. The single instance is created on the first
 * getInstance call and reused after that.
 */
package com.renleria.tntclub.core.profile;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;

import com.bumptech.glide.request.RequestListener;
import com.renleria.tntclub.TntApp;
import com.renleria.tntclub.base.ui.BaseImageResizer;
import com.renleria.tntclub.ui.glide.GlideApp;
import com.renleria.tntclub.ui.glide.GlideRequest;
import com.renleria.tntclub.ui.glide.GlideRequests;

/** Loads users' avatars (media hosting group "avatar", or a local picture) as circles. */
public class AvatarGlideHelper {
    /**
     * Null until the first getInstance call, then reused for the life of the process.
     */
    private static AvatarGlideHelper instance;

    private final GlideRequests glideRequests;

    public static AvatarGlideHelper getInstance() {
        if (instance == null) {
            instance = new AvatarGlideHelper();
        }
        return instance;
    }

    private AvatarGlideHelper() {
        // Bound to the application context, so requests follow the app's lifecycle rather than one
        // screen's.
        glideRequests = GlideApp.with(TntApp.getAppContext());
    }

    public GlideRequests getGlideRequests() {
        return glideRequests;
    }

    private GlideRequest<Drawable> avatarRequest(Object model) {
        // override makes Glide decode to a square of the icon size, and circleCrop then cuts that
        // square to a circle.
        int size = AvatarImageResizer.getAvatarIconSize();
        return glideRequests.load(model).override(size).circleCrop();
    }

    private static String avatarUrl(String avatarId) {
        int size = AvatarImageResizer.getAvatarIconSize();
        // The same size is passed as width and height, so the hosting is asked for a square
        // picture. A null id passes null on to Glide instead of building a URL.
        return avatarId == null ? null : BaseImageResizer.getUrl("avatar", avatarId, size, size);
    }

    public void loadAvatar(ImageView imageView, String avatarId) {
        avatarRequest(avatarUrl(avatarId)).into(imageView);
    }

    public void loadAvatar(ImageView imageView, Uri uri) {
        avatarRequest(uri).into(imageView);
    }

    public void loadAvatar(ImageView imageView, String url, @DrawableRes int placeholder, RequestListener<Drawable> listener) {
        // One drawable serves both while loading and on failure, and the listener hears how the
        // load ends.
        avatarRequest(url).placeholder(placeholder).error(placeholder).listener(listener).into(imageView);
    }
}
