/*
 * Runs on its own thread so the caller does not block, and hands itself to the posted task, which
 * therefore has access to index and the LevelSelectScene. The sleep only delays this thread's end,
 * not the task, and an interrupt during it is printed and swallowed.
 */
package app.pistol.scene;

import app.tasks.TaskRunnable;

// Posts task 17 to the UI thread, then pauses for 10 ms.
public final class DelayedUiThread extends Thread {
    public final int index;
    public final LevelSelectScene owner;
    public DelayedUiThread(LevelSelectScene owner, int index) {
        super();
        this.owner = owner;
        this.index = index;
    }

    @Override
    public final void run() {
        try {
            owner.activity.runOnUiThread(new TaskRunnable(this, 17));
            Thread.sleep(10);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}
