package app.ui;

/**
 * There is no suspension point, so one call to n applies the fragment's arguments and completes. g
 * ignores n's result and always returns unit.
 */
public final class RefreshCoroutine extends L6.h_2 implements Q6.p_2 {
    public final MainFragment fragment;

    public RefreshCoroutine(final MainFragment fragment, final J6.e_2 completion) {
        super(2, completion);
        this.fragment = fragment;
    }

    @Override
    public final J6.e_2 e(Object value, J6.e_2 completion) {
        return new RefreshCoroutine(fragment, completion);
    }

    @Override
    public final Object g(Object scope, Object completion) {
        RefreshCoroutine coroutine = (RefreshCoroutine) e((a7.y_2) scope, (J6.e_2) completion);
        F6.i_2 unit = F6.i_2.a;
        coroutine.n(unit);
        return unit;
    }

    @Override
    public final Object n(Object result) {
        w5.d_2.F(result);
        MainFragment mainFragment = fragment;
        mainFragment.applyArguments();
        return F6.i_2.a;
    }
}
