/*
 * Opens the app's screens. openDeviceDetail turns a device type string, and for lights the
 * device's property codes, into the detail activity to show. The start helpers build an explicit
 * Intent and copy a non-null Bundle into its extras. They launch it plainly or for a result, then
 * apply the from_in/to_out transition. Helpers taking a Context cast it to Activity to set that
 * transition and, when asked, to finish the caller, so they need an Activity context.
 * openDeviceDetail launches through startWithBundle, so every device screen gets the same extras
 * and animation and the caller stays open.
 */
package app.base.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.priralia.onlink.R;
import com.priralia.onlink.bean.HomeDeviceBean;
import com.priralia.onlink.view.activity.home.SceneSwitchAc;
import com.priralia.onlink.view.activity.home.SlideWindowAc;
import com.priralia.onlink.view.activity.home.SwitchCurtainsAc;
import com.priralia.onlink.view.activity.home.TvAc;
import com.priralia.onlink.view.activity.lamp.ColorTemLampAc;
import com.priralia.onlink.view.activity.lamp.ControlLampAc;
import com.priralia.onlink.view.activity.lamp.DimmingAc;
import com.priralia.onlink.view.activity.lamp.RgbLampAc;
import com.priralia.onlink.view.activity.music.MusicPlayAc;
import com.priralia.onlink.view.activity.sensor.AcoustoOpticAc;
import com.priralia.onlink.view.activity.sensor.AirBoxAc;
import com.priralia.onlink.view.activity.sensor.AirConditionerAc;
import com.priralia.onlink.view.activity.sensor.AirQualityAc;
import com.priralia.onlink.view.activity.sensor.Co2SensorAc;
import com.priralia.onlink.view.activity.sensor.CombustGasAc;
import com.priralia.onlink.view.activity.sensor.DoorLockAc;
import com.priralia.onlink.view.activity.sensor.DoorMagnetAc;
import com.priralia.onlink.view.activity.sensor.ElectricMeterAc;
import com.priralia.onlink.view.activity.sensor.HumanBodyAc;
import com.priralia.onlink.view.activity.sensor.InfraredAc;
import com.priralia.onlink.view.activity.sensor.InfraredCurtainAc;
import com.priralia.onlink.view.activity.sensor.InfraredTreasureAc;
import com.priralia.onlink.view.activity.sensor.LightSensorAc;
import com.priralia.onlink.view.activity.sensor.LogicAc;
import com.priralia.onlink.view.activity.sensor.NodeAc;
import com.priralia.onlink.view.activity.sensor.Pm25SensorAc;
import com.priralia.onlink.view.activity.sensor.PmSensorAc;
import com.priralia.onlink.view.activity.sensor.SecurityAc;
import com.priralia.onlink.view.activity.sensor.SecurityControlAc;
import com.priralia.onlink.view.activity.sensor.SensorCOAc;
import com.priralia.onlink.view.activity.sensor.ShockSensorAc;
import com.priralia.onlink.view.activity.sensor.SmokeAc;
import com.priralia.onlink.view.activity.sensor.SocketAc;
import com.priralia.onlink.view.activity.sensor.SwitchAc;
import com.priralia.onlink.view.activity.sensor.TemperatureHumidityAc;
import com.priralia.onlink.view.activity.sensor.UrgentBtnAc;
import com.priralia.onlink.view.activity.sensor.VOCSensorAc;
import com.priralia.onlink.view.activity.sensor.WaterImmersionAc;

import java.util.ArrayList;
import java.util.List;

public class ActivityNavigator {

