package com.wellevex.babyact.fragment;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

/**
 * BaseFragment's busy indicator. BaseFragment dismisses before every show, also before the first.
 */
public class BusyDialogFragment extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        ProgressDialog dialog = new ProgressDialog(getActivity());
        dialog.setMessage("加载中...");
        return dialog;
    }

    @Override
    public void dismiss() {
        if (isAdded()) {
            super.dismiss();
        }
    }
}
