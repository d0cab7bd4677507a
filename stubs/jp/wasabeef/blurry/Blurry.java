// Stand-in for Blurry's listener (no served Blurry release holds it): that interface only.
package jp.wasabeef.blurry;

public class Blurry {
    public static class ImageComposer {
        public interface ImageComposerListener {
            void onImageReady(android.graphics.drawable.BitmapDrawable drawable);
        }
    }
}