    /**
     * Picks the detail activity by exact, case-sensitive match on deviceType and passes bundle
     * through unchanged; properties is read only for the "Light" type. A type with no case, for
     * example "Fan", falls to default and opens nothing, and a null deviceType throws
     * NullPointerException at the String switch.
     */
    public static void openDeviceDetail(String deviceType, Context context, Bundle bundle, List<HomeDeviceBean.RecordsBean.PropertiesBean> properties) {
        switch (deviceType) {

            case "Pm25Sensor":
                ActivityNavigator.startWithBundle(context, Pm25SensorAc.class, bundle);
                break;
            case "VocSensor":
                ActivityNavigator.startWithBundle(context, VOCSensorAc.class, bundle);
                break;
            case "AirQualitySensor":
                ActivityNavigator.startWithBundle(context, AirQualityAc.class, bundle);
                break;
            case "PmSensor":
                ActivityNavigator.startWithBundle(context, PmSensorAc.class, bundle);
                break;
            case "CoSensor":
                ActivityNavigator.startWithBundle(context, SensorCOAc.class, bundle);
                break;
            case "LogicModule":
                ActivityNavigator.startWithBundle(context, LogicAc.class, bundle);
                break;
            // Both contact directions open the same node screen, and only what the caller put in
            // bundle reaches it, not the type string itself.
            case "ContactIn":
            case "ContactOut":
                ActivityNavigator.startWithBundle(context, NodeAc.class, bundle);
                break;
            case "AirBoxSensor":
                ActivityNavigator.startWithBundle(context, AirBoxAc.class, bundle);
                break;
            case "BodyInfraredSensor":
                ActivityNavigator.startWithBundle(context, HumanBodyAc.class, bundle);
                break;
            case "IlluminanceSensor":
                ActivityNavigator.startWithBundle(context, LightSensorAc.class, bundle);
                break;
            case "AudibleAlarm":
                ActivityNavigator.startWithBundle(context, AcoustoOpticAc.class, bundle);
                break;
            case "Security":
                ActivityNavigator.startWithBundle(context, SecurityAc.class, bundle);
                break;
            case "SecurityRemoteControlSensor":
                ActivityNavigator.startWithBundle(context, SecurityControlAc.class, bundle);
                break;
            case "GasSensor":
                ActivityNavigator.startWithBundle(context, CombustGasAc.class, bundle);
                break;
            case "FloodSensor":
                ActivityNavigator.startWithBundle(context, WaterImmersionAc.class, bundle);
                break;
            // Humidity-only, temperature-only and combined sensors all open the same temperature
            // and humidity screen.
            case "HumiditySensor":
            case "TemperatureSensor":
            case "TemperatureHumiditySensor":
                ActivityNavigator.startWithBundle(context, TemperatureHumidityAc.class, bundle);
                break;
            case "SmokeSensor":
                ActivityNavigator.startWithBundle(context, SmokeAc.class, bundle);
                break;
            case "EmergencyButtonSensor":
                ActivityNavigator.startWithBundle(context, UrgentBtnAc.class, bundle);
                break;
            case "Window":
                ActivityNavigator.startWithBundle(context, SlideWindowAc.class, bundle);
                break;
            case "Infrared":
                ActivityNavigator.startWithBundle(context, InfraredAc.class, bundle);
                break;
            case "InfraredTreasure":
                ActivityNavigator.startWithBundle(context, InfraredTreasureAc.class, bundle);
                break;
            case "AirConditioner":
                ActivityNavigator.startWithBundle(context, AirConditionerAc.class, bundle);
                break;
            case "DoorLock":
                ActivityNavigator.startWithBundle(context, DoorLockAc.class, bundle);
                break;
            case "DoorSensor":
                ActivityNavigator.startWithBundle(context, DoorMagnetAc.class, bundle);
                break;
            // Lights are told apart by their property codes, so properties must be non-null for
            // this type. The tests below run in priority order: a sole OnOff code means a plain
            // switch lamp, then Color beats ColorTemperature, which beats Brightness; a light
            // matching none of them, such as codes ["OnOff","Power"], opens nothing.
            case "Light":
                List<String> codes = new ArrayList<>();
                // Codes are collected in list order with duplicates kept, which matters for the
                // size test: ["OnOff","OnOff"] has size 2 and so is not taken as a plain on/off
                // lamp.
                for (HomeDeviceBean.RecordsBean.PropertiesBean propertiesBean : properties) {
                    codes.add(propertiesBean.getCode());
                }
                //开关灯
                if (codes.size() == 1 && codes.contains("OnOff")) {
                    ActivityNavigator.startWithBundle(context, ControlLampAc.class, bundle);
                    //彩灯
                } else if (codes.contains("Color")) {
                    // Reached by any light with a Color code even if it also has ColorTemperature
                    // or Brightness, e.g. ["OnOff","Color","Brightness"].
                    ActivityNavigator.startWithBundle(context, RgbLampAc.class, bundle);
                    // 调色温灯
                } else if (codes.contains("ColorTemperature")) {
                    // Only lights without Color get here, e.g. codes
                    // ["OnOff","ColorTemperature","Brightness"].
                    ActivityNavigator.startWithBundle(context, ColorTemLampAc.class, bundle);
                    //调灯光
                } else if (codes.contains("Brightness")) {
                    // Brightness with neither Color nor ColorTemperature, e.g.
                    // ["OnOff","Brightness"] or ["Brightness"].
                    ActivityNavigator.startWithBundle(context, DimmingAc.class, bundle);
                }
                break;
            case "InfraredCurtainSensor":
                ActivityNavigator.startWithBundle(context, InfraredCurtainAc.class, bundle);
                break;
            case "TV":
                ActivityNavigator.startWithBundle(context, TvAc.class, bundle);
                break;
            case "Curtain":
                ActivityNavigator.startWithBundle(context, SwitchCurtainsAc.class, bundle);
                break;
            case "Meter":
                ActivityNavigator.startWithBundle(context, ElectricMeterAc.class, bundle);
                break;
            case "Switch":
                ActivityNavigator.startWithBundle(context, SwitchAc.class, bundle);
                break;
            case "Socket":
                ActivityNavigator.startWithBundle(context, SocketAc.class, bundle);
                break;
            case "VibrationSensor":
                ActivityNavigator.startWithBundle(context, ShockSensorAc.class, bundle);
                break;
            case "Co2Sensor":
                ActivityNavigator.startWithBundle(context, Co2SensorAc.class, bundle);
                break;
            case "SceneSwitch":
                ActivityNavigator.startWithBundle(context, SceneSwitchAc.class, bundle);
                break;
            case "Music":
                ActivityNavigator.startWithBundle(context, MusicPlayAc.class, bundle);
            // Unmatched types end here without opening anything.
            default:
                break;
        }
    }

