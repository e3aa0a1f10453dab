package image;

import com.bumptech.glide.request.RequestOptions;

/**
 * Glide request options with the sizing call the gallery uses.
 */
public class ImageOptions extends RequestOptions {

    /**
     * Loads the image at width x height pixels.
     */
    public RequestOptions resize(int width, int height) {
        return override(width, height);
    }
}
