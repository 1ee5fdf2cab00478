/*
 * Retrofit service interface listing the REST endpoints of the backend. They cover houses, floors,
 * rooms, devices, scenes, timers, smart linkages, occupants, news, alarms, messages, account and
 * sign-in. Retrofit builds the implementation at runtime: @Path values fill the URL templates,
 * @Query values become query parameters, and @Body objects are serialized by the configured
 * converter. Each call returns an RxJava Observable that sends its request only when subscribed.
 * Most responses are wrapped in BaseDataBean; getBrand and getModel parse raw JSON files instead.
 */
package app.net;

import com.priralia.onlink.bean.AccountInfoBean;
import com.priralia.onlink.bean.AddFamilyBean;
import com.priralia.onlink.bean.AddFloorBean;
import com.priralia.onlink.bean.AddGatewayBean;
import com.priralia.onlink.bean.AddOccupantBean;
import com.priralia.onlink.bean.AddRoomBean;
import com.priralia.onlink.bean.AlarmsLogPageBean;
import com.priralia.onlink.bean.BaseDataBean;
import com.priralia.onlink.bean.BindDeviceBean;
import com.priralia.onlink.bean.BrandBean;
import com.priralia.onlink.bean.ChangeHouseInfoBean;
import com.priralia.onlink.bean.ChangeSceneBean;
import com.priralia.onlink.bean.ChangeSmartBean;
import com.priralia.onlink.bean.ChangeTimerBean;
import com.priralia.onlink.bean.CheckVersion;
import com.priralia.onlink.bean.DataDictionary;
import com.priralia.onlink.bean.DeviceConfigBean;
import com.priralia.onlink.bean.DeviceDelayBean;
import com.priralia.onlink.bean.DeviceDetailBean;
import com.priralia.onlink.bean.DeviceIconBean;
import com.priralia.onlink.bean.DeviceKeyBean;
import com.priralia.onlink.bean.DeviceLogBean;
import com.priralia.onlink.bean.DeviceSceneBean;
import com.priralia.onlink.bean.ExecuteSceneBean;
import com.priralia.onlink.bean.ExecuteSmartBean;
import com.priralia.onlink.bean.ExecuteTimerBean;
import com.priralia.onlink.bean.FloorListBean;
import com.priralia.onlink.bean.HomeBannerBean;
import com.priralia.onlink.bean.HomeDetailBean;
import com.priralia.onlink.bean.HomeDeviceBean;
import com.priralia.onlink.bean.HomeFamilyListBean;
import com.priralia.onlink.bean.HomeHouseListBean;
import com.priralia.onlink.bean.HomeSceneBean;
import com.priralia.onlink.bean.LoginBean;
import com.priralia.onlink.bean.LoginInfoBean;
import com.priralia.onlink.bean.LoginLogBean;
import com.priralia.onlink.bean.MessagePageBean;
import com.priralia.onlink.bean.ModelBean;
import com.priralia.onlink.bean.NewsPageBean;
import com.priralia.onlink.bean.OccupantApplyBean;
import com.priralia.onlink.bean.OccupantBean;
import com.priralia.onlink.bean.PushDetailBean;
import com.priralia.onlink.bean.RegisterBean;
import com.priralia.onlink.bean.RoomListBean;
import com.priralia.onlink.bean.SceneDetailBean;
import com.priralia.onlink.bean.SceneSceneBean;
import com.priralia.onlink.bean.SceneSmartBean;
import com.priralia.onlink.bean.SmartDetailBean;
import com.priralia.onlink.bean.SmartListBean;
import com.priralia.onlink.bean.SuggestionBean;
import com.priralia.onlink.bean.TemplatesBean;
import com.priralia.onlink.bean.TimeAxisLogBean;
import com.priralia.onlink.bean.TimeLinesDetailBean;
import com.priralia.onlink.bean.TimerBean;
import com.priralia.onlink.bean.TimerDetailBean;
import com.priralia.onlink.bean.TimersPageBean;
import com.priralia.onlink.bean.UploadFileBean;
import com.priralia.onlink.bean.json.AccountInfoJson;
import com.priralia.onlink.bean.json.AddFloorJson;
import com.priralia.onlink.bean.json.AddMusicJson;
import com.priralia.onlink.bean.json.AddOccupantJson;
import com.priralia.onlink.bean.json.AddRoomJson;
import com.priralia.onlink.bean.json.AddSceneJson;
import com.priralia.onlink.bean.json.AllOnOffJson;
import com.priralia.onlink.bean.json.ApprovalOccupantJson;
import com.priralia.onlink.bean.json.BatchDeviceInfoJson;
import com.priralia.onlink.bean.json.BindDeviceJson;
import com.priralia.onlink.bean.json.BindPhoneJson;
import com.priralia.onlink.bean.json.ChangeHouseInfoJson;
import com.priralia.onlink.bean.json.ChangePwdJson;
import com.priralia.onlink.bean.json.ChangeSceneJson;
import com.priralia.onlink.bean.json.ChangeSmartJson;
import com.priralia.onlink.bean.json.ChangeTimerJson;
import com.priralia.onlink.bean.json.DeviceConfigJson;
import com.priralia.onlink.bean.json.DeviceDelayJson;
import com.priralia.onlink.bean.json.DeviceInformationJson;
import com.priralia.onlink.bean.json.ExecuteDeviceServiceJson;
import com.priralia.onlink.bean.json.FloorSortJson;
import com.priralia.onlink.bean.json.LoginJson;
import com.priralia.onlink.bean.json.OccupantJson;
import com.priralia.onlink.bean.json.RegisterJson;
import com.priralia.onlink.bean.json.ResetPwdJson;
import com.priralia.onlink.bean.json.RoomSortJson;
import com.priralia.onlink.bean.json.SetDeviceTypeJson;
import com.priralia.onlink.bean.json.SortJson;
import com.priralia.onlink.bean.json.SuggestionJson;
import com.priralia.onlink.bean.json.TransferDeviceJson;
import com.priralia.onlink.bean.json.TransferHouseJson;
import com.priralia.onlink.bean.json.VerifyPhoneJson;

