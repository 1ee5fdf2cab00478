/*
 * Device, scene, house and room operations each turn their arguments into one endpoint call and
 * hand it, with the caller's callback, to either requestWithLoading or requestSilently from
 * BasePresenter. Every call uses the default getApi() client except getModels and getBrands, which
 * go to the client built for ApiUrls.IR_URL. Those two callbacks receive a bare map or list, while
 * the rest receive a BaseDataBean wrapper. Three reads take a showLoading flag that only picks
 * between the two request paths. Nothing is kept between calls.
 */
package app.api;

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
import app.base.vm.ResultViewModel;
import app.net.ApiUrls;
import app.net.api.BasePresenter;
import app.net.api.DeviceApi;

import java.util.List;
import java.util.Map;

public class DeviceApiImpl extends BasePresenter implements DeviceApi {

    /**
     * The view model goes straight to BasePresenter; this class adds no fields of its own.
     */
    public DeviceApiImpl(ResultViewModel viewModel) {
        super(viewModel);
    }

    /**
     * The update maps onto the addDeviceConfigsInfo endpoint; houseId, deviceId and configId pick
     * the entry and model is passed along as given.
     */
    @Override
    public void updateDeviceConfig(Callback<BaseDataBean<String>> callback,
                                   String houseId, String deviceId, String configId, DeviceConfigJson model) {
        requestWithLoading(getApi().addDeviceConfigsInfo(houseId, deviceId, configId, model), callback);
    }

    /**
     * This call uses the ApiUrls.IR_URL client, so the callback gets a map of model lists keyed by
     * string instead of a BaseDataBean; type and model are forwarded in that order.
     */
    @Override
    public void getModels(Callback<Map<String, List<ModelBean>>> callback, String type, String model) {
        requestWithLoading(getApiFor(ApiUrls.IR_URL).getModel(type, model), callback);
    }

    /**
     * showLoading chooses between the loading-indicator path and the silent path; the request is
     * the same either way.
     */
    @Override
    public void getFamilyList(Callback<BaseDataBean<List<HomeFamilyListBean>>> callback, boolean showLoading) {
        // Example: getFamilyList(cb, false) issues the identical getHomeFamilyList() call, but
        // through requestSilently.
        if (showLoading) {
            requestWithLoading(getApi().getHomeFamilyList(), callback);
        } else {
            requestSilently(getApi().getHomeFamilyList(), callback);
        }
    }

    /**
     * This reads one device's delay setting; createDeviceDelay, updateDeviceDelay and
     * disableDeviceDelay address the same houseId and deviceId pair and return the same
     * DeviceDelayBean.
     */
    @Override
    public void getDeviceDelay(Callback<BaseDataBean<DeviceDelayBean>> callback, String houseId, String deviceId) {
        requestWithLoading(getApi().getDeviceDelay(houseId, deviceId), callback);
    }

    /**
     * This uses the same showLoading switch as getFamilyList; the statistics flag reaches
     * getHouseStructure unchanged on both paths.
     */
    @Override
    public void getHouseStructure(Callback<BaseDataBean<HomeHouseListBean>> callback, String houseId, boolean statistics, boolean showLoading) {
        if (showLoading) {
            requestWithLoading(getApi().getHouseStructure(houseId, statistics), callback);
        } else {
            requestSilently(getApi().getHouseStructure(houseId, statistics), callback);
        }
    }

    /**
     * No check is made here on gatewayCode; it is forwarded with houseId exactly as received.
     */
    @Override
    public void addGateway(Callback<BaseDataBean<AddGatewayBean>> callback, String houseId, String gatewayCode) {
        requestWithLoading(getApi().addGateway(houseId, gatewayCode), callback);
    }

    /**
     * Creation maps onto the addDeviceDelay endpoint and takes the delay settings from model.
     */
    @Override
    public void createDeviceDelay(Callback<BaseDataBean<DeviceDelayBean>> callback, String houseId, String deviceId, DeviceDelayJson model) {
        requestWithLoading(getApi().addDeviceDelay(houseId, deviceId, model), callback);
    }

    /**
     * The plural method maps onto the single unbindDevice endpoint, which receives the whole
     * targetDeviceIds list in one request rather than one call per id.
     */
    @Override
    public void unbindDevices(Callback<BaseDataBean<String>> callback, String houseId, String deviceId, List<String> targetDeviceIds) {
        requestWithLoading(getApi().unbindDevice(houseId, deviceId, targetDeviceIds), callback);
    }

    /**
     * Sent silently, unlike most calls here.
     */
    @Override
    public void switchHouse(Callback<BaseDataBean<String>> callback, String houseId) {
        // Only houseId is sent to changeHome, and no showLoading choice is offered.
        requestSilently(getApi().changeHome( houseId), callback);
    }

