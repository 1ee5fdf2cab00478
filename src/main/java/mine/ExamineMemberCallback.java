/*
 * Adds one page of pending members to the list during load-more. Every reply ends load-more as
 * successful, even one with a non-200 code. On 200 the page index advances, the records are
 * appended, and the footer is set to no more data when the page is the last one.
 */
package mine;

import com.priralia.onlink.bean.BaseDataBean;
import com.priralia.onlink.bean.OccupantBean;
import com.priralia.onlink.view.fragment.mine.ExamineMemberFg;

import app.base.http.Callback;

/**
 * 成员管理页面📔📔📔待审核回调

 */
public class ExamineMemberCallback implements Callback<BaseDataBean<OccupantBean>> {
    public final ExamineMemberFg fragment;

    public ExamineMemberCallback(ExamineMemberFg fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(BaseDataBean<OccupantBean> result) {
        // This runs before the code check, so only a request error reports the load as failed.
        fragment.refresh.finishLoadMore(true);
        if (result.getCode() == 200) {
            ExamineMemberFg.nextPageIndex(fragment);
            ExamineMemberFg.getAdapter(fragment).addAll(result.getData().getRecords());
            if (result.getData().isLast()) {
                fragment.refresh.setNoMoreData(true);
            }
        }
    }

    @Override
    public void onError(Throwable t) {
        fragment.refresh.finishLoadMore(false);
    }
}
