package app.base.util;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.priralia.onlink.MainApp;
import com.priralia.onlink.R;
import com.priralia.onlink.bean.HomeHouseListBean;
import com.priralia.onlink.bean.LoginInfoBean;
import com.tencent.mmkv.MMKV;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The app's local store in MMKV: the cached "Relation" dictionary, the signed-in user's info, the
 * search histories, a few settings and plain string values. Lists and beans are kept as JSON.
 */
public class DictManager {
    public static final String KEY_RELATION = "relationDict";
    public static final String KEY_LOGIN_INFO = "loginInfo";
    public static final String KEY_HOUSE = "house";
    public static final String KEY_TAGS = "tags";
    public static final String KEY_LANGUAGE = "language";
    public static final String KEY_SHOCK = "shock";
    public static final String KEY_HORIZONTAL = "horizontal";

    public static volatile DictManager instance;
    private final Gson gson = new Gson();

    public static DictManager getInstance() {
        if (instance == null) {
            synchronized (DictManager.class) {
                if (instance == null) {
                    instance = new DictManager();
                }
            }
        }
        return instance;
    }

    /**
     * The store is looked up on each call, so it follows MMKV.initialize of the running app.
     */
    private MMKV mmkv() {
        return MMKV.defaultMMKV();
    }

    /**
     * Caches the "Relation" dictionary values for the member screens.
     */
    public void saveList(List<?> values) {
        putList(KEY_RELATION, values);
    }

    /**
     * The cached "Relation" dictionary values; empty until saveList has run.
     */
    public <T> List<T> getList(Class<T> cls) {
        return getList(KEY_RELATION, cls);
    }

    /**
     * Day keys "0" (Sunday) to "6" (Saturday), as the repeat strings store them, to day names.
     */
    public Map<String, String> getWeekMap() {
        int[] names = {R.string.sunday, R.string.monday, R.string.tuesday, R.string.wednesday,
                R.string.thursday, R.string.friday, R.string.saturday};
        Map<String, String> map = new LinkedHashMap<>();
        for (int i = 0; i < names.length; i++) {
            map.put(String.valueOf(i), MainApp.getInstance().getString(names[i]));
        }
        return map;
    }

    /**
     * The push tags stored for this user; empty when none are stored.
     */
    public Set<String> getTags() {
        String json = mmkv().decodeString(KEY_TAGS);
        if (StringUtils.isEmpty(json)) {
            return new HashSet<>();
        }
        return gson.fromJson(json, new TypeToken<Set<String>>() {}.getType());
    }

    public void setLoginInfo(LoginInfoBean loginInfo) {
        putString(KEY_LOGIN_INFO, loginInfo == null ? null : gson.toJson(loginInfo));
    }

    /**
     * null until setLoginInfo has run for this user.
     */
    public LoginInfoBean getLoginInfo() {
        String json = mmkv().decodeString(KEY_LOGIN_INFO);
        return StringUtils.isEmpty(json) ? null : gson.fromJson(json, LoginInfoBean.class);
    }

    public void saveHouse(HomeHouseListBean house) {
        putString(KEY_HOUSE, house == null ? null : gson.toJson(house));
    }

    /**
     * Drops what belongs to the signed-in user (token, chosen house, user info, push tags) and
     * keeps the settings and histories.
     */
    public void clearUserData() {
        UserSession.getInstance().setToken("");
        remove("houseId");
        remove("houseOccupantId");
        remove(KEY_LOGIN_INFO);
        remove(KEY_HOUSE);
        remove(KEY_TAGS);
    }

    public String getString(String key) {
        return mmkv().decodeString(key);
    }

    /**
     * A null value removes the key.
     */
    public void putString(String key, String value) {
        if (value == null) {
            mmkv().removeValueForKey(key);
        } else {
            mmkv().encode(key, value);
        }
    }

    /**
     * A new, modifiable list; empty when nothing is stored under the key.
     */
    public <T> List<T> getList(String key, Class<T> cls) {
        String json = mmkv().decodeString(key);
        if (StringUtils.isEmpty(json)) {
            return new ArrayList<>();
        }
        Type type = TypeToken.getParameterized(List.class, cls).getType();
        List<T> list = gson.fromJson(json, type);
        return list == null ? new ArrayList<>() : list;
    }

    public void putList(String key, List<?> list) {
        putString(key, list == null ? null : gson.toJson(list));
    }

    public void remove(String key) {
        mmkv().removeValueForKey(key);
    }

    /**
     * Empties the whole store, session and settings included.
     */
    public void clear() {
        mmkv().clearAll();
    }

    /**
     * The language the user picked for the server's replies; null means the device language.
     */
    public String getLanguage() {
        return mmkv().decodeString(KEY_LANGUAGE);
    }

    /**
     * Whether a tap on a device vibrates the phone. Off by default.
     */
    public boolean isShockEnabled() {
        return mmkv().decodeBool(KEY_SHOCK, false);
    }

    public void setShockEnabled(boolean enabled) {
        mmkv().encode(KEY_SHOCK, enabled);
    }

    /**
     * The home page layout last chosen in HomeFg. false by default.
     */
    public boolean isHorizontal() {
        return mmkv().decodeBool(KEY_HORIZONTAL, false);
    }

    public void setHorizontal(boolean horizontal) {
        mmkv().encode(KEY_HORIZONTAL, horizontal);
    }
}