import io.reactivex.Observable;

import okhttp3.MultipartBody;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Parameters are bound by their annotation names, not by order, so smartSort may take the body
 * before the path while devicesSort takes it after. Boxed Integer query arguments passed as null
 * are left out of the URL by Retrofit, which is how one endpoint serves several call shapes. For
 * example, getDevicePage and searchDevicePage both hit /houses/{houseId}/devices/page, and
 * sendSignInCode and sendSignInCodeForRegister share one send path. Paths starting with "/"
 * resolve from the host root of the base URL, while "sign/in" and the .json paths resolve relative
 * to the base URL's own path.
 */
public interface OnlinkApi {
    /**
     * 设备列表信息
     */
    @GET("/houses/{houseId}/devices/page")
    Observable<BaseDataBean<HomeDeviceBean>> getDevicePage(@Path("houseId")String houseId, @Query("houseFloorId")String houseFloorId, @Query("houseRoomId")String houseRoomId, @Query("gatewayCode")String gatewayCode, @Query("parentCode")String parentCode, @Query("name")String name, @Query("nodeType")Integer nodeType, @Query("disabled")Integer disabled, @Query("showType")Integer showType, @Query("pageSize")Integer pageSize, @Query("pageNumber")Integer pageNumber);
    /**
     * 搜索设备列表信息
     */
    @GET("/houses/{houseId}/devices/page")
    Observable<BaseDataBean<HomeDeviceBean>> searchDevicePage(@Path("houseId")String houseId, @Query("nodeType")Integer nodeType, @Query("name")String name, @Query("pageSize")Integer pageSize, @Query("pageNumber")Integer pageNumber);
    /**
     * 关联设备详情
     */
    @GET("/houses/{houseId}/devices/{deviceId}/binds/page")
    Observable<BaseDataBean<BindDeviceBean>> getBindDevicePage(@Path("houseId")String houseId, @Path("deviceId")String deviceId, @Query("pageSize")Integer pageSize, @Query("pageNumber")Integer pageNumber);
    /**
     * 获取关联设备信息
     */
    @POST("/houses/{houseId}/devices/{deviceId}/keys")
    Observable<BaseDataBean<List<DeviceKeyBean>>> getDeviceKey(@Path("houseId")String houseId, @Path("deviceId")String deviceId);
    /**
     * 获取家庭及房间信息(共享)
     */
    @GET("/houses/{houseId}/structure")
    Observable<BaseDataBean<HomeHouseListBean>> getHouseStructure(@Path("houseId")String houseId, @Query("statistics")boolean statistics);
    /**
     * 获取家庭成员列表
     */
    @GET("/accounts/houses/occupants")
    Observable<BaseDataBean<List<HomeFamilyListBean>>> getHomeFamilyList();
    /**
     * 获取充值成员页(管控)
     */
    @GET("/houses/{houseId}/occupants/page")
    Observable<BaseDataBean<OccupantBean>> getOccupantPage(@Path("houseId")String houseId, @Query("pageSize")Integer pageSize, @Query("pageNumber")Integer pageNumber, @Query("state")Integer state);
    /**
     * 获取成员信息
     */
    @GET("/houses/{houseId}/account/occupants")
    Observable<BaseDataBean<HomeDetailBean>> getOwnOccupantDetail(@Path("houseId")String houseId);
    /**
     * 获取设备详情
     */
    @GET("/houses/{houseId}/devices/list")
    Observable<BaseDataBean<List<DeviceDetailBean>>> getDeviceListDetail(@Path("houseId")String houseId, @Query("houseFloorId")String houseFloorId, @Query("houseRoomId")String houseRoomId, @Query("gatewayCode")String gatewayCode, @Query("parentCode")String parentCode, @Query("name")String name, @Query("nodeType")Integer nodeType, @Query("disabled")Integer disabled, @Query("showType")Integer showType);
    /**
     * 获取设备详情
     */
    @GET("/houses/{houseId}/devices/{deviceId}")
    Observable<BaseDataBean<DeviceDetailBean>> getDeviceDetail(@Path("houseId")String houseId, @Path("deviceId")String deviceId);
    /**
     * 修改设备信息
     */
    @PUT("/houses/{houseId}/devices/{deviceId}")
    Observable<BaseDataBean<DeviceInformationJson>> updateDeviceInfo(@Path("houseId")String houseId, @Path("deviceId") String devicedId,@Body DeviceInformationJson devicedJson);
    /**
     * 删除关联设备
     */
    @HTTP(hasBody = true, method = "DELETE", path = "/houses/{houseId}/devices/{deviceId}/binds")
    Observable<BaseDataBean<String>> unbindDevice(@Path("houseId")String houseId, @Path("deviceId") String devicedId, @Body List<String> deviceKey);
    /**
     * 移动设备
     */
    @PUT("/houses/{houseId}/devices/transfer")
    Observable<BaseDataBean<String>> transferDevice(@Path("houseId") String houseId, @Body TransferDeviceJson transferDeviceJson);
    /**
     * 获取离开家时间
     */
    @GET("/houses/{houseId}/devices/{deviceId}/delay")
    Observable<BaseDataBean<DeviceDelayBean>> getDeviceDelay(@Path("houseId")String houseId, @Path("deviceId")String deviceId);
    /**
     * 添加离开家时间
     */
    @POST("/houses/{houseId}/devices/{deviceId}/delay")
    Observable<BaseDataBean<DeviceDelayBean>> addDeviceDelay(@Path("houseId")String houseId, @Path("deviceId") String devicedId,@Body DeviceDelayJson deviceDelayJson);
    /**
     * 更新离开家时间
     */
    @POST("/houses/{houseId}/devices/{deviceId}/delay/{deviceDelayId}")
    Observable<BaseDataBean> updateDeviceDelay(@Path("houseId")String houseId, @Path("deviceId") String devicedId,@Path("deviceDelayId") String deviceDelayId,@Body DeviceDelayJson deviceDelayJson);
    /**
     * 删除离开家时间(enable参数为1)
     */
    @POST("/houses/{houseId}/devices/{deviceId}/delay/{deviceDelayId}/enable")
    Observable<BaseDataBean<DeviceDelayBean>> deviceDelayEnable(@Path("houseId")String houseId, @Path("deviceId") String devicedId,@Path("deviceDelayId") String deviceDelayId);
    /**
     * 删除离开家时间(disable参数为0)
     */
    @POST("/houses/{houseId}/devices/{deviceId}/delay/{deviceDelayId}/disabled")
    Observable<BaseDataBean<DeviceDelayBean>> deviceDelayDisable(@Path("houseId")String houseId, @Path("deviceId") String devicedId,@Path("deviceDelayId") String deviceDelayId);
    /**
     * 添加设备
     */
    @Multipart
    @POST("/houses/{houseId}/devices")
    Observable<BaseDataBean<String>> uploadHouseFile(@Path("houseId")String houseId, @Part MultipartBody.Part file);
    /**
     * 配网状态查询
     */
    @GET("/houses/{houseId}/devices/{deviceId}/configs")
    Observable<BaseDataBean<List<DeviceConfigBean>>> deviceConfigsInfo(@Path("houseId")String houseId, @Path("deviceId")String deviceId);
    /**
     * 配网状态提交
     */
    @POST("/houses/{houseId}/devices/{deviceId}/configs/{deviceConfigId}")
    Observable<BaseDataBean<String>> addDeviceConfigsInfo(@Path("houseId") String houseId, @Path("deviceId") String deviceId, @Path("deviceConfigId") String deviceConfigId, @Body DeviceConfigJson deviceConfigJson);
    /**
     * 获取更改设备参数及类型参开
     */
    @GET("{type}/brand.json")
    Observable<List<BrandBean>> getBrand(@Path("type") String type);
    @GET("{type}/{model}/model.json")
    Observable<Map<String,List<ModelBean>>> getModel(@Path("type") String type, @Path("model") String model);
    /**
    *获取所有房间信息
    */
    @GET("/houses/{houseId}/rooms")
    Observable<BaseDataBean<List<RoomListBean>>> getRoomList(@Path("houseId")String houseId, @Query("houseFloorId")String houseFloorId);
    /**
     * 添加房间
     */
    @POST("/houses/{houseId}/rooms")
    Observable<BaseDataBean<AddRoomBean>> addRoomInfo(@Path("houseId")String house_id, @Body AddRoomJson addRoomJson);
    /**
     * 批量添加房间
     */
    @POST("/houses/{houseId}/rooms/batch")
    Observable<BaseDataBean<String>> addRoomsBatch(@Path("houseId")String house_id, @Body List<AddRoomJson> addRoomJsons);
    /**
     * 修改房间信息
     */
    @PUT("/houses/{houseId}/rooms/{houseRoomId}")
    Observable<BaseDataBean<AddRoomBean>> updateRoomInfo(@Path("houseId")String house_id, @Path("houseRoomId")String room_id, @Body AddRoomJson addRoomJson);
    /**
     * 房间排序
     */
    @PUT("/houses/{houseId}/rooms/sort")
    Observable<BaseDataBean<String>> sortRoomInfo(@Path("houseId")String house_id, @Body List<RoomSortJson> sort);
    /**
     * 删除房间
     */
    @HTTP(method = "DELETE", path = "/houses/{houseId}/rooms/{houseRoomId}")
    Observable<BaseDataBean<String>> deleteRoom(@Path("houseId")String house_id,@Path("houseRoomId")String roomId);
    /**
     * 获取房间初始化表
     */
    @GET("/templates/page")
    Observable<BaseDataBean<TemplatesBean>> getRoomTemplateList();
    /**
     * 获取模式模板列表
     */
    @GET("/houses/{houseId}/scenes/list")
    Observable<BaseDataBean<List<HomeSceneBean>>> getScenesList(@Path("houseId")String houseId, @Query("floorId")String floorId, @Query("roomId")String roomId, @Query("areaType")Integer areaType, @Query("homeDisplay")Integer homeDisplay);
    /**
     * 获取模式分页
     */
    @GET("/houses/{houseId}/scenes/page")
    Observable<BaseDataBean<SceneSceneBean>> getScenePage(@Path("houseId")String houseId, @Query("floorId")String floorId, @Query("roomId")String roomId, @Query("pageSize")Integer pageSize, @Query("pageNumber")Integer pageNumber);
    /**
     * 按类型获取模式分页
     */
    @GET("/houses/{houseId}/scenes/page")
    Observable<BaseDataBean<SceneSceneBean>> getScenePageByType(@Path("houseId")String houseId, @Query("floorId")String floorId, @Query("roomId")String roomId, @Query("sceneType")String sceneType, @Query("sync")Integer sync, @Query("pageSize")Integer pageSize, @Query("pageNumber")Integer pageNumber);
    /**
     * 添加场景
     */
    @POST("/houses/{houseId}/scenes")
    Observable<BaseDataBean<SceneDetailBean>> addSceneInfo(@Path("houseId")String house_id, @Body AddSceneJson addSceneJson);
    /**
     * 获取模式详情
     */
    @GET("/houses/{houseId}/scenes/{sceneId}")
    Observable<BaseDataBean<SceneDetailBean>> getSceneDetail(@Path("houseId")String houseId, @Path("sceneId")String sceneId);
    /**
     * 修改场景信息
     */
    @PUT("/houses/{houseId}/scenes/{sceneId}")
    Observable<BaseDataBean<ChangeSceneBean>> updateSceneInfo(@Path("houseId")String house_id, @Path("sceneId")String scene_id, @Body ChangeSceneJson changeSceneJson);
    /**
     * 删除模式
     */
    @HTTP(method = "DELETE", path = "/houses/{houseId}/scenes/{sceneId}")
    Observable<BaseDataBean<String>> deleteScene(@Path("houseId")String house_id,@Path("sceneId")String house_scene_id);
    /**
     * 获取版本更新信息
     */
    @GET("/basic/data/version/check")
    Observable<BaseDataBean<CheckVersion>> getCheckVersion();
    /**
     * 获取选择楼层接口
     */
    @GET("/houses/{houseId}/floors")
    Observable<BaseDataBean<List<FloorListBean>>> getFloorListInfo(@Path("houseId")String houseId);
    /**
     *添加楼层
     */
    @POST("/houses/{houseId}/floors")
    Observable<BaseDataBean<AddFloorBean>> addFloorInfo(@Path("houseId")String house_id, @Body AddFloorJson addFloorJson);
    /**
     *修改楼层信息
     */
    @PUT("/houses/{houseId}/floors/{houseFloorId}")
    Observable<BaseDataBean<AddFloorBean>> updateFloorInfo(@Path("houseId")String house_id, @Path("houseFloorId") String house_floor_id, @Body AddFloorJson addFloorJson);
    /**
     *楼层排序
     */
    @PUT("/houses/{houseId}/floors/sort")
    Observable<BaseDataBean<String>> sortFloorInfo(@Path("houseId")String house_id,@Body List<FloorSortJson> floorSortJson);
    /**
     *删除楼层
     */
    @HTTP(method = "DELETE", path = "/houses/{houseId}/floors/{houseFloorId}")
    Observable<BaseDataBean<String>> deleteFloorInfo(@Path("houseId")String house_id, @Path("houseFloorId")String houseFloorId);
    /**
     * 控制设备
     */
    @POST("/houses/{houseId}/devices/control/batch")
    Observable<BaseDataBean<String>> controlDeviceInfo(@Path("houseId")String house_id, @Body AllOnOffJson allOnOffJson);

