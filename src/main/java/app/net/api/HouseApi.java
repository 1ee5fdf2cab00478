/*
 * Declares the account, house, floor, room, occupant, message and file requests, and every method
 * returns nothing and delivers its answer as a BaseDataBean to the Callback passed first. Account
 * calls such as password, phone and social-account binding take no houseId. Floor, room, occupant
 * and alarm calls take houseId right after the callback and, where one item is targeted, its id
 * such as floorId, roomId or occupantId next. getLoginInfo and getDataDictionary take an
 * isShowLoading flag last. sendVerificationCode and sendBindPhoneCode take the phone number,
 * sendChangePhoneCode takes none, and sendHouseVerificationCode takes a houseId.
 */
package app.net.api;

import com.priralia.onlink.bean.AccountInfoBean;
import com.priralia.onlink.bean.AddFloorBean;
import com.priralia.onlink.bean.AddOccupantBean;
import com.priralia.onlink.bean.AddRoomBean;
import com.priralia.onlink.bean.AlarmsLogPageBean;
import com.priralia.onlink.bean.BaseDataBean;
import com.priralia.onlink.bean.ChangeHouseInfoBean;
import com.priralia.onlink.bean.CheckVersion;
import com.priralia.onlink.bean.DataDictionary;
import com.priralia.onlink.bean.DeviceIconBean;
import com.priralia.onlink.bean.FloorListBean;
import com.priralia.onlink.bean.HomeBannerBean;
import com.priralia.onlink.bean.HomeDetailBean;
import com.priralia.onlink.bean.HomeDeviceBean;
import com.priralia.onlink.bean.HomeHouseListBean;
import com.priralia.onlink.bean.LoginInfoBean;
import com.priralia.onlink.bean.LoginLogBean;
import com.priralia.onlink.bean.MessagePageBean;
import com.priralia.onlink.bean.NewsPageBean;
import com.priralia.onlink.bean.OccupantBean;
import com.priralia.onlink.bean.PushDetailBean;
import com.priralia.onlink.bean.SuggestionBean;
import com.priralia.onlink.bean.TemplatesBean;
import com.priralia.onlink.bean.UploadFileBean;
import com.priralia.onlink.bean.json.AccountInfoJson;
import com.priralia.onlink.bean.json.AddFloorJson;
import com.priralia.onlink.bean.json.AddOccupantJson;
import com.priralia.onlink.bean.json.AddRoomJson;
import com.priralia.onlink.bean.json.ApprovalOccupantJson;
import com.priralia.onlink.bean.json.BindPhoneJson;
import com.priralia.onlink.bean.json.ChangeHouseInfoJson;
import com.priralia.onlink.bean.json.ChangePwdJson;
import com.priralia.onlink.bean.json.FloorSortJson;
import com.priralia.onlink.bean.json.OccupantJson;
import com.priralia.onlink.bean.json.RoomSortJson;
import com.priralia.onlink.bean.json.SuggestionJson;
import com.priralia.onlink.bean.json.TransferDeviceJson;
import com.priralia.onlink.bean.json.TransferHouseJson;
import com.priralia.onlink.bean.json.VerifyPhoneJson;

import app.base.http.Callback;

import okhttp3.MultipartBody;

import java.util.List;

/**
 * Paged calls take pageSize before pageNo, except getLoginLogs, which takes pageNo first, so
 * swapped arguments there still compile. Sort calls take the full list of entries: sortDevices and
 * sortFloors both use FloorSortJson, and sortRooms uses RoomSortJson. The read markers take lists
 * of ids, so several items can be marked in one request: markAlarmsRead within a house, and
 * markNewsRead and markMessagesRead for the account. deleteHouse and removeHouse share one
 * signature, so a call site must pick the one it means by name.
 */
public interface HouseApi {
    /**
     * Sends the bind-phone verification code to phoneNumber, the same request as sendBindPhoneCode.
     */
    void sendVerificationCode(Callback<BaseDataBean<String>> callback, String phoneNumber);

    /**
     * Takes all its input in one VerifyPhoneJson and, like bindPhone, answers with a String in its
     * BaseDataBean rather than a bean.
     */
    void verifyPhone(Callback<BaseDataBean<String>> callback, VerifyPhoneJson verifyPhoneJson);

    //修改手机号码
    void bindPhone(Callback<BaseDataBean<String>> callback, BindPhoneJson bindPhoneJson);//bindPhone

    /**
     * Leaves the house given by houseId (the caller is a member, not the owner).
     */
    void quitHouse(Callback<BaseDataBean<String>> callback, String houseId);