    /**
     * This uses the same showLoading switch as getFamilyList, applied to getDeviceKey for one
     * device.
     */
    @Override
    public void getDeviceKeys(Callback<BaseDataBean<List<DeviceKeyBean>>> callback, String houseId, String deviceId, boolean showLoading) {
        if (showLoading) {
            requestWithLoading(getApi().getDeviceKey(houseId, deviceId), callback);
        } else {
            requestSilently(getApi().getDeviceKey(houseId, deviceId), callback);
        }
    }

    @Override
    public void getDeviceConfigs(Callback<BaseDataBean<List<DeviceConfigBean>>> callback, String houseId, String deviceId) {
        requestWithLoading(getApi().deviceConfigsInfo(houseId, deviceId), callback);
    }

    /**
     * The paging values are boxed Integers passed through as given, so a null pageSize or
     * pageNumber reaches getDeviceIcons unchanged.
     */
    @Override
    public void getDeviceIcons(Callback<BaseDataBean<DeviceIconBean>> callback, String type, Integer pageSize, Integer pageNumber) {
        requestWithLoading(getApi().getDeviceIcons(type, pageSize, pageNumber), callback);
    }

    /**
     * The application is looked up by applyId alone through the applyQrcode endpoint;
     * applyToJoinHouse pairs the same kind of id with a houseId.
     */
    @Override
    public void getOccupantApplication(Callback<BaseDataBean<OccupantApplyBean>> callback, String applyId) {
        requestWithLoading(getApi().applyQrcode(applyId), callback);
    }

    /**
     * Sent silently, like switchHouse.
     */
    @Override
    public void syncDeviceStates(Callback<BaseDataBean<String>> callback, String houseId) {
        // Only houseId is sent to syncDeviceInfo; no device id is given.
        requestSilently(getApi().syncDeviceInfo( houseId), callback);
    }

    @Override
    public void getDeviceProperty(Callback<BaseDataBean<String>> callback, String houseId, String deviceId, String code) {
        requestWithLoading(getApi().getDeviceProperty(houseId, deviceId, code), callback);
    }

    /**
     * Disabling is keyed by deviceDelayId in addition to houseId and deviceId.
     */
    @Override
    public void disableDeviceDelay(Callback<BaseDataBean<DeviceDelayBean>> callback, String houseId, String deviceId, String deviceDelayId) {
        requestWithLoading(getApi().deviceDelayDisable(houseId, deviceId, deviceDelayId), callback);
    }

    @Override
    public void applyToJoinHouse(Callback<BaseDataBean<AddFamilyBean>> callback, String houseId, String applyId) {
        requestWithLoading(getApi().applyToJoinHouse(houseId, applyId), callback);
    }

    /**
     * This runs a house-level scene via executeSceneInfo; executeDeviceScene is the variant that
     * also takes a deviceId.
     */
    @Override
    public void executeScene(Callback<BaseDataBean<ExecuteSceneBean>> callback, String houseId, String sceneId) {
        requestWithLoading(getApi().executeSceneInfo(houseId, sceneId), callback);
    }

    @Override
    public void getSceneDetail(Callback<BaseDataBean<SceneDetailBean>> callback, String houseId, String sceneId) {
        requestWithLoading(getApi().getSceneDetail(houseId, sceneId), callback);
    }

    /**
     * The paging values are boxed Integers forwarded as given, like getDeviceIcons and
     * getBindDevices.
     */
    @Override
    public void getDeviceLogs(Callback<BaseDataBean<DeviceLogBean>> callback, String houseId, String deviceId, Integer pageSize, Integer pageNumber) {
        requestWithLoading(getApi().getDeviceLogs(houseId, deviceId, pageSize, pageNumber), callback);
    }

    @Override
    public void getHomeBanners(Callback<BaseDataBean<List<HomeBannerBean>>> callback, String type) {
        // The first two query values are fixed, so callers pass only the banner type.
        requestWithLoading(getApi().getHomeBanner("Onlink", "Android", type), callback);
    }

    /**
     * The callback is typed with DeviceInformationJson, the same type that is sent as model.
     */
    @Override
    public void updateDeviceInfo(Callback<BaseDataBean<DeviceInformationJson>> callback, String houseId, String deviceId, DeviceInformationJson model) {
        requestWithLoading(getApi().updateDeviceInfo(houseId, deviceId, model), callback);
    }

    /**
     * All seven filter and paging arguments pass straight to getScenePageByType in their declared
     * order; sync is an Integer, not a boolean.
     */
    @Override
    public void getScenePageByType(Callback<BaseDataBean<SceneSceneBean>> callback, String houseId, String floorId, String roomId, String sceneType,
                          Integer sync, Integer pageSize, Integer pageNumber) {
        requestWithLoading(getApi().getScenePageByType(houseId, floorId, roomId, sceneType, sync, pageSize, pageNumber), callback);
    }

