/*
 * Concrete binding that only forwards its component and root to FragmentOndemandProfileBinding,
 * adding no views or logic of its own.
 */
package com.lanletia.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FragmentOndemandProfileBindingImpl extends FragmentOndemandProfileBinding {
    public FragmentOndemandProfileBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
