// Stand-in for Glide's ModelLoader: turns a model into a load request.
package loader;

import options.OptionSet;

public interface UrlLoader {
    LoadRequest load(Object model, int width, int height, OptionSet options);

    boolean handles(Object model);
}
