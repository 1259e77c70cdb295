package android.databinding;

import com.dalvivia.ImageBindingComponent;

/**
 * The adapters the binding classes load images through; ImageBindingComponent supplies them and
 * DataBindingUtil hands its default instance to every binding.
 */
public interface DataBindingComponent {
    ImageBindingComponent.ImageUrlAdapter ab();

    ImageBindingComponent.CircleImageUrlAdapter Y();

    ImageBindingComponent.UrlPlaceholderAdapter Z();

    ImageBindingComponent.ResourceErrorAdapter aa();

    ImageBindingComponent.CircleImagePlaceholderAdapter ac();

    ImageBindingComponent.BitmapImageAdapter X();
}
