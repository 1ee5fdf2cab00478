/*
 * Shows a device's configuration entries in a list and lets the user change one through a bottom
 * dialog chosen by the entry's data type. initView reads the device id from the launching intent
 * and builds the row adapter; initData then asks the activity-scoped view model for the entries
 * and fills the adapter when the response code is 200. Tapping a row routes on getDataType to a
 * date/time picker, a JSON or text editor, a slider or a single-choice list. Each confirm button
 * builds a DeviceConfigJson from the entry's code and the chosen value and passes it to
 * updateDeviceConfig, together with a callback that gets this activity, the row position and the
 * dialog. Pending choices live in the fields pickedTime, sliderValue and selectedKey, which the
 * static getters at the end read from a given instance.
 */
package com.priralia.onlink.view.activity.home;

import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.lifecycle.ViewModel;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.priralia.onlink.bean.BaseDataBean;
import com.priralia.onlink.bean.DeviceConfigBean;
import com.priralia.onlink.bean.json.DeviceConfigJson;
import com.priralia.onlink.view.activity.base.BaseAc;
import com.loper7.date_time_picker.DateTimePicker;
import com.priralia.onlink.R;

import app.base.recycler.FooterLoadAdapter;
import app.base.recycler.ItemViewHolder;
import app.base.http.Callback;
import app.base.util.CustomToast;
import app.base.util.DateUtils;
import app.base.util.StringUtils;
import app.base.vm.ViewModelHelper;
import app.home.callback.DeviceConfigCallback;
import app.home.callback.DeviceConfigInputCallback;
import app.home.callback.DeviceConfigNumberCallback;
import app.home.callback.DeviceConfigSelectCallback;
import app.home.callback.DeviceConfigTextSaveCallback;
import app.viewmodel.SmartHomeViewModel;

import java.util.List;

/**
 * @Name: DeviceConfigAc
 * @Description: 设备参数
 */
public class DeviceConfigAc extends BaseAc {

  /**
   * Assigned by DeviceConfigAc_ViewBinding from the inflated layout and set back to null by its
   * unbind.
   */
  @BindView(R.id.config_rcy)
  public RecyclerView config_rcy;
  @BindView(R.id.center_tv)
  public TextView center_tv;
  /**
   * Created in initView and filled by initData's success callback, so it must exist before that
   * callback runs; static getConfigAdapter returns it.
   */
  public FooterLoadAdapter<DeviceConfigBean> configAdapter;
  /**
   * Read from the "deviceId" intent extra in initView (null if the extra is missing) and sent with
   * every load and update request.
   */
  public String deviceId;
  /**
   * Assigned in initViewModel; every load and update request goes through it.
   */
  public SmartHomeViewModel viewModel;
  // 日期日间显示方式
  public int[] dateTimeDisplayTypes = {0, 1, 2, 3, 4, 5};
  // 日期显示方式
  public int[] dateDisplayTypes = {0, 1, 2};
  // 时间显示方式
  public int[] timeDisplayTypes = {3, 4, 5};
  /**
   * Key chosen in the select dialog: seeded from the entry's current value when the dialog opens,
   * replaced on each row or checkbox tap, and sent as the value on confirm.
   */
  public String selectedKey;
  /**
   * Display name paired with selectedKey and set alongside it; confirm does not send it.
   */
  public String selectedValName;
  /**
   * Set to the current value when the slider dialog opens and again when the user lets go of the
   * slider; confirm sends it.
   */
  public int sliderValue;
  /**
   * Set to the current value when the picker opens and again by the picker's change listener;
   * confirm sends it.
   */
  public String pickedTime;

  /**
   * Only the back view is bound to this handler, through the binding's debouncing listener; it
   * closes the activity.
   */
  @OnClick({R.id.back})
  public void OnClick(View view) {
    switch (view.getId()) {
      case R.id.back:
        finish();
        break;
    }
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_device_config;
  }

  /**
   * Loads the entries once; a non-200 code or an error leaves the list as it was and shows nothing
   * to the user.
   */
  @Override
  public void initData() {
    viewModel.loadDeviceConfigs(new Callback<BaseDataBean<List<DeviceConfigBean>>>() {
      @Override
      public void onSuccess(BaseDataBean<List<DeviceConfigBean>> v) {
        if (v.getCode() == 200) {
          configAdapter.setItems(v.getData());
        }
      }

      @Override
      public void onError(Throwable e1) {
      }
    }, houseId, deviceId);
  }

