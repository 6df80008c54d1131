// Stand-in for Glide's ModelLoaderFactory (Glide's model cache internals are private): builds a
// loader for the registry.
package loader;

public interface UrlLoaderFactory {
    UrlLoader build(LoaderRegistry registry);
}
