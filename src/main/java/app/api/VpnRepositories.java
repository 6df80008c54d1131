package app.api;

import android.content.Context;

import api.ApiClient;

/**
 * Gives the VPN code the API's calls: `provider` hands on to the one API client.
 */
public final class VpnRepositories {
    public static final VpnRepositories provider = new VpnRepositories();

    public ServerRepository get(Context context) {
        return ApiClient.service(context);
    }
}
