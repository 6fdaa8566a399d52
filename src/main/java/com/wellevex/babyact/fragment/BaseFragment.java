/*
 * Base fragment that gives subclasses shared paging fields, a list of pending HTTP requests and
 * one reusable busy dialog. Subclasses add their requests to mHttpHandlers so that onDestroy can
 * cancel them. They call showDialog and dismissDialog around work that takes time.
 */
package com.wellevex.babyact.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.wellevex.babyact.tools.ToastUtil;
import com.lidroid.xutils.http.HttpHandler;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class BaseFragment extends Fragment {
    protected int mPage = 1;
    protected final static int SIZE = 10;
    /**
     * mPage starts at 1; SIZE is the page size of 10.
     */
    protected int mUid;
    protected static final int SUCCESS = 0;
    protected static final int mTimeOut = 20000;
    protected BusyDialogFragment mDialog;
    /**
     * onDestroy cancels each handler in this list and skips null entries.
     */
    protected List<HttpHandler<String>> mHttpHandlers = new ArrayList();

    public BaseFragment() {
    }

    public void onDestroy() {
        super.onDestroy();
        Iterator handlerIterator = this.mHttpHandlers.iterator();

        while (handlerIterator.hasNext()) {
            HttpHandler handler = (HttpHandler) handlerIterator.next();
            if (handler != null) {
                handler.cancel();
            }
        }

    }

    /**
     * Only msg is shown to the user; errCode is ignored.
     */
    protected void processError(int errCode, String msg) {
        ToastUtil.show(this.getActivity(), msg);
    }

    protected void showDialog() {
        if (this.mDialog == null) {
            this.mDialog = new BusyDialogFragment();
        }

        // Closes any earlier showing of the single reused instance before it is shown again under
        // the empty tag.
        this.dismissDialog();
        FragmentManager fm = this.getFragmentManager();
        this.mDialog.show(fm, "");
    }

    protected void dismissDialog() {
        if (this.mDialog != null) {
            this.mDialog.dismiss();
        }

    }
}
