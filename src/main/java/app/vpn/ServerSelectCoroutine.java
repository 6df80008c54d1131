/*
 * Kotlin suspend lambda, written as a state machine, that runs the connect flow for a VPNService.
 * It prepares through VpnConnectHelper.PREPARER and loads the saved server by serverId. When the
 * result is the auto server, it picks a concrete one from the Room database or the best-server API
 * according to a preference. The chosen server goes to service.connectingServer and then to
 * VpnConnectHelper.CONNECTOR.connect, or a toast is shown when none was found. Each suspending
 * call stores the next state first, and only the API path catches errors, replacing them with a
 * fallback query.
 */
package app.vpn;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomSQLiteQuery;

import retrofit2.Response;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.MainCoroutineDispatcher;

import android.os.CancellationSignal;

import app.api.ServerRepository;
import app.api.VpnRepositories;
import app.db.ServerDao;
import app.db.ServerQuery;
import app.ui2.BillingHolder;
import app.ui2.PrefsStore;
import app.strings.StringDecryptor;
import app.ui2.VpnConnectHelper;

import com.dzboot.ovpn.data.models.Server;
import com.dzboot.ovpn.services.VPNService;

import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import timber.log.Timber;

// Picks the server to connect to: the saved one, or one chosen by the selection mode
// when it is auto, falling back to the DB's least loaded server on errors.
public final class ServerSelectCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Both fields keep a service reference across a suspension so the resumed case can restore its
     * locals. Every assignment stores this.service, a local copied from it, or null, and both are
     * cleared before the toast or connect step.
     */
    public VPNService pendingService;
    public VPNService fallbackService;
    /**
     * Resume point read by invokeSuspend. It is 0 for a fresh instance and 1 to 9 for the
     * suspending calls, each value set just before its call; any other value hits the default
     * case.
     */
    public int state;
    public final VPNService service;

    public ServerSelectCoroutine(final VPNService service, Continuation completion) {
        super(2, completion);
        this.service = service;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ServerSelectCoroutine(service, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Runs the body at once on a fresh instance with Unit as the first result, which
        // throwOnFailure in case 0 lets pass.
        return ((ServerSelectCoroutine) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Each suspending call sets state first. If the call returns COROUTINE_SUSPENDED, this is
        // invoked again later with its result, and the switch jumps to the code that consumes it.
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = state;
        VPNService service = this.service;
        VPNService targetService;
        Server server;
        // The labelled blocks nest, so break jumps to the code just after the named block. Each
        // resuming case breaks to the block that follows its suspension point, so a resumed run
        // and a run that never suspended execute the same code afterwards.
        resolved: {
            fallbackLoaded: {
                Exception error;
                failed: {
                    VPNService errorService;
                    failedAfterRequest: {
                        byIdLoaded: {
                            bestIdFetched: {
                                dbLoaded: {
                                    VPNService selectService;
                                    Server selected;
                                    selectedReady: {
                                        selectedLoaded: {
                                            switch (label) {
                                                case 0:
                                                    {
                                                        // prepare must complete before any server lookup; a
                                                        // failure from it is rethrown here or in case 1.
                                                        ResultKt.throwOnFailure(result);
                                                        VpnConnectHelper preparer = VpnConnectHelper.PREPARER;
                                                        state = 1;
                                                        if (preparer.prepare(service, this) == suspended) {
                                                            return suspended;
                                                        }
                                                        break;
                                                    }
                                                case 1:
                                                    ResultKt.throwOnFailure(result);
                                                    break;
                                                // Cases 2, 3, 4 and 7 rethrow a failed lookup out of
                                                // the coroutine with no fallback.
                                                case 2:
                                                    selectService = pendingService;
                                                    ResultKt.throwOnFailure(result);
                                                    break selectedLoaded;
                                                case 3:
                                                    targetService = pendingService;
                                                    ResultKt.throwOnFailure(result);
                                                    break dbLoaded;
                                                case 4:
                                                    targetService = pendingService;
                                                    ResultKt.throwOnFailure(result);
                                                    server = (Server) result;
                                                    break resolved;
                                                // Cases 5 and 6 are on the API path: a failure
                                                // delivered on resumption is caught and sent to
                                                // failedAfterRequest, which leads to the fallback
                                                // query.
                                                case 5:
                                                    targetService = fallbackService;
                                                    errorService = pendingService;
                                                    try {
                                                        ResultKt.throwOnFailure(result);
                                                        break bestIdFetched;
                                                    } catch (Exception e) {
                                                        error = e;
                                                        break failedAfterRequest;
                                                    }
                                                case 6:
                                                    targetService = fallbackService;
                                                    errorService = pendingService;
                                                    try {
                                                        ResultKt.throwOnFailure(result);
                                                        break byIdLoaded;
                                                    } catch (Exception e) {
                                                        error = e;
                                                        break failedAfterRequest;
                                                    }
                                                case 7:
                                                    targetService = pendingService;
                                                    ResultKt.throwOnFailure(result);
                                                    break fallbackLoaded;
                                                // Both resume after the last step, the toast or the
                                                // connect call, and simply finish.
                                                case 8:
                                                case 9:
                                                    ResultKt.throwOnFailure(result);
                                                    return Unit.INSTANCE;
                                                default:
                                                    throw new IllegalStateException(StringDecryptor.decrypt(-7819161669319324841L));
                                            }
                                            // -1 means no saved server, so the auto server is used.
                                            if (service.serverId == -1) {
                                                selected = Server.Companion.auto();
                                                selectService = service;
                                                break selectedReady;
                                            }
                                            ServerDao dao = (ServerDao) service.serverDao.getValue();
                                            int savedId = service.serverId;
                                            pendingService = service;
                                            // state 2 is stored before getById so a suspended call
                                            // resumes in case 2, which reads selectService back
                                            // from pendingService.
                                            state = 2;
                                            result = dao.getById(savedId, this);
                                            if (result == suspended) {
                                                return suspended;
                                            }
                                            selectService = service;
                                        }
                                        selected = (Server) result;
                                        // An id with no matching row also falls back to the auto
                                        // server, which then goes through the mode selection
                                        // below.
                                        if (selected == null) {
                                            selected = Server.Companion.auto();
                                        }
                                    }
                                    // The choice is stored on the service before the mode check,
                                    // so ConnectTask and ServerNameLambda later read isAuto from
                                    // it.
                                    selectService.selectedServer = selected;
                                    // A concrete server skips the selection mode and is connected
                                    // to as it is.
                                    if (!service.selectedServer.isAuto()) {
                                        server = service.selectedServer;
                                        targetService = service;
                                        break resolved;
                                    }
                                    // The mode string and its default come from preferences. A
                                    // match with the first decrypted value selects the lowest-ping
                                    // query, a match with the second selects a random server, and
                                    // anything else goes to the API.
                                    String mode = PrefsStore.getPrefs()
                                            .getString(StringDecryptor.decrypt(-7819153135219307689L), StringDecryptor.decrypt(-7819153178168980649L));
                                    boolean bestMode = Intrinsics.areEqual(mode, StringDecryptor.decrypt(-7819161149628282025L));
                                    Lazy daoLazy = service.serverDao;
                                    if (!bestMode) {
                                        if (Intrinsics.areEqual(mode, StringDecryptor.decrypt(-7819161188282987689L))) {
                                            ServerDao dao = (ServerDao) daoLazy.getValue();
                                            pendingService = service;
                                            state = 4;
                                            // RANDOM() in the subquery picks one id, and the outer
                                            // query returns that row.
                                            RoomSQLiteQuery query = RoomSQLiteQuery.acquire(
                                                    "SELECT * FROM servers WHERE id IN (SELECT id FROM servers ORDER BY RANDOM() LIMIT 1)", 0);
                                            CancellationSignal signal = new CancellationSignal();
                                            ServerQuery callable = new ServerQuery(dao, query, 0);
                                            result = CoroutinesRoom.execute(dao.db, false, signal, callable, this);
                                            if (result == suspended) {
                                                return suspended;
                                            }
                                            // Reached only when the query did not suspend;
                                            // otherwise case 4 delivers the same result.
                                            targetService = service;
                                            server = (Server) result;
                                            break resolved;
                                        }
                                        // Any other mode asks the API for the best server id.
                                        try {
                                            ServerRepository repository = VpnRepositories.provider.get(service);
                                            pendingService = service;
                                            fallbackService = service;
                                            state = 5;
                                            // The premium flag is sent as 1 or 0. An exception
                                            // thrown before the call suspends is caught below and
                                            // goes to failed.
                                            result = repository.getBestServerId("com.example.client", 24, BillingHolder.INSTANCE.premium ? 1 : 0, this);
                                            if (result == suspended) {
                                                return suspended;
                                            }
                                            targetService = service;
                                            errorService = targetService;
                                            break bestIdFetched;
                                        } catch (Exception e) {
                                            error = e;
                                            targetService = service;
                                            break failed;
                                        }
                                    }
                                    // Ping decides first and connectedDevices only breaks ties,
                                    // both ascending. Given a row with ping 20 and 50 devices and
                                    // a row with ping 30 and 5 devices, this query returns the
                                    // ping-20 row.
                                    ServerDao dao = (ServerDao) daoLazy.getValue();
                                    pendingService = service;
                                    state = 3;
                                    RoomSQLiteQuery query = RoomSQLiteQuery.acquire(
                                            "SELECT * FROM servers ORDER BY ping, connectedDevices ASC LIMIT 1", 0);
                                    CancellationSignal signal = new CancellationSignal();
                                    ServerQuery callable = new ServerQuery(dao, query, 4);
                                    result = CoroutinesRoom.execute(dao.db, false, signal, callable, this);
                                    if (result == suspended) {
                                        return suspended;
                                    }
                                    targetService = service;
                                }
                                server = (Server) result;
                                break resolved;
                            }
                            try {
                                Response response = (Response) result;
                                Integer bestId = (Integer) response.body();
                                // An error status or an empty body becomes an exception, so it
                                // takes the same fallback as a failed call.
                                if (!response.isSuccessful() || bestId == null) {
                                    throw new Exception(StringDecryptor.decrypt(-7819161218347758761L));
                                }
                                ServerDao dao = (ServerDao) service.serverDao.getValue();
                                int id = bestId;
                                // errorService and targetService are saved so case 6 can restore
                                // them after getById.
                                pendingService = errorService;
                                fallbackService = targetService;
                                state = 6;
                                result = dao.getById(id, this);
                                if (result == suspended) {
                                    return suspended;
                                }
                            } catch (Exception e) {
                                error = e;
                                break failedAfterRequest;
                            }
                        }
                        try {
                            // A null row for the API's id is not an exception, so it reaches the
                            // toast branch rather than the fallback query.
                            server = (Server) result;
                            break resolved;
                        } catch (Exception e) {
                            error = e;
                        }
                    }
                    // The failed path arrives with targetService already set; the
                    // failedAfterRequest path takes it from errorService.
                    targetService = errorService;
                }
                // The error is logged with its stack trace, followed by a fixed debug message.
                Timber.e(error);
                Timber.d(StringDecryptor.decrypt(-7819161355786712233L));
                ServerDao dao = (ServerDao) service.serverDao.getValue();
                pendingService = targetService;
                fallbackService = null;
                state = 7;
                // connectedDevices decides first and ping breaks ties, the reverse of the
                // best-mode query; with the two rows above, this query returns the 5-device row.
                RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM servers ORDER BY connectedDevices, ping ASC LIMIT 1", 0);
                CancellationSignal signal = new CancellationSignal();
                ServerQuery callable = new ServerQuery(dao, query, 3);
                result = CoroutinesRoom.execute(dao.db, false, signal, callable, this);
                if (result == suspended) {
                    return suspended;
                }
            }
            server = (Server) result;
        }
        // Every service variable names the same object, so connecting reads back the server stored
        // here, and null from any path leads to the toast.
        targetService.connectingServer = server;
        Server connecting = service.connectingServer;
        // No server came from any path, so the toast is shown on the main dispatcher instead
        // of connecting.
        if (connecting == null) {
            MainCoroutineDispatcher dispatcher = Dispatchers.getMain();
            ShowToastCoroutine toast = new ShowToastCoroutine(service, null);
            pendingService = null;
            fallbackService = null;
            state = 8;
            // withContext runs ShowToastCoroutine on the main dispatcher and resumes in case 8.
            if (BuildersKt.withContext(dispatcher, toast, this) == suspended) {
                return suspended;
            }
        } else {
            VpnConnectHelper connector = VpnConnectHelper.CONNECTOR;
            ServiceServerPair pair = new ServiceServerPair(service, connecting);
            pendingService = null;
            fallbackService = null;
            state = 9;
            // The connector gets the service, the server and a ServiceServerPair of both, and
            // resumes in case 9 if it suspends.
            if (connector.connect(service, connecting, pair, this) == suspended) {
                return suspended;
            }
        }
        return Unit.INSTANCE;
    }
}
