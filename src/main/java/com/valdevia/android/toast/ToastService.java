/*
 * Shows one system Toast at a time: a new one replaces the last, and cancel hides it.
 */
package com.valdevia.android.toast;

import android.content.Context;
import android.widget.Toast;

import com.valdevia.android.toast.api.IToastService;

public class ToastService implements IToastService {
    public final Context context;
    public Toast toast;

    public ToastService(Context context) {
        this.context = context;
    }

    @Override
    public void showLongToast(String text) {
        cancel();
        toast = Toast.makeText(context, text, Toast.LENGTH_LONG);
        toast.show();
    }

    @Override
    public void cancel() {
        if (toast != null) {
            toast.cancel();
            toast = null;
        }
    }
}
