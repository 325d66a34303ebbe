/*
 * Concrete binding that only forwards its component and root to ChatMessagingFragmentBinding,
 * adding no views or logic.
 */
package com.lanletia.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ChatMessagingFragmentBindingImpl extends ChatMessagingFragmentBinding {
    public ChatMessagingFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
