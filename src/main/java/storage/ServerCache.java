package storage;

import android.content.Context;

import com.dzboot.ovpn.data.models.Server;
import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

/** The last downloaded server list, kept as JSON in the app's cache directory. */
public final class ServerCache {
    public static final String FILE = "servers.json";

    public static void save(Context context, List<Server> servers) throws IOException {
        Files.write(new File(context.getCacheDir(), FILE).toPath(), new Gson().toJson(servers).getBytes(StandardCharsets.UTF_8));
    }
}
