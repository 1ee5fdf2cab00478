/*
 * Device, scene, gateway and house-structure requests go through this thin wrapper around
 * DeviceApi. Each method passes its callback and arguments, in the same order, to the delegate
 * method of the same name. That delegate is the inherited api field set by the constructor. No
 * argument is checked, converted or defaulted, so a null boxed Integer reaches the delegate as
 * null. Most results come wrapped in BaseDataBean. getBrands and getModels instead use a bare List
 * and Map.
 */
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

public class HomeApi extends BaseApi<DeviceApi> {

    /**
     * Gives the DeviceApi to BaseApi. Every request method reads it back as api, so this one
     * instance serves all of them.
     */
    public HomeApi(DeviceApi api) {
        super(api);
    }

    /**
     * showLoading is passed through unchanged; it chooses whether the loading indicator is shown.
     */
    public void getFamilyList(Callback<BaseDataBean<List<HomeFamilyListBean>>> callback, boolean showLoading) {
        api.getFamilyList(callback, showLoading);
    }

    /**
     * The statistics and showLoading flags are forwarded as given. HouseApi has a
     * getHouseStructure that takes only a house id and sends it to a different delegate.
     */
    public void getHouseStructure(Callback<BaseDataBean<HomeHouseListBean>> callback, String houseId, boolean statistics, boolean showLoading) {
        api.getHouseStructure(callback, houseId, statistics, showLoading);
    }

    /**
     * areaType is an int and cannot be null, while homeDisplay is an Integer that may be passed as
     * null.
     */
    public void getHomeScenes(Callback<BaseDataBean<List<HomeSceneBean>>> callback, String houseId, String floorId, String roomId, int areaType, Integer homeDisplay) {
        api.getHomeScenes(callback, houseId, floorId, roomId, areaType, homeDisplay);
    }

    public void getOccupantApplication(Callback<BaseDataBean<OccupantApplyBean>> callback, String applyId) {
        api.getOccupantApplication(callback, applyId);
    }

    public void getSceneDetail(Callback<BaseDataBean<SceneDetailBean>> callback, String houseId, String sceneId) {
        api.getSceneDetail(callback, houseId, sceneId);
    }

    /**
     * sync, pageSize and pageNumber are all Integer and may be null. Page size comes before page
     * number, and because the three share one type, swapping them still compiles.
     */
    public void getScenePageByType(Callback<BaseDataBean<SceneSceneBean>> callback, String houseId, String floorId, String roomId, String sceneType, Integer sync, Integer pageSize, Integer pageNumber) {
        api.getScenePageByType(callback, houseId, floorId, roomId, sceneType, sync, pageSize, pageNumber);
    }

    /**
     * Has the same parameters as HouseApi.getDeviceIcons but goes to DeviceApi instead of the
     * house delegate.
     */
    public void getDeviceIcons(Callback<BaseDataBean<DeviceIconBean>> callback, String type, Integer pageSize, Integer pageNumber) {
        api.getDeviceIcons(callback, type, pageSize, pageNumber);
    }

    /**
     * Only the house id is a separate argument. All other settings travel in the AllOnOffJson
     * body.
     */
    public void setAllOnOff(Callback<BaseDataBean<String>> callback, String houseId, AllOnOffJson json) {
        api.setAllOnOff(callback, houseId, json);
    }

    /**
     * The three ids are forwarded in house, device, config order. All are String, so a mix-up at
     * the call site compiles without warning.
     */
    public void updateDeviceConfig(Callback<BaseDataBean<String>> callback, String houseId, String deviceId, String configId, DeviceConfigJson json) {
        api.updateDeviceConfig(callback, houseId, deviceId, configId, json);
    }

    public void setDeviceProperty(Callback<BaseDataBean<String>> callback, String houseId, String deviceId, SetDeviceTypeJson json) {
        api.setDeviceProperty(callback, houseId, deviceId, json);
    }