    /**
     * This always goes through requestSilently, with no showLoading option.
     */
    @Override
    public void addMusic(Callback<BaseDataBean<String>> callback, String houseId, AddMusicJson model) {
        requestSilently(getApi().addMusic(houseId, model), callback);
    }

    /**
     * areaType and homeDisplay are boxed Integers passed on unchanged, including null.
     */
    @Override
    public void getHomeScenes(Callback<BaseDataBean<List<HomeSceneBean>>> callback, String houseId, String floorId, String roomId,
                              Integer areaType, Integer homeDisplay) {
        // Sent silently.
        requestSilently(getApi().getScenesList(houseId, floorId, roomId, areaType, homeDisplay), callback);
    }

    @Override
    public void updateDeviceDelay(Callback<BaseDataBean<DeviceDelayBean>> callback, String houseId, String deviceId, String deviceDelayId, DeviceDelayJson model) {
        requestWithLoading(getApi().updateDeviceDelay(houseId, deviceId, deviceDelayId, model), callback);
    }

    /**
     * The whole models list is sent to updateDeviceItems in one request for the house.
     */
    @Override
    public void batchUpdateDevices(Callback<BaseDataBean<String>> callback, String houseId, List<BatchDeviceInfoJson> models) {
        requestWithLoading(getApi().updateDeviceItems(houseId, models), callback);
    }

    @Override
    public void getDeviceDetail(Callback<BaseDataBean<DeviceDetailBean>> callback, String houseId, String deviceId) {
        requestWithLoading(getApi().getDeviceDetail(houseId, deviceId), callback);
    }

    /**
     * Unlike the other paging calls, pageSize and pageNumber are primitive ints here, so they can
     * never be null. The nine filters before them are forwarded to getDevicePage in order.
     */
    @Override
    public void getHomeDevices(Callback<BaseDataBean<HomeDeviceBean>> callback, String houseId, String floorId, String roomId,
                               String gatewayCode, String parentCode, String name, Integer nodeType, Integer disabled,
                               Integer showType, int pageSize, int pageNumber) {
        requestWithLoading(getApi().getDevicePage(houseId, floorId, roomId, gatewayCode, parentCode, name, nodeType, disabled, showType, pageSize, pageNumber), callback);
    }

    /**
     * Like getModels, this uses the ApiUrls.IR_URL client, and its callback receives a bare
     * List<BrandBean>.
     */
    @Override
    public void getBrands(Callback<List<BrandBean>> callback, String type) {
        requestWithLoading(getApiFor(ApiUrls.IR_URL).getBrand(type), callback);
    }

    @Override
    public void bindDevice(Callback<BaseDataBean<String>> callback, String houseId, String deviceId, BindDeviceJson model) {
        requestWithLoading(getApi().bindDevice(houseId, deviceId, model), callback);
    }

    /**
     * This maps onto controlDeviceInfo and addresses the house through houseId only, with no
     * deviceId.
     */
    @Override
    public void setAllOnOff(Callback<BaseDataBean<String>> callback, String houseId, AllOnOffJson model) {
        requestWithLoading(getApi().controlDeviceInfo(houseId, model), callback);
    }

    /**
     * Writes go through requestSilently, while getDeviceProperty reads through requestWithLoading.
     */
    @Override
    public void setDeviceProperty(Callback<BaseDataBean<String>> callback, String houseId, String deviceId,SetDeviceTypeJson model) {
        requestSilently(getApi().setDeviceProperty(houseId, deviceId,model), callback);
    }

    @Override
    public void getBindDevices(Callback<BaseDataBean<BindDeviceBean>> callback, String houseId, String deviceId, Integer pageSize, Integer pageNumber) {
        requestWithLoading(getApi().getBindDevicePage(houseId, deviceId, pageSize, pageNumber), callback);
    }

    /**
     * This controls one device through controlSingleDevice, in contrast to setAllOnOff, which
     * addresses the whole house.
     */
    @Override
    public void executeDeviceService(Callback<BaseDataBean<String>> callback, String houseId, String deviceId,ExecuteDeviceServiceJson model) {
        requestWithLoading(getApi().controlSingleDevice(houseId, deviceId,model), callback);
    }

    @Override
    public void executeDeviceScene(Callback<BaseDataBean<DeviceSceneBean>> callback, String houseId, String deviceId, String sceneId) {
        requestWithLoading(getApi().executeDeviceScene(houseId, deviceId, sceneId), callback);
    }

    @Override
    public void getDeviceScenes(Callback<BaseDataBean<List<DeviceSceneBean>>> callback, String houseId, String deviceId) {
        requestWithLoading(getApi().getDeviceScenes(houseId, deviceId), callback);
    }
}