    //解绑微信
    void unbindWeixin(Callback<BaseDataBean<String>> callback);

    //修改密码
    void changePassword(Callback<BaseDataBean<String>> callback, ChangePwdJson changePwdJson);

    //修改手机号获取验证码
    void sendChangePhoneCode(Callback<BaseDataBean<String>> callback);

    //获取登录信息
    void getLoginInfo(Callback<BaseDataBean<LoginInfoBean>> callback, boolean isShowLoading);

    //获取登录记录
    void getLoginLogs(Callback<BaseDataBean<LoginLogBean>> callback, Integer pageNo, Integer pageSize);

    //查询版本信息
    void checkVersion(Callback<BaseDataBean<CheckVersion>> callback);

    /**
     * Not tied to a house: unlike uploadHouseFile, which takes a houseId and answers with a
     * String, this call answers with an UploadFileBean. The caller builds the MultipartBody.Part,
     * so its form field name and media type are set there.
     */
    void uploadFile(Callback<BaseDataBean<UploadFileBean>> callback, MultipartBody.Part body);

    //更新用户基本信息
    void updateAccountInfo(Callback<BaseDataBean<AccountInfoBean>> callback,
                           AccountInfoJson accountInfoJson);

    //首次设置密码
    void setPassword(Callback<BaseDataBean<String>> callback, ChangePwdJson changePwdJson);

    //删除房子
    void deleteHouse(Callback<BaseDataBean<String>> callback, String houseId);

    /**
     * Binds the QQ account of the given access token to the signed-in account.
     */
    void bindQq(Callback<BaseDataBean<String>> callback, String accessToken);

    //发送工程验证码
    void sendHouseVerificationCode(Callback<BaseDataBean<String>> callback, String houseId);

    //获取家庭及房间信息
    void getHouseStructure(Callback<BaseDataBean<HomeHouseListBean>> callback, String houseId);

    /**
     * Adds a floor to the house with the data in addFloorJson.
     */
    void addFloor(Callback<BaseDataBean<AddFloorBean>> callback, String houseId,
                  AddFloorJson addFloorJson);

    //获取家庭下的楼层列表
    void getFloorList(Callback<BaseDataBean<List<FloorListBean>>> callback, String houseId);

    //修改楼层信息
    void updateFloor(Callback<BaseDataBean<AddFloorBean>> callback, String houseId,
                     String floorId, AddFloorJson addFloorJson);

    //设备排序
    void sortDevices(Callback<BaseDataBean<String>> callback, String houseId,
                     List<FloorSortJson> devices);

    //绑定手机号获取验证码
    void sendBindPhoneCode(Callback<BaseDataBean<String>> callback, String phoneNumber);

    //新闻已读
    void markNewsRead(Callback<BaseDataBean<String>> callback, List<String> newsIds);

    //删除房间
    void deleteRoom(Callback<BaseDataBean<String>> callback, String houseId, String roomId);

    //添加房间
    void addRoom(Callback<BaseDataBean<AddRoomBean>> callback, String houseId,
                 AddRoomJson addRoomJson);

    //修改房间信息
    void updateRoom(Callback<BaseDataBean<AddRoomBean>> callback, String houseId,
                    String roomId, AddRoomJson addRoomJson);

    //房间排序
    void sortRooms(Callback<BaseDataBean<String>> callback, String houseId,
                   List<RoomSortJson> rooms);

    //删除楼层
    void deleteFloor(Callback<BaseDataBean<String>> callback, String houseId, String floorId);

    //获取模板的房间列表
    void getTemplateRooms(Callback<BaseDataBean<List<AddRoomBean>>> callback, String templateId);

    //获取搜索可添加设备列表
    void searchDevices(Callback<BaseDataBean<HomeDeviceBean>> callback, String houseId,
                       Integer nodeType, String keyword, Integer pageSize, Integer pageNo);

    /**
     * Marks the account's inbox messages with these ids as read.
     */
    void markMessagesRead(Callback<BaseDataBean<String>> callback, List<String> messageIds);

    /**
     * Fetches the signed-in account's own occupant record in the house.
     */
    void getOwnOccupantDetail(Callback<BaseDataBean<HomeDetailBean>> callback, String houseId);

    //批量添加房间
    void addRooms(Callback<BaseDataBean<String>> callback, String houseId,
                  List<AddRoomJson> addRoomJsons);

    //获取房间子设备信息
    void getHouseDevices(Callback<BaseDataBean<HomeDeviceBean>> callback, String houseId,
                         String floorId, String roomId, Integer pageSize, Integer pageNo);