    /**
     * 同步设备
     */
    @POST("/houses/{houseId}/devices/state/sync")
    Observable<BaseDataBean<String>> syncDeviceInfo(@Path("houseId")String house_id);
    /**
     *获取日志信息
     */
    @GET("/houses/{houseId}/logs/page")
    Observable<BaseDataBean<TimeAxisLogBean>> getTimeAxisLogInfo(@Path("houseId")String houseId, @Query("startAt")String startAt, @Query("endAt")String endAt, @Query("operateType")String operateType, @Query("operateTarget")String operateTarget, @Query("pageSize")Integer pageSize, @Query("pageNumber")Integer pageNumber);
    /**
     *获取时间线
     */
    @GET("/houses/{houseId}/timelines")
    Observable<BaseDataBean<List<TimeLinesDetailBean>>> getTimeLines(@Path("houseId")String houseId, @Query("days")Integer days, @Query("startAt")String startAt);
    /**
     *执行模式
     */
    @POST("/houses/{houseId}/scenes/{sceneId}/execute")
    Observable<BaseDataBean<ExecuteSceneBean>> executeSceneInfo(@Path("houseId")String house_id, @Path("sceneId")String house_scene_id);
    /**
     *执行设备场景
     */
    @POST("/houses/{houseId}/devices/{deviceId}/scenes/{sceneId}/execute")
    Observable<BaseDataBean<DeviceSceneBean>> executeDeviceScene(@Path("houseId")String house_id, @Path("deviceId")String deviceId, @Path("sceneId")String sceneId);
    /**
     *获取设备场景
     */
    @GET("/houses/{houseId}/devices/{deviceId}/scenes")
    Observable<BaseDataBean<List<DeviceSceneBean>>> getDeviceScenes(@Path("houseId")String house_id, @Path("deviceId")String deviceId);
    /**
     *设置定时器信息
     */
    @POST("/houses/{houseId}/timers")
    Observable<BaseDataBean<ChangeTimerBean>> createTimer(@Path("houseId")String house_id, @Body ChangeTimerJson changeTimerJson);
    /**
     *获取定时器列表
     */
    @GET("/houses/{houseId}/timers/page")
    Observable<BaseDataBean<TimersPageBean>> getTimerPage(@Path("houseId")String houseId, @Query("pageSize")Integer pageSize, @Query("pageNumber")Integer pageNumber);
    /**
     *获取定时器详情
     */
    @GET("/houses/{houseId}/timers/{timerId}")
    Observable<BaseDataBean<TimerDetailBean>> getTimerDetail(@Path("houseId")String houseId, @Path("timerId")String timerId);
    /**
     *修改定时器详情
     */
    @PUT("/houses/{houseId}/timers/{timerId}")
    Observable<BaseDataBean<ChangeTimerBean>> updateTimerDetail(@Path("houseId")String house_id, @Path("timerId")String timer_id, @Body ChangeTimerJson changeTimerJson);
    /**
     *删除定时器
     */
    @HTTP(method = "DELETE", path = "/houses/{houseId}/timers/{timerId}")
    Observable<BaseDataBean<String>> deleteTimerInfo(@Path("houseId")String house_id, @Path("timerId")String timer_id);
    /**
     *执行定时器
     */
    @POST("/houses/{houseId}/timers/{timerId}/execute")
    Observable<BaseDataBean<ExecuteTimerBean>> executeTimer(@Path("houseId")String house_id, @Path("timerId")String timer_id);
    /**
     *获取手动上传数据字典
     */
    @GET("/basic/data/dictionary")
    Observable<BaseDataBean<DataDictionary>> getDictionaryInfo(@Query("code")String code);
    /**
     *获取图标分页
     */
    @GET("/basic/data/icons/page")
    Observable<BaseDataBean<DeviceIconBean>> getDeviceIcons(@Query("type")String type, @Query("pageSize")Integer pageSize, @Query("pageNumber")Integer pageNumber);
    /**
     *保存工程信息
     */
    @PUT("/accounts")
    Observable<BaseDataBean<AccountInfoBean>> setAccountInfo(@Body AccountInfoJson accountInfoJson);
    /**
     *移交工程
     */
    @POST("/houses/{houseId}/transfer")
    Observable<BaseDataBean<String>> transferHouse(@Path("houseId")String houseId, @Body TransferHouseJson transferHouseJson);
    /**
     *切换家庭
     */
    @PUT("/accounts/houses/change")
    Observable<BaseDataBean<String>> changeHome(@Query("houseId")String houseId);
    /**
     *发送评论
     */
    @POST("/accounts/suggestion")
    Observable<BaseDataBean<SuggestionBean>> submitSuggestion(@Body SuggestionJson suggestionJson);
    /**
     * 插入音乐
     */
    @POST("/houses/{houseId}/music/main")
    Observable<BaseDataBean<String>> addMusic(@Path("houseId") String house_id,@Body AddMusicJson addMusicJson);

