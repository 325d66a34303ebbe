/*
 * Concrete binding that looks up both views by their ids under the root and hands them to
 * ActivityHelperBinding. An id that is not found yields null.
 */
package com.lanletia.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.lanletia.R;

public class ActivityHelperBindingImpl extends ActivityHelperBinding {
    public ActivityHelperBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, root.findViewById(R.id.ll_create_timesheet_card), root.findViewById(R.id.top_app_bar));
    }
}
