/*
 * Declares the requests for devices, houses, scenes, device delay rules, banners and occupant
 * applications, each handing its answer to the Callback passed first instead of returning a value.
 * Most answers are wrapped in BaseDataBean, but getBrands delivers a bare List and getModels a Map
 * from String keys to lists of ModelBean. Most calls are tied to a house and take houseId right
 * after the callback, and device-level calls add deviceId after it, so the arguments read from
 * house down to device. Delay rules are created, then disabled or updated, with the latter two
 * naming the rule by deviceDelayId.
 */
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
 * Paged calls take size before number, as boxed Integer except in getHomeDevices, whose pageSize
 * and pageNumber are int and so can never be passed as null, while its nodeType, disabled and
 * showType filters stay Integer. getFamilyList, getHouseStructure and getDeviceKeys take a
 * showLoading flag in last place, and getHouseStructure also takes a statistics flag before it.
 * HouseApi declares its own getHouseStructure with just the callback and houseId, and
 * getDeviceIcons has the same signature here and there.
 */
public interface DeviceApi {
    //获取添加、设备详情小图标
    void getDeviceIcons(Callback<BaseDataBean<DeviceIconBean>> callback, String type,
                        Integer pageSize, Integer pageNumber);

    //查询家庭列表
    void getFamilyList(Callback<BaseDataBean<List<HomeFamilyListBean>>> callback, boolean showLoading);

    //申请加入家庭
    void applyToJoinHouse(Callback<BaseDataBean<AddFamilyBean>> callback, String houseId,
                          String applyId);

    //查询房子结构
    void getHouseStructure(Callback<BaseDataBean<HomeHouseListBean>> callback, String houseId,
                           boolean statistics, boolean showLoading);

    //添加网关
    void addGateway(Callback<BaseDataBean<AddGatewayBean>> callback, String houseId,
                    String gatewayCode);

    //绑定设备
    void bindDevice(Callback<BaseDataBean<String>> callback, String houseId, String deviceId,
                    BindDeviceJson bindDeviceJson);

    //房屋-设备管理-查询子设备列表
    void getBindDevices(Callback<BaseDataBean<BindDeviceBean>> callback, String houseId,
                        String deviceId, Integer pageSize, Integer pageNumber);

    //执行设备服务
    void executeDeviceService(Callback<BaseDataBean<String>> callback, String houseId,
                              String deviceId, ExecuteDeviceServiceJson executeDeviceServiceJson);

    //获取设备详情
    void getDeviceDetail(Callback<BaseDataBean<DeviceDetailBean>> callback, String houseId,
                         String deviceId);

    //查询设备配置
    void getDeviceConfigs(Callback<BaseDataBean<List<DeviceConfigBean>>> callback,
                          String houseId, String deviceId);

    //修改设备配置
    void updateDeviceConfig(Callback<BaseDataBean<String>> callback, String houseId,
                            String deviceId, String configId, DeviceConfigJson deviceConfigJson);

    //设置设备属性
    void setDeviceProperty(Callback<BaseDataBean<String>> callback, String houseId,
                           String deviceId, SetDeviceTypeJson setDeviceTypeJson);

    /**
     * showLoading chooses whether the loading indicator is shown; the request is the same either
     * way.
     */
    void getDeviceKeys(Callback<BaseDataBean<List<DeviceKeyBean>>> callback, String houseId,
                       String deviceId, boolean showLoading);

    //批量修改设备
    void batchUpdateDevices(Callback<BaseDataBean<String>> callback, String houseId,
                            List<BatchDeviceInfoJson> batchDeviceInfoJson);

    //同步设备状态
    void syncDeviceStates(Callback<BaseDataBean<String>> callback, String houseId);

    //获取品牌
    void getBrands(Callback<List<BrandBean>> callback, String type);

    //获取品牌型号
    void getModels(final Callback<Map<String, List<ModelBean>>> callback, final String type,
                   final String model);

    //修改设备信息
    void updateDeviceInfo(Callback<BaseDataBean<DeviceInformationJson>> callback,
                          String houseId, String deviceId,
                          DeviceInformationJson deviceInformationJson);

    //切换家庭
    void switchHouse(Callback<BaseDataBean<String>> callback, String houseId);

    //获取设备分页
    void getHomeDevices(Callback<BaseDataBean<HomeDeviceBean>> callback, String houseId,
                        String floorId, String roomId, String gatewayCode, String parentCode,
                        String name, Integer nodeType, Integer disabled, Integer showType, int pageSize,
                        int pageNumber);


    //设置房子设备开关
    void setAllOnOff(Callback<BaseDataBean<String>> callback, String houseId,
                     AllOnOffJson allOnOffJson);

    //获取设备日志
    void getDeviceLogs(Callback<BaseDataBean<DeviceLogBean>> callback, String houseId,
                       String deviceId, Integer pageSize, Integer pageNumber);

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
    void getHomeScenes(Callback<BaseDataBean<List<HomeSceneBean>>> callback, String houseId,
                       String floorId, String roomId, Integer areaType, Integer homeDisplay);

    //执行场景
    void executeScene(Callback<BaseDataBean<ExecuteSceneBean>> callback, String houseId,
                      String sceneId);

    //获取home广告列表
    void getHomeBanners(Callback<BaseDataBean<List<HomeBannerBean>>> callback, String type);

    //删除关联设备
    void unbindDevices(Callback<BaseDataBean<String>> callback, String houseId, String deviceId,
                       List<String> targetDeviceIds);

    //获取占用人申请
    void getOccupantApplication(Callback<BaseDataBean<OccupantApplyBean>> callback,
                                String applyId);

    /**
     * Adds music to the house given by houseId.
     */
    void addMusic(Callback<BaseDataBean<String>> callback, String houseId,
                  AddMusicJson addMusicJson);

    //按类型获取模式分页
    void getScenePageByType(Callback<BaseDataBean<SceneSceneBean>> callback, String houseId,
                            String floorId, String roomId, String sceneType, Integer sync, Integer pageSize,
                            Integer pageNumber);

    //获取场景详情
    void getSceneDetail(Callback<BaseDataBean<SceneDetailBean>> callback, String houseId,
                        String sceneId);

    //获取设备属性
    void getDeviceProperty(Callback<BaseDataBean<String>> callback, String houseId,
                           String deviceId, String code);
}
