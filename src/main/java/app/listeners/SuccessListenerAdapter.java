package app.listeners;

import com.google.android.gms.tasks.OnSuccessListener;

import kotlin.jvm.functions.Function1;

/**
 * A task's success listener that hands the task's result to a Kotlin block. `type` tells which
 * caller made it (2: a disconnect report, 3: a connect report); each runs its own block.
 */
public final class SuccessListenerAdapter implements OnSuccessListener {
    public final int type;
    public final Function1 block;

    public SuccessListenerAdapter(int type, Function1 block) {
        this.type = type;
        this.block = block;
    }

    @Override
    public void onSuccess(Object result) {
        block.invoke(result);
    }
}
