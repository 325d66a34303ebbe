/*
 * Concrete binding that only forwards its component and root to ItemChatReceiverBinding, adding no
 * views or logic.
 */
package com.lanletia.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ItemChatReceiverBindingImpl extends ItemChatReceiverBinding {
    public ItemChatReceiverBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
