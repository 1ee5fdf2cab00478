package app.net.api;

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

import java.util.List;
import java.util.Map;

/**
 * Device, scene and house-content requests, each reporting through a Callback that gets the parsed
 * response or the error.
 */
public interface DeviceApi {
    //获取添加、设备详情小图标
    void getDeviceIcons(Callback<BaseDataBean<DeviceIconBean>> callback, String iconUsage,
                        Integer page, Integer size);

    //查询家庭列表
    void getFamilyList(Callback<BaseDataBean<List<HomeFamilyListBean>>> callback, boolean isStop);

    //申请加入家庭
    void applyToJoinHouse(Callback<BaseDataBean<AddFamilyBean>> callback, String houseId,
                   String applyId);

    //查询房子列表
    void getHouseList(Callback<BaseDataBean<HomeHouseListBean>> callback, String houseId,
                      boolean isTool, boolean isStop);

    //添加网关
    void addGateway(Callback<BaseDataBean<AddGatewayBean>> callback, String messageKey,
                    String deviceId);

    //绑定设备
    void bindDevice(Callback<BaseDataBean<String>> callback, String messageKey, String deviceId,
                    BindDeviceJson bindDeviceJson);

    //房屋-设备管理-查询子设备列表
    void getBindDevices(Callback<BaseDataBean<BindDeviceBean>> callback, String gatewayId,
                        String gatewayKey, Integer page, Integer size);

    //执行设备服务
    void executeDeviceService(Callback<BaseDataBean<String>> callback, String messageKey,
                              String deviceId, ExecuteDeviceServiceJson executeDeviceServiceJson);

    //获取设备详情
    void getDeviceDetail(Callback<BaseDataBean<DeviceDetailBean>> callback, String messageKey,
                         String deviceId);

    //查询设备配置
    void getDeviceConfigs(Callback<BaseDataBean<List<DeviceConfigBean>>> callback,
                          String messageKey, String deviceId);

    //修改设备配置
    void updateDeviceConfig(Callback<BaseDataBean<String>> callback, String messageKey,
                            String configKey, String deviceId, DeviceConfigJson deviceConfigJson);

    //设置设备属性
    void setDeviceProperty(Callback<BaseDataBean<String>> callback, String houseId,
                       String deviceId, SetDeviceTypeJson setDeviceTypeJson);

    /**
     * isDeviceType chooses whether deviceId is handled as a device type instead of a single
     * device.
     */
    void getDeviceKeys(Callback<BaseDataBean<List<DeviceKeyBean>>> callback, String messageKey,
                       String deviceId, boolean isDeviceType);

    //批量修改设备
    void batchUpdateDevices(Callback<BaseDataBean<String>> callback, String messageKey,
                            List<BatchDeviceInfoJson> batchDeviceInfoJson);

    //同步设备状态
    void syncDeviceStates(Callback<BaseDataBean<String>> callback, String houseId);

    //获取品牌
    void getBrands(Callback<List<BrandBean>> callback, String brandType);

    //获取品牌型号
    void getDeviceModels(final Callback<Map<String, List<ModelBean>>> callback, final String brandId,
                         final String deviceType);

    //修改设备信息
    void updateDeviceInformation(Callback<BaseDataBean<DeviceInformationJson>> callback,
                                 String messageKey, String deviceId,
                                 DeviceInformationJson deviceInformationJson);

    //切换家庭
    void switchHouse(Callback<BaseDataBean<String>> callback, String houseId);

    //获取绑定设备
    void getHomeDevices(Callback<BaseDataBean<HomeDeviceBean>> callback, String messageKey,
                        String sceneId, String nickname, String deviceType, String brandId,
                        String deviceStatus, Integer page, Integer size, Integer offset, int order,
                        int circle);


    //设置房子设备开关
    void setAllOnOff(Callback<BaseDataBean<String>> callback, String messageKey,
                     AllOnOffJson allOnOffJson);

    //获取设备日志
    void getDeviceLogs(Callback<BaseDataBean<DeviceLogBean>> callback, String messageKey,
                       String deviceId, Integer page, Integer size);

    //获取设备联动
    void getDeviceScenes(Callback<BaseDataBean<List<DeviceSceneBean>>> callback,
                         String houseId, String deviceId);

    //执行设备场景
    void executeDeviceScene(Callback<BaseDataBean<DeviceSceneBean>> callback, String houseId,
                        String deviceId, String sceneId);

    //获取房屋延时布防规则
    void getDeviceDelay(Callback<BaseDataBean<DeviceDelayBean>> callback, String houseId,
                        String deviceId);

    //创建房屋延时布防规则
    void createDeviceDelay(Callback<BaseDataBean<DeviceDelayBean>> callback, String houseId,
                           String deviceId, DeviceDelayJson deviceDelayJson);

    //停用设备延时
    void disableDeviceDelay(Callback<BaseDataBean<DeviceDelayBean>> callback, String houseId,
                        String deviceId, String deviceDelayId);

    //更新设备延时配置
    void updateDeviceDelay(Callback<BaseDataBean<DeviceDelayBean>> callback, String houseId,
                           String deviceId, String deviceDelayId, DeviceDelayJson deviceDelayJson);

    //搜索房屋下场景列表
    void getHomeScenes(Callback<BaseDataBean<List<HomeSceneBean>>> callback, String messageKey,
                       String gatewayId, String nickname, Integer page, Integer size);

    //执行场景
    void executeScene(Callback<BaseDataBean<ExecuteSceneBean>> callback, String messageKey,
                      String message);

    //获取home广告列表
    void getHomeBanners(Callback<BaseDataBean<List<HomeBannerBean>>> callback, String messageKey);

    //删除关联设备
    void unbindDevices(Callback<BaseDataBean<String>> callback, String houseId, String deviceId,
                       List<String> targetDeviceIds);

    //获取占用人申请
    void getOccupantApplication(Callback<BaseDataBean<OccupantApplyBean>> callback,
                            String applyId);

    /**
     * Adds music to the target given by messageKey.
     */
    void addMusic(Callback<BaseDataBean<String>> callback, String messageKey,
                  AddMusicJson addMusicJson);

    //保存联动场景
    void saveScene(Callback<BaseDataBean<SceneSceneBean>> callback, String messageKey,
                   String messageId, String sceneId, String name, Integer circle, Integer mode,
                   Integer subDevice);

    //获取场景详情
    void getSceneDetail(Callback<BaseDataBean<SceneDetailBean>> callback, String messageKey,
                        String messageId);

    //获取设备属性
    void getDeviceProperty(Callback<BaseDataBean<String>> callback, String houseId,
                      String deviceId, String code);
}