  /**
   *  日期日间选择
   */
  public void showDateTimePicker(DeviceConfigBean bean, int position, int[] displayType, int type) {
    // 底部弹框
    Dialog dialog = new Dialog(context, R.style.style_add_execute_ac_ed);
    View inflate = LayoutInflater.from(context).inflate(R.layout.layout_device_config_date, null);
    dialog.setContentView(inflate);
    TextView dialog_title_tv = inflate.findViewById(R.id.type_tv);
    TextView dialog_cancel_tv = inflate.findViewById(R.id.dialog_cancel_tv);
    TextView dialog_sure_tv = inflate.findViewById(R.id.right_tv_2);
    DateTimePicker picker = inflate.findViewById(R.id.picker);
    // 1: 日期时间 2: 日期 3: 时间
    if (type == 1)
      picker.setLayout(R.layout.layout_numberpicker_datetime);
    // Only type 1 (date and time) swaps in a separate picker layout; types 2 and 3 keep the
    // default layout and differ only in the display types passed in.
    picker.setDisplayType(displayType);
    // Seeding with the stored value means confirm resends the current value unchanged if the
    // picker is never moved.
    pickedTime = bean.getVal();
    // Reformats on every change with the pattern for the type, e.g. type 2 yields "yyyy-MM-dd";
    // any other type leaves pickedTime untouched. Returning null meets the listener's return type.
    picker.setOnDateTimeChangedListener(it -> {
      switch (type) {
        case 1: // yyyy-MM-dd HH:mm:ss
          pickedTime = DateUtils.format(it, "yyyy-MM-dd HH:mm:ss");
          break;
        case 3: // HH:mm:ss
          pickedTime = DateUtils.format(it, "HH:mm:ss");
          break;
        case 2: // yyyy-MM-dd
          pickedTime = DateUtils.format(it, "yyyy-MM-dd");
          break;
      }
      return null;
    });
    // Title is the "change" string followed by the entry name; the other dialogs build their
    // titles the same way.
    dialog_title_tv.setText(getString(R.string.change)+bean.getName());
    // Cancel dismisses and sets the background alpha back to 1.0 (fully opaque). Confirm does not
    // dismiss here; it hands the dialog to the callback.
    dialog_cancel_tv.setOnClickListener(v -> {
      dialog.dismiss();
      setBackgroundAlpha(1.0f);
    });
    dialog_sure_tv.setOnClickListener(v -> {
      // 确定
      DeviceConfigJson configJson = new DeviceConfigJson();
      configJson.setCode(bean.getCode());
      configJson.setVal(pickedTime);
      // Sends the picked string keyed by the entry's code and id; DeviceConfigCallback gets the
      // row position and the dialog.
      viewModel.updateDeviceConfig(new DeviceConfigCallback(this, position, dialog), houseId, deviceId, bean.getId(), configJson);
    });
    // The window sits at the bottom, spans the full width and wraps its height; with outside
    // touches disabled, an outside tap does not close the dialog.
    Window window = dialog.getWindow();
    window.setGravity(Gravity.BOTTOM);
    WindowManager.LayoutParams lp = window.getAttributes();
    lp.width = WindowManager.LayoutParams.MATCH_PARENT;
    lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
    window.setAttributes(lp);
    dialog.setCanceledOnTouchOutside(false);
    dialog.show();
  }

