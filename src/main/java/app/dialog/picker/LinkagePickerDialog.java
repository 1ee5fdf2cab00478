/*
 * Bottom-anchored dialog that walks a tree of LinkageItems one level per tab; each level has its
 * own RecyclerView page and LinkageAdapter, and the dialog listens to every adapter. A pick in one
 * level loads its children into the next page, moves the pager there and unlocks that tab. Picking
 * a leaf, or any item on the last level, collects the selected item of each level up to that one,
 * passes them to the Builder's listener and dismisses. The selectRoot, selectSecond and
 * selectThird methods preselect by id or name and must be called in that order, since each reads
 * the index the previous one stored.
 */
package app.dialog.picker;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import com.priralia.onlink.R;

public class LinkagePickerDialog extends Dialog implements LinkageAdapter.ItemSelectListener {

  public final Builder builder;

  /**
   * Deepest level reached so far; finishSelection reports levels 0 through this index.
   */
  public int currentTab;
  /**
   * rootIndex and secondIndex index builder.items and the chosen root's children; selectRoot* and
   * selectSecond* store them for the next preselection step, and both start at 0.
   */
  public int rootIndex;
  public int secondIndex;
  public List<LinkageAdapter> adapters;
  public List<TextView> tabViews;
  public List<RecyclerView> recyclerViews;

  public TabLayout tabLayout;
  public ViewPager viewPager;

  public LinkagePickerDialog(Context context, Builder builder) {
    super(context, R.style.SimpleDialogTheme);

    this.builder = builder;

    initWindow();
  }

  /**
   * Called by the adapter at level tabIndex after a row click, once that adapter has stored its
   * own selection.
   */
  @Override public void onItemSelected(int tabIndex, int selectedPosition, LinkageItem selectedItem) {
    setTabText(tabIndex, selectedItem.getLinkageName());

    List<LinkageItem> childs = selectedItem.getChild();
    // A leaf ends the selection at its level even when deeper levels exist; with levelCount 3 and
    // a leaf picked on tab 0, the listener gets [leaf, null, null].
    if (childs == null || childs.size() == 0) {
      currentTab = tabIndex;
      finishSelection();
      return;
    }

    // On the last level a pick finishes even if the item has children.
    if (tabIndex == builder.levelCount - 1) {
      currentTab = tabIndex;
      finishSelection();
    } else {
      // Choosing again at the current or an earlier level clears and locks the deeper tabs, so
      // stale choices below it cannot be reached.
      if (tabIndex <= currentTab) {
        disableTabsFrom(tabIndex + 1);
      }
      // Example with levelCount 3: a pick on tab 0 sets currentTab to 1, shows page 1 and enables
      // its tab; a pick there moves to 2, and a pick on tab 2 finishes.
      currentTab = tabIndex + 1;
      viewPager.setCurrentItem(currentTab);
      selectTab(currentTab);
      ((LinearLayout) tabLayout.getChildAt(0)).getChildAt(currentTab).setClickable(true);
      setTabText(currentTab, "请选择");
      // setItems clears the next adapter's old selection, so only the new child list shows there,
      // with no check mark.
      adapters.get(currentTab).setItems(selectedItem.getChild());
    }
  }

  public final void finishSelection() {
    if (builder.listener != null) {
      // The array is sized to levelCount, so entries past currentTab stay null.
      LinkageItem[] selections = new LinkageItem[builder.levelCount];
      for (int i = 0; i < adapters.size() && i <= currentTab; i++) {
        // Levels after the finishing one are skipped, because they may still hold earlier
        // selections from a previous path; disableTabsFrom clears text but not adapters.
        selections[i] = adapters.get(i).getSelectedItem();
      }
      builder.listener.onSelected(selections);
    }
    // Dismisses even when no listener is set.
    dismiss();
  }

