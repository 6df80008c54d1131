/*
 * Coroutine body that installs a loaded application list into the allowed-apps screen. create
 * builds a fresh instance bound to a new continuation, invoke runs it at once, and invokeSuspend
 * does all the work without suspending. It hands the list to the adapter, keeps a separate
 * filtered copy, counts active apps, attaches the adapter, swaps the loading views for the content
 * and writes the checked/total summary. Because it reads the fragment's binding and touches views,
 * it must run on the main thread while the fragment's view exists.
 */
package app.ui;

import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.adapters.AppListAdapter;
import app.databinding.AppListBinding;

import com.dzboot.ovpn.data.models.Application;

import java.util.ArrayList;
import java.util.Iterator;

import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;
import app.extensions.ViewUtils;

public final class ApplyApplicationsAction extends SuspendLambda implements Function2<Object, Object, Object> {

    public final ArrayList apps;

    public final AllowedAppsFragment fragment;

    public ApplyApplicationsAction(AllowedAppsFragment allowedAppsFragment, ArrayList arrayList, Continuation continuation) {
        // Arity 2 matches the scope and continuation that invoke receives.
        super(2, continuation);
        this.fragment = allowedAppsFragment;
        this.apps = arrayList;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ApplyApplicationsAction(this.fragment, this.apps, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each run uses a new instance from create, so the lambda can be started again with the
        // same fragment and list.
        ApplyApplicationsAction applyApplicationsAction = (ApplyApplicationsAction) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        applyApplicationsAction.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resumed value holds a failure; invoke always passes Unit, which is not
        // one.
        ResultKt.throwOnFailure(obj);
        AllowedAppsFragment allowedAppsFragment = this.fragment;
        AppListAdapter appListAdapter = allowedAppsFragment.adapter;
        appListAdapter.getClass();
        ArrayList arrayList = this.apps;
        Intrinsics.checkNotNullParameter(arrayList, "apps");
        appListAdapter.apps = arrayList;
        // The filtered list is its own copy, so narrowing it leaves apps as the full list.
        appListAdapter.filteredApps = new ArrayList(arrayList);
        // Adds one to checkedCount per active app; starting from 0 with 3 of 10 apps active it
        // ends at 3.
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            if (((Application) it.next()).isActive()) {
                appListAdapter.checkedCount++;
            }
        }
        ((AppListBinding) allowedAppsFragment.getBinding()).recyclerView.setAdapter(allowedAppsFragment.adapter);
        // The loading views are hidden only after the adapter is attached, so the list appears
        // with its data already in place.
        ProgressBar progressBar = ((AppListBinding) allowedAppsFragment.getBinding()).progressBar;
        Intrinsics.checkNotNullExpressionValue(progressBar, "pbLoading");
        ViewUtils.hide(progressBar);
        TextView textView = ((AppListBinding) allowedAppsFragment.getBinding()).loadingText;
        Intrinsics.checkNotNullExpressionValue(textView, "tvLoading");
        ViewUtils.hide(textView);
        ConstraintLayout constraintLayout = ((AppListBinding) allowedAppsFragment.getBinding()).container;
        Intrinsics.checkNotNullExpressionValue(constraintLayout, "container");
        // Once the container is shown, the count text is filled from a format string with the
        // checked count and the list size, e.g. 3 and 10.
        ViewUtils.show(constraintLayout);
        ((AppListBinding) allowedAppsFragment.getBinding()).countText.setText(allowedAppsFragment.getString(2131886108, new Integer(allowedAppsFragment.adapter.checkedCount), new Integer(arrayList.size())));
        return Unit.INSTANCE;
    }
}
