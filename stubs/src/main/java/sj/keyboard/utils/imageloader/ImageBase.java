/*
 * Stand-in for XhsEmoticonsKeyboard (com.github.w446108264:XhsEmoticonsKeyboard, not served): ImageBase, only its Scheme enum, which writes an image reference as a uri
 * (e.g. DRAWABLE.toUri("icon") = "drawable://icon") for a page set's icon.
 */
package sj.keyboard.utils.imageloader;

public interface ImageBase {

    enum Scheme {
        HTTP("http"), HTTPS("https"), FILE("file"), CONTENT("content"), ASSETS("assets"),
        DRAWABLE("drawable"), UNKNOWN("");

        private final String uriPrefix;

        Scheme(String scheme) {
            this.uriPrefix = scheme + "://";
        }

        public String toUri(String path) {
            return uriPrefix + path;
        }
    }
}