  /**
   * Json对象编辑弹框
   */
  public void showJsonEditDialog(DeviceConfigBean bean, int position) {
    // 底部弹框
    Dialog dialog = new Dialog(context, R.style.style_add_execute_ac_ed);
    View inflate = LayoutInflater.from(context).inflate(R.layout.layout_device_config_json, null);
    dialog.setContentView(inflate);
    TextView dialog_title_tv = inflate.findViewById(R.id.type_tv);
    EditText dialog_content_et = inflate.findViewById(R.id.dialog_content_et);
    TextView dialog_cancel_tv = inflate.findViewById(R.id.dialog_cancel_tv);
    TextView dialog_sure_tv = inflate.findViewById(R.id.right_tv_2);
    dialog_title_tv.setText(getString(R.string.change)+bean.getName());
    // Prefills the current value and puts the cursor at its end; getVal must be non-null here,
    // because its length() is called.
    dialog_content_et.setText(bean.getVal());
    dialog_content_et.setSelection(bean.getVal().length());
    dialog_content_et.setHint(R.string.please_input_device_config);
    dialog_cancel_tv.setOnClickListener(v -> {
      dialog.dismiss();
      // 设置窗口的透明度
      setBackgroundAlpha(1.0f);
    });
    dialog_sure_tv.setOnClickListener(v -> {
      // Empty input only shows a toast: nothing is sent and the dialog stays open.
      if (StringUtils.isEmpty(dialog_content_et.getText().toString())) {
        CustomToast.showText(context, getString(R.string.please_input_device_config));
      } else {
        // 确定
        DeviceConfigJson configJson = new DeviceConfigJson();
        configJson.setCode(bean.getCode());
        configJson.setVal(dialog_content_et.getText().toString());
        // Sends the edited text as the value; unlike the other dialogs, the callback also gets the
        // EditText.
        viewModel.updateDeviceConfig(new DeviceConfigTextSaveCallback(this, position, dialog_content_et,dialog), houseId, deviceId, bean.getId(), configJson);
      }
    });
    Window window = dialog.getWindow();
    window.setGravity(Gravity.BOTTOM);
    WindowManager.LayoutParams lp = window.getAttributes();
    lp.width = WindowManager.LayoutParams.MATCH_PARENT;
    lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
    window.setAttributes(lp);
    dialog.setCanceledOnTouchOutside(false);
    dialog.show();
  }


  /**
   *  滑动条（读写）
   */
  public void showSliderDialog(DeviceConfigBean bean, int position) {
    // 底部弹框
    Dialog dialog = new Dialog(context, R.style.style_add_execute_ac_ed);
    View inflate = LayoutInflater.from(context).inflate(R.layout.layout_device_config_progress, null);
    dialog.setContentView(inflate);
    TextView dialog_title_tv = inflate.findViewById(R.id.type_tv);
    TextView dialog_cancel_tv = inflate.findViewById(R.id.dialog_cancel_tv);
    TextView dialog_sure_tv = inflate.findViewById(R.id.right_tv_2);
    SeekBar seekbar_sb = inflate.findViewById(R.id.seekbar_sb);
    TextView seekbar_tv = inflate.findViewById(R.id.seekbar_tv);
    // The SeekBar runs from 0 to max-min, so its progress is an offset above min.
    seekbar_sb.setMax(bean.getMax() - bean.getMin());
    // 进度从最小值开始计算
    seekbar_sb.setProgress((int) Double.parseDouble(bean.getVal()) - bean.getMin());
    // Unlike the progress, sliderValue holds the absolute value (25 in the example above).
    sliderValue = (int) Double.parseDouble(bean.getVal());
    // Shows the raw stored text with its unit, e.g. "25.5" plus the unit.
    seekbar_tv.setText(bean.getVal() + bean.getUnit());
    dialog_title_tv.setText(getString(R.string.change) + bean.getName());
    // 监听seekbar滑动
    seekbar_sb.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
      @Override
      public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
      }

      @Override
      public void onStartTrackingTouch(SeekBar seekBar) {

      }

