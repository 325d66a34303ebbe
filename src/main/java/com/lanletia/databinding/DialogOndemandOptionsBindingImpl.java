/*
 * Concrete binding that only forwards its component and root to DialogOndemandOptionsBinding,
 * adding no views or logic.
 */
package com.lanletia.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class DialogOndemandOptionsBindingImpl extends DialogOndemandOptionsBinding {
    public DialogOndemandOptionsBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
