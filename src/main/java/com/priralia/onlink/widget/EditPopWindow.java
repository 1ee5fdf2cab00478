/*
 * Bottom popup that asks for a message of up to 40 characters and a delay picked as minutes and
 * seconds from a two-column picker, each column 00 to 59. The picker choice becomes a delay in
 * milliseconds, while the text box keeps content and a character counter up to date as the user
 * types. Cancel clears the results and confirm rejects empty text. Callers read the outcome
 * through getFlag, getContent and getDelay once the popup closes. setType, setDelay and setContent
 * use views found in onCreate, so they work only once those views exist.
 */
package com.priralia.onlink.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.priralia.onlink.R;
import com.lxj.xpopup.core.BottomPopupView;
import com.zyyoona7.picker.OptionsPickerView;

import app.base.util.CustomToast;
import app.base.util.StringUtils;
import com.zyyoona7.picker.listener.OnOptionsSelectedListener;

import java.util.ArrayList;
import java.util.List;

public class EditPopWindow extends BottomPopupView {
    public EditPopWindow(Context context) {
        super(context);
        this.context = context;
    }

    public Context context;

    public EditText contentEdit;
    public OptionsPickerView<String> delayPicker;
    public TextView delayText;

    public TextView typeText;

    /**
     * True only after confirm accepted non-empty text; cancel resets it to false.
     */
    public boolean confirmed;

    public String content;
    /**
     * Delay in milliseconds, set by the picker callback; 0 until a selection arrives, and again
     * after cancel.
     */
    public int delay;

    public int maxLength = 40;

    public int remainingCount = maxLength;

    @Override
    public int getImplLayoutId() {
        return R.layout.layout_edit_dialog;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        delayPicker = findViewById(R.id.delay_picker);
        delayText = findViewById(R.id.tv_delay);
        contentEdit = findViewById(R.id.et_content);
        typeText = findViewById(R.id.pop_title);
        TextView countText = findViewById(R.id.content_text_count);
        typeText.setText(context.getString(R.string.set_message));
        delayPicker.setVisibleItems(3); //设置要显示的item个数

        delayPicker.setSelectedRectColor(Color.parseColor("#EFEEEF")); //设置中间选中Item的矩形的颜色
        delayPicker.setNormalItemTextColor(Color.parseColor("#808080")); //设置未被选中Item字体颜色
        delayPicker.setResetSelectedPosition(true);//设置每次显示都重置选中位置
        delayPicker.setDrawSelectedRect(true);//设置绘制中间Item的矩形区域

        delayPicker.setTextSize(14f, true);
        delayPicker.setLineSpacing(20f, true);
        //设置选项的分隔线两端为圆头
        delayPicker.setDividerCap(Paint.Cap.ROUND);
        // Position i holds the value i, written with two digits, so picker positions double as
        // minute and second counts.
        List<String> options1Items = new ArrayList<>();
        for (int i = 0; i < 60; i++) {
            if (i < 10) {
                options1Items.add("0" + i);
            } else {
                options1Items.add("" + i);
            }
        }
        delayPicker.setData(options1Items,
                options1Items);
        delayText.setText(String.format(context.getString(R.string.delay_detail),
                options1Items.get(0), options1Items.get(0)));

        delayPicker.setOnOptionsSelectedListener(new OnOptionsSelectedListener<String>() {
            @Override
            public void onOptionsSelected(
                    int options1, String option1Text, int options2, String option2Text, int options3, String option3Text) {
                delayText.setText(String.format(context.getString(R.string.delay_detail), option1Text, option2Text));
                // Positions equal the values: minute 2 and second 5 give 2 × 60000 + 5 × 1000 =
                // 125000 ms.
                delay = options1 * 60 * 1000 + options2 * 1000;
            }
        });
        // The length filter caps input at maxLength characters.
        contentEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        contentEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                remainingCount = maxLength - s.length();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                remainingCount = maxLength - s.length();
            }

            @Override
            public void afterTextChanged(Editable s) {
                remainingCount = maxLength - contentEdit.getText().length();
                // The counter shows the current length out of 40, and content follows the box
                // after every edit.
                countText.setText(s.length() + "/" + 40);
                content = contentEdit.getText().toString();
                if (remainingCount < 0) {
                    CustomToast.showText(context, "输入内容不能超过40字哦");
                }
            }
        });
    }

    @Override
    public void onDismiss() {
        super.onDismiss();
    }

    @Override
    public void onShow() {
        super.onShow();

        // The listeners are attached on every show and replace the ones set before.
        findViewById(R.id.iv_cancel).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel wipes any result, so callers see no content, a zero delay and confirmed
                // false.
                content = null;
                delay = 0;
                confirmed = false;
                dismiss();
            }
        });

        findViewById(R.id.tv_sure).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm is refused while content is empty. content is read from the text box
                // here, so confirming with an empty box is rejected.
                content = contentEdit.getText().toString();
                if (StringUtils.isEmpty(content)) {
                    CustomToast.showText(context, context.getString(R.string.please_input_content));
                    return;
                }
                confirmed = true;
                dismiss();
            }
        });
    }

    public void setType(String t) {
        typeText.setText(String.format(context.getString(R.string.type_set), t));
    }

    /**
     * Splits milliseconds back into picker positions: 125000 gives min 2 and sec 5. The picker has
     * rows only for 0 to 59, and the label shows the numbers unpadded, such as 2 and 5.
     */
    public void setDelay(int delay) {
        int min = delay / 1000 / 60;
        int sec = (delay - min * 1000 * 60) / 1000;
        delayPicker.setOpt1SelectedPosition(min);
        delayPicker.setOpt2SelectedPosition(sec);
        delayText.setText(String.format(context.getString(R.string.delay_detail),
                "" + min, "" + sec));
    }

    public void setContent(String content) {
        contentEdit.setText(content);
    }

    public boolean getFlag() {
        return this.confirmed;
    }

    public String getContent() {
        return this.content;
    }

    /**
     * Boxes the int field, so the result is never null.
     */
    public Integer getDelay() {
        return this.delay;
    }
}