    /**
     * 注册
     */
    @POST("/verification/code/sign/up")
    Observable<BaseDataBean<RegisterBean>> register(@Body RegisterJson registerJson);
    /**
     *登陆接口
     */
    @POST("sign/in")
    Observable<BaseDataBean<LoginBean>> loginByPassword(@Body LoginJson loginJson);
    /**
     *登陆接口
     */
    @POST("/{tenantId}/verification/code/sign/in")
    Observable<BaseDataBean<LoginBean>> loginBySmsCode(@Body LoginJson loginJson,@Path("tenantId") String tenantId);
    /**
     *创建工程
     */
    @POST("/houses")
    Observable<BaseDataBean<ChangeHouseInfoBean>> createHouse(@Body ChangeHouseInfoJson changeHouseInfoJson);
    /**
     *修改工程
     */
    @PUT("/houses/{houseId}")
    Observable<BaseDataBean<ChangeHouseInfoBean>> houseUpdate(@Path("houseId")String house_Id,@Body ChangeHouseInfoJson changeHouseInfoJson);
    /**
     * 执行单个设备
     */
    @POST("/houses/{houseId}/devices/{deviceId}/services")
    Observable<BaseDataBean<String>> controlSingleDevice(@Path("houseId")String house_id,@Path("deviceId") String device_id,@Body ExecuteDeviceServiceJson executeDeviceServiceJson);
    /**
     * 获取用户信息
     */
    @GET("/accounts/info")
    Observable<BaseDataBean<LoginInfoBean>> getUserInfo();
    /**
     * 注销工程
     */
    @HTTP(hasBody = true, method = "DELETE", path = "/houses/{houseId}")
    Observable<BaseDataBean<String>> deleteHouse(@Path("houseId")String houseId);
    /**
     * 删除成员
     */
    @HTTP(hasBody = true, method = "DELETE", path = "/houses/{houseId}/occupants/{houseOccupantId}")
    Observable<BaseDataBean<String>> deleteOccupant(@Path("houseId")String houseId, @Path("houseOccupantId") String houseOccupantIds);
    /**
     * 退出工程
     */
    @POST("/houses/{houseId}/quit")
    Observable<BaseDataBean<String>> quitHouse(@Path("houseId")String houseId);
    /**
     * 发送工程验证码
     */
    @POST("/houses/{houseId}/verification/code/send")
    Observable<BaseDataBean<String>> sendHouseVerificationCode(@Path("houseId")String houseId);

