package app.ui.adapters;

import Q6.p_2;

import a7.y_2;

/**
 * Two-argument block that refreshes a single row of the adapter. e makes a fresh instance for each
 * call.
 */
public final class NotifyItemChangedContinuation extends L6.h_2 implements p_2 {
    public final ItemAdapter adapter;
    public final int position;

    public NotifyItemChangedContinuation(ItemAdapter itemAdapter, int i, J6.e_2 continuation) {
        super(2, continuation);
        this.adapter = itemAdapter;
        this.position = i;
    }

    @Override
    public final J6.e_2 e(Object obj, J6.e_2 continuation) {
        return new NotifyItemChangedContinuation(this.adapter, this.position, continuation);
    }

    @Override
    public final Object g(Object obj, Object obj2) {
        // g builds a new instance, runs its n at once and returns the unit value.
        NotifyItemChangedContinuation notifyItemChangedContinuation = (NotifyItemChangedContinuation) e((y_2) obj, (J6.e_2) obj2);
        F6.i_2 unit = F6.i_2.a;
        notifyItemChangedContinuation.n(unit);
        return unit;
    }

    @Override
    public final Object n(Object obj) {
        // F is applied to the incoming result before the row is refreshed.
        w5.d_2.F(obj);
        this.adapter.notifyItemChanged(this.position);
        return F6.i_2.a;
    }
}
