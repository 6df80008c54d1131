// Stand-in for WorkManager's WorkLauncher: stops started work with a reason.
package workrunner;

public interface WorkLauncher {
    void stopWork(StartToken token, int reason);
}
