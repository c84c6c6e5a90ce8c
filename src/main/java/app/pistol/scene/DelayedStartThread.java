/*
 * Runs a timed sequence off the caller's thread. After 1.2 s it asks the activity to show the home
 * ad and writes delay into lastAdTime. After a further 2.8 s it restores the scene, but only if
 * the activity is still on "loadingInGameScene" and has a game engine.
 */
package app.pistol.scene;

import com.privanex.pistol.MainActivity;

public final class DelayedStartThread extends Thread {
   public final MainActivity activity;
   public final long delay;

   public DelayedStartThread(MainActivity activity, long delay) {
      this.activity = activity;
      this.delay = delay;
   }

   @Override
   public final void run() {
      final MainActivity a = this.activity;
      try {
         Thread.sleep(1200L);
         a.showHomeAdIfReady();
         // The sleeps use fixed lengths; delay is only copied into lastAdTime here.
         a.lastAdTime = delay;  
         Thread.sleep(2800L);

         if (a.currentScene.equals("loadingInGameScene") && MainActivity.getGameEngine(a) != null) {
            a.restoreScene();
         }
      } catch (InterruptedException e) {
         // An interrupt during either sleep lands here and skips the steps that follow it.
         e.printStackTrace();
      }
   }
}
