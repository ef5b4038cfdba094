/*
 * Loads an image path or URL into an ImageView. Strings containing ".svg" go to the vector loader
 * and all others go to Glide. Both paths show R.drawable.L2 while loading and on failure, and a
 * null view or string loads nothing.
 */
package ir.evridex.app.utility;

import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.github.twocoffeesoneteam.glidetovectoryou.GlideToVectorYou;
import com.github.twocoffeesoneteam.glidetovectoryou.GlideToVectorYouListener;

import ir.evridex.app.R;

public class ShowImage {
    public static void loadImage(ImageView imageView, String image) {
        if (imageView == null || image == null) return;
        // This is a substring test, so a string like "pic.svg?size=2" also takes the vector path.
        if (image.contains(".svg")) {
            Uri uri = Uri.parse(image);
            GlideToVectorYou.init().with(imageView.getContext()).withListener(new GlideToVectorYouListener() {
                @Override
                public void onLoadFailed() {

                }

                @Override
                public void onResourceReady() {

                }
            }).setPlaceHolder(R.drawable.L2, R.drawable.L2).load(uri, imageView);

        } else {
            Glide.with(imageView).load(image).placeholder(R.drawable.L2).error(R.drawable.L2).dontAnimate().into(imageView);
        }
    }
}