    /**
     * 添加成员
     */
    @POST("/houses/{houseId}/occupants")
    Observable<BaseDataBean<AddOccupantBean>> addOccupant(@Path("houseId")String house_id,@Body AddOccupantJson addOccupantJson);
    /**
     * 动态二维码链接
     */
    @POST("/houses/occupants/apply/qrcode/{applyId}")
    Observable<BaseDataBean<OccupantApplyBean>> applyQrcode(@Path("applyId")String applyId);
    /**
     * 邀请成员
     */
    @POST("/houses/{houseId}/occupants/apply/{applyId}")
    Observable<BaseDataBean<AddFamilyBean>> applyToJoinHouse(@Path("houseId")String house_id, @Path("applyId")String apply_id);

    /**
     * 批准成员
     */
    @POST("/houses/{houseId}/occupants/{houseOccupantId}/approval")
    Observable<BaseDataBean<OccupantBean>> approveOccupant(@Path("houseId")String house_id, @Path("houseOccupantId")String house_occupant_id, @Body ApprovalOccupantJson approvalOccupantJson);

    /**
     * 编辑成员
     */
    @PUT("/houses/{houseId}/occupants/{houseOccupantId}")
    Observable<BaseDataBean<String>> occupantEdit(@Path("houseId")String houseId, @Path("houseOccupantId")String houseOccupantId, @Body OccupantJson occupantJson);
    /**
     *获取定时器名称
     */
    @GET("/houses/{houseId}/timers/list")
    Observable<BaseDataBean<List<TimerBean>>> getTimerList(@Path("houseId")String houseId);