    public void syncDeviceStates(Callback<BaseDataBean<String>> callback, String houseId) {
        api.syncDeviceStates(callback, houseId);
    }

    /**
     * Takes one deviceId with a BindDeviceJson body. unbindDevices takes a list of target ids
     * instead, and getBindDevices pages BindDeviceBean results.
     */
    public void bindDevice(Callback<BaseDataBean<String>> callback, String houseId, String deviceId, BindDeviceJson json) {
        api.bindDevice(callback, houseId, deviceId, json);
    }

    /**
     * createDeviceDelay, updateDeviceDelay, disableDeviceDelay and getDeviceDelay all report a
     * DeviceDelayBean. Only update and disable need a delayId, and only create and update take a
     * DeviceDelayJson body.
     */
    public void createDeviceDelay(Callback<BaseDataBean<DeviceDelayBean>> callback, String houseId, String deviceId, DeviceDelayJson json) {
        api.createDeviceDelay(callback, houseId, deviceId, json);
    }

    /**
     * The gateway code is forwarded as a raw String, and the reply is an AddGatewayBean.
     */
    public void addGateway(Callback<BaseDataBean<AddGatewayBean>> callback, String houseId, String gatewayCode) {
        api.addGateway(callback, houseId, gatewayCode);
    }

    public void addMusic(Callback<BaseDataBean<String>> callback, String houseId, AddMusicJson json) {
        api.addMusic(callback, houseId, json);
    }

    /**
     * Reports an AddFamilyBean. getOccupantApplication also takes an applyId, but it takes no
     * houseId.
     */
    public void applyToJoinHouse(Callback<BaseDataBean<AddFamilyBean>> callback, String houseId, String applyId) {
        api.applyToJoinHouse(callback, houseId, applyId);
    }

    /**
     * The list reference is handed on as it is. An empty or null list is still forwarded, because
     * nothing here checks it.
     */
    public void batchUpdateDevices(Callback<BaseDataBean<String>> callback, String houseId, List<BatchDeviceInfoJson> list) {
        api.batchUpdateDevices(callback, houseId, list);
    }

    public void updateDeviceDelay(Callback<BaseDataBean<DeviceDelayBean>> callback, String houseId, String deviceId, String delayId, DeviceDelayJson json) {
        api.updateDeviceDelay(callback, houseId, deviceId, delayId, json);
    }

    /**
     * The reply is typed with DeviceInformationJson, the same class as the request body, not a
     * separate bean.
     */
    public void updateDeviceInfo(Callback<BaseDataBean<DeviceInformationJson>> callback, String houseId, String deviceId, DeviceInformationJson json) {
        api.updateDeviceInfo(callback, houseId, deviceId, json);
    }

    public void switchHouse(Callback<BaseDataBean<String>> callback, String houseId) {
        api.switchHouse(callback, houseId);
    }

    /**
     * Besides deviceId, this takes a List<String> of target ids and forwards the same reference.
     * An empty or null list is not rejected here.
     */
    public void unbindDevices(Callback<BaseDataBean<String>> callback, String houseId, String deviceId, List<String> targetDeviceIds) {
        api.unbindDevices(callback, houseId, deviceId, targetDeviceIds);
    }

    public void disableDeviceDelay(Callback<BaseDataBean<DeviceDelayBean>> callback, String houseId, String deviceId, String delayId) {
        api.disableDeviceDelay(callback, houseId, deviceId, delayId);
    }

    /**
     * Needs both deviceId and sceneId and reports a DeviceSceneBean, the element type that
     * getDeviceScenes lists. executeScene takes no deviceId and reports an ExecuteSceneBean.
     */
    public void executeDeviceScene(Callback<BaseDataBean<DeviceSceneBean>> callback, String houseId, String deviceId, String sceneId) {
        api.executeDeviceScene(callback, houseId, deviceId, sceneId);
    }

