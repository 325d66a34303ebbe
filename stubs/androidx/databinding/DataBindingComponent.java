// Stand-in for the data binding runtime (androidx.databinding:databinding-runtime).
package androidx.databinding;

public interface DataBindingComponent {
}