    /**
     * 家庭添加名称
     */
    @GET("/templates/{templateId}/rooms/list")
    Observable<BaseDataBean<List<AddRoomBean>>> getTemplateRooms(@Path("templateId")String templateId);
    /**
     * 上传头像
     */
    @Multipart
    @POST("/files/upload")
    Observable<BaseDataBean<UploadFileBean>> uploadFileInfo(@Part MultipartBody.Part file);
    /**
     * 获取家庭成员详情
     */
    @GET("/houses/{houseId}/occupants/{houseOccupantId}")
    Observable<BaseDataBean<HomeDetailBean>> occupantDetail(@Path("houseId")String houseId,@Path("houseOccupantId")String occupantId);

    /**
     * 账号日志
     */
    @GET("/accounts/login/logs/page")
    Observable<BaseDataBean<LoginLogBean>> getLoginLogs(@Query("pageSize")Integer pageSize, @Query("pageNumber")Integer pageNumber);
    /**
     * 修改手机号获取验证码
     */
    @POST("/accounts/verification/code/update/phone/send")
    Observable<BaseDataBean<String>> sendChangePhoneCode();
    /**
     * 绑定手机号获取验证码
     */
    @POST("/accounts/verification/code/bind/phone/send")
    Observable<BaseDataBean<String>> sendBindPhoneCode(@Query("sendNo") String sendNo);
    /**
     * 修改手机号验证码验证
     */
    @POST("/accounts/update/phone/verify")
    Observable<BaseDataBean<String>> verifyPhone(@Body VerifyPhoneJson verifyPhoneJson);
    /**
     * 重置密码获取验证码
     */
    @POST("/accounts/verification/code/reset/password/send")
    Observable<BaseDataBean<String>> sendResetCode(@Query("sendNo") String sendNo);
    /**
     * 修改密码
     */
    @PUT("/accounts/password")
    Observable<BaseDataBean<String>> changePassword(@Body ChangePwdJson changePwdJson);
    /**
     * 重置密码
     */
    @POST("/accounts/password/reset")
    Observable<BaseDataBean<String>> resetPassword(@Body ResetPwdJson changePwdJson);
    /**
     * 首次设置密码
     */
    @PUT("/accounts/password/set")
    Observable<BaseDataBean<String>> setPassword(@Body ChangePwdJson changePwdJson);
    /**
     * 获取首页banner
     */
    @GET("/basic/data/banners/list")
    Observable<BaseDataBean<List<HomeBannerBean>>> getHomeBanner(@Query("application")String application, @Query("platform")String platform, @Query("type")String type);
    /**
     * 获取首页新闻
     */
    @GET("/news/page")
    Observable<BaseDataBean<NewsPageBean>> getHomeNews(@Query("application")String application, @Query("platform")String platform, @Query("pageSize")Integer pageSize, @Query("pageNumber")Integer pageNumber);
    /**
     * 新闻已读接口
     */
    @POST("/news/browse")
    Observable<BaseDataBean<String>> browseNews(@Body List<String> ids);
    /**
     * 获取首页新闻详情
     */
    @GET("/push/sms/logs/{smsId}")
    Observable<BaseDataBean<PushDetailBean>> getPushDetail(@Path("smsId") String smsId);
    /**
     * 告警列表
     */
    @GET("/houses/{houseId}/alarms/logs/page")
    Observable<BaseDataBean<AlarmsLogPageBean>> getAlarmsLogs(@Path("houseId")String houseId, @Query("pageSize")Integer pageSize, @Query("pageNumber")Integer pageNumber);
    /**
     * 告警未读接口
     */
    @POST("/houses/{houseId}/alarms/logs/browse")
    Observable<BaseDataBean<String>> markAlarmsRead(@Path("houseId")String houseId,@Body List<String> ids);
    /**
     *我的消息接口
     */
    @GET("/accounts/inmail/messages/page")
    Observable<BaseDataBean<MessagePageBean>> messageList(@Query("pageSize")Integer pageSize, @Query("pageNumber")Integer pageNumber);
    /**
     * 首页消息未读接口
     */
    @POST("/accounts/inmail/messages/browse")
    Observable<BaseDataBean<String>> markMessagesRead(@Body List<String> ids);
    /**
     * 临时二维码
     */
    @POST("/houses/{houseId}/occupants/apply/qrcode/generate")
    Observable<BaseDataBean<String>> occupantQRCode(@Path("houseId")String house_id, @Body AddOccupantJson addOccupantJson);

