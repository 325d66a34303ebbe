// Stand-in for the data binding runtime (androidx.databinding:databinding-runtime): a binding
// holds the root view of its layout; the generated bindings look their views up below it.
package androidx.databinding;

import android.view.View;

public abstract class ViewDataBinding {
    private final View mRoot;

    protected ViewDataBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        mRoot = root;
    }

    public View getRoot() {
        return mRoot;
    }
}