      @Override
      public void onStopTrackingTouch(SeekBar seekBar) {
        // Converts back only when the thumb is released: progress 15 + min 10 = 25. Positions
        // passed while dragging are not recorded, and the label now shows the number without the
        // unit.
        sliderValue = seekBar.getProgress() + bean.getMin();
        seekbar_tv.setText(sliderValue+"");
      }
    });
    dialog_cancel_tv.setOnClickListener(v -> {
      dialog.dismiss();
      // 设置窗口的透明度
      setBackgroundAlpha(1.0f);
    });
    dialog_sure_tv.setOnClickListener(v -> {
      // 确定
      DeviceConfigJson configJson = new DeviceConfigJson();
      configJson.setCode(bean.getCode());
      // The value goes out as the int's decimal string, e.g. "25", so any fraction in the original
      // is lost.
      configJson.setVal(sliderValue+"");
      viewModel.updateDeviceConfig(new DeviceConfigNumberCallback(this, position, dialog), houseId, deviceId, bean.getId(), configJson);
    });
    Window window = dialog.getWindow();
    window.setGravity(Gravity.BOTTOM);
    WindowManager.LayoutParams lp = window.getAttributes();
    lp.width = WindowManager.LayoutParams.MATCH_PARENT;
    lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
    window.setAttributes(lp);
    dialog.setCanceledOnTouchOutside(false);
    dialog.show();
  }

  /**
   *  选择列表
   */
  public void showSelectDialog(DeviceConfigBean bean, int position) {
    // 底部弹框
    Dialog dialog = new Dialog(context, R.style.style_add_execute_ac_ed);
    View inflate = LayoutInflater.from(context).inflate(R.layout.layout_device_config_rcy, null);
    dialog.setContentView(inflate);
    TextView dialog_title_tv = inflate.findViewById(R.id.type_tv);
    TextView dialog_cancel_tv = inflate.findViewById(R.id.dialog_cancel_tv);
    TextView dialog_sure_tv = inflate.findViewById(R.id.right_tv_2);
    RecyclerView dialog_rcy = inflate.findViewById(R.id.dialog_rcy);
    dialog_title_tv.setText(getString(R.string.change) + bean.getName());
    // 列表
    FooterLoadAdapter<DeviceConfigBean.ItemsBean> listAdapter = new FooterLoadAdapter<DeviceConfigBean.ItemsBean>(context, R.layout.item_rcy_dialog) {
      @Override
      public void bindItems(ItemViewHolder holder, int position, List<DeviceConfigBean.ItemsBean> items) {
        DeviceConfigBean.ItemsBean itemsBean = items.get(position);
        TextView item_content_tv = holder.getView(R.id.item_content_tv);
        CheckBox checkbox = holder.getView(R.id.checkbox);
        // 初始化选中状态
        checkbox.setChecked(isChecked(position));
        item_content_tv.setText(itemsBean.getValName());
        // checkbox监听
        holder.itemView.setOnClickListener(v -> {
          selectedKey = itemsBean.getKey();
          selectedValName = itemsBean.getValName();
          selectOnly(position);
        });
        // The checkbox is forced back to checked, so tapping the selected item again cannot clear
        // it.
        checkbox.setOnClickListener(v -> {
          selectedKey = itemsBean.getKey();
          selectedValName = itemsBean.getValName();
          checkbox.setChecked(true);
          selectOnly(position);
        });
      }
    };
    dialog_rcy.setLayoutManager(new LinearLayoutManager(this));
    dialog_rcy.setAdapter(listAdapter);
    listAdapter.setItems(bean.getItems());
    // 初始化选中状态
    selectedKey = bean.getVal();
    selectedValName = bean.getValName();
    // bean.getItems() must be non-null here, since size() is called on it.
    for (int i = 0; i < bean.getItems().size(); i++) {
      if (bean.getVal().equals(bean.getItems().get(i).getKey())) {
        selectedKey = bean.getItems().get(i).getKey();
        bean.getItems().get(i).getValName();
        listAdapter.setChecked(i, true);
      }
    }
    // Redraws the list so the seeded checked state shows.
    listAdapter.notifyDataSetChanged();

    dialog_cancel_tv.setOnClickListener(v -> {
      dialog.dismiss();
      setBackgroundAlpha(1.0f);
    });
    dialog_sure_tv.setOnClickListener(v -> {
      // 确定
      DeviceConfigJson configJson = new DeviceConfigJson();
      configJson.setCode(bean.getCode());
      // Sends the item's key, not its display name.
      configJson.setVal(selectedKey);
      viewModel.updateDeviceConfig(new DeviceConfigSelectCallback(this, position, dialog), houseId, deviceId, bean.getId(), configJson);
    });
    Window window = dialog.getWindow();
    window.setGravity(Gravity.BOTTOM);
    WindowManager.LayoutParams lp = window.getAttributes();
    lp.width = WindowManager.LayoutParams.MATCH_PARENT;
    lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
    window.setAttributes(lp);
    dialog.setCanceledOnTouchOutside(false);
    dialog.show();
  }

  /**
   *  文字（读写）
   */
  public void showTextEditDialog(DeviceConfigBean bean, int position) {
    // 底部弹框
    Dialog dialog = new Dialog(context, R.style.style_add_execute_ac_ed);
    View inflate = LayoutInflater.from(context).inflate(R.layout.layout_device_config_string, null);
    dialog.setContentView(inflate);
    TextView dialog_title_tv = inflate.findViewById(R.id.type_tv);
    EditText dialog_content_et = inflate.findViewById(R.id.dialog_content_et);
    TextView dialog_cancel_tv = inflate.findViewById(R.id.dialog_cancel_tv);
    TextView dialog_sure_tv = inflate.findViewById(R.id.right_tv_2);
    dialog_title_tv.setText(getString(R.string.change)+bean.getName());
    // Same flow as the JSON editor: prefill, cursor at the end, and getVal must be non-null.
    dialog_content_et.setText(bean.getVal());
    dialog_content_et.setSelection(bean.getVal().length());
    dialog_content_et.setHint(R.string.please_input_device_config);
    dialog_cancel_tv.setOnClickListener(v -> {
      dialog.dismiss();
      // 设置窗口的透明度
      setBackgroundAlpha(1.0f);
    });
    dialog_sure_tv.setOnClickListener(v -> {
      // Empty input shows a toast and keeps the dialog open without sending anything.
      if (StringUtils.isEmpty(dialog_content_et.getText().toString())) {
        CustomToast.showText(context, getString(R.string.please_input_device_config));
      } else {
        // 确定
        DeviceConfigJson configJson = new DeviceConfigJson();
        configJson.setCode(bean.getCode());
        configJson.setVal(dialog_content_et.getText().toString());
        // DeviceConfigInputCallback gets the row position, the EditText and the dialog.
        viewModel.updateDeviceConfig(new DeviceConfigInputCallback(this, position, dialog_content_et,dialog),houseId,deviceId,bean.getId(),configJson);
      }
    });
    Window window = dialog.getWindow();
    window.setGravity(Gravity.BOTTOM);
    WindowManager.LayoutParams lp = window.getAttributes();
    lp.width = WindowManager.LayoutParams.MATCH_PARENT;
    lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
    window.setAttributes(lp);
    dialog.setCanceledOnTouchOutside(false);
    dialog.show();
  }

  @Override
  public void initView() {
    center_tv.setText(getString(R.string.device_configure));
    // Set here, before initData's request uses it.
    deviceId = getIntent().getStringExtra("deviceId");
    // Each row shows the entry's name and value, and on tap opens the editor that matches its data
    // type.
    configAdapter = new FooterLoadAdapter<DeviceConfigBean>(this, R.layout.item_device_list) {
      @Override
      public void bindItems(ItemViewHolder holder, int position, List<DeviceConfigBean> items) {
        DeviceConfigBean bean = items.get(position);
        TextView item_name_tv = holder.getView(R.id.item_name_tv);
        TextView item_value_tv = holder.getView(R.id.item_value_tv);
        item_name_tv.setText(bean.getName());
        // Prefers the display name, e.g. an Enum entry whose val is a key shows that key's name;
        // if the name is empty, the raw val is shown.
        if (StringUtils.isNotEmpty(bean.getValName())) {
          item_value_tv.setText(bean.getValName());
        } else {
          item_value_tv.setText(bean.getVal());
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            // Exact, case-sensitive string match; a data type not listed here makes the tap do
            // nothing.
            switch (bean.getDataType()) {
              case "Time":
                showDateTimePicker(bean, position, timeDisplayTypes, 3);
                break;
              case "Date":
                showDateTimePicker(bean, position, dateDisplayTypes, 2);
                break;
              // "DataTime" is matched exactly as spelled and opens the date-and-time picker (type
              // 1, all six display types).
              case "DataTime":
                showDateTimePicker(bean, position, dateTimeDisplayTypes, 1);
                break;
              case "JsonObject":
              case "JsonArray":
                showJsonEditDialog(bean, position);
                break;
              case "String":
                showTextEditDialog(bean, position);
                break;
              // Number, Double and Percentage all use the integer slider, which is bounded by the
              // entry's min and max.
              case "Number":
              case "Double":
              case "Percentage":
                showSliderDialog(bean, position);
                break;
              // Boolean and Enum both use the single-choice list built from the entry's items.
              case "Boolean":
              case "Enum":
                showSelectDialog(bean, position);
                break;
            }
          }
        });
      }
    };
    config_rcy.setLayoutManager(new LinearLayoutManager(this));
    config_rcy.setAdapter(configAdapter);
  }

  @Override
  public ViewModel initViewModel() {
    // Stored in the field as well as returned, so the dialogs and initData can use it.
    viewModel = ViewModelHelper.getActivityViewModel(this, SmartHomeViewModel.class);
    return viewModel;
  }

  /**
   * Static accessors read state from a given instance: the row adapter, and the value each dialog
   * sends on confirm.
   */
  public static FooterLoadAdapter<DeviceConfigBean> getConfigAdapter(DeviceConfigAc ac) {
    return ac.configAdapter;
  }

  public static String getPickedTime(DeviceConfigAc ac) {
    return ac.pickedTime;
  }

  public static String getSelectedKey(DeviceConfigAc ac) {
    return ac.selectedKey;
  }

  public static int getSliderValue(DeviceConfigAc ac) {
    return ac.sliderValue;
  }
}