    /**
     *添加网关
     */
    @POST("/houses/{houseId}/gateway")
    Observable<BaseDataBean<AddGatewayBean>> addGateway(@Path("houseId")String house_id, @Query("code")String code);
    /**
     *批量添加或修改
     */
    @PUT("/houses/{houseId}/devices")
    Observable<BaseDataBean<String>> updateDeviceItems(@Path("houseId")String house_id, @Body List<BatchDeviceInfoJson> saveJson);

    /**
     *添加智能联动接口
     */
    @POST("/houses/{houseId}/smarts")
    Observable<BaseDataBean<ChangeSmartBean>> createSmart(@Path("houseId")String house_id, @Body ChangeSmartJson changeSmartJson);

    /**
     *获取智能联动列表接口
     */
    @GET("/houses/{houseId}/smarts/list")
    Observable<BaseDataBean<List<SmartListBean>>> getSmartList(@Path("houseId")String houseId);
    /**
     *获取智能联动分页
     */
    @GET("/houses/{houseId}/smarts/page")
    Observable<BaseDataBean<SceneSmartBean>> getSmartPage(@Path("houseId")String houseId, @Query("pageSize")Integer pageSize, @Query("pageNumber")Integer pageNumber);
    /**
     *获取智能联动详情列表接口
     */
    @GET("/houses/{houseId}/smarts/{smartId}")
    Observable<BaseDataBean<SmartDetailBean>> getSmartDetailInfo(@Path("houseId")String houseId, @Path("smartId")String smartId);
    /**
     *修改智能联动
     */
    @PUT("/houses/{houseId}/smarts/{smartId}")
    Observable<BaseDataBean<ChangeSmartBean>> modifySmartInfo(@Path("houseId")String house_id,@Path("smartId")String smart_Id, @Body ChangeSmartJson changeSmartJson);
    /**
     *删除智能联动
     */
    @HTTP(method = "DELETE", path = "/houses/{houseId}/smarts/{smartId}")
    Observable<BaseDataBean<String>> deleteSmart(@Path("houseId")String house_id, @Path("smartId")String smartId);

