/*
 * CbmApplication installs this as the default data-binding component, and generated binding code
 * uses it to reach the objects whose annotated methods load images into views. Each of the six
 * getters returns one adapter created together with the component, so every binding shares the
 * same instances. String URLs go through ImageLoader.load, and Glide's error and placeholder
 * images are set before into(view) starts the load. An int resource is loaded with Glide directly,
 * and a Bitmap is set on the view with no loading at all.
 */
package com.dalvivia;

import android.databinding.BindingAdapter;
import android.databinding.DataBindingComponent;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.dalvivia.cbm.R;
import com.dalvivia.common.image.ImageLoader;
import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

public class ImageBindingComponent implements DataBindingComponent {
    ImageUrlAdapter imageUrlAdapter = new ImageUrlAdapter();
    CircleImageUrlAdapter circleImageUrlAdapter = new CircleImageUrlAdapter();
    UrlPlaceholderAdapter urlPlaceholderAdapter = new UrlPlaceholderAdapter();
    ResourceErrorAdapter resourceErrorAdapter = new ResourceErrorAdapter();
    CircleImagePlaceholderAdapter circleImagePlaceholderAdapter = new CircleImagePlaceholderAdapter();
    BitmapImageAdapter bitmapImageAdapter = new BitmapImageAdapter();

    @Override
    public ImageUrlAdapter ab() {
        return imageUrlAdapter;
    }

    @Override
    public CircleImageUrlAdapter Y() {
        return circleImageUrlAdapter;
    }

    @Override
    public UrlPlaceholderAdapter Z() {
        return urlPlaceholderAdapter;
    }

    @Override
    public ResourceErrorAdapter aa() {
        return resourceErrorAdapter;
    }

    @Override
    public CircleImagePlaceholderAdapter ac() {
        return circleImagePlaceholderAdapter;
    }

    @Override
    public BitmapImageAdapter X() {
        return bitmapImageAdapter;
    }

    /**
     * 设置view的填充图片
     */
    public class ImageUrlAdapter {
        /**
         * Used when android:src is bound to a String on an ImageView, and the URL is handed to
         * ImageLoader.load as is.
         */
        @BindingAdapter(requireAll = true, value = "android:src")
        public void loadImageUrl(ImageView view, String url) {
            // Both error and placeholder receive loading_image before into(view) is called.
            DrawableRequestBuilder<String> requestBuilder = ImageLoader.load(view.getContext(), url);
            requestBuilder.error(R.mipmap.loading_image);
            requestBuilder.placeholder(R.mipmap.loading_image);
            requestBuilder.into(view);
        }
    }

    /**
     * 设置CircleImageView的填充图片
     */
    public class CircleImageUrlAdapter {
        /**
         * Same load, but for a CircleImageView. Data binding picks the adapter with the most
         * specific view type, so circle views bound to a String URL come here.
         */
        @BindingAdapter(requireAll = true, value = "android:src")
        public void loadCircleImageUrl(CircleImageView view, String url) {
            DrawableRequestBuilder<String> requestBuilder = ImageLoader.load(view.getContext(), url);
            requestBuilder.error(R.mipmap.loading_image);
            requestBuilder.placeholder(R.mipmap.loading_image);
            requestBuilder.into(view);
        }
    }

    /**
     * 设置ImageView的填充图片，自定义占位符
     */
    public class UrlPlaceholderAdapter {
        @BindingAdapter(requireAll = true, value = {"android:src", "placeholder"})
        public void loadUrlWithPlaceholder(ImageView view, String url, int placeholder) {
            DrawableRequestBuilder<String> requestBuilder = ImageLoader.load(view.getContext(), url);
            // 0 and -1 both mean no usable placeholder. For example, placeholder 0 becomes
            // loading_image, which is then used for both the error and the placeholder image.
            if (0 == placeholder || -1 == placeholder) {
                placeholder = R.mipmap.loading_image;
            }
            requestBuilder.error(placeholder);
            requestBuilder.placeholder(placeholder);
            requestBuilder.into(view);
        }
    }

    public class ResourceErrorAdapter {
        /**
         * With requireAll false, a layout that sets only android:src gets error passed as 0, and
         * the check below hands that value to error().
         */
        @BindingAdapter(requireAll = false, value = {"android:src", "error"})
        public void loadResourceWithError(ImageView view, int resource, int error) {
            DrawableRequestBuilder requestBuilder = Glide.with(view.getContext()).load(resource);
            // Only -1 skips error; any other value, 0 included, is passed on.
            if (-1 != error) {
                requestBuilder.error(error);
            }
            requestBuilder.into(view);
        }
    }

    public class CircleImagePlaceholderAdapter {
        @BindingAdapter(requireAll = true, value = {"android:src", "placeholder"})
        public void loadCircleImageWithPlaceholder(CircleImageView view, String url, int placeholder) {
            // Unlike the other circle adapter, this one loads without Glide's fade animation and
            // uses the placeholder id as given, with no substitution for 0 or -1.
            DrawableRequestBuilder<String> requestBuilder = ImageLoader.load(view.getContext(), url).dontAnimate();
            requestBuilder.error(placeholder);
            requestBuilder.placeholder(placeholder);
            requestBuilder.into(view);
        }
    }

    public class BitmapImageAdapter {
        @BindingAdapter(requireAll = true, value = "android:src")
        public void loadBitmap(ImageView view, Bitmap bitmap) {
            // The bitmap is shown at once on the calling thread, without Glide and without a
            // placeholder or error image.
            view.setImageBitmap(bitmap);
        }
    }
}
