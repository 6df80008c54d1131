// Stand-in for Glide's MultiModelLoaderFactory: the registry a factory builds its loader for.
package loader;

public final class LoaderRegistry {
}
