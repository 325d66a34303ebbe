/*
 * Concrete binding that only forwards its component and root to ItemChatSenderBinding, binding
 * nothing itself.
 */
package com.lanletia.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ItemChatSenderBindingImpl extends ItemChatSenderBinding {
    public ItemChatSenderBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
