// Stand-in for GlideToVectorYou (com.github.twocoffeesoneteam.glidetovectoryou): loads an SVG image
// from a URI into an ImageView: Glide fetches the file, AndroidSVG (com.caverock.androidsvg) draws
// it; the placeholder shows meanwhile and the error image on failure.
package com.github.twocoffeesoneteam.glidetovectoryou;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.PictureDrawable;
import android.net.Uri;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.caverock.androidsvg.SVG;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;

public class GlideToVectorYou {
    private Context context;
    private GlideToVectorYouListener listener;
    private int placeHolder, error;

    public static GlideToVectorYou init() {
        return new GlideToVectorYou();
    }

    public GlideToVectorYou with(Context context) {
        this.context = context;
        return this;
    }

    public GlideToVectorYou withListener(GlideToVectorYouListener listener) {
        this.listener = listener;
        return this;
    }

    public GlideToVectorYou setPlaceHolder(int placeHolder, int error) {
        this.placeHolder = placeHolder;
        this.error = error;
        return this;
    }

    public void load(Uri uri, final ImageView imageView) {
        if (placeHolder != 0) imageView.setImageResource(placeHolder);
        Glide.with(context).asFile().load(uri).into(new CustomTarget<File>() {
            @Override
            public void onResourceReady(@NonNull File file, @Nullable Transition<? super File> transition) {
                // The SVG is parsed and rendered inside this callback, whereas the library decodes
                // it with a decoder it registers with Glide.
                try (InputStream in = new FileInputStream(file)) {
                    imageView.setLayerType(ImageView.LAYER_TYPE_SOFTWARE, null);
                    imageView.setImageDrawable(new PictureDrawable(SVG.getFromInputStream(in).renderToPicture()));
                    if (listener != null) listener.onResourceReady();
                } catch (Exception e) {
                    onLoadFailed(null);
                }
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                if (error != 0) imageView.setImageResource(error);
                if (listener != null) listener.onLoadFailed();
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }
}
