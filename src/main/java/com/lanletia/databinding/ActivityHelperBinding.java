/*
 * Abstract binding that exposes two views of its layout, a LinearLayout and a Toolbar, as final
 * fields. The constructor sets them once, and the binding observes no local fields.
 */
package com.lanletia.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toolbar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityHelperBinding extends ViewDataBinding {
    public final LinearLayout llCreateTimesheetCard;
    public final Toolbar topAppBar;

    protected ActivityHelperBinding(DataBindingComponent bindingComponent, View root, LinearLayout llCreateTimesheetCard, Toolbar topAppBar) {
        super(bindingComponent, root, 0);
        this.llCreateTimesheetCard = llCreateTimesheetCard;
        this.topAppBar = topAppBar;
    }
}
