/*
 * Abstract binding with no views or variables of its own; it passes zero observed local fields to
 * ViewDataBinding.
 */
package com.lanletia.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ItemChatReceiverBinding extends ViewDataBinding {
    protected ItemChatReceiverBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
