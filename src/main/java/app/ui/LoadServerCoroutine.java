/*
 * Decides which server the main screen shows, then refreshes the screen on the main dispatcher. A
 * server passed in the arguments bundle wins. Otherwise the id saved in preferences is looked up
 * through the fragment's server DAO, and Server.Companion_2.auto() is used when that lookup
 * returns null. The chosen server is stored in the fragment's selectedServer before
 * RefreshCoroutine runs.
 */
package app.ui;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.MainCoroutineDispatcher;


import android.os.Bundle;

import com.dzboot.ovpn.data.models.Server;

import java.io.Serializable;

import app.db.ServerDao;
import app.strings.StringDecryptor;
import app.ui2.PrefsStore;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

/**
 * Picks the fragment's selected server, then runs RefreshCoroutine through withContext. Label 0 is
 * the start, 1 is the resume after the DAO lookup, and 2 is the resume after the refresh.
 */
public final class LoadServerCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Carries the fragment across the DAO suspension so case 1 can resume with it; it is cleared
     * once the server is set.
     */
    public MainFragment currentFragment;
    public int label;
    public final MainFragment fragment;
    public final Bundle arguments;

    /**
     * bundle may be null, and a null bundle is what sends the code to the saved-id lookup.
     */
    public LoadServerCoroutine(final MainFragment fragment, final Bundle bundle, final Continuation completion) {
        super(2, completion);
        this.fragment = fragment;
        this.arguments = bundle;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new LoadServerCoroutine(fragment, arguments, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Each invoke makes a fresh instance at label 0 and starts it with a unit result.
        return ((LoadServerCoroutine) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object serializable;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        MainFragment target;
        switch (label) {
            case 0:
                ResultKt.throwOnFailure(result);
                Bundle bundle = arguments;
                // A non-null bundle must hold the server under this key. checkNotNull throws when
                // it is missing, so in that case there is no fallback to the saved id.
                if (bundle != null) {
                    serializable = bundle.getSerializable(StringDecryptor.decrypt(-7819099100235756713L));
                    Intrinsics.checkNotNull(serializable, StringDecryptor.decrypt(-7819099168955233449L));
                    target = fragment;
                    break;
                }
                ServerDao serverDao = (ServerDao) fragment.helper.getValue();
                PrefsStore instance = PrefsStore.INSTANCE;
                instance.getClass();
                // Reads the saved server id, or -1 when none is stored; -1 is still passed to
                // getById.
                int intv = PrefsStore.getPrefs().getInt(StringDecryptor.decrypt(-7819153843888911529L), -1);
                MainFragment mainFragment = fragment;
                currentFragment = mainFragment;
                // label is set before the call so that, if getById suspends and later resumes this
                // continuation, execution enters case 1 with the DAO result.
                label = 1;
                result = serverDao.getById(intv, this);
                if (result == suspended) {
                    return suspended;
                }
                target = mainFragment;
                serializable = (Server) result;
                if (serializable != null) {
                    break;
                }
                // No stored server came back for the id, so the default from auto() is used.
                serializable = Server.Companion_2.auto();
                break;
            // Resumed from getById: the fragment is restored from the saved field and result holds
            // the looked-up server or null.
            case 1:
                target = currentFragment;
                ResultKt.throwOnFailure(result);
                serializable = (Server) result;
                if (serializable != null) {
                    break;
                }
                serializable = Server.Companion_2.auto();
                break;
            // Resumed after withContext. This rethrows if the refresh failed; otherwise the work
            // is done.
            case 2:
                ResultKt.throwOnFailure(result);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException(StringDecryptor.decrypt(-7819099478192878761L));
        }
        // Every path reaches here with serializable set, from the bundle, the DAO or auto().
        target.selectedServer = (Server) serializable;
        MainCoroutineDispatcher mainDispatcher = Dispatchers.getMain();
        // withContext runs this block on the main dispatcher and resumes this coroutine at label 2
        // when the block finishes.
        RefreshCoroutine refreshCoroutine = new RefreshCoroutine(fragment, null);
        currentFragment = null;
        label = 2;
        // Returns COROUTINE_SUSPENDED while the refresh is pending, or finishes with unit at once
        // when withContext returns without suspending.
        return BuildersKt.withContext(mainDispatcher, refreshCoroutine, this) == suspended ? suspended : Unit.INSTANCE;
    }
}
