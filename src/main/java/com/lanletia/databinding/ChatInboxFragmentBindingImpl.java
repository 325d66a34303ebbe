/*
 * Concrete binding that only forwards its component and root to ChatInboxFragmentBinding, adding
 * no views or logic.
 */
package com.lanletia.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ChatInboxFragmentBindingImpl extends ChatInboxFragmentBinding {
    public ChatInboxFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
