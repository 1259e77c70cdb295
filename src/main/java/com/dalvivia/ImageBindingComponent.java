package com.dalvivia;

import android.databinding.BindingAdapter;
import android.databinding.DataBindingComponent;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.dalvivia.cbm.R;
import com.dalvivia.common.image.ImageLoader;
import com.bumptech.glide.f_2;
import com.bumptech.glide.l;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Each adapter is created once per component, and every accessor returns that same instance, so
 * all bindings using this component share them.
 */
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
        @BindingAdapter(requireAll = true, value = "android:src")
        public void loadImageUrl(ImageView view, String url) {
            // Both kJ and kH receive loading_image before b(view) is called.
            f_2<String> requestBuilder = ImageLoader.load(view.getContext(), url);
            requestBuilder.kJ(R.mipmap.loading_image);
            requestBuilder.kH(R.mipmap.loading_image);
            requestBuilder.b(view);
        }
    }

    /**
     * 设置CircleImageView的填充图片
     */
    public class CircleImageUrlAdapter {
        @BindingAdapter(requireAll = true, value = "android:src")
        public void loadCircleImageUrl(CircleImageView view, String url) {
            f_2<String> requestBuilder = ImageLoader.load(view.getContext(), url);
            requestBuilder.kJ(R.mipmap.loading_image);
            requestBuilder.kH(R.mipmap.loading_image);
            requestBuilder.b(view);
        }
    }

    /**
     * 设置ImageView的填充图片，自定义占位符
     */
    public class UrlPlaceholderAdapter {
        @BindingAdapter(requireAll = true, value = {"android:src", "placeholder"})
        public void loadUrlWithPlaceholder(ImageView view, String url, int placeholder) {
            f_2<String> requestBuilder = ImageLoader.load(view.getContext(), url);
            // Both 0 and -1 mean no placeholder was given and fall back to loading_image, so
            // layouts may pass either.
            if (0 == placeholder || -1 == placeholder) {
                placeholder = R.mipmap.loading_image;
            }
            requestBuilder.kJ(placeholder);
            requestBuilder.kH(placeholder);
            requestBuilder.b(view);
        }
    }

    public class ResourceErrorAdapter {
        /**
         * requireAll = false lets this run with only some attributes set; data binding then passes
         * 0 for a missing int.
         */
        @BindingAdapter(requireAll = false, value = {"android:src", "error"})
        public void loadResourceWithError(ImageView view, int resource, int error) {
            f_2 requestBuilder = l.cb(view.getContext()).e(resource);
            // Only -1 skips kJ; any other value, 0 included, is passed on.
            if (-1 != error) {
                requestBuilder.kJ(error);
            }
            requestBuilder.b(view);
        }
    }

    public class CircleImagePlaceholderAdapter {
        @BindingAdapter(requireAll = true, value = {"android:src", "placeholder"})
        public void loadCircleImageWithPlaceholder(CircleImageView view, String url, int placeholder) {
            // Unlike UrlPlaceholderAdapter, the placeholder is used as given, with no fallback for
            // 0 or -1.
            f_2<String> requestBuilder = ImageLoader.load(view.getContext(), url).Lo();
            requestBuilder.kJ(placeholder);
            requestBuilder.kH(placeholder);
            requestBuilder.b(view);
        }
    }

    public class BitmapImageAdapter {
        @BindingAdapter(requireAll = true, value = "android:src")
        public void loadBitmap(ImageView view, Bitmap bitmap) {
            view.setImageBitmap(bitmap);
        }
    }
}
