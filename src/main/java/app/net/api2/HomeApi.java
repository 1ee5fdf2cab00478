package app.net.api2;

import com.priralia.onlink.bean.AddFamilyBean;
import com.priralia.onlink.bean.AddGatewayBean;
import com.priralia.onlink.bean.BaseDataBean;
import com.priralia.onlink.bean.BindDeviceBean;
import com.priralia.onlink.bean.BrandBean;
import com.priralia.onlink.bean.DeviceConfigBean;
import com.priralia.onlink.bean.DeviceDelayBean;
import com.priralia.onlink.bean.DeviceDetailBean;
import com.priralia.onlink.bean.DeviceIconBean;
import com.priralia.onlink.bean.DeviceKeyBean;
import com.priralia.onlink.bean.DeviceLogBean;
import com.priralia.onlink.bean.DeviceSceneBean;
import com.priralia.onlink.bean.ExecuteSceneBean;
import com.priralia.onlink.bean.HomeBannerBean;
import com.priralia.onlink.bean.HomeDeviceBean;
import com.priralia.onlink.bean.HomeFamilyListBean;
import com.priralia.onlink.bean.HomeHouseListBean;
import com.priralia.onlink.bean.HomeSceneBean;
import com.priralia.onlink.bean.ModelBean;
import com.priralia.onlink.bean.OccupantApplyBean;
import com.priralia.onlink.bean.SceneDetailBean;
import com.priralia.onlink.bean.SceneSceneBean;
import com.priralia.onlink.bean.json.AddMusicJson;
import com.priralia.onlink.bean.json.AllOnOffJson;
import com.priralia.onlink.bean.json.BatchDeviceInfoJson;
import com.priralia.onlink.bean.json.BindDeviceJson;
import com.priralia.onlink.bean.json.DeviceConfigJson;
import com.priralia.onlink.bean.json.DeviceDelayJson;
import com.priralia.onlink.bean.json.DeviceInformationJson;
import com.priralia.onlink.bean.json.ExecuteDeviceServiceJson;
import com.priralia.onlink.bean.json.SetDeviceTypeJson;

import app.base.http.Callback;
import app.net.api.DeviceApi;
import app.net.api2.base.BaseApi;

import java.util.List;
import java.util.Map;

/**
 * Thin pass-through layer: every method hands the callback and its arguments, in the same order,
 * to the wrapped DeviceApi, and results arrive only through the callback.
 */
public class HomeApi extends BaseApi<DeviceApi> {

    /**
     * The given DeviceApi is passed up to BaseApi, which keeps it as the api field every method
     * here uses.
     */
    public HomeApi(DeviceApi api) {
        super(api);
    }

    /**
     * The isShared flag is passed through unchanged; its meaning is set by the delegate.
     */
    public void getFamilyList(Callback<BaseDataBean<List<HomeFamilyListBean>>> callback, boolean isShared) {
        api.getFamilyList(callback, isShared);
    }

    public void getHouseList(Callback<BaseDataBean<HomeHouseListBean>> callback, String houseId, boolean isCurrent, boolean isOwner) {
        api.getHouseList(callback, houseId, isCurrent, isOwner);
    }

    /**
     * pageNum is an int and cannot be null, while pageSize is an Integer that may be passed as
     * null.
     */
    public void getSceneList(Callback<BaseDataBean<List<HomeSceneBean>>> callback, String name, String owner, String ownerId, int pageNum, Integer pageSize) {
        api.getHomeScenes(callback, name, owner, ownerId, pageNum, pageSize);
    }

    public void getOccupantApplication(Callback<BaseDataBean<OccupantApplyBean>> callback, String applyId) {
        api.getOccupantApplication(callback, applyId);
    }

    public void getSceneDetail(Callback<BaseDataBean<SceneDetailBean>> callback, String houseId, String sceneId) {
        api.getSceneDetail(callback, houseId, sceneId);
    }

    /**
     * Runs api.saveScene, not a getter; the delegate decides which request is sent, whatever this
     * method is called.
     */
    public void getSceneItems(Callback<BaseDataBean<SceneSceneBean>> callback, String houseId, String nameKey, String onlineKey, String modeKey, Integer flag, Integer page, Integer size) {
        api.saveScene(callback, houseId, nameKey, onlineKey, modeKey, flag, page, size);
    }

    public void getDeviceIcon(Callback<BaseDataBean<DeviceIconBean>> callback, String houseId, Integer page, Integer size) {
        api.getDeviceIcons(callback, houseId, page, size);
    }

    public void setAllOnOff(Callback<BaseDataBean<String>> callback, String houseId, AllOnOffJson json) {
        api.setAllOnOff(callback, houseId, json);
    }

    public void saveDeviceConfig(Callback<BaseDataBean<String>> callback, String houseId, String configId, String deviceId, DeviceConfigJson json) {
        api.updateDeviceConfig(callback, houseId, configId, deviceId, json);
    }

    public void setDeviceProperty(Callback<BaseDataBean<String>> callback, String houseId, String deviceId, SetDeviceTypeJson json) {
        api.setDeviceProperty(callback, houseId, deviceId, json);
    }

    public void syncDeviceStates(Callback<BaseDataBean<String>> callback, String houseId) {
        api.syncDeviceStates(callback, houseId);
    }

    /**
     * The page argument is a String here, while other paged calls take Integer.
     */
    public void bindDevice(Callback<BaseDataBean<String>> callback, String houseId, String page, BindDeviceJson json) {
        api.bindDevice(callback, houseId, page, json);
    }