  public final void initWindow() {
    View view = LayoutInflater.from(builder.context).inflate(R.layout.dialog_linkage_picker, null);
    setContentView(view);
    ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
    // Sets the width to the full screen width in pixels; it is read after setContentView, which
    // gives the view its layout params.
    layoutParams.width = builder.context.getResources().getDisplayMetrics().widthPixels;
    view.setLayoutParams(layoutParams);
    Window window = getWindow();
    if (window != null) {
      window.setGravity(Gravity.BOTTOM);
    }
    initContent();
  }

  public final void initIndicator() {
    // A value of 0 leaves the TabLayout's default indicator color or height.
    if (builder.indicatorColor != 0) {
      tabLayout.setSelectedTabIndicatorColor(builder.indicatorColor);
    }
    if (builder.indicatorHeight != 0) {
      tabLayout.setSelectedTabIndicatorHeight(builder.indicatorHeight);
    }
  }

  /**
   * Makes one TextView per existing tab, so it must run after the tabs exist; setTabText reaches
   * tabs only through this list.
   */
  public final void initTabViews() {
    tabViews = new ArrayList<>();
    // init tab custom view
    for (int i = 0; i < tabLayout.getTabCount(); i++) {
      final TextView tv = new TextView(builder.context);
      tv.setLayoutParams(new LinearLayout.LayoutParams(
          ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
      tv.setGravity(Gravity.CENTER);
      TabLayout.Tab tab = tabLayout.getTabAt(i);
      if (tab != null) {
        tab.setCustomView(tv);
      }
      // save tab view
      tabViews.add(tv);
    }
  }

  public final void initTitle() {
    ((TextView) findViewById(R.id.txt_title)).setText(builder.title);
    findViewById(R.id.img_close).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        dismiss();
      }
    });
  }

  /**
   * Order matters here. Pages and the pager adapter come first because setupWithViewPager reads
   * that adapter. The tab views must exist before tab texts are set, since setTabText ignores
   * indexes past tabViews.
   */
  public final void initContent() {
    tabLayout = findViewById(R.id.tl_linkage_pick);
    viewPager = findViewById(R.id.vp_linkage_pick);
    // init title
    initTitle();
    // init pager
    initPages();
    // init indicator
    initIndicator();
    // init level tabs
    for (int i = 0; i < builder.levelCount; i++) {
      tabLayout.addTab(tabLayout.newTab());
    }
    // Links swipes and tab taps to the pager; this rebuilds the tabs from the pager adapter, whose
    // page count equals levelCount.
    tabLayout.setupWithViewPager(viewPager);
    // init tab views after tab created
    initTabViews();
    // disable unselected tabs
    disableTabsFrom(1);
    // first level
    adapters.get(0).setItems(builder.items);
    currentTab = 0;
    setTabText(0, "请选择");
  }

  public final void initPages() {
    recyclerViews = new ArrayList<>();
    adapters = new ArrayList<>();

    LinkageAdapter adapter;
    RecyclerView recyclerView;
    for (int i = 0; i < builder.levelCount; i++) {
      recyclerView = new RecyclerView(builder.context);
      recyclerView.setLayoutManager(new LinearLayoutManager(builder.context));
      recyclerView.setLayoutParams(new LinearLayout.LayoutParams(
          ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
      recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // The factory is called once per level, so it must return a new adapter each time, because
        // every adapter carries its own level and selection.
        if (builder.adapterFactory != null) {
            adapter = builder.adapterFactory.createAdapter();
        } else {
            adapter = new SimpleLinkageAdapter(builder.context);
        }
        adapter.setLevel(i);
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
      // add to page list
      recyclerViews.add(recyclerView);
      // add to adapter list
      adapters.add(adapter);
    }

    // A value of 0 keeps the pager height from the layout.
    if (builder.pagerHeight != 0) {
      viewPager.getLayoutParams().height = builder.pagerHeight;
    }

    // set pager adapter
    viewPager.setAdapter(new PagerAdapter() {

      @Override public int getCount() {
        return recyclerViews.size();
      }

      @Override public boolean isViewFromObject(View view, Object object) {
        return view == object;
      }

      // Pages are the RecyclerViews themselves, so the key object returned here is the view, which
      // matches the identity check in isViewFromObject.
      @Override public Object instantiateItem(ViewGroup container, int position) {
        container.addView(recyclerViews.get(position));
        return recyclerViews.get(position);
      }

      @Override public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(recyclerViews.get(position));
      }
    });
  }

  public final void disableTabsFrom(int index) {
    // Child 0 of a TabLayout is its strip of tab views; each tab from index on is made unclickable
    // and its text emptied.
    LinearLayout layout = (LinearLayout) tabLayout.getChildAt(0);
    for (int i = index; i < layout.getChildCount(); i++) {
      layout.getChildAt(i).setClickable(false);
      setTabText(i, "");
    }
  }

  public final void selectTab(int index) {
    TabLayout.Tab tab = tabLayout.getTabAt(index);
    if (tab != null) {
      tab.select();
    }
  }

  /**通过id向下查询选择第二项*/
  public void selectSecondById(String id) {
      // Reads the children of the root at rootIndex, which selectRootById or selectRootByName
      // sets; without that call this is the first root item.
      List<LinkageItem> childs = builder.items.get(rootIndex).getChild();

      for (int i = 0; i < childs.size(); i++) {
          if (childs.get(i).getLinkageId().equals(id)) {
              secondIndex = i;

              currentTab = 1;
              // setItems resets the selection, so the position and item are set after it and then
              // drawn by notifyDataSetChanged.
              adapters.get(1).setItems(childs);
              setTabText(1, childs.get(i).getLinkageName());
              adapters.get(1).setSelectedPosition(i);
              adapters.get(1).setSelectedItem(childs.get(i));
              // select tab 2
              viewPager.setCurrentItem(1);
              selectTab(1);
              adapters.get(1).notifyDataSetChanged();
              // enabled current tab
              ((LinearLayout) tabLayout.getChildAt(0)).getChildAt(1).setClickable(true);
          }
      }
  }

    /**通过名称向下查询选择第二项*/
    public void selectSecondByName(String name) {
        List<LinkageItem> childs = builder.items.get(rootIndex).getChild();

        // Every matching child is applied in turn, so with duplicate names the last match wins;
        // with no match, nothing changes.
        for (int i = 0; i < childs.size(); i++) {
            if (childs.get(i).getLinkageName().equals(name)) {
                secondIndex = i;

                currentTab = 1;
                adapters.get(1).setItems(childs);
                setTabText(1, childs.get(i).getLinkageName());
                adapters.get(1).setSelectedPosition(i);
                adapters.get(1).setSelectedItem(childs.get(i));
                // select tab 2
                viewPager.setCurrentItem(1);
                selectTab(1);
                adapters.get(1).notifyDataSetChanged();
                // enabled current tab
                ((LinearLayout) tabLayout.getChildAt(0)).getChildAt(1).setClickable(true);
            }
        }
    }

    /**通过id向下查询选择第三项*/
    public void selectThirdById(String id) {
        // Follows rootIndex and secondIndex from the earlier steps down to the third-level list,
        // so at least three levels are needed.
        List<LinkageItem> childs = builder.items.get(rootIndex).getChild().get(secondIndex).getChild();
        for (int i = 0; i < childs.size(); i++) {
            if (childs.get(i).getLinkageId().equals(id)) {
                currentTab = 2;
                adapters.get(2).setItems(childs);
                setTabText(2, childs.get(i).getLinkageName());
                adapters.get(2).setSelectedPosition(i);
                adapters.get(2).setSelectedItem(childs.get(i));
                // select tab 3
                viewPager.setCurrentItem(2);
                selectTab(2);
                adapters.get(2).notifyDataSetChanged();
                // enabled current tab
                ((LinearLayout) tabLayout.getChildAt(0)).getChildAt(2).setClickable(true);
            }
        }
        // Finishes even when no child matched, and then reports levels up to the previous
        // currentTab.
        finishSelection();
    }

    /**通过名称向下查询选择第三项*/
    public void selectThirdByName(String name) {
        List<LinkageItem> childs = builder.items.get(rootIndex).getChild().get(secondIndex).getChild();
        // find by name
        for (int i = 0; i < childs.size(); i++) {
            if (childs.get(i).getLinkageName().equals(name)) {
                currentTab = 2;
                adapters.get(2).setItems(childs);
                setTabText(2, childs.get(i).getLinkageName());
                adapters.get(2).setSelectedPosition(i);
                adapters.get(2).setSelectedItem(childs.get(i));
                // select tab 3
                viewPager.setCurrentItem(2);
                selectTab(2);
                adapters.get(2).notifyDataSetChanged();
                // enabled current tab
                ((LinearLayout) tabLayout.getChildAt(0)).getChildAt(2).setClickable(true);
            }
        }
        finishSelection();
    }

  /**
   * The placeholder text "请选择" gets selectedTextColor and any other text gets normalTextColor;
   * indexes without a tab view are ignored.
   */
  public final void setTabText(int index, String text) {
    if (index < tabViews.size()) {
      TextView tv = tabViews.get(index);
      tv.setText(text);
      if ("请选择".equals(text)) {
        tv.setTextColor(builder.selectedTextColor);
      } else {
        tv.setTextColor(builder.normalTextColor);
      }
    }
  }

    /**通过id根据数据源向下查询选择第一项*/
  public void selectRootById(String id) {
      // find in root items
      for (int i = 0; i < builder.items.size(); i++) {
          // Only marks the root row and tab; it does not load children into page 1, which is left
          // to selectSecondById or selectSecondByName.
          if (builder.items.get(i).getLinkageId().equals(id)) {
              rootIndex = i;
              currentTab = 0;
              adapters.get(0).setSelectedPosition(i);
              adapters.get(0).setSelectedItem(builder.items.get(i));
              setTabText(0, builder.items.get(i).getLinkageName());
              adapters.get(0).notifyDataSetChanged();
              // select tab1
              viewPager.setCurrentItem(0);
              selectTab(0);
          }
      }
  }


  /**通过名称根据数据源向下查询选择第一项*/
  public void selectRootByName(String name) {
      // find in root items
      for (int i = 0; i < builder.items.size(); i++) {
          if (builder.items.get(i).getLinkageName().equals(name)) {
              rootIndex = i;
              currentTab = 0;
              adapters.get(0).setSelectedPosition(i);
              adapters.get(0).setSelectedItem(builder.items.get(i));
              setTabText(0, builder.items.get(i).getLinkageName());
              adapters.get(0).notifyDataSetChanged();
              // select tab1
              viewPager.setCurrentItem(0);
              selectTab(0);
          }
      }
  }



  /**
   * Public fields such as title, adapterFactory, the colors and the heights are read directly by
   * build and by the dialog.
   */
  public static class Builder {

    public List<LinkageItem> items;

    public int levelCount;

    public String title;

    public Context context;

    public Listener listener;

    public AdapterFactory adapterFactory;

    public int normalTextColor;
    public int selectedTextColor;
    public int indicatorColor;
    public int indicatorHeight;
    public int pagerHeight;

    public Builder(Context context, int levelCount) {
      this.context = context;
      this.levelCount = levelCount;
    }

    public Builder setItems(List<LinkageItem> items) {
      this.items = items;
      return this;
    }

    public Builder setListener(Listener listener) {
      this.listener = listener;
      return this;
    }

    public LinkagePickerDialog build() {

      if (TextUtils.isEmpty(title)) {
        title = context.getString(R.string.select_tips);
      }

      // If either text color is unset, both fall back to black and gray, so a single custom color
      // is dropped.
      if (normalTextColor == 0 || selectedTextColor == 0) {
        normalTextColor = Color.BLACK;
        selectedTextColor = Color.GRAY;
      }
      return new LinkagePickerDialog(context, this);
    }

  }

  /**
   * Supplies a per-level adapter in place of SimpleLinkageAdapter.
   */
  public interface AdapterFactory {
      LinkageAdapter createAdapter();
  }

  /**
   * Receives one entry per level, with null past the level where the selection ended.
   */
  public interface Listener {
    /**
     * 最后的选择结果
     */
    void onSelected(LinkageItem... items);
  }

}
