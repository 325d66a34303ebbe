/*
 * Concrete binding that only forwards its component and root to ActivityChatBinding, binding
 * nothing itself.
 */
package com.lanletia.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityChatBindingImpl extends ActivityChatBinding {
    public ActivityChatBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
