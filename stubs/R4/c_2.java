// Stand-in for Firebase's FirebaseInstallations (not served): the installation id is a random id made
// once per run; getId's task completes with it on a background thread, as the real one does.
package R4;

import java.util.UUID;

public final class c_2 implements d_2 {
    public final String id = UUID.randomUUID().toString().replace("-", "").substring(0, 22);

    @Override
    public a3.o_2 d() {
        a3.o_2 task = new a3.o_2();
        new Thread(() -> task.succeed(id)).start();
        return task;
    }
}
