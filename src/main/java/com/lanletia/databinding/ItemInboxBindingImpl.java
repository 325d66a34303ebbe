/*
 * Concrete binding that only forwards its component and root to ItemInboxBinding, binding nothing
 * itself.
 */
package com.lanletia.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ItemInboxBindingImpl extends ItemInboxBinding {
    public ItemInboxBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
