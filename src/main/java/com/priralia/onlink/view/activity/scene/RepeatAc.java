/*
 * Lets the user choose the weekdays for a repeat and returns the choice as comma-separated
 * zero-based row indices, with Sunday as 0 and Saturday as 6. The incoming "repeated" extra is
 * read in initView and applied in initData. initData needs the adapter that initView creates, so
 * initView must run first. The adapter keeps each row's checked state, and the save handler reads
 * those states back. Save returns the string under "repeated" with result code 100, and back
 * finishes without a result.
 */
package com.priralia.onlink.view.activity.scene;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.lifecycle.ViewModel;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.priralia.onlink.R;
import com.priralia.onlink.view.activity.base.BaseAc;

import app.base.recycler.FooterLoadAdapter;
import app.base.recycler.ItemViewHolder;
import app.base.util.DictManager;
import app.base.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RepeatAc extends BaseAc {

    @BindView(R.id.rcy_repeat)
    public RecyclerView repeat_rcy;
    @BindView(R.id.center_title)
    public TextView center_tv;
    @BindView(R.id.right_text)
    public TextView right_tv;

    /**
     * Holds the incoming selection on open, then the outgoing one on save; it stays null on save
     * if no row is checked.
     */
    public String repeatedValue;


    public List<String> items = new ArrayList<>();
    public FooterLoadAdapter<String> adapter;
    /**
     * Used only to check that incoming index tokens are known keys before they are parsed.
     */
    public Map<String, String> valueMap = new HashMap<>();

    @OnClick({R.id.back, R.id.right_text})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.right_text:
                // Join the indices of the checked days into a comma-separated list
                repeatedValue = null;
                boolean flag = true;
                // Trace: Monday, Wednesday and Friday checked at positions 1, 3 and 5 build "1",
                // then "1,3", then "1,3,5".
                for (int i = 0; i < adapter.getCheckedStates().size(); i++) {
                    if (adapter.getCheckedStates().get(i)) {
                        // flag is true until the first checked index is seen, which prevents a
                        // leading comma.
                        if (flag) {
                            repeatedValue = i + "";
                            flag = false;
                            continue;
                        }
                        repeatedValue = repeatedValue + "," + i;
                    }
                }
                Intent intent = new Intent();
                intent.putExtra("repeated", repeatedValue);
                setResult(100, intent);
                finish();
                break;

        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.ac_repeat;
    }

    @Override
    public void initView() {
        right_tv.setVisibility(View.VISIBLE);
        right_tv.setText(getString(R.string.save));
        center_tv.setText(getString(R.string.repeat));
        // Replaces the empty map from the field initialiser.
        valueMap = DictManager.getInstance().getWeekMap();
        repeatedValue = getIntent().getStringExtra("repeated");
        adapter = new FooterLoadAdapter<String>(this, R.layout.item_choice) {
            @Override
            public void bindItems(ItemViewHolder holder, int position, List<String> items) {
                TextView title = holder.getView(R.id.title_tv);
                CheckBox checkBox = holder.getView(R.id.checkbox);
                title.setText(items.get(position));
                checkBox.setChecked(isChecked(position));
                // Tapping anywhere on the row toggles the box and stores the new state at this
                // position.
                holder.itemView.setOnClickListener(v -> {
                    checkBox.setChecked(!checkBox.isChecked());
                    setChecked(position, checkBox.isChecked());
                    // Rebinding every row redraws each checkbox from the adapter's stored states.
                    notifyDataSetChanged();
                });
                checkBox.setOnClickListener(v -> {
                    // The new state comes from the adapter's stored value negated, so the box and
                    // the stored state end up equal.
                    checkBox.setChecked(!isChecked(position));
                    setChecked(position, checkBox.isChecked());
                    notifyDataSetChanged();
                });
            }
        };
        repeat_rcy.setLayoutManager(new LinearLayoutManager(this));
        repeat_rcy.setAdapter(adapter);
    }

    @Override
    public void initData() {
        // This order fixes the index mapping, so Sunday is 0 through Saturday 6, the same indices
        // the save handler emits.
        items.add(getString(R.string.sunday));
        items.add(getString(R.string.monday));
        items.add(getString(R.string.tuesday));
        items.add(getString(R.string.wednesday));
        items.add(getString(R.string.thursday));
        items.add(getString(R.string.friday));
        items.add(getString(R.string.saturday));
        adapter.setItems(items);
        // Example: "0,6" checks Sunday and Saturday; a token missing from the week map is skipped,
        // not parsed.
        if (StringUtils.isNotEmpty(repeatedValue)) {
            String[] index = repeatedValue.split(",");
            for (int i = 0; i < index.length; i++) {
                if (valueMap.containsKey(index[i])) {
                    adapter.setChecked(Integer.parseInt(index[i]), true);
                }
            }
        }
        // Needed so the restored checks show, since setChecked here does not refresh the list
        // itself.
        adapter.notifyDataSetChanged();
    }

    @Override
    public ViewModel initViewModel() {
        return null;
    }

}
