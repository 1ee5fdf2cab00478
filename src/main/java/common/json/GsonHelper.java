package common.json;

import com.google.gson.Gson;

/**
 * One shared Gson for the network layer (HttpClient's converter factory).
 */
public class GsonHelper {
    /**
     * One Gson for every caller; Gson instances can be shared between threads.
     */
    public static final Gson gson = new Gson();

    public static Gson getGson() {
        return gson;
    }
}