    /**
     * Uses the fixed request code 100, so the caller's onActivityResult must check 100 to
     * recognise the reply; a null bundle just means no extras.
     */
    public static void startForResult(Activity activity, Class tClass, Bundle bundle) {
        Intent intent = new Intent(activity, tClass);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        activity.startActivityForResult(intent, 100);
        activity.overridePendingTransition(R.anim.from_in, R.anim.to_out);
    }

    /**
     * Same steps with a request code r chosen by the caller, which lets one activity tell apart
     * replies from several screens.
     */
    public static void startForResult(Activity activity, Class tClass, Bundle bundle, int r) {
        Intent intent = new Intent(activity, tClass);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        activity.startActivityForResult(intent, r);
        activity.overridePendingTransition(R.anim.from_in, R.anim.to_out);
    }

    /**
     * Starts tClass with no extras and keeps the calling activity on the back stack.
     */
    public static void start(Context context, Class tClass) {
        startMaybeFinish(context, tClass, false);
    }

    /**
     * Starts tClass and finishes the caller, so Back from the new screen does not return to it.
     */
    public static void startAndFinish(Context context, Class tClass) {
        startMaybeFinish(context, tClass, true);
    }

    /**
     * context must be an Activity, otherwise the cast throws ClassCastException after
     * startActivity has already been called. The transition is set right after the launch so it
     * applies to it, and finish comes last.
     */
    public static void startMaybeFinish(Context context, Class tClass, boolean shouldFinish) {
        Intent intent = new Intent(context, tClass);
        context.startActivity(intent);
        Activity activity = (Activity) context;
        activity.overridePendingTransition(R.anim.from_in, R.anim.to_out);
        if (shouldFinish) activity.finish();
    }

    /**
     * Like startWithBundleMaybeFinish, but adds the read and write URI grant flags so the started
     * activity gets access to content URIs the intent carries.
     */
    public static void startWithFlags(Context context, Class tClass, Bundle bundle, boolean shouldFinish) {
        Intent intent = new Intent(context, tClass);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        context.startActivity(intent);
        Activity activity = (Activity) context;
        activity.overridePendingTransition(R.anim.from_in, R.anim.to_out);
        if (shouldFinish) activity.finish();
    }

    /**
     * Request code is fixed at 200, apart from the 100 used by startForResult, and no extras are
     * passed.
     */
    public static void startForResult200(Activity activity, Class tClass) {
        Intent intent = new Intent(activity, tClass);
        activity.startActivityForResult(intent, 200);
        activity.overridePendingTransition(R.anim.from_in, R.anim.to_out);
    }

    /**
     * The value passed as resultCode is used as the request code handed back to the caller's
     * onActivityResult, not as a result set by the started screen.
     */
    public static void startForResultCode(Activity activity, Class tClass, int resultCode) {
        Intent intent = new Intent(activity, tClass);
        activity.startActivityForResult(intent, resultCode);
        activity.overridePendingTransition(R.anim.from_in, R.anim.to_out);
    }

    /**
     * Path used by openDeviceDetail: extras from bundle, caller kept open.
     */
    public static void startWithBundle(Context context, Class tClass, Bundle bundle) {
        startWithBundleMaybeFinish(context, tClass, bundle, false);
    }

    /**
     * Same steps as startMaybeFinish plus copying a non-null bundle into the extras; the Activity
     * cast rule applies here too.
     */
    public static void startWithBundleMaybeFinish(Context context, Class tClass, Bundle bundle, boolean shouldFinish) {
        Intent intent = new Intent(context, tClass);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        context.startActivity(intent);
        Activity activity = (Activity) context;
        activity.overridePendingTransition(R.anim.from_in, R.anim.to_out);
        if (shouldFinish) activity.finish();
    }
}
