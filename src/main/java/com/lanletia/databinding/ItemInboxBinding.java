/*
 * Abstract binding for a layout with no views or variables; it passes zero observed local fields
 * to ViewDataBinding.
 */
package com.lanletia.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ItemInboxBinding extends ViewDataBinding {
    protected ItemInboxBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
