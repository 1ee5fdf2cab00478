/*
 * Appends one page of notice messages during load-more. With code 200 it ends load-more, advances
 * the page, adds the records and sets no more data after the last page.
 */
package mine;

import com.priralia.onlink.bean.BaseDataBean;
import com.priralia.onlink.bean.MessagePageBean;
import com.priralia.onlink.view.fragment.mine.NewsNoticeFg;

import app.base.http.Callback;

/**
 * 消息中心页面💬💬💬通知回调
 */
public class NewsNoticeCallback implements Callback<BaseDataBean<MessagePageBean>> {
    public final NewsNoticeFg fragment;

    public NewsNoticeCallback(NewsNoticeFg fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(BaseDataBean<MessagePageBean> result) {
        if (result.getCode() == 200) {
            fragment.refresh.finishLoadMore(true);
            NewsNoticeFg.getAndIncrementPage(fragment);
            NewsNoticeFg.getAdapter(fragment).addAll(result.getData().getRecords());
            if (result.getData().isLast()) {
                fragment.refresh.setNoMoreData(true);
            }
        }else{
            // A non-200 reply still ends load-more with true and leaves the page and the list
            // unchanged; only a request error passes false.
            fragment.refresh.finishLoadMore(true);
        }
    }

    @Override
    public void onError(Throwable t) {
        fragment.refresh.finishLoadMore(false);
    }
}