    public void executeDeviceService(Callback<BaseDataBean<String>> callback, String houseId, String deviceId, ExecuteDeviceServiceJson json) {
        api.executeDeviceService(callback, houseId, deviceId, json);
    }

    public void executeScene(Callback<BaseDataBean<ExecuteSceneBean>> callback, String houseId, String sceneId) {
        api.executeScene(callback, houseId, sceneId);
    }

    /**
     * The paging pair is page size then page number, both nullable Integer, the same order as
     * getDeviceLogs.
     */
    public void getBindDevices(Callback<BaseDataBean<BindDeviceBean>> callback, String houseId, String deviceId, Integer pageSize, Integer pageNumber) {
        api.getBindDevices(callback, houseId, deviceId, pageSize, pageNumber);
    }

    /**
     * The callback is typed with a bare List<BrandBean> and no BaseDataBean wrapper, so success
     * handlers get the list directly.
     */
    public void getBrands(Callback<List<BrandBean>> callback, String type) {
        api.getBrands(callback, type);
    }

    /**
     * This result is also unwrapped: a Map from String keys to lists of ModelBean. type and model
     * are forwarded as given, null included.
     */
    public void getModels(Callback<Map<String, List<ModelBean>>> callback, String type, String model) {
        api.getModels(callback, type, model);
    }

    public void getDeviceConfigs(Callback<BaseDataBean<List<DeviceConfigBean>>> callback, String houseId, String deviceId) {
        api.getDeviceConfigs(callback, houseId, deviceId);
    }

    public void getDeviceDelay(Callback<BaseDataBean<DeviceDelayBean>> callback, String houseId, String deviceId) {
        api.getDeviceDelay(callback, houseId, deviceId);
    }

    public void getDeviceDetail(Callback<BaseDataBean<DeviceDetailBean>> callback, String houseId, String deviceId) {
        api.getDeviceDetail(callback, houseId, deviceId);
    }

    /**
     * showLoading is forwarded as-is after the house and device ids.
     */
    public void getDeviceKeys(Callback<BaseDataBean<List<DeviceKeyBean>>> callback, String houseId, String deviceId, boolean showLoading) {
        api.getDeviceKeys(callback, houseId, deviceId, showLoading);
    }

    public void getDeviceLogs(Callback<BaseDataBean<DeviceLogBean>> callback, String houseId, String deviceId, Integer pageSize, Integer pageNumber) {
        api.getDeviceLogs(callback, houseId, deviceId, pageSize, pageNumber);
    }

    /**
     * code is forwarded after the two ids, and the reply is a BaseDataBean<String>.
     * setDeviceProperty takes a SetDeviceTypeJson body instead of a code.
     */
    public void getDeviceProperty(Callback<BaseDataBean<String>> callback, String houseId, String deviceId, String code) {
        api.getDeviceProperty(callback, houseId, deviceId, code);
    }

    public void getDeviceScenes(Callback<BaseDataBean<List<DeviceSceneBean>>> callback, String houseId, String deviceId) {
        api.getDeviceScenes(callback, houseId, deviceId);
    }

    /**
     * HouseApi.getBanners has the same shape and result type, with its String named positionType.
     */
    public void getHomeBanners(Callback<BaseDataBean<List<HomeBannerBean>>> callback, String type) {
        api.getHomeBanners(callback, type);
    }

    /**
     * Twelve arguments are forwarded in this exact order; pageSize and pageNumber are ints and
     * cannot be null, while nodeType, disabled and showType may be null.
     */
    public void getHomeDevices(Callback<BaseDataBean<HomeDeviceBean>> callback, String houseId, String floorId, String roomId, String gatewayCode,
                               String parentCode, String name, Integer nodeType, Integer disabled, Integer showType, int pageSize, int pageNumber) {
        api.getHomeDevices(callback, houseId, floorId, roomId, gatewayCode, parentCode, name, nodeType, disabled, showType, pageSize, pageNumber);
    }
}
