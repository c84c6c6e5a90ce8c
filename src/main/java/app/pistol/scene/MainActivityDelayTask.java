package app.pistol.scene;

import app.tasks.TaskRunnable;

// Mode 0 waits up to 3 s for one of three activity flags, then posts task 12; other modes post task 13.
public final class MainActivityDelayTask extends Thread {
    public final int mode;
    public final MainActivityCallbacks owner;
    public MainActivityDelayTask(MainActivityCallbacks owner, int mode) {
        super();
        this.mode = mode;
        this.owner = owner;
    }
    @Override
    public final void run() {
        switch (mode) {
            case 0 -> {
                // Poll every 100 ms, at most 30 times, until one of the flags is set.
                try {
                    // At most 30 polls of 100 ms each, so about 3 s before giving up.
                    for (int i=0; i<30; i++) {
                        if (owner.activity.rewardedShown || owner.activity.consentReady || owner.activity.consentPending) {
                            break;
                        }
                        Thread.sleep(100);
                    }
                    // Task 12 is posted whether a flag was found or the wait timed out.
                    owner.activity.runOnUiThread(new TaskRunnable(this, 12));
                } catch (InterruptedException exception) {
                    // An interrupt ends the thread with an exception, and task 12 is then never
                    // posted.
                    throw new RuntimeException(exception);
                }
            }
            default -> {
                try {
                    owner.activity.runOnUiThread(new TaskRunnable(this, 13));
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