    /**
     *执行智能联动
     */
    @POST("/houses/{houseId}/smarts/{smartId}/execute")
    Observable<BaseDataBean<ExecuteSmartBean>> executeSmartInfo(@Path("houseId")String house_id, @Path("smartId")String smartId);
    /**
     *执行限频
     */
    @GET("/houses/{houseId}/devices/{deviceId}/properties")
    Observable<BaseDataBean<String>> getDeviceProperty(@Path("houseId")String house_id, @Path("deviceId")String devicedId, @Query("code")String code);
    /**
     * 修改单个设备
     */
    @POST("/houses/{houseId}/devices/{deviceId}/properties")
    Observable<BaseDataBean<String>> setDeviceProperty(@Path("houseId")String house_id, @Path("deviceId")String devicedId, @Body SetDeviceTypeJson setDeviceTypeJson);
    /**
     * 关联设备
     */
    @POST("/houses/{houseId}/devices/{deviceId}/binds")
    Observable<BaseDataBean<String>> bindDevice(@Path("houseId")String house_id, @Path("deviceId")String devicedId, @Body BindDeviceJson bindDeviceJson);
    /**
     *获取设备日志
     */
    @GET("/houses/{houseId}/devices/logs/page")
    Observable<BaseDataBean<DeviceLogBean>> getDeviceLogs(@Path("houseId")String houseId, @Query("deviceId")String deviceId, @Query("pageSize")Integer pageSize, @Query("pageNumber")Integer pageNumber);
    /**
     *首页智能联动排序
     */
    @PUT("/houses/{houseId}/smarts/sort")
    Observable<BaseDataBean<String>> smartSort(@Body List<SortJson> sort, @Path("houseId")String houseId);
    /**
     *首页模式排序
     */
    @PUT("/houses/{houseId}/scenes/sort")
    Observable<BaseDataBean<String>> sceneSort(@Body List<SortJson> sort, @Path("houseId")String houseId);
    /**
     *首页定时器排序
     */
    @PUT("/houses/{houseId}/timers/sort")
    Observable<BaseDataBean<String>> timerSort(@Body List<SortJson> timerSortJson, @Path("houseId")String houseId);
    /**
     *首页设备排序
     */
    @PUT("/houses/{houseId}/devices/sort")
    Observable<BaseDataBean<String>> devicesSort(@Path("houseId")String houseId, @Body List<FloorSortJson> floorSortJsons);
    /**
     * 微信绑定接口
     */
    @POST("/accounts/wexin/account/bind")
    Observable<BaseDataBean<String>> weixinBind(@Query("code")String code);
    /***********************第三方登陆接口****************************/

    /**
     * 微信登陆
     */
    @POST("/{tenantId}/wexin/sign/in")
    Observable<BaseDataBean<LoginBean>> weixinLogins(@Path("tenantId")Integer tenantId, @Body LoginJson loginJson);
    /**
     * QQ登陆
     */
    @POST("/{tenantId}/qq/sign/in")
    Observable<BaseDataBean<LoginBean>> qqLogins(@Path("tenantId")Integer tenantId, @Body LoginJson loginJson);
    /**
     * QQ解绑接口
     */
    @POST("/accounts/qq/account/unbind")
    Observable<BaseDataBean<String>> qqUnbind();
    /**
     * WEIXIN解绑接口
     */
    @POST("/accounts/wexin/account/unbind")
    Observable<BaseDataBean<String>> weixinUnbind();
    /**
     * QQ绑定接口
     */
    @POST("/accounts/qq/account/bind")
    Observable<BaseDataBean<String>> qqBind(@Query("code")String code);
    /**
     * 登陆过程中发送验证码
     */
    @POST("/{tenantId}/verification/code/sign/in/send")
    Observable<BaseDataBean<String>> sendSignInCode(@Path("tenantId") Integer tenantId, @Query("sendNo")String sendNo);
    /**
     * 登陆发送验证码
     */
    @POST("/{tenantId}/verification/code/sign/in/send")
    Observable<BaseDataBean<String>> sendSignInCodeForRegister(@Path("tenantId") Integer tenantId, @Query("sendNo")String sendNo);

    /**
     * Posts the serialized BindPhoneJson to an account-level path that takes no house id, path
     * value or query value. All input travels in the body, and the result is a BaseDataBean
     * carrying a String. As with every method here, nothing is sent until the returned Observable
     * is subscribed.
     */
    @POST("/accounts/phone/bind")
    Observable<BaseDataBean<String>> bindPhone(@Body BindPhoneJson bindPhoneJson);

}