    public void createDeviceDelay(Callback<BaseDataBean<DeviceDelayBean>> callback, String houseId, String deviceId, DeviceDelayJson json) {
        api.createDeviceDelay(callback, houseId, deviceId, json);
    }

    public void addGateway(Callback<BaseDataBean<AddGatewayBean>> callback, String houseId, String uuid) {
        api.addGateway(callback, houseId, uuid);
    }

    public void addMusic(Callback<BaseDataBean<String>> callback, String houseId, AddMusicJson json) {
        api.addMusic(callback, houseId, json);
    }

    public void applyToJoinHouse(Callback<BaseDataBean<AddFamilyBean>> callback, String houseId, String applyId) {
        api.applyToJoinHouse(callback, houseId, applyId);
    }

    public void batchUpdateDevices(Callback<BaseDataBean<String>> callback, String houseId, List<BatchDeviceInfoJson> list) {
        api.batchUpdateDevices(callback, houseId, list);
    }

    public void updateDeviceDelay(Callback<BaseDataBean<DeviceDelayBean>> callback, String houseId, String deviceId, String delayId, DeviceDelayJson json) {
        api.updateDeviceDelay(callback, houseId, deviceId, delayId, json);
    }

    public void updateDeviceInfo(Callback<BaseDataBean<DeviceInformationJson>> callback, String houseId, String page, DeviceInformationJson json) {
        api.updateDeviceInformation(callback, houseId, page, json);
    }

    public void switchHouse(Callback<BaseDataBean<String>> callback, String houseId) {
        api.switchHouse(callback, houseId);
    }

    public void unbindDevices(Callback<BaseDataBean<String>> callback, String houseId, String deviceId, List<String> targetDeviceIds) {
        api.unbindDevices(callback, houseId, deviceId, targetDeviceIds);
    }

    public void disableDeviceDelay(Callback<BaseDataBean<DeviceDelayBean>> callback, String houseId, String deviceId, String delayId) {
        api.disableDeviceDelay(callback, houseId, deviceId, delayId);
    }

    public void executeDeviceScene(Callback<BaseDataBean<DeviceSceneBean>> callback, String houseId, String deviceId, String sceneId) {
        api.executeDeviceScene(callback, houseId, deviceId, sceneId);
    }

    public void executeDeviceService(Callback<BaseDataBean<String>> callback, String houseId, String key, ExecuteDeviceServiceJson json) {
        api.executeDeviceService(callback, houseId, key, json);
    }

    public void executeScene(Callback<BaseDataBean<ExecuteSceneBean>> callback, String houseId, String code) {
        api.executeScene(callback, houseId, code);
    }

    public void getBindDevices(Callback<BaseDataBean<BindDeviceBean>> callback, String houseId, String ownerId, Integer status, Integer page) {
        api.getBindDevices(callback, houseId, ownerId, status, page);
    }

    /**
     * Unlike most calls, the result is a bare list with no BaseDataBean wrapper.
     */
    public void getBrands(Callback<List<BrandBean>> callback, String category) {
        api.getBrands(callback, category);
    }

    /**
     * The result is a map of lists, also with no BaseDataBean wrapper.
     */
    public void getModels(Callback<Map<String, List<ModelBean>>> callback, String brand, String category) {
        api.getDeviceModels(callback, brand, category);
    }

    public void getDeviceConfigs(Callback<BaseDataBean<List<DeviceConfigBean>>> callback, String houseId, String configId) {
        api.getDeviceConfigs(callback, houseId, configId);
    }

    public void getDeviceDelay(Callback<BaseDataBean<DeviceDelayBean>> callback, String houseId, String deviceId) {
        api.getDeviceDelay(callback, houseId, deviceId);
    }

    public void getDeviceDetail(Callback<BaseDataBean<DeviceDetailBean>> callback, String houseId, String key) {
        api.getDeviceDetail(callback, houseId, key);
    }

    /**
     * The isBind flag is forwarded as-is after the house id and key.
     */
    public void getDeviceKeys(Callback<BaseDataBean<List<DeviceKeyBean>>> callback, String houseId, String key1, boolean isBind) {
        api.getDeviceKeys(callback, houseId, key1, isBind);
    }

    public void getDeviceLogs(Callback<BaseDataBean<DeviceLogBean>> callback, String houseId, String key1, Integer type, Integer size) {
        api.getDeviceLogs(callback, houseId, key1, type, size);
    }

    public void getDeviceProperty(Callback<BaseDataBean<String>> callback, String houseId, String deviceId, String code) {
        api.getDeviceProperty(callback, houseId, deviceId, code);
    }

    public void getDeviceScenes(Callback<BaseDataBean<List<DeviceSceneBean>>> callback, String houseId, String deviceId) {
        api.getDeviceScenes(callback, houseId, deviceId);
    }

    public void getHomeBanners(Callback<BaseDataBean<List<HomeBannerBean>>> callback, String houseId) {
        api.getHomeBanners(callback, houseId);
    }

    /**
     * Twelve arguments are forwarded in this exact order; room and section are ints and cannot be
     * null, while page, size and flag may be null.
     */
    public void getHomeDevices(Callback<BaseDataBean<HomeDeviceBean>> callback, String houseId, String lat, String lng, String code,
                               String keyword, String category, Integer page, Integer size, Integer flag, int room, int section) {
        api.getHomeDevices(callback, houseId, lat, lng, code, keyword, category, page, size, flag, room, section);
    }
}