    /**
     * Fetches one occupant of the house by occupant id.
     */
    void getOccupantDetail(Callback<BaseDataBean<HomeDetailBean>> callback, String houseId,
                           String occupantId);

    //房屋添加申请管理-添加
    void addOccupant(Callback<BaseDataBean<AddOccupantBean>> callback, String houseId,
                     AddOccupantJson addOccupantJson);

    //告警已读
    void markAlarmsRead(Callback<BaseDataBean<String>> callback, String houseId,
                        List<String> alarmIds);

    //修改占用人信息
    void editOccupant(Callback<BaseDataBean<String>> callback, String houseId,
                      String occupantId, OccupantJson occupantJson);

    /**
     * Generates a temporary invitation QR code for the house from AddOccupantJson; the answer
     * carries the text the QR code encodes.
     */
    void createInviteQrCode(Callback<BaseDataBean<String>> callback, String houseId,
                            AddOccupantJson addOccupantJson);

    //转移户主权限
    void transferHouse(Callback<BaseDataBean<String>> callback, String houseId,
                       TransferHouseJson transferHouseJson);

    //转移设备
    void transferDevice(Callback<BaseDataBean<String>> callback, String houseId,
                        TransferDeviceJson transferDeviceJson);

    /**
     * Decides one occupant entry of the house and answers with the same OccupantBean type that
     * getOccupants pages, where the state argument filters the list. deleteOccupant removes an
     * entry by the same houseId and occupantId pair.
     */
    void approveOccupant(Callback<BaseDataBean<OccupantBean>> callback, String houseId,
                         String occupantId, ApprovalOccupantJson approvalOccupantJson);

    //删除房子
    void removeHouse(Callback<BaseDataBean<String>> callback, String houseId);

    //删除成员
    void deleteOccupant(Callback<BaseDataBean<String>> callback, String houseId, String occupantId);

    //获取房屋申请列表
    void getOccupants(Callback<BaseDataBean<OccupantBean>> callback, String houseId,
                      Integer pageSize, Integer pageNo, Integer state);

    //更新房屋基本信息
    void updateHouseInfo(Callback<BaseDataBean<ChangeHouseInfoBean>> callback,
                         String houseId, ChangeHouseInfoJson changeHouseInfoJson);

    //创建房屋
    void createHouse(Callback<BaseDataBean<ChangeHouseInfoBean>> callback,
                     ChangeHouseInfoJson changeHouseInfoJson);

    //推送详情
    void getPushDetail(Callback<BaseDataBean<PushDetailBean>> callback, String smsId);

    //搜索告警日志
    void getAlarmLogs(Callback<BaseDataBean<AlarmsLogPageBean>> callback, String houseId,
                      Integer pageSize, Integer pageNo);

    //首页广告banners
    void getBanners(Callback<BaseDataBean<List<HomeBannerBean>>> callback, String positionType);

    //查询消息
    void getMessages(Callback<BaseDataBean<MessagePageBean>> callback, Integer pageSize,
                     Integer pageNo);

    /**
     * Pages news for the account with no houseId, the same way getMessages pages messages, and
     * both take pageSize before pageNo.
     */
    void getNews(Callback<BaseDataBean<NewsPageBean>> callback, Integer pageSize, Integer pageNo);

    //获取设备详情小图标
    void getDeviceIcons(Callback<BaseDataBean<DeviceIconBean>> callback, String type,
                        Integer pageSize, Integer pageNo);

    //提交投诉与建议
    void submitSuggestion(Callback<BaseDataBean<SuggestionBean>> callback,
                          SuggestionJson suggestionJson);

    //获取数据字典
    void getDataDictionary(Callback<BaseDataBean<DataDictionary>> callback, String code,
                           boolean isShowLoading);

    //获取模板
    void getTemplates(Callback<BaseDataBean<TemplatesBean>> callback);

    /**
     * Sorts the house's floors; the list has the same FloorSortJson type as sortDevices.
     */
    void sortFloors(Callback<BaseDataBean<String>> callback, String houseId,
                    List<FloorSortJson> floors);

    //解绑QQ
    void unbindQq(Callback<BaseDataBean<String>> callback);

    /**
     * Binds the WeChat account of the given authorization code to the signed-in account.
     */
    void bindWeixin(Callback<BaseDataBean<String>> callback, String code);

    /**
     * Uploads a file (a shared scene file) to the house as a multipart part.
     */
    void uploadHouseFile(Callback<BaseDataBean<String>> callback, String houseId,
                         MultipartBody.Part body);
}
