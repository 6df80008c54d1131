// Stand-in for a screen told its "type" by its arguments, read on first use.
package app.ui;

import androidx.fragment.app.Fragment;

import app.dispatch.DispatchLambda;

import kotlin.Lazy;
import kotlin.LazyKt;

public class TypeFragment extends Fragment {
    public final Lazy<Object> type = LazyKt.lazy(new DispatchLambda(7, this));
}
