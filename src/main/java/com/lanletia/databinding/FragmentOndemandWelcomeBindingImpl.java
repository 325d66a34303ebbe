/*
 * Concrete binding that only forwards its component and root to FragmentOndemandWelcomeBinding,
 * adding no views or logic of its own.
 */
package com.lanletia.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FragmentOndemandWelcomeBindingImpl extends FragmentOndemandWelcomeBinding {
    public FragmentOndemandWelcomeBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
