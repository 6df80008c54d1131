package callbacks;

import app.ui.ServersFragment;

import com.dzboot.ovpn.activities.MainActivity;
import com.dzboot.ovpn.data.models.Server;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * A chosen item's handler. Kind 6 (the only one called): the servers screen's row, whose server
 * goes back to the main screen as its argument, which asks to end a running connection.
 */
public final class SelectionLambda extends Lambda implements Function1 {
    public final int kind;
    public final Object target;

    public SelectionLambda(int kind, Object target) {
        super(1);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object invoke(Object item) {
        if (kind != 6) {
            throw new IllegalArgumentException("kind " + kind);
        }
        MainActivity activity = ((ServersFragment) target).hostActivity;
        if (activity != null) {
            activity.navigateTo((Server) item, true);
        }
        return Unit.INSTANCE;
    }
}
